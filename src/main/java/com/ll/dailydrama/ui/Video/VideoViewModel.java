/*
 * Supplies the video screen's data. Category material comes from the local database DAO, while the
 * hot list and the playback URL come from VideoNetwork. Each network call returns a new LiveData
 * that replaces the stored field, so getData() or getData(path) has to be called before getList()
 * or getUrl() is observed.
 */
package com.ll.dailydrama.ui.Video;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ll.dailydrama.Repository.entity.Sucai;
import com.ll.dailydrama.Repository.retrofit.VideoNetwork;
import com.ll.dailydrama.app.MyApplication;
import com.ll.dailydrama.entity.VideoEntity;

import java.util.List;

public class VideoViewModel extends ViewModel {

    /**
     * Until getData() runs, getList() returns this initial instance, which never receives a value.
     */
    private MutableLiveData<List<VideoEntity>> mList = new MutableLiveData<>();
    private MutableLiveData<String> mUrl = new MutableLiveData<>();

    private VideoNetwork network;

    public VideoViewModel() {
        network = VideoNetwork.getInstance();
    }

    //按分类获取素材
    public LiveData<List<Sucai>> getList(String kind) {
        return MyApplication.getDB().sucaiDao().getKindList(kind);
    }

    //热门
    public void getData() {
        mList = network.getDataList4();
    }

    public LiveData<List<VideoEntity>> getList() {
        return mList;
    }

    //播放链接
    public void getData(String path) {
        mUrl = network.getVideo(path);
    }

    public LiveData<String> getUrl() {
        return mUrl;
    }
}
