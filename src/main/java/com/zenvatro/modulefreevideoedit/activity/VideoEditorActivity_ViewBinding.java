/*
 * Connects VideoEditorActivity's eight annotated view fields to the views with matching ids in a
 * source view, and routes clicks on the play, close and save views to the activity's onClick
 * through debouncing listeners. unbind undoes this by clearing the fields and listeners, and it
 * can succeed only once per binding. The one-argument constructor searches the window's decor
 * view, so the activity's content view must already be set.
 */
package com.zenvatro.modulefreevideoedit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvatro.modulefreevideoedit.R;
import com.zenvatro.modulefreevideoedit.subtitle.TextStickerView;
import com.zenvatro.modulefreevideoedit.view.ZoomView;

public class VideoEditorActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the binding has already been cleared.
   */
  private VideoEditorActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View playVideoView;

  private View closeEditView;

  private View saveVideoView;

  public VideoEditorActivity_ViewBinding(VideoEditorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoEditorActivity_ViewBinding(final VideoEditorActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the id is missing or the view has the wrong
    // type.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    // The clickable view is found once, cast into the field, kept for unbind, and then given its
    // listener.
    view = Utils.findRequiredView(source, R.id.ivPlayVideo, "field 'ivPlayVideo' and method 'onClick'");
    target.ivPlayVideo = Utils.castView(view, R.id.ivPlayVideo, "field 'ivPlayVideo'", ImageView.class);
    playVideoView = view;
    // DebouncingOnClickListener filters repeated taps before the activity's onClick, which applies
    // its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tvVideoTime, "field 'tvVideoTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivCloseEdit, "field 'ivCloseEdit' and method 'onClick'");
    target.ivCloseEdit = Utils.castView(view, R.id.ivCloseEdit, "field 'ivCloseEdit'", ImageView.class);
    closeEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvActionName = Utils.findRequiredViewAsType(source, R.id.tvActionName, "field 'tvActionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSaveVideo, "field 'btnSaveVideo' and method 'onClick'");
    target.btnSaveVideo = Utils.castView(view, R.id.btnSaveVideo, "field 'btnSaveVideo'", TextView.class);
    saveVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zoomView = Utils.findRequiredViewAsType(source, R.id.zoomView, "field 'zoomView'", ZoomView.class);
    target.textStickerView = Utils.findRequiredViewAsType(source, R.id.textStickerView, "field 'textStickerView'", TextStickerView.class);
  }

  /**
   * A second call throws IllegalStateException, because target was cleared by the first.
   */
  @Override
  public void unbind() {
    VideoEditorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.ivPlayVideo = null;
    target.tvVideoTime = null;
    target.ivCloseEdit = null;
    target.tvActionName = null;
    target.btnSaveVideo = null;
    target.zoomView = null;
    target.textStickerView = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    playVideoView.setOnClickListener(null);
    playVideoView = null;
    closeEditView.setOnClickListener(null);
    closeEditView = null;
    saveVideoView.setOnClickListener(null);
    saveVideoView = null;
  }
}
