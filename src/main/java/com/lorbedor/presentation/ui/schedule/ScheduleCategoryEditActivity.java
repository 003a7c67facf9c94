/*
 * Edits the name and color of one schedule category, or starts a new one when no category is
 * passed in. The activity holds the views only: it sends the incoming category, color taps and the
 * confirmed name to the presenter, and redraws the color list whenever the presenter pushes items
 * back through updateShow. The adapter is built once over mColorCategoryVMs, and only updateShow
 * changes that list's contents.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.schedule.ScheduleCategory;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.schedule.adapter.ScheduleCategoryListAdapter;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCategoryEditPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleCategoryEditView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RequireBundler
public class ScheduleCategoryEditActivity extends BaseActivityV2 implements IScheduleCategoryEditView{

    @Inject
    IScheduleCategoryEditPresenter mCategoryEditPresenter;
    @BindView(R.id.et_frag_schedule_category_edit_name)
    EditText etName;
    @BindView(R.id.lv_frag_schedule_category_edit)
    ListView lvScheduleCategoryColor;

    /**
     * Optional launch argument. It stays null when the caller passes no category, as the Add
     * action of the select screen does, and that null is handed to the presenter unchanged.
     */
    @Arg
    @Required(false)
    ScheduleCategoryVM scheduleCategoryVM;

    /**
     * Filled only by updateShow, which clears and refills it before telling the adapter built over
     * it to redraw.
     */
    private List<ScheduleCategoryVM> mColorCategoryVMs = new ArrayList<>();

    private ScheduleCategoryListAdapter adapter;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule_category_edit;
    }

    @Override
    protected void initInjector() {
        // Reads the launch arguments into scheduleCategoryVM before Dagger fills the presenter.
        Bundler.inject(this);
        DaggerScheduleComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mCategoryEditPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.schedule_category_edit_or_new_title);

        adapter = new ScheduleCategoryListAdapter(this, mColorCategoryVMs, false);
        lvScheduleCategoryColor.setAdapter(adapter);
        setListener();
    }

    @Override
    protected void initData() {
        // Only an existing category pre-fills the name. For a new one the field keeps its layout
        // value.
        if(scheduleCategoryVM != null) {
            ScheduleCategory scheduleCategory = scheduleCategoryVM.getData();
            etName.setText(scheduleCategory.categoryName);
        }
        // The presenter gets the category, possibly null, before it is asked to load the colors.
        mCategoryEditPresenter.init(scheduleCategoryVM);
        mCategoryEditPresenter.loadColorItems();
    }

    private void setListener() {
        lvScheduleCategoryColor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Turns the list position into a data index. This activity adds no header, so the
                // count is 0 and position 2 stays index 2.
                mCategoryEditPresenter.selectItem(position - lvScheduleCategoryColor.getHeaderViewsCount());
            }
        });
    }

    @Override
    public void updateShow(List<ScheduleCategoryVM> scheduleCategoryVMs) {
        // Cleared and refilled rather than reassigned, so the list the adapter was given is the
        // one that changes.
        mColorCategoryVMs.clear();
        mColorCategoryVMs.addAll(scheduleCategoryVMs);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNameIsNotAllowEmpty() {
        // Only moves focus to the name field. No message is shown from here.
        etName.requestFocus();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_schedule_category_edit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consume = false;
        switch (item.getItemId()) {
            case R.id.menu_schedule_category_edit_confirm:
                // The emptiness test trims, but the presenter gets the untrimmed text. A name of "
                // " shows the error, while " Work " is passed on with its spaces.
                if(etName.getText() != null && etName.getText().toString().trim().length() > 0) {
                    mCategoryEditPresenter.finishEditCategory(etName.getText().toString());
                } else {
                    showMsg(R.string.schedule_category_title_cant_be_null);
                }
                // The confirm item counts as handled whether or not the name passed the check.
                consume = true;
                break;
            default:
                consume = super.onOptionsItemSelected(item);
                break;
        }
        return consume;
    }

}
