/*
 * Lets the user choose clothing quantities within a point balance. Five fixed items start at
 * quantity 0 with the balance at 100. addItem and removeItem change one row's quantity and the
 * balance together, refusing a change that would take the balance outside minBalance..maxBalance
 * or a quantity below zero. A result with code 101 replaces one row's size.
 */
package com.bj.subway.ui.fragment.clothes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.bean.clothesbean.ClothesSelectData;
import com.bj.subway.ui.adapter.common.SingleTypeAdapter;
import com.bj.subway.ui.base.BaseFragment;
import com.bj.subway.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ClothesSelectFragment extends BaseFragment {
    @BindView(R.id.lv_selsect)
    ListView lvSelect;
    @BindView(R.id.tv_score)
    TextView tvScore;//余额
    List<ClothesSelectData> dataList = new ArrayList<>();//数据的list
    private SingleTypeAdapter adapter;
    private int maxBalance = 100;//余额的最大量
    private int minBalance = 0;//余额的最小量
    /**
     * Starting at maxBalance with every quantity 0, addItem and removeItem keep balance plus the
     * sum of price times num at 100 while prices stay fixed.
     */
    private int balance = 100;//当前余额

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clothes_select;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // setupListView must come first: loadData calls adapter.notifyDataSetChanged, which would
        // throw NullPointerException on a null adapter.
        setupListView();
        loadData();
    }


    private void loadData() {
        // Shows the balance before the items are added; each call appends five more rows to
        // dataList.
        tvScore.setText("" + balance);
        dataList.add(new ClothesSelectData("头部 帽子", 0, 15, "S"));
        dataList.add(new ClothesSelectData("上衣 衬衫", 0, 25, "均码"));
        dataList.add(new ClothesSelectData("下衣 裤子", 0, 25, "S"));
        dataList.add(new ClothesSelectData("脚部 鞋子", 0, 25, "37"));
        dataList.add(new ClothesSelectData("脚部 袜子", 0, 15, "均码"));
        adapter.notifyDataSetChanged();
    }

    private void setupListView() {
        adapter = new ClothesSelectAdapter(this, getActivity(), dataList, R.layout.item_clothesselect);
        lvSelect.setAdapter(adapter);
        lvSelect.setOnItemClickListener(new ClothesSelectItemClickListener(this));
    }


    //添加
    public void addItem(int position) {
        // Subtract first, then roll back if it went too low. With balance 10 and a 15-point item
        // the balance becomes -5, below minBalance, so the toast shows and it goes back to 10 with
        // num unchanged; with balance 40 it drops to 25 and num rises by one.
        balance -= dataList.get(position).getPrice();
        if (balance < minBalance) {
            ToastUtils.show(getActivity(), "余额不足");
            balance += dataList.get(position).getPrice();
        } else {
            dataList.get(position).setNum(dataList.get(position).getNum() + 1);
            adapter.notifyDataSetChanged();
        }
        // The label is refreshed in both branches, so it always shows the final balance.
        tvScore.setText("" + balance);
    }

    //移除
    public void removeItem(int position) {
        // Add first, then roll back on either refusal: the balance would pass maxBalance, or num
        // is already 0. With balance 85 and a 15-point item at num 1, num becomes 0 and balance
        // 100; pressing again finds num 0 and restores 100.
        balance += dataList.get(position).getPrice();
        if (balance > maxBalance || (dataList.get(position).getNum() - 1 < 0)) {
            balance -= dataList.get(position).getPrice();
        } else {
            dataList.get(position).setNum(dataList.get(position).getNum() - 1);
            adapter.notifyDataSetChanged();
        }
        tvScore.setText("" + balance);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only result code 101 is handled, whatever the request code. The row comes from the
        // "position" extra, which defaults to 0 when absent, and its size becomes the "size" extra
        // unchanged.
        if (resultCode == 101) {
            dataList.get(intent.getIntExtra("position", 0)).setSize(intent.getStringExtra("size"));
            adapter.notifyDataSetChanged();
        }
    }
}
