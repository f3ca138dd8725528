/*
 * Backs an image-picker grid whose optional first cell is a camera entry and whose other cells are
 * images that can be marked selected. setImages replaces the data and clears the selection, while
 * toggleSelection and selectByPaths change the selected set. getView renders cells at the size
 * given by setImageSize. Positions shift by one while the camera cell is shown, and checkmark taps
 * reach the ImageClickCallback by position through ImageItemClickListener.
 */
package com.bj.subway.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bj.subway.R;
import com.bj.subway.bean.Image;
import com.bj.subway.utils.image.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片适配器.
 */
public class ImageGridAdapter extends BaseAdapter {

    /**
     * 是否显示相机，当外界调用图片选择器时，由外界参数决定是否显示相机选项
     */
    private boolean showCamera = true;

    /**
     * true：多选模式，false：单选模式
     */
    private boolean multiSelect = true;

    /**
     * 全部图片与已选图片
     */
    private List<Image> images = new ArrayList<>();
    /**
     * Holds the same Image instances found in images. Membership is tested with contains, so it
     * depends on Image's equals.
     */
    private List<Image> selected = new ArrayList<>();

    private static final int VIEW_TYPE_CAMERA = 0;
    private static final int VIEW_TYPE_IMAGE = 1;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Shared by every cell, and MATCH_PARENT until setImageSize supplies a column width.
     */
    private AbsListView.LayoutParams layoutParams;
    /**
     * Zero until setImageSize is called. While it is zero, bind skips loading thumbnails.
     */
    private int imageSize;

    /**
     * 图片选择监听回调
     */
    ImageClickCallback listener;
    public void setOnImageClickListener(ImageClickCallback listener) {
        this.listener = listener;
    }

    public interface ImageClickCallback {
        void onImageClick(int position);

    }

    /**
     * 构造函数
     */
    public ImageGridAdapter(Context context, boolean showCamera) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.showCamera = showCamera;
        this.layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public void setShowCamera(boolean b) {
        if (showCamera != b) {
            this.showCamera = b;
            notifyDataSetChanged();
        }
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    /**
     * 多选，切换选中状态
     */
    public void toggleSelection(Image image) {
        if (selected.contains(image)) {//如果图片已被选中，剔除选择集
            selected.remove(image);
        } else {
            //否则，添加到选择集合
            selected.add(image);
        }
        notifyDataSetChanged();
    }

    /**
     * 设置默认选择
     */
    public void selectByPaths(ArrayList<String> paths) {
        // Paths are matched case-insensitively against the current images, so this must follow
        // setImages, which clears the selection.
        for (String path : paths) {
            Image image = findImage(path);
            if (image != null) {
                selected.add(image);
            }
        }
        if (selected.size() > 0) {
            notifyDataSetChanged();
        }
    }

    private Image findImage(String path) {
        if (images != null && images.size() > 0) {
            for (Image image : images) {
                if (image.path.equalsIgnoreCase(path)) {
                    return image;
                }
            }
        }
        return null;
    }

    /**
     * 更新图片集并清空选择集
     */
    public void setImages(List<Image> images) {
        // Clearing first means no Image from the previous data stays selected.
        selected.clear();

        // A non-empty list is kept by reference. Empty or null input clears the list currently
        // held.
        if (images != null && images.size() > 0) {
            this.images = images;
        } else {
            this.images.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * 重置每个Column的Size
     */
    public void setImageSize(int columnWidth) {
        if (imageSize != columnWidth) {
            imageSize = columnWidth;
            // setImageSize(240) makes every cell 240×240, and a second call with 240 does nothing.
            layoutParams = new AbsListView.LayoutParams(imageSize, imageSize);
            notifyDataSetChanged();
        }
    }


    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the camera cell, and only while showCamera is true.
        return (showCamera && position == 0) ? VIEW_TYPE_CAMERA : VIEW_TYPE_IMAGE;
    }

    @Override
    public int getCount() {
        return showCamera ? images.size() + 1 : images.size();
    }

    @Override
    public Object getItem(int i) {
        return getImage(i);
    }

    public Image getImage(int i) {
        // With the camera shown and 3 images, the count is 4, position 0 gives null and position 2
        // gives images.get(1). Without the camera, positions map directly.
        return showCamera ? (i == 0 ? null : images.get(i - 1)) : images.get(i);
    }


    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        int type = getItemViewType(i);
        if (type == VIEW_TYPE_CAMERA) {
            // Camera cells are always freshly inflated and get a null tag, which marks them as
            // having no ImageViewHolder.
            view = inflater.inflate(R.layout.list_item_camera, viewGroup, false);
            view.setTag(null);
        } else if (type == VIEW_TYPE_IMAGE) {
            ImageViewHolder holder;
            if (view == null) {
                view = inflater.inflate(R.layout.list_item_image, viewGroup, false);
                holder = new ImageViewHolder(view);
            } else {
                holder = (ImageViewHolder) view.getTag();
                // A recycled view without a holder, such as a former camera cell, is replaced by a
                // newly inflated image cell.
                if (holder == null) {
                    view = inflater.inflate(R.layout.list_item_image, viewGroup, false);
                    holder = new ImageViewHolder(view);
                }
            }

            if (holder != null) {
                holder.bind(getImage(i));
            }
            // The click listener is rebuilt on every bind, so a tap reports this cell's current
            // position rather than the one from an earlier use of the view.
            holder.checkmark.setOnClickListener(new ImageItemClickListener(this, i));
        }

        AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) view.getLayoutParams();
        // Cells whose height already equals imageSize keep their params, and the rest get the
        // shared square params.
        if (layoutParams.height != imageSize) {
            view.setLayoutParams(this.layoutParams);
        }
        return view;
    }

    class ImageViewHolder {
        ImageView image;
        ImageView checkmark;
        View mask;

        ImageViewHolder(View view) {
            image = (ImageView) view.findViewById(R.id.image);
            checkmark = (ImageView) view.findViewById(R.id.checkmark);
            mask = view.findViewById(R.id.mask);
            view.setTag(this);
        }

        void bind(Image data) {
            if (data == null) return;
            // In single-select mode the checkmark is GONE, so no checkmark tap can reach the
            // callback.
            if (multiSelect) {
                checkmark.setVisibility(View.VISIBLE);
                if (selected.contains(data)) {
                    checkmark.setImageResource(R.drawable.icon_choose_img_selected);
                    mask.setVisibility(View.VISIBLE);
                } else {
                    checkmark.setImageResource(R.drawable.icon_choose_img_default);
                    mask.setVisibility(View.GONE);
                }
            } else {
                checkmark.setVisibility(View.GONE);
            }

            final File file = new File(data.path);
            if (imageSize > 0) {
                ImageLoader.getInstance().loadImage((Activity) context, image, file, R.drawable.default_error, R.drawable.default_error);
            }
        }

    }
}
