/*
 * Supplies the food list view with one image row per URL in the activity's urls list. Each image
 * is loaded through ImageLoader, with default_error used for both the placeholder and the error
 * image.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bj.subway.R;
import com.bj.subway.utils.image.ImageLoader;

class FoodListAdapter extends BaseAdapter {
    final FoodListActivity activity;

    FoodListAdapter(FoodListActivity foodListActivity) {
        this.activity = foodListActivity;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give a count of 0, so getView is never asked for a
        // row in either case.
        return (this.activity.urls == null || this.activity.urls.size() == 0) ? 0 : this.activity.urls.size();
    }

    @Override
    public Object getItem(int i) {
        return this.activity.urls == null ? null : (String) this.activity.urls.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Positions double as ids, so an id is only stable while the urls list is unchanged.
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View inflate = View.inflate(this.activity, R.layout.item_food_list, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_food);
        // Each row shows the URL at the same position, which getCount guarantees is in range while
        // the list is unchanged.
        String str = (String) this.activity.urls.get(i);
        System.out.println(str);
        ImageLoader.getInstance().loadImage(this.activity, imageView, (String) this.activity.urls.get(i), R.drawable.default_error, R.drawable.default_error);
        return inflate;
    }
}
