/*
 * Shows one WorkFlowProcess as a row. A check icon marks the row when the given HomeApp has
 * already chosen this process. The constructor inflates and binds the row and forwards every
 * click, with the row's layout position, to the optional listener. bind sets the name and works
 * out the icon's visibility. This holder keeps no selection state, so the caller passes the
 * currently selected app on every bind.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.workflow.WorkFlowProcess;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectWorkFlowAppProcessViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_process_name)
    TextView mTvProcessName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;


    public SelectWorkFlowAppProcessViewHolder(@NonNull ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_app_process, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorkFlowProcess process, HomeApp selectApp) {
        mTvProcessName.setText(process.processName);
        // The icon shows only when three things hold: selectApp is present, it has a selected
        // process, and both the process id and the app id match. For example, a process whose id
        // matches but whose apkId belongs to another app stays hidden. Every other branch hides
        // the icon, which also clears a check left over on a recycled row.
        if (selectApp != null) {
            if (selectApp.mSelectedProcess != null) {
                if (selectApp.mSelectedProcess.id.equals(process.id) && selectApp.appId.equals(process.apkId)) {
                    mIvSelected.setVisibility(View.VISIBLE);
                } else {
                    mIvSelected.setVisibility(View.GONE);
                }
            } else {
                mIvSelected.setVisibility(View.GONE);
            }
        } else {
            mIvSelected.setVisibility(View.GONE);
        }
    }
}
