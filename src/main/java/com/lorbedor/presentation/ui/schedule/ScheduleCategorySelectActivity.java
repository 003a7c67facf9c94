/*
 * Lists schedule categories in one of two modes, chosen by the pageType launch argument. In
 * Default mode the user ticks the built-in task and work categories in a header row and custom
 * categories in the list, then confirms. In Edit mode the header is disabled, rows open the
 * category editor, and the adapter's delete callback removes custom categories. Taps go to the
 * presenter, and the select, unselect and show methods redraw the header or the list. The Edit
 * menu item reopens this same activity in Edit mode, and the Add item opens the editor with no
 * category.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.schedule.adapter.ScheduleCategoryListAdapter;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCategorySelectPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleCategorySelectView;
import com.lorbedor.presentation.ui.schedule.widget.ScheduleCategoryHeaderView;
import com.lorbedor.presentation.util.error.CustomException;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RequireBundler
public class ScheduleCategorySelectActivity extends BaseActivityV2 implements IScheduleCategorySelectView {

    /**
     * Source-only constants for pageType. No annotation is kept at runtime; only the int values 0
     * and 1 are passed around.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScheduleCategoryPageType {
        int Default = 0;
        int Edit = 1;
    }

    @Inject
    IScheduleCategorySelectPresenter mPresenter;
    @BindView(R.id.lv_frag_schedule_category)
    ListView lvScheduleCategory;

    private ScheduleCategoryListAdapter scheduleCategoryAdapter;
    /**
     * Defaults to Default when the launcher passes nothing. It is read again on every click and
     * every menu build, not only in setView.
     */
    @Arg
    @Required(false)
    int pageType = ScheduleCategoryPageType.Default;
    private List<ScheduleCategoryVM> scheduleCategoryList = new ArrayList<>();
    /**
     * Both this list and selectedCategory are optional and go straight to the presenter's init,
     * possibly as null.
     */
    @Arg
    @Required(false)
    ArrayList<ScheduleCategoryVM> selectCategories;
    @Arg
    @Required(false)
    ScheduleCategoryVM selectedCategory;

    @Arg
    @Required(false)
    boolean isHideTaskCategory;

    @Arg
    @Required(false)
    boolean isHideWorkCategory;

    private ScheduleCategoryHeaderView mLvHeaderView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule_category_select;
    }

    @Override
    protected void initInjector() {
        DaggerScheduleComponent.builder()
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
        // The third argument is true only in Edit mode. The delete callback is attached in both
        // modes and passes the adapter's position straight to the presenter.
        scheduleCategoryAdapter = new ScheduleCategoryListAdapter(this, scheduleCategoryList, pageType == ScheduleCategoryPageType.Edit);
        scheduleCategoryAdapter.setOnItemDeleteCallback(new ScheduleCategoryListAdapter.OnItemDeleteCallback() {
            @Override
            public void onDelete(int position) {
                mPresenter.deleteCustomCategory(position);
            }
        });
        mLvHeaderView = new ScheduleCategoryHeaderView(this);
        // The header rows can be toggled only in Default mode. In Edit mode they are shown but
        // disabled.
        if(pageType == ScheduleCategoryPageType.Default) {
            mLvHeaderView.setEnabled(true);
        } else {
            mLvHeaderView.setEnabled(false);
        }
        // The header sits inside a ListView, so it takes AbsListView.LayoutParams and spans the
        // full width.
        mLvHeaderView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        if(isHideWorkCategory) {
            mLvHeaderView.hideWorkSchedule();
        }
        if(isHideTaskCategory) {
            mLvHeaderView.hideTaskSchedule();
        }
        // The header shifts every data row down by one, which the click listener undoes.
        lvScheduleCategory.addHeaderView(mLvHeaderView);
        lvScheduleCategory.setAdapter(scheduleCategoryAdapter);
        setListener();
    }

    @Override
    public void initData() {
        if(pageType == ScheduleCategoryPageType.Default) {
            mToolbar.setTitle(getString(R.string.schedule_category_select_title));
        } else {
            mToolbar.setTitle(getString(R.string.schedule_category_edit_title));
        }
        // Selections are handed over first, then the mode, and only then are custom categories
        // loaded. The loaded list arrives through showCustomCategory.
        mPresenter.init(selectCategories, selectedCategory);
        mPresenter.init(pageType);
        mPresenter.loadCustomCategories();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_schedule_category_select, menu);
        // Default mode shows Edit and OK. Edit mode shows only Add.
        if(pageType == ScheduleCategoryPageType.Default) {
            menu.findItem(R.id.menu_schedule_category_add).setVisible(false);
            menu.findItem(R.id.menu_schedule_category_edit).setVisible(true);
            menu.findItem(R.id.menu_schedule_category_ok).setVisible(true);
        } else {
            menu.findItem(R.id.menu_schedule_category_add).setVisible(true);
            menu.findItem(R.id.menu_schedule_category_edit).setVisible(false);
            menu.findItem(R.id.menu_schedule_category_ok).setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_schedule_category_edit:
                // Opens a second instance of this activity in Edit mode on top of the current one,
                // without passing the current selections.
                Bundler.scheduleCategorySelectActivity()
                        .pageType(ScheduleCategoryPageType.Edit)
                        .start(this);
                break;
            case R.id.menu_schedule_category_ok:
                mPresenter.finishSelectCategories();
                break;
            case R.id.menu_schedule_category_add:
                Bundler.scheduleCategoryEditActivity().start(this);
                break;
            default:
                break;
        }
        // The base class also receives every item, and its result is returned even for the three
        // items handled above.
        return super.onOptionsItemSelected(item);
    }

    public void setListener() {
        lvScheduleCategory.setOnItemClickListener(mOnItemClickListener);
        // Header toggles only report the new checked state. The header's shown state is set
        // through the select and unselect methods below.
        mLvHeaderView.setTaskCallback(new ScheduleCategoryHeaderView.SelectTaskCallback() {
            @Override
            public void onSelect() {
                mPresenter.checkedTaskCategory(true);
            }

            @Override
            public void onUnSelect() {
                mPresenter.checkedTaskCategory(false);
            }
        });
        mLvHeaderView.setWorkCallback(new ScheduleCategoryHeaderView.SelectWorkCallback() {
            @Override
            public void onSelect() {
               mPresenter.checkedWorkCategory(true);
            }

            @Override
            public void onUnSelect() {
                mPresenter.checkedWorkCategory(false);
            }
        });
    }

    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Both modes subtract the header count. With the one header, position 1 maps to index
            // 0, and a tap on the header itself gives -1. Default mode passes the index to the
            // presenter without a range check, while Edit mode opens the editor only for an index
            // inside the list.
            if(pageType == ScheduleCategoryPageType.Default) {
                mPresenter.selectCustomCategory(position - lvScheduleCategory.getHeaderViewsCount());
            } else {
                final int index = position - lvScheduleCategory.getHeaderViewsCount();
                if(index >= 0 && index < scheduleCategoryList.size()) {
                    Bundler.scheduleCategoryEditActivity().scheduleCategoryVM(scheduleCategoryList.get(index)).start(ScheduleCategorySelectActivity.this);
                }
            }
        }
    };

    @Override
    public void showCustomCategory(List<ScheduleCategoryVM> scheduleCategoryVMs) {
        // Cleared and refilled rather than replaced, then the adapter is told to redraw.
        scheduleCategoryList.clear();
        scheduleCategoryList.addAll(scheduleCategoryVMs);
        scheduleCategoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void selectWorkCategory() {
        mLvHeaderView.selectWorkSchedule();
    }

    @Override
    public void unSelectWorkCategory() {
        mLvHeaderView.unSelectWorkSchedule();
    }

    @Override
    public void selectTaskCategory() {
        mLvHeaderView.selectTaskSchedule();
    }

    @Override
    public void unSelectTaskCategory() {
        mLvHeaderView.unSelectTaskSchedule();
    }

    @Override
    public void selectCustomCategory(int index) {
        // The index is only range-checked. An index of -1 or past the end skips the refresh; any
        // other index redraws the whole list rather than one row.
        if(index >= 0 && index < scheduleCategoryAdapter.getCount()) {
            scheduleCategoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void unSelectCustomCategory(int index) {
        if(index >= 0 && index < scheduleCategoryAdapter.getCount()) {
            scheduleCategoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCategoryShouldSelectOneError() {
        // The message is wrapped in a CustomException so it goes through the base showError path.
        showError(new CustomException(getString(R.string.schedule_category_must_select_one)));
    }

}
