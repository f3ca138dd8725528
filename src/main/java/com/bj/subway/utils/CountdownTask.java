/*
 * Runs one step of a countdown kept in a shared holder, driving a button's enabled state, label
 * and colour; each step that decrements sends message 0 to the holder's handler.
 */
package com.bj.subway.utils;

import com.bj.subway.R;

class CountdownTask implements Runnable {

    final CountdownHolder holder;

    CountdownTask(CountdownHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // A count of 60 marks the first step, so the button is disabled and greyed before the
        // first decrement to 59.
        if (holder.countdown == 60) {
            holder.button.setEnabled(false);
            holder.button.setTextColor(holder.context.getResources().getColor(R.color.color_969696));
        }

        if (holder.countdown > 0) {
            holder.countdown--;
            holder.handler.sendEmptyMessage(0);
        } else if (holder.countdown == 0) {
            // Resetting to 60 means the next run starts a fresh countdown by disabling the button
            // again.
            holder.countdown = 60;
            holder.button.setEnabled(true);
            holder.handler.removeCallbacks(this);
            holder.button.setText(holder.context.getString(R.string.bind_mobile_get_code));
            holder.button.setTextColor(holder.context.getResources().getColor(R.color.color_4868C9));
        }
    }
}
