package unnamed;

public final class MutableFloat {
    public float value;
}
