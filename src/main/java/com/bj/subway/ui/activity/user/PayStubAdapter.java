/*
 * Binds each pay stub entry to a list row by writing one text into tv_time. The text is getNian(),
 * then "年", then getYue(), then "月工资明细", joined with no separators.
 */
package com.bj.subway.ui.activity.user;

import android.content.Context;

import com.bj.subway.R;
import com.bj.subway.bean.beannew.PayStubData;
import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.adapter.adapter2.base.ViewHolder;

import java.util.List;

class PayStubAdapter extends BaseRecyclerAdapter<PayStubData.DataBean.ListBean> {
    final MyPayStubActivity activity;

    PayStubAdapter(MyPayStubActivity activity, Context context, int layoutId, List<PayStubData.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, PayStubData.DataBean.ListBean bean, int position) {
        holder.setText(R.id.tv_time, bean.getNian() + "年" + bean.getYue() + "月工资明细");
    }
}
