/*
 * Holds the task list's footer. Its three rows and its 'more' view all report clicks to one shared
 * View.OnClickListener, which has to tell them apart itself. bind switches the footer between two
 * states: collapsed, where the 'more' view shows and the extra collection list is hidden, and
 * expanded, which reverses both.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;

public class TaskMainFooterViewHolder extends BaseRecyclerViewHolder{

    @BindView(R.id.rl_frag_task_hidden)
    RelativeLayout rlHidden;
    @BindView(R.id.rl_frag_task_filed)
    RelativeLayout rlFiled;
    @BindView(R.id.rl_frag_task_unlinked)
    RelativeLayout rlUnlinked;

    @BindView(R.id.view_more)
    View mViewMore;
    @BindView(R.id.ll_other_collection)
    LinearLayout mllOtherCollection;

    public TaskMainFooterViewHolder(View itemView, OnRecyclerItemClickListener onRecyclerItemClickListener, OnRecyclerItemLongClickListener onRecyclerItemLongClickListener, View.OnClickListener onClickListener) {
        super(itemView, onRecyclerItemClickListener, onRecyclerItemLongClickListener);
        // Binding must happen before the listeners below are set, because until then the fields
        // are null.
        ButterKnife.bind(this, itemView);
        rlHidden.setOnClickListener(onClickListener);
        rlFiled.setOnClickListener(onClickListener);
        rlUnlinked.setOnClickListener(onClickListener);
        // mllOtherCollection gets no listener, so only the three rows and the 'more' view react to
        // taps.
        mViewMore.setOnClickListener(onClickListener);
    }

    /**
     * Called with true, this makes the more view GONE and the list VISIBLE; called with false, it
     * does the opposite. Exactly one of the two therefore takes space in the layout at a time.
     */
    public void bind(boolean isMoreExpanded){
        if (isMoreExpanded){
            mViewMore.setVisibility(View.GONE);
            mllOtherCollection.setVisibility(View.VISIBLE);
        }
        else {
            mViewMore.setVisibility(View.VISIBLE);
            mllOtherCollection.setVisibility(View.GONE);
        }
    }
}
