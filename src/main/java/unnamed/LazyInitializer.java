package unnamed;

/** Makes ScanDetector's face detector on first use. */
public final class LazyInitializer implements java.util.function.Supplier {
    public final int type;

    public LazyInitializer(int type) {
        this.type = type;
    }

    @Override
    public Object get() {
        return new DetectorRunner();
    }
}
