/*
 * Looks up the activity's four checkboxes by id in the given source and stores them in its fields.
 * It returns an unbinder that clears those fields again. findRequiredView fails with a message
 * naming the field when an id is missing from the layout.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsCheckBox;

public class SetWorkSheetAttachmentInputTypeActivity$$ViewBinder<T extends SetWorkSheetAttachmentInputTypeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first and keeps the same target, so it can null the fields assigned
    // below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.db_not_limit, "field 'mDbNotLimit'");
    target.mDbNotLimit = finder.castView(view, R.id.db_not_limit, "field 'mDbNotLimit'");
    view = finder.findRequiredView(source, R.id.db_take_photo, "field 'mDbTakePhoto'");
    target.mDbTakePhoto = finder.castView(view, R.id.db_take_photo, "field 'mDbTakePhoto'");
    view = finder.findRequiredView(source, R.id.db_record_video, "field 'mDbRecordVideo'");
    target.mDbRecordVideo = finder.castView(view, R.id.db_record_video, "field 'mDbRecordVideo'");
    view = finder.findRequiredView(source, R.id.db_photo_or_video, "field 'mDbPhotoOrVideo'");
    target.mDbPhotoOrVideo = finder.castView(view, R.id.db_photo_or_video, "field 'mDbPhotoOrVideo'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SetWorkSheetAttachmentInputTypeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected and separate from unbind(), so a subclass binder can clear its own extra fields as
     * well.
     */
    protected void unbind(T target) {
      target.mDbNotLimit = null;
      target.mDbTakePhoto = null;
      target.mDbRecordVideo = null;
      target.mDbPhotoOrVideo = null;
    }
  }
}
