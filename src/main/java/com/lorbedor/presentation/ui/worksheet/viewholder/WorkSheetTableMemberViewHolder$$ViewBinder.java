/*
 * Assigns a WorkSheetTableMemberViewHolder's five view fields from views found by id in the
 * source: the single-member avatar, name text and row, the multi-member GroupMemberLayout, and the
 * root. Each find is required, and each view is cast to the field's declared type before
 * assignment. The InnerUnbinder it returns clears all five fields and accepts only one unbind
 * call.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;

public class WorkSheetTableMemberViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableMemberViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and holds the target until unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_one_user_avatar, "field 'mIvOneUserAvatar'");
    target.mIvOneUserAvatar = finder.castView(view, R.id.iv_one_user_avatar, "field 'mIvOneUserAvatar'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mTvUsername'");
    target.mTvUsername = finder.castView(view, R.id.tv_username, "field 'mTvUsername'");
    view = finder.findRequiredView(source, R.id.ll_one_member, "field 'mLlOneMember'");
    target.mLlOneMember = finder.castView(view, R.id.ll_one_member, "field 'mLlOneMember'");
    view = finder.findRequiredView(source, R.id.gml_members, "field 'mGmlMembers'");
    // GroupMemberLayout is a custom view, so the cast checks the found view against that class.
    target.mGmlMembers = finder.castView(view, R.id.gml_members, "field 'mGmlMembers'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRootView = finder.castView(view, R.id.root_view, "field 'mRootView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableMemberViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field set in bind above; a field added there must also be cleared here.
     */
    protected void unbind(T target) {
      target.mIvOneUserAvatar = null;
      target.mTvUsername = null;
      target.mLlOneMember = null;
      target.mGmlMembers = null;
      target.mRootView = null;
    }
  }
}
