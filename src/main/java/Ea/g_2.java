package Ea;

import api.ApiService;

/** Provides the data source (app-wide). */
public final class g_2 {
    private g_2() {
    }

    public static H7.a_2 a(ApiService apiService) {
        return new H7.a_2(apiService);
    }
}
