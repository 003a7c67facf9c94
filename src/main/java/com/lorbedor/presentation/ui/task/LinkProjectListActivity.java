/*
 * Paged, searchable list of projects from which the user picks one to link to a task. The pick is
 * posted as an EventLinkProjectSelected on the event bus, and then the screen closes. initInjector
 * injects the presenter and the launch arguments, then passes the project id and the optional
 * folder id to the presenter. When opened from NewTaskDetailCheckListActivity, tapping the already
 * selected project posts a null project and any other project asks for confirmation first; from
 * other callers a tap posts at once. The search view feeds queries to the presenter, and onDestroy
 * posts EventCloseLinkProject.
 */
package com.lorbedor.presentation.ui.task;

import android.support.annotation.NonNull;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.lorbedor.R;
import com.lorbedor.domain.viewdata.task.vm.ProjectDetailVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.task.adapteritem.LinkTaskProjectAdapterItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCloseLinkProject;
import com.lorbedor.presentation.ui.task.event.EventLinkProjectSelected;
import com.lorbedor.presentation.ui.task.presenter.ILinkProjectListPresenter;
import com.lorbedor.presentation.ui.task.view.ILinkProjectListView;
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
public class LinkProjectListActivity extends BaseLoadMoreActivity<ProjectDetailVM> implements ILinkProjectListView {

    @Inject
    ILinkProjectListPresenter mPresenter;

    @Arg @Required
    String mTaskId;

    @Arg @Required
    Class mFromClass;

    @Arg @Required
    String mProjectId;

    @Arg @Required(false)
    String mCurrentFolderId;

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Must come before the presenter setters, since mProjectId and mCurrentFolderId stay null
        // until Bundler copies them from the intent.
        Bundler.inject(this);
        mPresenter.setProjectId(mProjectId);
        mPresenter.setCurrentFolderId(mCurrentFolderId);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.task_linked_project);
        mAdapter.setOnItemClickListener(new OnItemClickListener<ProjectDetailVM>() {
            @Override
            public void onItemClick(final ProjectDetailVM vm, int position) {
                // Compared by exact class with equals, so a subclass of the checklist screen takes
                // the direct path in the else branch.
                if (mFromClass.equals(NewTaskDetailCheckListActivity.class)) {
                    if (vm.isSelected()) {
                        // Tapping the project that is already selected sends null in place of
                        // project data.
                        MDEventBus.getBus().post(new EventLinkProjectSelected(mFromClass, mTaskId, null));
                        finishView();
                    } else {
                        new DialogBuilder(LinkProjectListActivity.this)
                                .title(R.string.sure_link_new_project_title)
                                .content(R.string.sure_link_new_project_content)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        MDEventBus.getBus().post(new EventLinkProjectSelected(mFromClass, mTaskId, vm.getData()));
                                        finishView();
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    // Cancel leaves the list open and posts nothing.
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                    }
                                })
                                .show();
                    }
                } else {
                    MDEventBus.getBus().post(new EventLinkProjectSelected(mFromClass, mTaskId, vm.getData()));
                    finishView();
                }
            }
        });
    }

    @Override
    public BaseAdapterItem createItem(int viewType) {
        return new LinkTaskProjectAdapterItem();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_search, menu);
        MenuItem item = menu.findItem(R.id.menu_search);
        // Returning false here means the menu is not shown at all when the search item is missing.
        if (item == null) {
            return false;
        }
        SearchView sv = (SearchView) item.getActionView();
        // With no action view there is no search box to wire up, but the menu is still shown.
        if (sv == null) {
            return super.onCreateOptionsMenu(menu);
        }
        sv.setMaxWidth(Integer.MAX_VALUE);
        // IME_FLAG_NO_EXTRACT_UI keeps the keyboard from switching to full-screen extract editing,
        // for example in landscape, so typing stays in the toolbar field.
        sv.setImeOptions(sv.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        // 获取到这个AutoCompleteTextView
        AutoCompleteTextView textView = (AutoCompleteTextView) sv.findViewById(R.id.search_src_text);
        try {
            textView.setHint(R.string.project_list_search_hint);
            // mCursorDrawableRes is a private TextView field reached by reflection. If the field
            // is absent or access fails, the exception is logged and the hint set above stays in
            // place.
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(textView, R.drawable.cursor);   // use the app's own cursor drawable
        } catch (Exception e) {
            L.e(e);
        }
        sv.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search view reloads through the presenter with an empty query.
                mPresenter.search("");
                return false;
            }
        });
        // The stream is tied to the destroy event, so it ends with the activity. It is debounced
        // by one second, so typing "abc" quickly sends a single search("abc"), and observeOn moves
        // delivery back to the main thread after debounce.
        RxTextView.textChangeEvents(textView)
                .compose(LinkProjectListActivity.this.<TextViewTextChangeEvent>bindToDestroyEvent())
                .debounce(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        mPresenter.search(textViewTextChangeEvent.text().toString());
                    }
                });
        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit searches at once, without the one-second wait; returning false leaves the
                // SearchView's default submit handling in place.
                mPresenter.search(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typed changes are handled by the debounced stream above, so nothing is done
                // here.
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, whether or not a project was picked.
        MDEventBus.getBus().post(new EventCloseLinkProject());
    }
}
