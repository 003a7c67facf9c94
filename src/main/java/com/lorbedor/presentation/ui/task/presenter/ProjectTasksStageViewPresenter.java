/*
 * Backs a board view that shows a project's tasks grouped by stage, loading PAGESIZE tasks per
 * stage and more for a single stage on demand. It also adds, renames, reorders and deletes stages,
 * creates tasks, moves a task to another stage and sets a stage owner, mostly by asking the view
 * to refresh after success. mProjectDetail holds the last loaded detail. Filter events and task
 * creation reload using that detail's folder_id and project_id, so getAllTasksOfProject or
 * getProjectDetailById must have delivered a detail first. The first argument and company id from
 * the last full load are kept for loadMoreByBoard.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.content.Context;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskCreateOptions;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.model.PresentationProjectBoard;
import com.lorbedor.presentation.ui.task.view.IProjectTasksStageView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class ProjectTasksStageViewPresenter<T extends IProjectTasksStageView> extends BasePresenter<T> implements IProjectTasksStageViewPresenter {

    /**
     * Set from the second argument of getAllTasksOfProject; loadMoreByBoard sends it as the
     * company id.
     */
    private String mConpanyId;
    /**
     * Set from the first argument of getAllTasksOfProject; loadMoreByBoard sends it back in the
     * same position.
     */
    private String mProjectId;
    private final TaskViewData mTaskViewData;
    private TaskFilter mTaskFilter;

    /**
     * Null until getAllTasksOfProject, loadMoreByBoard or getProjectDetailById emits; each of them
     * overwrites it.
     */
    private ProjectDetail mProjectDetail;
    /**
     * A stage page that comes back with exactly 20 tasks is taken to mean more may follow.
     */
    private static final int PAGESIZE = 20;


    public ProjectTasksStageViewPresenter(final TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    @Subscribe
    public void onEventProjectFilter(TaskFilter refreshTaskList) {
        mTaskFilter = refreshTaskList;
        //重新加载数据
        if(mProjectDetail!=null) {
            getAllTasksOfProject(mProjectDetail.folder_id, mProjectDetail.project_id);
        }
    }

    @Override
    public void deleteProjectBoard(String projectID, String boardId, int position, String companyId) {
        // On success the whole view refreshes instead of removing the stage locally.
        mTaskViewData.deleteProjectBoard(projectID,boardId, companyId)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .compose(RxUtil.<Void>loadingView(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.refreshData();
                    }
                });
    }

    @Override
    public void addProjectBoard(String projectId, String boardName, int index, String companyId) {
        mTaskViewData.addProjectBoard(projectId, boardName,index,companyId)
                .compose(RxUtil.<ProjectBoard>applyAsySchedulers())
                .compose(RxUtil.<ProjectBoard>error(mView))
                .compose(RxUtil.<ProjectBoard>loadingView(mView))
                .compose(this.<ProjectBoard>bindToDestroyEvent())
                .subscribe(new Subscriber<ProjectBoard>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ProjectBoard stage) {
                        mView.refreshData();
                    }
                });
    }

    @Override
    public void modifyProjectBoardName(final int position,String projectId, final String projectBoardId, final String projectBoardName, String companyId) {
        // The new sort value is the one-based position: position 0 is sent as "1" and position 2
        // as "3". On success only that stage's name is updated in the view, without a full
        // refresh.
        mTaskViewData.modifyProjectBoard(projectId,projectBoardId,projectBoardName,String.valueOf(position + 1), companyId)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .compose(RxUtil.<Void>loadingView(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.onModifyBoardNameSuccess(position, projectBoardName);
                    }
                });
    }


    @Override
    public void createTask(PresentationProjectBoard projectBoard, final TaskCreateOptions options, int position ) {

        // A loading dialog is used here, unlike the loading view in the stage calls. On success
        // the view is told about the new task and all stages are reloaded through mProjectDetail.
        mTaskViewData.addTask(options)
                .compose(RxUtil.<Task>applyAsySchedulers())
                .compose(RxUtil.<Task>error(mView))
                .compose(RxUtil.<Task>loadingDialog(mView))
                .compose(this.<Task>bindToDestroyEvent())
                .subscribe(new Subscriber<Task>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Task task) {
                        mView.taskCreateSuccess(task);
                        getAllTasksOfProject(mProjectDetail.folder_id, mProjectDetail.project_id);
                    }
                });
    }

    @Override
    public void modifyProjectBoard(final int oldIndex, final int newIndex, String projectId, String projectBoardId, String projectBoardName, final String sort, String companyId) {
        // The old and new indexes are kept so that on failure the view can undo the move. On
        // success the view refreshes.
        mTaskViewData.modifyProjectBoard(projectId,projectBoardId,projectBoardName,sort, companyId)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .compose(RxUtil.<Void>loadingView(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onModifyBoardFailed(oldIndex, newIndex);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.refreshData();
                    }
                });
    }

    @Override
    public TaskFilter getTaskFilter() {
        return mTaskFilter;
    }


    @Override
    public void updateTaskStage(String taskId, String boardId, String companyId, String projectId) {
        mTaskViewData
                .updateTaskStage(taskId, boardId, companyId, projectId)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .compose(RxUtil.<Boolean>loadingView(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure reaches the view here, and a result of false produces no
                        // callback at all.
                        mView.onEditTaskStageFailed();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean)
                            mView.onEditTaskStageSuccess();
                    }
                });
    }

    @Override
    public void getAllTasksOfProject(String projectId, String companyId) {
        this.mProjectId = projectId;
        this.mConpanyId = companyId;

        Observable<ProjectDetail> observable;
        // The full load always asks for page 1 with a null stage id. The unfiltered branch uses
        // the same defaults as the list presenter (status 0, sort 10, filter type 6).
        if(mTaskFilter==null) {
            observable = mTaskViewData
                    .getTaskListOfProject(projectId, companyId, 1L, PAGESIZE
                    , null, 0,null , null, null, 10, null
                    , false, null, true, null, 6,true);
        }
        else{

            observable = mTaskViewData
                    .getTaskListOfProject(projectId, companyId, 1L, PAGESIZE, null, mTaskFilter.status
                    , mTaskFilter.mTagVMList, null, null, mTaskFilter.sort, null
                            , false, mTaskFilter.getSelectOptions(), true, mTaskFilter.mChargeIds, mTaskFilter.filterType,true);
        }

        if(observable!=null) {
            observable
                    .compose(RxUtil.<ProjectDetail>applyAsySchedulers())
                    .compose(RxUtil.<ProjectDetail>loadingDialog(mView))
                    .compose(RxUtil.<ProjectDetail>error(mView))
                    .compose(bindToDestroyEvent())
                    .map(new Func1<ProjectDetail, List<PresentationProjectBoard>>() {
                        @Override
                        public List<PresentationProjectBoard> call(ProjectDetail projectDetail) {
                            // Caching happens inside map, before the conversion, so mProjectDetail
                            // is updated even if the subscriber later drops the result.
                            mProjectDetail = projectDetail;
                            return handleProjectDetail(getAppComponent().context(), projectDetail);
                        }
                    })
                    .subscribe(new Subscriber<List<PresentationProjectBoard>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(List<PresentationProjectBoard> projectBoards) {
                            for (PresentationProjectBoard item : projectBoards) {
                                // A stage with exactly PAGESIZE tasks has nextPage advanced by one
                                // and shows load-more. For example, 20 tasks turns load-more on,
                                // while 19 leaves it as PresentationProjectBoard built it.
                                if (item.tasks.size() == PAGESIZE) {
                                    ++item.nextPage;
                                    item.showLoadMore = true;
                                }
                            }
                            mView.loadData(projectBoards);
                        }
                    });
        }
    }

    @Override
    public void loadMoreByBoard(final PresentationProjectBoard projectBoard) {

        Observable<ProjectDetail> observable;
        if(mTaskFilter == null){
            observable = mTaskViewData
                    .getTaskListOfProject(mProjectId, mConpanyId, projectBoard.nextPage, PAGESIZE, projectBoard.stage_id
                    , 0, null, null, null, 10, null
                    , false, null, true, null, 6,true);
        }else{
            observable = mTaskViewData
                    .getTaskListOfProject(mProjectId, mConpanyId, projectBoard.nextPage, PAGESIZE, projectBoard.stage_id
                    , mTaskFilter.status, mTaskFilter.mTagVMList, null, null, mTaskFilter.sort, null
                            , false, mTaskFilter.getSelectOptions(), true, mTaskFilter.mChargeIds, mTaskFilter.filterType,true);
        }

        if(observable!=null) {
            observable
                    .compose(RxUtil.<ProjectDetail>applyAsySchedulers())
                    .compose(RxUtil.<ProjectDetail>loadingDialog(mView))
                    .compose(RxUtil.<ProjectDetail>error(mView))
                    .compose(bindToDestroyEvent())
                    .map(new Func1<ProjectDetail, List<PresentationProjectBoard>>() {
                        @Override
                        public List<PresentationProjectBoard> call(ProjectDetail projectDetail) {
                            // The cache is replaced with the detail of this single-stage page
                            // request.
                            mProjectDetail = projectDetail;
                            return handleProjectDetail(getAppComponent().context(), projectDetail);
                        }
                    })
                    .subscribe(new Subscriber<List<PresentationProjectBoard>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(List<PresentationProjectBoard> projectBoards) {
                            for (PresentationProjectBoard item : projectBoards) {
                                // Only the stage matching the caller's board is used. Paging state
                                // lives on the caller's projectBoard: nextPage advances and
                                // load-more stays on after a full page of 20, and load-more turns
                                // off for anything shorter. The view then receives both the
                                // existing board and the new page.
                                if (projectBoard.stage_id.equals(item.stage_id)) {
                                    if (item.tasks.size() == PAGESIZE) {
                                        ++projectBoard.nextPage;
                                        projectBoard.showLoadMore = true;
                                    } else {
                                        projectBoard.showLoadMore = false;
                                    }
                                    mView.loadOneBoardData(projectBoard, item);
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void setStageOwner(String folderID,final String stageID,final String ownerId) {
        mTaskViewData.setStageOwner(folderID,stageID, ownerId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>(){
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Only a true result updates the view; false is ignored.
                        if (aBoolean)
                            mView.setStageOwnerSuccess(stageID, ownerId);
                    }
                });
    }


    @Override
    public ProjectDetail getProjectDetail() {
        return mProjectDetail;
    }

    /**
     * Converts each ProjectBoard into a display board, in server order. When stages is null the
     * result is an empty list, which the callers iterate as zero boards.
     */
    private List<PresentationProjectBoard> handleProjectDetail(Context context,ProjectDetail projectDetail) {
        List<ProjectBoard> stages = projectDetail.stages;
        List<PresentationProjectBoard> items = new ArrayList<>();
        // A single stage whose name matches the localized processing string and that has no tasks
        // is wrapped alone into one board.
        if(stages!=null && (stages.size()==1) && stages.get(0).stage_name.equals(context.getString(com.lorbedor.R.string.task_drop_down_list_processing))
                && (stages.get(0).tasks==null || stages.get(0).tasks.size()==0)){
            items.add(new PresentationProjectBoard(stages.get(0)));
        }
        else if (stages != null) {
            // Iterates projectDetail.stages directly; a null list yields no boards.
            for (ProjectBoard stage : projectDetail.stages) {
                PresentationProjectBoard item = new PresentationProjectBoard(stage);
                items.add(item);
            }
        }
        return items;
    }

    @Override
    public void getProjectDetailById(String projectId) {
        // Stores the fetched detail and passes it to updateStageConfig, without reloading any
        // tasks.
        mTaskViewData.getProjectDetailById(projectId)
                .compose(RxUtil.<ProjectDetail>applyAsySchedulers())
                .compose(RxUtil.<ProjectDetail>error(mView))
                .compose(RxUtil.<ProjectDetail>loadingView(mView))
                .compose(this.<ProjectDetail>bindToDestroyEvent())
                .subscribe(new Subscriber<ProjectDetail>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ProjectDetail projectDetail) {
                        mProjectDetail = projectDetail;
                        mView.updateStageConfig(projectDetail);
                    }
                });
    }

}
