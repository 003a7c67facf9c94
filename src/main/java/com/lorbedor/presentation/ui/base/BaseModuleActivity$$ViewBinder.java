/*
 * Binds the views of a BaseModuleActivity layout to its annotated fields through ButterKnife. bind
 * looks up each required view by resource id in the given source, casts it to the field's type,
 * stores it on the target, and returns an InnerUnbinder holding that target. Calling unbind on
 * that object nulls every field bind assigned and drops the target, so the fields read null
 * afterwards.
 */
package com.lorbedor.presentation.ui.base;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.lorbedor.R;

public class BaseModuleActivity$$ViewBinder<T extends BaseModuleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup so it holds the target; a subclass binder can supply its own
    // unbinder through createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from source, and the quoted text names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.search_view, "field 'mSearchView'");
    // castView reports a type mismatch using the same field description instead of a bare
    // ClassCastException.
    target.mSearchView = (SearchView) finder.castView(view, R.id.search_view, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = (DrawerLayout) finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.fl_drawer_container, "field 'mDrawerContainer'");
    target.mDrawerContainer = (FrameLayout) finder.castView(view, R.id.fl_drawer_container, "field 'mDrawerContainer'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mMyToolbar'");
    target.mMyToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mMyToolbar'");
    view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'mTvSubtitle'");
    target.mTvSubtitle = (TextView) finder.castView(view, R.id.tv_subtitle, "field 'mTvSubtitle'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'mToolbarLayout'");
    target.mToolbarLayout = (CollapsingToolbarLayout) finder.castView(view, R.id.toolbar_layout, "field 'mToolbarLayout'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = (TabLayout) finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.iv_header_image, "field 'mHeaderImage'");
    target.mHeaderImage = (ImageView) finder.castView(view, R.id.iv_header_image, "field 'mHeaderImage'");
    view = finder.findRequiredView(source, R.id.tv_header_guide_title, "field 'mTvHeaderGuideTitle'");
    target.mTvHeaderGuideTitle = (TextView) finder.castView(view, R.id.tv_header_guide_title, "field 'mTvHeaderGuideTitle'");
    view = finder.findRequiredView(source, R.id.tv_content_guide_title, "field 'mTvContentGuideTitle'");
    target.mTvContentGuideTitle = (TextView) finder.castView(view, R.id.tv_content_guide_title, "field 'mTvContentGuideTitle'");
    view = finder.findRequiredView(source, R.id.tv_content_guide_subtitle, "field 'mTvContentGuideSubtitle'");
    target.mTvContentGuideSubtitle = (TextView) finder.castView(view, R.id.tv_content_guide_subtitle, "field 'mTvContentGuideSubtitle'");
    view = finder.findRequiredView(source, R.id.btn_content_guide_create, "field 'mBtnContentGuideCreate'");
    target.mBtnContentGuideCreate = (Button) finder.castView(view, R.id.btn_content_guide_create, "field 'mBtnContentGuideCreate'");
    view = finder.findRequiredView(source, R.id.tv_talk_later, "field 'mTvTalkLater'");
    target.mTvTalkLater = (TextView) finder.castView(view, R.id.tv_talk_later, "field 'mTvTalkLater'");
    view = finder.findRequiredView(source, R.id.tv_has_net_to_join, "field 'mTvHasNetToJoin'");
    target.mTvHasNetToJoin = (TextView) finder.castView(view, R.id.tv_has_net_to_join, "field 'mTvHasNetToJoin'");
    view = finder.findRequiredView(source, R.id.ll_content_guide, "field 'mLlContentGuide'");
    target.mLlContentGuide = (LinearLayout) finder.castView(view, R.id.ll_content_guide, "field 'mLlContentGuide'");
    view = finder.findRequiredView(source, R.id.fab_menu, "field 'mFabMenu'");
    target.mFabMenu = (FloatingActionsMenu) finder.castView(view, R.id.fab_menu, "field 'mFabMenu'");
    view = finder.findRequiredView(source, R.id.v_cover, "field 'mCover'");
    // mCover and mShadow are declared as plain View, so the found view is stored without a cast.
    target.mCover = view;
    view = finder.findRequiredView(source, R.id.tab_shadow, "field 'mShadow'");
    target.mShadow = view;
    view = finder.findRequiredView(source, R.id.cl_container, "field 'mClContainer'");
    target.mClContainer = (CoordinatorLayout) finder.castView(view, R.id.cl_container, "field 'mClContainer'");
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can return an InnerUnbinder subclass that also clears
   * its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbinding; the final unbind() guards against repeat calls and
   * hands the field clearing to the overridable unbind(T).
   */
  public static class InnerUnbinder<T extends BaseModuleActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so a second call throws; each unbinder works
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference means this unbinder no longer holds on to the activity.
      target = null;
    }

    /**
     * Nulls the same nineteen fields bind assigned; a subclass that overrides this must call super
     * so these are still cleared.
     */
    protected void unbind(T target) {
      target.mSearchView = null;
      target.mDrawerLayout = null;
      target.mDrawerContainer = null;
      target.mMyToolbar = null;
      target.mTvSubtitle = null;
      target.mToolbarLayout = null;
      target.mTabLayout = null;
      target.mHeaderImage = null;
      target.mTvHeaderGuideTitle = null;
      target.mTvContentGuideTitle = null;
      target.mTvContentGuideSubtitle = null;
      target.mBtnContentGuideCreate = null;
      target.mTvTalkLater = null;
      target.mTvHasNetToJoin = null;
      target.mLlContentGuide = null;
      target.mFabMenu = null;
      target.mCover = null;
      target.mShadow = null;
      target.mClContainer = null;
    }
  }
}
