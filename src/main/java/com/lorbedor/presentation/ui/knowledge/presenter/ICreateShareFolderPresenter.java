package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

/**
 * Creates a shared folder in a company; the company picked last is remembered.
 */
public interface ICreateShareFolderPresenter extends IPresenter {

    void createShareFolder(String name, List<FolderMember> members, String companyId, String appId);

    void initCompanyData(Company defaultCompany);

    void initCompanyData(String projectid);

    void saveCompanyId(String companyId);

    String getLastCompanyId();
}
