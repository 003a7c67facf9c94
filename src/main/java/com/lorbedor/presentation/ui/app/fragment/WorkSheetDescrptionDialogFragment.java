/*
 * Shows a centred, full-width dialog with a description, a title chosen by page type, a close icon
 * and an edit link that can be hidden. ButterKnife binds the views in onCreateView. onViewCreated
 * then copies the arguments Bundle into the @Arg fields and fills the views, so setView depends on
 * both steps having run. Tapping edit opens the description editor with the same text and page
 * type, then closes the dialog. Showing and dismissing commit while allowing state loss, so
 * neither call throws after the host has saved its state.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetDescrptionDialogFragment extends DialogFragment {
    protected View mView;

    Unbinder unbinder;

    @Arg
    String mDescrption;

    @Arg
    boolean mCanEdit;

    @Arg
    int pageType;

    @BindView(R.id.iv_close)
    ImageView mIvClose;

    @BindView(R.id.tv_edit)
    TextView mTvEdit;

    @BindView(R.id.tv_desc)
    TextView mTvDesc;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent drops the root's layout params, so onStart sets the
        // dialog's width on the window instead.
        mView = inflater.inflate(getLayoutId(), null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must run before setView, which reads the injected fields. Without it they keep the
        // defaults null, false and 0, and 0 picks the WorkSheet title.
        initInjector();
        setView();
        initData();
    }

    protected int getLayoutId() {
        return R.layout.fragment_worksheet_detail_desc;
    }

    protected void initInjector() {
        Bundler.inject(this);
    }

    protected void setView() {
        mTvDesc.setText(mDescrption);
        // GONE hides the edit link and also removes the space it would take in the layout.
        mTvEdit.setVisibility(mCanEdit ? View.VISIBLE : View.GONE);
        RxViewUtil.clicks(mIvClose).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dismiss();
            }
        });

        RxViewUtil.clicks(mTvEdit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Passes the current description and page type to the edit screen, so that screen
                // knows which kind of description it is editing.
                Bundler.editWorkSheetDescActivity(mDescrption, pageType).start(getActivity());
                dismiss();
            }
        });
        // A pageType other than 0 or 1 matches no case and leaves the title with whatever the
        // layout sets.
        switch (pageType){
            case DescPageType.WorkSheet:
                mTvTitle.setText(R.string.work_sheet_desc);
                break;
            case DescPageType.CustomPage:
                mTvTitle.setText(R.string.custom_page_desc);
                break;
        }
    }

    protected void initData() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window is adjusted here, in onStart, after super.onStart has run.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        // The transparent window background lets the layout draw its own background and corners.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    public void show(FragmentManager mFragmentManager) {
        // Uses a fixed tag, so every dialog shown this way shares the same fragment tag.
        show(mFragmentManager, "AppDescrptionDialogFragment");
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Replaces the default show with a transaction that allows state loss. Showing after
        // onSaveInstanceState does not throw, but the dialog may not come back after the host is
        // restored.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. Because the unbinder throws when used twice, this needs a
        // fresh bind in each onCreateView.
        unbinder.unbind();
    }

    /**
     * Source retention means the constant set is only checked by lint on int parameters and
     * fields. Nothing enforces it at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({DescPageType.WorkSheet, DescPageType.CustomPage})
    public @interface DescPageType {
        int WorkSheet = 0;
        int CustomPage = 1;
    }
}
