/*
 * Displays one project row as a child item of an expand/drag list: the folder name, the charger's
 * avatar, a public marker and an optional company line. The constructor binds the views, looks up
 * the company text by hand and subscribes once to row clicks. bindProject stores the project that
 * those clicks later report, so a click before the first bind passes a null project.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.lighters.library.expanddrag.ViewHolder.ChildViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import rx.functions.Action1;

public class ProjectViewHolder extends ChildViewHolder {


    @BindView(R.id.img_item_project)
    public RoundedImageView mAvatarOfCharger;
    @BindView(R.id.tv_item_project_title)
    public  TextView mProjectName;
    @BindView(R.id.iv_item_project_public)
    public ImageView mIvPublic;

    TextView mTvCompany ;

    private OnProjectItemClickListener mProjectItemClickListener;
    private Project mProject;

    public ProjectViewHolder(View itemView, OnProjectItemClickListener onProjectItemClickListener) {
        super(itemView);
        this.mProjectItemClickListener = onProjectItemClickListener;
        // Found directly instead of through binding, so a layout without tv_company leaves this
        // null instead of failing. bindProject checks for that null.
        mTvCompany = (TextView) itemView.findViewById(R.id.tv_company);
        ButterKnife.bind(this, itemView);
        // Reports getLayoutPosition and mProject as they stand at tap time, which reflect the most
        // recent bindProject call.
        RxView.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mProjectItemClickListener != null) {
                    mProjectItemClickListener.onProjectItemClick(getLayoutPosition(), mProject);
                }
            }
        });
    }

    public void bindProject(Project project, boolean isGrayBg) {
        // The background is set in both branches, bg_f9 or plain white, so a recycled row never
        // keeps the previous row's colour.
        if (isGrayBg) {
            itemView.setBackgroundColor(ResUtil.getColorRes(R.color.bg_f9));
        } else {
            itemView.setBackgroundColor(Color.WHITE);
        }
        mProject = project;
        mIvPublic.setVisibility(View.GONE);
        mAvatarOfCharger.setVisibility(View.VISIBLE);
        mProjectName.setText(project.folder_name);
        // charge_user must be non-null, or this line throws.
        ImageLoader.displayAvatar(mAvatarOfCharger.getContext(), project.charge_user.avatar, mAvatarOfCharger);

        // visibility 0 hides the public marker, and any other value, negative ones included, shows
        // it. This overrides the GONE set a few lines above.
        if (project.visibility == 0) {
            mIvPublic.setVisibility(View.GONE);
        } else {
            mIvPublic.setVisibility(View.VISIBLE);
        }

        if (mTvCompany != null) {
            // When project_name is null or empty, the company line still shows, with the
            // personal_project_with_friend text in its place.
            if (!TextUtils.isEmpty(project.project_name)) {
                mTvCompany.setText(project.project_name);
                mTvCompany.setVisibility(View.VISIBLE);
            } else {
                mTvCompany.setVisibility(View.VISIBLE);
                mTvCompany.setText(ResUtil.getStringRes(R.string.personal_project_with_friend));
            }
        }
    }

    /**
     * Receives the layout position and the bound Project on each row tap.
     */
    public interface OnProjectItemClickListener {
        void onProjectItemClick(int position, Project project);
    }
}
