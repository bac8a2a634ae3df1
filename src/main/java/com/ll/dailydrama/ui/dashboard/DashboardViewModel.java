/*
 * Supplies the fixed set of show cards for the dashboard grid: getFm builds a list of seven Fm
 * entries on each call, each pairing a title with a mipmap drawable id.
 */
package com.ll.dailydrama.ui.dashboard;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ll.dailydrama.R;

import java.util.ArrayList;
import java.util.List;

public class DashboardViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public DashboardViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is dashboard fragment");
    }

    /**
     * Nothing is cached, so each call allocates a new list holding the same seven entries in the
     * same order.
     */
    public List<Fm> getFm(){
        List<Fm> list = new ArrayList<>();
        list.add(new Fm("生活大爆炸",R.mipmap.aa_ziyuanku_card_1));
        list.add(new Fm("吸血鬼日记",R.mipmap.aa_ziyuanku_card_8));
        list.add(new Fm("破产姐妹",R.mipmap.aa_ziyuanku_card_7));
        list.add(new Fm("绝望主妇",R.mipmap.aa_ziyuanku_card_5));
        list.add(new Fm("老友记",R.mipmap.aa_ziyuanku_card_2));
        list.add(new Fm("泰坦尼克号",R.mipmap.aa_ziyuanku_card_9));
        list.add(new Fm("阿甘正传",R.mipmap.aa_ziyuanku_card_6));
        return list;
    }
    /**
     * Fm is an inner, non-static class, so each Fm holds a reference to the enclosing ViewModel.
     */
    public class Fm{
        public String title;
        public Integer icon;

        public Fm(String title, Integer icon) {
            this.title =title;
            this.icon = icon;
        }
    }
}
