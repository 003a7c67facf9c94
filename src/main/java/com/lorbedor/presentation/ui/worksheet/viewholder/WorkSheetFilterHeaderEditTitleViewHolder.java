/*
 * Sticky header holder for editing a custom filter's title. The constructor inflates the header,
 * binds its views and attaches a text watcher that reports every change of the name field to the
 * listener. The field is enabled only when canEdit is true. bind fills the name and shows or hides
 * the rule tab text.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetCustomFilterItemsAdapter;
import com.lorbedor.presentation.util.view.recyclerview.layoutmanager.StickyHeaderGridAdapter;

public class WorkSheetFilterHeaderEditTitleViewHolder extends StickyHeaderGridAdapter.ViewHolder {
    @BindView(R.id.et_filter_name)
    EditText mEtFilterName;
    @BindView(R.id.tv_filter_rule_tab)
    TextView mTvFilterRuleTab;

    public WorkSheetFilterHeaderEditTitleViewHolder(ViewGroup parent, WorkSheetCustomFilterItemsAdapter.OnFilterActionClickListener onFilterActionClickListener, boolean canEdit) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_filter_list_edit_title_header, parent, false));
        ButterKnife.bind(this, itemView);
        // afterTextChanged fires for programmatic text too, so the setText in bind also reports
        // onTitleChanged with the bound name.
        mEtFilterName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onFilterActionClickListener != null) {
                    onFilterActionClickListener.onTitleChanged(s.toString());
                }
            }
        });
        // Editability is fixed at construction; bind does not change it.
        mEtFilterName.setEnabled(canEdit);
    }

    public void bind(String name, boolean showRlueTab) {
        mEtFilterName.setText(name);
        // The rule tab is removed from layout with GONE, not just hidden, when the flag is false.
        mTvFilterRuleTab.setVisibility(showRlueTab ? View.VISIBLE : View.GONE);
    }
}
