/*
 * A static screen whose only behaviour is closing itself when imageView2 is tapped.
 */
package com.ll.dailydrama.ui.gywm;

import com.ll.baselibrary.base.BaseActivity;
import com.ll.dailydrama.databinding.ActivityGywmBinding;

public class GywmActivity extends BaseActivity<ActivityGywmBinding> {
    @Override
    protected void initView() {
        binding.imageView2.setOnClickListener(v->finish());
    }
}
