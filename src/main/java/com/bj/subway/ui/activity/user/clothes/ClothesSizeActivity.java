/*
 * Lets the user view and edit body measurements for uniform sizing. On start it registers with
 * ActivityHelper, sets up the toolbar and a list adapter over sizeBeans, and posts a request for
 * the user's figures whose reply goes to ClothesSizeLoadCallback. The right-hand modify text uses
 * ClothesSizeActionListener. submitSizes checks every entry, copies them into selectedSizes as
 * UniformSizeData and posts them as JSON under userFigures with the stored token.
 */
package com.bj.subway.ui.activity.user.clothes;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.bean.uniform.UniformSizeData;
import com.bj.subway.bean.uniform.UniformUserData;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.adapter.common.SingleTypeAdapter;
import com.bj.subway.ui.base.BaseActivity;
import com.bj.subway.utils.ActivityHelper;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ClothesSizeActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.lv_size)
    ListView lvSize;
    SingleTypeAdapter sizeAdapter;

    List<UniformUserData.DataBean> sizeBeans = new ArrayList<>();
    /**
     * Rebuilt from sizeBeans on every submit and never read before that.
     */
    private List<UniformSizeData> selectedSizes = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clothes_sizes;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityHelper.addActivity(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        initToolbar();
        initAdapter();
        loadSizes();
    }

    private void initAdapter() {
        // The activity is passed twice, once as context and once as the owner the adapter works
        // with, together with the sizeBeans list and the item layout.
        sizeAdapter = new ClothesSizeAdapter(this, this, sizeBeans, R.layout.item_clothessize);
        lvSize.setAdapter(sizeAdapter);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("尺寸管理");
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new ClothesSizeFinishListener(this));

        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("修改");
        tvTitleRight.setOnClickListener(new ClothesSizeActionListener(this));
    }

    //提交尺码
    final void submitSizes() {
        // An entry fails when getBaseValue turned into a string is empty or exactly 0.0. So a zero
        // stored as 0.0 is rejected while 1.5 passes. The first failing entry shows a toast and
        // stops the whole submit, and nothing is sent.
        for (int i = 0; i < sizeBeans.size(); i++) {
            if ("".equals(sizeBeans.get(i).getBaseValue() + "") || "0.0".equals(sizeBeans.get(i).getBaseValue() + "")) {
                ToastUtils.show(this, "请输入完整尺寸");
                return;
            }
        }
        /* 重新添加数值 */
        selectedSizes.clear();
        // Entries keep the order of sizeBeans, and a null userFigureId is sent as an empty string.
        for (int i = 0; i < sizeBeans.size(); i++) {
            selectedSizes.add(i, new UniformSizeData(sizeBeans.get(i).getFigureId(), sizeBeans.get(i).getUserFigureId() == null ? "" : sizeBeans.get(i).getUserFigureId(), sizeBeans.get(i).getName(), sizeBeans.get(i).getBaseValue()));
        }
        // Wrapping the list in a map places it under the userFigures key of the JSON body.
        ArrayMap<String, List<UniformSizeData>> arrayMap = new ArrayMap<>();
        arrayMap.put("userFigures", selectedSizes);
        HttpRequests.postJsonWithToken("http://203.0.113.70:8083/uniform/userFigure/addUserFigures",
                JsonUtils.toJson(arrayMap), this, AppPrefs.getToken(this),
                new ClothesSizeSubmitCallback(this, this));
    }

    //获取尺码
    private void loadSizes() {
        // The request sends an empty body along with the stored token.
        HttpRequests.postJsonWithToken("http://203.0.113.70:8083/uniform/userFigure/getUserFigures", "", this, AppPrefs.getToken(this),
                new ClothesSizeLoadCallback(this, this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing and nulling both lists after super.onDestroy drops the size data together with
        // the screen.
        selectedSizes.clear();
        sizeBeans.clear();
        selectedSizes = null;
        sizeBeans = null;
    }
}
