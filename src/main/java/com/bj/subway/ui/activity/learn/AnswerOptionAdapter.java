/*
 * Binds each answer-option row of the current question in DaTiActivity: the row text comes from
 * the option bean, and the row image is picked by row position, with 0 to 5 standing for letters A
 * to F. While the current question (tiList at currentIndex) is not yet done, each row shows its
 * plain letter image. Once it is done, the row first loads its letter image, then a marker if the
 * letter is among the user's answers, then another marker if it is among the correct answers, all
 * into the same ImageView. The adapter only reads activity state and never writes it.
 */
package com.bj.subway.ui.activity.learn;

import android.content.Context;

import com.bj.subway.R;
import com.bj.subway.bean.beannew.TisBean;
import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.adapter.adapter2.base.ViewHolder;
import com.bj.subway.utils.image.ImageLoader;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Every row reads the question at activity.currentIndex at bind time, so rows keep their old
 * images until they are bound again after currentIndex or the done flag changes.
 */
class AnswerOptionAdapter extends BaseRecyclerAdapter<TisBean.TiXuanXiangsBean> {
    /**
     * Owning activity; its tiList and currentIndex decide which question's state is drawn.
     */
    final DaTiActivity activity;

    /**
     * The untyped datas list goes straight to the base adapter as the row source.
     */
    AnswerOptionAdapter(DaTiActivity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, TisBean.TiXuanXiangsBean TiXuanXiangsBean, int position) {
        // The option text is set on every path, including rows past index 5, which get no image
        // from this method.
        holder.setText(R.id.tv_xuanxiang_detail, TiXuanXiangsBean.getXxC());
        // Not-done questions show only letter images, so no selection or correctness is revealed
        // before answering.
        if (!activity.tiList.get(activity.currentIndex).getIsDo()) {
            // Position selects the letter drawable: 0 to type_a, 1 to type_b, and so on up to 5 to
            // type_f. The two trailing arguments are the same drawable in every call in this file.
            if (position == 0) {
                //加载为默认图片
                ImageLoader.getInstance().loadImage(activity, holder.getView(R.id.iv_xuanxiang), R.drawable.type_a, R.drawable.icon_default_head, R.drawable.icon_default_head);
            } else if (position == 1) {
                ImageLoader.getInstance().loadImage(activity, holder.getView(R.id.iv_xuanxiang), R.drawable.type_b, R.drawable.icon_default_head, R.drawable.icon_default_head);
            } else if (position == 2) {
                ImageLoader.getInstance().loadImage(activity, holder.getView(R.id.iv_xuanxiang), R.drawable.type_c, R.drawable.icon_default_head, R.drawable.icon_default_head);
            } else if (position == 3) {
                ImageLoader.getInstance().loadImage(activity, holder.getView(R.id.iv_xuanxiang), R.drawable.type_d, R.drawable.icon_default_head, R.drawable.icon_default_head);
            } else if (position == 4) {
                ImageLoader.getInstance().loadImage(activity, holder.getView(R.id.iv_xuanxiang), R.drawable.type_e, R.drawable.icon_default_head, R.drawable.icon_default_head);
            } else if (position == 5) {
                ImageLoader.getInstance().loadImage(activity, holder.getView(R.id.iv_xuanxiang), R.drawable.type_f, R.drawable.icon_default_head, R.drawable.icon_default_head);
            }
        } else {
            // The user's answer is a comma-separated letter list such as "A,C"; it must be
            // non-null, or split throws NullPointerException.
            String daTiXiang = activity.tiList.get(activity.currentIndex).getDaTiXiang();
            // Correct answers are split the same way, e.g. "B,D" gives [B, D]. Pieces are not
            // trimmed, so "B, D" yields " D" and contains("D") would be false for that row.
            List zhengQueDaAn = Arrays.asList(activity.tiList.get(activity.currentIndex).getZhengQueDaAn().split(","));

            String[] split = daTiXiang.split(",");

            // A set is used for membership tests on the user's letters; repeated letters such as
            // "A,A" collapse to one entry.
            HashSet daTiXiang2 = new HashSet(Arrays.asList(split));

            // Trace with user "A,C" and correct "C": row 0 loads type_a, then datishu; row 1 loads
            // only type_b; row 2 loads type_c, then datishu, then dadui, so the correct marker is
            // the last request for that view.
            if (position == 0) {
                //加载为默认图片
                ImageLoader.getInstance().loadImage(activity, holder.getView(R.id.iv_xuanxiang), R.drawable.type_a, R.drawable.icon_default_head, R.drawable.icon_default_head);

                // Marks a letter the user picked; this request follows the plain letter image for
                // the same view.
                if (daTiXiang2.contains("A")) {
                    ImageLoader.getInstance().loadImage(activity, holder.getView(R.id.iv_xuanxiang), R.drawable.datishu, R.drawable.icon_default_head, R.drawable.icon_default_head);
                }
                // Checked after the user's-pick marker, so a letter that is both picked and
                // correct requests dadui last.
                if (zhengQueDaAn.contains("A")) {
                    ImageLoader.getInstance().loadImage(activity, holder.getView(R.id.iv_xuanxiang), R.drawable.dadui, R.drawable.icon_default_head, R.drawable.icon_default_head);

                }
            } else if (position == 1) {
                //加载为默认图片
                ImageLoader.getInstance().loadImage(activity, holder.getView(R.id.iv_xuanxiang), R.drawable.type_b, R.drawable.icon_default_head, R.drawable.icon_default_head);


                if (daTiXiang2.contains("B")) {
                    ImageLoader.getInstance().loadImage(activity, holder.getView(R.id.iv_xuanxiang), R.drawable.datishu, R.drawable.icon_default_head, R.drawable.icon_default_head);
                }
                if (zhengQueDaAn.contains("B")) {
                    ImageLoader.getInstance().loadImage(activity, holder.getView(R.id.iv_xuanxiang), R.drawable.dadui, R.drawable.icon_default_head, R.drawable.icon_default_head);

                }
            } else if (position == 2) {
                //加载为默认图片
                ImageLoader.getInstance().loadImage(activity, holder.getView(R.id.iv_xuanxiang), R.drawable.type_c, R.drawable.icon_default_head, R.drawable.icon_default_head);


                if (daTiXiang2.contains("C")) {
                    ImageLoader.getInstance().loadImage(activity, holder.getView(R.id.iv_xuanxiang), R.drawable.datishu, R.drawable.icon_default_head, R.drawable.icon_default_head);
                }
                if (zhengQueDaAn.contains("C")) {
                    ImageLoader.getInstance().loadImage(activity, holder.getView(R.id.iv_xuanxiang), R.drawable.dadui, R.drawable.icon_default_head, R.drawable.icon_default_head);

                }
            } else if (position == 3) {
                //加载为默认图片
                ImageLoader.getInstance().loadImage(activity, holder.getView(R.id.iv_xuanxiang), R.drawable.type_d, R.drawable.icon_default_head, R.drawable.icon_default_head);

                if (daTiXiang2.contains("D")) {
                    ImageLoader.getInstance().loadImage(activity, holder.getView(R.id.iv_xuanxiang), R.drawable.datishu, R.drawable.icon_default_head, R.drawable.icon_default_head);
                }
                if (zhengQueDaAn.contains("D")) {
                    ImageLoader.getInstance().loadImage(activity, holder.getView(R.id.iv_xuanxiang), R.drawable.dadui, R.drawable.icon_default_head, R.drawable.icon_default_head);
                }

            } else if (position == 4) {
                //加载为默认图片
                ImageLoader.getInstance().loadImage(activity, holder.getView(R.id.iv_xuanxiang), R.drawable.type_e, R.drawable.icon_default_head, R.drawable.icon_default_head);

                if (daTiXiang2.contains("E")) {
                    ImageLoader.getInstance().loadImage(activity, holder.getView(R.id.iv_xuanxiang), R.drawable.datishu, R.drawable.icon_default_head, R.drawable.icon_default_head);
                }
                if (zhengQueDaAn.contains("E")) {
                    ImageLoader.getInstance().loadImage(activity, holder.getView(R.id.iv_xuanxiang), R.drawable.dadui, R.drawable.icon_default_head, R.drawable.icon_default_head);
                }

            } else if (position == 5) {
                //加载为默认图片
                ImageLoader.getInstance().loadImage(activity, holder.getView(R.id.iv_xuanxiang), R.drawable.type_f, R.drawable.icon_default_head, R.drawable.icon_default_head);

                if (daTiXiang2.contains("F")) {
                    ImageLoader.getInstance().loadImage(activity, holder.getView(R.id.iv_xuanxiang), R.drawable.datishu, R.drawable.icon_default_head, R.drawable.icon_default_head);
                }
                if (zhengQueDaAn.contains("F")) {
                    ImageLoader.getInstance().loadImage(activity, holder.getView(R.id.iv_xuanxiang), R.drawable.dadui, R.drawable.icon_default_head, R.drawable.icon_default_head);
                }
            }
        }
    }

}
