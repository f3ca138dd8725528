/*
 * Each screen is passed to show, which walks its decor view for the visible texts and draws the
 * same tree into a PNG; the loop then opens the intent that screen started as the next screen.
 * Printed lines and screenshot names share the step number, so the printout and the files under
 * target/tour line up.
 */
package com.bj.subway;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bj.subway.ui.activity.GuideActivity;
import com.bj.subway.ui.activity.SplashActivity;
import com.bj.subway.ui.activity.login.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a phone would after a fresh install (MyApplication, then SplashActivity from
 * its launcher intent) against the server replacement, and follows it screen by screen: for each
 * screen it prints the visible texts and saves a screenshot under target/tour/. On the guide it
 * taps "skip"; it ends on the login screen. Run: mvn test -Dtest=StartTour
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTour extends AppTest {

    @Test
    public void tour() throws Exception {
        System.out.println("Server replacement at " + server.url());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app(), SplashActivity.class.getName());
        Activity screen = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The loop ends at the login screen or when a screen starts nothing, since a null intent
        // is never opened and screen becomes null.
        for (int step = 1; screen != null; step++) {
            settle(1000);
            show(step, screen);
            if (screen instanceof LoginActivity) {
                break;
            }
            if (screen instanceof GuideActivity) {
                // Skip is the only tap the tour makes; every other screen is expected to move on
                // by itself.
                screen.findViewById(R.id.tv_guide_skip).performClick();
            }
            Intent next = awaitStartedActivity();
            screen = next == null ? null : open(next);
        }
    }

    private static void show(int step, Activity screen) throws IOException {
        View root = screen.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen " + step + ": " + screen.getClass().getSimpleName() + " " + texts);
        // The bitmap takes the decor view's laid-out size, which the qualifiers fix: 360dp wide at
        // xhdpi, two pixels per dp, gives 720 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example a guide at step 2 is written to target/tour/2-GuideActivity.png, relative to
        // the working directory; mkdirs makes the folder on the first step.
        File file = new File("target/tour", step + "-" + screen.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + file.getAbsolutePath());
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not shown ends the walk for its whole subtree, so hidden layouts add
        // nothing.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text wins over hint; an empty field with a hint is listed in brackets so it stands
            // apart from real text.
            if (text.length() > 0) {
                texts.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                texts.add("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
