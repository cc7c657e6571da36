package unnamed;

/** Tracks metrics of single-flight requests; SwitchRunnable case 7 only touches it. */
public class SingleFlightMetricsTracker {
}
