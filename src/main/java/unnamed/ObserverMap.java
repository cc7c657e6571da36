package unnamed;

import java.util.HashMap;

/** Observers by key. */
public class ObserverMap extends HashMap<Object, ChangeObserver> {
}
