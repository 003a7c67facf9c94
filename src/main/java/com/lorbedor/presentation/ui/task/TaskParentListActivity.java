/*
 * Lists tasks that can become the parent of the task passed in at launch. The user can pick one,
 * pick none through a header row, or narrow the list by search. Dagger and Bundler injection run
 * first, and then the presenter is given the task. bindLoadMorePresenter hands the base class that
 * presenter, and createItem supplies the row views. A choice is reported only as an
 * EventParentTaskSelected on MDEventBus followed by finishing, and search text reaches the
 * presenter by three paths: debounced typing, submit and close.
 */
package com.lorbedor.presentation.ui.task;

import android.support.annotation.NonNull;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.lorbedor.R;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.task.adapteritem.LinkTaskParentAdapterItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCloseTaskParent;
import com.lorbedor.presentation.ui.task.event.EventParentTaskSelected;
import com.lorbedor.presentation.ui.task.presenter.ITaskParentListPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskParentListView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@RequireBundler
public class TaskParentListActivity extends BaseLoadMoreActivity<TaskVM> implements ITaskParentListView {

    /**
     * Never read here except to be forwarded into each EventParentTaskSelected, so subscribers
     * receive whatever class the launcher supplied.
     */
    @Arg
    @Required
    Class mFromClass;

    /**
     * The task whose parent is being chosen; it is given to the presenter and echoed back in every
     * selection event.
     */
    @Arg
    @Required
    Task mTask;

    @Inject
    ITaskParentListPresenter mPresenter;

    @Override
    protected void initInjector() {
        // Order matters: Dagger fills mPresenter, then Bundler.inject fills the @Arg fields, and
        // only then can mTask be handed to the presenter; running the last step earlier would pass
        // the field's default null.
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);

        mPresenter.setTask(mTask);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        super.setView();

        setTitle(R.string.task_linked_parent);
        mRecyclerView.addItemDecoration(RecyclerViewDivider.getDefaultDivider(this));

        View view = LayoutInflater.from(this).inflate(R.layout.view_link_parent_task_header, null, false);
        mAdapter.addHeaderView(view);

        // Tapping the header posts a selection whose parent task is null and closes the screen at
        // once, with no confirmation dialog.
        RxViewUtil.clicks(view).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MDEventBus.getBus().post(new EventParentTaskSelected(mFromClass, mTask, null));
                finishView();
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener<TaskVM>() {
            @Override
            public void onItemClick(TaskVM vm, int position) {
                // Picking a real row asks for confirmation first; only the positive button posts
                // that row's task as the parent and finishes, while the negative callback does
                // nothing and the list stays open.
                new DialogBuilder(TaskParentListActivity.this)
                        .title(R.string.sure_link_parent_project_title)
                        .content(R.string.sure_link_parent_project_content)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                MDEventBus.getBus().post(new EventParentTaskSelected(mFromClass, mTask, vm.getData()));
                                finishView();
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {

                            }
                        })
                        .show();
            }
        });
    }

    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    public BaseAdapterItem createItem(int viewType) {
        // Every view type gets the same row item, so all task rows share one layout.
        return new LinkTaskParentAdapterItem();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_search, menu);

        MenuItem item = menu.findItem(R.id.menu_search);
        // If the menu resource lacks the search item, returning false keeps the options menu from
        // being shown at all.
        if (item == null) {
            return false;
        }

        SearchView searchView = (SearchView) item.getActionView();
        if (searchView != null) {
            // An unbounded max width lets the expanded search field fill the toolbar, and the
            // no-extract flag keeps the keyboard from opening a full-screen editor in landscape.
            searchView.setMaxWidth(Integer.MAX_VALUE);
            searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            AutoCompleteTextView search = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);

            // Setting the cursor drawable needs reflection on TextView's private field; any
            // exception here, including one from a null search view returned by the lookup above,
            // is only logged so the menu is still built, though the hint may then be unset too.
            try {
                search.setHint(R.string.task_list_search_hint);
                Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                mCursorDrawableRes.setAccessible(true);
                mCursorDrawableRes.set(search, R.drawable.cursor);
            } catch (Exception e) {
                L.e(e);
            }

            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    // Closing the search restores the full list by searching for the empty string;
                    // returning false lets SearchView carry on with its own close handling.
                    mPresenter.search("");
                    return false;
                }
            });

            // A search runs only after 1000 ms without further changes, e.g. typing 'abc' quickly
            // yields one search for 'abc'; debounce emits off the main thread, hence the switch
            // back before calling the presenter.
            RxTextView.textChangeEvents(search)
                    .compose(this.<TextViewTextChangeEvent>bindToDestroyEvent())
                    .debounce(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<TextViewTextChangeEvent>() {
                        @Override
                        public void call(TextViewTextChangeEvent searchViewQueryTextEvent) {
                            mPresenter.search(searchViewQueryTextEvent.text().toString());
                        }
                    });

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submitting searches immediately instead of waiting for the debounce, and
                    // returning false keeps SearchView's default submit handling.
                    mPresenter.search(query);

                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Text changes are handled by the debounced stream above, so this listener
                    // does nothing and lets SearchView apply its defaults.
                    return false;
                }
            });
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, whether a parent was chosen, the header was tapped or the user
        // backed out, so subscribers learn that this list is gone.
        MDEventBus.getBus().post(new EventCloseTaskParent());
    }
}
