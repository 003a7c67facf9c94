/*
 * Edits a capital-amount worksheet field, which is linked to another money field. The linked
 * field's control id is kept in `mRelateFiledId` and, once picked, in
 * `mTemplateControl.mDataSource`. `initData` shows the linked field's name by looking its id up in
 * `mControlArrayList`. Tapping the related row opens a relate-money screen with that list, the
 * current link and this control's id. Two bus events change the link. Adding a new field appends
 * it to the list and shows it. Selecting an existing field also writes its id into `mDataSource`.
 * The bus registration made in `initInjector` is undone in `onDestroy`.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.filed.AddWorksheetFiledEvent;
import com.lorbedor.presentation.ui.worksheet.event.filed.SelectRelateMoneyFiledEvent;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorksheetCapitalMoneyFiledFragment extends BaseFiledFragment{
    @Arg
    String mId;
    @Arg
    Class mClass;
    @Arg
    WorksheetTemplateControl mTemplateControl;
    @Arg
    ArrayList<WorksheetTemplateControl> mControlArrayList;
    @BindView(R.id.tv_relate)
    DrawableBoundsTextView mTvRelate;
    @BindView(R.id.ll_related)
    RelativeLayout mLlRelated;
    @BindView(R.id.rl_input_must)
    RelativeLayout mRlInputMust;
    @BindView(R.id.ll_not_allow_same)
    LinearLayout mLlNotAllowSame;
    Unbinder unbinder;

    /**
     * The id of the currently linked field. It stays null until a source is loaded or chosen.
     */
    private String mRelateFiledId;

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.capital_amount);
    }

    @Override
    public String getDefaultFiledValue() {
        return "";
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_capital_money;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        super.setView();
        // These base and layout rows do not apply to this field type, so they are hidden.
        mLlValue.setVisibility(View.GONE);
        mLlNotAllowSame.setVisibility(View.GONE);
        mRlInputMust.setVisibility(View.GONE);

        RxViewUtil.clicks(mLlRelated)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The class and null passed here are the same pair that
                        // `eventSelectMoneyFiled` checks before accepting a selection.
                        Bundler.worksheetRelateMoneyActivity(WorksheetCapitalMoneyFiledFragment.class
                                ,null
                                ,mControlArrayList
                                ,mRelateFiledId
                                ,mTemplateControl.mControlId)
                                .start(getContext());
                    }
                });
    }

    @Override
    protected void initData() {
        super.initData();

        // With a stored source, the label shows the first control whose id matches it. When
        // nothing matches, the label keeps its inflated text.
        if(!TextUtils.isEmpty(mTemplateControl.mDataSource)) {
            mRelateFiledId = mTemplateControl.mDataSource;

            for(WorksheetTemplateControl control : mControlArrayList) {
                // `TextUtils.equals` treats two nulls as equal and does not throw on a null id.
                if(TextUtils.equals(control.mControlId, mRelateFiledId)) {
                    mTvRelate.setText(control.mControlName);
                    break;
                }
            }
        } else {
            mTvRelate.setText(getString(R.string.please_select));
        }
    }

    @Subscribe
    public void eventAddMoneyFiled(AddWorksheetFiledEvent event) {
        // Appending makes the new field part of the list passed when the relate screen is next
        // opened. Only the link and the label change here.
        mControlArrayList.add(event.mControl);
        mRelateFiledId = event.mControl.mControlId;
        mTvRelate.setText(event.mControl.mControlName);
    }

    @Subscribe
    public void eventSelectMoneyFiled(SelectRelateMoneyFiledEvent event) {
        // Events whose check fails for this class and a null key are ignored.
        if(event.check(WorksheetCapitalMoneyFiledFragment.class, null)) {
            mRelateFiledId = event.mControl.mControlId;
            mTvRelate.setText(event.mControl.mControlName);
            // Writing the id back stores the link in the template control that
            // `getTemplateControl` returns.
            mTemplateControl.mDataSource = mRelateFiledId;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The binder generated for this class also binds the base fragment's views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so handlers that set `mTvRelate` need a live view.
        unbinder.unbind();
    }
}
