/*
 * Handles the clock-in response for FaceDetectRGBActivity. When the code is 0, the intent extras
 * "type" and "haveDate" decide the outcome. Either matching clock-in entries go to
 * navigateToApplyCard, or the whole clock-in list goes back to the caller as RESULT_OK along with
 * the caller's "tag". A non-zero code, an empty body or a request error shows the verify-failed
 * dialog. Responses that arrive while the activity is not resumed are dropped.
 */
package com.bj.subway.ui.activity.clock;

import android.app.Activity;
import android.content.Intent;

import com.bj.subway.bean.ClockQianData;
import com.bj.subway.http.callback.ProgressCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.Serializable;

class ClockInCallback extends ProgressCallback<ClockQianData> {
    /**
     * The face screen whose intent extras, result and dialogs this callback reads and drives.
     */
    final FaceDetectRGBActivity activity7;

    ClockInCallback(FaceDetectRGBActivity faceActivity, Activity activity) {
        super(activity);
        this.activity7 = faceActivity;
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onSuccess(Response<ClockQianData> response) {
        // The early return skips even the base class's success handling, so nothing at all happens
        // for a response that lands after the screen left the foreground.
        if (!activity7.resumed) {
            return;
        }
        super.onSuccess(response);
        ClockQianData bean = response.body();
        if (null != response && null != bean) {
            // Stays true unless at least one entry is handed to navigateToApplyCard, in which case
            // the activity is not finished here.
            boolean isGoBack = true;
            if (0 == bean.getCode()) {
                Intent intent = new Intent();
                // entries of the requested type whose check-in state is not "0" are handed on instead of returning
                if ("1".equals(activity7.getIntent().getStringExtra("type")) && bean.getData().getClockInInfo() != null && bean.getData().getClockInInfo().size() > 0 && "0".equals(activity7.getIntent().getStringExtra("haveDate"))) {
                    // The loop never breaks, so each matching entry triggers its own call.
                    // Example: with type "1", haveDate "0" and entries [type "1" state "0", type
                    // "1" state "2"], only the second is passed on.
                    for (int i = 0; i < bean.getData().getClockInInfo().size(); i++) {
                        if ("1".equals(bean.getData().getClockInInfo().get(i).getType()) && !"0".equals(bean.getData().getClockInInfo().get(i).getCheckInState())) {
                            // This callback always passes "0" as the last argument;
                            // ClockInResultCallback passes "1".
                            activity7.navigateToApplyCard(bean.getData().getBaseDate(), bean.getData().getClockInInfo().get(i), intent, "0");
                            isGoBack = false;

                        }
                    }
                } else if ("2".equals(activity7.getIntent().getStringExtra("type")) && bean.getData().getClockInInfo() != null && bean.getData().getClockInInfo().size() > 0 && "0".equals(activity7.getIntent().getStringExtra("haveDate"))) {
                    // The same scan as above, for entries whose type is "2".
                    for (int i = 0; i < bean.getData().getClockInInfo().size(); i++) {
                        if ("2".equals(bean.getData().getClockInInfo().get(i).getType()) && !"0".equals(bean.getData().getClockInInfo().get(i).getCheckInState())) {
                            activity7.navigateToApplyCard(bean.getData().getBaseDate(), bean.getData().getClockInInfo().get(i), intent, "0");
                            isGoBack = false;

                        }
                    }

                }
                // Reached when the type/haveDate pair selects no scan, the list is null or empty,
                // or no entry matched.
                if (isGoBack) {
                    // The list is put as a Serializable extra, so its runtime class must implement
                    // Serializable or the cast throws.
                    intent.putExtra("data", (Serializable) bean.getData().getClockInInfo());
                    intent.putExtra("tag", activity7.getIntent().getStringExtra("tag"));
                    activity7.setResult(Activity.RESULT_OK, intent);
                    activity7.finish();
                }
            } else {
                // A reply whose code is not 0 is treated as a failed verification.
                activity7.showVerifyFailedDialog();
            }
        } else {
            activity7.showVerifyFailedDialog();
        }
    }

    @Override
    public void onError(Response<ClockQianData> response) {
        // Transport or parse failures show the same dialog as a rejected reply.
        activity7.showVerifyFailedDialog();
    }

    /**
     * The empty body replaces the base class's start handling for this request.
     */
    @Override
    public void onStart(Request<ClockQianData, ? extends Request> request) {

    }
}
