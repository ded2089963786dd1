package Ea;

import api.ApiService;

/** Provides the data source (per view model). */
public final class o_2 {
    private o_2() {
    }

    public static s7.a_2 a(Ea.i_2 module, ApiService apiService) {
        return new s7.a_2(apiService);
    }
}
