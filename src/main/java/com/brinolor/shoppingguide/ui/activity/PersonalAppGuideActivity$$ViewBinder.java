/*
 * Generated ButterKnife binder for the app-guide activity. bind finds four required views by id,
 * casts each to its field type and assigns it. unbind sets those fields back to null. A missing
 * view, or one of the wrong type, stops binding with an error that names the field.
 */
package com.brinolor.shoppingguide.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.ui.widget.HackyViewPager;

public class PersonalAppGuideActivity$$ViewBinder<T extends PersonalAppGuideActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.relativeLauncherGuideBase = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relative_launcher_guide_base, "field 'relativeLauncherGuideBase'"), R.id.relative_launcher_guide_base, "field 'relativeLauncherGuideBase'");
        // The view with this id must be the custom HackyViewPager class, not a plain ViewPager, or
        // the cast check fails.
        target.viewpagerLauncherGuide = (HackyViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager_launcher_guide, "field 'viewpagerLauncherGuide'"), R.id.viewpager_launcher_guide, "field 'viewpagerLauncherGuide'");
        target.tabLauncherGuide = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_launcher_guide, "field 'tabLauncherGuide'"), R.id.tab_launcher_guide, "field 'tabLauncherGuide'");
        target.linearLauncherGuideSkip = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_launcher_guide_skip, "field 'linearLauncherGuideSkip'"), R.id.linear_launcher_guide_skip, "field 'linearLauncherGuideSkip'");
    }

    /**
     * After this runs, code in the activity that reads these views sees null.
     */
    @Override
    public void unbind(T target) {
        target.relativeLauncherGuideBase = null;
        target.viewpagerLauncherGuide = null;
        target.tabLauncherGuide = null;
        target.linearLauncherGuideSkip = null;
    }
}
