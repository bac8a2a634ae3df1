package com.ll.dailydrama.Repository.retrofit.api;

import com.ll.dailydrama.Repository.entity.Pid;
import com.ll.dailydrama.Repository.entity.Vid;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VideoService {
    /**
     * 视频列表 API
     *
     * @param pid 视频分类 pid
     * @return Pid 类
     */
    @GET("api/v1/getVideos")
    Observable<Pid> getList(@Query("pid") String pid);
    //根据vid   获取视频api
    @GET("api/v1/getVideoUrl")
    Observable<Vid> getVideo(@Query("vid")String vid);
}
