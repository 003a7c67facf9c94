/*
 * Binds the views of SelectFileV4Fragment's layout to its ten annotated fields through ButterKnife
 * and clears them again on unbind. bind looks up each id with findRequiredView, casts it to the
 * field's type and stores it on the target, then returns an InnerUnbinder that holds the same
 * target. A second unbind on that object throws, so the fragment must unbind only once per bind.
 * bind fails if any of the ids is missing from the inflated view.
 */
package com.lorbedor.presentation.ui.post;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectFileV4Fragment$$ViewBinder<T extends SelectFileV4Fragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, and createUnbinder is protected so a subclass can
    // supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_camera, "field 'tvCamera'");
    target.tvCamera = finder.castView(view, R.id.tv_camera, "field 'tvCamera'");
    view = finder.findRequiredView(source, R.id.recyclerView_camera, "field 'recyclerViewCamera'");
    target.recyclerViewCamera = finder.castView(view, R.id.recyclerView_camera, "field 'recyclerViewCamera'");
    view = finder.findRequiredView(source, R.id.tv_knowledge_file, "field 'tvKnowledgeFile'");
    target.tvKnowledgeFile = finder.castView(view, R.id.tv_knowledge_file, "field 'tvKnowledgeFile'");
    view = finder.findRequiredView(source, R.id.recyclerView_knowledge, "field 'recyclerViewKnowledge'");
    target.recyclerViewKnowledge = finder.castView(view, R.id.recyclerView_knowledge, "field 'recyclerViewKnowledge'");
    view = finder.findRequiredView(source, R.id.layout_knowledge_empty, "field 'layoutKnowledgeEmpty'");
    target.layoutKnowledgeEmpty = finder.castView(view, R.id.layout_knowledge_empty, "field 'layoutKnowledgeEmpty'");
    view = finder.findRequiredView(source, R.id.layout_knowledge, "field 'layoutKnowledge'");
    target.layoutKnowledge = finder.castView(view, R.id.layout_knowledge, "field 'layoutKnowledge'");
    view = finder.findRequiredView(source, R.id.tv_choose_file, "field 'tvChooseFile'");
    target.tvChooseFile = finder.castView(view, R.id.tv_choose_file, "field 'tvChooseFile'");
    view = finder.findRequiredView(source, R.id.tv_done, "field 'tvDone'");
    target.tvDone = finder.castView(view, R.id.tv_done, "field 'tvDone'");
    view = finder.findRequiredView(source, R.id.tv_choose_knowledge_file, "field 'tvChooseKnowledgeFile'");
    target.tvChooseKnowledgeFile = finder.castView(view, R.id.tv_choose_knowledge_file, "field 'tvChooseKnowledgeFile'");
    view = finder.findRequiredView(source, R.id.rb_origin_pic, "field 'mRbOriginPic'");
    target.mRbOriginPic = finder.castView(view, R.id.rb_origin_pic, "field 'mRbOriginPic'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectFileV4Fragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a finished unbind, so a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target reference is dropped after its fields are nulled, so this unbinder keeps no
      // hold on the fragment.
      target = null;
    }

    /**
     * Clears the same ten fields that bind set, so views are not kept alive after the fragment's
     * view is destroyed.
     */
    protected void unbind(T target) {
      target.tvCamera = null;
      target.recyclerViewCamera = null;
      target.tvKnowledgeFile = null;
      target.recyclerViewKnowledge = null;
      target.layoutKnowledgeEmpty = null;
      target.layoutKnowledge = null;
      target.tvChooseFile = null;
      target.tvDone = null;
      target.tvChooseKnowledgeFile = null;
      target.mRbOriginPic = null;
    }
  }
}
