/*
 * Subclasses give their binding class as the type argument and implement initView(View).
 * onCreateView inflates that class by reflection against the container without attaching it, and
 * onViewCreated passes the same root on. The base also gives every page a loading popup plus the
 * cache, policy and feedback actions.
 */
package com.ll.baselibrary.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ll.baselibrary.activity.ShowDocActivity;
import com.ll.baselibrary.entity.AppInfo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.lang.reflect.ParameterizedType;

/**
 * Inflates the binding named by the subclass's type argument and calls initView with its root;
 * also holds the settings actions of the "我的" page.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {
    protected B binding;
    protected LoadingPopupView loadView;

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same rule as the activity base: a direct subclass with a concrete class argument, or the
        // casts fail.
        Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // attachToParent is false because the fragment manager adds the returned root to the
            // container itself.
            binding = (B) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class).invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Uses the view's lifecycle, not the fragment's, so bound observers stop when the view is
        // destroyed while the fragment lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The popup is built again each time the view is created.
        loadView = new XPopup.Builder(getContext()).asLoading("加载中");
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    protected abstract void initView(View view);

    /**
     * Empties the app's internal and external cache folders.
     */
    protected void clear() {
        // Both folders are emptied but kept; requireContext throws once the fragment is detached.
        FileUtils.deleteAllInDir(requireContext().getCacheDir());
        FileUtils.deleteAllInDir(requireContext().getExternalCacheDir());
        ToastUtils.showShort("缓存已清除");
    }

    protected void toys() {
        ShowDocActivity.toYs();
    }

    /**
     * Opens the user's mail app with the app's name as subject.
     */
    protected void toFankui() {
        // A mailto: with no address leaves the recipient to the user. With no app to handle it,
        // startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, AppInfo.appName);
        startActivity(intent);
    }
}
