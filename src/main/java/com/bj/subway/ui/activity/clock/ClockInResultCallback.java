/*
 * Handles a clock-in result response in the same way as ClockInCallback, with two differences. The
 * per-entry scan runs only when the boolean extra "isZhiban" is true, and it defaults to false
 * when absent. navigateToApplyCard also receives "1" as its last argument. Without "isZhiban", a
 * code-0 reply always returns the full clock-in list and the caller's "tag" as RESULT_OK and
 * finishes. Failures show the verify-failed dialog. onStart is not overridden here, so the base
 * class's start handling stays in effect.
 */
package com.bj.subway.ui.activity.clock;

import android.app.Activity;
import android.content.Intent;

import com.bj.subway.bean.ClockQianData;
import com.bj.subway.http.callback.ProgressCallback;
import com.lzy.okgo.model.Response;

import java.io.Serializable;

class ClockInResultCallback extends ProgressCallback<ClockQianData> {
    /**
     * Face screen supplying the intent extras, result and dialogs.
     */
    final FaceDetectRGBActivity activity2;

    ClockInResultCallback(FaceDetectRGBActivity faceActivity, Activity activity) {
        super(activity);
        this.activity2 = faceActivity;
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onSuccess(Response<ClockQianData> response) {
        // Replies reaching a non-resumed screen are ignored, including the base class's success
        // handling.
        if (!activity2.resumed) {
            return;
        }
        super.onSuccess(response);
        ClockQianData bean = response.body();
        if (null != response && null != bean) {
            // Turned false as soon as one entry is handed on, which keeps the activity open.
            boolean isGoBack = true;
            if (0 == bean.getCode()) {
                Intent intent = new Intent();
                // entries of the requested type whose check-in state is not "0" are handed on instead of returning
                if (activity2.getIntent().getBooleanExtra("isZhiban",false) && "1".equals(activity2.getIntent().getStringExtra("type")) && bean.getData().getClockInInfo() != null && bean.getData().getClockInInfo().size() > 0 && "0".equals(activity2.getIntent().getStringExtra("haveDate"))) {
                    // Every matching entry is passed on, because the loop does not stop at the
                    // first. Example: two type-"1" entries with states "1" and "2" give two
                    // navigateToApplyCard calls.
                    for (int i = 0; i < bean.getData().getClockInInfo().size(); i++) {
                        if ("1".equals(bean.getData().getClockInInfo().get(i).getType()) && !"0".equals(bean.getData().getClockInInfo().get(i).getCheckInState())) {
                            activity2.navigateToApplyCard(bean.getData().getBaseDate(), bean.getData().getClockInInfo().get(i), intent, "1");
                            isGoBack = false;

                        }
                    }
                } else if (activity2.getIntent().getBooleanExtra("isZhiban",false)&& "2".equals(activity2.getIntent().getStringExtra("type")) && bean.getData().getClockInInfo() != null && bean.getData().getClockInInfo().size() > 0 && "0".equals(activity2.getIntent().getStringExtra("haveDate"))) {
                    // Same scan for type-"2" entries, also gated by "isZhiban".
                    for (int i = 0; i < bean.getData().getClockInInfo().size(); i++) {
                        if ("2".equals(bean.getData().getClockInInfo().get(i).getType()) && !"0".equals(bean.getData().getClockInInfo().get(i).getCheckInState())) {
                            activity2.navigateToApplyCard(bean.getData().getBaseDate(), bean.getData().getClockInInfo().get(i), intent, "1");
                            isGoBack = false;

                        }
                    }

                }
                // Taken when "isZhiban" is false, the extras select no scan, the list is empty, or
                // nothing matched.
                if (isGoBack) {
                    // The cast requires the runtime list class to be Serializable, otherwise it
                    // throws.
                    intent.putExtra("data", (Serializable) bean.getData().getClockInInfo());
                    intent.putExtra("tag", activity2.getIntent().getStringExtra("tag"));
                    activity2.setResult(Activity.RESULT_OK, intent);
                    activity2.finish();
                }
            } else {
                // A non-zero code counts as a failed verification.
                activity2.showVerifyFailedDialog();
            }
        } else {
            activity2.showVerifyFailedDialog();
        }
    }

    @Override
    public void onError(Response<ClockQianData> response) {
        // Request errors end in the same dialog as a rejected reply.
        activity2.showVerifyFailedDialog();
    }
}
