/*
 * Row holder for a list of filter rules: it inflates the rule row, binds its text view, and passes
 * each event from RxViewUtil.clicks on the row to an optional listener with the row's layout
 * position. bind colours the row as highlighted or not and sets the rule's text from
 * WorkSheetCustomFilterUtil.getTextByFilterType.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectWorkSheetFilterRuleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_rule_name)
    TextView mTvRuleName;

    public SelectWorkSheetFilterRuleViewHolder(ViewGroup parent, OnRecyclerItemClickListener recyclerClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_worksheet_filter_rule, parent, false));
        ButterKnife.bind(this, itemView);
        // The null check runs on each event, so a holder built without a listener ignores the
        // clicks.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (recyclerClickListener != null) {
                    recyclerClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(int type, int selectedType, WorksheetTemplateControl control, int ruleType) {
        // When selectedType is 0, the highlight goes by position and only the row at layout
        // position 0 turns blue; otherwise it goes by value, so type 3 with selectedType 3 is blue
        // and every other row uses the main text colour.
        if (selectedType == 0) {
            if (getLayoutPosition() == 0) {
                mTvRuleName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            } else {
                mTvRuleName.setTextColor(ResUtil.getColorRes(R.color.text_main));
            }
        } else {
            if (type == selectedType) {
                mTvRuleName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            } else {
                mTvRuleName.setTextColor(ResUtil.getColorRes(R.color.text_main));
            }
        }
        String name = WorkSheetCustomFilterUtil.getTextByFilterType(type, control, ruleType);
        mTvRuleName.setText(name);
    }
}
