/*
 * Binds each row of MessageSetActivity's settings list. The activity's bindTypeItem and
 * updateItemSwitch fill the row's content and its switch state. A click on the row's switch is
 * passed back to the activity's saveSwitchState along with the row position.
 */
package com.bj.subway.ui.activity.message;

import android.content.Context;
import android.widget.Switch;

import com.bj.subway.R;
import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.adapter.adapter2.base.ViewHolder;

import java.util.List;

class MessageSetAdapter extends BaseRecyclerAdapter<String> {
    final MessageSetActivity activity;

    MessageSetAdapter(MessageSetActivity activity, final Context context, final int layoutId, List<String> datas) {
        super (context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, String item, final int position) {
        // The tv_notify text appears only under the last row. With 4 entries, only position 3
        // shows it.
        if (position == activity.dataList.size () - 1) {
            holder.setVisible (R.id.tv_notify, true);
        } else {
            holder.setVisible (R.id.tv_notify, false);
        }
        activity.bindTypeItem (holder, position);
        activity.updateItemSwitch (holder, position);
        Switch swith = (Switch) holder.getView (R.id.swith);
        // A new listener is set on every bind because a recycled view still holds the previous
        // row's listener and position.
        swith.setOnClickListener (new SwitchClickListener (this, position));
    }
}
