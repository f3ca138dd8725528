/*
 * Handles taps on the option rows of the current question, writing the picks into DaTiActivity's
 * selectedAnswer and tempAnswer and switching the tapped row's image to its selected-letter
 * drawable through Glide. Taps do nothing once the question is done. A question whose correct
 * answer holds a comma is treated as multiple choice, and each tap appends a letter to
 * selectedAnswer. Otherwise only the first tap counts while tempAnswer is empty, storing the
 * letter and the row index. NextQuestionCallback clears both strings after a successful answer
 * request, which opens the next question for input.
 */
package com.bj.subway.ui.activity.learn;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bj.subway.R;
import com.bj.subway.bean.beannew.TisBean;
import com.bj.subway.ui.adapter.adapter2.ItemClickAdapter;
import com.bumptech.glide.Glide;

/**
 * Row positions 0 to 5 map to letters A to F throughout; taps at other positions change neither
 * image nor state.
 */
class AnswerOptionClickListener implements ItemClickAdapter.OnItemClickListener {
    /**
     * The activity whose tiList, currentIndex, selectedAnswer and tempAnswer this listener reads
     * and writes.
     */
    final DaTiActivity activity;

    AnswerOptionClickListener(DaTiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // A done question ignores all taps, so its recorded answer cannot be changed from here.
        if (!activity.tiList.get(activity.currentIndex).getIsDo()) {
            // Multiple choice is detected by counting answer pieces: "A,C" splits into 2, so it
            // counts as multiple; "B" gives 1, and so does an empty string, so both count as
            // single choice.
            if (activity.tiList.get(activity.currentIndex).getZhengQueDaAn().split(",").length > 1) {
                // Only the tapped row's own ImageView is updated; other rows keep their current
                // images.
                switch (position) {
                    case 0:
                        //图片框呈选中状态
                        Glide.with(activity).load(R.drawable.xuanzhong_a).into((ImageView) view.findViewById(R.id.iv_xuanxiang));

                        break;
                    case 1:
                        //图片框呈选中状态
                        Glide.with(activity).load(R.drawable.xuanzhong_b).into((ImageView) view.findViewById(R.id.iv_xuanxiang));

                        break;
                    case 2:


                        //图片框呈选中状态
                        Glide.with(activity).load(R.drawable.xuanzhong_c).into((ImageView) view.findViewById(R.id.iv_xuanxiang));


                        break;
                    case 3:
                        //图片框呈选中状态
                        Glide.with(activity).load(R.drawable.xuanzhong_d).into((ImageView) view.findViewById(R.id.iv_xuanxiang));


                        break;
                    case 4:
                        //图片框呈选中状态
                        Glide.with(activity).load(R.drawable.xuanzhong_e).into((ImageView) view.findViewById(R.id.iv_xuanxiang));


                        break;
                    case 5:
                        //图片框呈选中状态
                        Glide.with(activity).load(R.drawable.xuanzhong_f).into((ImageView) view.findViewById(R.id.iv_xuanxiang));


                        break;
                }

                // Taps are only ever appended: tapping A, C, then A again gives "A,C,A".
                if (position == 0) {
                    // A comma goes in only when something is already stored, so the first tap
                    // yields "A", not ",A".
                    if (activity.selectedAnswer.length() > 0) {
                        activity.selectedAnswer = activity.selectedAnswer + "," + "A";
                    } else {
                        activity.selectedAnswer = activity.selectedAnswer + "A";
                    }
                } else if (position == 1) {
                    if (activity.selectedAnswer.length() > 0) {
                        activity.selectedAnswer = activity.selectedAnswer + "," + "B";
                    } else {
                        activity.selectedAnswer = activity.selectedAnswer + "B";
                    }
                } else if (position == 2) {
                    if (activity.selectedAnswer.length() > 0) {
                        activity.selectedAnswer = activity.selectedAnswer + "," + "C";
                    } else {
                        activity.selectedAnswer = activity.selectedAnswer + "C";
                    }
                } else if (position == 3) {
                    if (activity.selectedAnswer.length() > 0) {
                        activity.selectedAnswer = activity.selectedAnswer + "," + "D";
                    } else {
                        activity.selectedAnswer = activity.selectedAnswer + "D";
                    }
                } else if (position == 4) {
                    if (activity.selectedAnswer.length() > 0) {
                        activity.selectedAnswer = activity.selectedAnswer + "," + "E";
                    } else {
                        activity.selectedAnswer = activity.selectedAnswer + "E";
                    }
                } else if (position == 5) {
                    if (activity.selectedAnswer.length() > 0) {
                        activity.selectedAnswer = activity.selectedAnswer + "," + "F";
                    } else {
                        activity.selectedAnswer = activity.selectedAnswer + "F";
                    }
                }
            } else {
                // A non-empty tempAnswer locks a single-choice question, so later taps are ignored
                // until that string is cleared.
                if (TextUtils.isEmpty(activity.tempAnswer)) {
                    switch (position) {
                        case 0:
                            //图片框呈选中状态
                            Glide.with(activity).load(R.drawable.xuanzhong_a).into((ImageView) view.findViewById(R.id.iv_xuanxiang));

                            break;
                        case 1:
                            //图片框呈选中状态
                            Glide.with(activity).load(R.drawable.xuanzhong_b).into((ImageView) view.findViewById(R.id.iv_xuanxiang));

                            break;
                        case 2:
                            //图片框呈选中状态
                            Glide.with(activity).load(R.drawable.xuanzhong_c).into((ImageView) view.findViewById(R.id.iv_xuanxiang));

                            break;
                        case 3:
                            //图片框呈选中状态
                            Glide.with(activity).load(R.drawable.xuanzhong_d).into((ImageView) view.findViewById(R.id.iv_xuanxiang));

                            break;
                        case 4:
                            //图片框呈选中状态
                            Glide.with(activity).load(R.drawable.xuanzhong_e).into((ImageView) view.findViewById(R.id.iv_xuanxiang));

                            break;
                        case 5:
                            //图片框呈选中状态
                            Glide.with(activity).load(R.drawable.xuanzhong_f).into((ImageView) view.findViewById(R.id.iv_xuanxiang));

                            break;
                    }

                    // Stores the letter for submission and the row index as a digit string, e.g.
                    // tapping row 2 sets "C" and "2".
                    if (position == 0) {
                        activity.selectedAnswer = "A";
                        activity.tempAnswer = "0";
                    } else if (position == 1) {
                        activity.selectedAnswer = "B";
                        activity.tempAnswer = "1";

                    } else if (position == 2) {
                        activity.selectedAnswer = "C";
                        activity.tempAnswer = "2";

                    } else if (position == 3) {
                        activity.selectedAnswer = "D";
                        activity.tempAnswer = "3";

                    } else if (position == 4) {
                        activity.selectedAnswer = "E";
                        activity.tempAnswer = "4";

                    } else if (position == 5) {
                        activity.selectedAnswer = "F";
                        activity.tempAnswer = "5";

                    }
                }
            }
        }
    }

    /**
     * Returning false leaves long presses unconsumed.
     */
    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        return false;
    }
}
