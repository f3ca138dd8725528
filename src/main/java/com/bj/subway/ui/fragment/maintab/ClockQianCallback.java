/*
 * Loads the sign record into the fragment and rebuilds the sign beacon lists. On code 0 with data,
 * it replaces signData and clears all four sign lists and maps. It sets onDuty from whether both
 * address lists exist, and when on duty fills the shang and xia lists through ClockRangeUtil. It
 * then refreshes the sign UI and calls initLocation. A nonzero code or a request error shows the
 * retry view; code 0 without data does nothing.
 */
package com.bj.subway.ui.fragment.maintab;

import android.app.Activity;

import com.bj.subway.bean.ClockQianData;
import com.bj.subway.http.callback.ProgressCallback;

/**
 * 签卡记录
 */
class ClockQianCallback extends ProgressCallback<ClockQianData> {
    final ClockFragment fragment;

    ClockQianCallback(ClockFragment clockFragment, Activity activity) {
        super(activity);
        fragment = clockFragment;

    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<ClockQianData> response) {
        super.onSuccess(response) ;


        if (response != null && response.body() != null) {
            ClockQianData data = response.body();

                if (data.getCode() == 0) {
                    // 成功
                    if (data.getData() != null) {
                        fragment.signData = data.getData();
                        // Cleared before refilling so that points from an earlier load do not
                        // survive. When not on duty, they stay empty.
                        fragment.signShangIps.clear();
                        fragment.signShangMap.clear();
                        fragment.signXiaIps.clear();
                        fragment.signXiaMap.clear();

                        // Both lists only need to be non-null. An empty start list still gives
                        // onDuty true, but no shang points are collected.
                        if (fragment. signData.getBaseDate() != null && fragment. signData.getBaseDate().getStartDaKaDiZhis() != null && fragment. signData.getBaseDate().getEndDaKaDiZhis() != null) {
                            // 具备打卡地址， 有上班资格
                            fragment.onDuty = true;
                        } else {
                            // 无对应打卡信息， 无上班资格
                            fragment.onDuty = false;
                        }

                        if (fragment.onDuty) {
                            if (fragment. signData.getBaseDate() != null && fragment. signData.getBaseDate().getStartDaKaDiZhis() != null && fragment. signData.getBaseDate().getStartDaKaDiZhis().size() > 0) {
                                ClockRangeUtil.collectStartPoints(fragment. signData.getBaseDate().getStartDaKaDiZhis(), fragment.signShangIps, fragment.signShangMap);
                            }


                            if (fragment. signData.getBaseDate() != null && fragment. signData.getBaseDate().getEndDaKaDiZhis() != null && fragment. signData.getBaseDate().getEndDaKaDiZhis().size() > 0) {
                                ClockRangeUtil.collectEndPoints(fragment. signData.getBaseDate().getEndDaKaDiZhis(), fragment.signXiaIps, fragment.signXiaMap);

                            }

                        }


                        // Runs after onDuty and the lists are set, so both calls see the new
                        // state.
                        fragment.refreshSignUi();

                        fragment.initLocation();
                    }
                } else {
                    fragment.loadRetryManager.showRetry();
                }
            }
        }

    @Override
    public void onError(com.lzy.okgo.model.Response<ClockQianData> response) {
        fragment.loadRetryManager.showRetry();
    }
}
