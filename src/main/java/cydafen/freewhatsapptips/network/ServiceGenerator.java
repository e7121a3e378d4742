/*
 * Builds a Retrofit implementation of a service interface. Its calls go through an OkHttp client
 * with the given interceptor, parse with Gson, and return Observables that fail with
 * NetworkException. Every call builds a new client and a new Retrofit.
 */
package cydafen.freewhatsapptips.network;

import com.google.gson.GsonBuilder;

import cydafen.freewhatsapptips.network.error.RxErrorHandlingCallAdapterFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {

    public static <S> S createService(String baseUrl, Class<S> serviceClass, Interceptor interceptor, boolean nullable) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .build();
        GsonBuilder gsonBuilder = new GsonBuilder();
        // With nullable, null fields of request bodies are sent as JSON null instead of being left
        // out.
        if (nullable) {
            gsonBuilder.serializeNulls();
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }
}
