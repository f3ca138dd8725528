/*
 * Opens the suggestion screen for an existing feedback entry when a row of the feedback list is
 * tapped.
 */
package com.bj.subway.ui.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bj.subway.bean.FeedbackListData;

class FeedbackItemClickListener implements AdapterView.OnItemClickListener {
    final FeedbackActivity activity;

    FeedbackItemClickListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Tag "2" marks the shared intent as viewing an existing entry, where the submit button
        // sets "1". The same intent object is reused, so each click overwrites the earlier extras.
        this.activity.suggestIntent.putExtra("tag", "2");
        Intent intent = this.activity.suggestIntent;
        String str = "id";
        // Appending to an empty builder turns the opinion id into a String, whatever type
        // getOpinionId returns.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("");
        stringBuilder.append(((FeedbackListData.DataBean) this.activity.opinionList.get(i)).getOpinionId());
        intent.putExtra(str, stringBuilder.toString());
        this.activity.startActivity(this.activity.suggestIntent);
    }
}
