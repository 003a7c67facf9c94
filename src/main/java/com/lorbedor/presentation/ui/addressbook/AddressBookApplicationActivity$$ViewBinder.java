/*
 * Wires the address-book feature activity's nine single-line item views to their fields with
 * Butter Knife and clears them again on unbind. bind() looks up each required view by resource id
 * and casts it into the matching field, then returns an InnerUnbinder that holds the activity.
 * Calling unbind() on that unbinder nulls every one of those fields and drops the activity
 * reference, and a second call fails.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.itemlayout.ItemLayoutSingleLine;

public class AddressBookApplicationActivity$$ViewBinder<T extends AddressBookApplicationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that subclasses overriding createUnbinder can
    // supply their own type, but it is only returned once all nine fields are set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source; the quoted description names the
    // field in that error, so a layout missing il_system stops binding here.
    view = finder.findRequiredView(source, R.id.il_system, "field 'mIlSystem'");
    // castView converts to the field's declared type, ItemLayoutSingleLine, and uses the same id
    // and description if the view is of another type.
    target.mIlSystem = finder.castView(view, R.id.il_system, "field 'mIlSystem'");
    view = finder.findRequiredView(source, R.id.il_post, "field 'mIlPost'");
    target.mIlPost = finder.castView(view, R.id.il_post, "field 'mIlPost'");
    view = finder.findRequiredView(source, R.id.il_task, "field 'mIlTask'");
    target.mIlTask = finder.castView(view, R.id.il_task, "field 'mIlTask'");
    view = finder.findRequiredView(source, R.id.il_schedule, "field 'mIlSchedule'");
    target.mIlSchedule = finder.castView(view, R.id.il_schedule, "field 'mIlSchedule'");
    view = finder.findRequiredView(source, R.id.il_knowledge, "field 'mIlKnowledge'");
    target.mIlKnowledge = finder.castView(view, R.id.il_knowledge, "field 'mIlKnowledge'");
    view = finder.findRequiredView(source, R.id.il_file_transfer, "field 'mIlFileTransfer'");
    target.mIlFileTransfer = finder.castView(view, R.id.il_file_transfer, "field 'mIlFileTransfer'");
    view = finder.findRequiredView(source, R.id.il_file_examine, "field 'mIlExamine'");
    target.mIlExamine = finder.castView(view, R.id.il_file_examine, "field 'mIlExamine'");
    view = finder.findRequiredView(source, R.id.il_file_worksheet, "field 'mIlWorksheet'");
    target.mIlWorksheet = finder.castView(view, R.id.il_file_worksheet, "field 'mIlWorksheet'");
    view = finder.findRequiredView(source, R.id.il_file_workflow, "field 'mIlWorkflow'");
    target.mIlWorkflow = finder.castView(view, R.id.il_file_workflow, "field 'mIlWorkflow'");
    return unbinder;
  }

  /**
   * Hook point: subclasses can return an InnerUnbinder subclass whose unbind(T) clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddressBookApplicationActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null target marks a finished unbind, so a repeated unbind() throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference stops this unbinder from keeping the activity alive and arms the
      // check above.
      target = null;
    }

    /**
     * Must null the same nine fields bind() assigned; a field added to bind() but not here would
     * keep its view after unbinding.
     */
    protected void unbind(T target) {
      target.mIlSystem = null;
      target.mIlPost = null;
      target.mIlTask = null;
      target.mIlSchedule = null;
      target.mIlKnowledge = null;
      target.mIlFileTransfer = null;
      target.mIlExamine = null;
      target.mIlWorksheet = null;
      target.mIlWorkflow = null;
    }
  }
}
