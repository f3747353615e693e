/*
 * Fills a pager and its tab strip with launcher guide pages. It asks the server for
 * introduce-pages and, based on the reply, passes either the server image list or null, together
 * with four bundled drawables, to PagerLauncherGuideAdapter. The request runs on an IO thread and
 * its result is handled on the main thread. Every outcome, including a network error, ends in
 * showGuide. loadGuidePages is the only public entry point.
 */
package com.brinolor.shoppingguide.presenter.apresenter;

import android.app.Activity;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.adapter.PagerLauncherGuideAdapter;
import com.brinolor.shoppingguide.model.response.ResponseLauncherGuide;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.presenter.apresenter.contract.IAppGuidePresenter;
import com.brinolor.shoppingguide.ui.activity.view.PagerViews;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 引导页Presenter（"关于我们"中再次查看引导页），与开屏页的引导页相同
 */
public class AppGuidePresenter implements IAppGuidePresenter {

    private PagerViews view;
    private Activity activity;
    private PagerLauncherGuideAdapter guideAdapter;

    public AppGuidePresenter(PagerViews view) {
        this.view = view;
        // The activity is taken from the view once, and is later used for the adapter and for
        // sign.
        activity = view.getActivity();
    }

    @Override
    public void loadGuidePages() {
        loadGuideImages();
    }

    /**
     * 本地引导页图片
     */
    private List<Integer> localGuideImages() {
        // The order of these four drawables is the order handed to the adapter.
        List<Integer> localGuideImages = new ArrayList<>();
        localGuideImages.add(R.drawable.image_guide1);
        localGuideImages.add(R.drawable.image_guide2);
        localGuideImages.add(R.drawable.image_guide3);
        localGuideImages.add(R.drawable.image_guide4);
        return localGuideImages;
    }

    private void showGuide(List<String> guideImages) {
        // A new adapter is built on each call. When falling back, null goes in as the server list
        // and the local drawables are always passed too.
        guideAdapter = new PagerLauncherGuideAdapter(activity, guideImages, localGuideImages());
        view.getPager().setAdapter(guideAdapter);
        // Called after setAdapter, so the tabs attach to a pager that already has its pages.
        view.getTabs().setViewPager(view.getPager(), null);
    }

    /**
     * 从服务器加载引导页图片，版本号不大于1时使用本地图片
     */
    private void loadGuideImages() {
        Map<String, Object> maps = new HashMap<>();
        // The endpoint name is encrypted into r like any other value, before sign adds the device
        // and key entries.
        maps.put("r", ApiParams.encode("home/introduce-pages"));
        ApiClient.create("http://api.shopguide.example/")
                .getLauncherGuide(ApiParams.sign(maps, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseLauncherGuide>() {
                    @Override
                    public void call(ResponseLauncherGuide responseLauncherGuide) {
                        ResponseLauncherGuide.DataBean dataBean = responseLauncherGuide != null ? responseLauncherGuide.getData() : null;
                        // A version of 2 shows the server images. A version of 1, or 0 from a
                        // missing key, uses null and the local drawables. A null reply or data
                        // object does the same.
                        if (dataBean != null && dataBean.getVersion() > 1) {
                            showGuide(dataBean.getImages());
                        } else {
                            showGuide(null);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A network failure falls back to the local drawables instead of leaving
                        // the pager without an adapter. The stack trace is printed after that.
                        showGuide(null);
                        throwable.printStackTrace();
                    }
                });
    }
}
