/*
 * Shows selected images, one item_selelected_img cell per path, and chooses how each path is
 * loaded from mode. With mode 2 the path goes to ImageLoader as a string, with any other value it
 * goes as a local File, and an empty path shows the camera drawable. FolderGridAdapter creates one
 * per group and gives it its own mode. The context is cast to Activity for every load, so it must
 * be an Activity.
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
 * 图片选择控件
 */

public class ImageSelectAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater inflater;

    private List<String> paths;

    //显示模式，2展示网络图片，其他展示本地图片
    private int mode = 0;

    public ImageSelectAdapter(Context context, List<String> paths, int mode) {

        this.context = context;
        this.paths = paths;
        this.inflater = LayoutInflater.from(context);

        this.mode = mode;
    }

    public int getCount() {
        // A null list yields zero cells.
        return paths == null ? 0 : paths.size();
    }

    public Object getItem(int position) {
        return getPath(position);
    }

    /**
     * getItem returns this same path.
     */
    public String getPath(int position) {
        return paths.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        SelectedImageHolder holder;
        if (view == null) {
            holder = new SelectedImageHolder();
            view = inflater.inflate(R.layout.item_selelected_img, null);
            holder.imageView = (ImageView) view.findViewById(R.id.iv_up_image);
            view.setTag(holder);
        } else {
            holder = (SelectedImageHolder) view.getTag();
        }

        // Null and empty paths take the camera branch before mode is checked, so mode never
        // affects them.
        if (TextUtils.isEmpty(paths.get(position))) {
            ImageLoader.getInstance().loadImage((Activity) context, holder.imageView, R.drawable.img_camera, R.drawable.default_error, R.drawable.default_error);
        } else {
            // E.g. with mode 2 the path uses the String overload; with mode 0 or 1 it is wrapped
            // in a File first.
            if (mode == 2)
                ImageLoader.getInstance().loadImage((Activity) context, holder.imageView, paths.get(position), R.drawable.default_error, R.drawable.default_error);
            else
                ImageLoader.getInstance().loadImage((Activity) context, holder.imageView, new File(paths.get(position)), R.drawable.default_error, R.drawable.default_error);
        }
        return view;
    }

    class SelectedImageHolder {
        ImageView imageView;
    }
}
