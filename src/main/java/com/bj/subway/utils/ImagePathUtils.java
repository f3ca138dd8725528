/*
 * Turns a picked image uri into a file path according to its kind. Document uris from the media,
 * downloads and external storage providers are handled by authority. Plain content uris are looked
 * up in MediaStore's DATA column, and file uris give their path directly. Any other kind gives
 * null.
 */
package com.bj.subway.utils;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Turns the uri of an image picked from the gallery into a file path.
 */
public class ImagePathUtils {

    private ImagePathUtils() {
    }

    /**
     * For Android 4.4 and later, where the picker may hand back a document uri.
     */
    public static String getPathAfterKitKat(Context context, Intent data) {
        Uri uri = data.getData();
        if (uri == null) {
            return null;
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.providers.media.documents".equals(authority)) {
                // A media document id is a type, a colon and a row id, such as image:42; only the
                // part after the colon, here 42, is matched against _ID.
                String id = docId.split(":")[1];
                return queryPath(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{id});
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // An id starting with "raw:" already holds the file path after those four
                // characters.
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                try {
                    // Any other id must be a numeric row in the public downloads table; an id that
                    // is not a number returns null.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.parseLong(docId));
                    return queryPath(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.externalstorage.documents".equals(authority)) {
                String[] parts = docId.split(":");
                // Only the primary volume maps to the external storage root: "primary:DCIM/a.jpg"
                // gives that root plus "/DCIM/a.jpg". Other volumes return null.
                if ("primary".equalsIgnoreCase(parts[0]) && parts.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + parts[1];
                }
            }
            return null;
        }
        // A uri that is not a document is handled the same way as on older versions.
        return pathOf(context, uri);
    }

    /**
     * For Android before 4.4, where the picker hands back a content or file uri.
     */
    public static String getPathBeforeKitKat(Context context, Intent data) {
        Uri uri = data.getData();
        return uri == null ? null : pathOf(context, uri);
    }

    private static String pathOf(Context context, Uri uri) {
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return queryPath(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    private static String queryPath(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Only the first row is read, and an empty result gives null. The cursor is closed
            // even if reading throws.
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(projection[0])) : null;
        } finally {
            cursor.close();
        }
    }
}
