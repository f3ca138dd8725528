/*
 * Applies a folder choice after the delayed tap by first dismissing the popup. Position 0 restarts
 * loader 0 to show every image, with the camera tile following the fragment's showCamera flag. Any
 * other position loads that folder's images without the camera tile and reselects the preselected
 * paths.
 */
package com.bj.subway.ui.fragment.other;

import android.widget.AdapterView;

import com.bj.subway.bean.Folder;

class FolderSelectRunnable implements Runnable {

    final FolderItemClickListener owner;
    final int position;
    final AdapterView adapterView;

    FolderSelectRunnable(FolderItemClickListener folderItemClickListener, int i, AdapterView<?> adapterView) {
        this.owner= folderItemClickListener;
        this.position=i;
        this.adapterView=adapterView;
    }

    @Override
    public void run() {
        this.owner. fragment.popupWindow.dismiss();
       // Position 0 is the all-photos entry; any other position is read as a Folder from the
       // list's adapter.
       if (this.position == 0) {
           // first entry: reload all images
           this.owner. fragment.getActivity().getSupportLoaderManager().restartLoader(0, null, this.owner. fragment. loaderCallbacks);
            this.owner. fragment. folderNameText.setText("所有照片");
           if (this.owner. fragment.showCamera) {
                this.owner. fragment.imageAdapter.setShowCamera(true);
           } else {
                this.owner. fragment.imageAdapter.setShowCamera(false);
           }
       } else {
            // The folder is looked up from the adapter when the runnable runs, not when the tap
            // happened.
            Folder folder = (Folder) this.adapterView.getAdapter().getItem(this.position);
           if (folder != null) {
                this.owner. fragment.imageAdapter.setImages(folder.images);
                this.owner. fragment. folderNameText.setText(folder.name);
               //设置选中状态
               if (this.owner. fragment.originalPaths != null
                       && this.owner. fragment.originalPaths.size() > 0) {
                    // Preselected paths are applied again because setImages replaces the grid's
                    // data with the folder's list.
                    this.owner. fragment.imageAdapter.selectByPaths(this.owner. fragment.originalPaths);
                }
           }
            // In this listener the camera tile is shown only in the all-photos view.
            this.owner. fragment. imageAdapter.setShowCamera(false);
        }

        //滑动到最初始位置
        this.owner. fragment.gridView.smoothScrollToPosition(0);
    }
}
