/*
 * Attaches nine views from the KnowledgeSettingActivity layout to the activity's fields and clears
 * them on unbind. Each id goes through findRequiredView and then castView into the matching field.
 * The returned unbinder holds the activity until unbind; after that the fields are null, and
 * calling unbind again throws.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigfat.numberprogressbar.NumberProgressBar;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.views.SizeTextView;

public class KnowledgeSettingActivity$$ViewBinder<T extends KnowledgeSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The first missing id aborts bind with an error naming the field; fields assigned before it
    // stay set, and no unbinder is returned.
    view = finder.findRequiredView(source, R.id.tv_data_usage, "field 'mTvFileCenterSettingDataUsage'");
    target.mTvFileCenterSettingDataUsage = finder.castView(view, R.id.tv_data_usage, "field 'mTvFileCenterSettingDataUsage'");
    view = finder.findRequiredView(source, R.id.tv_data_usage_num, "field 'stvDataUsage'");
    // castView converts the found view to the field's declared type (SizeTextView here,
    // NumberProgressBar next); a view of another type makes the bind fail, and the quoted name
    // appears in that error.
    target.stvDataUsage = finder.castView(view, R.id.tv_data_usage_num, "field 'stvDataUsage'");
    view = finder.findRequiredView(source, R.id.pb_data_usage, "field 'npbDataUsage'");
    target.npbDataUsage = finder.castView(view, R.id.pb_data_usage, "field 'npbDataUsage'");
    view = finder.findRequiredView(source, R.id.rl_data_usage, "field 'rlDataUsage'");
    target.rlDataUsage = finder.castView(view, R.id.rl_data_usage, "field 'rlDataUsage'");
    // The field and id names differ here; the binding follows the id, so the view with id
    // tv_data_usage_loading lands in tvDataUsageLoadingFailed.
    view = finder.findRequiredView(source, R.id.tv_data_usage_loading, "field 'tvDataUsageLoadingFailed'");
    target.tvDataUsageLoadingFailed = finder.castView(view, R.id.tv_data_usage_loading, "field 'tvDataUsageLoadingFailed'");
    view = finder.findRequiredView(source, R.id.rl_data_usage_loading, "field 'rlDataUsageLoading'");
    target.rlDataUsageLoading = finder.castView(view, R.id.rl_data_usage_loading, "field 'rlDataUsageLoading'");
    view = finder.findRequiredView(source, R.id.sw_transform_only_on_wifi, "field 'swTransformOnlyOnWifi'");
    target.swTransformOnlyOnWifi = finder.castView(view, R.id.sw_transform_only_on_wifi, "field 'swTransformOnlyOnWifi'");
    view = finder.findRequiredView(source, R.id.rl_transform_only_on_wifi, "field 'rlTransformOnlyOnWifi'");
    target.rlTransformOnlyOnWifi = finder.castView(view, R.id.rl_transform_only_on_wifi, "field 'rlTransformOnlyOnWifi'");
    view = finder.findRequiredView(source, R.id.foot_text, "field 'mFootText'");
    target.mFootText = finder.castView(view, R.id.foot_text, "field 'mFootText'");
    return unbinder;
  }

  /**
   * Subclass hook: an overriding binder can return an unbinder that also clears fields it adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends KnowledgeSettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already cleared, so a second unbind call throws instead of
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same nine fields that bind assigns; the two lists must be kept in step when a
     * view is added or removed.
     */
    protected void unbind(T target) {
      target.mTvFileCenterSettingDataUsage = null;
      target.stvDataUsage = null;
      target.npbDataUsage = null;
      target.rlDataUsage = null;
      target.tvDataUsageLoadingFailed = null;
      target.rlDataUsageLoading = null;
      target.swTransformOnlyOnWifi = null;
      target.rlTransformOnlyOnWifi = null;
      target.mFootText = null;
    }
  }
}
