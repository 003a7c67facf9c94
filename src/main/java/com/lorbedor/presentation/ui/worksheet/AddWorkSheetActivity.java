/*
 * Screen for creating a worksheet from an industry template. Once the window is ready, it asks the
 * injected presenter for templates. The view callback loadWorksheetTemplate then builds one tab
 * per industry, each with an add-worksheet fragment tied to that industry id and carrying the
 * optional project id and name. initInjector injects the presenter, reads the launch arguments and
 * registers on the event bus. A successful-creation event closes the screen, and onDestroy
 * unregisters.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.IndustryEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateWorksheetSuccess;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorksheetPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorksheetView;
import com.lorbedor.presentation.util.view.adapter.BasePagerAdapter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class AddWorkSheetActivity extends BaseActivityV2 implements IAddWorksheetView {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Inject
    IAddWorksheetPresenter mPresenter;

    private BasePagerAdapter mAdapter;

    @Arg
    Class mClass;
    @Arg
    String mId;
    /**
     * Optional arguments: when absent they stay null and are passed on as null to every fragment.
     */
    @Arg
    @Required(false)
    String mProjectId;
    @Arg
    @Required(false)
    String mProjectName;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_worksheet;
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.create_work_sheet);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        // Loading starts once the window is initialized, not in initData, which does nothing.
        mPresenter.getWorksheetTemplate();
    }

    @Override
    public void loadWorksheetTemplate(ArrayList<IndustryEntity> dataArrayList) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();

        // Tabs follow the list order; fragments and titles are added in step, so each index pairs
        // a page with its title.
        for (IndustryEntity industryEntity : dataArrayList) {
            fragments.add(Bundler.addWorksheetFragment(AddWorkSheetActivity.class, null, industryEntity.mIndustryId)
                    .mProjectId(mProjectId)
                    .mProjectName(mProjectName)
                    .create());
            titles.add(industryEntity.mIndustryName);
        }

        mAdapter = new BasePagerAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Keeps every page other than the current one in memory. For example, 4 industries give a
        // limit of 3, so switching tabs never recreates a fragment.
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
    }

    @Subscribe
    public void eventCreateWorksheetSuccess(EventCreateWorksheetSuccess event){
        // Any EventCreateWorksheetSuccess on the bus closes this screen, whichever fragment posted
        // it.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }
}
