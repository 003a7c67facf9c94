/*
 * Feeds the bottom sheet's RecyclerView from a list of TitleBottomSheetEntity that it holds by
 * reference, so the owner mutates that list and then calls notifyDataSetChanged. Each position is
 * typed as either a separator line or a normal row by its entity id. onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills only normal rows and wires their clicks to the
 * inherited item listener.
 */
package com.lorbedor.presentation.util.view.bottomsheet;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import java.util.List;

import rx.functions.Action1;

public class TitleBottomSheetAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {

    /**
     * Not copied: this is the same list that the dialog clears and refills.
     */
    private List<TitleBottomSheetEntity> mEntityList;
    private final int TYPE_NORMAL = 0;
    private final int TYPE_LINE = 1;

    public TitleBottomSheetAdapter(List<TitleBottomSheetEntity> entityList) {
        mEntityList = entityList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_LINE gets a normal row holder.
        if (viewType == TYPE_LINE) {
            return new LineViewHolder(parent);
        } else {
            return new CommonSheetViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Separator holders get no binding and no click handling.
        if (viewHolder instanceof CommonSheetViewHolder) {
            final CommonSheetViewHolder holder = (CommonSheetViewHolder) viewHolder;
            holder.bind(mEntityList.get(position));
            RxViewUtil.clicks(holder.itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // The click is passed on only when an item listener is set and the entity at
                    // the bound position is enabled, so clicks on disabled rows go nowhere.
                    if (mItemClickListener != null && mEntityList.get(position).enable) {
                        mItemClickListener.onItemClick(holder, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mEntityList != null ? mEntityList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // negative ids mark separator lines
        if (mEntityList.get(position).id < 0) {
            return TYPE_LINE;
        }
        return TYPE_NORMAL;
    }

    class LineViewHolder extends RecyclerView.ViewHolder {

        public LineViewHolder(ViewGroup viewGroup) {
            super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_common_sheet_line, viewGroup, false));
        }
    }

    /**
     * Row holder whose mTvValue is filled by ButterKnife.bind in the constructor.
     */
    public class CommonSheetViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_value) DrawableBoundsTextView mTvValue;
        private final Context mContext;

        public CommonSheetViewHolder(ViewGroup viewGroup) {
            super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_common_sheet_title, viewGroup, false));
            // Must run before bind(), which reads mTvValue.
            ButterKnife.bind(this, itemView);
            mContext = viewGroup.getContext();
        }

        public void bind(TitleBottomSheetEntity entity) {
            mTvValue.setText(entity.value);
            mTvValue.setTextColor(entity.valueColor);
            // Only a positive resource id counts as an icon. Zero or a negative id clears any
            // drawable left over from a recycled row.
            if (entity.iconId > 0) {
                Drawable drawable = itemView.getContext().getResources().getDrawable(entity.iconId);
                mTvValue.setCompoundDrawables(drawable, null, null, null);
            } else {
                mTvValue.setCompoundDrawables(null, null, null, null);
            }
            mTvValue.setEnabled(entity.enable);
            // This color is set after the earlier one, so the text shows text_main for enabled
            // rows and text_gray for disabled ones. The row view is disabled along with the text.
            mTvValue.setTextColor(entity.enable ? mContext.getResources().getColor(R.color.text_main) : mContext.getResources().getColor(R.color.text_gray));
            itemView.setEnabled(entity.enable);
        }
    }


}
