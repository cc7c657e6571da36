/*
 * One method; implementers decide what dispose releases.
 */
package unnamed;

/** Observes changes until it is disposed. */
public interface ChangeObserver {
    void dispose();
}
