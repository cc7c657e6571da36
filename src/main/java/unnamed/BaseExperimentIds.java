package unnamed;

/** Base type of the experiment id holders. */
public abstract class BaseExperimentIds {
}
