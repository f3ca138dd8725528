/*
 * Loads images from the device's external MediaStore for the selector fragment, newest first.
 * onCreateLoader builds a CursorLoader for id 0 (every image) or id 1 (images whose path contains
 * the "path" argument). When loading finishes, readImagesFromCursor turns each row into an Image,
 * fills the image adapter and reapplies any preselected paths. On the first load that finds rows,
 * it also groups images by parent directory into the fragment's folders list and hands that list
 * to the folder adapter; folderBuilt then stops later loads from grouping again.
 */
package com.bj.subway.ui.fragment.other;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.bj.subway.bean.Folder;
import com.bj.subway.bean.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class ImageLoaderCallbacks implements LoaderManager.LoaderCallbacks {
    final MultiImageSelectorFragment fragment;
    /**
     * Order matters: index 0 is the file path, 1 the display name and 2 the date added, and both
     * the sort and the row reading use these indexes.
     */
    private final String[] columns;

    ImageLoaderCallbacks(MultiImageSelectorFragment multiImageSelectorFragment) {
        this.fragment=multiImageSelectorFragment;
        columns = new String[]{
                MediaStore.Images.Media.DATA,
               MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media._ID};
    }


        @Override
        public void onLoadFinished(Loader loader, Object o) {
            // The untyped result is the Cursor produced by the loader that onCreateLoader built.
            readImagesFromCursor(loader,(Cursor) o);
        }

        @Override
        public void onLoaderReset(Loader loader) {

        }

        // id 0: all images, id 1: images whose path contains the "path" argument
        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            if (id == 0) {
                // Sorting on columns[2] descending puts the most recently added images first.
                CursorLoader cursorLoader = new CursorLoader(this.fragment.getActivity(),
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, this.columns, null, null, this.columns[2] + " DESC");
                return cursorLoader;
            } else if (id == 1) {
                // The argument is wrapped in % so LIKE matches it anywhere in the path, and it
                // goes in as a selection argument rather than being joined into the query text.
                CursorLoader cursorLoader = new CursorLoader(this.fragment.getActivity(),
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, this.columns, this.columns[0] + " like ?", new String[]{"%" + args.getString("path") + "%"}, this.columns[2] + " DESC");
                return cursorLoader;
            }
            // Any id other than 0 or 1 produces no loader.
            return null;
        }

    public void readImagesFromCursor(Loader<Cursor> loader, Cursor cursor) {
        // A null cursor leaves both adapters and folderBuilt untouched.
        if (cursor != null) {
            ArrayList<Image> images = new ArrayList<Image>();
            // With zero rows nothing is set and folderBuilt stays false, so a later load can still
            // build the folders.
            if (cursor.getCount() > 0) {
                // A cursor starts before its first row, so it must move there before the do-while
                // reads.
                cursor.moveToFirst();
                do {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(this.columns[0]));
                    String name = cursor.getString(cursor.getColumnIndexOrThrow(this.columns[1]));
                    long dateTime = cursor.getLong(cursor.getColumnIndexOrThrow(this.columns[2]));
                    Image image = new Image(path, name, dateTime);

                   images.add(image);
                    //initialize folder object
                    if (!this.fragment.folderBuilt) {
                        // Runs only while folders are unbuilt; a later restartLoader(0) from the
                        // folder popup skips this block.
                        File imageFile = new File(path);
                        File folderFile = imageFile.getParentFile();
                        Folder folder = new Folder();
                        folder.name = folderFile.getName();
                        folder.path = folderFile.getAbsolutePath();
                        // The first image seen in a directory becomes its cover, which with the
                        // descending sort is its newest.
                        folder.cover = image;
                        // contains and indexOf use Folder's equality: a folder not yet listed gets
                        // a new one-image list, otherwise the image joins the existing entry.
                        if (!this.fragment.folders.contains(folder)) {
                            List<Image> imageList = new ArrayList<Image>();
                            imageList.add(image);
                            folder.images = imageList;
                            this.fragment.folders.add(folder);
                        } else {
                            Folder f = this.fragment.folders.get(this.fragment.folders.indexOf(folder));
                            f.images.add(image);
                        }
                    }
                }
                while (cursor.moveToNext());
                this.fragment.imageAdapter.setImages(images);
                if (this.fragment.originalPaths != null && this.fragment.originalPaths.size() > 0) {
                    this.fragment.imageAdapter.selectByPaths(this.fragment.originalPaths);
                }
                this.fragment.folderAdapter.setFolders(this. fragment.folders);
                // Set only after the whole pass, so the folder list is complete before further
                // grouping is switched off.
                this.fragment.folderBuilt = true;
            }
        }
    }
}
