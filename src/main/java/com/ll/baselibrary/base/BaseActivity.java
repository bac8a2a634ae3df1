/*
 * Subclasses give their binding class as the type argument and implement initView. onCreate finds
 * that class by reflection, calls its static inflate(LayoutInflater), sets the root as content and
 * lets ARouter fill the annotated fields. Only then does it call initView, so the binding and the
 * extras are both ready there.
 */
package com.ll.baselibrary.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.ParameterizedType;

/**
 * Inflates the binding named by the subclass's type argument, injects the route extras, then calls
 * initView.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    protected B binding;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs a direct subclass with a concrete class argument, e.g. extends
        // BaseActivity<ActivityListBinding>; a deeper subclass or a type variable fails the casts.
        Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            binding = (B) type.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            // A binding without a public static inflate(LayoutInflater) stops the activity with
            // this exception.
            throw new IllegalStateException(e);
        }
        binding.setLifecycleOwner(this);
        setContentView(binding.getRoot());
        ARouter.getInstance().inject(this);
        initView();
    }

    protected abstract void initView();
}
