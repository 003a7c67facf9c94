/*
 * Lets the user choose ascending or descending order for one field picked in
 * WorksheetRecordSortFragment. Bundler injects the title, the two button labels, the caller's
 * class and id, the field's list position, an optional preselected button and whether the top bar
 * is shown. Checking a button posts a RecordSortSelectStateEvent with that position and direction,
 * which the list page applies when the class and id match. The views are bound in onCreateView and
 * unbound in onDestroyView.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentNoShdow;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.filter.RecordSortSelectStateEvent;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetFilterSortView;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRecordFilterContainerView;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import rx.functions.Action1;

/**
 * 字段排序方向选择
 */
@RequireBundler
public class WorksheetRecordSortFragment2 extends BaseFragmentNoShdow {
    @BindView(R.id.rb_value1)
    DrawableBoundsRadioButton mRbValue1;
    @BindView(R.id.rb_value2)
    DrawableBoundsRadioButton mRbValue2;
    @BindView(R.id.radio)
    RadioGroup mRadio;
    /**
     * Stored by onCreateView so that onDestroyView can clear the bound fields.
     */
    Unbinder unbinder;

    @Arg
    String mTitle;
    @Arg
    String[] mTitleValues;
    @BindView(R.id.fl_top)
    LinearLayout mFlTop;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Arg
    Class mClass;
    @Arg
    String mId;
    /**
     * Sent back unchanged in each event so that the receiver knows which control in its list to
     * update.
     */
    @Arg
    int mRecyclerViewPosition = 0;

    /**
     * -1 means nothing is preselected, 0 checks the first button and 1 the second; any other value
     * matches no case and is ignored.
     */
    @Arg
    @Required(false)
    int mDefaultSelectPosition = -1;

    /**
     * When false, the top bar holding the title and back button is hidden with GONE.
     */
    @Arg
    @Required(false)
    boolean showTop = true;

    private IWorkSheetFilterSortView mSortContainerView;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_record_sort2;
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
        mFlTop.setVisibility(showTop ? View.VISIBLE : View.GONE);
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // setContainerView must be called before back is tapped, since mContainerView is
                // used without a check, while the sort container is optional.
                mContainerView.goBack();
                if (mSortContainerView != null) {
                    mSortContainerView.goBack();
                }
            }
        });
    }

    /**
     * rb_value1 means ascending and rb_value2 descending. This matches index 0 for ascending in
     * the caller's getSortSting array, and any other id keeps the default true.
     */
    private void updateSelectState(int checkedId) {
        boolean isAsc = true;
        switch (checkedId) {
            case R.id.rb_value1:
                isAsc = true;
                break;
            case R.id.rb_value2:
                isAsc = false;
                break;
        }
        MDEventBus.getBus().post(new RecordSortSelectStateEvent(mClass, mId, mRecyclerViewPosition, isAsc));
    }

    @Override
    protected void initData() {
        mTvTitle.setText(mTitle);
        // The labels are replaced only when at least two are given; otherwise the layout's own
        // texts remain.
        if (mTitleValues != null && mTitleValues.length >= 2) {
            mRbValue1.setText(mTitleValues[0]);
            mRbValue2.setText(mTitleValues[1]);
        }
        // The preselection runs before the listener is attached, so restoring a saved direction
        // posts no event.
        if (mDefaultSelectPosition > -1) {
            switch (mDefaultSelectPosition) {
                case 0:
                    mRbValue1.setChecked(true);
                    break;
                case 1:
                    mRbValue2.setChecked(true);
                    break;
            }
        }
        mRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                updateSelectState(checkedId);
            }
        });
    }

    private IWorksheetRecordFilterContainerView mContainerView;

    public void setContainerView(IWorksheetRecordFilterContainerView containerView) {
        mContainerView = containerView;
    }

    public void setSortContainerView(WorkSheetFilterSortFragment workSheetFilterSortFragment) {
        mSortContainerView = workSheetFilterSortFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View v = super.onCreateView(inflater, viewGroup, bundle);
        // The Unbinder returned by ButterKnife.bind is kept for onDestroyView; each new view
        // creates a new one.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound view fields are cleared when the view is destroyed.
        unbinder.unbind();
    }

}
