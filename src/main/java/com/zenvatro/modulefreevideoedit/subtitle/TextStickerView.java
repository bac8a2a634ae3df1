/*
 * Holds one line of text and its centre, scale and angle in public fields. The setters and
 * resetView change them and call invalidate, and onDraw paints from them.
 */
package com.zenvatro.modulefreevideoedit.subtitle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the subtitle text centred at layout_x/layout_y, scaled by mScale and turned by
 * mRotateAngle; resetView puts it back in the middle at its normal size.
 */
public class TextStickerView extends View {
    /**
     * Text size in pixels, as Paint.setTextSize takes it.
     */
    public static final float TEXT_SIZE = 48f;

    public String text = "";
    public int color;
    public float layout_x;
    public float layout_y;
    public float mScale = 1f;
    public float mRotateAngle = 0f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TEXT_SIZE);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setTextColor(int color) {
        this.color = color;
        paint.setColor(color);
        invalidate();
    }

    public void resetView() {
        layout_x = getWidth() / 2f;
        layout_y = getHeight() / 2f;
        mScale = 1f;
        mRotateAngle = 0f;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Width and height are zero before layout, so the text is centred here. Any position set
        // earlier is overwritten on each size change.
        resetView();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.rotate(mRotateAngle, layout_x, layout_y);
        canvas.scale(mScale, mScale, layout_x, layout_y);
        // Shifts the baseline by half of ascent plus descent so the glyphs sit centred on
        // layout_y. With ascent -45 and descent 12, the baseline goes 16.5 below it.
        canvas.drawText(text, layout_x, layout_y - (paint.ascent() + paint.descent()) / 2, paint);
        canvas.restore();
    }
}
