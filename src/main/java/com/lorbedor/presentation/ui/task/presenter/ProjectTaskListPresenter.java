/*
 * Loads one project's tasks and the direct children of a task for a list view, and sends a request
 * to join the project. init must run before getTasks or applyToFolderMember, because both use the
 * stored project and company ids. A TaskFilter arriving through onEventProjectFilter replaces the
 * current one and triggers a reload; while none has arrived, fixed default arguments are sent
 * instead. Two API error codes are turned into dedicated view states, and other failures are left
 * to the shared error transformer.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectTaskListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class ProjectTaskListPresenter<T extends IProjectTaskListView> extends BasePresenter<T> implements IProjectTaskListPresenter {


    private TaskViewData mTaskViewData;

    private String mProjectId;
    private String mCompanyId;

    /**
     * Only read here, never advanced, so each getTasks asks for page 1 of up to PAGESIZE (100)
     * tasks.
     */
    private int pageIndex=1;
    private static final int PAGESIZE=100;
    private TaskFilter mTaskFilter;


    public ProjectTaskListPresenter(TaskViewData taskViewData) {
        this.mTaskViewData = taskViewData;
    }

    @Override
    public TaskFilter getTaskFilter() {
        return mTaskFilter;
    }

    @Override
    public void getSubTasks(final Task task, final int position) {

        Observable<List<Task>> observable;
        // With no filter yet, children are requested with sort value 1; otherwise the filter's
        // subTaskSort is used.
        if(mTaskFilter==null)
            observable = mTaskViewData.getDirectChildrenTasks(task, 1);
        else
            observable = mTaskViewData.getDirectChildrenTasks(task, mTaskFilter.subTaskSort);
        observable
                .compose(RxUtil.<List<Task>>applyAsySchedulers())
                .compose(RxUtil.<List<Task>>loadingView(mView))
                .compose(RxUtil.<List<Task>>error(mView))
                .compose(this.<List<Task>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<Task>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Task> tasks) {
                        // The parent task and its row position are handed back so the view can
                        // place the children under that row.
                        mView.addSubTasks(task,tasks, position);
                    }
                });
    }

    @Override
    public void getTasks() {


        Observable<ProjectDetail> observable;
        // Default request with no filter: status 0, sort 10 and filter type 6. The filtered branch
        // takes status, tags, sort, select options, charge ids and filter type from mTaskFilter.
        if(mTaskFilter==null) {
            observable = mTaskViewData
                    .getTaskListOfProject(mProjectId, mCompanyId, pageIndex, PAGESIZE
                    , null, 0, null, null, null, 10, null
                    , false, null, false, null, 6, true);
        }
        else{
            observable = mTaskViewData
                    .getTaskListOfProject(mProjectId, mCompanyId, pageIndex, PAGESIZE
                    , null, mTaskFilter.status, mTaskFilter.mTagVMList
                            , null, null, mTaskFilter.sort, null
                    , false, mTaskFilter.getSelectOptions(), false, mTaskFilter.mChargeIds
                            , mTaskFilter.filterType, true);
        }

        if(observable!=null) {
            observable
                    .compose(RxUtil.<ProjectDetail>applyAsySchedulers())
                    .compose(RxUtil.<ProjectDetail>loadingView(mView))
                    .compose(RxUtil.<ProjectDetail>error(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<ProjectDetail>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Error code 30002 shows the no-permission state and 30015 shows the
                            // task-not-exist state. Any other error gets no extra handling here
                            // beyond the error transformer composed above.
                            if (e instanceof APIException && 30002 == ((APIException) e).errorCode) {
                                mView.showNoPermission();
                            }else if(e instanceof APIException && 30015 == ((APIException) e).errorCode){
                                mView.showTaskNotExist(e);
                            }
                        }

                        @Override
                        public void onNext(ProjectDetail projectDetail) {
                            mView.loadData(projectDetail);
                        }
                    });
        }
    }

    @Override
    public void init(String projectId,String companyId) {
        this.mProjectId = projectId;
        this.mCompanyId = companyId;
    }

    @Override
    public void onEventProjectFilter(TaskFilter refreshProjectTaskListByFilter){
        // Replacing the filter and calling getTasks right away means every filter event costs one
        // reload. A null filter sends the request back to the default arguments.
        mTaskFilter = refreshProjectTaskListByFilter;
        //重新加载一遍列表数据
        getTasks();
    }

    @Override
    public void applyToFolderMember() {

        // The Void stream emits no items, so success is acted on in onCompleted: a success toast
        // is shown and the view is closed.
        mTaskViewData.applyToBeProjectMember("", mProjectId, mCompanyId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        util().toastor().showToast(com.lorbedor.R.string.task_apply_success);
                        mView.finishView();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                    }
                });
    }
}
