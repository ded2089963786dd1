package Ga;

import retrofit2.Retrofit;

/** Provides the third API service. */
public final class e_2 {
    private e_2() {
    }

    public static Y8.b_2 a(Retrofit retrofit) {
        return retrofit.create(Y8.b_2.class);
    }
}
