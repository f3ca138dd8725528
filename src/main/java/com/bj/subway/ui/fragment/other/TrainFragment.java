/*
 * Shows training entries in a ListView. The list given at construction goes to a TrainAdapter with
 * the item_lv_train row layout, and row taps go to TrainItemClickListener.
 */
package com.bj.subway.ui.fragment.other;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.bean.trainbean.MyTrainData;
import com.bj.subway.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class TrainFragment extends BaseFragment {


    List<MyTrainData.DataBean> trainList;
    @BindView(R.id.lv)
    ListView mListView;

    /**
     * The no-argument constructor starts with an empty list. Android uses this constructor when it
     * recreates the fragment, so a list passed to the other constructor is not restored then.
     */
    public TrainFragment() {
        this.trainList = new ArrayList<>();
    }

    /**
     * The list is stored by reference, and the adapter later receives that same list.
     */
    public TrainFragment(List<MyTrainData.DataBean> trainList) {
        this.trainList = trainList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_train;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        mListView.setAdapter(new TrainAdapter(this, getActivity(), trainList, R.layout.item_lv_train));
        mListView.setOnItemClickListener(new TrainItemClickListener(this));
    }


}
