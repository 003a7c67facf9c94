/*
 * Looks up each of the fifteen views that EditAppDetailHeaderViewHolder declares, by resource id
 * inside the source view. Each view is cast to the type of its field and stored on the target.
 * bind creates the unbinder first, fills every field, then returns that unbinder. The unbinder
 * shares only the target reference with bind: its one allowed unbind call sets the same fifteen
 * fields back to null and then drops the target.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.rd.PageIndicatorView;

public class EditAppDetailHeaderViewHolder$$ViewBinder<T extends EditAppDetailHeaderViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup, but it is only returned once every lookup has
        // succeeded. If a required view is missing, bind fails part way, and some fields are
        // already set.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each field takes two steps. findRequiredView insists that the id exists under source,
        // and castView converts the view to the field's declared type. The quoted string names the
        // field so that a failure says which binding broke.
        view = finder.findRequiredView(source, R.id.tv_icon_type, "field 'mTvIconType'");
        target.mTvIconType = finder.castView(view, R.id.tv_icon_type, "field 'mTvIconType'");
        view = finder.findRequiredView(source, R.id.et_app_name, "field 'mEtAppName'");
        target.mEtAppName = finder.castView(view, R.id.et_app_name, "field 'mEtAppName'");
        view = finder.findRequiredView(source, R.id.recycler_view_color, "field 'mRecyclerViewColor'");
        target.mRecyclerViewColor = finder.castView(view, R.id.recycler_view_color, "field 'mRecyclerViewColor'");
        view = finder.findRequiredView(source, R.id.view_pager_icon, "field 'mViewPagerIcon'");
        target.mViewPagerIcon = finder.castView(view, R.id.view_pager_icon, "field 'mViewPagerIcon'");
        view = finder.findRequiredView(source, R.id.view_pager_indicator, "field 'mViewPagerIndicator'");
        target.mViewPagerIndicator = finder.castView(view, R.id.view_pager_indicator, "field 'mViewPagerIndicator'");
        view = finder.findRequiredView(source, R.id.re_description, "field 'mReDescription'");
        target.mReDescription = finder.castView(view, R.id.re_description, "field 'mReDescription'");
        view = finder.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'");
        target.mIvArrow = finder.castView(view, R.id.iv_arrow, "field 'mIvArrow'");
        view = finder.findRequiredView(source, R.id.ll_desc, "field 'mLlDesc'");
        target.mLlDesc = finder.castView(view, R.id.ll_desc, "field 'mLlDesc'");
        view = finder.findRequiredView(source, R.id.ll_name, "field 'mLlName'");
        target.mLlName = finder.castView(view, R.id.ll_name, "field 'mLlName'");
        view = finder.findRequiredView(source, R.id.tv_desc_empty, "field 'mTvDescEmpty'");
        target.mTvDescEmpty = finder.castView(view, R.id.tv_desc_empty, "field 'mTvDescEmpty'");
        view = finder.findRequiredView(source, R.id.rl_desc, "field 'mRlDesc'");
        target.mRlDesc = finder.castView(view, R.id.rl_desc, "field 'mRlDesc'");
        view = finder.findRequiredView(source, R.id.tv_look_more, "field 'mTvLookMore'");
        target.mTvLookMore = finder.castView(view, R.id.tv_look_more, "field 'mTvLookMore'");
        view = finder.findRequiredView(source, R.id.rl_system_bg, "field 'mRlSystemBg'");
        target.mRlSystemBg = finder.castView(view, R.id.rl_system_bg, "field 'mRlSystemBg'");
        view = finder.findRequiredView(source, R.id.rl_custom_bg, "field 'mRlCustomBg'");
        target.mRlCustomBg = finder.castView(view, R.id.rl_custom_bg, "field 'mRlCustomBg'");
        view = finder.findRequiredView(source, R.id.ll_select_icon_page, "field 'mLlSelectIconPage'");
        target.mLlSelectIconPage = finder.castView(view, R.id.ll_select_icon_page, "field 'mLlSelectIconPage'");
        return unbinder;
    }

    /**
     * This method is protected so that a subclass binder can return its own InnerUnbinder
     * subclass, one that clears additional fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * The class is static, so the unbinder holds only the view holder and no reference to the
     * binder that made it.
     */
    protected static class InnerUnbinder<T extends EditAppDetailHeaderViewHolder> implements Unbinder {
        /**
         * A null here marks the bindings as already cleared. It is the only state that guards
         * against a repeated unbind.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws instead of silently nulling the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // The target is dropped only after its fields are cleared, so the check above catches
            // any later call.
            target = null;
        }

        /**
         * This clears exactly the fields that bind assigned, so the holder keeps no view
         * references after unbinding.
         */
        protected void unbind(T target) {
            target.mTvIconType = null;
            target.mEtAppName = null;
            target.mRecyclerViewColor = null;
            target.mViewPagerIcon = null;
            target.mViewPagerIndicator = null;
            target.mReDescription = null;
            target.mIvArrow = null;
            target.mLlDesc = null;
            target.mLlName = null;
            target.mTvDescEmpty = null;
            target.mRlDesc = null;
            target.mTvLookMore = null;
            target.mRlSystemBg = null;
            target.mRlCustomBg = null;
            target.mLlSelectIconPage = null;
        }
    }
}
