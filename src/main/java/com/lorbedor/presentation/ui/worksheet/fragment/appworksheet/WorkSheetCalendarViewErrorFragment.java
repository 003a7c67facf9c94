/*
 * Error screen for a worksheet view: arguments are injected through Bundler, views are bound in
 * onCreateView, and setView chooses the message. setView reads the worksheet template from
 * WeakDataHolder, builds a control list from the template's controls plus the system controls, and
 * for admins or owners checks whether the view's begin-date control still exists. Admins and
 * owners see an edit link; other users get a configure-error message with the link hidden.
 * Clicking the link stores the template under the same key and starts the add-worksheet-view
 * activity.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Collection;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetCalendarViewErrorFragment extends LazyBaseNoShdowFragment {

    /**
     * Set in onCreateView and used once in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_empty_content)
    TextView mTvEmptyContent;
    @BindView(R.id.tv_edit_filed)
    TextView mTvEditFiled;

    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    @Arg
    String mAppId;
    @Arg
    AppWorkSheet mAppWorkSheet;
    @Arg
    WorkSheetView mWorkSheetView;
    @Arg
    boolean isAdminOrOwner;
    @Arg
    String mProjectId;

    /**
     * Stays null when no template is found in WeakDataHolder.
     */
    public WorksheetTemplateEntity mTemplateEntity;
    /**
     * Cleared at the start of every setView run, so repeated runs do not add the same controls
     * twice.
     */
    private ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_calendar_view_error;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        // If the cached template is missing or of another type, the exception is only printed and
        // mTemplateEntity may stay null, in which case no template controls are added.
        try {
            // The key is TEMPLATE_ID, the app id and the worksheet id concatenated, the same key
            // the click handler saves under.
            mTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance()
                    .getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mAllControls != null)
            mAllControls.clear();
        if (mTemplateEntity != null)
            mAllControls.addAll((Collection<? extends WorksheetTemplateControl>) mTemplateEntity.mControls.clone());
        WorkSheetControlUtils.addSystemControls(mAllControls);
        // This branch dereferences mWorkSheetView and its mWorkSheetViewAdvanceSetting, so both
        // must be set for admins and owners.
        if (isAdminOrOwner) {
            String beginId = mWorkSheetView.mWorkSheetViewAdvanceSetting.begindate;
            String endId = mWorkSheetView.mWorkSheetViewAdvanceSetting.enddate;
            WorksheetTemplateControl begindateControl = WorkSheetControlUtils.getControlById(mAllControls, beginId);
            WorkSheetControlUtils.getControlById(mAllControls, endId);
            // When the begin-date id matches no control the start-time-deleted text is shown;
            // otherwise the layout's own text stays.
            if (begindateControl == null) {
                mTvEmptyContent.setText(R.string.worksheet_view_start_time_deleted);
            }
            mTvEditFiled.setVisibility(View.VISIBLE);
        } else {
            mTvEditFiled.setVisibility(View.GONE);
            mTvEmptyContent.setText(R.string.worksheet_view_configure_error);
        }
        // The link is GONE for users who are neither admin nor owner, so only admins and owners
        // can trigger this handler.
        RxViewUtil.clicks(mTvEditFiled)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Runs outside the try above, so mAppWorkSheet must be non-null here;
                        // mTemplateEntity is saved even when it is null.
                        WeakDataHolder.getInstance().saveData(
                                NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId,
                                mTemplateEntity);
                        Bundler.addWorkSheetViewActivity(mWorkSheetView, null, mProjectId, mAppId, mAppWorkSheet.workSheetId).start(getActivity());
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the root view from super.onCreateView, and the returned Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Left empty: the fragment loads no lazy data, and its screen is set up in setView.
     */
    @Override
    protected void initLazyData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone.
        unbinder.unbind();
    }
}
