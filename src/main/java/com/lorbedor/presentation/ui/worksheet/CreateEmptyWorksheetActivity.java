/*
 * Lets the user name and create a worksheet, either empty or based on a template passed in as
 * mWorkSheet, and pick which company it belongs to. Dagger injects the presenter, then Bundler
 * fills the launch arguments. The company comes from mProjectId/mProjectName when both are given;
 * otherwise the presenter looks one up and hands it back through renderCompany. A company picked
 * on another screen returns as a CompanySelectEvent on the event bus. The menu action checks the
 * name and asks the presenter to create the sheet, and onSuccessCreate posts the result, opens the
 * next screen and finishes. Whether mWorkSheet is null decides the template styling: background
 * image, white text and icons, and a translucent status bar.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.event.CompanySelectEvent;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateWorksheetSuccess;
import com.lorbedor.presentation.ui.worksheet.presenter.ICreateEmptyWorkSheetPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ICreateEmptyWorksheetView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class CreateEmptyWorksheetActivity extends BaseActivityV2 implements ICreateEmptyWorksheetView {
    /**
     * Passed along with this class when opening the company list.
     */
    private final static String CREATE_WORKSHEET_SELECT_CHARGER = "create_worksheet_select_charger";
    @BindView(R.id.et_project_name)
    MaterialEditText mEtProjectName;
    @BindView(R.id.tv_net_belong)
    TextView mTvNetBelong;
    @BindView(R.id.rl_net_belong)
    RelativeLayout mRlNetBelong;
    @BindView(R.id.iv_template_bg)
    ImageView mIvTemplateBg;
    @BindView(R.id.toolbar)
    Toolbar mCurrentToolbar;
    @BindView(R.id.tv_template_title)
    TextView mTvTemplateTitle;
    @BindView(R.id.iv_shadow)
    ImageView mIvShadow;

    /**
     * Company sent with the create request and in the success event; set from the launch
     * arguments, renderCompany or a CompanySelectEvent.
     */
    private String currentCompanyId;
    private String currentCompanyName;
    private MenuItem mMenuItem;

    @Inject
    ICreateEmptyWorkSheetPresenter mPresenter;

    /**
     * Template to create from; null means an empty worksheet, which also selects the plain styling
     * in onWindowInitialized, initToolbar and setStatusBar.
     */
    @Arg
    @Required(false)
    WorkSheet mWorkSheet;
    /**
     * Used as the preset company only when both this and mProjectName are non-empty.
     */
    @Arg
    @Required(false)
    String mProjectId;
    @Arg
    @Required(false)
    String mProjectName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_empty_work_sheet;
    }

    @Override
    protected void initInjector() {
        // Registering with the bus here must be matched by the unregister in onDestroy, or the bus
        // keeps delivering events to, and holding, a destroyed activity.
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Each tap on the company row opens the company list; the choice arrives later through
        // onCompanySelectedEvent, not as a return value.
        RxViewUtil.clicks(mRlNetBelong)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        chooseCompany();
                    }
                });
    }

    private void chooseCompany() {
        Bundler.companyListActivity(CreateEmptyWorksheetActivity.class, CREATE_WORKSHEET_SELECT_CHARGER).start(this);
    }

    @Override
    protected void initData() {
        // Template mode: prefill the name from the template with the cursor placed after it, and
        // show the template's description and image.
        if (mWorkSheet != null) {
            mEtProjectName.setTextColor(Color.WHITE);
            mEtProjectName.setHintTextColor(Color.WHITE);
            if (!TextUtils.isEmpty(mWorkSheet.name)) {
                mEtProjectName.setText(mWorkSheet.name);
                mEtProjectName.setSelection(mEtProjectName.getText().length());
            }
            mTvTemplateTitle.setText(mWorkSheet.mDesc);
            ImageLoader.displayImageWidthGlide(this, mWorkSheet.mImageUrl, R.drawable.ic_default, mIvTemplateBg);
        }
        // Both values must be non-empty to skip the lookup; with only one of them, the presenter
        // supplies a suggested company through renderCompany.
        if (!TextUtils.isEmpty(mProjectId) && !TextUtils.isEmpty(mProjectName)) {
            currentCompanyId = mProjectId;
            currentCompanyName = mProjectName;
            mTvNetBelong.setText(currentCompanyName);
        } else {
            mPresenter.initCompanyData();
        }
    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        if (mWorkSheet == null) {
            mIvShadow.setVisibility(View.GONE);
            mIvTemplateBg.setVisibility(View.GONE);
            mMenuItem.setIcon(null);
        }
    }

    @Override
    public void renderCompany(Company suggestCompany) {
        currentCompanyId = suggestCompany.companyId;
        currentCompanyName = suggestCompany.companyName;
        mTvNetBelong.setText(currentCompanyName);
    }

    @Subscribe
    public void onCompanySelectedEvent(CompanySelectEvent companySelectEvent) {
        // Events from any other source class are ignored. A company id of "project_mine" is stored
        // as an empty id, while its name is still shown.
        if (companySelectEvent.mFromClass.equals(CreateEmptyWorksheetActivity.class)) {
            if (companySelectEvent.mCompany.companyId.equals("project_mine")) {
                currentCompanyId = "";
            } else {
                currentCompanyId = companySelectEvent.mCompany.companyId;
            }
            currentCompanyName = companySelectEvent.mCompany.companyName;
            mTvNetBelong.setText(currentCompanyName);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_project, menu);
        // Keeps the first menu item so onWindowInitialized can clear its icon.
        mMenuItem = menu.getItem(0);
        mMenuItem.setIcon(R.drawable.btn_edit_ok3);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_create_project:
                // The name is trimmed first, so input of only spaces counts as empty and shows the
                // toast instead of reaching the presenter.
                String name = mEtProjectName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    util().toastor().showToast(getString(R.string.worksheet_name_not_null));
                } else {
                    // The template id is sent only in template mode; null asks for an empty sheet.
                    mPresenter.createWorkSheet(name, currentCompanyId, mWorkSheet != null ? mWorkSheet.id : null);
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccessCreate(WorkSheet workSheet) {
        // Saves an onboarding flag and the chosen company, then posts EventCreateWorksheetSuccess
        // carrying the company and the new sheet's name, id and charge account.
        util().preferenceManager().uPut("onboard_task_created", true);
        mPresenter.saveCompanyId(currentCompanyId);
        EventCreateWorksheetSuccess event = new EventCreateWorksheetSuccess();
        event.companyId = currentCompanyId;
        event.workSheetName = workSheet.name;
        event.workSheetId = workSheet.id;
        event.mContact = workSheet.mChargeAccount;
        MDEventBus.getBus().post(event);
        // An empty sheet goes on to field editing with icCreate(true); a sheet from a template
        // opens its record list with mGetType(1). The activity then finishes, so Back skips this
        // form.
        if (mWorkSheet == null) {
            Bundler.editSheetFieldActivity(CreateEmptyWorksheetActivity.class, null, null, null, false, null)
                    .mWorksheetId(workSheet.id)
                    .icCreate(true)
                    .start(this);
        } else {
            Bundler.workSheetRecordHistoryListActivity(CreateEmptyWorksheetActivity.class, null)
                    .mWorksheetId(workSheet.id)
                    .mGetType(1)
                    .start(this);
        }
        finish();
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initToolbar() {
        // mToolbar must point at this layout's toolbar before super.initToolbar runs, so the base
        // setup acts on it; the close icon is white over the template image and gray otherwise.
        mToolbar = mCurrentToolbar;
        super.initToolbar();
        mToolbar.getContext().setTheme(R.style.ToolBarBlueTheme);
        if (mWorkSheet == null) {
            mToolbar.setNavigationIcon(R.drawable.btn_close_gray);
        } else {
            mToolbar.setNavigationIcon(R.drawable.btn_close_white);
        }
    }

    @Override
    protected void setStatusBar() {
        // With a template, the status bar turns translucent over the toolbar so the background
        // image shows beneath it; otherwise the base styling applies.
        if (mWorkSheet != null)
            StatusBarUtils.setTranslucentForImageView(this, mCurrentToolbar);
        else
            super.setStatusBar();
    }
}
