/*
 * On click, posts an empty JSON body to the clear-message endpoint with the token stored in
 * AppPrefs, and hands the reply to a ClearMessageCallback built around this listener.
 */
package com.bj.subway.ui.fragment.maintab;

import android.view.View;

import com.bj.subway.http.HttpRequests;
import com.bj.subway.utils.AppPrefs;

class ClearMessageClickListener implements View.OnClickListener {
    final MessageFragmentNew fragment;

    ClearMessageClickListener(MessageFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The listener is passed to the request and also to the callback, which reaches the
        // fragment through its fragment field.
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appMessageList/clearMessage",
                "", this,
                AppPrefs.getToken(fragment.getActivity()),
                new ClearMessageCallback(this, fragment.getActivity()));
    }
}
