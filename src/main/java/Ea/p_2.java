package Ea;

import api.ApiService;

/** Provides the data source (per view model). */
public final class p_2 {
    private p_2() {
    }

    public static t7.a_2 a(Ea.i_2 module, ApiService apiService) {
        return new t7.a_2(apiService);
    }
}
