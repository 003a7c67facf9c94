/*
 * Bottom-sheet dialog that hosts a SelectWorkSheetOptionFragment in its container and reports the
 * outcome to an OptionSelectListener when it closes through its own dismiss(). onActivityCreated
 * builds the child from the four injected arguments, places it in the container and gives it a
 * back reference to this dialog. The remove button marks a clear before closing, and the confirm
 * button just closes. The dismiss() override then calls onNeutralClick(0) for a clear, or
 * otherwise onOptionClick(0, …) with the child's selected string.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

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
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.widget.SelectOptionDialog;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.bottomsheet.BaseToolbarDownBottomSheetDialogFragment;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import rx.functions.Action1;

@RequireBundler
public class SelectWorkSheetOptionDialogFragment extends BaseToolbarDownBottomSheetDialogFragment {

    @BindView(R.id.btn_remove)
    TextView mBtnRemove;
    @BindView(R.id.tv_department_num)
    TextView mTvDepartmentNum;
    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;
    @BindView(R.id.container)
    FrameLayout mContainer;
    Unbinder unbinder;
    @Arg
    WorksheetTemplateControl mControl;
    @Arg
    String mAppId;
    @Arg
    String mWorkSheetId;
    @Arg
    String mProjectId;


    /**
     * Set through setOptionSelectListener; while it is null, closing reports nothing.
     */
    private SelectOptionDialog.OptionSelectListener mOptionSelectListener;

    /**
     * Only the remove button sets this, and it chooses which listener callback dismiss() makes.
     */
    private boolean mIsClearSelect;

    private SelectWorkSheetOptionFragment selcetOptionFragment;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are injected here, before onActivityCreated reads mControl and the three ids.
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
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_select_department_dialog, container, false);
        unbinder = ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initFragment();
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mBtnRemove).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mIsClearSelect = true;
                dismiss();
            }
        });

        RxViewUtil.clicks(mBtnConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        if(mIsClearSelect){
            if (mOptionSelectListener != null) {
                mOptionSelectListener.onNeutralClick(0);
            }
        }else {
            if (mOptionSelectListener != null) {
                mOptionSelectListener.onOptionClick(0, selcetOptionFragment.getSelectedString());
            }
        }
        super.dismiss();
    }
    private void initFragment() {
        mBtnRemove.setText(R.string.clear);
        mTvDepartmentNum.setText(mControl.mControlName);
        // The child receives the same four arguments, and the replace is recorded on the child
        // manager's back stack.
        selcetOptionFragment = Bundler.selectWorkSheetOptionFragment(mControl, mAppId, mWorkSheetId, mProjectId).create();
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container, selcetOptionFragment)
                .addToBackStack(null)
                .commit();
        // The back reference is set directly on the instance, so it does not wait for the
        // transaction to run.
        selcetOptionFragment.setSelectWorkSheetOptionDialogFragment(this);
    }


    public void setOptionSelectListener(SelectOptionDialog.OptionSelectListener optionSelectListener) {
        mOptionSelectListener = optionSelectListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder comes from onCreateView, so this relies on that call having produced the
        // layout.
        unbinder.unbind();
    }

}
