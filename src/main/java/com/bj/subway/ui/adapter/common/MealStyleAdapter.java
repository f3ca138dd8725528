/*
 * Shows the meals of a category with price, name, optional description, image and an add/minus
 * counter, and reports counter taps to a MealStyleListener. getView binds each row from datas and
 * attaches fresh click listeners that carry the row view and index. Those listeners read this
 * adapter's package-private listener and datas fields. The adapter never changes num itself, so
 * the host must update the item and refresh the list for the counter to change.
 */
package com.bj.subway.ui.adapter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bj.subway.R;
import com.bj.subway.bean.beanmeal.MealListBean;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Describe: 餐点分类
 */
public class MealStyleAdapter extends BaseAdapter {

    private Context context;

    /**
     * Package-private so the add and minus click listeners can read it; when it is null, taps are
     * ignored.
     */
    MealStyleListener listener;


    /**
     * Callbacks receive the whole row as rootView, the tapped button as view and the row index, so
     * the host can reach other views in the same row.
     */
    public interface MealStyleListener {


        /**
         * 加号点击事件
         */
        void onAdd(View rootView, View view, int position);

        /**
         * 减号点击监听
         */
        void onMinus(View rootView, View view, int position);

    }

    /**
     * Also read by MealMinusClickListener, which blocks minus taps while an item's num is zero.
     */
    List<MealListBean.DataBean.DatasBean> datas;

    public MealStyleAdapter(Context context, MealStyleListener listener, List<MealListBean.DataBean.DatasBean> datas) {
        this.context = context;
        this.listener = listener;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int index) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {

        MealStyleHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_meal_style, parent, false);
            holder = new MealStyleHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MealStyleHolder) convertView.getTag();
        }
        // Price text is the yen sign followed by the value, e.g. a price of 12 shows as "￥12".
        holder.priceView.setText("￥" + datas.get(index).getPrice());
        holder.nameView.setText(datas.get(index).getName());
        // Description is hidden for null or empty text. Both branches set visibility because a
        // recycled row may still carry the other state.
        if (datas.get(index).getContent() == null || "".equals(datas.get(index).getContent()))
            holder.contentView.setVisibility(View.GONE);
        else {
            holder.contentView.setVisibility(View.VISIBLE);
            holder.contentView.setText(datas.get(index).getContent());
        }
        // Concatenating with an empty string turns the count into a String, so setText does not
        // treat a number as a resource id.
        holder.numView.setText("" + datas.get(index).getNum());
        // The error drawable also serves as the placeholder while Glide loads.
        Glide.with(context).load(datas.get(index).getImageUrl()).error(R.drawable.default_error).placeholder(R.drawable.default_error).into(holder.imageView);

        // The minus button and count appear only once at least one is ordered; at zero both are
        // hidden and only the add button remains.
        if (datas.get(index).getNum() > 0) {
            holder.minusView.setVisibility(View.VISIBLE);
            holder.numView.setVisibility(View.VISIBLE);
        }
        if (datas.get(index).getNum() == 0) {
            holder.minusView.setVisibility(View.GONE);
            holder.numView.setVisibility(View.GONE);
        }

        // A do-nothing listener on the number area makes taps there end at that view.
        holder.numLayout.setOnClickListener(new MealStyleNoopClickListener(this));

        // New listeners are made on every bind so that a recycled row reports its current index,
        // not the one it was first built for.
        holder.addView.setOnClickListener(new MealAddClickListener(this, convertView, index));

        holder.minusView.setOnClickListener(new MealMinusClickListener(this, index, convertView));

        return convertView;
    }

    public static class MealStyleHolder {

        public View itemView;
        public TextView nameView;
        public TextView contentView;
        public TextView priceView;
        public ImageView minusView;
        public TextView numView;
        public ImageView addView;
        public ImageView imageView;
        private LinearLayout numLayout;

        public MealStyleHolder(View view) {
            itemView = view;
            nameView = (TextView) view.findViewById(R.id.tv_style);
            contentView = (TextView) view.findViewById(R.id.tv_content);
            priceView = (TextView) view.findViewById(R.id.tv_price);
            minusView = (ImageView) view.findViewById(R.id.iv_min);
            numView = (TextView) view.findViewById(R.id.num);
            addView = (ImageView) view.findViewById(R.id.iv_add);
            imageView = (ImageView) view.findViewById(R.id.img_style);
            numLayout = (LinearLayout) view.findViewById(R.id.ll_number);
        }

    }
}
