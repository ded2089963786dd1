package Ea;

import api.ApiService;

/** Provides the data source (per view model). */
public final class t_2 {
    private t_2() {
    }

    public static D7.a_2 a(Ea.i_2 module, ApiService apiService) {
        return new D7.a_2(apiService);
    }
}
