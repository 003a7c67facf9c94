/*
 * A child row from the expanddrag library that shows one project folder. The constructor binds its
 * views. bindProjectFolder fills in the name, a fixed folder icon and a gray or white background,
 * and wires row clicks to a listener set through setProjectFolderItemClickListener. The listener
 * is read only when a click happens, so it may be set before or after binding, and with none set a
 * click does nothing.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.lighters.library.expanddrag.ViewHolder.ChildViewHolder;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.ProjectFolder;

import rx.functions.Action1;

public class ProjectFolderViewHolder extends ChildViewHolder {

    @BindView(R.id.img_item_project_folder)
    public ImageView folderIcon;
    @BindView(R.id.tv_item_project_title)
    public TextView  folderName;
    private OnProjectFolderItemClickListener mProjectFolderItemClickListener;

    public ProjectFolderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindProjectFolder(final String companyId, final ProjectFolder folder, boolean isGrayBg){
        if (isGrayBg){
            itemView.setBackgroundColor(ResUtil.getColorRes(R.color.bg_f9));
        }else {
            itemView.setBackgroundColor(Color.WHITE);
        }
        // The click subscription captures this call's folder and companyId. The position comes
        // from getLayoutPosition at click time, so it reflects the row's current place in the
        // layout rather than its place when bound.
        RxView.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mProjectFolderItemClickListener != null){
                mProjectFolderItemClickListener.onProjectFolderItemClick(getLayoutPosition(), folder, companyId);
                }
            }
        });
        folderName.setText(folder.file_name);
        folderIcon.setImageResource(R.drawable.task_folder);
    }

    public void setProjectFolderItemClickListener(OnProjectFolderItemClickListener projectFolderItemClickListener) {
        mProjectFolderItemClickListener = projectFolderItemClickListener;
    }

    public interface OnProjectFolderItemClickListener {
        void onProjectFolderItemClick(int position, ProjectFolder folder, String companyId);
    }
}
