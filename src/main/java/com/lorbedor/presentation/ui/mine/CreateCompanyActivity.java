/*
 * Collects a company name and a job title from the user, plus an email when the current user has
 * none, and asks the presenter to create the company. initInjector fills the presenter and the
 * mIsNew argument. initData loads the user's email and hides the email field if one exists.
 * setView wires the inputs and the next button. On success the screen posts CompanyCreateEvent,
 * opens the success screen with the same mIsNew and closes. When mIsNew is true, back is ignored
 * and a skip item leads to the new home screen.
 */
package com.lorbedor.presentation.ui.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.event.CompanyCreateEvent;
import com.lorbedor.presentation.ui.mine.presenter.ICreateCompanyPresenter;
import com.lorbedor.presentation.ui.mine.view.ICreateCompanyView;
import com.lorbedor.presentation.util.app.PatternUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.StringUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.State;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class CreateCompanyActivity extends BaseActivityV2 implements ICreateCompanyView {

	@BindView(R.id.et_company_name)
	MaterialEditText mEtCompanyName;
	@BindView(R.id.et_company_job)
	MaterialEditText mEtCompanyJob;
	@BindView(R.id.btn_next)
	Button mBtnNext;
	@BindView(R.id.et_email)
	MaterialEditText mEtEmail;
	@Inject
	ICreateCompanyPresenter mPresenter;
	@Arg
	@State
	boolean mIsNew;

	/**
	 * Email sent with the create request. It starts as the current user's email from initData, and
	 * every edit of mEtEmail replaces it with the trimmed text.
	 */
	private String mEmailBox;

	/**
	 * 校验邮件格式
	 * @param email
	 * @return
	 */
	public static boolean checkEmail(String email) {
		boolean flag = false;
		try {
			String check = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
			Pattern regex = Pattern.compile(check);
			Matcher matcher = regex.matcher(email);
			flag = matcher.matches();
		} catch (Exception e) {
			flag = false;
		}
		return flag;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_create_company;
	}

	@Override
	protected void initInjector() {
		DaggerMineComponent.builder()
				.applicationComponent(getApplicationComponent())
				.build()
				.inject(this);
		// Fills mIsNew, which onCreateOptionsMenu, onBackPressed and createCompanySuccess all
		// read.
		Bundler.inject(this);
	}

	@Override
	protected IPresenter bindPresenter() {
		return mPresenter;
	}

	@Override
	protected void setView() {
		setTitle(R.string.create_company_network);
		KeyBoardUtils.showKeyboard(mEtCompanyName);
		// Each emitted boolean becomes the next button's enabled state. bindToDestroyEvent ends
		// the subscription when the activity is destroyed.
		RxViewUtil.multiInputNotEmpty(mEtCompanyName, mEtCompanyJob)
				.compose(bindToDestroyEvent())
				.subscribe(new Action1<Boolean>() {
					@Override
					public void call(Boolean aBoolean) {
						mBtnNext.setEnabled(aBoolean);
					}
				});
		RxViewUtil.clicks(mBtnNext)
				.subscribe(new Action1<Void>() {
					@Override
					public void call(Void aVoid) {
						// The && short-circuits, so checks stop at the first failure and only that
						// field gets an error. The email check runs on mEmailBox even when its
						// field is hidden, so a stored address must also pass
						// PatternUtils.patternEmail.
						if (checkNotEmpty(mEtCompanyName) && checkNotEmpty(mEtCompanyJob) && checkStringEmpty(mEmailBox)) {
							String companyName = mEtCompanyName.getText().toString().trim();
							String position = mEtCompanyJob.getText().toString().trim();
							mPresenter.createCompany(companyName, position, mEmailBox);
						}
					}
				});

		RxViewUtil.buttonAutoClick(mEtCompanyJob, mBtnNext);
		RxViewUtil.autoClearError(mEtCompanyName);
		RxViewUtil.autoClearError(mEtCompanyJob);

		mEtEmail.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Keeps mEmailBox in step with what is typed, trimmed of surrounding spaces.
				mEmailBox = s.toString().trim();
			}
		});
	}

	/**
	 * When the raw text is blank, sets the empty-content error on the field and returns false.
	 * Otherwise it returns true and leaves any earlier error in place.
	 */
	private boolean checkNotEmpty(MaterialEditText et) {
		boolean flag = true;
		String text = et.getText().toString();
		if (StringUtil.isBlank(text)) {
			et.setError(getString(R.string.content_cant_be_empty));
			flag = false;
		}
		return flag;
	}

	/**
	 * Returns true only for non-blank text that passes PatternUtils.patternEmail. Errors go on
	 * mEtEmail only while it is enabled, because a hidden field shows nothing to mark.
	 */
	private boolean checkStringEmpty(String text) {
		boolean flag = false;
		if (StringUtil.isBlank(text)) {
			// 只有 email 框可见的时候才显示校验错误
			if (mEtEmail.isEnabled()) {
				mEtEmail.setError(getString(R.string.content_cant_be_empty));
			}
		} else if (!PatternUtils.patternEmail(text)) {
			if (mEtEmail.isEnabled()) {
				mEtEmail.setError(getString(R.string.invite_by_email_error_text));
			}
		} else {
			flag = true;
		}
		return flag;
	}

	@Override
	protected void initData() {
		// getCurUser is read once here, and refreshUi then decides whether the user must type an
		// email.
		mEmailBox = mPresenter.getCurUser().email;
		refreshUi();
	}

	private void refreshUi() {
		// An empty email shows and enables the field. A stored email hides it with GONE and
		// disables it, which also keeps checkStringEmpty from setting errors on it.
		if (TextUtils.isEmpty(mEmailBox)) {
			mEtEmail.setEnabled(true);
			mEtEmail.setVisibility(View.VISIBLE);
		} else {
			mEtEmail.setEnabled(false);
			mEtEmail.setVisibility(View.GONE);
		}
	}

	@Override
	public void createCompanySuccess(Company company) {
		MDEventBus.getBus().post(new CompanyCreateEvent());
		// Passes the new company and mIsNew on, so the success screen can send a new user to the
		// home screen when it finishes.
		Bundler.createCompanySuccessActivity(company, mIsNew)
				.start(this);
		finishView();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The skip item is inflated only for new users, so action_jump_over can only be chosen in
		// that case.
		if (mIsNew) {
			getMenuInflater().inflate(R.menu.menu_jump_over, menu);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_jump_over) {
			// Skipping opens the new home screen and closes this one without creating a company.
			Bundler.newHomeActivity().start(this);
			finishView();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// For new users back does nothing, leaving create or skip as the only ways out. Other
		// users get the normal back behavior.
		if (!mIsNew) {
			super.onBackPressed();
		}
	}
}
