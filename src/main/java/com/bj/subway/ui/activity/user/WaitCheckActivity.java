/*
 * Shows the reviews assigned to the user as three tabs, one fragment each, plus a grid of check
 * types used for filtering. initData builds the pager and tabs, sets up the grid adapter over
 * checkTypes, attaches the click and page listeners, then requests the list of check types.
 * Fragments report their item counts back through onCountChanged, which puts the count into the
 * matching tab title. The filter, select and done listeners are public slots that other objects
 * fill through the setters.
 */
package com.bj.subway.ui.activity.user;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.bean.SelectCheckTypeData;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.adapter.FragmentTabAdapter;
import com.bj.subway.ui.adapter.common.SingleTypeAdapter;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.ui.fragment.other.WaitCheckFragment;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.StatusBarUtils;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

public class WaitCheckActivity extends BaseSwipeBackActivity implements WaitCheckFragment.OnCountChangeListener {

  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.tv_title_right)
  TextView tvTitleRight;
  @BindView(R.id.tabs)
  TabLayout tabLayout;
  @BindView(R.id.viewPager)
  ViewPager viewPager;
  @BindView(R.id.translate_view)
  View translateView;
  @BindView(R.id.gv)
  GridView gv;
  @BindView(R.id.linear_select)
  LinearLayout linearSelect;

  /**
   * The adapter is built over this same list instance. It starts empty, so the grid shows nothing
   * until the list is filled and the adapter is refreshed.
   */
  List<SelectCheckTypeData.DataBean.ListBean> checkTypes = new ArrayList<>();
  SingleTypeAdapter<SelectCheckTypeData.DataBean.ListBean> adapter;

  int selectedIndex = 0;
  boolean[] typeSelected = null;
  boolean[] statusSelected = null;
  boolean[] timeSelected = null;


  /**
   * These three slots hold one listener each; each setter replaces whatever was registered before.
   */
  public OnFilterListener filterListener;
  public OnSelectListener selectListener;
  public OnDoneListener doneListener;

  public interface OnFilterListener {
    void onFilterChanged(int type, String data);
  }

  public interface OnSelectListener {
    void onSelectChanged(int type, String data);
  }

  public interface OnDoneListener {
    void onDoneChanged(int type, String data);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_wait_check;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    StatusBarUtils.setTranslucent(this);
    StatusBarUtils.fitToolbar(this, toolbar);
    initToolbar();

    // The title order must match the fragment order. Tab 0 shows type 2, tab 1 type 3 and tab 2
    // type 4, which is the same mapping onCountChanged uses to pick a tab.
    String[] titles = {"待审核", "审核通过", "审核未通过"};
    FragmentTabAdapter<WaitCheckFragment> fragmentAdapter = new FragmentTabAdapter<>(getSupportFragmentManager());
    List<WaitCheckFragment> list = new ArrayList<>();
    list.add(WaitCheckFragment.newInstance(2));
    list.add(WaitCheckFragment.newInstance(3));
    list.add(WaitCheckFragment.newInstance(4));
    fragmentAdapter.setData(titles, list);

    viewPager.setAdapter(fragmentAdapter);
    // ViewPager raises any limit below 1 to 1, so neighbouring pages are still created and kept.
    viewPager.setOffscreenPageLimit(0);
    // The tabs are created from the adapter's page titles, so they exist before any count update
    // arrives.
    tabLayout.setupWithViewPager(viewPager);

    adapter = new WaitCheckTypeAdapter(this, this, checkTypes,
        R.layout.item_select_check);
    gv.setAdapter(adapter);
    gv.setOnItemClickListener(new WaitCheckItemClickListener(this));
    translateView.setOnClickListener(new WaitCheckSelectClickListener(this));

    viewPager.setOnPageChangeListener(new WaitCheckPageChangeListener(this));

    // The type list is requested only after the adapter and listeners are in place, so a response
    // has somewhere to go.
    loadCheckTypes();
  }

  private void loadCheckTypes() {
    // The request is posted with an empty body and the saved token, and tagged with this activity,
    // so onDestroy can cancel it.
    HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appAskFor/getAllAskForType", "", this, AppPrefs.getToken(this)
        , new WaitCheckDataCallback(this, this));

  }

  private void initToolbar() {
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    // The navigation icon is set before its click listener, which goes back through the activity
    // passed to it.
    toolbar.setNavigationIcon(R.drawable.icon_back_white);
    title.setText("待我审核的");
    toolbar.setNavigationOnClickListener(new WaitCheckBackClickListener(this));

    tvTitleRight.setText("筛选");
    // The right-hand title text opens the filter panel through its click listener.
    tvTitleRight.setOnClickListener(new WaitCheckTranslateClickListener(this));
  }


  /**
   * Puts a fragment's count into its tab title. For example, count 5 with type 3 sets tab 1 to
   * "审核通过(5)". A type other than 2, 3 or 4 changes nothing.
   */
  @Override
  public void onCountChanged(int count, int type) {
    //Fragment中的count发生变化，则让tabLayout中的count也跟着变化
    if (tabLayout == null) {
      return;
    }
    switch (type) {
      case 2:
        tabLayout.getTabAt(0).setText("待审核(" + count + ")");
        break;
      case 3:
        tabLayout.getTabAt(1).setText("审核通过(" + count + ")");
        break;
      case 4:
        tabLayout.getTabAt(2).setText("审核未通过(" + count + ")");
        break;
    }
  }

  public void setFilterListener(OnFilterListener listener) {
    filterListener = listener;
  }

  public void setSelectListener(OnSelectListener selectListener) {
    this.selectListener = selectListener;
  }

  public void setDoneListener(OnDoneListener doneListener) {
    this.doneListener = doneListener;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancels the pending check-type request and any other request tagged with this activity.
    OkGo.getInstance().cancelTag(this);

  }
}
