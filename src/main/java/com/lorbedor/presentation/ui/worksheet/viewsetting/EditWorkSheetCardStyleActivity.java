/*
 * Lets the user edit how a worksheet view's records appear as cards: the cover control, abstract
 * control, check box control, whether control names are shown, and the ordered list of displayed
 * controls, with a live preview. setView reads the control list and a sample record from
 * WeakDataHolder and builds a preview that depends on mWorkSheetView.viewType: a list adapter for
 * 0 and 3, a stage adapter for 1 and a single grade item view for 2. Clicking a setting row saves
 * the control list back to WeakDataHolder and starts a selection screen; results come back as
 * event bus events that update mWorkSheetView and refresh the rows and preview. mShowControls is
 * shared with the drag-sort adapter and is turned into mWorkSheetView.displayControls by
 * getSelectIds. Pressing back posts the edited mWorkSheetView in an EventChangeCardShowFiled
 * event.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.freelib.multiitem.adapter.BaseItemAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetCardStyleShowControlsAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetHistoryListAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.WorkSheetGradeViewItemView;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeCardShowFiled;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCardCheckBoxControl;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCardShowControls;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorkSheetAbstract;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetCardStyleShowControlsViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetStageViewRecordDataRvManager;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.recyclerview.DragToSortCallback;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class EditWorkSheetCardStyleActivity extends BaseActivityV2 {

    @Arg
    String mAppId;
    /**
     * Suffix of the WeakDataHolder key "WorkSheetControls" that carries the control list between
     * screens, and the id the abstract and check box events must carry to be accepted.
     */
    @Arg
    String mEventBusId;
    /**
     * Only passed on unchanged to the cover selection screen.
     */
    @Arg
    ArrayList<String> mHideControlIds;
    /**
     * Edited in place by every setting on this screen and posted back on back press;
     * EventChangeCardShowFiled replaces the whole object.
     */
    @Arg
    WorkSheetView mWorkSheetView;

    @BindView(R.id.recycler_view_preview)
    RecyclerView mRecyclerViewPreview;
    @BindView(R.id.tv_abstract_control_name)
    TextView mTvAbstractControlName;
    @BindView(R.id.ll_abstract)
    LinearLayout mLlAbstract;
    @BindView(R.id.tv_show_cover_control_name)
    TextView mTvShowCoverControlName;
    @BindView(R.id.ll_show_cover)
    LinearLayout mLlShowCover;
    @BindView(R.id.recycler_view_show_controls)
    RecyclerView mRecyclerViewShowControls;
    @BindView(R.id.ll_add_show_controls)
    LinearLayout mLlAddShowControls;
    @BindView(R.id.tv_checkbox_control_name)
    TextView mTvCheckboxControlName;
    @BindView(R.id.ll_check_box_control)
    LinearLayout mLlCheckBoxControl;
    @BindView(R.id.sb_show_control_name)
    SwitchButton mSbShowControlName;
    @BindView(R.id.ll_show_control_name)
    LinearLayout mLlShowControlName;
    @BindView(R.id.ll_grade_view)
    LinearLayout mLlGradeView;
    @BindView(R.id.ll_select_check_box_control)
    LinearLayout mLlSelectCheckBoxControl;

    /**
     * Controls read from WeakDataHolder; handleStageListShow also appends system controls to this
     * list.
     */
    ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();
    /**
     * Shallow clone of mAllControls plus the system controls; getControlById(String) and the
     * default selection in refreshFiledShow search only this list.
     */
    ArrayList<WorksheetTemplateControl> mAllWithSystemControls = new ArrayList<>();
    private WorkSheetCardStyleShowControlsAdapter mAdapter;

    /**
     * Ordered controls shown on the card; the same instance is given to the adapter and the drag
     * callback, so it is cleared and refilled in place, never reassigned.
     */
    private ArrayList<WorksheetTemplateControl> mShowControls = new ArrayList<>();

    private WorkSheetHistoryListAdapter mPreviewAdapter;

    /**
     * Holds the sample record from WeakDataHolder, or stays empty when none was stored; every
     * preview reads from it.
     */
    private ArrayList<WorksheetRecordListEntity> mPreviewList = new ArrayList<>();

    private BaseItemAdapter mStageAdapter;

    private PopupMenu mDeletePopMenu;
    private ItemTouchHelper mItemSortHelper;
    private DragToSortCallback mSortCallback;
    private WorksheetRecordListEntity mEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_worksheet_card_style;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    /**
     * Reads shared data first, because the control lists must exist before the adapters and
     * setting rows are built from them.
     */
    @Override
    protected void setView() {
        setTitle(R.string.edit_card_style);
        // A missing entry leaves mAllControls as its empty initial list; a read failure is caught
        // and printed, so the screen still opens.
        try {
            Object object = WeakDataHolder.getInstance().getData("WorkSheetControls" + mEventBusId);
            if (object != null) {
                mAllControls = (ArrayList<WorksheetTemplateControl>) object;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            Object object = WeakDataHolder.getInstance().getData("WorkSheetRecordHistoryEntity");
            if (object != null) {
                mEntity = (WorksheetRecordListEntity) object;
                mPreviewList.add(mEntity);
                // Computes the sample record's stage controls as soon as it is loaded, before any
                // preview adapter uses it.
                handleStageListShow();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        if (mAllControls != null) {
            // Cloned so that adding system controls leaves mAllControls without them.
            mAllWithSystemControls = (ArrayList<WorksheetTemplateControl>) mAllControls.clone();
            WorkSheetControlUtils.addSystemControls(mAllWithSystemControls);
        }
        mRecyclerViewShowControls.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WorkSheetCardStyleShowControlsAdapter(mShowControls);
        mRecyclerViewShowControls.setAdapter(mAdapter);
        // Long-press drag is turned off, so dragging starts only through startDrag from the drag
        // handle callback in initClick.
        mSortCallback = new DragToSortCallback(mAdapter, mShowControls) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                return super.onMove(recyclerView, source, target);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }
        };
        // When a drag ends, the new order of mShowControls becomes displayControls; view types 1
        // and 2 rebuild the stage controls, because handleStageListShow orders them by
        // displayControls.
        mSortCallback.setOnDragOrSwipeEndListener(new DragToSortCallback.OnDragOrSwipeEndListener() {
            @Override
            public void onDragSwipeEnd() {
                mWorkSheetView.displayControls = getSelectIds();
                if (mWorkSheetView.viewType == 1 || mWorkSheetView.viewType == 2) {
                    handleStageListShow();
                }
                refreshPreviewAdapter();
            }
        });
        mItemSortHelper = new ItemTouchHelper(mSortCallback);
        mItemSortHelper.attachToRecyclerView(mRecyclerViewShowControls);

        mRecyclerViewPreview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewPreview.setHasFixedSize(true);
        switch (mWorkSheetView.viewType){
            // Only view type 0 shows the row for choosing a check box control.
            case 0:
                mLlSelectCheckBoxControl.setVisibility(View.VISIBLE);
                mPreviewAdapter = new WorkSheetHistoryListAdapter(this, mWorkSheetView, null);
                mPreviewAdapter.setIsPreview(true);
                mPreviewAdapter.setLoadMoreEnable(false);
                mPreviewAdapter.setCanLoading(false);
                mRecyclerViewPreview.setAdapter(mPreviewAdapter);
                mPreviewAdapter.setData(mPreviewList);
                break;
            case 1:
                // Stage preview gets 10dp side padding and 20dp bottom padding.
                mRecyclerViewPreview.setPadding(DisplayUtil.dp2Px(10), 0, DisplayUtil.dp2Px(10), DisplayUtil.dp2Px(20));
                mStageAdapter = new BaseItemAdapter();
                mStageAdapter.register(WorksheetRecordListEntity.class, new WorkSheetStageViewRecordDataRvManager(0,this, mWorkSheetView, null, mRecyclerViewPreview, mAppId, true));
                mRecyclerViewPreview.setAdapter(mStageAdapter);
                mStageAdapter.setDataItems(mPreviewList);
                mStageAdapter.setLoadCompleted(true);
                break;
                case 2:
                    // The grade preview needs a sample record; with an empty mPreviewList nothing
                    // is built here.
                    if(mPreviewList != null && mPreviewList.size() > 0){
                        View itemView = createNewItemView(mPreviewList.get(0), mWorkSheetView, mAppId, null);
                        if(mLlGradeView.getChildCount() > 0){
                            mLlGradeView.removeAllViews();
                            mLlGradeView.addView(itemView);
                        }
                    }
                    break;
                case 3:
                    mPreviewAdapter = new WorkSheetHistoryListAdapter(this, mWorkSheetView, null);
                    mPreviewAdapter.setIsPreview(true);
                    mPreviewAdapter.setLoadMoreEnable(false);
                    mPreviewAdapter.setCanLoading(false);
                    mRecyclerViewPreview.setAdapter(mPreviewAdapter);
                    mPreviewAdapter.setData(mPreviewList);
                    break;
            default:
                break;
        }
        initClick();
        refreshCoverShow();
        refreshAbstractShow();
        // Fills mShowControls from displayControls, or seeds a default selection, before the check
        // box and control name rows are set.
        refreshFiledShow();
        refreshCheckBoxShow();
        refreshShowControlNameShow();
    }


    /**
     * Builds one grade item view for a record, tagged "mParentId|uniqueId"; the parameters shadow
     * the fields of the same names, and the action listener ignores every callback.
     */
    private WorkSheetGradeViewItemView createNewItemView(WorksheetRecordListEntity itemData, WorkSheetView mWorkSheetView, String mAppId, String mRootId) {
        WorkSheetGradeViewItemView itemView = new WorkSheetGradeViewItemView(EditWorkSheetCardStyleActivity.this);
        itemView.setTag(itemData.mParentId + "|" + itemData.uniqueId);
        itemView.setData(itemData, mWorkSheetView, mAppId, true);
        itemView.setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        itemView.setOnActionListener(new WorkSheetGradeViewItemView.OnActionListener() {
            @Override
            public void onTvExpendClick() {

            }

            @Override
            public void onItemClick() {

            }

            @Override
            public void onItemLongClick() {

            }
        });
        return itemView;
    }

    /**
     * For each preview record, rebuilds mStageShowControls in displayControls order. Each id is
     * looked up, controls with mAttribute 1 are skipped, and when the record has a sourceValue it
     * is parsed as a JSON object so the control's value can be read under its id and adjusted by
     * setSpecialValue before a clone is added. Example: displayControls [a, b] where b has
     * mAttribute 1 gives a one-element list holding a clone of a.
     */
    private void handleStageListShow() {
        if (mPreviewList != null && mPreviewList.size() > 0) {
            for (WorksheetRecordListEntity entity : mPreviewList) {
                entity.mStageShowControls.clear();
                for (String id : mWorkSheetView.displayControls) {
                    WorkSheetControlUtils.addSystemControls(mAllControls);
                    WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(entity, mAllControls, id);
                    if (control != null && control.mAttribute != 1) {
                        try {
                            // Without a sourceValue the control is cloned with whatever value it
                            // already carries.
                            if (TextUtils.isEmpty(entity.sourceValue)) {
                                entity.mStageShowControls.add(control.clone());
                                continue;
                            }
                            JsonElement jsonElement = new JsonParser().parse(entity.sourceValue);
                            JsonObject jsonObject = jsonElement.getAsJsonObject();
                            // The value is written onto the looked-up control itself before
                            // cloning, so the clone carries this record's value.
                            control.value = WorkSheetControlUtils.getJsonString(control.mControlId, jsonObject);
                            WorksheetViewData.setSpecialValue(entity, control);
                            entity.mStageShowControls.add(control.clone());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        }
    }

    /**
     * The switch always mirrors showControlName. For view type 0 the row is visible only when the
     * advance setting's mAppCardShowType is "1"; every other view type always shows it.
     */
    private void refreshShowControlNameShow() {
        if (mWorkSheetView != null) {
            mSbShowControlName.setChecked(mWorkSheetView.showControlName);
            if (mWorkSheetView.viewType == 0) {
                if (mWorkSheetView.hasWorkSheetAdvanceSetting()) {
                    if (!TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.mAppCardShowType) && mWorkSheetView.mWorkSheetViewAdvanceSetting.mAppCardShowType.equals("1")) {
                        mLlShowControlName.setVisibility(View.VISIBLE);
                        mSbShowControlName.setChecked(mWorkSheetView.showControlName);
                    } else {
                        mLlShowControlName.setVisibility(View.GONE);
                    }
                } else {
                    mLlShowControlName.setVisibility(View.GONE);
                }
            } else {
                mLlShowControlName.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the chosen check box control's name; an empty id, a missing advance setting or an id
     * matching no control all show the card_not_show_checkbox text.
     */
    private void refreshCheckBoxShow() {
        if (mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting() && !TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.checkradioid)) {
            WorksheetTemplateControl control = getControlById(mWorkSheetView.mWorkSheetViewAdvanceSetting.checkradioid);
            if (control != null) {
                mTvCheckboxControlName.setText(control.mControlName);
            } else {
                mTvCheckboxControlName.setText(R.string.card_not_show_checkbox);
            }
        } else {
            mTvCheckboxControlName.setText(R.string.card_not_show_checkbox);
        }
    }

    /**
     * Posted to the preview RecyclerView, so the rebuild runs on a later pass of the UI thread
     * instead of inside the current listener or event handler. Types 0 and 3 get a fresh list
     * adapter over the old data, type 1 re-sets the stage adapter, and type 2 replaces the grade
     * item view.
     */
    private void refreshPreviewAdapter() {
        mRecyclerViewPreview.post(new Runnable() {
            @Override
            public void run() {
                switch (mWorkSheetView.viewType){
                    case 0:
                        // The data is taken from the adapter built in setView, then handed to a
                        // new adapter made with the current mWorkSheetView.
                        ArrayList<WorksheetRecordListEntity> data = mPreviewAdapter.getDataList();
                        mPreviewAdapter = new WorkSheetHistoryListAdapter(EditWorkSheetCardStyleActivity.this, mWorkSheetView, null);
                        mPreviewAdapter.setIsPreview(true);
                        mPreviewAdapter.setLoadMoreEnable(false);
                        mPreviewAdapter.setCanLoading(false);
                        mPreviewAdapter.setWorkSheetView(mWorkSheetView);
                        mPreviewAdapter.setData(data);
                        mRecyclerViewPreview.setAdapter(mPreviewAdapter);
                        break;
                    case 1:
                        mRecyclerViewPreview.setAdapter(mStageAdapter);
                        mStageAdapter.setDataItems(mPreviewList);
                        mStageAdapter.setLoadCompleted(true);
                        break;
                    case 2:
                        if(mPreviewList != null && mPreviewList.size() > 0){
                            View itemView = createNewItemView(mPreviewList.get(0), mWorkSheetView, mAppId, null);
                            // Here the grade item view is widened to MATCH_PARENT, replacing the
                            // WRAP_CONTENT width set in createNewItemView.
                            itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                            itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            if(mLlGradeView.getChildCount() > 0){
                                mLlGradeView.removeAllViews();
                            }
                            mLlGradeView.addView(itemView);
                        }
                        break;
                        case 3:
                            ArrayList<WorksheetRecordListEntity> data1 = mPreviewAdapter.getDataList();
                            mPreviewAdapter = new WorkSheetHistoryListAdapter(EditWorkSheetCardStyleActivity.this, mWorkSheetView, null);
                            mPreviewAdapter.setIsPreview(true);
                            mPreviewAdapter.setLoadMoreEnable(false);
                            mPreviewAdapter.setCanLoading(false);
                            mPreviewAdapter.setWorkSheetView(mWorkSheetView);
                            mPreviewAdapter.setData(data1);
                            mRecyclerViewPreview.setAdapter(mPreviewAdapter);
                            break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Rebuilds mShowControls along one of three paths. Non-empty displayControls are resolved
     * against all controls, and ids with no match are dropped. Empty displayControls with
     * customDisplay false seed a default selection and write it back; empty with customDisplay
     * true leave the list empty. The switch then refreshes the list, and for view types 1 and 2
     * also the stage data and preview.
     */
    private void refreshFiledShow() {
        mShowControls.clear();
        if (mWorkSheetView.displayControls != null && !mWorkSheetView.displayControls.isEmpty()) {
            mWorkSheetView.customDisplay = true;
            for (String id : mWorkSheetView.displayControls) {
                WorksheetTemplateControl control = getControlById(id);
                if (control != null) {
                    mShowControls.add(control);
                }
            }
        } else if (!mWorkSheetView.customDisplay) {
            mWorkSheetView.customDisplay = true;
            // Default to at most the first three eligible controls
            if (mAllWithSystemControls != null && mAllWithSystemControls.size() > 0) {
                // Example: five controls where the second has mType 22 gives size 3 and picks the
                // first, third and fourth. Skipped controls don't count, so fewer than three are
                // picked when too few qualify.
                int size = Math.min(3, mAllWithSystemControls.size());
                for (int i = 0;  mShowControls.size() < size && i < mAllWithSystemControls.size(); i++) {
                    if(mAllWithSystemControls.get(i).mAttribute != 1 && mAllWithSystemControls.get(i).mType != 22 && mAllWithSystemControls.get(i).mType != 10010){
                        mShowControls.add(mAllWithSystemControls.get(i));
                    }
                }
            }
            // Stores the seeded order so displayControls matches what the list shows.
            mWorkSheetView.displayControls = getSelectIds();
        }
        switch (mWorkSheetView.viewType){
            case 0:
                mAdapter.notifyDataSetChanged();
                break;
            case 1:
                mAdapter.notifyDataSetChanged();
                handleStageListShow();
                refreshPreviewAdapter();
                break;
            case 2:
                mAdapter.notifyDataSetChanged();
                handleStageListShow();
                refreshPreviewAdapter();
                break;
            case 3:
                mAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Wires the control-name switch, the four setting rows and the drag and delete callbacks of
     * the show-controls list.
     */
    private void initClick() {
        mSbShowControlName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mWorkSheetView != null) {
                    mWorkSheetView.showControlName = isChecked;
                    refreshPreviewAdapter();
                }
            }
        });
        // Each row click stores the control list under the shared key before starting its screen;
        // only the show-controls row stores the list that includes system controls.
        RxViewUtil.clicks(mLlCheckBoxControl).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, mAllControls);
                String checkboxId = "";
                if (mWorkSheetView != null) {
                    if(mWorkSheetView.hasWorkSheetAdvanceSetting()){
                        // checkboxId stays "" when the view has no advance setting.
                        checkboxId = mWorkSheetView.mWorkSheetViewAdvanceSetting.checkradioid;
                    }
                }
                Bundler.selectCardCheckBoxControlActivity(mEventBusId, checkboxId).start(EditWorkSheetCardStyleActivity.this);
            }
        });
        RxViewUtil.clicks(mLlAbstract).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, mAllControls);
                String controlId = "";
                if (mWorkSheetView != null && mWorkSheetView.mWorkSheetViewAdvanceSetting != null) {
                    controlId = mWorkSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId;
                }
                Bundler.selectCardAbstractControlActivity(controlId, mEventBusId).start(EditWorkSheetCardStyleActivity.this);
            }
        });

        RxViewUtil.clicks(mLlShowCover).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, mAllControls);
                Bundler.newTableSelectCardCoverActivity(mEventBusId, mWorkSheetView, mHideControlIds)
                        .start(EditWorkSheetCardStyleActivity.this);
            }
        });

        RxViewUtil.clicks(mLlAddShowControls).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, mAllWithSystemControls);
                Bundler.selectCardShowControlsActivity(getSelectIds(), mEventBusId, WorkSheetControlUtils.getAppCardShowMode(mWorkSheetView), mWorkSheetView)
                        .start(EditWorkSheetCardStyleActivity.this);
            }
        });
        // Long press on the drag handle starts the drag by hand, since the callback has long-press
        // drag disabled.
        mAdapter.setOnIvDragLongClickListener(new WorkSheetCardStyleShowControlsAdapter.OnIvDragLongClickListener() {
            @Override
            public void onIvDragLongClick(WorkSheetCardStyleShowControlsViewHolder viewHolder) {
                if (mItemSortHelper != null) {
                    mItemSortHelper.startDrag(viewHolder);
                }
            }

            // Offers a delete menu; deleting removes the item at the long-pressed index and stores
            // the remaining ids. With customDisplay set to true, deleting the last control leaves
            // the card empty instead of bringing back the default selection in refreshFiledShow.
            @Override
            public void onItemLongClick(int position, View view) {
                try {
                    mDeletePopMenu = new PopupMenu(EditWorkSheetCardStyleActivity.this, view, Gravity.RIGHT);
                    mDeletePopMenu.getMenuInflater().inflate(R.menu.menu_delete_show_controls, mDeletePopMenu.getMenu());
                    mDeletePopMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            switch (menuItem.getItemId()) {
                                case R.id.menu_delete:
                                    mShowControls.remove(position);
                                    mAdapter.notifyDataSetChanged();
                                    mWorkSheetView.customDisplay = true;
                                    mWorkSheetView.displayControls = getSelectIds();
                                    refreshFiledShow();
                                    refreshPreviewAdapter();
                                    break;
                            }

                            return false;
                        }
                    });
                    mDeletePopMenu.show();
                }catch (Exception e){
                    e.printStackTrace();;
                }
            }
        });
    }

    /**
     * Returns mShowControls' ids in display order; the result is an empty list when nothing is
     * selected.
     */
    private ArrayList<String> getSelectIds() {
        ArrayList<String> ids = new ArrayList<>();
        if (mShowControls != null && mShowControls.size() > 0) {
            for (WorksheetTemplateControl control : mShowControls) {
                ids.add(control.mControlId);
            }
        }
        return ids;
    }

    /**
     * Shows the abstract control's name, or the none text when no id is set, no advance setting
     * exists or the id matches no control.
     */
    private void refreshAbstractShow() {
        if (mWorkSheetView != null && mWorkSheetView.mWorkSheetViewAdvanceSetting != null) {
            if (TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId)) {
                mTvAbstractControlName.setText(R.string.none);
            } else {
                WorksheetTemplateControl control = getControlById(mWorkSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId);
                if (control != null) {
                    mTvAbstractControlName.setText(control.mControlName);
                } else {
                    mTvAbstractControlName.setText(R.string.none);
                    // An abstract id that no longer matches any control is cleared, so the stale
                    // id is not sent back.
                    mWorkSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId = "";
                }
            }
        } else {
            mTvAbstractControlName.setText(R.string.none);
        }
    }

    /**
     * Same pattern for the cover: an unknown coverCid shows none and is cleared on mWorkSheetView.
     */
    private void refreshCoverShow() {
        if (mWorkSheetView == null) {
            mTvShowCoverControlName.setText(R.string.none);
        } else {
            if (TextUtils.isEmpty(mWorkSheetView.coverCid)) {
                mTvShowCoverControlName.setText(R.string.none);
            } else {
                WorksheetTemplateControl control = getControlById(mWorkSheetView.coverCid);
                if (control != null) {
                    mTvShowCoverControlName.setText(control.mControlName);
                } else {
                    mTvShowCoverControlName.setText(R.string.none);
                    mWorkSheetView.coverCid = "";
                }
            }
        }
    }

    /**
     * Returns the first control in mAllWithSystemControls whose id equals id; controls with an
     * empty id never match, and no match returns null.
     */
    private WorksheetTemplateControl getControlById(String id) {
        if (mAllWithSystemControls != null && mAllWithSystemControls.size() > 0) {
            for (WorksheetTemplateControl control : mAllWithSystemControls) {
                if (control != null && !TextUtils.isEmpty(control.mControlId) && control.mControlId.equals(id)) {
                    return control;
                }
            }
        }
        return null;
    }

    /**
     * Same search over a given list; used on the preview record's own mShowControls.
     */
    private WorksheetTemplateControl getControlById(String id, ArrayList<WorksheetTemplateControl> controls) {
        if (controls != null && controls.size() > 0) {
            for (WorksheetTemplateControl control : controls) {
                if (control != null && !TextUtils.isEmpty(control.mControlId) && control.mControlId.equals(id)) {
                    return control;
                }
            }
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initInjector, so no events reach a destroyed activity.
        MDEventBus.getBus().unregister(this);
    }

    /**
     * Not filtered by mEventBusId; the whole mWorkSheetView is replaced by the event's object.
     */
    @Subscribe
    public void onEventChangeCardShowFiled(EventChangeCardShowFiled eventChangeCardShowFiled) {
        mWorkSheetView = eventChangeCardShowFiled.mWorkSheetView;
        refreshCoverShow();
        refreshPreviewAdapter();
    }

    /**
     * Not filtered by mEventBusId; refreshFiledShow resolves the received ids into mShowControls.
     */
    @Subscribe
    public void onEventSelectCardShowControls(EventSelectCardShowControls eventSelectCardShowControls) {
        mWorkSheetView.displayControls = eventSelectCardShowControls.mSelectedIds;
        refreshFiledShow();
        refreshPreviewAdapter();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted after the default back handling, carrying every edit made to mWorkSheetView.
        MDEventBus.getBus().post(new EventChangeCardShowFiled(mWorkSheetView));
    }

    /**
     * Accepted only for this screen's mEventBusId; the advance setting is created on demand so the
     * id can be stored.
     */
    @Subscribe
    public void onEventSelectWorkSheetAbstract(EventSelectWorkSheetAbstract eventSelectWorkSheetAbstract) {
        if (eventSelectWorkSheetAbstract.mEventBusId.equals(mEventBusId) && mWorkSheetView != null) {
            if (mWorkSheetView.mWorkSheetViewAdvanceSetting == null) {
                mWorkSheetView.mWorkSheetViewAdvanceSetting = new WorkSheetView.WorkSheetViewAdvanceSetting();
            }
            mWorkSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId = eventSelectWorkSheetAbstract.mControlId;
            refreshAbstractShow();
            // The preview record is only updated when one was loaded.
            if (!mPreviewList.isEmpty()) {
                // Looks the id up in the sample record's own mShowControls, not in the full
                // control list; with no match the record's abstractControl is cleared.
                WorksheetTemplateControl control = getControlById(eventSelectWorkSheetAbstract.mControlId, mPreviewList.get(0).mShowControls);
                if (control != null) {
                    mPreviewList.get(0).abstractControl = control.clone();
                } else {
                    mPreviewList.get(0).abstractControl = null;
                }
            }
            refreshPreviewAdapter();
        }
    }

    /**
     * Accepted only for this screen's mEventBusId; stores the chosen id, creating the advance
     * setting on demand, then refreshes the row and the preview.
     */
    @Subscribe
    public void onEventSelectCardCheckBoxControl(EventSelectCardCheckBoxControl eventSelectCardCheckBoxControl) {
        if (eventSelectCardCheckBoxControl.mEventBusId.equals(mEventBusId) && mWorkSheetView != null) {
            if (mWorkSheetView.mWorkSheetViewAdvanceSetting == null) {
                mWorkSheetView.mWorkSheetViewAdvanceSetting = new WorkSheetView.WorkSheetViewAdvanceSetting();
            }
            mWorkSheetView.mWorkSheetViewAdvanceSetting.checkradioid = eventSelectCardCheckBoxControl.mCheckBoxControlId;
            refreshCheckBoxShow();
            refreshPreviewAdapter();
        }
    }

}
