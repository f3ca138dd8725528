/*
 * Notification settings backed by the server. The master switch follows the app's notification
 * permission and shows or hides the list container. loadSetting fetches the per-type
 * configuration, and MessageSetCallback handles the reply. MessageAdapter draws each entry of
 * dataList as a row: the type_value gives the label and icon, and a state of "1" turns the switch
 * on. A separate row shows the retention period. Its text comes from the "saveTime" extra and is
 * replaced by the result returned for request code 101. The activity also tags its requests so
 * that onDestroy can cancel them.
 */
package com.bj.subway.ui.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.bean.MessageSetData;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.ui.activity.MainActivity;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.StatusBarUtils;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

public class MessageSetActivityNew extends BaseSwipeBackActivity {

    @BindView(R.id.sw_all)
    Switch swAll;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.ll_set_item)
    LinearLayout llSetItem;
    @BindView(R.id.rl_set_save_time)
    RelativeLayout rlSetSaveTime;
    @BindView(R.id.rl_switch_all)
    RelativeLayout rlSwitchAll;

    /**
     * MessageAdapter reads this list directly, so the list view stays empty until the list is
     * filled and the adapter is notified.
     */
    ArrayList<MessageSetData.DataBean> dataList = new ArrayList<>();
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_save_time)
    TextView tvSaveTime;
    MessageAdapter adapter;
    /**
     * Label derived from the incoming "saveTime" extra; onActivityResult falls back to it when no
     * new time comes back. It stays empty if the extra matches none of "0" to "4".
     */
    private String currentSaveTime = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_set_new;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        initToolbar();
        initSwitchAll();
        // Runs after initSwitchAll so it sees the switch state already set from the permission.
        updateListVisibility();
        initListView();
        // Runs regardless of the master switch; on first start onResume follows and sends the same
        // request again when the switch is on.
        loadSetting();

        setSaveTimeText();
        rlSetSaveTime.setOnClickListener(new SaveTimeClickListener2(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 101:
                String time = data == null ? null : data.getStringExtra("saveTime");

                if (TextUtils.isEmpty(time)) {
                    tvSaveTime.setText(currentSaveTime);
                } else {
                    tvSaveTime.setText(time);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Maps codes "0" to "4" to 1个月, 2个月, 3个月, 半年 and 永久, and stores the same text as the fallback.
     * Any other code leaves the layout's text and an empty fallback.
     */
    private void setSaveTimeText() {
        String saveTime = getIntent().getStringExtra("saveTime");

        switch (saveTime) {
            case "0":
                tvSaveTime.setText("1个月");
                currentSaveTime = "1个月";
                break;
            case "1":
                tvSaveTime.setText("2个月");
                currentSaveTime = "2个月";
                break;
            case "2":
                tvSaveTime.setText("3个月");
                currentSaveTime = "3个月";

                break;
            case "3":
                tvSaveTime.setText("半年");
                currentSaveTime = "半年";
                break;
            case "4":
                tvSaveTime.setText("永久");
                currentSaveTime = "永久";
                break;
            default:
                break;
        }
    }

    private void updateListVisibility() {
        if (swAll.isChecked()) {
            llSetItem.setVisibility(View.VISIBLE);
        } else {
            llSetItem.setVisibility(View.GONE);
        }
    }

    private void initListView() {
        adapter = new MessageAdapter();
        lv.setAdapter(adapter);
        // Removing the divider leaves each row's own view_line as the only separator.
        lv.setDivider(null);
        lv.setOnItemClickListener(new MessageSetItemClickListener(this));
    }

    //初始化总开关状态
    private void initSwitchAll() {

        //获取通知权限设置
        boolean isNoticeEnabled = MainActivity.isNotificationEnabled(this);
        // The switch state comes from the system notification permission, not from the server
        // settings.
        if (isNoticeEnabled) {
            //已开启,仅设置总开关
            swAll.setChecked(true);
        } else {
            //未开启
            swAll.setChecked(false);
        }
        // These listeners replace any earlier ones when this runs again from onResume. On the
        // first call setChecked runs before a change listener is attached; on later calls the
        // previous listener is still attached and fires.
        rlSwitchAll.setOnClickListener(new OpenSettingsNewClickListener(this));
        swAll.setOnCheckedChangeListener(new CheckedVisibilityNewListener(this));
    }

    /**
     * The body has no fields; the request depends only on the token sent with it.
     */
    private void loadSetting() {

        ArrayMap<String, Object> params = new ArrayMap<>();

        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appUser/getMyJPushMsgConf",
                JsonUtils.toJson(params), this,
                AppPrefs.getToken(this), new MessageSetCallback(this, this));
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        title.setText("消息设置");
        toolbar.setNavigationOnClickListener(new MessageSetCloseListener(this));
    }

    /**
     * Re-reads the permission each time the screen returns. The configuration is fetched again
     * only while the master switch is on.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initSwitchAll();
        if (swAll.isChecked()) {
            loadSetting();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消正在进行中的网络请求
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * An inner (non-static) class, so it reads the enclosing activity's dataList directly instead
     * of keeping its own copy.
     */
    class MessageAdapter extends BaseAdapter {

        private MessageAdapter() {
        }

        @Override
        public int getCount() {
            // Returns 0 for a null or empty list and the list size otherwise.
            return (dataList == null || dataList.size() == 0) ? 0 : dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are positions, so they change if entries are reordered.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ItemHolder holder = null;
            // A new row is inflated only when there is no view to recycle, and its four child
            // lookups are cached in an ItemHolder stored as the tag. Recycled views reuse that
            // holder.
            if (convertView == null) {

                holder = new ItemHolder();

                convertView = LayoutInflater.from(MessageSetActivityNew.this).inflate(R.layout.item_message_type_new, null);

                holder.title = (TextView) convertView.findViewById(R.id.tv_message_type);
                holder.image = (ImageView) convertView.findViewById(R.id.img_company_notice);
                holder.switchView = (Switch) convertView.findViewById(R.id.swith);
                holder.line = (TextView) convertView.findViewById(R.id.view_line);

                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }

            // Only the last row hides its bottom line.
            if (getCount() > 0) {

                if (position == dataList.size() - 1) {
                    holder.line.setVisibility(View.GONE);
                }
            }

            holder.title.setText(dataList.get(position).getType_value());
            String state = dataList.get(position).getState();
            // Only the exact string "1" turns the switch on; every other state shows it off.
            holder.switchView.setChecked(state.equals("1") ? true : false);

            String title = dataList.get(position).getType_value();

            // The icon is picked by the label text. A label outside these four leaves the image
            // the recycled view or the layout already had.
            switch (title) {
                case "公告菜单":
                    holder.image.setImageResource(R.drawable.img_message_food);
                    break;
                case "排班通知":
                    holder.image.setImageResource(R.drawable.img_message_arrange);
                    break;
                case "审核消息":
                    holder.image.setImageResource(R.drawable.img_message_check);
                    break;
                case "考勤打卡":
                    holder.image.setImageResource(R.drawable.img_message_clock);
                    break;
                default:
                    break;
            }

            return convertView;
        }
    }

    /**
     * Static holder for one row's child views, found once per inflated row and kept in the row's
     * tag.
     */
    static class ItemHolder {
        TextView title;
        ImageView image;
        Switch switchView;
        TextView line;
    }
}
