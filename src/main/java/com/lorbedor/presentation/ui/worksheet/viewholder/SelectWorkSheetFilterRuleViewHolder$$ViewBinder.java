/*
 * Binds the rule-name TextView of a SelectWorkSheetFilterRuleViewHolder by view id and returns an
 * unbinder that later clears it. bind looks up the required view, casts it into the holder's
 * field, and hands back an InnerUnbinder made by createUnbinder, which a subclass can override.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkSheetFilterRuleViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetFilterRuleViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_rule_name, "field 'mTvRuleName'");
    target.mTvRuleName = finder.castView(view, R.id.tv_rule_name, "field 'mTvRuleName'");
    return innerUnbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetFilterRuleViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one nulled target; clearing the field drops
      // the holder's reference to the row view.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvRuleName = null;
    }
  }
}
