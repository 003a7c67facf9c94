/*
 * Hosts OtherCollaboratorsFragment in a frame and routes the base activity's search events to it.
 * setView creates the fragment and registers this activity as a search callback, initData puts the
 * fragment into the container, and onDestroy unregisters it. The activity has no presenter or
 * injection of its own.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.Menu;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragment;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.ISearchCallback;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class OtherCollaboratorsActivity extends BaseActivityV2 implements ISearchCallback{

    @BindView(R.id.fl_fragment)
    FrameLayout mFlFragment;

    private OtherCollaboratorsFragment mOtherCollaboratorsFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_book;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.other_collaborators);
        // The fragment is created here but attached only in initData. The null checks in the
        // search methods cover calls made while this field is still unset.
        mOtherCollaboratorsFragment = Bundler.otherCollaboratorsFragment(0).create();
        addSearchCallback(this);
    }

    @Override
    protected void initData() {
        // replace rather than add, so the container holds this one fragment only.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_fragment, mOtherCollaboratorsFragment)
                .commit();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search and leaves the screen only when no search is shown.
        if (isSearched()) {
            hideSearch();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onShowSearch() {

    }

    @Override
    public void hideSearch() {
        // The fragment is told to reset after the base class hides the search.
        super.hideSearch();
        if (mOtherCollaboratorsFragment != null) {
            mOtherCollaboratorsFragment.onSearchClearOrClose();
        }
    }

    /**
     * Typed text is forwarded as it changes. Clear, close and hideSearch all end in
     * onSearchClearOrClose, and both submit events are ignored.
     */
    @Override
    public void onSearchTextChanged(String s) {
        if (mOtherCollaboratorsFragment != null) {
            mOtherCollaboratorsFragment.onSearchTextChanged(s);
        }
    }

    @Override
    public void onSearchTextSubmit(String s) {

    }

    @Override
    public void onSearchTextDebounceSubmit(String s) {

    }

    @Override
    public void onSearchClear() {
        if (mOtherCollaboratorsFragment != null) {
            mOtherCollaboratorsFragment.onSearchClearOrClose();
        }
    }

    @Override
    public void onSearchClose() {
        if (mOtherCollaboratorsFragment != null) {
            mOtherCollaboratorsFragment.onSearchClearOrClose();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeSearchCallback(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the search menu, then lets the base class decide the return value.
        getMenuInflater().inflate(R.menu.menu_search_normal, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
