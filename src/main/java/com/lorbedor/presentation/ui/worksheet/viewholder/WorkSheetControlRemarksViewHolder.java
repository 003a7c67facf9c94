/*
 * Renders a remarks control in a worksheet by turning HTML from the control's data source into
 * formatted, clickable text. The root layout is collapsed to zero height when editing is off or
 * there is nothing to show. The constructor binds the views and reports whole-row clicks with the
 * layout position. bind picks a height in every branch and always writes the layout params back at
 * the end.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.addressbook.LinkMovementClickMethod;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetControlRemarksViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_content) TextView mTvContent;
    @BindView(R.id.tv_look_more) TextView mTvLookMore;
    @BindView(R.id.ll_root) LinearLayout mLlRoot;

    private final Context mContext;

    public WorkSheetControlRemarksViewHolder(@NonNull ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_control_remarks,parent,false));
        ButterKnife.bind(this,itemView);
        mContext = parent.getContext();
        // Set up once for the holder; a null listener is tolerated and the click dropped.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorksheetTemplateControl worksheetTemplateControl,boolean canNotEdit){
        // The existing params object is changed in place and applied only at the end, so each
        // branch just picks a height.
        ViewGroup.LayoutParams lp1 = mLlRoot.getLayoutParams();
        // A true canNotEdit collapses the row without touching the text, so any old text from a
        // recycled holder stays hidden rather than cleared.
        if (canNotEdit) {
            lp1.height = 0;
        } else {
            if (!TextUtils.isEmpty(worksheetTemplateControl.mDataSource)){
                // Image markers in the source are rewritten by ImageUtil before HTML parsing;
                // parsing can still leave no text, hence the second emptiness check.
                Spanned spanned = Html.fromHtml(ImageUtil.replaceImageTextWithImageName(worksheetTemplateControl.mDataSource));
                if (!TextUtils.isEmpty(spanned)) {
                    // MDStringFormatter with addEvent(true, mContext) formats the spanned text,
                    // and LinkMovementClickMethod makes the links in it respond to taps.
                    mTvContent.setText(new MDStringFormatter(spanned).addEvent(true, mContext).format());
                    mTvContent.setMovementMethod(LinkMovementClickMethod.getInstance());
                    // With content present, show the look-more label and let the root wrap its
                    // content.
                    mTvLookMore.setVisibility(View.VISIBLE);
                    lp1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    lp1.height = 0;
                }
            } else {
                lp1.height = 0;
            }
        }
        // Needed even though lp1 was changed in place: setLayoutParams requests a new layout so
        // the new height takes effect.
        mLlRoot.setLayoutParams(lp1);
    }
}
