/*
 * Declares the screen operations for editing a company card: rendering the card and the company
 * setting, offering job and work-site pickers, showing confirm-cancel dialogs, audit and join
 * messages, and reporting update success, refusal or data errors. checkContentNotEmpty is the only
 * member that returns a value. Every other member reports a result or asks the screen to show
 * something.
 */
package com.lorbedor.presentation.ui.mine.view;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.CompanyWorkSite;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

public interface IEditCompanyCardView extends IBaseView {
    void loadData();

    void refreshView(Company.CompanyCard card);

    void showSelectJobDialog(ArrayList<CompanyJob> list);

    void showWorkLocationPickDialog(List<CompanyWorkSite> list);

    boolean checkContentNotEmpty();

    void onUpdateCompanyCardSuccess();

    void onDataError(Throwable e);

    void showConfirmCancelModifyDialog();

    /**
     * The argument must be a string resource id, not literal text.
     */
    void showNeedAuditMessage(@StringRes int resId);

    void renderCompanySetting(CompanySetting companySetting);

    void loadVerifyCodeImage(String url);

    void showConfirmCancelJoinDialog();

    void showJoinSuccessMessage();

    /**
     * Implementers may rely on companySetting being non-null.
     */
    void onRequestSettingSuccess(@NonNull CompanySetting companySetting);

    void refuseSuccess(Boolean aBoolean);

}
