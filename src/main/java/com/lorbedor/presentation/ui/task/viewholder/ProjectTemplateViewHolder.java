/*
 * Renders a template tile in a RecyclerView, from either a ProjectTemplate or a WorkSheet, and
 * passes taps on the whole tile to an optional OnRecyclerItemClickListener. The constructor
 * inflates item_project_template, binds the views and subscribes once to itemView clicks, so each
 * later bind only changes what is shown. Both bind overloads follow one visual rule. An "add new"
 * tile shows the plus icon, a bordered placeholder and gray text with no shadow. A real entry
 * shows its remote icon, white text and the shadow. The overloads differ only in how they
 * recognise the add tile.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ProjectTemplateViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_template_name)
    TextView mTvTemplateName;
    @BindView(R.id.card_view)
    CardView mCardView;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.iv_add_project)
    ImageView mIvAddProject;
    @BindView(R.id.iv_shadow)
    ImageView mIvShadow;


    private final OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private final Context mContext;

    public ProjectTemplateViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_template, parent, false));
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        // Subscribed once per holder, and getLayoutPosition is read at tap time, so a recycled
        // holder reports the position of what it currently shows. With a null listener, taps do
        // nothing.
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mOnRecyclerItemClickListener != null) {
                            mOnRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                        }
                    }
                });
    }

    public void bind(ProjectTemplate projectTemplate) {
        mTvTemplateName.setText(projectTemplate.templateName);
        // A template counts as the add tile when its name equals the empty_project string
        // resource. For example, a template named with exactly that text gets the placeholder look
        // even if it carries an icon.
        if (mContext.getResources().getString(R.string.empty_project).equals(projectTemplate.templateName)) {
            mIvAddProject.setVisibility(View.VISIBLE);
            mIvShadow.setVisibility(View.GONE);
            mTvTemplateName.setTextColor(mCardView.getResources().getColor(R.color.gray_not_enable));
            mIvIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.shape_template_border));
        } else {
            mIvAddProject.setVisibility(View.GONE);
            mIvShadow.setVisibility(View.VISIBLE);
            mTvTemplateName.setTextColor(mCardView.getResources().getColor(R.color.white));
            // The add-tile branch sets the drawable directly, so this branch has to load the icon
            // to replace any placeholder left behind by a recycled add tile.
            ImageLoader.displayImage(mContext, projectTemplate.icon, mIvIcon);
        }
    }
	public void bind(WorkSheet workSheet) {
		mTvTemplateName.setText(workSheet.name);
		// Here the add tile is any WorkSheet whose id is null or empty, rather than one matched by
		// name.
		if (TextUtils.isEmpty(workSheet.id)) {
			mIvAddProject.setVisibility(View.VISIBLE);
			mIvShadow.setVisibility(View.GONE);
			mTvTemplateName.setTextColor(mCardView.getResources().getColor(R.color.gray_not_enable));
			mIvIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.shape_template_border));
		} else {
			mIvAddProject.setVisibility(View.GONE);
			mIvShadow.setVisibility(View.VISIBLE);
			mTvTemplateName.setTextColor(mCardView.getResources().getColor(R.color.white));
			ImageLoader.displayImage(mContext, workSheet.mImageUrl, mIvIcon);
		}
	}

}
