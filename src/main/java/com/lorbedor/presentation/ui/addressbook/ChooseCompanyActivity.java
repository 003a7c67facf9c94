/*
 * Screen that lists companies supplied by the presenter and lets the user pick an enabled one. The
 * choice is posted on MDEventBus, then the screen finishes. initInjector wires the presenter and
 * Bundler. setView builds the adapter over mCompanyList and turns swipe gestures into presenter
 * refreshes. initData requests the initial list. The presenter answers through updateCompanyList
 * and the loading methods, which drive the RefreshLayout.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.ChooseCompanyEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.CompanyAdapter;
import com.lorbedor.presentation.ui.addressbook.component.AddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IChooseCompanyPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IChooseCompanyView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.error.CustomException;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class ChooseCompanyActivity extends BaseActivityV2 implements IChooseCompanyView
{
	@Inject
	IChooseCompanyPresenter mChooseCompanyPresenter;

	@BindView(R.id.rfl_choose_company)
	RefreshLayout mRflChooseCompany;

	@BindView(R.id.rv_company)
	RecyclerView mRvCompany;

	private CompanyAdapter mCompanyAdapter;

	/**
	 * updateCompanyList refills this list in place and then notifies the adapter that was built
	 * from it.
	 */
	private List<Company> mCompanyList = new ArrayList<>();

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_choose_company;
	}

	@Override
	protected void initInjector()
	{
		AddressBookComponent addressBookComponent = DaggerAddressBookComponent.builder()
				.applicationComponent(getApplicationComponent())
				.build();
		addressBookComponent.inject(this);
		Bundler.inject(this);
	}

	@Override
	protected IPresenter bindPresenter()
	{
		return mChooseCompanyPresenter;
	}

	@Override
	protected void setView()
	{
		mCompanyAdapter = new CompanyAdapter(this, mCompanyList);
		mCompanyAdapter.setOnCompanyItemClickListener(new OnCompanyItemClickListener()
		{
			@Override
			public void onCompanyClick(int position, Company company)
			{
				// A disabled company is not chosen; instead an error with the project_due_tips
				// text is shown and the screen stays open.
				if (company.isEnabled()) {
					chooseCompany(company);
				} else {
					showError(new CustomException(getString(R.string.project_due_tips)));
				}
			}
		});
		mRvCompany.setLayoutManager(new LinearLayoutManager(this));
		mRvCompany.setAdapter(mCompanyAdapter);

		// Each swipe asks the presenter for a refresh, for as long as the bindToDestroyEvent
		// transformer lets events through.
		RxSwipeRefreshLayout.refreshes(mRflChooseCompany)
				.compose(this.<Void>bindToDestroyEvent())
				.subscribe(new Action1<Void>()
				{
					@Override
					public void call(Void aVoid)
					{
						mChooseCompanyPresenter.refreshCompanyList();
					}
				});
	}

	@Override
	protected void initData()
	{
		// The first load goes through getCompanyListFormDB; refreshCompanyList is called only from
		// the swipe subscription above.
		mChooseCompanyPresenter.getCompanyListFormDB();
	}

	@Override
	public void updateCompanyList(List<Company> companyList)
	{
		// Clear followed by addAll keeps the same list object, so notifyDataSetChanged covers the
		// adapter built from it.
		mCompanyList.clear();
		mCompanyList.addAll(companyList);
		mCompanyAdapter.notifyDataSetChanged();
		// It passes false here as hideLoading does, so a successful update settles the indicator
		// without a separate call.
		mRflChooseCompany.postRefreshing(false);
	}

	@Override
	public void hideLoading()
	{
		mRflChooseCompany.postRefreshing(false);
	}

	@Override
	public void showLoading()
	{
		mRflChooseCompany.postRefreshing(true);
	}

	@Override
	public void chooseCompany(Company company)
	{
		// The chosen company leaves this screen only through this event; no result is set before
		// finish.
		MDEventBus.getBus().post(new ChooseCompanyEvent(company));
		finish();
	}
}
