/*
 * A bottom sheet that hosts a SelectDepartmentFragment child and reports the chosen departments
 * over the app's event bus. Bundler injects the arguments in onViewCreated, and onActivityCreated,
 * which runs after it, builds the child from those values. In single-select mode, tapping a
 * department posts an EventDepartSelected with a one-item list and dismisses. In multi-select
 * mode, the visible confirm button posts the child's whole selection instead. The remove button
 * posts EventRemoveDepartment. Between onCreate and onDestroy the fragment listens for
 * EventDepartmentSelectedNum to keep its count label current.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.event.EventDepartSelected;
import com.lorbedor.presentation.ui.task.event.EventRemoveDepartment;
import com.lorbedor.presentation.ui.worksheet.event.EventDepartmentSelectedNum;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectDepartmentFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.bottomsheet.BaseToolbarDownBottomSheetDialogFragment;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class SelectDepartmentDialogFragment extends BaseToolbarDownBottomSheetDialogFragment {

    @BindView(R.id.tv_department_num)
    TextView mTvDepartmentNum;
    @Arg
    String mProjectId;
    @Arg
    Class mClass;
    @Arg
    String mRowId;
    /**
     * Chooses the mode: it decides whether the confirm button is shown, and it is passed on to the
     * child fragment.
     */
    @Arg
    boolean isMulitipleSelect;

    @Arg
    ArrayList<SelectDepartment> mSelectedDepartMents;

    private SelectDepartmentFragment selectDepartmentFragment;

    Unbinder unbinder;
    @BindView(R.id.btn_remove)
    TextView mBtnEmpty;
    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;

    /**
     * Optional argument. Parser.into only overwrites it when the arguments carry its key, so it
     * stays true when the builder never set it.
     */
    @Arg
    @Required(false)
    Boolean mCanCancelSelected = true;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundler.inject(this);
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration runs for the whole fragment lifetime, longer than the view bindings, which
        // is why the count handler checks for a null label.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_select_department_dialog, container, false);
        unbinder = ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initFragment();
    }

    private void initFragment() {
        // Confirm is hidden in single-select mode because a click on a department already posts
        // and dismisses.
        mBtnConfirm.setVisibility(isMulitipleSelect ? View.VISIBLE : View.GONE);
        // The child receives the project id, the mode, the preselected list and the cancel flag.
        // The click listener is attached right after the transaction is scheduled, before the
        // child reacts to any click.
        selectDepartmentFragment = Bundler.selectDepartmentFragment(mProjectId, isMulitipleSelect, mSelectedDepartMents).mCanCancelSelected(mCanCancelSelected).create();
        getChildFragmentManager().beginTransaction().replace(R.id.container, selectDepartmentFragment).addToBackStack(null).commit();
        selectDepartmentFragment.setOnDepartmentClickListener(new SelectDepartmentFragment.OnDepartmentClickListener() {
            @Override
            public void onDepartClick(SelectDepartment department) {
                // Wrapping the single pick in a list lets one event type carry both single and
                // multi selections.
                ArrayList<SelectDepartment> selectDepartments = new ArrayList<>();
                selectDepartments.add(department);
                MDEventBus.getBus().post(new EventDepartSelected(selectDepartments, mClass, mRowId));
                dismiss();
            }
        });
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mBtnEmpty).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Carries the same mClass and mRowId tags as the selection events, so a receiver
                // can match it against the same caller.
                MDEventBus.getBus().post(new EventRemoveDepartment(mClass, mRowId));
                dismiss();
            }
        });

        RxViewUtil.clicks(mBtnConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Guards against the child not having been created yet; in that case a confirm
                // click does nothing and the sheet stays open.
                if (selectDepartmentFragment != null) {
                    MDEventBus.getBus().post(new EventDepartSelected(selectDepartmentFragment.getSelectDepartments(), mClass, mRowId));
                    dismiss();
                }
            }
        });
    }

    /**
     * Retitles the label from the child's count. For example, a count of 0 shows just the
     * department string, while a count of 3 shows the department string followed by "（3）" in
     * full-width parentheses.
     */
    @Subscribe
    public void onEventDepartmentSelectedNum(EventDepartmentSelectedNum event) {
        if (mTvDepartmentNum == null) {
            return;
        }
        if (event.count == 0) {
            mTvDepartmentNum.setText(getString(R.string.department));
        } else {
            mTvDepartmentNum.setText(getString(R.string.department) + "（" + event.count + "）");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings are cleared here, but this instance stays registered on the bus until
        // onDestroy, so an event arriving between the two finds mTvDepartmentNum null and is
        // skipped.
        unbinder.unbind();
    }

}
