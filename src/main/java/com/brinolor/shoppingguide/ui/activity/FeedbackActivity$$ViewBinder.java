/*
 * Binds FeedbackActivity's six view fields by resource id, casting each to its declared type, and
 * nulls the same six in unbind. Every lookup is required, so a layout missing any of these ids
 * makes binding throw.
 */
package com.brinolor.shoppingguide.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.ui.widget.CleanableEditText;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linearLeftBack'");
    target.linearLeftBack = finder.castView(view, R.id.linear_left_back, "field 'linearLeftBack'");
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'tvTopTitle'");
    // The email field is cast to CleanableEditText, so the view with this id must be that widget
    // or a subclass, or the cast fails.
    view = finder.findRequiredView(source, R.id.edt_feedback_email, "field 'edtFeedbackEmail'");
    target.edtFeedbackEmail = finder.castView(view, R.id.edt_feedback_email, "field 'edtFeedbackEmail'");
    view = finder.findRequiredView(source, R.id.edt_feedback_detail, "field 'edtFeedbackDetail'");
    target.edtFeedbackDetail = finder.castView(view, R.id.edt_feedback_detail, "field 'edtFeedbackDetail'");
    // The length label is bound alongside the detail box; the activity exposes both to the
    // presenter.
    view = finder.findRequiredView(source, R.id.tv_feedback_detail_length, "field 'tvFeedbackDetailLength'");
    target.tvFeedbackDetailLength = finder.castView(view, R.id.tv_feedback_detail_length, "field 'tvFeedbackDetailLength'");
    view = finder.findRequiredView(source, R.id.btn_feedback_commit, "field 'btnFeedbackCommit'");
    target.btnFeedbackCommit = finder.castView(view, R.id.btn_feedback_commit, "field 'btnFeedbackCommit'");
  }

  /**
   * Resets every field that bind set, so the activity keeps no view references after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.linearLeftBack = null;
    target.tvTopTitle = null;
    target.edtFeedbackEmail = null;
    target.edtFeedbackDetail = null;
    target.tvFeedbackDetailLength = null;
    target.btnFeedbackCommit = null;
  }
}
