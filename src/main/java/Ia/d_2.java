/*
 * Creates a fresh tc.a_2 from the given Android Context on every call.
 */
package Ia;

import android.content.Context;

/** Provides the repository. */
public final class d_2 {
    private d_2() {
    }

    public static tc.a_2 a(Context context) {
        return new tc.a_2(context);
    }
}
