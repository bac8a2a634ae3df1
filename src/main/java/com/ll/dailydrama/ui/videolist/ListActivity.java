/*
 * Shows the video list for the pid extra under the title extra, with a back button that closes the
 * screen.
 */
package com.ll.dailydrama.ui.videolist;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ll.baselibrary.base.BaseActivity;
import com.ll.dailydrama.adapter.ListAdapter;
import com.ll.dailydrama.databinding.ActivityListBinding;

@Route(path = "/ui/List")
public class ListActivity extends BaseActivity<ActivityListBinding> {
    @Autowired
    String title;
    @Autowired
    String pid;

    ListModel model;
    ListAdapter adapter = new ListAdapter();

    @Override
    protected void initView() {
        model = new ViewModelProvider(this).get(ListModel.class);
        // getData replaces the model's LiveData with the one from VideoNetwork, so it must run
        // before the observe call below; observing first would leave the adapter on the replaced
        // instance.
        model.getData(pid);
        binding.title.setText(title);


        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        model.getList().observe(this,data->{
            adapter.setList(data);
        });
        
        binding.back.setOnClickListener((v)->{
            finish();
        });
    }
}
