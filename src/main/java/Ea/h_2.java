package Ea;

import api.ApiService;

/** Provides the data source (app-wide). */
public final class h_2 {
    private h_2() {
    }

    public static I7.a_2 a(ApiService apiService) {
        return new I7.a_2(apiService);
    }
}
