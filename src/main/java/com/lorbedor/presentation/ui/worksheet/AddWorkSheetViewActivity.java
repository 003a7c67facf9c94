/*
 * Builds the screen that creates or edits one worksheet view: its name, view type, group field,
 * card fields, cover, and the calendar start, end, colour, weekday and lunar options. setView
 * first loads the template and the record entity that callers left in WeakDataHolder, then seeds a
 * WorkSheetView, either from the one passed in or from defaults taken from the template's
 * controls. Sub-pickers are started through Bundler and report back over MDEventBus. Each event is
 * matched against mEventBusId, so only this instance applies it. The confirm action serialises the
 * collected state into strings and hands them to the presenter's saveWorksheetView.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventAddWorksheetViewSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeCardShowFiled;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeViewType;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCalendarColorFiled;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCalendarStartEndTime;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCalendarWorkString;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorksheetView;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetDataSet;
import com.lorbedor.presentation.ui.worksheet.event.filed.EventUpdateFiledTemplateSuccess;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorkSheetViewPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorkSheetViewView;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewColorFiledActivity;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class AddWorkSheetViewActivity extends BaseActivityV2 implements IAddWorkSheetViewView {


	@BindView(R.id.et_view_name)
	EditText mEtViewName;
	@BindView(R.id.iv_view_type)
	ImageView mIvViewType;
	@BindView(R.id.tv_view_type_name)
	TextView mTvViewTypeName;
	@BindView(R.id.ll_view_type)
	LinearLayout mLlViewType;
	@BindView(R.id.tv_stage_group_filed)
	TextView mTvStageGroupFiled;
	@BindView(R.id.ll_stage_view_group_filed)
	LinearLayout mLlStageViewGroupFiled;
	@BindView(R.id.tv_card_show_filed_value)
	TextView mTvCardShowFiledValue;
	@BindView(R.id.ll_card_show_filed)
	LinearLayout mLlCardShowFiled;
	@BindView(R.id.tv_show_cover_control_name)
	TextView mTvShowCoverControlName;
	@BindView(R.id.ll_show_cover)
	LinearLayout mLlShowCover;
	@BindView(R.id.ll_card_view_setting)
	LinearLayout mLlCardViewSetting;
	@BindView(R.id.tv_data_set)
	TextView mTvDataSet;
	@BindView(R.id.tv_group_filed_title)
	TextView mTvGroupFiledTitle;
	@BindView(R.id.ll_bottom_setting)
	LinearLayout mLlBottomSetting;
	@BindView(R.id.sw_hide_empty)
	Switch mSwHideEmpty;
	@BindView(R.id.ll_stage_view_hide_empty)
	LinearLayout mLlStageViewHideEmpty;

	@BindView(R.id.tv_card_view_setting)
	TextView mTvCardViewSetting;
	@BindView(R.id.tv_time_tips)
	TextView mTvTimeTips;

	@BindView(R.id.ll_calendar_view_container)
	LinearLayout mLlCalendarViewContainer;
	@BindView(R.id.tv_start_time)
	TextView mTvStartTime;
	@BindView(R.id.ll_select_start_time)
	LinearLayout mLlSelectStartTime;
	@BindView(R.id.tv_end_time)
	TextView mTvEndTime;
	@BindView(R.id.ll_select_end_time)
	LinearLayout mLlSelectEndTime;
	@BindView(R.id.tv_calendar_color)
	TextView mTvCalendarColor;
	@BindView(R.id.tv_only_show_workday)
	TextView mTvOnlyShowWorkday;
	@BindView(R.id.sb_show_lunar)
	SwitchButton mSbShowLunar;
	@BindView(R.id.ll_select_color)
	LinearLayout mLlSelectColor;
	@BindView(R.id.ll_only_show_work)
	LinearLayout mLlOnlyShowWork;

	@BindView(R.id.view_start_time_circle)
	View mViewStartTimeCircle;
	@BindView(R.id.view_end_time_circle)
	View mViewEndTimeCircle;
	@BindView(R.id.ll_type_error)
	LinearLayout mLlTypeError;
	@BindView(R.id.tv_error_type)
	TextView mTvErrorType;

	/**
	 * Dagger injects this in initInjector; bindPresenter returns it to the base activity.
	 */
	@Inject
	IAddWorkSheetViewPresenter mPresenter;

	@Arg
	String mAppId;
	/**
	 * Selects the branch in refreshViewTypeView, which handles 0 to 4. It is optional, and for an
	 * existing view setView overwrites it with the view's own viewType.
	 */
	@Arg
	@Required(false)
	int mAddViewType;
	@Arg
	String mWorkSheetId;
	/**
	 * Id of the group or relation control. It can be cleared to "" when refreshViewTypeView cannot
	 * resolve it, and while type 1 has no value the confirm menu item stays disabled.
	 */
	@Arg
	@Required(false)
	String mViewControlId;
	@Arg
	String mProjectId;
	/**
	 * When null the screen creates a new view, and setView builds a default one. Otherwise the
	 * passed view is edited in place.
	 */
	@Arg
	WorkSheetView mWorkSheetView;

	/**
	 * Can be replaced by the copy stored in WeakDataHolder under TEMPLATE_ID + appId +
	 * worksheetId, and later by updateTemplateEntity. handleData needs it to be non-null.
	 */
	@Arg
	WorksheetTemplateEntity mWorksheetTemplateEntity;

	/**
	 * Template controls plus the defaults added by WorkSheetCustomFilterUtil.addDefaultControl.
	 * getControlById, default display fields, cover and calendar date lookups all search this
	 * list.
	 */
	private ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<WorksheetTemplateControl>();

	/**
	 * Only the template's own controls, with no added defaults. This is what the card, cover and
	 * field pickers receive through WeakDataHolder, and what getFirstAttachmentControl searches.
	 */
	private ArrayList<WorksheetTemplateControl> mNoSystemControls = new ArrayList<WorksheetTemplateControl>();

	/**
	 * Filter, hidden-id and sort state that the data-set screen edits. onEventWorkSheetDataSet
	 * replaces these lists wholesale, and onOptionsItemSelected serialises them on save.
	 */
	private ArrayList<WorkSheetFilterItem> mNewFilterItems = new ArrayList<WorkSheetFilterItem>();

	private ArrayList<String> mNewHideControlIds = new ArrayList<>();

	/**
	 * Default sort control and sort type, used for a new view. onOptionsItemSelected restores both
	 * when the sort id has become empty.
	 */
	private String mNewSelectSortId = "ctime";

	private int mNewSelectSortType = 1;

	/**
	 * Correlation id for events and WeakDataHolder keys. It is the existing view's viewId, or a
	 * random UUID for a new view, so replies from pickers opened by another instance are ignored.
	 */
	private String mEventBusId;

	private ArrayList<WorkSheetFilterItem> mNewSortItems = new ArrayList<>();

	/**
	 * Record entity read from, and written back to, WeakDataHolder under
	 * "WorkSheetRecordHistoryEntity", so the card setting screens can use it.
	 */
	private WorksheetRecordListEntity mEntity;

	/**
	 * The name sent on save. The text watcher updates it after each edit, trimmed, and an empty
	 * value disables the confirm menu item.
	 */
	private String mNewName;

	/**
	 * Inverse of the hide-empty switch: the switch is checked when this is false. It is written to
	 * advance setting hidenone as "1" or "0".
	 */
	private boolean mHideEmptyData;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_add_worksheet_view;
	}


	@Override
	protected void initInjector() {
		// Must run before setView, which reads the injected argument fields.
		Bundler.inject(this);
		DaggerWorkSheetComponent.builder()
				.applicationComponent(getApplicationComponent())
				.build()
				.inject(this);
	}

	@Override
	protected IPresenter bindPresenter() {
		return mPresenter;
	}


	@Override
	protected void setView() {
		try {
			// The template left here by the caller takes precedence over the @Arg copy. A missing
			// or mistyped entry is caught, and the argument value is kept.
			Object object = WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId);
			if (object != null) {
				mWorksheetTemplateEntity = (WorksheetTemplateEntity) object;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// The record entity is optional. It stays null if nothing was stored, and is only
			// passed on to the card setting screens.
			Object object = WeakDataHolder.getInstance().getData("WorkSheetRecordHistoryEntity");
			if (object != null) {
				mEntity = (WorksheetRecordListEntity) object;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Fills mAllControls and mNoSystemControls before any default-field or getControlById
		// lookup below.
		handleData();
		boolean isNewView = mWorkSheetView == null;
		if (mWorkSheetView != null) {
			mWorkSheetView.parseAdvanceSetting();
			// Reusing viewId as the event id keeps replies tied to the view being edited.
			mEventBusId = mWorkSheetView.viewId;
			mHideEmptyData = mWorkSheetView.mHideEmptyData;
			mNewFilterItems.clear();
			mNewFilterItems.addAll(mWorkSheetView.mFilterItems);
			// Fallback single sort built from sortCid and sortType. Sort type 2 maps to ascending,
			// so sortType 1 gives isAsc false. It is only used when the view has no moreSortItems.
			WorkSheetFilterItem firstSort = new WorkSheetFilterItem();
			firstSort.controlId = mWorkSheetView.sortCid;
			firstSort.isAsc = mWorkSheetView.sortType == 2;
			if (mWorkSheetView.moreSortItems != null) {
				mNewSortItems.addAll(mWorkSheetView.moreSortItems);
			} else {
				mNewSortItems.add(0, firstSort);
			}
			mNewHideControlIds.clear();
			if (mWorkSheetView.mHideControlIds != null) {
				mNewHideControlIds.addAll(mWorkSheetView.mHideControlIds);
			}
			mNewSelectSortId = mWorkSheetView.sortCid;
			mNewSelectSortType = mWorkSheetView.sortType;

			// mNewName keeps the full name while the field shows at most 25 characters. The text
			// watcher is only attached later in initClickListener, so setText here does not
			// overwrite mNewName; only a user edit does. For example, a 30-character name is saved
			// unchanged unless the user edits the field.
			mNewName = mWorkSheetView.name;
			if (mWorkSheetView.name.length() > 25) {
				mWorkSheetView.name = mWorkSheetView.name.substring(0, 25);
			}
			mEtViewName.setText(mWorkSheetView.name);
			mEtViewName.setSelection(mWorkSheetView.name.length());
			// Type and group control come from the view, so refreshViewTypeView shows the view's
			// own settings rather than the launch arguments.
			mAddViewType = mWorkSheetView.viewType;
			mViewControlId = mWorkSheetView.viewControl;
			refreshViewTypeView();
		} else {
			try {
				// New view: the display fields are custom and seeded from the first template
				// controls.
				mWorkSheetView = new WorkSheetView();
				mWorkSheetView.displayControls = new ArrayList<>();
				mWorkSheetView.customDisplay = true;
				mWorkSheetView.viewType = mAddViewType;
				mWorkSheetView.viewControl = mViewControlId;
				if (mAllControls != null && mAllControls.size() > 0) {
					// Takes up to three of the first three controls, skipping any with mAttribute
					// 1. If that leaves fewer than three and a fourth control exists, it is added.
					// Example: for A (attribute 1), B, C, D the result is B, C, D.
					int maxsize = Math.min(3, mAllControls.size());
					for (int i = 0; i < maxsize; i++) {
						if (mAllControls.get(i).mAttribute != 1) {
							mWorkSheetView.displayControls.add(mAllControls.get(i).mControlId);
						}
					}
					if (mWorkSheetView.displayControls.size() < 3 && mAllControls.size() > 3) {
						mWorkSheetView.displayControls.add(mAllControls.get(3).mControlId);
					}
				}
				if (mAllControls != null && mAllControls.size() > 0) {
					// The cover is the first control of type 14 in mAllControls. For view type 3
					// an advance setting with coverposition "2" is created, but only if the view
					// has none.
					for (WorksheetTemplateControl control : mAllControls) {
						if (control.mType == 14) {
							mWorkSheetView.coverCid = control.mControlId;
							if (mAddViewType == 3) {
								if (!mWorkSheetView.hasWorkSheetAdvanceSetting()) {
									mWorkSheetView.mWorkSheetViewAdvanceSetting = new WorkSheetView.WorkSheetViewAdvanceSetting();
									mWorkSheetView.mWorkSheetViewAdvanceSetting.coverposition = "2";
								}
							}
							break;
						}
					}
				}
				// Calendar view (type 4). The start date defaults to the first control of type 15
				// or 16 whose id is not "utime", and unlunar defaults to "0", which the lunar
				// switch reads as on.
				if (mAddViewType == 4) {
					if (!mWorkSheetView.hasWorkSheetAdvanceSetting()) {
						mWorkSheetView.mWorkSheetViewAdvanceSetting = new WorkSheetView.WorkSheetViewAdvanceSetting();
					}
					if (mAllControls != null && mAllControls.size() > 0) {
						for (WorksheetTemplateControl control : mAllControls) {
							if (control.mType == 15 || control.mType == 16) {
								if (!"utime".equals(control.mControlId)) {
									mWorkSheetView.mWorkSheetViewAdvanceSetting.begindate = control.mControlId;
									break;
								}
							}
						}
					}
					if (mWorkSheetView != null) {
						if (!mWorkSheetView.hasWorkSheetAdvanceSetting()) {
							mWorkSheetView.mWorkSheetViewAdvanceSetting = new WorkSheetView.WorkSheetViewAdvanceSetting();
						}
						if (mWorkSheetView.mWorkSheetViewAdvanceSetting.unlunar == null) {
							mWorkSheetView.mWorkSheetViewAdvanceSetting.unlunar = "0";
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// A new view has no viewId yet, so a random UUID scopes its events instead.
			mEventBusId = UUID.randomUUID().toString();
			refreshViewTypeView();
		}
		// Runs after the branch above so display ids and the cover can be checked against
		// mAllControls.
		refreCardShowValue();
		setTitle(isNewView ? R.string.add_worksheet_view : R.string.set_worksheet_view);
		initClickListener();
		if (isNewView) {
			mEtViewName.postDelayed(new Runnable() {
				@Override
				public void run() {
					KeyBoardUtils.showKeyboard(mEtViewName);
				}
			}, 100);
		}
	}

	/**
	 * Rebuilds both control lists from the current template. mAllControls gets a shallow clone of
	 * the template list, so the defaults added to it do not appear in the template's mControls. It
	 * is called on start and again when the presenter delivers a new template.
	 */
	private void handleData() {
		mAllControls.clear();
		mNoSystemControls.clear();
		mAllControls.addAll((ArrayList<WorksheetTemplateControl>) mWorksheetTemplateEntity.mControls.clone());
		mNoSystemControls.addAll(mWorksheetTemplateEntity.mControls);
		WorkSheetCustomFilterUtil.addDefaultControl(mAllControls);
	}

	/**
	 * Shows or hides the sections that apply to mAddViewType, using cases 0 to 4; any other value
	 * changes nothing. Only types 1 and 2 show the group-field row, only type 1 shows hide-empty,
	 * and only type 4 shows the calendar block while hiding the card-setting entry.
	 */
	private void refreshViewTypeView() {
		switch (mAddViewType) {
			case 0:
				mIvViewType.setImageResource(R.drawable.ic_table_view);
				mLlStageViewGroupFiled.setVisibility(View.GONE);
				mLlStageViewHideEmpty.setVisibility(View.GONE);
				mTvViewTypeName.setText(R.string.worksheet_table);
				mLlCardViewSetting.setVisibility(View.GONE);
				mTvCardViewSetting.setVisibility(View.VISIBLE);
				mLlCalendarViewContainer.setVisibility(View.GONE);
				break;
			case 1:
				mIvViewType.setImageResource(R.drawable.ic_kanban_view);
				mLlStageViewGroupFiled.setVisibility(View.VISIBLE);
				mLlStageViewHideEmpty.setVisibility(View.VISIBLE);
				// The switch is inverted relative to mHideEmptyData: checked means empty groups
				// are shown.
				mSwHideEmpty.setChecked(!mHideEmptyData);
				mTvGroupFiledTitle.setText(R.string.stage_view_group_filed);
				mTvViewTypeName.setText(R.string.worksheet_stage);
				// If the group control id cannot be resolved, it is shown as none and reset to "",
				// which for type 1 disables the confirm item on the menu refresh.
				if (!TextUtils.isEmpty(mViewControlId)) {
					WorksheetTemplateControl filedControl = getControlById(mViewControlId);
					if (filedControl == null) {
						mTvStageGroupFiled.setText(R.string.none);
						mViewControlId = "";
						invalidateOptionsMenu();
					} else {
						mTvStageGroupFiled.setText(filedControl.mControlName);
						invalidateOptionsMenu();
					}
				}
				mLlCardViewSetting.setVisibility(View.GONE);
				mTvCardViewSetting.setVisibility(View.VISIBLE);
				mLlCalendarViewContainer.setVisibility(View.GONE);
				break;
			case 2:
				mIvViewType.setImageResource(R.drawable.ic_structural_view);
				mLlStageViewGroupFiled.setVisibility(View.VISIBLE);
				mLlStageViewHideEmpty.setVisibility(View.GONE);
				mTvViewTypeName.setText(R.string.worksheet_structure);
				mTvGroupFiledTitle.setText(R.string.relevance_self_table_filed);
				if (!TextUtils.isEmpty(mViewControlId)) {
					WorksheetTemplateControl filedControl = getControlById(mViewControlId);
					if (filedControl == null) {
						mTvStageGroupFiled.setText(R.string.none);
						mViewControlId = "";
						invalidateOptionsMenu();
					} else {
						// When the one-to-many partner of the selected control is found, the row
						// shows both names joined by "-"; otherwise it shows only the selected
						// control's name.
						WorksheetTemplateControl oneToMoreControl = WorkSheetControlUtils.getOneToMoreControlBy(mViewControlId, (ArrayList<WorksheetTemplateControl>) mWorksheetTemplateEntity.mControls.clone());
						if (oneToMoreControl != null) {
							mTvStageGroupFiled.setText(filedControl.mControlName + "-" + oneToMoreControl.mControlName);
						} else {
							mTvStageGroupFiled.setText(filedControl.mControlName);
						}
						invalidateOptionsMenu();
					}
				}
				// A view that already carries mViewControls cannot be configured here. The row
				// shows a fixed message, the bottom settings are hidden, and the group-field click
				// does nothing for it (see isMultipleRelevance).
				if (mWorkSheetView.mViewControls != null && mWorkSheetView.mViewControls.size() > 0) {
					mTvGroupFiledTitle.setText(R.string.multiuple_relevance_row);
					mTvStageGroupFiled.setText(R.string.can_t_mobile_config);
					mLlBottomSetting.setVisibility(View.GONE);
				}
				mLlCardViewSetting.setVisibility(View.GONE);
				mTvCardViewSetting.setVisibility(View.VISIBLE);
				mLlCalendarViewContainer.setVisibility(View.GONE);
				break;
			case 3:
				mIvViewType.setImageResource(R.drawable.ic_gallery_view);
				mLlStageViewGroupFiled.setVisibility(View.GONE);
				mLlStageViewHideEmpty.setVisibility(View.GONE);
				mTvViewTypeName.setText(R.string.worksheet_gallery);
				mLlCardViewSetting.setVisibility(View.GONE);
				mTvCardViewSetting.setVisibility(View.VISIBLE);
				mLlCalendarViewContainer.setVisibility(View.GONE);
				break;
			case 4:
				mIvViewType.setImageResource(R.drawable.ic_calendar_view);
				mLlStageViewGroupFiled.setVisibility(View.GONE);
				mLlStageViewHideEmpty.setVisibility(View.GONE);
				mTvViewTypeName.setText(R.string.worksheet_calendar_view);
				mLlCardViewSetting.setVisibility(View.GONE);
				mTvCardViewSetting.setVisibility(View.GONE);
				mLlCalendarViewContainer.setVisibility(View.VISIBLE);
				// The calendar rows only refresh when the view already has an advance setting.
				refreshCalendarViewShow();
				break;
		}

	}

	private void refreshCalendarViewShow() {
		if (mWorkSheetView != null) {
			if (mWorkSheetView.hasWorkSheetAdvanceSetting()) {
				refreshStartTimeShow();
				refreshEndTimeShow();
				refreshColorShow();
				refreshOnlyWeekShow();
				// unlunar empty or "0" means the lunar switch is on; any other value turns it off.
				// The switch listener writes "0" or "1" back.
				if (!TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.unlunar) && !"0".equals(mWorkSheetView.mWorkSheetViewAdvanceSetting.unlunar)) {
					mSbShowLunar.setChecked(false);
				} else {
					mSbShowLunar.setChecked(true);
				}
			}
		}
	}

	/**
	 * Shows the weekday summary built from unweekday by WorkSheetControlUtils. Both a missing
	 * value and an empty summary show the "close" text.
	 */
	private void refreshOnlyWeekShow() {
		if (TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.unweekday)) {
			mTvOnlyShowWorkday.setText(R.string.close);
		} else {
			String weekStr = WorkSheetControlUtils.getCalendarOnlyShowWeekStr(mWorkSheetView.mWorkSheetViewAdvanceSetting.unweekday);
			if (TextUtils.isEmpty(weekStr)) {
				mTvOnlyShowWorkday.setText(R.string.close);
			} else {
				mTvOnlyShowWorkday.setText(weekStr);
			}
		}
	}

	/**
	 * Shows the colour control's name, or none when colorid is empty or no longer matches any
	 * control.
	 */
	private void refreshColorShow() {
		if (!TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.colorid)) {
			WorksheetTemplateControl colorControl = getControlById(mWorkSheetView.mWorkSheetViewAdvanceSetting.colorid);
			if (colorControl != null) {
				mTvCalendarColor.setText(colorControl.mControlName);
			} else {
				mTvCalendarColor.setText(R.string.none);
			}
		} else {
			mTvCalendarColor.setText(R.string.none);
		}
	}

	/**
	 * Resolves enddate to a control name. The circle turns blue_lorbedor when it resolves and
	 * project_name_ddd otherwise, and the type rule is then re-checked.
	 */
	private void refreshEndTimeShow() {
		String endId = mWorkSheetView.mWorkSheetViewAdvanceSetting.enddate;
		if (!TextUtils.isEmpty(endId)) {
			WorksheetTemplateControl endControl = getControlById(endId);
			if (endControl != null) {
				mTvEndTime.setText(endControl.mControlName);
				ImageUtil.changeDrawableColor(mViewEndTimeCircle.getBackground(), res().getColor(R.color.blue_lorbedor));
			} else {
				mTvEndTime.setText(R.string.none);
				ImageUtil.changeDrawableColor(mViewEndTimeCircle.getBackground(), res().getColor(R.color.project_name_ddd));
			}
		} else {
			mTvEndTime.setText(R.string.none);
			ImageUtil.changeDrawableColor(mViewEndTimeCircle.getBackground(), res().getColor(R.color.project_name_ddd));
		}
		checkCalendarTimeRule();
	}

	/**
	 * Same as refreshEndTimeShow, but for begindate and the start circle.
	 */
	private void refreshStartTimeShow() {
		String beginId = mWorkSheetView.mWorkSheetViewAdvanceSetting.begindate;
		if (!TextUtils.isEmpty(beginId)) {
			WorksheetTemplateControl startControl = getControlById(beginId);
			if (startControl != null) {
				mTvStartTime.setText(startControl.mControlName);
				ImageUtil.changeDrawableColor(mViewStartTimeCircle.getBackground(), res().getColor(R.color.blue_lorbedor));
			} else {
				mTvStartTime.setText(R.string.none);
				ImageUtil.changeDrawableColor(mViewStartTimeCircle.getBackground(), res().getColor(R.color.project_name_ddd));
			}
		} else {
			mTvStartTime.setText(R.string.none);
			ImageUtil.changeDrawableColor(mViewStartTimeCircle.getBackground(), res().getColor(R.color.project_name_ddd));
		}
		checkCalendarTimeRule();
	}

	/**
	 * Compares the start and end controls. When both resolve but have different mType values, the
	 * error row is shown with both names and the tip text is hidden; otherwise the tip text is
	 * reset to gray. The menu is refreshed in both cases.
	 */
	private void checkCalendarTimeRule() {
		String beginId = mWorkSheetView.mWorkSheetViewAdvanceSetting.begindate;
		String endId = mWorkSheetView.mWorkSheetViewAdvanceSetting.enddate;
		if (!TextUtils.isEmpty(beginId) && !TextUtils.isEmpty(endId)) {
			WorksheetTemplateControl startControl = getControlById(beginId);
			WorksheetTemplateControl endControl = getControlById(endId);
			if (startControl != null && endControl != null && startControl.mType != endControl.mType) {
				mTvErrorType.setText(getString(R.string.worksheet_calendar_view_select_time_tips_error_configure, startControl.mControlName, endControl.mControlName));
				mLlTypeError.setVisibility(View.VISIBLE);
				mTvTimeTips.setVisibility(View.GONE);
			} else {
				mLlTypeError.setVisibility(View.GONE);
				mTvTimeTips.setVisibility(View.VISIBLE);
				mTvTimeTips.setText(R.string.worksheet_calendar_view_select_time_tips);
				mTvTimeTips.setTextColor(res().getColor(R.color.text_gray_75));
			}
		} else {
			mTvTimeTips.setText(R.string.worksheet_calendar_view_select_time_tips);
			mTvTimeTips.setTextColor(res().getColor(R.color.text_gray_75));
		}
		invalidateOptionsMenu();
	}

	/**
	 * Updates the card-field summary and cover label. Display ids that no longer exist in
	 * mAllControls are removed from the view in place before counting.
	 */
	private void refreCardShowValue() {
		if (mWorkSheetView == null) {
			mTvCardShowFiledValue.setText(getString(R.string.auto));
			mTvShowCoverControlName.setText(R.string.legend_null);
			setDefaultCardShowValue();
		} else {
			String value = "";
			if (mWorkSheetView.customDisplay) {
				if (mWorkSheetView.displayControls != null) {
					Iterator<String> iterator = mWorkSheetView.displayControls.iterator();
					while (iterator.hasNext()) {
						String controlId = iterator.next();
						boolean exist = false;
						for (WorksheetTemplateControl control : mAllControls) {
							if (control.mControlId.equals(controlId)) {
								exist = true;
								break;
							}
						}
						if (!exist) {
							iterator.remove();
						}
					}
				}
				if (mWorkSheetView.viewType == 0) {
					// Type 0 shows the count capped at 3, as "n/3": five ids give "3/3" and two
					// give "2/3". Other types show the full count through num_of_fileds.
					value = (mWorkSheetView.displayControls != null ? mWorkSheetView.displayControls.size() > 3 ? 3 : mWorkSheetView.displayControls.size() : 0) + "/3";
				} else {
					value = getString(R.string.num_of_fileds, mWorkSheetView.displayControls == null ? 0 : mWorkSheetView.displayControls.size());
				}
			} else {
				value = getString(R.string.auto);
			}
			mTvCardShowFiledValue.setText(value);
			if (TextUtils.isEmpty(mWorkSheetView.coverCid)) {
				mTvShowCoverControlName.setText(R.string.legend_null);
			} else {
				WorksheetTemplateControl control = getControlById(mWorkSheetView.coverCid);
				if (control != null) {
					mTvShowCoverControlName.setText(control.mControlName);
				} else {
					mTvShowCoverControlName.setText(R.string.legend_null);
					// A cover id that no longer resolves is cleared on the view, so the stale id
					// is not saved.
					mWorkSheetView.coverCid = "";
				}
			}
		}
	}

	/**
	 * Switches the view to automatic display and picks the first type 14 control, by mType or
	 * mSourceControlType, as the cover, or "" if there is none. It creates a view only when
	 * mWorkSheetView is null.
	 */
	private void setDefaultCardShowValue() {
		if (mWorkSheetView == null) {
			mWorkSheetView = new WorkSheetView();
			mWorkSheetView.viewType = mAddViewType;
			mWorkSheetView.viewControl = mViewControlId;
		}
		mWorkSheetView.customDisplay = false;
		mTvCardShowFiledValue.setText(getString(R.string.auto));
		WorksheetTemplateControl control = getFirstAttachmentControl();
		if (control != null) {
			mTvShowCoverControlName.setText(control.mControlName);
			mWorkSheetView.coverCid = control.mControlId;
		} else {
			mTvShowCoverControlName.setText(R.string.legend_null);
			mWorkSheetView.coverCid = "";
		}
	}


	/**
	 * Searches only the template's own controls, in order, and returns the first whose type or
	 * source type is 14, or null.
	 */
	public WorksheetTemplateControl getFirstAttachmentControl() {
		if (mNoSystemControls != null) {
			for (WorksheetTemplateControl control : mNoSystemControls) {
				if (control.mType == 14 || control.mSourceControlType == 14) {
					return control;
				}
			}
		}
		return null;
	}

	private void initClickListener() {
		mSbShowLunar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Writes only when an advance setting exists; on a view without one the toggle is
				// not stored.
				if (mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting()) {
					mWorkSheetView.mWorkSheetViewAdvanceSetting.unlunar = isChecked ? "0" : "1";
				}
			}
		});
		RxViewUtil.clicks(mLlOnlyShowWork).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				String s = mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting() ? mWorkSheetView.mWorkSheetViewAdvanceSetting.unweekday : "";
				Bundler.selectCalendarOnlyShowWorkActivity(mEventBusId, s).start(AddWorkSheetViewActivity.this);
			}
		});
		RxViewUtil.clicks(mLlSelectColor).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				String s = mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting() ? mWorkSheetView.mWorkSheetViewAdvanceSetting.colorid : "";
				// The calendar pickers get deep copies from getCloneAllControls, so changes they
				// make to control objects do not reach mAllControls.
				WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, getCloneAllControls());
				Bundler.selectCalendarViewColorFiledActivity(mEventBusId, s, mWorkSheetId, mProjectId).start(AddWorkSheetViewActivity.this);
			}
		});

		RxViewUtil.clicks(mLlSelectStartTime).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				String startId = mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting() ? mWorkSheetView.mWorkSheetViewAdvanceSetting.begindate : "";
				String s = mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting() ? mWorkSheetView.mWorkSheetViewAdvanceSetting.enddate : "";
				WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, getCloneAllControls());
				// The last argument tells the picker which end is edited: 0 for start, 1 for end.
				// onEventSelectCalendarStartEndTime uses the same codes.
				Bundler.selectCalendarViewStartEndTimeFiledActivity(startId, s, mEventBusId, 0).start(AddWorkSheetViewActivity.this);
			}
		});

		RxViewUtil.clicks(mLlSelectEndTime).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				String startId = mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting() ? mWorkSheetView.mWorkSheetViewAdvanceSetting.begindate : "";
				String s = mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting() ? mWorkSheetView.mWorkSheetViewAdvanceSetting.enddate : "";
				WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, getCloneAllControls());
				Bundler.selectCalendarViewStartEndTimeFiledActivity(startId, s, mEventBusId, 1).start(AddWorkSheetViewActivity.this);
			}
		});


		RxViewUtil.clicks(mTvCardViewSetting).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				// Types 0 to 3 store the same data. Type 0 opens the table card setting screen and
				// types 1 to 3 open the card style screen. Type 4 has no case, because its entry
				// is hidden.
				switch (mAddViewType) {
					case 0:
						WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, mNoSystemControls);
						WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", mEntity);
						Bundler.workSheetTableCardSettingActivity(mWorkSheetView, mEventBusId, mNewHideControlIds, mAppId).start(AddWorkSheetViewActivity.this);
						break;
					case 1:
						WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, mNoSystemControls);
						WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", mEntity);
						Bundler.editWorkSheetCardStyleActivity(mWorkSheetView, mEventBusId, mNewHideControlIds, mAppId).start(AddWorkSheetViewActivity.this);
						break;
					case 2:
						WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, mNoSystemControls);
						WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", mEntity);
						Bundler.editWorkSheetCardStyleActivity(mWorkSheetView, mEventBusId, mNewHideControlIds, mAppId).start(AddWorkSheetViewActivity.this);
						break;
					case 3:
						WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, mNoSystemControls);
						WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", mEntity);
						Bundler.editWorkSheetCardStyleActivity(mWorkSheetView, mEventBusId, mNewHideControlIds, mAppId).start(AddWorkSheetViewActivity.this);
						break;
				}
			}
		});
		mSwHideEmpty.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The switch shows the inverse of mHideEmptyData, so unchecking it means hide
				// empty groups, stored as hidenone "1".
				mHideEmptyData = !isChecked;
				if (mWorkSheetView != null) {
					mWorkSheetView.mHideEmptyData = mHideEmptyData;
					if (mWorkSheetView.mWorkSheetViewAdvanceSetting == null) {
						mWorkSheetView.mWorkSheetViewAdvanceSetting = new WorkSheetView.WorkSheetViewAdvanceSetting();
					}
					mWorkSheetView.mWorkSheetViewAdvanceSetting.hidenone = mHideEmptyData ? "1" : "0";
				}

			}
		});
		mEtViewName.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The trimmed name drives both the enabled state of the confirm item, through the
				// menu refresh, and the value saved.
				mNewName = s.toString().trim();
				invalidateOptionsMenu();
			}
		});
		RxViewUtil.clicks(mLlCardShowFiled).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, mNoSystemControls);
				Bundler.workSheetCardFiledSettingActivity(mEventBusId, mWorkSheetView, mNewHideControlIds).start(AddWorkSheetViewActivity.this);
			}
		});
		RxViewUtil.clicks(mLlShowCover).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, mNoSystemControls);
				Bundler.selectCardCoverActivity(mEventBusId, mWorkSheetView, mNewHideControlIds).start(AddWorkSheetViewActivity.this);
			}
		});
		RxViewUtil.clicks(mTvDataSet).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				// The data-set screen gets a temporary view that shares this activity's filter,
				// hidden-id and sort lists by reference. For a new view, viewId is "" and the name
				// is the current field text.
				WorkSheetView workSheetView;
				if (mWorkSheetView != null) {
					workSheetView = new WorkSheetView();
					workSheetView.viewType = mWorkSheetView.viewType;
					workSheetView.viewId = mWorkSheetView.viewId;
					workSheetView.name = mWorkSheetView.name;
					workSheetView.viewControl = mWorkSheetView.viewControl;
					workSheetView.mHideControlIds = mNewHideControlIds;
					workSheetView.mFilterItems = mNewFilterItems;
					workSheetView.sortCid = mNewSelectSortId;
					workSheetView.sortType = mNewSelectSortType;
					workSheetView.moreSortItems = mNewSortItems;
				} else {
					workSheetView = new WorkSheetView();
					workSheetView.viewType = mAddViewType;
					workSheetView.viewId = "";
					workSheetView.name = mEtViewName.getText().toString();
					workSheetView.viewControl = mViewControlId;
					workSheetView.mHideControlIds = mNewHideControlIds;
					workSheetView.mFilterItems = mNewFilterItems;
					workSheetView.sortCid = mNewSelectSortId;
					workSheetView.sortType = mNewSelectSortType;
					workSheetView.moreSortItems = mNewSortItems;
				}
				// The template is stored under the key setView reads, so the opened screen can
				// find it.
				WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorksheetTemplateEntity);
				Bundler.workSheetViewDataSetActivity(null, workSheetView, mProjectId, mEventBusId, AddWorkSheetViewActivity.class, mAppId, mWorkSheetId).start(AddWorkSheetViewActivity.this);
			}
		});
		RxViewUtil.clicks(mLlViewType).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorksheetTemplateEntity);
				// The current group control is passed so the type picker can offer it. The chosen
				// type returns as EventChangeViewType.
				Bundler.selectWorkSheetViewTypeActivity(null, false, mAppId, mWorkSheetId, mProjectId, mEventBusId, AddWorkSheetViewActivity.class).mStageGroupFiled(mViewControlId).start(AddWorkSheetViewActivity.this);
			}
		});
		RxViewUtil.clicks(mLlStageViewGroupFiled).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				// Type 1 opens the stage field picker. Type 2 opens the grade field picker unless
				// the view already has multiple relations. Other types do nothing.
				if (mAddViewType == 1) {
					WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorksheetTemplateEntity);
					Bundler.selectWorkSheetStageViewFiledActivity(null, mViewControlId, false, mProjectId, mAppId, mWorkSheetId, mEventBusId, AddWorkSheetViewActivity.class).start(AddWorkSheetViewActivity.this);
				} else if (mAddViewType == 2) {
					if (!isMultipleRelevance()) {
						WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorksheetTemplateEntity);
						Bundler.selectWorkSheetGradeViewFiledActivity(null, mViewControlId, false, mProjectId, mAppId, mWorkSheetId, mEventBusId, AddWorkSheetViewActivity.class).start(AddWorkSheetViewActivity.this);
					}
				}

			}
		});
	}

	/**
	 * Deep-copies mAllControls element by element. It returns an empty list rather than null.
	 */
	private ArrayList<WorksheetTemplateControl> getCloneAllControls() {
		ArrayList<WorksheetTemplateControl> controls = new ArrayList<WorksheetTemplateControl>();
		if (mAllControls != null) {
			for (WorksheetTemplateControl control : mAllControls) {
				controls.add(control.clone());
			}
		}
		return controls;
	}

	/**
	 * Expects mWorkSheetView to be non-null, which holds after setView.
	 */
	private boolean isMultipleRelevance() {
		return mWorkSheetView.mViewControls != null && mWorkSheetView.mViewControls.size() > 0;
	}


	@Override
	protected void initData() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binds the @BindView fields and registers for the @Subscribe handlers below; the bus
		// registration is undone in onDestroy.
		ButterKnife.bind(this);
		MDEventBus.getBus().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MDEventBus.getBus().unregister(this);
	}


	/**
	 * Looks an id up in a copy of mAllControls extended by
	 * WorkSheetControlUtils.addSystemControls, so system controls resolve without changing
	 * mAllControls. It returns the first match or null, and every control must have a non-null id.
	 */
	public WorksheetTemplateControl getControlById(String id) {
		WorksheetTemplateControl tempControl = null;
		ArrayList<WorksheetTemplateControl> newControls = new ArrayList<WorksheetTemplateControl>();
		newControls.addAll((ArrayList<WorksheetTemplateControl>) mAllControls.clone());
		WorkSheetControlUtils.addSystemControls(newControls);
		for (WorksheetTemplateControl control : newControls) {
			if (control.mControlId.equals(id)) {
				tempControl = control;
				break;
			}
		}
		return tempControl;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
		MenuItem menuItem = menu.findItem(R.id.action_confirm);
		// Confirm is enabled only with a non-empty name, and for type 1 also a non-empty group
		// control. Example: type 1 with mViewControlId "" is disabled whatever the name.
		if (!TextUtils.isEmpty(mNewName) && (!(mAddViewType == 1) || !TextUtils.isEmpty(mViewControlId))
				&& !(mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting() && checkStartEndTimeTypeError())) {
			menuItem.setEnabled(true);
		} else {
			menuItem.setEnabled(false);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_confirm:
				if (TextUtils.isEmpty(mNewName)) {
					KeyBoardUtils.hideKeyboard(mEtViewName);
					showMsg(R.string.input_view_name);
					return true;
				} else {
					// An empty sort id falls back to "ctime" with sort type 1 before saving.
					if (TextUtils.isEmpty(mNewSelectSortId)) {
						mNewSelectSortId = "ctime";
						mNewSelectSortType = 1;
					}
					// A new view is sent with viewId "". The three string builders below serialise
					// hidden ids, filters and sorts, and the advance setting is sent as JSON.
					mPresenter.saveWorksheetView(mWorkSheetView == null ? "" : mWorkSheetView.viewId,
							mNewName,
							mNewSelectSortType,
							mWorkSheetId,
							getHideIdStr(),
							getFilterStrs(),
							mNewSelectSortId,
							mAppId, false,
							mWorkSheetView == null ? "" : mWorkSheetView.coverCid,
							mWorkSheetView != null && mWorkSheetView.customDisplay,
							getDisplayIds(),
							mWorkSheetView != null ? mWorkSheetView.viewType : mAddViewType,
							mWorkSheetView != null ? mWorkSheetView.viewControl : mViewControlId,
							mWorkSheetView != null ? mWorkSheetView.coverType : 0,
							mWorkSheetView == null ? false : mWorkSheetView.showControlName,
							getSortStrs(),
							getAdvanceSettingStr());
				}
			// The confirm case has no return after the save call, so it continues here and returns
			// the superclass result.
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Always returns JSON. A missing view or setting is first replaced by an empty
	 * WorkSheetViewAdvanceSetting, which then stays on the view.
	 */
	private String getAdvanceSettingStr() {
		if (mWorkSheetView == null || mWorkSheetView.mWorkSheetViewAdvanceSetting == null) {
			if (mWorkSheetView == null) {
				mWorkSheetView = new WorkSheetView();
			}
			mWorkSheetView.mWorkSheetViewAdvanceSetting = new WorkSheetView.WorkSheetViewAdvanceSetting();
		}
		Gson gson = new Gson();
		return gson.toJson(mWorkSheetView.mWorkSheetViewAdvanceSetting);
	}

	/**
	 * Joins the display ids with commas. For a non-custom type 1 view, it also appends the first
	 * two template controls. Example: ids ["a","b"] with customDisplay true give "a,b"; an empty
	 * result gives "".
	 */
	private String getDisplayIds() {
		if (mWorkSheetView == null) {
			return "";
		} else {
			StringBuilder sb = new StringBuilder();
			String ids = new String();
			if (mWorkSheetView.displayControls != null) {
				for (String s : mWorkSheetView.displayControls) {
					sb.append(s).append(",");
				}
			}
			if (!mWorkSheetView.customDisplay) {
				if (mWorkSheetView.viewType == 1) {
					if (mNoSystemControls != null) {
						for (int i = 0; i < (mNoSystemControls.size() > 2 ? 2 : mNoSystemControls.size()); i++) {
							WorksheetTemplateControl control = mNoSystemControls.get(i);
							sb.append(control.mControlId).append(",");
						}
					}
				}
			}
			if (sb.length() > 0) {
				ids = sb.substring(0, sb.length() - 1);
			}
			return ids;
		}
	}

	/**
	 * Comma-joins the hidden ids and drops the trailing comma. Example: ["x","y"] gives "x,y", and
	 * an empty list gives "".
	 */
	public String getHideIdStr() {
		StringBuilder sb = new StringBuilder();
		for (String string : mNewHideControlIds) {
			sb.append(string).append(",");
		}
		if (sb.toString().endsWith(",")) {
			sb = sb.deleteCharAt(sb.length() - 1);
		}
		return sb.toString();
	}

	/**
	 * Before serialising, relation-type filter values stored as member JSON are replaced by their
	 * contactIds, in place on mNewFilterItems. The new list is only assigned after every value
	 * parses, so a parse failure leaves that item's values unchanged.
	 */
	public String getFilterStrs() {
		for (WorkSheetFilterItem filterItem : mNewFilterItems) {
			if (filterItem.isRelevanceDataModel()) {
				try {
					if (!filterItem.values.isEmpty()) {
						ArrayList<String> ids = new ArrayList<>();
						for (String memberStr : filterItem.values) {
							WorkSheetFilterMember member = new Gson().fromJson(memberStr, WorkSheetFilterMember.class);
							ids.add(member.contactId);
						}
						filterItem.values = ids;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}
		return new Gson().toJson(mNewFilterItems);
	}

	public String getSortStrs() {
		return new Gson().toJson(mNewSortItems);
	}


	/**
	 * Both save callbacks broadcast the result with the app and worksheet ids, then close the
	 * screen.
	 */
	@Override
	public void addViewSuccess(WorkSheetView workSheetView) {
		MDEventBus.getBus().post(new EventAddWorksheetViewSuccess(mAppId, mWorkSheetId, workSheetView));
		finishView();
	}

	@Override
	public void updateViewSuccess(WorkSheetView workSheetView) {
		MDEventBus.getBus().post(new EventUpdateWorksheetView(mAppId, mWorkSheetId, workSheetView));
		finishView();
	}

	/**
	 * Replaces the template and rebuilds both control lists. Visible labels are not refreshed
	 * here.
	 */
	@Override
	public void updateTemplateEntity(WorksheetTemplateEntity worksheetTemplateEntity) {
		mWorksheetTemplateEntity = worksheetTemplateEntity;
		handleData();
	}


	@Subscribe
	public void onEventChangeCardShowFiled(EventChangeCardShowFiled eventChangeCardShowFiled) {
		// The view from the card field or cover picker replaces mWorkSheetView outright. This
		// event is not checked against mEventBusId.
		mWorkSheetView = eventChangeCardShowFiled.mWorkSheetView;
		refreCardShowValue();
	}

	@Subscribe
	public void onEventWorkSheetDataSet(EventWorkSheetDataSet eventWorkSheetDataSet) {
		// Only events addressed to this class and mEventBusId are applied. The event's lists
		// replace the local ones rather than being merged.
		if (eventWorkSheetDataSet.check(getClass(), mEventBusId)) {
			mNewFilterItems = eventWorkSheetDataSet.mNewFilterItems;
			mNewHideControlIds = eventWorkSheetDataSet.mNewHideControlIds;
			mNewSelectSortId = eventWorkSheetDataSet.mNewSelectSortId;
			mNewSelectSortType = eventWorkSheetDataSet.mNewSelectSortType;
			mNewSortItems = eventWorkSheetDataSet.mNewSortItems;
		}
	}

	@Subscribe

	public void onEventChangeViewType(EventChangeViewType eventChangeViewType) {
		if (eventChangeViewType.check(getClass(), mEventBusId)) {
			// setDefaultCardShowValue runs before the type is changed. It resets the cover to the
			// first type 14 control and shows "auto", and customDisplay is then set back to true
			// for the new type.
			setDefaultCardShowValue();
			mAddViewType = eventChangeViewType.mNewType;
			mViewControlId = eventChangeViewType.mNewViewControl;
			if (mWorkSheetView != null) {
				mWorkSheetView.viewType = eventChangeViewType.mNewType;
				mWorkSheetView.viewControl = eventChangeViewType.mNewViewControl;
				mWorkSheetView.customDisplay = true;
			}
			refreshViewTypeView();
			invalidateOptionsMenu();
		}
	}

	@Subscribe
	public void eventUpdateFileTemplate(EventUpdateFiledTemplateSuccess eventUpdateFiledTemplateSuccess) {
		// A template refresh is accepted when tagged for this class or for the colour picker with
		// this event id. The presenter reloads the worksheet template.
		if (eventUpdateFiledTemplateSuccess.check(getClass(), mEventBusId) || eventUpdateFiledTemplateSuccess.check(SelectCalendarViewColorFiledActivity.class, mEventBusId)) {
			mPresenter.getTemplateIntoEdit(mWorkSheetId);
		}
	}

	@Subscribe
	public void onEventSelectCalendarStartEndTime(EventSelectCalendarStartEndTime eventSelectCalendarStartEndTime) {
		if (eventSelectCalendarStartEndTime.mId.equals(mEventBusId)) {
			if (mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting()) {
				// Type 0 sets begindate and type 1 sets enddate; each refresh also re-runs the
				// start/end type check.
				if (eventSelectCalendarStartEndTime.mType == 0) {
					mWorkSheetView.mWorkSheetViewAdvanceSetting.begindate = eventSelectCalendarStartEndTime.mSelectControlId;
					refreshStartTimeShow();
				} else if (eventSelectCalendarStartEndTime.mType == 1) {
					mWorkSheetView.mWorkSheetViewAdvanceSetting.enddate = eventSelectCalendarStartEndTime.mSelectControlId;
					refreshEndTimeShow();
				}
			}
		}
	}

	@Subscribe
	public void bind(EventSelectCalendarColorFiled eventSelectCalendarColorFiled) {
		if (eventSelectCalendarColorFiled.mId.equals(mEventBusId)) {
			if (mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting()) {
				mWorkSheetView.mWorkSheetViewAdvanceSetting.colorid = eventSelectCalendarColorFiled.mSelectColorId;
				refreshColorShow();
			}
		}
	}

	@Subscribe
	public void bind(EventSelectCalendarWorkString eventSelectCalendarWorkString) {
		if (eventSelectCalendarWorkString.mId.equals(mEventBusId)) {
			if (mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting()) {
				mWorkSheetView.mWorkSheetViewAdvanceSetting.unweekday = eventSelectCalendarWorkString.mWeekStr;
				refreshOnlyWeekShow();
			}
		}
	}

	/**
	 * Same test as checkCalendarTimeRule, but it returns a result instead of updating the UI. It
	 * is true only for type 4 when both ids resolve to controls of different mType. For type 4 the
	 * view and its advance setting must be non-null.
	 */
	public boolean checkStartEndTimeTypeError() {
		if (mAddViewType == 4) {
			String beginId = mWorkSheetView.mWorkSheetViewAdvanceSetting.begindate;
			String endId = mWorkSheetView.mWorkSheetViewAdvanceSetting.enddate;
			if (!TextUtils.isEmpty(beginId) && !TextUtils.isEmpty(endId)) {
				WorksheetTemplateControl startControl = getControlById(beginId);
				WorksheetTemplateControl endControl = getControlById(endId);
				if (startControl != null && endControl != null && startControl.mType != endControl.mType) {
					return true;
				}
			}
		}
		return false;
	}
}
