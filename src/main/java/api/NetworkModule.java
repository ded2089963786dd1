package api;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import util.ContextHelper;

/** Builds the Retrofit services (one OkHttp client, JSON through Gson) against the backend setting. */
public class NetworkModule {

  public static OkHttpClient provideOkHttpClient() {
    return new OkHttpClient();
  }

  public static Converter.Factory provideConverterFactory() {
    return GsonConverterFactory.create();
  }

  public static Retrofit provideRetrofit(OkHttpClient client, Converter.Factory converter) {
    return new Retrofit.Builder()
        .baseUrl(ContextHelper.getBaseUrl(null) + "/")
        .client(client)
        .addConverterFactory(converter)
        // Answers arrive on the main thread, as Retrofit does by itself on Android's runtime
        .callbackExecutor(new Handler(Looper.getMainLooper())::post)
        .build();
  }

  public static ApiService provideApiService(Retrofit retrofit) {
    return retrofit.create(ApiService.class);
  }
}
