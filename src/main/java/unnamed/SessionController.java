package unnamed;

/** Controls a session; timedOut is set after five idle minutes. */
public abstract class SessionController {
    public boolean timedOut;
}
