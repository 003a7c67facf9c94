/*
 * A list row for a task offered as a parent link. The layout id comes from getLayoutResId, the
 * avatar and title views are injected by LinkTaskParentAdapterItem$$ViewBinder, and bind fills
 * them from the task wrapped in a TaskVM. setViews adds no listeners.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

public class LinkTaskParentAdapterItem extends BaseAdapterItem<TaskVM> {

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    public int getLayoutResId() {
        return R.layout.item_task_link_parnet;
    }

    @Override
    public void setViews() {
    }

    @Override
    public void bind(List<TaskVM> data, TaskVM item, int position) {
        // bind dereferences charge_user directly, so each task shown here must carry a charge
        // user.
        Task task = item.getData();
        ImageLoader.displayAvatar(mView.getContext(), task.charge_user.avatar, mIvAvatar);
        mTvTitle.setText(task.task_name);
    }
}
