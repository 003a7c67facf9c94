/*
 * Binds PostFilterFragment's layout to its fields through ButterKnife. bind looks up each required
 * view in the source by resource id, casts it to the field's declared type and stores it on the
 * target. On the four filter toggles it also installs a debouncing click listener that forwards to
 * target.onClick. The InnerUnbinder it returns keeps those four clickable views so it can later
 * detach their listeners and then null every bound field. Unbinding works once: the unbinder drops
 * its target on the first call and rejects any later call.
 */
package com.lorbedor.presentation.ui.post;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * The type bound lets one binder serve PostFilterFragment and any subclass, since every assignment
 * goes through fields declared on PostFilterFragment.
 */
public class PostFilterFragment$$ViewBinder<T extends PostFilterFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so each clickable view can be recorded on it
        // as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView reports an error naming the field when the id is absent from the
        // layout, so every view bound here is mandatory. castView then checks the view against the
        // field's declared type before it is assigned.
        view = finder.findRequiredView(source, R.id.rl_header, "field 'mRlHeader'");
        target.mRlHeader = finder.castView(view, R.id.rl_header, "field 'mRlHeader'");
        view = finder.findRequiredView(source, R.id.tv_reset, "field 'mTvReset'");
        target.mTvReset = finder.castView(view, R.id.tv_reset, "field 'mTvReset'");
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'");
        target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
        target.mLlBottom = finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
        // The description names both the field and onClick because this one view serves a field
        // binding and a click binding.
        view = finder.findRequiredView(source, R.id.chb_top_post, "field 'mChbTopPost' and method 'onClick'");
        target.mChbTopPost = finder.castView(view, R.id.chb_top_post, "field 'mChbTopPost'");
        // The view is kept on the unbinder so unbind can detach the listener from this exact view
        // after the target's field has been cleared.
        unbinder.topPostView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
        // onClick once. The anonymous class captures the final target parameter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.chb_collected_by_me, "field 'mChbCollectedByMe' and method 'onClick'");
        target.mChbCollectedByMe = finder.castView(view, R.id.chb_collected_by_me, "field 'mChbCollectedByMe'");
        unbinder.collectedByMeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.chb_replied_by_me, "field 'mChbRepliedByMe' and method 'onClick'");
        target.mChbRepliedByMe = finder.castView(view, R.id.chb_replied_by_me, "field 'mChbRepliedByMe'");
        unbinder.repliedByMeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.chb_published_by_me, "field 'mChbPublishedByMe' and method 'onClick'");
        target.mChbPublishedByMe = finder.castView(view, R.id.chb_published_by_me, "field 'mChbPublishedByMe'");
        unbinder.publishedByMeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.drg_belong, "field 'mDrgBelong'");
        target.mDrgBelong = finder.castView(view, R.id.drg_belong, "field 'mDrgBelong'");
        view = finder.findRequiredView(source, R.id.recycler_view_most_common, "field 'mRecyclerViewMostCommon'");
        target.mRecyclerViewMostCommon = finder.castView(view, R.id.recycler_view_most_common, "field 'mRecyclerViewMostCommon'");
        view = finder.findRequiredView(source, R.id.ll_most_common, "field 'mLlMostCommon'");
        target.mLlMostCommon = finder.castView(view, R.id.ll_most_common, "field 'mLlMostCommon'");
        view = finder.findRequiredView(source, R.id.tv_type_title, "field 'mTvTypeTitle'");
        target.mTvTypeTitle = finder.castView(view, R.id.tv_type_title, "field 'mTvTypeTitle'");
        view = finder.findRequiredView(source, R.id.tv_filter_type, "field 'mTvFilterType'");
        target.mTvFilterType = finder.castView(view, R.id.tv_filter_type, "field 'mTvFilterType'");
        view = finder.findRequiredView(source, R.id.fl_type, "field 'mFlType'");
        target.mFlType = finder.castView(view, R.id.fl_type, "field 'mFlType'");
        view = finder.findRequiredView(source, R.id.tv_time_title, "field 'mTvTimeTitle'");
        target.mTvTimeTitle = finder.castView(view, R.id.tv_time_title, "field 'mTvTimeTitle'");
        view = finder.findRequiredView(source, R.id.tv_filter_time, "field 'mTvFilterTime'");
        target.mTvFilterTime = finder.castView(view, R.id.tv_filter_time, "field 'mTvFilterTime'");
        view = finder.findRequiredView(source, R.id.fl_time, "field 'mFlTime'");
        target.mFlTime = finder.castView(view, R.id.fl_time, "field 'mFlTime'");
        // v_divider is stored as a plain View, so it needs no cast.
        view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
        target.mVDivider = view;
        view = finder.findRequiredView(source, R.id.rv_post_range, "field 'mRvPostRange'");
        target.mRvPostRange = finder.castView(view, R.id.rv_post_range, "field 'mRvPostRange'");
        // The caller keeps this unbinder and must call unbind once when the view goes away.
        return unbinder;
    }

    /**
     * This hook lets a subclass supply its own InnerUnbinder, for example one that clears extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target until unbind runs, plus the four views whose click listeners bind
     * installed.
     */
    protected static class InnerUnbinder<T extends PostFilterFragment> implements Unbinder {
        private T target;

        View topPostView;
        View collectedByMeView;
        View repliedByMeView;
        View publishedByMeView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // After the first call target is null, so a second unbind throws instead of touching
            // the fragment again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the target after clearing releases the fragment from this unbinder and
            // marks the unbinder as spent.
            target = null;
        }

        /**
         * Each listener is detached before the matching field is nulled. This works through the
         * stored views, not through the target's fields.
         */
        protected void unbind(T target) {
            target.mRlHeader = null;
            target.mTvReset = null;
            target.mTvConfirm = null;
            target.mLlBottom = null;
            topPostView.setOnClickListener(null);
            target.mChbTopPost = null;
            collectedByMeView.setOnClickListener(null);
            target.mChbCollectedByMe = null;
            repliedByMeView.setOnClickListener(null);
            target.mChbRepliedByMe = null;
            publishedByMeView.setOnClickListener(null);
            target.mChbPublishedByMe = null;
            target.mDrgBelong = null;
            target.mRecyclerViewMostCommon = null;
            target.mLlMostCommon = null;
            target.mTvTypeTitle = null;
            target.mTvFilterType = null;
            target.mFlType = null;
            target.mTvTimeTitle = null;
            target.mTvFilterTime = null;
            target.mFlTime = null;
            target.mVDivider = null;
            target.mRvPostRange = null;
        }
    }
}
