/*
 * Hosts one ProjectOfCompanyFragment for one company inside a frame container. Bundler injects
 * companyName, companyId and isEnable from the launching intent, and setView shows companyName as
 * the title. initData passes the same three values, plus this activity's TAG as the parent, to a
 * new fragment. No presenter is attached.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.State;

@RequireBundler
public class ProjectOfCompanyActivity extends BaseActivityV2 {

    public static final String TAG = ProjectOfCompanyActivity.class.getSimpleName();

    @BindView(R.id.fragment_container)
    FrameLayout mFragmentContainer;

    @Arg
    @State
    String companyName;

    @Arg
    @State
    String companyId;

    /**
     * Defaults to true; the parser only overwrites it when the intent carries the key, so callers
     * that omit it get an enabled page.
     */
    @Arg
    @State
    boolean isEnable = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_of_company;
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
        setTitle(companyName);
    }

    @Override
    protected void initData() {
        FragmentManager fm = getSupportFragmentManager();
        // The fragment manager restores an earlier fragment under the same tag after recreation,
        // so returning here avoids adding a second copy on top of it.
        if (fm.findFragmentByTag(ProjectOfCompanyFragment.TAG) != null) {
            return;
        }
        ProjectOfCompanyFragment fragment = Bundler.projectOfCompanyFragment()
                .companyId(companyId)
                .companyName(companyName)
                .isEnable(isEnable)
                .parent(TAG)
                .create();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.fragment_container, fragment, ProjectOfCompanyFragment.TAG);
        ft.commit();
    }
}
