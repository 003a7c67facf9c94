/*
 * Shows a radio group of sub-task sort options for the project filter and reports the user's
 * choice as an integer sort code. The initial code arrives as a fragment argument that
 * Bundler.inject copies into mSubTaskSort, and initData checks the matching button. The
 * checked-change listener set up in setView maps each button back to its code and passes it to
 * mFilterChangeListener, which also receives back clicks. Because initData reads mSubTaskSort, the
 * argument must be injected before it runs.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.interfaces.ProjectFilterChangeListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import rx.functions.Action1;

@RequireBundler
public class ProjectFilterSubTaskSortFragment extends BaseFragmentV2 {

    /**
     * Holds the current sort code; it stays 0 when no argument is passed, and 0 matches no case in
     * initData, so then no button starts checked.
     */
    @Arg
    int mSubTaskSort;

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.fl_top)
    FrameLayout mFlTop;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.rb_sub_task_sort_last_modified)
    DrawableBoundsRadioButton mRbSubTaskSortLastModified;
    @BindView(R.id.rb_sub_task_sort_expire_date)
    DrawableBoundsRadioButton mRbSubTaskSortExpireDate;
    @BindView(R.id.rb_sub_task_sort_create_time)
    DrawableBoundsRadioButton mRbSubTaskSortCreateTime;
    @BindView(R.id.rb_sub_task_sort_charger)
    DrawableBoundsRadioButton mRbSubTaskSortCharger;
    @BindView(R.id.rb_sub_task_sort_letter)
    DrawableBoundsRadioButton mRbSubTaskSortLetter;
    @BindView(R.id.rg_sub_task_sort)
    RadioGroup mRgSubTaskSort;

    /**
     * May be null, in which case back clicks and sort changes are dropped, since both callbacks
     * check it first.
     */
    private ProjectFilterChangeListener mFilterChangeListener;

    public ProjectFilterSubTaskSortFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_filter_subtask_sort;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is used; the only state is mSubTaskSort, kept in the fragment itself.
        return null;
    }

    @Override
    protected void setView() {
        RxViewUtil.clicks(mIvBack)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mFilterChangeListener != null) {
                            mFilterChangeListener.goBack();
                        }
                    }
                });
        // Sort codes: 1 letter, 2 expire date, 3 create time, 5 charger, 10 last modified
        mRgSubTaskSort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // This switch and the one in initData mirror each other and must stay in sync,
                // e.g. charger maps to 5 here and 5 checks charger there.
                switch (checkedId) {
                    case R.id.rb_sub_task_sort_charger: {
                        mSubTaskSort = 5;
                        break;
                    }
                    case R.id.rb_sub_task_sort_expire_date: {
                        mSubTaskSort = 2;
                        break;
                    }
                    case R.id.rb_sub_task_sort_create_time: {
                        mSubTaskSort = 3;
                        break;
                    }
                    case R.id.rb_sub_task_sort_last_modified: {
                        mSubTaskSort = 10;
                        break;
                    }
                    case R.id.rb_sub_task_sort_letter: {
                        mSubTaskSort = 1;
                        break;
                    }
                }
                // Reported even when checkedId matches no case, such as the -1 a RadioGroup passes
                // after clearCheck, in which case the previous code is sent again.
                if (mFilterChangeListener != null) {
                    mFilterChangeListener.onSubTaskSortChanged(mSubTaskSort);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // RadioGroup.check also fires the listener from setView if it is already attached, so the
        // initial code may be reported to mFilterChangeListener here; a code with no case checks
        // nothing.
        switch (mSubTaskSort) {
            case 5: {
                mRgSubTaskSort.check(R.id.rb_sub_task_sort_charger);
                break;
            }
            case 2: {
                mRgSubTaskSort.check(R.id.rb_sub_task_sort_expire_date);
                break;
            }
            case 3: {
                mRgSubTaskSort.check(R.id.rb_sub_task_sort_create_time);
                break;
            }
            case 10: {
                mRgSubTaskSort.check(R.id.rb_sub_task_sort_last_modified);
                break;
            }
            case 1: {
                mRgSubTaskSort.check(R.id.rb_sub_task_sort_letter);
                break;
            }
        }
    }

    /**
     * Can be set before or after the views exist, since both callbacks read the field at the
     * moment they run.
     */
    public void setFilterChangeListener(ProjectFilterChangeListener filterChangeListener) {
        mFilterChangeListener = filterChangeListener;
    }
}
