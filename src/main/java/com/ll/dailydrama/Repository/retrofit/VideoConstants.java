/*
 * Holds the base address for video requests as a public static string that any code can reassign.
 */
package com.ll.dailydrama.Repository.retrofit;

public class VideoConstants {
    public static String VideoUrl = "http://media-host.example/";
}
