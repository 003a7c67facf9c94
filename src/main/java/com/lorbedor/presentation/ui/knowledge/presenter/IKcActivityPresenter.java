/*
 * Serves the knowledge center's companies and their shared folders. Folder lists are kept per
 * company id in insertion order, along with a parallel array of loaded flags.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Knowledge center: the companies and, per company id, its shared folders.
 */
public interface IKcActivityPresenter extends IPresenter {

    void getCompaniesFromNet(boolean isShowMy, String myCompanyName);

    /**
     * Loads the shared folders of one company; position identifies which group is loaded.
     */
    void getRootList(String companyId, int position);

    Boolean[] getChildLoaded();

    LinkedHashMap<String, List<ShareFolder>> getExpandableData();

    List<Company> getLocalCompaniesData();

    /**
     * The group and child positions identify the folder being starred or unstarred.
     */
    void starShareFolder(String rootId, boolean isStar, int groupPosition, int childPosition);

    boolean getOnlyMine();

    boolean getHasOneCompany();
}
