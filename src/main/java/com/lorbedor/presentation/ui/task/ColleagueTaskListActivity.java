/*
 * Shows one colleague's tasks by reusing the inherited starred-task list, with its own injected
 * presenter. Bundler fills the colleague and company arguments in initInjector, and setView uses
 * them for the title and subtitle. setView also forces filter type 2 onto the presenter's filter.
 * Before every load, onBeforeLoadData passes the colleague, company and subordinate flag to the
 * same presenter. The search menu sends queries to that presenter in three ways: debounced typing,
 * submit, and an empty query on close.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.IColleagueTaskListPresenter;
import com.lorbedor.presentation.ui.task.view.IColleagueTaskListView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@RequireBundler
public class ColleagueTaskListActivity extends StarTaskListActivity implements IColleagueTaskListView {

    /**
     * Both arguments are filled by Bundler.inject in initInjector, and setView dereferences both,
     * so neither may be absent when setView runs.
     */
    @Arg
    Company mCompany;
    @Arg
    Contact mColleague;

    @Inject
    IColleagueTaskListPresenter mPresenter;

    @Override
    protected void initInjector() {
        // Dagger injection runs first so mPresenter is set before bindLoadMorePresenter can hand
        // it out. Bundler then fills the @Arg fields from the launch intent.
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        //注册eventbus
        MDEventBus.getBus().register(this);
    }


    @Override
    protected void onBeforeContentViewInit(Bundle savedInstanceState) {
        super.onBeforeContentViewInit(savedInstanceState);
        // The inherited mType is overwritten after super runs, so the value set by the parent
        // class does not survive.
        mType = 2;
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }


    @Override
    protected IColleagueTaskListPresenter bindLoadMorePresenter() {
        return mPresenter;
    }


    @Override
    protected void setView() {
        // The flag is assigned before super.setView() runs. onBeforeLoadData later passes it to
        // the presenter, and the menu passes it to checkIsDefaultForColleague.
        isSubordinate = true;
        super.setView();
        setTitle(getString(R.string.colleague_task_format, mColleague.fullName));
        // A null or empty company name falls back to a fixed subtitle string instead of leaving
        // the subtitle blank.
        if (TextUtils.isEmpty(mCompany.companyName)) {
            mToolbar.setSubtitle(getString(R.string.personal_project_with_friend));
        } else {
            mToolbar.setSubtitle(mCompany.companyName);
        }
        mAdapter.setEmptyOption(new CommonEmptyLayout.EmptyOption()
                .mIconDrawableId(R.drawable.ic_task_task_name)
                .mTitle(util().res().getString(R.string.task_colleague_empty)));

        // The inherited filter gets filterType forced to 2 before the presenter receives it, and
        // the new-status filter control is hidden for this list.
        TaskFilter filter = getTaskFilter();
        filter.filterType = 2;
        mPresenter.setTaskFilter(filter);
        showNewStatusFilter(false);
    }


    @Override
    protected void onBeforeLoadData() {
        super.onBeforeLoadData();
        // These values are pushed again before each load, so the presenter always queries with the
        // current colleague, company and flag.
        mPresenter.setColleague(mColleague);
        mPresenter.setCompany(mCompany);
        mPresenter.setSubordinate(isSubordinate);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_star_task_list, menu);
        //todo find other best way
        if (mPresenter.getTaskFilter().checkIsDefaultForColleague(isSubordinate)) {
            // The icon tracks whether the filter is still the colleague default, but the item is
            // hidden just below either way.
            menu.findItem(R.id.menu_filter).setIcon(R.drawable.btn_filter_gray);
        } else {
            menu.findItem(R.id.menu_filter).setIcon(R.drawable.btn_filter_finish_gray);
        }
        menu.findItem(R.id.menu_filter).setVisible(false);

        MenuItem item = menu.findItem(R.id.menu_search);
        // Returning false when the search item is missing means the options menu is not displayed.
        if (item == null)
            return false;
        SearchView searchView = (SearchView) item.getActionView();
        if (searchView != null) {
            // The unlimited width lets the expanded search box use the whole toolbar. The
            // no-extract flag stops the keyboard from opening a full-screen editor in landscape.
            searchView.setMaxWidth(Integer.MAX_VALUE);
            searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            AutoCompleteTextView textView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
            try {
                textView.setHint(R.string.task_list_search_hint);
                // This writes TextView's private cursor-drawable field by reflection. Any
                // exception here, including from setHint, is only logged, so menu setup continues.
                Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                mCursorDrawableRes.setAccessible(true);
                mCursorDrawableRes.set(textView, R.drawable.cursor);
            } catch (Exception e) {
                L.e(e);
            }

            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    // Closing the search view re-runs the search with an empty query.
                    bindLoadMorePresenter().search("");
                    return false;
                }
            });

            // Each text change is debounced by one second, so typing "abc" quickly produces one
            // search for "abc" a second after the last key. Results are moved back to the main
            // thread. The stream ends with the activity's destroy event.
            RxTextView.textChangeEvents(textView)
                    .compose(bindToDestroyEvent())
                    .debounce(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<TextViewTextChangeEvent>() {
                        @Override
                        public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                            bindLoadMorePresenter().search(textViewTextChangeEvent.text().toString());
                        }
                    });


            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                @Override
                public boolean onQueryTextSubmit(String s) {
                    // Submit searches at once, apart from the debounced stream. Returning false
                    // lets SearchView carry out its default submit handling.
                    bindLoadMorePresenter().search(s);
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    // Text changes are left to the Rx stream above, so this listener consumes
                    // nothing.
                    return false;
                }
            });
        }
        // Returning true displays the inflated menu.
        return true;
    }

}
