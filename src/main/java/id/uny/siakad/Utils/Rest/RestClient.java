/*
 * Builds a Retrofit client per call for one of three hosts, with Gson converting JSON responses.
 * Each base URL is decrypted through Shared, so any failure there propagates as Exception. The
 * static field only holds the most recently built instance.
 */
package id.uny.siakad.Utils.Rest;

import id.uny.siakad.Utils.Shared;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {

    private static Retrofit retrofit;

    public static Retrofit getSiakad()throws Exception {
        retrofit = RestClient.getRetrofit(Shared.getSiakad());
        return retrofit;
    }

    public static Retrofit getLogin() throws Exception {
        retrofit = RestClient.getRetrofit(Shared.getLogin());
        return retrofit;
    }

    public static Retrofit getRss() throws Exception {
        retrofit = RestClient.getRetrofit(Shared.getBaseUrl());
        return retrofit;
    }

    /**
     * Retrofit requires baseUrl to be a valid HTTP URL ending in "/". Otherwise build throws
     * IllegalArgumentException.
     */
    public static Retrofit getRetrofit(String baseUrl) throws Exception{
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit;
    }

}
