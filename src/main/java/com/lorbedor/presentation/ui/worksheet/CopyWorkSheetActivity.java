/*
 * Screen for copying a worksheet: it loads the source worksheet's detail through the injected
 * presenter, pre-fills a copy form from it, and on save hands the form's values back to the
 * presenter. The loaded WorkSheetDetail is the shared state. The name, charger, template and
 * project rows all render from it. The picker screens opened from the rows report back through the
 * event bus, and those handlers write into that same object and re-render one row. Because every
 * click and handler reads mWorkSheetDetail, they rely on renderWorkSheetDetail having run first.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.event.CompanySelectEvent;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectTemplate;
import com.lorbedor.presentation.ui.worksheet.presenter.ICopyWorkSheetPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ICopyWorkSheetView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class CopyWorkSheetActivity extends BaseActivityV2 implements ICopyWorkSheetView{

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.rl_project_belong)
    RelativeLayout mRlProjectBelong;
    @BindView(R.id.cb_data_name)
    CheckBox mCbDataName;
    @BindView(R.id.cb_sheet_desc)
    CheckBox mCbSheetDesc;
    @BindView(R.id.iv_charger_avatar)
    RoundedImageView mIvChargerAvatar;
    @BindView(R.id.cb_admin)
    CheckBox mCbAdmin;
    @BindView(R.id.cb_sheet_member)
    CheckBox mCbSheetMember;
    @BindView(R.id.cb_sheet_datas)
    CheckBox mCbSheetDatas;
    @BindView(R.id.tv_select_template)
    TextView mTvSelectTemplate;
    @BindView(R.id.rl_copy_template)
    RelativeLayout mRlCopyTemplate;
    @BindView(R.id.rl_charger)
    RelativeLayout mRlCharger;

    @Inject
    ICopyWorkSheetPresenter mPresenter;

    /**
     * Launch arguments, copied in by Bundler.inject in initInjector; a key absent from the launch
     * intent leaves its field null.
     */
    @Arg
    String mWorkSheetId;
    @Arg
    String mAppId;
    @Arg
    String mSectiolId;
    /**
     * Detail of the worksheet being copied; null until renderWorkSheetDetail runs, then edited in
     * place by the picker events so that save reads the latest choices.
     */
    private WorkSheetDetail mWorkSheetDetail;
    /**
     * Last contact returned by the charger picker; it is also written into
     * mWorkSheetDetail.mChargeAccount, which is the value save actually reads.
     */
    private Contact selectContact;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_copy_worksheet;
    }

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter before bindPresenter returns it; Bundler.inject then copies the
        // launch args, and registering on the bus here keeps picker replies arriving until
        // onDestroy.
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
        // Unregistering stops the bus from holding a destroyed activity and calling handlers that
        // touch its views.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.copy_sheet);

        // Opens the template picker with the current control list, including each control's
        // mIsSelected flag; the edited list comes back through onSelectTemplate.
        RxViewUtil.clicks(mRlCopyTemplate)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mWorkSheetDetail == null || mWorkSheetDetail.template == null) {
                            return;
                        }
                        Bundler.copyTemplateSelectActivity(mWorkSheetDetail.template.mControls).start(CopyWorkSheetActivity.this);
                    }
                });

        RxViewUtil.clicks(mRlCharger)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mWorkSheetDetail == null) {
                            return;
                        }
                        //只允许选择1位
                        ArrayList<Contact> chargeUser = new ArrayList<>();
                        chargeUser.add(mWorkSheetDetail.mChargeAccount);
                        // Single-select address book tagged with this class and mWorkSheetId, so
                        // onContactSelectResultEvent can recognise the reply; the current charger
                        // is passed as the shield contact list.
                        Bundler.addressBookSelectActivity(1, CopyWorkSheetActivity.class, mWorkSheetId)
                                .mShieldContactList(chargeUser)
                                .start(CopyWorkSheetActivity.this);
                    }
                });

        RxViewUtil.clicks(mRlProjectBelong)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The empty entity id matters: onCompanySelected only accepts replies
                        // whose mFromEntityId is empty.
                        Bundler.companyListActivity(CopyWorkSheetActivity.class, "").start(CopyWorkSheetActivity.this);
                    }
                });
    }

    @Override
    protected void initData() {
        // The result arrives later, in renderWorkSheetDetail.
        mPresenter.getWorkSheetDetailInfo(mWorkSheetId);
    }

    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail) {
        // Every control starts selected, so the first render shows the all-template text; a null
        // template or control list skips the marking.
        if (workSheetDetail.template != null && workSheetDetail.template.mControls != null) {
            for (WorksheetTemplateControl worksheetTemplateControl : workSheetDetail.template.mControls) {
                worksheetTemplateControl.mIsSelected = true;
            }
        }
        // Stored before refreshView because every render method reads this field.
        mWorkSheetDetail = workSheetDetail;
        refreshView();
    }

    private void refreshView() {
        if (!TextUtils.isEmpty(mWorkSheetDetail.mName)) {
            // Proposes a default name, e.g. "Orders" becomes "Orders-" followed by the copy
            // string, with the cursor placed at the end; an empty name leaves the field untouched.
            mEtName.setText(mWorkSheetDetail.mName + "-" + res().getString(R.string.copy));
            mEtName.setSelection(mEtName.getText().length());
        }

        renderCharger();

        renderTemplateControls();

        renderProject();
    }

    private void renderCharger() {
        ImageLoader.displayAvatar(this, mWorkSheetDetail.mChargeAccount.avatar, mIvChargerAvatar);
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent contactSelectResultEvent) {
        // check compares the sender class and worksheet id given when the picker was opened, so
        // replies meant for other screens are ignored.
        if (contactSelectResultEvent.check(CopyWorkSheetActivity.class, mWorkSheetId)) {
            selectContact = contactSelectResultEvent.getSingleSelectedContact();
            mWorkSheetDetail.mChargeAccount = selectContact;
            renderCharger();
        }
    }

    @Subscribe
    public void onSelectTemplate(EventSelectTemplate event) {
        // The picker's list replaces the template's controls outright, selection flags included.
        mWorkSheetDetail.template.mControls = event.mDataList;
        renderTemplateControls();
    }

    private void renderTemplateControls() {
        // Starts true so a null or empty list counts as all. One unselected control switches the
        // text, e.g. flags true, false, true stop at the second control and show part_template.
        boolean mIsAll = true;
        if (mWorkSheetDetail.template != null && mWorkSheetDetail.template.mControls != null) {
            for (WorksheetTemplateControl worksheetTemplateControl : mWorkSheetDetail.template.mControls) {
                if (!worksheetTemplateControl.mIsSelected){
                    mIsAll = false;
                    break;
                }
            }
        }

        if (mIsAll) {
            mTvSelectTemplate.setText(R.string.all_template);
        } else {
            mTvSelectTemplate.setText(R.string.part_template);
        }
    }
    @Subscribe
    public void onCompanySelected(CompanySelectEvent companySelectEvent) {
        // Only replies from a picker opened by this class with an empty entity id, as the project
        // row's click sends, change the project; id and name are both kept because save sends the
        // id and the row shows the name.
        if (companySelectEvent.mFromClass.equals(CopyWorkSheetActivity.class)) {
            if (TextUtils.isEmpty(companySelectEvent.mFromEntityId)) {
                mWorkSheetDetail.mProjectName = companySelectEvent.mCompany.companyName;
                mWorkSheetDetail.mProjectId = companySelectEvent.mCompany.companyId;
                renderProject();
            }
        }
    }

    private void renderProject() {
        mTvProjectName.setText(mWorkSheetDetail.mProjectName);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // Clears the icon of the first inflated menu item.
        menu.getItem(0).setIcon(null);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Applied after super so the toolbar it set up already exists.
        mToolbar.getContext().setTheme(R.style.ToolBarBlueTheme);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_save:
                // Sends the edited name, the project and charger chosen through the pickers, the
                // worksheet id, three checkbox states, an empty string, and the launch args mAppId
                // and mSectiolId.
                mPresenter.copyWorkSheet(mEtName.getText().toString(),
                        mWorkSheetDetail.mProjectId,
                        mWorkSheetDetail.mWorksheetId,
                        mWorkSheetDetail.mChargeAccount.contactId,
                        mCbDataName.isChecked(),
                        mCbSheetDesc.isChecked(),
                        mCbSheetDatas.isChecked(),
                        "",
                        mAppId,
                        mSectiolId);
                break;
        }
        // Reached for every item, including after save.
        return super.onOptionsItemSelected(item);
    }
}
