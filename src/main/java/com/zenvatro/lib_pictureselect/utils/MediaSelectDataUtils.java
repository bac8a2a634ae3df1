/*
 * Static, process-wide lists of the picker's photo and video entries. The picker screen refills
 * them on each opening, and the grid toggles their flags. getSelectedList builds a new list on
 * every call, so its size counts the choices of both tabs.
 */
package com.zenvatro.lib_pictureselect.utils;

import com.zenvatro.lib_pictureselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos and videos the open picker shows, shared by its two tabs.
 */
public class MediaSelectDataUtils {
    public static List<SelectMediaEntity> imageSelectMediaEntityList = new ArrayList<>();
    public static List<SelectMediaEntity> videoSelectMediaEntityList = new ArrayList<>();

    /**
     * The selected items of both lists, photos first.
     */
    public static List<SelectMediaEntity> getSelectedList() {
        // A new list on each call; changing it leaves the shared lists untouched.
        List<SelectMediaEntity> selected = new ArrayList<>();
        for (SelectMediaEntity entity : imageSelectMediaEntityList) {
            if (entity.isSelected()) selected.add(entity);
        }
        for (SelectMediaEntity entity : videoSelectMediaEntityList) {
            if (entity.isSelected()) selected.add(entity);
        }
        return selected;
    }
}
