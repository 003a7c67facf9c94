/*
 * Shows one worksheet template control as a selectable row: a type icon, the control's name, a
 * mark when the control is the selected one, and an optional divider. The constructor inflates the
 * layout, binds the views and wires row taps to a listener, once per holder. bind then redraws all
 * four views from the control, the selected id and the divider flag, so a recycled row carries
 * nothing over from its previous control. Taps report only the row's position, and the caller
 * looks up the control by that index.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.annotation.NonNull;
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
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectWorkSheetStageGradeControlViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_type)
    ImageView mIvType;
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.divider)
    View mDivider;
    /**
     * mControl and mSelectId keep the values from the latest bind call and are overwritten on each
     * bind.
     */
    private WorksheetTemplateControl mControl;
    private String mSelectId;

    public SelectWorkSheetStageGradeControlViewHolder(@NonNull ViewGroup parent,
                                                      OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_stage_grade_filed, parent, false));
        ButterKnife.bind(this, itemView);
        // Taps call onItemClick with getLayoutPosition read at tap time, so the index matches the
        // row's current place after recycling; a null listener makes taps do nothing.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    /**
     * control and control.mControlId must be non-null because both are dereferenced; a null
     * selectId is allowed and just leaves the mark hidden, since equals(null) is false.
     */
    public void bind(WorksheetTemplateControl control, String selectId, boolean showDivider) {
        mDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        mControl = control;
        mSelectId = selectId;
        // Ids are compared by string value: with mControlId "a1" and selectId "a1" the mark shows,
        // while "a2" or null hides it with GONE, which also frees its layout space.
        if (control.mControlId.equals(selectId)) {
            mIvSelected.setVisibility(View.VISIBLE);
        } else {
            mIvSelected.setVisibility(View.GONE);
        }

        // A null or empty oneToMoreControlName shows the bare name; otherwise the two are joined
        // with a hyphen, so "Amount" and "Total" display as "Amount-Total".
        if (TextUtils.isEmpty(control.oneToMoreControlName)) {
            mTvControlName.setText(control.mControlName);
        }else {
            mTvControlName.setText(control.mControlName + "-" + control.oneToMoreControlName);
        }


        // Scale is reset to 1 on every bind, so the icon draws at its natural size whatever scale
        // the view was left with.
        mIvType.setScaleX(1.0f);
        mIvType.setScaleY(1.0f);

        // icon by control type code
        switch (control.mType) {
            // Several codes share an icon (1 and 2, 3 and 4, and 19, 23 and 24, among others). A
            // code with no case, such as 12 or 20, falls to the default, so each bind sets some
            // image.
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
            case 42:
                mIvType.setImageResource(R.drawable.ic_filed_signature_grey);
                break;
            case 10010:
                mIvType.setImageResource(R.drawable.ic_direction_gray);
                break;
            // The default uses the same icon as codes 1 and 2, so an unlisted code still replaces
            // the previous row's image with the text icon.
            default:
                mIvType.setImageResource(R.drawable.ic_text_gray);
                break;
        }
    }
}
