/*
 * Read-only holder of a video's id, title, description and url. The class has no setter or
 * constructor for these values.
 */
package com.ll.dailydrama.entity;

/**
 * One video of the media server's lists.
 */
public class VideoEntity {
    private String vid;
    private String title;
    private String desc;
    private String url;

    public String getVid() {
        return vid;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }
}
