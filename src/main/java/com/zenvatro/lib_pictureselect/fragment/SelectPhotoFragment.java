/*
 * Shows the shared image selection list in a three-column grid and, when any item is clicked,
 * calls the host activity's refreshVideoPosition so the other list can update. The adapter is
 * handed the static MediaSelectDataUtils.imageSelectMediaEntityList itself, so changes made to
 * that list elsewhere appear after refreshPosition runs. The host must be a PictureSelectActivity,
 * because the click handler casts to it.
 */
package com.zenvatro.lib_pictureselect.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.zenvatro.lib_pictureselect.R;
import com.zenvatro.lib_pictureselect.activity.PictureSelectActivity;
import com.zenvatro.lib_pictureselect.adapter.PictureSelectItemAdapter;
import com.zenvatro.lib_pictureselect.utils.GridSpacingItemDecoration;
import com.zenvatro.lib_pictureselect.utils.MediaSelectDataUtils;

public class SelectPhotoFragment extends Fragment {

    /**
     * Attaches an empty argument bundle; the fragment reads no arguments and takes its data from
     * the shared static list.
     */
    public static SelectPhotoFragment newInstance(){
        SelectPhotoFragment fragment = new SelectPhotoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private View contentView;
    private RecyclerView recyclerView;
    private GridLayoutManager gridLayoutManager;
    private PictureSelectItemAdapter pictureSelectItemAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same fragment_select_video layout as the video fragment; only the list and
        // the click target differ.
        contentView = inflater.inflate(R.layout.fragment_select_video,container,false);
        recyclerView = contentView.findViewById(R.id.recyclerView);
        pictureSelectItemAdapter = new PictureSelectItemAdapter(getActivity(), MediaSelectDataUtils.imageSelectMediaEntityList);
        // The listener ignores which item was tapped and only forwards to the host; getActivity()
        // must still be attached here, or the cast and call fail.
        pictureSelectItemAdapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PictureSelectActivity)getActivity()).refreshVideoPosition();
            }
        });
        // Three columns per row; the spacing decoration below assumes this count.
        gridLayoutManager = new GridLayoutManager(getActivity(),3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The span count of 3 must match the GridLayoutManager above. The spacing is 14dp
        // converted to pixels.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ConvertUtils.dp2px(14),true));
        recyclerView.setAdapter(pictureSelectItemAdapter);
        return contentView;
    }

    /**
     * Rebinds every visible cell. The null check covers calls made before onCreateView has built
     * the adapter, which then do nothing.
     */
    public void refreshPosition(){
        if(pictureSelectItemAdapter != null){
            pictureSelectItemAdapter.notifyDataSetChanged();
        }
    }
}
