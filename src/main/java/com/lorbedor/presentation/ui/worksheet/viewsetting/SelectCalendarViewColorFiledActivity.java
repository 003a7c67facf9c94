/*
 * Lets the user pick the worksheet control whose value colors the calendar view. setView reads the
 * control list from WeakDataHolder under "WorkSheetControls" + mEventBusId, keeps only controls of
 * type 11 or 9, marks the one matching mSelectColorId, and shows the list or an empty view.
 * Tapping a row posts EventSelectCalendarColorFiled with mEventBusId and the control id, then
 * closes the screen. The edit button asks the presenter for the template in order to open the
 * field editor. When an EventUpdateFiledTemplateSuccess for this screen arrives, the presenter
 * fetches the template again with false, and intoEditFiledActivity refills the list in place.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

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
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.NormalSelectControlFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCalendarColorFiled;
import com.lorbedor.presentation.ui.worksheet.event.filed.EventUpdateFiledTemplateSuccess;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectCalendarViewColorFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectCalendarViewColorFiledView;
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

/**
 * 选择日历颜色字段
 */
@RequireBundler
public class SelectCalendarViewColorFiledActivity extends BaseActivityV2 implements ISelectCalendarViewColorFiledView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_edit_filed)
    TextView mTvEditFiled;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    /**
     * mEventBusId keys the holder lookup, tags the selection event this screen posts, and is used
     * to check whether incoming update events belong to this screen.
     */
    @Arg
    String mEventBusId;
    @Arg
    String mSelectColorId;
    @Arg
    String mWorkSheetId;
    @Arg
    String mProjectId;

    /**
     * The same list object is handed to the adapter and later cleared and refilled in place by
     * intoEditFiledActivity.
     */
    private ArrayList<WorksheetTemplateControl> mAllControls;//所有的控件
    private NormalSelectControlFiledAdapter mAdapter;

    @Inject
    ISelectCalendarViewColorFiledPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_caneldar_color_filed;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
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
        setTitle(R.string.worksheet_calendar_view_color);
        try {
            // A missing entry, or data that fails the cast and lands in the catch, leaves
            // mAllControls null; removeOtherControls and refreshEmpty both treat null as no
            // controls.
            Object object = WeakDataHolder.getInstance().getData("WorkSheetControls" + mEventBusId);
            if (object != null) {
                mAllControls = (ArrayList<WorksheetTemplateControl>) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Filtering runs before refreshEmpty so the empty view reflects only the kept controls; a
        // list that holds only other types ends up empty and shows mLlEmpty.
        removeOtherControls();
        refreshEmpty();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NormalSelectControlFiledAdapter(mAllControls);
        mRecyclerView.setAdapter(mAdapter);
        initClick();
    }

    /**
     * Removal goes through the Iterator because removing from the list while iterating it directly
     * would throw ConcurrentModificationException. The selected control is only marked; flags that
     * were already set on other controls are not cleared.
     */
    private void removeOtherControls() {
        try {
            if (mAllControls != null) {
                Iterator<WorksheetTemplateControl> iterator = mAllControls.iterator();
                while (iterator.hasNext()) {
                    WorksheetTemplateControl control = iterator.next();
                    // For example, controls of types 2, 9, 11 and 6 are reduced to the two of
                    // types 9 and 11, keeping their order.
                    if (control.mType != 11 && control.mType != 9) {
                        iterator.remove();
                    }
                }
                if (!TextUtils.isEmpty(mSelectColorId)) {
                    WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mAllControls, mSelectColorId);
                    if (control != null) {
                        control.mIsSelected = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshEmpty() {
        // Both a null list and an empty list show the empty layout instead of the RecyclerView.
        if (mAllControls == null || mAllControls.isEmpty()) {
            mLlEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mLlEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void initClick() {
        RxViewUtil.clicks(mTvEditFiled).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.getTemplateIntoEdit(mWorkSheetId, true);
            }
        });
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is used directly as an index into mAllControls, so the adapter's rows
                // must line up with that list.
                WorksheetTemplateControl control = mAllControls.get(position);
                control.mIsSelected = true;
                MDEventBus.getBus().post(new EventSelectCalendarColorFiled(mEventBusId, control.mControlId));
                // The screen closes right after posting; the receiver picks the event out by
                // mEventBusId.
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
        ButterKnife.bind(this);
        // The subscription lasts from onCreate until the matching unregister in onDestroy, so
        // update events arrive only while the activity exists.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void intoEditFiledActivity(WorksheetTemplateEntity template, boolean intoEditActivity) {
        try {
            if (intoEditActivity) {
                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + template.mTemplateId, template);
                Bundler.editSheetFieldActivity(SelectCalendarViewColorFiledActivity.class, mEventBusId, template.mTemplateId, mProjectId, !TextUtils.isEmpty(mProjectId), null)
                        .start(SelectCalendarViewColorFiledActivity.this);
            } else {
                // The existing list is cleared and refilled with the new controls; a null
                // mAllControls ends in the catch.
                mAllControls.clear();
                mAllControls.addAll(template.mControls);
                // The fresh controls arrive unfiltered, so filtering and the preselection have to
                // run again before the adapter is told to redraw.
                removeOtherControls();
                mAdapter.notifyDataSetChanged();
                refreshEmpty();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void eventUpdateFileTemplate(EventUpdateFiledTemplateSuccess event) {
        if (event.check(SelectCalendarViewColorFiledActivity.class, mEventBusId)) {//判断自己是否是该页面的打开者
            // Passing false makes the presenter's answer refresh this list rather than open the
            // editor again.
            mPresenter.getTemplateIntoEdit(mWorkSheetId, false);
        }
    }

}
