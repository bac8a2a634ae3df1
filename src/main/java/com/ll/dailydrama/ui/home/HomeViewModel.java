/*
 * Holds the home screen's three video lists as LiveData obtained from the shared VideoNetwork
 * instance; getData fills all three, getList to getList3 return them as LiveData, and updataclick
 * refetches only the first.
 */
package com.ll.dailydrama.ui.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ll.dailydrama.Repository.retrofit.VideoNetwork;
import com.ll.dailydrama.entity.VideoEntity;
import com.ll.dailydrama.utils.VideoC;

import java.util.List;

public class HomeViewModel extends ViewModel {

    private MutableLiveData<List<VideoEntity>> mList = new MutableLiveData<>();
    /**
     * mList2 and mList3 stay null until getData runs, so getList2 and getList3 return null before
     * that.
     */
    private MutableLiveData<List<VideoEntity>> mList2;
    private MutableLiveData<List<VideoEntity>> mList3;
    private VideoNetwork network = VideoNetwork.getInstance();

    public HomeViewModel(){
    }

    public void getData(){
       mList = network.getDataList();
       // The second and third lists use the same VideoC ids that the fragment's more buttons open.
       mList2 = network.getDataList2(VideoC.newVideo);
       mList3 = network.getDataList3(VideoC.realVideo);
    }

    public LiveData<List<VideoEntity>> getList() {
        return mList;
    }
    public LiveData<List<VideoEntity>> getList2() {
        return mList2;
    }
    public LiveData<List<VideoEntity>> getList3() {
        return mList3;
    }
    /**
     * Refetches the first list only; getDataList hands back the same LiveData, so its observers
     * get the new list.
     */
    public void updataclick(){
        mList = network.getDataList();
    }
}
