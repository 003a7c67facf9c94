/*
 * Drives a schedule list on top of BaseHeaderAndFooterAdapter, creating an adapter item class for
 * each numeric item type and supporting a partial rebind. A bind that carries the KEY_UPDATE_CHECK
 * payload redraws only the avatar of a schedule item row. The row shows a check icon when its
 * ScheduleDetailVM is selected, and otherwise the creator's avatar. Binds without payloads go to
 * the base class's full bind.
 */
package com.lorbedor.presentation.ui.knowledge.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.domain.viewdata.schedule.vm.IScheduleListItem;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.adapter.BaseAdapter;
import com.lorbedor.presentation.ui.base.adapter.BaseHeaderAndFooterAdapter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.schedule.adpateritem.ScheduleListHeaderAdapterItem;
import com.lorbedor.presentation.ui.schedule.adpateritem.ScheduleListItemAdapterItem;
import com.lorbedor.presentation.ui.schedule.adpateritem.ScheduleListTodayCreateAdapterItem;
import com.lorbedor.presentation.ui.schedule.adpateritem.ScheduleListUnconfirmedAdapterItem;
import com.lorbedor.presentation.ui.schedule.adpateritem.ScheduleListWeekAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

public class ScheduleDateListAdapter extends BaseHeaderAndFooterAdapter<IScheduleListItem> {
    /**
     * Payload value matched in onBindViewHolder. Notifying an item with it refreshes only the
     * selection avatar, with no full rebind.
     */
    public static final String KEY_UPDATE_CHECK = "update_check";

    public ScheduleDateListAdapter(Context context, List<IScheduleListItem> list) {
        super(context, list);
    }

    @Override
    public BaseAdapterItem onCreateItem(int type) {
        BaseAdapterItem item = null;
        switch (type) {
            case 3:
                item = new ScheduleListWeekAdapterItem();
                break;
            case 2:
                item = new ScheduleListItemAdapterItem();
                break;
            case 4:
                item = new ScheduleListUnconfirmedAdapterItem();
                break;
            case 5:
                item = new ScheduleListHeaderAdapterItem();
                break;
            case 6:
                item = new ScheduleListTodayCreateAdapterItem();
                break;
        }
        return item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind, which the base adapter handles.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Every payload is checked in turn. Only KEY_UPDATE_CHECK on a holder whose item is a
            // ScheduleListItemAdapterItem has an effect; any other payload is skipped and causes
            // no rebind.
            for (Object payload : payloads) {
                if (payload.equals(KEY_UPDATE_CHECK) && holder instanceof BaseAdapter.BaseAdapterViewHolder) {
                    BaseAdapter.BaseAdapterViewHolder baseAdapterViewHolder = (BaseAdapter.BaseAdapterViewHolder) holder;
                    if (baseAdapterViewHolder.mItem instanceof ScheduleListItemAdapterItem) {
                        ScheduleListItemAdapterItem item = (ScheduleListItemAdapterItem) baseAdapterViewHolder.mItem;
                        // Reads the entry at this position from mList and casts it to
                        // ScheduleDetailVM to learn its selection state and creator avatar.
                        ScheduleDetailVM scheduleDetailVM = (ScheduleDetailVM) mList.get(position);
                        if (scheduleDetailVM.isSelected()) {
                            item.mImgItemScheduleAvatar.setImageResource(R.drawable.ic_choose_svg);
                        } else {
                            ImageLoader.displayAvatar(baseAdapterViewHolder.itemView.getContext()
                                    , scheduleDetailVM.getData().createAccount.avatar, item.mImgItemScheduleAvatar);
                        }
                    }
                }
            }
        }
    }
}
