/*
 * Looks up the folder icon and title views by id in a ProjectFolderViewHolder's item view and
 * stores them in the holder's public fields. It returns an unbinder that later clears those same
 * two fields, and that unbinder can be used only once.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ProjectFolderViewHolder$$ViewBinder<T extends ProjectFolderViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, naming the quoted field, if the layout lacks this id, so a layout
    // change surfaces here rather than as a null field later.
    view = finder.findRequiredView(source, R.id.img_item_project_folder, "field 'folderIcon'");
    target.folderIcon = finder.castView(view, R.id.img_item_project_folder, "field 'folderIcon'");
    view = finder.findRequiredView(source, R.id.tv_item_project_title, "field 'folderName'");
    target.folderName = finder.castView(view, R.id.tv_item_project_title, "field 'folderName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProjectFolderViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks an unbinder already used, so a second call throws instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.folderIcon = null;
      target.folderName = null;
    }
  }
}
