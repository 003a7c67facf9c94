/*
 * Assigns the view fields of MultipleFileSelectFragment from its layout using ButterKnife's
 * Finder, and returns an Unbinder that later nulls the same fields. bind calls createUnbinder
 * first. It then looks up each required id in source, casts the view to the field's type and
 * assigns it. The returned unbinder clears the fields once, and a second unbind call throws
 * IllegalStateException.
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

public class MultipleFileSelectFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.post.MultipleFileSelectFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. If a lookup throws, the exception leaves bind and
    // no unbinder is returned.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source. The description string names the
    // field in that error and also in castView's error when the view has the wrong type.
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

  /**
   * Protected, so a subclass binder can return an unbinder that clears extra fields as well.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the target only until unbind runs, then drops its reference to it.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.post.MultipleFileSelectFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails loudly instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same ten fields that bind assigned. The fragment calls unbind from onDestroyView,
     * so the views are released together with the view hierarchy.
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
