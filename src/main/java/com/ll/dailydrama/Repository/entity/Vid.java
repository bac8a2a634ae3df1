/*
 * Gson fills code and data by name; data holds the address as a plain string, and stays null when
 * the reply lacks it.
 */
package com.ll.dailydrama.Repository.entity;

/**
 * Answer of api/v1/getVideoUrl: a code and the video's address.
 */
public class Vid {
    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
