package Ga;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

/** Provides the converter every API service reads its JSON answers with. */
public final class h_2 {
    private h_2() {
    }

    public static Converter.Factory a() {
        return GsonConverterFactory.create();
    }
}
