/*
 * Shows five fixed clothing items in a list with a ClothesSetAdapter and a
 * ClothesSetItemClickListener. A result with code 101 writes a new size into one row with a fixed
 * prefix. It reuses the fragment_clothes_size layout and its lv_size list.
 */
package com.bj.subway.ui.fragment.clothes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.bean.clothesbean.ClothesSelectData;
import com.bj.subway.ui.adapter.common.SingleTypeAdapter;
import com.bj.subway.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ClothesSetFragment extends BaseFragment {
    @BindView(R.id.lv_size)
    ListView lvSet;
    List<ClothesSelectData> dataList = new ArrayList<>();
    private SingleTypeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clothes_size;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The adapter must exist before loadData, which calls adapter.notifyDataSetChanged right
        // after filling the list.
        setupListView();
        loadData();
    }

    /**
     * Each call appends five rows with quantity 0 to whatever dataList holds.
     */
    private void loadData() {
        dataList.add(new ClothesSelectData("头部 帽子", 0, 15, "S"));
        dataList.add(new ClothesSelectData("上衣 衬衫", 0, 25, "均码"));
        dataList.add(new ClothesSelectData("下衣 裤子", 0, 25, "S"));
        dataList.add(new ClothesSelectData("脚部 鞋子", 0, 25, "37"));
        dataList.add(new ClothesSelectData("脚部 袜子", 0, 15, "均码"));
        adapter.notifyDataSetChanged();
    }

    private void setupListView() {
        adapter = new ClothesSetAdapter(this, getActivity(), dataList, R.layout.item_clothesset);
        lvSet.setAdapter(adapter);
        lvSet.setOnItemClickListener(new ClothesSetItemClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == 101) {
            // The request code is ignored. The row index comes from the "position" extra, 0 when
            // absent; a "size" extra of "M" is stored as "型号 M".
            dataList.get(intent.getIntExtra("position", 0)).setSize("型号 " + intent.getStringExtra("size"));
            adapter.notifyDataSetChanged();
        }
    }
}
