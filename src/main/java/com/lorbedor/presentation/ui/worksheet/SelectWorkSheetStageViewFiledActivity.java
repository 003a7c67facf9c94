/*
 * Lets the user pick which worksheet control a stage view is grouped by. setView loads the
 * template and the record history from WeakDataHolder, and handleData filters the controls into
 * mShowControls. The list, or an empty panel, is then shown with mSelectedControlId as the current
 * choice. Tapping an item either starts the add-view screen (when mIsAdd is true), after caching
 * both objects again, or posts EventChangeViewType, and then the screen closes. The edit link asks
 * the presenter for the template and opens the field editor; a later
 * EventUpdateFiledTemplateSuccess for this mClass and mId makes the presenter fetch again, and
 * intoEditFiledActivity rebuilds the list in place.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWorkSheetStageGradeControlAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeViewType;
import com.lorbedor.presentation.ui.worksheet.event.filed.EventUpdateFiledTemplateSuccess;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetStageViewFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectWorkSheetStageViewFiledView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/***
 * 选择阶段视图关联字段
 */
@SuppressWarnings("all")
@RequireBundler
public class SelectWorkSheetStageViewFiledActivity extends BaseActivityV2 implements ISelectWorkSheetStageViewFiledView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.tv_edit_filed)
    TextView mTvEditFiled;
    @Arg
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    @Arg
    public String mSelectedControlId;
    @Arg
    public boolean mIsAdd;
    @Arg
    String mProjectId;
    @Arg
    String mAppId;
    @Arg
    String mWorkSheetId;
    @Arg
    String mId;
    @Arg
    Class mClass;
    @Inject
    ISelectWorkSheetStageViewFiledPresenter mPresenter;
    private WorksheetRecordListEntity mEntity;
    private SelectWorkSheetStageGradeControlAdapter mAdapter;
    /**
     * Holds the controls that pass canBeStageFiled, drawn from the template controls plus those
     * WorkSheetControlUtils adds. handleData clears and refills this same list instead of
     * assigning a new one, and the click handler indexes into it by adapter position.
     */
    public ArrayList<WorksheetTemplateControl> mShowControls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_worksheet_stage_view_filed;
    }

    @Override
    protected void initInjector() {
        // Dagger supplies mPresenter, Bundler copies the Intent arguments into the @Arg fields,
        // and registering on the bus lets eventUpdateFileTemplate receive events until onDestroy
        // unregisters it.
        DaggerWorkSheetComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initInjector, so the destroyed activity stops
        // receiving EventUpdateFiledTemplateSuccess.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void setView() {
        // The cache key is TEMPLATE_ID + mAppId + mWorkSheetId. A cached entry overrides the
        // template passed as an argument, and if the cached object is of another type, the cast
        // failure is caught and the argument template stays in use.
        try {
            //从缓存中获取模版信息
            Object object = WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId);
            if (object != null) {
                mWorksheetTemplateEntity = (WorksheetTemplateEntity) object;
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        // On a cache miss or a cast failure, mEntity keeps its current value, which is null on
        // first use.
        try {
            //从缓存中获取历史记录
            Object object = WeakDataHolder.getInstance().getData("WorkSheetRecordHistoryEntity");
            if (object != null) {
                mEntity = (WorksheetRecordListEntity) object;
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        setTitle(R.string.add_stage_view);
        // handleData has to fill mShowControls before the adapter is built from it and before
        // refreshEmpty checks it.
        handleData();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with mSelectedControlId from the launch arguments, so a control
        // chosen earlier is shown as selected.
        mAdapter = new SelectWorkSheetStageGradeControlAdapter(mShowControls, mSelectedControlId);
        mAdapter.setShowDivider(false);
        mRecyclerView.setAdapter(mAdapter);
        refreshEmpty();
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position maps straight to mShowControls, so the adapter must show exactly
                // this list in this order.
                mSelectedControlId = mShowControls.get(position).mControlId;
                mAdapter.setSelectId(mSelectedControlId);
                if (mIsAdd) {
                    // Both objects are written back under the same keys that setView read from, so
                    // the add-view screen can load them from the cache.
                    WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorksheetTemplateEntity);//保存模版
                    WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", mEntity);//保存历史记录
                    // The add-view screen is started with view type 1 and the chosen control id;
                    // finishView then closes this picker.
                    Bundler.addWorkSheetViewActivity(null, null, mProjectId, mAppId, mWorkSheetId).mAddViewType(1).mViewControlId(mSelectedControlId).start(SelectWorkSheetStageViewFiledActivity.this);
                } else {
                    // When editing an existing view, the choice is posted with type 1, the control
                    // id, and mClass and mId, which receivers can use to pick out the matching
                    // view.
                    MDEventBus.getBus().post(new EventChangeViewType(1, mSelectedControlId, mClass, mId));
                }
                finishView();
            }
        });
        RxViewUtil.clicks(mTvEditFiled).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Passing true tells intoEditFiledActivity to open the field editor once the
                // presenter returns the template.
                mPresenter.getTemplateIntoEdit(mWorkSheetId, true);
            }
        });
    }

    private void handleData() {
        // mWorksheetTemplateEntity and its mControls must be set before this runs. The list is
        // cloned so that the controls added by addSystemControls stay out of the template's own
        // list. ArrayList.clone is shallow, so the control objects themselves are shared.
        ArrayList<WorksheetTemplateControl> tempShowControls = (ArrayList<WorksheetTemplateControl>) mWorksheetTemplateEntity.mControls.clone();
        WorkSheetControlUtils.addSystemControls(tempShowControls);
        mShowControls.clear();
        for (WorksheetTemplateControl worksheetTemplateControl : tempShowControls) {
            if (worksheetTemplateControl.canBeStageFiled()) {
                mShowControls.add(worksheetTemplateControl);
            }
        }
    }

    private void refreshEmpty() {
        // If no control qualifies, the list is hidden and mLlEmpty is shown in its place;
        // otherwise the reverse.
        if (mShowControls == null || mShowControls.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            mLlEmpty.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mLlEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void intoEditFiledActivity(WorksheetTemplateEntity worksheetTemplateEntity, boolean intoEditActivity) {
        mWorksheetTemplateEntity = worksheetTemplateEntity;
        if (intoEditActivity) {
            WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + worksheetTemplateEntity.mTemplateId, worksheetTemplateEntity);//保存模版
            Bundler.editSheetFieldActivity(mClass, mId, mWorksheetTemplateEntity.mTemplateId, mProjectId, !TextUtils.isEmpty(mProjectId), null).start(this);
        } else {
            handleData();
            refreshEmpty();
        }
    }

    @Subscribe
    public void eventUpdateFileTemplate(EventUpdateFiledTemplateSuccess event) {
        // Only events whose check matches this screen's mClass and mId cause a refetch, and
        // passing false keeps the user here while the list refreshes.
        if (event.check(mClass, mId)) {
            mPresenter.getTemplateIntoEdit(mWorkSheetId, false);
        }
    }
}
