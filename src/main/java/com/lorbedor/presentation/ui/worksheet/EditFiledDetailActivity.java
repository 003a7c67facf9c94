/*
 * Hosts the editing screen for one worksheet template field. initData picks a title and a
 * field-specific fragment from mTemplateControl.mType, and show() places that fragment in the
 * common container. On back, the fragment, which must implement IEditFiledView, supplies the
 * edited control; it is tidied and returned to the caller with RESULT_OK under
 * EditSheetFieldActivity.RESULT_KEY. A type 25 control without a data source is held back by a
 * dialog offering to link an amount field first. A menu item is shown only for type 10010 and
 * opens a hint screen.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetCapitalMoneyFiledFragment;
import com.lorbedor.presentation.ui.worksheet.view.IEditFiledView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import rx.functions.Action1;

@RequireBundler
public class EditFiledDetailActivity extends BaseActivityV2 {

    /**
     * Filled by Bundler.inject in initInjector; initData, onWindowInitialized and onBackPressed
     * all read its mType, so it must be present.
     */
    @Arg
    WorksheetTemplateControl mTemplateControl;

    @Arg
    Class mClass;

    @Arg
    String mId;

    /**
     * Sibling controls of the worksheet; only the type 25 fragment and the relate-money screen
     * receive them.
     */
    @Arg
    ArrayList<WorksheetTemplateControl> mControlArrayList;

    /**
     * Set once in initData and stays null for unsupported types; onBackPressed and the dialog cast
     * it to IEditFiledView.
     */
    Fragment mFragment;
    private MenuItem mMenuItem;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_container;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        // The first item of the reused filter menu is repurposed: it gets an error-style icon and
        // starts hidden, and onWindowInitialized decides whether to show it.
        mMenuItem = menu.getItem(0);
        mMenuItem.setIcon(R.drawable.ic_message_error_gray);
        mMenuItem.setVisible(false);
        RxViewUtil.menuClick(mMenuItem).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                jumpInfoActivity();
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    private void jumpInfoActivity() {
        // Type 10010 gets the remark hint, 21 the relate-table hint, and any other type an empty
        // string, though the item is made visible only for 10010.
        String hint = "";
        if (mTemplateControl.mType == 10010) {
            //备注
            hint = getString(R.string.remark_hint_info);
        } else if (mTemplateControl.mType == 21) {
            //关联表
            hint = getString(R.string.relate_hint_info);
        }
        Bundler.worksheetHintInfoActivity(hint).start(EditFiledDetailActivity.this);
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void initData() {
        // Each supported type sets a title and creates its fragment from the owning class, id and
        // control. Several types share a branch: 1 and 2 both open the text fragment, and 9, 10
        // and 11 all use the option fragment, with 9 and 11 titled single select and 10 multi
        // choice.
        switch (mTemplateControl.mType) {
            case 1:
            case 2:
                //文本
                setTitle(getString(R.string.text_box));
                mFragment = Bundler.textFiledDetailFragment(mClass, mId, mTemplateControl).create();
                break;
            case 3:
            case 4:
                //电话
                setTitle(getString(R.string.phone_number));
                mFragment = Bundler.worksheetPhoneFiledFragment(mClass, mId, mTemplateControl).create();
                break;
            case 5:
                //邮箱
                setTitle(getString(R.string.email_address2));
                mFragment = Bundler.worksheetEmailFiledFragment(mClass, mId, mTemplateControl).create();
                break;
            case 6:
                //数字
                setTitle(getString(R.string.number_value));
                mFragment = Bundler.worksheetNumberFiledFragment(mClass, mId, mTemplateControl).create();
                break;
            case 7:
                //证件
                setTitle(getString(R.string.certificate));
                mFragment = Bundler.worksheetCardFiledFragment(mClass, mId, mTemplateControl).create();
                break;
            case 8:
                //金额
                setTitle(getString(R.string.money));
                mFragment = Bundler.worksheetMoneyFiledFragment(mClass, mId, mTemplateControl).create();
                break;
            case 9:
            case 11:
                //单选
                setTitle(getString(R.string.single_select));
                mFragment = Bundler.worksheetOptionFildeFragment(mClass, mId, mTemplateControl).create();
                break;
            case 10:
                //多选
                setTitle(getString(R.string.multi_choice));
                mFragment = Bundler.worksheetOptionFildeFragment(mClass, mId, mTemplateControl).create();
                break;
            case 14:
                //附件
                setTitle(getString(R.string.attachment));
                mFragment = Bundler.worksheetAttachmentFiledFragment(mClass, mId, mTemplateControl).create();
                break;
            case 15:
            case 16:
                //时间
                setTitle(getString(R.string.time));
                mFragment = Bundler.worksheetTimeFiledFragment(mClass, mId, mTemplateControl).create();
                break;
            case 17:
            case 18:
                //时间段
                setTitle(getString(R.string.time_range));
                mFragment = Bundler.worksheetTimeRangeFiledFragment(mClass, mId, mTemplateControl).create();
                break;
            case 19:
            case 23:
            case 24:
                setTitle(getString(R.string.area));
                mFragment = Bundler.worksheetAreaFiledFragment(mClass, mId, mTemplateControl).create();
                break;
            case 21:
                //关联表
                setTitle(getString(R.string.relevance));
                mFragment = Bundler.worksheetRelatedFiledFragment(mClass, mId, mTemplateControl).create();
                break;
            case 22:
                //分段
                setTitle(getString(R.string.section));
                mFragment = Bundler.worksheetLinFiledFragment(mClass, mId, mTemplateControl).create();
                break;
            case 25:
                //大写金额类型
                setTitle(getString(R.string.capital_amount));
                // The capital amount fragment alone also receives the sibling control list.
                mFragment = Bundler.worksheetCapitalMoneyFiledFragment(mClass, mId, mTemplateControl, mControlArrayList).create();
                break;
            case 26:
                //人员
                setTitle(getString(R.string.staff_selection));
                mFragment = Bundler.worksheetSelectMemberFiledFragment(mClass, mId, mTemplateControl).create();
                break;
            case 27:
                //部门
                setTitle(getString(R.string.department_selection));
                mFragment = Bundler.worksheetDepartmentFiledFragment(mClass, mId, mTemplateControl).create();
                break;
            case 28:
                //等级
                setTitle(getString(R.string.grade));
                mFragment = Bundler.worksheetLevelFiledFragment(mClass, mId, mTemplateControl).create();
                break;
            case 33:
                //自动编号
                setTitle(getString(R.string.auto_number));
                mFragment = Bundler.worksheetAutoNumberFieldFragment(mClass, mId, mTemplateControl).create();
                break;
            case 36:
                //检查框
                setTitle(R.string.checkbox_control);
                mFragment = Bundler.workSheetCheckboxFieldFragment(mClass, mId, mTemplateControl).create();
                break;
            case 40:
                //定位
                setTitle(R.string.location_filed);
                mFragment = Bundler.workSheetFiledLocationDetailFragment(mClass, mId, mTemplateControl).create();
                break;
            case 41:
                //富文本
                setTitle(R.string.rich_text);
                mFragment = Bundler.workSheetRichTextFiledDetailFragment(mClass, mId, mTemplateControl).create();
                break;
            case 42:
                // 签名
                setTitle(R.string.signature_filed);
                mFragment = Bundler.workSheetSignatureFiledDetailFragment(mClass, mId, mTemplateControl).create();
                break;
            case 10010:
                //备注
                setTitle(getString(R.string.remark));
                mFragment = Bundler.worksheetRemarkFiledFragment(mClass, mId, mTemplateControl).create();
                break;
            // Unknown types show a toast and finish; mFragment stays null, so show() below commits
            // nothing.
            default:
                util().toastor().showToast(R.string.not_support_worksheet_filed_hint);
                finish();
                break;
        }
        show();
    }

    private void show() {
        if (mFragment != null) {
            // replace is used, so the container ends up holding only this fragment.
            getSupportFragmentManager().beginTransaction().replace(R.id.common_container, mFragment).commit();
        }
    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        // The item shows only when the menu already exists and the type is 10010. If the menu is
        // created after this call, mMenuItem is still null here and the item keeps the hidden
        // state from onCreateOptionsMenu.
        if (mTemplateControl.mType == 10010) {
            //备注
            if (mMenuItem != null) {
                mMenuItem.setVisible(true);
            }
        } else if (mMenuItem != null) {
            mMenuItem.setVisible(false);
        }
    }

    @Override
    public void onBackPressed() {
        IEditFiledView iEditFiledView = (IEditFiledView) mFragment;
        WorksheetTemplateControl mResultTemplate = iEditFiledView.getResultTemplate();
        // A type 25 result with a null or empty data source does not close the screen; the dialog
        // takes over instead.
        if (mResultTemplate.mType == 25 && TextUtils.isEmpty(mResultTemplate.mDataSource)) {
            showCapitalMoneyRelationDialog();
        } else {
            // The name is trimmed, and a blank name falls back to the fragment's default title
            // except for type 22. For example, "  Price " becomes "Price", and "   " becomes the
            // default title.
            mResultTemplate.mControlName = mResultTemplate.mControlName.trim();
            if (TextUtils.isEmpty(mResultTemplate.mControlName) && mResultTemplate.mType != 22) {
                mResultTemplate.mControlName = iEditFiledView.getDefaultFiledTitle();
            }
            // The result is set before super.onBackPressed finishes the activity, so the caller
            // receives it.
            setResult(mResultTemplate);
            super.onBackPressed();
        }
    }

    private void setResult(WorksheetTemplateControl worksheetTemplateControl) {
        Intent intent = new Intent();
        // The caller must read the edited control from the extra named
        // EditSheetFieldActivity.RESULT_KEY.
        intent.putExtra(EditSheetFieldActivity.RESULT_KEY, worksheetTemplateControl);
        setResult(Activity.RESULT_OK, intent);
    }

    private void showCapitalMoneyRelationDialog() {
        new DialogBuilder(this)
                .content(R.string.capital_money_relation_hint)
                .positiveText(R.string.relevance_money)
                .negativeText(R.string.not_linked_yet)
                .neutralText(R.string.cancel)
                .positiveColor(getResources().getColor(R.color.blue_lorbedor))
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        // Opens the relate-money screen for this control's id with the sibling
                        // list; this activity is not finished here.
                        Bundler.worksheetRelateMoneyActivity(WorksheetCapitalMoneyFiledFragment.class, null, mControlArrayList, "", mTemplateControl.mControlId).start(EditFiledDetailActivity.this);
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                // Returns the fragment's current result as is, without the trimming and
                // default-title step of onBackPressed, then finishes.
                WorksheetTemplateControl mResultTemplate = ((IEditFiledView) mFragment).getResultTemplate();
                setResult(mResultTemplate);
                finish();
            }
        }).show();
    }
}
