package unnamed;

/** Hears how a snapshot ended (SwitchRunnable case 20). */
public interface SnapshotCallback {
    void onFailure(Exception e);
}
