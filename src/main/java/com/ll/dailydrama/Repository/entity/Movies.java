package com.ll.dailydrama.Repository.entity;

//收视频数据实体类
public class Movies {
    /**
     * Holds a video address and its numeric id, both read directly.
     */
    public String url;
    public int id;
}
