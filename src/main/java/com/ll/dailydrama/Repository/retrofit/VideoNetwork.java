/*
 * Fetches video lists and single video strings through Retrofit and RxJava and hands the results
 * to callers as LiveData. Each public method starts a request on the io scheduler and returns its
 * LiveData at once. The value is filled in later, on the main thread, when the response arrives.
 * List methods copy the response entries, sometimes draw a few at random, and post them; getVideo
 * sets a string instead. The LiveData fields live on the shared instance, so every caller of one
 * method observes the same LiveData and a newer response replaces the older value. A non-200 code
 * or a thrown exception shows a toast and posts nothing.
 */
package com.ll.dailydrama.Repository.retrofit;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ll.dailydrama.Repository.entity.Pid;
import com.ll.dailydrama.Repository.entity.Vid;
import com.ll.dailydrama.entity.VideoEntity;
import com.ll.dailydrama.utils.VideoC;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VideoNetwork {
    /**
     * Holds the instance returned by getInstance; the LiveData fields below belong to it, so their
     * values persist from one call to the next.
     */
    private static VideoNetwork videoNetwork;
    /**
     * There is one LiveData per public method: mList1 for getDataList, mList2 for getDataList2,
     * mList3 for getDataList3, mList4 for getDataList4, mList for getAllDataList and url for
     * getVideo. Since getDataList2 and getDataList3 post to separate fields, calls with two
     * different pids can be observed side by side without one result replacing the other.
     */
    MutableLiveData<List<VideoEntity>> mList1 = new MutableLiveData<>();
    MutableLiveData<List<VideoEntity>> mList2 = new MutableLiveData<>();
    MutableLiveData<List<VideoEntity>> mList3 = new MutableLiveData<>();
    MutableLiveData<List<VideoEntity>> mList4 = new MutableLiveData<>();
    MutableLiveData<List<VideoEntity>> mList = new MutableLiveData<>();
    MutableLiveData<String> url = new MutableLiveData<>();
    /**
     * Creates the instance on the first call, stores it in the static field, and returns that
     * stored instance on later calls.
     */
    public static VideoNetwork getInstance(){
        if (videoNetwork ==null){
            synchronized (VideoNetwork.class){
                videoNetwork = new VideoNetwork();
            }
        }
        return videoNetwork;
    }
    //获取首页热门推送视频 数据
    public MutableLiveData<List<VideoEntity>> getDataList() {
        // Reads the pid from VideoC.hotVideo instead of taking a parameter; getDataList4 requests
        // the same pid but posts to mList4.
        String pid = VideoC.hotVideo;
        // Fresh lists are made on each call and captured by the observer, so entries from two
        // overlapping calls do not mix: list holds the copied response and nlist the random picks.
        List<VideoEntity> list = new ArrayList<>();
        List<VideoEntity> nlist = new ArrayList<>();
        Observable<Pid> pidObservable = new RetrofitHelper().getService().getList(pid);
        // The request runs once subscribe is called; subscribeOn puts it on an io thread, and
        // observeOn moves the callbacks below onto the main thread.
        pidObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Pid>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Pid pid) {
                        // Any exception here is caught and shown as the network toast. That
                        // includes null data; an empty list is posted as an empty list.
                        try {
                            Random random = new Random();
                            // Only code 200 counts as success; any other code shows a toast and
                            // posts nothing, so observers keep the last list they had.
                            if (pid.getCode() == 200) {
                                // Copies each response entry, in order, into list, so the removals
                                // below change only this copy.
                                for (int i = 0; i < pid.getData().getLists().size(); i++) {
                                    list.add(pid.getData().getLists().get(i));
                                }
                                // Draws 4 picks without replacement, so no entry shows twice. A
                                // list of fewer than 4 gives all its entries.
                                for (int j = 0; j < 4 && !list.isEmpty(); j++) {
                                    // With 10 entries, the first pick is nextInt(10), say 7, and
                                    // entry 7 moves to nlist. The next pick comes from the 9 left,
                                    // and so on until 4 are taken.
                                    nlist.add(list.remove(random.nextInt(list.size())));
                                }
                                // postValue queues the update for the main thread; the caller
                                // already holds mList1, because the method returned it before the
                                // response came.
                                mList1.postValue(nlist);

                            } else {
                                ToastUtils.showShort("数据获取失败");
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort("数据获取失败,请先检查网络连接");
                            LogUtils.d(e);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed request arrives here instead of onNext; nothing is posted, so
                        // mList1 keeps its last value.
                        LogUtils.d(e);
                        ToastUtils.showShort("数据获取失败,请先检查网络连接");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Returned before the response arrives; its value is null until the first successful post,
        // and on later calls it holds the previous list.
        return mList1;
    }
    //获取热门推送视频 6条 数据
    public MutableLiveData<List<VideoEntity>> getDataList4() {
        // Same flow as getDataList, but up to 6 entries are drawn and the result goes to mList4.
        String pid = VideoC.hotVideo;
        List<VideoEntity> list = new ArrayList<>();
        List<VideoEntity> nlist = new ArrayList<>();
        Observable<Pid> pidObservable = new RetrofitHelper().getService().getList(pid);
        pidObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Pid>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Pid pid) {
                        try {
                            Random random = new Random();
                            if (pid.getCode() == 200) {
                                for (int i = 0; i < pid.getData().getLists().size(); i++) {
                                    list.add(pid.getData().getLists().get(i));
                                }
                                // Six picks without replacement. If the response has only 3
                                // entries, the loop stops after 3 because list is empty, and nlist
                                // holds all 3 in random order.
                                for (int j = 0; j < 6 && !list.isEmpty(); j++) {
                                    nlist.add(list.remove(random.nextInt(list.size())));
                                }
                                // mList4 is shared by all callers of this method, so each new
                                // response replaces the six entries shown before.
                                mList4.postValue(nlist);

                            } else {
                                ToastUtils.showShort("数据获取失败");
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort("数据获取失败,请先检查网络连接");
                            LogUtils.d(e);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.d(e);
                        ToastUtils.showShort("数据获取失败,请先检查网络连接");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        return mList4;
    }
    //随机获取 指定 pid 四条视频数据
    public MutableLiveData<List<VideoEntity>> getDataList2(String pid) {
        // The pid comes from the caller, so the same draw of four as in getDataList works for any
        // category; the result goes to mList2.
        List<VideoEntity> list = new ArrayList<>();
        List<VideoEntity> nlist = new ArrayList<>();
        Observable<Pid> pidObservable = new RetrofitHelper().getService().getList(pid);
        pidObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Pid>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Pid pid) {
                        try {
                            Random random = new Random();
                            if (pid.getCode() == 200) {
                                for (int i = 0; i < pid.getData().getLists().size(); i++) {
                                    list.add(pid.getData().getLists().get(i));
                                }
                                // 4 random picks without replacement. An empty list gives an
                                // empty list.
                                for (int j = 0; j < 4 && !list.isEmpty(); j++) {
                                    nlist.add(list.remove(random.nextInt(list.size())));
                                }
                                // Every caller of getDataList2 observes mList2, so when two calls
                                // use different pids, observers keep whichever response arrives
                                // last.
                                mList2.postValue(nlist);

                            } else {
                                ToastUtils.showShort("数据获取失败");
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort("数据获取失败,请先检查网络连接");
                            LogUtils.d(e);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.d(e);
                        ToastUtils.showShort("数据获取失败,请先检查网络连接");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        return mList2;
    }
    //随机获取 指定 pid 四条视频数据
    public MutableLiveData<List<VideoEntity>> getDataList3(String pid) {
        // Same steps as getDataList2; only the target differs, since posting to mList3 keeps this
        // result apart from getDataList2's.
        List<VideoEntity> list = new ArrayList<>();
        List<VideoEntity> nlist = new ArrayList<>();
        Observable<Pid> pidObservable = new RetrofitHelper().getService().getList(pid);
        pidObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Pid>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull Pid pid) {
                        try {
                            Random random = new Random();
                            if (pid.getCode() == 200) {
                                for (int i = 0; i < pid.getData().getLists().size(); i++) {
                                    list.add(pid.getData().getLists().get(i));
                                }
                                for (int j = 0; j < 4 && !list.isEmpty(); j++) {
                                    nlist.add(list.remove(random.nextInt(list.size())));
                                }
                                mList3.postValue(nlist);

                            } else {
                                ToastUtils.showShort("数据获取失败");
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort("数据获取失败,请先检查网络连接");
                            LogUtils.d(e);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.d(e);
                        ToastUtils.showShort("数据获取失败,请先检查网络连接");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        return mList3;
    }
    //获取 所有视频数据
    public MutableLiveData<List<VideoEntity>> getAllDataList(String pid) {
        // Posts every entry of the response to mList, in order and without random picks.
        List<VideoEntity> list = new ArrayList<>();
        Observable<Pid> pidObservable = new RetrofitHelper().getService().getList(pid);
        pidObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Pid>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Pid pid) {
                        try {
                            if (pid.getCode() == 200) {
                                for (int i = 0; i < pid.getData().getLists().size(); i++) {
                                    list.add(pid.getData().getLists().get(i));
                                }

                                // An empty response list posts an empty list, not null; a null
                                // data or list object throws and is caught below.
                                mList.postValue(list);

                            } else {
                                ToastUtils.showShort("数据获取失败");
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort("数据获取失败,请先检查网络连接");
                            LogUtils.d(e);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.d(e);
                        ToastUtils.showShort("数据获取失败,请先检查网络连接");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Shared with all callers, so a later call for a second pid replaces the first pid's
        // entries once its response is handled.
        return mList;
    }
    //获取 视频 url
    public MutableLiveData<String> getVideo(String vid1) {
        // Looks up the string for one vid and sets it on the shared url LiveData.
        Observable<Vid> vidObservable = new RetrofitHelper().getService().getVideo(vid1);
        vidObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Vid>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull Vid vid) {
                        try {
                            if (vid.getCode() == 200) {
                                // setValue is allowed here because observeOn(mainThread) delivers
                                // onNext on the main thread; it updates url at once, unlike the
                                // postValue calls above.
                                url.setValue(vid.getData());
                            }
                            else {
                                // Logs the vid that was asked for, so a failing id can be found in
                                // the log.
                                LogUtils.d("vid:"+vid1);
                                ToastUtils.showShort("视频数据获取失败");
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort("数据获取失败,请先检查网络连接");
                            LogUtils.d(e);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Unlike the list methods, a request failure here is only logged, with no
                        // toast, and url keeps its previous value.
                        LogUtils.d(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // url holds whatever the most recently handled response set, and it stays null until the
        // first success.
        return url;
    }
}
