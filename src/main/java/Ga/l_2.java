package Ga;

import api.NetworkModule;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

/** Provides the Retrofit of the main API service. */
public final class l_2 {
    private l_2() {
    }

    public static Retrofit a(OkHttpClient client, Converter.Factory converterFactory) {
        return NetworkModule.provideRetrofit(client, converterFactory);
    }
}
