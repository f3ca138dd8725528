/*
 * Static helpers whose only shared state is a compiled phone pattern. Month stepping parses and
 * formats "yyyy年MM月" text. The other helpers wrap Android calls for the keyboard, view and screen
 * sizes, text spans and the app's settings page, plus a hex MD5 of a password.
 */
package com.bj.subway.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Date formatting, month stepping and small screen helpers (keyboard, sizes, settings, passwords).
 */
public class DateUtils2 {

    private static final String MONTH_PATTERN = "yyyy年MM月";

    /**
     * The number must be a 1, then a digit from 3 to 9, then nine more digits, with nothing before
     * or after. A leading country code or any spaces make it fail.
     */
    private static final Pattern PHONE_NUMBER = Pattern.compile("^1[3-9]\\d{9}$");

    private DateUtils2() {
    }

    public static String format(long timeMillis, String pattern) {
        return format(new Date(timeMillis), pattern);
    }

    public static String format(Date date, String pattern) {
        // A new formatter is made per call, because SimpleDateFormat cannot be shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * @param month a "yyyy年MM月" month
     * @return the month before it, in the same pattern
     */
    public static String previousMonth(String month) {
        return addMonths(month, -1);
    }

    /**
     * @param month a "yyyy年MM月" month
     * @return the month after it, in the same pattern
     */
    public static String nextMonth(String month) {
        return addMonths(month, 1);
    }

    private static String addMonths(String month, int months) {
        SimpleDateFormat format = new SimpleDateFormat(MONTH_PATTERN, Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        try {
            // Text naming only a month parses to day 1 of that month, so adding months never has
            // to clamp the day. A December month plus 1 gives January of the next year.
            calendar.setTime(format.parse(month));
        } catch (ParseException e) {
            // Text in any other pattern is returned unchanged instead of failing.
            return month;
        }
        calendar.add(Calendar.MONTH, months);
        return format.format(calendar.getTime());
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // When nothing has focus, the decor view still supplies a window token for the call.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * @return the MD5 digest of the password's UTF-8 bytes as upper-case hex
     */
    public static String encodePassword(String password) {
        try {
            // MD5 gives 16 bytes, so the result is always 32 hex characters.
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking turns the byte into a value from 0 to 255, so -1 prints as "FF". %02X
                // pads small values, so 10 prints as "0A".
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this case is not expected and is rethrown
            // as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    /**
     * @return whether the text is an 11-digit mainland mobile number
     */
    public static boolean isPhoneNumber(String text) {
        return text != null && PHONE_NUMBER.matcher(text).matches();
    }

    /**
     * Opens the system page of this app's settings (notifications, permissions).
     */
    public static void openSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * @param measure true to measure the view first (before layout), false to read its laid-out height
     */
    public static int getViewHeight(View view, boolean measure) {
        if (measure) {
            // UNSPECIFIED in both directions lets the view report its full content height, which
            // also works before it has been laid out.
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            return view.getMeasuredHeight();
        }
        // This reads 0 if the view has not been laid out yet.
        return view.getHeight();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * @param halfUp true to round half up, false to cut the extra digits off
     * @return the number with exactly {@code scale} decimals
     */
    public static String formatNumber(double number, int scale, boolean halfUp) {
        // Double.toString keeps the short decimal form. So 2.675 becomes "2.68" with HALF_UP,
        // whereas the double's exact binary value would round to "2.67". DOWN turns -1.239 into
        // "-1.23".
        return new BigDecimal(Double.toString(number))
                .setScale(scale, halfUp ? RoundingMode.HALF_UP : RoundingMode.DOWN).toPlainString();
    }

    /**
     * Styles the characters from start (inclusive) to end (exclusive) of the text.
     *
     * @param textSizeDp text size of the range in dp, 0 to keep the size
     */
    public static SpannableString buildColorText(int start, int end, int textSizeDp, int color,
                                                 boolean underline, boolean bold, String text, Context context) {
        SpannableString span = new SpannableString(text);
        // The indexes must lie within the text, with start not after end, or setSpan throws.
        // EXCLUSIVE_EXCLUSIVE leaves text inserted later at either edge unstyled.
        span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (textSizeDp > 0) {
            span.setSpan(new AbsoluteSizeSpan(dp2px(context, textSizeDp)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (underline) {
            span.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (bold) {
            span.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public static int dp2px(Context context, float dp) {
        // At density 2, 16 dp gives 32 px; the result is rounded to the nearest whole pixel.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
