/*
 * Shows one project stage in a stage picker: its name and whether it is the selected stage. The
 * constructor forwards each row click, with the row view and layout position, to the listener
 * passed in, so a listener must be supplied. bind renders a ProjectBoardVM.
 */
package com.lorbedor.presentation.ui.task.viewholder;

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
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.domain.viewdata.task.vm.ProjectBoardVM;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

/**
 * 列表项中修改阶段的ViewHolder
 */
public class ModifyStageViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.tv_stage_name)
    TextView mTvStageName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;

    public ModifyStageViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_modify_stage, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The position comes from getLayoutPosition at click time, so it reflects
                        // where the row currently sits.
                        onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                    }
                });
    }

    public void bind(ProjectBoardVM projectBoardVM){
        // With no board data, the views keep whatever they last showed.
        if(projectBoardVM.getData() != null){
            mTvStageName.setText(projectBoardVM.getData().stage_name);
            // INVISIBLE rather than GONE keeps the icon's space, so stage names line up whether or
            // not a row is selected.
            mIvSelected.setVisibility(projectBoardVM.isSelected()?View.VISIBLE: View.INVISIBLE);
        }
    }
}
