/*
 * Lets the user pick a task as the destination for something being selected, forwarded or shared,
 * then acts on the pick according to mFromSourceType. The load-more base class supplies the list,
 * adapter and loading. The activity adds the item type, the injected presenter, and a search menu
 * whose typed text (debounced by one second) or submitted query goes to the presenter's search. A
 * row tap, or a task made through the create-task button and announced by an EventTaskCreated on
 * the bus, reaches selectTask. That method posts a selection event, opens the post-sending screen
 * with the shared content, or asks the presenter to append and waits for appendPostToTaskSuccess.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import com.lorbedor.presentation.ui.task.adapteritem.TaskAdapterItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventShareTaskSelected;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;
import com.lorbedor.presentation.ui.task.presenter.IShareTaskListPresenter;
import com.lorbedor.presentation.ui.task.view.IShareTaskListView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@RequireBundler
public class ShareTaskListActivity extends BaseLoadMoreActivity<TaskVM> implements IShareTaskListView {

    @BindView(R.id.tv_create_task)
    TextView mTvCreateTask;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.layout_empty)
    CommonEmptyLayout mLayoutEmpty;

    @Inject
    IShareTaskListPresenter mPresenter;
    /**
     * selectTask has cases only for 0 to 5 and no default, so any other value makes a pick do
     * nothing.
     */
    @Arg
    int mFromSourceType;//0 选择任务; 1 转发文件; 2 分享文本; 3 分享图片; 4 分享文件; 5 追加到任务
    /**
     * mClass and mId are only echoed back in the EventShareTaskSelected for type 0; mId is also
     * the first argument to appendPostToTask for type 5.
     */
    @Arg
    Class mClass;
    @Arg
    String mId;
    @Arg
    @Required(false)
    ArrayList<Contact> mTaskMembers;
    /**
     * Stays true when the extra is absent, because the parser overwrites only fields whose key is
     * present.
     */
    @Arg
    @Required(false)
    boolean mIsShare = true;
    @Arg
    @Required(false)
    String mShareText;
    @Arg
    @Required(false)
    ArrayList<File> mShareFiles;
    @Arg
    @Required(false)
    ArrayList<ImageFile> mShareImages;
    /**
     * Set only by the sticky onEventFileDispatch; type 1 opens the send screen only when this and
     * its dispatch entity are non-null.
     */
    private EventFileDispatch mEventFileDispatch;

    @Override
    protected void onBeforeLoadData() {
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.select_task);
        mAdapter.setOnItemClickListener(new OnItemClickListener<TaskVM>() {
            @Override
            public void onItemClick(TaskVM taskVM, int position) {
                selectTask(taskVM.getData());
            }
        });
        // The create-task screen is started with this class as its caller, which is the check
        // onEventTaskCreated makes before acting on the new task.
        RxViewUtil.clicks(mTvCreateTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // For shared text (type 2) the text prefills the new task's description; every
                // other type passes the member list, which may be null since it is optional.
                if (mFromSourceType == 2) {
                    Bundler.taskCreateActivity(1, ShareTaskListActivity.class, null)
                            .mDescription(mShareText)
                            .start(ShareTaskListActivity.this);
                } else {
                    Bundler.taskCreateActivity(1, ShareTaskListActivity.class, null)
                            .mTaskMembers(mTaskMembers)
                            .start(ShareTaskListActivity.this);
                }

            }
        });
        // Type 5 hides the create button, so only an existing task can be picked, and shows its
        // own tip.
        if (mFromSourceType == 5) {
            mTvCreateTask.setVisibility(View.GONE);
            mTvTips.setText(R.string.schedule_convert_to_task_tip);
        }
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    public BaseAdapterItem createItem(int viewType) {
        return new TaskAdapterItem();
    }

    /**
     * Injection supplies mPresenter and Bundler.inject fills the arguments before bus
     * registration, so a sticky EventFileDispatch delivered on registering finds the fields
     * already set.
     */
    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_task_list;
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown so no bus event reaches the activity while it is
        // being destroyed.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        // Falls back to the default result when the menu resource has no search item.
        if (searchItem == null) return super.onCreateOptionsMenu(menu);
        SearchView searchView = (SearchView) searchItem.getActionView();
        if (searchView != null) {
            // The max width lets the expanded search view fill the toolbar, and the no-extract
            // flag keeps the full-screen landscape editor from covering it.
            searchView.setMaxWidth(Integer.MAX_VALUE);
            searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            AutoCompleteTextView searchTextView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
            // Reflection sets TextView's private cursor drawable; any failure, including a missing
            // field or a null search text view, is only logged.
            try {
                searchTextView.setHint(R.string.task_list_search_hint);
                Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                mCursorDrawableRes.setAccessible(true);
                mCursorDrawableRes.set(searchTextView, R.drawable.cursor);
            } catch (Exception e) {
                L.e(e);
            }
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    // Closing the search passes null, which the presenter receives in place of a
                    // query.
                    mPresenter.search(null);
                    return false;
                }
            });


            // A text change reaches the presenter only after one second with no further change,
            // and bindToDestroyEvent ends the stream with the activity. Results are switched to
            // the main thread because debounce emits on a background scheduler.
            RxTextView.textChangeEvents(searchTextView)
                    .compose(this.<TextViewTextChangeEvent>bindToDestroyEvent())
                    .debounce(1000L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<TextViewTextChangeEvent>() {
                        @Override
                        public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                            mPresenter.search(textViewTextChangeEvent.text().toString());
                        }
                    });

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submitting searches at once, without waiting for the debounce; returning
                    // false leaves the view's default submit handling in place.
                    mPresenter.search(query);
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Typed text is handled by the debounced stream above, so nothing is done
                    // here.
                    return false;
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Subscribe
    @Override
    public void onEventTaskCreated(EventTaskCreated event) {
        // Ignores tasks created for any caller other than this class.
        if (!event.check(ShareTaskListActivity.class, null))
            return;
        // For shared text the text already went into the new task's description, so instead of
        // opening the send screen it returns home, posts a sticky ShareSuccessEvent with the task
        // id and closes. Every other type treats the new task like a picked one.
        if (mFromSourceType == 2) {
            Bundler.newHomeActivity().start(this);
            MDEventBus.getBus().postSticky(new ShareSuccessEvent(1, event.mTask.task_id, null));
            finish();
        } else {
            selectTask(event.mTask);
        }
    }

    @Override
    public void selectTask(Task task) {
        switch (mFromSourceType) {
            case 0: // Notify the caller of the selected task
                MDEventBus.getBus().post(new EventShareTaskSelected(mClass, mId, task));
                finishView();
                break;
            case 1: {
                // 是否是外部选择转发文件，如果是外部选择，需要重新指向外部界面
                if (mEventFileDispatch != null && mEventFileDispatch.mDispatchEntity != null) {
                    Bundler
                            .newSendPostActivity(3, task.task_id, null, mEventFileDispatch.mClass)
                            .mSourceName(task.task_name)
                            .start(ShareTaskListActivity.this);
                }
                // Closes even when no dispatch was received, in which case nothing else is opened.
                finishView();
            }
            break;
            case 2: // Share text
                // Types 2 to 4 differ only in which shared payload goes to the send screen; each
                // passes this class as caller, the share flag and the task name.
                Bundler
                        .newSendPostActivity(3, task.task_id, null, ShareTaskListActivity.class)
                        .mShareText(mShareText)
                        .isShare(mIsShare)
                        .mSourceName(task.task_name)
                        .start(this);
                finishView();
                break;
            case 3: // Share images
                Bundler
                        .newSendPostActivity(3, task.task_id, null, ShareTaskListActivity.class)
                        .mSelectedImageFileList(mShareImages)
                        .isShare(mIsShare)
                        .mSourceName(task.task_name)
                        .start(this);
                finishView();
                break;
            case 4: // Share files
                Bundler
                        .newSendPostActivity(3, task.task_id, null, ShareTaskListActivity.class)
                        .mShareFileList(mShareFiles)
                        .isShare(mIsShare)
                        .mSourceName(task.task_name)
                        .start(this);
                finishView();
                break;
            case 5: // Append post to task
                // Unlike the other types this does not close; appendPostToTaskSuccess opens the
                // task detail and closes once the presenter reports success.
                mPresenter.appendPostToTask(mId, task.task_id);
                break;
        }
    }

    @Subscribe(sticky = true)
    @Override
    public void onEventFileDispatch(EventFileDispatch eventFileDispatch) {
        // A null event is ignored, so any dispatch stored earlier is kept.
        if (eventFileDispatch == null) {
            return;
        }
        mEventFileDispatch = eventFileDispatch;
    }

    @Override
    public void appendPostToTaskSuccess(String task_id) {
        Bundler.newTaskDetailCheckListActivity(task_id).start(this);
        finishView();
    }
}
