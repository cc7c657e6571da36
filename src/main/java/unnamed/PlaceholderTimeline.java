package unnamed;

import java.util.Objects;

public final class PlaceholderTimeline extends zt0 {
    public final Object windowUid;
    public final Object periodUid;

    public PlaceholderTimeline(ok2 timeline, Object windowUid, Object periodUid) {
        super(timeline);
        this.windowUid = windowUid;
        this.periodUid = periodUid;
    }

    public final int b(Object uid) {
        if (PLACEHOLDER_UID == uid && this.periodUid != null) uid = this.periodUid;
        return b.b(uid);
    }

    public final mk2 f(int periodIndex, mk2 period, boolean setIds) {
        b.f(periodIndex, period, setIds);
        if (Objects.equals(period.b, this.periodUid) && setIds) period.b = PLACEHOLDER_UID;
        return period;
    }

    public final Object l(int periodIndex) {
        Object obj = b.l(periodIndex);
        return Objects.equals(obj, this.periodUid) ? PLACEHOLDER_UID : obj;
    }

    public final nk2 m(int windowIndex, nk2 window, long position) {
        b.m(windowIndex, window, position);
        if (Objects.equals(window.a, this.windowUid)) window.a = nk2.p;
        return window;
    }

    public static final Object PLACEHOLDER_UID = new Object();
}
