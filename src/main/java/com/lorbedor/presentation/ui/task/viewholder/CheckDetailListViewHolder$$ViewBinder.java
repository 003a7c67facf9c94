/*
 * Attaches and detaches the fourteen view fields of CheckDetailListViewHolder. bind finds each id
 * in the source, casts it to the field's declared type and assigns it, then returns an
 * InnerUnbinder that keeps the holder until unbind clears every one of those fields.
 * createUnbinder is the only place the unbinder is made, and a subclass can override it to return
 * an unbinder whose unbind(T) clears further fields.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CheckDetailListViewHolder$$ViewBinder<T extends CheckDetailListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it holds the target from the start.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup passes the same id to find and to cast, and the quoted field name only labels
    // the failure if the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.et_check_list_name, "field 'mEtCheckListName'");
    target.mEtCheckListName = finder.castView(view, R.id.et_check_list_name, "field 'mEtCheckListName'");
    view = finder.findRequiredView(source, R.id.tv_check_list_item_num, "field 'mTvCheckListItemNum'");
    target.mTvCheckListItemNum = finder.castView(view, R.id.tv_check_list_item_num, "field 'mTvCheckListItemNum'");
    view = finder.findRequiredView(source, R.id.iv_expend, "field 'mIvExpend'");
    target.mIvExpend = finder.castView(view, R.id.iv_expend, "field 'mIvExpend'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore'");
    target.mIvMore = finder.castView(view, R.id.iv_more, "field 'mIvMore'");
    view = finder.findRequiredView(source, R.id.ll_right_action, "field 'mLlRightAction'");
    target.mLlRightAction = finder.castView(view, R.id.ll_right_action, "field 'mLlRightAction'");
    view = finder.findRequiredView(source, R.id.rl_expend, "field 'mRlExpend'");
    target.mRlExpend = finder.castView(view, R.id.rl_expend, "field 'mRlExpend'");
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'mTvProgress'");
    target.mTvProgress = finder.castView(view, R.id.tv_progress, "field 'mTvProgress'");
    view = finder.findRequiredView(source, R.id.pb_check_list, "field 'mPbCheckList'");
    target.mPbCheckList = finder.castView(view, R.id.pb_check_list, "field 'mPbCheckList'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.et_new_check_item, "field 'mEtNewCheckItem'");
    target.mEtNewCheckItem = finder.castView(view, R.id.et_new_check_item, "field 'mEtNewCheckItem'");
    view = finder.findRequiredView(source, R.id.ll_new_check_item, "field 'mLlNewCheckItem'");
    target.mLlNewCheckItem = finder.castView(view, R.id.ll_new_check_item, "field 'mLlNewCheckItem'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, R.id.ll_content, "field 'mLlContent'");
    // tab_shadow is stored in a plain View field, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.tab_shadow, "field 'mTabShadow'");
    target.mTabShadow = view;
    view = finder.findRequiredView(source, R.id.ll_check_detail_root, "field 'mLlCheckDetailRoot'");
    target.mLlCheckDetailRoot = finder.castView(view, R.id.ll_check_detail_root, "field 'mLlCheckDetailRoot'");
    return unbinder;
  }

  /**
   * Being protected and non-final, this lets a subclass return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CheckDetailListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after clearing makes a repeat call throw IllegalStateException instead of
      // clearing the fields a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must cover the same fields that bind sets; a field set in bind but left out here keeps
     * its view referenced after unbind.
     */
    protected void unbind(T target) {
      target.mEtCheckListName = null;
      target.mTvCheckListItemNum = null;
      target.mIvExpend = null;
      target.mIvMore = null;
      target.mLlRightAction = null;
      target.mRlExpend = null;
      target.mTvProgress = null;
      target.mPbCheckList = null;
      target.mRecyclerView = null;
      target.mEtNewCheckItem = null;
      target.mLlNewCheckItem = null;
      target.mLlContent = null;
      target.mTabShadow = null;
      target.mLlCheckDetailRoot = null;
    }
  }
}
