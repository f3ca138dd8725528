/*
 * Shows images from local file paths, one item_selelected_img cell each, loaded through the app's
 * ImageLoader. A null or empty path shows the camera drawable in that cell instead of a file. The
 * context is cast to Activity for every load, so it must be an Activity.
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

import com.bj.subway.R;
import com.bj.subway.utils.image.ImageLoader;

import java.io.File;
import java.util.List;

/**
 * 图片适配器
 */

public class ImageAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater inflater;

    /**
     * A null list is allowed for counting, and getCount then reports zero.
     */
    private List<String> paths;

    public ImageAdapter(Context context, List<String> paths) {

        this.context = context;
        this.paths = paths;
        this.inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return paths == null ? 0 : paths.size();
    }

    public Object getItem(int position) {
        return getPath(position);
    }

    /**
     * Raw path for a position; getItem returns the same string.
     */
    public String getPath(int position) {
        return paths.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        ImageOnlyHolder holder;
        if (view == null) {
            holder = new ImageOnlyHolder();
            // Inflated with a null root, so the cell root's layout_ attributes are not applied.
            view = inflater.inflate(R.layout.item_selelected_img, null);
            holder.imageView = (ImageView) view.findViewById(R.id.iv_up_image);
            view.setTag(holder);
        } else {
            holder = (ImageOnlyHolder) view.getTag();
        }

        // TextUtils.isEmpty treats null and "" alike, and both show the camera drawable, with
        // default_error passed for the two other drawable arguments.
        if (TextUtils.isEmpty(paths.get(position))) {
            ImageLoader.getInstance().loadImage((Activity) context, holder.imageView, R.drawable.img_camera, R.drawable.default_error, R.drawable.default_error);
        } else {
            // Non-empty paths are wrapped in a File and loaded from local storage.
            ImageLoader.getInstance().loadImage((Activity) context, holder.imageView, new File(paths.get(position)), R.drawable.default_error, R.drawable.default_error);
        }
        return view;
    }

    class ImageOnlyHolder {
        ImageView imageView;
    }
}
