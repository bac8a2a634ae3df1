/*
 * Constants naming the video editor's route path and the tools it offers; the enum values carry no
 * data of their own.
 */
package com.zenvatro.module_route;

/**
 * The video editor's route and its tools.
 */
public class VideoEditRoute {
    public static final String VIDEO_EDITOR_ACTIVITY = "/videoedit/VIDEO_EDITOR_ACTIVITY";

    public enum Action {
        TOOL_VIDEO_COMPRESS, TOOL_VIDEO_STICKER, TOOL_VIDEO_DAOFANG, TOOL_VIDEO_SPEED,
        TOOL_VIDEO_COVER, TOOL_VIDEO_CROP, TOOL_VIDEO_SUBTITLE, TOOL_VIDEO_DUBBING
    }
}
