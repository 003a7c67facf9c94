/*
 * Connects NodeListActivity's view fields to the views in its layout and later clears them again.
 * bind looks up each required view by resource id in the source through the Finder, casts it to
 * the field's type and assigns it to the target; mVCover is stored as a plain View without a cast.
 * bind then returns an InnerUnbinder that holds the target. Calling unbind on that object nulls
 * each field bind assigned, and a second call throws.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class NodeListActivity$$ViewBinder<T extends NodeListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so a subclass that overrides createUnbinder can
    // supply its own. If a required view is missing, the Finder lookup fails with an exception and
    // no unbinder is returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.v_empty, "field 'mVEmpty'");
    target.mVEmpty = finder.castView(view, R.id.v_empty, "field 'mVEmpty'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.v_cover, "field 'mVCover'");
    target.mVCover = view;
    view = finder.findRequiredView(source, R.id.fab_upload_pic, "field 'mFabUploadPic'");
    target.mFabUploadPic = finder.castView(view, R.id.fab_upload_pic, "field 'mFabUploadPic'");
    view = finder.findRequiredView(source, R.id.fab_save_link, "field 'mFabSaveLink'");
    target.mFabSaveLink = finder.castView(view, R.id.fab_save_link, "field 'mFabSaveLink'");
    view = finder.findRequiredView(source, R.id.fab_upload_file, "field 'mFabUploadFile'");
    target.mFabUploadFile = finder.castView(view, R.id.fab_upload_file, "field 'mFabUploadFile'");
    view = finder.findRequiredView(source, R.id.fab_create_folder, "field 'mFabCreateFolder'");
    target.mFabCreateFolder = finder.castView(view, R.id.fab_create_folder, "field 'mFabCreateFolder'");
    view = finder.findRequiredView(source, R.id.fab_menu, "field 'mFabMenu'");
    target.mFabMenu = finder.castView(view, R.id.fab_menu, "field 'mFabMenu'");
    return unbinder;
  }

  /**
   * Hook that lets a subclass return an InnerUnbinder subclass which also clears its own extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind runs; the target field also records whether unbinding has
   * already happened.
   */
  protected static class InnerUnbinder<T extends NodeListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call is rejected with an exception
      // rather than ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Releases each view reference. It must list the same fields that bind assigns, or the
     * activity would keep views after unbinding.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mEmptyView = null;
      target.mVEmpty = null;
      target.mRefreshLayout = null;
      target.mVCover = null;
      target.mFabUploadPic = null;
      target.mFabSaveLink = null;
      target.mFabUploadFile = null;
      target.mFabCreateFolder = null;
      target.mFabMenu = null;
    }
  }
}
