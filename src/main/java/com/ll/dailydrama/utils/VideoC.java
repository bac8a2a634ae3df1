/*
 * Three static, non-final playlist ids; any code can reassign them.
 */
package com.ll.dailydrama.utils;

/**
 * 播放列表存储 Id
 */

public class VideoC {
    public static String newVideo = "zj_GgiQqibYbMc";
    public static String hotVideo = "zj_ukumM5x4m39";
    public static String realVideo = "iqy_a_kidrqrsuzp";
}
