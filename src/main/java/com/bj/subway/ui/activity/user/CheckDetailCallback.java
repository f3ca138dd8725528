/*
 * Fills CheckApplyActivity with one application's details once the server replies. On code 0 it
 * stores the detail on the activity and writes the applicant's photo, phone, name, sex, card,
 * email, job or practice fields and apply time. It then sets the bottom area by result type. Type
 * 2 (pending) shows either a read-only 审核中 status or the pass and reject buttons, plus per-field
 * checks for 转正 applications. Type 3 shows the approved status, and type 4 shows the rejected
 * status with the review note. Non-zero codes and errors end in toasts.
 */
package com.bj.subway.ui.activity.user;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;

import com.bj.subway.R;
import com.bj.subway.bean.CheckDetailData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.DateUtils2;
import com.bj.subway.utils.ToastUtils;
import com.bj.subway.utils.ViewUtils;
import com.bj.subway.utils.image.ImageLoader;
import com.lzy.okgo.model.Response;

class CheckDetailCallback extends ProgressCallback<CheckDetailData> {
    final CheckApplyActivity checkApplyActivity;
    CheckDetailCallback(CheckApplyActivity checkApplyActivity, Activity activity) {
        super(activity);
        this.checkApplyActivity = checkApplyActivity;
    }

    @Override
    public void onSuccess(Response<CheckDetailData> response) {
        super.onSuccess(response);
        CheckDetailData detailData = response.body();
        if (response == null || detailData == null) {
            ToastUtils.show(this.checkApplyActivity, this.checkApplyActivity.getString(R.string.data_error));
        } else if (detailData.getCode() == 0) {
            // Runs before any tick or error row is shown below, so all eight markers start
            // hidden.
            ViewUtils.hide(this.checkApplyActivity.imgdui, this.checkApplyActivity.linearError, this.checkApplyActivity.imgduiOne, this.checkApplyActivity.linearErrorOne, this.checkApplyActivity.imgduiTwo, this.checkApplyActivity.linearErrorTwo, this.checkApplyActivity.imgduiThree, this.checkApplyActivity.linearErrorThree);
            // Stored before any view is filled, because every later line reads the detail back
            // through the activity field.
            this.checkApplyActivity.detail = detailData.getData();
            ImageLoader.getInstance().loadImage(this.checkApplyActivity, this.checkApplyActivity.imgHead, this.checkApplyActivity.detail.getUrl(), R.drawable.icon_default_head, R.drawable.icon_default_head);
            this.checkApplyActivity.tvAccount.setText(this.checkApplyActivity.detail.getIPhone());
            this.checkApplyActivity.tvName.setText(this.checkApplyActivity.detail.getUsername());
            // A sex of 0 shows 男, and every other value, not only 1, shows 女.
            if (this.checkApplyActivity.detail.getSex() == 0) {
                this.checkApplyActivity.tvSex.setText("男");
            } else {
                this.checkApplyActivity.tvSex.setText("女");
            }
            this.checkApplyActivity.tvCard.setText(this.checkApplyActivity.detail.getCardNo());
            this.checkApplyActivity.tvEmail.setText(this.checkApplyActivity.detail.getEmail());
            // Only the exact string 转正 selects the formal block (job number, department, station).
            // Any other value shows the practice block with its type and sort. getPractice() must
            // not be null, because equals is called on it.
            if (this.checkApplyActivity.detail.getPractice().equals("转正")) {
                // 0 is View.VISIBLE and 8 is View.GONE, so exactly one of the two blocks takes up
                // space.
                this.checkApplyActivity.linearFormal.setVisibility(0);
                this.checkApplyActivity.linearPractice.setVisibility(8);
                this.checkApplyActivity.tvFormalType.setText(this.checkApplyActivity.detail.getPractice());
                this.checkApplyActivity.tvJobId.setText(this.checkApplyActivity.detail.getNo());
                this.checkApplyActivity.tvApartment.setText(this.checkApplyActivity.detail.getDeptName());
                this.checkApplyActivity.tvJob.setText(this.checkApplyActivity.detail.getStationName());
            } else {
                this.checkApplyActivity.linearPractice.setVisibility(0);
                this.checkApplyActivity.linearFormal.setVisibility(8);
                this.checkApplyActivity.tvType.setText(this.checkApplyActivity.detail.getPractice());
                this.checkApplyActivity.tvPracticeSort.setText(this.checkApplyActivity.detail.getPracticeType());
            }
            this.checkApplyActivity.tvTime.setText(DateUtils2.format(this.checkApplyActivity.detail.getApplyTime(), "yyyy年MM月dd日HH点mm分"));
            // Result types 2, 3 and 4 each set up the status area. Any other value returns and
            // leaves the buttons and status as the layout defines them.
            switch (this.checkApplyActivity.detail.getResultType()) {
                case 2:
                    // An "apply" extra of 1 opens a pending item read-only: both action buttons
                    // are hidden, a 审核中 status is shown, and the field checks below are skipped. A
                    // missing extra defaults to 0, which means reviewer mode.
                    if (this.checkApplyActivity.getIntent().getIntExtra("apply", 0) == 1) {
                        this.checkApplyActivity.tvUnpasss.setVisibility(8);
                        this.checkApplyActivity.tvPass.setVisibility(8);
                        this.checkApplyActivity.tvStatus.setVisibility(0);
                        this.checkApplyActivity.tvStatus.setText("审核中");
                        this.checkApplyActivity.tvStatus.setTextColor(Color.parseColor("#004EA2"));
                        return;
                    }
                    // Reviewer mode shows the bottom bar and both action buttons and hides the
                    // status text.
                    this.checkApplyActivity.linearBottom.setVisibility(0);
                    this.checkApplyActivity.tvUnpasss.setVisibility(0);
                    this.checkApplyActivity.tvPass.setVisibility(0);
                    this.checkApplyActivity.tvStatus.setVisibility(8);
                    // Field checks run only for 转正 applications. Card number, job number,
                    // department and station are each compared with their R-prefixed counterpart,
                    // and each pair reveals either its tick or its error row, never both, since
                    // all eight started hidden.
                    if (this.checkApplyActivity.detail.getPractice().equals("转正")) {
                        if (this.checkApplyActivity.detail.getCardNo().equals(this.checkApplyActivity.detail.getRcardNo())) {
                            this.checkApplyActivity.imgdui.setVisibility(0);
                        } else {
                            this.checkApplyActivity.linearError.setVisibility(0);
                        }
                        if (this.checkApplyActivity.detail.getNo().equals(this.checkApplyActivity.detail.getRno())) {
                            this.checkApplyActivity.imgduiOne.setVisibility(0);
                        } else {
                            this.checkApplyActivity.linearErrorOne.setVisibility(0);
                        }
                        if (this.checkApplyActivity.detail.getDeptName().equals(this.checkApplyActivity.detail.getRdeptName())) {
                            this.checkApplyActivity.imgduiTwo.setVisibility(0);
                        } else {
                            this.checkApplyActivity.linearErrorTwo.setVisibility(0);
                        }
                        if (this.checkApplyActivity.detail.getStationName().equals(this.checkApplyActivity.detail.getRstationName())) {
                            this.checkApplyActivity.imgduiThree.setVisibility(0);
                            // Returning here skips the station error row. Both paths end the case,
                            // so no other branch runs after the checks.
                            return;
                        }
                        this.checkApplyActivity.linearErrorThree.setVisibility(0);
                    }
                    return;
                case 3:
                    this.checkApplyActivity.tvUnpasss.setVisibility(8);
                    this.checkApplyActivity.tvPass.setVisibility(8);
                    this.checkApplyActivity.tvStatus.setVisibility(0);
                    this.checkApplyActivity.tvStatus.setText("审核已通过");
                    this.checkApplyActivity.tvStatus.setTextColor(Color.parseColor("#56C394"));
                    return;
                case 4:
                    this.checkApplyActivity.tvUnpasss.setVisibility(8);
                    this.checkApplyActivity.tvPass.setVisibility(8);
                    this.checkApplyActivity.tvStatus.setVisibility(0);
                    // Only the rejected case shows the reason row, which is filled from the
                    // detail's check note.
                    this.checkApplyActivity.linearReason.setVisibility(0);
                    this.checkApplyActivity.tvReason.setText(this.checkApplyActivity.detail.getCheck_note());
                    this.checkApplyActivity.tvStatus.setText("审核未通过");
                    this.checkApplyActivity.tvStatus.setTextColor(Color.parseColor("#FB4E44"));
                    return;
                default:
                    return;
            }
        } else {
            // A non-zero code shows the server message, or the data-error string when the message
            // is null.
            String errorMsg = response.body().getMsg();
            ToastUtils.show(this.checkApplyActivity, errorMsg == null ? this.checkApplyActivity.getString(R.string.data_error) : errorMsg);
        }
    }

    @Override
    public void onError(Response<CheckDetailData> response) {
        if (response == null || response.body() == null) {
            ToastUtils.show(this.checkApplyActivity, this.checkApplyActivity.getString(R.string.net_error));
            return;
        }
        String msg = response.body().getMsg();
        ToastUtils.show(this.checkApplyActivity, TextUtils.isEmpty(msg) ? this.checkApplyActivity.getString(R.string.net_error) : msg);
    }
}
