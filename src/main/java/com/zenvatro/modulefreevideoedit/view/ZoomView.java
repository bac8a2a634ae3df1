/*
 * A FrameLayout with no behaviour of its own beyond passing the context and attributes to its
 * parent.
 */
package com.zenvatro.modulefreevideoedit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame that holds the video and the text sticker over it.
 */
public class ZoomView extends FrameLayout {
    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
