package Ea;

import api.ApiService;

/** Provides the data source (app-wide). */
public final class f_2 {
    private f_2() {
    }

    public static B7.a_2 a(ApiService apiService) {
        return new B7.a_2(apiService);
    }
}
