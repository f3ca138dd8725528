/*
 * Hosts an image-grid fragment and returns the chosen image paths to the caller as an activity
 * result. initData reads the limits from the intent, sets up the toolbar and adds the grid
 * fragment only when none is attached under R.id.image_grid, so a recreated activity reuses the
 * restored one. Selections arrive through the public onSelectionChanged and onSingleImageSelected,
 * and a camera shot arrives through onActivityResult. The single pick and the camera shot both end
 * in commit(), which sends nothing while resultList is empty.
 */
package com.bj.subway.ui.activity.clock;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.ui.fragment.other.MultiImageSelectorFragment;
import com.bj.subway.utils.StatusBarUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Picks images from the phone. Extras: show_camera, max_select_count and select_count_mode (see
 * {@link MultiImageSelectorFragment}); the chosen paths come back under "select_result", next to
 * the caller's "position" unchanged.
 */
public class MultiImageSelectorActivity extends BaseSwipeBackActivity {

    /**
     * Request code that onActivityResult matches to recognise the camera's answer; results for
     * other request codes go only to super.
     */
    private static final int REQUEST_CAMERA = 4369;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.commit)
    TextView commit;

    MultiImageSelectorFragment fragment;
    ArrayList<String> resultList = new ArrayList<>();
    /**
     * Upper limit on chosen images, 9 when the caller sends none; it also appears as the
     * denominator in the commit button's count.
     */
    int maxCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_multi_image_selector;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new MultiImageCancelListener(this));
        title.setText("选择图片");

        Intent intent = getIntent();
        maxCount = intent.getIntExtra("max_select_count", 9);
        // A limit of 1 or less hides the commit button; the default 9 shows it.
        commit.setVisibility(maxCount > 1 ? View.VISIBLE : View.GONE);
        // Called with the still-empty list, so the button starts as a plain 完成 and disabled before
        // anything is chosen.
        onSelectionChanged(resultList);

        // After a configuration change the fragment manager restores the grid fragment, so it is
        // looked up first and only created and added when absent.
        fragment = (MultiImageSelectorFragment) getSupportFragmentManager().findFragmentById(R.id.image_grid);
        if (fragment == null) {
            fragment = MultiImageSelectorFragment.newInstance(intent.getBooleanExtra("show_camera", true),
                    maxCount, intent.getIntExtra("select_count_mode", 0));
            getSupportFragmentManager().beginTransaction().add(R.id.image_grid, fragment).commit();
        }
    }

    /**
     * Shows the count on the commit button, which works once an image is chosen.
     */
    public void onSelectionChanged(ArrayList<String> paths) {
        // Keeps the given list itself, not a copy, so a later camera result in onActivityResult is
        // appended to that same list.
        resultList = paths;
        // Example: 3 paths with maxCount 9 give 完成(3/9); an empty list gives 完成 and disables the
        // button.
        commit.setText(paths.isEmpty() ? "完成" : "完成(" + paths.size() + "/" + maxCount + ")");
        commit.setEnabled(!paths.isEmpty());
    }

    public void onSingleImageSelected(String path) {
        // A fresh list replaces any earlier multi-selection, so exactly this one path is returned.
        resultList = new ArrayList<>();
        resultList.add(path);
        commit();
    }

    /**
     * Returns the chosen paths and closes.
     */
    void commit() {
        // An empty selection never produces a result: the activity stays open and the caller
        // receives nothing.
        if (resultList.isEmpty()) {
            return;
        }
        Intent data = new Intent();
        data.putStringArrayListExtra("select_result", resultList);
        // The caller's position extra is echoed back unchanged, defaulting to 0 when the caller
        // sent none.
        data.putExtra("position", getIntent().getIntExtra("position", 0));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the camera request, and only while the fragment exists and holds a camera
        // file.
        if (requestCode == REQUEST_CAMERA && fragment != null && fragment.getCameraFile() != null) {
            File photo = fragment.getCameraFile();
            // A successful shot is appended to the current selection and returned at once; on any
            // other result code the photo file is deleted if it was created.
            if (resultCode == RESULT_OK) {
                resultList.add(photo.getAbsolutePath());
                commit();
            } else if (photo.exists()) {
                photo.delete();
            }
        }
    }
}
