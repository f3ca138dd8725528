/*
 * Lists approval records for one status tab of WaitCheckActivity, loading them page by page from
 * the server with a search box and an optional type filter. Instances come from
 * newInstance(status). initViews reads that status, builds the RecyclerView with WaitCheckAdapter,
 * attaches refresh, item-click, key and touch listeners, and registers a filter callback with the
 * host for statuses 2, 3 and 4. Each resume, or each time the tab becomes visible, starts an auto
 * refresh handled by WaitCheckRefreshListener. loadData posts the request, and
 * WaitCheckDataCallback gets the result with the original request type.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.subway.R;
import com.bj.subway.bean.WaitCheckData1;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.activity.user.WaitCheckActivity;
import com.bj.subway.ui.base.BaseFragment;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.DateUtils2;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.ViewUtils;
import com.bj.subway.widget.ClearEditText;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class WaitCheckFragment extends BaseFragment implements ClearEditText.OnTextChangeListener {

    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.translate_view)
    View translateView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    BaseRecyclerAdapter<WaitCheckData1.DataBean.ListBean> adapter;
    /**
     * The adapter holds this same list, so any change to it must be followed by an adapter notify
     * call.
     */
    List<WaitCheckData1.DataBean.ListBean> dataList = new ArrayList<>();
    /**
     * Holds the last requested page number: reset to 1 for request types 0 and 1, and incremented
     * for any other type.
     */
    int page;

    /**
     * The tab's result type. It is sent as "resultType" and also selects which host callback
     * initViews registers.
     */
    int  status;
    /**
     * Set only when the fragment is attached to WaitCheckActivity and null otherwise, so callers
     * must check it before use.
     */
    OnCountChangeListener countListener;
    /**
     * The current search text, reset to "" by resetSearch, by an overlay click and when the tab
     * becomes visible.
     */
    String keyword = "";
    String lastKeyword = "";



    /**
     * Lets the host receive the dsum and tsum counts.
     */
    public interface OnCountChangeListener{
        void onCountChanged(int dsum,int tsum);
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires WaitCheckActivity to implement OnCountChangeListener; if it does not,
        // attaching throws ClassCastException.
        if (context instanceof WaitCheckActivity){
            countListener = (OnCountChangeListener)context;
        }
    }

    /**
     * The status goes into the arguments Bundle, so it survives when the system recreates the
     * fragment.
     */
    public static WaitCheckFragment newInstance(int status) {
        WaitCheckFragment fragment = new WaitCheckFragment();
        Bundle agrs = new Bundle();
        agrs.putInt("status", status);
        fragment.setArguments(agrs);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wait_check;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

        // getArguments() is non-null only for instances made by newInstance; any other instance
        // throws NullPointerException here.
        status = getArguments().getInt("status");
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new WaitCheckAdapter(this,getActivity(), R.layout.item_check, dataList);
        rv.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new WaitCheckRefreshListener(this));
        adapter.setOnItemClickListener(new WaitCheckItemClickListener(this));

        // The cursor stays hidden until the touch listener handles a tap on the search box.
        etSearch.setCursorVisible(false);
        etSearch.setTextChange(this);
        etSearch.setOnKeyListener(keyListener);
        etSearch.setOnTouchListener(new WaitCheckTouchListener(this));

        // getActivity() is cast to WaitCheckActivity, so statuses 2 to 4 need that host. Each
        // status fills its own slot (filter, select, done), so tabs don't overwrite each other;
        // other statuses register nothing.
        switch (status){
            case 2:
                ((WaitCheckActivity)getActivity()).setFilterListener(new WaitCheckFirstCallback(this));
                break;
            case 3:
                ((WaitCheckActivity)getActivity()).setSelectListener(new WaitCheckSecondCallback(this));
                break;
            case 4:
                ((WaitCheckActivity)getActivity()).setDoneListener(new WaitCheckThirdCallback(this));
                break;
        }
    }

    /**
     * A field initializer runs at construction, so keyListener is already set when initViews
     * installs it.
     */
    private View.OnKeyListener keyListener = new WaitCheckKeyListener(this);

    /**
     * Null-checks the views, so it can run while they are unbound; it clears the keyword either
     * way.
     */
    final void resetSearch(){
        keyword = "";
        if (etSearch != null){
            etSearch.setText("");
            etSearch.setCursorVisible(false);
        }

        if (translateView != null){
            translateView.setVisibility(View.GONE);
        }
        DateUtils2.hideSoftInput(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refreshes, so coming back from a detail screen reloads the list.
        smartRefreshLayout.autoRefresh();
    }



    final void loadData(String username, String applyType, final int page) {
        // Page 0 or 1 restarts at page 1, and any other value adds one. For example, a refresh
        // followed by two load-mores requests pages 1, 2 and 3.
        if (page == 0 || page == 1)
            this.page = 1;
        else
            this.page++;
        // Only non-empty username and applyType are added, so blank filters are left out of the
        // JSON entirely.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("resultType", "" + status);
        if (!TextUtils.isEmpty(username))
            params.put("username", username);
        if (!TextUtils.isEmpty(applyType))
            params.put("applyType", applyType);
        params.put("page", "" + this.page);
        String json = JsonUtils.toJson(params);
        // The request is tagged with this fragment, so onDestroy can cancel it. The callback
        // receives the original page argument, which is the request type, not this.page.
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appAskFor/getMyAskForLists", json,
                this, AppPrefs.getToken(getActivity()),
                new WaitCheckDataCallback(this, getActivity(), page));
    }



    /**
     * Text changes start no reload here.
     */
    @Override
    public void onTextChanged(CharSequence str) {

    }

    /**
     * A click on the overlay cancels the search: it clears the text and keyword and hides the
     * cursor, the overlay and the keyboard, without reloading.
     */
    @OnClick(R.id.translate_view)
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.translate_view:
                etSearch.setText("");
                keyword = "";
                etSearch.setCursorVisible(false);
                ViewUtils.hide(translateView);
                DateUtils2.hideSoftInput(getActivity());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged with this fragment, so their callbacks don't run after
        // it is destroyed.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the views are bound, so each view is null-checked. When the
        // tab becomes visible, the search is cleared and the list refreshed.
        if (getUserVisibleHint()){
            if (etSearch != null){
                etSearch.setText("");
                keyword = "";
            }
            if (smartRefreshLayout != null){
                smartRefreshLayout.autoRefresh();
            }
        }
    }
}
