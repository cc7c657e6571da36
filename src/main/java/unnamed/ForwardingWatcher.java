/*
 * Forwards TextWatcher and SpanWatcher callbacks to one delegate, which must implement whichever
 * interface is called, or the cast fails. While suppressCount is above zero, span added, changed
 * and removed events for EmojiSpan objects are dropped; text change events are always forwarded.
 */
package unnamed;

import android.os.Build;
import android.text.Editable;
import android.text.SpanWatcher;
import android.text.Spannable;
import android.text.TextWatcher;

import java.util.concurrent.atomic.AtomicInteger;

public final class ForwardingWatcher implements TextWatcher, SpanWatcher {
    public final Object delegate;
    /**
     * This class only reads the counter; a positive value switches off EmojiSpan span events.
     */
    public final AtomicInteger suppressCount = new AtomicInteger(0);

    public ForwardingWatcher(Object delegate) {
        this.delegate = delegate;
    }

    public final void onSpanAdded(Spannable text, Object what, int start, int end) {
        if (suppressCount.get() > 0 && (what instanceof EmojiSpan)) return;
        ((SpanWatcher) delegate).onSpanAdded(text, what, start, end);
    }

    public final void onSpanChanged(Spannable text, Object what, int ostart, int oend, int nstart, int nend) {
        if (suppressCount.get() > 0 && (what instanceof EmojiSpan)) return;
        // Below API 28, an inverted range has its start reset to 0.
        if (Build.VERSION.SDK_INT < 28) {
            // Example: ostart 5 with oend 3 is passed on as 0 to 3; on API 28 and above the values
            // go through untouched.
            if (ostart > oend) ostart = 0;
            if (nstart > nend) nstart = 0;
        }
        ((SpanWatcher) delegate).onSpanChanged(text, what, ostart, oend, nstart, nend);
    }

    public final void onSpanRemoved(Spannable text, Object what, int start, int end) {
        if (suppressCount.get() > 0 && (what instanceof EmojiSpan)) return;
        ((SpanWatcher) delegate).onSpanRemoved(text, what, start, end);
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        ((TextWatcher) delegate).beforeTextChanged(s, start, count, after);
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        ((TextWatcher) delegate).onTextChanged(s, start, before, count);
    }

    public final void afterTextChanged(Editable s) {
        ((TextWatcher) delegate).afterTextChanged(s);
    }
}
