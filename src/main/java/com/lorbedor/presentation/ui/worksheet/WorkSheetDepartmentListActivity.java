/*
 * Shows and edits the list of departments held by a worksheet control. setView parses the
 * control's JSON value into mDataList and hands that same list to the adapter. Long-press
 * deletion, the selection screen's reply over the event bus, and onStop all work on this one list.
 * The bus registration made in initInjector is undone in onDestroy. On each stop the current list
 * is posted, tagged with mClass and mId.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.event.EventDepartSelected;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetDepartListAdapter;
import com.lorbedor.presentation.ui.worksheet.view.SelectDepartmentDialogFragment;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@SuppressWarnings("all")
@RequireBundler
public class WorkSheetDepartmentListActivity extends BaseActivityV2{
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private WorkSheetDepartListAdapter mAdapter;
    /**
     * Shared by reference with mAdapter once setView builds it. Later changes clear, add or remove
     * in place and then notify, so assigning a new list after that point would leave the adapter
     * showing the old one.
     */
    public ArrayList<SelectDepartment> mDataList = new ArrayList<>();
    private SelectDepartmentDialogFragment mSelectDepart;

    @Arg
    WorksheetTemplateControl mControl;
    @Arg
    Class mClass;
    @Arg
    String mId;
    @Arg
    String mProjectId;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_only_recycler_view;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        // A blank control name falls back to the unnamed string.
        setTitle(TextUtils.isEmpty(mControl.mControlName) ? res().getString(R.string.unnamed) : mControl.mControlName);
        // An empty value or the literal empty JSON array "[]" keeps the initial empty list.
        // Anything else is parsed as a JSON array of SelectDepartment, so a two-element array
        // yields a two-item list.
        if (!TextUtils.isEmpty(mControl.value) && !mControl.value.equals("[]")) {
            mDataList = new Gson().fromJson(
                    mControl.value, new TypeToken<List<SelectDepartment>>() {
                    }.getType());
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WorkSheetDepartListAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemLongClickListener(new OnRecyclerItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int position) {
                showDeleteDialog(position);
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }

    private void showDeleteDialog(final int position) {
        new DialogBuilder(this).title(R.string.ask_delete_partment)
                .positiveColor(res().getColor(R.color.red))
                .positiveText(R.string.delete)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        // position is the adapter position captured when the dialog opened; the
                        // list changes only if the user confirms.
                        mDataList.remove(position);
                        mAdapter.notifyDataSetChanged();
                    }
                }).show();
    }

    @Override
    protected void initData() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_selecte_department, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_selet:
                // The selection screen receives this class and mId, the same pair checked in
                // onEventDepartSelected, along with the current list.
                Bundler.newSelectDepartmentActivity(mProjectId, WorkSheetDepartmentListActivity.class, mId, true, mDataList).mHideSelectCurrentDepartment(true).start(this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onEventDepartSelected(EventDepartSelected event) {
        // Only events that pass check for this class and mId replace the list; all others are
        // ignored.
        if (event.check(WorkSheetDepartmentListActivity.class, mId)) {
            mDataList.clear();
            mDataList.addAll(event.mDepartments);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onStop() {
        // Runs on every stop, including when the selection screen opens on top. The list is
        // therefore posted each time, not only when this screen closes.
        MDEventBus.getBus().post(new EventDepartSelected(mDataList, mClass, mId));
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mRecyclerView from the inflated layout.
        ButterKnife.bind(this);
    }
}
