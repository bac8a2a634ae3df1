/*
 * Each getService call builds a new Retrofit using VideoConstants.VideoUrl as read at that moment,
 * so a changed address applies from the next call. Replies are parsed by Gson, and service methods
 * may return RxJava 3 types.
 */
package com.ll.dailydrama.Repository.retrofit;

import com.ll.dailydrama.Repository.retrofit.api.VideoService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the VideoService on the current VideoConstants.VideoUrl.
 */
public class RetrofitHelper {
    public VideoService getService() {
        return new Retrofit.Builder()
                .baseUrl(VideoConstants.VideoUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(VideoService.class);
    }
}
