/*
 * Copies the launching Intent's "type", "kind" and "vid" extras into a VideoActivity's fields.
 * When an extra, or the whole extras bundle, is missing, the field keeps its current value.
 */
package com.ll.dailydrama.ui.Video;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoActivity substitute = (VideoActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    // The extras bundle can be null, so the String fields check it before calling getString, while
    // getIntExtra copes with missing extras itself.
    substitute.kind = substitute.getIntent().getExtras() == null ? substitute.kind : substitute.getIntent().getExtras().getString("kind", substitute.kind);
    substitute.vid = substitute.getIntent().getExtras() == null ? substitute.vid : substitute.getIntent().getExtras().getString("vid", substitute.vid);
  }
}
