/*
 * Lists filter options as rows of value text with a checkbox mirroring each option's isSelected
 * flag, and reports row taps to an OnRecyclerItemClickListener. Full binds set text and check
 * state and subscribe the row click; partial binds carrying KEY_REFRESH update only the checkbox.
 * A caller can therefore flip isSelected in the list and call notifyItemChanged(position,
 * KEY_REFRESH) without rebinding the whole row.
 */
package com.lorbedor.presentation.ui.worksheet.adapter.filter;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public class WorksheetFilterAdapter extends RecyclerView.Adapter<WorksheetFilterAdapter.ViewHolder> {
    /**
     * Payload value recognized by the partial onBindViewHolder; any other payload is ignored
     * there.
     */
    public static final String KEY_REFRESH = "refresh_status";
    private final int TYPE_NORMAL = 0;
    private final int TYPE_CHECKED = 1;

    private List<TaskProjectOption> mDataList;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public WorksheetFilterAdapter(List<TaskProjectOption> dataList) {
        this.mDataList = dataList;
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_CHECKED ? new ViewHolder(parent, true) : new ViewHolder(parent, false);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // RecyclerView passes an empty payload list for a full rebind, and the base implementation
        // forwards that case to the two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            for (Object payload : payloads) {
                // Several payloads may be merged into one bind; a repeated KEY_REFRESH just sets
                // the same check state again.
                if (KEY_REFRESH.equals(payload)) {
                    holder.updateStatus(mDataList.get(position).isSelected);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.bind(mDataList.get(position));
        RxViewUtil.clicks(holder.itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnRecyclerItemClickListener != null)
                    mOnRecyclerItemClickListener.onItemClick(holder.itemView, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Selected and unselected options get separate holder pools; the constructor's initial
        // check state matches the type, and bind sets it again from the data.
        return mDataList.get(position).isSelected ? TYPE_CHECKED : TYPE_NORMAL;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_value)
        TextView mTvValue;
        @BindView(R.id.cb_check_item)
        AppCompatCheckBox mCbCheckItem;

        public ViewHolder(ViewGroup parent, boolean checked) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_filter_sub, parent, false));
            ButterKnife.bind(this, itemView);
            mCbCheckItem.setChecked(checked);
        }

        public void bind(TaskProjectOption data) {
            mTvValue.setText(data.value);
            mCbCheckItem.setChecked(data.isSelected);
        }

        public void updateStatus(boolean check) {
            mCbCheckItem.setChecked(check);
        }
    }
}
