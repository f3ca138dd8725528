/*
 * Drives the about and settings screens reached from the mine tab after a staff sign-in. It checks
 * the version shown, the image cache size and its clearing, the change password entry, and logging
 * out. Each test opens its screen from a freshly signed-in main activity through the shared
 * helpers.
 */
package com.bj.subway.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.bj.subway.MyApplication;
import com.bj.subway.R;
import com.bj.subway.ui.activity.MainActivity;
import com.bj.subway.ui.activity.login.ForgetPassActivity;
import com.bj.subway.ui.activity.login.LoginActivity;
import com.bj.subway.ui.activity.user.AboutActivity;
import com.bj.subway.ui.activity.user.SettingActivity;
import com.bj.subway.utils.AppPrefs;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

/** The settings and about screens of the mine tab. */
public class MineSettingsTest extends MineScreens {

    @Test
    public void aboutShowsTheInstalledVersion() throws InterruptedException {
        Activity about = openFromMineTab(loginAsStaff(), R.id.linear_about);
        assertEquals(AboutActivity.class, about.getClass());
        assertEquals("关于", text(about, R.id.title));
        assertEquals("版本2.3.0", text(about, R.id.tv_version));
    }

    @Test
    public void settingsShowTheImageCacheSizeAndClearIt() throws Exception {
        MainActivity main = loginAsStaff();
        // Puts a single 2048-byte file in the cache_glide directory under the app cache before
        // settings opens, so the size shown comes from that file.
        File cache = new File(MyApplication.getInstance().getCacheDir(), "cache_glide");
        cache.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "entry.0"))) {
            out.write(new byte[2048]);
        }
        Activity settings = openFromMineTab(main, R.id.linear_setting);
        assertEquals(SettingActivity.class, settings.getClass());
        // 2048 bytes divided by 1024 gives 2, shown with two decimals as 2.00KB.
        assertEquals("2.00KB", text(settings, R.id.tv_cache));

        // Clearing deletes the files inside the directory but keeps the directory itself, since
        // listFiles must return an empty array and not null.
        settings.findViewById(R.id.linear_clear_cache).performClick();
        settle(100);
        assertEquals("0.00KB", text(settings, R.id.tv_cache));
        assertEquals(0, cache.listFiles().length);
    }

    @Test
    public void changePasswordOpensTheResetScreenAsAChange() throws InterruptedException {
        Activity settings = openFromMineTab(loginAsStaff(), R.id.linear_setting);
        settings.findViewById(R.id.tv_change_password).performClick();
        Intent next = awaitStartedActivity();
        assertEquals(ForgetPassActivity.class.getName(), next.getComponent().getClassName());
        // With the default of 0 in getIntExtra, a missing extra fails here. Type 1 opens the reset
        // screen as a change, and its title is still 重置密码.
        assertEquals(1, next.getIntExtra("type", 0));
        assertEquals("重置密码", text(open(next), R.id.title));
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToLogin() throws InterruptedException {
        MainActivity main = loginAsStaff();
        Activity settings = openFromMineTab(main, R.id.linear_setting);
        settings.findViewById(R.id.tv_login_out).performClick();
        Intent next = awaitStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Logout must leave the saved token and user id empty and finish both the main and the
        // settings screens, so back cannot reach a signed-in screen.
        assertEquals("", AppPrefs.getToken(app()));
        assertEquals("", AppPrefs.getUserId(app()));
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
    }
}
