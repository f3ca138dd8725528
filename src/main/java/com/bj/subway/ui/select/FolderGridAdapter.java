/*
 * Shows groups of image paths, one row per map entry, with the key as title and the group's images
 * in a CustomGridView. Each grid is filled by a new ImageSelectAdapter using this adapter's mode.
 * Grid taps go through GridItemClickListener, which reports the group index and the image index to
 * the listener set with setListener. Group order comes from the HashMap key set, so it is unsorted
 * and is rebuilt on every bind.
 */
package com.bj.subway.ui.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bj.subway.R;
import com.bj.subway.widget.CustomGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FolderGridAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private HashMap<String, List<String>> data = new HashMap<>();

    //传给每组图片列表的显示模式
    private int mode = 0;

    public FolderGridAdapter(Context context, HashMap<String, List<String>> data, int mode) {

        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(this.context);

        this.mode = mode;
    }

    public int getCount() {
        // A null map shows no rows; otherwise there is one row per key.
        return data == null ? 0 : data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup viewGroup) {
        FolderHolder holder;
        if (view == null) {
            holder = new FolderHolder();
            // Inflated with a null root, so the layout_ attributes on the row's root element are
            // not applied.
            view = inflater.inflate(R.layout.layout_leave_bingimg, null);
            holder.gridView = (CustomGridView) view.findViewById(R.id.gv_bing_img);
            holder.titleView = (TextView) view.findViewById(R.id.tv_bing_text);

            view.setTag(holder);
        } else {
            holder = (FolderHolder) view.getTag();
        }

        // Keys are copied into a list on each bind so the position can index them, and the copy
        // follows the map's iteration order.
        List<String> keySet = new ArrayList<String>(data.keySet());
        holder.titleView.setText(keySet.get(position));
        List<String> selectedImagePath = data.get(keySet.get(position));
        // A new grid adapter per bind replaces the one the recycled row held.
        ImageSelectAdapter adapter = new ImageSelectAdapter(context, selectedImagePath, mode);
        holder.gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The listener captures this row's group position, so a tap reports it together with the
        // tapped cell's index.
        holder.gridView.setOnItemClickListener(new GridItemClickListener(this, position));

        return view;
    }

    class FolderHolder {
        public TextView titleView;
        public CustomGridView gridView;
    }

    OnItemSelectedListener listener;

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int folderIndex, int itemIndex);
    }
}
