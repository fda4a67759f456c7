/*
 * Declares Retrofit endpoints in which every call takes a full URL through @Url rather than a path
 * relative to a base URL. Each call hands back the raw ResponseBody for the caller to parse or
 * stream.
 */
package com.dorrivik.baselibrary.download;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * 执行 get 请求.
     */
    @GET
    Call<ResponseBody> executeGet(@Url String url);

    /**
     * 执行带 body 的请求；GET 不能带 body，所以以 POST 发送.
     */
    @POST
    Call<ResponseBody> executeGet2(@Url String url, @Body RequestBody requestBody);

    /**
     * 执行 POST 请求.
     */
    @FormUrlEncoded
    @POST()
    Call<ResponseBody> executePost(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * 执行 POST 请求.
     */
    @POST()
    Call<ResponseBody> executePost2(@Url String url, @Body RequestBody requestBody);

    /**
     * 下载文件
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFileWithUrlSync(@Url String url);

    /**
     * 下载文件
     */
    @Streaming
    @GET
    Call<ResponseBody> download(@Url String url, @HeaderMap Map<String, String> headers);
}
