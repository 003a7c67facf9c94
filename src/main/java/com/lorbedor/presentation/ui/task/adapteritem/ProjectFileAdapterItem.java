/*
 * A list row for a project file. bind stores the view model and fills the icon, time, name, size,
 * creator and owning task from its ProjectFile. setViews subscribes click streams on the creator
 * and task labels. Those clicks read the stored view model and forward its ids to the
 * ActionListener passed to the constructor.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.task.ProjectFile;
import com.lorbedor.domain.viewdata.task.vm.ProjectFileVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.List;

import rx.functions.Action1;

public class ProjectFileAdapterItem extends BaseAdapterItem<ProjectFileVM> {

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_size)
    TextView mTvSize;
    @BindView(R.id.tv_creator)
    TextView mTvCreator;
    @BindView(R.id.tv_belong_label)
    TextView mTvBelongLabel;
    @BindView(R.id.tv_belong_task)
    TextView mTvBelongTask;

    /**
     * Holds the most recently bound item; the click handlers read it at click time, so they always
     * act on the item currently shown in the reused row.
     */
    private ProjectFileVM mVM;
    private ActionListener mActionListener;

    /**
     * The listener may be null, in which case both click handlers do nothing.
     */
    public ProjectFileAdapterItem(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_project_file;
    }

    @Override
    public void setViews() {
        // Clicks are subscribed once per row view, and the ids are read from mVM inside each
        // callback rather than captured, which keeps recycled rows correct.
        RxViewUtil.clicks(mTvCreator).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null) {
                    mActionListener.onCreatorClick(mVM.getData().createUser.contactId);
                }
            }
        });
        RxViewUtil.clicks(mTvBelongTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null) {
                    mActionListener.onTaskClick(mVM.getData().taskId);
                }
            }
        });
    }

    @Override
    public void bind(List<ProjectFileVM> data, ProjectFileVM item, int position) {
        // Must be assigned before anything else so the click handlers see the new item.
        mVM = item;
        ProjectFile projectFile = item.getData();
        // Type 1 gets a loaded thumbnail from originalFileFullPath, while every other type cancels
        // any pending load on the reused ImageView first, so a late thumbnail cannot overwrite the
        // static icon.
        if (projectFile.fileType == 1) {
            ImageLoader.displayThumbnail(mIvIcon.getContext(), projectFile.originalFileFullPath, mIvIcon);
            mTvSize.setVisibility(View.VISIBLE);
            mTvCreator.setGravity(Gravity.CENTER);
        } else {
            ImageLoader.cancelRequest(mIvIcon.getContext(), mIvIcon);
            mIvIcon.setImageResource(FileUtil.getFileTypeImgRes(projectFile.fileName));
            // Type 4, or a name whose extension is htm, html or url in any case, hides the size
            // and left-aligns the creator. For example, "Page.HTML" lowercases to "html" and takes
            // this branch.
            if (projectFile.fileType == 4 || FileUtil.getFileExtension(projectFile.fileName).toLowerCase().equals("htm") ||
                    FileUtil.getFileExtension(projectFile.fileName).toLowerCase().equals("html") || FileUtil.getFileExtension(projectFile.fileName).toLowerCase().equals("url")) {
                mTvSize.setVisibility(View.GONE);
                mTvCreator.setGravity(Gravity.START);
            } else {
                mTvSize.setVisibility(View.VISIBLE);
                mTvCreator.setGravity(Gravity.CENTER);
            }
        }
        mTvTime.setText(DateUtil.getFormattedDateStr(mTvTime.getContext(), DateUtil.getDateFromAPI(projectFile.createTime)));
        mTvTitle.setText(projectFile.fileName);
        mTvSize.setText(FileUtil.getFormatSize(projectFile.fileSize));
        mTvCreator.setText(projectFile.createUser.fullName);
        // Files kept on a folder show "--" instead of a task name, but the task click still
        // forwards taskId.
        if (projectFile.isOnFolder) {
            mTvBelongTask.setText("--");
        } else {
            mTvBelongTask.setText(projectFile.taskName);
        }
    }

    /**
     * Callbacks from the row's clickable labels: onTaskClick receives the file's taskId, and
     * onCreatorClick receives createUser.contactId.
     */
    public interface ActionListener {
        void onTaskClick(String taskId);
        void onCreatorClick(String accountId);
    }
}
