/*
 * A bottom sheet for picking company jobs through a child SelectJobFragment; the result is posted
 * as an EventSlectJobs. Bundler injects the arguments in onViewCreated. onActivityCreated then
 * seeds mClickJobs from the jobs passed in, adds the child, sets the count label and wires the
 * buttons, in that order. Each change in the child replaces mClickJobs and recounts the label.
 * Confirm posts mClickJobs with mClass and mRowId, then dismisses; remove only dismisses.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.worksheet.event.EventSlectJobs;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectJobFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.bottomsheet.BaseBottomSheetDialogFragment;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import rx.functions.Action1;

@RequireBundler
public class SelectJobDialogFragment extends BaseBottomSheetDialogFragment {

    @BindView(R.id.btn_remove)
    TextView mBtnRemove;
    @BindView(R.id.tv_department_num)
    TextView mTvDepartmentNum;
    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;
    @BindView(R.id.container)
    FrameLayout mContainer;
    @Arg
    String mProjectId;
    @Arg
    ArrayList<CompanyJob> mSelectJobs;
    @Arg
    String mRowId;

    @Arg
    Class mClass;

    Unbinder unbinder;

    /**
     * Holds the latest selection reported by the child fragment; starts as the jobs passed in, so
     * confirming before any click posts the original selection.
     */
    ArrayList<CompanyJob> mClickJobs = new ArrayList<>();
    private SelectJobFragment selectJobFragment;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundler.inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the department dialog's layout, which is why the job count is shown in the view
        // with id tv_department_num.
        View fragmentView = inflater.inflate(R.layout.fragment_select_department_dialog, container, false);
        unbinder = ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The jobs argument may be absent; in that case mClickJobs starts empty and confirm posts
        // an empty list.
        if (mSelectJobs != null) {
            mClickJobs.addAll(mSelectJobs);
        }
        initFragment();
        // Shows the count of the jobs passed in until the child reports its first change.
        refreshNumShow(mSelectJobs);
        initClick();
    }

    private void initClick() {

        RxViewUtil.clicks(mBtnRemove).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Closes without posting anything, unlike the department dialog's remove button,
                // which posts an event.
                dismiss();
            }
        });

        RxViewUtil.clicks(mBtnConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Posts the mClickJobs list itself, not a copy.
                MDEventBus.getBus().post(new EventSlectJobs(mClickJobs, mClass, mRowId));
                dismiss();
            }
        });
    }

    /**
     * Builds the label from a list's size. For example, two jobs give the job string followed by
     * "（2）", while a null or empty list gives the plain job string.
     */
    private void refreshNumShow(ArrayList<CompanyJob> jobs) {
        String hint;
        if (jobs != null && !jobs.isEmpty()) {
            hint = getString(R.string.job) + "（" + jobs.size() + "）";
        } else {
            hint = getString(R.string.job);
        }
        mTvDepartmentNum.setText(hint);
    }

    private void initFragment() {
        selectJobFragment = Bundler.selectJobFragment(mSelectJobs, mProjectId).create();
        getChildFragmentManager().beginTransaction().replace(R.id.container, selectJobFragment).addToBackStack(null).commit();
        selectJobFragment.setOnJobClickChangedListener(new SelectJobFragment.OnJobClickChangedListener() {
            @Override
            public void onClickChanged(ArrayList<CompanyJob> selectJobs) {
                // Copies the child's list into mClickJobs instead of keeping a reference to it, so
                // the dialog holds its own snapshot.
                mClickJobs.clear();
                mClickJobs.addAll(selectJobs);
                refreshNumShow(selectJobs);
            }
        });
    }
}
