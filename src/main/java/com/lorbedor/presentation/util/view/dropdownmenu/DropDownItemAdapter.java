/*
 * Supplies the rows of the drop-down list: each String becomes one radio-button row, and the row
 * whose position equals the checked position is shown checked. `setCheckedPosition` does not
 * refresh rows by itself, so it should be called before `setItems`, whose `notifyDataSetChanged`
 * rebinds every row with the new check. A tap on a row reports its layout position to the
 * registered `MenuItemClickListener`.
 */
package com.lorbedor.presentation.util.view.dropdownmenu;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import java.util.ArrayList;
import java.util.List;

public class DropDownItemAdapter extends RecyclerView.Adapter<DropDownItemAdapter.DropDownItemViewHolder> {

    private List<String> mItems = new ArrayList<>();
    private Context mContext;
    /**
     * -1 matches no position, so no row is checked until a real position is set.
     */
    private int mCheckedPosition = -1;
    private MenuItemClickListener mMenuItemClickListener;

    public DropDownItemAdapter(Context context) {
        mContext = context;
    }

    public void setItems(@NonNull List<String> items) {
        // The caller's list is kept by reference rather than copied into the initial `ArrayList`.
        mItems = items;
        notifyDataSetChanged();
    }

    public void setCheckedPosition(int checkedPosition) {
        mCheckedPosition = checkedPosition;
    }

    public void setMenuItemClickListener(MenuItemClickListener menuItemClickListener) {
        mMenuItemClickListener = menuItemClickListener;
    }

    @Override
    public DropDownItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DropDownItemViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(DropDownItemViewHolder holder, int position) {
        // Example: with checked position 2, only the third row is bound checked; every other row
        // is explicitly unchecked, so recycled rows lose an old check.
        holder.bind(mItems.get(position), position == mCheckedPosition);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }


    class DropDownItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.drb_text)
        DrawableBoundsRadioButton mText;

        DropDownItemViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .item_drop_down_items, parent, false));
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the tap happens, so one set after the holders
                    // exist still receives taps; with none set, taps are ignored.
                    if (mMenuItemClickListener != null) {
                        mMenuItemClickListener.onItemClick(getLayoutPosition());
                    }
                }
            });
        }

        void bind(String text, boolean isChecked) {
            mText.setText(text);
            mText.setChecked(isChecked);
        }
    }
}
