package callbacks;

import com.google.common.base.Preconditions;

/** The argument check of app.message's readers: Guava's checkArgument. */
public final class DismissClickListener {
    private DismissClickListener() {
    }

    public static void check(boolean expression) {
        Preconditions.checkArgument(expression);
    }
}
