/*
 * Edits a money field of a worksheet template: a unit text with a live preview, and a choice of 0
 * to 9 decimal places. The field's WorksheetTemplateControl arrives as a fragment argument through
 * initInjector. initData fills the digit list and shows the stored unit and decimal count. setView
 * wires the unit watcher and the click that opens the digit dialog. getResultTemplate copies the
 * edited unit and digit back into that same object. ButterKnife binding is made in onCreateView
 * and released in onDestroyView.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import rx.functions.Action1;

@RequireBundler
public class WorksheetMoneyFiledFragment extends BaseFiledFragment {

    /**
     * These are filled from the fragment's arguments by Bundler.inject in initInjector.
     * mTemplateControl is the object that initData reads and that the dialog and getResultTemplate
     * update.
     */
    @Arg
    Class mClass;
    @Arg
    String mId;
    @Arg
    WorksheetTemplateControl mTemplateControl;

    @BindView(R.id.tv_unit_preview)
    TextView mTvUnitPreview;
    @BindView(R.id.tv_unit)
    EditText mTvUnit;
    @BindView(R.id.tv_point)
    DrawableBoundsTextView mTvPoint;
    @BindView(R.id.ll_point)
    LinearLayout mLlPoint;
    @BindView(R.id.ll_not_allow_same)
    LinearLayout mLlNotAllowSame;

    /**
     * Choices for the decimal dialog. After initData the list holds "0" to "9", so a list index
     * equals the digit it shows.
     */
    ArrayList<String> mPointDot = new ArrayList<>();
    Unbinder unbinder;

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.money);
    }

    @Override
    public String getDefaultFiledValue() {
        return getString(R.string.input_money);
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_number;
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
        super.setView();
        // The mLlNotAllowSame row is hidden for money fields.
        mLlNotAllowSame.setVisibility(View.GONE);

        mTvUnit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors each edit into the preview. The unit reaches mTemplateControl only when
                // getResultTemplate runs.
                mTvUnitPreview.setText(s.toString());
            }
        });

        RxViewUtil.clicks(mLlPoint)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showChoosePointDialog();
                    }
                });
    }

    private void showChoosePointDialog() {
        new DialogBuilder(getContext())
                .items(mPointDot)
                .cancelable(true)
                .title(getString(R.string.decimal_point_dot))
                .itemsCallbackSingleChoice(mPointDot.indexOf(mTvPoint.getText()), new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                        mTvPoint.setText(mPointDot.get(i));
                        mTemplateControl.mDot = Integer.parseInt(mPointDot.get(i));
                        return true;
                    }
                })
                .build()
                .show();
    }

    @Override
    protected void initData() {
        super.initData();
        for (int i = 0; i <= 9; i++) {
            mPointDot.add(String.valueOf(i));
        }
        // A null or empty stored unit falls back to the default unit string.
        mTvUnit.setText(!TextUtils.isEmpty(mTemplateControl.mUnit) ? mTemplateControl.mUnit : getDefaultUnit());
        mTvPoint.setText(String.valueOf(mTemplateControl.mDot));
    }

    private String getDefaultUnit() {
        return getString(R.string.yuan);
    }

    private String getDefaultPointDot() {
        return String.valueOf(2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPointDot.clear();
        mPointDot = null;
    }

    @Override
    public WorksheetTemplateControl getResultTemplate() {
        // Integer.valueOf parses text that was only ever set from an int in initData or from a
        // choice in mPointDot, for example "2" becomes 2.
        mTemplateControl.mUnit = mTvUnit.getText().toString();
        mTemplateControl.mDot = Integer.valueOf(mTvPoint.getText().toString());
        return mTemplateControl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the unbinder so onDestroyView can release the bound views.
        unbinder =  ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
