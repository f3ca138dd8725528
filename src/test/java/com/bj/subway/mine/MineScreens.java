/*
 * Base for the mine tab tests. It resets two static caches before each test and offers helpers
 * that read texts by id, lay out a list to reach one row, and write a small picture into an
 * activity's cache directory.
 */
package com.bj.subway.mine;

import android.app.Activity;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bj.subway.AppTest;
import com.bj.subway.R;
import com.bj.subway.utils.ClickUtils;

import org.junit.Before;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Map;

/** Steps shared by the tests of the mine tab: its entries, rows of lists, texts and a photo. */
abstract class MineScreens extends AppTest {
    /**
     * Base64 text that photo decodes and writes out byte for byte; the tests only pass the
     * resulting file along as a picture.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGOYN28eAAO4AdvqohIbAAAAAElFTkSuQmCC";

    /**
     * The fake clock starts again with each test while the app's guard against repeated taps keeps
     * the last tap of the test before: forget that tap, as a new run of the app would.
     */
    @Before
    public void forgetTheLastTap() {
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastId", 0);
    }

    /**
     * Each test gets new storage directories while FileProvider keeps the roots it read in a static
     * cache: forget them, as a new run of the app would.
     */
    @Before
    public void forgetFileRoots() {
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /**
     * Throws ClassCastException when the view with that id is not a TextView, and
     * NullPointerException when no such view is under the root.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searching from the decor view finds ids anywhere in the window, title bar included.
     */
    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Lays the list out and returns the view of one row. */
    static View row(RecyclerView list, int position) {
        // A RecyclerView creates view holders only after measure and layout. With the fixed 480 by
        // 800 size, a row that falls outside that area has no holder, and the call then fails with
        // a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A small picture, as the camera or the album would leave it. */
    static File photo(Activity activity, String name) throws IOException {
        // An existing file with the same name in the activity's cache directory is overwritten.
        File photo = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(Base64.getDecoder().decode(PNG));
        }
        return photo;
    }
}
