/*
 * Base row holder for chat messages. It passes both callbacks up to BaseRecyclerViewHolder, fills
 * the time, fault-message, loading and root views by annotation binding, and looks up three more
 * views directly by id.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;

public class ChatBaseViewHolder extends BaseRecyclerViewHolder
{
    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.tv_fault_message)
    public TextView mTvFault;
    @BindView(R.id.pb_loading)
    public ProgressBar mPbLoading;
    @BindView(R.id.ll_root)
    public LinearLayout mLlRoot;

    public View mVsUnread;
    public LinearLayout mLlError;
    public TextView mTvError;

    public ChatBaseViewHolder(View itemView, OnRecyclerItemClickListener listener, OnRecyclerItemLongClickListener listener2)
    {
        super(itemView, listener, listener2);
        // Binding runs after the click handlers are registered. Because it is given this,
        // ButterKnife picks the binder of the runtime subclass, and those binders call super.bind
        // so these base fields are filled as well.
        ButterKnife.bind(this, itemView);
        mVsUnread = itemView.findViewById(R.id.rl_unread_divider);
        mLlError = (LinearLayout) itemView.findViewById(R.id.ll_error);
        mTvError = (TextView) itemView.findViewById(R.id.tv_error);
    }
}
