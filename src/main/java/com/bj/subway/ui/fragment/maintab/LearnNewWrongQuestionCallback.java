/*
 * Loads the user's wrong questions for LearnFragmentNew and opens DaTiActivity with them. On code
 * 0 with a non-empty list, it resets each question, appends the questions to the list given at
 * construction, and sends that list as the serializable "tiList" extra. The same intent carries
 * the user's name, url, dept and station from the fragment's userInfo, plus type 1. A missing or
 * empty list toasts the server message or a literal fallback. A non-zero code toasts a fixed
 * literal, and a failed call toasts the server message or data_error.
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

class LearnNewWrongQuestionCallback extends ProgressCallback<CuoTiData> {
        final LearnFragmentNew fragment;
        /**
         * The list is owned by the caller. Questions are appended to it, not swapped in, so
         * reusing one list across requests adds to what is already there.
         */
        final ArrayList questions;

        LearnNewWrongQuestionCallback(LearnFragmentNew learnfragmentnew, Activity activity, ArrayList arraylist) {
            super(activity);
            fragment = learnfragmentnew;
            questions = arraylist;
        }

        @Override
        public void onError(Response<CuoTiData> response) {
            if(response != null && response.body() != null) {
                String s = response.body().getMsg();
                // Unlike the user info callbacks, a null message goes straight to the toast with
                // no fallback string.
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
                    // A null data object, a null list and an empty list all take the else branch
                    // and open nothing.
                    if(cuotidata.getData() != null && cuotidata.getData().getTis() != null && cuotidata.getData().getTis().size() != 0) {
                        List<TisBean> list = cuotidata.getData().getTis();
                        for(TisBean tibean : list) {
                            // Resets these three per-question fields on every item, whatever
                            // values the server sent, before the list is handed on.
                            tibean.setIsDo(false);
                            tibean.setJieGuo("1");
                            tibean.setDaTiXiang("");
                        }

                        questions.addAll(list);
                        Intent intent = new Intent();
                        intent.setClass(fragment.getActivity(), DaTiActivity.class);
                        // Needs fragment.userInfo to be set already, which
                        // LearnNewUserInfoCallback does on a code 0 reply.
                        intent.putExtra("name", fragment.userInfo.getUsername());
                        intent.putExtra("url", fragment.userInfo.getUrl());
                        intent.putExtra("job", fragment.userInfo.getDeptName());
                        intent.putExtra("gangwei", fragment.userInfo.getStationName());
                        intent.putExtra("type", 1);
                        Bundle bundle = new Bundle();
                        // The whole list travels as one Serializable extra under the key tiList.
                        // DaTiActivity must read it back with that key.
                        bundle.putSerializable("tiList", questions);
                        intent.putExtras(bundle);
                        fragment.startActivity(intent);
                    } else {
                        String s = cuotidata.getMsg();
                        // Only a null message is replaced by the literal, so an empty message
                        // still shows an empty toast.
                        if(s == null)
                            s = "暂无错题";
                        ToastUtils.show(fragment.getActivity(), s);
                    }
                } else {
                    ToastUtils.show(fragment.getActivity(), "暂无数据");
                }
            } else {
                ToastUtils.show(fragment.getActivity(), fragment.getResources().getString(R.string.data_error));
            }
        }
    }
