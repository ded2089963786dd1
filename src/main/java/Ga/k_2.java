package Ga;

import okhttp3.OkHttpClient;

/** Provides the HTTP client every API service shares. */
public final class k_2 {
    private k_2() {
    }

    public static OkHttpClient a(Z8.a_2 interceptor) {
        return new OkHttpClient.Builder().addInterceptor(interceptor).build();
    }
}
