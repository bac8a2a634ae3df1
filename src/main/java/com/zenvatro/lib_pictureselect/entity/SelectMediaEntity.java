/*
 * A media file's path, fixed at construction, plus a selected flag that starts false and is
 * flipped by the grid's taps.
 */
package com.zenvatro.lib_pictureselect.entity;

/**
 * One photo or video of the picker and whether it is selected.
 */
public class SelectMediaEntity {
    private final String path;
    private boolean selected;

    public SelectMediaEntity(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
