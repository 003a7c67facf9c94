/*
 * Shows one library entry in a dialog: its background tinted with the entry's colour, plus its
 * icon, name, description and intro. Pressing install posts an EventInsitallAppLibrary carrying
 * the entry and the mClass argument on MDEventBus, then closes the dialog. The close action posts
 * EventCalcenInstallAppLibrary before the base class handles it. Arguments come from
 * Bundler.inject, and views are bound in onCreateView and released in onDestroyView.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.event.EventCalcenInstallAppLibrary;
import com.lorbedor.presentation.ui.app.event.EventInsitallAppLibrary;
import com.lorbedor.presentation.ui.base.BaseAppDialogFragment;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import rx.functions.Action1;

@RequireBundler
public class AppLibraryDetailDialogFragment extends BaseAppDialogFragment {

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.btn_install)
    TextView mBtnInstall;
    @BindView(R.id.tv_intro)
    TextView mTvIntro;
    Unbinder unbinder;

    @Arg
    AppLibrary mAppLibrary;
    /**
     * This fragment only passes the value on, unchanged, inside the install event.
     */
    @Arg
    Class mClass;

    @Override
    protected int getContainerLayoutId() {
        return R.layout.dialog_fragment_app_library_detail;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        // iconColor must be a string that Color.parseColor accepts, such as "#FF8800"; anything
        // else throws before any view is filled.
        ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor(mAppLibrary.iconColor));

        ImageLoader.displayImage(getActivity(), mAppLibrary.iconUrl, mIvIcon);
        mTvName.setText(mAppLibrary.name);
        mTvContent.setText(mAppLibrary.description);
        mTvIntro.setText(mAppLibrary.intro);
        RxViewUtil.clicks(mBtnInstall).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                // If the argument was never supplied, mClass is null and the event receives null.
                MDEventBus.getBus().post(new EventInsitallAppLibrary(mAppLibrary, mClass));
                dismiss();
            }
        });
    }

    @Override
    protected void onCloseClick() {
        // The cancel event is posted before the base class handles the close.
        MDEventBus.getBus().post(new EventCalcenInstallAppLibrary());
        super.onCloseClick();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
