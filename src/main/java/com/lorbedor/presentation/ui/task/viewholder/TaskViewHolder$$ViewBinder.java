/*
 * Wires the fifteen views of a task row into a TaskViewHolder and clears them again. bind looks up
 * each view id in source, casts it to the field's declared type and assigns it. It returns an
 * InnerUnbinder that keeps the target until unbind, which nulls all fifteen fields and then drops
 * the target, so a second unbind throws.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.tag.TagLabel;

public class TaskViewHolder$$ViewBinder<T extends TaskViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first through the protected createUnbinder, which a subclass may
    // override to return an InnerUnbinder that also clears fields of its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the field, when source holds no view with this id, so the
    // bound layout must contain every one of these fifteen ids.
    view = (View) finder.findRequiredView(source, R.id.fl_status, "field 'mFlStatus'");
    // castView checks the found view against the field's type and throws, with the same field
    // description, on a mismatch.
    target.mFlStatus = (FrameLayout) finder.castView(view, R.id.fl_status, "field 'mFlStatus'");
    view = (View) finder.findRequiredView(source, R.id.iv_status, "field 'mIvStatus'");
    target.mIvStatus = (ImageView) finder.castView(view, R.id.iv_status, "field 'mIvStatus'");
    view = (View) finder.findRequiredView(source, R.id.fl_classify, "field 'mFlClassify'");
    target.mFlClassify = (FrameLayout) finder.castView(view, R.id.fl_classify, "field 'mFlClassify'");
    view = (View) finder.findRequiredView(source, R.id.fl_task_content, "field 'mFlTaskContent'");
    target.mFlTaskContent = (FrameLayout) finder.castView(view, R.id.fl_task_content, "field 'mFlTaskContent'");
    view = (View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = (ImageView) finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_expire, "field 'mTvExpire'");
    target.mTvExpire = (TextView) finder.castView(view, R.id.tv_expire, "field 'mTvExpire'");
    view = (View) finder.findRequiredView(source, R.id.tv_sub_task, "field 'mTvSubTask'");
    target.mTvSubTask = (TextView) finder.castView(view, R.id.tv_sub_task, "field 'mTvSubTask'");
    view = (View) finder.findRequiredView(source, R.id.tv_project_title, "field 'mTvProjectTitle'");
    target.mTvProjectTitle = (TextView) finder.castView(view, R.id.tv_project_title, "field 'mTvProjectTitle'");
    view = (View) finder.findRequiredView(source, R.id.v_cover, "field 'mVCover'");
    // mVCover is declared as a plain View, so the found view is assigned without a cast.
    target.mVCover = view;
    view = (View) finder.findRequiredView(source, R.id.tv_new, "field 'mTvNew'");
    target.mTvNew = (TextView) finder.castView(view, R.id.tv_new, "field 'mTvNew'");
    view = (View) finder.findRequiredView(source, R.id.iv_favorite, "field 'mIvFavorite'");
    target.mIvFavorite = (ImageView) finder.castView(view, R.id.iv_favorite, "field 'mIvFavorite'");
    view = (View) finder.findRequiredView(source, R.id.tv_unread_count, "field 'mTvUnreadCount'");
    target.mTvUnreadCount = (TextView) finder.castView(view, R.id.tv_unread_count, "field 'mTvUnreadCount'");
    view = (View) finder.findRequiredView(source, R.id.tl_task_color_tag, "field 'mTlTaskColorTag'");
    // The cast succeeds only if the view with this id is a TagLabel.
    target.mTlTaskColorTag = (TagLabel) finder.castView(view, R.id.tl_task_color_tag, "field 'mTlTaskColorTag'");
    view = (View) finder.findRequiredView(source, R.id.tv_check_item_num, "field 'mTvCheckItemNum'");
    target.mTvCheckItemNum = (TextView) finder.castView(view, R.id.tv_check_item_num, "field 'mTvCheckItemNum'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TaskViewHolder>
      implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null only after a previous unbind, so calling it twice throws instead of
      // clearing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must null every field that bind assigns; a field added to bind but not here would keep
     * its view referenced after unbind.
     */
    protected void unbind(T target) {
      target.mFlStatus = null;
      target.mIvStatus = null;
      target.mFlClassify = null;
      target.mFlTaskContent = null;
      target.mIvAvatar = null;
      target.mTvTitle = null;
      target.mTvExpire = null;
      target.mTvSubTask = null;
      target.mTvProjectTitle = null;
      target.mVCover = null;
      target.mTvNew = null;
      target.mIvFavorite = null;
      target.mTvUnreadCount = null;
      target.mTlTaskColorTag = null;
      target.mTvCheckItemNum = null;
    }
  }
}
