package Ea;

import api.ApiService;

/** Provides the data source (per view model). */
public final class s_2 {
    private s_2() {
    }

    public static A7.a_2 a(Ea.i_2 module, ApiService apiService) {
        return new A7.a_2(apiService);
    }
}
