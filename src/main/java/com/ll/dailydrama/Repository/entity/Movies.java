package com.ll.dailydrama.Repository.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

//收视频数据实体类
@Entity
public class Movies {
    /**
     * Holds a video address and its numeric id, both read directly.
     */
    public String url;
    @PrimaryKey(autoGenerate = true)
    public int id;
}
