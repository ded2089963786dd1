package Ea;

import api.ApiService;

/** Provides the data source (per view model). */
public final class u_2 {
    private u_2() {
    }

    public static E7.a_2 a(Ea.i_2 module, ApiService apiService) {
        return new E7.a_2(apiService);
    }
}
