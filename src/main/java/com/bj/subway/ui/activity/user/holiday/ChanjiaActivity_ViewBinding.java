/*
 * Connects ChanjiaActivity to its layout. The constructor finds each view by id, stores it in the
 * activity's matching field, and sends clicks and grid item taps to onViewClicked and onItemClick.
 * Views that carry listeners are also kept here so that unbind can detach them and null every
 * field, after which the binding cannot be used again.
 */
package com.bj.subway.ui.activity.user.holiday;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.subway.R;
import com.bj.subway.widget.CustomGridView;

public class ChanjiaActivity_ViewBinding<T extends ChanjiaActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that is how a second unbind is detected.
   */
  protected T target;

  /**
   * Views that received a listener, held so unbind can remove each listener without looking them
   * up again.
   */
  private View viewTitleRight;

  private View viewStartTime;

  private View viewNum;

  private View viewChildrenDate;

  private View viewDate;

  private View viewGridview;

  private View viewLead;

  @UiThread
  public ChanjiaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    viewTitleRight = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, on top of the ClickUtils check
    // for submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_startTime_chan, "field 'startTime' and method 'onViewClicked'");
    target.startTime = Utils.castView(view, R.id.rl_startTime_chan, "field 'startTime'", RelativeLayout.class);
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_num_chan, "field 'rlNum' and method 'onViewClicked'");
    target.rlNum = Utils.castView(view, R.id.rl_num_chan, "field 'rlNum'", RelativeLayout.class);
    viewNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_timeStart_chan, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_timeEnd_chan, "field 'tvEndDate'", TextView.class);
    target.etDay = Utils.findRequiredViewAsType(source, R.id.et_days_chan, "field 'etDay'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num_chan, "field 'etNum'", EditText.class);
    target.rbNan = Utils.findRequiredViewAsType(source, R.id.rb_nan_chan, "field 'rbNan'", CheckBox.class);
    target.lessApril = Utils.findRequiredViewAsType(source, R.id.rb_lessApril_chan, "field 'lessApril'", CheckBox.class);
    target.bigApril = Utils.findRequiredViewAsType(source, R.id.rb_bigApril_chan, "field 'bigApril'", CheckBox.class);
    target.material = Utils.findRequiredViewAsType(source, R.id.ll_material, "field 'material'", LinearLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.et_address_chan, "field 'address'", EditText.class);
    target.hospital = Utils.findRequiredViewAsType(source, R.id.et_hospital_chan, "field 'hospital'", EditText.class);
    target.childrenName = Utils.findRequiredViewAsType(source, R.id.et_childrenName_chan, "field 'childrenName'", EditText.class);
    target.childrenSex = Utils.findRequiredViewAsType(source, R.id.et_childrenSex_chan, "field 'childrenSex'", EditText.class);
    // The child birth date and date EditTexts get click listeners so that tapping them opens a
    // date picker in onViewClicked.
    view = Utils.findRequiredView(source, R.id.et_childrenDate_chan, "field 'childrenDate' and method 'onViewClicked'");
    target.childrenDate = Utils.castView(view, R.id.et_childrenDate_chan, "field 'childrenDate'", EditText.class);
    viewChildrenDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.et_name_chan, "field 'name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_date_chan, "field 'date' and method 'onViewClicked'");
    target.date = Utils.castView(view, R.id.et_date_chan, "field 'date'", EditText.class);
    viewDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The grid is cast to AdapterView to attach an item listener; the position is passed on
    // unchanged and used as an index into photoKeys.
    view = Utils.findRequiredView(source, R.id.selected_image_gridview, "field 'gridview' and method 'onItemClick'");
    target.gridview = Utils.castView(view, R.id.selected_image_gridview, "field 'gridview'", CustomGridView.class);
    viewGridview = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(parent, itemView, position, id);
      }
    });
    target.llChilder = Utils.findRequiredViewAsType(source, R.id.ll_childer, "field 'llChilder'", LinearLayout.class);
    // The approver row is bound even while hidden; it can only be clicked once setupToolbar makes
    // it visible.
    view = Utils.findRequiredView(source, R.id.rl_jia_lead, "field 'rlLead' and method 'onViewClicked'");
    target.rlLead = Utils.castView(view, R.id.rl_jia_lead, "field 'rlLead'", RelativeLayout.class);
    viewLead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etLead = Utils.findRequiredViewAsType(source, R.id.et_lead, "field 'etLead'", EditText.class);
  }

  /**
   * Must run once on the UI thread; a second call throws because target is already null. Fields
   * are nulled before listeners are removed, and listeners are removed through the saved views,
   * not the cleared fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.toolbar = null;
    target.tvTitleRight = null;
    target.startTime = null;
    target.rlNum = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.etDay = null;
    target.etNum = null;
    target.rbNan = null;
    target.lessApril = null;
    target.bigApril = null;
    target.material = null;
    target.address = null;
    target.hospital = null;
    target.childrenName = null;
    target.childrenSex = null;
    target.childrenDate = null;
    target.name = null;
    target.date = null;
    target.gridview = null;
    target.llChilder = null;
    target.rlLead = null;
    target.etLead = null;

    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewNum.setOnClickListener(null);
    viewNum = null;
    viewChildrenDate.setOnClickListener(null);
    viewChildrenDate = null;
    viewDate.setOnClickListener(null);
    viewDate = null;
    ((AdapterView<?>) viewGridview).setOnItemClickListener(null);
    viewGridview = null;
    viewLead.setOnClickListener(null);
    viewLead = null;

    // Clearing target last marks the binding as spent.
    this.target = null;
  }
}
