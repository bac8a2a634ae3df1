/*
 * Holds the video list for one pid, fetched through the shared VideoNetwork instance.
 */
package com.ll.dailydrama.ui.videolist;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ll.dailydrama.Repository.retrofit.VideoNetwork;
import com.ll.dailydrama.entity.VideoEntity;

import java.util.List;

public class ListModel extends ViewModel {

    private VideoNetwork network;

    public ListModel() {
        network = VideoNetwork.getInstance();
    }

    MutableLiveData<List<VideoEntity>> mList = new MutableLiveData<>();

    public void getData(String pid) {
        // The field is swapped for the LiveData the network returns, so callers must call getList
        // only after this call.
        mList = network.getAllDataList(pid);
    }

    public LiveData<List<VideoEntity>> getList() {
        return mList;
    }
}
