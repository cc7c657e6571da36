/*
 * Converts a FailedCompletion into a Kotlin Result failure holding its cause; other values, null
 * included, pass through unchanged.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;

public abstract class ResultUnwrap {
    public static final Object toKotlinResult(Object obj) {
        if (obj instanceof FailedCompletion) {
            return ResultKt.createFailure(((FailedCompletion) obj).cause);
        }
        return obj;
    }
}
