/*
 * Drives the loading state of WaitApplyCardActivity and fills its views from the detail reply.
 * onStart switches the page's loading helper to the loading view. onSuccess stores the body in
 * activity.cardData and shows content only for code 0 with a non-null data object; otherwise it
 * shows the retry view. onError shows the retry view.
 */
package com.bj.subway.ui.activity.user;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bj.subway.R;
import com.bj.subway.bean.WaitApplyCardData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ViewUtils;
import com.bj.subway.utils.image.ImageLoader;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.text.SimpleDateFormat;
import java.util.Arrays;

/**
 * Loads the application detail and fills the page; result types 3 and 4 are reviewed applications.
 */
class WaitApplyCardDataCallback extends ProgressCallback<WaitApplyCardData> {
    final WaitApplyCardActivity activity;

    WaitApplyCardDataCallback(WaitApplyCardActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onStart(Request<WaitApplyCardData, ? extends Request> request) {
        // super.onStart is not called, so the page's own loading view replaces the base class's
        // start handling.
        activity.loadingHelper.showLoading();
    }


    @Override
    public void onSuccess(Response<WaitApplyCardData> response) {
        super.onSuccess(response);
        // cardData holds the latest body, null included, before any branch runs, so other code in
        // the activity reads this value.
        activity.cardData = response.body();
        if (response == null || activity.cardData == null) {
            activity.loadingHelper.showRetry();
        } else {
            if (activity.cardData.getCode() == 0) {
                if (activity.cardData.getData() == null) {
                    activity.loadingHelper.showRetry();
                } else {
                    activity.loadingHelper.showContent();

                    // The bottom bar starts hidden and is made visible only in the pending branch
                    // below. The "apply" extra check at the end can hide it again.
                    activity.linearBottom.setVisibility(View.GONE);
                    // Long.valueOf reads the string as milliseconds since the epoch.
                    // DateFormat.format(Object) accepts that Long and prints it with minute
                    // precision in the device's default time zone. A non-numeric string throws
                    // NumberFormatException.
                    activity.tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm")
                            .format(Long.valueOf(activity.cardData.getData().getTijiaoshijian())));

                    // Types 3 and 4 differ only in the status image, and both show the reviewer
                    // name row. Any other type shows the pending image, reveals the bottom bar and
                    // hides the reviewer row.
                    if (activity.cardData.getData().getResult_type() == 3) {
                        activity.imgStatus.setImageResource(R.drawable.img_apply_card_sucess);
                        activity.tvRejectManName.setText(activity.cardData.getData().getCheckManName());
                        ViewUtils.show(new View[]{activity.tvRejectName, activity.tvRejectManName});

                    } else if (activity.cardData.getData().getResult_type() == 4) {
                        activity.tvRejectManName.setText(activity.cardData.getData().getCheckManName());
                        activity.imgStatus.setImageResource(R.drawable.img_apply_card_fail);
                        ViewUtils.show(new View[]{activity.tvRejectName, activity.tvRejectManName});
                    } else {
                        activity.imgStatus.setImageResource(R.drawable.img_apply_card_check);
                        activity.linearBottom.setVisibility(View.VISIBLE);
                        ViewUtils.hide(new View[]{activity.tvRejectName, activity.tvRejectManName});
                    }

                    String applyStatus = activity.cardData.getData().getApplyStatus();
                    activity.tvApplyStatusDetail.setText(applyStatus);

                    // Department and station names are joined with no separator: "A" and "B" show
                    // as "AB".
                    activity.tvJob.setText(activity.cardData.getData().getDeptName() + activity.cardData.getData().getStationName());

                    ImageLoader.getInstance().loadImage(activity, activity.imgHead
                            , activity.cardData.getData().getUserUrl(), R.drawable.icon_default_head, R.drawable.icon_default_head);
                    activity.tvNickname.setText(activity.cardData.getData().getUsername());
                    activity.tvPhone.setText(activity.cardData.getData().getIPhone());
                    // buKaType starts as the getBuKaTime text and gets a suffix picked by source
                    // and type. Source "0" adds a work-start or work-end label, and source "1"
                    // adds a sign-in or sign-out label. Type 1 picks the first label of each pair
                    // and any other type the second, so source "1" with type 2 adds the sign-out
                    // label. Any other source leaves the text unchanged.
                    String buKaType = activity.cardData.getData().getBuKaTime();
                    if ("0".equals(activity.cardData.getData().getBukaSource())) {
                        if (activity.cardData.getData().getBukaType() == 1) {

                            buKaType += "上班时间";
                        } else {
                            buKaType += "下班时间";
                        }
                    }
                    if ("1".equals(activity.cardData.getData().getBukaSource())) {
                        if (activity.cardData.getData().getBukaType() == 1) {

                            buKaType += "签到时间";
                        } else {
                            buKaType += "签退时间";
                        }
                    }

                    if ("".equals(activity.cardData.getData().getTimeAddress())) {
                        activity.tvApplyMessage.setText("");
                    } else {
                        activity.tvApplyMessage.setText(activity.cardData.getData().getTimeAddress());
                    }
                    activity.tvApplyTime.setText(buKaType + activity.cardData.getData().getShangBanShiJian());
                    activity.tvApplyReason.setText(activity.cardData.getData().getShenQingYuanYin());

                    // The review suggestion and its title appear only for non-empty text; null and
                    // "" both hide them.
                    if (TextUtils.isEmpty(activity.cardData.getData().getShenhejianyi())) {
                        ViewUtils.hide(new View[]{activity.tvRejectReason, activity.tvRejectReasonTitle});
                    } else {
                        ViewUtils.show(new View[]{activity.tvRejectReason, activity.tvRejectReasonTitle});
                        activity.tvRejectReason.setText(activity.cardData.getData().getShenhejianyi());
                    }
                    //图片
                    activity.imagePaths.clear();
                    // The list is cleared on every successful load, so a reload never keeps old
                    // paths. The URL field is split on commas, so "a.jpg,b.jpg" gives two entries.
                    if (TextUtils.isEmpty(activity.cardData.getData().getUrl())) {
                    } else {
                        activity.imagePaths.addAll(Arrays.asList(activity.cardData.getData().getUrl().split(",")));
                        activity.imageAdapter.notifyDataSetChanged();
                    }
                    if (activity.imagePaths == null || activity.imagePaths.size() == 0) {
                        activity.llImg.setVisibility(View.GONE);
                    } else {
                        activity.llImg.setVisibility(View.VISIBLE);
                    }
                    // An "apply" extra of 1 hides the bottom bar last, overriding the pending
                    // branch above. A missing extra defaults to 0 and leaves the bar as it is.
                    if (activity.getIntent().getIntExtra("apply", 0) == 1) {
                        activity.linearBottom.setVisibility(View.GONE);
                    }
                }
            } else {
                // A non-zero code is treated like a failed load and offers retry instead of a
                // toast.
                activity.loadingHelper.showRetry();
            }

        }
    }


    @Override
    public void onError(Response<WaitApplyCardData> response) {

        // Errors show no message; the retry view is the only feedback.
        activity.loadingHelper.showRetry();
    }
}
