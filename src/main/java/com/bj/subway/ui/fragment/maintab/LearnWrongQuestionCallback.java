/*
 * Loads the user's wrong questions for LearnFragment and opens DaTiActivity with them. On code 0
 * with a non-empty list, it resets each question and appends it to the list given at construction.
 * It then sends that list as the serializable "tiList" extra, together with the user's name, url,
 * dept and station from the fragment's userInfo, and type 1. A null or empty list toasts a literal
 * and stops. A non-zero code toasts another literal, and a failed call toasts the server message
 * or data_error.
 */
package com.bj.subway.ui.fragment.maintab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bj.subway.R;
import com.bj.subway.bean.beannew.CuoTiData;
import com.bj.subway.bean.beannew.TisBean;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.ui.activity.learn.DaTiActivity;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

class LearnWrongQuestionCallback extends ProgressCallback<CuoTiData> {
        /**
         * The list is owned by the caller. Questions are appended, not swapped in, so a reused
         * list keeps earlier entries as well.
         */
        final ArrayList questions;
        final LearnFragment fragment;

        LearnWrongQuestionCallback(LearnFragment learnfragment, Activity activity, ArrayList arraylist) {
            super(activity);
            fragment = learnfragment;
            questions = arraylist;
        }

        @Override
        public void onError(Response<CuoTiData> response) {
            if(response != null && response.body() != null) {
                String s = response.body().getMsg();
                // A null message is passed to the toast directly, with no fallback string.
                ToastUtils.show(fragment.getActivity(), s);
            } else {
                ToastUtils.show(fragment.getActivity(), fragment.getResources().getString(R.string.data_error));
            }
        }

        @Override
        public void onSuccess(Response<CuoTiData> response) {
            super.onSuccess(response);
            CuoTiData cuotidata = response.body();
            if(response != null && cuotidata != null) {
                if(cuotidata.getCode() == 0) {
                    List<TisBean> list = cuotidata.getData().getTis();
                    // Returns early, so neither a null list nor an empty list ever starts
                    // DaTiActivity.
                    if(list == null || list.isEmpty()) {
                        ToastUtils.show(fragment.getActivity(), "暂无错题");
                        return;
                    }
                    for(TisBean tibean : list) {
                        // Marks every item as not done, sets JieGuo to "1" and clears DaTiXiang,
                        // regardless of what the server sent.
                        tibean.setIsDo(false);
                        tibean.setJieGuo("1");
                        tibean.setDaTiXiang("");
                    }

                    questions.addAll(list);
                    Intent intent = new Intent();
                    intent.setClass(fragment.getActivity(), DaTiActivity.class);
                    // Reads fragment.userInfo, which LearnUserInfoCallback sets on a code 0 reply.
                    intent.putExtra("name", fragment.userInfo.getUsername());
                    intent.putExtra("url", fragment.userInfo.getUrl());
                    intent.putExtra("job", fragment.userInfo.getDeptName());
                    intent.putExtra("gangwei", fragment.userInfo.getStationName());
                    intent.putExtra("type", 1);
                    Bundle bundle = new Bundle();
                    // The whole list goes in as one Serializable extra under the key tiList, which
                    // is the key the receiving screen must use.
                    bundle.putSerializable("tiList", questions);
                    intent.putExtras(bundle);
                    fragment.startActivity(intent);
                } else {
                    ToastUtils.show(fragment.getActivity(), "暂无数据");
                }
            } else {
                ToastUtils.show(fragment.getActivity(), fragment.getResources().getString(R.string.data_error));
            }
        }
    }
