/*
 * Gson fills the private fields by name from a reply shaped {code, data: {lists: [...]}}. Only
 * getters exist, and a field absent from the reply stays 0 or null.
 */
package com.ll.dailydrama.Repository.entity;

import com.ll.dailydrama.entity.VideoEntity;

import java.util.List;

/**
 * Answer of api/v1/getVideos: a code and the videos of one pid.
 */
public class Pid {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<VideoEntity> lists;

        public List<VideoEntity> getLists() {
            return lists;
        }
    }
}
