/*
 * Settings for one opening of the picker; the static current holds the live one. The defaults are
 * ALL mode, exactly one item (min and max 1) and no listener.
 */
package com.zenvatro.lib_pictureselect.config;

import com.zenvatro.lib_pictureselect.entity.SelectMediaEntity;
import com.zenvatro.lib_pictureselect.interfaces.OnSelectResultListener;

import java.util.List;

/**
 * The open picker's settings.
 */
public class PhotoConfig {
    public enum Mode {
        PHOTO, VIDEO, ALL
    }

    public static PhotoConfig current = new PhotoConfig();

    public Mode mode = Mode.ALL;
    public int maxCount = 1;
    public int minCount = 1;
    public OnSelectResultListener<List<SelectMediaEntity>> listener;
}
