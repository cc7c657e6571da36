package unnamed;

public abstract class StateUtils {
    /** The ordinal of a state, by which SwitchRunnable picks what to do. */
    public static int ordinal(Enum<?> state) {
        return state.ordinal();
    }
}
