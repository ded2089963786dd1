package Ea;

import api.ApiService;

/** Provides the data source (per view model). */
public final class r_2 {
    private r_2() {
    }

    public static x7.a_2 a(Ea.i_2 module, ApiService apiService) {
        return new x7.a_2(apiService);
    }
}
