/*
 * Lists the files of the folder named by the path extra under the given title, tagging each row
 * with the type extra. The view model reads the folder once, and its LiveData feeds the adapter.
 */
package com.ll.dailydrama.ui.list;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ll.baselibrary.base.BaseActivity;
import com.ll.dailydrama.databinding.ActivityFileListBinding;

@Route(path = "/ui/filelist")
public class FileListActivity extends BaseActivity<ActivityFileListBinding> {
    @Autowired
    int type;
    @Autowired
    String path;
    @Autowired
    String title;

    private FileViewModel model;
    private FileAdapter adapter;

    @Override
    protected void initView() {
        model = new ViewModelProvider(this).get(FileViewModel.class);
        adapter = new FileAdapter();
        binding.title.setText(title);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        // LiveData hands its latest value to a newly active observer, so loading before observing
        // still fills the list.
        model.getData(type,path);
        model.getList().observe(this,myFiles -> adapter.setList(myFiles));

    }
}
