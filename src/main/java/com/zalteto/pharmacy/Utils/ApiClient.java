package com.zalteto.pharmacy.Utils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instance. The base URL is a setting: the system property
 * "pharmacy.api.url" (it must end with "/"), read on every call so the instance is rebuilt when
 * it changes. Answers are handed to the main thread, as the screens update views from them.
 */
public class ApiClient {
    private static final String BASE_URL_PROPERTY = "pharmacy.api.url";
    private static final String DEFAULT_BASE_URL = "http://localhost:8080/api/";

    private static Retrofit retrofit;
    private static String retrofitBaseUrl;

    public static Retrofit getRetrofitInstance() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        // Built on first use, and rebuilt only when the property changed. Otherwise every caller
        // shares one instance.
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            // Lenient parsing lets Gson accept slightly malformed JSON answers instead of failing
            // the call.
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();
            // Callbacks are posted to the main looper, so onResponse and onFailure may touch views
            // directly.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit;
    }
}
