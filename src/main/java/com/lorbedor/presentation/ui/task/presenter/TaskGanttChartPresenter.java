/*
 * Loads two kinds of data for a Gantt chart screen and hands each result to the view: the Gantt
 * data for one folder, and the detail of one project. Each request is an observable from
 * TaskViewData, composed with RxUtil.common for the view and with bindToDestroyEvent. Each is then
 * subscribed with a subscriber whose onNext forwards the single result to the matching view
 * method. The two requests share only the injected TaskViewData and the view, and neither depends
 * on the other having run.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.FolderTaskGanttData;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskGanttChartView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class TaskGanttChartPresenter<T extends ITaskGanttChartView> extends BasePresenter<T> implements ITaskGanttChartPresenter {

    private final TaskViewData mTaskViewData;

    public TaskGanttChartPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void getFolderTaskGantt(String folderId) {
        // Each emitted FolderTaskGanttData goes to renderData; the subscriber itself does nothing
        // on completion or error.
        mTaskViewData.getFolderTaskGantt(folderId)
                .compose(RxUtil.common(mView))
                .compose(this.<FolderTaskGanttData>bindToDestroyEvent())
                .subscribe(new Subscriber<FolderTaskGanttData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(FolderTaskGanttData taskLocalDatas) {

                        mView.renderData(taskLocalDatas);
                    }
                });
    }

    @Override
    public void getProjectDetailById(String projectId) {
        // The same pipeline as getFolderTaskGantt, except that the ProjectDetail goes to
        // renderProjectDetail.
        mTaskViewData.getProjectDetailById(projectId)
                .compose(RxUtil.common(mView))
                .compose(this.<ProjectDetail>bindToDestroyEvent())
                .subscribe(new Subscriber<ProjectDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ProjectDetail o) {
                        mView.renderProjectDetail(o);
                    }
                });
    }
}
