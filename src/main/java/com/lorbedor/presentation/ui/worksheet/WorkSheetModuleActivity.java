/*
 * Hosts the worksheet module screen: on load it puts a WorksheetListFragment in the common
 * container and runs a toolbar search alongside it over the event bus. A search request from the
 * fragment collapses the app bar. Once the offset listener sees the bar fully collapsed, it opens
 * the SearchView and hides the add item. Submitted queries and closing the search are posted back
 * as EventWorksheetSearchFromActivity. A creation success event leaves the guide only when the add
 * screen was opened from the guide, and the bus registration made in initInjector is undone in
 * onDestroy.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseModuleActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.view.IFragmentDispatchListener;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateWorksheetSuccess;
import com.lorbedor.presentation.ui.worksheet.event.list.EventWorksheetSearchFromActivity;
import com.lorbedor.presentation.ui.worksheet.event.list.EventWorksheetSearchFromFragment;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class WorkSheetModuleActivity extends BaseModuleActivity {

    /**
     * Created anew on each onLoadContent call, replacing whatever the common container held.
     */
    private WorksheetListFragment mFragment;
    private MenuItem mAddWorkSheetItem;

    /**
     * True only when the add screen was opened from the guide button and false when opened from
     * the menu; onCreateSuccess reads it to decide whether to exit the guide.
     */
    private boolean isGuideCreate;
    private IFragmentDispatchListener mDispatchListener;
    /**
     * Set by eventSearch and cleared by the offset listener or onClose, so the search view opens
     * only after a fragment-requested collapse, not on every manual scroll of the bar.
     */
    private boolean mIsHandClickSearch;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // Must stay registered until onDestroy so eventSearch and onCreateSuccess keep receiving
        // events.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void onLoadContent() {
        mFragment = Bundler.worksheetListFragment().create();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.common_container, mFragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected void onGuideCreate() {
        Bundler.addWorkSheetActivity(WorkSheetModuleActivity.class, null).start(this);
        isGuideCreate = true;
    }

    @Override
    protected void initGuideViews() {
        mTvContentGuideTitle.setText(R.string.cooperation_worksheet_guide_title);
        mTvContentGuideSubtitle.setText(R.string.cooperation_worksheet_guide_subtitle);
        mBtnContentGuideCreate.setText(R.string.create_work_sheet_guide);
    }

    @Override
    protected void initContentView() {
        showFabMenu(false);
        mFabMenu.setVisibility(View.GONE);

        setTitle(R.string.work_sheet);

        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fully collapsed means the offset equals action bar height minus app bar height,
                // e.g. a 56px toolbar in a 200px app bar collapses at -144.
                if (getSupportActionBar().getHeight() - appBarLayout.getHeight() == verticalOffset) {
                    //AppBarLayout处于收缩状态
                    if (mIsHandClickSearch) {
                        mIsHandClickSearch = false;
                        // Scrolling is disabled before the view appears so the bar stays collapsed
                        // while searching; onClose turns it back on.
                        setAppBarScrollEnableShowSearch(false);
                        mSearchView.setVisibility(View.VISIBLE);
                        mAddWorkSheetItem.setVisible(false);
                        mSearchView.setIconifiedByDefault(true);
                        mSearchView.setFocusable(true);
                        // setIconified(false) expands the field, and requestFocusFromTouch then
                        // moves input focus into it.
                        mSearchView.setIconified(false);
                        mSearchView.requestFocusFromTouch();
                        L.d("addOnOffsetChangedListener");
                    }
                }
            }
        });
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                mIsHandClickSearch = false;
                mSearchView.setVisibility(View.GONE);
                mAddWorkSheetItem.setVisible(true);
                setAppBarScrollEnableShowSearch(true);
                // The true flag marks the search as closed, as opposed to the query constructor
                // used on submit.
                MDEventBus.getBus().post(new EventWorksheetSearchFromActivity(true));
                return false;
            }
        });
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                MDEventBus.getBus().post(new EventWorksheetSearchFromActivity(query));
                // Returning false leaves SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_common_container;
    }

    @Override
    public boolean hasTabLayout() {
        return false;
    }

    @Override
    public int getHeaderImage() {
        return R.drawable.cooperation_card_worksheet;
    }

    @Override
    public int getMajorColor() {
        return res().getColor(R.color.cooperation_work_sheet);
    }

    @Override
    public int getMajorPressedColor() {
        return res().getColor(R.color.cooperation_work_sheet_pressed);
    }

    @Override
    public void initFAB() {

    }

    @Override
    public String getSPKey() {
        return "onboard_work_sheet_created";
    }

    @Override
    public String getModuleName() {
        return getString(R.string.work_sheet);
    }

    @Override
    public int getCardType() {
        return 2;
    }

    @Override
    public boolean needDrawer() {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_work_sheet_list_no_search, menu);
        mAddWorkSheetItem = menu.findItem(R.id.menu_add_worksheet);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_add_worksheet:
                // Unlike onGuideCreate, this clears the guide flag, so a later success event does
                // not call exitGuide.
                Bundler.addWorkSheetActivity(WorkSheetModuleActivity.class, null).start(this);
                isGuideCreate = false;
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void eventSearch(EventWorksheetSearchFromFragment event) {
        //被子页面搜索了
        mAppBar.setExpanded(false);
        // The offset listener acts on this flag once the bar reaches full collapse.
        mIsHandClickSearch = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open search first; the activity handles back normally only when the
        // search is already iconified.
        if (!mSearchView.isIconified()) {
            mSearchView.setIconified(true);
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe
    public void onCreateSuccess(EventCreateWorksheetSuccess e) {
        if (isGuideCreate) exitGuide();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A positive result settles the event here: 1 consumes it, and any other positive value
        // returns false without normal dispatch. Zero, a negative value or no listener falls back
        // to the default dispatch.
        if (mDispatchListener != null) {
            int resolved = mDispatchListener.dispatchTouchEvent(ev);
            if (resolved > 0) {
                if (resolved == 1) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return super.dispatchTouchEvent(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Gives a child the first look at every touch; passing null restores default dispatch.
     */
    public void setDispatchListener(IFragmentDispatchListener dispatchListener) {
        mDispatchListener = dispatchListener;
    }
}
