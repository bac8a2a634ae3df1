/*
 * One eagerly built instance holds a media list that one caller sets and another reads.
 */
package com.fenghuajueli.libbasecoreui.utils;

import com.zenvatro.lib_pictureselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the picker's result to the editor.
 */
public class SelectMediaDataUtils {
    private static final SelectMediaDataUtils INSTANCE = new SelectMediaDataUtils();
    /**
     * Starts as an empty list, not null. The setter keeps the caller's list itself, so later
     * changes to that list show here.
     */
    private List<SelectMediaEntity> clipMediaList = new ArrayList<>();

    public static SelectMediaDataUtils getInstance() {
        return INSTANCE;
    }

    public List<SelectMediaEntity> getClipMediaList() {
        return clipMediaList;
    }

    public void setClipMediaList(List<SelectMediaEntity> clipMediaList) {
        this.clipMediaList = clipMediaList;
    }
}
