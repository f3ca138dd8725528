/*
 * Shows a list of past clothing records. On view creation it fills historyList with fixed entries
 * and binds the list to a HistoryAdapter on lvHistory. HistoryAdapter and ApplyClickListener read
 * historyList back through this fragment by row position, so the list order is the row order.
 * showDialog builds an AlertDialog holding a size spinner, with two buttons wired to
 * CancelClickListener and SubmitClickListener.
 */
package com.bj.subway.ui.fragment.clothes;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.bean.clothesbean.ClothesSelectData;
import com.bj.subway.ui.adapter.common.SingleTypeAdapter;
import com.bj.subway.ui.base.BaseFragment;

import java.util.ArrayList;

public class ClothesHistoryFragment extends BaseFragment {
    @BindView(R.id.lv_size)
    ListView lvHistory;
    /**
     * Package-private so that HistoryAdapter and ApplyClickListener can index it by row position.
     */
    ArrayList<ClothesSelectData> historyList = new ArrayList<>();//历史记录数据
    private ArrayList<ClothesSelectData> dialogList = new ArrayList<>();//dialog的数据
    private SingleTypeAdapter adapter;//历史的adapter
    private ArrayAdapter<ClothesSelectData> spinnerAdapter;//下拉框的adapter

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clothes_size;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // loadHistory runs first, so adapter is still null and its notify is skipped;
        // setupListView then builds the adapter over the already filled list.
        loadHistory();
        setupListView();
    }


    /**
     * Appends five fixed records to whatever the list already holds; the adapter is notified only
     * if it already exists.
     */
    private void loadHistory() {
        historyList.add(new ClothesSelectData("头部 帽子", 1, 15, "S"));
        historyList.add(new ClothesSelectData("上衣 衬衫", 2, 25, "均码"));
        historyList.add(new ClothesSelectData("下衣 裤子", 1, 25, "S"));
        historyList.add(new ClothesSelectData("脚部 鞋子", 3, 25, "37"));
        historyList.add(new ClothesSelectData("脚部 袜子", 2, 15, "均码"));
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    private void setupListView() {
        adapter = new HistoryAdapter(this, getActivity(), historyList, R.layout.item_clotheshistory);
        lvHistory.setAdapter(adapter);
    }

    /**
     * dialogList is cleared each time before the dialog is built. The spinner gets whatever
     * spinnerAdapter currently holds. The positive button is labelled "取消" and dismisses; the
     * neutral "确认提交" button goes to SubmitClickListener.
     */
    private void showDialog() {
        dialogList.clear();
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = View.inflate(getActivity(), R.layout.dialog_history, null);
        Spinner sizeSpinner = (Spinner) view.findViewById(R.id.sp_size);
        sizeSpinner.setAdapter(spinnerAdapter);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "取消", new CancelClickListener(this));
        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "确认提交", new SubmitClickListener(this));
        dialog.show();
    }

}
