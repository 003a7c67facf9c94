/*
 * A fragment that collects a filter value as text, either as one value or as a minimum and maximum
 * pair, and forwards every edit to a container set through setContainerView. initInjector fills
 * the rule type, the filter type and the back-icon flag from the fragment arguments, and
 * onCreateView binds the views. setView then sets input type and visibility from those values and
 * wires the listeners. Each edit pushes the current text to the container, and the confirm button
 * pushes the single value once more before asking the container to build the filter and close.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.views.utils.DecimalDigitsInputFilter;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorkSheetFilterConditionContainer;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetFilterTextInputFragment extends BaseFragmentV2{

    /**
     * Stays 0 when the argument is absent, because the parser only overwrites fields whose key is
     * present. Only the value 2 changes the input setup in setView.
     */
    @Arg
    @Required(false)
    int mRuleType;
    /**
     * setView checks this only inside the mRuleType 2 branch, so it has no effect for other rule
     * types.
     */
    @Arg
    @Required(false)
    int mFilterType;
    @Arg
    @Required(false)
    boolean mShowBack;

    Unbinder unbinder;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;
    @BindView(R.id.tv_filter_value)
    EditText mTvFilterValue;
    @BindView(R.id.tv_min_value)
    EditText mTvMinValue;
    @BindView(R.id.tv_max_value)
    EditText mTvMaxValue;
    @BindView(R.id.ll_number_range)
    LinearLayout mLlNumberRange;

    /**
     * Receives every value and action from this fragment. The listeners use it without a null
     * check, so setContainerView must be called before the user can type or tap.
     */
    private IAddWorkSheetFilterConditionContainer mContainerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_text_input;
    }

    @Override
    protected void initInjector() {
        // Copies any @Arg values present in the fragment arguments into mRuleType, mFilterType and
        // mShowBack, which setView reads.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        mIvBack.setVisibility(mShowBack? View.VISIBLE:View.GONE);
        initClick();
        // For rule type 2 the single input accepts decimal numbers only; every other rule type
        // keeps the layout's default input type and hint. Example: mRuleType 2 with mFilterType 11
        // hides the single input and shows the min/max row.
        switch (mRuleType){
            case 2:
                mTvFilterValue.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
                mTvFilterValue.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(9)});
                mTvFilterValue.setHint(R.string.please_input_number);
                // range filter types show the min/max inputs instead of a single value
                if (mFilterType == 11 || mFilterType == 12){
                    mLlNumberRange.setVisibility(View.VISIBLE);
                    mTvFilterValue.setVisibility(View.GONE);
                }
                break;
        }
        // The keyboard request is posted to the view's queue with a 10 ms delay rather than issued
        // directly. It goes to whichever input ended up visible: the single field, or the minimum
        // field for a range.
        if (mTvFilterValue.getVisibility() == View.VISIBLE){
            mTvFilterValue.postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyBoardUtils.showKeyboard(mTvFilterValue);
                }
            }, 10);
        }
        if (mLlNumberRange.getVisibility() == View.VISIBLE){
            mTvMinValue.postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyBoardUtils.showKeyboard(mTvMinValue);
                }
            }, 10);
        }
        // The min/max inputs get the same decimal filter whatever the rule type, even when the
        // range row stays hidden.
        mTvMinValue.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(9)});
        mTvMaxValue.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(9)});
    }

    @Override
    public void onPause() {
        // Hides the keyboard through the single value field, even when the range inputs were the
        // ones shown.
        KeyBoardUtils.hideKeyboard(mTvFilterValue);
        super.onPause();
    }

    private void initClick() {
        RxViewUtil.clicks(mIvBack)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mContainerView.goBack();
                    }
                });
        RxViewUtil.clicks(mBtnConfirm)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The text is pushed before createFilterAndDismiss, so the container
                        // builds the filter from the field's latest content. Only the single field
                        // is sent here; range values reach the container only through the min/max
                        // watchers.
                        mContainerView.setTextValue(mTvFilterValue.getText().toString());
                        mContainerView.createFilterAndDismiss();
                    }
                });

        mTvFilterValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sends the whole current text after each edit, including an empty string when the
                // field is cleared.
                mContainerView.setTextValue(mTvFilterValue.getText().toString());
            }
        });

        mTvMinValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying either bound clears both min and max in the container, not just this
                // one. For example, with min "5" and max "10", deleting the min leaves the
                // container with neither bound until the max field is edited again.
                if (TextUtils.isEmpty(s)){
                    mContainerView.clearMinAndMaxValue();
                }else{
                    mContainerView.setMinValue(s.toString());
                }
            }
        });

        mTvMaxValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This mirrors the min watcher: an empty max also clears both bounds.
                if (TextUtils.isEmpty(s)){
                    mContainerView.clearMinAndMaxValue();
                }else{
                    mContainerView.setMaxValue(s.toString());
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout, and binding afterwards fills the @BindView fields
        // from that root view.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    public void setContainerView(IAddWorkSheetFilterConditionContainer containerView) {
        mContainerView = containerView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown. A second call would throw, because the unbinder has
        // cleared its target.
        unbinder.unbind();
    }
}
