/*
 * Abstract fragment base that runs a fixed setup in onCreateView and turns visibility hints into
 * load and hide callbacks. After the subclass inflates into rootView, the host activity is stored,
 * ButterKnife binds against rootView, and then initViews and initData run. Each true hint sets the
 * visibility flags, logs and calls lazyLoad, which calls loadData; each false hint calls
 * onUserInvisible.
 */
package com.brinolor.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.brinolor.shoppingguide.util.log.Logger;

public abstract class BaseChildFragment extends Fragment
{
    public final String className = this.getClass().getName();
    /**
     * Static, so every instance of every subclass shares one value, and each onCreateView
     * overwrites it with that fragment's host activity.
     */
    protected static Activity activity;
    protected View rootView;
    protected boolean initialized;
    protected boolean visibleToUser;
    protected boolean hasBeenVisible = false;

    protected abstract void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initViews();

    protected abstract void initData();

    protected void onUserInvisible()
    {
    }

    protected abstract void loadData();

    protected void lazyLoad()
    {
        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The subclass must assign rootView here, because the bind call and the returned view both
        // use it; binding has to come after inflation.
        inflateView(inflater, container, savedInstanceState);
        activity = getActivity();
        ButterKnife.bind(this, rootView);
        initViews();
        initData();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getUserVisibleHint())
        {
            this.visibleToUser = true;
            this.hasBeenVisible = true;
            Logger.log("BaseChildFragment_setUserVisibleHint-start--->" + getClass().getSimpleName());
            lazyLoad();
        }
        else
        {
            this.visibleToUser = false;
            // A false hint that comes before any true one skips the log but still calls
            // onUserInvisible.
            if(hasBeenVisible)
                Logger.log("BaseChildFragment_setUserVisibleHint-end--->" + getClass().getSimpleName());
            onUserInvisible();
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }
}
