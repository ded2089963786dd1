package Ea;

import api.ApiService;

/** Provides the data source (per view model). */
public final class k_2 {
    private k_2() {
    }

    public static j7.a_2 a(Ea.i_2 module, ApiService apiService) {
        return new j7.a_2(apiService);
    }
}
