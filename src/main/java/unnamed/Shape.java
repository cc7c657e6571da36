package unnamed;

/** A one-dimensional shape: how many indices it has. Equal by size. */
public final class Shape {
    public final int size;

    public Shape(int size) {
        this.size = size;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Shape && ((Shape) obj).size == size;
    }

    @Override
    public int hashCode() {
        return size;
    }
}
