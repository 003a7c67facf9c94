/*
 * Declares a presenter for creating a project. It holds a company list, reads and sets a
 * visibility type and stores or returns a company id. It also creates a project from a name,
 * charger id and company id, and updates visibility with a type and group ids.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

/**
 * Presenter contract for the create project screen.
 */
public interface ICreateProjectPresenter extends IPresenter {

    void setCompanies(List<Company> companies);

    List<Company> getLocalCompanies();

    int getVisibility();

    void setVisibility(int _type);

    void saveCompanyId(String companyId);

    String getLastCompanyId();

    void initCompanyData(String defaultCompanyId);

    void createProject(String projectName, String chargerId, String companyId);

    void updateProjectVisibility(int type, String groupIDs);
}
