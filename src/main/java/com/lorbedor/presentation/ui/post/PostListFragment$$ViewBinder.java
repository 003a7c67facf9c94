/*
 * Binds the post list fragment's view fields and clears them again. bind looks up each required id
 * in the given source through the Finder, casts the view to the field's type where needed, and
 * stores it on the target. It then returns an InnerUnbinder that holds the target until unbind
 * nulls every field set here. bind has to run after the layout exists, and a second unbind on the
 * same unbinder throws.
 */
package com.lorbedor.presentation.ui.post;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class PostListFragment$$ViewBinder<T extends PostListFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder comes from the protected createUnbinder, so a subclass of this binder can
        // return its own InnerUnbinder subclass with extra cleanup.
        PostListFragment$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from source. The quoted field name only
        // labels that failure.
        view = finder.findRequiredView(source, R.id.rl_post_list, "field \'mRlPostList\'");
        // castView checks that the found view is a RefreshLayout. The same lookup-then-cast pair
        // repeats for every typed field below.
        target.mRlPostList = finder.<RefreshLayout>castView(view, R.id.rl_post_list, "field \'mRlPostList\'");
        view = finder.findRequiredView(source, R.id.rv_post_list, "field \'mRvPostList\'");
        target.mRvPostList = finder.<RecyclerView>castView(view, R.id.rv_post_list, "field \'mRvPostList\'");
        view = finder.findRequiredView(source, R.id.view_no_post_in_filter, "field \'mEmptyPostInFilter\'");
        // Fields declared as plain View take the found view directly, with no cast.
        target.mEmptyPostInFilter = view;
        view = finder.findRequiredView(source, R.id.view_empty_post, "field \'mEmptyPost\'");
        target.mEmptyPost = view;
        view = finder.findRequiredView(source, R.id.view_empty_error, "field \'mEmptyError\'");
        target.mEmptyError = view;
        view = finder.findRequiredView(source, R.id.tv_filter, "field \'mTvFilter\'");
        target.mTvFilter = finder.<TextView>castView(view, R.id.tv_filter, "field \'mTvFilter\'");
        view = finder.findRequiredView(source, R.id.iv_filter_icon, "field \'mIvFilterIcon\'");
        target.mIvFilterIcon = finder.<ImageView>castView(view, R.id.iv_filter_icon, "field \'mIvFilterIcon\'");
        view = finder.findRequiredView(source, R.id.ll_filter, "field \'mLlFilter\'");
        target.mLlFilter = finder.<LinearLayout>castView(view, R.id.ll_filter, "field \'mLlFilter\'");
        view = finder.findRequiredView(source, R.id.tv_count, "field \'mTvCount\'");
        target.mTvCount = finder.<TextView>castView(view, R.id.tv_count, "field \'mTvCount\'");
        view = finder.findRequiredView(source, R.id.rl_filter_icon, "field \'mRlFilterIcon\'");
        target.mRlFilterIcon = finder.<RelativeLayout>castView(view, R.id.rl_filter_icon, "field \'mRlFilterIcon\'");
        view = finder.findRequiredView(source, R.id.rb_top, "field \'mRbTop\'");
        target.mRbTop = finder.<DrawableBoundsRadioButton>castView(view, R.id.rb_top, "field \'mRbTop\'");
        view = finder.findRequiredView(source, R.id.rb_collect, "field \'mRbCollect\'");
        target.mRbCollect = finder.<DrawableBoundsRadioButton>castView(view, R.id.rb_collect, "field \'mRbCollect\'");
        view = finder.findRequiredView(source, R.id.rb_publish_by_me, "field \'mRbPublishByMe\'");
        target.mRbPublishByMe = finder.<DrawableBoundsRadioButton>castView(view, R.id.rb_publish_by_me, "field \'mRbPublishByMe\'");
        view = finder.findRequiredView(source, R.id.ll_top_post_filter, "field \'mRlFilterContainer\'");
        // The view under ll_top_post_filter must be a RelativeLayout, or the cast fails at bind
        // time.
        target.mRlFilterContainer = finder.<RelativeLayout>castView(view, R.id.ll_top_post_filter, "field \'mRlFilterContainer\'");
        return unbinder;
    }

    protected PostListFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new PostListFragment$$ViewBinder.InnerUnbinder(target);
    }

    /**
     * Holds the bound target until unbind runs. The null target afterwards is what marks the
     * bindings as cleared.
     */
    protected static class InnerUnbinder<T extends PostListFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Because this method is final, the single-use guard always runs. Calling unbind a second
         * time throws IllegalStateException instead of touching the target again.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Nulls exactly the fields that bind assigns. Any field added to bind must also be cleared
         * here, or the view stays referenced after unbinding.
         */
        protected void unbind(T target) {
            target.mRlPostList = null;
            target.mRvPostList = null;
            target.mEmptyPostInFilter = null;
            target.mEmptyPost = null;
            target.mEmptyError = null;
            target.mTvFilter = null;
            target.mIvFilterIcon = null;
            target.mLlFilter = null;
            target.mTvCount = null;
            target.mRlFilterIcon = null;
            target.mRbTop = null;
            target.mRbCollect = null;
            target.mRbPublishByMe = null;
            target.mRlFilterContainer = null;
        }
    }
}
