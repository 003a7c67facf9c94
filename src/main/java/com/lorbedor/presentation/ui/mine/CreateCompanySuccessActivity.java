/*
 * Shows the result after a company is created, receiving the Company and mIsNew as launch
 * arguments. setView picks a cyan or orange style from companyStatus and sends each debounced
 * change of the consultant switch to the presenter. It also turns the main button into either a
 * plain close or an invite flow: new users go to an invite-workmate screen, and existing users go
 * to an address-book picker that excludes themselves. Results return over MDEventBus, which is
 * joined in initInjector and left in onDestroy. Back is ignored.
 */
package com.lorbedor.presentation.ui.mine;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.InviteWorkmateFinishEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.presenter.ICreateCompanySuccessPresenter;
import com.lorbedor.presentation.ui.mine.view.ICreateCompanySuccessView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.State;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@RequireBundler
public class CreateCompanySuccessActivity extends BaseActivityV2 implements ICreateCompanySuccessView {

	@BindView(R.id.sb_need_consultant)
	SwitchButton mSbNeedConsultant;
	@BindView(R.id.btn_invite_workmate)
	Button mBtnInviteWorkmate;
	@Inject
	ICreateCompanySuccessPresenter mPresenter;
	@BindView(R.id.ll_title_layout)
	LinearLayout mLlTitleLayout;
	@BindView(R.id.tv_subtitle)
	TextView mTvSubtitle;
	@BindView(R.id.tv_consultant_tip)
	TextView mTvConsultantTip;

	@Arg
	@State
	Company mCompany;
	@Arg
	@State
	boolean mIsNew;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_create_company_success;
	}

	@Override
	protected void initInjector() {
		DaggerMineComponent.builder()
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

	/**
	 * Left empty; setView colors the status bar according to companyStatus.
	 */
	@Override
	protected void setStatusBar() {
		// nothing
	}

	@Override
	protected void setView() {
		// Any status other than 0 turns the title, subtitle, button and switch orange and relabels
		// the button as finish.
		if (!isValidCreate()) {
			// 免费次数用完时的样式
			mLlTitleLayout.setBackgroundResource(R.color.orange);
			mTvSubtitle.setText(R.string.use_out_of_free_chances);
			mBtnInviteWorkmate.setBackgroundResource(R.drawable.sel_bg_btn_rect_corner_orange);
			mBtnInviteWorkmate.setText(getString(R.string.finish));
			mSbNeedConsultant.setThumbDrawableRes(R.drawable.switch_button_thumb_orange);
			mSbNeedConsultant.setBackColorRes(R.color.switch_button_back_color_orange);
			StatusBarUtils.setColor(this, util().res().getColor(R.color.orange));
		} else {
			StatusBarUtils.setColor(this, util().res().getColor(R.color.cyan));
		}
		// debounce emits the latest position only after the switch has been still for 800 ms, so
		// quick toggling produces one call with the final state. Its timer runs off the main
		// thread, hence observeOn before the presenter call.
		RxCompoundButton.checkedChanges(mSbNeedConsultant)
				.debounce(800, TimeUnit.MILLISECONDS)
				.compose(bindToDestroyEvent())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<Boolean>() {
					@Override
					public void call(Boolean isNeed) {
						mPresenter.needConsultant(mCompany.companyId, isNeed);
					}
				});
		RxViewUtil.clicks(mBtnInviteWorkmate)
				.subscribe(new Action1<Void>() {
					@Override
					public void call(Void aVoid) {
						// With a non-zero status the button just closes the screen, and finishView
						// still opens home for a new user.
						if (!isValidCreate()) {
							finishView();
						} else {
							if (mIsNew) {
								// 新用户
								Bundler.inviteWorkmateActivity(mCompany.companyId, CreateCompanySuccessActivity.class)
										.sourceName(mCompany.companyName)
										.start(CreateCompanySuccessActivity.this);
							} else {
								// 老用户
								ArrayList<Contact> shieldContactList = new ArrayList<>();
								// The current user goes on the shield list. The company id and
								// this class are passed so returned events can be matched to this
								// screen.
								shieldContactList.add(mPresenter.getCurUser());
								Bundler.addressBookSelectActivity(11, CreateCompanySuccessActivity.class, mCompany.companyId)
										.mSourceName(mCompany.companyName)
										.mShieldContactList(shieldContactList)
										.start(CreateCompanySuccessActivity.this);
							}
						}
					}
				});
	}

	private boolean isValidCreate() {
		// Only companyStatus 0 counts as valid. mCompany is used without a null check here and in
		// the listeners, so Bundler.inject must have set it.
		return mCompany.companyStatus == 0;
	}

	@Override
	protected void initData() {
		// nothing
	}

	@Override
	protected boolean hasToolbar() {
		return false;
	}

	@Override
	public void onBackPressed() {
		// nothing
	}

	@Subscribe
	public void onContactSelectResultEvent(ContactSelectResultEvent event) {
		// event.check matches this class and company id, so selections for other screens are
		// ignored. Matching selections are sent to the presenter as invitations.
		if (event.check(getClass(), mCompany.companyId)) {
			mPresenter.inviteColleague(mCompany.companyId, event.mSelectedContactList);
		}
	}

	@Subscribe
	public void onAddressBookSelectFinishEvent(InviteWorkmateFinishEvent event) {
		if (event.check(getClass(), mCompany.companyId)) {
			// Only a failed invite result closes the screen; a successful one leaves it open.
			if (!event.mSuccess) {
				finishView();
			}
		}
	}

	@Override
	public void finishView() {
		// Starting home before the base finishView means a new user lands on home whichever way
		// this screen closes through finishView.
		if (mIsNew) {
			Bundler.newHomeActivity().start(this);
		}
		super.finishView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Balances the register in initInjector, so the bus stops delivering events to, and
		// holding, the destroyed activity.
		MDEventBus.getBus().unregister(this);
	}
}
