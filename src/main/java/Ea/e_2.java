package Ea;

import api.ApiService;

/** Provides the data source (app-wide). */
public final class e_2 {
    private e_2() {
    }

    public static z7.a_2 a(ApiService apiService) {
        return new z7.a_2(apiService);
    }
}
