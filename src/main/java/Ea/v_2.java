package Ea;

import api.ApiService;

/** Provides the data source (per view model). */
public final class v_2 {
    private v_2() {
    }

    public static F7.a_2 a(Ea.i_2 module, ApiService apiService) {
        return new F7.a_2(apiService);
    }
}
