/*
 * Lets the user move a task to another stage of its folder's board. The task arrives through the
 * intent as a Bundler argument. Its stages are wrapped into selectable view models, with the
 * task's current stage marked. Tapping another row moves the mark at once and asks the presenter
 * to apply the change. The presenter answers through updateSuccess, which posts the chosen stage
 * on the event bus and closes, or updateFailed, which restores the previous mark.
 */
package com.lorbedor.presentation.ui.task.widget;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.domain.viewdata.task.vm.ProjectBoardVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ModifyStageAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventModifyStage;
import com.lorbedor.presentation.ui.task.presenter.IModifyStagePresenter;
import com.lorbedor.presentation.ui.task.view.IModifyStageView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.List;

import javax.inject.Inject;

@RequireBundler
public class ModifyStageActivity extends BaseActivityV2 implements IModifyStageView {

    @BindView(R.id.tv_folder_name)
    TextView mTvFolderName;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Arg
    Task mTask;
    @Inject
    IModifyStagePresenter mPresenter;
    List<ProjectBoardVM> mStageVMList;
    /**
     * Index of the stage that was marked before the latest tap; updateFailed uses it to restore
     * that mark.
     */
    private int mLastPos;

    private ModifyStageAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_stage;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Bundler.inject fills mTask from the launching intent. setView and initData dereference
        // mTask, so it must be set before they run.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.modify_stage);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ModifyStageAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mTvFolderName.setText(mTask.folder.folder_name);
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the stage that is already marked sends no request and just closes the
                // screen.
                if (mStageVMList.get(position).isSelected()) {
                    finishView();
                } else {
                    // Clears every mark and records the index that was marked. If no stage was
                    // marked, mLastPos keeps its previous value, which starts at 0.
                    for (int i = 0; i < mStageVMList.size(); i++) {
                        ProjectBoardVM projectBoardVM = mStageVMList.get(i);
                        if (projectBoardVM.isSelected()) {
                            mLastPos = i;
                        }
                        projectBoardVM.setSelected(false);
                    }
                    mStageVMList.get(position).setSelected(true);
                    // The list position goes along with the task, and both callbacks below index
                    // mStageVMList with the position they receive.
                    mPresenter.mProjectModifyStage(mTask, position);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    protected void initData() {
        // The adapter and the click handler share this list, so changes made to its view models
        // appear after notifyDataSetChanged.
        mStageVMList = VMUtil.toVMList(mTask.stages, ProjectBoardVM.class);
        for (ProjectBoardVM projectBoardVM : mStageVMList) {
            ProjectBoard projectBoard = projectBoardVM.getData();
            // Marks each stage whose id equals the task's current stage_id; if none matches, no
            // row starts marked.
            if (projectBoard.stage_id.equals(mTask.stage_id)) {
                projectBoardVM.setSelected(true);
            }
        }
        mAdapter.setData(mStageVMList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void updateFailed(int pos) {
        // Rolls back the optimistic selection and redraws the list.
        mStageVMList.get(pos).setSelected(false);
        // The mark goes back to mLastPos, the stage recorded by the last tap that changed the
        // selection.
        mStageVMList.get(mLastPos).setSelected(true);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateSuccess(int pos) {
        // Posts the view model of the chosen stage to event-bus subscribers, then closes the
        // screen.
        MDEventBus.getBus().post(new EventModifyStage(mStageVMList.get(pos)));
        finishView();
    }
}
