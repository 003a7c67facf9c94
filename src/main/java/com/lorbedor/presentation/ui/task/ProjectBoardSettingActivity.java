/*
 * Shows a project's boards (stages) as a draggable list and lets users with edit rights reorder,
 * rename, delete and add them. initInjector injects the presenter and the launch arguments, then
 * initData works out mPermissionToEditBoard, attaches a controller over the shared data list and
 * requests the boards. Each user action calls the presenter. The list changes only when the
 * presenter reports back through setData, onModifyStage, onModifyStageName, onAddStageSuccess or
 * onDestroyStageSuccess, so data and the view always follow server results rather than local
 * edits.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.app.adapters.DialogListAdapter;
import com.lorbedor.app.utils.DialogUtil;
import com.lorbedor.app.views.draggedlinearlayout.MDA_DraggedLinearLayout;
import com.lorbedor.app.views.draggedlinearlayout.MDA_DraggedLinearLayoutController;
import com.lorbedor.app.views.draggedlinearlayout.MDA_DraggedLinearLayoutListener;
import com.lorbedor.app.views.draggedlinearlayout.OnDragItemClickListener;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.IProjectBoardSettingPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectBoardSettingView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 项目看板设置界面
 */
@RequireBundler
public class ProjectBoardSettingActivity extends BaseActivityV2 implements IProjectBoardSettingView {

    /**
     * Draggable container whose rows are built by controller from data; its listeners are attached
     * in setView.
     */
    @BindView(R.id.dll_frag_task_project_stage)
    MDA_DraggedLinearLayout dllMain;
    @BindView(R.id.sv_frag_task_project_stage)
    ScrollView svMain;
    /**
     * Receives the user's requests and answers through the IProjectBoardSettingView callbacks
     * below.
     */
    @Inject
    IProjectBoardSettingPresenter mPresenter;
    /**
     * Chooses which permission rule initData applies; any value other than 0 or 1 leaves editing
     * off.
     */
    @Arg
    int mStageConfig;
    @Arg
    @State
    ProjectDetail mProjectDetail;
    /**
     * Optional launch argument, passed along with folder_id when boards are fetched.
     */
    @Required(false)
    @Arg
    @State
    String projectId;

    private MDA_DraggedLinearLayoutController<ProjectBoard> controller;
    /**
     * The one list of boards, shared by the controller's bindData, the dialogs and every presenter
     * callback, so positions mean the same thing everywhere.
     */
    private ArrayList<ProjectBoard> data = new ArrayList<>();
    /**
     * Computed once in initData; it gates the item menu, the add menu entry and dragging.
     */
    private boolean mPermissionToEditBoard;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_project_stage;
    }

    @Override
    protected void initInjector() {
        // Dagger must fill mPresenter before bindPresenter runs, and Bundler.inject then fills the
        // @Arg fields that initData reads.
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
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
        // The listener fires after the drag. data is still in its old order here, so
        // data.get(formPosition) is the board that moved. The new place is sent one-based as text:
        // a drag from 0 to 2 sends "3". data is reordered only in onModifyStage.
        dllMain.setDraggedLinearLayoutListener(new MDA_DraggedLinearLayoutListener() {
            @Override
            public void onItemMoved(int formPosition, int toPosition) {
                //拖动完成后提交新的看板排序
                mPresenter.modifyProjectBoard(formPosition, toPosition, mProjectDetail.folder_id, data.get(formPosition).stage_id, null, String.valueOf(toPosition + 1), mProjectDetail.project_id);
            }
        });

        dllMain.setOnDragItemClickListener(new OnDragItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Without edit rights a tap does nothing.
                if (mPermissionToEditBoard) {
                    showItemPopMenu(position);
                }
            }
        });
    }

    @Override
    public void onModifyError(int fromPosition, int toPosition) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_task_project_stage, menu);
        // The add entry is shown only to users who may edit boards.
        menu.findItem(R.id.menu_task_project_stage_add).setVisible(mPermissionToEditBoard);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_task_project_stage_add:
                // With no boards loaded there is nothing to pick an anchor from, so the boards are
                // fetched again instead of opening the dialog.
                if (data == null || data.size() == 0) {
                    mPresenter.getProjectBoardsById(mProjectDetail.folder_id, projectId);
                } else {
                    showStageAddDialog();
                }
                break;
        }
        // Runs for every item, so the base class still handles its own entries, such as home.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initData() {
        if (mStageConfig == 0) {
            // With config 0 only permission values 5 and 8 allow editing. With config 1 any
            // non-zero permission does.
            mPermissionToEditBoard = mProjectDetail.permission == 5 || mProjectDetail.permission == 8 ? true : false;
        } else if (mStageConfig == 1) {
            mPermissionToEditBoard = mProjectDetail.permission == 0 ? false : true;
        }

        // bindData reads the title from the activity's data list by row position, so that list
        // must be up to date before notifyDataSetChanged.
        controller = new MDA_DraggedLinearLayoutController<ProjectBoard>(data, R.layout.item_task_project_stage) {
            @Override
            public void bindData(View view, int position) {
                TextView tvTitle = (TextView) view.findViewById(R.id.tv_item_task_project_stage_title);
                tvTitle.setText(data.get(position).stage_name);
            }
        };
        dllMain.setController(controller);
        // The first load; setData later fills the list and enables dragging.
        mPresenter.getProjectBoardsById(mProjectDetail.folder_id, projectId);
    }

    /**
     * Bottom sheet offering edit or delete for the board at position.
     */
    private void showItemPopMenu(final int position) {
        new BottomSheet.Builder(this)
                .sheet(R.menu.menu_sheet_edit_board)
                .listener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case R.id.menu_sheet_edit:
                                // The input starts with the current name. The position is passed
                                // through so onModifyStageName updates the same row.
                                showStageTitleEnterDialog(ProjectBoardSettingActivity.this, data.get(position).stage_name, new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(@NonNull MaterialDialog materialDialog, CharSequence return_s) {
                                        mPresenter.modifyProjectBoardName(position, mProjectDetail.folder_id, data.get(position).stage_id, return_s.toString(), mProjectDetail.project_id);
                                        materialDialog.dismiss();
                                    }
                                });
                                break;

                            case R.id.menu_sheet_delete:

                                // The request goes out straight from the sheet. The row is removed
                                // only in onDestroyStageSuccess.
                                mPresenter.deleteProjectBoard(mProjectDetail.folder_id, data.get(position).stage_id, position, mProjectDetail.project_id);
                                break;
                            default:
                                break;
                        }
                        return false;
                    }
                })
                .show();
    }

    private void showStageAddDialog() {
        new MaterialDialog.Builder(this)
                .title(R.string.task_select_stage_create)
                .adapter(new DialogListAdapter(this, data.size()) {
                    @Override
                    public void setText(int position, TextView tv) {
                        tv.setText(data.get(position).stage_name);
                    }
                }, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, final int position, CharSequence text) {
                        showStageTitleEnterDialog(ProjectBoardSettingActivity.this, "", new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog materialDialog, CharSequence return_s) {
                                // position + 2 is a one-based slot just after the chosen board.
                                // Picking the first board (0) sends 2, and onAddStageSuccess
                                // inserts at 2 - 1 = 1, directly below it. The name is trimmed
                                // before sending.
                                mPresenter.addProjectBoard(mProjectDetail.folder_id, return_s.toString().trim(), (position + 2), mProjectDetail.project_id);
                            }
                        });
                        // Closes the list once the name dialog has been opened.
                        dialog.cancel();
                    }
                })
                .show();
    }

    /**
     * 输入看板title对话框
     *
     * @param callback
     */
    public MaterialDialog showStageTitleEnterDialog(Activity context, String text, final MaterialDialog.InputCallback callback) {
        // Reuses one prompt text as title and hint, starts with the given text, and supplies the
        // message for an empty name. The wrapper converts the input to a String, calls callback
        // only when it is non-null, and then dismisses the dialog.
        return DialogUtil.showInputDialog(context,
                context.getString(R.string.task_project_stage_enter_title),
                context.getString(R.string.task_project_stage_enter_title),
                text,
                context.getString(R.string.task_project_stage_title_cant_be_null),
                new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog materialDialog, CharSequence return_s) {
                        String s = return_s.toString();
                        if (callback != null) {
                            callback.onInput(materialDialog, s);
                        }
                        materialDialog.dismiss();
                    }
                }, null);
    }

    /**
     * 传输看板数据
     *
     * @param data
     */
    @Override
    public void setData(List<ProjectBoard> data) {
        // The contents are replaced in place, not by assigning a new list, so the controller and
        // the anonymous listeners keep reading the same object.
        this.data.clear();
        this.data.addAll(data);
        controller.notifyDataSetChanged();
        dllMain.setIsDragEnabled(mPermissionToEditBoard);
        // Runs setView again after every load, so the title and listeners are set anew.
        setView();
    }

    /**
     * 删除看板
     *
     * @param position
     */
    @Override
    public void onDestroyStageSuccess(int position) {
        // The row goes through the controller so both the list and the view change.
        controller.removeItem(position);
    }

    /**
     * 添加看板成功
     *
     * @param stageName
     * @param stagePosition
     * @param stageId
     */
    @Override
    public void onAddStageSuccess(String stageName, int stagePosition, String stageId) {
        ProjectBoard projectBoard = new ProjectBoard();
        projectBoard.stage_id = stageId;
        projectBoard.stage_name = stageName;
        // stagePosition is one-based; subtracting 1 turns it back into a list index.
        controller.addItem((stagePosition - 1), projectBoard);
        controller.notifyDataSetChanged();
    }

    /**
     * 拖动移位成功
     *
     * @param formPosition
     * @param toPosition
     */
    @Override
    public void onModifyStage(int formPosition, int toPosition) {
        //若有误会返回-1,-1
        if (formPosition != -1 || toPosition != -1) {
            // The same move the user dragged: take the board out at formPosition and insert it at
            // toPosition, so later positions match the server order.
            ProjectBoard board = data.remove(formPosition);
            data.add(toPosition, board);
            dllMain.initEvent();
        }
    }

    /**
     * 看板命名修改成功
     *
     * @param position
     * @param stageName
     */
    @Override
    public void onModifyStageName(int position, String stageName) {
        // Changes the model in place; the redraw then shows the new title through bindData.
        data.get(position).stage_name = stageName;
        controller.notifyDataSetChanged();
    }
}
