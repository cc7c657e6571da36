/*
 * Takes an id but keeps no state; every instance is alike.
 */
package unnamed;

/** The innermost value of a registration. */
public final class AliasIndexer {
    public AliasIndexer(int id) {
    }
}
