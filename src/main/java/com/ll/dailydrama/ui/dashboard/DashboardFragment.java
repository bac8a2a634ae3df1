/*
 * Shows a two-column grid of show cards: initView takes the list built by DashboardViewModel.getFm
 * and passes it, with the sucai_item layout, to a SucaiAdapter on the binding's recycler view.
 */
package com.ll.dailydrama.ui.dashboard;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ll.baselibrary.base.BaseFragment;
import com.ll.dailydrama.R;
import com.ll.dailydrama.adapter.SucaiAdapter;
import com.ll.dailydrama.databinding.FragmentDashboardBinding;

public class DashboardFragment extends BaseFragment<FragmentDashboardBinding> {

    private DashboardViewModel dashboardViewModel;
    private SucaiAdapter adapter;
    /**
     * 初始化View
     */
    @Override
    protected void initView(View root) {
        // The provider is scoped to this fragment, so the ViewModel lives as long as the fragment
        // does.
        dashboardViewModel =
                new ViewModelProvider(this).get(DashboardViewModel.class);

        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        adapter = new SucaiAdapter(R.layout.sucai_item, dashboardViewModel.getFm());
        binding.recyclerView.setAdapter(adapter);
    }
}
