package Ea;

import api.ApiService;

/** Provides the data source (per view model). */
public final class l_2 {
    private l_2() {
    }

    public static k7.a_2 a(Ea.i_2 module, ApiService apiService) {
        return new k7.a_2(apiService);
    }
}
