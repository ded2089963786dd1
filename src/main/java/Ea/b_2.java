package Ea;

import api.ApiService;

/** Provides the data source (app-wide). */
public final class b_2 {
    private b_2() {
    }

    public static q7.a_2 a(ApiService apiService) {
        return new q7.a_2(apiService);
    }
}
