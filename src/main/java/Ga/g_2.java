package Ga;

import util.ContextHelper;

/** Provides the address the third API service's data source is given. */
public final class g_2 {
    private g_2() {
    }

    public static String a() {
        return ContextHelper.getBaseUrl(null);
    }
}
