/*
 * Lets the user edit a worksheet's name, description and icon, and start field editing, copying or
 * deletion of it. Bundler arguments supply the data, but a detail cached in WeakDataHolder
 * replaces the passed one in setView. The injected presenter does the network work and calls back
 * through the IWorkSheetSettingView methods. Edits wait in mNewName, mNewDesc and mNewIconUrl
 * until the confirm item sends them. Success posts an event and closes; failure resets the form.
 * Icons are split into pages of 24 and swapped between a system and a custom set in one shared
 * pager adapter.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.app.AppIcon;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.app.ProjectAppIcon;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.adapter.EditAppDetailAdapter;
import com.lorbedor.presentation.ui.app.adapter.ViewPagerAdapter;
import com.lorbedor.presentation.ui.app.event.EventEditWorksheetInfo;
import com.lorbedor.presentation.ui.app.view.PriceDialog;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheet;
import com.lorbedor.presentation.ui.worksheet.event.EventEditWorkSheetDesc;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetSettingPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetSettingView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.rd.PageIndicatorView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetSettingActivity extends BaseActivityV2 implements IWorkSheetSettingView {


    @BindView(R.id.et_work_sheet_name)
    EditText mEtName;
    @BindView(R.id.ll_name)
    LinearLayout mLlName;
    @BindView(R.id.view_pager_icon)
    ViewPager mViewPagerIcon;
    @BindView(R.id.view_pager_indicator)
    PageIndicatorView mViewPagerIndicator;
    @BindView(R.id.tv_desc_empty)
    DrawableBoundsTextView mTvDescEmpty;
    @BindView(R.id.tv_worksheet_desc)
    TextView mTvWorksheetDesc;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.rl_desc)
    RelativeLayout mRlDesc;
    @BindView(R.id.ll_desc)
    LinearLayout mLlDesc;
    @BindView(R.id.tv_edit_filed)
    DrawableBoundsTextView mTvEditFiled;
    @BindView(R.id.tv_copy_worksheet)
    DrawableBoundsTextView mTvCopyWorksheet;
    @BindView(R.id.ll_delete_worksheet)
    LinearLayout mLlDeleteWorksheet;
    @BindView(R.id.rl_system_bg)
    RelativeLayout mRlSystemBg;
    @BindView(R.id.rl_custom_bg)
    RelativeLayout mRlCustomBg;
    @BindView(R.id.ll_select_icon_page)
    LinearLayout mLlSelectIconPage;
    @BindView(R.id.tv_icon_type)
    TextView mTvIconType;

    /**
     * Injected by Dagger in initInjector and handed to the base class through bindPresenter.
     */
    @Inject
    IWorkSheetSettingPresenter mPresenter;

    /**
     * May be replaced in setView by the cached copy. Its mDesc, mProjectId, mWorksheetId and
     * iconUrl are read throughout, so it must be non-null once setView has run.
     */
    @Arg
    WorkSheetDetail mWorkSheetDetail;
    @Arg
    WorksheetTemplateEntity mTemplateEntity;
    @Arg
    AppWorkSheet mAppWorkSheet;
    @Arg
    String mAppId;
    @Arg
    String mAppSectionId;
    /**
     * When either flag is true, setView hides the field-editing, copy and delete entries.
     */
    @Arg
    boolean isLock;
    @Arg
    boolean isAppExpire;

    /**
     * Pending edits sent on confirm. They start from the current values in setView and are then
     * changed by the name watcher, the description event and icon taps.
     */
    private String mNewName;
    private String mNewDesc;
    private String mNewIconUrl;

    /**
     * Each inner list is one pager page of at most 24 icons. refreshIcon swaps in new outer lists,
     * so the adapter must be given them again after every rebuild.
     */
    private ArrayList<ArrayList<AppIcon>> mSystemIconList = new ArrayList<>();
    private ArrayList<ArrayList<AppIcon>> mCustomIconList = new ArrayList<>();
    
    /**
     * Set by refreshIcon to show which set holds the worksheet's current icon, and on which page,
     * so the pager can open there.
     */
    private boolean mIsCustomSelected;
    private int mCurrentCustomPos;
    private int mCurrentSystemPos;
    private String mSelectIconUrl;
    private ViewPagerAdapter mAdapter;

    /**
     * The last icon payload from the presenter, kept so refreshIcon can rebuild the pages again
     * after a failed edit.
     */
    private ProjectAppIcon projectAppIcon;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_setting;
    }

    @Override
    protected void initInjector() {
        // Must run before setView, which reads mAppWorkSheet and the other @Arg fields.
        Bundler.inject(this);
        DaggerWorkSheetComponent
                .builder()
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
        // A detail cached under the worksheet id takes priority over the passed argument. Any
        // failure here, including a null mAppWorkSheet, is only printed, and the passed detail is
        // kept.
        try {
            Object obj = WeakDataHolder.getInstance()
                    .getData(WeakDataHolder.WrokSheetDetailInfoKey + mAppWorkSheet.workSheetId);
            if (obj != null) {
                mWorkSheetDetail = (WorkSheetDetail) obj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            WeakDataHolder.getInstance()
                    .getData("report_fragment" + mWorkSheetDetail.mWorksheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        hideShadow();
        setTitle(R.string.worksheet_setting);

        //获取默认数据
        mNewName = mAppWorkSheet.workSheetName;
        // The name and icon come from mAppWorkSheet but the description comes from
        // mWorkSheetDetail. Both must be non-null here, because these lines sit outside the try
        // blocks.
        mNewDesc = mWorkSheetDetail.mDesc;
        mNewIconUrl = mAppWorkSheet.iconUrl;

        // Only icon taps matter on this screen; the other callbacks do nothing.
        EditAppDetailAdapter.OnEditAppHeaderListener mOnEditAppHeaderListener = new EditAppDetailAdapter.OnEditAppHeaderListener() {
            @Override
            public void onNameChange(String newName) {
            }

            @Override
            public void onColorChange(int position) {
            }

            @Override
            public void onIconClick(int outPos, int innerPos) {
                // The positions refer to whatever list the adapter shows now. Flags are cleared in
                // both sets so that only one icon across system and custom stays selected. For
                // example, outPos 1 and innerPos 3 picks the 28th icon (24 + 3 + 1) of the shown
                // set and makes its URL the pending icon.
                ArrayList<ArrayList<AppIcon>> currentDatalist = mAdapter.getDataList();
                try {
                    if (mSystemIconList != null && mSystemIconList.size() > 0) {
                        for (ArrayList<AppIcon> list : mSystemIconList)
                            for (AppIcon icon : list)
                                icon.isSelected = false;
                    }
                    if (mCustomIconList != null && mCustomIconList.size() > 0) {
                        for (ArrayList<AppIcon> list : mCustomIconList)
                            for (AppIcon icon : list)
                                icon.isSelected = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                currentDatalist.get(outPos).get(innerPos).isSelected = true;
                mNewIconUrl = currentDatalist.get(outPos).get(innerPos).iconUrl;
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onIconTypeChange(int type) {
            }
        };

        // Starts on the system list, which stays empty until renderIconList fills it.
        mAdapter = new ViewPagerAdapter(mSystemIconList, this, "#2196f3", mOnEditAppHeaderListener);

        mViewPagerIcon.setAdapter(mAdapter);
        // The indicator follows the pager's page count and position.
        mViewPagerIndicator.setViewPager(mViewPagerIcon);

        // Fills the name and description from the unedited data.
        refreshView();
        mLlDeleteWorksheet.setVisibility(View.VISIBLE);
        initClickListener();
        // Locked or expired apps get no field editing, copying or deleting.
        mTvEditFiled.setVisibility(isLock || isAppExpire ? View.GONE : View.VISIBLE);
        mTvCopyWorksheet.setVisibility(isLock || isAppExpire ? View.GONE : View.VISIBLE);
        mLlDeleteWorksheet.setVisibility(isLock || isAppExpire ? View.GONE : View.VISIBLE);
    }

    private void initClickListener() {
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The name is trimmed, so a name of only spaces becomes empty and confirm rejects
                // it.
                mNewName = s.toString().trim();
            }
        });
        // The presenter loads the template first and then calls intoEditFiledActivity.
        RxViewUtil.clicks(mTvEditFiled).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //获取模板后进入字段编辑
                mPresenter.getTemplateIntoEdit(mWorkSheetDetail.mWorksheetId);
            }
        });

        RxViewUtil.clicks(mTvCopyWorksheet).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //复制工作表
                String mName = mWorkSheetDetail.mName + "-" + res().getString(R.string.copy);
                // The copy is named "<current name>-<copy text>". The charge account's contact id
                // is passed, or null when there is no charge account. The app and section ids go
                // along with it. Failures come back through showCopyErrorDialog.
                mPresenter.copyWorkSheet(mName, mWorkSheetDetail.mProjectId, mWorkSheetDetail.mWorksheetId, mWorkSheetDetail.mChargeAccount != null ? mWorkSheetDetail.mChargeAccount.contactId : null, true, true, true, "", mAppId, mAppSectionId);
            }
        });

        RxViewUtil.clicks(mLlDeleteWorksheet).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showDeleteWorksheetDialog();
            }
        });

        RxViewUtil.clicks(mLlDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the description editor with the pending description. The edited text
                // returns through onEventEditWorkSheetDesc.
                Bundler.editWorkSheetDescActivity(mNewDesc, 0).start(WorkSheetSettingActivity.this);
            }
        });

        RxViewUtil.clicks(mRlSystemBg).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Highlights the system tab and clears the adapter cache before swapping lists, so
                // pages from the other set aren't reused. Selection flags live in the AppIcon
                // objects, so they survive the switch.
                mRlSystemBg.setBackground(ResUtil.getDrawableRes(R.drawable.shape_select_app_icon_type_page));
                mRlCustomBg.setBackground(null);
                mAdapter.clearCache();
                mAdapter.setDataList(mSystemIconList);
                mTvIconType.setText(R.string.app_default_icon);
            }
        });

        // Mirrors the system tab for the custom set.
        RxViewUtil.clicks(mRlCustomBg).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mRlSystemBg.setBackground(null);
                mRlCustomBg.setBackground(ResUtil.getDrawableRes(R.drawable.shape_select_app_icon_type_page));
                mAdapter.clearCache();
                mAdapter.setDataList(mCustomIconList);
                mTvIconType.setText(R.string.app_custom_icon);
            }
        });
    }

    @Override
    public void intoEditFiledActivity(WorksheetTemplateEntity mTemplateEntity) {
        // The template is stored in WeakDataHolder under TEMPLATE_ID plus its id, so the next
        // screen can find it by id. hasProject is true only when the detail has a non-empty
        // project id.
        this.mTemplateEntity = mTemplateEntity;
        //跳转到编辑字段
        //保存临时对象的数据
        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mTemplateEntity.mTemplateId, mTemplateEntity);
        String templateId = this.mTemplateEntity.mTemplateId;
        String projectId = mWorkSheetDetail.mProjectId;
        boolean hasProject = !TextUtils.isEmpty(mWorkSheetDetail.mProjectId);
        Bundler.editSheetFieldActivity(WorkSheetRecordHistoryListActivity.class, null, templateId, projectId, hasProject, null)
                .start(WorkSheetSettingActivity.this);
    }

    private void showDeleteWorksheetDialog() {
        // The delete button starts disabled and follows the checkbox, so the user must tick it
        // before deleting. Because cancelable is false, only the two buttons close the dialog.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_delete_worksheet_radio_btn, null, false);
        CheckBox rnCheck = (CheckBox) view.findViewById(R.id.rb_checked);
        MaterialDialog dialog = new DialogBuilder(this)
                .title(R.string.delete_confirm_title)
                .customView(view, true)
                .positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .positiveColor(Color.RED)
                .negativeColor(getResources().getColor(R.color.blue_lorbedor))
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The result comes back through showDeleteWorksheetSuccess.
                        mPresenter.deleteWorksheet(mAppWorkSheet.workSheetId, mAppId, mAppSectionId);
                        dialog.dismiss();
                    }
                })
                .build();
        MDButton positiveBtn = dialog.getActionButton(DialogAction.POSITIVE);
        rnCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                positiveBtn.setEnabled(isChecked);
            }
        });
        // Disabled after the listener is attached, so the button stays off until the first tick.
        positiveBtn.setEnabled(false);
        dialog.show();
    }

    @Override
    protected void initData() {
        // Loads the icon sets for the worksheet's project. The result arrives in renderIconList.
        mPresenter.getIconList(mWorkSheetDetail.mProjectId);
    }

    @Override
    public void showDeleteWorksheetSuccess() {
        // Tells other screens which worksheet in which app was removed, then shows a toast and
        // closes.
        MDEventBus.getBus().post(new EventDeleteWorksheet(mAppWorkSheet.workSheetId, mAppId));
        util().toastor().showToast(getString(R.string.execute_success));
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_confirm:
                // A null or empty name is refused and the tap is consumed. Otherwise the pending
                // values are submitted, and the call falls through to the base handling.
                if (TextUtils.isEmpty(mNewName)) {
                    showMsg(R.string.please_input_work_sheet_name);
                    return true;
                }
                //更新工作表设置
                mPresenter.editWorkSheetInfo(mAppId, mAppWorkSheet, mNewName, mNewIconUrl, mNewDesc, mAppSectionId);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and subscribes this activity to @Subscribe events. onDestroy
        // unregisters it.
        ButterKnife.bind(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void renderIconList(ProjectAppIcon projectIcon) {
        // Keeps the payload for later rebuilds. The system/custom switcher appears only when
        // custom icons exist.
        this.projectAppIcon = projectIcon;

        mLlSelectIconPage.setVisibility(projectIcon.customIcon != null && projectIcon.customIcon.size() > 0 ? View.VISIBLE : View.GONE);
        refreshIcon();
    }

    private void refreshIcon() {
        // Rebuilds both sets of pages. For example, with 50 system icons, indices 0–23 form page
        // 0, 24–47 form page 1 and 48–49 form page 2. If the worksheet's icon sits at index 30,
        // mCurrentSystemPos becomes 30 / 24 = 1.
        try {
            // New list objects are created rather than cleared, so the list the adapter still
            // holds is not changed mid-rebuild. The adapter receives the new list at the end.
            if (!mSystemIconList.isEmpty()) {
                mSystemIconList = new ArrayList<>();
            }

            if (!mCustomIconList.isEmpty()) {
                mCustomIconList = new ArrayList<>();
            }

            ArrayList<AppIcon> childList = null;
            mCurrentSystemPos = 0;
            if (projectAppIcon.systemIcon != null && projectAppIcon.systemIcon.size() > 0) {
                for (ProjectAppIcon.IconData iconData : projectAppIcon.systemIcon) {
                    int index = projectAppIcon.systemIcon.indexOf(iconData);
                    String path = iconData.iconUrl;
                    AppIcon iconItem = new AppIcon();
                    boolean hasIcon = mWorkSheetDetail != null && !TextUtils.isEmpty(mWorkSheetDetail.iconUrl);
                    if (hasIcon && mWorkSheetDetail.iconUrl.equals(path)) {
                        iconItem.isSelected = true;
                        // Integer division gives the page that holds the matching icon.
                        mCurrentSystemPos = index / 24;
                        mSelectIconUrl = path;
                        mIsCustomSelected = false;
                    } else {
                        iconItem.isSelected = false;
                    }
                    iconItem.iconUrl = path;
                    // A new page starts at every multiple of 24. The null guard covers a page
                    // being appended to before one has started.
                    if (index % 24 == 0) {
                        childList = new ArrayList<>();
                        childList.add(iconItem);
                    } else {
                        if (childList == null) {
                            childList = new ArrayList<>();
                        }
                        childList.add(iconItem);
                    }
                    // A page is closed at the 24th slot or at the last icon, so a partial final
                    // page is still added.
                    if ((index % 24) == 23 || index == projectAppIcon.systemIcon.size() - 1) {
                        mSystemIconList.add(childList);
                    }
                }
            }
            L.d(mSystemIconList.toString());

            // Same paging for custom icons. This loop runs after the system loop, so a URL that
            // matches in both sets ends with the custom set selected.
            childList = null;
            mCurrentCustomPos = 0;
            if (projectAppIcon.customIcon != null && projectAppIcon.customIcon.size() > 0) {
                for (ProjectAppIcon.IconData iconData : projectAppIcon.customIcon) {
                    int index = projectAppIcon.customIcon.indexOf(iconData);
                    String path = iconData.iconUrl;
                    AppIcon iconItem = new AppIcon();
                    boolean hasIcon = mWorkSheetDetail != null && !TextUtils.isEmpty(mWorkSheetDetail.iconUrl);
                    if (hasIcon && mWorkSheetDetail.iconUrl.equals(path)) {
                        iconItem.isSelected = true;
                        mCurrentCustomPos = index / 24;
                        mSelectIconUrl = path;
                        mIsCustomSelected = true;
                    } else {
                        iconItem.isSelected = false;
                    }
                    iconItem.iconUrl = path;
                    if (index % 24 == 0) {
                        childList = new ArrayList<>();
                        childList.add(iconItem);
                    } else {
                        if (childList == null) {
                            childList = new ArrayList<>();
                        }
                        childList.add(iconItem);
                    }
                    if ((index % 24) == 23 || index == projectAppIcon.customIcon.size() - 1) {
                        mCustomIconList.add(childList);
                    }
                }
            }
            L.d(mCustomIconList.toString());
            // Shows the set and page that hold the current icon and highlights the matching tab.
            if (mIsCustomSelected) {
                mAdapter.setDataList(mCustomIconList);
                mViewPagerIcon.setCurrentItem(mCurrentCustomPos);
                mRlCustomBg.setBackground(ResUtil.getDrawableRes(R.drawable.shape_select_app_icon_type_page));
                mRlSystemBg.setBackground(null);
                mTvIconType.setText(R.string.app_custom_icon);
            } else {
                mAdapter.setDataList(mSystemIconList);
                mViewPagerIcon.setCurrentItem(mCurrentSystemPos);
                mRlSystemBg.setBackground(ResUtil.getDrawableRes(R.drawable.shape_select_app_icon_type_page));
                mRlCustomBg.setBackground(null);
                mTvIconType.setText(R.string.app_default_icon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onEventEditWorkSheetDesc(EventEditWorkSheetDesc event) {
        //更新工作表描述
        if (event.mDesc != null) {
            mNewDesc = event.mDesc;
            if (!TextUtils.isEmpty(mNewDesc)) {
                mTvDescEmpty.setVisibility(View.GONE);
                mRlDesc.setVisibility(View.VISIBLE);
                mTvWorksheetDesc.setText(mNewDesc);
            } else {
                mRlDesc.setVisibility(View.GONE);
                mTvDescEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void editInfoSuccess() {
        //发送工作表更新事件
        MDEventBus.getBus().post(new EventEditWorksheetInfo(mAppId, mAppWorkSheet.workSheetId,
                mNewName, mNewDesc, mNewIconUrl));
        finishView();
    }

    //更新失败的时候进行数据重置
    @Override
    public void editFailed() {
        // Restores the name and description display from the unedited data, then rebuilds the icon
        // pages with the original selection. The pending description and icon are reset too.
        mNewDesc = mWorkSheetDetail.mDesc;
        mNewIconUrl = mAppWorkSheet.iconUrl;
        refreshView();
        refreshIcon();
    }

    /**
     * Setting the name text fires the watcher once it is attached, so mNewName follows the
     * restored name. An empty description shows the placeholder row instead of the text row.
     * Hiding the keyboard is posted through runOnUiThread.
     */
    private void refreshView() {
        //设置名称
        mEtName.setText(mAppWorkSheet.workSheetName);
        //设置描述
        if (TextUtils.isEmpty(mWorkSheetDetail.mDesc)) {
            mRlDesc.setVisibility(View.GONE);
            mTvDescEmpty.setVisibility(View.VISIBLE);
        } else {
            mRlDesc.setVisibility(View.VISIBLE);
            mTvDescEmpty.setVisibility(View.GONE);
            mTvWorksheetDesc.setText(mWorkSheetDetail.mDesc);
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                KeyBoardUtils.hideKeyboard(mEtName);
            }
        });
    }

    @Override
    public void showCopyErrorDialog(int code) {
        // Code 300010 with no project shows PriceDialog type 6. With a project, it asks the
        // presenter for the company, which returns through showWorkSheetNumDialog. Code 9998 shows
        // type 5. Any other code shows nothing.
        if (code == 300010) {
            if (TextUtils.isEmpty(mWorkSheetDetail.mProjectId)) {
                new PriceDialog(this, 6).show();
            } else {
                mPresenter.getCompanyByIdAndShowDialog(mWorkSheetDetail.mProjectId);
            }
        } else if (code == 9998) {
            new PriceDialog(this, 5).show();
        }
    }

    @Override
    public void showWorkSheetNumDialog(Company company) {
        // The company fetched after a 300010 copy error is shown through WorkSheetControlUtils.
        WorkSheetControlUtils.worksheetNumOverDialogShow(company, this);
    }
}
