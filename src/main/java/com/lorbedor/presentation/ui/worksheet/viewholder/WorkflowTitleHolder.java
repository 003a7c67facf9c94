/*
 * Shows one control's title in a workflow row and forwards taps and long presses on that title to
 * two optional listeners. The constructor inflates the row, binds the title view and keeps the
 * parent's context. bind later passes that context to the control formatting utility to build the
 * displayed text. Both listeners receive the title view and the row's layout position, read at the
 * moment of the gesture.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class WorkflowTitleHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Kept from the parent at construction so bind can format titles without reaching back through
     * the view.
     */
    private final Context mContext;

    public WorkflowTitleHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener, final OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workflow_title, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();

        RxViewUtil.clicks(mTvTitle).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Either listener may be null; the matching gesture then does nothing.
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(mTvTitle, getLayoutPosition());
                }
            }
        });
        RxViewUtil.longClicks(mTvTitle).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemLongClickListener != null) {
                    onRecyclerItemLongClickListener.onItemLongClick(mTvTitle, getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorksheetTemplateControl control) {
        String title = WorkSheetControlUtils.formatControlTitleValue(control, mContext);
        mTvTitle.setText(title);
    }
}
