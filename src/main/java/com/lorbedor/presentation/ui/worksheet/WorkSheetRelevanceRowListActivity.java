/*
 * Shows one tab per relevance control of a worksheet row, with each page a row list fragment, and
 * keeps each tab's row count in step with add and delete events from the event bus. initInjector
 * fills the @Arg fields from the launch bundle and registers for events. onCreate binds the views.
 * setView reads the control lists and row detail from WeakDataHolder, builds the fragments and
 * wires them to the pager and tabs. The @Subscribe handlers then adjust a tab's count label, its
 * fragment and the control's value string. onDestroy undoes the event registration.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRowListPageAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventAddRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventCloseRelevanceActivity;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventNewAddRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRelevanceRowListFragment;
import com.dalteza.utils.CollectionUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class WorkSheetRelevanceRowListActivity extends BaseActivityV2 {

    /**
     * Keys under which the two control lists are looked up in WeakDataHolder in setView, so the
     * lists travel through the holder alongside the bundle.
     */
    public static final String ControlsId = "mRelevanceControls";
    public static final String ControlsFiledsId = "mRelevanceFiledControls";
    @Arg
    String mWorkSheetId;
    @Arg
    String mRowId;
    @Arg
    String mProjectId;
    @Arg
    boolean mHasPermission;
    @Arg
    @Required(false)
    boolean mIsDropDown;
    /**
     * Index of the page to open first. setView falls back to 0 when it is not below the number of
     * controls.
     */
    @Arg
    int mCurrentItem;
    @Arg
    ArrayList<WorksheetTemplateControl> mRelevanceControls;
    @Arg
    @Required(false)
    String mInstanceId;
    @Arg
    @Required(false)
    String mWorkId;
    @Arg
    String mAppId;
    @Arg
    String mViewId;
    @Arg
    @Required(false)
    boolean mNeedLoadFromNet = true;
    @Arg
    @Required(false)
    boolean mNeedUploadData = true;

    /**
     * Filled only from WeakDataHolder, never from the arguments, so it is null when the holder has
     * no entry.
     */
    ArrayList<WorksheetTemplateControl> mRelevanceFiledControls;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.line_top)
    View mLineTop;

    private WorkSheetRowListPageAdapter mTabPageAdapter;
    private RowDetailData mRowDetail;

    /**
     * Holds one fragment per entry of mRelevanceControls, in the same order, so a control's index
     * is also its fragment's index and its tab position.
     */
    ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_relevance_row_view_pager;
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Registering here is paired with unregistering in onDestroy. The three @Subscribe
        // handlers only run while the activity is registered.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is used. The activity handles its own events.
        return null;
    }

    @Override
    protected void setView() {

        try {
            // These values overwrite the Bundler-injected mRelevanceControls when the holder still
            // has them; if the holder lookup throws or misses, the injected list stays in place.
            ArrayList<WorksheetTemplateControl> heldControls = (ArrayList<WorksheetTemplateControl>) WeakDataHolder.getInstance().getData(ControlsId);
            if (heldControls != null) mRelevanceControls = heldControls;
            mRelevanceFiledControls = (ArrayList<WorksheetTemplateControl>) WeakDataHolder.getInstance().getData(ControlsFiledsId);
            // The row detail key is a fixed prefix plus the row id. The loop below saves the same
            // object back under that same key once per control.
            mRowDetail = (RowDetailData) WeakDataHolder.getInstance().getData("ROW_DETAIL_KEY" + mRowId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // In drop-down mode the title is the first control's name and the tab strip is hidden
        // further down. A failure here, such as an empty list, is only logged.
        if (mIsDropDown) {
            try {
                setTitle(mRelevanceControls.get(0).mControlName);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            setTitle(R.string.relevance_row);
        }
        // A null mRelevanceControls throws here when neither the holder nor the arguments supply it.
        for (WorksheetTemplateControl workSheetRelevanceRowData : mRelevanceControls) {
            ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
            if (!CollectionUtil.isEmpty(mRelevanceFiledControls)) {
                for (WorksheetTemplateControl control : mRelevanceFiledControls) {
                    if (control.mDataSource.contains(workSheetRelevanceRowData.mControlId)) {
                        controls.add(control);
                    }
                }
            }
            // Writes the row detail and the current control into the holder, the control under
            // "control" plus its id, so each control gets its own entry.
            WeakDataHolder.getInstance().saveData("ROW_DETAIL_KEY" + mRowId, mRowDetail);
            WeakDataHolder.getInstance().saveData("control" + workSheetRelevanceRowData.mControlId, workSheetRelevanceRowData);
            // Editing needs both the activity-wide permission and the control's own editable flag.
            // When controlPermissions is set, the parsed field permission must also allow it. For
            // example, with mHasPermission true, mCanEditable true and filedPermissionEdit false,
            // the result is false.
            boolean hasEditPermission = mHasPermission && workSheetRelevanceRowData.mCanEditable;
            if (!TextUtils.isEmpty(workSheetRelevanceRowData.controlPermissions)) {
                workSheetRelevanceRowData.parseFiledPermission(2);
                hasEditPermission = workSheetRelevanceRowData.filedPermissionEdit && mHasPermission
                        && workSheetRelevanceRowData.mCanEditable;
            }
            // The required arguments go to the builder, and the optional ones are chained on
            // before create.
            mFragments.add(Bundler.workSheetRelevanceRowListFragment(mWorkSheetId, mRowId, workSheetRelevanceRowData.mControlId, hasEditPermission, mProjectId, mAppId, mViewId)
                    .mInstanceId(mInstanceId)
                    .mWorkId(mWorkId)
                    .mNeedLoadFromNet(mNeedLoadFromNet)
                    .mNeedUploadData(mNeedUploadData)
                    .create());
        }
        // A zero-height indicator hides the underline. The selected tab is shown by text colour in
        // the listener below.
        mTabLayout.setSelectedTabIndicatorHeight(0);
        mTabPageAdapter = new WorkSheetRowListPageAdapter(getSupportFragmentManager(), this, mRelevanceControls, mFragments);
        mViewPager.setAdapter(mTabPageAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        // The limit equals the page count, so every fragment stays alive. The event handlers can
        // then reach any fragment by index through mFragments.
        mViewPager.setOffscreenPageLimit(mFragments.size());

        // Each tab gets the adapter's custom view. The event handlers later read and rewrite that
        // view's tv_size text as the tab's row count.
        for (int i = 0; i < mFragments.size(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null)
                tab.setCustomView(mTabPageAdapter.getCustomView(i));
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                View titleView = tab.getCustomView();
                if (titleView != null) {
                    final TextView mTv = (TextView) titleView.findViewById(R.id.tv_size);
                    TextView mName = (TextView) titleView.findViewById(R.id.tv_name);
                    // Only tv_size is null-checked. tv_name is assumed to sit in the same custom
                    // view.
                    if (mTv != null) {
                        mTv.setTextColor(res().getColor(R.color.blue_lorbedor));
                        mName.setTextColor(res().getColor(R.color.blue_lorbedor));
                    }
                }
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View titleView = tab.getCustomView();
                if (titleView != null) {
                    final TextView mTv = (TextView) titleView.findViewById(R.id.tv_size);
                    TextView mName = (TextView) titleView.findViewById(R.id.tv_name);
                    if (mTv != null) {
                        mTv.setTextColor(res().getColor(R.color.text_gray_9e));
                        mName.setTextColor(res().getColor(R.color.text_gray_75));
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // For example, with 3 controls and mCurrentItem 5 the pager opens on page 0.
        mViewPager.setCurrentItem(mCurrentItem >= mRelevanceControls.size() ? 0 : mCurrentItem);

        // Only the pager stays visible in drop-down mode.
        if (mIsDropDown) {
            mTabLayout.setVisibility(View.GONE);
            mLineTop.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
    }

    @Subscribe
    public void onEventDeleteRelevanceRow(EventDeleteRelevanceRow event) {
        // Only the first control whose id matches the event's control is updated, and then the
        // method returns.
        for (WorksheetTemplateControl workSheetRelevanceData : mRelevanceControls) {
            if (workSheetRelevanceData.mControlId.equals(event.mControl.mControlId)) {
                // With showtype 3, value holds a JSON list of related rows, and the deleted row is
                // removed from it by sid. In every other case value holds a count that mirrors the
                // tab label.
                if (workSheetRelevanceData.mWorkSheetRowAdvanceSetting != null && workSheetRelevanceData.mWorkSheetRowAdvanceSetting.showtype == 3) {
                    try {
                        ArrayList<WorkSheetRelevanceRowData> oriList = new Gson().fromJson(
                                workSheetRelevanceData.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                }.getType());
                        // A null or empty value parses to null, so it is replaced with an empty
                        // list and serialized back as an empty JSON array.
                        if (oriList == null) oriList = new ArrayList<>();
                        if (oriList != null && !oriList.isEmpty()) {
                            for (WorkSheetRelevanceRowData data : oriList) {
                                if (data.sid.equals(event.mDeleteRowId)) {
                                    oriList.remove(data);
                                    // The loop stops after the first match, so only one entry with
                                    // that sid is removed and iteration ends before the list
                                    // changes under it.
                                    break;
                                }
                            }
                        }
                        workSheetRelevanceData.value = new Gson().toJson(oriList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    int index = this.mRelevanceControls.indexOf(workSheetRelevanceData);
                    TabLayout.Tab tab = mTabLayout.getTabAt(index);
                    View titleView = tab.getCustomView();
                    TextView mTv = (TextView) titleView.findViewById(R.id.tv_size);
                    // The count comes from the tab's label text. For example, a label "4" becomes
                    // "3", value becomes "3", and the fragment gets setAllCount(3, -1).
                    int oriNum = Integer.parseInt(mTv.getText().toString());
                    // At 0 the label and value stay unchanged.
                    if (oriNum > 0) {
                        mTv.setText("" + (oriNum - 1));
                        workSheetRelevanceData.value = "" + (oriNum - 1);
                    }
                    try {
                        WorkSheetRelevanceRowListFragment fragment = (WorkSheetRelevanceRowListFragment) mFragments.get(index);
                        fragment.setAllCount(oriNum - 1, -1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
        }

    }

    /**
     * Raises the tab label of every matching control by the number of added rows and passes the
     * new total and the added count to its fragment. For example, a label of 2 plus 3 added rows
     * gives "5" and setAllCount(5, 3). Unlike the other handlers, this one leaves value untouched
     * and does not stop at the first match.
     */
    @Subscribe
    public void onEventAddRelevanceRow(EventAddRelevanceRow event) {
        for (WorksheetTemplateControl workSheetRelevanceData : mRelevanceControls) {
            try {
                if (workSheetRelevanceData.mControlId.equals(event.mControl.mControlId)) {
                    int index = this.mRelevanceControls.indexOf(workSheetRelevanceData);
                    TabLayout.Tab tab = mTabLayout.getTabAt(index);
                    View titleView = tab.getCustomView();
                    TextView mTv = (TextView) titleView.findViewById(R.id.tv_size);
                    int oriNum = Integer.parseInt(mTv.getText().toString());
                    mTv.setText("" + (event.mAddList.size() + oriNum));
                    try {
                        WorkSheetRelevanceRowListFragment fragment = (WorkSheetRelevanceRowListFragment) mFragments.get(index);
                        fragment.setAllCount((event.mAddList.size() + oriNum), event.mAddList.size());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Like onEventAddRelevanceRow, but it returns after the first match and also writes value.
     * With showtype 3 it rebuilds the JSON list instead of touching the label, and it does so only
     * when the event asks for uploaded data.
     */
    @Subscribe
    public void EventNewAddRelevanceRow(EventNewAddRelevanceRow event) {
        for (WorksheetTemplateControl workSheetRelevanceData : mRelevanceControls) {
            try {
                if (workSheetRelevanceData.mControlId.equals(event.mControl.mControlId)) {
                    if (workSheetRelevanceData.mWorkSheetRowAdvanceSetting != null && workSheetRelevanceData.mWorkSheetRowAdvanceSetting.showtype == 3) {
                        if (event.needUploadData) {
                            try {
                                ArrayList<WorkSheetRelevanceRowData> newList = new ArrayList<>();
                                ArrayList<WorkSheetRelevanceRowData> oriList = new Gson().fromJson(
                                        workSheetRelevanceData.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                        }.getType());
                                if (oriList == null) oriList = new ArrayList<>();

                                if (event.mSourceValues != null && event.mSourceValues.size() > 0) {
                                    for (String sourceValue : event.mSourceValues) {
                                        // indexOf returns the first position, so repeated source
                                        // values all pair with the row id at their first
                                        // occurrence. mAddList must have at least as many entries
                                        // as mSourceValues.
                                        int index = event.mSourceValues.indexOf(sourceValue);
                                        WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                                        rowData.sid = event.mAddList.get(index).getRowId();
                                        rowData.sourcevalue = sourceValue;
                                        newList.add(rowData);
                                    }
                                }
                                if (oriList != null && !oriList.isEmpty()) {
                                    // The new rows are placed before the existing ones in the
                                    // stored list.
                                    newList.addAll(oriList);
                                }
                                workSheetRelevanceData.value = new Gson().toJson(newList);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // The count path matches the add handler, and value is also set to the new
                        // total as a string.
                        int index = this.mRelevanceControls.indexOf(workSheetRelevanceData);
                        TabLayout.Tab tab = mTabLayout.getTabAt(index);
                        View titleView = tab.getCustomView();
                        TextView mTv = (TextView) titleView.findViewById(R.id.tv_size);
                        int oriNum = Integer.parseInt(mTv.getText().toString());
                        mTv.setText("" + (event.mAddList.size() + oriNum));
                        workSheetRelevanceData.value = ("" + (event.mAddList.size() + oriNum));
                        try {
                            WorkSheetRelevanceRowListFragment fragment = (WorkSheetRelevanceRowListFragment) mFragments.get(index);
                            fragment.setAllCount((event.mAddList.size() + oriNum), event.mAddList.size());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Butter Knife throws if any of the bound ids is missing from the content view at this
        // point.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // The close event carries this row's id and is posted before the activity finishes, so
        // subscribers can tell which row's screen is closing.
        MDEventBus.getBus().post(new EventCloseRelevanceActivity(mRowId));
        super.onBackPressed();
    }
}
