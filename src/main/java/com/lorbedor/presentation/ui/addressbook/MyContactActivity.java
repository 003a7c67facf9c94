/*
 * Hosts the contact list with a filter drawer on the end side and a toolbar search that is
 * broadcast rather than handled here. setView puts the list fragment and the filter fragment into
 * their containers, and only the filter menu item opens the drawer. When a filter is chosen,
 * updateFilter stores it and rebuilds the menu, which refreshes the filter icon and toolbar
 * subtitle in invalidateFilterIcon. Search changes go out as SearchContactEvent on MDEventBus,
 * with a null key when the search is cleared or hidden. There is no presenter.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.SearchContactEvent;
import com.lorbedor.presentation.ui.addressbook.model.ContactFilter;
import com.lorbedor.presentation.ui.addressbook.view.IContactView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class MyContactActivity extends BaseActivityV2 implements IContactView {
	@BindView(R.id.toolbar_base) Toolbar mContactToolBar;
	@BindView(R.id.dl_addressbook) DrawerLayout mDlAddressbook;
	@BindView(R.id.fl_filter) FrameLayout mFlFilter;

	private MyContactFragment mContactFragment;
	private MyContactFilterFragment mFilterFragment;

	private MenuItem mMenuFilter;

	/**
	 * Null until updateFilter first runs, so until then the menu icon and subtitle keep their
	 * defaults.
	 */
	private ContactFilter mContactFilter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_my_contact;
	}

	@Override
	protected void initInjector() {
		// Only launch arguments are injected. No Dagger component is built, which fits
		// bindPresenter returning null.
		Bundler.inject(this);
	}

	@Override
	protected IPresenter bindPresenter() {
		return null;
	}

	@Override
	protected void setView() {
		setTitle(R.string.contact);
		mContactFragment = Bundler.myContactFragment(0).create();
		mFilterFragment = Bundler.myContactFilterFragment().create();

		// Two separate commits, one per container: fl_fragment holds the list and fl_filter holds
		// the filter panel inside the drawer.
		getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment, mContactFragment).commit();
		getSupportFragmentManager().beginTransaction().replace(R.id.fl_filter, mFilterFragment).commit();

		// Locked closed so a swipe cannot open the drawer. openDrawer from the filter menu item
		// still works, because the lock mode only limits user gestures.
		mDlAddressbook.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		mDlAddressbook.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {

			@Override
			public void onDrawerOpened(View drawerView) {
				// Unlocked while open so the user can close it by gesture. onDrawerClosed locks it
				// again, bringing back the no-swipe-open rule.
				mDlAddressbook.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
			}

			@Override
			public void onDrawerClosed(View drawerView) {
				mDlAddressbook.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
			}
		});
	}

	@Override
	protected void initToolbar() {
		// The layout's own toolbar becomes mToolbar before the base setup runs.
		// invalidateFilterIcon later sets its subtitle.
		mToolbar = mContactToolBar;
		super.initToolbar();
	}

	@Override
	protected boolean hasToolbar() {
		return false;
	}

	@Override
	protected void setStatusBar() {
		// Colours the status bar white through the drawer layout, so the drawer can draw under it.
		StatusBarUtils.setColorForDrawerLayout(this, mDlAddressbook, res().getColor(R.color.white));
	}

	@Override
	protected void initData() {
		// mSearchCallback is set by a field initializer during construction, so it already exists
		// when it is registered here.
		addSearchCallback(mSearchCallback);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_contact_filter, menu);
		mMenuFilter = menu.findItem(R.id.action_filter);
		// updateFilter calls invalidateOptionsMenu, which rebuilds the menu and comes back through
		// here, so the icon always reflects the latest filter.
		invalidateFilterIcon();
		return super.onCreateOptionsMenu(menu);
	}

	private void invalidateFilterIcon() {
		// The menu is null before it is first created, and the filter is null before any choice is
		// made. The next menu build applies whichever arrives last.
		if (mContactFilter == null || mMenuFilter == null) {
			return;
		}
		// 0: no filter, 1: app friends, 2: a single company
		switch (mContactFilter.getType()) {
			case ContactFilter.Type.ALL:
				mMenuFilter.setIcon(R.drawable.btn_filter_gray);
				mToolbar.setSubtitle(null);
				break;
			case ContactFilter.Type.FRIEND:
				mMenuFilter.setIcon(R.drawable.btn_filter_finish_gray);
				mToolbar.setSubtitle(getString(R.string.lorbedor_friends, OemTypeEnumBiz.mCurrentAppName));
				break;
			case ContactFilter.Type.COMPANY:
				mMenuFilter.setIcon(R.drawable.btn_filter_finish_gray);
				// Type 2 with no company clears the subtitle, as type 0 does, but keeps the
				// finished filter icon.
				if (mContactFilter.getCompany() != null) {
					mToolbar.setSubtitle(mContactFilter.getCompany().companyName);
				} else {
					mToolbar.setSubtitle(null);
				}
				break;
		}
	}

	@Override
	public void updateFilter(ContactFilter contactFilter) {
		mContactFilter = contactFilter;
		invalidateOptionsMenu();
		// Closes the drawer on the same side that onOptionsItemSelected opens it, which also
		// re-locks it through the listener.
		mDlAddressbook.closeDrawer(Gravity.END);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_filter:
				// The keyboard is hidden before the drawer slides open.
				KeyBoardUtils.hideKeyboard(mDlAddressbook);
				mDlAddressbook.openDrawer(Gravity.END);
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// While a search is shown, back only hides it, so a second back is needed to leave the
		// activity.
		if (isSearched()) {
			hideSearch();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onHideSearch() {
		// A null key tells listeners the search is over. It is the same event onSearchClear sends.
		MDEventBus.getBus().post(new SearchContactEvent(null));
	}

	private SearchCallback mSearchCallback = new SearchCallback() {
		@Override
		public void onShowSearch() {
		}

		@Override
		public void onSearchTextChanged(String key) {
			// Each call posts a new event carrying the current key.
			MDEventBus.getBus().post(new SearchContactEvent(key));
		}

		@Override
		public void onSearchClear() {
			MDEventBus.getBus().post(new SearchContactEvent(null));
		}
	};

}
