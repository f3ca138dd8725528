/*
 * Feeds a folder-picker list whose first row is a synthetic "all images" entry, followed by one
 * row per Folder, so each folder's position is its index plus one. setFolders replaces the data,
 * and getView fills rows through a holder stored in each row's tag. setSelectedIndex moves the
 * single visible indicator. Covers load through ImageLoader with the context cast to Activity, so
 * the adapter needs an Activity context.
 */
package com.bj.subway.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj.subway.R;
import com.bj.subway.bean.Folder;
import com.bj.subway.utils.image.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FolderListAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater inflater;
    /**
     * Starts empty so getCount and getTotalImageCount work before setFolders is called.
     */
    private List<Folder> folders = new ArrayList<>();
    /**
     * Adapter position of the highlighted row, so 0 means the "all images" row.
     */
    int selectedIndex = 0;
    int thumbSize;


    public FolderListAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        thumbSize = 84;
    }

    public void setFolders(List<Folder> folders) {
        // A non-empty list is kept by reference, not copied. Null or empty input clears whichever
        // list is currently held, which can be one a caller passed in earlier.
        if (folders != null && folders.size() > 0) {
            this.folders = folders;
        } else {
            this.folders.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Adds one row for the "all images" entry, so 3 folders show as 4 rows.
        return folders.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        return getFolder(i);
    }

    public Folder getFolder(int i) {
        // Position 0 has no folder and returns null, while position 3 maps to folders.get(2).
        return i == 0 ? null : folders.get(i - 1);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        FolderViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_folder, viewGroup, false);
            holder = new FolderViewHolder(view);
        } else {
            // Recycled rows carry the holder that the FolderViewHolder constructor set as their
            // tag.
            holder = (FolderViewHolder) view.getTag();
        }

        if (holder != null) {
            if (i == 0) {
                holder.name.setText("所有图片");
                holder.size.setText(getTotalImageCount() + "张");
                if (folders.size() > 0) {
                    // The "all images" row uses the first folder's cover. With no folders, the
                    // cover is left as it was.
                    Folder f = folders.get(0);
                    com.bj.subway.utils.image.ImageLoader.getInstance().loadImage((Activity) context, holder.cover, new File(f.cover.path), R.drawable.default_error, R.drawable.default_error);
                }
            } else {
                holder.bind(getFolder(i));
            }
            // Each bind sets the indicator either way, so a recycled row never keeps a stale
            // highlight.
            if (selectedIndex == i) {
                holder.indicator.setVisibility(View.VISIBLE);
            } else {
                holder.indicator.setVisibility(View.INVISIBLE);
            }
        }

        return view;
    }

    private int getTotalImageCount() {
        int count = 0;
        if (folders != null && folders.size() > 0) {
            for (Folder f : folders) {
                // Folders with 5 and 7 images give 12, shown as "12张".
                count += f.images.size();
            }
        }
        return count;
    }

    public void setSelectedIndex(int index) {
        // Notifies only on a real change, so tapping the current row again triggers no rebind.
        if (selectedIndex != index) {
            selectedIndex = index;
            notifyDataSetChanged();
        }
    }


    public int getSelectedIndex() {
        return selectedIndex;
    }

    class FolderViewHolder {
        ImageView cover;
        TextView name;
        TextView size;
        ImageView indicator;

        FolderViewHolder(View view) {
            cover = (ImageView) view.findViewById(R.id.cover);
            name = (TextView) view.findViewById(R.id.name);
            size = (TextView) view.findViewById(R.id.size);
            indicator = (ImageView) view.findViewById(R.id.indicator);
            view.setTag(this);
        }

        void bind(Folder folder) {
            name.setText(folder.name);
            size.setText(folder.images.size() + "张");
            ImageLoader.getInstance().loadImage((Activity) context, cover, new File(folder.cover.path), R.drawable.default_error, R.drawable.default_error);
        }
    }
}
