/*
 * Paged list of approval items for one status, with pull-to-refresh and load-more. newInstance
 * stores the status in the arguments, and initViews reads it back, builds the list, and registers
 * a status-specific listener with the hosting MyCheckActivity before loading the first page.
 * loadData decides the page number from requestType and posts status, applyType and page. The
 * requestType goes on to MyCheckResponseCallback.
 */
package com.bj.subway.ui.fragment.other;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.bean.WaitCheckData;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.activity.user.MyCheckActivity;
import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.base.BaseFragment;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.widget.loadandretry.LoadService;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的审批
 */
public class MyCheckFragment extends BaseFragment {
    /**
     * Read from the arguments; sent as resultType and used to pick which MyCheckActivity setter is
     * called.
     */
    int status;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    LoadService loadService;
    BaseRecyclerAdapter<WaitCheckData.DataBean.ListBean> adapter;
    List<WaitCheckData.DataBean.ListBean> dataList = new ArrayList<>();
    /**
     * One-based page counter. For example, a refresh sends page 1, and the next two load-more
     * calls send 2 and then 3.
     */
    private int page;
    ApplyCallback listener;
    String applyType;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is cast to ApplyCallback only when it is a MyCheckActivity; such an activity
        // must implement that interface, or this cast throws ClassCastException.
        if (context instanceof MyCheckActivity)
            listener = (ApplyCallback) context;
    }

    /**
     * The status must be supplied through here, because initViews reads it from the arguments and
     * would fail on a fragment created without them.
     */
    public static Fragment newInstance(int status) {
        MyCheckFragment checkFragment = new MyCheckFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        checkFragment.setArguments(bundle);
        return checkFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_check;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        status = getArguments().getInt("status");
        loadService = LoadService.create(smartRefreshLayout, new MyCheckRetryListener(this));
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter = new MyCheckListAdapter(this, getActivity(), R.layout.item_check, dataList));
        adapter.setOnItemClickListener(new MyCheckItemClickListener(this));
        smartRefreshLayout.setOnRefreshLoadmoreListener(new MyCheckRefreshListener(this));

        // Only statuses 1, 3 and 4 register a listener with the activity; other values skip this
        // step. The cast assumes the host is a MyCheckActivity.
        switch (status) {
            case 1:
                ((MyCheckActivity) getActivity()).setPendingListener(new MyCheckPendingListener(this));
                break;
            case 3:
                ((MyCheckActivity) getActivity()).setApprovedListener(new MyCheckApprovedListener(this));
                break;
            case 4:
                ((MyCheckActivity) getActivity()).setRejectedListener(new MyCheckRejectedListener(this));
                break;
        }
        // requestType 0 resets the page to 1 for the first load.
        loadData(applyType, 0);
    }

    /**
     * 当请求数据失败时，显示刷新环境
     *
     * @param view 缺省页的view
     */
    void setRetryListener(View view) {
        view.findViewById(R.id.linear_retry).setOnClickListener(new MyCheckReloadClickListener(this));
    }

    void loadData(String applyType, int requestType) {
        // 只有刷新和加载只调用一次的的时候page才重新设置
        if (requestType == 0 || requestType == 1) {
            page = 1;
        } else {
            page++;
        }
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("resultType", "" + status);
        // Null and empty both become an empty string, so the request always carries an applyType
        // key.
        if (!TextUtils.isEmpty(applyType)) {
            arrayMap.put("applyType", applyType);
        } else {
            arrayMap.put("applyType", "");
        }

        arrayMap.put("page", "" + page);
        // The request is tagged with this fragment so onDestroy can cancel it.
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appAskFor/getWoFaQiDeShenQinXinXi", JsonUtils.toJson(arrayMap), this, AppPrefs.getToken(getActivity()), new MyCheckResponseCallback(this, getActivity(), requestType));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this fragment that are still pending.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Callback with the same two parameters that loadData takes.
     */
    public interface ApplyCallback {
        void onApply(String applyType, int requestType);
    }

}
