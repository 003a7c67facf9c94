/*
 * Shows one candidate sort field in a list: the field's name, an icon chosen from its numeric type
 * and, on the currently selected field only, a direction label. The constructor inflates the row,
 * binds the views through ButterKnife and forwards row clicks with the row's position to an
 * optional listener. The adapter then calls bind each time it fills the row. Because rows are
 * recycled, bind sets the name color, label visibility and icon on every path.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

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
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

/**
 * The three view fields are filled by the matching $$ViewBinder. They stay null until
 * ButterKnife.bind runs and become null again after unbind.
 */
public class SelectWStSortFiledViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_type)
    ImageView mIvType;
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.tv_asnc)
    TextView mTvAsnc;

    public SelectWStSortFiledViewHolder(final ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        // Passing attachToRoot false lets the RecyclerView attach the row itself, while parent
        // still supplies the layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_sheet_filter_select_filed, parent, false));
        ButterKnife.bind(this, itemView);
        // Clicks anywhere on the row are reported. When the listener is null, taps are simply
        // ignored.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    // getLayoutPosition is read at click time rather than captured here, so a
                    // recycled holder reports the row it currently shows.
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    /**
     * selectControlId is the id of the field chosen for sorting, and asncStr is the text of its
     * label. mIsDefaultSort overrides both, so no row is highlighted. When mIsDefaultSort is
     * false, control.mControlId must be non-null because equals is called on it.
     */
    public void bind(WorksheetTemplateControl control, String selectControlId, String asncStr, boolean mIsDefaultSort) {
        mTvControlName.setText(control.mControlName);
        if (mIsDefaultSort) {
            mTvControlName.setTextColor(ResUtil.getColorRes(R.color.text_main));
            mTvAsnc.setVisibility(View.GONE);
        } else if (control.mControlId.equals(selectControlId)) {
            mTvControlName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            mTvAsnc.setVisibility(View.VISIBLE);
            mTvAsnc.setText(asncStr);
        } else {
            mTvControlName.setTextColor(ResUtil.getColorRes(R.color.text_main));
            mTvAsnc.setVisibility(View.GONE);
        }

        // Resets any scale left on the recycled ImageView before a new drawable is set.
        mIvType.setScaleX(1);
        mIvType.setScaleY(1);

        // Several values share one drawable: 1 and 2, 3 and 4, 9 and 10, 15 and 16, 17 and 18, and
        // 19, 23 and 24. Values with no case, such as 12, 13, 20 or 35, fall to the default.
        switch (control.mType) {
            case 2:
            case 1:
                mIvType.setImageResource(R.drawable.ic_text_gray);
                break;

            case 4:
            case 3:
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

            case 16:
            case 15:
                mIvType.setImageResource(R.drawable.ic_time_gray);
                break;

            case 18:
            case 17:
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

            case 34:
                mIvType.setImageResource(R.drawable.ic_field_sun_relevance_row_gray);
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
            // The default reuses the drawable of values 1 and 2, so an unlisted type still gets an
            // icon instead of keeping the one from the previously bound row.
            default:
                mIvType.setImageResource(R.drawable.ic_text_gray);
                break;


        }
    }
}
