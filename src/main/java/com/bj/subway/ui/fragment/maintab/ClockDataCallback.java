/*
 * Handles the reply to a clock data request for ClockFragment. On a code 0 reply with non-null
 * data, it stores the data on the fragment and rebuilds the fragment's two IP lists and two maps
 * from the start and end address lists through ClockRangeUtil. It then refreshes the clock UI and
 * calls initLocation. A non-zero code, a null response or body, or a request error shows the
 * fragment's retry view instead.
 */
package com.bj.subway.ui.fragment.maintab;

import android.app.Activity;

import com.bj.subway.bean.ClockQianData;
import com.bj.subway.http.callback.ProgressCallback;
import com.lzy.okgo.model.Response;

class ClockDataCallback extends ProgressCallback<ClockQianData> {
        /**
         * The fragment whose fields this callback writes when the reply arrives.
         */
        final ClockFragment fragment;

        ClockDataCallback(ClockFragment clockfragment, Activity activity) {
            super(activity);
            fragment = clockfragment;
        }

        @Override
        public void onSuccess(Response<ClockQianData> response) {
            // Runs ProgressCallback's own success handling before any fragment state is touched.
            super.onSuccess(response);
            if(response != null && response.body() != null) {
                ClockQianData clockqiandata = response.body();
                if(clockqiandata.getCode() == 0) {
                    // A code 0 reply with null data changes nothing and shows no retry view.
                    if(clockqiandata.getData() != null) {
                        fragment.clockData = clockqiandata.getData();
                        // All four collections are cleared before refilling, so a repeated reply
                        // replaces earlier points instead of adding to them. A list that is null
                        // or empty leaves its pair empty.
                        fragment.clockShangIps.clear();
                        fragment.clockXiaIps.clear();
                        fragment.clockShangMap.clear();
                        fragment.clockXiaMap.clear();
                        if(clockqiandata.getData().getBaseDate() != null && clockqiandata.getData().getBaseDate().getStartDaKaDiZhis() != null && clockqiandata.getData().getBaseDate().getStartDaKaDiZhis().size() > 0)
                            ClockRangeUtil.collectStartPoints(clockqiandata.getData().getBaseDate().getStartDaKaDiZhis(), fragment.clockShangIps, fragment.clockShangMap);
                        if(clockqiandata.getData().getBaseDate() != null && clockqiandata.getData().getBaseDate().getEndDaKaDiZhis() != null && clockqiandata.getData().getBaseDate().getEndDaKaDiZhis().size() > 0)
                            ClockRangeUtil.collectEndPoints(clockqiandata.getData().getBaseDate().getEndDaKaDiZhis(), fragment.clockXiaIps, fragment.clockXiaMap);
                        // The UI refresh and the location start come after the collections are
                        // filled, so both see the new start and end points.
                        fragment.refreshClockUi();
                        fragment.initLocation();
                    }
                } else {
                    fragment.loadRetryManager.showRetry();
                }
            } else {
                fragment.loadRetryManager.showRetry();
            }
        }

        @Override
        public void onError(Response<ClockQianData> response) {
            fragment.loadRetryManager.showRetry();
        }
    }
