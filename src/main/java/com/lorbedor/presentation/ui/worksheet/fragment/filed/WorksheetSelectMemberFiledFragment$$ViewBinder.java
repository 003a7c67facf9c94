/*
 * Binds the member-select field screen's views to the fragment's fields, and clears those fields
 * again on unbind. The parent binder binds its own fields first and returns the unbinder. This
 * class then looks up each of its eighteen views by id and casts each one into the matching field
 * on the target. The nested InnerUnbinder undoes this in the same layered way: the parent's fields
 * are cleared first, then this class's fields are set to null.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;

import com.lorbedor.R;

public class WorksheetSelectMemberFiledFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSelectMemberFiledFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder<T> {
  @Override
  public butterknife.Unbinder bind(final butterknife.internal.Finder finder,
      final T target, Object source) {
    // The cast only works if the parent's bind returns an InnerUnbinder of this class, which is
    // what the createUnbinder override below builds. Calling super first also means the base
    // fragment's views are bound before these.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);

    // findRequiredView fails with an error naming the quoted field when the id is missing from the
    // source view. castView fails when the view cannot be cast to the field's type, so a layout
    // change surfaces here rather than as a later null field.
    View view1 = finder.findRequiredView(source, R.id.rb_single, "field 'mRbSingle'");
    target.mRbSingle = finder.castView(view1, R.id.rb_single, "field 'mRbSingle'");

    View view2 = finder.findRequiredView(source, R.id.rb_multi, "field 'mRbMulti'");
    target.mRbMulti = finder.castView(view2, R.id.rb_multi, "field 'mRbMulti'");

    View view3 = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view3, R.id.radio_group, "field 'mRadioGroup'");

    View view4 = finder.findRequiredView(source, R.id.sb_notify_user, "field 'mSbNotifyUser'");
    target.mSbNotifyUser = finder.castView(view4, R.id.sb_notify_user, "field 'mSbNotifyUser'");

    View view5 = finder.findRequiredView(source, R.id.sb_can_look_row, "field 'mSbCanLookRow'");
    target.mSbCanLookRow = finder.castView(view5, R.id.sb_can_look_row, "field 'mSbCanLookRow'");

    // These ids and field names must match the @BindView declarations on the fragment. A field
    // added there needs a lookup here and a matching null assignment in unbind.
    View view6 = finder.findRequiredView(source, R.id.tv_filed_text_value_title, "field 'mTvFiledTextValueTitle'");
    target.mTvFiledTextValueTitle = finder.castView(view6, R.id.tv_filed_text_value_title, "field 'mTvFiledTextValueTitle'");

    View view7 = finder.findRequiredView(source, R.id.tv_default_member, "field 'mTvDefaultMember'");
    target.mTvDefaultMember = finder.castView(view7, R.id.tv_default_member, "field 'mTvDefaultMember'");

    View view8 = finder.findRequiredView(source, R.id.rl_default_member, "field 'mRlDefaultMember'");
    target.mRlDefaultMember = finder.castView(view8, R.id.rl_default_member, "field 'mRlDefaultMember'");

    View view9 = finder.findRequiredView(source, R.id.sb_not_allow_same, "field 'mSbNotAllowSame'");
    target.mSbNotAllowSame = finder.castView(view9, R.id.sb_not_allow_same, "field 'mSbNotAllowSame'");

    View view10 = finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    target.mLlNotAllowSame = finder.castView(view10, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");

    View view11 = finder.findRequiredView(source, R.id.iv_as_joiner_selected, "field 'mIvAsJoinerSelected'");
    target.mIvAsJoinerSelected = finder.castView(view11, R.id.iv_as_joiner_selected, "field 'mIvAsJoinerSelected'");

    View view12 = finder.findRequiredView(source, R.id.ll_as_joiner, "field 'mLlAsJoiner'");
    target.mLlAsJoiner = finder.castView(view12, R.id.ll_as_joiner, "field 'mLlAsJoiner'");

    View view13 = finder.findRequiredView(source, R.id.iv_as_charger_selected, "field 'mIvAsChargerSelected'");
    target.mIvAsChargerSelected = finder.castView(view13, R.id.iv_as_charger_selected, "field 'mIvAsChargerSelected'");

    View view14 = finder.findRequiredView(source, R.id.ll_as_charger, "field 'mLlAsCharger'");
    target.mLlAsCharger = finder.castView(view14, R.id.ll_as_charger, "field 'mLlAsCharger'");

    View view15 = finder.findRequiredView(source, R.id.iv_as_data_selected, "field 'mIvAsDataSelected'");
    target.mIvAsDataSelected = finder.castView(view15, R.id.iv_as_data_selected, "field 'mIvAsDataSelected'");

    View view16 = finder.findRequiredView(source, R.id.ll_as_data, "field 'mLlAsData'");
    target.mLlAsData = finder.castView(view16, R.id.ll_as_data, "field 'mLlAsData'");

    View view17 = finder.findRequiredView(source, R.id.tv_num_member, "field 'mTvNumMember'");
    target.mTvNumMember = finder.castView(view17, R.id.tv_num_member, "field 'mTvNumMember'");

    // This is the last binding; the grid layout that shows the default members' avatars is bound
    // here.
    View view18 = finder.findRequiredView(source, R.id.gm_default_member, "field 'mGmDefaultMember'");
    target.mGmDefaultMember = finder.castView(view18, R.id.gm_default_member, "field 'mGmDefaultMember'");

    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    // This override makes the parent's bind create the subclass unbinder, so unbind below also
    // reaches this class's fields.
    return new InnerUnbinder<T>(target);
  }

  /**
   * Extends the parent unbinder, so a single unbind call clears the fields of both the base
   * fragment and this fragment.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSelectMemberFiledFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The parent runs first and clears the base fragment's fields, then the fields below are
      // released so the fragment stops holding destroyed views.
      super.unbind(target);

      // Each field bound in bind is nulled here, and touching any of them after unbind throws a
      // NullPointerException.
      target.mRbSingle = null;

      target.mRbMulti = null;

      target.mRadioGroup = null;

      target.mSbNotifyUser = null;

      target.mSbCanLookRow = null;

      target.mTvFiledTextValueTitle = null;

      target.mTvDefaultMember = null;

      target.mRlDefaultMember = null;

      target.mSbNotAllowSame = null;

      target.mLlNotAllowSame = null;

      target.mIvAsJoinerSelected = null;

      target.mLlAsJoiner = null;

      target.mIvAsChargerSelected = null;

      target.mLlAsCharger = null;

      target.mIvAsDataSelected = null;

      target.mLlAsData = null;

      target.mTvNumMember = null;

      target.mGmDefaultMember = null;
    }
  }
}
