/*
 * Wires LearnFragment's layout by finding ten views by id and assigning them to the fragment's
 * fields. It attaches a click listener to five of them and clears everything again on unbind. Each
 * of the five clickable views is stored twice: once in the fragment's field and once in a private
 * field here. unbind needs its own reference to remove the listener after the fragment's field has
 * been set to null. The constructor must run on the UI thread with the layout already inflated,
 * and unbind may run only once.
 */
package com.bj.subway.ui.fragment.maintab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class LearnFragment_ViewBinding<T extends LearnFragment> implements Unbinder {
    protected T target;

    private View viewBaobiao;

    private View viewKaishiTest;

    private View viewMyCuoti;

    private View viewChengjiPaihang;

    private View viewMyChengji;

    @UiThread
    public LearnFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView followed by castView splits the lookup from the type check. This lets
        // the same View be stored in the fragment as a TextView and kept here as a plain View for
        // the listener. The description string names both the field and the method for the error
        // message if the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_baobiao, "field 'tvBaobiao' and method 'onViewClicked'");
        target.tvBaobiao = Utils.castView(view, R.id.tv_baobiao, "field 'tvBaobiao'", TextView.class);
        viewBaobiao = view;
        // Each of the five clickable views gets its own numbered listener class, in binding order,
        // and each is given this binder and the target.
        view.setOnClickListener(new LearnViewClickListener1(this, target));
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_kaishi_test, "field 'tvKaishiTest' and method 'onViewClicked'");
        target.tvKaishiTest = Utils.castView(view, R.id.tv_kaishi_test, "field 'tvKaishiTest'", TextView.class);
        viewKaishiTest = view;
        view.setOnClickListener(new LearnViewClickListener2(this, target));
        view = Utils.findRequiredView(source, R.id.tv_my_cuoti, "field 'tvMyCuoti' and method 'onViewClicked'");
        target.tvMyCuoti = Utils.castView(view, R.id.tv_my_cuoti, "field 'tvMyCuoti'", TextView.class);
        viewMyCuoti = view;
        view.setOnClickListener(new LearnViewClickListener3(this, target));
        view = Utils.findRequiredView(source, R.id.tv_chengji_paihang, "field 'tvChengjiPaihang' and method 'onViewClicked'");
        target.tvChengjiPaihang = Utils.castView(view, R.id.tv_chengji_paihang, "field 'tvChengjiPaihang'", TextView.class);
        viewChengjiPaihang = view;
        view.setOnClickListener(new LearnViewClickListener4(this, target));
        view = Utils.findRequiredView(source, R.id.tv_my_chengji, "field 'tvMyChengji' and method 'onViewClicked'");
        target.tvMyChengji = Utils.castView(view, R.id.tv_my_chengji, "field 'tvMyChengji'", TextView.class);
        viewMyChengji = view;
        view.setOnClickListener(new LearnViewClickListener5(this, target));
        // rv and llPaihangbang are only looked up and assigned; they get no listener.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.llPaihangbang = Utils.findRequiredViewAsType(source, R.id.ll_paihangbang, "field 'llPaihangbang'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind: the first call ends by setting target to null, so a
        // repeat call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The fragment's fields are cleared first. Listener removal then uses this binder's
        // private references, because by that point the fragment's fields are already null.
        target.tvBaobiao = null;
        target.imgHead = null;
        target.tvNickname = null;
        target.tvJob = null;
        target.tvKaishiTest = null;
        target.tvMyCuoti = null;
        target.tvChengjiPaihang = null;
        target.tvMyChengji = null;
        target.rv = null;
        target.llPaihangbang = null;

        viewBaobiao.setOnClickListener(null);
        viewBaobiao = null;
        viewKaishiTest.setOnClickListener(null);
        viewKaishiTest = null;
        viewMyCuoti.setOnClickListener(null);
        viewMyCuoti = null;
        viewChengjiPaihang.setOnClickListener(null);
        viewChengjiPaihang = null;
        viewMyChengji.setOnClickListener(null);
        viewMyChengji = null;

        // Clearing target last marks the binder as unbound for the guard at the top.
        this.target = null;
    }
}
