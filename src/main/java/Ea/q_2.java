package Ea;

import api.ApiService;

/** Provides the data source (per view model). */
public final class q_2 {
    private q_2() {
    }

    public static v7.a_2 a(Ea.i_2 module, ApiService apiService) {
        return new v7.a_2(apiService);
    }
}
