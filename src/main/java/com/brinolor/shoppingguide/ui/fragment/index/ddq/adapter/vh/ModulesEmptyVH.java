/*
 * Serves as a row holder with no data of its own: the constructor binds its one frame view and
 * keeps the activity and its application context, and the class offers no bind method.
 */
package com.brinolor.shoppingguide.ui.fragment.index.ddq.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;

public class ModulesEmptyVH extends RecyclerView.ViewHolder {

    @Bind(R.id.frame_empty_base)
    FrameLayout frame_empty_base;

    private Activity activity;
    private Context context;

    public ModulesEmptyVH(View view, Activity activity) {
        super(view);
        ButterKnife.bind(this,view);
        this.activity = activity;
        // The activity passed in must be non-null, since its application context is read straight
        // away.
        this.context = this.activity.getApplicationContext();
    }

}
