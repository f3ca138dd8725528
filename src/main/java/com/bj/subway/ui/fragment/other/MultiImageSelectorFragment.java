/*
 * Shows a grid of images with a folder popup and keeps the selected paths in step with the host
 * MultiImageSelectorActivity. newInstance puts the camera flag, limit and mode into the arguments;
 * initViews reads them and then builds the adapters and listeners, which receive this fragment and
 * work on its fields. onActivityCreated starts loader 0 with loaderCallbacks. Grid taps and
 * preview results both go through selectImage, which updates originalPaths, then the grid adapter,
 * then the host. openCamera leaves the photo file for the host to read through getCameraFile.
 */
package com.bj.subway.ui.fragment.other;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.bj.subway.R;
import com.bj.subway.bean.Folder;
import com.bj.subway.bean.Image;
import com.bj.subway.ui.activity.clock.MultiImageSelectorActivity;
import com.bj.subway.ui.adapter.FolderListAdapter;
import com.bj.subway.ui.adapter.ImageGridAdapter;
import com.bj.subway.ui.base.BaseFragment;
import com.bj.subway.utils.CameraFileHolder;
import com.bj.subway.utils.PhotoDirs;
import com.bj.subway.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the phone's images with a folder list, used by {@link MultiImageSelectorActivity}.
 * Mode 0 picks a tapped image at once; mode 1 first shows it in the preview, whose "选择" picks it.
 */
public class MultiImageSelectorFragment extends BaseFragment implements ImageGridAdapter.ImageClickCallback {

    /**
     * Request code of the preview screen; onActivityResult acts only on this code together with
     * RESULT_OK.
     */
    private static final int REQUEST_PREVIEW = 333;

    GridView gridView;
    TextView timeText;
    TextView folderNameText;
    View footer;

    ImageGridAdapter imageAdapter;
    FolderListAdapter folderAdapter;
    ListPopupWindow popupWindow;
    ImageLoaderCallbacks loaderCallbacks;

    int gridWidth;
    int gridHeight;
    int mode;
    int maxCount;
    boolean showCamera;
    boolean folderBuilt;
    /** Paths picked so far; the grid marks them again after each load or folder change. */
    ArrayList<String> originalPaths = new ArrayList<>();
    List<Folder> folders = new ArrayList<>();
    CameraFileHolder cameraFile;

    public static MultiImageSelectorFragment newInstance(boolean showCamera, int maxCount, int mode) {
        MultiImageSelectorFragment fragment = new MultiImageSelectorFragment();
        Bundle args = new Bundle();
        args.putBoolean("show_camera", showCamera);
        args.putInt("max_select_count", maxCount);
        args.putInt("select_count_mode", mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_multi_image_selector;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        showCamera = getArguments().getBoolean("show_camera", true);
        maxCount = getArguments().getInt("max_select_count", 9);
        mode = getArguments().getInt("select_count_mode", 0);

        gridView = (GridView) view.findViewById(R.id.grid);
        timeText = (TextView) view.findViewById(R.id.timeline_area);
        folderNameText = (TextView) view.findViewById(R.id.category_btn);
        footer = view.findViewById(R.id.footer);

        imageAdapter = new ImageGridAdapter(getActivity(), showCamera);
        // Allowing more than one image turns on multi-select in the grid; the default limit read
        // above is 9.
        imageAdapter.setMultiSelect(maxCount > 1);
        imageAdapter.setOnImageClickListener(this);
        folderAdapter = new FolderListAdapter(getActivity());
        loaderCallbacks = new ImageLoaderCallbacks(this);

        timeText.setVisibility(View.GONE);
        footer.setOnClickListener(new NoopClickListener(this));
        folderNameText.setText("所有照片");
        folderNameText.setOnClickListener(new FolderPopupClickListener(this));

        gridView.setAdapter(imageAdapter);
        gridView.setOnScrollListener(new ImageGridScrollListener(this));
        gridView.setOnItemClickListener(new ImageItemClickListener(this));
        gridView.getViewTreeObserver().addOnGlobalLayoutListener(new GridSizeLayoutListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If a loader is already registered under id 0 on the activity's LoaderManager, initLoader
        // reuses it instead of starting a new one, for example after the activity is recreated.
        getActivity().getSupportLoaderManager().initLoader(0, null, loaderCallbacks);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The popup was sized for the old layout, so it is closed here. The new listener then
        // reacts to the grid's next layout.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        gridView.getViewTreeObserver().addOnGlobalLayoutListener(new GridHeightLayoutListener(this));
    }

    /**
     * Builds the folder list shown above the footer, 5/8 as high as the grid.
     */
    void createPopupWindow(int width, int height) {
        popupWindow = new ListPopupWindow(getActivity());
        popupWindow.setAdapter(folderAdapter);
        popupWindow.setContentWidth(width);
        popupWindow.setWidth(width);
        // For a grid 800 px high, the list is 500 px high.
        popupWindow.setHeight(height * 5 / 8);
        popupWindow.setAnchorView(footer);
        // Being modal, a tap outside the list closes it instead of reaching the grid.
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener(new FolderItemClickListener(this));
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
    }

    /**
     * Takes a photo; the host activity receives the camera result and returns the photo.
     */
    void openCamera() {
        // A new holder is made for each photo, so getCameraFile always refers to the latest
        // capture. Photos go to the "feed" subfolder from PhotoDirs.
        cameraFile = new CameraFileHolder(getActivity(), PhotoDirs.getSubDir("feed"));
        cameraFile.capture();
    }

    /**
     * With a limit of one image the pick ends the selection. Otherwise mode 0 toggles the image
     * and mode 1 (chosen in the preview) adds it, up to the limit.
     */
    void selectImage(Image image, int mode) {
        // The parameter mode hides the field of the same name. Grid taps pass 0 and preview
        // results pass 1, whatever mode the fragment was opened with.
        if (image == null) {
            return;
        }
        MultiImageSelectorActivity host = (MultiImageSelectorActivity) getActivity();
        // With a limit of 1 or less, originalPaths and the grid marks are never touched; the host
        // just receives the single path.
        if (maxCount <= 1) {
            host.onSingleImageSelected(image.path);
            return;
        }
        if (originalPaths.contains(image.path)) {
            // Picking an image in the preview that is already chosen changes nothing, so the
            // preview never deselects.
            if (mode == 1) {
                return;
            }
            originalPaths.remove(image.path);
        } else {
            // With maxCount 3 and three paths already chosen, a fourth image only brings up the
            // toast "最多选择3张图片".
            if (originalPaths.size() >= maxCount) {
                ToastUtils.show(getActivity(), "最多选择" + maxCount + "张图片");
                return;
            }
            originalPaths.add(image.path);
        }
        // This runs only after originalPaths has changed, so the grid mark and the list stay in
        // step. The host then gets the whole updated list.
        imageAdapter.toggleSelection(image);
        host.onSelectionChanged(originalPaths);
    }

    /**
     * @return the file of the last photo taken, or null before any
     */
    public File getCameraFile() {
        return cameraFile == null ? null : cameraFile.getFile();
    }

    @Override
    public void onImageClick(int position) {
        selectImage(imageAdapter.getImage(position), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PREVIEW && resultCode == Activity.RESULT_OK && data != null) {
            // The preview returns the index of the shown image under "position"; if the extra is
            // missing, the first image is used.
            selectImage(imageAdapter.getImage(data.getIntExtra("position", 0)), 1);
        }
    }
}
