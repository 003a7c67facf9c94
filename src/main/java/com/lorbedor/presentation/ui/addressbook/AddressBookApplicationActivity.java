/*
 * Shows a menu of nine feature entries and starts the matching activity when one is tapped. The
 * layout supplies the rows, and Butter Knife binds them into the annotated fields. setView() then
 * decides whether the examine row is visible and subscribes a click handler to every row.
 * isHrVisiable arrives as an intent extra through AddressBookApplicationActivityBundler, and only
 * the examine row depends on it. No presenter or injected state is used.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.itemlayout.ItemLayoutSingleLine;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import rx.functions.Action1;

@RequireBundler
public class AddressBookApplicationActivity extends BaseActivityV2 {
	/**
	 * Filled from the launch extras under key is_hr_visiable when present; otherwise it stays at
	 * its Java default, false, which hides the examine row for the LorbeDor branch.
	 */
	@Arg
	boolean isHrVisiable;
	/**
	 * Each id here must match the id used in AddressBookApplicationActivity$$ViewBinder, which
	 * looks the views up and fails if one is missing from the layout below.
	 */
	@BindView(R.id.il_system)
	ItemLayoutSingleLine mIlSystem;
	@BindView(R.id.il_post)
	ItemLayoutSingleLine mIlPost;
	@BindView(R.id.il_task)
	ItemLayoutSingleLine mIlTask;
	@BindView(R.id.il_schedule)
	ItemLayoutSingleLine mIlSchedule;
	@BindView(R.id.il_knowledge)
	ItemLayoutSingleLine mIlKnowledge;
	@BindView(R.id.il_file_transfer)
	ItemLayoutSingleLine mIlFileTransfer;
	@BindView(R.id.il_file_examine)
	ItemLayoutSingleLine mIlExamine;
	@BindView(R.id.il_file_worksheet)
	ItemLayoutSingleLine mIlWorksheet;
	@BindView(R.id.il_file_workflow)
	ItemLayoutSingleLine mIlWorkflow;

	@Override
	protected int getLayoutId() {
		// This layout must contain all nine il_ ids bound above.
		return R.layout.activity_addressbook_application;
	}

	@Override
	protected void initInjector() {

	}

	@Override
	protected IPresenter bindPresenter() {
		// Returns null because the screen only starts other activities and has no presenter.
		return null;
	}

	@Override
	protected void setView() {
		// Example: with isLorbeDor() true and isHrVisiable true the examine row is VISIBLE; with
		// isHrVisiable false, or with any other OEM type, it is GONE.
		if (OemTypeEnumBiz.isLorbeDor()) {
			mIlExamine.setVisibility(this.isHrVisiable ? View.VISIBLE : View.GONE);
		} else {
			mIlExamine.setVisibility(View.GONE);
		}
		setTitle(R.string.more_feature);
		// Each row gets its own subscription that starts one target activity with no extras, using
		// this activity as the context.
		RxViewUtil.clicks(mIlSystem).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				Bundler.messageSystemActivity().start(AddressBookApplicationActivity.this);
			}
		});
		RxViewUtil.clicks(mIlPost).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				Bundler.messagePostActivity().start(AddressBookApplicationActivity.this);
			}
		});
		RxViewUtil.clicks(mIlTask).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				Bundler.messageTaskActivity().start(AddressBookApplicationActivity.this);
			}
		});
		RxViewUtil.clicks(mIlSchedule).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				Bundler.messageScheduleActivity().start(AddressBookApplicationActivity.this);
			}
		});
		RxViewUtil.clicks(mIlKnowledge).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				Bundler.messageKCActivity().start(AddressBookApplicationActivity.this);
			}
		});
		RxViewUtil.clicks(mIlFileTransfer).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				Bundler.fileTransferDetailActivity().start(AddressBookApplicationActivity.this);
			}
		});
		// Subscribed even when the row is GONE; a GONE view cannot be tapped, so the handler never
		// runs in that state.
		RxViewUtil.clicks(mIlExamine).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				Bundler.messageExamineActivity().start(AddressBookApplicationActivity.this);
			}
		});
		RxViewUtil.clicks(mIlWorksheet).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				Bundler.messageWorksheetActivity().start(AddressBookApplicationActivity.this);
			}
		});
		RxViewUtil.clicks(mIlWorkflow).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				Bundler.messageWorkflowActivity().start(AddressBookApplicationActivity.this);
			}
		});
	}

	/**
	 * Nothing to load: all content comes from the layout and the launch flag.
	 */
	@Override
	protected void initData() {

	}
}
