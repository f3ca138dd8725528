/*
 * Notification settings screen with a master switch and four per-type rows. The master switch
 * follows whether notifications are enabled for the app, is re-read on every resume, and hides the
 * row container when it is off. MessageSetAdapter draws the rows from a four-entry list.
 * bindTypeItem sets each row's icon and label, updateItemSwitch reads its stored on/off value from
 * SpUtils, and saveSwitchState posts a change with a per-position config id, handing the reply to
 * MessageSetCallback2. Positions 0 to 3 must mean the same message type in all three methods.
 */
package com.bj.subway.ui.activity.message;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.adapter.adapter2.base.ViewHolder;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.ui.activity.MainActivity;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.SpUtils;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.utils.constant.MessageTypes;

import java.util.ArrayList;
import java.util.List;

public class MessageSetActivity extends BaseSwipeBackActivity {

    @BindView(R.id.sw_all)
    Switch swAll;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_set_item)
    LinearLayout llSetItem;
    @BindView(R.id.rl_set_save_time)
    RelativeLayout rlSetSaveTime;
    @BindView(R.id.rl_switch_all)
    RelativeLayout rlSwitchAll;
    /**
     * Each entry yields one row; bindTypeItem and updateItemSwitch choose by position, not by the
     * entry's value.
     */
    List<String> dataList = new ArrayList<>();
    private BaseRecyclerAdapter<String> adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_set;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        initToolbar();
        initSwitchAll();
        initAdapter();
        dataList.add("1");
        dataList.add("1");
        dataList.add("1");
        dataList.add("1");
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        // Must come after initSwitchAll, which has already set swAll from the notification
        // permission.
        updateItemVisibility();
    }

    private void initAdapter() {
        adapter = new MessageSetAdapter(this, this, R.layout.item_message_type, dataList);
    }


    /**
     * With the master switch on, each position reads its own SpUtils key and gets true if nothing
     * was stored; positions past 3 also get true. With the master switch off, the row's switch is
     * not touched and keeps its current state.
     */
    void updateItemSwitch(ViewHolder holder, int position) {

        boolean checked = true;
        Switch sw = (Switch) holder.getView(R.id.swith);
        //当总开关打开时才对每个设置进行获取,否则默认未设置
        if (swAll.isChecked()) {
            switch (position) {
                case 0:
                    checked = (Boolean) SpUtils.get(this, MessageTypes.announcementKey, true);
                    break;
                case 1:
                    checked = (Boolean) SpUtils.get(this, MessageTypes.attendanceKey, true);
                    break;
                case 2:
                    checked = (Boolean) SpUtils.get(this, MessageTypes.shiftKey, true);
                    break;
                case 3:
                    checked = (Boolean) SpUtils.get(this, MessageTypes.reviewKey, true);
                    break;
                default:
                    break;
            }
            sw.setChecked(checked);
        }
    }

    private void updateItemVisibility() {
        if (swAll.isChecked()) {
            llSetItem.setVisibility(View.VISIBLE);
        } else {
            llSetItem.setVisibility(View.GONE);
        }
    }

    /**
     * Turns the row switch into state 1 or 0 and maps positions 0 to 3 to config ids 1073, 1075,
     * 1077 and 1079; any other position sends id 0. Example: unchecking the row at position 1
     * posts config_id 1075 with state 0.
     */
    void saveSwitchState(int position, Switch swEnable) {
        boolean checked = swEnable.isChecked();

        int config_id = 0;
        int state = checked ? 1 : 0;

        switch (position) {
            case 0:
                config_id = 1073;
                break;
            case 1:
                config_id = 1075;
                break;
            case 2:
                config_id = 1077;
                break;
            case 3:
                config_id = 1079;
                break;
            default:
                break;
        }
        //上报配置数据
        postConfig(position, config_id, state);
    }

    private void postConfig(int position, int config_id, int state) {

        ArrayMap<String, Object> params = new ArrayMap<>();
        // Both values are sent as numbers, unlike the string page values on the list screens.
        params.put("config_id", config_id);
        params.put("state", state);
        // The state and position go to the callback along with the activity.
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appUser/setMyJPushMsgConf",
                JsonUtils.toJson(params), this,
                AppPrefs.getToken(this), new MessageSetCallback2(this, this, state,
                        position));
    }

    //初始化总开关状态
    private void initSwitchAll() {

        //获取通知权限设置
        boolean isNoticeEnabled = MainActivity.isNotificationEnabled(this);
        // The switch follows the system notification permission, not a stored preference.
        if (isNoticeEnabled) {
            //已开启,仅设置总开关
            swAll.setChecked(true);
        } else {
            //未开启
            swAll.setChecked(false);
        }
        // These listeners replace the earlier ones when this runs again from onResume. On the
        // first call no change listener is attached yet, so setChecked above does not trigger one;
        // on later calls the previous listener is still attached and fires.
        rlSwitchAll.setOnClickListener(new OpenSettingsClickListener(this));
        swAll.setOnCheckedChangeListener(new CheckedVisibilityListener(this));
    }

    /**
     * Positions 0 to 3 get fixed icons and Chinese labels; any other position keeps whatever the
     * row layout already shows.
     */
    final void bindTypeItem(ViewHolder holder, int position) {

        ImageView image = (ImageView) holder.getView(R.id.img_company_notice);
        TextView tvMessageType = (TextView) holder.getView(R.id.tv_message_type);

        switch (position) {
            case 0:
                image.setImageResource(R.drawable.img_message_food);
                tvMessageType.setText("公告菜单");
                break;
            case 1:
                image.setImageResource(R.drawable.img_message_clock);
                tvMessageType.setText("考勤打卡");
                break;
            case 2:
                image.setImageResource(R.drawable.img_message_arrange);
                tvMessageType.setText("排班通知");
                break;
            case 3:
                image.setImageResource(R.drawable.img_message_check);
                tvMessageType.setText("审核消息");
                break;
            default:
                break;
        }
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        title.setText("消息设置");
        toolbar.setNavigationOnClickListener(new FinishClickListener(this));
    }

    /**
     * Re-reads the notification permission and rebinds every row, so updateItemSwitch runs again
     * against the current master state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initSwitchAll();
        adapter.notifyDataSetChanged();
    }
}
