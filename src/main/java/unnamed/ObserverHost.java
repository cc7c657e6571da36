package unnamed;

/** Holds the observers that SwitchRunnable case 25 disposes. */
public abstract class ObserverHost {
    public ObserverMap observers;
}
