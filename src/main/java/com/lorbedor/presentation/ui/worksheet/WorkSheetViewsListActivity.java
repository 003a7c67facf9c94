/*
 * Shows the list of views for one worksheet and the extra actions (settings, comments, recycle
 * bin) offered from it. Intent arguments fill most fields, and setView adds cached objects from
 * WeakDataHolder before it builds the list, the drag-sort helper and the click handlers.
 * Reordering, deleting and reloading details go through the presenter, which calls back into
 * deleteViewSuccess and renderWorkSheetDetail. Event-bus subscriptions keep the shared view list
 * in step with views added, updated or deleted elsewhere, and they close the screen when its
 * worksheet is deleted.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetModularIds;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetViewsListAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventAddWorksheetViewSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheet;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheetView;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorksheetView;
import com.lorbedor.presentation.ui.worksheet.event.filed.EventUpdateFiledTemplateSuccess;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetViewsPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetViewsView;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetViewsListViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;
import com.lorbedor.presentation.util.view.recyclerview.DragToSortCallback;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetViewsListActivity extends BaseActivityV2 implements IWorkSheetViewsView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_add_view)
    DrawableBoundsTextView mTvAddView;

    @BindView(R.id.rl_worksheet_setting)
    RelativeLayout mRlWorksheetSetting;
    @BindView(R.id.rl_comment)
    RelativeLayout mRlComment;
    @BindView(R.id.rl_recycle_bin)
    RelativeLayout mRlRecycleBin;
    @BindView(R.id.ll_more_container)
    LinearLayout mLlMoreContainer;

    @BindView(R.id.line_recyclerview)
    View mLineRecyclerview;
    @BindView(R.id.tv_commecnt)
    TextView mTvCommecnt;
    /**
     * Defaults to true when the caller omits it. When false, setView hides the view list, its
     * divider and the add button, so only the extra actions remain.
     */
    @Arg
    @Required(false)
    boolean isAdminOrOnwer = true;
    @Inject
    IWorkSheetViewsPresenter mPresenter;

    @Arg
    @Required(false)
    AppWorkSheet mAppWorkSheet;

    private WorkSheetViewsListAdapter mAdapter;

    /**
     * The same list instance is handed to the adapter and to the drag callback. Drags, deletes and
     * event updates all change this one list, and getIds reads its current order.
     */
    @Arg
    ArrayList<WorkSheetView> mWorkSheetViews = new ArrayList<>();
    private PopupMenu mDeletePopMenu;

    @Arg
    String mAppId;
    /**
     * Index into mWorkSheetViews that picks mWorkSheetView. Left unset it is 0.
     */
    @Arg
    @Required(false)
    int mCurrentPostion;
    @Arg
    boolean mIsAppLock;
    @Arg
    boolean mIsAppExpire;
    private ItemTouchHelper mItemSortHelper;
    private DragToSortCallback mSortCallback;
    /**
     * Set once any item has moved and never cleared. Both drag end and the confirm menu item use
     * it to decide whether to send the new order.
     */
    private boolean mNeedSubmitApi;
    @Arg
    @Required(false)
    ArrayList<TitleBottomSheetEntity> mMoreEntityList;
    @Arg
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    @Arg
    String mWorkSheetId;
    @Arg
    int mGetType;
    @Arg
    String mProjectId;
    /**
     * These three are filled from WeakDataHolder in setView, if cached entries exist. They stay
     * null otherwise, and the action handlers check the detail for null before using it.
     */
    private WorkSheetDetail mWorkSheetDetailInfo;
    private WorkSheetView mWorkSheetView;
    private WorksheetRecordListEntity mEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_views;
    }

    @Override
    protected void initInjector() {
        // Arguments are injected first, so the @Arg fields are set before the presenter and the
        // view setup read them.
        Bundler.inject(this);
        DaggerWorkSheetComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {

        if (isAdminOrOnwer) {
            setTitle(R.string.all_worksheet_view);
        } else {
            setTitle(R.string.more);
        }
        // An index outside the list, for example 0 on an empty list, throws and is caught, which
        // leaves mWorkSheetView null. The recycle bin and comment paths then receive null or an
        // empty view id.
        try {
            mWorkSheetView = mWorkSheetViews.get(mCurrentPostion);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The key joins the fragment's TEMPLATE_ID with the app and worksheet ids, so a cached
            // template overrides the one passed in the intent only for this exact app and
            // worksheet.
            Object o = WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId);
            if (o != null) {
                mWorksheetTemplateEntity = (WorksheetTemplateEntity) o;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The cached detail must be read before refreshMoreActionShow runs, because the
            // comment row's label depends on it.
            Object o = WeakDataHolder.getInstance().getData(OCRScanResultListActivity.WorkSheetDetailKey + mWorkSheetId);
            if (o != null) {
                mWorkSheetDetailInfo = (WorkSheetDetail) o;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object date = WeakDataHolder.getInstance().getData("WorkSheetRecordHistoryEntity");
            if (date != null) {
                mEntity = (WorksheetRecordListEntity) date;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        refreshMoreActionShow();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WorkSheetViewsListAdapter(mWorkSheetViews);
        mRecyclerView.setAdapter(mAdapter);
        mTvAddView.setVisibility(mIsAppLock || mIsAppExpire ? View.GONE : View.VISIBLE);
        // The callback reorders the shared list through the adapter. onMove is wrapped only to
        // record that the order changed.
        mSortCallback = new DragToSortCallback(mAdapter, mWorkSheetViews) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                mNeedSubmitApi = true;
                return super.onMove(recyclerView, source, target);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                //是否支持拖动，false，触摸才开始
                return false;
            }
        };
        // The order is sent once per drag gesture, when it ends, and not on every intermediate
        // move.
        mSortCallback.setOnDragOrSwipeEndListener(new DragToSortCallback.OnDragOrSwipeEndListener() {
            @Override
            public void onDragSwipeEnd() {
                if (mNeedSubmitApi) {
                    mPresenter.sortWorksheetView(getIds(), mWorkSheetId, mAppId);

                }
            }
        });
        mItemSortHelper = new ItemTouchHelper(mSortCallback);
        mItemSortHelper.attachToRecyclerView(mRecyclerView);
        mAdapter.setOnViewActionListener(new WorkSheetViewsListAdapter.OnViewActionListener() {
            @Override
            public void onSortLongClick(WorkSheetViewsListViewHolder wViewHolder) {
                // Drag starts only from the adapter's sort handle, because long-press dragging is
                // turned off in the callback.
                if (mItemSortHelper != null) {
                    mItemSortHelper.startDrag(wViewHolder);
                }


            }

            @Override
            public void onItemLongClick(final int position, final View itemView) {
                // A locked or expired app disables deleting and opening views, though dragging to
                // sort still works.
                if (mIsAppLock || mIsAppExpire) return;
                // The delete menu is offered only while more than one view exists, so the last
                // remaining view cannot be removed from here.
                if (mWorkSheetViews.size() > 1) {
                    mDeletePopMenu = new PopupMenu(WorkSheetViewsListActivity.this, itemView, 5);
                    mDeletePopMenu.getMenuInflater().inflate(R.menu.menu_delete_worksheet_view, mDeletePopMenu.getMenu());
                    mDeletePopMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.menu_delete_view:
                                    // Uses the position captured at long-press time to pick the
                                    // view to confirm.
                                    showConfirmDeleteDialog(mWorkSheetViews.get(position));
                                    break;
                            }
                            return false;
                        }
                    });
                    mDeletePopMenu.show();
                }
            }

            @Override
            public void onWorkSheetViewClick(int position, WorkSheetView workSheetView) {
                if (mIsAppLock || mIsAppExpire) return;
                // The template and history entity are parked in WeakDataHolder under the keys the
                // next screen reads, because they are not passed as intent arguments.
                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId
                        , mWorksheetTemplateEntity);
                WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", mEntity);
                Bundler.addWorkSheetViewActivity(workSheetView, null, mProjectId, mAppId, mWorkSheetId).start(WorkSheetViewsListActivity.this);
            }
        });
        initClickListener();
        if (!isAdminOrOnwer) {
            mRecyclerView.setVisibility(View.GONE);
            mLineRecyclerview.setVisibility(View.GONE);
            mTvAddView.setVisibility(View.GONE);

        }
    }

    /**
     * Shows the "more" container only when entities were passed, then reveals one row per
     * recognised id. Ids other than 8, 9 and 6 are ignored, and rows not matched keep their layout
     * visibility.
     */
    private void refreshMoreActionShow() {
        if (mMoreEntityList != null && mMoreEntityList.size() > 0) {
            mLlMoreContainer.setVisibility(View.VISIBLE);
            for (TitleBottomSheetEntity entity : mMoreEntityList) {
                switch (entity.id) {
                    case 8:
                        //工作表设置
                        mRlWorksheetSetting.setVisibility(View.VISIBLE);
                        break;
                    case 9:
                        //评论动态
                        mRlComment.setVisibility(View.VISIBLE);
                        // The comment label is chosen from the two switches: both on gives the
                        // combined label, then comment only, then log only. With neither on, or
                        // with no detail loaded, the layout's text stays.
                        if (mWorkSheetDetailInfo != null) {
                            if (mWorkSheetDetailInfo.mSwitchWorkSheetCommentOpen && mWorkSheetDetailInfo.mSwitchWorkSheetLogOpen) {
                                mTvCommecnt.setText(R.string.view_comment_log);
                            } else if (mWorkSheetDetailInfo.mSwitchWorkSheetCommentOpen) {
                                mTvCommecnt.setText(R.string.view_comment);
                            } else if (mWorkSheetDetailInfo.mSwitchWorkSheetLogOpen) {
                                mTvCommecnt.setText(R.string.view_log);
                            }
                        }
                        break;
                    case 6:
                        //回收站
                        mRlRecycleBin.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    /**
     * The view is removed from the list only after the presenter reports success through
     * deleteViewSuccess, never when the dialog is confirmed.
     */
    private void showConfirmDeleteDialog(final WorkSheetView workSheetView) {
        new DialogBuilder(this)
                .content(R.string.confirm_delete_worksheet_view)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .positiveText(R.string.delete)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        mPresenter.deleteWorksheetView(workSheetView, mAppId);
                    }
                })
                .show();
    }

    private void initClickListener() {
        RxViewUtil.clicks(mRlWorksheetSetting)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Clicks do nothing until a worksheet detail has been loaded, either from
                        // the cache or through renderWorkSheetDetail.
                        if (mWorkSheetDetailInfo != null) {
                            WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetDetailInfo.mWorksheetId, mWorksheetTemplateEntity);
                            WeakDataHolder.getInstance().saveData(WeakDataHolder.WrokSheetDetailInfoKey + mWorkSheetDetailInfo.mWorksheetId, mWorkSheetDetailInfo);
                            Bundler.workSheetSettingActivity(mAppWorkSheet, null, mAppId, null, mWorkSheetDetailInfo.groupId, mIsAppLock, mIsAppExpire).start(WorkSheetViewsListActivity.this);
                        }
                    }
                });
        RxViewUtil.clicks(mRlComment)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mWorkSheetDetailInfo != null) {
                            intoCommentActivity();
                        }
                    }
                });
        RxViewUtil.clicks(mRlRecycleBin)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mWorkSheetDetailInfo != null) {
                            WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetDetailInfo.mWorksheetId, mWorksheetTemplateEntity);
                            // Passes an empty WorksheetRecordFilter and the currently selected
                            // view, which may be null.
                            Bundler.worksheetRecycleBinActivity(mWorkSheetId, WorkSheetRecordHistoryListActivity.class, null, new WorksheetRecordFilter(), mWorkSheetDetailInfo.mRoleType, mGetType, mWorkSheetDetailInfo.mEntityname, null, mAppId, mWorkSheetView).start(WorkSheetViewsListActivity.this);
                        }

                    }
                });
        RxViewUtil.clicks(mTvAddView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId
                                , mWorksheetTemplateEntity);
                        WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", mEntity);
                        // Passes this class as the caller, so the added view comes back through
                        // EventAddWorksheetViewSuccess rather than an activity result.
                        Bundler.selectWorkSheetViewTypeActivity(null, true, mAppId, mWorkSheetId, mProjectId, "", WorkSheetViewsListActivity.class)
                                .start(WorkSheetViewsListActivity.this);
                    }
                });

    }

    /**
     * Called only after the caller has checked that mWorkSheetDetailInfo is non-null. The three
     * ids are serialized to JSON with Gson and passed as one string argument.
     */
    private void intoCommentActivity() {
        WorkSheetModularIds workSheetModularIds = new WorkSheetModularIds();
        workSheetModularIds.appId = mAppId;
        workSheetModularIds.viewId = mWorkSheetView != null ? mWorkSheetView.viewId : "";
        workSheetModularIds.sheetId = mWorkSheetDetailInfo.mWorksheetId;
        Bundler.workSheetCommentActivity(mWorkSheetDetailInfo, new Gson().toJson(workSheetModularIds)).mProjectId(mProjectId).start(WorkSheetViewsListActivity.this);
    }


    @Override
    protected void initData() {

    }

    @Override
    public void deleteViewSuccess(WorkSheetView workSheetView) {
        // indexOf matches by equals. A view that is not in the list is ignored, so no removal and
        // no event are posted.
        if (mWorkSheetViews.indexOf(workSheetView) != -1) {
            // The index is taken before the removal, because once the item is removed indexOf
            // would return -1.
            mAdapter.notifyItemRemoved(mWorkSheetViews.indexOf(workSheetView));
            mWorkSheetViews.remove(workSheetView);
            MDEventBus.getBus().post(new EventDeleteWorksheetView(mWorkSheetId, workSheetView.viewId));
        }

    }

    @Subscribe
    public void onEventDeleteWorksheet(EventDeleteWorksheet event) {
        // Closes this screen only when the deleted worksheet is the one being shown.
        if (event.mWorksheetId.equals(mWorkSheetId)) {
            finishView();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so @Subscribe handlers run only while
        // this activity exists.
        MDEventBus.getBus().register(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_confirm:
                // With a changed order, confirming sends it and does not finish here. Otherwise
                // the screen simply closes.
                if (mNeedSubmitApi) {
                    mPresenter.sortWorksheetView(getIds(), mWorkSheetId, mAppId);
                } else {
                    finishView();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Joins view ids in list order with commas and drops the trailing comma. For example views
     * "a", "b" give "a,b", and an empty list gives "".
     */
    private String getIds() {
        StringBuilder sb = new StringBuilder();
        for (WorkSheetView v : mWorkSheetViews) {
            sb.append(v.viewId).append(",");
        }
        if (sb.toString().endsWith(",")) {
            sb = sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);

    }

    @Subscribe
    public void onEventAddWorksheetViewSuccess(EventAddWorksheetViewSuccess event) {
        if (event.mAppId.equals(mAppId) && event.mWorkSheetId.equals(mWorkSheetId)) {
            if (event.mWorkSheetView != null) {
                // Only events for this app and worksheet are applied. The new view is appended at
                // the end of the list.
                mWorkSheetViews.add(event.mWorkSheetView);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe
    public void onEventUpdateWorksheetView(EventUpdateWorksheetView event) {
        if (event.mAppId.equals(mAppId) && event.mWorkSheetId.equals(mWorkSheetId)) {
            if (event.mWorkSheetView != null) {
                for (WorkSheetView workSheetView : mWorkSheetViews) {
                    // Records the position before removing the matching view so the replacement
                    // goes back in the same slot. The loop breaks right after changing the list,
                    // and only the first match with the same viewId is replaced.
                    int indexOf = mWorkSheetViews.indexOf(workSheetView);
                    if (workSheetView.viewId.equals(event.mWorkSheetView.viewId)) {
                        mWorkSheetViews.remove(workSheetView);
                        mWorkSheetViews.add(indexOf, event.mWorkSheetView);
                        mAdapter.notifyDataSetChanged();
                        break;
                    }
                }

            }

        }
    }

    @Subscribe
    public void onEventUpdateFiledTemplateSuccess(EventUpdateFiledTemplateSuccess event) {
        // The reload is posted to the comment view's queue, so the presenter call runs on the main
        // thread after the current event delivery.
        mTvCommecnt.post(new Runnable() {
            @Override
            public void run() {
                mPresenter.getWrokSheetDetail(mWorkSheetId, mAppId);
            }
        });
    }

    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail) {
        // Replaces the detail and template that later clicks use. The labels set by
        // refreshMoreActionShow are not recomputed here.
        mWorkSheetDetailInfo = workSheetDetail;
        mWorksheetTemplateEntity = workSheetDetail.template;
    }
}
