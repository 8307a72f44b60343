/*
 * Connects MineFragmentNew to the views of its inflated layout and later lets them go. bind looks
 * up twenty IDs in source, casts each view to its field's declared type and stores it on the
 * target. Fourteen of those views also get a click listener that forwards to target.onClick.
 * unbind nulls the same twenty fields, so after the fragment's view is destroyed its null checks
 * on views come out true. The fragment calls bind through ButterKnife.bind in onCreateView and
 * unbind through ButterKnife.unbind in onDestroyView.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

/**
 * Assigns directly to the target's fields, so those fields in MineFragmentNew must stay
 * non-private and in this package. The bound T lets each assignment type-check against the
 * fragment's declared widget types.
 */
public class MineFragmentNew$$ViewBinder<T extends com.lorletro.jinjin.pigeonracing.function.main.mine.MineFragmentNew> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each setOnClickListener call acts on the view
        // found just before it, not on an earlier one.
        View view;
        // If source lacks the ID, findRequiredView throws instead of returning null, and the
        // quoted text names the field in that error. A layout missing any of these IDs therefore
        // fails here at binding time rather than later.
        view = finder.findRequiredView(source, R.id.img_header, "field 'mImgHeader'");
        // castView converts to the field's type, ImageView here. If the layout declares an
        // incompatible widget class for this ID, it reports the mismatch with the same
        // description.
        target.mImgHeader = finder.castView(view, R.id.img_header, "field 'mImgHeader'");
        view = finder.findRequiredView(source, R.id.txt_user, "field 'mTxtUser'");
        target.mTxtUser = finder.castView(view, R.id.txt_user, "field 'mTxtUser'");
        view = finder.findRequiredView(source, R.id.txt_phone, "field 'mTxtPhone'");
        target.mTxtPhone = finder.castView(view, R.id.txt_phone, "field 'mTxtPhone'");
        // The description names both a field and a method because this view is stored and also
        // wired for clicks; every clickable entry below follows the same three steps.
        view = finder.findRequiredView(source, R.id.rlt_login, "field 'mRltLogin' and method 'onClick'");
        target.mRltLogin = finder.castView(view, R.id.rlt_login, "field 'mRltLogin'");
        // DebouncingOnClickListener passes a click on only while a flag shared by all such
        // listeners is enabled. It then disables the flag until a posted task re-enables it, so a
        // second tap in the same burst on any of these views is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view forwards to the same handler, which tells them apart by
                // view.getId(). A new clickable ID needs a binding here and a case in that switch
                // before a tap does anything.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lyt_focus, "field 'mLytFocus' and method 'onClick'");
        target.mLytFocus = finder.castView(view, R.id.lyt_focus, "field 'mLytFocus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lyt_msg, "field 'mLytMsg' and method 'onClick'");
        target.mLytMsg = finder.castView(view, R.id.lyt_msg, "field 'mLytMsg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lyt_pigeon, "field 'mLytPigeon' and method 'onClick'");
        target.mLytPigeon = finder.castView(view, R.id.lyt_pigeon, "field 'mLytPigeon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lyt_loop_no, "field 'mLytLoopNo' and method 'onClick'");
        target.mLytLoopNo = finder.castView(view, R.id.lyt_loop_no, "field 'mLytLoopNo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lyt_reward, "field 'mLytReward' and method 'onClick'");
        target.mLytReward = finder.castView(view, R.id.lyt_reward, "field 'mLytReward'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lyt_share, "field 'mLytShare' and method 'onClick'");
        target.mLytShare = finder.castView(view, R.id.lyt_share, "field 'mLytShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lyt_about_mine, "field 'mLytAboutMine' and method 'onClick'");
        target.mLytAboutMine = finder.castView(view, R.id.lyt_about_mine, "field 'mLytAboutMine'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The unread-count and score labels are only stored; they get no listener.
        view = finder.findRequiredView(source, R.id.txt_msg_count, "field 'mTxtMsgCount'");
        target.mTxtMsgCount = finder.castView(view, R.id.txt_msg_count, "field 'mTxtMsgCount'");
        view = finder.findRequiredView(source, R.id.txt_score, "field 'mTxtScore'");
        target.mTxtScore = finder.castView(view, R.id.txt_score, "field 'mTxtScore'");
        view = finder.findRequiredView(source, R.id.lyt_score, "field 'mLytScore' and method 'onClick'");
        target.mLytScore = finder.castView(view, R.id.lyt_score, "field 'mLytScore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lyt_score_store, "field 'mLytScoreStore' and method 'onClick'");
        target.mLytScoreStore = finder.castView(view, R.id.lyt_score_store, "field 'mLytScoreStore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lyt_store, "field 'mLytStore' and method 'onClick'");
        target.mLytStore = finder.castView(view, R.id.lyt_store, "field 'mLytStore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lyt_promise, "field 'mLytPromise' and method 'onClick'");
        target.mLytPromise = finder.castView(view, R.id.lyt_promise, "field 'mLytPromise'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_right, "field 'mImgRight'");
        target.mImgRight = finder.castView(view, R.id.img_right, "field 'mImgRight'");
        // A forwarding listener is attached here too, but onClick has no case for img_wx, so a tap
        // passes through the switch without effect.
        view = finder.findRequiredView(source, R.id.img_wx, "field 'mImgWx' and method 'onClick'");
        target.mImgWx = finder.castView(view, R.id.img_wx, "field 'mImgWx'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_live, "field 'mImgLive' and method 'onClick'");
        target.mImgLive = finder.castView(view, R.id.img_live, "field 'mImgLive'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears only the fields. The listeners installed in bind stay attached to the old views.
     */
    @Override
    public void unbind(T target) {
        target.mImgHeader = null;
        target.mTxtUser = null;
        target.mTxtPhone = null;
        target.mRltLogin = null;
        target.mLytFocus = null;
        target.mLytMsg = null;
        target.mLytPigeon = null;
        target.mLytLoopNo = null;
        target.mLytReward = null;
        target.mLytShare = null;
        target.mLytAboutMine = null;
        target.mTxtMsgCount = null;
        target.mTxtScore = null;
        target.mLytScore = null;
        target.mLytScoreStore = null;
        target.mLytStore = null;
        target.mLytPromise = null;
        target.mImgRight = null;
        target.mImgWx = null;
        target.mImgLive = null;
    }
}
