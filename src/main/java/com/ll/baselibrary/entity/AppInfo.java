/*
 * The fields are read at each use, so assigning them later changes what the next page shows.
 */
package com.ll.baselibrary.entity;

/**
 * The app's and company's names, set by the application at start and shown in the documents.
 */
public class AppInfo {
    public static String appName;
    public static String company;
}
