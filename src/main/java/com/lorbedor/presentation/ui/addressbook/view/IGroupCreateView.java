/*
 * View contract for creating or editing a group. It picks an avatar and a company, reports
 * creation with the new GroupDetail, fills in an existing Group for editing, and receives company
 * choice and image selection results as event-bus events.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.eventbus.events.ChooseCompanyEvent;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * Page that creates or edits a group.
 */
public interface IGroupCreateView extends IBaseView {

    void chooseAvatar();

    void chooseCompany();

    void finishCreate();

    void createSuccess(GroupDetail groupDetail);

    void updateEditInfo(Group group);

    void editGroupResult(Boolean aBoolean);

    /**
     * Called with the QiNiuUploadInfo of a finished avatar upload.
     */
    void uploadAvatarFinished(QiNiuUploadInfo qiNiuUploadInfo);

    @Subscribe
    void onCompanyChoose(ChooseCompanyEvent companyEvent);

    @Subscribe
    void onImageSelectResult(ImageSelectResultEvent imageSelectResultEvent);

    void setDefaultCompany(Company company);
}
