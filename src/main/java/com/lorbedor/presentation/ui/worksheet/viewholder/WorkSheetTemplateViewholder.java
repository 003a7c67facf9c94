/*
 * Card holder for a project template. The constructor inflates item_worksheet_template, binds its
 * views and subscribes to clicks on the whole card, forwarding the card and its position to the
 * listener. bind then fills the card from a ProjectTemplate and chooses between an add-project
 * look and a normal icon look by comparing the name to the empty_project string.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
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
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetTemplateViewholder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.iv_shadow)
    ImageView mIvShadow;
    @BindView(R.id.iv_add_project)
    ImageView mIvAddProject;
    @BindView(R.id.tv_template_name)
    TextView mTvTemplateName;
    @BindView(R.id.card_view)
    CardView mCardView;

    private final OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private final Context mContext;

    public WorkSheetTemplateViewholder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_template, parent, false));
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        // The position is read when the click arrives, not at construction, so it follows the item
        // after moves. A null listener turns clicks into no-ops.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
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
        // The match is against the localized empty_project text; a null templateName never equals
        // it and so takes the normal branch.
        if (mContext.getResources().getString(R.string.empty_project).equals(projectTemplate.templateName)) {
            mIvAddProject.setVisibility(View.VISIBLE);
            mIvShadow.setVisibility(View.GONE);
            mTvTemplateName.setTextColor(mCardView.getResources().getColor(R.color.gray_not_enable));
            mIvIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.shape_template_border));
        } else {
            // Both branches set the add icon, shadow, text color and icon, so a recycled card that
            // switches look keeps nothing from its previous template.
            mIvAddProject.setVisibility(View.GONE);
            mIvShadow.setVisibility(View.VISIBLE);
            mTvTemplateName.setTextColor(mCardView.getResources().getColor(R.color.white));
            ImageLoader.displayImage(mContext, projectTemplate.icon, mIvIcon);
        }
    }
}
