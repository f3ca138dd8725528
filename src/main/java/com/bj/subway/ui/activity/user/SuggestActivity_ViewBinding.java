package com.bj.subway.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;
import com.bj.subway.widget.CustomGridView;

public class SuggestActivity_ViewBinding<T extends SuggestActivity> implements Unbinder {
  protected T target;

  private View imageGridView;

  @UiThread
  public SuggestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.llMyContent = Utils.findRequiredViewAsType(source, R.id.ll_myContent, "field 'llMyContent'", LinearLayout.class);
    target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    imageGridView = Utils.findRequiredView(source, R.id.selected_image_gridview, "field 'mGridView' and method 'onItemClick'");
    target.mGridView = Utils.castView(imageGridView, R.id.selected_image_gridview, "field 'mGridView'", CustomGridView.class);
    ((AdapterView<?>) imageGridView).setOnItemClickListener(new SuggestItemClickListener(this, target));
    target.etSuggest = Utils.findRequiredViewAsType(source, R.id.et_suggest, "field 'etSuggest'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.spSuggest = Utils.findRequiredViewAsType(source, R.id.sp_suggest, "field 'spSuggest'", Spinner.class);
    target.myContent = Utils.findRequiredViewAsType(source, R.id.my_content, "field 'myContent'", TextView.class);
    target.reply = Utils.findRequiredViewAsType(source, R.id.reply, "field 'reply'", TextView.class);
    target.tvImg = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'tvImg'", TextView.class);
    target.gvImg = Utils.findRequiredViewAsType(source, R.id.cgv_img, "field 'gvImg'", CustomGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.toolbar = null;
    target.tvTitleRight = null;
    target.llType = null;
    target.rlContent = null;
    target.llMyContent = null;
    target.llReply = null;
    target.llImg = null;
    target.mGridView = null;
    target.etSuggest = null;
    target.tvCount = null;
    target.spSuggest = null;
    target.myContent = null;
    target.reply = null;
    target.tvImg = null;
    target.gvImg = null;

    ((AdapterView<?>) imageGridView).setOnItemClickListener(null);
    imageGridView = null;

    this.target = null;
  }
}
