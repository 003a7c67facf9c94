/*
 * Placeholder fragment whose only action text opens a web page in the app's web view activity. It
 * has no arguments to read, no presenter and no lazy data; setView wires the single click once the
 * view binder has filled mTvAction.
 */
package com.lorbedor.presentation.ui.apk.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import rx.functions.Action1;

@RequireBundler
public class ApkEmptyFragment extends LazyBaseFragment {

    @BindView(R.id.tv_action)
    public TextView mTvAction;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apk_empty;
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
        RxViewUtil.clicks(mTvAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Starts from getContext, passing this class and null as the extra arguments of
                // the generated web view builder.
                Bundler.webViewActivity("https://www.workspace.example/m/features.htm", ApkEmptyFragment.class, null).start(getContext());
            }
        });
    }

    @Override
    protected void initLazyData() {

    }
}
