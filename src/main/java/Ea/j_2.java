package Ea;

import api.ApiService;

/** Provides the data source (per view model). */
public final class j_2 {
    private j_2() {
    }

    public static g7.a_2 a(Ea.i_2 module, ApiService apiService) {
        return new g7.a_2(apiService);
    }
}
