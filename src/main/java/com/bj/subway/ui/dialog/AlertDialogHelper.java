/*
 * Builds a confirm dialog from the view_queren_jiaojuan layout. build must be called first,
 * because it inflates the view and creates the Dialog that every setter uses. The message and both
 * buttons start hidden; each setter marks its part as used, and show reveals only the marked parts
 * before displaying the dialog. Button clicks go through PositiveClickListener and
 * NegativeClickListener, which run the caller's listener and then dismiss the dialog.
 */
package com.bj.subway.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.bj.subway.R;

public class AlertDialogHelper {
    private TextView messageView;
    private Button positiveButton, negativeButton;

    private boolean hasTitle = false;
    /**
     * Set by the setters and read by updateButtonVisibility. Nothing resets them, so once a part
     * is set it stays visible on later shows.
     */
    private boolean hasMessage = false;
    private boolean hasPositive = false;
    private boolean hasNegative = false;
    Dialog dialog;
    private Context context;
    private Display display;

    public AlertDialogHelper(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // The display is kept so build can size the dialog from its width.
        display = windowManager.getDefaultDisplay();
    }

    public AlertDialogHelper build() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_queren_jiaojuan, null);
        messageView = (TextView) view.findViewById(R.id.txt_msg);
        messageView.setVisibility(View.GONE);
        negativeButton = (Button) view.findViewById(R.id.btn_neg);
        negativeButton.setVisibility(View.GONE);
        positiveButton = (Button) view.findViewById(R.id.btn_pos);
        positiveButton.setVisibility(View.GONE);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // Width is 80% of the display width, e.g. 1080 pixels gives 864.
        dialog.getWindow().getAttributes().width = (int) (display.getWidth() * 0.8);
        return this;
    }

    public AlertDialogHelper setMessage(CharSequence message) {
        hasMessage = true;
        // Only an exactly empty message is swapped for the default text.
        if ("".equals(message)) {
            messageView.setText("内容");
        } else {
            messageView.setText(message);
        }
        return this;
    }

    /**
     * Like the other dialog setters, this needs build to have run, since the dialog is null before
     * that.
     */
    public AlertDialogHelper setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertDialogHelper setPositiveButton(String text,
                                               final View.OnClickListener listener) {
        hasPositive = true;

        // Empty text gets a default label. The listener may be null, in which case a click only
        // dismisses.
        if ("".equals(text)) {
            positiveButton.setText("确定");
        } else {
            positiveButton.setText(text);
        }
        positiveButton.setOnClickListener(new PositiveClickListener(this, listener));
        return this;
    }

    public AlertDialogHelper setNegativeButton(String text, final View.OnClickListener listener) {
        hasNegative = true;

        // Empty text gets a default label. The listener may be null, in which case a click only
        // dismisses.
        if ("".equals(text)) {
            negativeButton.setText("取消");
        } else {
            negativeButton.setText(text);
        }
        negativeButton.setOnClickListener(new NegativeClickListener(this, listener));
        return this;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    public void setOnKeyListener(DialogInterface.OnKeyListener listener) {
        dialog.setOnKeyListener(listener);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    /**
     * Only turns parts on, never off.
     */
    private void updateButtonVisibility() {

        if (hasMessage) {
            messageView.setVisibility(View.VISIBLE);
        }

        if (hasPositive) {
            positiveButton.setVisibility(View.VISIBLE);
        }
        if (hasNegative) {
            negativeButton.setVisibility(View.VISIBLE);
        }

    }

    public void show() {
        updateButtonVisibility();
        dialog.show();
    }

}
