/*
 * Shows the project templates as tabs, one page per template type, and closes itself once a
 * project has been created. The presenter loads the template types in initData and hands them back
 * through refreshView, which builds a fragment and a title for each kept type and wires them into
 * the ViewPager and TabLayout. Three optional launch arguments shape the result:
 * mNotContainsCommonTemplate drops two types, and mProjectId and mAppId go to every page. The
 * activity listens on MDEventBus from setView until onDestroy.
 */
package com.lorbedor.presentation.ui.task;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.task.ProjectTemplateTypeData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCreateProjectSuccess;
import com.lorbedor.presentation.ui.task.presenter.INewAddProjectPresenter;
import com.lorbedor.presentation.ui.task.view.INewAddProjectView;
import com.lorbedor.presentation.util.view.adapter.BasePagerAdapter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class NewAddProjectActivity extends BaseActivityV2 implements INewAddProjectView {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Inject
    INewAddProjectPresenter mPresenter;

    /**
     * Optional arguments; when absent the boolean stays false and the strings stay null, and
     * updateViewPagerTab reads all three.
     */
    @Arg
    @Required(false)
    boolean mNotContainsCommonTemplate;
    @Arg
    @Required(false)
    String mProjectId;
    @Arg
    @Required(false)
    String mAppId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_add_project;
    }

    @Override
    protected void initInjector() {
        // mPresenter must be injected here because bindPresenter and initData use it;
        // Bundler.inject(this) follows, for the @Arg fields.
        DaggerTaskComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Paired with the unregister in onDestroy; without this registration
        // onCreateNewProjectInCompany would receive no events.
        MDEventBus.getBus().register(this);
        setTitle(R.string.new_add_project);
    }

    @Override
    protected void initData() {
        mPresenter.loadTemplateType();
    }

    @Override
    public void refreshView(List<ProjectTemplateTypeData> templateTypeDatas) {
        updateViewPagerTab(templateTypeDatas);
    }

    private void updateViewPagerTab(List<ProjectTemplateTypeData> templateTypeDatas) {
        // titles and fragments are filled together, so index i of each describes the same tab;
        // with ids "0", "1", "2" and mNotContainsCommonTemplate true, only "1" and "2" become
        // tabs.
        ArrayList<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (ProjectTemplateTypeData templateTypeData : templateTypeDatas) {
            // skip the common template types ("0" and "-1") when they are not wanted
            if (mNotContainsCommonTemplate && ((templateTypeData.templateTypeId.equals("0") || templateTypeData.templateTypeId.equals("-1")))) {
                continue;
            }
            titles.add(templateTypeData.templateTypeName);
            fragments.add(Bundler.projectTemplatesListFragment(templateTypeData.templateTypeName, templateTypeData.templateTypeId)
                    .mProjectId(mProjectId)
                    .mAppId(mAppId)
                    .create());
        }
        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        // A limit of size minus one keeps every page alive once created; with three tabs the limit
        // is 2.
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    /**
     * Any EventCreateProjectSuccess posted on the bus closes this screen.
     */
    @Subscribe
    public void onCreateNewProjectInCompany(EventCreateProjectSuccess event) {
        finish();
    }
}
