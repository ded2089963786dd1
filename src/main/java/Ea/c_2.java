package Ea;

import api.ApiService;

/** Provides the data source (app-wide). */
public final class c_2 {
    private c_2() {
    }

    public static l7.a_2 a(ApiService apiService) {
        return new l7.a_2(apiService);
    }
}
