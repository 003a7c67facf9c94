/*
 * Holds four card models in a fixed order (schedule, task, post, knowledge), set up in setView and
 * handed to NewCooperationCardAdapter. Each refresh method sets its card to Loading and then asks
 * the presenter. The presenter answers through a render method, which stores the data and sets
 * Finish, or through an error method, which sets Error, and notifyCard redraws only that card's
 * position. The adapter's listeners send reloads, task toggles and "more" taps back here or on to
 * other screens, while most bus subscribers reload one card or run initData again.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CooperationModelCardData;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.schedule.ScheduleDateList;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.eventbus.events.OnBoardStatusUpdateEvent;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.cooperation.adapter.NewCooperationCardAdapter;
import com.lorbedor.presentation.ui.cooperation.component.DaggerCooperationComponent;
import com.lorbedor.presentation.ui.cooperation.event.EventNeedRefreshCardData;
import com.lorbedor.presentation.ui.cooperation.event.EventRefreshScheduleCard;
import com.lorbedor.presentation.ui.cooperation.event.EventRefreshTaskCard;
import com.lorbedor.presentation.ui.cooperation.presenter.INewCooperationV5Presenter;
import com.lorbedor.presentation.ui.cooperation.view.INewCooperationV5View;
import com.lorbedor.presentation.ui.home.event.EventUpdateAppSettingSuccess;
import com.lorbedor.presentation.ui.home.event.EventUserInfoLoaded;
import com.lorbedor.presentation.ui.post.event.PostDetailChangeEvent;
import com.lorbedor.presentation.ui.post.event.SendPostResultEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleEditEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleExitEvent;

import org.greenrobot.eventbus.Subscribe;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.State;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The cooperation cards: today's schedules, my tasks, the newest posts and recently opened files,
 * one card each. Every card loads on its own and shows its own error state with a reload; the bus
 * events of the modules refresh the card they touch.
 */
@RequireBundler
public class NewCooperationFragmentV5 extends BaseFragmentV2 implements INewCooperationV5View {

    /** Task status the task card toggles between. */
    private static final int TASK_STATUS_UNFINISHED = 0;
    private static final int TASK_STATUS_FINISHED = 1;

    @Inject
    INewCooperationV5Presenter mPresenter;

    /**
     * Set when an onboarding status update arrives, just before the full reload.
     */
    @State
    boolean mOnBoardUpdated;

    private RecyclerView mRecyclerView;
    private NewCooperationCardAdapter mAdapter;
    /**
     * Every card starts as Loading, so it shows its loading state until the presenter first
     * answers.
     */
    private final CooperationModelCardData<ScheduleDateList> mScheduleCard =
            new CooperationModelCardData<>(CooperationModelCardData.DataType.Schedule, CooperationModelCardData.CardLoadingStatus.Loading);
    private final CooperationModelCardData<Task> mTaskCard =
            new CooperationModelCardData<>(CooperationModelCardData.DataType.Task, CooperationModelCardData.CardLoadingStatus.Loading);
    /**
     * Not final because renderPostData swaps in the presenter's card; this field and mCards must
     * keep naming the same object.
     */
    private CooperationModelCardData<Post> mPostCard =
            new CooperationModelCardData<>(CooperationModelCardData.DataType.Post, CooperationModelCardData.CardLoadingStatus.Loading);
    private final CooperationModelCardData<Node> mKnowledgeCard =
            new CooperationModelCardData<>(CooperationModelCardData.DataType.Knowledge, CooperationModelCardData.CardLoadingStatus.Loading);
    /**
     * List order is adapter position; notifyCard finds a card's position with indexOf.
     */
    private final ArrayList<CooperationModelCardData> mCards = new ArrayList<>();

    /** Suites the company switched off, handed to the card editor so it leaves them out. */
    private String mForbidSuites;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_only_recycler_view;
    }

    @Override
    protected void initInjector() {
        DaggerCooperationComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Registered after injection because the subscribers call mPresenter; onDestroy
        // unregisters.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Clearing first keeps a repeated setView from adding the four cards twice.
        mCards.clear();
        mCards.add(mScheduleCard);
        mCards.add(mTaskCard);
        mCards.add(mPostCard);
        mCards.add(mKnowledgeCard);
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new NewCooperationCardAdapter(mCards);
        mAdapter.setOnScheduleCardClickListener(new NewCooperationCardAdapter.OnScheduleCardClickListener() {
            @Override
            public void onReload() {
                refreshSchedules();
            }

            @Override
            public void onMoreClick(View v) {
                Bundler.setScheduleCategoryActivity().start(getActivity());
            }
        });
        mAdapter.setOnTaskCardClickListener(new NewCooperationCardAdapter.OnTaskCardClickListener() {
            @Override
            public void onReload() {
                refreshTasks();
            }

            @Override
            public void onTaskFinishClick(int position, boolean isFinished) {
                // A position from a row that no longer fits the current task list is ignored, so
                // no toggle request is made for it.
                if (position >= 0 && position < mTaskCard.mDataList.size()) {
                    // A finished tick maps to status 1 and an unfinished one to 0; the position
                    // goes along so the success callback can update that row.
                    mPresenter.toogleTaskStatus(mTaskCard.mDataList.get(position),
                            isFinished ? TASK_STATUS_FINISHED : TASK_STATUS_UNFINISHED, position);
                }
            }

            @Override
            public void onAddTaskClick() {
                mPresenter.showAddTaskDialog();
            }

            @Override
            public void onMoreTaskClick() {
                Bundler.taskCreateActivity(0, NewCooperationFragmentV5.class, null).start(getActivity());
            }

            @Override
            public void onMoreClick(View v) {
                Bundler.setTaskCardViewContentActivity().start(getActivity());
            }
        });
        mAdapter.setOnPostCardClickListener(new NewCooperationCardAdapter.OnPostCardClickListener() {
            @Override
            public void onReload() {
                refreshPosts();
            }

            @Override
            public void onMoreClick(View v) {
                // The post and knowledge "more" taps both open the card editor, while schedule and
                // task open screens of their own.
                openCardEditor();
            }
        });
        mAdapter.setOnKnowledgeCardClickListener(new NewCooperationCardAdapter.OnKnowledgeCardClickListener() {
            @Override
            public void onReload() {
                refreshKnowledge();
            }

            @Override
            public void onMoreClick(View v) {
                openCardEditor();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Reads the app setting, then reloads all four cards, each of them showing Loading at
        // once.
        mPresenter.getAppSetting();
        refreshSchedules();
        refreshTasks();
        refreshPosts();
        refreshKnowledge();
    }

    private void openCardEditor() {
        Bundler.editCooperationCardActivity(mForbidSuites).start(getActivity());
    }

    /**
     * Loading is set and drawn before the request, so an answer that comes back straight away is
     * not overwritten by it.
     */
    private void refreshSchedules() {
        setLoading(mScheduleCard);
        mPresenter.refreshScheduleList();
    }

    private void refreshTasks() {
        setLoading(mTaskCard);
        mPresenter.refreshTaskList();
    }

    private void refreshPosts() {
        setLoading(mPostCard);
        mPresenter.refreshPostList();
    }

    private void refreshKnowledge() {
        setLoading(mKnowledgeCard);
        mPresenter.refreshKnowledgeList();
    }

    private void setLoading(CooperationModelCardData card) {
        card.mStatus = CooperationModelCardData.CardLoadingStatus.Loading;
        notifyCard(card);
    }

    private void notifyCard(CooperationModelCardData card) {
        // Before setView mAdapter is null, and a card missing from mCards gives -1; in either case
        // the redraw is skipped.
        int position = mCards.indexOf(card);
        if (mAdapter != null && position >= 0) {
            mAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Replaces the list instead of appending to it; null data still marks the card Finish, with an
     * empty list.
     */
    private <E> void fillCard(CooperationModelCardData<E> card, List<E> data) {
        card.mDataList.clear();
        if (data != null) {
            card.mDataList.addAll(data);
        }
        card.mStatus = CooperationModelCardData.CardLoadingStatus.Finish;
        notifyCard(card);
    }

    /**
     * Keeps the card's earlier data; only the status changes.
     */
    private void failCard(CooperationModelCardData card) {
        card.mStatus = CooperationModelCardData.CardLoadingStatus.Error;
        notifyCard(card);
    }

    @Override
    public void renderScheduleData(List<ScheduleDateList> scheduleDateLists) {
        fillCard(mScheduleCard, scheduleDateLists);
    }

    @Override
    public void renderScheduleError() {
        failCard(mScheduleCard);
    }

    @Override
    public void renderTaskData(List<Task> tasks) {
        fillCard(mTaskCard, tasks);
    }

    @Override
    public void renderTaskError() {
        failCard(mTaskCard);
    }

    @Override
    public void refreshTaskData() {
        refreshTasks();
    }

    @Override
    public void toogleTaskStatusSucced(int position, int status) {
        // Updates the row in place instead of reloading; a position that no longer fits, for
        // example after a refresh shortened the list, is dropped.
        if (position >= 0 && position < mTaskCard.mDataList.size()) {
            mTaskCard.mDataList.get(position).task_status = status;
            notifyCard(mTaskCard);
        }
    }

    /**
     * Asks for the new task's name; the task goes to the default company.
     */
    @Override
    public void showAddTaskDialog(final Company defaultCompany, List<Company> companies) {
        // The dialog refuses empty input and the callback checks again; the name is trimmed before
        // the task is created.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.task)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input(null, null, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        if (!TextUtils.isEmpty(input)) {
                            mPresenter.createTask(defaultCompany, input.toString().trim());
                        }
                    }
                })
                .show();
    }

    /**
     * The presenter hands over a card with its own list and counts; it replaces the post card in
     * place.
     */
    @Override
    public void renderPostData(CooperationModelCardData<Post> postCardData) {
        // The position is looked up before mPostCard is replaced, because afterwards indexOf would
        // search for the new object.
        int position = mCards.indexOf(mPostCard);
        // Type and status are forced on the incoming card, so it draws as a finished post card
        // whatever the presenter set.
        postCardData.mDataType = CooperationModelCardData.DataType.Post;
        postCardData.mStatus = CooperationModelCardData.CardLoadingStatus.Finish;
        mPostCard = postCardData;
        if (position >= 0) {
            mCards.set(position, mPostCard);
        }
        // If the old card was not in mCards, the new one is not either, and notifyCard skips the
        // redraw.
        notifyCard(mPostCard);
    }

    @Override
    public void renderPostError() {
        failCard(mPostCard);
    }

    @Override
    public void renderKnowledgeData(List<Node> nodeList) {
        fillCard(mKnowledgeCard, nodeList);
    }

    @Override
    public void renderKnowledgeError() {
        failCard(mKnowledgeCard);
    }

    @Override
    public void renderAppSetting(AppSetting appSetting) {
        // A null setting clears the suites, so the editor then gets null.
        mForbidSuites = appSetting != null ? appSetting.forbidSuites : null;
    }

    @Subscribe
    public void onEventRefreshScheduleCard(EventRefreshScheduleCard event) {
        refreshSchedules();
    }

    @Subscribe
    public void onEventRefreshTaskCard(EventRefreshTaskCard event) {
        refreshTasks();
    }

    /**
     * Unread counts show on the post card.
     */
    @Subscribe
    public void onEventUnReadCountUpdated(EventUnReadCountUpdated event) {
        // Set on the current card object; a later renderPostData swaps that object, and the count
        // set here stays with the old one.
        mPostCard.mUnReadCount = event.mUnReadCount;
        notifyCard(mPostCard);
    }

    @Subscribe
    public void onOnboardUpdate(OnBoardStatusUpdateEvent event) {
        mOnBoardUpdated = true;
        // A full initData reloads the app setting and all four cards.
        initData();
    }

    @Subscribe
    public void onPostDetailChangeEvent(PostDetailChangeEvent event) {
        refreshPosts();
    }

    @Subscribe
    public void onSendPostResultEvent(SendPostResultEvent event) {
        refreshPosts();
    }

    /**
     * Leaving, creating or editing a schedule reloads only the schedule card.
     */
    @Subscribe
    public void onScheduleExitEvent(ScheduleExitEvent event) {
        refreshSchedules();
    }

    @Subscribe
    public void onScheduleCreateEvent(ScheduleCreateEvent event) {
        refreshSchedules();
    }

    @Subscribe
    public void onScheduleEditEvent(ScheduleEditEvent event) {
        refreshSchedules();
    }

    @Subscribe
    public void onEventNeedRefreshCardData(EventNeedRefreshCardData event) {
        initData();
    }

    @Subscribe
    public void onEventUserInfoLoaded(EventUserInfoLoaded event) {
        initData();
    }

    @Subscribe
    public void onEventUpdateAppSettingSuccess(EventUpdateAppSettingSuccess event) {
        // Only the app setting is read again, which updates the suites passed to the card editor.
        mPresenter.getAppSetting();
    }
}
