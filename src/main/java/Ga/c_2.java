package Ga;

import retrofit2.Retrofit;

/** Provides the second API service. */
public final class c_2 {
    private c_2() {
    }

    public static Y8.a_2 a(Retrofit retrofit) {
        return retrofit.create(Y8.a_2.class);
    }
}
