/*
 * Shows a project's stages as a list that can be reordered by long-press drag, renamed or deleted
 * from a bottom sheet, and extended through an add dialog. Editing is allowed only when the
 * permission flag set in initData is true. Launch arguments reach the annotated fields through
 * Bundler, and the presenter loads the stages. The presenter's view callbacks (setData,
 * onAddStageSuccess, onDestroyStageSuccess, onModifyStageName, onModifyStage, onModifyError)
 * update the one data list that both the adapter and the drag callback hold. A drag records its
 * first source position and its last target position, and a single reorder request is sent only
 * when the touch helper goes idle.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.app.adapters.DialogListAdapter;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.DialogUtil;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ProjectBoardSettingAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.INewProjectBoardSettingPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectBoardSettingView;
import com.lorbedor.presentation.util.view.recyclerview.DragToSortCallback;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@RequireBundler
public class NewProjectBoardSettingActivity extends BaseActivityV2 implements IProjectBoardSettingView {

    @Inject
    INewProjectBoardSettingPresenter mPresenter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Parcelled and kept across recreation by the Bundler state helpers, so initData and every
     * presenter call can read folder_id and project_id from it.
     */
    @Arg
    @State
    ProjectDetail mProjectDetail;
    /**
     * Chooses which permission rule initData applies, and any value other than 0 or 1 leaves
     * editing disabled. It is read only from the launch arguments and is not saved as state.
     */
    @Arg
    int mStageConfig;

    /**
     * Optional and may be null; it is passed along with folder_id whenever the stages are fetched.
     */
    @Arg
    @Required(false)
    @State
    String projectId;

    /**
     * A single list instance handed to both the adapter and the drag callback, so it is always
     * changed in place and never reassigned.
     */
    private ArrayList<ProjectBoard> data = new ArrayList<>();
    private ProjectBoardSettingAdapter mAdapter;
    private ItemTouchHelper mItemSortHelper;
    private ItemTouchHelper mItemTouchHelper;
    private DragToSortCallback mSortCallback;
    /**
     * Source index of the first move in the current drag, or -1 when no drag is pending. It is set
     * once per drag and goes back to -1 once the drag's reorder request is sent, and in onModifyStage.
     */
    private int mStartPosition = -1;
    /**
     * Target index of the latest move in the current drag, so by the time the drag ends it is the
     * stage's final index.
     */
    private int mEndPosition = -1;
    /**
     * Set by the first onMove, so a long-press that never moves anything sends no request when it
     * goes idle.
     */
    private boolean mIsStartDrag;

    /**
     * Gates both the item bottom sheet and the add menu item, and stays false until initData sets
     * it.
     */
    private boolean mPermissionToEditBoard;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_only_recycler_view;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder().applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(getString(R.string.set_stage));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ProjectBoardSettingAdapter(data);
        mRecyclerView.setAdapter(mAdapter);

        // The super calls move items within data; these overrides only record positions and react
        // to the drag ending.
        mSortCallback = new DragToSortCallback(mAdapter, data) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                int from = source.getAdapterPosition();
                int to = target.getAdapterPosition();
                // Only the first move sets the start. Dragging the stage at index 0 down two rows
                // calls onMove 0→1 and then 1→2, which leaves start 0 and end 2.
                if (mStartPosition == -1) {
                    mStartPosition = from;
                    mIsStartDrag = true;
                }
                mEndPosition = to;
                return super.onMove(recyclerView, source, target);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return mPermissionToEditBoard;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                switch (actionState) {

                    // Idle is reached once the finger lifts, and the flag limits this to one
                    // reorder request per drag that actually moved an item.
                    case ItemTouchHelper.ACTION_STATE_IDLE:
                        if (mIsStartDrag) {
                            onSwipeEnd();
                        }
                        break;
                    case ItemTouchHelper.ACTION_STATE_SWIPE:
                        break;
                    case ItemTouchHelper.ACTION_STATE_DRAG:
                        break;
                }
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                super.onSwiped(viewHolder, direction);
            }
        };
        // Long-press drags on the list are driven by mSortCallback through this helper.
        mItemSortHelper = new ItemTouchHelper(mSortCallback);
        mItemSortHelper.attachToRecyclerView(mRecyclerView);

        mAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Without edit permission a tap does nothing.
                if (mPermissionToEditBoard) {
                    showItemPopMenu(position);
                }

            }
        });
    }

    /**
     * Sends the drag's start and end indices together with the new order as a 1-based string, so
     * an end index of 2 gives "3". The stage id is read at the end index because data was already
     * rearranged while dragging.
     */
    private void onSwipeEnd() {
        mIsStartDrag = false;
        mPresenter.modifyProjectBoard(mStartPosition, mEndPosition, mProjectDetail.folder_id,
                data.get(mEndPosition).stage_id, null, String.valueOf(mEndPosition + 1), mProjectDetail.project_id);
        mStartPosition = -1;
    }


    @Override
    protected void initData() {
        // Mode 0 allows editing only for permission 5 or 8, and mode 1 allows it for any non-zero
        // permission.
        if (mStageConfig == 0) {
            mPermissionToEditBoard = mProjectDetail.permission == 5 || mProjectDetail.permission == 8;
        } else if (mStageConfig == 1) {
            mPermissionToEditBoard = mProjectDetail.permission != 0;
        }
        // First fetch of the stages; the result arrives in setData.
        mPresenter.getProjectBoardsById(mProjectDetail.folder_id, projectId);
    }

    private void showItemPopMenu(final int position) {
        new BottomSheet.Builder(this).sheet(R.menu.menu_sheet_edit_board).listener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_sheet_edit:
                        // Pre-filled with the current name. Position is captured so the callback
                        // acts on the row that was tapped.
                        showStageTitleEnterDialog(NewProjectBoardSettingActivity.this, data.get(position).stage_name, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog materialDialog, CharSequence charSequence) {
                                // The local name changes only when the presenter reports back
                                // through onModifyStageName.
                                mPresenter.modifyProjectBoardName(
                                        position,
                                        mProjectDetail.folder_id,
                                        data.get(position).stage_id,
                                        charSequence.toString(),
                                        mProjectDetail.project_id
                                );
                                materialDialog.dismiss();
                            }
                        });
                        break;
                    case R.id.menu_sheet_delete:
                        // The row stays in the list until onDestroyStageSuccess removes it at this
                        // same index.
                        mPresenter.deleteProjectBoard(mProjectDetail.folder_id, data.get(position).stage_id, position, mProjectDetail.project_id);
                        break;
                }
                return false;
            }
        }).show();
    }

    /**
     * Opens DialogUtil's input dialog with the stage-title texts and the empty-title message. It
     * turns the input into a String, passes it to callback when one is given, and then dismisses
     * the dialog itself.
     */
    public MaterialDialog showStageTitleEnterDialog(Activity activity, String preFillName, final MaterialDialog.InputCallback callback) {
        return DialogUtil.showInputDialog(activity,
                activity.getString(R.string.task_project_stage_enter_title),
                activity.getString(R.string.task_project_stage_enter_title),
                preFillName,
                activity.getString(R.string.task_project_stage_title_cant_be_null),
                new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog materialDialog, CharSequence charSequence) {
                        String stageName = charSequence.toString();
                        if (callback != null) {
                            callback.onInput(materialDialog, stageName);
                        }
                        materialDialog.dismiss();
                    }
                }, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mRecyclerView from the inflated layout through ButterKnife.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_task_project_stage, menu);
        // The add item reflects mPermissionToEditBoard as it stands when the menu is built.
        menu.findItem(R.id.menu_task_project_stage_add).setVisible(mPermissionToEditBoard);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_task_project_stage_add:
                // With no stages loaded there is no stage to place a new one after, so the list is
                // fetched again instead of opening the dialog.
                if (data == null || data.size() == 0) {
                    mPresenter.getProjectBoardsById(mProjectDetail.folder_id, projectId);
                } else {
                    showStageAddDialog();
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void showStageAddDialog() {
        // Lists the existing stages, and picking one asks for the title of a new stage to be
        // placed after it.
        new MaterialDialog.Builder(this)
                .title(R.string.task_select_stage_create)
                .adapter(new DialogListAdapter(NewProjectBoardSettingActivity.this, data.size()) {
                    @Override
                    public void setText(int position, TextView textView) {
                        textView.setText(data.get(position).stage_name);
                    }

                }, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog materialDialog, View view, final int position, CharSequence charSequence) {
                        showStageTitleEnterDialog(NewProjectBoardSettingActivity.this, "",
                                new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(@NonNull MaterialDialog materialDialog, CharSequence charSequence) {
                                        // Sends the chosen index plus 2 with the trimmed title.
                                        // Picking row 0 sends 2, and onAddStageSuccess with 2
                                        // inserts at index 1, directly after that row.
                                        mPresenter.addProjectBoard(mProjectDetail.folder_id,
                                                charSequence.toString().trim(),
                                                position + 2,
                                                mProjectDetail.project_id);
                                    }
                                });
                        // Closes the stage list as soon as the title dialog has been opened.
                        materialDialog.cancel();
                    }
                }).show();
    }

    @Override
    public void setData(List<ProjectBoard> data) {
        // The list is refilled in place so the adapter and the drag callback keep referring to the
        // same list.
        this.data.clear();
        this.data.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyStageSuccess(int position) {
        data.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddStageSuccess(String boardTitle, int position, String stageId) {
        ProjectBoard stage = new ProjectBoard();
        stage.stage_id = stageId;
        stage.stage_name = boardTitle;
        // Takes a 1-based position, so 2 becomes index 1. ArrayList throws for any position below
        // 1 or above size + 1.
        data.add(position - 1, stage);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onModifyStage(int startPosition, int endPosition) {
        // A finished reorder clears the drag bookkeeping so that the next drag records a fresh
        // start.
        mStartPosition = -1;
        mEndPosition = -1;
    }

    @Override
    public void onModifyError(int startPosition, int endPosition) {
        // Moves the entry at the end index back to the start index and redraws the list. The drag
        // positions are not reset here.
        data.add(startPosition, data.remove(endPosition));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onModifyStageName(int position, String newName) {
        // Renames the stage in place at the index the presenter reports.
        data.get(position).stage_name = newName;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumes reach here, and for these a fixed message
        // appears when the finger lifts.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            showMsg("滑动结束");
        }
        return super.onTouchEvent(event);
    }
}
