/*
 * Shows one worksheet control as a row in the card-style field list: a type icon, the control name
 * and a sort handle. The constructor inflates the row, binds the views and subscribes to long
 * clicks on the sort handle and on the whole row. Both are forwarded to the adapter's
 * OnIvDragLongClickListener. bind then fills the views from a WorksheetTemplateControl each time
 * the row is used or reused. The listener may be null, in which case long clicks do nothing.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetCardStyleShowControlsAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetCardStyleShowControlsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_sort)
    ImageView mIvSort;
    @BindView(R.id.iv_type)
    ImageView mIvType;
    @BindView(R.id.tv_control_name)
    TextView  mTvControlName;

    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches item views itself;
     * parent supplies only the context and layout params.
     */
    public WorkSheetCardStyleShowControlsViewHolder(@NonNull ViewGroup parent, WorkSheetCardStyleShowControlsAdapter.OnIvDragLongClickListener onIvDragLongClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_style_show_controls, parent, false));
        // Views must be bound before the long-click subscriptions below, since those read mIvSort,
        // which is null until then.
        ButterKnife.bind(this, itemView);
        // A long press on the handle passes the holder itself, whereas a long press elsewhere on
        // the row passes its layout position and the row view.
        RxViewUtil.longClicks(mIvSort).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onIvDragLongClickListener != null) {
                    onIvDragLongClickListener.onIvDragLongClick(WorkSheetCardStyleShowControlsViewHolder.this);
                }
            }
        });
        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onIvDragLongClickListener != null) {
                    // getLayoutPosition is read at click time, not captured at construction, so
                    // the reported position follows the row after it is rebound or moved.
                    onIvDragLongClickListener.onItemLongClick(getLayoutPosition(), itemView);
                }
            }
        });
    }

    /**
     * Resets every property it touches, because a recycled row still carries the visibility, text,
     * scale and icon of the control it showed last.
     */
    public void bind (WorksheetTemplateControl control) {
        mIvSort.setVisibility(View.VISIBLE);
        mTvControlName.setText(control.mControlName);
        // Scale is set back to 1 on each bind so a scale left on this reused view does not carry
        // over.
        mIvType.setScaleX(1f);
        mIvType.setScaleY(1f);
        // Pick the type icon by control type
        switch (control.mType) {
            case 1:
            case 2:
                mIvType.setImageResource(R.drawable.ic_text_gray);
                break;
            case 3:
                mIvType.setImageResource(R.drawable.ic_field_phone_gray);
                break;
            case 4:
                mIvType.setImageResource(R.drawable.ic_field_phone_gray);
                break;
            case 5:
                mIvType.setImageResource(R.drawable.ic_mailbox_gray);
                break;
            case 6:
                mIvType.setImageResource(R.drawable.ic_number_gray);
                break;
            case 7:
                mIvType.setImageResource(R.drawable.ic_certificate_gray);
                break;
            case 8:
                mIvType.setImageResource(R.drawable.ic_amount_gray);
                break;
            case 9:
            case 10:
                mIvType.setImageResource(R.drawable.ic_option_gray);
                break;
            case 11:
                mIvType.setImageResource(R.drawable.ic_selected_gray);
                break;
            case 14:
                mIvType.setImageResource(R.drawable.ic_document_gray);
                break;
            case 15:
            case 16:
                mIvType.setImageResource(R.drawable.ic_time_gray);
                break;
            case 17:
            case 18:
                mIvType.setImageResource(R.drawable.ic_time_buckets_gray);
                break;
            case 19:
                mIvType.setImageResource(R.drawable.ic_area_gray);
                break;
            case 21:
                mIvType.setImageResource(R.drawable.ic_connection_gray);
                break;
            case 22:
                mIvType.setImageResource(R.drawable.ic_border_gray);
                break;
            case 23:
                mIvType.setImageResource(R.drawable.ic_area_gray);
                break;
            case 24:
                mIvType.setImageResource(R.drawable.ic_area_gray);
                break;
            case 25:
                mIvType.setImageResource(R.drawable.ic_amountinwords_gray);
                break;
            case 26:
                mIvType.setImageResource(R.drawable.ic_people_gray);
                break;
            case 27:
                mIvType.setImageResource(R.drawable.ic_department_gray);
                break;
            case 28:
                mIvType.setImageResource(R.drawable.ic_level_gray);
                break;
            case 29:
                mIvType.setImageResource(R.drawable.ic_relevance_row_gray);
                break;
            case 30:
                mIvType.setImageResource(R.drawable.ic_relevance_row_field_gray);
                break;
            case 31:
                mIvType.setImageResource(R.drawable.ic_formula_gray);
                break;
            case 32:
                mIvType.setImageResource(R.drawable.ic_textstitching_gray);
                break;
            case 33:
                mIvType.setImageResource(R.drawable.ic_auto_number_gray);
                break;
            case 36:
                mIvType.setImageResource(R.drawable.ic_filed_checkbox_gray);
                break;
            case 37:
                mIvType.setImageResource(R.drawable.ic_filed_summary_gray);
                break;
            case 40:
                mIvType.setImageResource(R.drawable.ic_filed_location_gray_75);
                break;
            case 42:
                mIvType.setImageResource(R.drawable.ic_filed_signature_grey);
                break;
            case 10010:
                mIvType.setImageResource(R.drawable.ic_direction_gray);
                break;
            // Without this default, an unknown type would keep whatever icon the recycled view
            // showed before.
            default:
                mIvType.setImageResource(R.drawable.ic_text_gray);
                break;
        }

    }
}
