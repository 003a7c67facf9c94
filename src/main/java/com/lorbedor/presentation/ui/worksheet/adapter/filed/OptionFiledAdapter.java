/*
 * Shows a list of TaskProjectOption entries as rows, each with its value text, a check label, a
 * delete icon and an optional color swatch. The view type comes from isSelected, so selected
 * options get holders built with the default-value label and check drawable while the rest get an
 * empty label. onBindViewHolder fills the text, wires four click streams to the ItemClickListener,
 * and shows or hides the color area according to mShowColor, which setShowColor changes for all
 * rows at once. The caller owns mOptions and must notify the adapter after changing it.
 */
package com.lorbedor.presentation.ui.worksheet.adapter.filed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * 单选 多选 选项的adapter
 */
public class OptionFiledAdapter extends BaseRecyclerViewAdapter<OptionFiledAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    public ArrayList<TaskProjectOption> mOptions;
    public Context mContext;
    private final int mType;
    private ItemClickListener mItemClickListener;
    /**
     * When true each row shows its color area and a swatch tinted from the option's color; it
     * applies to every row at once.
     */
    private boolean mShowColor;
    public void setShowColor(boolean showColor)
    {
        mShowColor = showColor;
        // Full refresh so rows already on screen rebind and pick up the new visibility.
        notifyDataSetChanged();
    }

    public OptionFiledAdapter(ArrayList<TaskProjectOption> orders, Context context, int type) {
        this.mOptions = orders;
        this.mContext = context;
        this.mType = type;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public OptionFiledAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        // The two branches differ only in the select flag; because RecyclerView reuses holders
        // only within one view type, a holder built for type 1 keeps its check label and drawable
        // when recycled for another selected row.
        return viewType == 1 ?
                new OptionFiledAdapter.ViewHolder(mInflater.inflate(R.layout.item_worksheet_filed_option, parent, false),true) :
                new ViewHolder(mInflater.inflate(R.layout.item_worksheet_filed_option, parent, false), false);
    }

    @Override
    public void onBindViewHolder(final OptionFiledAdapter.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        TaskProjectOption order = mOptions.get(position);

        holder.mTvValue.setText(order.value);
        // The listener field is read at click time, so setting it after binding still takes
        // effect; each of the four handlers does nothing while it is null.
        RxViewUtil.clicks(holder.mImageDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mItemClickListener != null)
                {
                    // Reads getLayoutPosition() at click time, like the other handlers.
                    mItemClickListener.deletedClick(holder.getLayoutPosition(), holder);
                }
            }
        });
        RxViewUtil.clicks(holder.mTvValue).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mItemClickListener != null)
                {
                    mItemClickListener.textClick(holder.getLayoutPosition(), holder);
                }
            }
        });
        RxViewUtil.clicks(holder.mTvCheck).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mItemClickListener != null)
                {
                    mItemClickListener.checkClick(holder.getLayoutPosition(), holder);
                }
            }
        });
        RxViewUtil.clicks(holder.mRlColor).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mItemClickListener != null)
                {
                    mItemClickListener.changeColor(holder.getLayoutPosition(), holder);
                }
            }
        });

        if (mShowColor)
        {
            holder.mRlColor.setVisibility(View.VISIBLE);
            // Inside the color branch the single-choice swatch is shown and the multiple-choice
            // icon hidden, whatever mType is.
            holder.mRlSingleChoiceColor.setVisibility(View.VISIBLE);
            holder.mIvMultipleChoice.setVisibility(View.GONE);
            try
            {
                // The swatch's own background drawable is recolored in place rather than replaced.
                Drawable mutate = holder.mIvBgColor.getBackground();
                // Color.parseColor accepts forms such as "#FF0000" or "#80FF0000" and throws on
                // anything else, including null, so a bad or missing color only prints a stack
                // trace and the row stays bound.
                ImageUtil.changeDrawableColor(mutate, Color.parseColor(order.color));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        else
        {
            holder.mRlColor.setVisibility(View.GONE);
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data arrives.
        return mOptions != null ? mOptions.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks a selected option; onCreateViewHolder maps it to a holder whose check label
        // shows the default-value text.
        return mOptions.get(position).isSelected ? 1 : 0;
    }

    /**
     * Each callback receives the holder's layout position at click time plus the holder itself, so
     * the receiver can update that row's views directly.
     */
    public interface ItemClickListener
    {
        void deletedClick(int position, ViewHolder holder);
        void textClick(int position, ViewHolder holder);
        void checkClick(int position, ViewHolder holder);
        void changeColor(int position, ViewHolder holder);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_delete)
        ImageView mImageDelete;
        @BindView(R.id.iv_bg_color)
        ImageView mIvBgColor;
        @BindView(R.id.iv_control_type)
        ImageView mIvControlType;
        @BindView(R.id.rl_single_choice_color)
        RelativeLayout mRlSingleChoiceColor;
        @BindView(R.id.iv_multiple_choice)
        ImageView mIvMultipleChoice;

        @BindView(R.id.rl_color)
        RelativeLayout mRlColor;
        @BindView(R.id.tv_value)
        TextView mTvValue;
        @BindView(R.id.tv_check)
        DrawableBoundsTextView mTvCheck;

        /**
         * select is fixed per holder: it decides once, at creation, whether the check label shows
         * the default-value text with a trailing check icon or stays blank with no drawable.
         */
        public ViewHolder(View itemView, boolean select) {
            super(itemView);
            // Must run before the select branch, since it assigns mTvCheck.
            ButterKnife.bind(this, itemView);

            if (select)
            {
                mTvCheck.setText(itemView.getContext().getString(R.string.default_value));
                Drawable drawable = itemView.getContext().getResources().getDrawable(R.drawable.ic_choose_svg);
                mTvCheck.setCompoundDrawables(null, null, drawable, null);
            }else
            {
                mTvCheck.setText("");
                mTvCheck.setCompoundDrawables(null, null, null, null);
            }
        }
    }
}
