/*
 * Declares Retrofit calls whose full URL is passed at call time. GET overloads send the map as
 * query parameters, and POST overloads send it as form-encoded fields. Each has a variant that
 * adds per-request headers, and the response is returned as a raw ResponseBody.
 */
package com.lorletro.jinjin.pigeonracing.net;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {
    @GET
    Call<ResponseBody> doGet(@Url String url, @QueryMap HashMap<String,String> map);

    @GET
    Call<ResponseBody> doGet(@Url String url, @QueryMap HashMap<String,String> map, @HeaderMap HashMap<String,String> headers);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> doPost(@Url String url,@FieldMap HashMap<String,String> map);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> doPost(@Url String url,@FieldMap HashMap<String,String> map, @HeaderMap HashMap<String,String> headers);

}
