/*
 * Connects CreateProjectActivity's @BindView fields to the inflated layout and clears them again.
 * bind looks up each required id in the source, casts the view to the field's type and assigns it,
 * then returns an InnerUnbinder that holds the activity. unbind later sets the same fields back to
 * null. The description strings name each field, so a missing id or a wrong view type is reported
 * against that field.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class CreateProjectActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.task.CreateProjectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup and returned only after every field is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair first finds the view, which must exist, and then casts it. No listeners are
    // attached, so clicks are wired separately in the activity's setView.
    view = finder.findRequiredView(source, R.id.project_icon, "field 'mProjectIcon'");
    target.mProjectIcon = (ImageView) finder.castView(view, R.id.project_icon, "field 'mProjectIcon'");
    view = finder.findRequiredView(source, R.id.et_frag_task_project_create_title, "field 'mEtTitle'");
    target.mEtTitle = (MaterialEditText) finder.castView(view, R.id.et_frag_task_project_create_title, "field 'mEtTitle'");
    view = finder.findRequiredView(source, R.id.rl_frag_task_project_create_title, "field 'mTitleContainer'");
    target.mTitleContainer = (RelativeLayout) finder.castView(view, R.id.rl_frag_task_project_create_title, "field 'mTitleContainer'");
    view = finder.findRequiredView(source, R.id.company_icon, "field 'mCompanyIcon'");
    target.mCompanyIcon = (ImageView) finder.castView(view, R.id.company_icon, "field 'mCompanyIcon'");
    view = finder.findRequiredView(source, R.id.charger, "field 'mIvCharger'");
    target.mIvCharger = (RoundedImageView) finder.castView(view, R.id.charger, "field 'mIvCharger'");
    view = finder.findRequiredView(source, R.id.net, "field 'mNet'");
    target.mNet = (TextView) finder.castView(view, R.id.net, "field 'mNet'");
    view = finder.findRequiredView(source, R.id.company_name, "field 'mCompanyName'");
    target.mCompanyName = (TextView) finder.castView(view, R.id.company_name, "field 'mCompanyName'");
    view = finder.findRequiredView(source, R.id.company_container, "field 'mCompanyContainer'");
    target.mCompanyContainer = (RelativeLayout) finder.castView(view, R.id.company_container, "field 'mCompanyContainer'");
    view = finder.findRequiredView(source, R.id.project_charger_icon, "field 'mProjectChargerIcon'");
    target.mProjectChargerIcon = (ImageView) finder.castView(view, R.id.project_charger_icon, "field 'mProjectChargerIcon'");
    view = finder.findRequiredView(source, R.id.tv_frag_task_project_create_charge_user, "field 'mChargeUserText'");
    target.mChargeUserText = (TextView) finder.castView(view, R.id.tv_frag_task_project_create_charge_user, "field 'mChargeUserText'");
    view = finder.findRequiredView(source, R.id.rl_frag_task_project_create_charge_user, "field 'mChargeUserContainer'");
    target.mChargeUserContainer = (RelativeLayout) finder.castView(view, R.id.rl_frag_task_project_create_charge_user, "field 'mChargeUserContainer'");
    view = finder.findRequiredView(source, R.id.project_visibility_icon, "field 'mProjectVisibilityIcon'");
    target.mProjectVisibilityIcon = (ImageView) finder.castView(view, R.id.project_visibility_icon, "field 'mProjectVisibilityIcon'");
    view = finder.findRequiredView(source, R.id.tv_frag_task_project_create_visibility, "field 'mVisibilityText'");
    target.mVisibilityText = (TextView) finder.castView(view, R.id.tv_frag_task_project_create_visibility, "field 'mVisibilityText'");
    view = finder.findRequiredView(source, R.id.rl_frag_task_project_create_visibility, "field 'mVisibilityContainer'");
    target.mVisibilityContainer = (RelativeLayout) finder.castView(view, R.id.rl_frag_task_project_create_visibility, "field 'mVisibilityContainer'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbind; a null target marks bindings that are already cleared.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.CreateProjectActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of repeating silently, because target is set to null after
      // the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields set in bind; any field added there must also be added here, or the
     * view stays referenced after unbind.
     */
    protected void unbind(T target) {
      target.mProjectIcon = null;
      target.mEtTitle = null;
      target.mTitleContainer = null;
      target.mCompanyIcon = null;
      target.mIvCharger = null;
      target.mNet = null;
      target.mCompanyName = null;
      target.mCompanyContainer = null;
      target.mProjectChargerIcon = null;
      target.mChargeUserText = null;
      target.mChargeUserContainer = null;
      target.mProjectVisibilityIcon = null;
      target.mVisibilityText = null;
      target.mVisibilityContainer = null;
    }
  }
}
