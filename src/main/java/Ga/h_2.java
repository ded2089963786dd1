package Ga;

import api.NetworkModule;

import retrofit2.Converter;

/** Provides the converter every API service reads its JSON answers with. */
public final class h_2 {
    private h_2() {
    }

    public static Converter.Factory a() {
        return NetworkModule.provideConverterFactory();
    }
}
