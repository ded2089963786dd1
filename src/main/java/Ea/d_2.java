package Ea;

import api.ApiService;

/** Provides the data source (app-wide). */
public final class d_2 {
    private d_2() {
    }

    public static G7.a_2 a(ApiService apiService) {
        return new G7.a_2(apiService);
    }
}
