package Ga;

import api.NetworkModule;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

/** Provides the Retrofit of the third API service. */
public final class f_2 {
    private f_2() {
    }

    public static Retrofit a(OkHttpClient client, Converter.Factory converterFactory) {
        return NetworkModule.provideRetrofit(client, converterFactory);
    }
}
