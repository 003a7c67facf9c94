/*
 * Shows a two-column grid of worksheet view types and routes the user's pick onward. Arguments
 * arrive through Bundler injection. setView then prefers any template and record-list entities
 * left in WeakDataHolder, builds the five view-type entries and wires the click handler. When
 * mIsAdd is true, a pick stores both entities again and opens another screen through a Bundler
 * builder. Otherwise it either posts an EventChangeViewType on MDEventBus or opens a screen in
 * non-add mode, and every pick ends with finishView.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWorkSheetViewTypeAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeViewType;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;

@RequireBundler
public class SelectWorkSheetViewTypeActivity extends BaseActivityV2 {
    @Arg
    String mAppId;
    @Arg
    String mWorkSheetId;
    @Arg
    String mProjectId;
    /**
     * Injected from the Intent, then replaced in setView when WeakDataHolder holds a template
     * under this app-and-worksheet key.
     */
    @Arg
    public WorksheetTemplateEntity mWorksheetTemplateEntity;
    /**
     * Chooses which of the two click branches runs, and stays false when the key is absent from
     * the Intent.
     */
    @Arg
    boolean mIsAdd;
    @Arg
    String mId;
    @Arg
    Class mClass;
    @Required(false)
    @Arg
    String mStageGroupFiled;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private SelectWorkSheetViewTypeAdapter mAdapter;
    /**
     * Filled once in setView. The adapter and the click handler both index into this same list, so
     * its order fixes what each grid position means.
     */
    private ArrayList<WorkSheetView> mViewTypes = new ArrayList<>();
    private WorksheetRecordListEntity mEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_only_recycler_view;
    }

    @Override
    protected void initInjector() {
        // Copies the Intent extras into the @Arg fields, and a key missing from the extras leaves
        // its field unchanged.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.select_view);

        // A failure here, such as a stored object of another type throwing ClassCastException, is
        // printed and leaves the injected value in place.
        try {
            // The key joins TEMPLATE_ID with mAppId and mWorkSheetId, and a null id is
            // concatenated as the text null.
            Object obj = WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId);
            if (obj != null) {
                mWorksheetTemplateEntity = (WorksheetTemplateEntity) obj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Same pattern for the record-list entity, read from a fixed key rather than a
        // per-worksheet one.
        try {
            Object obj2 = WeakDataHolder.getInstance().getData("WorkSheetRecordHistoryEntity");
            if (obj2 != null) {
                mEntity = (WorksheetRecordListEntity) obj2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 16 dp is converted to pixels and used as padding on all four sides.
        int margin = DisplayUtil.dp2Px(16.0F);
        mRecyclerView.setPadding(margin, margin, margin, margin);
        // Entries are added in type order 0, 1, 4, 3, 2, so grid positions 2, 3 and 4 hold types
        // 4, 3 and 2.
        mViewTypes.add(WorkSheetControlUtils.createWorkSheetViewTypeByType(0));
        mViewTypes.add(WorkSheetControlUtils.createWorkSheetViewTypeByType(1));
        mViewTypes.add(WorkSheetControlUtils.createWorkSheetViewTypeByType(4));
        mViewTypes.add(WorkSheetControlUtils.createWorkSheetViewTypeByType(3));
        mViewTypes.add(WorkSheetControlUtils.createWorkSheetViewTypeByType(2));

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The decoration gets the same 2 columns as the layout manager and the same 16 dp as the
        // padding.
        mRecyclerView.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(16.0F), 2));
        mAdapter = new SelectWorkSheetViewTypeAdapter(mViewTypes);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // For example, tapping position 2 yields type 4, because the list was built out of
                // order.
                int type = mViewTypes.get(position).viewType;
                if (mIsAdd) {
                    switch (type) {
                        case 0:
                            // Each add-mode branch first stores both entities again under the same
                            // keys setView read them from.
                            WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorksheetTemplateEntity);
                            WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", mEntity);
                            // Types 0, 3 and 4 all open the same add-view screen, and the value
                            // given to mAddViewType equals the picked type.
                            Bundler.addWorkSheetViewActivity(null, null, mProjectId, mAppId, mWorkSheetId)
                                    .mAddViewType(0)
                                    .start(SelectWorkSheetViewTypeActivity.this);
                            break;
                        case 1:
                            WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorksheetTemplateEntity);
                            WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", mEntity);
                            // Types 1 and 2 pass true here and false in the other branch, along
                            // with an empty string, mId and mClass.
                            Bundler.selectWorkSheetStageViewFiledActivity(null, "", true, mProjectId, mAppId, mWorkSheetId, mId, mClass).start(SelectWorkSheetViewTypeActivity.this);
                            break;
                        case 2:
                            WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorksheetTemplateEntity);
                            WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", mEntity);
                            Bundler.selectWorkSheetGradeViewFiledActivity(null, "", true, mProjectId, mAppId, mWorkSheetId, mId, mClass).start(SelectWorkSheetViewTypeActivity.this);
                            break;
                        case 3:
                            WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorksheetTemplateEntity);
                            WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", mEntity);
                            Bundler.addWorkSheetViewActivity(null, null, mProjectId, mAppId, mWorkSheetId)
                                    .mAddViewType(3)
                                    .start(SelectWorkSheetViewTypeActivity.this);
                            break;
                        case 4:
                            WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorksheetTemplateEntity);
                            WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", mEntity);
                            Bundler.addWorkSheetViewActivity(null, null, mProjectId, mAppId, mWorkSheetId)
                                    .mAddViewType(4)
                                    .start(SelectWorkSheetViewTypeActivity.this);
                            break;
                        default:
                            break;
                    }
                } else {
                    switch (type) {
                        case 0:
                            // Outside add mode, types 0, 3 and 4 are reported by posting the type
                            // with mClass and mId on MDEventBus rather than by opening a screen.
                            MDEventBus.getBus().post(new EventChangeViewType(type, "", mClass, mId));
                            break;
                        case 1:
                            // Only the template is stored again here, and the record-list entity
                            // is not written in this branch.
                            WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorksheetTemplateEntity);
                            Bundler.selectWorkSheetStageViewFiledActivity(null, "", false, mProjectId, mAppId, mWorkSheetId, mId, mClass).start(SelectWorkSheetViewTypeActivity.this);
                            break;
                        case 2:
                            WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorksheetTemplateEntity);
                            Bundler.selectWorkSheetGradeViewFiledActivity(null, "", false, mProjectId, mAppId, mWorkSheetId, mId, mClass).start(SelectWorkSheetViewTypeActivity.this);
                            break;
                        case 3:
                            MDEventBus.getBus().post(new EventChangeViewType(type, "", mClass, mId));
                            break;
                        case 4:
                            MDEventBus.getBus().post(new EventChangeViewType(type, "", mClass, mId));
                            break;
                        default:
                            break;
                    }
                }
                // Runs for every position, including a type that matched no case.
                finishView();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mRecyclerView through SelectWorkSheetViewTypeActivity$$ViewBinder once the base
        // onCreate has returned.
        ButterKnife.bind(this);
    }
}
