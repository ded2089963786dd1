package Ea;

import api.ApiService;

/** Provides the data source (per view model). */
public final class n_2 {
    private n_2() {
    }

    public static p7.a_2 a(Ea.i_2 module, ApiService apiService) {
        return new p7.a_2(apiService);
    }
}
