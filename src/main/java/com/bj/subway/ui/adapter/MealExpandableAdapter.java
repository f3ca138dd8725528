/*
 * Shows meals in an expandable list, each string key heading a list of meal entries. Group
 * position i is the i-th key in the map's key-set iteration order, and each lookup rebuilds that
 * key list, so groups and children stay aligned only while the map and its order stay unchanged.
 * Group rows show the key itself. Child rows show an image, name, optional description, price and
 * quantity.
 */
package com.bj.subway.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj.subway.R;
import com.bj.subway.bean.beanmeal.MealListBean;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MealExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;
    private Map<String, List<MealListBean.DataBean.DatasBean>> groups;

    public MealExpandableAdapter(Context context, Map<String, List<MealListBean.DataBean.DatasBean>> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Copies the keys so a position can index them. With keys "A" and "B", position 1 reads
        // the list under "B".
        List<String> keys = new ArrayList<String>(groups.keySet());
        String key = keys.get(groupPosition);
        return groups.get(key).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return 0;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        MealGroupViewHolder groupViewHolder = null;
        if (convertView == null) {
            // Group rows inflate without a parent, while child rows below pass the parent with
            // attachToRoot false.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_meal_details_group, null);
            groupViewHolder = new MealGroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            // Recycled rows carry the holder stored in their tag when first inflated.
            groupViewHolder = (MealGroupViewHolder) convertView.getTag();
        }
        List<String> keys = new ArrayList<String>(groups.keySet());
        groupViewHolder.dateView.setText(keys.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        MealChildViewHolder childViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_meal_details_child, parent, false);
            childViewHolder = new MealChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (MealChildViewHolder) convertView.getTag();
        }
        List<String> keys = new ArrayList<String>(groups.keySet());
        String key = keys.get(groupPosition);
        List<MealListBean.DataBean.DatasBean> meals = groups.get(key);
        // An image is requested only when a URL is present, and Glide loads it into the row's
        // ImageView.
        if (meals.get(childPosition).getImageUrl() != null) {
            Glide.with(context)
                    .load(meals.get(childPosition).getImageUrl())
                    .into(childViewHolder.image);
        }
        childViewHolder.nameView.setText(meals.get(childPosition).getName());
        // The description is hidden for null or empty content, so a recycled row does not keep
        // showing an old description.
        if (meals.get(childPosition).getContent() != null && !"".equals(meals.get(childPosition).getContent())) {
            childViewHolder.contentView.setText(meals.get(childPosition).getContent());
            childViewHolder.contentView.setVisibility(View.VISIBLE);
        } else {
            childViewHolder.contentView.setVisibility(View.GONE);
        }
        childViewHolder.priceView.setText("\uffe5" + meals.get(childPosition).getPrice());
        childViewHolder.numView.setText("*" + meals.get(childPosition).getNum());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false means child rows are not treated as selectable.
        return false;
    }

    class MealGroupViewHolder {
        public TextView dateView;

        MealGroupViewHolder(View view) {
            dateView = (TextView) view.findViewById(R.id.item_group_date);
        }
    }

    class MealChildViewHolder {
        public ImageView image;
        public TextView nameView;
        public TextView contentView;
        public TextView numView;
        public TextView priceView;

        MealChildViewHolder(View view) {
            image = (ImageView) view.findViewById(R.id.item_child_img);
            nameView = (TextView) view.findViewById(R.id.item_child_name);
            contentView = (TextView) view.findViewById(R.id.tv_child_content);
            numView = (TextView) view.findViewById(R.id.item_child_num);
            priceView = (TextView) view.findViewById(R.id.item_child_price);
        }
    }
}
