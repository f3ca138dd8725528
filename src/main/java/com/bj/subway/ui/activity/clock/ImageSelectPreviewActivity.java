/*
 * Shows a swipeable, zoomable preview of image paths passed in the launching Intent and returns a
 * chosen path as an activity result. initData sets up the toolbar and then initPager, which reads
 * the "path", "flag" and "position" extras, builds the pager and decides which action views show.
 * currentPath follows the visible image through the page listener. actionRight packs currentPath
 * and the opening position into a result Intent, which is either returned at once or handed to a
 * delete confirmation dialog.
 */
package com.bj.subway.ui.activity.clock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.subway.R;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.ui.base.SimplePagerAdapter;
import com.bj.subway.ui.dialog.DialogHelper;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.widget.ViewPagerFixed;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectPreviewActivity extends BaseSwipeBackActivity {

    @BindView(R.id.img_delete)
    ImageView imgDelete;
    PreviewPagerAdapter previewAdapter;
    /**
     * Paths read from the "path" extra, with a trailing empty entry dropped before use. The
     * adapter reads pages from this same list.
     */
    ArrayList<String> paths;
    /**
     * Mode from the "flag" extra, 0 by default. Mode 0 shows the delete icon and a counter title,
     * mode 1 relabels the right action, and mode 2 hides both actions but keeps the counter.
     */
    int flag;
    /**
     * Path sent back in the result. It starts empty, so a missing or empty list yields an empty
     * path rather than null.
     */
    String currentPath = "";
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_bar_action_right)
    TextView tv_bar_action_right;
    @BindView(R.id.viewpager)
    ViewPagerFixed viewpager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img_select_preview;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initToolbar runs first because initPager overwrites the title with a page counter in
        // modes 0 and 2.
        initToolbar();
        initPager();
    }

    private void initToolbar() {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new ImageSelectCloseListener(this));
        title.setText("预览");
    }

    protected void initPager() {
        Intent intent = getIntent();
        paths = intent.getStringArrayListExtra("path");
        flag = intent.getIntExtra("flag", 0);
        // A list whose last entry is empty, such as ["a.jpg", ""], becomes ["a.jpg"]. A list
        // holding only [""] becomes empty, so the pager setup below is skipped.
        if (paths != null && paths.size() > 0) {
            if (TextUtils.isEmpty(paths.get(paths.size() - 1))) {
                paths.remove(paths.size() - 1);
            }
        }

        if (paths != null && paths.size() > 0) {
            previewAdapter = new PreviewPagerAdapter(this, paths);
            viewpager.setAdapter(previewAdapter);
            currentPath = paths.get(0);
            if (flag == 0) {
                tv_bar_action_right.setVisibility(View.GONE);
                imgDelete.setVisibility(View.VISIBLE);
                // currentPath is re-read after moving the pager so it matches the opened page. For
                // example, position 2 in a list of 5 shows page three and the title "3/5".
                viewpager.setCurrentItem(intent.getIntExtra("position", 0));
                currentPath = paths.get(viewpager.getCurrentItem());
                title.setText((intent.getIntExtra("position", 0) + 1) + "/" + paths.size());
            } else if (flag == 1) {
                tv_bar_action_right.setText("选择");
            } else if (flag == 2) {
                tv_bar_action_right.setVisibility(View.GONE);
                imgDelete.setVisibility(View.GONE);
                viewpager.setCurrentItem(intent.getIntExtra("position", 0));
                title.setText((intent.getIntExtra("position", 0) + 1) + "/" + paths.size());
            }
            // This listener is added only when there are paths, so an empty list leaves the pager
            // without one.
            viewpager.addOnPageChangeListener(new ImageSelectPageListener(this));
        }

    }


    @OnClick({R.id.tv_bar_action_right, R.id.img_delete})
    public void actionRight(View view) {
        // Both buttons build the same result. Its position is the one the screen was opened with,
        // not the page currently shown.
        Intent intent = new Intent();
        intent.putExtra("path", currentPath);
        intent.putExtra("position", getIntent().getIntExtra("position", 0));
        switch (view.getId()) {
            case R.id.tv_bar_action_right:
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.img_delete:
                // Deletion is not returned directly: the prepared intent is passed to the confirm
                // listener together with this activity.
                new DialogHelper.MessageDialogBuilder(ImageSelectPreviewActivity.this)
                        .setMessage("是否删除所选图片")
                        .setPositiveButton("删除", new ImageSelectConfirmListener(ImageSelectPreviewActivity.this,intent))
                        .setNegativeButton("取消", new ImageSelectDismissListener(ImageSelectPreviewActivity.this))
                        .create()
                        .show();
                break;

        }
    }
    class PreviewPagerAdapter extends SimplePagerAdapter<String> {
        private Context context;

        public PreviewPagerAdapter(Context context, List<String> items) {
            super(items);
            this.context = context;
        }

        @Override
        public View createView(int position) {
            // Each page inflates a fresh layout and shows the spinner until the Glide target
            // receives the load outcome. skipMemoryCache(true) makes Glide bypass its memory
            // cache, so revisited pages decode again.
            View view = View.inflate(context, R.layout.item_image_preview_page, null);
            PhotoView imageView = (PhotoView) view.findViewById(R.id.image);
            ImageView img_load_error = (ImageView) view.findViewById(R.id.img_load_error);
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.loading);
            // Reads from the activity's paths field, the same list the adapter was built with.
            String item = paths.get(position);
            progressBar.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(ImageSelectPreviewActivity.this).load(item).dontAnimate().skipMemoryCache(true).into(new ImageSelectPreviewTarget(this, imageView, progressBar, imageView, img_load_error));
            return view;
        }
    }

}
