package unnamed;

/** Base type of the UI states. */
public abstract class UiState {
}
