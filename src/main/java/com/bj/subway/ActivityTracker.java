/*
 * Keeps MyApplication.activities in step with live activities, adding each one when it is created
 * and removing it when destroyed, so finishAllActivities can finish whatever is still open.
 */
package com.bj.subway;

import android.app.Activity;
import android.os.Bundle;

import com.bj.subway.utils.ActivityLifecycleAdapter;

class ActivityTracker extends ActivityLifecycleAdapter {
    final MyApplication application;

    ActivityTracker(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        application.activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        application.activities.remove(activity);
    }
}
