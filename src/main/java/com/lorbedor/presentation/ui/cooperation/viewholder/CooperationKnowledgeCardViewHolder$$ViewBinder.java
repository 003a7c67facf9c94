/*
 * Connects a knowledge card holder to its ten child views by resource id and returns an unbinder
 * that nulls the same ten fields. Each lookup is required, so a layout missing any of these ids
 * fails at bind time rather than leaving a null field. The returned unbinder can be used once.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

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
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class CooperationKnowledgeCardViewHolder$$ViewBinder<T extends CooperationKnowledgeCardViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder,final T target, Object source) {
    // Created through a protected factory before the lookups, so a subclass can return an
    // InnerUnbinder that clears additional fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_more_action, "field 'mIvMoreAction'");
    target.mIvMoreAction = finder.castView(view, R.id.iv_more_action, "field 'mIvMoreAction'");
    // castView converts the found view to the field's declared type, here the nested RecyclerView
    // that later holds the knowledge list.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_reload, "field 'mTvReload'");
    target.mTvReload = finder.castView(view, R.id.tv_reload, "field 'mTvReload'");
    view = finder.findRequiredView(source, R.id.ll_load_error, "field 'mLlLoadError'");
    target.mLlLoadError = finder.castView(view, R.id.ll_load_error, "field 'mLlLoadError'");
    view = finder.findRequiredView(source, R.id.tv_loading, "field 'mTvLoading'");
    target.mTvLoading = finder.castView(view, R.id.tv_loading, "field 'mTvLoading'");
    // The description string appears in the error message if the lookup or cast fails, naming the
    // field to look for.
    view = finder.findRequiredView(source, R.id.tv_more_knowledges, "field 'mTvMoreKnowledges'");
    target.mTvMoreKnowledges = finder.castView(view, R.id.tv_more_knowledges, "field 'mTvMoreKnowledges'");
    view = finder.findRequiredView(source, R.id.rl_bottom_knowledge, "field 'mRlBottomKnowledge'");
    target.mRlBottomKnowledge = finder.castView(view, R.id.rl_bottom_knowledge, "field 'mRlBottomKnowledge'");
    view = finder.findRequiredView(source, R.id.ll_knowlege_data_container, "field 'mLlKnowlegeDataContainer'");
    target.mLlKnowlegeDataContainer = finder.castView(view, R.id.ll_knowlege_data_container, "field 'mLlKnowlegeDataContainer'");
    view = finder.findRequiredView(source, R.id.ll_root_container, "field 'mLlRootContainer'");
    target.mLlRootContainer = finder.castView(view, R.id.ll_root_container, "field 'mLlRootContainer'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target between bind and unbind; it is the only state kept after binding.
   */
  protected static class InnerUnbinder<T extends CooperationKnowledgeCardViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Rejects a second call, since the target reference has already been cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field set in bind so the holder no longer references the views; this list must
     * stay in step with bind when fields are added.
     */
    protected void unbind(T target) {
      target.mIvMoreAction = null;
      target.mRecyclerView = null;
      target.mTvReload = null;
      target.mLlLoadError = null;
      target.mTvLoading = null;
      target.mTvMoreKnowledges = null;
      target.mRlBottomKnowledge = null;
      target.mLlKnowlegeDataContainer = null;
      target.mLlRootContainer = null;
      target.mLlEmpty = null;
    }
  }
}
