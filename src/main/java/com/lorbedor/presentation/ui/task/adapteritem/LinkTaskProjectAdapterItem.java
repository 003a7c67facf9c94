/*
 * A list row for a project that a task can be linked to. bind takes the ProjectDetail from a
 * ProjectDetailVM, shows the charge user's avatar and the folder name, and reflects the view
 * model's selection flag. The three views are injected by LinkTaskProjectAdapterItem$$ViewBinder.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.task.vm.ProjectDetailVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

public class LinkTaskProjectAdapterItem extends BaseAdapterItem<ProjectDetailVM> {

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;

    @Override
    public int getLayoutResId() {
        return R.layout.item_task_link_project;
    }

    @Override
    public void setViews() {
    }

    @Override
    public void bind(List<ProjectDetailVM> data, ProjectDetailVM item, int position) {
        ProjectDetail projectDetail = item.getData();
        // charge_user is read without a check, so each ProjectDetail must carry one.
        ImageLoader.displayAvatar(mView.getContext(), projectDetail.charge_user.avatar, mIvAvatar);
        mTvTitle.setText(projectDetail.folder_name);
        // The mark is set both ways on every bind, so a recycled row never keeps the previous
        // item's selection; GONE also frees its space.
        mIvSelected.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
    }
}
