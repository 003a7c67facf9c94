/*
 * Shows a list of schedule categories, each row with its name, a colour image chosen by
 * ScheduleBiz from the category colour, and either a selection tick or a delete icon. The
 * constructor flag picks one mode for the whole list. In select mode the tick follows each item's
 * selected state; in delete mode a tap on the delete icon passes the row position to the
 * OnItemDeleteCallback. Rows are recycled through a ViewHolder stored in the view tag, and
 * ButterKnife fills its fields.
 */
package com.lorbedor.presentation.ui.schedule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.data.model.net.schedule.ScheduleCategory;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;

import java.util.List;

public class ScheduleCategoryListAdapter extends BaseAdapter {
    private Context context;
    private List<ScheduleCategoryVM> data;
    /**
     * This is fixed at construction, and getView reads it on every row to choose between select
     * and delete mode.
     */
    private boolean isCanDelete = false;

    public ScheduleCategoryListAdapter(Context context, List<ScheduleCategoryVM> allData, boolean isCanDelete) {
        this.context = context;
        // The caller's list is kept by reference, so edits made to it show on the next redraw.
        this.data = allData;
        this.isCanDelete = isCanDelete;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ScheduleCategoryVM getItem(final int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes when items are inserted or
        // removed before it.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated and its holder is cached in the tag, while a recycled row reuses
        // that holder. Each branch below therefore resets every view it touches.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_schedule_category_select, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        ScheduleCategoryVM schedule = getItem(position);
        viewHolder.tv.setText(schedule.getData().categoryName);
        viewHolder.img.setImageResource(ScheduleBiz.getColorDrawableRes(schedule.getData().color));
        if (!isCanDelete){
            viewHolder.tick.setVisibility(View.VISIBLE);
            viewHolder.mIvSelectDelete.setVisibility(View.GONE);
            if (schedule.isSelected()) {
                viewHolder.tick.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tick.setVisibility(View.GONE);
            }
        } else {
            // INVISIBLE hides the tick but still reserves its space in the layout, unlike GONE.
            viewHolder.tick.setVisibility(View.INVISIBLE);
            viewHolder.mIvSelectDelete.setVisibility(View.VISIBLE);
            // A fresh listener is set on each bind, so a recycled row reports its current
            // position. The callback is read at click time, so it may be registered after the list
            // is shown.
            viewHolder.mIvSelectDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemDeleteCallback != null) {
                        mItemDeleteCallback.onDelete(position);
                    }
                }
            });
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.img_item_schedule_category_work) ImageView img;
        @BindView(R.id.iv_select_tick_work) ImageView tick;
        @BindView(R.id.tv_item_schedule_category_work) TextView tv;
        @BindView(R.id.iv_select_delete) ImageView mIvSelectDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * This stays null until setOnItemDeleteCallback is called, and until then a delete tap does
     * nothing.
     */
    private OnItemDeleteCallback mItemDeleteCallback;

    public interface OnItemDeleteCallback {
        void onDelete(int position);
    }

    public void setOnItemDeleteCallback(OnItemDeleteCallback callback) {
        mItemDeleteCallback = callback;
    }
}
