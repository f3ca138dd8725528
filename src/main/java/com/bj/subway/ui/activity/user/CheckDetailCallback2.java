/*
 * Fills the change-shift detail screen from the server's crew-detail reply. Every failure (an
 * error response, a missing body or a non-zero code) hides activity.rl and shows a toast. On
 * success it picks a status image, shows or hides the bottom bar and the reason rows according to
 * a status number, then copies the applicant and shift fields into text views. The intent extra
 * type selects the status number: type 1 reads resultType and type 2 reads result. onSuccess runs
 * the base ProgressCallback handling first.
 */
package com.bj.subway.ui.activity.user;

import android.app.Activity;
import android.view.View;

import com.bj.subway.R;
import com.bj.subway.bean.CrewDetailsData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.bj.subway.utils.image.ImageLoader;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.Date;

class CheckDetailCallback2 extends ProgressCallback<CrewDetailsData> {
    final ChangeShiftCheckActivity activity;

    CheckDetailCallback2(ChangeShiftCheckActivity activity, Activity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void onError(Response<CrewDetailsData> response) {
        // The container is hidden before the body is checked, so both error paths below leave it
        // gone.
        activity.rl.setVisibility(View.GONE);
        if (response == null || response.body() == null) {
            ToastUtils.show(activity, activity.getString(R.string.data_error));
            return;
        }
        CrewDetailsData crewDetailsData = response.body();
        // Only an empty message falls back to data_error; a null message is not replaced.
        ToastUtils.show(activity, "".equals(crewDetailsData.getMsg()) ? activity.getString(R.string.data_error) : crewDetailsData.getMsg());
    }

    @Override
    public void onSuccess(Response<CrewDetailsData> response) {
        super.onSuccess(response);
        if (response == null || response.body() == null) {
            ToastUtils.show(activity, activity.getString(R.string.data_error));
            activity.rl.setVisibility(View.GONE);
            return;
        }
        CrewDetailsData crewDetailsData = response.body();
        if (crewDetailsData.getCode() != 0) {
            ToastUtils.show(activity, "".equals(response.body().getMsg()) ? activity.getString(R.string.data_error) : response.body().getMsg());
            activity.rl.setVisibility(View.GONE);
            return;
        }
        // Null data returns with no toast and with rl still visible, so nothing on the screen is
        // filled in.
        if (crewDetailsData.getData() == null) {
            return;
        }

        // Mapping: 1 or 2 shows the pending image and hides the refusal row; 3 shows the success
        // image and hides the bottom bar and both reason rows; 4 shows the failure image, shows
        // the refusal row and hides the bottom bar and the reason row. Any other value leaves the
        // layout as inflated.
        if ("1".equals(activity.getIntent().getStringExtra("type"))) {
            //审批状态
            if (crewDetailsData.getData().getResultType() == 1 || crewDetailsData.getData().getResultType() == 2) {
                activity.imgStatus.setImageResource(R.drawable.img_apply_card_check);
                activity.llRefuseReason.setVisibility(View.GONE);
            }
            if (crewDetailsData.getData().getResultType() == 3) {
                activity.imgStatus.setImageResource(R.drawable.img_apply_card_sucess);
                activity.linearBottom.setVisibility(View.GONE);
                activity.llReason.setVisibility(View.GONE);
                activity.llRefuseReason.setVisibility(View.GONE);
            }
            //审批失败
            if (crewDetailsData.getData().getResultType() == 4) {
                activity.imgStatus.setImageResource(R.drawable.img_apply_card_fail);
                activity.linearBottom.setVisibility(View.GONE);
                activity.llRefuseReason.setVisibility(View.VISIBLE);
                activity.llReason.setVisibility(View.GONE);
            }
        }
        // Uses the same mapping as type 1 but reads result instead of resultType. A type other
        // than 1 or 2 skips both branches, yet the text fields below are still filled.
        if ("2".equals(activity.getIntent().getStringExtra("type"))) {
            if (crewDetailsData.getData().getResult() == 1 || crewDetailsData.getData().getResult() == 2) {
                activity.imgStatus.setImageResource(R.drawable.img_apply_card_check);
                activity.llRefuseReason.setVisibility(View.GONE);
            }
            if (crewDetailsData.getData().getResult() == 3) {
                activity.imgStatus.setImageResource(R.drawable.img_apply_card_sucess);
                activity.linearBottom.setVisibility(View.GONE);
                activity.llReason.setVisibility(View.GONE);
                activity.llRefuseReason.setVisibility(View.GONE);
            }
            //审批失败
            if (crewDetailsData.getData().getResult() == 4) {
                activity.imgStatus.setImageResource(R.drawable.img_apply_card_fail);
                activity.linearBottom.setVisibility(View.GONE);
                activity.llRefuseReason.setVisibility(View.VISIBLE);
                activity.llReason.setVisibility(View.GONE);

            }
        }
        //time
        activity.tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(crewDetailsData.getData().getShenQinShiJian())));

        // Null text fields are shown as empty strings. The application time above is a millisecond
        // timestamp formatted as yyyy-MM-dd HH:mm.
        activity.tvNickname.setText(crewDetailsData.getData().getApplyUser().getUsername() == null ? "" : crewDetailsData.getData().getApplyUser().getUsername());

        // The department and station names are joined with a space. Because this is plain string
        // concatenation, a null part shows up as the text null.
        activity.tvJob.setText(crewDetailsData.getData().getApplyUser().getDeptName() + " " + crewDetailsData.getData().getApplyUser().getStationName());

        activity.tvPhone.setText(crewDetailsData.getData().getApplyUser().getIphone() == null ? "" : crewDetailsData.getData().getApplyUser().getIphone());

        // icon_default_head is passed in both drawable slots of the avatar load.
        ImageLoader.getInstance().loadImage(activity, activity.imgHead, crewDetailsData.getData().getApplyUser().getUrl(), R.drawable.icon_default_head, R.drawable.icon_default_head);
        //调班 类型
        activity.tvShiftType.setText(crewDetailsData.getData().getQingJiaLeiXing() == null ? "" : crewDetailsData.getData().getQingJiaLeiXing());

        // The shift time is shown exactly as the server sends it and is not reformatted like the
        // application time.
        activity.tvShiftTime.setText(crewDetailsData.getData().getTiaoBanShiJian() == null ? "" : crewDetailsData.getData().getTiaoBanShiJian());

        activity.tvShiftStaff.setText(crewDetailsData.getData().getFaQiTiaoBanRenName() == null ? "" : crewDetailsData.getData().getFaQiTiaoBanRenName());

        activity.tvShiftReason.setText(crewDetailsData.getData().getTiaoBanYuanYin() == null ? "" : crewDetailsData.getData().getTiaoBanYuanYin());

        activity.tvShiftCoverStaff.setText(crewDetailsData.getData().getBeiTiaoBanRenName() == null ? "" : crewDetailsData.getData().getBeiTiaoBanRenName());

        activity.tvRefuseReason.setText(crewDetailsData.getData().getRefusedReason() == null ? "" : crewDetailsData.getData().getRefusedReason());

        // tvState shows the msg inside the data object, which is separate from the reply-level msg
        // used in the error toasts.
        activity.tvState.setText(crewDetailsData.getData().getMsg() == null ? "" : crewDetailsData.getData().getMsg());
    }
}
