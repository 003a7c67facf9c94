/*
 * Shows one worksheet template control as a list row with a type icon, the control's name and a
 * switch, and keeps the switch in step with the control's isHide flag. The constructor inflates
 * the row, binds the views and installs a single switch listener. After that, bind points the
 * holder at a control and refreshes the views. Toggling the switch writes the inverse of its state
 * into the bound control and reports the row's layout position to the adapter's listener. bind
 * must therefore run before the user can toggle.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.SetWorkSheetViewControlHideAdapter;

public class SetWorkSheetViewControlHideViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_type)
    ImageView mIvType;
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.sw_btn)
    SwitchButton mSwBtn;
    /**
     * Holds the control last passed to bind and is replaced on each rebind. The switch listener
     * writes into it, so it is null until the first bind.
     */
    private WorksheetTemplateControl mControl;

    public SetWorkSheetViewControlHideViewHolder(@NonNull ViewGroup parent, SetWorkSheetViewControlHideAdapter.OnControlCheckedChangeListener onControlCheckedChangeListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_set_worksheet_view_hide, parent, false));
        ButterKnife.bind(this, itemView);
        // There is one listener for the holder's whole life. It reads mControl when the event
        // fires, so it always acts on the control bound at that moment.
        mSwBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The switch means "shown": checked sets isHide to false, unchecked sets it to
                // true.
                mControl.isHide = !isChecked;
                if (onControlCheckedChangeListener != null) {
                    // The listener may be null, and then only the model flag changes. The position
                    // is taken when the event fires, so it reflects the row's current place in the
                    // layout.
                    onControlCheckedChangeListener.onCheckChange(getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorksheetTemplateControl control) {
        // mControl is set before setChecked, so any checked-change callback raised below writes to
        // this control and not to the previous one.
        mControl = control;
        mTvControlName.setText(control.mControlName);
        mSwBtn.setChecked(!control.isHide);
        // Resets any scale left on the icon view by an earlier use of this recycled holder.
        mIvType.setScaleX(1.0f);
        mIvType.setScaleY(1.0f);
        // mType picks the icon. Several codes share one drawable, for example 1 and 2, 3 and 4, 9
        // and 10, or 19, 23 and 24. Any code not listed, such as 12, falls to the default text
        // icon.
        switch (control.mType) {
            case 1:
            case 2:
                //单行 多行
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
                // Type 22 replaces an empty or null name with a placeholder string. Otherwise it
                // sets the same name already shown above.
                if (TextUtils.isEmpty(control.mControlName)) {
                    mTvControlName.setText(ResUtil.getStringRes(R.string.line_no_named));
                } else {
                    mTvControlName.setText(control.mControlName);
                }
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
            // The default uses the same icon as types 1 and 2.
            default:
                mIvType.setImageResource(R.drawable.ic_text_gray);
                break;

        }
    }
}
