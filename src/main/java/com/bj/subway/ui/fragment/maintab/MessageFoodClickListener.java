/*
 * Opens FoodListTypeActivity from MessageFragment when its view is tapped, passing the extra type
 * "0".
 */
package com.bj.subway.ui.fragment.maintab;

import android.content.Intent;
import android.view.View;

import com.bj.subway.ui.activity.user.FoodListTypeActivity;

class MessageFoodClickListener implements android.view.View.OnClickListener {
        final MessageFragment fragment;

        MessageFoodClickListener(MessageFragment messagefragment) {
            fragment = messagefragment;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent();
            intent.setClass(fragment.getActivity(), FoodListTypeActivity.class);
            // The value is a String, not an int, so the receiver has to read it with
            // getStringExtra.
            intent.putExtra("type", "0");
            fragment.startActivity(intent);
        }
    }
