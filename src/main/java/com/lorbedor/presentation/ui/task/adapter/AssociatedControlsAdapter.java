/*
 * Extends the load-more list adapter with a partial rebind for the avatar and selection image. A
 * row notified with the KEY_UPDATE_CHECK payload only switches its image between the member's
 * circular avatar and a chosen mark. Binds with no payload go to the base adapter. The list given
 * to the constructor is shared with the base class, and its entry at a bound position must be an
 * AssociatedControlsVM for normal or form items.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.domain.viewdata.task.vm.AssociatedControlsVM;
import com.lorbedor.presentation.ui.base.adapter.BaseAdapter;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreAdapter;
import com.lorbedor.presentation.ui.task.adapteritem.AssociatedControlsFormItem;
import com.lorbedor.presentation.ui.task.adapteritem.AssociatedControlsNormalItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

public abstract class AssociatedControlsAdapter extends BaseLoadMoreAdapter {
    /**
     * Payload string matched with equals in onBindViewHolder; a notify carrying it refreshes only
     * the image of that row.
     */
    public static final String KEY_UPDATE_CHECK = "update_check";
    /**
     * Same list reference as handed to the base class, read by position during payload binds.
     */
    private List mList;

    public AssociatedControlsAdapter(Context context, List list) {
        super(context, list);
        mList = list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // An empty payload list means a full bind, which the base adapter performs.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Payloads other than KEY_UPDATE_CHECK are ignored, so such a notify leaves the row as
            // it was.
            for (Object payload : payloads) {
                if (payload.equals(KEY_UPDATE_CHECK) && holder instanceof BaseAdapter.BaseAdapterViewHolder) {
                    BaseAdapter.BaseAdapterViewHolder viewAdapter = (BaseAdapter.BaseAdapterViewHolder) holder;
                    if (viewAdapter.mItem instanceof AssociatedControlsNormalItem) {
                        AssociatedControlsNormalItem item = (AssociatedControlsNormalItem) viewAdapter.mItem;
                        // The view model at the same position supplies the selection flag and the
                        // avatar string; the normal and form item branches differ only in the
                        // cast, since both expose mImage.
                        AssociatedControlsVM vm = (AssociatedControlsVM) mList.get(position);
                        setStatus(holder, item.mImage, vm.isSelected(), vm.getData().avatar);
                    } else if (viewAdapter.mItem instanceof AssociatedControlsFormItem) {
                        AssociatedControlsFormItem item = (AssociatedControlsFormItem) viewAdapter.mItem;
                        AssociatedControlsVM vm = (AssociatedControlsVM) mList.get(position);
                        setStatus(holder, item.mImage, vm.isSelected(), vm.getData().avatar);
                    }
                }
            }
        }
    }

    /**
     * Unselected rows load the avatar as a circle with default_avatar as placeholder; selected
     * rows replace it with the ic_choose_svg mark.
     */
    private void setStatus(RecyclerView.ViewHolder holder, ImageView imageView, boolean select, String avatar) {
        if (!select) {
            ImageLoader.displayCircleImage(holder.itemView.getContext(), avatar, R.drawable.default_avatar, imageView);
        } else {
            imageView.setImageResource(R.drawable.ic_choose_svg);
        }
    }
}
