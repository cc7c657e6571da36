package unnamed;

public final class TypeRegistration implements wm1 {
    public static final TypeRegistration INSTANCE = new TypeRegistration();

    static {
        yg2.q(yg2.i(u33.class, yg2.l(yg2.i(u33.class, yg2.l(yg2.i(u33.class, yg2.l(yg2.i(u33.class, new j33(1)), 2)), 3)), 4)));
    }

    @Override
    public void a(Object target, Object receiver) {
        if (target == null) {
            xm1 typedReceiver = (xm1) receiver;
            throw null;
        }
        throw new ClassCastException();
    }
}
