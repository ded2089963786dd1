package Ga;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

import util.ContextHelper;

/** Provides the Retrofit of the main API service. */
public final class l_2 {
    private l_2() {
    }

    public static Retrofit a(OkHttpClient client, Converter.Factory converterFactory) {
        return new Retrofit.Builder()
                .baseUrl(ContextHelper.getBaseUrl(null) + "/")
                .client(client)
                .addConverterFactory(converterFactory)
                .build();
    }
}
