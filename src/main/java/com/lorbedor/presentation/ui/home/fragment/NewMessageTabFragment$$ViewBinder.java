/*
 * Connects the views of a NewMessageTabFragment's layout to its sixteen annotated fields through
 * ButterKnife, and clears them again. bind looks up each required view by resource id in the
 * source and casts it to the field's type where that type is narrower than View. It stores each
 * view on the target and returns an InnerUnbinder that holds the same target. Calling unbind on
 * that object nulls the same sixteen fields and drops the target, so it can run only once per
 * bind.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.lorbedor.R;

public class NewMessageTabFragment$$ViewBinder<T extends NewMessageTabFragment> implements ViewBinder<T> {
  /**
   * The unbinder is made before any lookup, and each field is set right after its view is found.
   * If a required id is missing or its view has the wrong type, ButterKnife throws with the quoted
   * field description, and the fields assigned before it stay set.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'");
    target.mIvSearch = finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'");
    target.mIvQrCode = finder.castView(view, R.id.iv_qr_code, "field 'mIvQrCode'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'mRlSearch'");
    target.mRlSearch = finder.castView(view, R.id.rl_search, "field 'mRlSearch'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    // The shadow view and the cover view are declared as plain View, so they are stored without a
    // cast.
    view = finder.findRequiredView(source, R.id.shadow_view, "field 'mShadowView'");
    target.mShadowView = view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.fab_add_contact, "field 'mFabAddContact'");
    target.mFabAddContact = finder.castView(view, R.id.fab_add_contact, "field 'mFabAddContact'");
    view = finder.findRequiredView(source, R.id.fab_chat, "field 'mFabChat'");
    target.mFabChat = finder.castView(view, R.id.fab_chat, "field 'mFabChat'");
    view = finder.findRequiredView(source, R.id.fab_create_group, "field 'mFabCreateGroup'");
    target.mFabCreateGroup = finder.castView(view, R.id.fab_create_group, "field 'mFabCreateGroup'");
    view = finder.findRequiredView(source, R.id.fam, "field 'mFam'");
    target.mFam = finder.castView(view, R.id.fam, "field 'mFam'");
    view = finder.findRequiredView(source, R.id.v_cover, "field 'mVCover'");
    target.mVCover = view;
    view = finder.findRequiredView(source, R.id.fab_send_post, "field 'mFabSendPost'");
    target.mFabSendPost = finder.castView(view, R.id.fab_send_post, "field 'mFabSendPost'");
    view = finder.findRequiredView(source, R.id.fab_approval, "field 'mFabApproval'");
    target.mFabApproval = finder.castView(view, R.id.fab_approval, "field 'mFabApproval'");
    view = finder.findRequiredView(source, R.id.fab_attendance, "field 'mFabAttendance'");
    target.mFabAttendance = finder.castView(view, R.id.fab_attendance, "field 'mFabAttendance'");
    view = finder.findRequiredView(source, R.id.fab_schedule, "field 'mFabSchedule'");
    target.mFabSchedule = finder.castView(view, R.id.fab_schedule, "field 'mFabSchedule'");
    view = finder.findRequiredView(source, R.id.fab_task, "field 'mFabTask'");
    target.mFabTask = finder.castView(view, R.id.fab_task, "field 'mFabTask'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return an unbinder that clears more fields; bind
   * always gets its unbinder through this method.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound fragment until unbind runs; the target reference also serves as the
   * already-unbound marker.
   */
  protected static class InnerUnbinder<T extends NewMessageTabFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws, instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference also keeps this unbinder from holding the fragment reachable.
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, so the fragment keeps no views once its view
     * hierarchy is gone.
     */
    protected void unbind(T target) {
      target.mIvSearch = null;
      target.mIvQrCode = null;
      target.mRlSearch = null;
      target.mTabLayout = null;
      target.mShadowView = null;
      target.mViewPager = null;
      target.mFabAddContact = null;
      target.mFabChat = null;
      target.mFabCreateGroup = null;
      target.mFam = null;
      target.mVCover = null;
      target.mFabSendPost = null;
      target.mFabApproval = null;
      target.mFabAttendance = null;
      target.mFabSchedule = null;
      target.mFabTask = null;
    }
  }
}
