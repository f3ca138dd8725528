/*
 * Shows a paged message list with pull-to-refresh and load-more, and reloads from the first page
 * whenever the fragment is shown again. loadMessages uses pageNo as the paging position and passes
 * its type to MessageListCallback together with the response. initViews starts the first load with
 * type 1, and onHiddenChanged reloads with type 0. markAsRead sends a read request for a single
 * message, and showAlertDialog shows content in a dialog with one button. The adapter, listener
 * and callback classes all receive this fragment and reach its package-private fields and methods.
 */
package com.bj.subway.ui.fragment.maintab;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.ArrayMap;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.bj.subway.R;
import com.bj.subway.bean.CommMessageListData;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.base.BaseFragment;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.widget.loadandretry.LoadService;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MessageFragmentNew extends BaseFragment {

    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv)
    android.support.v7.widget.RecyclerView rv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.tv_clean)
    TextView tvClean;
    List<CommMessageListData.DataBean> messages = new ArrayList<>();
    BaseRecyclerAdapter<CommMessageListData.DataBean> adapter;
    LoadService loadRetryManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_new;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MessageTypeAdapter2(this, getActivity(), R.layout.item_rl_msg_new, messages);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new MessageItemClickListener2(this));

        loadRetryManager = LoadService.create(smartRefreshLayout, new RetryClickListener(this));
        smartRefreshLayout.setOnRefreshLoadmoreListener(new RefreshListener(this));
        // Load-more is enabled here; any loadMessages type other than 0 or 1 moves to the next
        // page.
        smartRefreshLayout.setEnableLoadmore(true);

        tvSet.setOnClickListener(new SetButtonClickListener(this));
        tvClean.setOnClickListener(new ClearMessageClickListener(this));
        // Type 1 resets pageNo to 1 before the first request is sent.
        loadMessages(1);

    }

    void showAlertDialog(int type, String content) {
        // Only type 3 gives the title 排班; every other value, not just one specific type, falls
        // back to 考勤.
        String title = type == 3 ? "排班" : "考勤";
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(content);
        builder.setPositiveButton("确定", new DismissDialogListener (this));
        builder.show();
    }

    Unbinder unbinder4;

    void setRetryListener(View subView) {
        View retryBtn = subView.findViewById(R.id.linear_retry);
        retryBtn.setOnClickListener(new ReloadClickListener(this));
    }

    void loadMessages(int type) {
        // types 0 and 1 start again from the first page, any other type loads the next page
        if (type == 0 | type == 1) {
            pageNo = 1;
        } else {
            // Example: after a reset to 1, two calls with type 2 request pages 2 and 3. pageNo is
            // advanced before the request is sent, and nothing here moves it back if that request
            // fails.
            pageNo++;
        }

        ArrayMap<String, String> map = new ArrayMap<>();
        // Every request asks for 10 rows; saveTime and msgType are fixed strings sent unchanged
        // with each page.
        map.put("page", pageNo + "");
        map.put("rows", "10");
        map.put("saveTime", "4");
        map.put("msgType", "5");
        String url = "http://203.0.113.10:8080/subway/appMessageList/appMessageList";
        // The request is tagged with this fragment for cancellation, and type reaches
        // MessageListCallback together with the response.
        HttpRequests.postJsonWithToken(url, JsonUtils.toJson(map), this, AppPrefs.getToken(getActivity()), new MessageListCallback(this, getActivity(), type));

    }

    /**
     * Starts at the default 0, but the loadMessages(1) call in initViews sets it to 1 before any
     * request goes out.
     */
    private int pageNo;

    @Override
    public void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    public void markAsRead(int id, String menuId, String gongGaoId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("id", id + "");
        map.put("isRead", menuId);
        map.put("menuId", gongGaoId);
        String url = "http://203.0.113.10:8080/subway/appMessageList/appIsRead";
        // gongGaoId is both sent in the body and given to GongGaoCallback.
        HttpRequests.postJsonWithToken(url, JsonUtils.toJson(map), this.getActivity(), AppPrefs.getToken(getActivity()), new GongGaoCallback(MessageFragmentNew.this, getActivity(), gongGaoId));

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // onResume loads nothing, so reshowing the fragment after it was hidden is what reloads
        // the list, from page 1 with type 0.
        if (hidden == false)
            loadMessages(0);
    }
}
