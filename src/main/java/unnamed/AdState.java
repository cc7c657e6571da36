package unnamed;

/** The ads inserted in a period. */
public enum AdState {
    /** No ads. */
    NONE
}
