/*
 * Shows one stage column of a project board inside a RecyclerView. The constructor inflates
 * item_stage_v2 and binds its views through ButterKnife, and bind fills them from a
 * PresentationProjectBoard. By stage_id, bind chooses between the normal stage body and an
 * add-stage panel. It sets the menu icon and the add-task row from hasMenu, and gives the inner
 * task list a fresh vertical layout manager on each call.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.model.PresentationProjectBoard;

public class ProjectStageViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_item_stage_title)
    TextView mTvItemStageTitle;
    @BindView(R.id.img_item_stage_menu)
    ImageView mImgItemStageMenu;
    @BindView(R.id.title)
    LinearLayout mTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_item_stage_add_task)
    TextView mTvItemStageAddTask;
    @BindView(R.id.rl_item_stage_add_task)
    LinearLayout mRlItemStageAddTask;
    @BindView(R.id.v_item_stage_bottom)
    View mVItemStageBottom;
    @BindView(R.id.ll_stage_content)
    LinearLayout mLlStageContent;
    @BindView(R.id.ll_add_stage)
    LinearLayout mLlAddStage;

    private Context mContext;
    public ProjectStageViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the item itself. The parent is
        // passed so the item's layout params are resolved against it.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stage_v2, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
    }

    public void bind(PresentationProjectBoard projectBoard, boolean hasMenu) {
        // stage_id "-3" marks the add-stage entry: the stage body is hidden and the add-stage
        // panel shown. Any other id shows the body, and a null stage_id throws here.
        if(projectBoard.stage_id.equals("-3")) {
            mLlStageContent.setVisibility(View.GONE);
            mLlAddStage.setVisibility(View.VISIBLE);
        } else {
            mLlStageContent.setVisibility(View.VISIBLE);
            mLlAddStage.setVisibility(View.GONE);
        }
        mTvItemStageTitle.setText(projectBoard.stage_name);
        mImgItemStageMenu.setVisibility(hasMenu ? View.VISIBLE : View.GONE);
        // The add-task row shows only when hasMenu is true and stage_id is not "-1". With hasMenu
        // true and id "-1" it is hidden, and with hasMenu false it is hidden for every id.
        if(hasMenu) {
            if(!projectBoard.stage_id.equals("-1")) {
                mRlItemStageAddTask.setVisibility(View.VISIBLE);
            }else {
                mRlItemStageAddTask.setVisibility(View.GONE);
            }
        }else {
            mRlItemStageAddTask.setVisibility(View.GONE);
        }
        // A new LinearLayoutManager is set on every bind, replacing the one left from whatever
        // item this recycled holder showed before.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }


}
