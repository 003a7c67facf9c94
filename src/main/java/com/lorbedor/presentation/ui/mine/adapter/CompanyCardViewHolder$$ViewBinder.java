/*
 * Binds a CompanyCardViewHolder's fields to views in its inflated row through ButterKnife's
 * Finder. bind looks up each id in the source view and casts it to the field's type.
 * findRequiredView fails at once if the layout lacks one of these ids, so the layout and the
 * @BindView fields must change together. The returned InnerUnbinder nulls the same fields later,
 * and it can be used only once.
 */
package com.lorbedor.presentation.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CompanyCardViewHolder$$ViewBinder<T extends CompanyCardViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name only appears in the error message when the id is missing or the cast
    // fails.
    view = finder.findRequiredView(source, R.id.tv_network_title, "field 'mTvNetworkTitle'");
    target.mTvNetworkTitle = finder.castView(view, R.id.tv_network_title, "field 'mTvNetworkTitle'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.iv_edit, "field 'mIvEdit'");
    target.mIvEdit = finder.castView(view, R.id.iv_edit, "field 'mIvEdit'");
    // The code view has the id tv_company_code but is stored in mTvId, so renaming one side does
    // not rename the other.
    view = finder.findRequiredView(source, R.id.tv_company_code, "field 'mTvId'");
    target.mTvId = finder.castView(view, R.id.tv_company_code, "field 'mTvId'");
    // The field is typed as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.tv_permission_layout, "field 'mPermissionLayout'");
    target.mPermissionLayout = view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.tv_department, "field 'mTvDepartment'");
    target.mTvDepartment = finder.castView(view, R.id.tv_department, "field 'mTvDepartment'");
    view = finder.findRequiredView(source, R.id.tv_profession, "field 'mTvProfession'");
    target.mTvProfession = finder.castView(view, R.id.tv_profession, "field 'mTvProfession'");
    view = finder.findRequiredView(source, R.id.tv_creator, "field 'mTvCreator'");
    target.mTvCreator = finder.castView(view, R.id.tv_creator, "field 'mTvCreator'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the holder so its view fields can be released later; it is protected and static so a
   * subclass can clear more fields.
   */
  protected static class InnerUnbinder<T extends CompanyCardViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the target was set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target lets the holder be garbage collected and marks the bindings as
      // cleared.
      target = null;
    }

    /**
     * Nulls every field set in bind, so released views are not kept alive through the holder.
     */
    protected void unbind(T target) {
      target.mTvNetworkTitle = null;
      target.mTvStatus = null;
      target.mIvEdit = null;
      target.mTvId = null;
      target.mPermissionLayout = null;
      target.mTvName = null;
      target.mTvCompany = null;
      target.mTvDepartment = null;
      target.mTvProfession = null;
      target.mTvCreator = null;
    }
  }
}
