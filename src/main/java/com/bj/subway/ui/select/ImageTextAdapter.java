/*
 * Shows image cells captioned by map keys, where each key maps to an image path. The key order is
 * a snapshot of the HashMap's key set, taken in the constructor and again on every getView, so
 * positions follow the map's current keys. Images load through Glide according to mode. When the
 * value is empty, ImageLoader shows the camera drawable, and the context is cast to Activity for
 * that branch.
 */
package com.bj.subway.ui.select;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj.subway.R;
import com.bj.subway.utils.image.ImageLoader;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 图片加文字的Adapter
 */

public class ImageTextAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private HashMap<String, String> data = new HashMap<>();
    /**
     * Position-to-key list that getKey and getView index into.
     */
    private ArrayList<String> keys = new ArrayList<>();

    //显示模式，1展示本地图片，2展示网络图片，其他展示本地图片
    private int mode = 0;

    public ImageTextAdapter(Context context, HashMap<String, String> data, int mode) {
        this.context = context;
        this.data = data;

        this.inflater = LayoutInflater.from(this.context);

        this.mode = mode;

        // Built here as well as in getView so getKey works before any cell is bound.
        keys = new ArrayList<>(this.data.keySet());
    }

    public int getCount() {
        // Counts the map itself, and a null map reports zero cells.
        return data == null ? 0 : data.size();
    }

    public Object getItem(int i) {
        return getKey(i);
    }

    /**
     * Returns the value mapped to the key at position, i.e. the image path, not the key; getItem
     * returns the same.
     */
    public String getKey(int position) {
        return data.get(keys.get(position));
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ImageTextHolder holder;

        if (view == null) {
            holder = new ImageTextHolder();
            view = inflater.inflate(R.layout.item_selelected_imgtext, null);
            holder.imageView = (ImageView) view.findViewById(R.id.iv_up_img);
            holder.textView = (TextView) view.findViewById(R.id.tv_up_text);
            view.setTag(holder);
        } else {
            holder = (ImageTextHolder) view.getTag();
        }
        // Rebuilt on each bind so positions track the map's current keys, in HashMap iteration
        // order.
        keys = new ArrayList<>(data.keySet());
        // Null or empty values show the camera drawable instead of a loaded image.
        if (TextUtils.isEmpty(data.get(keys.get(i)))) {
            ImageLoader.getInstance().loadImage((Activity) context, holder.imageView, R.drawable.img_camera, R.drawable.default_error, R.drawable.default_error);
        } else {
            // Mode 2 passes the raw string to Glide, e.g. a web address, while mode 1 and every
            // other value load it as a File.
            if (mode == 1)
                Glide.with(context).load(new File(data.get(keys.get(i)))).error(R.drawable.default_error).placeholder(R.drawable.default_error).into(holder.imageView);
            else if (mode == 2)
                Glide.with(context).load(data.get(keys.get(i))).error(R.drawable.default_error).placeholder(R.drawable.default_error).into(holder.imageView);
            else
                Glide.with(context).load(new File(data.get(keys.get(i)))).error(R.drawable.default_error).placeholder(R.drawable.default_error).into(holder.imageView);
        }
        // The caption is the key itself, so the map's keys serve as labels.
        holder.textView.setText(keys.get(i));

        return view;
    }

    class ImageTextHolder {
        ImageView imageView;
        TextView textView;
    }
}
