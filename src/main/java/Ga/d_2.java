package Ga;

import api.NetworkModule;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

/** Provides the Retrofit of the second API service. */
public final class d_2 {
    private d_2() {
    }

    public static Retrofit a(OkHttpClient client, Converter.Factory converterFactory) {
        return NetworkModule.provideRetrofit(client, converterFactory);
    }
}
