/*
 * Reads a folder's direct entries into MyFile items tagged with one type and publishes them
 * through LiveData.
 */
package com.ll.dailydrama.ui.list;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileViewModel extends ViewModel {
    MutableLiveData<List<MyFile>> mList = new MutableLiveData<>();

    public void getData(int type,String path){
        mList.setValue(getFilesAllName(type,path));
    }

    public LiveData<List<MyFile>> getList(){
        return mList;
    }

    public List<MyFile> getFilesAllName(int type, String path) {
        File file = new File(path);
        File[] files = file.listFiles();
        // listFiles gives null for a missing, unreadable or non-directory path, so the LiveData
        // then holds null rather than an empty list.
        if (files == null){
            LogUtils.e("error","空目录");
            return null;
        }
        List<MyFile> myFiles = new ArrayList<>();
        // Entries come in listFiles order, which is unspecified, and subfolders are included.
        for(int i =0;i<files.length;i++){
            myFiles.add(new MyFile(type,files[i].getName(),files[i].getAbsolutePath()));
        }
        return myFiles;
    }


}
