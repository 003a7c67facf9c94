/*
 * Looks up the title, count and member-grid views of CommonMemberLayout by id and casts them into
 * the target's fields. It also loads the member string resource into mTitle, and the returned
 * unbinder nulls the three view fields. Binding needs the layout_member children to exist already,
 * since each lookup is required.
 */
package com.lorbedor.presentation.util.view.memberlayout;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CommonMemberLayout$$ViewBinder<T extends CommonMemberLayout> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = (View)finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = (View)finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = (View)finder.findRequiredView(source, R.id.ml_members, "field 'mMlMembers'");
    target.mMlMembers = finder.castView(view, R.id.ml_members, "field 'mMlMembers'");
    // The string is only stored here, not shown; the CommonMemberLayout constructor decides
    // whether to keep it or replace it with an attribute value before setting the title text.
    target.mTitle = finder.getContext(source).getResources().getString(R.string.member);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CommonMemberLayout> implements Unbinder {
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

    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mTvCount = null;
      // mTitle is not cleared here, so the string stays on the target after unbinding.
      target.mMlMembers = null;
    }
  }
}
