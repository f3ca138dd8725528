/*
 * Centered message dialog put together by a builder. The builder collects title, message,
 * gravities, cancelability and up to two buttons, then create inflates the layout and hides the
 * title and any button without text. It sets the window to 80 percent of the screen width. create
 * does not show the dialog; the caller must call show.
 */
package com.bj.subway.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bj.subway.R;

/**
 * Message dialog with an optional title and up to two buttons, made by {@link MessageDialogBuilder}.
 */
public class DialogHelper extends Dialog {

    public DialogHelper(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Collects the dialog's texts and listeners; button listeners dismiss the dialog themselves.
     */
    public static class MessageDialogBuilder {
        private final Activity activity;
        /**
         * Defaults: cancelable, centered on screen, message text aligned to the start.
         */
        private boolean cancelable = true;
        private int gravity = Gravity.CENTER;
        private int messageGravity = Gravity.START;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public MessageDialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public MessageDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MessageDialogBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public MessageDialogBuilder setMessageGravity(int messageGravity) {
            this.messageGravity = messageGravity;
            return this;
        }

        public MessageDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public MessageDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * A null text leaves this button hidden; a null listener makes a tap just dismiss.
         */
        public MessageDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public MessageDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog from the current builder values, so one builder can make
         * several dialogs.
         */
        public DialogHelper create() {
            DialogHelper dialog = new DialogHelper(activity, R.style.AlertDialogStyle);
            // Inflated with no parent, so the root's layout width is ignored and the window width
            // set below decides the size.
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_helper_message, null);
            TextView titleView = (TextView) view.findViewById(R.id.tv_dialog_title);
            TextView messageView = (TextView) view.findViewById(R.id.tv_dialog_message);
            // Without a title the title view is removed from the layout rather than left blank.
            if (title != null) {
                titleView.setText(title);
            } else {
                titleView.setVisibility(View.GONE);
            }
            // The message is set unconditionally; a null message leaves the view empty.
            messageView.setText(message);
            messageView.setGravity(messageGravity);
            // Both buttons share bindButton; the which code passed on is BUTTON_NEGATIVE or
            // BUTTON_POSITIVE so one listener can tell them apart.
            bindButton(dialog, (TextView) view.findViewById(R.id.tv_dialog_negative), negativeText,
                    negativeListener, DialogInterface.BUTTON_NEGATIVE);
            bindButton(dialog, (TextView) view.findViewById(R.id.tv_dialog_positive), positiveText,
                    positiveListener, DialogInterface.BUTTON_POSITIVE);
            dialog.setContentView(view);
            // When false, back presses and outside taps do not close the dialog.
            dialog.setCancelable(cancelable);
            Window window = dialog.getWindow();
            window.setGravity(gravity);
            WindowManager.LayoutParams lp = window.getAttributes();
            // For example a 1080-pixel-wide screen gives a 864-pixel dialog; the cast drops the
            // fraction.
            lp.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8);
            window.setAttributes(lp);
            return dialog;
        }

        private static void bindButton(final DialogHelper dialog, TextView button, String text,
                                       final DialogInterface.OnClickListener listener, final int which) {
            // Buttons without text are removed entirely, so a one-button dialog shows just the
            // other.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When a listener is given the dialog stays open until the listener dismisses
                    // it; only the no-listener case closes it here.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
