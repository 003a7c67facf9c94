/*
 * Shows one component row in a widget setup list. The constructor inflates the shared app-row
 * layout, binds only its name view, and forwards clicks with the current position. bind() chooses
 * the label from widgetType: type 1 shows the component name, and type 2 shows the button's
 * explain text or a default string.
 */
package com.lorbedor.widget.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WidgetSelectComponentViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;

    public WidgetSelectComponentViewHolder(@NonNull ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        // This reuses the app-row layout, but only tv_name is bound, so the header view in that
        // layout is left as it is.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_widget_select_app, parent, false));

        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // With no listener, clicks are dropped; the position is read when the click
                // happens, not when the row is created.
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(CustomPageData.CustomPageComponent component, int widgetType) {
        if (widgetType == 1) {
            mTvName.setText(component.name);
        } else if (widgetType == 2) {
            // The null check on mComponentButton comes first, so a component without a button
            // falls back to custom_btn instead of failing; an empty explain string also falls
            // back.
            if (component.mComponentButton != null && !TextUtils.isEmpty(component.mComponentButton.explain)) {
                mTvName.setText(component.mComponentButton.explain);
            } else {
                mTvName.setText(R.string.custom_btn);
            }
        }
    }
}
