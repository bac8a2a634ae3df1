/*
 * Immutable snapshot of the sticker, handed to exportSubtitle. width and height are the sticker
 * view's size, and x and y the text centre in that view's pixels; the export rescales both to
 * video pixels. A zero width or height makes the export skip scaling on that axis.
 */
package com.zenvatro.modulefreevideoedit.subtitle;

/**
 * The subtitle as the sticker shows it: text, the sticker view's size, colour, the text's centre in
 * the view, its scale and rotation.
 */
public class SubtitleInfo {
    public final String text;
    public final int width;
    public final int height;
    public final int color;
    public final float x;
    public final float y;
    public final float scale;
    public final float rotateAngle;

    public SubtitleInfo(String text, int width, int height, int color, float x, float y, float scale, float rotateAngle) {
        this.text = text;
        this.width = width;
        this.height = height;
        this.color = color;
        this.x = x;
        this.y = y;
        this.scale = scale;
        this.rotateAngle = rotateAngle;
    }
}
