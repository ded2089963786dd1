/*
 * Turns the supplied Retrofit into the ApiService that most Ea data-source providers take.
 */
package Ga;

import api.ApiService;
import api.NetworkModule;

import retrofit2.Retrofit;

/** Provides the main API service. */
public final class i_2 {
    private i_2() {
    }

    public static ApiService a(Retrofit retrofit) {
        return NetworkModule.provideApiService(retrofit);
    }
}
