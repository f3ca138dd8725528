/*
 * Shows a message list and sends a notice request each time the fragment resumes. initViews sets
 * up the RecyclerView with MessageTypeAdapter over the messages list and creates the load and
 * retry wrapper. It also turns on pull-to-refresh with load-more disabled, and attaches the click
 * handlers. The adapter, listener and callback classes are each given this fragment, so they share
 * its package-private fields and methods, such as setRetryListener and loadNotices. Requests carry
 * the stored token and are tagged with the fragment, so onDestroy can cancel them.
 */
package com.bj.subway.ui.fragment.maintab;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.ArrayMap;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.bj.subway.R;
import com.bj.subway.bean.MessageData;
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

public class MessageFragment extends BaseFragment {
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv)
    android.support.v7.widget.RecyclerView rv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_gonggao_count)
    TextView tvGonggaoCount;
    @BindView(R.id.rv_gong_gao)
    RelativeLayout rvGongGao;

    /**
     * Created once when the fragment is constructed and handed to MessageTypeAdapter in initViews.
     */
    List<MessageData.DataBean> messages = new ArrayList<>();
    private BaseRecyclerAdapter<MessageData.DataBean> adapter;
    private LoadService loadRetryManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MessageTypeAdapter(this, getActivity(), R.layout.item_main_message, messages);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new MessageItemClickListener(this));

        loadRetryManager = LoadService.create(smartRefreshLayout, new MessageRetryListener(this));
        smartRefreshLayout.setOnRefreshLoadmoreListener(new MessageRefreshListener(this));
        // Only pull-to-refresh is active; load-more is off, which matches loadNotices always
        // asking for page 1.
        smartRefreshLayout.setEnableLoadmore(false);

        tvSet.setOnClickListener(new MessageSetClickListener(this));

        updateState(0);

        rvGongGao.setOnClickListener(new MessageFoodClickListener(this));

    }

    void setRetryListener(View subView) {
        // subView must contain a view with id linear_retry; otherwise findViewById returns null
        // and the next line throws a NullPointerException.
        View retryBtn = subView.findViewById(R.id.linear_retry);
        retryBtn.setOnClickListener(new MessageRefreshClickListener(this));
    }

    void updateState(int type) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateState(1);

        // Requested on every resume, not only when the fragment is first created.
        loadNotices();
    }

    Unbinder unbinder3;

    final void loadNotices() {
        // The body asks for page 1 with 10 rows and readOrNot set to 0; every value is a string,
        // and JsonUtils turns the map into the JSON body.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("currentPage", "1");
        map.put("size", "10");
        map.put("readOrNot", "0");
        String url = "http://203.0.113.10:8080/subway/CMSSysCompanyNotice/getNewNotice";
        HttpRequests.postJsonWithToken(url, JsonUtils.toJson(map), this, AppPrefs.getToken(getActivity()), new GongGaoCountCallback(MessageFragment.this, getActivity()));

    }


}
