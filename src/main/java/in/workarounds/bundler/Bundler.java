package in.workarounds.bundler;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.LocalTimeZone;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.local.worksheet.PermissionType;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.data.model.net.apk.ApkInfo;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.data.model.net.app.AppCategory;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.schedule.ScheduleFile;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.data.model.net.task.SubordniteTaskSetting;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.task.TeamWorkMemberCollection;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.data.model.net.workflow.WorkflowFiledLogEntity;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.service.ExecutorIntentService;
import com.lorbedor.presentation.service.ExecutorIntentServiceBundler;
import com.lorbedor.presentation.service.GetQrCodeResultService;
import com.lorbedor.presentation.service.GetQrCodeResultServiceBundler;
import com.lorbedor.presentation.service.NotificationClickReceiver;
import com.lorbedor.presentation.service.NotificationClickReceiverBundler;
import com.lorbedor.presentation.service.OnBoardIntentService;
import com.lorbedor.presentation.service.OnBoardIntentServiceBundler;
import com.lorbedor.presentation.service.PushExecuteIntentService;
import com.lorbedor.presentation.service.PushExecuteIntentServiceBundler;
import com.lorbedor.presentation.service.other.YouzanIntentService;
import com.lorbedor.presentation.service.other.YouzanIntentServiceBundler;
import com.lorbedor.presentation.ui.WorkSheetViewDataSetActivity;
import com.lorbedor.presentation.ui.WorkSheetViewDataSetActivityBundler;
import com.lorbedor.presentation.ui.addressbook.AddressBookActivity;
import com.lorbedor.presentation.ui.addressbook.AddressBookActivityBundler;
import com.lorbedor.presentation.ui.addressbook.AddressBookApplicationActivity;
import com.lorbedor.presentation.ui.addressbook.AddressBookApplicationActivityBundler;
import com.lorbedor.presentation.ui.addressbook.AddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.AddressBookSearchFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookSearchFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivityBundler;
import com.lorbedor.presentation.ui.addressbook.AddressBookWithMoreInviteFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookWithMoreInviteFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.ChooseCompanyActivity;
import com.lorbedor.presentation.ui.addressbook.ChooseCompanyActivityBundler;
import com.lorbedor.presentation.ui.addressbook.CompanyColleagueFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyColleagueFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.CompanyFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.CompanyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyGroupFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.ContactAddActivity;
import com.lorbedor.presentation.ui.addressbook.ContactAddActivityBundler;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivity;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivityBundler;
import com.lorbedor.presentation.ui.addressbook.ContactMoreInfoActivity;
import com.lorbedor.presentation.ui.addressbook.ContactMoreInfoActivityBundler;
import com.lorbedor.presentation.ui.addressbook.ContactSearchFragment;
import com.lorbedor.presentation.ui.addressbook.ContactSearchFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactFragment;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactListActivity;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactListActivityBundler;
import com.lorbedor.presentation.ui.addressbook.GroupCreateActivity;
import com.lorbedor.presentation.ui.addressbook.GroupCreateActivityBundler;
import com.lorbedor.presentation.ui.addressbook.GroupDetailActivity;
import com.lorbedor.presentation.ui.addressbook.GroupDetailActivityBundler;
import com.lorbedor.presentation.ui.addressbook.GroupMemberActivity;
import com.lorbedor.presentation.ui.addressbook.GroupMemberActivityBundler;
import com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragment;
import com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.GroupSettingActivity;
import com.lorbedor.presentation.ui.addressbook.GroupSettingActivityBundler;
import com.lorbedor.presentation.ui.addressbook.InviteContactsActivity;
import com.lorbedor.presentation.ui.addressbook.InviteContactsActivityBundler;
import com.lorbedor.presentation.ui.addressbook.InviteContactsFragment;
import com.lorbedor.presentation.ui.addressbook.InviteContactsFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.InviteExtendFragment;
import com.lorbedor.presentation.ui.addressbook.InviteExtendFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.InviteOtherActivity;
import com.lorbedor.presentation.ui.addressbook.InviteOtherActivityBundler;
import com.lorbedor.presentation.ui.addressbook.InviteRecordsActivity;
import com.lorbedor.presentation.ui.addressbook.InviteRecordsActivityBundler;
import com.lorbedor.presentation.ui.addressbook.MyContactActivity;
import com.lorbedor.presentation.ui.addressbook.MyContactActivityBundler;
import com.lorbedor.presentation.ui.addressbook.MyContactFilterFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.MyContactFragment;
import com.lorbedor.presentation.ui.addressbook.MyContactFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.MyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.MyGroupFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.NewContactActivity;
import com.lorbedor.presentation.ui.addressbook.NewContactActivityBundler;
import com.lorbedor.presentation.ui.addressbook.OtherCollaboratorsActivity;
import com.lorbedor.presentation.ui.addressbook.OtherCollaboratorsActivityBundler;
import com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivity;
import com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivityBundler;
import com.lorbedor.presentation.ui.addressbook.QRScanActivity;
import com.lorbedor.presentation.ui.addressbook.QRScanActivityBundler;
import com.lorbedor.presentation.ui.addressbook.SearAddressActivity;
import com.lorbedor.presentation.ui.addressbook.SearAddressActivityBundler;
import com.lorbedor.presentation.ui.addressbook.SendAddressActivity;
import com.lorbedor.presentation.ui.addressbook.SendAddressActivityBundler;
import com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivity;
import com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivityBundler;
import com.lorbedor.presentation.ui.addressbook.SendWifiActivity;
import com.lorbedor.presentation.ui.addressbook.SendWifiActivityBundler;
import com.lorbedor.presentation.ui.addressbook.UsingLinksActivity;
import com.lorbedor.presentation.ui.addressbook.UsingLinksActivityBundler;
import com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragment;
import com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragmentBundler;
import com.lorbedor.presentation.ui.apk.ApkAppListActivity;
import com.lorbedor.presentation.ui.apk.ApkAppListActivityBundler;
import com.lorbedor.presentation.ui.apk.AppEntityFilesListActivityBundler;
import com.lorbedor.presentation.ui.apk.AppEntityProjectListActivity;
import com.lorbedor.presentation.ui.apk.AppEntityProjectListActivityBundler;
import com.lorbedor.presentation.ui.apk.AppEntityWorkSheetListActivity;
import com.lorbedor.presentation.ui.apk.AppEntityWorkSheetListActivityBundler;
import com.lorbedor.presentation.ui.apk.SelectAddApkFolderTemplatesActivity;
import com.lorbedor.presentation.ui.apk.SelectAddApkFolderTemplatesActivityBundler;
import com.lorbedor.presentation.ui.apk.fragment.APKIconFragment;
import com.lorbedor.presentation.ui.apk.fragment.APKIconFragmentBundler;
import com.lorbedor.presentation.ui.apk.fragment.ApkAppListFragmentBundler;
import com.lorbedor.presentation.ui.apk.fragment.ApkEmptyFragment;
import com.lorbedor.presentation.ui.apk.fragment.ApkEmptyFragmentBundler;
import com.lorbedor.presentation.ui.apk.fragment.HRFragment;
import com.lorbedor.presentation.ui.apk.fragment.HRFragmentBundler;
import com.lorbedor.presentation.ui.apk.fragment.HRIconFragment;
import com.lorbedor.presentation.ui.apk.fragment.HRIconFragmentBundler;
import com.lorbedor.presentation.ui.app.ApkLibraryDetailActivity;
import com.lorbedor.presentation.ui.app.ApkLibraryDetailActivityBundler;
import com.lorbedor.presentation.ui.app.AppApplyRoleManagerActivity;
import com.lorbedor.presentation.ui.app.AppApplyRoleManagerActivityBundler;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.app.AppDetailActivityBundler;
import com.lorbedor.presentation.ui.app.AppLibraryListActivity;
import com.lorbedor.presentation.ui.app.AppLibraryListActivityBundler;
import com.lorbedor.presentation.ui.app.AppRoleMemberHideSettingActivity;
import com.lorbedor.presentation.ui.app.AppRoleMemberHideSettingActivityBundler;
import com.lorbedor.presentation.ui.app.AppRoleMembersListActivity;
import com.lorbedor.presentation.ui.app.AppRoleMembersListActivityBundler;
import com.lorbedor.presentation.ui.app.AppRolesActivity;
import com.lorbedor.presentation.ui.app.AppRolesActivityBundler;
import com.lorbedor.presentation.ui.app.EditAppDescriptionActivity;
import com.lorbedor.presentation.ui.app.EditAppDescriptionActivityBundler;
import com.lorbedor.presentation.ui.app.EditAppDetailActivity;
import com.lorbedor.presentation.ui.app.EditAppDetailActivityBundler;
import com.lorbedor.presentation.ui.app.ForceUpdateActivityBundler;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleFragment;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleFragmentBundler;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleMoreSettingFragment;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleMoreSettingFragmentBundler;
import com.lorbedor.presentation.ui.app.fragment.AppDescrptionDialogFragment;
import com.lorbedor.presentation.ui.app.fragment.AppDescrptionDialogFragmentBundler;
import com.lorbedor.presentation.ui.app.fragment.AppLibraryDetailDialogFragment;
import com.lorbedor.presentation.ui.app.fragment.AppLibraryDetailDialogFragmentBundler;
import com.lorbedor.presentation.ui.app.fragment.AppWorkSheetListFragment;
import com.lorbedor.presentation.ui.app.fragment.AppWorkSheetListFragmentBundler;
import com.lorbedor.presentation.ui.app.fragment.WorkSheetDescrptionDialogFragment;
import com.lorbedor.presentation.ui.app.fragment.WorkSheetDescrptionDialogFragmentBundler;
import com.lorbedor.presentation.ui.base.BaseActivity2V2;
import com.lorbedor.presentation.ui.base.BaseActivity2V2Bundler;
import com.lorbedor.presentation.ui.base.BaseActivity3V2;
import com.lorbedor.presentation.ui.base.BaseActivity3V2Bundler;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.BaseActivityV2Bundler;
import com.lorbedor.presentation.ui.base.BaseEditImageActivityV2;
import com.lorbedor.presentation.ui.base.BaseEditImageActivityV2Bundler;
import com.lorbedor.presentation.ui.base.BaseModuleActivity;
import com.lorbedor.presentation.ui.base.BaseModuleActivityBundler;
import com.lorbedor.presentation.ui.camera2.Camera2PicListPreviewActivity;
import com.lorbedor.presentation.ui.camera2.Camera2PicListPreviewActivityBundler;
import com.lorbedor.presentation.ui.camera2.Camera2RecordActivity;
import com.lorbedor.presentation.ui.camera2.Camera2RecordActivityBundler;
import com.lorbedor.presentation.ui.camera2.PhotoSticketConfigActivity;
import com.lorbedor.presentation.ui.camera2.PhotoSticketConfigActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatActivity;
import com.lorbedor.presentation.ui.chat.ChatActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatFileActivity;
import com.lorbedor.presentation.ui.chat.ChatFileActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatFileFragment;
import com.lorbedor.presentation.ui.chat.ChatFileFragmentBundler;
import com.lorbedor.presentation.ui.chat.ChatHistoryActivity;
import com.lorbedor.presentation.ui.chat.ChatHistoryActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatHistoryPagerFragment;
import com.lorbedor.presentation.ui.chat.ChatHistoryPagerFragmentBundler;
import com.lorbedor.presentation.ui.chat.ChatHistorySearchFragment;
import com.lorbedor.presentation.ui.chat.ChatHistorySearchFragmentBundler;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineActivity;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineFragment;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineFragmentBundler;
import com.lorbedor.presentation.ui.chat.ChatListFragment;
import com.lorbedor.presentation.ui.chat.ChatListFragmentBundler;
import com.lorbedor.presentation.ui.chat.ChatMemberAtActivity;
import com.lorbedor.presentation.ui.chat.ChatMemberAtActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatSelectActivity;
import com.lorbedor.presentation.ui.chat.ChatSelectActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatTextCopyEditActivity;
import com.lorbedor.presentation.ui.chat.ChatTextCopyEditActivityBundler;
import com.lorbedor.presentation.ui.chat.DebugInfoActivity;
import com.lorbedor.presentation.ui.chat.DebugInfoActivityBundler;
import com.lorbedor.presentation.ui.chat.FileTransferDetailActivity;
import com.lorbedor.presentation.ui.chat.FileTransferDetailActivityBundler;
import com.lorbedor.presentation.ui.cooperation.EditCooperationCardActivity;
import com.lorbedor.presentation.ui.cooperation.EditCooperationCardActivityBundler;
import com.lorbedor.presentation.ui.cooperation.ExtendAppsActivity;
import com.lorbedor.presentation.ui.cooperation.ExtendAppsActivityBundler;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragment;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentBundler;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5Bundler;
import com.lorbedor.presentation.ui.cooperation.SetScheduleCategoryActivity;
import com.lorbedor.presentation.ui.cooperation.SetScheduleCategoryActivityBundler;
import com.lorbedor.presentation.ui.cooperation.SetTaskCardViewContentActivity;
import com.lorbedor.presentation.ui.cooperation.SetTaskCardViewContentActivityBundler;
import com.lorbedor.presentation.ui.dispatch.FileDispatchAuthorityEditActivity;
import com.lorbedor.presentation.ui.dispatch.FileDispatchAuthorityEditActivityBundler;
import com.lorbedor.presentation.ui.dispatch.FileDispatchShareActivity;
import com.lorbedor.presentation.ui.dispatch.FileDispatchShareActivityBundler;
import com.lorbedor.presentation.ui.file.FileSelectActivity;
import com.lorbedor.presentation.ui.file.FileSelectActivityBundler;
import com.lorbedor.presentation.ui.file.SelectFileWayActivity;
import com.lorbedor.presentation.ui.file.SelectFileWayActivityBundler;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.NewHomeActivityBundler;
import com.lorbedor.presentation.ui.home.OldHomeActivity;
import com.lorbedor.presentation.ui.home.OldHomeActivityBundler;
import com.lorbedor.presentation.ui.home.fragment.HomeApkTabFragmentBundler;
import com.lorbedor.presentation.ui.home.fragment.HomeAppCategoryListFragment;
import com.lorbedor.presentation.ui.home.fragment.HomeAppCategoryListFragmentBundler;
import com.lorbedor.presentation.ui.home.fragment.MyFragment;
import com.lorbedor.presentation.ui.home.fragment.MyFragmentBundler;
import com.lorbedor.presentation.ui.home.fragment.MyHomeAppsFragment;
import com.lorbedor.presentation.ui.home.fragment.MyHomeAppsFragmentBundler;
import com.lorbedor.presentation.ui.home.fragment.NewMessageTabFragment;
import com.lorbedor.presentation.ui.home.fragment.NewMessageTabFragmentBundler;
import com.lorbedor.presentation.ui.hr.HRSuiteGuideActivity;
import com.lorbedor.presentation.ui.hr.HRSuiteGuideActivityBundler;
import com.lorbedor.presentation.ui.image.ImageSelectorActivity;
import com.lorbedor.presentation.ui.image.ImageSelectorActivityBundler;
import com.lorbedor.presentation.ui.image.ImageSelectorFragment;
import com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.CreateShareFolderActivity;
import com.lorbedor.presentation.ui.knowledge.CreateShareFolderActivityBundler;
import com.lorbedor.presentation.ui.knowledge.DownloadedFragment;
import com.lorbedor.presentation.ui.knowledge.DownloadedFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.EditShareFolderActivity;
import com.lorbedor.presentation.ui.knowledge.EditShareFolderActivityBundler;
import com.lorbedor.presentation.ui.knowledge.KCRecentUsedFileFragment;
import com.lorbedor.presentation.ui.knowledge.KCRecentUsedFileFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.KcSelectCompanyFragment;
import com.lorbedor.presentation.ui.knowledge.KcSelectCompanyFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.KcSelectLocalFileActivity;
import com.lorbedor.presentation.ui.knowledge.KcSelectLocalFileActivityBundler;
import com.lorbedor.presentation.ui.knowledge.KcSelectPicActivity;
import com.lorbedor.presentation.ui.knowledge.KcSelectPicActivityBundler;
import com.lorbedor.presentation.ui.knowledge.KnowledgeActivity;
import com.lorbedor.presentation.ui.knowledge.KnowledgeActivityBundler;
import com.lorbedor.presentation.ui.knowledge.KnowledgeCenterFragment;
import com.lorbedor.presentation.ui.knowledge.KnowledgeCenterFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivity;
import com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivityBundler;
import com.lorbedor.presentation.ui.knowledge.LoadingFragment;
import com.lorbedor.presentation.ui.knowledge.LoadingFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.NodeDetailActivity;
import com.lorbedor.presentation.ui.knowledge.NodeDetailActivityBundler;
import com.lorbedor.presentation.ui.knowledge.NodeListActivity;
import com.lorbedor.presentation.ui.knowledge.NodeListActivityBundler;
import com.lorbedor.presentation.ui.knowledge.SaveLinkActivity;
import com.lorbedor.presentation.ui.knowledge.SaveLinkActivityBundler;
import com.lorbedor.presentation.ui.knowledge.SelectFileActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFileActivityBundler;
import com.lorbedor.presentation.ui.knowledge.SelectFileFragment;
import com.lorbedor.presentation.ui.knowledge.SelectFileFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.SelectFolderActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFolderActivityBundler;
import com.lorbedor.presentation.ui.knowledge.SelectFolderFragment;
import com.lorbedor.presentation.ui.knowledge.SelectFolderFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.ShareFolderMemberForCreateActivity;
import com.lorbedor.presentation.ui.knowledge.ShareFolderMemberForCreateActivityBundler;
import com.lorbedor.presentation.ui.knowledge.TransmissionCenterActivity;
import com.lorbedor.presentation.ui.knowledge.TransmissionCenterActivityBundler;
import com.lorbedor.presentation.ui.knowledge.UploadedFragment;
import com.lorbedor.presentation.ui.knowledge.UploadedFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadService;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadServiceBundler;
import com.lorbedor.presentation.ui.login.CountrySelectActivity;
import com.lorbedor.presentation.ui.login.CountrySelectActivityBundler;
import com.lorbedor.presentation.ui.login.CreateOrJoinCompanyActivity;
import com.lorbedor.presentation.ui.login.CreateOrJoinCompanyActivityBundler;
import com.lorbedor.presentation.ui.login.GuideToContactActivity;
import com.lorbedor.presentation.ui.login.GuideToContactActivityBundler;
import com.lorbedor.presentation.ui.login.GuideToSelectUserKindActivity;
import com.lorbedor.presentation.ui.login.GuideToSelectUserKindActivityBundler;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.ui.login.LoginActivityBundler;
import com.lorbedor.presentation.ui.login.PrivateDeploySettingActivity;
import com.lorbedor.presentation.ui.login.PrivateDeploySettingActivityBundler;
import com.lorbedor.presentation.ui.login.RegisterAccountFragment;
import com.lorbedor.presentation.ui.login.RegisterAccountFragmentBundler;
import com.lorbedor.presentation.ui.login.RegisterActivity;
import com.lorbedor.presentation.ui.login.RegisterActivityBundler;
import com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragment;
import com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragmentBundler;
import com.lorbedor.presentation.ui.login.RegisterSetPasswordFragmentBundler;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectDialogFragment;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectDialogFragmentBundler;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectFragment;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectFragmentBundler;
import com.lorbedor.presentation.ui.map.LocationActivity;
import com.lorbedor.presentation.ui.map.LocationActivityBundler;
import com.lorbedor.presentation.ui.message.MessageExamineActivity;
import com.lorbedor.presentation.ui.message.MessageExamineActivityBundler;
import com.lorbedor.presentation.ui.message.MessageKCActivity;
import com.lorbedor.presentation.ui.message.MessageKCActivityBundler;
import com.lorbedor.presentation.ui.message.MessagePostActivity;
import com.lorbedor.presentation.ui.message.MessagePostActivityBundler;
import com.lorbedor.presentation.ui.message.MessageScheduleActivity;
import com.lorbedor.presentation.ui.message.MessageScheduleActivityBundler;
import com.lorbedor.presentation.ui.message.MessageSystemActivity;
import com.lorbedor.presentation.ui.message.MessageSystemActivityBundler;
import com.lorbedor.presentation.ui.message.MessageTaskActivity;
import com.lorbedor.presentation.ui.message.MessageTaskActivityBundler;
import com.lorbedor.presentation.ui.message.MessageWorkflowActivity;
import com.lorbedor.presentation.ui.message.MessageWorkflowActivityBundler;
import com.lorbedor.presentation.ui.message.MessageWorksheetActivity;
import com.lorbedor.presentation.ui.message.MessageWorksheetActivityBundler;
import com.lorbedor.presentation.ui.mine.BindEmailFragment;
import com.lorbedor.presentation.ui.mine.BindEmailFragmentBundler;
import com.lorbedor.presentation.ui.mine.CompanyCheckPendingListActivity;
import com.lorbedor.presentation.ui.mine.CompanyCheckPendingListActivityBundler;
import com.lorbedor.presentation.ui.mine.CompanyInvitationActivity;
import com.lorbedor.presentation.ui.mine.CompanyInvitationActivityBundler;
import com.lorbedor.presentation.ui.mine.CompanyNetworkActivity;
import com.lorbedor.presentation.ui.mine.CompanyNetworkActivityBundler;
import com.lorbedor.presentation.ui.mine.CreateCompanyActivity;
import com.lorbedor.presentation.ui.mine.CreateCompanyActivityBundler;
import com.lorbedor.presentation.ui.mine.CreateCompanySuccessActivity;
import com.lorbedor.presentation.ui.mine.CreateCompanySuccessActivityBundler;
import com.lorbedor.presentation.ui.mine.EditCompanyCardActivity;
import com.lorbedor.presentation.ui.mine.EditCompanyCardActivityBundler;
import com.lorbedor.presentation.ui.mine.GoToSystemNotifySettingActivity;
import com.lorbedor.presentation.ui.mine.GoToSystemNotifySettingActivityBundler;
import com.lorbedor.presentation.ui.mine.InviteWorkmateActivity;
import com.lorbedor.presentation.ui.mine.InviteWorkmateActivityBundler;
import com.lorbedor.presentation.ui.mine.JoinCompanyActivity;
import com.lorbedor.presentation.ui.mine.JoinCompanyActivityBundler;
import com.lorbedor.presentation.ui.mine.ModifyEmailActivity;
import com.lorbedor.presentation.ui.mine.ModifyEmailActivityBundler;
import com.lorbedor.presentation.ui.mine.ModifyMobileActivity;
import com.lorbedor.presentation.ui.mine.ModifyMobileActivityBundler;
import com.lorbedor.presentation.ui.mine.ModifyPasswordActivity;
import com.lorbedor.presentation.ui.mine.ModifyPasswordActivityBundler;
import com.lorbedor.presentation.ui.mine.NewPasswordFragment;
import com.lorbedor.presentation.ui.mine.NewPasswordFragmentBundler;
import com.lorbedor.presentation.ui.mine.NotificationConfigActivity;
import com.lorbedor.presentation.ui.mine.NotificationConfigActivityBundler;
import com.lorbedor.presentation.ui.mine.PasswordVerifyFragment;
import com.lorbedor.presentation.ui.mine.PasswordVerifyFragmentBundler;
import com.lorbedor.presentation.ui.mine.PersonalProfileActivity;
import com.lorbedor.presentation.ui.mine.PersonalProfileActivityBundler;
import com.lorbedor.presentation.ui.mine.PrivacySettingActivity;
import com.lorbedor.presentation.ui.mine.PrivacySettingActivityBundler;
import com.lorbedor.presentation.ui.mine.PushDescrptionActivity;
import com.lorbedor.presentation.ui.mine.PushDescrptionActivityBundler;
import com.lorbedor.presentation.ui.mine.PushSettingsActivity;
import com.lorbedor.presentation.ui.mine.PushSettingsActivityBundler;
import com.lorbedor.presentation.ui.mine.SecuritySettingActivity;
import com.lorbedor.presentation.ui.mine.SecuritySettingActivityBundler;
import com.lorbedor.presentation.ui.mine.SelectDepartmentActivity;
import com.lorbedor.presentation.ui.mine.SelectDepartmentActivityBundler;
import com.lorbedor.presentation.ui.mine.SystemSettingActivity;
import com.lorbedor.presentation.ui.mine.SystemSettingActivityBundler;
import com.lorbedor.presentation.ui.other.AddressDetailinfoActivity;
import com.lorbedor.presentation.ui.other.AddressDetailinfoActivityBundler;
import com.lorbedor.presentation.ui.other.ApiSettingActivity;
import com.lorbedor.presentation.ui.other.ApiSettingActivityBundler;
import com.lorbedor.presentation.ui.other.CompanyListActivity;
import com.lorbedor.presentation.ui.other.CompanyListActivityBundler;
import com.lorbedor.presentation.ui.other.CompanyListFragment;
import com.lorbedor.presentation.ui.other.CompanyListFragmentBundler;
import com.lorbedor.presentation.ui.other.DialogActivity;
import com.lorbedor.presentation.ui.other.DialogActivityBundler;
import com.lorbedor.presentation.ui.other.FeedbackActivity;
import com.lorbedor.presentation.ui.other.FeedbackActivityBundler;
import com.lorbedor.presentation.ui.other.RichTextEditorActivity;
import com.lorbedor.presentation.ui.other.RichTextEditorActivityBundler;
import com.lorbedor.presentation.ui.other.TakePhotoActivity;
import com.lorbedor.presentation.ui.other.TakePhotoActivityBundler;
import com.lorbedor.presentation.ui.other.VideoPlayerActivity;
import com.lorbedor.presentation.ui.other.VideoPlayerActivityBundler;
import com.lorbedor.presentation.ui.other.VideoRecordActivity;
import com.lorbedor.presentation.ui.other.VideoRecordActivityBundler;
import com.lorbedor.presentation.ui.other.WebViewActivity;
import com.lorbedor.presentation.ui.other.WebViewActivityBundler;
import com.lorbedor.presentation.ui.post.AllPostActivityBundler;
import com.lorbedor.presentation.ui.post.NewSendPostActivity;
import com.lorbedor.presentation.ui.post.NewSendPostActivityBundler;
import com.lorbedor.presentation.ui.post.PostActivity;
import com.lorbedor.presentation.ui.post.PostActivityBundler;
import com.lorbedor.presentation.ui.post.PostDetailActivity;
import com.lorbedor.presentation.ui.post.PostDetailActivityBundler;
import com.lorbedor.presentation.ui.post.PostFilterContainerFragment;
import com.lorbedor.presentation.ui.post.PostFilterContainerFragmentBundler;
import com.lorbedor.presentation.ui.post.PostFilterFragment;
import com.lorbedor.presentation.ui.post.PostFilterFragmentBundler;
import com.lorbedor.presentation.ui.post.PostFilterGroupFragment;
import com.lorbedor.presentation.ui.post.PostFilterGroupFragmentBundler;
import com.lorbedor.presentation.ui.post.PostFilterTimeFragment;
import com.lorbedor.presentation.ui.post.PostFilterTimeFragmentBundler;
import com.lorbedor.presentation.ui.post.PostFilterTypeFragment;
import com.lorbedor.presentation.ui.post.PostFilterTypeFragmentBundler;
import com.lorbedor.presentation.ui.post.PostListFragment;
import com.lorbedor.presentation.ui.post.PostListFragmentBundler;
import com.lorbedor.presentation.ui.post.SelectAtMembersActivity;
import com.lorbedor.presentation.ui.post.SelectAtMembersActivityBundler;
import com.lorbedor.presentation.ui.post.SelectPostAddressActivity;
import com.lorbedor.presentation.ui.post.SelectPostAddressActivityBundler;
import com.lorbedor.presentation.ui.post.SelectPostRangeActivity;
import com.lorbedor.presentation.ui.post.SelectPostRangeActivityBundler;
import com.lorbedor.presentation.ui.post.SelectPostTagActivity;
import com.lorbedor.presentation.ui.post.SelectPostTagActivityBundler;
import com.lorbedor.presentation.ui.preview.FilePreviewActivity;
import com.lorbedor.presentation.ui.preview.FilePreviewActivityBundler;
import com.lorbedor.presentation.ui.preview.H5FilePreviewActivity;
import com.lorbedor.presentation.ui.preview.H5FilePreviewActivityBundler;
import com.lorbedor.presentation.ui.preview.IMGEditActivity;
import com.lorbedor.presentation.ui.preview.IMGEditActivityBundler;
import com.lorbedor.presentation.ui.preview.ImageAlbumActivity;
import com.lorbedor.presentation.ui.preview.ImageAlbumActivityBundler;
import com.lorbedor.presentation.ui.preview.ImagePreviewActivity;
import com.lorbedor.presentation.ui.preview.ImagePreviewActivityBundler;
import com.lorbedor.presentation.ui.preview.ImagePreviewWithOriginSelectionActivity;
import com.lorbedor.presentation.ui.preview.ImagePreviewWithOriginSelectionActivityBundler;
import com.lorbedor.presentation.ui.preview.QRPreviewActivity;
import com.lorbedor.presentation.ui.preview.QRPreviewActivityBundler;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.preview.model.PreviewModel;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCategoryEditActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCategoryEditActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCategorySelectActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCategorySelectActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentFilesFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentFilesFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentsFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentsFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCreateOrEditActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCreateOrEditActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleDateListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleDateListFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleDateSelectListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleDateSelectListFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleDetailActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleDetailActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleFileActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleFileActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleFilesFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleFilesFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleListActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleListActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleListFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectAddressActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectAddressActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleSubscribeActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleSubscribeActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleSubscribeFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleSubscribeFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedFragmentBundler;
import com.lorbedor.presentation.ui.schedule.SearchScheduleDataListFragment;
import com.lorbedor.presentation.ui.schedule.SearchScheduleDataListFragmentBundler;
import com.lorbedor.presentation.ui.schedule.SelectTimeZoneActivity;
import com.lorbedor.presentation.ui.schedule.SelectTimeZoneActivityBundler;
import com.lorbedor.presentation.ui.search.SearchActivity;
import com.lorbedor.presentation.ui.search.SearchActivityBundler;
import com.lorbedor.presentation.ui.share.AmbassadorActivityBundler;
import com.lorbedor.presentation.ui.share.AmbassadorRulerActivity;
import com.lorbedor.presentation.ui.share.AmbassadorRulerActivityBundler;
import com.lorbedor.presentation.ui.task.AddTaskTagActivity;
import com.lorbedor.presentation.ui.task.AddTaskTagActivityBundler;
import com.lorbedor.presentation.ui.task.ColleagueTaskListActivity;
import com.lorbedor.presentation.ui.task.ColleagueTaskListActivityBundler;
import com.lorbedor.presentation.ui.task.CommonProjectActivity;
import com.lorbedor.presentation.ui.task.CommonProjectActivityBundler;
import com.lorbedor.presentation.ui.task.CreateEmptyTemplateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateEmptyTemplateProjectActivityBundler;
import com.lorbedor.presentation.ui.task.CreateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateProjectActivityBundler;
import com.lorbedor.presentation.ui.task.CreateTemplateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateTemplateProjectActivityBundler;
import com.lorbedor.presentation.ui.task.EmptySubordinateTaskActivity;
import com.lorbedor.presentation.ui.task.EmptySubordinateTaskActivityBundler;
import com.lorbedor.presentation.ui.task.LinkFileActivity;
import com.lorbedor.presentation.ui.task.LinkFileActivityBundler;
import com.lorbedor.presentation.ui.task.LinkProjectListActivity;
import com.lorbedor.presentation.ui.task.LinkProjectListActivityBundler;
import com.lorbedor.presentation.ui.task.NewAddProjectActivity;
import com.lorbedor.presentation.ui.task.NewAddProjectActivityBundler;
import com.lorbedor.presentation.ui.task.NewProjectBoardSettingActivity;
import com.lorbedor.presentation.ui.task.NewProjectBoardSettingActivityBundler;
import com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivity;
import com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectBoardSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectBoardSettingActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectCommentsFragment;
import com.lorbedor.presentation.ui.task.ProjectCommentsFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectConfigActivity;
import com.lorbedor.presentation.ui.task.ProjectConfigActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectCustomConfigActivity;
import com.lorbedor.presentation.ui.task.ProjectCustomConfigActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectDetailActivity;
import com.lorbedor.presentation.ui.task.ProjectDetailActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectDetailInfoActivity;
import com.lorbedor.presentation.ui.task.ProjectDetailInfoActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectFileFragment;
import com.lorbedor.presentation.ui.task.ProjectFileFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectFilterChargerFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterChargerFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectFilterContainerFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterContainerFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectFilterFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectFilterSubTaskSortFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterSubTaskSortFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectFilterTagFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterTagFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectFolderSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectFolderSettingActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectHomeFragment;
import com.lorbedor.presentation.ui.task.ProjectHomeFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectLogsFragment;
import com.lorbedor.presentation.ui.task.ProjectLogsFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectMainFragment;
import com.lorbedor.presentation.ui.task.ProjectMainFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectMemberActivity;
import com.lorbedor.presentation.ui.task.ProjectMemberActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectMoreSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectMoreSettingActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectOfCompanyActivity;
import com.lorbedor.presentation.ui.task.ProjectOfCompanyActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectOfCompanyFragment;
import com.lorbedor.presentation.ui.task.ProjectOfCompanyFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectOpennessActivity;
import com.lorbedor.presentation.ui.task.ProjectOpennessActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectTaskListActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskListActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectTaskListSearchActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskListSearchActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectTaskStageViewActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskStageViewActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectTemplatesListFragment;
import com.lorbedor.presentation.ui.task.ProjectTemplatesListFragmentBundler;
import com.lorbedor.presentation.ui.task.RecentlyFragment;
import com.lorbedor.presentation.ui.task.RecentlyFragmentBundler;
import com.lorbedor.presentation.ui.task.SelectAreaFragment;
import com.lorbedor.presentation.ui.task.SelectAreaFragmentBundler;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberActivity;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberActivityBundler;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberFragment;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberFragmentBundler;
import com.lorbedor.presentation.ui.task.ShareTaskListActivity;
import com.lorbedor.presentation.ui.task.ShareTaskListActivityBundler;
import com.lorbedor.presentation.ui.task.StarTaskListActivity;
import com.lorbedor.presentation.ui.task.StarTaskListActivityBundler;
import com.lorbedor.presentation.ui.task.SubordinateFragment;
import com.lorbedor.presentation.ui.task.SubordinateFragmentBundler;
import com.lorbedor.presentation.ui.task.SubordinateTaskActivity;
import com.lorbedor.presentation.ui.task.SubordinateTaskActivityBundler;
import com.lorbedor.presentation.ui.task.TaskActivity;
import com.lorbedor.presentation.ui.task.TaskActivityBundler;
import com.lorbedor.presentation.ui.task.TaskCommentEditActivity;
import com.lorbedor.presentation.ui.task.TaskCommentEditActivityBundler;
import com.lorbedor.presentation.ui.task.TaskCommentFragment;
import com.lorbedor.presentation.ui.task.TaskCommentFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskControlInputActivity;
import com.lorbedor.presentation.ui.task.TaskControlInputActivityBundler;
import com.lorbedor.presentation.ui.task.TaskCreateActivityBundler;
import com.lorbedor.presentation.ui.task.TaskFilterContainerFragment;
import com.lorbedor.presentation.ui.task.TaskFilterContainerFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskFilterFragment;
import com.lorbedor.presentation.ui.task.TaskFilterFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskFilterTagFragment;
import com.lorbedor.presentation.ui.task.TaskFilterTagFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskGanttChartActivity;
import com.lorbedor.presentation.ui.task.TaskGanttChartActivityBundler;
import com.lorbedor.presentation.ui.task.TaskListFragment;
import com.lorbedor.presentation.ui.task.TaskListFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskLogFragment;
import com.lorbedor.presentation.ui.task.TaskLogFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskMemberActivity;
import com.lorbedor.presentation.ui.task.TaskMemberActivityBundler;
import com.lorbedor.presentation.ui.task.TaskParentListActivity;
import com.lorbedor.presentation.ui.task.TaskParentListActivityBundler;
import com.lorbedor.presentation.ui.task.TaskStructureActivity;
import com.lorbedor.presentation.ui.task.TaskStructureActivityBundler;
import com.lorbedor.presentation.ui.task.UnLinkedTaskActivity;
import com.lorbedor.presentation.ui.task.UnLinkedTaskActivityBundler;
import com.lorbedor.presentation.ui.task.WorkingWithListFragment;
import com.lorbedor.presentation.ui.task.WorkingWithListFragmentBundler;
import com.lorbedor.presentation.ui.task.widget.NewProjectFilterFragment;
import com.lorbedor.presentation.ui.task.widget.NewProjectFilterFragmentBundler;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoFragment;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoFragmentBundler;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoListFragment;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoListFragmentBundler;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoPagerActivity;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoPagerActivityBundler;
import com.lorbedor.presentation.ui.workflow.SelectApprovalBackNodeActivity;
import com.lorbedor.presentation.ui.workflow.SelectApprovalBackNodeActivityBundler;
import com.lorbedor.presentation.ui.workflow.WorkFlowFinishedFragment;
import com.lorbedor.presentation.ui.workflow.WorkFlowFinishedFragmentBundler;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivityBundler;
import com.lorbedor.presentation.ui.workflow.WorkflowTodoActivity;
import com.lorbedor.presentation.ui.workflow.WorkflowTodoActivityBundler;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowAppProcessFragment;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowAppProcessFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowDurationTimeFragment;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowDurationTimeFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowFilterAppFragment;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowFilterAppFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowCompleteFilterContainerFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowCompleteFilterContainerFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowCompleteFilterFirstFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowCompleteFilterFirstFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowDoDetailsDialogFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowDoDetailsDialogFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterContainerFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterContainerFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterFirstFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterFirstFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFiledLogFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFiledLogFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragmentContainer;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragmentContainerBundler;
import com.lorbedor.presentation.ui.worksheet.AddFieldActivity;
import com.lorbedor.presentation.ui.worksheet.AddFieldActivityBundler;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetActivity;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetActivityBundler;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetViewActivity;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetViewActivityBundler;
import com.lorbedor.presentation.ui.worksheet.CommentReplyDialogActivity;
import com.lorbedor.presentation.ui.worksheet.CommentReplyDialogActivityBundler;
import com.lorbedor.presentation.ui.worksheet.CopyTemplateSelectActivity;
import com.lorbedor.presentation.ui.worksheet.CopyTemplateSelectActivityBundler;
import com.lorbedor.presentation.ui.worksheet.CopyWorkSheetActivity;
import com.lorbedor.presentation.ui.worksheet.CopyWorkSheetActivityBundler;
import com.lorbedor.presentation.ui.worksheet.CreateEmptyWorksheetActivity;
import com.lorbedor.presentation.ui.worksheet.CreateEmptyWorksheetActivityBundler;
import com.lorbedor.presentation.ui.worksheet.CustomPageActivity;
import com.lorbedor.presentation.ui.worksheet.CustomPageActivityBundler;
import com.lorbedor.presentation.ui.worksheet.CustomPageFragment;
import com.lorbedor.presentation.ui.worksheet.CustomPageFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.CustomPageReportListViewPagerActivity;
import com.lorbedor.presentation.ui.worksheet.CustomPageReportListViewPagerActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditFiledDetailActivity;
import com.lorbedor.presentation.ui.worksheet.EditFiledDetailActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionFirstActivity;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionFirstActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionSecondActivity;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionSecondActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionThirdActivity;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionThirdActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditSheetFieldActivity;
import com.lorbedor.presentation.ui.worksheet.EditSheetFieldActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetBtnNameActivity;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetBtnNameActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetDescActivity;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetDescActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetPhoneControlActivity;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetPhoneControlActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetRichTextActivity;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetRichTextActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetRowNameActivity;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetRowNameActivityBundler;
import com.lorbedor.presentation.ui.worksheet.MdFileOrImagePrintActivity;
import com.lorbedor.presentation.ui.worksheet.MdFileOrImagePrintActivityBundler;
import com.lorbedor.presentation.ui.worksheet.NewSelectDepartmentActivity;
import com.lorbedor.presentation.ui.worksheet.NewSelectDepartmentActivityBundler;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetBtnListActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetBtnListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivityBundler;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.OCRScanResultListActivity;
import com.lorbedor.presentation.ui.worksheet.OCRScanResultListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectAutoNumberDigitActivity;
import com.lorbedor.presentation.ui.worksheet.SelectAutoNumberDigitActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectBlueToothListActivity;
import com.lorbedor.presentation.ui.worksheet.SelectBlueToothListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectCardCoverActivity;
import com.lorbedor.presentation.ui.worksheet.SelectCardCoverActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectLocationAreaRangeLimitActivity;
import com.lorbedor.presentation.ui.worksheet.SelectLocationAreaRangeLimitActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectOcrRelevanceRowActivity;
import com.lorbedor.presentation.ui.worksheet.SelectOcrRelevanceRowActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectRelevanceRowActivity;
import com.lorbedor.presentation.ui.worksheet.SelectRelevanceRowActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectRowPrintExportModelActivity;
import com.lorbedor.presentation.ui.worksheet.SelectRowPrintExportModelActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectTextScanInputTypeActivity;
import com.lorbedor.presentation.ui.worksheet.SelectTextScanInputTypeActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetControlsActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetControlsActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetGradeViewFiledActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetGradeViewFiledActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetMemberFiledDefaultStyleActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetMemberFiledDefaultStyleActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetOptionColorActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetOptionColorActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetReportDateRangeActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetReportDateRangeActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetReportDateRangeValueActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetReportDateRangeValueActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetRowOwnerActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetRowOwnerActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetStageViewFiledActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortValueActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortValueActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewTypeActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewTypeActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SetWorkSheetAttachmentInputTypeActivity;
import com.lorbedor.presentation.ui.worksheet.SetWorkSheetAttachmentInputTypeActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SetWorkSheetViewControlHideActivity;
import com.lorbedor.presentation.ui.worksheet.SetWorkSheetViewControlHideActivityBundler;
import com.lorbedor.presentation.ui.worksheet.TextFieldSettingActivity;
import com.lorbedor.presentation.ui.worksheet.TextFieldSettingActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetBtnListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetBtnListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCardFiledSettingActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCardFiledSettingActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCommentActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCommentActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCommentFileActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCommentFileActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetControlMembersListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetControlMembersListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCustomFilterActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCustomFilterActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDepartmentListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDepartmentListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDescDetailActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDescDetailActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDetailActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDetailActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGradeViewRecordListFullScreenActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGradeViewRecordListFullScreenActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetModuleActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetModuleActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetPublicShareActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetPublicShareActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistroyListFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistroyListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRelevanceRowListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRelevanceRowListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRelevanceRowSearchActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRelevanceRowSearchActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportDetailActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportDetailActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportDetailViewPagerActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportDetailViewPagerActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportFilterActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportFilterActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportListFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowBatchOperationValueActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowBatchOperationValueActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowCommentFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowCommentFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowErrorActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowErrorActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowLogActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowLogActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowOwnerActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowOwnerActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSettingActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSettingActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSignatureBoardActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSignatureBoardActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetStageViewRecordFullScreenActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetStageViewRecordFullScreenActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetStatisticActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetStatisticActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSunRowFullActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSunRowFullActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetTableViewFullActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetTableViewFullActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetViewsListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetViewsListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorksheetListFragment;
import com.lorbedor.presentation.ui.worksheet.WorksheetListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecordBatchOperationActivity;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecordBatchOperationActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecordSearchActivity;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecordSearchActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecycleBinActivity;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecycleBinActivityBundler;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetHintInfoActivity;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetHintInfoActivityBundler;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetRelateMoneyActivity;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetRelateMoneyActivityBundler;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetTimeDefaultActivity;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetTimeDefaultActivityBundler;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetTimeRangeDefaultActivity;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetTimeRangeDefaultActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.AddWorksheetFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.AddWorksheetFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.NewSelectDepartmentFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.NewSelectDepartmentFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectCompanyFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectCompanyFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectDepartmentFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectDepartmentFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectFilterAreaDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectJobFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectJobFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectOcrControlResultDialogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectOcrControlResultDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectWorkSheetOptionDialogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectWorkSheetOptionDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectWorkSheetOptionFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectWorkSheetOptionFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectableFieldFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectableFieldFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetCommentFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetCommentFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetFileFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetFileFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetGradeViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetGradeViewRecordListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetLogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetLogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailTabFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailTabFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRelevanceRowListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRelevanceRowListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetReportDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetReportDetailFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStageViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStageViewRecordListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStasticFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStasticFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarMonthViewFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarMonthViewFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarViewContainerFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarViewContainerFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarViewErrorFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarViewErrorFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.TextFiledDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.TextFiledDetailFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetCheckboxFieldFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetCheckboxFieldFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetFiledLocationDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetFiledLocationDetailFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetRichTextFiledDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetRichTextFiledDetailFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetSignatureFiledDetailFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAreaFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAreaFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAutoNumberFieldFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAutoNumberFieldFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetCapitalMoneyFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetCapitalMoneyFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetCardFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetCardFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetDepartmentFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetDepartmentFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetEmailFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetEmailFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetLevelFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetLevelFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetLinFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetLinFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetMoneyFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetMoneyFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetNumberFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetNumberFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetOptionFildeFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetOptionFildeFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetPhoneFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetPhoneFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRelatedFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRelatedFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRemarkFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRemarkFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRemarksFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRemarksFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSelectMemberFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSelectMemberFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSingleDropMenuFildeFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSingleDropMenuFildeFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeRangeFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeRangeFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTitleFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTitleFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.InputWorkSheetDateValueFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.InputWorkSheetDateValueFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectFilterDepartmentDialogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectFilterDepartmentDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilerDateRangeTypeFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilerDateRangeTypeFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilterOptionValueFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilterOptionValueFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilterRuleFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilterRuleFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkSheetFilterTextInputFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkSheetFilterTextInputFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkSheetListSortControlsFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterContainerFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterContainerFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterFragment2;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterFragment2Bundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordSortFragment2;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordSortFragment2Bundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordSortFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordSortFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetAdminsActivity;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetAdminsActivityBundler;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetMembersActivity;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetMembersActivityBundler;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetNoticeMembersActivity;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetNoticeMembersActivityBundler;
import com.lorbedor.presentation.ui.worksheet.share.WorksheetRecordShareActivity;
import com.lorbedor.presentation.ui.worksheet.share.WorksheetRecordShareActivityBundler;
import com.lorbedor.presentation.ui.worksheet.share.WorksheetShareActivity;
import com.lorbedor.presentation.ui.worksheet.share.WorksheetShareActivityBundler;
import com.lorbedor.presentation.ui.worksheet.util.ClipBoardStringSplitActivity;
import com.lorbedor.presentation.ui.worksheet.util.ClipBoardStringSplitActivityBundler;
import com.lorbedor.presentation.ui.worksheet.util.SelectQuickInputStyleActivity;
import com.lorbedor.presentation.ui.worksheet.util.SelectQuickInputStyleActivityBundler;
import com.lorbedor.presentation.ui.worksheet.view.AddWorkSheetFilterConditionContainerFragment;
import com.lorbedor.presentation.ui.worksheet.view.AddWorkSheetFilterConditionContainerFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.view.MultipleLevelControlSelectDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.MultipleLevelControlSelectDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.view.MultipleLevelSelectDatasFragment;
import com.lorbedor.presentation.ui.worksheet.view.MultipleLevelSelectDatasFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.view.SelectDepartmentDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.SelectDepartmentDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.view.SelectJobDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.SelectJobDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragment;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.EditWorkSheetCardStyleActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.EditWorkSheetCardStyleActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.NewSelectCoverModeActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.NewSelectCoverModeActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.NewTableSelectCardCoverActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.NewTableSelectCardCoverActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarOnlyShowWorkActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarOnlyShowWorkActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewColorFiledActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewColorFiledActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewStartEndTimeFiledActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewStartEndTimeFiledActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardAbstractControlActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardAbstractControlActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardCheckBoxControlActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardCheckBoxControlActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardCoverControlsActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardCoverControlsActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardShowControlsActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardShowControlsActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCoverPositionActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCoverPositionActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.WorkSheetTableCardSettingActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.WorkSheetTableCardSettingActivityBundler;
import com.lorbedor.presentation.util.push.PushEntity;
import com.lorbedor.push.NewMessageNotificationSettingActivity;
import com.lorbedor.push.NewMessageNotificationSettingActivityBundler;
import com.lorbedor.widget.WidgetCustomBtnClickHandleActivity;
import com.lorbedor.widget.WidgetCustomBtnClickHandleActivityBundler;
import com.lorbedor.widget.adapter.GridCustomBtnViewsFactory;
import com.lorbedor.widget.adapter.GridCustomBtnViewsFactoryBundler;
import com.lorbedor.widget.fragment.WidgetSelectAppFragment;
import com.lorbedor.widget.fragment.WidgetSelectAppFragmentBundler;
import com.lorbedor.widget.service.GridCustomBtnRemoteService;
import com.lorbedor.widget.service.GridCustomBtnRemoteServiceBundler;
import com.lorbedor.widget.service.WidgetCustomBtnServiceBundler;
import com.lorbedor.widget.service.WidgetNumberService;
import com.lorbedor.widget.service.WidgetNumberServiceBundler;

import java.util.ArrayList;

/**
 * Static helper methods that inject, build, save and restore state for various activities
 * and fragments by delegating to their generated bundler classes.
 * <p>
 * This class is a single point of access to the Builders, Parsers and state helpers
 * of the generated Bundlers.
 * <p><br>
 * For Activities:
 * use the {@code inject} methods to inject or the {@code xyzActivity()} methods to
 * create a Builder.
 * <p><br>
 * For Fragments:
 * use the {@code inject} methods to inject or the {@code xyzFragment()} methods
 * to create a Builder.
 * <p>
 * Single entry point that pairs each screen, fragment or service with its own *Bundler class. For
 * every target there are four members: inject reads launch arguments into the target's fields, a
 * builder factory starts a Builder for the launch side, and saveState and restoreState carry the
 * same fields across a state save. Adding a target means adding all four, importing both the
 * target and its Bundler, and keeping the overloads distinct by parameter type, since every
 * inject, saveState and restoreState shares one name.
 * <p>
 * Single entry point that hands each screen type to its own generated bundler. Every method only
 * forwards, so the argument keys and the types they accept are defined by the matching *Bundler
 * class, not here. Overloads are chosen by the compile-time type of the argument. A caller holding
 * an activity through a BaseActivityV2 reference gets the BaseActivityV2 overloads, not the more
 * specific ones.
 */
public class Bundler {

    /**
     * Activities read their values from the launching Intent, so this must run after the Intent is
     * available (from onCreate onward). When the parser reports null, nothing is copied and every
     * field keeps its declared default, so that default must be usable.
     */
    public static void inject(AddressBookActivity activity) {
        AddressBookActivityBundler.Parser parser = AddressBookActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * Only pageType is preset. Other builder values, if any, must be chained onto the result by
     * the caller.
     */
    public static AddressBookActivityBundler.Builder addressBookActivity(int pageType) {
        return AddressBookActivityBundler
                .build()
                .mPageType(pageType);
    }

    /**
     * Writes the current fields into outState and returns the Bundle produced by the bundler. Call
     * it from onSaveInstanceState so that restoreState can read the same keys back later.
     */
    public static Bundle saveState(AddressBookActivity activity, Bundle outState) {
        return AddressBookActivityBundler.saveState(activity, outState);
    }

    /**
     * This must pair with saveState on the same Bundle. It reads back what saveState wrote, after
     * recreation.
     */
    public static void restoreState(AddressBookActivity activity, Bundle state) {
        AddressBookActivityBundler.restoreState(activity, state);
    }

    public static void inject(AppRoleMemberHideSettingActivity activity) {
        AppRoleMemberHideSettingActivityBundler.Parser parser = AppRoleMemberHideSettingActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * hideMember is a primitive boolean, so it is always written into the builder. Unlike the
     * object arguments, it can never be absent.
     */
    public static AppRoleMemberHideSettingActivityBundler.Builder appRoleMemberHideSettingActivity(String appId, boolean hideMember, AppDetailData appDetailData) {
        return AppRoleMemberHideSettingActivityBundler
                .build()
                .mAppId(appId)
                .mHideMember(hideMember)
                .mAppDetailData(appDetailData);
    }

    public static Bundle saveState(AppRoleMemberHideSettingActivity activity, Bundle outState) {
        return AppRoleMemberHideSettingActivityBundler.saveState(activity, outState);
    }

    public static void restoreState(AppRoleMemberHideSettingActivity activity, Bundle state) {
        AppRoleMemberHideSettingActivityBundler.restoreState(activity, state);
    }

    /**
     * Fragments read from getArguments() rather than an Intent, so values only arrive if the
     * fragment was created with a Bundle from worksheetLevelFiledFragment(...). With no arguments
     * the parser is null and the fields stay at their defaults.
     */
    public static void inject(WorksheetLevelFiledFragment fragment) {
        WorksheetLevelFiledFragmentBundler.Parser parser = WorksheetLevelFiledFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * mClass is a raw Class. Any class compiles here, so the value that gets injected depends
     * entirely on the caller.
     */
    public static WorksheetLevelFiledFragmentBundler.Builder worksheetLevelFiledFragment(Class mClass, String id, WorksheetTemplateControl templateControl) {
        return WorksheetLevelFiledFragmentBundler
                .build()
                .mClass(mClass)
                .mId(id)
                .mTemplateControl(templateControl);
    }

    /**
     * Writes the fragment's fields into outState so they survive recreation. Pair it with
     * restoreState on the same Bundle.
     */
    public static Bundle saveState(WorksheetLevelFiledFragment fragment, Bundle outState) {
        return WorksheetLevelFiledFragmentBundler.saveState(fragment, outState);
    }

    public static void restoreState(WorksheetLevelFiledFragment fragment, Bundle state) {
        WorksheetLevelFiledFragmentBundler.restoreState(fragment, state);
    }

    public static void inject(SelectableFieldFragment fragment) {
        SelectableFieldFragmentBundler.Parser parser = SelectableFieldFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * Returns a builder with nothing preset. Every field the fragment needs has to be set by the
     * caller on the returned builder, otherwise it keeps its default after inject.
     */
    public static SelectableFieldFragmentBundler.Builder selectableFieldFragment() {
        return SelectableFieldFragmentBundler
                .build();
    }

    public static Bundle saveState(SelectableFieldFragment fragment, Bundle outState) {
        return SelectableFieldFragmentBundler.saveState(fragment, outState);
    }

    public static void restoreState(SelectableFieldFragment fragment, Bundle state) {
        SelectableFieldFragmentBundler.restoreState(fragment, state);
    }

    /**
     * Parses from getIntent(). If there are no matching extras, the fields keep their defaults.
     */
    public static void inject(WorkSheetMembersActivity activity) {
        WorkSheetMembersActivityBundler.Parser parser = WorkSheetMembersActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * Each argument goes to the setter of the same meaning, so the call order is the only thing
     * that matches values to fields. Three SummaryRole values (role, adminRole, noticeRole) and
     * three ArrayList<Contact> values sit side by side here. Swapping two of them at a call site
     * still compiles but injects the wrong data.
     */
    public static WorkSheetMembersActivityBundler.Builder workSheetMembersActivity(ArrayList<Contact> dataList, ArrayList<Contact> apkMembersDataList, String workSheetId, SummaryRole role, int permissionType, SummaryRole adminRole, SummaryRole noticeRole, ArrayList<Contact> allMembers) {
        return WorkSheetMembersActivityBundler
                .build()
                .mDataList(dataList)
                .mApkMembersDataList(apkMembersDataList)
                .mWorkSheetId(workSheetId)
                .mRole(role)
                .mPermissionType(permissionType)
                .mAdminRole(adminRole)
                .mNoticeRole(noticeRole)
                .mAllMembers(allMembers);
    }

    public static Bundle saveState(WorkSheetMembersActivity activity, Bundle outState) {
        return WorkSheetMembersActivityBundler.saveState(activity, outState);
    }

    public static void restoreState(WorkSheetMembersActivity activity, Bundle state) {
        WorkSheetMembersActivityBundler.restoreState(activity, state);
    }

    public static void inject(ChooseCompanyActivity activity) {
        ChooseCompanyActivityBundler.Parser parser = ChooseCompanyActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * Returns a bare builder, so any extras the activity needs must be added by the caller before
     * the Intent is built.
     */
    public static ChooseCompanyActivityBundler.Builder chooseCompanyActivity() {
        return ChooseCompanyActivityBundler
                .build();
    }

    public static Bundle saveState(ChooseCompanyActivity activity, Bundle outState) {
        return ChooseCompanyActivityBundler.saveState(activity, outState);
    }

    public static void restoreState(ChooseCompanyActivity activity, Bundle state) {
        ChooseCompanyActivityBundler.restoreState(activity, state);
    }

    public static void inject(SelectWorkSheetOptionFragment fragment) {
        SelectWorkSheetOptionFragmentBundler.Parser parser = SelectWorkSheetOptionFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * Three Strings follow the control (appId, workSheetId, projectId). Their order must match
     * this signature, because the compiler cannot catch a swap between them.
     */
    public static SelectWorkSheetOptionFragmentBundler.Builder selectWorkSheetOptionFragment(WorksheetTemplateControl control, String appId, String workSheetId, String projectId) {
        return SelectWorkSheetOptionFragmentBundler
                .build()
                .mControl(control)
                .mAppId(appId)
                .mWorkSheetId(workSheetId)
                .mProjectId(projectId);
    }

    public static Bundle saveState(SelectWorkSheetOptionFragment fragment, Bundle outState) {
        return SelectWorkSheetOptionFragmentBundler.saveState(fragment, outState);
    }

    public static void restoreState(SelectWorkSheetOptionFragment fragment, Bundle state) {
        SelectWorkSheetOptionFragmentBundler.restoreState(fragment, state);
    }

    public static void inject(WorksheetRecordFilterContainerFragment fragment) {
        WorksheetRecordFilterContainerFragmentBundler.Parser parser = WorksheetRecordFilterContainerFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * controls is passed to the builder as an ArrayList, so it must be a type that the builder can
     * put into a Bundle.
     */
    public static WorksheetRecordFilterContainerFragmentBundler.Builder worksheetRecordFilterContainerFragment(Class mClass, String id, ArrayList<WorksheetTemplateControl> controls) {
        return WorksheetRecordFilterContainerFragmentBundler
                .build()
                .mClass(mClass)
                .mId(id)
                .mControls(controls);
    }

    public static Bundle saveState(WorksheetRecordFilterContainerFragment fragment, Bundle outState) {
        return WorksheetRecordFilterContainerFragmentBundler.saveState(fragment, outState);
    }

    public static void restoreState(WorksheetRecordFilterContainerFragment fragment, Bundle state) {
        WorksheetRecordFilterContainerFragmentBundler.restoreState(fragment, state);
    }

    public static void inject(DownloadedFragment fragment) {
        DownloadedFragmentBundler.Parser parser = DownloadedFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * Returns a builder with nothing preset.
     */
    public static DownloadedFragmentBundler.Builder downloadedFragment() {
        return DownloadedFragmentBundler
                .build();
    }

    public static Bundle saveState(DownloadedFragment fragment, Bundle outState) {
        return DownloadedFragmentBundler.saveState(fragment, outState);
    }

    public static void restoreState(DownloadedFragment fragment, Bundle state) {
        DownloadedFragmentBundler.restoreState(fragment, state);
    }

    public static void inject(NewMessageTabFragment fragment) {
        NewMessageTabFragmentBundler.Parser parser = NewMessageTabFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * Returns a builder with nothing preset.
     */
    public static NewMessageTabFragmentBundler.Builder newMessageTabFragment() {
        return NewMessageTabFragmentBundler
                .build();
    }

    public static Bundle saveState(NewMessageTabFragment fragment, Bundle outState) {
        return NewMessageTabFragmentBundler.saveState(fragment, outState);
    }

    public static void restoreState(NewMessageTabFragment fragment, Bundle state) {
        NewMessageTabFragmentBundler.restoreState(fragment, state);
    }

    public static void inject(ScheduleCommentsFragment fragment) {
        ScheduleCommentsFragmentBundler.Parser parser = ScheduleCommentsFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * These setters have no "m" prefix for the first three values, unlike mMembers. They follow
     * the field names in ScheduleCommentsFragmentBundler, so renaming a field there means renaming
     * the setter here as well.
     */
    public static ScheduleCommentsFragmentBundler.Builder scheduleCommentsFragment(String scheduleId, String recurTime, ScheduleDetailVM scheduleDetailVM, ArrayList<Contact> mMembers) {
        return ScheduleCommentsFragmentBundler
                .build()
                .scheduleId(scheduleId)
                .recurTime(recurTime)
                .scheduleDetailVM(scheduleDetailVM)
                .mMembers(mMembers);
    }

    public static Bundle saveState(ScheduleCommentsFragment fragment, Bundle outState) {
        return ScheduleCommentsFragmentBundler.saveState(fragment, outState);
    }

    public static void restoreState(ScheduleCommentsFragment fragment, Bundle state) {
        ScheduleCommentsFragmentBundler.restoreState(fragment, state);
    }

    public static void inject(MessageExamineActivity activity) {
        MessageExamineActivityBundler.Parser parser = MessageExamineActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * Returns a builder with nothing preset.
     */
    public static MessageExamineActivityBundler.Builder messageExamineActivity() {
        return MessageExamineActivityBundler
                .build();
    }

    public static Bundle saveState(MessageExamineActivity activity, Bundle outState) {
        return MessageExamineActivityBundler.saveState(activity, outState);
    }

    public static void restoreState(MessageExamineActivity activity, Bundle state) {
        MessageExamineActivityBundler.restoreState(activity, state);
    }

    public static void inject(KnowledgeSettingActivity activity) {
        KnowledgeSettingActivityBundler.Parser parser = KnowledgeSettingActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * Returns a builder with nothing preset.
     */
    public static KnowledgeSettingActivityBundler.Builder knowledgeSettingActivity() {
        return KnowledgeSettingActivityBundler
                .build();
    }

    public static Bundle saveState(KnowledgeSettingActivity activity, Bundle outState) {
        return KnowledgeSettingActivityBundler.saveState(activity, outState);
    }

    public static void restoreState(KnowledgeSettingActivity activity, Bundle state) {
        KnowledgeSettingActivityBundler.restoreState(activity, state);
    }

    public static void inject(SelectCardCoverControlsActivity activity) {
        SelectCardCoverControlsActivityBundler.Parser parser = SelectCardCoverControlsActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * Both values are plain Strings with different roles. Keep selectCoverId first and eventBusId
     * second.
     */
    public static SelectCardCoverControlsActivityBundler.Builder selectCardCoverControlsActivity(String selectCoverId, String eventBusId) {
        return SelectCardCoverControlsActivityBundler
                .build()
                .mSelectCoverId(selectCoverId)
                .mEventBusId(eventBusId);
    }

    public static Bundle saveState(SelectCardCoverControlsActivity activity, Bundle outState) {
        return SelectCardCoverControlsActivityBundler.saveState(activity, outState);
    }

    public static void restoreState(SelectCardCoverControlsActivity activity, Bundle state) {
        SelectCardCoverControlsActivityBundler.restoreState(activity, state);
    }

    public static void inject(EditSheetFieldActivity activity) {
        EditSheetFieldActivityBundler.Parser parser = EditSheetFieldActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * Four of these arguments are Strings or ids (id, templateId, projectId) next to a Class and a
     * boolean. Keep call sites in this exact order, because a mix-up between the String ids
     * compiles silently.
     */
    public static EditSheetFieldActivityBundler.Builder editSheetFieldActivity(Class mClass, String id, String templateId, String projectId, boolean hasCompany, WorksheetTemplateEntity worksheetTemplateEntity) {
        return EditSheetFieldActivityBundler
                .build()
                .mClass(mClass)
                .mId(id)
                .mTemplateId(templateId)
                .mProjectId(projectId)
                .mHasCompany(hasCompany)
                .mWorksheetTemplateEntity(worksheetTemplateEntity);
    }

    public static Bundle saveState(EditSheetFieldActivity activity, Bundle outState) {
        return EditSheetFieldActivityBundler.saveState(activity, outState);
    }

    public static void restoreState(EditSheetFieldActivity activity, Bundle state) {
        EditSheetFieldActivityBundler.restoreState(activity, state);
    }

    public static void inject(SendAddressActivity activity) {
        SendAddressActivityBundler.Parser parser = SendAddressActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * uniqueId has no "m" prefix while mType does. Each setter name follows its field in
     * SendAddressActivityBundler.
     */
    public static SendAddressActivityBundler.Builder sendAddressActivity(String uniqueId, int type) {
        return SendAddressActivityBundler
                .build()
                .uniqueId(uniqueId)
                .mType(type);
    }

    public static Bundle saveState(SendAddressActivity activity, Bundle outState) {
        return SendAddressActivityBundler.saveState(activity, outState);
    }

    public static void restoreState(SendAddressActivity activity, Bundle state) {
        SendAddressActivityBundler.restoreState(activity, state);
    }

    public static void inject(CountrySelectDialogFragment fragment) {
        CountrySelectDialogFragmentBundler.Parser parser = CountrySelectDialogFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * Returns a builder with nothing preset.
     */
    public static CountrySelectDialogFragmentBundler.Builder countrySelectDialogFragment() {
        return CountrySelectDialogFragmentBundler
                .build();
    }

    public static Bundle saveState(CountrySelectDialogFragment fragment, Bundle outState) {
        return CountrySelectDialogFragmentBundler.saveState(fragment, outState);
    }

    public static void restoreState(CountrySelectDialogFragment fragment, Bundle state) {
        CountrySelectDialogFragmentBundler.restoreState(fragment, state);
    }

    public static void inject(WorkSheetRelevanceRowListFragment fragment) {
        WorkSheetRelevanceRowListFragmentBundler.Parser parser = WorkSheetRelevanceRowListFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * Five of the seven arguments are Strings (workSheetId, rowId, controlId, projectId, appId,
     * viewId). A call that passes them in the wrong order compiles without error and only shows up
     * as wrong lookups at runtime.
     */
    public static WorkSheetRelevanceRowListFragmentBundler.Builder workSheetRelevanceRowListFragment(String workSheetId, String rowId, String controlId, boolean hasPermission, String projectId, String appId, String viewId) {
        return WorkSheetRelevanceRowListFragmentBundler
                .build()
                .mWorkSheetId(workSheetId)
                .mRowId(rowId)
                .mControlId(controlId)
                .mHasPermission(hasPermission)
                .mProjectId(projectId)
                .mAppId(appId)
                .mViewId(viewId);
    }

    public static Bundle saveState(WorkSheetRelevanceRowListFragment fragment, Bundle outState) {
        return WorkSheetRelevanceRowListFragmentBundler.saveState(fragment, outState);
    }

    public static void restoreState(WorkSheetRelevanceRowListFragment fragment, Bundle state) {
        WorkSheetRelevanceRowListFragmentBundler.restoreState(fragment, state);
    }

    /**
     * Reads from the activity's launch intent. When the parser reports null, into() is skipped and
     * every field keeps its default, so the activity must cope with unset extras.
     */
    public static void inject(ScheduleActivity scheduleActivity) {
        // Must run after the intent is available, so call this from onCreate or later rather than
        // from a field initializer or constructor.
        ScheduleActivityBundler.Parser parser = ScheduleActivityBundler.parse(scheduleActivity.getIntent());
        if(!parser.isNull()) parser.into(scheduleActivity);
    }

    /**
     * Takes no arguments, so every value is optional and set through the returned builder.
     */
    public static ScheduleActivityBundler.Builder scheduleActivity() {
        return ScheduleActivityBundler.build();
    }

    /**
     * Returns the bundle from the generated bundler so the call can be chained or returned
     * directly from onSaveInstanceState.
     */
    public static Bundle saveState(ScheduleActivity scheduleActivity, Bundle outState) {
        return ScheduleActivityBundler.saveState(scheduleActivity, outState);
    }

    /**
     * Pairs with saveState; both must cover the same fields, or a recreated activity comes back
     * with some values lost.
     */
    public static void restoreState(ScheduleActivity scheduleActivity, Bundle savedState) {
        ScheduleActivityBundler.restoreState(scheduleActivity, savedState);
    }

    /**
     * A service has no intent of its own to read, so the caller passes the one delivered to it;
     * when the parser reports null, fields keep whatever values they already hold.
     */
    public static void inject(YouzanIntentService youzanIntentService, Intent intent) {
        YouzanIntentServiceBundler.Parser parser = YouzanIntentServiceBundler.parse(intent);
        if(!parser.isNull()) parser.into(youzanIntentService);
    }

    /**
     * The current user is the one value this builder requires up front; anything else has to be
     * set on the returned builder before it is used.
     */
    public static YouzanIntentServiceBundler.Builder youzanIntentService(CurUser mCurUser) {
        return YouzanIntentServiceBundler.build().mCurUser(mCurUser);
    }

    /**
     * Saves the service's fields into outState using the generated bundler and returns that
     * bundle.
     */
    public static Bundle saveState(YouzanIntentService youzanIntentService, Bundle outState) {
        return YouzanIntentServiceBundler.saveState(youzanIntentService, outState);
    }

    /**
     * Restores fields written by the matching saveState; a null or empty bundle is handled by the
     * generated bundler.
     */
    public static void restoreState(YouzanIntentService youzanIntentService, Bundle savedState) {
        YouzanIntentServiceBundler.restoreState(youzanIntentService, savedState);
    }

    /**
     * Fragments read from getArguments() rather than an intent. If the fragment was created
     * without arguments the parser is expected to report null and no field is touched.
     */
    public static void inject(WorkSheetFilterTextInputFragment workSheetFilterTextInputFragment) {
        WorkSheetFilterTextInputFragmentBundler.Parser parser = WorkSheetFilterTextInputFragmentBundler.parse(workSheetFilterTextInputFragment.getArguments());
        if(!parser.isNull()) parser.into(workSheetFilterTextInputFragment);
    }

    public static WorkSheetFilterTextInputFragmentBundler.Builder workSheetFilterTextInputFragment() {
        return WorkSheetFilterTextInputFragmentBundler.build();
    }

    /**
     * Call from the fragment's onSaveInstanceState so the restored fragment sees the same values
     * as the original.
     */
    public static Bundle saveState(WorkSheetFilterTextInputFragment workSheetFilterTextInputFragment, Bundle outState) {
        return WorkSheetFilterTextInputFragmentBundler.saveState(workSheetFilterTextInputFragment, outState);
    }

    /**
     * Call after the fragment is recreated, typically in onCreate, before the fields are read.
     */
    public static void restoreState(WorkSheetFilterTextInputFragment workSheetFilterTextInputFragment, Bundle savedState) {
        WorkSheetFilterTextInputFragmentBundler.restoreState(workSheetFilterTextInputFragment, savedState);
    }

    /**
     * Reads the launch intent; when nothing is parsed, fields keep their defaults.
     */
    public static void inject(SelectWorkSheetControlsActivity selectWorkSheetControlsActivity) {
        SelectWorkSheetControlsActivityBundler.Parser parser = SelectWorkSheetControlsActivityBundler.parse(selectWorkSheetControlsActivity.getIntent());
        if(!parser.isNull()) parser.into(selectWorkSheetControlsActivity);
    }

    /**
     * Parameters are required values, passed on in the same order they are listed; a null here is
     * forwarded as-is to the builder.
     */
    public static SelectWorkSheetControlsActivityBundler.Builder selectWorkSheetControlsActivity(String mId, Class mClass, ArrayList<WorksheetTemplateControl> mControls) {
        return SelectWorkSheetControlsActivityBundler.build().mId(mId).mClass(mClass).mControls(mControls);
    }

    public static Bundle saveState(SelectWorkSheetControlsActivity selectWorkSheetControlsActivity, Bundle outState) {
        return SelectWorkSheetControlsActivityBundler.saveState(selectWorkSheetControlsActivity, outState);
    }

    public static void restoreState(SelectWorkSheetControlsActivity selectWorkSheetControlsActivity, Bundle savedState) {
        SelectWorkSheetControlsActivityBundler.restoreState(selectWorkSheetControlsActivity, savedState);
    }

    /**
     * Reads the launch intent; when nothing is parsed, fields keep their defaults.
     */
    public static void inject(ProjectConfigActivity projectConfigActivity) {
        ProjectConfigActivityBundler.Parser parser = ProjectConfigActivityBundler.parse(projectConfigActivity.getIntent());
        if(!parser.isNull()) parser.into(projectConfigActivity);
    }

    /**
     * mStageConfig is a primitive int, so there is no way to express "not set" through this
     * factory; a caller must always supply a value.
     */
    public static ProjectConfigActivityBundler.Builder projectConfigActivity(String mFolderId, int mStageConfig) {
        return ProjectConfigActivityBundler.build().mFolderId(mFolderId).mStageConfig(mStageConfig);
    }

    public static Bundle saveState(ProjectConfigActivity projectConfigActivity, Bundle outState) {
        return ProjectConfigActivityBundler.saveState(projectConfigActivity, outState);
    }

    public static void restoreState(ProjectConfigActivity projectConfigActivity, Bundle savedState) {
        ProjectConfigActivityBundler.restoreState(projectConfigActivity, savedState);
    }

    /**
     * Reads the fragment arguments; when nothing is parsed, fields keep their defaults.
     */
    public static void inject(ScheduleDateListFragment scheduleDateListFragment) {
        ScheduleDateListFragmentBundler.Parser parser = ScheduleDateListFragmentBundler.parse(scheduleDateListFragment.getArguments());
        if(!parser.isNull()) parser.into(scheduleDateListFragment);
    }

    /**
     * The class, id and type are fixed at construction; changing which fragment state is restored
     * means changing this signature and every caller.
     */
    public static ScheduleDateListFragmentBundler.Builder scheduleDateListFragment(Class clazz, String id, int type) {
        return ScheduleDateListFragmentBundler.build().clazz(clazz).id(id).type(type);
    }

    public static Bundle saveState(ScheduleDateListFragment scheduleDateListFragment, Bundle outState) {
        return ScheduleDateListFragmentBundler.saveState(scheduleDateListFragment, outState);
    }

    public static void restoreState(ScheduleDateListFragment scheduleDateListFragment, Bundle savedState) {
        ScheduleDateListFragmentBundler.restoreState(scheduleDateListFragment, savedState);
    }

    /**
     * Reads the launch intent; this screen's builder takes no required values, so a bare launch is
     * normal.
     */
    public static void inject(SystemSettingActivity systemSettingActivity) {
        SystemSettingActivityBundler.Parser parser = SystemSettingActivityBundler.parse(systemSettingActivity.getIntent());
        if(!parser.isNull()) parser.into(systemSettingActivity);
    }

    /**
     * No required values; optional ones, if any, are set on the returned builder.
     */
    public static SystemSettingActivityBundler.Builder systemSettingActivity() {
        return SystemSettingActivityBundler.build();
    }

    public static Bundle saveState(SystemSettingActivity systemSettingActivity, Bundle outState) {
        return SystemSettingActivityBundler.saveState(systemSettingActivity, outState);
    }

    public static void restoreState(SystemSettingActivity systemSettingActivity, Bundle savedState) {
        SystemSettingActivityBundler.restoreState(systemSettingActivity, savedState);
    }

    /**
     * Dialog fragments read their arguments the same way as other fragments.
     */
    public static void inject(AppDescrptionDialogFragment appDescrptionDialogFragment) {
        AppDescrptionDialogFragmentBundler.Parser parser = AppDescrptionDialogFragmentBundler.parse(appDescrptionDialogFragment.getArguments());
        if(!parser.isNull()) parser.into(appDescrptionDialogFragment);
    }

    /**
     * mCanEdit is a primitive and always written, so the fragment always receives an explicit
     * value for it.
     */
    public static AppDescrptionDialogFragmentBundler.Builder appDescrptionDialogFragment(AppDetailData mAppDetailData, boolean mCanEdit) {
        return AppDescrptionDialogFragmentBundler.build().mAppDetailData(mAppDetailData).mCanEdit(mCanEdit);
    }

    public static Bundle saveState(AppDescrptionDialogFragment appDescrptionDialogFragment, Bundle outState) {
        return AppDescrptionDialogFragmentBundler.saveState(appDescrptionDialogFragment, outState);
    }

    public static void restoreState(AppDescrptionDialogFragment appDescrptionDialogFragment, Bundle savedState) {
        AppDescrptionDialogFragmentBundler.restoreState(appDescrptionDialogFragment, savedState);
    }

    /**
     * Reads the launch intent; when nothing is parsed, fields keep their defaults.
     */
    public static void inject(InviteRecordsActivity inviteRecordsActivity) {
        InviteRecordsActivityBundler.Parser parser = InviteRecordsActivityBundler.parse(inviteRecordsActivity.getIntent());
        if(!parser.isNull()) parser.into(inviteRecordsActivity);
    }

    /**
     * The company id is the only required value for this screen.
     */
    public static InviteRecordsActivityBundler.Builder inviteRecordsActivity(String companyId) {
        return InviteRecordsActivityBundler.build().companyId(companyId);
    }

    public static Bundle saveState(InviteRecordsActivity inviteRecordsActivity, Bundle outState) {
        return InviteRecordsActivityBundler.saveState(inviteRecordsActivity, outState);
    }

    public static void restoreState(InviteRecordsActivity inviteRecordsActivity, Bundle savedState) {
        InviteRecordsActivityBundler.restoreState(inviteRecordsActivity, savedState);
    }

    public static void inject(SelectWorkSheetViewSortValueActivity selectWorkSheetViewSortValueActivity) {
        SelectWorkSheetViewSortValueActivityBundler.Parser parser = SelectWorkSheetViewSortValueActivityBundler.parse(selectWorkSheetViewSortValueActivity.getIntent());
        if(!parser.isNull()) parser.into(selectWorkSheetViewSortValueActivity);
    }

    /**
     * Four required values are chained in parameter order: sort item, current sort control, id,
     * then class.
     */
    public static SelectWorkSheetViewSortValueActivityBundler.Builder selectWorkSheetViewSortValueActivity(WorkSheetFilterItem mSortItem, WorksheetTemplateControl mCurrentSortControl, String mId, Class mClass) {
        return SelectWorkSheetViewSortValueActivityBundler.build().mSortItem(mSortItem).mCurrentSortControl(mCurrentSortControl).mId(mId).mClass(mClass);
    }

    public static Bundle saveState(SelectWorkSheetViewSortValueActivity selectWorkSheetViewSortValueActivity, Bundle outState) {
        return SelectWorkSheetViewSortValueActivityBundler.saveState(selectWorkSheetViewSortValueActivity, outState);
    }

    public static void restoreState(SelectWorkSheetViewSortValueActivity selectWorkSheetViewSortValueActivity, Bundle savedState) {
        SelectWorkSheetViewSortValueActivityBundler.restoreState(selectWorkSheetViewSortValueActivity, savedState);
    }

    public static void inject(WorkSheetReportListFragment workSheetReportListFragment) {
        WorkSheetReportListFragmentBundler.Parser parser = WorkSheetReportListFragmentBundler.parse(workSheetReportListFragment.getArguments());
        if(!parser.isNull()) parser.into(workSheetReportListFragment);
    }

    /**
     * The worksheet id, personal flag and template entity are all required; the template entity
     * travels inside the arguments bundle.
     */
    public static WorkSheetReportListFragmentBundler.Builder workSheetReportListFragment(String mWorkSheetId, boolean mIsPersonal, WorksheetTemplateEntity mWorksheetTemplateEntity) {
        return WorkSheetReportListFragmentBundler.build().mWorkSheetId(mWorkSheetId).mIsPersonal(mIsPersonal).mWorksheetTemplateEntity(mWorksheetTemplateEntity);
    }

    public static Bundle saveState(WorkSheetReportListFragment workSheetReportListFragment, Bundle outState) {
        return WorkSheetReportListFragmentBundler.saveState(workSheetReportListFragment, outState);
    }

    public static void restoreState(WorkSheetReportListFragment workSheetReportListFragment, Bundle savedState) {
        WorkSheetReportListFragmentBundler.restoreState(workSheetReportListFragment, savedState);
    }

    public static void inject(EditFiledDetailActivity editFiledDetailActivity) {
        EditFiledDetailActivityBundler.Parser parser = EditFiledDetailActivityBundler.parse(editFiledDetailActivity.getIntent());
        if(!parser.isNull()) parser.into(editFiledDetailActivity);
    }

    /**
     * The control list is an ArrayList because the builder takes that concrete type; convert other
     * list types before calling.
     */
    public static EditFiledDetailActivityBundler.Builder editFiledDetailActivity(Class mClass, String mId, WorksheetTemplateControl mTemplateControl, ArrayList<WorksheetTemplateControl> mControlArrayList) {
        return EditFiledDetailActivityBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl).mControlArrayList(mControlArrayList);
    }

    public static Bundle saveState(EditFiledDetailActivity editFiledDetailActivity, Bundle outState) {
        return EditFiledDetailActivityBundler.saveState(editFiledDetailActivity, outState);
    }

    public static void restoreState(EditFiledDetailActivity editFiledDetailActivity, Bundle savedState) {
        EditFiledDetailActivityBundler.restoreState(editFiledDetailActivity, savedState);
    }

    public static void inject(ApkLibraryDetailActivity apkLibraryDetailActivity) {
        ApkLibraryDetailActivityBundler.Parser parser = ApkLibraryDetailActivityBundler.parse(apkLibraryDetailActivity.getIntent());
        if(!parser.isNull()) parser.into(apkLibraryDetailActivity);
    }

    /**
     * Only the library id is required to open this screen.
     */
    public static ApkLibraryDetailActivityBundler.Builder apkLibraryDetailActivity(String mAppLibraryId) {
        return ApkLibraryDetailActivityBundler.build().mAppLibraryId(mAppLibraryId);
    }

    public static Bundle saveState(ApkLibraryDetailActivity apkLibraryDetailActivity, Bundle outState) {
        return ApkLibraryDetailActivityBundler.saveState(apkLibraryDetailActivity, outState);
    }

    public static void restoreState(ApkLibraryDetailActivity apkLibraryDetailActivity, Bundle savedState) {
        ApkLibraryDetailActivityBundler.restoreState(apkLibraryDetailActivity, savedState);
    }

    public static void inject(InviteContactsFragment inviteContactsFragment) {
        InviteContactsFragmentBundler.Parser parser = InviteContactsFragmentBundler.parse(inviteContactsFragment.getArguments());
        if(!parser.isNull()) parser.into(inviteContactsFragment);
    }

    /**
     * inviteType is a primitive, so a value must always be supplied even when the caller has no
     * preference.
     */
    public static InviteContactsFragmentBundler.Builder inviteContactsFragment(int inviteType, String sourceId) {
        return InviteContactsFragmentBundler.build().inviteType(inviteType).sourceId(sourceId);
    }

    public static Bundle saveState(InviteContactsFragment inviteContactsFragment, Bundle outState) {
        return InviteContactsFragmentBundler.saveState(inviteContactsFragment, outState);
    }

    public static void restoreState(InviteContactsFragment inviteContactsFragment, Bundle savedState) {
        InviteContactsFragmentBundler.restoreState(inviteContactsFragment, savedState);
    }

    /**
     * Reads the launch intent; when nothing is parsed, fields keep their defaults.
     */
    public static void inject(IMGEditActivity iMGEditActivity) {
        IMGEditActivityBundler.Parser parser = IMGEditActivityBundler.parse(iMGEditActivity.getIntent());
        if(!parser.isNull()) parser.into(iMGEditActivity);
    }

    /**
     * The image URI, save path, preview model and origin type are all required; mTypeFrom is a
     * primitive and is always sent.
     */
    public static IMGEditActivityBundler.Builder iMGEditActivity(Uri mUri, String mSavePath, PreviewModel mPreviewModel, int mTypeFrom) {
        return IMGEditActivityBundler.build().mUri(mUri).mSavePath(mSavePath).mPreviewModel(mPreviewModel).mTypeFrom(mTypeFrom);
    }

    public static Bundle saveState(IMGEditActivity iMGEditActivity, Bundle outState) {
        return IMGEditActivityBundler.saveState(iMGEditActivity, outState);
    }

    public static void restoreState(IMGEditActivity iMGEditActivity, Bundle savedState) {
        IMGEditActivityBundler.restoreState(iMGEditActivity, savedState);
    }

    /**
     * Reads the fragment arguments; when nothing is parsed, fields keep their defaults.
     */
    public static void inject(GroupMemberSelectFragment groupMemberSelectFragment) {
        GroupMemberSelectFragmentBundler.Parser parser = GroupMemberSelectFragmentBundler.parse(groupMemberSelectFragment.getArguments());
        if(!parser.isNull()) parser.into(groupMemberSelectFragment);
    }

    /**
     * Group id, operate permission flag and select mode are all required; the two primitives are
     * always written.
     */
    public static GroupMemberSelectFragmentBundler.Builder groupMemberSelectFragment(String mGroupId, boolean hasOperatePermission, int mSelectMode) {
        return GroupMemberSelectFragmentBundler.build().mGroupId(mGroupId).hasOperatePermission(hasOperatePermission).mSelectMode(mSelectMode);
    }

    public static Bundle saveState(GroupMemberSelectFragment groupMemberSelectFragment, Bundle outState) {
        return GroupMemberSelectFragmentBundler.saveState(groupMemberSelectFragment, outState);
    }

    public static void restoreState(GroupMemberSelectFragment groupMemberSelectFragment, Bundle savedState) {
        GroupMemberSelectFragmentBundler.restoreState(groupMemberSelectFragment, savedState);
    }

    /**
     * Reads the launch intent; when nothing is parsed, fields keep their defaults.
     */
    public static void inject(SelectWorkSheetRowOwnerActivity selectWorkSheetRowOwnerActivity) {
        SelectWorkSheetRowOwnerActivityBundler.Parser parser = SelectWorkSheetRowOwnerActivityBundler.parse(selectWorkSheetRowOwnerActivity.getIntent());
        if(!parser.isNull()) parser.into(selectWorkSheetRowOwnerActivity);
    }

    /**
     * Seven required values are chained in parameter order; adding another field means extending
     * this signature and every caller together.
     */
    public static SelectWorkSheetRowOwnerActivityBundler.Builder selectWorkSheetRowOwnerActivity(Contact mOwnAccount, String mWorkSheetId, String mRowId, boolean mAssociateAll, Class mClass, String mAppId, String mViewId) {
        return SelectWorkSheetRowOwnerActivityBundler.build().mOwnAccount(mOwnAccount).mWorkSheetId(mWorkSheetId).mRowId(mRowId).mAssociateAll(mAssociateAll).mClass(mClass).mAppId(mAppId).mViewId(mViewId);
    }

    public static Bundle saveState(SelectWorkSheetRowOwnerActivity selectWorkSheetRowOwnerActivity, Bundle outState) {
        return SelectWorkSheetRowOwnerActivityBundler.saveState(selectWorkSheetRowOwnerActivity, outState);
    }

    public static void restoreState(SelectWorkSheetRowOwnerActivity selectWorkSheetRowOwnerActivity, Bundle savedState) {
        SelectWorkSheetRowOwnerActivityBundler.restoreState(selectWorkSheetRowOwnerActivity, savedState);
    }

    public static void inject(TaskCommentEditActivity taskCommentEditActivity) {
        TaskCommentEditActivityBundler.Parser parser = TaskCommentEditActivityBundler.parse(taskCommentEditActivity.getIntent());
        if(!parser.isNull()) parser.into(taskCommentEditActivity);
    }

    /**
     * The existing comment text is the only required value for the editor.
     */
    public static TaskCommentEditActivityBundler.Builder taskCommentEditActivity(String mContent) {
        return TaskCommentEditActivityBundler.build().mContent(mContent);
    }

    public static Bundle saveState(TaskCommentEditActivity taskCommentEditActivity, Bundle outState) {
        return TaskCommentEditActivityBundler.saveState(taskCommentEditActivity, outState);
    }

    public static void restoreState(TaskCommentEditActivity taskCommentEditActivity, Bundle savedState) {
        TaskCommentEditActivityBundler.restoreState(taskCommentEditActivity, savedState);
    }

    /**
     * Same pattern as the other activities: launch intent is parsed and fields are set only when
     * the parser does not report null.
     */
    public static void inject(ColleagueTaskListActivity colleagueTaskListActivity) {
        ColleagueTaskListActivityBundler.Parser parser = ColleagueTaskListActivityBundler.parse(colleagueTaskListActivity.getIntent());
        if(!parser.isNull()) parser.into(colleagueTaskListActivity);
    }

    /**
     * Both values are forwarded unchanged. No inject overload for this activity appears here, so
     * its fields are only populated through restoreState.
     */
    public static ColleagueTaskListActivityBundler.Builder colleagueTaskListActivity(com.lorbedor.data.model.local.Company mCompany, com.lorbedor.data.model.local.Contact mColleague) {
        return ColleagueTaskListActivityBundler.build().mCompany(mCompany)
        .mColleague(mColleague);
    }

    /**
     * This returns whatever the generated bundler returns for the given bundle, so callers should
     * use the return value rather than assume the argument was changed in place.
     */
    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.task.ColleagueTaskListActivity colleagueTaskListActivity, android.os.Bundle bundle) {
        return ColleagueTaskListActivityBundler.saveState(colleagueTaskListActivity, bundle);
    }

    /**
     * The counterpart of saveState above. The bundle should be one produced by saveState for the
     * same activity type, so the keys match.
     */
    public static void restoreState(com.lorbedor.presentation.ui.task.ColleagueTaskListActivity colleagueTaskListActivity, android.os.Bundle bundle) {
        ColleagueTaskListActivityBundler.restoreState(colleagueTaskListActivity, bundle);
    }

    /**
     * Unlike the activity and fragment overloads, the service has no intent of its own to read, so
     * the caller passes the intent it received, and the fields are filled from that intent.
     */
    public static void inject(com.lorbedor.widget.service.WidgetCustomBtnService widgetCustomBtnService, android.content.Intent intent) {
        WidgetCustomBtnServiceBundler.Parser parser = WidgetCustomBtnServiceBundler.parse(intent);
        // When the parser reports null, the service keeps its current field values; nothing is
        // copied from the intent.
        if (!parser.isNull()) {
            parser.into(widgetCustomBtnService);
        }
    }

    /**
     * The array reference is forwarded as given; this method neither copies nor checks it for null
     * or emptiness.
     */
    public static WidgetCustomBtnServiceBundler.Builder widgetCustomBtnService(int[] appWidgetIds) {
        return WidgetCustomBtnServiceBundler.build().appWidgetIds(appWidgetIds);
    }

    /**
     * Save and restore for the service go through the same generated bundler, so the state keys
     * stay consistent between the two calls.
     */
    public static android.os.Bundle saveState(com.lorbedor.widget.service.WidgetCustomBtnService widgetCustomBtnService, android.os.Bundle bundle) {
        return WidgetCustomBtnServiceBundler.saveState(widgetCustomBtnService, bundle);
    }

    public static void restoreState(com.lorbedor.widget.service.WidgetCustomBtnService widgetCustomBtnService, android.os.Bundle bundle) {
        WidgetCustomBtnServiceBundler.restoreState(widgetCustomBtnService, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.task.TaskCreateActivity taskCreateActivity) {
        // Activities are read from their own launching intent, so this must run after getIntent()
        // returns the intent that carries the extras.
        TaskCreateActivityBundler.Parser parser = TaskCreateActivityBundler.parse(taskCreateActivity.getIntent());
        // If the parser reports null, the activity keeps its field defaults; nothing is copied.
        if (!parser.isNull()) {
            parser.into(taskCreateActivity);
        }
    }

    /**
     * mType is a primitive int, so a value is always set and the argument cannot be null. mClass
     * and mId are passed through unchanged.
     */
    public static TaskCreateActivityBundler.Builder taskCreateActivity(int mType, java.lang.Class mClass, java.lang.String mId) {
        return TaskCreateActivityBundler.build().mType(mType)
        .mClass(mClass)
        .mId(mId);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.task.TaskCreateActivity taskCreateActivity, android.os.Bundle bundle) {
        return TaskCreateActivityBundler.saveState(taskCreateActivity, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.task.TaskCreateActivity taskCreateActivity, android.os.Bundle bundle) {
        TaskCreateActivityBundler.restoreState(taskCreateActivity, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.share.AmbassadorActivity ambassadorActivity) {
        AmbassadorActivityBundler.Parser parser = AmbassadorActivityBundler.parse(ambassadorActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(ambassadorActivity);
        }
    }

    /**
     * This builder takes no arguments, so the launch carries no values set here.
     */
    public static AmbassadorActivityBundler.Builder ambassadorActivity() {
        return AmbassadorActivityBundler.build();
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.share.AmbassadorActivity ambassadorActivity, android.os.Bundle bundle) {
        return AmbassadorActivityBundler.saveState(ambassadorActivity, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.share.AmbassadorActivity ambassadorActivity, android.os.Bundle bundle) {
        AmbassadorActivityBundler.restoreState(ambassadorActivity, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.worksheet.fragment.SelectFilterAreaDialogFragment selectFilterAreaDialogFragment) {
        // Fragments are read from getArguments() rather than from an intent. The parser is always
        // consulted, but fields are copied only when it does not report null.
        SelectFilterAreaDialogFragmentBundler.Parser parser = SelectFilterAreaDialogFragmentBundler.parse(selectFilterAreaDialogFragment.getArguments());
        // If the parser reports null, the fragment's fields keep whatever values they already had.
        if (!parser.isNull()) {
            parser.into(selectFilterAreaDialogFragment);
        }
    }

    /**
     * mSelectType is a primitive int and always carries a value; mRowId and mClass may be null as
     * far as this method is concerned.
     */
    public static SelectFilterAreaDialogFragmentBundler.Builder selectFilterAreaDialogFragment(int mSelectType, java.lang.String mRowId, java.lang.Class mClass) {
        return SelectFilterAreaDialogFragmentBundler.build().mSelectType(mSelectType)
        .mRowId(mRowId)
        .mClass(mClass);
    }

    /**
     * State saving and restoring mirror each other. Whatever this writes is what restoreState
     * further down reads back for this fragment type.
     */
    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.worksheet.fragment.SelectFilterAreaDialogFragment selectFilterAreaDialogFragment, android.os.Bundle bundle) {
        return SelectFilterAreaDialogFragmentBundler.saveState(selectFilterAreaDialogFragment, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.worksheet.fragment.SelectFilterAreaDialogFragment selectFilterAreaDialogFragment, android.os.Bundle bundle) {
        SelectFilterAreaDialogFragmentBundler.restoreState(selectFilterAreaDialogFragment, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewCalendarOnlyShowWorkDayActivity selectWorkSheetViewCalendarOnlyShowWorkDayActivity) {
        SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler.Parser parser = SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler.parse(selectWorkSheetViewCalendarOnlyShowWorkDayActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(selectWorkSheetViewCalendarOnlyShowWorkDayActivity);
        }
    }

    /**
     * No parameters are taken, so any fields injected later come only from what other code adds to
     * the builder.
     */
    public static SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler.Builder selectWorkSheetViewCalendarOnlyShowWorkDayActivity() {
        return SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler.build();
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewCalendarOnlyShowWorkDayActivity selectWorkSheetViewCalendarOnlyShowWorkDayActivity, android.os.Bundle bundle) {
        return SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler.saveState(selectWorkSheetViewCalendarOnlyShowWorkDayActivity, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewCalendarOnlyShowWorkDayActivity selectWorkSheetViewCalendarOnlyShowWorkDayActivity, android.os.Bundle bundle) {
        SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler.restoreState(selectWorkSheetViewCalendarOnlyShowWorkDayActivity, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.home.fragment.HomeApkTabFragment homeApkTabFragment) {
        HomeApkTabFragmentBundler.Parser parser = HomeApkTabFragmentBundler.parse(homeApkTabFragment.getArguments());
        if (!parser.isNull()) {
            parser.into(homeApkTabFragment);
        }
    }

    /**
     * This is a no-argument builder. inject still runs the parser, but with nothing set here it
     * may report null and leave the fragment's fields unchanged.
     */
    public static HomeApkTabFragmentBundler.Builder homeApkTabFragment() {
        return HomeApkTabFragmentBundler.build();
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.home.fragment.HomeApkTabFragment homeApkTabFragment, android.os.Bundle bundle) {
        return HomeApkTabFragmentBundler.saveState(homeApkTabFragment, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.home.fragment.HomeApkTabFragment homeApkTabFragment, android.os.Bundle bundle) {
        HomeApkTabFragmentBundler.restoreState(homeApkTabFragment, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.apk.AppEntityFilesListActivity appEntityFilesListActivity) {
        AppEntityFilesListActivityBundler.Parser parser = AppEntityFilesListActivityBundler.parse(appEntityFilesListActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(appEntityFilesListActivity);
        }
    }

    /**
     * mAppsBean, mApkName and mProjectid are forwarded in this order. The two Strings share a
     * type, so swapping them compiles.
     */
    public static AppEntityFilesListActivityBundler.Builder appEntityFilesListActivity(com.lorbedor.data.model.net.apk.ApkApplication mAppsBean, java.lang.String mApkName, java.lang.String mProjectid) {
        return AppEntityFilesListActivityBundler.build().mAppsBean(mAppsBean)
        .mApkName(mApkName)
        .mProjectid(mProjectid);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.apk.AppEntityFilesListActivity appEntityFilesListActivity, android.os.Bundle bundle) {
        return AppEntityFilesListActivityBundler.saveState(appEntityFilesListActivity, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.apk.AppEntityFilesListActivity appEntityFilesListActivity, android.os.Bundle bundle) {
        AppEntityFilesListActivityBundler.restoreState(appEntityFilesListActivity, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.worksheet.SelectWorkSheetStageViewFiledActivity selectWorkSheetStageViewFiledActivity) {
        SelectWorkSheetStageViewFiledActivityBundler.Parser parser = SelectWorkSheetStageViewFiledActivityBundler.parse(selectWorkSheetStageViewFiledActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(selectWorkSheetStageViewFiledActivity);
        }
    }

    /**
     * This builder takes eight values, including two Strings and a Class at the end. Callers must
     * keep the positional order, because mProjectId, mAppId, mWorkSheetId and mId share the String
     * type and a swap would still compile.
     */
    public static SelectWorkSheetStageViewFiledActivityBundler.Builder selectWorkSheetStageViewFiledActivity(com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity mWorksheetTemplateEntity, java.lang.String mSelectedControlId, boolean mIsAdd, java.lang.String mProjectId, java.lang.String mAppId, java.lang.String mWorkSheetId, java.lang.String mId, java.lang.Class mClass) {
        // Each parameter maps one to one onto the builder setter of the same name.
        return SelectWorkSheetStageViewFiledActivityBundler.build().mWorksheetTemplateEntity(mWorksheetTemplateEntity)
        .mSelectedControlId(mSelectedControlId)
        .mIsAdd(mIsAdd)
        .mProjectId(mProjectId)
        .mAppId(mAppId)
        .mWorkSheetId(mWorkSheetId)
        .mId(mId)
        .mClass(mClass);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.worksheet.SelectWorkSheetStageViewFiledActivity selectWorkSheetStageViewFiledActivity, android.os.Bundle bundle) {
        return SelectWorkSheetStageViewFiledActivityBundler.saveState(selectWorkSheetStageViewFiledActivity, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.worksheet.SelectWorkSheetStageViewFiledActivity selectWorkSheetStageViewFiledActivity, android.os.Bundle bundle) {
        SelectWorkSheetStageViewFiledActivityBundler.restoreState(selectWorkSheetStageViewFiledActivity, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetSignatureFiledDetailFragment workSheetSignatureFiledDetailFragment) {
        WorkSheetSignatureFiledDetailFragmentBundler.Parser parser = WorkSheetSignatureFiledDetailFragmentBundler.parse(workSheetSignatureFiledDetailFragment.getArguments());
        if (!parser.isNull()) {
            parser.into(workSheetSignatureFiledDetailFragment);
        }
    }

    /**
     * The parameter order here is mClass, mId, mTemplateControl. This differs from
     * taskCreateActivity, which takes mType, mClass, mId, so call sites cannot be copied between
     * the two.
     */
    public static WorkSheetSignatureFiledDetailFragmentBundler.Builder workSheetSignatureFiledDetailFragment(java.lang.Class mClass, java.lang.String mId, com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl mTemplateControl) {
        return WorkSheetSignatureFiledDetailFragmentBundler.build().mClass(mClass)
        .mId(mId)
        .mTemplateControl(mTemplateControl);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetSignatureFiledDetailFragment workSheetSignatureFiledDetailFragment, android.os.Bundle bundle) {
        return WorkSheetSignatureFiledDetailFragmentBundler.saveState(workSheetSignatureFiledDetailFragment, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetSignatureFiledDetailFragment workSheetSignatureFiledDetailFragment, android.os.Bundle bundle) {
        WorkSheetSignatureFiledDetailFragmentBundler.restoreState(workSheetSignatureFiledDetailFragment, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkSheetListSortControlsFragment workSheetListSortControlsFragment) {
        WorkSheetListSortControlsFragmentBundler.Parser parser = WorkSheetListSortControlsFragmentBundler.parse(workSheetListSortControlsFragment.getArguments());
        if (!parser.isNull()) {
            parser.into(workSheetListSortControlsFragment);
        }
    }

    /**
     * isAsnc is a boxed Boolean, so null can be passed here, unlike the primitive boolean flags in
     * other builders.
     */
    public static WorkSheetListSortControlsFragmentBundler.Builder workSheetListSortControlsFragment(com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity mWorksheetTemplateEntity, java.lang.String mSelectControlId, java.lang.Boolean isAsnc, com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView mWorkSheetView) {
        // Every argument is handed to the builder as given. Null object arguments are passed
        // through, and the order of the chained setters has no effect on which value lands in
        // which field.
        return WorkSheetListSortControlsFragmentBundler.build().mWorksheetTemplateEntity(mWorksheetTemplateEntity)
        .mSelectControlId(mSelectControlId)
        .isAsnc(isAsnc)
        .mWorkSheetView(mWorkSheetView);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkSheetListSortControlsFragment workSheetListSortControlsFragment, android.os.Bundle bundle) {
        return WorkSheetListSortControlsFragmentBundler.saveState(workSheetListSortControlsFragment, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkSheetListSortControlsFragment workSheetListSortControlsFragment, android.os.Bundle bundle) {
        WorkSheetListSortControlsFragmentBundler.restoreState(workSheetListSortControlsFragment, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.addressbook.MyContactFilterFragment myContactFilterFragment) {
        MyContactFilterFragmentBundler.Parser parser = MyContactFilterFragmentBundler.parse(myContactFilterFragment.getArguments());
        if (!parser.isNull()) {
            parser.into(myContactFilterFragment);
        }
    }

    /**
     * No values are set. The returned builder is the generated default.
     */
    public static MyContactFilterFragmentBundler.Builder myContactFilterFragment() {
        return MyContactFilterFragmentBundler.build();
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.addressbook.MyContactFilterFragment myContactFilterFragment, android.os.Bundle bundle) {
        return MyContactFilterFragmentBundler.saveState(myContactFilterFragment, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.addressbook.MyContactFilterFragment myContactFilterFragment, android.os.Bundle bundle) {
        MyContactFilterFragmentBundler.restoreState(myContactFilterFragment, bundle);
    }

    /**
     * The same inject pattern is used for this activity: read getIntent(), then copy only when the
     * parser does not report null.
     */
    public static void inject(com.lorbedor.presentation.ui.app.ForceUpdateActivity forceUpdateActivity) {
        ForceUpdateActivityBundler.Parser parser = ForceUpdateActivityBundler.parse(forceUpdateActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(forceUpdateActivity);
        }
    }

    /**
     * mVersionInfo is the only value passed. It is forwarded as given, including null.
     */
    public static ForceUpdateActivityBundler.Builder forceUpdateActivity(com.lorbedor.presentation.util.upgrade.VersionInfo mVersionInfo) {
        return ForceUpdateActivityBundler.build().mVersionInfo(mVersionInfo);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.app.ForceUpdateActivity forceUpdateActivity, android.os.Bundle bundle) {
        return ForceUpdateActivityBundler.saveState(forceUpdateActivity, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.app.ForceUpdateActivity forceUpdateActivity, android.os.Bundle bundle) {
        ForceUpdateActivityBundler.restoreState(forceUpdateActivity, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.apk.fragment.ApkAppListFragment apkAppListFragment) {
        ApkAppListFragmentBundler.Parser parser = ApkAppListFragmentBundler.parse(apkAppListFragment.getArguments());
        if (!parser.isNull()) {
            parser.into(apkAppListFragment);
        }
    }

    /**
     * isFromLorbedor is a primitive boolean, so it is always written. mApkInfo is forwarded as
     * given.
     */
    public static ApkAppListFragmentBundler.Builder apkAppListFragment(boolean isFromLorbedor, com.lorbedor.data.model.net.apk.ApkInfo mApkInfo) {
        return ApkAppListFragmentBundler.build().isFromLorbedor(isFromLorbedor)
        .mApkInfo(mApkInfo);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.apk.fragment.ApkAppListFragment apkAppListFragment, android.os.Bundle bundle) {
        return ApkAppListFragmentBundler.saveState(apkAppListFragment, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.apk.fragment.ApkAppListFragment apkAppListFragment, android.os.Bundle bundle) {
        ApkAppListFragmentBundler.restoreState(apkAppListFragment, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingActivity workSheetCalendarSchedulingActivity) {
        WorkSheetCalendarSchedulingActivityBundler.Parser parser = WorkSheetCalendarSchedulingActivityBundler.parse(workSheetCalendarSchedulingActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(workSheetCalendarSchedulingActivity);
        }
    }

    /**
     * mAppId is a String, while the other two values are typed model objects, so only mAppId can
     * be mixed up with another String.
     */
    public static WorkSheetCalendarSchedulingActivityBundler.Builder workSheetCalendarSchedulingActivity(java.lang.String mAppId, com.lorbedor.data.model.net.app.AppWorkSheet mAppWorkSheet, com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView mWorkSheetView) {
        return WorkSheetCalendarSchedulingActivityBundler.build().mAppId(mAppId)
        .mAppWorkSheet(mAppWorkSheet)
        .mWorkSheetView(mWorkSheetView);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingActivity workSheetCalendarSchedulingActivity, android.os.Bundle bundle) {
        return WorkSheetCalendarSchedulingActivityBundler.saveState(workSheetCalendarSchedulingActivity, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingActivity workSheetCalendarSchedulingActivity, android.os.Bundle bundle) {
        WorkSheetCalendarSchedulingActivityBundler.restoreState(workSheetCalendarSchedulingActivity, bundle);
    }

    /**
     * Arguments come from the fragment, so the fragment must be built through
     * registerSetPasswordFragment, or given equivalent arguments, before this runs.
     */
    public static void inject(com.lorbedor.presentation.ui.login.RegisterSetPasswordFragment registerSetPasswordFragment) {
        RegisterSetPasswordFragmentBundler.Parser parser = RegisterSetPasswordFragmentBundler.parse(registerSetPasswordFragment.getArguments());
        if (!parser.isNull()) {
            parser.into(registerSetPasswordFragment);
        }
    }

    /**
     * All three values are Strings of the same type. Callers must keep the order countryCode,
     * account, identifyCode, because a mix-up compiles without error.
     */
    public static RegisterSetPasswordFragmentBundler.Builder registerSetPasswordFragment(java.lang.String countryCode, java.lang.String account, java.lang.String identifyCode) {
        return RegisterSetPasswordFragmentBundler.build().countryCode(countryCode)
        .account(account)
        .identifyCode(identifyCode);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.login.RegisterSetPasswordFragment registerSetPasswordFragment, android.os.Bundle bundle) {
        return RegisterSetPasswordFragmentBundler.saveState(registerSetPasswordFragment, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.login.RegisterSetPasswordFragment registerSetPasswordFragment, android.os.Bundle bundle) {
        RegisterSetPasswordFragmentBundler.restoreState(registerSetPasswordFragment, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.post.AllPostActivity allPostActivity) {
        AllPostActivityBundler.Parser parser = AllPostActivityBundler.parse(allPostActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(allPostActivity);
        }
    }

    /**
     * No values are set, so the activity relies on its own defaults unless the caller sets more on
     * the builder.
     */
    public static AllPostActivityBundler.Builder allPostActivity() {
        return AllPostActivityBundler.build();
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.post.AllPostActivity allPostActivity, android.os.Bundle bundle) {
        return AllPostActivityBundler.saveState(allPostActivity, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.post.AllPostActivity allPostActivity, android.os.Bundle bundle) {
        AllPostActivityBundler.restoreState(allPostActivity, bundle);
    }

    /**
     * This must run after the activity has its launching intent, because the parser reads
     * getIntent() directly.
     */
    public static void inject(com.lorbedor.presentation.ui.login.PrivateDeploySettingActivity privateDeploySettingActivity) {
        PrivateDeploySettingActivityBundler.Parser parser = PrivateDeploySettingActivityBundler.parse(privateDeploySettingActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(privateDeploySettingActivity);
        }
    }

    /**
     * mCanExit is a primitive boolean, so the builder always receives an explicit value.
     */
    public static PrivateDeploySettingActivityBundler.Builder privateDeploySettingActivity(boolean mCanExit) {
        return PrivateDeploySettingActivityBundler.build().mCanExit(mCanExit);
    }

    /**
     * Only saveState is provided for this activity here, so state it writes is read back only if
     * other code restores it.
     */
    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.login.PrivateDeploySettingActivity privateDeploySettingActivity, android.os.Bundle bundle) {
        return PrivateDeploySettingActivityBundler.saveState(privateDeploySettingActivity, bundle);
    }

    /**
     * Restore any state that has been saved to a Bundle.
     *
     * @param target The activity "this" reference
     * @param savedInstanceState The Bundle delivered to the target activity
     */
public static void restoreState(PrivateDeploySettingActivity target, Bundle savedInstanceState) {
    // Call this with the bundle passed to the activity on recreation; it may be null on a first
    // start, and handling that case is left to the matching helper.
    PrivateDeploySettingActivityBundler.restoreState(target, savedInstanceState);
}

    /**
         * Inject the arguments from the intent that started the target activity, if there are any.
         *
         * @param target The activity whose arguments will be injected.
         */
    public static void inject(ScheduleSubscribeActivity target) {
        // The parser reads from the intent that started the activity, so arguments supplied later
        // through a new intent are not seen here unless the activity replaces its intent first. When
        // the parser reports null, the activity's fields are left untouched and keep their declared
        // defaults, so the activity must cope with those defaults.
        ScheduleSubscribeActivityBundler.Parser parser = ScheduleSubscribeActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
         * Creates a builder for launching an activity with the appropriate arguments.
         */
    public static ScheduleSubscribeActivityBundler.Builder scheduleSubscribeActivity() {
        // No arguments are required for this screen, so the builder starts empty.
        return ScheduleSubscribeActivityBundler.build();
    }

    /**
         * Save the target's state to the outState bundle.
         *
         * @param target The target that is saving its state.
         * @param outState The bundle the state will be added to.
         * @return The saved state bundle
         */
    public static Bundle saveState(ScheduleSubscribeActivity target, Bundle outState) {
        // The returned bundle is what the caller should keep; callers should use this return value
        // rather than assume the one passed in was filled.
        return ScheduleSubscribeActivityBundler.saveState(target, outState);
    }

    /**
         * Restore any state that has been saved to a Bundle.
         *
         * @param target The activity "this" reference
         * @param savedInstanceState The Bundle delivered to the target activity
         */
    public static void restoreState(ScheduleSubscribeActivity target, Bundle savedInstanceState) {
        // Restores what saveState for this activity wrote, so both must be kept in step when fields
        // change.
        ScheduleSubscribeActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
         * Inject the arguments from the intent that started the target activity, if there are any.
         *
         * @param target The activity whose arguments will be injected.
         */
    public static void inject(CreateEmptyWorksheetActivity target) {
        // Skipped when the parser finds nothing in the starting intent, leaving the activity's fields
        // at their defaults.
        CreateEmptyWorksheetActivityBundler.Parser parser = CreateEmptyWorksheetActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
         * Creates a builder for launching an activity with the appropriate arguments.
         */
    public static CreateEmptyWorksheetActivityBundler.Builder createEmptyWorksheetActivity() {
        // No required arguments; the caller adds any options before launching.
        return CreateEmptyWorksheetActivityBundler.build();
    }

    /**
         * Save the target's state to the outState bundle.
         *
         * @param target The target that is saving its state.
         * @param outState The bundle the state will be added to.
         * @return The saved state bundle
         */
    public static Bundle saveState(CreateEmptyWorksheetActivity target, Bundle outState) {
        return CreateEmptyWorksheetActivityBundler.saveState(target, outState);
    }

    /**
         * Restore any state that has been saved to a Bundle.
         *
         * @param target The activity "this" reference
         * @param savedInstanceState The Bundle delivered to the target activity
         */
    public static void restoreState(CreateEmptyWorksheetActivity target, Bundle savedInstanceState) {
        CreateEmptyWorksheetActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
         * Inject the arguments provided to the fragment, if there are any.
         *
         * @param target The fragment whose arguments will be injected.
         */
    public static void inject(ScheduleDateSelectListFragment target) {
        // Fragments read from getArguments, which is null when the fragment was created without
        // arguments; the parser decides what that means and, when it reports null, injection is
        // skipped and fields keep their defaults.
        ScheduleDateSelectListFragmentBundler.Parser parser = ScheduleDateSelectListFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
         * Creates a builder for a fragment with the appropriate arguments.
         */
    public static ScheduleDateSelectListFragmentBundler.Builder scheduleDateSelectListFragment(Class clazz, String id, int type) {
        // Only clazz, id and type are set here; any other argument stays unset until the caller chains
        // another setter on the returned builder. The type value is passed through unchanged, so zero
        // or a negative number reaches the fragment as given.
        return ScheduleDateSelectListFragmentBundler.build().clazz(clazz).id(id).type(type);
    }

    /**
         * Save the target's state to the outState bundle.
         *
         * @param target The target that is saving its state.
         * @param outState The bundle the state will be added to.
         * @return The saved state bundle
         */
    public static Bundle saveState(ScheduleDateSelectListFragment target, Bundle outState) {
        // Pair this with restoreState for the same fragment so values written here are read back after
        // recreation.
        return ScheduleDateSelectListFragmentBundler.saveState(target, outState);
    }

    /**
         * Restore any state that has been saved to a Bundle.
         *
         * @param target The fragment "this" reference
         * @param savedInstanceState The Bundle delivered to the fragment
         */
    public static void restoreState(ScheduleDateSelectListFragment target, Bundle savedInstanceState) {
        ScheduleDateSelectListFragmentBundler.restoreState(target, savedInstanceState);
    }

    /**
         * Inject the arguments provided to the fragment, if there are any.
         *
         * @param target The fragment whose arguments will be injected.
         */
    public static void inject(ChatListFragment target) {
        // Same rule as the other fragments: nothing is injected when the parser reports that no
        // arguments were found.
        ChatListFragmentBundler.Parser parser = ChatListFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
         * Creates a builder for a fragment with the appropriate arguments.
         */
    public static ChatListFragmentBundler.Builder chatListFragment() {
        // The chat list fragment has no required arguments, so the builder starts empty.
        return ChatListFragmentBundler.build();
    }

    /**
         * Save the target's state to the outState bundle.
         *
         * @param target The target that is saving its state.
         * @param outState The bundle the state will be added to.
         * @return The saved state bundle
         */
    public static Bundle saveState(ChatListFragment target, Bundle outState) {
        return ChatListFragmentBundler.saveState(target, outState);
    }

    /**
         * Restore any state that has been saved to a Bundle.
         *
         * @param target The fragment "this" reference
         * @param savedInstanceState The Bundle delivered to the fragment
         */
    public static void restoreState(ChatListFragment target, Bundle savedInstanceState) {
        ChatListFragmentBundler.restoreState(target, savedInstanceState);
    }

    /**
         * Inject the arguments from the intent that started the target activity, if there are any.
         *
         * @param target The activity whose arguments will be injected.
         */
    public static void inject(AppRoleMembersListActivity target) {
        // The builder for this activity always sets all three values, but an activity started some
        // other way may still arrive with none, which is why the null check stays.
        AppRoleMembersListActivityBundler.Parser parser = AppRoleMembersListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
         * Creates a builder for launching an activity with the appropriate arguments.
         */
    public static AppRoleMembersListActivityBundler.Builder appRoleMembersListActivity(AppDetailData mAppDetailData, AppRole mCurrentAppRole, ArrayList<AppRole> mAllRoleList) {
        // The role list is handed to the builder as given, with no check for null or empty, so the
        // members screen receives whatever the caller passed, including an empty list.
        return AppRoleMembersListActivityBundler.build().mAppDetailData(mAppDetailData).mCurrentAppRole(mCurrentAppRole).mAllRoleList(mAllRoleList);
    }

    /**
         * Save the target's state to the outState bundle.
         *
         * @param target The target that is saving its state.
         * @param outState The bundle the state will be added to.
         * @return The saved state bundle
         */
    public static Bundle saveState(AppRoleMembersListActivity target, Bundle outState) {
        return AppRoleMembersListActivityBundler.saveState(target, outState);
    }

    /**
         * Restore any state that has been saved to a Bundle.
         *
         * @param target The activity "this" reference
         * @param savedInstanceState The Bundle delivered to the target activity
         */
    public static void restoreState(AppRoleMembersListActivity target, Bundle savedInstanceState) {
        AppRoleMembersListActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
         * Inject the arguments provided to the fragment, if there are any.
         *
         * @param target The fragment whose arguments will be injected.
         */
    public static void inject(ChatHistoryPagerFragment target) {
        // The session set through the builder reaches this fragment only if it was placed in the
        // fragment's arguments; otherwise the field stays at its default.
        ChatHistoryPagerFragmentBundler.Parser parser = ChatHistoryPagerFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
         * Creates a builder for a fragment with the appropriate arguments.
         */
    public static ChatHistoryPagerFragmentBundler.Builder chatHistoryPagerFragment(Session mSession) {
        // The session is the only required argument and is passed on unchanged, including null.
        return ChatHistoryPagerFragmentBundler.build().mSession(mSession);
    }

    /**
         * Save the target's state to the outState bundle.
         *
         * @param target The target that is saving its state.
         * @param outState The bundle the state will be added to.
         * @return The saved state bundle
         */
    public static Bundle saveState(ChatHistoryPagerFragment target, Bundle outState) {
        return ChatHistoryPagerFragmentBundler.saveState(target, outState);
    }

    /**
         * Restore any state that has been saved to a Bundle.
         *
         * @param target The fragment "this" reference
         * @param savedInstanceState The Bundle delivered to the fragment
         */
    public static void restoreState(ChatHistoryPagerFragment target, Bundle savedInstanceState) {
        ChatHistoryPagerFragmentBundler.restoreState(target, savedInstanceState);
    }

    /**
         * Inject the arguments from the intent that started the target activity, if there are any.
         *
         * @param target The activity whose arguments will be injected.
         */
    public static void inject(WorkSheetAdminsActivity target) {
        // Injection is skipped when the intent carries no arguments, so every field listed in the
        // matching builder keeps its default.
        WorkSheetAdminsActivityBundler.Parser parser = WorkSheetAdminsActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
         * Creates a builder for launching an activity with the appropriate arguments.
         */
    public static WorkSheetAdminsActivityBundler.Builder workSheetAdminsActivity(ArrayList<Contact> mDataList, ArrayList<Contact> mAdminsFromApk, String mWorkSheetId, SummaryRole mRole, int mPermissionType, SummaryRole mMemberRole, SummaryRole mNoticeRole, ArrayList<Contact> mAllMembers, Contact mCharger) {
        // All nine values are set in this fixed chain, and any of the object or list arguments may be
        // null because nothing here checks them. The three lists are handed over as given, so a caller
        // that changes a list after this call and before the builder produces its output may see that
        // change carried along.
        return WorkSheetAdminsActivityBundler.build().mDataList(mDataList).mAdminsFromApk(mAdminsFromApk).mWorkSheetId(mWorkSheetId).mRole(mRole).mPermissionType(mPermissionType).mMemberRole(mMemberRole).mNoticeRole(mNoticeRole).mAllMembers(mAllMembers).mCharger(mCharger);
    }

    /**
         * Save the target's state to the outState bundle.
         *
         * @param target The target that is saving its state.
         * @param outState The bundle the state will be added to.
         * @return The saved state bundle
         */
    public static Bundle saveState(WorkSheetAdminsActivity target, Bundle outState) {
        return WorkSheetAdminsActivityBundler.saveState(target, outState);
    }

    /**
         * Restore any state that has been saved to a Bundle.
         *
         * @param target The activity "this" reference
         * @param savedInstanceState The Bundle delivered to the target activity
         */
    public static void restoreState(WorkSheetAdminsActivity target, Bundle savedInstanceState) {
        WorkSheetAdminsActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
         * Inject the arguments from the intent that started the target activity, if there are any.
         *
         * @param target The activity whose arguments will be injected.
         */
    public static void inject(WorkSheetRecordDetailFragmentActivity target) {
        // A missing intent payload leaves the worksheet id and both type fields at their defaults.
        WorkSheetRecordDetailFragmentActivityBundler.Parser parser = WorkSheetRecordDetailFragmentActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
         * Creates a builder for launching an activity with the appropriate arguments.
         */
    public static WorkSheetRecordDetailFragmentActivityBundler.Builder workSheetRecordDetailFragmentActivity(String mWorkSheetId, int mGetType, int mSheetRecordType) {
        // Both int values are passed through unchanged, so the range of accepted get and record types
        // is decided by the activity, not by this helper.
        return WorkSheetRecordDetailFragmentActivityBundler.build().mWorkSheetId(mWorkSheetId).mGetType(mGetType).mSheetRecordType(mSheetRecordType);
    }

    /**
         * Save the target's state to the outState bundle.
         *
         * @param target The target that is saving its state.
         * @param outState The bundle the state will be added to.
         * @return The saved state bundle
         */
    public static Bundle saveState(WorkSheetRecordDetailFragmentActivity target, Bundle outState) {
        return WorkSheetRecordDetailFragmentActivityBundler.saveState(target, outState);
    }

    /**
         * Restore any state that has been saved to a Bundle.
         *
         * @param target The activity "this" reference
         * @param savedInstanceState The Bundle delivered to the target activity
         */
    public static void restoreState(WorkSheetRecordDetailFragmentActivity target, Bundle savedInstanceState) {
        WorkSheetRecordDetailFragmentActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
         * Inject the arguments from the intent that started the target activity, if there are any.
         *
         * @param target The activity whose arguments will be injected.
         */
    public static void inject(ContactMoreInfoActivity target) {
        // When no contact card was sent, injection is skipped and the card field keeps its default.
        ContactMoreInfoActivityBundler.Parser parser = ContactMoreInfoActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
         * Creates a builder for launching an activity with the appropriate arguments.
         */
    public static ContactMoreInfoActivityBundler.Builder contactMoreInfoActivity(ContactCard mContactCard) {
        // The contact card is the only required argument and is passed on unchanged.
        return ContactMoreInfoActivityBundler.build().mContactCard(mContactCard);
    }

    /**
         * Save the target's state to the outState bundle.
         *
         * @param target The target that is saving its state.
         * @param outState The bundle the state will be added to.
         * @return The saved state bundle
         */
    public static Bundle saveState(ContactMoreInfoActivity target, Bundle outState) {
        return ContactMoreInfoActivityBundler.saveState(target, outState);
    }

    /**
         * Restore any state that has been saved to a Bundle.
         *
         * @param target The activity "this" reference
         * @param savedInstanceState The Bundle delivered to the target activity
         */
    public static void restoreState(ContactMoreInfoActivity target, Bundle savedInstanceState) {
        ContactMoreInfoActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
         * Inject the arguments from the intent that started the target activity, if there are any.
         *
         * @param target The activity whose arguments will be injected.
         */
    public static void inject(EditWorkSheetDescActivity target) {
        // Skipped for an empty intent, leaving the old description and page type at their defaults.
        EditWorkSheetDescActivityBundler.Parser parser = EditWorkSheetDescActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
         * Creates a builder for launching an activity with the appropriate arguments.
         */
    public static EditWorkSheetDescActivityBundler.Builder editWorkSheetDescActivity(String mOldDesc, int pageType) {
        // The old description string may be null or empty; it is forwarded as is, together with the
        // page type.
        return EditWorkSheetDescActivityBundler.build().mOldDesc(mOldDesc).pageType(pageType);
    }

    /**
         * Save the target's state to the outState bundle.
         *
         * @param target The target that is saving its state.
         * @param outState The bundle the state will be added to.
         * @return The saved state bundle
         */
    public static Bundle saveState(EditWorkSheetDescActivity target, Bundle outState) {
        return EditWorkSheetDescActivityBundler.saveState(target, outState);
    }

    /**
         * Restore any state that has been saved to a Bundle.
         *
         * @param target The activity "this" reference
         * @param savedInstanceState The Bundle delivered to the target activity
         */
    public static void restoreState(EditWorkSheetDescActivity target, Bundle savedInstanceState) {
        EditWorkSheetDescActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
         * Inject the arguments from the intent that started the target activity, if there are any.
         *
         * @param target The activity whose arguments will be injected.
         */
    public static void inject(CreateEmptyTemplateProjectActivity target) {
        // Nothing is injected when the starting intent has no arguments.
        CreateEmptyTemplateProjectActivityBundler.Parser parser = CreateEmptyTemplateProjectActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
         * Creates a builder for launching an activity with the appropriate arguments.
         */
    public static CreateEmptyTemplateProjectActivityBundler.Builder createEmptyTemplateProjectActivity() {
        // No required arguments for this screen.
        return CreateEmptyTemplateProjectActivityBundler.build();
    }

    /**
         * Save the target's state to the outState bundle.
         *
         * @param target The target that is saving its state.
         * @param outState The bundle the state will be added to.
         * @return The saved state bundle
         */
    public static Bundle saveState(CreateEmptyTemplateProjectActivity target, Bundle outState) {
        return CreateEmptyTemplateProjectActivityBundler.saveState(target, outState);
    }

    /**
         * Restore any state that has been saved to a Bundle.
         *
         * @param target The activity "this" reference
         * @param savedInstanceState The Bundle delivered to the target activity
         */
    public static void restoreState(CreateEmptyTemplateProjectActivity target, Bundle savedInstanceState) {
        CreateEmptyTemplateProjectActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
         * Inject the arguments from the intent that started the target activity, if there are any.
         *
         * @param target The activity whose arguments will be injected.
         */
    public static void inject(SelectOcrRelevanceRowActivity target) {
        // When the intent holds no arguments, none of the five selection fields is written.
        SelectOcrRelevanceRowActivityBundler.Parser parser = SelectOcrRelevanceRowActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
         * Creates a builder for launching an activity with the appropriate arguments.
         */
    public static SelectOcrRelevanceRowActivityBundler.Builder selectOcrRelevanceRowActivity(String mControlId, String mEventBusId, Class mClass, boolean mMultipleSelect, String mWorkSheetId) {
        // The Class argument is stored as given; the five values are applied in this order, and the
        // builder is returned so the caller can add further options before launching.
        return SelectOcrRelevanceRowActivityBundler.build().mControlId(mControlId).mEventBusId(mEventBusId).mClass(mClass).mMultipleSelect(mMultipleSelect).mWorkSheetId(mWorkSheetId);
    }

    /**
         * Save the target's state to the outState bundle.
         *
         * @param target The target that is saving its state.
         * @param outState The bundle the state will be added to.
         * @return The saved state bundle
         */
    public static Bundle saveState(SelectOcrRelevanceRowActivity target, Bundle outState) {
        return SelectOcrRelevanceRowActivityBundler.saveState(target, outState);
    }

    /**
         * Restore any state that has been saved to a Bundle.
         *
         * @param target The activity "this" reference
         * @param savedInstanceState The Bundle delivered to the target activity
         */
    public static void restoreState(SelectOcrRelevanceRowActivity target, Bundle savedInstanceState) {
        SelectOcrRelevanceRowActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
         * Inject the arguments provided to the fragment, if there are any.
         *
         * @param target The fragment whose arguments will be injected.
         */
    public static void inject(ProjectFilterContainerFragment target) {
        // Skipping injection on a null parser keeps the flag for the project list at its field default
        // when no arguments were given.
        ProjectFilterContainerFragmentBundler.Parser parser = ProjectFilterContainerFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
         * Creates a builder for a fragment with the appropriate arguments.
         */
    public static ProjectFilterContainerFragmentBundler.Builder projectFilterContainerFragment(boolean isFromProjectList) {
        // The flag is always written, so false is sent explicitly.
        return ProjectFilterContainerFragmentBundler.build().isFromProjectList(isFromProjectList);
    }

    /**
         * Save the target's state to the outState bundle.
         *
         * @param target The target that is saving its state.
         * @param outState The bundle the state will be added to.
         * @return The saved state bundle
         */
    public static Bundle saveState(ProjectFilterContainerFragment target, Bundle outState) {
        return ProjectFilterContainerFragmentBundler.saveState(target, outState);
    }

    /**
         * Restore any state that has been saved to a Bundle.
         *
         * @param target The fragment "this" reference
         * @param savedInstanceState The Bundle delivered to the fragment
         */
    public static void restoreState(ProjectFilterContainerFragment target, Bundle savedInstanceState) {
        ProjectFilterContainerFragmentBundler.restoreState(target, savedInstanceState);
    }

    /**
         * Inject the arguments from the intent that started the target activity, if there are any.
         *
         * @param target The activity whose arguments will be injected.
         */
    public static void inject(CreateCompanyActivity target) {
        // A missing argument leaves the flag for a new company at its default rather than forcing a
        // value.
        CreateCompanyActivityBundler.Parser parser = CreateCompanyActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
         * Creates a builder for launching an activity with the appropriate arguments.
         */
    public static CreateCompanyActivityBundler.Builder createCompanyActivity(boolean mIsNew) {
        // The flag is always written, so false is sent explicitly rather than omitted.
        return CreateCompanyActivityBundler.build().mIsNew(mIsNew);
    }

    /**
         * Save the target's state to the outState bundle.
         *
         * @param target The target that is saving its state.
         * @param outState The bundle the state will be added to.
         * @return The saved state bundle
         */
    public static Bundle saveState(CreateCompanyActivity target, Bundle outState) {
        return CreateCompanyActivityBundler.saveState(target, outState);
    }

    /**
         * Restore any state that has been saved to a Bundle.
         *
         * @param target The activity "this" reference
         * @param savedInstanceState The Bundle delivered to the target activity
         */
    public static void restoreState(CreateCompanyActivity target, Bundle savedInstanceState) {
        CreateCompanyActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
         * Inject the arguments from the intent that started the target activity, if there are any.
         *
         * @param target The activity whose arguments will be injected.
         */
    public static void inject(GuideToSelectUserKindActivity target) {
        // Injection happens only when the starting intent carries arguments.
        GuideToSelectUserKindActivityBundler.Parser parser = GuideToSelectUserKindActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
         * Creates a builder for launching an activity with the appropriate arguments.
         */
    public static GuideToSelectUserKindActivityBundler.Builder guideToSelectUserKindActivity() {
        // No required arguments for this screen.
        return GuideToSelectUserKindActivityBundler.build();
    }

    /**
         * Save the target's state to the outState bundle.
         *
         * @param target The target that is saving its state.
         * @param outState The bundle the state will be added to.
         * @return The saved state bundle
         */
    public static Bundle saveState(GuideToSelectUserKindActivity target, Bundle outState) {
        return GuideToSelectUserKindActivityBundler.saveState(target, outState);
    }

    /**
         * Restore any state that has been saved to a Bundle.
         *
         * @param target The activity "this" reference
         * @param savedInstanceState The Bundle delivered to the target activity
         */
    public static void restoreState(GuideToSelectUserKindActivity target, Bundle savedInstanceState) {
        GuideToSelectUserKindActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
         * Inject the arguments provided to the fragment, if there are any.
         *
         * @param target The fragment whose arguments will be injected.
         */
    public static void inject(WorkFlowFinishedFragment target) {
        // Injection only happens when the parser finds arguments, so a fragment created without them
        // keeps its defaults.
        WorkFlowFinishedFragmentBundler.Parser parser = WorkFlowFinishedFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
         * Creates a builder for a fragment with the appropriate arguments.
         */
    public static WorkFlowFinishedFragmentBundler.Builder workFlowFinishedFragment() {
        // No required arguments for this fragment.
        return WorkFlowFinishedFragmentBundler.build();
    }

    /**
         * Save the target's state to the outState bundle.
         *
         * @param target The target that is saving its state.
         * @param outState The bundle the state will be added to.
         * @return The saved state bundle
         */
    public static Bundle saveState(WorkFlowFinishedFragment target, Bundle outState) {
        return WorkFlowFinishedFragmentBundler.saveState(target, outState);
    }

    /**
         * Restore any state that has been saved to a Bundle.
         *
         * @param target The fragment "this" reference
         * @param savedInstanceState The Bundle delivered to the fragment
         */
    public static void restoreState(WorkFlowFinishedFragment target, Bundle savedInstanceState) {
        WorkFlowFinishedFragmentBundler.restoreState(target, savedInstanceState);
    }

    /**
         * Inject the arguments from the intent that started the target activity, if there are any.
         *
         * @param target The activity whose arguments will be injected.
         */
    public static void inject(WorkSheetSettingActivity target) {
        // When the parser reports null, all seven setting fields keep their defaults.
        WorkSheetSettingActivityBundler.Parser parser = WorkSheetSettingActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
         * Creates a builder for launching an activity with the appropriate arguments.
         */
    public static WorkSheetSettingActivityBundler.Builder workSheetSettingActivity(AppWorkSheet mAppWorkSheet, WorkSheetDetail mWorkSheetDetail, String mAppId, WorksheetTemplateEntity mTemplateEntity, String mAppSectionId, boolean isLock, boolean isAppExpire) {
        // Seven values are set in one chain; the two booleans are always written, so false is sent
        // explicitly rather than left to a default.
        return WorkSheetSettingActivityBundler.build().mAppWorkSheet(mAppWorkSheet).mWorkSheetDetail(mWorkSheetDetail).mAppId(mAppId).mTemplateEntity(mTemplateEntity).mAppSectionId(mAppSectionId).isLock(isLock).isAppExpire(isAppExpire);
    }

    /**
         * Save the target's state to the outState bundle.
         *
         * @param target The target that is saving its state.
         * @param outState The bundle the state will be added to.
         * @return The saved state bundle
         */
    public static Bundle saveState(WorkSheetSettingActivity target, Bundle outState) {
        return WorkSheetSettingActivityBundler.saveState(target, outState);
    }

    /**
         * Restore any state that has been saved to a Bundle.
         *
         * @param target The activity "this" reference
         * @param savedInstanceState The Bundle delivered to the target activity
         */
    public static void restoreState(WorkSheetSettingActivity target, Bundle savedInstanceState) {
        WorkSheetSettingActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
         * Inject the arguments from the intent that started the target activity, if there are any.
         *
         * @param target The activity whose arguments will be injected.
         */
    public static void inject(RegisterActivity target) {
        // Injection is skipped when the intent carries no arguments for this screen.
        RegisterActivityBundler.Parser parser = RegisterActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * This screen takes no launch values, so the builder starts empty. Callers add nothing before
     * starting it.
     */
    public static RegisterActivityBundler.Builder registerActivity() {
        return RegisterActivityBundler.build();
    }

    /**
     * The bundle returned here is what the caller should hand back to the system. Saving and
     * restoring must go through the same generated class for the same target type, or the keys
     * will not line up.
     */
    public static Bundle saveState(RegisterActivity target, Bundle state) {
        return com.lorbedor.presentation.ui.login.RegisterActivityBundler.saveState(target, state);
    }

    /**
     * This is the counterpart of saveState for the same screen. It is meant to be called with the
     * bundle that saveState produced for this type.
     */
    public static void restoreState(RegisterActivity target, Bundle state) {
        com.lorbedor.presentation.ui.login.RegisterActivityBundler.restoreState(target, state);
    }

    public static void inject(ScheduleListActivity target) {
        // Activities read their launch values from the intent that started them. When the parser
        // reports null, nothing is copied and every field keeps its declared default. The activity
        // must therefore not assume its type, class or id were set.
        com.lorbedor.presentation.ui.schedule.ScheduleListActivityBundler.Parser parser = ScheduleListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * pClass is stored through clazz, not a setter named after the parameter. The raw Class type
     * means any class object is accepted here, with no check at this point.
     */
    public static ScheduleListActivityBundler.Builder scheduleListActivity(int pType,Class pClass,String pId) {
        return ScheduleListActivityBundler.build()
                .type(pType)
                .clazz(pClass)
                .id(pId);
    }

    public static Bundle saveState(ScheduleListActivity target, Bundle state) {
        return com.lorbedor.presentation.ui.schedule.ScheduleListActivityBundler.saveState(target, state);
    }

    public static void restoreState(ScheduleListActivity target, Bundle state) {
        com.lorbedor.presentation.ui.schedule.ScheduleListActivityBundler.restoreState(target, state);
    }

    public static void inject(ApkAppListActivity target) {
        com.lorbedor.presentation.ui.apk.ApkAppListActivityBundler.Parser parser = ApkAppListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The apk info object is the only launch value. If it is missing, inject leaves the field at
     * its default.
     */
    public static ApkAppListActivityBundler.Builder apkAppListActivity(ApkInfo pmApkInfo) {
        return ApkAppListActivityBundler.build()
                .mApkInfo(pmApkInfo);
    }

    public static Bundle saveState(ApkAppListActivity target, Bundle state) {
        return com.lorbedor.presentation.ui.apk.ApkAppListActivityBundler.saveState(target, state);
    }

    public static void restoreState(ApkAppListActivity target, Bundle state) {
        com.lorbedor.presentation.ui.apk.ApkAppListActivityBundler.restoreState(target, state);
    }

    public static void inject(NewCooperationFragmentV5 target) {
        // Fragments read from getArguments rather than an intent. A fragment created without the
        // matching builder has no arguments, the parser reports null, and its fields stay at their
        // defaults.
        com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5Bundler.Parser parser = NewCooperationFragmentV5Bundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * This fragment takes no arguments through this entry point. An instance built this way still
     * goes through inject, where the parser sees no usable arguments and leaves fields untouched.
     */
    public static NewCooperationFragmentV5Bundler.Builder newCooperationFragmentV5() {
        return NewCooperationFragmentV5Bundler.build();
    }

    public static Bundle saveState(NewCooperationFragmentV5 target, Bundle state) {
        return com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5Bundler.saveState(target, state);
    }

    public static void restoreState(NewCooperationFragmentV5 target, Bundle state) {
        com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5Bundler.restoreState(target, state);
    }

    public static void inject(WorkSheetControlMembersListActivity target) {
        com.lorbedor.presentation.ui.worksheet.WorkSheetControlMembersListActivityBundler.Parser parser = WorkSheetControlMembersListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The contact list is handed to the builder as the same ArrayList reference the caller passed
     * in. Whether it is copied depends on the generated builder, so changing the list after this
     * call is unreliable either way.
     */
    public static WorkSheetControlMembersListActivityBundler.Builder workSheetControlMembersListActivity(ArrayList<Contact> pmDataList,boolean pHasEditPermission,Class pMClass,String pmId) {
        return WorkSheetControlMembersListActivityBundler.build()
                .mDataList(pmDataList)
                .hasEditPermission(pHasEditPermission)
                .mClass(pMClass)
                .mId(pmId);
    }

    public static Bundle saveState(WorkSheetControlMembersListActivity target, Bundle state) {
        return com.lorbedor.presentation.ui.worksheet.WorkSheetControlMembersListActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetControlMembersListActivity target, Bundle state) {
        com.lorbedor.presentation.ui.worksheet.WorkSheetControlMembersListActivityBundler.restoreState(target, state);
    }

    public static void inject(SelectWorkSheetOptionColorActivity target) {
        com.lorbedor.presentation.ui.worksheet.SelectWorkSheetOptionColorActivityBundler.Parser parser = SelectWorkSheetOptionColorActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The selected option is the only value carried to the colour picker screen.
     */
    public static SelectWorkSheetOptionColorActivityBundler.Builder selectWorkSheetOptionColorActivity(TaskProjectOption psmSelectedOption) {
        return SelectWorkSheetOptionColorActivityBundler.build()
                .mSelectedOption(psmSelectedOption);
    }

    public static Bundle saveState(SelectWorkSheetOptionColorActivity target, Bundle state) {
        return com.lorbedor.presentation.ui.worksheet.SelectWorkSheetOptionColorActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectWorkSheetOptionColorActivity target, Bundle state) {
        com.lorbedor.presentation.ui.worksheet.SelectWorkSheetOptionColorActivityBundler.restoreState(target, state);
    }

    public static void inject(WorksheetRemarkFiledFragment target) {
        com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRemarkFiledFragmentBundler.Parser parser = WorksheetRemarkFiledFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The parameter called platformId is stored through the mId setter, so the fragment sees it
     * under mId. Renaming either side without the other breaks the link between caller and
     * fragment.
     */
    public static WorksheetRemarkFiledFragmentBundler.Builder worksheetRemarkFiledFragment(Class pMClass,String platformId,WorksheetTemplateControl pmTemplateControl) {
        return WorksheetRemarkFiledFragmentBundler.build()
                .mClass(pMClass)
                .mId(platformId)
                .mTemplateControl(pmTemplateControl);
    }

    public static Bundle saveState(WorksheetRemarkFiledFragment target, Bundle state) {
        return com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRemarkFiledFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorksheetRemarkFiledFragment target, Bundle state) {
        com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRemarkFiledFragmentBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetReportDetailFragment target) {
        com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetReportDetailFragmentBundler.Parser parser = WorkSheetReportDetailFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The report object and the worksheet id are both forwarded unchanged. A null report is not
     * rejected here, and the fragment receives whatever was given.
     */
    public static WorkSheetReportDetailFragmentBundler.Builder workSheetReportDetailFragment(WorkSheetReport psmWorkSheetReport,String pmWorkSheetId) {
        return WorkSheetReportDetailFragmentBundler.build()
                .workSheetReport(psmWorkSheetReport)
                .mWorkSheetId(pmWorkSheetId);
    }

    public static Bundle saveState(WorkSheetReportDetailFragment target, Bundle state) {
        return com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetReportDetailFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetReportDetailFragment target, Bundle state) {
        com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetReportDetailFragmentBundler.restoreState(target, state);
    }

    /**
     * Overload resolution is by static type. A subclass instance passed as this base type only has
     * the base's own fields filled.
     */
    public static void inject(BaseActivity3V2 target) {
        com.lorbedor.presentation.ui.base.BaseActivity3V2Bundler.Parser parser = BaseActivity3V2Bundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * This is a base activity with an empty builder. Subclasses that call the inject overload
     * typed for this base only receive the base's own fields.
     */
    public static BaseActivity3V2Bundler.Builder baseActivity3V2() {
        return BaseActivity3V2Bundler.build();
    }

    public static Bundle saveState(BaseActivity3V2 target, Bundle state) {
        return com.lorbedor.presentation.ui.base.BaseActivity3V2Bundler.saveState(target, state);
    }

    public static void restoreState(BaseActivity3V2 target, Bundle state) {
        com.lorbedor.presentation.ui.base.BaseActivity3V2Bundler.restoreState(target, state);
    }

    public static void inject(ProjectMemberActivity target) {
        com.lorbedor.presentation.ui.task.ProjectMemberActivityBundler.Parser parser = ProjectMemberActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The project id is stored under projectId, without the m prefix that the parameter name has.
     */
    public static ProjectMemberActivityBundler.Builder projectMemberActivity(String pmProjectId) {
        return ProjectMemberActivityBundler.build()
                .projectId(pmProjectId);
    }

    public static Bundle saveState(ProjectMemberActivity target, Bundle state) {
        return com.lorbedor.presentation.ui.task.ProjectMemberActivityBundler.saveState(target, state);
    }

    public static void restoreState(ProjectMemberActivity target, Bundle state) {
        com.lorbedor.presentation.ui.task.ProjectMemberActivityBundler.restoreState(target, state);
    }

    public static void inject(NewSelectCoverModeActivity target) {
        com.lorbedor.presentation.ui.worksheet.viewsetting.NewSelectCoverModeActivityBundler.Parser parser = NewSelectCoverModeActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * mConverType is a plain int with no validation at this level. The event bus id and the view
     * object are forwarded unchanged to the builder.
     */
    public static NewSelectCoverModeActivityBundler.Builder newSelectCoverModeActivity(String pmEventBusId,int pmConverType,WorkSheetView pmWorkSheetView) {
        return NewSelectCoverModeActivityBundler.build()
                .mEventBusId(pmEventBusId)
                .mConverType(pmConverType)
                .mWorkSheetView(pmWorkSheetView);
    }

    public static Bundle saveState(NewSelectCoverModeActivity target, Bundle state) {
        return com.lorbedor.presentation.ui.worksheet.viewsetting.NewSelectCoverModeActivityBundler.saveState(target, state);
    }

    public static void restoreState(NewSelectCoverModeActivity target, Bundle state) {
        com.lorbedor.presentation.ui.worksheet.viewsetting.NewSelectCoverModeActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetDescDetailActivity target) {
        com.lorbedor.presentation.ui.worksheet.WorkSheetDescDetailActivityBundler.Parser parser = WorkSheetDescDetailActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The control object is the single launch value for the description screen.
     */
    public static WorkSheetDescDetailActivityBundler.Builder workSheetDescDetailActivity(WorksheetTemplateControl psmControl) {
        return WorkSheetDescDetailActivityBundler.build()
                .mControl(psmControl);
    }

    public static Bundle saveState(WorkSheetDescDetailActivity target, Bundle state) {
        return com.lorbedor.presentation.ui.worksheet.WorkSheetDescDetailActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetDescDetailActivity target, Bundle state) {
        com.lorbedor.presentation.ui.worksheet.WorkSheetDescDetailActivityBundler.restoreState(target, state);
    }

    public static void inject(WorksheetSelectMemberFiledFragment target) {
        com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSelectMemberFiledFragmentBundler.Parser parser = WorksheetSelectMemberFiledFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * This is the same shape as the remark fragment builder. platformId lands in mId, and pMClass
     * and pmTemplateControl go to mClass and mTemplateControl.
     */
    public static WorksheetSelectMemberFiledFragmentBundler.Builder worksheetSelectMemberFiledFragment(Class pMClass,String platformId,WorksheetTemplateControl pmTemplateControl) {
        return WorksheetSelectMemberFiledFragmentBundler.build()
                .mClass(pMClass)
                .mId(platformId)
                .mTemplateControl(pmTemplateControl);
    }

    public static Bundle saveState(WorksheetSelectMemberFiledFragment target, Bundle state) {
        return com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSelectMemberFiledFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorksheetSelectMemberFiledFragment target, Bundle state) {
        com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSelectMemberFiledFragmentBundler.restoreState(target, state);
    }

    public static void inject(CreateOrJoinCompanyActivity target) {
        com.lorbedor.presentation.ui.login.CreateOrJoinCompanyActivityBundler.Parser parser = CreateOrJoinCompanyActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * This is an empty builder for a screen that needs no launch values.
     */
    public static CreateOrJoinCompanyActivityBundler.Builder createOrJoinCompanyActivity() {
        return CreateOrJoinCompanyActivityBundler.build();
    }

    public static Bundle saveState(CreateOrJoinCompanyActivity target, Bundle state) {
        return com.lorbedor.presentation.ui.login.CreateOrJoinCompanyActivityBundler.saveState(target, state);
    }

    public static void restoreState(CreateOrJoinCompanyActivity target, Bundle state) {
        com.lorbedor.presentation.ui.login.CreateOrJoinCompanyActivityBundler.restoreState(target, state);
    }

    public static void inject(EditShareFolderActivity target) {
        com.lorbedor.presentation.ui.knowledge.EditShareFolderActivityBundler.Parser parser = EditShareFolderActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The folder id is stored under folderId. Inject on that screen restores it from the intent.
     */
    public static EditShareFolderActivityBundler.Builder editShareFolderActivity(String pmFolderId) {
        return EditShareFolderActivityBundler.build()
                .folderId(pmFolderId);
    }

    public static Bundle saveState(EditShareFolderActivity target, Bundle state) {
        return com.lorbedor.presentation.ui.knowledge.EditShareFolderActivityBundler.saveState(target, state);
    }

    public static void restoreState(EditShareFolderActivity target, Bundle state) {
        com.lorbedor.presentation.ui.knowledge.EditShareFolderActivityBundler.restoreState(target, state);
    }

    public static void inject(SelectDepartmentActivity target) {
        com.lorbedor.presentation.ui.mine.SelectDepartmentActivityBundler.Parser parser = SelectDepartmentActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Here the project id goes to mProjectId. This differs from the member screen, which uses
     * projectId.
     */
    public static SelectDepartmentActivityBundler.Builder selectDepartmentActivity(String pmProjectId) {
        return SelectDepartmentActivityBundler.build()
                .mProjectId(pmProjectId);
    }

    public static Bundle saveState(SelectDepartmentActivity target, Bundle state) {
        return com.lorbedor.presentation.ui.mine.SelectDepartmentActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectDepartmentActivity target, Bundle state) {
        com.lorbedor.presentation.ui.mine.SelectDepartmentActivityBundler.restoreState(target, state);
    }

    public static void inject(SelectAtMembersActivity target) {
        com.lorbedor.presentation.ui.post.SelectAtMembersActivityBundler.Parser parser = SelectAtMembersActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The arguments go in the order type, list, class, then source id, matching the parameter
     * order. An int type value and a Class are passed through without any range or null check
     * here.
     */
    public static SelectAtMembersActivityBundler.Builder selectAtMembersActivity(int pmType,ArrayList<Contact> pmDataList,Class pMClass,String pmSourceId) {
        return SelectAtMembersActivityBundler.build()
                .mType(pmType)
                .mDataList(pmDataList)
                .mClass(pMClass)
                .mSourceId(pmSourceId);
    }

    public static Bundle saveState(SelectAtMembersActivity target, Bundle state) {
        return com.lorbedor.presentation.ui.post.SelectAtMembersActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectAtMembersActivity target, Bundle state) {
        com.lorbedor.presentation.ui.post.SelectAtMembersActivityBundler.restoreState(target, state);
    }

    public static void inject(PostFilterGroupFragment target) {
        com.lorbedor.presentation.ui.post.PostFilterGroupFragmentBundler.Parser parser = PostFilterGroupFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * This is an empty builder for a fragment with no arguments.
     */
    public static PostFilterGroupFragmentBundler.Builder postFilterGroupFragment() {
        return PostFilterGroupFragmentBundler.build();
    }

    public static Bundle saveState(PostFilterGroupFragment target, Bundle state) {
        return com.lorbedor.presentation.ui.post.PostFilterGroupFragmentBundler.saveState(target, state);
    }

    public static void restoreState(PostFilterGroupFragment target, Bundle state) {
        com.lorbedor.presentation.ui.post.PostFilterGroupFragmentBundler.restoreState(target, state);
    }

    public static void inject(ContactDetailActivity target) {
        com.lorbedor.presentation.ui.addressbook.ContactDetailActivityBundler.Parser parser = ContactDetailActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The contact id is the only launch value for the detail screen.
     */
    public static ContactDetailActivityBundler.Builder contactDetailActivity(String pmContactId) {
        return ContactDetailActivityBundler.build()
                .mContactId(pmContactId);
    }

    public static Bundle saveState(ContactDetailActivity target, Bundle state) {
        return com.lorbedor.presentation.ui.addressbook.ContactDetailActivityBundler.saveState(target, state);
    }

    public static void restoreState(ContactDetailActivity target, Bundle state) {
        com.lorbedor.presentation.ui.addressbook.ContactDetailActivityBundler.restoreState(target, state);
    }

    /**
     * Unlike the activity and fragment overloads, this one parses the Bundle handed in by the
     * caller rather than reading from the target. The receiver has no intent or arguments of its
     * own to read here. When the parser reports null, the receiver's fields are left exactly as
     * they were, so the caller must cope with an unset push entity.
     */
    public static void inject(NotificationClickReceiver target, Bundle state) {
        com.lorbedor.presentation.service.NotificationClickReceiverBundler.Parser parser = NotificationClickReceiverBundler.parse(state);
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The receiver gets only a builder and an inject method, with no saveState or restoreState
     * pair. Any state it needs has to arrive through the Bundle passed to inject.
     */
    public static NotificationClickReceiverBundler.Builder notificationClickReceiver(PushEntity pushEntity) {
        return NotificationClickReceiverBundler.build()
                .mPushEntity(pushEntity);
    }

    /**
     * Injects a started activity from its launch Intent. When the parser reports null, the method
     * returns without touching any field, so defaults set in field initialisers survive a launch
     * that carried no extras. The parse, check and copy steps must stay in this order, because
     * into() assumes there is data to read.
     */
    public static Bundle saveState(com.lorbedor.presentation.service.NotificationClickReceiver input, Bundle bundle) {
        return com.lorbedor.presentation.service.NotificationClickReceiverBundler.saveState(input, bundle);
    }

    /**
     * Copies previously saved values from the bundle back onto the receiver's fields. It should be
     * given the Bundle that saveState produced for the same type, because the keys are defined by
     * that generated class.
     */
    public static void restoreState(com.lorbedor.presentation.service.NotificationClickReceiver input, Bundle bundle) {
        com.lorbedor.presentation.service.NotificationClickReceiverBundler.restoreState(input, bundle);
    }

    /**
     * Overloads are chosen by the static type of the argument at compile time. A subclass that
     * calls inject(this) gets the most specific overload declared here. A subclass with no
     * overload of its own falls back to the nearest supertype's overload, such as the
     * BaseActivityNoShadowV2 one, and only that supertype's fields are filled.
     */
    public static void inject(com.lorbedor.presentation.ui.other.RichEditorActivity input) {
        com.lorbedor.presentation.ui.other.RichEditorActivityBundler.Parser parser = com.lorbedor.presentation.ui.other.RichEditorActivityBundler.parse(input.getIntent());
        if (!parser.isNull()) {
            parser.into(input);
        }
    }

    /**
     * Starts a builder with the values every launch of this activity needs, set in the order they
     * are declared. Optional extras can still be chained on the returned Builder before it is
     * used.
     */
    public static com.lorbedor.presentation.ui.other.RichEditorActivityBundler.Builder richEditorActivity(java.lang.Class mClass, java.lang.String mId, boolean mCanEdit) {
        return com.lorbedor.presentation.ui.other.RichEditorActivityBundler.build().mClass(mClass).mId(mId).mCanEdit(mCanEdit);
    }

    /**
     * Writes the activity's saved fields into the bundle and returns the Bundle to be kept across
     * recreation.
     */
    public static Bundle saveState(com.lorbedor.presentation.ui.other.RichEditorActivity input, Bundle bundle) {
        return com.lorbedor.presentation.ui.other.RichEditorActivityBundler.saveState(input, bundle);
    }

    /**
     * Must be called with a Bundle that came from the matching saveState, otherwise no saved keys
     * are found.
     */
    public static void restoreState(com.lorbedor.presentation.ui.other.RichEditorActivity input, Bundle bundle) {
        com.lorbedor.presentation.ui.other.RichEditorActivityBundler.restoreState(input, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.task.AssociatedControlsActivity input) {
        com.lorbedor.presentation.ui.task.AssociatedControlsActivityBundler.Parser parser = com.lorbedor.presentation.ui.task.AssociatedControlsActivityBundler.parse(input.getIntent());
        if (!parser.isNull()) {
            parser.into(input);
        }
    }

    /**
     * All five values are set on the builder before it is returned. Several of them are String or
     * Class references, which are passed through as given, including null.
     */
    public static com.lorbedor.presentation.ui.task.AssociatedControlsActivityBundler.Builder associatedControlsActivity(int type, int source_type, java.lang.String source_id, java.lang.Class mClass, java.lang.String mId) {
        return com.lorbedor.presentation.ui.task.AssociatedControlsActivityBundler.build().type(type).source_type(source_type).source_id(source_id).mClass(mClass).mId(mId);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.task.AssociatedControlsActivity input, Bundle bundle) {
        return com.lorbedor.presentation.ui.task.AssociatedControlsActivityBundler.saveState(input, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.task.AssociatedControlsActivity input, Bundle bundle) {
        com.lorbedor.presentation.ui.task.AssociatedControlsActivityBundler.restoreState(input, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.mine.OwnPushTestActivity input) {
        com.lorbedor.presentation.ui.mine.OwnPushTestActivityBundler.Parser parser = com.lorbedor.presentation.ui.mine.OwnPushTestActivityBundler.parse(input.getIntent());
        if (!parser.isNull()) {
            parser.into(input);
        }
    }

    /**
     * This activity takes no required extras, so the builder starts empty.
     */
    public static com.lorbedor.presentation.ui.mine.OwnPushTestActivityBundler.Builder ownPushTestActivity() {
        return com.lorbedor.presentation.ui.mine.OwnPushTestActivityBundler.build();
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.mine.OwnPushTestActivity input, Bundle bundle) {
        return com.lorbedor.presentation.ui.mine.OwnPushTestActivityBundler.saveState(input, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.mine.OwnPushTestActivity input, Bundle bundle) {
        com.lorbedor.presentation.ui.mine.OwnPushTestActivityBundler.restoreState(input, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.app.CustomAppGuideConfigActivity input) {
        com.lorbedor.presentation.ui.app.CustomAppGuideConfigActivityBundler.Parser parser = com.lorbedor.presentation.ui.app.CustomAppGuideConfigActivityBundler.parse(input.getIntent());
        if (!parser.isNull()) {
            parser.into(input);
        }
    }

    public static com.lorbedor.presentation.ui.app.CustomAppGuideConfigActivityBundler.Builder customAppGuideConfigActivity(java.lang.String mAppId, int mCurrentMode) {
        return com.lorbedor.presentation.ui.app.CustomAppGuideConfigActivityBundler.build().mAppId(mAppId).mCurrentMode(mCurrentMode);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.app.CustomAppGuideConfigActivity input, Bundle bundle) {
        return com.lorbedor.presentation.ui.app.CustomAppGuideConfigActivityBundler.saveState(input, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.app.CustomAppGuideConfigActivity input, Bundle bundle) {
        com.lorbedor.presentation.ui.app.CustomAppGuideConfigActivityBundler.restoreState(input, bundle);
    }

    /**
     * Fragments are injected from getArguments() rather than an Intent. The arguments are set by
     * the caller before the fragment is attached, so this must run after they are in place. If no
     * arguments were set, the null-parser check skips injection and leaves the fields at their
     * defaults.
     */
    public static void inject(com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarDayViewFragment input) {
        com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarDayViewFragmentBundler.Parser parser = com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarDayViewFragmentBundler.parse(input.getArguments());
        if (!parser.isNull()) {
            parser.into(input);
        }
    }

    /**
     * Both model objects are passed by reference into the builder. How they are written into the
     * Bundle is decided by the generated class.
     */
    public static com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarDayViewFragmentBundler.Builder workSheetCalendarDayViewFragment(java.lang.String mAppId, com.lorbedor.data.model.net.app.AppWorkSheet mAppWorkSheet, com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView mWorkSheetView) {
        return com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarDayViewFragmentBundler.build().mAppId(mAppId).mAppWorkSheet(mAppWorkSheet).mWorkSheetView(mWorkSheetView);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarDayViewFragment input, Bundle bundle) {
        return com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarDayViewFragmentBundler.saveState(input, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarDayViewFragment input, Bundle bundle) {
        com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarDayViewFragmentBundler.restoreState(input, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.task.SelectAreaDialogFragment input) {
        com.lorbedor.presentation.ui.task.SelectAreaDialogFragmentBundler.Parser parser = com.lorbedor.presentation.ui.task.SelectAreaDialogFragmentBundler.parse(input.getArguments());
        if (!parser.isNull()) {
            parser.into(input);
        }
    }

    public static com.lorbedor.presentation.ui.task.SelectAreaDialogFragmentBundler.Builder selectAreaDialogFragment(int mSelectType, java.lang.String mRowId, java.lang.Class mClass) {
        return com.lorbedor.presentation.ui.task.SelectAreaDialogFragmentBundler.build().mSelectType(mSelectType).mRowId(mRowId).mClass(mClass);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.task.SelectAreaDialogFragment input, Bundle bundle) {
        return com.lorbedor.presentation.ui.task.SelectAreaDialogFragmentBundler.saveState(input, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.task.SelectAreaDialogFragment input, Bundle bundle) {
        com.lorbedor.presentation.ui.task.SelectAreaDialogFragmentBundler.restoreState(input, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.app.AppWorkSheetSectionSortActivity input) {
        com.lorbedor.presentation.ui.app.AppWorkSheetSectionSortActivityBundler.Parser parser = com.lorbedor.presentation.ui.app.AppWorkSheetSectionSortActivityBundler.parse(input.getIntent());
        if (!parser.isNull()) {
            parser.into(input);
        }
    }

    public static com.lorbedor.presentation.ui.app.AppWorkSheetSectionSortActivityBundler.Builder appWorkSheetSectionSortActivity(com.lorbedor.data.model.net.app.AppDetailData mAppDetailData) {
        return com.lorbedor.presentation.ui.app.AppWorkSheetSectionSortActivityBundler.build().mAppDetailData(mAppDetailData);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.app.AppWorkSheetSectionSortActivity input, Bundle bundle) {
        return com.lorbedor.presentation.ui.app.AppWorkSheetSectionSortActivityBundler.saveState(input, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.app.AppWorkSheetSectionSortActivity input, Bundle bundle) {
        com.lorbedor.presentation.ui.app.AppWorkSheetSectionSortActivityBundler.restoreState(input, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingFragment input) {
        com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingFragmentBundler.Parser parser = com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingFragmentBundler.parse(input.getArguments());
        if (!parser.isNull()) {
            parser.into(input);
        }
    }

    /**
     * This has the same three values as the day-view fragment, plus the page type, which is set
     * last.
     */
    public static com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingFragmentBundler.Builder workSheetCalendarSchedulingFragment(java.lang.String mAppId, com.lorbedor.data.model.net.app.AppWorkSheet mAppWorkSheet, com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView mWorkSheetView, int mPageType) {
        return com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingFragmentBundler.build().mAppId(mAppId).mAppWorkSheet(mAppWorkSheet).mWorkSheetView(mWorkSheetView).mPageType(mPageType);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingFragment input, Bundle bundle) {
        return com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingFragmentBundler.saveState(input, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingFragment input, Bundle bundle) {
        com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingFragmentBundler.restoreState(input, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.worksheet.fragment.filter.AddWorkSheetFilterConditionFragment input) {
        com.lorbedor.presentation.ui.worksheet.fragment.filter.AddWorkSheetFilterConditionFragmentBundler.Parser parser = com.lorbedor.presentation.ui.worksheet.fragment.filter.AddWorkSheetFilterConditionFragmentBundler.parse(input.getArguments());
        if (!parser.isNull()) {
            parser.into(input);
        }
    }

    /**
     * The list is declared as ArrayList, the concrete type that Bundle's list setters accept, so a
     * plain List cannot be passed here.
     */
    public static com.lorbedor.presentation.ui.worksheet.fragment.filter.AddWorkSheetFilterConditionFragmentBundler.Builder addWorkSheetFilterConditionFragment(java.util.ArrayList<com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl> mCanSelectControls) {
        return com.lorbedor.presentation.ui.worksheet.fragment.filter.AddWorkSheetFilterConditionFragmentBundler.build().mCanSelectControls(mCanSelectControls);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.worksheet.fragment.filter.AddWorkSheetFilterConditionFragment input, Bundle bundle) {
        return com.lorbedor.presentation.ui.worksheet.fragment.filter.AddWorkSheetFilterConditionFragmentBundler.saveState(input, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.worksheet.fragment.filter.AddWorkSheetFilterConditionFragment input, Bundle bundle) {
        com.lorbedor.presentation.ui.worksheet.fragment.filter.AddWorkSheetFilterConditionFragmentBundler.restoreState(input, bundle);
    }

    /**
     * A service has no getIntent(), so the Intent is passed in by the caller. A null or empty
     * Intent takes the isNull() branch, and no field is written.
     */
    public static void inject(com.lorbedor.presentation.ui.worksheet.service.WorkSheetAttachmentUploadService input, android.content.Intent extras) {
        com.lorbedor.presentation.ui.worksheet.service.WorkSheetAttachmentUploadServiceBundler.Parser parser = com.lorbedor.presentation.ui.worksheet.service.WorkSheetAttachmentUploadServiceBundler.parse(extras);
        if (!parser.isNull()) {
            parser.into(input);
        }
    }

    /**
     * The upload service needs no required extras, so the builder starts empty. Any values it
     * needs must be chained onto the Builder by the caller.
     */
    public static com.lorbedor.presentation.ui.worksheet.service.WorkSheetAttachmentUploadServiceBundler.Builder workSheetAttachmentUploadService() {
        return com.lorbedor.presentation.ui.worksheet.service.WorkSheetAttachmentUploadServiceBundler.build();
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.worksheet.service.WorkSheetAttachmentUploadService input, Bundle bundle) {
        return com.lorbedor.presentation.ui.worksheet.service.WorkSheetAttachmentUploadServiceBundler.saveState(input, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.worksheet.service.WorkSheetAttachmentUploadService input, Bundle bundle) {
        com.lorbedor.presentation.ui.worksheet.service.WorkSheetAttachmentUploadServiceBundler.restoreState(input, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.knowledge.FolderMemberActivity input) {
        com.lorbedor.presentation.ui.knowledge.FolderMemberActivityBundler.Parser parser = com.lorbedor.presentation.ui.knowledge.FolderMemberActivityBundler.parse(input.getIntent());
        if (!parser.isNull()) {
            parser.into(input);
        }
    }

    public static com.lorbedor.presentation.ui.knowledge.FolderMemberActivityBundler.Builder folderMemberActivity(java.lang.String mRootId) {
        return com.lorbedor.presentation.ui.knowledge.FolderMemberActivityBundler.build().mRootId(mRootId);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.knowledge.FolderMemberActivity input, Bundle bundle) {
        return com.lorbedor.presentation.ui.knowledge.FolderMemberActivityBundler.saveState(input, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.knowledge.FolderMemberActivity input, Bundle bundle) {
        com.lorbedor.presentation.ui.knowledge.FolderMemberActivityBundler.restoreState(input, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortControlActivity input) {
        com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortControlActivityBundler.Parser parser = com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortControlActivityBundler.parse(input.getIntent());
        if (!parser.isNull()) {
            parser.into(input);
        }
    }

    /**
     * The sort item, id and class are set in this order. None of them is checked here.
     */
    public static com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortControlActivityBundler.Builder selectWorkSheetViewSortControlActivity(com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem mSortItem, java.lang.String mId, java.lang.Class mClass) {
        return com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortControlActivityBundler.build().mSortItem(mSortItem).mId(mId).mClass(mClass);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortControlActivity input, Bundle bundle) {
        return com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortControlActivityBundler.saveState(input, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortControlActivity input, Bundle bundle) {
        com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortControlActivityBundler.restoreState(input, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.mine.SelectJobsActivity input) {
        com.lorbedor.presentation.ui.mine.SelectJobsActivityBundler.Parser parser = com.lorbedor.presentation.ui.mine.SelectJobsActivityBundler.parse(input.getIntent());
        if (!parser.isNull()) {
            parser.into(input);
        }
    }

    public static com.lorbedor.presentation.ui.mine.SelectJobsActivityBundler.Builder selectJobsActivity(java.lang.String mProjectId) {
        return com.lorbedor.presentation.ui.mine.SelectJobsActivityBundler.build().mProjectId(mProjectId);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.mine.SelectJobsActivity input, Bundle bundle) {
        return com.lorbedor.presentation.ui.mine.SelectJobsActivityBundler.saveState(input, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.mine.SelectJobsActivity input, Bundle bundle) {
        com.lorbedor.presentation.ui.mine.SelectJobsActivityBundler.restoreState(input, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2 input) {
        com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2Bundler.Parser parser = com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2Bundler.parse(input.getIntent());
        if (!parser.isNull()) {
            parser.into(input);
        }
    }

    /**
     * The base activity declares no required extras. Subclasses that reach this overload through
     * inject(this) share this empty contract.
     */
    public static com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2Bundler.Builder baseActivityNoShadowV2() {
        return com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2Bundler.build();
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2 input, Bundle bundle) {
        return com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2Bundler.saveState(input, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2 input, Bundle bundle) {
        com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2Bundler.restoreState(input, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.task.TaskFileFragment input) {
        com.lorbedor.presentation.ui.task.TaskFileFragmentBundler.Parser parser = com.lorbedor.presentation.ui.task.TaskFileFragmentBundler.parse(input.getArguments());
        if (!parser.isNull()) {
            parser.into(input);
        }
    }

    /**
     * The task id and name are both set. A null name is passed through unchanged.
     */
    public static com.lorbedor.presentation.ui.task.TaskFileFragmentBundler.Builder taskFileFragment(java.lang.String mTaskId, java.lang.String mTaskName) {
        return com.lorbedor.presentation.ui.task.TaskFileFragmentBundler.build().mTaskId(mTaskId).mTaskName(mTaskName);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.task.TaskFileFragment input, Bundle bundle) {
        return com.lorbedor.presentation.ui.task.TaskFileFragmentBundler.saveState(input, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.task.TaskFileFragment input, Bundle bundle) {
        com.lorbedor.presentation.ui.task.TaskFileFragmentBundler.restoreState(input, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.worksheet.SelectCoverShowModeActivity input) {
        com.lorbedor.presentation.ui.worksheet.SelectCoverShowModeActivityBundler.Parser parser = com.lorbedor.presentation.ui.worksheet.SelectCoverShowModeActivityBundler.parse(input.getIntent());
        if (!parser.isNull()) {
            parser.into(input);
        }
    }

    /**
     * The mode value is forwarded under its declared name, mConverType.
     */
    public static com.lorbedor.presentation.ui.worksheet.SelectCoverShowModeActivityBundler.Builder selectCoverShowModeActivity(java.lang.String mId, int mConverType) {
        return com.lorbedor.presentation.ui.worksheet.SelectCoverShowModeActivityBundler.build().mId(mId).mConverType(mConverType);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.worksheet.SelectCoverShowModeActivity input, Bundle bundle) {
        return com.lorbedor.presentation.ui.worksheet.SelectCoverShowModeActivityBundler.saveState(input, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.worksheet.SelectCoverShowModeActivity input, Bundle bundle) {
        com.lorbedor.presentation.ui.worksheet.SelectCoverShowModeActivityBundler.restoreState(input, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.schedule.ScheduleMemberActivity input) {
        com.lorbedor.presentation.ui.schedule.ScheduleMemberActivityBundler.Parser parser = com.lorbedor.presentation.ui.schedule.ScheduleMemberActivityBundler.parse(input.getIntent());
        if (!parser.isNull()) {
            parser.into(input);
        }
    }

    /**
     * The view model is passed to the builder by reference.
     */
    public static com.lorbedor.presentation.ui.schedule.ScheduleMemberActivityBundler.Builder scheduleMemberActivity(com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM mScheduleDetailVM) {
        return com.lorbedor.presentation.ui.schedule.ScheduleMemberActivityBundler.build().mScheduleDetailVM(mScheduleDetailVM);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.schedule.ScheduleMemberActivity input, Bundle bundle) {
        return com.lorbedor.presentation.ui.schedule.ScheduleMemberActivityBundler.saveState(input, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.schedule.ScheduleMemberActivity input, Bundle bundle) {
        com.lorbedor.presentation.ui.schedule.ScheduleMemberActivityBundler.restoreState(input, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.task.widget.ModifyStageActivity input) {
        com.lorbedor.presentation.ui.task.widget.ModifyStageActivityBundler.Parser parser = com.lorbedor.presentation.ui.task.widget.ModifyStageActivityBundler.parse(input.getIntent());
        if (!parser.isNull()) {
            parser.into(input);
        }
    }

    /**
     * The task model object is handed to the builder without validation.
     */
    public static com.lorbedor.presentation.ui.task.widget.ModifyStageActivityBundler.Builder modifyStageActivity(com.lorbedor.data.model.local.Task mTask) {
        return com.lorbedor.presentation.ui.task.widget.ModifyStageActivityBundler.build().mTask(mTask);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.task.widget.ModifyStageActivity input, Bundle bundle) {
        return com.lorbedor.presentation.ui.task.widget.ModifyStageActivityBundler.saveState(input, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.task.widget.ModifyStageActivity input, Bundle bundle) {
        com.lorbedor.presentation.ui.task.widget.ModifyStageActivityBundler.restoreState(input, bundle);
    }

    /**
     * Fragments read their inputs from getArguments(), while activities read them from
     * getIntent(). The parser only copies values into the target when it does not report null.
     * Otherwise the target's fields keep whatever they already held, so callers must tolerate
     * missing inputs.
     */
    public static void inject(WorksheetMoneyFiledFragment target) {
        WorksheetMoneyFiledFragmentBundler.Parser parser = WorksheetMoneyFiledFragmentBundler
                .parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The builder chain fixes the argument set for this fragment: a class, an id and a template
     * control, passed in that order. Adding or removing an argument here changes every call site.
     */
    public static WorksheetMoneyFiledFragmentBundler.Builder worksheetMoneyFiledFragment(
            Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorksheetMoneyFiledFragmentBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mTemplateControl(mTemplateControl);
    }

    /**
     * Returns the Bundle produced by the generated helper. Callers should use the return value
     * rather than assume the passed-in state was filled in place.
     */
    public static Bundle saveState(WorksheetMoneyFiledFragment target, Bundle state) {
        return WorksheetMoneyFiledFragmentBundler.saveState(target, state);
    }

    /**
     * Overloads here are chosen by the static type of target. A reference typed as a superclass
     * will not reach this method.
     */
    public static void restoreState(WorksheetMoneyFiledFragment target, Bundle state) {
        WorksheetMoneyFiledFragmentBundler.restoreState(target, state);
    }

    /**
     * Reads from the launching Intent. If the activity was started without the expected extras,
     * the parser may report null and nothing is injected.
     */
    public static void inject(WebViewActivity target) {
        WebViewActivityBundler.Parser parser = WebViewActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mUrl, mFromClass and mFromId are set one after another. The first and third are both
     * strings, so swapping them compiles silently.
     */
    public static WebViewActivityBundler.Builder webViewActivity(String mUrl, Class mFromClass,
            String mFromId) {
        return WebViewActivityBundler.build()
                .mUrl(mUrl)
                .mFromClass(mFromClass)
                .mFromId(mFromId);
    }

    public static Bundle saveState(WebViewActivity target, Bundle state) {
        return WebViewActivityBundler.saveState(target, state);
    }

    public static void restoreState(WebViewActivity target, Bundle state) {
        WebViewActivityBundler.restoreState(target, state);
    }

    /**
     * The parser is still consulted even though this activity's builder takes no arguments. Any
     * values it carries come from the builder or Intent, not from parameters here.
     */
    public static void inject(MdFileOrImagePrintActivity target) {
        MdFileOrImagePrintActivityBundler.Parser parser = MdFileOrImagePrintActivityBundler
                .parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * No arguments are required to build. Extra values, if any, must be set on the returned
     * builder before use.
     */
    public static MdFileOrImagePrintActivityBundler.Builder mdFileOrImagePrintActivity() {
        return MdFileOrImagePrintActivityBundler.build();
    }

    public static Bundle saveState(MdFileOrImagePrintActivity target, Bundle state) {
        return MdFileOrImagePrintActivityBundler.saveState(target, state);
    }

    public static void restoreState(MdFileOrImagePrintActivity target, Bundle state) {
        MdFileOrImagePrintActivityBundler.restoreState(target, state);
    }

    public static void inject(SearchScheduleDataListFragment target) {
        SearchScheduleDataListFragmentBundler.Parser parser = SearchScheduleDataListFragmentBundler
                .parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * members is handed to the builder as given. An empty or null list is not checked here.
     */
    public static SearchScheduleDataListFragmentBundler.Builder searchScheduleDataListFragment(
            Class mClass, String mId, ArrayList<Contact> members) {
        return SearchScheduleDataListFragmentBundler.build()
                .mClass(mClass)
                .mId(mId)
                .members(members);
    }

    public static Bundle saveState(SearchScheduleDataListFragment target, Bundle state) {
        return SearchScheduleDataListFragmentBundler.saveState(target, state);
    }

    public static void restoreState(SearchScheduleDataListFragment target, Bundle state) {
        SearchScheduleDataListFragmentBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetCommentActivity target) {
        WorkSheetCommentActivityBundler.Parser parser = WorkSheetCommentActivityBundler
                .parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Both the detail object and the extends id go straight to the builder with no validation in
     * this method.
     */
    public static WorkSheetCommentActivityBundler.Builder workSheetCommentActivity(
            WorkSheetDetail mWorkSheetDetail, String mExtendsId) {
        return WorkSheetCommentActivityBundler.build()
                .mWorkSheetDetail(mWorkSheetDetail)
                .mExtendsId(mExtendsId);
    }

    public static Bundle saveState(WorkSheetCommentActivity target, Bundle state) {
        return WorkSheetCommentActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetCommentActivity target, Bundle state) {
        WorkSheetCommentActivityBundler.restoreState(target, state);
    }

    public static void inject(SearAddressActivity target) {
        SearAddressActivityBundler.Parser parser = SearAddressActivityBundler
                .parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The single search keyword is passed through unchanged, including null or empty values.
     */
    public static SearAddressActivityBundler.Builder searAddressActivity(String mKeyWords) {
        return SearAddressActivityBundler.build()
                .mKeyWords(mKeyWords);
    }

    public static Bundle saveState(SearAddressActivity target, Bundle state) {
        return SearAddressActivityBundler.saveState(target, state);
    }

    public static void restoreState(SearAddressActivity target, Bundle state) {
        SearAddressActivityBundler.restoreState(target, state);
    }

    /**
     * Arguments-based injection, so it only has effect if the fragment was created with the
     * arguments Bundle set.
     */
    public static void inject(ApkEmptyFragment target) {
        ApkEmptyFragmentBundler.Parser parser = ApkEmptyFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Builds with no arguments, matching the other no-argument builders in this class.
     */
    public static ApkEmptyFragmentBundler.Builder apkEmptyFragment() {
        return ApkEmptyFragmentBundler.build();
    }

    public static Bundle saveState(ApkEmptyFragment target, Bundle state) {
        return ApkEmptyFragmentBundler.saveState(target, state);
    }

    public static void restoreState(ApkEmptyFragment target, Bundle state) {
        ApkEmptyFragmentBundler.restoreState(target, state);
    }

    public static void inject(WidgetCustomBtnClickHandleActivity target) {
        WidgetCustomBtnClickHandleActivityBundler.Parser parser = WidgetCustomBtnClickHandleActivityBundler
                .parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The button bean is the only launch input for this activity.
     */
    public static WidgetCustomBtnClickHandleActivityBundler.Builder widgetCustomBtnClickHandleActivity(
            ComponentButton.ButtonListBean mBtn) {
        return WidgetCustomBtnClickHandleActivityBundler.build()
                .mBtn(mBtn);
    }

    public static Bundle saveState(WidgetCustomBtnClickHandleActivity target, Bundle state) {
        return WidgetCustomBtnClickHandleActivityBundler.saveState(target, state);
    }

    public static void restoreState(WidgetCustomBtnClickHandleActivity target, Bundle state) {
        WidgetCustomBtnClickHandleActivityBundler.restoreState(target, state);
    }

    public static void inject(EditWorkSheetBtnNameActivity target) {
        EditWorkSheetBtnNameActivityBundler.Parser parser = EditWorkSheetBtnNameActivityBundler
                .parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Carries the previous name so the edit screen can start from it.
     */
    public static EditWorkSheetBtnNameActivityBundler.Builder editWorkSheetBtnNameActivity(
            String mOldName) {
        return EditWorkSheetBtnNameActivityBundler.build()
                .mOldName(mOldName);
    }

    public static Bundle saveState(EditWorkSheetBtnNameActivity target, Bundle state) {
        return EditWorkSheetBtnNameActivityBundler.saveState(target, state);
    }

    public static void restoreState(EditWorkSheetBtnNameActivity target, Bundle state) {
        EditWorkSheetBtnNameActivityBundler.restoreState(target, state);
    }

    public static void inject(TaskStructureActivity target) {
        TaskStructureActivityBundler.Parser parser = TaskStructureActivityBundler
                .parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The task object is the only value placed in the builder.
     */
    public static TaskStructureActivityBundler.Builder taskStructureActivity(Task mTask) {
        return TaskStructureActivityBundler.build()
                .mTask(mTask);
    }

    public static Bundle saveState(TaskStructureActivity target, Bundle state) {
        return TaskStructureActivityBundler.saveState(target, state);
    }

    public static void restoreState(TaskStructureActivity target, Bundle state) {
        TaskStructureActivityBundler.restoreState(target, state);
    }

    public static void inject(PhotoSticketConfigActivity target) {
        PhotoSticketConfigActivityBundler.Parser parser = PhotoSticketConfigActivityBundler
                .parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * No-argument builder, so whatever this activity needs beyond defaults must be set on the
     * returned builder.
     */
    public static PhotoSticketConfigActivityBundler.Builder photoSticketConfigActivity() {
        return PhotoSticketConfigActivityBundler.build();
    }

    public static Bundle saveState(PhotoSticketConfigActivity target, Bundle state) {
        return PhotoSticketConfigActivityBundler.saveState(target, state);
    }

    public static void restoreState(PhotoSticketConfigActivity target, Bundle state) {
        PhotoSticketConfigActivityBundler.restoreState(target, state);
    }

    public static void inject(AppRolesActivity target) {
        AppRolesActivityBundler.Parser parser = AppRolesActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The app detail object is the only launch input.
     */
    public static AppRolesActivityBundler.Builder appRolesActivity(AppDetailData mAppDetailData) {
        return AppRolesActivityBundler.build()
                .mAppDetailData(mAppDetailData);
    }

    public static Bundle saveState(AppRolesActivity target, Bundle state) {
        return AppRolesActivityBundler.saveState(target, state);
    }

    public static void restoreState(AppRolesActivity target, Bundle state) {
        AppRolesActivityBundler.restoreState(target, state);
    }

    public static void inject(OtherCollaboratorsActivity target) {
        OtherCollaboratorsActivityBundler.Parser parser = OtherCollaboratorsActivityBundler
                .parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * No-argument builder.
     */
    public static OtherCollaboratorsActivityBundler.Builder otherCollaboratorsActivity() {
        return OtherCollaboratorsActivityBundler.build();
    }

    public static Bundle saveState(OtherCollaboratorsActivity target, Bundle state) {
        return OtherCollaboratorsActivityBundler.saveState(target, state);
    }

    public static void restoreState(OtherCollaboratorsActivity target, Bundle state) {
        OtherCollaboratorsActivityBundler.restoreState(target, state);
    }

    public static void inject(WidgetSelectAppFragment target) {
        WidgetSelectAppFragmentBundler.Parser parser = WidgetSelectAppFragmentBundler
                .parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Two int parameters of the same type, mWidgetType first and mSelectType second. Swapping them
     * compiles without error and changes meaning.
     */
    public static WidgetSelectAppFragmentBundler.Builder widgetSelectAppFragment(int mWidgetType,
            int mSelectType) {
        return WidgetSelectAppFragmentBundler.build()
                .mWidgetType(mWidgetType)
                .mSelectType(mSelectType);
    }

    public static Bundle saveState(WidgetSelectAppFragment target, Bundle state) {
        return WidgetSelectAppFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WidgetSelectAppFragment target, Bundle state) {
        WidgetSelectAppFragmentBundler.restoreState(target, state);
    }

    public static void inject(ShareFolderMemberForCreateActivity target) {
        ShareFolderMemberForCreateActivityBundler.Parser parser = ShareFolderMemberForCreateActivityBundler
                .parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The member list goes to the builder as given, with no check for null or empty here.
     */
    public static ShareFolderMemberForCreateActivityBundler.Builder shareFolderMemberForCreateActivity(
            ArrayList<FolderMember> mMembers) {
        return ShareFolderMemberForCreateActivityBundler.build()
                .mMembers(mMembers);
    }

    public static Bundle saveState(ShareFolderMemberForCreateActivity target, Bundle state) {
        return ShareFolderMemberForCreateActivityBundler.saveState(target, state);
    }

    public static void restoreState(ShareFolderMemberForCreateActivity target, Bundle state) {
        ShareFolderMemberForCreateActivityBundler.restoreState(target, state);
    }

    public static void inject(ChatHistorySearchFragment target) {
        ChatHistorySearchFragmentBundler.Parser parser = ChatHistorySearchFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The session is the only argument set for this fragment.
     */
    public static ChatHistorySearchFragmentBundler.Builder chatHistorySearchFragment(Session mSession) {
        return ChatHistorySearchFragmentBundler.build()
                .mSession(mSession);
    }

    public static Bundle saveState(ChatHistorySearchFragment target, Bundle state) {
        return ChatHistorySearchFragmentBundler.saveState(target, state);
    }

    public static void restoreState(ChatHistorySearchFragment target, Bundle state) {
        ChatHistorySearchFragmentBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetStageViewRecordFullScreenActivity target) {
        WorkSheetStageViewRecordFullScreenActivityBundler.Parser parser = WorkSheetStageViewRecordFullScreenActivityBundler
                .parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Eight inputs are set in the declared order. Three booleans (mHasOneMoreView, mIsAppLock,
     * mIsExpire) are easy to transpose at call sites, since the compiler cannot catch a swap
     * between them. The two model objects, mAppWorkSheet and mWorkSheetView, are also both
     * required by position.
     */
    public static WorkSheetStageViewRecordFullScreenActivityBundler.Builder workSheetStageViewRecordFullScreenActivity(
            String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView,
            ArrayList<WorkSheetControlPermission> mControlPermissions, boolean mHasOneMoreView,
            WorksheetTemplateControl mViewGroupControl, boolean mIsAppLock, boolean mIsExpire) {
        return WorkSheetStageViewRecordFullScreenActivityBundler.build()
                .mAppId(mAppId)
                .mAppWorkSheet(mAppWorkSheet)
                .mWorkSheetView(mWorkSheetView)
                .mControlPermissions(mControlPermissions)
                .mHasOneMoreView(mHasOneMoreView)
                .mViewGroupControl(mViewGroupControl)
                .mIsAppLock(mIsAppLock)
                .mIsExpire(mIsExpire);
    }

    /**
     * The same state-saving contract applies as for the other targets: the returned Bundle is the
     * result to keep.
     */
    public static Bundle saveState(WorkSheetStageViewRecordFullScreenActivity target,
            Bundle state) {
        return WorkSheetStageViewRecordFullScreenActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetStageViewRecordFullScreenActivity target,
            Bundle state) {
        WorkSheetStageViewRecordFullScreenActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetStasticFragment target) {
        WorkSheetStasticFragmentBundler.Parser parser = WorkSheetStasticFragmentBundler
                .parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The worksheet id is the only argument for this fragment.
     */
    public static WorkSheetStasticFragmentBundler.Builder workSheetStasticFragment(String mWorksheetId) {
        return WorkSheetStasticFragmentBundler.build()
                .mWorksheetId(mWorksheetId);
    }

    public static Bundle saveState(WorkSheetStasticFragment target, Bundle state) {
        return WorkSheetStasticFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetStasticFragment target, Bundle state) {
        WorkSheetStasticFragmentBundler.restoreState(target, state);
    }

    /**
     * For this activity, this class exposes only injection from the Intent, with no builder or
     * state helpers. Values arrive solely through whatever extras the launching Intent holds.
     */
    public static void inject(LocationActivity target) {
        LocationActivityBundler.Parser parser = LocationActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

  /**
   * LocationActivity gets a builder and state helpers but no inject overload here, so its launch
   * arguments are never read back through this class. The id and clazz values are set on the
   * builder in that order before it is returned.
   */
  public static LocationActivityBundler.Builder locationActivity(String id, Class clazz) {
    return LocationActivityBundler.build().id(id).clazz(clazz);
  }

  /**
   * Returns whatever LocationActivityBundler.saveState returns. The caller should use that
   * returned Bundle rather than assume inputState was filled in place.
   */
  public static Bundle saveState(LocationActivity locationActivity, Bundle inputState) {
    return LocationActivityBundler.saveState(locationActivity, inputState);
  }

  public static void restoreState(LocationActivity locationActivity, Bundle savedInstanceState) {
    LocationActivityBundler.restoreState(locationActivity, savedInstanceState);
  }

  /**
   * Reads the launch arguments from the activity's own Intent, so this only works once that Intent
   * is set, e.g. in onCreate. When the parser reports null, the fields keep their current values
   * instead of being overwritten.
   */
  public static void inject(NodeListActivity nodeListActivity) {
    NodeListActivityBundler.Parser parser = NodeListActivityBundler.parse(nodeListActivity.getIntent());
    if (!parser.isNull()) parser.into(nodeListActivity);
  }

  /**
   * The only required argument is type. Any optional values go on the returned builder before it
   * is used to start the screen.
   */
  public static NodeListActivityBundler.Builder nodeListActivity(int type) {
    return NodeListActivityBundler.build().type(type);
  }

  /**
   * Call this from onSaveInstanceState and pair it with restoreState, so fields set by inject
   * survive when the activity is recreated.
   */
  public static Bundle saveState(NodeListActivity nodeListActivity, Bundle inputState) {
    return NodeListActivityBundler.saveState(nodeListActivity, inputState);
  }

  public static void restoreState(NodeListActivity nodeListActivity, Bundle savedInstanceState) {
    NodeListActivityBundler.restoreState(nodeListActivity, savedInstanceState);
  }

  /**
   * Same Intent-based pattern as the other activities. With no extras present, the parser is null
   * and nothing is copied into the activity.
   */
  public static void inject(ModifyPasswordActivity modifyPasswordActivity) {
    ModifyPasswordActivityBundler.Parser parser = ModifyPasswordActivityBundler.parse(modifyPasswordActivity.getIntent());
    if (!parser.isNull()) parser.into(modifyPasswordActivity);
  }

  /**
   * Takes no required arguments, so every value is optional and set on the returned builder.
   */
  public static ModifyPasswordActivityBundler.Builder modifyPasswordActivity() {
    return ModifyPasswordActivityBundler.build();
  }

  public static Bundle saveState(ModifyPasswordActivity modifyPasswordActivity, Bundle inputState) {
    return ModifyPasswordActivityBundler.saveState(modifyPasswordActivity, inputState);
  }

  public static void restoreState(ModifyPasswordActivity modifyPasswordActivity,
      Bundle savedInstanceState) {
    ModifyPasswordActivityBundler.restoreState(modifyPasswordActivity, savedInstanceState);
  }

  /**
   * Fragments read from getArguments() instead of an Intent. The arguments must be set before the
   * fragment attaches, or the parser sees nothing and the fields stay untouched.
   */
  public static void inject(WorkSheetFilterDialogFragment workSheetFilterDialogFragment) {
    WorkSheetFilterDialogFragmentBundler.Parser parser = WorkSheetFilterDialogFragmentBundler.parse(workSheetFilterDialogFragment.getArguments());
    if (!parser.isNull()) parser.into(workSheetFilterDialogFragment);
  }

  /**
   * Sets all nine values in the listed order. The two ArrayList parameters are handed to the
   * builder as given, and the primitive booleans always get a value, even when false.
   */
  public static WorkSheetFilterDialogFragmentBundler.Builder workSheetFilterDialogFragment(String mWorkSheetId, WorksheetTemplateEntity mWorksheetTemplateEntity, ArrayList<WorkSheetFilterList> mFilters, boolean mIsUnread, boolean mIsMy, String mFilterId, Class mClass, String mCurrentUserId, ArrayList<WorkSheetFilterItem> mCustomFilterItems) {
    return WorkSheetFilterDialogFragmentBundler.build().mWorkSheetId(mWorkSheetId).mWorksheetTemplateEntity(mWorksheetTemplateEntity).mFilters(mFilters).mIsUnread(mIsUnread).mIsMy(mIsMy).mFilterId(mFilterId).mClass(mClass).mCurrentUserId(mCurrentUserId).mCustomFilterItems(mCustomFilterItems);
  }

  /**
   * Pair this with restoreState below, so the filter state set through inject is rebuilt after the
   * dialog fragment is recreated.
   */
  public static Bundle saveState(WorkSheetFilterDialogFragment workSheetFilterDialogFragment,
      Bundle inputState) {
    return WorkSheetFilterDialogFragmentBundler.saveState(workSheetFilterDialogFragment, inputState);
  }

  public static void restoreState(WorkSheetFilterDialogFragment workSheetFilterDialogFragment,
      Bundle savedInstanceState) {
    WorkSheetFilterDialogFragmentBundler.restoreState(workSheetFilterDialogFragment, savedInstanceState);
  }

  /**
   * Same Intent-based inject as the other activities. It works only on the exact static type
   * BaseEditImageActivityV2, even when the runtime object is a subclass.
   */
  public static void inject(BaseEditImageActivityV2 baseEditImageActivityV2) {
    BaseEditImageActivityV2Bundler.Parser parser = BaseEditImageActivityV2Bundler.parse(baseEditImageActivityV2.getIntent());
    if (!parser.isNull()) parser.into(baseEditImageActivityV2);
  }

  /**
   * Takes no required arguments. Optional values go on the returned builder.
   */
  public static BaseEditImageActivityV2Bundler.Builder baseEditImageActivityV2() {
    return BaseEditImageActivityV2Bundler.build();
  }

  public static Bundle saveState(BaseEditImageActivityV2 baseEditImageActivityV2, Bundle inputState) {
    return BaseEditImageActivityV2Bundler.saveState(baseEditImageActivityV2, inputState);
  }

  public static void restoreState(BaseEditImageActivityV2 baseEditImageActivityV2,
      Bundle savedInstanceState) {
    BaseEditImageActivityV2Bundler.restoreState(baseEditImageActivityV2, savedInstanceState);
  }

  /**
   * Copies Intent extras into the activity only when the parser is not null.
   */
  public static void inject(NewContactActivity newContactActivity) {
    NewContactActivityBundler.Parser parser = NewContactActivityBundler.parse(newContactActivity.getIntent());
    if (!parser.isNull()) parser.into(newContactActivity);
  }

  public static NewContactActivityBundler.Builder newContactActivity() {
    return NewContactActivityBundler.build();
  }

  public static Bundle saveState(NewContactActivity newContactActivity, Bundle inputState) {
    return NewContactActivityBundler.saveState(newContactActivity, inputState);
  }

  public static void restoreState(NewContactActivity newContactActivity,
      Bundle savedInstanceState) {
    NewContactActivityBundler.restoreState(newContactActivity, savedInstanceState);
  }

  /**
   * Takes its values from the fragment arguments. When those are missing, mTaskId and mTaskName
   * stay unset.
   */
  public static void inject(TaskCommentFragment taskCommentFragment) {
    TaskCommentFragmentBundler.Parser parser = TaskCommentFragmentBundler.parse(taskCommentFragment.getArguments());
    if (!parser.isNull()) parser.into(taskCommentFragment);
  }

  /**
   * Task id and task name are passed in this order. Both are Strings, so swapping them compiles
   * without any error.
   */
  public static TaskCommentFragmentBundler.Builder taskCommentFragment(String mTaskId, String mTaskName) {
    return TaskCommentFragmentBundler.build().mTaskId(mTaskId).mTaskName(mTaskName);
  }

  public static Bundle saveState(TaskCommentFragment taskCommentFragment, Bundle inputState) {
    return TaskCommentFragmentBundler.saveState(taskCommentFragment, inputState);
  }

  public static void restoreState(TaskCommentFragment taskCommentFragment,
      Bundle savedInstanceState) {
    TaskCommentFragmentBundler.restoreState(taskCommentFragment, savedInstanceState);
  }

  /**
   * Argument-based inject. When no arguments are present, the parser is null and this method does
   * nothing.
   */
  public static void inject(MyHomeAppsFragment myHomeAppsFragment) {
    MyHomeAppsFragmentBundler.Parser parser = MyHomeAppsFragmentBundler.parse(myHomeAppsFragment.getArguments());
    if (!parser.isNull()) parser.into(myHomeAppsFragment);
  }

  public static MyHomeAppsFragmentBundler.Builder myHomeAppsFragment() {
    return MyHomeAppsFragmentBundler.build();
  }

  public static Bundle saveState(MyHomeAppsFragment myHomeAppsFragment, Bundle inputState) {
    return MyHomeAppsFragmentBundler.saveState(myHomeAppsFragment, inputState);
  }

  public static void restoreState(MyHomeAppsFragment myHomeAppsFragment,
      Bundle savedInstanceState) {
    MyHomeAppsFragmentBundler.restoreState(myHomeAppsFragment, savedInstanceState);
  }

  /**
   * Intent-based inject for the hint screen.
   */
  public static void inject(WorksheetHintInfoActivity worksheetHintInfoActivity) {
    WorksheetHintInfoActivityBundler.Parser parser = WorksheetHintInfoActivityBundler.parse(worksheetHintInfoActivity.getIntent());
    if (!parser.isNull()) parser.into(worksheetHintInfoActivity);
  }

  /**
   * The single value is named mHitInfo on both the parameter and the builder, and this call must
   * match that builder method name exactly.
   */
  public static WorksheetHintInfoActivityBundler.Builder worksheetHintInfoActivity(String mHitInfo) {
    return WorksheetHintInfoActivityBundler.build().mHitInfo(mHitInfo);
  }

  public static Bundle saveState(WorksheetHintInfoActivity worksheetHintInfoActivity,
      Bundle inputState) {
    return WorksheetHintInfoActivityBundler.saveState(worksheetHintInfoActivity, inputState);
  }

  public static void restoreState(WorksheetHintInfoActivity worksheetHintInfoActivity,
      Bundle savedInstanceState) {
    WorksheetHintInfoActivityBundler.restoreState(worksheetHintInfoActivity, savedInstanceState);
  }

  /**
   * Intent-based inject. mPreviewFile and mFrom are filled only when the parser is not null.
   */
  public static void inject(FilePreviewActivity filePreviewActivity) {
    FilePreviewActivityBundler.Parser parser = FilePreviewActivityBundler.parse(filePreviewActivity.getIntent());
    if (!parser.isNull()) parser.into(filePreviewActivity);
  }

  /**
   * mFrom is a primitive int, so it always carries a value, even when the caller means no value.
   */
  public static FilePreviewActivityBundler.Builder filePreviewActivity(PreviewFile mPreviewFile,
      int mFrom) {
    return FilePreviewActivityBundler.build().mPreviewFile(mPreviewFile).mFrom(mFrom);
  }

  public static Bundle saveState(FilePreviewActivity filePreviewActivity, Bundle inputState) {
    return FilePreviewActivityBundler.saveState(filePreviewActivity, inputState);
  }

  public static void restoreState(FilePreviewActivity filePreviewActivity,
      Bundle savedInstanceState) {
    FilePreviewActivityBundler.restoreState(filePreviewActivity, savedInstanceState);
  }

  /**
   * Intent-based inject for the record share screen.
   */
  public static void inject(WorksheetRecordShareActivity worksheetRecordShareActivity) {
    WorksheetRecordShareActivityBundler.Parser parser = WorksheetRecordShareActivityBundler.parse(worksheetRecordShareActivity.getIntent());
    if (!parser.isNull()) parser.into(worksheetRecordShareActivity);
  }

  /**
   * mId and mWorksheetId are both Strings and are passed in this order. Swapping them still
   * compiles but sends the wrong ids.
   */
  public static WorksheetRecordShareActivityBundler.Builder worksheetRecordShareActivity(Class mClass, String mId, String mWorksheetId, boolean mShareStatus) {
    return WorksheetRecordShareActivityBundler.build().mClass(mClass).mId(mId).mWorksheetId(mWorksheetId).mShareStatus(mShareStatus);
  }

  public static Bundle saveState(WorksheetRecordShareActivity worksheetRecordShareActivity,
      Bundle inputState) {
    return WorksheetRecordShareActivityBundler.saveState(worksheetRecordShareActivity, inputState);
  }

  public static void restoreState(WorksheetRecordShareActivity worksheetRecordShareActivity,
      Bundle savedInstanceState) {
    WorksheetRecordShareActivityBundler.restoreState(worksheetRecordShareActivity, savedInstanceState);
  }

  /**
   * Argument-based inject. This builder takes no required values.
   */
  public static void inject(ScheduleSubscribeFragment scheduleSubscribeFragment) {
    ScheduleSubscribeFragmentBundler.Parser parser = ScheduleSubscribeFragmentBundler.parse(scheduleSubscribeFragment.getArguments());
    if (!parser.isNull()) parser.into(scheduleSubscribeFragment);
  }

  public static ScheduleSubscribeFragmentBundler.Builder scheduleSubscribeFragment() {
    return ScheduleSubscribeFragmentBundler.build();
  }

  public static Bundle saveState(ScheduleSubscribeFragment scheduleSubscribeFragment,
      Bundle inputState) {
    return ScheduleSubscribeFragmentBundler.saveState(scheduleSubscribeFragment, inputState);
  }

  public static void restoreState(ScheduleSubscribeFragment scheduleSubscribeFragment,
      Bundle savedInstanceState) {
    ScheduleSubscribeFragmentBundler.restoreState(scheduleSubscribeFragment, savedInstanceState);
  }

  /**
   * Argument-based inject for the sort fragment.
   */
  public static void inject(WorkSheetFilterSortFragment workSheetFilterSortFragment) {
    WorkSheetFilterSortFragmentBundler.Parser parser = WorkSheetFilterSortFragmentBundler.parse(workSheetFilterSortFragment.getArguments());
    if (!parser.isNull()) parser.into(workSheetFilterSortFragment);
  }

  /**
   * isAsnc is a boxed Boolean, unlike the primitive booleans used elsewhere, so it can be passed
   * as null. It is handed to the builder as given, without unboxing.
   */
  public static WorkSheetFilterSortFragmentBundler.Builder workSheetFilterSortFragment(WorksheetTemplateEntity mWorksheetTemplateEntity, Class mClass, String mSelectControlId, Boolean isAsnc, WorkSheetView mWorkSheetView) {
    return WorkSheetFilterSortFragmentBundler.build().mWorksheetTemplateEntity(mWorksheetTemplateEntity).mClass(mClass).mSelectControlId(mSelectControlId).isAsnc(isAsnc).mWorkSheetView(mWorkSheetView);
  }

  public static Bundle saveState(WorkSheetFilterSortFragment workSheetFilterSortFragment,
      Bundle inputState) {
    return WorkSheetFilterSortFragmentBundler.saveState(workSheetFilterSortFragment, inputState);
  }

  public static void restoreState(WorkSheetFilterSortFragment workSheetFilterSortFragment,
      Bundle savedInstanceState) {
    WorkSheetFilterSortFragmentBundler.restoreState(workSheetFilterSortFragment, savedInstanceState);
  }

  /**
   * Argument-based inject for the auto-number field fragment.
   */
  public static void inject(WorksheetAutoNumberFieldFragment worksheetAutoNumberFieldFragment) {
    WorksheetAutoNumberFieldFragmentBundler.Parser parser = WorksheetAutoNumberFieldFragmentBundler.parse(worksheetAutoNumberFieldFragment.getArguments());
    if (!parser.isNull()) parser.into(worksheetAutoNumberFieldFragment);
  }

  /**
   * Sets mClass, mId and mTemplateControl in this order.
   */
  public static WorksheetAutoNumberFieldFragmentBundler.Builder worksheetAutoNumberFieldFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
    return WorksheetAutoNumberFieldFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
  }

  public static Bundle saveState(WorksheetAutoNumberFieldFragment worksheetAutoNumberFieldFragment,
      Bundle inputState) {
    return WorksheetAutoNumberFieldFragmentBundler.saveState(worksheetAutoNumberFieldFragment, inputState);
  }

  public static void restoreState(WorksheetAutoNumberFieldFragment worksheetAutoNumberFieldFragment,
      Bundle savedInstanceState) {
    WorksheetAutoNumberFieldFragmentBundler.restoreState(worksheetAutoNumberFieldFragment, savedInstanceState);
  }

  /**
   * Argument-based inject. This fragment's builder takes no required values.
   */
  public static void inject(NewCooperationFragment newCooperationFragment) {
    NewCooperationFragmentBundler.Parser parser = NewCooperationFragmentBundler.parse(newCooperationFragment.getArguments());
    if (!parser.isNull()) parser.into(newCooperationFragment);
  }

  public static NewCooperationFragmentBundler.Builder newCooperationFragment() {
    return NewCooperationFragmentBundler.build();
  }

  public static Bundle saveState(NewCooperationFragment newCooperationFragment, Bundle inputState) {
    return NewCooperationFragmentBundler.saveState(newCooperationFragment, inputState);
  }

  public static void restoreState(NewCooperationFragment newCooperationFragment,
      Bundle savedInstanceState) {
    NewCooperationFragmentBundler.restoreState(newCooperationFragment, savedInstanceState);
  }

  /**
   * Intent-based inject. mAppWorkSheet is the only required launch value.
   */
  public static void inject(CustomPageActivity customPageActivity) {
    CustomPageActivityBundler.Parser parser = CustomPageActivityBundler.parse(customPageActivity.getIntent());
    if (!parser.isNull()) parser.into(customPageActivity);
  }

  public static CustomPageActivityBundler.Builder customPageActivity(AppWorkSheet mAppWorkSheet) {
    return CustomPageActivityBundler.build().mAppWorkSheet(mAppWorkSheet);
  }

  public static Bundle saveState(CustomPageActivity customPageActivity, Bundle inputState) {
    return CustomPageActivityBundler.saveState(customPageActivity, inputState);
  }

  public static void restoreState(CustomPageActivity customPageActivity,
      Bundle savedInstanceState) {
    CustomPageActivityBundler.restoreState(customPageActivity, savedInstanceState);
  }

  /**
   * Argument-based inject for the workflow process picker.
   */
  public static void inject(SelectWorkFlowAppProcessFragment selectWorkFlowAppProcessFragment) {
    SelectWorkFlowAppProcessFragmentBundler.Parser parser = SelectWorkFlowAppProcessFragmentBundler.parse(selectWorkFlowAppProcessFragment.getArguments());
    if (!parser.isNull()) parser.into(selectWorkFlowAppProcessFragment);
  }

  /**
   * mProjectId and mAppId are both Strings and are passed in this order, followed by the selected
   * HomeApp.
   */
  public static SelectWorkFlowAppProcessFragmentBundler.Builder selectWorkFlowAppProcessFragment(String mProjectId, String mAppId, HomeApp mSelectedApp) {
    return SelectWorkFlowAppProcessFragmentBundler.build().mProjectId(mProjectId).mAppId(mAppId).mSelectedApp(mSelectedApp);
  }

  public static Bundle saveState(SelectWorkFlowAppProcessFragment selectWorkFlowAppProcessFragment,
      Bundle inputState) {
    return SelectWorkFlowAppProcessFragmentBundler.saveState(selectWorkFlowAppProcessFragment, inputState);
  }

  public static void restoreState(SelectWorkFlowAppProcessFragment selectWorkFlowAppProcessFragment,
      Bundle savedInstanceState) {
    SelectWorkFlowAppProcessFragmentBundler.restoreState(selectWorkFlowAppProcessFragment, savedInstanceState);
  }

  /**
   * Intent-based inject. The login builder takes no required values.
   */
  public static void inject(LoginActivity loginActivity) {
    LoginActivityBundler.Parser parser = LoginActivityBundler.parse(loginActivity.getIntent());
    if (!parser.isNull()) parser.into(loginActivity);
  }

  public static LoginActivityBundler.Builder loginActivity() {
    return LoginActivityBundler.build();
  }

  public static Bundle saveState(LoginActivity loginActivity, Bundle inputState) {
    return LoginActivityBundler.saveState(loginActivity, inputState);
  }

  public static void restoreState(LoginActivity loginActivity, Bundle savedInstanceState) {
    LoginActivityBundler.restoreState(loginActivity, savedInstanceState);
  }

  /**
   * Intent-based inject for the board settings screen.
   */
  public static void inject(NewProjectBoardSettingActivity newProjectBoardSettingActivity) {
    NewProjectBoardSettingActivityBundler.Parser parser = NewProjectBoardSettingActivityBundler.parse(newProjectBoardSettingActivity.getIntent());
    if (!parser.isNull()) parser.into(newProjectBoardSettingActivity);
  }

  /**
   * mStageConfig is a primitive int, so it is always set on the builder.
   */
  public static NewProjectBoardSettingActivityBundler.Builder newProjectBoardSettingActivity(ProjectDetail mProjectDetail, int mStageConfig) {
    return NewProjectBoardSettingActivityBundler.build().mProjectDetail(mProjectDetail).mStageConfig(mStageConfig);
  }

  public static Bundle saveState(NewProjectBoardSettingActivity newProjectBoardSettingActivity,
      Bundle inputState) {
    return NewProjectBoardSettingActivityBundler.saveState(newProjectBoardSettingActivity, inputState);
  }

  public static void restoreState(NewProjectBoardSettingActivity newProjectBoardSettingActivity,
      Bundle savedInstanceState) {
    NewProjectBoardSettingActivityBundler.restoreState(newProjectBoardSettingActivity, savedInstanceState);
  }

  /**
   * CountrySelectActivity only has inject here, with no builder or saveState/restoreState
   * overloads. Values it receives are therefore not kept across recreation through this class.
   */
  public static void inject(CountrySelectActivity countrySelectActivity) {
    CountrySelectActivityBundler.Parser parser = CountrySelectActivityBundler.parse(countrySelectActivity.getIntent());
    if (!parser.isNull()) parser.into(countrySelectActivity);
  }

    /**
     * No arguments are preset, so the returned builder starts empty and callers add any extras
     * themselves before starting the activity.
     */
    public static CountrySelectActivityBundler.Builder countrySelectActivity() {
        return CountrySelectActivityBundler.build();
    }

    /**
     * The returned Bundle comes from the generated bundler. Callers should use that return value
     * rather than assume the passed-in bundle was filled in place.
     */
    public static Bundle saveState(CountrySelectActivity in, Bundle bundle) {
        return CountrySelectActivityBundler.saveState(in, bundle);
    }

    /**
     * Call this before reading the restored fields. It only copies what saveState wrote into the
     * bundle, so fields saved under another key stay as they are.
     */
    public static void restoreState(CountrySelectActivity in, Bundle bundle) {
        CountrySelectActivityBundler.restoreState(in, bundle);
    }

    public static void inject(WorkSheetRecordHistoryListActivity in) {
        // Activities read their extras from the launching Intent. The isNull guard means an
        // activity started without a bundle is left untouched rather than having its fields
        // overwritten with empty values. The fields must therefore have usable defaults of their
        // own.
        WorkSheetRecordHistoryListActivityBundler.Parser parser = WorkSheetRecordHistoryListActivityBundler.parse(in
        .getIntent());
        // Skipping into() when the parser has nothing to read keeps inject safe to call in every
        // onCreate, including launches that did not go through the builder.
        if(!parser.isNull()) {
          parser.into(in);
        }
    }

    public static WorkSheetRecordHistoryListActivityBundler.Builder workSheetRecordHistoryListActivity(Class mClass, String mId) {
        // Both values are required up front. mClass and mId are passed through unchanged, so a
        // null here reaches the activity as null.
        return WorkSheetRecordHistoryListActivityBundler.build().mClass(mClass).mId(mId);
    }

    public static Bundle saveState(WorkSheetRecordHistoryListActivity in, Bundle bundle) {
        return WorkSheetRecordHistoryListActivityBundler.saveState(in, bundle);
    }

    public static void restoreState(WorkSheetRecordHistoryListActivity in, Bundle bundle) {
        WorkSheetRecordHistoryListActivityBundler.restoreState(in, bundle);
    }

    public static void inject(ScheduleCreateOrEditActivity in) {
        ScheduleCreateOrEditActivityBundler.Parser parser = ScheduleCreateOrEditActivityBundler.parse(in
        .getIntent());
        if(!parser.isNull()) {
          parser.into(in);
        }
    }

    public static ScheduleCreateOrEditActivityBundler.Builder scheduleCreateOrEditActivity(int type, Class clazz, String id) {
        // The order type, clazz, id only mirrors the chained setters. The three arguments end up
        // as separate extras, so the order of the calls does not matter.
        return ScheduleCreateOrEditActivityBundler.build().type(type).clazz(clazz).id(id);
    }

    public static Bundle saveState(ScheduleCreateOrEditActivity in, Bundle bundle) {
        return ScheduleCreateOrEditActivityBundler.saveState(in, bundle);
    }

    public static void restoreState(ScheduleCreateOrEditActivity in, Bundle bundle) {
        ScheduleCreateOrEditActivityBundler.restoreState(in, bundle);
    }

    public static void inject(NewTableSelectCardCoverActivity in) {
        NewTableSelectCardCoverActivityBundler.Parser parser = NewTableSelectCardCoverActivityBundler.parse(in
        .getIntent());
        if(!parser.isNull()) {
          parser.into(in);
        }
    }

    public static NewTableSelectCardCoverActivityBundler.Builder newTableSelectCardCoverActivity(String mEventBusId, WorkSheetView mWorkSheetView, ArrayList<String> mHideControlIds) {
        // mHideControlIds is an ArrayList because Bundle extras accept ArrayList of String but not
        // a general List. Widening the type here would break the generated setter.
        return NewTableSelectCardCoverActivityBundler.build().mEventBusId(mEventBusId).mWorkSheetView(mWorkSheetView).mHideControlIds(mHideControlIds);
    }

    public static Bundle saveState(NewTableSelectCardCoverActivity in, Bundle bundle) {
        return NewTableSelectCardCoverActivityBundler.saveState(in, bundle);
    }

    public static void restoreState(NewTableSelectCardCoverActivity in, Bundle bundle) {
        NewTableSelectCardCoverActivityBundler.restoreState(in, bundle);
    }

    public static void inject(WorkSheetReportFilterActivity in) {
        WorkSheetReportFilterActivityBundler.Parser parser = WorkSheetReportFilterActivityBundler.parse(in
        .getIntent());
        if(!parser.isNull()) {
          parser.into(in);
        }
    }

    public static WorkSheetReportFilterActivityBundler.Builder workSheetReportFilterActivity(WorksheetTemplateEntity mWorksheetTemplateEntity, ArrayList<WorkSheetFilterItem> mItems, WorkSheetReport mWorkSheetReport, String mWorkSheetId) {
        // mItems must be an ArrayList for the same Bundle reason. The template, report and filter
        // items are put into the intent by the generated setters, so their types have to be
        // storable in a Bundle.
        return WorkSheetReportFilterActivityBundler.build().mWorksheetTemplateEntity(mWorksheetTemplateEntity).mItems(mItems).mWorkSheetReport(mWorkSheetReport).mWorkSheetId(mWorkSheetId);
    }

    public static Bundle saveState(WorkSheetReportFilterActivity in, Bundle bundle) {
        return WorkSheetReportFilterActivityBundler.saveState(in, bundle);
    }

    public static void restoreState(WorkSheetReportFilterActivity in, Bundle bundle) {
        WorkSheetReportFilterActivityBundler.restoreState(in, bundle);
    }

    public static void inject(WorkSheetRecordDetailTabFragment in) {
        // Fragments take their values from getArguments(), not from an Intent. A fragment created
        // without arguments makes the parser report null, so nothing is copied and its fields keep
        // their declared defaults.
        WorkSheetRecordDetailTabFragmentBundler.Parser parser = WorkSheetRecordDetailTabFragmentBundler.parse(in
        .getArguments());
        if(!parser.isNull()) {
          parser.into(in);
        }
    }

    public static WorkSheetRecordDetailTabFragmentBundler.Builder workSheetRecordDetailTabFragment(String mWorkSheetId, int mGetType, int mSheetRecordType) {
        // mGetType and mSheetRecordType are plain ints. Zero is a real value that gets written,
        // not a marker for "unset".
        return WorkSheetRecordDetailTabFragmentBundler.build().mWorkSheetId(mWorkSheetId).mGetType(mGetType).mSheetRecordType(mSheetRecordType);
    }

    public static Bundle saveState(WorkSheetRecordDetailTabFragment in, Bundle bundle) {
        return WorkSheetRecordDetailTabFragmentBundler.saveState(in, bundle);
    }

    public static void restoreState(WorkSheetRecordDetailTabFragment in, Bundle bundle) {
        WorkSheetRecordDetailTabFragmentBundler.restoreState(in, bundle);
    }

    public static void inject(FeedbackActivity in) {
        FeedbackActivityBundler.Parser parser = FeedbackActivityBundler.parse(in
        .getIntent());
        if(!parser.isNull()) {
          parser.into(in);
        }
    }

    public static FeedbackActivityBundler.Builder feedbackActivity() {
        // No required arguments, so this simply returns an empty builder.
        return FeedbackActivityBundler.build();
    }

    public static Bundle saveState(FeedbackActivity in, Bundle bundle) {
        return FeedbackActivityBundler.saveState(in, bundle);
    }

    public static void restoreState(FeedbackActivity in, Bundle bundle) {
        FeedbackActivityBundler.restoreState(in, bundle);
    }

    public static void inject(InputWorkSheetDateValueFragment in) {
        InputWorkSheetDateValueFragmentBundler.Parser parser = InputWorkSheetDateValueFragmentBundler.parse(in
        .getArguments());
        if(!parser.isNull()) {
          parser.into(in);
        }
    }

    public static InputWorkSheetDateValueFragmentBundler.Builder inputWorkSheetDateValueFragment(int ruleType, int rangeType) {
        // The parameter names differ from the builder setters here: ruleType goes into mRuleType
        // and rangeType into mRangeType. Renaming one side does not rename the other.
        return InputWorkSheetDateValueFragmentBundler.build().mRuleType(ruleType).mRangeType(rangeType);
    }

    public static Bundle saveState(InputWorkSheetDateValueFragment in, Bundle bundle) {
        // State for this fragment is saved and restored through the same generated bundler that
        // reads its arguments. A field added to one path without the other would be lost on
        // recreation.
        return InputWorkSheetDateValueFragmentBundler.saveState(in, bundle);
    }

    public static void restoreState(InputWorkSheetDateValueFragment in, Bundle bundle) {
        InputWorkSheetDateValueFragmentBundler.restoreState(in, bundle);
    }

    public static void inject(WorkSheetStageViewRecordListFragment in) {
        WorkSheetStageViewRecordListFragmentBundler.Parser parser = WorkSheetStageViewRecordListFragmentBundler.parse(in
        .getArguments());
        if(!parser.isNull()) {
          parser.into(in);
        }
    }

    public static WorkSheetStageViewRecordListFragmentBundler.Builder workSheetStageViewRecordListFragment(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView, ArrayList<WorkSheetControlPermission> mControlPermissions, boolean mHasOneMoreView, boolean mIsAppLock, boolean mIsExpire) {
        // Seven values are written into the fragment arguments in one chain. The three booleans
        // are always written, so a restored fragment sees false rather than a missing value when
        // the caller passed false.
        return WorkSheetStageViewRecordListFragmentBundler.build().mAppId(mAppId).mAppWorkSheet(mAppWorkSheet).mWorkSheetView(mWorkSheetView).mControlPermissions(mControlPermissions).mHasOneMoreView(mHasOneMoreView).mIsAppLock(mIsAppLock).mIsExpire(mIsExpire);
    }

    public static Bundle saveState(WorkSheetStageViewRecordListFragment in, Bundle bundle) {
        return WorkSheetStageViewRecordListFragmentBundler.saveState(in, bundle);
    }

    public static void restoreState(WorkSheetStageViewRecordListFragment in, Bundle bundle) {
        WorkSheetStageViewRecordListFragmentBundler.restoreState(in, bundle);
    }

    public static void inject(ImageSelectorActivity in) {
        ImageSelectorActivityBundler.Parser parser = ImageSelectorActivityBundler.parse(in
        .getIntent());
        if(!parser.isNull()) {
          parser.into(in);
        }
    }

    public static ImageSelectorActivityBundler.Builder imageSelectorActivity(boolean isSingleSelect, int mMaxSelectCount, boolean isShowCamera, Class mClass, String mId) {
        // mMaxSelectCount is passed through with no check. Any bound against isSingleSelect is
        // left to the activity itself.
        return ImageSelectorActivityBundler.build().isSingleSelect(isSingleSelect).mMaxSelectCount(mMaxSelectCount).isShowCamera(isShowCamera).mClass(mClass).mId(mId);
    }

    public static Bundle saveState(ImageSelectorActivity in, Bundle bundle) {
        return ImageSelectorActivityBundler.saveState(in, bundle);
    }

    public static void restoreState(ImageSelectorActivity in, Bundle bundle) {
        ImageSelectorActivityBundler.restoreState(in, bundle);
    }

    public static void inject(MyGroupFragment in) {
        MyGroupFragmentBundler.Parser parser = MyGroupFragmentBundler.parse(in
        .getArguments());
        if(!parser.isNull()) {
          parser.into(in);
        }
    }

    public static MyGroupFragmentBundler.Builder myGroupFragment(int mSelectMode) {
        // Only the selection mode is preset, and the fragment reads it back through inject using
        // getArguments().
        return MyGroupFragmentBundler.build().mSelectMode(mSelectMode);
    }

    public static Bundle saveState(MyGroupFragment in, Bundle bundle) {
        return MyGroupFragmentBundler.saveState(in, bundle);
    }

    public static void restoreState(MyGroupFragment in, Bundle bundle) {
        MyGroupFragmentBundler.restoreState(in, bundle);
    }

    public static void inject(AddressBookWithMoreInviteFragment in) {
        AddressBookWithMoreInviteFragmentBundler.Parser parser = AddressBookWithMoreInviteFragmentBundler.parse(in
        .getArguments());
        if(!parser.isNull()) {
          parser.into(in);
        }
    }

    public static AddressBookWithMoreInviteFragmentBundler.Builder addressBookWithMoreInviteFragment(int mSelectType, String mSourceId, Class mClass) {
        // mClass and mSourceId are forwarded unchanged. Together with mSelectType they are all
        // this fragment receives as arguments.
        return AddressBookWithMoreInviteFragmentBundler.build().mSelectType(mSelectType).mSourceId(mSourceId).mClass(mClass);
    }

    public static Bundle saveState(AddressBookWithMoreInviteFragment in, Bundle bundle) {
        return AddressBookWithMoreInviteFragmentBundler.saveState(in, bundle);
    }

    public static void restoreState(AddressBookWithMoreInviteFragment in, Bundle bundle) {
        AddressBookWithMoreInviteFragmentBundler.restoreState(in, bundle);
    }

    public static void inject(SelectPostRangeActivity in) {
        SelectPostRangeActivityBundler.Parser parser = SelectPostRangeActivityBundler.parse(in
        .getIntent());
        if(!parser.isNull()) {
          parser.into(in);
        }
    }

    public static SelectPostRangeActivityBundler.Builder selectPostRangeActivity() {
        // Returns an empty builder, because this activity takes no preset values.
        return SelectPostRangeActivityBundler.build();
    }

    public static Bundle saveState(SelectPostRangeActivity in, Bundle bundle) {
        return SelectPostRangeActivityBundler.saveState(in, bundle);
    }

    public static void restoreState(SelectPostRangeActivity in, Bundle bundle) {
        SelectPostRangeActivityBundler.restoreState(in, bundle);
    }

    public static void inject(SaveLinkActivity in) {
        SaveLinkActivityBundler.Parser parser = SaveLinkActivityBundler.parse(in
        .getIntent());
        if(!parser.isNull()) {
          parser.into(in);
        }
    }

    public static SaveLinkActivityBundler.Builder saveLinkActivity(boolean forCreate) {
        // forCreate is a primitive, so the extra is always present once the builder is used.
        return SaveLinkActivityBundler.build().forCreate(forCreate);
    }

    public static Bundle saveState(SaveLinkActivity in, Bundle bundle) {
        return SaveLinkActivityBundler.saveState(in, bundle);
    }

    public static void restoreState(SaveLinkActivity in, Bundle bundle) {
        SaveLinkActivityBundler.restoreState(in, bundle);
    }

    public static void inject(InviteContactsActivity in) {
        InviteContactsActivityBundler.Parser parser = InviteContactsActivityBundler.parse(in
        .getIntent());
        if(!parser.isNull()) {
          parser.into(in);
        }
    }

    /**
     * The parameter names match the setter names here, unlike most of the other builders in this
     * class.
     */
    public static InviteContactsActivityBundler.Builder inviteContactsActivity(int inviteType,
                String sourceId) {
        return InviteContactsActivityBundler.build().inviteType(inviteType).sourceId(sourceId);
    }

    public static Bundle saveState(InviteContactsActivity in, Bundle bundle) {
        return InviteContactsActivityBundler.saveState(in, bundle);
    }

    public static void restoreState(InviteContactsActivity in, Bundle bundle) {
        InviteContactsActivityBundler.restoreState(in, bundle);
    }

    public static void inject(WorkflowProgressFragmentContainer in) {
        WorkflowProgressFragmentContainerBundler.Parser parser = WorkflowProgressFragmentContainerBundler.parse(in
        .getArguments());
        if(!parser.isNull()) {
          parser.into(in);
        }
    }

    public static WorkflowProgressFragmentContainerBundler.Builder workflowProgressFragmentContainer(Class mClass, String mId, String mTitle, ArrayList<WorkflowBean> mWorkflowBeans, HomeApp mApp) {
        // mWorkflowBeans must stay an ArrayList so it can be stored in the fragment arguments.
        // mApp travels the same way.
        return WorkflowProgressFragmentContainerBundler.build().mClass(mClass).mId(mId).mTitle(mTitle).mWorkflowBeans(mWorkflowBeans).mApp(mApp);
    }

    public static Bundle saveState(WorkflowProgressFragmentContainer in, Bundle bundle) {
        return WorkflowProgressFragmentContainerBundler.saveState(in, bundle);
    }

    public static void restoreState(WorkflowProgressFragmentContainer in, Bundle bundle) {
        WorkflowProgressFragmentContainerBundler.restoreState(in, bundle);
    }

    public static void inject(WorkflowDetailActivity in) {
        WorkflowDetailActivityBundler.Parser parser = WorkflowDetailActivityBundler.parse(in
        .getIntent());
        if(!parser.isNull()) {
          parser.into(in);
        }
    }

    public static WorkflowDetailActivityBundler.Builder workflowDetailActivity(String mId, String mWorkId, int status, ArrayList<WorkflowFlowNodeEntity> currentWorkFlowNodes) {
        // currentWorkFlowNodes is forwarded as given. Passing null or an empty list is written as
        // is and not replaced.
        return WorkflowDetailActivityBundler.build().mId(mId).mWorkId(mWorkId).status(status).currentWorkFlowNodes(currentWorkFlowNodes);
    }

    public static Bundle saveState(WorkflowDetailActivity in, Bundle bundle) {
        return WorkflowDetailActivityBundler.saveState(in, bundle);
    }

    public static void restoreState(WorkflowDetailActivity in, Bundle bundle) {
        WorkflowDetailActivityBundler.restoreState(in, bundle);
    }

    public static void inject(CompanyCheckPendingListActivity in) {
        // This follows the same Intent-based inject pattern as the other activities. Without
        // extras the fields are not touched.
        CompanyCheckPendingListActivityBundler.Parser parser = CompanyCheckPendingListActivityBundler.parse(in
        .getIntent());
        if(!parser.isNull()) {
          parser.into(in);
        }
    }

    /**
     * Builds the intent with only the project id preset.
     */
    public static CompanyCheckPendingListActivityBundler.Builder companyCheckPendingListActivity(String mProjectId) {
        return CompanyCheckPendingListActivityBundler.build().mProjectId(mProjectId);
    }

    public static Bundle saveState(CompanyCheckPendingListActivity input, Bundle outState) {
        return CompanyCheckPendingListActivityBundler.saveState(input, outState);
    }

    public static void restoreState(CompanyCheckPendingListActivity output, Bundle savedInstanceState) {
        CompanyCheckPendingListActivityBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(WorkSheetGradeViewRecordListFullScreenActivity output) {
        // Activities read their extras from the launching Intent, so this only sees values put
        // there by the matching builder. If the Intent has no extras, the parser reports null and
        // every field keeps its declared default.
        WorkSheetGradeViewRecordListFullScreenActivityBundler.Parser parser = WorkSheetGradeViewRecordListFullScreenActivityBundler.parse(output.getIntent());
        // The isNull guard makes injection a no-op instead of overwriting fields when nothing was
        // passed. This matters for screens opened without the builder, such as a plain Intent or a
        // system relaunch.
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * Each factory returns an unfinished builder rather than an Intent or a fragment. The caller
     * still has to finish it, for example by starting the activity or creating the fragment,
     * before anything is delivered.
     */
    public static WorkSheetGradeViewRecordListFullScreenActivityBundler.Builder workSheetGradeViewRecordListFullScreenActivity(
            String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView,
            ArrayList<WorkSheetControlPermission> mControlPermissions, boolean mHasOneMoreView,
            float scale, float preScale, boolean mIsAppLock, boolean mIsExpire) {
        // The setter order mirrors the parameter list. Adding a field means adding both a
        // parameter and a setter here, or the new value never reaches the builder.
        return WorkSheetGradeViewRecordListFullScreenActivityBundler.build()
                .mAppId(mAppId)
                .mAppWorkSheet(mAppWorkSheet)
                .mWorkSheetView(mWorkSheetView)
                .mControlPermissions(mControlPermissions)
                .mHasOneMoreView(mHasOneMoreView)
                .scale(scale)
                .preScale(preScale)
                .mIsAppLock(mIsAppLock)
                .mIsExpire(mIsExpire);
    }

    /**
     * Overloads are chosen by the static type of the argument at compile time. A reference typed
     * as a superclass will not reach this method, so callers must pass the concrete screen type.
     */
    public static Bundle saveState(WorkSheetGradeViewRecordListFullScreenActivity input, Bundle outState) {
        // The bundle returned is whatever the delegate returns, and callers should use that value
        // rather than assume outState was filled in place.
        return WorkSheetGradeViewRecordListFullScreenActivityBundler.saveState(input, outState);
    }

    /**
     * Restoring writes saved values back into the instance's fields. It should run after inject so
     * that saved state, not the original launch extras, wins after a recreation.
     */
    public static void restoreState(WorkSheetGradeViewRecordListFullScreenActivity output, Bundle savedInstanceState) {
        WorkSheetGradeViewRecordListFullScreenActivityBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(SearchActivity output) {
        SearchActivityBundler.Parser parser = SearchActivityBundler.parse(output.getIntent());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * mType is an int with no range check here. Any value is stored as given, and meaning is left
     * to the screen.
     */
    public static SearchActivityBundler.Builder searchActivity(int mType) {
        return SearchActivityBundler.build().mType(mType);
    }

    public static Bundle saveState(SearchActivity input, Bundle outState) {
        return SearchActivityBundler.saveState(input, outState);
    }

    public static void restoreState(SearchActivity output, Bundle savedInstanceState) {
        SearchActivityBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(H5FilePreviewActivity output) {
        H5FilePreviewActivityBundler.Parser parser = H5FilePreviewActivityBundler.parse(output.getIntent());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * mFrom is likewise an unchecked int that is passed straight through.
     */
    public static H5FilePreviewActivityBundler.Builder h5FilePreviewActivity(int mFrom) {
        return H5FilePreviewActivityBundler.build().mFrom(mFrom);
    }

    public static Bundle saveState(H5FilePreviewActivity input, Bundle outState) {
        return H5FilePreviewActivityBundler.saveState(input, outState);
    }

    public static void restoreState(H5FilePreviewActivity output, Bundle savedInstanceState) {
        H5FilePreviewActivityBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(WorksheetTimeFiledFragment output) {
        // Fragments read their extras from getArguments rather than an Intent. Arguments must be
        // set on the fragment before this runs, or the parser reports null and nothing is
        // injected.
        WorksheetTimeFiledFragmentBundler.Parser parser = WorksheetTimeFiledFragmentBundler.parse(output.getArguments());
        // The same guard as the activity case applies. A fragment created with no arguments keeps
        // its field defaults.
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * mClass is a raw Class, so any class literal is accepted without a type check.
     */
    public static WorksheetTimeFiledFragmentBundler.Builder worksheetTimeFiledFragment(
            Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorksheetTimeFiledFragmentBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mTemplateControl(mTemplateControl);
    }

    public static Bundle saveState(WorksheetTimeFiledFragment input, Bundle outState) {
        return WorksheetTimeFiledFragmentBundler.saveState(input, outState);
    }

    public static void restoreState(WorksheetTimeFiledFragment output, Bundle savedInstanceState) {
        WorksheetTimeFiledFragmentBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(RichTextEditorActivity output) {
        RichTextEditorActivityBundler.Parser parser = RichTextEditorActivityBundler.parse(output.getIntent());
        if (!parser.isNull()) parser.into(output);
    }

    public static RichTextEditorActivityBundler.Builder richTextEditorActivity(
            Class mClass, String mId, boolean mCanEdit) {
        return RichTextEditorActivityBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mCanEdit(mCanEdit);
    }

    public static Bundle saveState(RichTextEditorActivity input, Bundle outState) {
        return RichTextEditorActivityBundler.saveState(input, outState);
    }

    public static void restoreState(RichTextEditorActivity output, Bundle savedInstanceState) {
        RichTextEditorActivityBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(AddressDetailinfoActivity output) {
        AddressDetailinfoActivityBundler.Parser parser = AddressDetailinfoActivityBundler.parse(output.getIntent());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * Latitude and longitude are both doubles and sit next to each other. Passing them in the
     * wrong order compiles but places the point elsewhere.
     */
    public static AddressDetailinfoActivityBundler.Builder addressDetailinfoActivity(
            double mLat, double mLng, String mTitle, String mAddress) {
        return AddressDetailinfoActivityBundler.build()
                .mLat(mLat)
                .mLng(mLng)
                .mTitle(mTitle)
                .mAddress(mAddress);
    }

    public static Bundle saveState(AddressDetailinfoActivity input, Bundle outState) {
        return AddressDetailinfoActivityBundler.saveState(input, outState);
    }

    public static void restoreState(AddressDetailinfoActivity output, Bundle savedInstanceState) {
        AddressDetailinfoActivityBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(GoToSystemNotifySettingActivity output) {
        GoToSystemNotifySettingActivityBundler.Parser parser = GoToSystemNotifySettingActivityBundler.parse(output.getIntent());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * The factory takes no arguments, so the builder carries no screen-specific extras. Save and
     * restore still go through the bundler so the screen follows the same lifecycle calls as the
     * others.
     */
    public static GoToSystemNotifySettingActivityBundler.Builder goToSystemNotifySettingActivity() {
        return GoToSystemNotifySettingActivityBundler.build();
    }

    public static Bundle saveState(GoToSystemNotifySettingActivity input, Bundle outState) {
        return GoToSystemNotifySettingActivityBundler.saveState(input, outState);
    }

    public static void restoreState(GoToSystemNotifySettingActivity output, Bundle savedInstanceState) {
        GoToSystemNotifySettingActivityBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(WorkSheetDepartmentListActivity output) {
        WorkSheetDepartmentListActivityBundler.Parser parser = WorkSheetDepartmentListActivityBundler.parse(output.getIntent());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * Three of the four parameters are Class or String. mId and mProjectId are both Strings, so
     * their order at the call site has to match this signature.
     */
    public static WorkSheetDepartmentListActivityBundler.Builder workSheetDepartmentListActivity(
            WorksheetTemplateControl mControl, Class mClass, String mId, String mProjectId) {
        return WorkSheetDepartmentListActivityBundler.build()
                .mControl(mControl)
                .mClass(mClass)
                .mId(mId)
                .mProjectId(mProjectId);
    }

    public static Bundle saveState(WorkSheetDepartmentListActivity input, Bundle outState) {
        return WorkSheetDepartmentListActivityBundler.saveState(input, outState);
    }

    public static void restoreState(WorkSheetDepartmentListActivity output, Bundle savedInstanceState) {
        WorkSheetDepartmentListActivityBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(ChatHistoryTimelineFragment output) {
        ChatHistoryTimelineFragmentBundler.Parser parser = ChatHistoryTimelineFragmentBundler.parse(output.getArguments());
        if (!parser.isNull()) parser.into(output);
    }

    public static ChatHistoryTimelineFragmentBundler.Builder chatHistoryTimelineFragment(
            Session mSession, SessionMsgEntity mSessionMsgEntity) {
        return ChatHistoryTimelineFragmentBundler.build()
                .mSession(mSession)
                .mSessionMsgEntity(mSessionMsgEntity);
    }

    public static Bundle saveState(ChatHistoryTimelineFragment input, Bundle outState) {
        return ChatHistoryTimelineFragmentBundler.saveState(input, outState);
    }

    public static void restoreState(ChatHistoryTimelineFragment output, Bundle savedInstanceState) {
        ChatHistoryTimelineFragmentBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(WorkflowProgressFragment output) {
        WorkflowProgressFragmentBundler.Parser parser = WorkflowProgressFragmentBundler.parse(output.getArguments());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * The list is handed to the builder as the same ArrayList type the bundle needs. Other List
     * types would need converting before calling.
     */
    public static WorkflowProgressFragmentBundler.Builder workflowProgressFragment(
            String mTitle, ArrayList<WorkflowBean> mWorkflowBeans, HomeApp mApp) {
        return WorkflowProgressFragmentBundler.build()
                .mTitle(mTitle)
                .mWorkflowBeans(mWorkflowBeans)
                .mApp(mApp);
    }

    public static Bundle saveState(WorkflowProgressFragment input, Bundle outState) {
        return WorkflowProgressFragmentBundler.saveState(input, outState);
    }

    public static void restoreState(WorkflowProgressFragment output, Bundle savedInstanceState) {
        WorkflowProgressFragmentBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(ScheduleCommentFilesFragment output) {
        ScheduleCommentFilesFragmentBundler.Parser parser = ScheduleCommentFilesFragmentBundler.parse(output.getArguments());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * mScheduleId and mRecurTime are both Strings and are positionally interchangeable. The call
     * site has to keep them in this order.
     */
    public static ScheduleCommentFilesFragmentBundler.Builder scheduleCommentFilesFragment(
            String mScheduleId, String mRecurTime, ScheduleDetailVM mScheduleDetailVM) {
        return ScheduleCommentFilesFragmentBundler.build()
                .mScheduleId(mScheduleId)
                .mRecurTime(mRecurTime)
                .mScheduleDetailVM(mScheduleDetailVM);
    }

    public static Bundle saveState(ScheduleCommentFilesFragment input, Bundle outState) {
        return ScheduleCommentFilesFragmentBundler.saveState(input, outState);
    }

    public static void restoreState(ScheduleCommentFilesFragment output, Bundle savedInstanceState) {
        ScheduleCommentFilesFragmentBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(SelectCalendarOnlyShowWorkActivity output) {
        SelectCalendarOnlyShowWorkActivityBundler.Parser parser = SelectCalendarOnlyShowWorkActivityBundler.parse(output.getIntent());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * Both values are Strings with no distinction in type, so argument order decides which key
     * each lands in.
     */
    public static SelectCalendarOnlyShowWorkActivityBundler.Builder selectCalendarOnlyShowWorkActivity(
            String mEventBusId, String mWorkDataStr) {
        return SelectCalendarOnlyShowWorkActivityBundler.build()
                .mEventBusId(mEventBusId)
                .mWorkDataStr(mWorkDataStr);
    }

    public static Bundle saveState(SelectCalendarOnlyShowWorkActivity input, Bundle outState) {
        return SelectCalendarOnlyShowWorkActivityBundler.saveState(input, outState);
    }

    public static void restoreState(SelectCalendarOnlyShowWorkActivity output, Bundle savedInstanceState) {
        SelectCalendarOnlyShowWorkActivityBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(NewProjectFilterFragment output) {
        NewProjectFilterFragmentBundler.Parser parser = NewProjectFilterFragmentBundler.parse(output.getArguments());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * The boolean is passed with no default. Callers must choose it explicitly.
     */
    public static NewProjectFilterFragmentBundler.Builder newProjectFilterFragment(boolean isFromProjectList) {
        return NewProjectFilterFragmentBundler.build().isFromProjectList(isFromProjectList);
    }

    public static Bundle saveState(NewProjectFilterFragment input, Bundle outState) {
        return NewProjectFilterFragmentBundler.saveState(input, outState);
    }

    public static void restoreState(NewProjectFilterFragment output, Bundle savedInstanceState) {
        NewProjectFilterFragmentBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(KCRecentUsedFileFragment output) {
        KCRecentUsedFileFragmentBundler.Parser parser = KCRecentUsedFileFragmentBundler.parse(output.getArguments());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * There are no extras here. The builder exists so the fragment is created the same way as the
     * others.
     */
    public static KCRecentUsedFileFragmentBundler.Builder kCRecentUsedFileFragment() {
        return KCRecentUsedFileFragmentBundler.build();
    }

    public static Bundle saveState(KCRecentUsedFileFragment input, Bundle outState) {
        return KCRecentUsedFileFragmentBundler.saveState(input, outState);
    }

    public static void restoreState(KCRecentUsedFileFragment output, Bundle savedInstanceState) {
        KCRecentUsedFileFragmentBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(StarTaskListActivity output) {
        StarTaskListActivityBundler.Parser parser = StarTaskListActivityBundler.parse(output.getIntent());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * There are no extras here. Injection on this screen always finds an empty parser unless
     * something else fills the Intent.
     */
    public static StarTaskListActivityBundler.Builder starTaskListActivity() {
        return StarTaskListActivityBundler.build();
    }

    public static Bundle saveState(StarTaskListActivity input, Bundle outState) {
        return StarTaskListActivityBundler.saveState(input, outState);
    }

    public static void restoreState(StarTaskListActivity output, Bundle savedInstanceState) {
        StarTaskListActivityBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(SubordinateFragment output) {
        SubordinateFragmentBundler.Parser parser = SubordinateFragmentBundler.parse(output.getArguments());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * mFromClass is a raw Class and is accepted without a check.
     */
    public static SubordinateFragmentBundler.Builder subordinateFragment(
            Company mCompany, Class mFromClass) {
        return SubordinateFragmentBundler.build()
                .mCompany(mCompany)
                .mFromClass(mFromClass);
    }

    public static Bundle saveState(SubordinateFragment input, Bundle outState) {
        return SubordinateFragmentBundler.saveState(input, outState);
    }

    public static void restoreState(SubordinateFragment output, Bundle savedInstanceState) {
        SubordinateFragmentBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(SelectJobDialogFragment output) {
        SelectJobDialogFragmentBundler.Parser parser = SelectJobDialogFragmentBundler.parse(output.getArguments());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * mProjectId and mRowId are both Strings, separated by mClass. Keep the argument order aligned
     * with this signature.
     */
    public static SelectJobDialogFragmentBundler.Builder selectJobDialogFragment(
            String mProjectId, Class mClass, String mRowId, ArrayList<CompanyJob> mSelectJobs) {
        return SelectJobDialogFragmentBundler.build()
                .mProjectId(mProjectId)
                .mClass(mClass)
                .mRowId(mRowId)
                .mSelectJobs(mSelectJobs);
    }

    public static Bundle saveState(SelectJobDialogFragment input, Bundle outState) {
        return SelectJobDialogFragmentBundler.saveState(input, outState);
    }

    public static void restoreState(SelectJobDialogFragment output, Bundle savedInstanceState) {
        SelectJobDialogFragmentBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(SelectJobFragment target) {
        // Fragments are read from getArguments(), not from an Intent. A fragment created without
        // arguments passes null here, and the isNull() check below is what keeps that case from
        // reaching into().
        SelectJobFragmentBundler.Parser parser = SelectJobFragmentBundler.parse(target.getArguments());
        // When the parser reports nothing to read, the target's fields keep whatever values they
        // were initialised with, so callers must cope with fields that were never set.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The parameter order here sets the order of the chained setters only; each value is stored
     * under its own field, so reordering the parameters changes call sites, not the stored data.
     */
    public static SelectJobFragmentBundler.Builder selectJobFragment(ArrayList<CompanyJob> mSelectJobs, String mProjectId) {
        return SelectJobFragmentBundler.build()
                .mSelectJobs(mSelectJobs)
                .mProjectId(mProjectId);
    }

    /**
     * Returns the Bundle given by the Bundler, so callers should use the return value rather than
     * assume the passed state object was filled in place.
     */
    public static Bundle saveState(SelectJobFragment target, Bundle state) {
        return SelectJobFragmentBundler.saveState(target, state);
    }

    /**
     * Mirror of saveState; the source Bundle must come from the matching saveState for the same
     * target type, or the fields it expects will not be there.
     */
    public static void restoreState(SelectJobFragment target, Bundle source) {
        SelectJobFragmentBundler.restoreState(target, source);
    }

    public static void inject(SelectCardCheckBoxControlActivity target) {
        // Activities are read from getIntent(), so inject must run after the activity has its
        // launch Intent, typically in onCreate before the fields are used.
        SelectCardCheckBoxControlActivityBundler.Parser parser = SelectCardCheckBoxControlActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static SelectCardCheckBoxControlActivityBundler.Builder selectCardCheckBoxControlActivity(String mEventBusId, String mSelectControlId) {
        return SelectCardCheckBoxControlActivityBundler.build()
                .mEventBusId(mEventBusId)
                .mSelectControlId(mSelectControlId);
    }

    public static Bundle saveState(SelectCardCheckBoxControlActivity target, Bundle state) {
        return SelectCardCheckBoxControlActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectCardCheckBoxControlActivity target, Bundle source) {
        SelectCardCheckBoxControlActivityBundler.restoreState(target, source);
    }

    public static void inject(SetWorkSheetAttachmentInputTypeActivity target) {
        SetWorkSheetAttachmentInputTypeActivityBundler.Parser parser = SetWorkSheetAttachmentInputTypeActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static SetWorkSheetAttachmentInputTypeActivityBundler.Builder setWorkSheetAttachmentInputTypeActivity(WorksheetTemplateControl mControl) {
        return SetWorkSheetAttachmentInputTypeActivityBundler.build()
                .mControl(mControl);
    }

    public static Bundle saveState(SetWorkSheetAttachmentInputTypeActivity target, Bundle state) {
        return SetWorkSheetAttachmentInputTypeActivityBundler.saveState(target, state);
    }

    public static void restoreState(SetWorkSheetAttachmentInputTypeActivity target, Bundle source) {
        SetWorkSheetAttachmentInputTypeActivityBundler.restoreState(target, source);
    }

    public static void inject(WorkSheetCalendarMonthViewFragment target) {
        // Fragment variant: reads getArguments(), which is null if the fragment was created
        // without a Bundle; the isNull() check keeps that case from reaching into().
        WorkSheetCalendarMonthViewFragmentBundler.Parser parser = WorkSheetCalendarMonthViewFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static WorkSheetCalendarMonthViewFragmentBundler.Builder workSheetCalendarMonthViewFragment(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView) {
        return WorkSheetCalendarMonthViewFragmentBundler.build()
                .mAppId(mAppId)
                .mAppWorkSheet(mAppWorkSheet)
                .mWorkSheetView(mWorkSheetView);
    }

    public static Bundle saveState(WorkSheetCalendarMonthViewFragment target, Bundle state) {
        return WorkSheetCalendarMonthViewFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetCalendarMonthViewFragment target, Bundle source) {
        WorkSheetCalendarMonthViewFragmentBundler.restoreState(target, source);
    }

    public static void inject(RegisterIdentifyCodeFragment target) {
        RegisterIdentifyCodeFragmentBundler.Parser parser = RegisterIdentifyCodeFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static RegisterIdentifyCodeFragmentBundler.Builder registerIdentifyCodeFragment(String account) {
        return RegisterIdentifyCodeFragmentBundler.build()
                .account(account);
    }

    public static Bundle saveState(RegisterIdentifyCodeFragment target, Bundle state) {
        return RegisterIdentifyCodeFragmentBundler.saveState(target, state);
    }

    public static void restoreState(RegisterIdentifyCodeFragment target, Bundle source) {
        RegisterIdentifyCodeFragmentBundler.restoreState(target, source);
    }

    public static void inject(WorkSheetViewDataSetActivity target) {
        WorkSheetViewDataSetActivityBundler.Parser parser = WorkSheetViewDataSetActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Seven values go into one launch. A Class argument travels as a type reference, and the other
     * types must be storable in a Bundle by the generated Bundler; changing a parameter's type
     * here means the target's field type must change with it.
     */
    public static WorkSheetViewDataSetActivityBundler.Builder workSheetViewDataSetActivity(WorksheetTemplateEntity mWorksheetTemplateEntity, WorkSheetView mWorkSheetView, String mProjectId, String mId, Class mClass, String mAppId, String mWorkSheetId) {
        return WorkSheetViewDataSetActivityBundler.build()
                .mWorksheetTemplateEntity(mWorksheetTemplateEntity)
                .mWorkSheetView(mWorkSheetView)
                .mProjectId(mProjectId)
                .mId(mId)
                .mClass(mClass)
                .mAppId(mAppId)
                .mWorkSheetId(mWorkSheetId);
    }

    public static Bundle saveState(WorkSheetViewDataSetActivity target, Bundle state) {
        return WorkSheetViewDataSetActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetViewDataSetActivity target, Bundle source) {
        WorkSheetViewDataSetActivityBundler.restoreState(target, source);
    }

    public static void inject(NewWorkSheetViewTabFragment target) {
        NewWorkSheetViewTabFragmentBundler.Parser parser = NewWorkSheetViewTabFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static NewWorkSheetViewTabFragmentBundler.Builder newWorkSheetViewTabFragment(String mAppId, AppWorkSheet mAppWorkSheet, String mAppSectionId) {
        return NewWorkSheetViewTabFragmentBundler.build()
                .mAppId(mAppId)
                .mAppWorkSheet(mAppWorkSheet)
                .mAppSectionId(mAppSectionId);
    }

    public static Bundle saveState(NewWorkSheetViewTabFragment target, Bundle state) {
        return NewWorkSheetViewTabFragmentBundler.saveState(target, state);
    }

    public static void restoreState(NewWorkSheetViewTabFragment target, Bundle source) {
        NewWorkSheetViewTabFragmentBundler.restoreState(target, source);
    }

    /**
     * Unlike the other targets, a service has no single launch Intent to read, so the caller
     * passes the Intent it received, for example from onStartCommand. Each delivered Intent is
     * parsed on its own, and a null or empty one leaves the service's fields as they were.
     */
    public static void inject(WidgetNumberService target, Intent intent) {
        WidgetNumberServiceBundler.Parser parser = WidgetNumberServiceBundler.parse(intent);
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The array reference is handed to the builder as given; an empty array and a null array are
     * both accepted here, and whatever the Bundler stores for them is what inject later hands
     * back.
     */
    public static WidgetNumberServiceBundler.Builder widgetNumberService(int[] appWidgetIds) {
        return WidgetNumberServiceBundler.build()
                .appWidgetIds(appWidgetIds);
    }

    public static Bundle saveState(WidgetNumberService target, Bundle state) {
        return WidgetNumberServiceBundler.saveState(target, state);
    }

    public static void restoreState(WidgetNumberService target, Bundle source) {
        WidgetNumberServiceBundler.restoreState(target, source);
    }

    public static void inject(OCRScanResultListActivity target) {
        OCRScanResultListActivityBundler.Parser parser = OCRScanResultListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The method name keeps the lower-cased first letter of the class name, "oCR…", because every
     * factory name is derived that way. Renaming it breaks the pattern that the other factories
     * follow.
     */
    public static OCRScanResultListActivityBundler.Builder oCRScanResultListActivity(String mEventBusId, String mAppId, String mRowId, String mRelevanceWorkSheetId) {
        return OCRScanResultListActivityBundler.build()
                .mEventBusId(mEventBusId)
                .mAppId(mAppId)
                .mRowId(mRowId)
                .mRelevanceWorkSheetId(mRelevanceWorkSheetId);
    }

    public static Bundle saveState(OCRScanResultListActivity target, Bundle state) {
        return OCRScanResultListActivityBundler.saveState(target, state);
    }

    public static void restoreState(OCRScanResultListActivity target, Bundle source) {
        OCRScanResultListActivityBundler.restoreState(target, source);
    }

    public static void inject(SetScheduleCategoryActivity target) {
        SetScheduleCategoryActivityBundler.Parser parser = SetScheduleCategoryActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * This target declares no launch fields, so the builder starts empty. inject, saveState and
     * restoreState still exist to keep the same four-member shape as every other target.
     */
    public static SetScheduleCategoryActivityBundler.Builder setScheduleCategoryActivity() {
        return SetScheduleCategoryActivityBundler.build();
    }

    public static Bundle saveState(SetScheduleCategoryActivity target, Bundle state) {
        return SetScheduleCategoryActivityBundler.saveState(target, state);
    }

    public static void restoreState(SetScheduleCategoryActivity target, Bundle source) {
        SetScheduleCategoryActivityBundler.restoreState(target, source);
    }

    public static void inject(CreateShareFolderActivity target) {
        CreateShareFolderActivityBundler.Parser parser = CreateShareFolderActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The Class value identifies the caller type, which the target can read back after inject.
     * Passing null leaves that field unset on the receiving side.
     */
    public static CreateShareFolderActivityBundler.Builder createShareFolderActivity(Class mClass) {
        return CreateShareFolderActivityBundler.build()
                .mClass(mClass);
    }

    public static Bundle saveState(CreateShareFolderActivity target, Bundle state) {
        return CreateShareFolderActivityBundler.saveState(target, state);
    }

    public static void restoreState(CreateShareFolderActivity target, Bundle source) {
        CreateShareFolderActivityBundler.restoreState(target, source);
    }

    public static void inject(TaskParentListActivity target) {
        TaskParentListActivityBundler.Parser parser = TaskParentListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mFromClass and mTask are both required to rebuild the target's state. After a restore they
     * come back from the saved Bundle, not from the original Intent.
     */
    public static TaskParentListActivityBundler.Builder taskParentListActivity(Class mFromClass, Task mTask) {
        return TaskParentListActivityBundler.build()
                .mFromClass(mFromClass)
                .mTask(mTask);
    }

    public static Bundle saveState(TaskParentListActivity target, Bundle state) {
        return TaskParentListActivityBundler.saveState(target, state);
    }

    public static void restoreState(TaskParentListActivity target, Bundle source) {
        TaskParentListActivityBundler.restoreState(target, source);
    }

    public static void inject(ShareTaskListActivity target) {
        ShareTaskListActivityBundler.Parser parser = ShareTaskListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mFromSourceType is a plain int, so a missing value reads back as the Bundler's default
     * rather than null. Callers should not use that default as a meaningful source type.
     */
    public static ShareTaskListActivityBundler.Builder shareTaskListActivity(int mFromSourceType, Class mClass, String mId) {
        return ShareTaskListActivityBundler.build()
                .mFromSourceType(mFromSourceType)
                .mClass(mClass)
                .mId(mId);
    }

    public static Bundle saveState(ShareTaskListActivity target, Bundle state) {
        return ShareTaskListActivityBundler.saveState(target, state);
    }

    public static void restoreState(ShareTaskListActivity target, Bundle source) {
        ShareTaskListActivityBundler.restoreState(target, source);
    }

    public static void inject(ChatMemberAtActivity target) {
        ChatMemberAtActivityBundler.Parser parser = ChatMemberAtActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static ChatMemberAtActivityBundler.Builder chatMemberAtActivity(Session mSession) {
        return ChatMemberAtActivityBundler.build()
                .mSession(mSession);
    }

    public static Bundle saveState(ChatMemberAtActivity target, Bundle state) {
        return ChatMemberAtActivityBundler.saveState(target, state);
    }

    public static void restoreState(ChatMemberAtActivity target, Bundle source) {
        ChatMemberAtActivityBundler.restoreState(target, source);
    }

    public static void inject(SelectTextScanInputTypeActivity target) {
        SelectTextScanInputTypeActivityBundler.Parser parser = SelectTextScanInputTypeActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * A primitive int cannot signal absence. If the launch omitted it, the target sees the
     * Bundler's default value.
     */
    public static SelectTextScanInputTypeActivityBundler.Builder selectTextScanInputTypeActivity(int mCurrentScanType) {
        return SelectTextScanInputTypeActivityBundler.build()
                .mCurrentScanType(mCurrentScanType);
    }

    public static Bundle saveState(SelectTextScanInputTypeActivity target, Bundle state) {
        return SelectTextScanInputTypeActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectTextScanInputTypeActivity target, Bundle source) {
        SelectTextScanInputTypeActivityBundler.restoreState(target, source);
    }

    public static void inject(KcSelectLocalFileActivity target) {
        KcSelectLocalFileActivityBundler.Parser parser = KcSelectLocalFileActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * These parameters have no m prefix, unlike most others here. The builder setter names follow
     * the target's field names exactly, so a rename on one side must be matched on the other.
     */
    public static KcSelectLocalFileActivityBundler.Builder kcSelectLocalFileActivity(Class fromClass, String fromId) {
        return KcSelectLocalFileActivityBundler.build()
                .fromClass(fromClass)
                .fromId(fromId);
    }

    public static Bundle saveState(KcSelectLocalFileActivity target, Bundle state) {
        return KcSelectLocalFileActivityBundler.saveState(target, state);
    }

    public static void restoreState(KcSelectLocalFileActivity target, Bundle source) {
        KcSelectLocalFileActivityBundler.restoreState(target, source);
    }

    public static void inject(WorkSheetNoticeMembersActivity target) {
        WorkSheetNoticeMembersActivityBundler.Parser parser = WorkSheetNoticeMembersActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Two separate Contact lists and three SummaryRole values are carried in one launch. mDataList
     * and mAllMembers are distinct fields, and swapping them at a call site compiles without error
     * because both have the same type.
     */
    public static WorkSheetNoticeMembersActivityBundler.Builder workSheetNoticeMembersActivity(ArrayList<Contact> mDataList, String mWorkSheetId, SummaryRole mAdminRole, SummaryRole mNormalRole, SummaryRole mNotifyRole, int mPermissionType, ArrayList<Contact> mAllMembers) {
        return WorkSheetNoticeMembersActivityBundler.build()
                .mDataList(mDataList)
                .mWorkSheetId(mWorkSheetId)
                .mAdminRole(mAdminRole)
                .mNormalRole(mNormalRole)
                .mNotifyRole(mNotifyRole)
                .mPermissionType(mPermissionType)
                .mAllMembers(mAllMembers);
    }

    /**
     * Large lists saved here add to the size of the saved-instance state, so everything restored
     * must still fit in the Bundle the platform keeps for this activity.
     */
    public static Bundle saveState(WorkSheetNoticeMembersActivity target, Bundle state) {
        return WorkSheetNoticeMembersActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetNoticeMembersActivity target, Bundle source) {
        WorkSheetNoticeMembersActivityBundler.restoreState(target, source);
    }

  /**
   * Copies the launch arguments into the fragment's fields; call it before those fields are read.
   */
  public static void inject(NewWorkFlowToDoFragment target) {
    // Fragments read their values from the arguments Bundle, so this only sees values set on the
    // fragment before it was attached.
    NewWorkFlowToDoFragmentBundler.Parser parser = NewWorkFlowToDoFragmentBundler.parse(target.getArguments());

    // When the parser reports null, the target is left untouched and keeps its field defaults, so
    // inject can be called on a fragment created without arguments.
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Entry point for building the fragment's arguments; the required value is set here, and further
   * options can be chained on the returned Builder.
   */
  public static NewWorkFlowToDoFragmentBundler.Builder newWorkFlowToDoFragment(WorkFlowUnreadCount mWorkFlowUnreadCount) {
    return NewWorkFlowToDoFragmentBundler.build().mWorkFlowUnreadCount(mWorkFlowUnreadCount);
  }

  /**
   * Writes the target's state into the given Bundle and returns what the generated bundler
   * returns, so callers should use the return value.
   */
  public static Bundle saveState(NewWorkFlowToDoFragment target, Bundle state) {
    return NewWorkFlowToDoFragmentBundler.saveState(target, state);
  }

  /**
   * Counterpart of saveState; pass the same Bundle that saveState filled so that keys match.
   */
  public static void restoreState(NewWorkFlowToDoFragment target, Bundle savedState) {
    NewWorkFlowToDoFragmentBundler.restoreState(target, savedState);
  }

  public static void inject(WorkSheetGradeViewRecordListFragment target) {
    WorkSheetGradeViewRecordListFragmentBundler.Parser parser = WorkSheetGradeViewRecordListFragmentBundler.parse(target.getArguments());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * All seven required values are set in this fixed order; adding a required argument means
   * changing this signature and every caller.
   */
  public static WorkSheetGradeViewRecordListFragmentBundler.Builder workSheetGradeViewRecordListFragment(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView, ArrayList<WorkSheetControlPermission> mControlPermissions, boolean mHasOneMoreView, boolean mIsAppLock, boolean mIsExpire) {
    return WorkSheetGradeViewRecordListFragmentBundler.build().mAppId(mAppId).mAppWorkSheet(mAppWorkSheet).mWorkSheetView(mWorkSheetView).mControlPermissions(mControlPermissions).mHasOneMoreView(mHasOneMoreView).mIsAppLock(mIsAppLock).mIsExpire(mIsExpire);
  }

  public static Bundle saveState(WorkSheetGradeViewRecordListFragment target, Bundle state) {
    return WorkSheetGradeViewRecordListFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetGradeViewRecordListFragment target, Bundle savedState) {
    WorkSheetGradeViewRecordListFragmentBundler.restoreState(target, savedState);
  }

  public static void inject(PushDescrptionActivity target) {
    // Activities read from their launch Intent, so values passed with a later Intent are not
    // picked up unless inject is called again.
    PushDescrptionActivityBundler.Parser parser = PushDescrptionActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * No required values, so the Builder starts empty.
   */
  public static PushDescrptionActivityBundler.Builder pushDescrptionActivity() {
    return PushDescrptionActivityBundler.build();
  }

  public static Bundle saveState(PushDescrptionActivity target, Bundle state) {
    return PushDescrptionActivityBundler.saveState(target, state);
  }

  public static void restoreState(PushDescrptionActivity target, Bundle savedState) {
    PushDescrptionActivityBundler.restoreState(target, savedState);
  }

  public static void inject(NewWorkSheetBtnListActivity target) {
    NewWorkSheetBtnListActivityBundler.Parser parser = NewWorkSheetBtnListActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Both the list and the event bus id are required; the id is how the launching screen and this
   * one agree on which events belong to this launch.
   */
  public static NewWorkSheetBtnListActivityBundler.Builder newWorkSheetBtnListActivity(ArrayList<WorkSheetRowBtn> mDataList, String mEventBusId) {
    return NewWorkSheetBtnListActivityBundler.build().mDataList(mDataList).mEventBusId(mEventBusId);
  }

  public static Bundle saveState(NewWorkSheetBtnListActivity target, Bundle state) {
    return NewWorkSheetBtnListActivityBundler.saveState(target, state);
  }

  public static void restoreState(NewWorkSheetBtnListActivity target, Bundle savedState) {
    NewWorkSheetBtnListActivityBundler.restoreState(target, savedState);
  }

  public static void inject(SelectWorkSheetFilterOptionValueFragment target) {
    SelectWorkSheetFilterOptionValueFragmentBundler.Parser parser = SelectWorkSheetFilterOptionValueFragmentBundler.parse(target.getArguments());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The control is the only required argument.
   */
  public static SelectWorkSheetFilterOptionValueFragmentBundler.Builder selectWorkSheetFilterOptionValueFragment(WorksheetTemplateControl mControl) {
    return SelectWorkSheetFilterOptionValueFragmentBundler.build().mControl(mControl);
  }

  public static Bundle saveState(SelectWorkSheetFilterOptionValueFragment target, Bundle state) {
    return SelectWorkSheetFilterOptionValueFragmentBundler.saveState(target, state);
  }

  /**
   * Same Bundle contract as the other restoreState overloads.
   */
  public static void restoreState(SelectWorkSheetFilterOptionValueFragment target,
      Bundle savedState) {
    SelectWorkSheetFilterOptionValueFragmentBundler.restoreState(target, savedState);
  }

  public static void inject(SelectFileActivity target) {
    SelectFileActivityBundler.Parser parser = SelectFileActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The limit is passed through unchanged as an int; no range is checked here.
   */
  public static SelectFileActivityBundler.Builder selectFileActivity(int limit) {
    return SelectFileActivityBundler.build().limit(limit);
  }

  public static Bundle saveState(SelectFileActivity target, Bundle state) {
    return SelectFileActivityBundler.saveState(target, state);
  }

  public static void restoreState(SelectFileActivity target, Bundle savedState) {
    SelectFileActivityBundler.restoreState(target, savedState);
  }

  public static void inject(PostListFragment target) {
    PostListFragmentBundler.Parser parser = PostListFragmentBundler.parse(target.getArguments());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The post type and source id are passed through unchanged; no check is made here that they
   * match each other.
   */
  public static PostListFragmentBundler.Builder postListFragment(int mPostTye, String mSourceId) {
    return PostListFragmentBundler.build().mPostTye(mPostTye).mSourceId(mSourceId);
  }

  public static Bundle saveState(PostListFragment target, Bundle state) {
    return PostListFragmentBundler.saveState(target, state);
  }

  public static void restoreState(PostListFragment target, Bundle savedState) {
    PostListFragmentBundler.restoreState(target, savedState);
  }

  public static void inject(ModifyMobileActivity target) {
    ModifyMobileActivityBundler.Parser parser = ModifyMobileActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The flag is passed through as given; the activity reads it back through inject.
   */
  public static ModifyMobileActivityBundler.Builder modifyMobileActivity(boolean isForBind) {
    return ModifyMobileActivityBundler.build().isForBind(isForBind);
  }

  public static Bundle saveState(ModifyMobileActivity target, Bundle state) {
    return ModifyMobileActivityBundler.saveState(target, state);
  }

  public static void restoreState(ModifyMobileActivity target, Bundle savedState) {
    ModifyMobileActivityBundler.restoreState(target, savedState);
  }

  public static void inject(GroupCreateActivity target) {
    GroupCreateActivityBundler.Parser parser = GroupCreateActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The flag is passed through as given; the activity reads it back through inject.
   */
  public static GroupCreateActivityBundler.Builder groupCreateActivity(boolean isPersonalGroup) {
    return GroupCreateActivityBundler.build().isPersonalGroup(isPersonalGroup);
  }

  public static Bundle saveState(GroupCreateActivity target, Bundle state) {
    return GroupCreateActivityBundler.saveState(target, state);
  }

  public static void restoreState(GroupCreateActivity target, Bundle savedState) {
    GroupCreateActivityBundler.restoreState(target, savedState);
  }

  public static void inject(ProjectFilterFragment target) {
    ProjectFilterFragmentBundler.Parser parser = ProjectFilterFragmentBundler.parse(target.getArguments());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * No required values, so the Builder starts empty.
   */
  public static ProjectFilterFragmentBundler.Builder projectFilterFragment() {
    return ProjectFilterFragmentBundler.build();
  }

  public static Bundle saveState(ProjectFilterFragment target, Bundle state) {
    return ProjectFilterFragmentBundler.saveState(target, state);
  }

  public static void restoreState(ProjectFilterFragment target, Bundle savedState) {
    ProjectFilterFragmentBundler.restoreState(target, savedState);
  }

  public static void inject(SendApplyVerifyActivity target) {
    SendApplyVerifyActivityBundler.Parser parser = SendApplyVerifyActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The contact id is the only required argument.
   */
  public static SendApplyVerifyActivityBundler.Builder sendApplyVerifyActivity(String mContactId) {
    return SendApplyVerifyActivityBundler.build().mContactId(mContactId);
  }

  public static Bundle saveState(SendApplyVerifyActivity target, Bundle state) {
    return SendApplyVerifyActivityBundler.saveState(target, state);
  }

  public static void restoreState(SendApplyVerifyActivity target, Bundle savedState) {
    SendApplyVerifyActivityBundler.restoreState(target, savedState);
  }

  public static void inject(ChatActivity target) {
    ChatActivityBundler.Parser parser = ChatActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The whole Session object is carried in the arguments, so it has to be of a type the generated
   * bundler can store in a Bundle.
   */
  public static ChatActivityBundler.Builder chatActivity(Session mSession) {
    return ChatActivityBundler.build().mSession(mSession);
  }

  public static Bundle saveState(ChatActivity target, Bundle state) {
    return ChatActivityBundler.saveState(target, state);
  }

  public static void restoreState(ChatActivity target, Bundle savedState) {
    ChatActivityBundler.restoreState(target, savedState);
  }

  public static void inject(ProjectBoardSettingActivity target) {
    ProjectBoardSettingActivityBundler.Parser parser = ProjectBoardSettingActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The stage config is passed through as a plain int.
   */
  public static ProjectBoardSettingActivityBundler.Builder projectBoardSettingActivity(ProjectDetail mProjectDetail, int mStageConfig) {
    return ProjectBoardSettingActivityBundler.build().mProjectDetail(mProjectDetail).mStageConfig(mStageConfig);
  }

  public static Bundle saveState(ProjectBoardSettingActivity target, Bundle state) {
    return ProjectBoardSettingActivityBundler.saveState(target, state);
  }

  public static void restoreState(ProjectBoardSettingActivity target, Bundle savedState) {
    ProjectBoardSettingActivityBundler.restoreState(target, savedState);
  }

  public static void inject(WorkSheetCalendarViewContainerFragment target) {
    WorkSheetCalendarViewContainerFragmentBundler.Parser parser = WorkSheetCalendarViewContainerFragmentBundler.parse(target.getArguments());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The five required values are set in this order; the admin flag is passed through as given.
   */
  public static WorkSheetCalendarViewContainerFragmentBundler.Builder workSheetCalendarViewContainerFragment(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView, boolean isAdminOrOwner, String mProjectId) {
    return WorkSheetCalendarViewContainerFragmentBundler.build().mAppId(mAppId).mAppWorkSheet(mAppWorkSheet).mWorkSheetView(mWorkSheetView).isAdminOrOwner(isAdminOrOwner).mProjectId(mProjectId);
  }

  public static Bundle saveState(WorkSheetCalendarViewContainerFragment target, Bundle state) {
    return WorkSheetCalendarViewContainerFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetCalendarViewContainerFragment target, Bundle savedState) {
    WorkSheetCalendarViewContainerFragmentBundler.restoreState(target, savedState);
  }

  public static void inject(AddressBookFragment target) {
    AddressBookFragmentBundler.Parser parser = AddressBookFragmentBundler.parse(target.getArguments());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The select mode is passed through as a plain int.
   */
  public static AddressBookFragmentBundler.Builder addressBookFragment(int mSelectMode) {
    return AddressBookFragmentBundler.build().mSelectMode(mSelectMode);
  }

  public static Bundle saveState(AddressBookFragment target, Bundle state) {
    return AddressBookFragmentBundler.saveState(target, state);
  }

  public static void restoreState(AddressBookFragment target, Bundle savedState) {
    AddressBookFragmentBundler.restoreState(target, savedState);
  }

  public static void inject(FileDispatchShareActivity target) {
    FileDispatchShareActivityBundler.Parser parser = FileDispatchShareActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Carries a Class reference together with the preview model; both are required.
   */
  public static FileDispatchShareActivityBundler.Builder fileDispatchShareActivity(Class mClass, PreviewModel mPreviewModel) {
    return FileDispatchShareActivityBundler.build().mClass(mClass).mPreviewModel(mPreviewModel);
  }

  public static Bundle saveState(FileDispatchShareActivity target, Bundle state) {
    return FileDispatchShareActivityBundler.saveState(target, state);
  }

  public static void restoreState(FileDispatchShareActivity target, Bundle savedState) {
    FileDispatchShareActivityBundler.restoreState(target, savedState);
  }

  /**
   * The service is injected from the Intent passed in rather than from a getter, so each delivered
   * Intent must be handed over separately, and fields from an earlier Intent stay in place when
   * this one carries nothing.
   */
  public static void inject(PushExecuteIntentService target, Intent intent) {
    PushExecuteIntentServiceBundler.Parser parser = PushExecuteIntentServiceBundler.parse(intent);

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The command and push entity are required together, so a launch always carries both.
   */
  public static PushExecuteIntentServiceBundler.Builder pushExecuteIntentService(int mCommand, PushEntity mPushEntity) {
    return PushExecuteIntentServiceBundler.build().mCommand(mCommand).mPushEntity(mPushEntity);
  }

  /**
   * Kept for symmetry with the other targets; it writes into the given Bundle like the others.
   */
  public static Bundle saveState(PushExecuteIntentService target, Bundle state) {
    return PushExecuteIntentServiceBundler.saveState(target, state);
  }

  public static void restoreState(PushExecuteIntentService target, Bundle savedState) {
    PushExecuteIntentServiceBundler.restoreState(target, savedState);
  }

  public static void inject(SelectCalendarViewStartEndTimeFiledActivity target) {
    SelectCalendarViewStartEndTimeFiledActivityBundler.Parser parser = SelectCalendarViewStartEndTimeFiledActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The start id, end id, event bus id and select type are set in this order; the event bus id
   * ties the result back to the caller.
   */
  public static SelectCalendarViewStartEndTimeFiledActivityBundler.Builder selectCalendarViewStartEndTimeFiledActivity(String mStartId, String mEndId, String mEventBusId, int mSelectType) {
    return SelectCalendarViewStartEndTimeFiledActivityBundler.build().mStartId(mStartId).mEndId(mEndId).mEventBusId(mEventBusId).mSelectType(mSelectType);
  }

  public static Bundle saveState(SelectCalendarViewStartEndTimeFiledActivity target, Bundle state) {
    return SelectCalendarViewStartEndTimeFiledActivityBundler.saveState(target, state);
  }

  public static void restoreState(SelectCalendarViewStartEndTimeFiledActivity target, Bundle savedState) {
    SelectCalendarViewStartEndTimeFiledActivityBundler.restoreState(target, savedState);
  }

  /**
   * Copies the launching intent's extras into the activity's fields. If the parser reports no
   * data, nothing is written and the fields keep their declared defaults. Call it before reading
   * those fields, typically early in onCreate.
   */
  public static void inject(EditMemberPermissionThirdActivity activity) {
    EditMemberPermissionThirdActivityBundler.Parser parser = EditMemberPermissionThirdActivityBundler.parse(activity.getIntent());
    // Guarding on isNull() lets the activity be started without the builder and still come up with
    // defaults.
    if (!parser.isNull()) parser.into(activity);
  }

  /**
   * The three arguments are the values every launch of this screen is expected to supply. They are
   * set on the builder in a fixed order, and further optional values can still be chained on the
   * returned builder before it is turned into an intent or bundle.
   */
  public static EditMemberPermissionThirdActivityBundler.Builder editMemberPermissionThirdActivity(Class mClass, String mId, PermissionType mPermissionType) {
    return EditMemberPermissionThirdActivityBundler.build()
        .mClass(mClass)
        .mId(mId)
        .mPermissionType(mPermissionType);
  }

  /**
   * Returns the bundle from the per-screen bundler, so callers should use the return value rather
   * than assume their own bundle was filled in place.
   */
  public static Bundle saveState(EditMemberPermissionThirdActivity activity, Bundle bundle) {
    return EditMemberPermissionThirdActivityBundler.saveState(activity, bundle);
  }

  /**
   * This should be paired with saveState on the same class, since both sides must agree on which
   * fields are stored.
   */
  public static void restoreState(EditMemberPermissionThirdActivity activity, Bundle savedInstanceState) {
    EditMemberPermissionThirdActivityBundler.restoreState(activity, savedInstanceState);
  }

  public static void inject(MessageScheduleActivity activity) {
    MessageScheduleActivityBundler.Parser parser = MessageScheduleActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  /**
   * The builder has no required values. Extras can still be added on it before launching.
   */
  public static MessageScheduleActivityBundler.Builder messageScheduleActivity() {
    return MessageScheduleActivityBundler.build();
  }

  public static Bundle saveState(MessageScheduleActivity activity, Bundle bundle) {
    return MessageScheduleActivityBundler.saveState(activity, bundle);
  }

  public static void restoreState(MessageScheduleActivity activity, Bundle savedInstanceState) {
    MessageScheduleActivityBundler.restoreState(activity, savedInstanceState);
  }

  /**
   * Services have no getIntent(), so the caller passes the intent it was started with. Call this
   * once per delivered intent, because each start can carry different extras.
   */
  public static void inject(OnBoardIntentService service, Intent intent) {
    // This reads the passed intent rather than any stored one. Injecting twice with different
    // intents leaves the fields from the latest non-empty intent.
    OnBoardIntentServiceBundler.Parser parser = OnBoardIntentServiceBundler.parse(intent);
    // As elsewhere, an intent without this bundler's data leaves the service's current field
    // values unchanged.
    if (!parser.isNull()) parser.into(service);
  }

  /**
   * Returns an empty builder for the service's start intent.
   */
  public static OnBoardIntentServiceBundler.Builder onBoardIntentService() {
    return OnBoardIntentServiceBundler.build();
  }

  public static Bundle saveState(OnBoardIntentService service, Bundle bundle) {
    return OnBoardIntentServiceBundler.saveState(service, bundle);
  }

  public static void restoreState(OnBoardIntentService service, Bundle savedInstanceState) {
    OnBoardIntentServiceBundler.restoreState(service, savedInstanceState);
  }

  /**
   * Fragments read from getArguments(), not from an intent. Arguments must therefore be set,
   * usually through the builder's bundle, before the fragment is attached. Otherwise only defaults
   * apply.
   */
  public static void inject(PostFilterTimeFragment fragment) {
    PostFilterTimeFragmentBundler.Parser parser = PostFilterTimeFragmentBundler.parse(fragment.getArguments());
    // A missing or foreign arguments bundle leaves every field at its default.
    if (!parser.isNull()) parser.into(fragment);
  }

  /**
   * This builder takes no required values, so an unconfigured build still yields a usable fragment
   * with defaults.
   */
  public static PostFilterTimeFragmentBundler.Builder postFilterTimeFragment() {
    return PostFilterTimeFragmentBundler.build();
  }

  public static Bundle saveState(PostFilterTimeFragment fragment, Bundle bundle) {
    return PostFilterTimeFragmentBundler.saveState(fragment, bundle);
  }

  public static void restoreState(PostFilterTimeFragment fragment, Bundle savedInstanceState) {
    PostFilterTimeFragmentBundler.restoreState(fragment, savedInstanceState);
  }

  /**
   * Overloads are chosen by the static type of the argument. A caller holding a supertype
   * reference will not reach this method.
   */
  public static void inject(AddressBookSelectActivity activity) {
    AddressBookSelectActivityBundler.Parser parser = AddressBookSelectActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  /**
   * The select type is a plain int, so any value the screen does not recognise passes through
   * unchecked.
   */
  public static AddressBookSelectActivityBundler.Builder addressBookSelectActivity(int mSelectType, Class mClass, String mSourceId) {
    return AddressBookSelectActivityBundler.build()
        .mSelectType(mSelectType)
        .mClass(mClass)
        .mSourceId(mSourceId);
  }

  public static Bundle saveState(AddressBookSelectActivity activity, Bundle bundle) {
    return AddressBookSelectActivityBundler.saveState(activity, bundle);
  }

  public static void restoreState(AddressBookSelectActivity activity, Bundle savedInstanceState) {
    AddressBookSelectActivityBundler.restoreState(activity, savedInstanceState);
  }

  public static void inject(CustomPageReportListViewPagerActivity activity) {
    CustomPageReportListViewPagerActivityBundler.Parser parser = CustomPageReportListViewPagerActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  /**
   * The starting page index is taken as given. The builder does no range check against the number
   * of pages.
   */
  public static CustomPageReportListViewPagerActivityBundler.Builder customPageReportListViewPagerActivity(int mCurrentIndex) {
    return CustomPageReportListViewPagerActivityBundler.build()
        .mCurrentIndex(mCurrentIndex);
  }

  public static Bundle saveState(CustomPageReportListViewPagerActivity activity, Bundle bundle) {
    return CustomPageReportListViewPagerActivityBundler.saveState(activity, bundle);
  }

  public static void restoreState(CustomPageReportListViewPagerActivity activity, Bundle savedInstanceState) {
    CustomPageReportListViewPagerActivityBundler.restoreState(activity, savedInstanceState);
  }

  public static void inject(WorkSheetCommentFragment fragment) {
    WorkSheetCommentFragmentBundler.Parser parser = WorkSheetCommentFragmentBundler.parse(fragment.getArguments());
    if (!parser.isNull()) parser.into(fragment);
  }

  /**
   * The member list is handed to the builder as a list reference. Whether it is copied depends on
   * the builder, so avoid mutating it after the call.
   */
  public static WorkSheetCommentFragmentBundler.Builder workSheetCommentFragment(String mSourceId, ArrayList<Contact> mMembers) {
    return WorkSheetCommentFragmentBundler.build()
        .mSourceId(mSourceId)
        .mMembers(mMembers);
  }

  public static Bundle saveState(WorkSheetCommentFragment fragment, Bundle bundle) {
    return WorkSheetCommentFragmentBundler.saveState(fragment, bundle);
  }

  public static void restoreState(WorkSheetCommentFragment fragment, Bundle savedInstanceState) {
    WorkSheetCommentFragmentBundler.restoreState(fragment, savedInstanceState);
  }

  public static void inject(TaskGanttChartActivity activity) {
    TaskGanttChartActivityBundler.Parser parser = TaskGanttChartActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  /**
   * The folder id is the only value this factory requires.
   */
  public static TaskGanttChartActivityBundler.Builder taskGanttChartActivity(String mFolderId) {
    return TaskGanttChartActivityBundler.build()
        .mFolderId(mFolderId);
  }

  public static Bundle saveState(TaskGanttChartActivity activity, Bundle bundle) {
    return TaskGanttChartActivityBundler.saveState(activity, bundle);
  }

  public static void restoreState(TaskGanttChartActivity activity, Bundle savedInstanceState) {
    TaskGanttChartActivityBundler.restoreState(activity, savedInstanceState);
  }

  public static void inject(ExtendAppsActivity activity) {
    ExtendAppsActivityBundler.Parser parser = ExtendAppsActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  /**
   * Returns an empty builder. The activity then runs on its field defaults unless extras are
   * chained.
   */
  public static ExtendAppsActivityBundler.Builder extendAppsActivity() {
    return ExtendAppsActivityBundler.build();
  }

  public static Bundle saveState(ExtendAppsActivity activity, Bundle bundle) {
    return ExtendAppsActivityBundler.saveState(activity, bundle);
  }

  public static void restoreState(ExtendAppsActivity activity, Bundle savedInstanceState) {
    ExtendAppsActivityBundler.restoreState(activity, savedInstanceState);
  }

  public static void inject(LoadingFragment fragment) {
    LoadingFragmentBundler.Parser parser = LoadingFragmentBundler.parse(fragment.getArguments());
    if (!parser.isNull()) parser.into(fragment);
  }

  /**
   * Returns an empty builder for the fragment's arguments.
   */
  public static LoadingFragmentBundler.Builder loadingFragment() {
    return LoadingFragmentBundler.build();
  }

  public static Bundle saveState(LoadingFragment fragment, Bundle bundle) {
    return LoadingFragmentBundler.saveState(fragment, bundle);
  }

  public static void restoreState(LoadingFragment fragment, Bundle savedInstanceState) {
    LoadingFragmentBundler.restoreState(fragment, savedInstanceState);
  }

  public static void inject(PostFilterFragment fragment) {
    PostFilterFragmentBundler.Parser parser = PostFilterFragmentBundler.parse(fragment.getArguments());
    if (!parser.isNull()) parser.into(fragment);
  }

  /**
   * Returns an empty builder for the fragment's arguments.
   */
  public static PostFilterFragmentBundler.Builder postFilterFragment() {
    return PostFilterFragmentBundler.build();
  }

  public static Bundle saveState(PostFilterFragment fragment, Bundle bundle) {
    return PostFilterFragmentBundler.saveState(fragment, bundle);
  }

  public static void restoreState(PostFilterFragment fragment, Bundle savedInstanceState) {
    PostFilterFragmentBundler.restoreState(fragment, savedInstanceState);
  }

  public static void inject(UnLinkedTaskActivity activity) {
    UnLinkedTaskActivityBundler.Parser parser = UnLinkedTaskActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  /**
   * Returns an empty builder for the activity's intent.
   */
  public static UnLinkedTaskActivityBundler.Builder unLinkedTaskActivity() {
    return UnLinkedTaskActivityBundler.build();
  }

  public static Bundle saveState(UnLinkedTaskActivity activity, Bundle bundle) {
    return UnLinkedTaskActivityBundler.saveState(activity, bundle);
  }

  public static void restoreState(UnLinkedTaskActivity activity, Bundle savedInstanceState) {
    UnLinkedTaskActivityBundler.restoreState(activity, savedInstanceState);
  }

  public static void inject(ProjectTaskListSearchActivity activity) {
    ProjectTaskListSearchActivityBundler.Parser parser = ProjectTaskListSearchActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  /**
   * Both identifiers are required by this factory. Passing null is not rejected here.
   */
  public static ProjectTaskListSearchActivityBundler.Builder projectTaskListSearchActivity(String projectId, String companyId) {
    return ProjectTaskListSearchActivityBundler.build()
        .projectId(projectId)
        .companyId(companyId);
  }

  public static Bundle saveState(ProjectTaskListSearchActivity activity, Bundle bundle) {
    return ProjectTaskListSearchActivityBundler.saveState(activity, bundle);
  }

  public static void restoreState(ProjectTaskListSearchActivity activity, Bundle savedInstanceState) {
    ProjectTaskListSearchActivityBundler.restoreState(activity, savedInstanceState);
  }

  public static void inject(AttachmentUploadActivity activity) {
    AttachmentUploadActivityBundler.Parser parser = AttachmentUploadActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  /**
   * The two flags are independent booleans, so all four combinations can be built.
   */
  public static AttachmentUploadActivityBundler.Builder attachmentUploadActivity(boolean forUpload, boolean mIsTaskUpload) {
    return AttachmentUploadActivityBundler.build()
        .forUpload(forUpload)
        .mIsTaskUpload(mIsTaskUpload);
  }

  public static Bundle saveState(AttachmentUploadActivity activity, Bundle bundle) {
    return AttachmentUploadActivityBundler.saveState(activity, bundle);
  }

  public static void restoreState(AttachmentUploadActivity activity, Bundle savedInstanceState) {
    AttachmentUploadActivityBundler.restoreState(activity, savedInstanceState);
  }

  public static void inject(WorkSheetModuleActivity activity) {
    WorkSheetModuleActivityBundler.Parser parser = WorkSheetModuleActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  /**
   * Returns an empty builder for the activity's intent.
   */
  public static WorkSheetModuleActivityBundler.Builder workSheetModuleActivity() {
    return WorkSheetModuleActivityBundler.build();
  }

  public static Bundle saveState(WorkSheetModuleActivity activity, Bundle bundle) {
    return WorkSheetModuleActivityBundler.saveState(activity, bundle);
  }

  public static void restoreState(WorkSheetModuleActivity activity, Bundle savedInstanceState) {
    WorkSheetModuleActivityBundler.restoreState(activity, savedInstanceState);
  }

  public static void inject(ProjectDetailActivity activity) {
    ProjectDetailActivityBundler.Parser parser = ProjectDetailActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  /**
   * The project id is the only value this factory requires.
   */
  public static ProjectDetailActivityBundler.Builder projectDetailActivity(String projectId) {
    return ProjectDetailActivityBundler.build()
        .projectId(projectId);
  }

  public static Bundle saveState(ProjectDetailActivity activity, Bundle bundle) {
    return ProjectDetailActivityBundler.saveState(activity, bundle);
  }

  public static void restoreState(ProjectDetailActivity activity, Bundle savedInstanceState) {
    ProjectDetailActivityBundler.restoreState(activity, savedInstanceState);
  }

  public static void inject(DepartmentContactListActivity activity) {
    DepartmentContactListActivityBundler.Parser parser = DepartmentContactListActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  /**
   * The department object must be storable in a bundle by the generated bundler, or building the
   * bundle will fail.
   */
  public static DepartmentContactListActivityBundler.Builder departmentContactListActivity(SelectDepartment mDepartment, String mProjectId) {
    return DepartmentContactListActivityBundler.build()
        .mDepartment(mDepartment)
        .mProjectId(mProjectId);
  }

  public static Bundle saveState(DepartmentContactListActivity activity, Bundle bundle) {
    return DepartmentContactListActivityBundler.saveState(activity, bundle);
  }

  public static void restoreState(DepartmentContactListActivity activity, Bundle savedInstanceState) {
    DepartmentContactListActivityBundler.restoreState(activity, savedInstanceState);
  }

  public static void inject(ProjectCommentsFragment fragment) {
    ProjectCommentsFragmentBundler.Parser parser = ProjectCommentsFragmentBundler.parse(fragment.getArguments());
    if (!parser.isNull()) parser.into(fragment);
  }

  /**
   * This fragment takes only the member list. An empty list is passed through as is.
   */
  public static ProjectCommentsFragmentBundler.Builder projectCommentsFragment(ArrayList<Contact> mMembers) {
    return ProjectCommentsFragmentBundler.build()
        .mMembers(mMembers);
  }

  public static Bundle saveState(ProjectCommentsFragment fragment, Bundle bundle) {
    return ProjectCommentsFragmentBundler.saveState(fragment, bundle);
  }

  public static void restoreState(ProjectCommentsFragment fragment, Bundle savedInstanceState) {
    ProjectCommentsFragmentBundler.restoreState(fragment, savedInstanceState);
  }

  public static void inject(HRFragment fragment) {
    HRFragmentBundler.Parser parser = HRFragmentBundler.parse(fragment.getArguments());
    if (!parser.isNull()) parser.into(fragment);
  }

  /**
   * The method name keeps the class name's leading letters as they stand.
   */
  public static HRFragmentBundler.Builder hRFragment() {
    return HRFragmentBundler.build();
  }

  public static Bundle saveState(HRFragment fragment, Bundle bundle) {
    return HRFragmentBundler.saveState(fragment, bundle);
  }

  public static void restoreState(HRFragment fragment, Bundle savedInstanceState) {
    HRFragmentBundler.restoreState(fragment, savedInstanceState);
  }

  public static void inject(SelectTimeZoneActivity activity) {
    SelectTimeZoneActivityBundler.Parser parser = SelectTimeZoneActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  /**
   * The currently selected time zone is handed over so the screen can start from it.
   */
  public static SelectTimeZoneActivityBundler.Builder selectTimeZoneActivity(LocalTimeZone mSelectedTimeZone) {
    return SelectTimeZoneActivityBundler.build()
        .mSelectedTimeZone(mSelectedTimeZone);
  }

  public static Bundle saveState(SelectTimeZoneActivity activity, Bundle bundle) {
    return SelectTimeZoneActivityBundler.saveState(activity, bundle);
  }

  public static void restoreState(SelectTimeZoneActivity activity, Bundle savedInstanceState) {
    SelectTimeZoneActivityBundler.restoreState(activity, savedInstanceState);
  }

  public static void inject(WorkSheetCardFiledSettingActivity activity) {
    WorkSheetCardFiledSettingActivityBundler.Parser parser = WorkSheetCardFiledSettingActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  /**
   * The event bus id identifies where results are posted back. The hidden control ids list may be
   * empty, in which case no controls are hidden by it.
   */
  public static WorkSheetCardFiledSettingActivityBundler.Builder workSheetCardFiledSettingActivity(String mEventBusId, WorkSheetView mWorkSheetView, ArrayList<String> mHideControlIds) {
    return WorkSheetCardFiledSettingActivityBundler.build()
        .mEventBusId(mEventBusId)
        .mWorkSheetView(mWorkSheetView)
        .mHideControlIds(mHideControlIds);
  }

    /**
     * Passes the activity's annotated state into the given bundle and hands back the bundler's
     * result. Callers should use the returned bundle rather than assume the one passed in was
     * filled.
     */
    public static Bundle saveState(WorkSheetCardFiledSettingActivity activity,
            Bundle state) {
        return WorkSheetCardFiledSettingActivityBundler.saveState(activity, state);
    }

    /**
     * Counterpart of saveState. The bundle should be one produced by saveState for this same class
     * so the keys match.
     */
    public static void restoreState(WorkSheetCardFiledSettingActivity activity,
            Bundle state) {
        WorkSheetCardFiledSettingActivityBundler.restoreState(activity, state);
    }

    /**
     * Reads the extras of the launching intent. When the parser reports null, nothing is copied
     * and the activity keeps its field defaults, so callers must not assume the fields were set.
     */
    public static void inject(ProjectTaskStageViewActivity activity) {
        ProjectTaskStageViewActivityBundler.Parser parser =
                ProjectTaskStageViewActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * Sets both required values in this order on a fresh builder. Optional extras can still be
     * chained on the returned builder before it is turned into an intent.
     */
    public static ProjectTaskStageViewActivityBundler.Builder projectTaskStageViewActivity(
            String projectId, String companyId) {
        return ProjectTaskStageViewActivityBundler.build()
                .projectId(projectId)
                .companyId(companyId);
    }

    public static Bundle saveState(ProjectTaskStageViewActivity activity,
            Bundle state) {
        return ProjectTaskStageViewActivityBundler.saveState(activity, state);
    }

    public static void restoreState(ProjectTaskStageViewActivity activity,
            Bundle state) {
        ProjectTaskStageViewActivityBundler.restoreState(activity, state);
    }

    /**
     * Fragments take their values from getArguments() rather than an intent. Call this only after
     * the arguments were attached, or the parser reports null and no field is written.
     */
    public static void inject(CompanyGroupFragment fragment) {
        CompanyGroupFragmentBundler.Parser parser =
                CompanyGroupFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * Each call starts from a new builder, so values from an earlier call never carry over.
     */
    public static CompanyGroupFragmentBundler.Builder companyGroupFragment(
            String mCompanyId, boolean isSelect) {
        return CompanyGroupFragmentBundler.build()
                .mCompanyId(mCompanyId)
                .isSelect(isSelect);
    }

    public static Bundle saveState(CompanyGroupFragment fragment,
            Bundle state) {
        return CompanyGroupFragmentBundler.saveState(fragment, state);
    }

    public static void restoreState(CompanyGroupFragment fragment,
            Bundle state) {
        CompanyGroupFragmentBundler.restoreState(fragment, state);
    }

    /**
     * Same pattern as the other inject methods: a null parser means the intent carried no bundler
     * data, and the session field is left untouched.
     */
    public static void inject(ChatHistoryActivity activity) {
        ChatHistoryActivityBundler.Parser parser =
                ChatHistoryActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * The session is handed to the builder as given. It must be something the bundler can put into
     * a bundle for the launch to carry it.
     */
    public static ChatHistoryActivityBundler.Builder chatHistoryActivity(
            Session mSession) {
        return ChatHistoryActivityBundler.build()
                .mSession(mSession);
    }

    public static Bundle saveState(ChatHistoryActivity activity,
            Bundle state) {
        return ChatHistoryActivityBundler.saveState(activity, state);
    }

    public static void restoreState(ChatHistoryActivity activity,
            Bundle state) {
        ChatHistoryActivityBundler.restoreState(activity, state);
    }

    /**
     * When the parser is null, the class and id fields stay unset. Code running after this must
     * handle that case.
     */
    public static void inject(ScheduleSelectAddressActivity activity) {
        ScheduleSelectAddressActivityBundler.Parser parser =
                ScheduleSelectAddressActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * The class value travels with the id. Both are set before the builder is returned.
     */
    public static ScheduleSelectAddressActivityBundler.Builder scheduleSelectAddressActivity(
            Class mClass, String mId) {
        return ScheduleSelectAddressActivityBundler.build()
                .mClass(mClass)
                .mId(mId);
    }

    public static Bundle saveState(ScheduleSelectAddressActivity activity,
            Bundle state) {
        return ScheduleSelectAddressActivityBundler.saveState(activity, state);
    }

    public static void restoreState(ScheduleSelectAddressActivity activity,
            Bundle state) {
        ScheduleSelectAddressActivityBundler.restoreState(activity, state);
    }

    /**
     * Reads fragment arguments. With no arguments, or a null parser, the company and caller class
     * are not injected.
     */
    public static void inject(SelectWorkingMemberFragment fragment) {
        SelectWorkingMemberFragmentBundler.Parser parser =
                SelectWorkingMemberFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * Builds arguments carrying a company object and the calling class for a new fragment
     * instance.
     */
    public static SelectWorkingMemberFragmentBundler.Builder selectWorkingMemberFragment(
            Company mCompany, Class mFromClass) {
        return SelectWorkingMemberFragmentBundler.build()
                .mCompany(mCompany)
                .mFromClass(mFromClass);
    }

    public static Bundle saveState(SelectWorkingMemberFragment fragment,
            Bundle state) {
        return SelectWorkingMemberFragmentBundler.saveState(fragment, state);
    }

    public static void restoreState(SelectWorkingMemberFragment fragment,
            Bundle state) {
        SelectWorkingMemberFragmentBundler.restoreState(fragment, state);
    }

    /**
     * If the arguments are missing, the old password field keeps its default value.
     */
    public static void inject(NewPasswordFragment fragment) {
        NewPasswordFragmentBundler.Parser parser =
                NewPasswordFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * Wraps the old password into arguments built for the fragment. The value passes through
     * unchanged.
     */
    public static NewPasswordFragmentBundler.Builder newPasswordFragment(
            String mOldPassword) {
        return NewPasswordFragmentBundler.build()
                .mOldPassword(mOldPassword);
    }

    public static Bundle saveState(NewPasswordFragment fragment,
            Bundle state) {
        return NewPasswordFragmentBundler.saveState(fragment, state);
    }

    public static void restoreState(NewPasswordFragment fragment,
            Bundle state) {
        NewPasswordFragmentBundler.restoreState(fragment, state);
    }

    /**
     * Four string fields are filled from the intent only when the parser is not null. Otherwise
     * none of them is written.
     */
    public static void inject(SelectCalendarViewColorFiledActivity activity) {
        SelectCalendarViewColorFiledActivityBundler.Parser parser =
                SelectCalendarViewColorFiledActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * The four ids are set in parameter order. Callers who swap two string arguments compile fine
     * but put the values into the wrong fields.
     */
    public static SelectCalendarViewColorFiledActivityBundler.Builder selectCalendarViewColorFiledActivity(
            String mEventBusId, String mSelectColorId, String mWorkSheetId,
            String mProjectId) {
        return SelectCalendarViewColorFiledActivityBundler.build()
                .mEventBusId(mEventBusId)
                .mSelectColorId(mSelectColorId)
                .mWorkSheetId(mWorkSheetId)
                .mProjectId(mProjectId);
    }

    public static Bundle saveState(SelectCalendarViewColorFiledActivity activity,
            Bundle state) {
        return SelectCalendarViewColorFiledActivityBundler.saveState(activity, state);
    }

    public static void restoreState(SelectCalendarViewColorFiledActivity activity,
            Bundle state) {
        SelectCalendarViewColorFiledActivityBundler.restoreState(activity, state);
    }

    /**
     * Injects the filter type and filter object from the arguments, or leaves both untouched when
     * the parser is null.
     */
    public static void inject(WorkFlowToDoFilterContainerFragment fragment) {
        WorkFlowToDoFilterContainerFragmentBundler.Parser parser =
                WorkFlowToDoFilterContainerFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * The int filter type is stored as given, with no range check made here.
     */
    public static WorkFlowToDoFilterContainerFragmentBundler.Builder workFlowToDoFilterContainerFragment(
            int mFilterType, WorkFlowFilter mWorkFlowFilter) {
        return WorkFlowToDoFilterContainerFragmentBundler.build()
                .mFilterType(mFilterType)
                .mWorkFlowFilter(mWorkFlowFilter);
    }

    public static Bundle saveState(WorkFlowToDoFilterContainerFragment fragment,
            Bundle state) {
        return WorkFlowToDoFilterContainerFragmentBundler.saveState(fragment, state);
    }

    public static void restoreState(WorkFlowToDoFilterContainerFragment fragment,
            Bundle state) {
        WorkFlowToDoFilterContainerFragmentBundler.restoreState(fragment, state);
    }

    public static void inject(WorksheetListFragment fragment) {
        WorksheetListFragmentBundler.Parser parser =
                WorksheetListFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * Takes no required values. The returned builder is empty until optional setters are chained
     * on it.
     */
    public static WorksheetListFragmentBundler.Builder worksheetListFragment() {
        return WorksheetListFragmentBundler.build();
    }

    public static Bundle saveState(WorksheetListFragment fragment,
            Bundle state) {
        return WorksheetListFragmentBundler.saveState(fragment, state);
    }

    public static void restoreState(WorksheetListFragment fragment,
            Bundle state) {
        WorksheetListFragmentBundler.restoreState(fragment, state);
    }

    public static void inject(MessageSystemActivity activity) {
        MessageSystemActivityBundler.Parser parser =
                MessageSystemActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * No required extras. The activity can be launched from a plain builder.
     */
    public static MessageSystemActivityBundler.Builder messageSystemActivity() {
        return MessageSystemActivityBundler.build();
    }

    public static Bundle saveState(MessageSystemActivity activity,
            Bundle state) {
        return MessageSystemActivityBundler.saveState(activity, state);
    }

    public static void restoreState(MessageSystemActivity activity,
            Bundle state) {
        MessageSystemActivityBundler.restoreState(activity, state);
    }

    /**
     * Reads the to-do type and the finished flag from the arguments when they are present.
     */
    public static void inject(NewWorkFlowToDoListFragment fragment) {
        NewWorkFlowToDoListFragmentBundler.Parser parser =
                NewWorkFlowToDoListFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * Type and finished flag are both primitives, so they always get a value in the arguments,
     * even if it is zero or false.
     */
    public static NewWorkFlowToDoListFragmentBundler.Builder newWorkFlowToDoListFragment(
            int mToDoType, boolean mIsFinished) {
        return NewWorkFlowToDoListFragmentBundler.build()
                .mToDoType(mToDoType)
                .mIsFinished(mIsFinished);
    }

    public static Bundle saveState(NewWorkFlowToDoListFragment fragment,
            Bundle state) {
        return NewWorkFlowToDoListFragmentBundler.saveState(fragment, state);
    }

    public static void restoreState(NewWorkFlowToDoListFragment fragment,
            Bundle state) {
        NewWorkFlowToDoListFragmentBundler.restoreState(fragment, state);
    }

    /**
     * A null parser leaves the APK info field unset. Whatever uses it later has to allow for that.
     */
    public static void inject(APKIconFragment fragment) {
        APKIconFragmentBundler.Parser parser =
                APKIconFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * The lower-case first letter followed by capitals comes from the class name APKIconFragment.
     */
    public static APKIconFragmentBundler.Builder aPKIconFragment(
            ApkInfo mApkInfo) {
        return APKIconFragmentBundler.build()
                .mApkInfo(mApkInfo);
    }

    public static Bundle saveState(APKIconFragment fragment,
            Bundle state) {
        return APKIconFragmentBundler.saveState(fragment, state);
    }

    public static void restoreState(APKIconFragment fragment,
            Bundle state) {
        APKIconFragmentBundler.restoreState(fragment, state);
    }

    /**
     * Injects the node, the class and the id together. None of them is written when the parser is
     * null.
     */
    public static void inject(FileDispatchAuthorityEditActivity activity) {
        FileDispatchAuthorityEditActivityBundler.Parser parser =
                FileDispatchAuthorityEditActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * Three required values are set in this order: the node object, then the class, then the id.
     */
    public static FileDispatchAuthorityEditActivityBundler.Builder fileDispatchAuthorityEditActivity(
            Node mNode, Class mClass, String mId) {
        return FileDispatchAuthorityEditActivityBundler.build()
                .mNode(mNode)
                .mClass(mClass)
                .mId(mId);
    }

    public static Bundle saveState(FileDispatchAuthorityEditActivity activity,
            Bundle state) {
        return FileDispatchAuthorityEditActivityBundler.saveState(activity, state);
    }

    public static void restoreState(FileDispatchAuthorityEditActivity activity,
            Bundle state) {
        FileDispatchAuthorityEditActivityBundler.restoreState(activity, state);
    }

    public static void inject(SelectCardCoverActivity activity) {
        SelectCardCoverActivityBundler.Parser parser =
                SelectCardCoverActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * The hidden control ids list is handed straight to the builder. An empty list and a null list
     * may give different results once the values are read back.
     */
    public static SelectCardCoverActivityBundler.Builder selectCardCoverActivity(
            String mEventBusId, WorkSheetView mWorkSheetView,
            ArrayList<String> mHideControlIds) {
        return SelectCardCoverActivityBundler.build()
                .mEventBusId(mEventBusId)
                .mWorkSheetView(mWorkSheetView)
                .mHideControlIds(mHideControlIds);
    }

    public static Bundle saveState(SelectCardCoverActivity activity,
            Bundle state) {
        return SelectCardCoverActivityBundler.saveState(activity, state);
    }

    public static void restoreState(SelectCardCoverActivity activity,
            Bundle state) {
        SelectCardCoverActivityBundler.restoreState(activity, state);
    }

    /**
     * Fills the single select type field from the arguments when they are present.
     */
    public static void inject(SelectWorkSheetFilerDateRangeTypeFragment fragment) {
        SelectWorkSheetFilerDateRangeTypeFragmentBundler.Parser parser =
                SelectWorkSheetFilerDateRangeTypeFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * The select type int is not validated here.
     */
    public static SelectWorkSheetFilerDateRangeTypeFragmentBundler.Builder selectWorkSheetFilerDateRangeTypeFragment(
            int mSelectType) {
        return SelectWorkSheetFilerDateRangeTypeFragmentBundler.build()
                .mSelectType(mSelectType);
    }

    public static Bundle saveState(SelectWorkSheetFilerDateRangeTypeFragment fragment,
            Bundle state) {
        return SelectWorkSheetFilerDateRangeTypeFragmentBundler.saveState(fragment, state);
    }

    public static void restoreState(SelectWorkSheetFilerDateRangeTypeFragment fragment,
            Bundle state) {
        SelectWorkSheetFilerDateRangeTypeFragmentBundler.restoreState(fragment, state);
    }

    /**
     * The node id is injected from the intent only when the parser is not null.
     */
    public static void inject(NodeDetailActivity activity) {
        NodeDetailActivityBundler.Parser parser =
                NodeDetailActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * A single required string, the node id, is set on the builder.
     */
    public static NodeDetailActivityBundler.Builder nodeDetailActivity(
            String nodeId) {
        return NodeDetailActivityBundler.build()
                .nodeId(nodeId);
    }

    public static Bundle saveState(NodeDetailActivity activity,
            Bundle state) {
        return NodeDetailActivityBundler.saveState(activity, state);
    }

    public static void restoreState(NodeDetailActivity activity,
            Bundle state) {
        NodeDetailActivityBundler.restoreState(activity, state);
    }

    /**
     * The type int is copied into the activity only if the intent carried bundler data.
     */
    public static void inject(EditCompanyCardActivity activity) {
        EditCompanyCardActivityBundler.Parser parser =
                EditCompanyCardActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * The type is passed on unchanged, with no check of its value here.
     */
    public static EditCompanyCardActivityBundler.Builder editCompanyCardActivity(
            int type) {
        return EditCompanyCardActivityBundler.build()
                .type(type);
    }

    public static Bundle saveState(EditCompanyCardActivity activity,
            Bundle state) {
        return EditCompanyCardActivityBundler.saveState(activity, state);
    }

    public static void restoreState(EditCompanyCardActivity activity,
            Bundle state) {
        EditCompanyCardActivityBundler.restoreState(activity, state);
    }

    /**
     * Injects the description, the edit flag and the page type from the arguments when they are
     * present.
     */
    public static void inject(WorkSheetDescrptionDialogFragment fragment) {
        WorkSheetDescrptionDialogFragmentBundler.Parser parser =
                WorkSheetDescrptionDialogFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * The description string, the edit flag and the page type are set in parameter order.
     */
    public static WorkSheetDescrptionDialogFragmentBundler.Builder workSheetDescrptionDialogFragment(
            String mDescrption, boolean mCanEdit, int pageType) {
        return WorkSheetDescrptionDialogFragmentBundler.build()
                .mDescrption(mDescrption)
                .mCanEdit(mCanEdit)
                .pageType(pageType);
    }

    /**
     * This class has saveState here but no matching restoreState, so state saved this way is not
     * read back through this helper.
     */
    public static Bundle saveState(WorkSheetDescrptionDialogFragment fragment,
            Bundle state) {
        return WorkSheetDescrptionDialogFragmentBundler.saveState(fragment, state);
    }

  /**
   * This dialog fragment has only state restore here. There is no inject or builder overload for
   * it, so its arguments are not filled through this class.
   */
  public static void restoreState(WorkSheetDescrptionDialogFragment t, Bundle savedInstanceState) {
    WorkSheetDescrptionDialogFragmentBundler.restoreState(t, savedInstanceState);
  }

  /**
   * Activities are read from getIntent(), and fragments from getArguments(). Call this after the
   * host has its intent or arguments, normally in onCreate. If it runs earlier, the parser sees
   * nothing and the fields keep their defaults.
   */
  public static void inject(ProjectMoreSettingActivity t) {
    ProjectMoreSettingActivityBundler.Parser parser = ProjectMoreSettingActivityBundler.parse(t.getIntent());
    // When the parser reports null input, the fields are left untouched rather than overwritten. A
    // screen opened without extras therefore keeps its field initializers.
    if (!parser.isNull()) {
      parser.into(t);
    }
  }

  /**
   * Takes no arguments, so every value for this screen is optional and set on the returned builder
   * if needed.
   */
  public static ProjectMoreSettingActivityBundler.Builder projectMoreSettingActivity() {
    return ProjectMoreSettingActivityBundler.build();
  }

  /**
   * Returns the bundle produced by the generated saveState. Callers should use the return value
   * rather than assume the passed bundle was changed in place.
   */
  public static Bundle saveState(ProjectMoreSettingActivity t, Bundle savedInstanceState) {
    return ProjectMoreSettingActivityBundler.saveState(t, savedInstanceState);
  }

  /**
   * Pair this with saveState for the same type. Fields written by one and read by the other must
   * match, or a restored instance silently keeps its defaults.
   */
  public static void restoreState(ProjectMoreSettingActivity t, Bundle savedInstanceState) {
    ProjectMoreSettingActivityBundler.restoreState(t, savedInstanceState);
  }

  /**
   * Fragment variant: it reads the fragment's arguments bundle, which is set before the fragment
   * is attached.
   */
  public static void inject(WorksheetLinFiledFragment t) {
    WorksheetLinFiledFragmentBundler.Parser parser = WorksheetLinFiledFragmentBundler.parse(t.getArguments());
    if (!parser.isNull()) {
      parser.into(t);
    }
  }

  /**
   * The parameters are the values this fragment expects. They are applied in order on a fresh
   * builder, and further optional values can still be chained on the result.
   */
  public static WorksheetLinFiledFragmentBundler.Builder worksheetLinFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
    return WorksheetLinFiledFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
  }

  public static Bundle saveState(WorksheetLinFiledFragment t, Bundle savedInstanceState) {
    return WorksheetLinFiledFragmentBundler.saveState(t, savedInstanceState);
  }

  public static void restoreState(WorksheetLinFiledFragment t, Bundle savedInstanceState) {
    WorksheetLinFiledFragmentBundler.restoreState(t, savedInstanceState);
  }

  public static void inject(PostFilterContainerFragment t) {
    PostFilterContainerFragmentBundler.Parser parser = PostFilterContainerFragmentBundler.parse(t.getArguments());
    if (!parser.isNull()) {
      parser.into(t);
    }
  }

  /**
   * No required values, so this returns an empty builder.
   */
  public static PostFilterContainerFragmentBundler.Builder postFilterContainerFragment() {
    return PostFilterContainerFragmentBundler.build();
  }

  public static Bundle saveState(PostFilterContainerFragment t, Bundle savedInstanceState) {
    return PostFilterContainerFragmentBundler.saveState(t, savedInstanceState);
  }

  public static void restoreState(PostFilterContainerFragment t, Bundle savedInstanceState) {
    PostFilterContainerFragmentBundler.restoreState(t, savedInstanceState);
  }

  public static void inject(ProjectTemplatesListFragment t) {
    ProjectTemplatesListFragmentBundler.Parser parser = ProjectTemplatesListFragmentBundler.parse(t.getArguments());
    if (!parser.isNull()) {
      parser.into(t);
    }
  }

  /**
   * Both strings are required here. Passing null still reaches the builder, and how null is stored
   * is decided by the generated bundler.
   */
  public static ProjectTemplatesListFragmentBundler.Builder projectTemplatesListFragment(String mTemplateTypeName, String mTemplateId) {
    return ProjectTemplatesListFragmentBundler.build().mTemplateTypeName(mTemplateTypeName).mTemplateId(mTemplateId);
  }

  public static Bundle saveState(ProjectTemplatesListFragment t, Bundle savedInstanceState) {
    return ProjectTemplatesListFragmentBundler.saveState(t, savedInstanceState);
  }

  public static void restoreState(ProjectTemplatesListFragment t, Bundle savedInstanceState) {
    ProjectTemplatesListFragmentBundler.restoreState(t, savedInstanceState);
  }

  public static void inject(CompanyNetworkActivity t) {
    CompanyNetworkActivityBundler.Parser parser = CompanyNetworkActivityBundler.parse(t.getIntent());
    if (!parser.isNull()) {
      parser.into(t);
    }
  }

  /**
   * No required values, so this returns an empty builder.
   */
  public static CompanyNetworkActivityBundler.Builder companyNetworkActivity() {
    return CompanyNetworkActivityBundler.build();
  }

  public static Bundle saveState(CompanyNetworkActivity t, Bundle savedInstanceState) {
    return CompanyNetworkActivityBundler.saveState(t, savedInstanceState);
  }

  public static void restoreState(CompanyNetworkActivity t, Bundle savedInstanceState) {
    CompanyNetworkActivityBundler.restoreState(t, savedInstanceState);
  }

  public static void inject(ApiSettingActivity t) {
    ApiSettingActivityBundler.Parser parser = ApiSettingActivityBundler.parse(t.getIntent());
    if (!parser.isNull()) {
      parser.into(t);
    }
  }

  /**
   * No required values, so this returns an empty builder.
   */
  public static ApiSettingActivityBundler.Builder apiSettingActivity() {
    return ApiSettingActivityBundler.build();
  }

  public static Bundle saveState(ApiSettingActivity t, Bundle savedInstanceState) {
    return ApiSettingActivityBundler.saveState(t, savedInstanceState);
  }

  public static void restoreState(ApiSettingActivity t, Bundle savedInstanceState) {
    ApiSettingActivityBundler.restoreState(t, savedInstanceState);
  }

  public static void inject(Camera2RecordActivity t) {
    Camera2RecordActivityBundler.Parser parser = Camera2RecordActivityBundler.parse(t.getIntent());
    if (!parser.isNull()) {
      parser.into(t);
    }
  }

  /**
   * The three ints are passed positionally. mCallBackMode, mMaxFileCount and mCurrentUiMode share
   * a type, so swapping two of them compiles without error. Keep the order when adding callers.
   */
  public static Camera2RecordActivityBundler.Builder camera2RecordActivity(int mCallBackMode, int mMaxFileCount, Class mClass, String mId, int mCurrentUiMode) {
    return Camera2RecordActivityBundler.build().mCallBackMode(mCallBackMode).mMaxFileCount(mMaxFileCount).mClass(mClass).mId(mId).mCurrentUiMode(mCurrentUiMode);
  }

  public static Bundle saveState(Camera2RecordActivity t, Bundle savedInstanceState) {
    return Camera2RecordActivityBundler.saveState(t, savedInstanceState);
  }

  public static void restoreState(Camera2RecordActivity t, Bundle savedInstanceState) {
    Camera2RecordActivityBundler.restoreState(t, savedInstanceState);
  }

  public static void inject(ClipBoardStringSplitActivity t) {
    ClipBoardStringSplitActivityBundler.Parser parser = ClipBoardStringSplitActivityBundler.parse(t.getIntent());
    if (!parser.isNull()) {
      parser.into(t);
    }
  }

  /**
   * Class and id are passed together. Screens built with the same pair elsewhere in this file take
   * them in this order (mClass, then mId).
   */
  public static ClipBoardStringSplitActivityBundler.Builder clipBoardStringSplitActivity(Class mClass, String mId) {
    return ClipBoardStringSplitActivityBundler.build().mClass(mClass).mId(mId);
  }

  public static Bundle saveState(ClipBoardStringSplitActivity t, Bundle savedInstanceState) {
    return ClipBoardStringSplitActivityBundler.saveState(t, savedInstanceState);
  }

  public static void restoreState(ClipBoardStringSplitActivity t, Bundle savedInstanceState) {
    ClipBoardStringSplitActivityBundler.restoreState(t, savedInstanceState);
  }

  public static void inject(CustomPageFragment t) {
    CustomPageFragmentBundler.Parser parser = CustomPageFragmentBundler.parse(t.getArguments());
    if (!parser.isNull()) {
      parser.into(t);
    }
  }

  /**
   * The whole AppWorkSheet model is handed to the builder, so it must be storable in a Bundle by
   * the generated code.
   */
  public static CustomPageFragmentBundler.Builder customPageFragment(AppWorkSheet mAppWorkSheet) {
    return CustomPageFragmentBundler.build().mAppWorkSheet(mAppWorkSheet);
  }

  public static Bundle saveState(CustomPageFragment t, Bundle savedInstanceState) {
    return CustomPageFragmentBundler.saveState(t, savedInstanceState);
  }

  public static void restoreState(CustomPageFragment t, Bundle savedInstanceState) {
    CustomPageFragmentBundler.restoreState(t, savedInstanceState);
  }

  public static void inject(ProjectCustomConfigActivity t) {
    ProjectCustomConfigActivityBundler.Parser parser = ProjectCustomConfigActivityBundler.parse(t.getIntent());
    if (!parser.isNull()) {
      parser.into(t);
    }
  }

  /**
   * The boolean flag goes through the builder like the other values. If it is omitted on a bare
   * builder, the field keeps its default.
   */
  public static ProjectCustomConfigActivityBundler.Builder projectCustomConfigActivity(String mFolderId, boolean mTemplateScope) {
    return ProjectCustomConfigActivityBundler.build().mFolderId(mFolderId).mTemplateScope(mTemplateScope);
  }

  public static Bundle saveState(ProjectCustomConfigActivity t, Bundle savedInstanceState) {
    return ProjectCustomConfigActivityBundler.saveState(t, savedInstanceState);
  }

  public static void restoreState(ProjectCustomConfigActivity t, Bundle savedInstanceState) {
    ProjectCustomConfigActivityBundler.restoreState(t, savedInstanceState);
  }

  public static void inject(SelectWorkSheetFilterRuleFragment t) {
    SelectWorkSheetFilterRuleFragmentBundler.Parser parser = SelectWorkSheetFilterRuleFragmentBundler.parse(t.getArguments());
    if (!parser.isNull()) {
      parser.into(t);
    }
  }

  /**
   * Only the control model is required for this fragment.
   */
  public static SelectWorkSheetFilterRuleFragmentBundler.Builder selectWorkSheetFilterRuleFragment(WorksheetTemplateControl mControl) {
    return SelectWorkSheetFilterRuleFragmentBundler.build().mControl(mControl);
  }

  public static Bundle saveState(SelectWorkSheetFilterRuleFragment t, Bundle savedInstanceState) {
    return SelectWorkSheetFilterRuleFragmentBundler.saveState(t, savedInstanceState);
  }

  public static void restoreState(SelectWorkSheetFilterRuleFragment t, Bundle savedInstanceState) {
    SelectWorkSheetFilterRuleFragmentBundler.restoreState(t, savedInstanceState);
  }

  public static void inject(VideoPlayerActivity t) {
    VideoPlayerActivityBundler.Parser parser = VideoPlayerActivityBundler.parse(t.getIntent());
    if (!parser.isNull()) {
      parser.into(t);
    }
  }

  /**
   * Both the video URL and the thumbnail URL are required positional strings. Keep the order,
   * since swapping them still compiles.
   */
  public static VideoPlayerActivityBundler.Builder videoPlayerActivity(String mVideoUrl, String mThumbImageUrl) {
    return VideoPlayerActivityBundler.build().mVideoUrl(mVideoUrl).mThumbImageUrl(mThumbImageUrl);
  }

  public static Bundle saveState(VideoPlayerActivity t, Bundle savedInstanceState) {
    return VideoPlayerActivityBundler.saveState(t, savedInstanceState);
  }

  public static void restoreState(VideoPlayerActivity t, Bundle savedInstanceState) {
    VideoPlayerActivityBundler.restoreState(t, savedInstanceState);
  }

  public static void inject(WorkSheetRowCommentFragment t) {
    WorkSheetRowCommentFragmentBundler.Parser parser = WorkSheetRowCommentFragmentBundler.parse(t.getArguments());
    if (!parser.isNull()) {
      parser.into(t);
    }
  }

  /**
   * The four values are applied in this order: source id, id, class, extend id. Three of them are
   * Strings, so the compiler will not catch a misordered call.
   */
  public static WorkSheetRowCommentFragmentBundler.Builder workSheetRowCommentFragment(String mSourceId, String mId, Class mClass, String mExtendId) {
    return WorkSheetRowCommentFragmentBundler.build().mSourceId(mSourceId).mId(mId).mClass(mClass).mExtendId(mExtendId);
  }

  public static Bundle saveState(WorkSheetRowCommentFragment t, Bundle savedInstanceState) {
    return WorkSheetRowCommentFragmentBundler.saveState(t, savedInstanceState);
  }

  public static void restoreState(WorkSheetRowCommentFragment t, Bundle savedInstanceState) {
    WorkSheetRowCommentFragmentBundler.restoreState(t, savedInstanceState);
  }

  public static void inject(SetTaskCardViewContentActivity t) {
    SetTaskCardViewContentActivityBundler.Parser parser = SetTaskCardViewContentActivityBundler.parse(t.getIntent());
    if (!parser.isNull()) {
      parser.into(t);
    }
  }

  /**
   * No required values, so this returns an empty builder.
   */
  public static SetTaskCardViewContentActivityBundler.Builder setTaskCardViewContentActivity() {
    return SetTaskCardViewContentActivityBundler.build();
  }

  public static Bundle saveState(SetTaskCardViewContentActivity t, Bundle savedInstanceState) {
    return SetTaskCardViewContentActivityBundler.saveState(t, savedInstanceState);
  }

  public static void restoreState(SetTaskCardViewContentActivity t, Bundle savedInstanceState) {
    SetTaskCardViewContentActivityBundler.restoreState(t, savedInstanceState);
  }

  public static void inject(WorkSheetRichTextFiledDetailFragment t) {
    WorkSheetRichTextFiledDetailFragmentBundler.Parser parser = WorkSheetRichTextFiledDetailFragmentBundler.parse(t.getArguments());
    if (!parser.isNull()) {
      parser.into(t);
    }
  }

  /**
   * Same parameter shape as the other worksheet field fragments (class, id, template control),
   * each routed to its own bundler.
   */
  public static WorkSheetRichTextFiledDetailFragmentBundler.Builder workSheetRichTextFiledDetailFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
    return WorkSheetRichTextFiledDetailFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
  }

  public static Bundle saveState(WorkSheetRichTextFiledDetailFragment t, Bundle savedInstanceState) {
    return WorkSheetRichTextFiledDetailFragmentBundler.saveState(t, savedInstanceState);
  }

  public static void restoreState(WorkSheetRichTextFiledDetailFragment t, Bundle savedInstanceState) {
    WorkSheetRichTextFiledDetailFragmentBundler.restoreState(t, savedInstanceState);
  }

  public static void inject(WorksheetOptionFildeFragment t) {
    WorksheetOptionFildeFragmentBundler.Parser parser = WorksheetOptionFildeFragmentBundler.parse(t.getArguments());
    if (!parser.isNull()) {
      parser.into(t);
    }
  }

  /**
   * Same parameter shape as the other worksheet field fragments, routed to this fragment's
   * bundler.
   */
  public static WorksheetOptionFildeFragmentBundler.Builder worksheetOptionFildeFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
    return WorksheetOptionFildeFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
  }

  public static Bundle saveState(WorksheetOptionFildeFragment t, Bundle savedInstanceState) {
    return WorksheetOptionFildeFragmentBundler.saveState(t, savedInstanceState);
  }

  public static void restoreState(WorksheetOptionFildeFragment t, Bundle savedInstanceState) {
    WorksheetOptionFildeFragmentBundler.restoreState(t, savedInstanceState);
  }

  public static void inject(LinkFileActivity t) {
    LinkFileActivityBundler.Parser parser = LinkFileActivityBundler.parse(t.getIntent());
    if (!parser.isNull()) {
      parser.into(t);
    }
  }

  /**
   * Class first, then id, matching the other mClass/mId builders in this class.
   */
  public static LinkFileActivityBundler.Builder linkFileActivity(Class mClass, String mId) {
    return LinkFileActivityBundler.build().mClass(mClass).mId(mId);
  }

  public static Bundle saveState(LinkFileActivity t, Bundle savedInstanceState) {
    return LinkFileActivityBundler.saveState(t, savedInstanceState);
  }

  public static void restoreState(LinkFileActivity t, Bundle savedInstanceState) {
    LinkFileActivityBundler.restoreState(t, savedInstanceState);
  }

  public static void inject(SelectRowPrintExportModelActivity t) {
    SelectRowPrintExportModelActivityBundler.Parser parser = SelectRowPrintExportModelActivityBundler.parse(t.getIntent());
    if (!parser.isNull()) {
      parser.into(t);
    }
  }

  /**
   * Eight positional values, six of them Strings. Misordering one, for example mRowId and
   * mRowName, compiles and only shows up at runtime. Prefer named builder calls when the order is
   * unclear.
   */
  public static SelectRowPrintExportModelActivityBundler.Builder selectRowPrintExportModelActivity(String mAppId, String mWorkSheetId, WorkSheetView mWorkSheetView, String mRowId, String mRowName, Class mClass, String mEventBusId, String mProjectId) {
    return SelectRowPrintExportModelActivityBundler.build().mAppId(mAppId).mWorkSheetId(mWorkSheetId).mWorkSheetView(mWorkSheetView).mRowId(mRowId).mRowName(mRowName).mClass(mClass).mEventBusId(mEventBusId).mProjectId(mProjectId);
  }

  public static Bundle saveState(SelectRowPrintExportModelActivity t, Bundle savedInstanceState) {
    return SelectRowPrintExportModelActivityBundler.saveState(t, savedInstanceState);
  }

  public static void restoreState(SelectRowPrintExportModelActivity t, Bundle savedInstanceState) {
    SelectRowPrintExportModelActivityBundler.restoreState(t, savedInstanceState);
  }

  /**
   * Reads the launching Intent's extras into the activity's fields. Call it after the activity has
   * its Intent, typically in onCreate, and before the fields are read.
   */
  public static void inject(SecuritySettingActivity source) {
    SecuritySettingActivityBundler.Parser parser = SecuritySettingActivityBundler.parse(source.getIntent());
    // The parser reports isNull when there is nothing to read, and then the fields keep their
    // declared defaults. Every inject below follows this rule, so each target has to cope with
    // being started without extras.
    if(!parser.isNull()) parser.into(source);
  }

  /**
   * No arguments here, so every field of this screen is optional and is set on the returned
   * builder if needed.
   */
  public static SecuritySettingActivityBundler.Builder securitySettingActivity() {
    return SecuritySettingActivityBundler.build();
  }

  /**
   * Writes the bundled fields into the state bundle and returns the bundle from the generated
   * class, so callers should use the returned value.
   */
  public static Bundle saveState(SecuritySettingActivity target,
      Bundle state) {
    return SecuritySettingActivityBundler.saveState(target, state);
  }

  /**
   * Must read the same keys saveState wrote. Calling it with a bundle that saveState did not fill
   * leaves the fields as the generated class decides.
   */
  public static void restoreState(SecuritySettingActivity target,
      Bundle state) {
    SecuritySettingActivityBundler.restoreState(target, state);
  }

  public static void inject(EditWorkSheetPhoneControlActivity source) {
    EditWorkSheetPhoneControlActivityBundler.Parser parser = EditWorkSheetPhoneControlActivityBundler.parse(source.getIntent());
    if(!parser.isNull()) parser.into(source);
  }

  /**
   * Parameters are required fields, set in this order on the builder. A Class plus an id pair
   * appears in several factories here and identifies the caller that started this screen.
   */
  public static EditWorkSheetPhoneControlActivityBundler.Builder editWorkSheetPhoneControlActivity(
      String mPhone, Class mClass, String mId) {
    return EditWorkSheetPhoneControlActivityBundler.build().mPhone(mPhone).mClass(mClass).mId(mId);
  }

  public static Bundle saveState(EditWorkSheetPhoneControlActivity target,
      Bundle state) {
    return EditWorkSheetPhoneControlActivityBundler.saveState(target, state);
  }

  public static void restoreState(EditWorkSheetPhoneControlActivity target,
      Bundle state) {
    EditWorkSheetPhoneControlActivityBundler.restoreState(target, state);
  }

  public static void inject(MessageTaskActivity source) {
    MessageTaskActivityBundler.Parser parser = MessageTaskActivityBundler.parse(source.getIntent());
    if(!parser.isNull()) parser.into(source);
  }

  public static MessageTaskActivityBundler.Builder messageTaskActivity() {
    return MessageTaskActivityBundler.build();
  }

  public static Bundle saveState(MessageTaskActivity target,
      Bundle state) {
    return MessageTaskActivityBundler.saveState(target, state);
  }

  public static void restoreState(MessageTaskActivity target,
      Bundle state) {
    MessageTaskActivityBundler.restoreState(target, state);
  }

  public static void inject(ImagePreviewActivity source) {
    ImagePreviewActivityBundler.Parser parser = ImagePreviewActivityBundler.parse(source.getIntent());
    if(!parser.isNull()) parser.into(source);
  }

  /**
   * mImages is passed to the builder as given. mIndex should point into that list, for example 0
   * to 2 for a list of three images, but nothing here checks the range.
   */
  public static ImagePreviewActivityBundler.Builder imagePreviewActivity(
      ArrayList<PreviewImage> mImages, int mIndex, int mFrom) {
    return ImagePreviewActivityBundler.build().mImages(mImages).mIndex(mIndex).mFrom(mFrom);
  }

  public static Bundle saveState(ImagePreviewActivity target,
      Bundle state) {
    return ImagePreviewActivityBundler.saveState(target, state);
  }

  public static void restoreState(ImagePreviewActivity target,
      Bundle state) {
    ImagePreviewActivityBundler.restoreState(target, state);
  }

  public static void inject(SelectFileWayActivity source) {
    SelectFileWayActivityBundler.Parser parser = SelectFileWayActivityBundler.parse(source.getIntent());
    if(!parser.isNull()) parser.into(source);
  }

  /**
   * mExtensionList goes into the extras as given. A null or empty list is handled however the
   * generated builder handles it.
   */
  public static SelectFileWayActivityBundler.Builder selectFileWayActivity(
      ArrayList<String> mExtensionList, Class mClass, String mId) {
    return SelectFileWayActivityBundler.build().mExtensionList(mExtensionList).mClass(mClass).mId(mId);
  }

  public static Bundle saveState(SelectFileWayActivity target,
      Bundle state) {
    return SelectFileWayActivityBundler.saveState(target, state);
  }

  public static void restoreState(SelectFileWayActivity target,
      Bundle state) {
    SelectFileWayActivityBundler.restoreState(target, state);
  }

  public static void inject(EditWorkSheetRichTextActivity source) {
    EditWorkSheetRichTextActivityBundler.Parser parser = EditWorkSheetRichTextActivityBundler.parse(source.getIntent());
    if(!parser.isNull()) parser.into(source);
  }

  /**
   * mEventBusId is handed on so the rich-text screen can name the channel it posts its result to.
   * The builder takes it as-is.
   */
  public static EditWorkSheetRichTextActivityBundler.Builder editWorkSheetRichTextActivity(
      String mEventBusId, String mControlId, String mValue) {
    return EditWorkSheetRichTextActivityBundler.build().mEventBusId(mEventBusId).mControlId(mControlId).mValue(mValue);
  }

  public static Bundle saveState(EditWorkSheetRichTextActivity target,
      Bundle state) {
    return EditWorkSheetRichTextActivityBundler.saveState(target, state);
  }

  public static void restoreState(EditWorkSheetRichTextActivity target,
      Bundle state) {
    EditWorkSheetRichTextActivityBundler.restoreState(target, state);
  }

  public static void inject(QRPreviewActivity source) {
    QRPreviewActivityBundler.Parser parser = QRPreviewActivityBundler.parse(source.getIntent());
    if(!parser.isNull()) parser.into(source);
  }

  /**
   * The factory name keeps the capital R from lowercasing only the first letter of
   * QRPreviewActivity. Renaming the activity changes this method name.
   */
  public static QRPreviewActivityBundler.Builder qRPreviewActivity(String mUrl, String mTitle, int mQRType) {
    return QRPreviewActivityBundler.build().mUrl(mUrl).mTitle(mTitle).mQRType(mQRType);
  }

  public static Bundle saveState(QRPreviewActivity target,
      Bundle state) {
    return QRPreviewActivityBundler.saveState(target, state);
  }

  public static void restoreState(QRPreviewActivity target,
      Bundle state) {
    QRPreviewActivityBundler.restoreState(target, state);
  }

  public static void inject(KcSelectPicActivity source) {
    KcSelectPicActivityBundler.Parser parser = KcSelectPicActivityBundler.parse(source.getIntent());
    if(!parser.isNull()) parser.into(source);
  }

  /**
   * Unlike the other factories, the field names here have no m prefix, and the builder setters
   * follow the field names exactly.
   */
  public static KcSelectPicActivityBundler.Builder kcSelectPicActivity(Class fromClass, String fromId) {
    return KcSelectPicActivityBundler.build().fromClass(fromClass).fromId(fromId);
  }

  public static Bundle saveState(KcSelectPicActivity target,
      Bundle state) {
    return KcSelectPicActivityBundler.saveState(target, state);
  }

  public static void restoreState(KcSelectPicActivity target,
      Bundle state) {
    KcSelectPicActivityBundler.restoreState(target, state);
  }

  /**
   * Fragments read their fields from getArguments rather than from an Intent. The arguments must
   * be set before the fragment is attached, or the parser sees nothing and the fields stay at
   * their defaults.
   */
  public static void inject(ProjectFilterChargerFragment source) {
    ProjectFilterChargerFragmentBundler.Parser parser = ProjectFilterChargerFragmentBundler.parse(source.getArguments());
    if(!parser.isNull()) parser.into(source);
  }

  /**
   * mChargeIds is a single String and not a list, so several ids have to be packed into that one
   * value by the caller.
   */
  public static ProjectFilterChargerFragmentBundler.Builder projectFilterChargerFragment(String mFolderId,
      String mChargeIds) {
    return ProjectFilterChargerFragmentBundler.build().mFolderId(mFolderId).mChargeIds(mChargeIds);
  }

  public static Bundle saveState(ProjectFilterChargerFragment target,
      Bundle state) {
    return ProjectFilterChargerFragmentBundler.saveState(target, state);
  }

  public static void restoreState(ProjectFilterChargerFragment target,
      Bundle state) {
    ProjectFilterChargerFragmentBundler.restoreState(target, state);
  }

  public static void inject(EditMemberPermissionFirstActivity source) {
    EditMemberPermissionFirstActivityBundler.Parser parser = EditMemberPermissionFirstActivityBundler.parse(source.getIntent());
    if(!parser.isNull()) parser.into(source);
  }

  public static EditMemberPermissionFirstActivityBundler.Builder editMemberPermissionFirstActivity(
      Class mClass, String mId, String mWorksheetId) {
    return EditMemberPermissionFirstActivityBundler.build().mClass(mClass).mId(mId).mWorksheetId(mWorksheetId);
  }

  public static Bundle saveState(EditMemberPermissionFirstActivity target,
      Bundle state) {
    return EditMemberPermissionFirstActivityBundler.saveState(target, state);
  }

  public static void restoreState(EditMemberPermissionFirstActivity target,
      Bundle state) {
    EditMemberPermissionFirstActivityBundler.restoreState(target, state);
  }

  public static void inject(SelectWorkSheetReportDateRangeValueActivity source) {
    SelectWorkSheetReportDateRangeValueActivityBundler.Parser parser = SelectWorkSheetReportDateRangeValueActivityBundler.parse(source.getIntent());
    if(!parser.isNull()) parser.into(source);
  }

  /**
   * WorkSheetReport has to be storable in a Bundle for the builder to accept it.
   */
  public static SelectWorkSheetReportDateRangeValueActivityBundler.Builder selectWorkSheetReportDateRangeValueActivity(
      WorkSheetReport mWorkSheetReport) {
    return SelectWorkSheetReportDateRangeValueActivityBundler.build().mWorkSheetReport(mWorkSheetReport);
  }

  public static Bundle saveState(SelectWorkSheetReportDateRangeValueActivity target,
      Bundle state) {
    return SelectWorkSheetReportDateRangeValueActivityBundler.saveState(target, state);
  }

  public static void restoreState(SelectWorkSheetReportDateRangeValueActivity target,
      Bundle state) {
    SelectWorkSheetReportDateRangeValueActivityBundler.restoreState(target, state);
  }

  public static void inject(SelectFolderActivity source) {
    SelectFolderActivityBundler.Parser parser = SelectFolderActivityBundler.parse(source.getIntent());
    if(!parser.isNull()) parser.into(source);
  }

  public static SelectFolderActivityBundler.Builder selectFolderActivity() {
    return SelectFolderActivityBundler.build();
  }

  public static Bundle saveState(SelectFolderActivity target,
      Bundle state) {
    return SelectFolderActivityBundler.saveState(target, state);
  }

  public static void restoreState(SelectFolderActivity target,
      Bundle state) {
    SelectFolderActivityBundler.restoreState(target, state);
  }

  public static void inject(CommonProjectActivity source) {
    CommonProjectActivityBundler.Parser parser = CommonProjectActivityBundler.parse(source.getIntent());
    if(!parser.isNull()) parser.into(source);
  }

  public static CommonProjectActivityBundler.Builder commonProjectActivity() {
    return CommonProjectActivityBundler.build();
  }

  public static Bundle saveState(CommonProjectActivity target,
      Bundle state) {
    return CommonProjectActivityBundler.saveState(target, state);
  }

  public static void restoreState(CommonProjectActivity target,
      Bundle state) {
    CommonProjectActivityBundler.restoreState(target, state);
  }

  public static void inject(CompanyListActivity source) {
    CompanyListActivityBundler.Parser parser = CompanyListActivityBundler.parse(source.getIntent());
    if(!parser.isNull()) parser.into(source);
  }

  public static CompanyListActivityBundler.Builder companyListActivity(Class mFromClass,
      String mFromEntityId) {
    return CompanyListActivityBundler.build().mFromClass(mFromClass).mFromEntityId(mFromEntityId);
  }

  public static Bundle saveState(CompanyListActivity target,
      Bundle state) {
    return CompanyListActivityBundler.saveState(target, state);
  }

  public static void restoreState(CompanyListActivity target,
      Bundle state) {
    CompanyListActivityBundler.restoreState(target, state);
  }

  public static void inject(WorksheetTimeDefaultActivity source) {
    WorksheetTimeDefaultActivityBundler.Parser parser = WorksheetTimeDefaultActivityBundler.parse(source.getIntent());
    if(!parser.isNull()) parser.into(source);
  }

  /**
   * Five required fields. mEnumDefault and mTaskType are ints and mDefault is a String, and all
   * three are handed on without any check here.
   */
  public static WorksheetTimeDefaultActivityBundler.Builder worksheetTimeDefaultActivity(Class mClass,
      String mId, int mEnumDefault, String mDefault, int mTaskType) {
    return WorksheetTimeDefaultActivityBundler.build().mClass(mClass).mId(mId).mEnumDefault(mEnumDefault).mDefault(mDefault).mTaskType(mTaskType);
  }

  public static Bundle saveState(WorksheetTimeDefaultActivity target,
      Bundle state) {
    return WorksheetTimeDefaultActivityBundler.saveState(target, state);
  }

  public static void restoreState(WorksheetTimeDefaultActivity target,
      Bundle state) {
    WorksheetTimeDefaultActivityBundler.restoreState(target, state);
  }

  /**
   * Arguments-based injection, like the other fragments here.
   */
  public static void inject(TextFiledDetailFragment source) {
    TextFiledDetailFragmentBundler.Parser parser = TextFiledDetailFragmentBundler.parse(source.getArguments());
    if(!parser.isNull()) parser.into(source);
  }

  /**
   * mTemplateControl has to be storable in a Bundle.
   */
  public static TextFiledDetailFragmentBundler.Builder textFiledDetailFragment(Class mClass, String mId,
      WorksheetTemplateControl mTemplateControl) {
    return TextFiledDetailFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
  }

  public static Bundle saveState(TextFiledDetailFragment target,
      Bundle state) {
    return TextFiledDetailFragmentBundler.saveState(target, state);
  }

  public static void restoreState(TextFiledDetailFragment target,
      Bundle state) {
    TextFiledDetailFragmentBundler.restoreState(target, state);
  }

  /**
   * Services have no getIntent, so the caller passes the Intent it received, for example in
   * onStartCommand or onBind. A different Intent on each call re-injects the fields every time.
   */
  public static void inject(GridCustomBtnRemoteService source,
      Intent intent) {
    GridCustomBtnRemoteServiceBundler.Parser parser = GridCustomBtnRemoteServiceBundler.parse(intent);
    if(!parser.isNull()) parser.into(source);
  }

  /**
   * No arguments, so any extras for the service are optional and are set on the returned builder.
   */
  public static GridCustomBtnRemoteServiceBundler.Builder gridCustomBtnRemoteService() {
    return GridCustomBtnRemoteServiceBundler.build();
  }

  /**
   * Services are not given a saved-state Bundle by the platform, so this overload is only reached
   * if the caller supplies a bundle itself.
   */
  public static Bundle saveState(GridCustomBtnRemoteService target,
      Bundle state) {
    return GridCustomBtnRemoteServiceBundler.saveState(target, state);
  }

  public static void restoreState(GridCustomBtnRemoteService target,
      Bundle state) {
    GridCustomBtnRemoteServiceBundler.restoreState(target, state);
  }

  public static void inject(TaskLogFragment source) {
    TaskLogFragmentBundler.Parser parser = TaskLogFragmentBundler.parse(source.getArguments());
    if(!parser.isNull()) parser.into(source);
  }

  /**
   * mTaskId is the only field this fragment takes.
   */
  public static TaskLogFragmentBundler.Builder taskLogFragment(String mTaskId) {
    return TaskLogFragmentBundler.build().mTaskId(mTaskId);
  }

  public static Bundle saveState(TaskLogFragment target,
      Bundle state) {
    return TaskLogFragmentBundler.saveState(target, state);
  }

  public static void restoreState(TaskLogFragment target,
      Bundle state) {
    TaskLogFragmentBundler.restoreState(target, state);
  }

  public static void inject(WorkSheetReportDetailActivity source) {
    WorkSheetReportDetailActivityBundler.Parser parser =
        WorkSheetReportDetailActivityBundler.parse(source.getIntent());
    if(!parser.isNull()) parser.into(source);
  }

  /**
   * Setter name has no m prefix, following the field name in the activity.
   */
  public static WorkSheetReportDetailActivityBundler.Builder workSheetReportDetailActivity(
      WorkSheetReport workSheetReport) {
    return WorkSheetReportDetailActivityBundler.build().workSheetReport(workSheetReport);
  }

  public static Bundle saveState(WorkSheetReportDetailActivity target,
      Bundle state) {
    return WorkSheetReportDetailActivityBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetReportDetailActivity target,
      Bundle state) {
    WorkSheetReportDetailActivityBundler.restoreState(target, state);
  }

  /**
   * TaskMemberActivity only has inject here, with no builder factory and no saveState or
   * restoreState overloads. Its fields are therefore not written to or read from saved state by
   * this class.
   */
  public static void inject(TaskMemberActivity source) {
    TaskMemberActivityBundler.Parser parser =
        TaskMemberActivityBundler.parse(source.getIntent());
    if(!parser.isNull()) parser.into(source);
  }

    /**
     * Every builder method below returns the generated Builder instead of a finished Intent or
     * Bundle. That lets callers chain extra optional setters before building. Arguments are passed
     * straight to the setters of the same name, in order, and are not checked here.
     */
    public static TaskMemberActivityBundler.Builder taskMemberActivity(Class mFromClass, Task mTask, int mType) {
        return TaskMemberActivityBundler
                .build()
                .mFromClass(mFromClass)
                .mTask(mTask)
                .mType(mType);
    }

    /**
     * Every saveState overload returns whatever the generated bundler returns for the given state.
     * Keep it paired with the matching restoreState so the same fields are written and read back.
     */
    public static Bundle saveState(TaskMemberActivity taskMemberActivity, Bundle state) {
        return TaskMemberActivityBundler.saveState(taskMemberActivity, state);
    }

    /**
     * Restoring overwrites the target's fields from the given state. Call it only after the target
     * exists and before its fields are used.
     */
    public static void restoreState(TaskMemberActivity taskMemberActivity, Bundle state) {
        TaskMemberActivityBundler.restoreState(taskMemberActivity, state);
    }

    /**
     * The service gets its values from the Intent passed in, not from a stored one, so call this
     * once for each delivered Intent. Fields that Intent does not set keep whatever an earlier
     * Intent left in them.
     */
    public static void inject(ExecutorIntentService executorIntentService, Intent intent) {
        ExecutorIntentServiceBundler.Parser parser = ExecutorIntentServiceBundler.parse(intent);

        // When the parser reports null, nothing is copied and the service's fields keep their
        // current values. Code after this call must not assume the fields were filled.
        if (!parser.isNull()) {
            parser.into(executorIntentService);
        }
    }

    /**
     * The flag is forwarded as given. Its meaning is decided by the service that reads it, so the
     * values sent must match what that service expects.
     */
    public static ExecutorIntentServiceBundler.Builder executorIntentService(int mFlag) {
        return ExecutorIntentServiceBundler
                .build()
                .mFlag(mFlag);
    }

    public static Bundle saveState(ExecutorIntentService executorIntentService, Bundle state) {
        return ExecutorIntentServiceBundler.saveState(executorIntentService, state);
    }

    public static void restoreState(ExecutorIntentService executorIntentService, Bundle state) {
        ExecutorIntentServiceBundler.restoreState(executorIntentService, state);
    }

    public static void inject(WorksheetRelatedFiledFragment worksheetRelatedFiledFragment) {
        // Fragment arguments come from getArguments(), which is null when the fragment was created
        // without arguments. The isNull check below is what lets injection be skipped instead of
        // failing.
        WorksheetRelatedFiledFragmentBundler.Parser parser = WorksheetRelatedFiledFragmentBundler.parse(worksheetRelatedFiledFragment.getArguments());

        // This copies only when the arguments parse to something. Otherwise the fragment keeps its
        // field defaults, so the parser's result must stay checked before into().
        if (!parser.isNull()) {
            parser.into(worksheetRelatedFiledFragment);
        }
    }

    public static WorksheetRelatedFiledFragmentBundler.Builder worksheetRelatedFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorksheetRelatedFiledFragmentBundler
                .build()
                .mClass(mClass)
                .mId(mId)
                .mTemplateControl(mTemplateControl);
    }

    public static Bundle saveState(WorksheetRelatedFiledFragment worksheetRelatedFiledFragment, Bundle state) {
        return WorksheetRelatedFiledFragmentBundler.saveState(worksheetRelatedFiledFragment, state);
    }

    public static void restoreState(WorksheetRelatedFiledFragment worksheetRelatedFiledFragment, Bundle state) {
        WorksheetRelatedFiledFragmentBundler.restoreState(worksheetRelatedFiledFragment, state);
    }

    public static void inject(SelectRelevanceRowActivity selectRelevanceRowActivity) {
        // Activities read their values from the Intent that started them. If setIntent() replaced
        // that Intent, injecting again reads the new one.
        SelectRelevanceRowActivityBundler.Parser parser = SelectRelevanceRowActivityBundler.parse(selectRelevanceRowActivity.getIntent());

        // This skips copying when the Intent yields nothing, so an activity started without this
        // bundler keeps its own defaults.
        if (!parser.isNull()) {
            parser.into(selectRelevanceRowActivity);
        }
    }

    /**
     * There are fourteen arguments, and several are Strings lying next to each other, such as
     * project, worksheet, app, view and row ids. Swapping two of them still compiles, so keep the
     * call sites in this order.
     */
    public static SelectRelevanceRowActivityBundler.Builder selectRelevanceRowActivity(String mWorkSheetId, String mSelectedRowJson, boolean isSingleSelect, String entityName, String mId, Class mClass, String mProjectId, String mRelevanceWorkSheetId,
        String mRelevanceSourceControlId, String mAppId, String mViewId, String mRowId, String mRelevanceAppId, WorksheetTemplateControl mRelevancedControl) {
        return SelectRelevanceRowActivityBundler
                .build()
                .mWorkSheetId(mWorkSheetId)
                .mSelectedRowJson(mSelectedRowJson)
                .isSingleSelect(isSingleSelect)
                .entityName(entityName)
                .mId(mId)
                .mClass(mClass)
                .mProjectId(mProjectId)
                .mRelevanceWorkSheetId(mRelevanceWorkSheetId)
                .mRelevanceSourceControlId(mRelevanceSourceControlId)
                .mAppId(mAppId)
                .mViewId(mViewId)
                .mRowId(mRowId)
                .mRelevanceAppId(mRelevanceAppId)
                .mRelevancedControl(mRelevancedControl);
    }

    public static Bundle saveState(SelectRelevanceRowActivity selectRelevanceRowActivity, Bundle state) {
        return SelectRelevanceRowActivityBundler.saveState(selectRelevanceRowActivity, state);
    }

    public static void restoreState(SelectRelevanceRowActivity selectRelevanceRowActivity, Bundle state) {
        SelectRelevanceRowActivityBundler.restoreState(selectRelevanceRowActivity, state);
    }

    public static void inject(WorksheetCardFiledFragment worksheetCardFiledFragment) {
        WorksheetCardFiledFragmentBundler.Parser parser = WorksheetCardFiledFragmentBundler.parse(worksheetCardFiledFragment.getArguments());

        if (!parser.isNull()) {
            parser.into(worksheetCardFiledFragment);
        }
    }

    public static WorksheetCardFiledFragmentBundler.Builder worksheetCardFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorksheetCardFiledFragmentBundler
                .build()
                .mClass(mClass)
                .mId(mId)
                .mTemplateControl(mTemplateControl);
    }

    public static Bundle saveState(WorksheetCardFiledFragment worksheetCardFiledFragment, Bundle state) {
        return WorksheetCardFiledFragmentBundler.saveState(worksheetCardFiledFragment, state);
    }

    public static void restoreState(WorksheetCardFiledFragment worksheetCardFiledFragment, Bundle state) {
        WorksheetCardFiledFragmentBundler.restoreState(worksheetCardFiledFragment, state);
    }

    public static void inject(NewSelectDepartmentActivity newSelectDepartmentActivity) {
        NewSelectDepartmentActivityBundler.Parser parser = NewSelectDepartmentActivityBundler.parse(newSelectDepartmentActivity.getIntent());

        if (!parser.isNull()) {
            parser.into(newSelectDepartmentActivity);
        }
    }

    /**
     * The selected departments are passed as the list object itself. Changing that list after this
     * call and before building may change what is sent.
     */
    public static NewSelectDepartmentActivityBundler.Builder newSelectDepartmentActivity(String mProjectId, Class mClass, String mRowId, boolean isMulitipleSelect,
        ArrayList<SelectDepartment> mSelectedDepartMents) {
        return NewSelectDepartmentActivityBundler
                .build()
                .mProjectId(mProjectId)
                .mClass(mClass)
                .mRowId(mRowId)
                .isMulitipleSelect(isMulitipleSelect)
                .mSelectedDepartMents(mSelectedDepartMents);
    }

    public static Bundle saveState(NewSelectDepartmentActivity newSelectDepartmentActivity, Bundle state) {
        return NewSelectDepartmentActivityBundler.saveState(newSelectDepartmentActivity, state);
    }

    public static void restoreState(NewSelectDepartmentActivity newSelectDepartmentActivity, Bundle state) {
        NewSelectDepartmentActivityBundler.restoreState(newSelectDepartmentActivity, state);
    }

    public static void inject(UsingLinksActivity usingLinksActivity) {
        UsingLinksActivityBundler.Parser parser = UsingLinksActivityBundler.parse(usingLinksActivity.getIntent());

        if (!parser.isNull()) {
            parser.into(usingLinksActivity);
        }
    }

    /**
     * The source id goes to the builder as given, and null is not rejected here.
     */
    public static UsingLinksActivityBundler.Builder usingLinksActivity(String mSourceId) {
        return UsingLinksActivityBundler
                .build()
                .mSourceId(mSourceId);
    }

    public static Bundle saveState(UsingLinksActivity usingLinksActivity, Bundle state) {
        return UsingLinksActivityBundler.saveState(usingLinksActivity, state);
    }

    public static void restoreState(UsingLinksActivity usingLinksActivity, Bundle state) {
        UsingLinksActivityBundler.restoreState(usingLinksActivity, state);
    }

    public static void inject(SelectBlueToothListActivity selectBlueToothListActivity) {
        SelectBlueToothListActivityBundler.Parser parser = SelectBlueToothListActivityBundler.parse(selectBlueToothListActivity.getIntent());

        if (!parser.isNull()) {
            parser.into(selectBlueToothListActivity);
        }
    }

    /**
     * This screen takes no arguments, so the builder comes back without any fields set.
     */
    public static SelectBlueToothListActivityBundler.Builder selectBlueToothListActivity() {
        return SelectBlueToothListActivityBundler
                .build();
    }

    public static Bundle saveState(SelectBlueToothListActivity selectBlueToothListActivity, Bundle state) {
        return SelectBlueToothListActivityBundler.saveState(selectBlueToothListActivity, state);
    }

    public static void restoreState(SelectBlueToothListActivity selectBlueToothListActivity, Bundle state) {
        SelectBlueToothListActivityBundler.restoreState(selectBlueToothListActivity, state);
    }

    public static void inject(ModifyEmailActivity modifyEmailActivity) {
        ModifyEmailActivityBundler.Parser parser = ModifyEmailActivityBundler.parse(modifyEmailActivity.getIntent());

        if (!parser.isNull()) {
            parser.into(modifyEmailActivity);
        }
    }

    public static ModifyEmailActivityBundler.Builder modifyEmailActivity(boolean isForBind) {
        return ModifyEmailActivityBundler
                .build()
                .isForBind(isForBind);
    }

    public static Bundle saveState(ModifyEmailActivity modifyEmailActivity, Bundle state) {
        return ModifyEmailActivityBundler.saveState(modifyEmailActivity, state);
    }

    public static void restoreState(ModifyEmailActivity modifyEmailActivity, Bundle state) {
        ModifyEmailActivityBundler.restoreState(modifyEmailActivity, state);
    }

    public static void inject(PostDetailActivity postDetailActivity) {
        PostDetailActivityBundler.Parser parser = PostDetailActivityBundler.parse(postDetailActivity.getIntent());

        if (!parser.isNull()) {
            parser.into(postDetailActivity);
        }
    }

    /**
     * The post id is forwarded without any check, so the activity must cope with whatever value is
     * sent.
     */
    public static PostDetailActivityBundler.Builder postDetailActivity(String mPostId) {
        return PostDetailActivityBundler
                .build()
                .mPostId(mPostId);
    }

    public static Bundle saveState(PostDetailActivity postDetailActivity, Bundle state) {
        return PostDetailActivityBundler.saveState(postDetailActivity, state);
    }

    public static void restoreState(PostDetailActivity postDetailActivity, Bundle state) {
        PostDetailActivityBundler.restoreState(postDetailActivity, state);
    }

    public static void inject(SelectPostTagActivity selectPostTagActivity) {
        SelectPostTagActivityBundler.Parser parser = SelectPostTagActivityBundler.parse(selectPostTagActivity.getIntent());

        if (!parser.isNull()) {
            parser.into(selectPostTagActivity);
        }
    }

    /**
     * No values are required to open this screen. Any extras must be added through the returned
     * builder.
     */
    public static SelectPostTagActivityBundler.Builder selectPostTagActivity() {
        return SelectPostTagActivityBundler
                .build();
    }

    public static Bundle saveState(SelectPostTagActivity selectPostTagActivity, Bundle state) {
        return SelectPostTagActivityBundler.saveState(selectPostTagActivity, state);
    }

    public static void restoreState(SelectPostTagActivity selectPostTagActivity, Bundle state) {
        SelectPostTagActivityBundler.restoreState(selectPostTagActivity, state);
    }

    public static void inject(AppEntityProjectListActivity appEntityProjectListActivity) {
        AppEntityProjectListActivityBundler.Parser parser = AppEntityProjectListActivityBundler.parse(appEntityProjectListActivity.getIntent());

        if (!parser.isNull()) {
            parser.into(appEntityProjectListActivity);
        }
    }

    /**
     * The app bean, the apk name and the project id are forwarded in this order to the setters of
     * the same name.
     */
    public static AppEntityProjectListActivityBundler.Builder appEntityProjectListActivity(ApkApplication mAppsBean, String mApkName, String mProjectId) {
        return AppEntityProjectListActivityBundler
                .build()
                .mAppsBean(mAppsBean)
                .mApkName(mApkName)
                .mProjectId(mProjectId);
    }

    public static Bundle saveState(AppEntityProjectListActivity appEntityProjectListActivity, Bundle state) {
        return AppEntityProjectListActivityBundler.saveState(appEntityProjectListActivity, state);
    }

    public static void restoreState(AppEntityProjectListActivity appEntityProjectListActivity, Bundle state) {
        AppEntityProjectListActivityBundler.restoreState(appEntityProjectListActivity, state);
    }

    public static void inject(NewSelectDepartmentFragment newSelectDepartmentFragment) {
        NewSelectDepartmentFragmentBundler.Parser parser = NewSelectDepartmentFragmentBundler.parse(newSelectDepartmentFragment.getArguments());

        if (!parser.isNull()) {
            parser.into(newSelectDepartmentFragment);
        }
    }

    /**
     * This takes the same selection arguments as the activity version, except that the company id
     * replaces the project, class and row ids.
     */
    public static NewSelectDepartmentFragmentBundler.Builder newSelectDepartmentFragment(String mCompanyId, boolean isMulitipleSelect, ArrayList<SelectDepartment> mSelectedDepartMents) {
        return NewSelectDepartmentFragmentBundler
                .build()
                .mCompanyId(mCompanyId)
                .isMulitipleSelect(isMulitipleSelect)
                .mSelectedDepartMents(mSelectedDepartMents);
    }

    public static Bundle saveState(NewSelectDepartmentFragment newSelectDepartmentFragment, Bundle state) {
        return NewSelectDepartmentFragmentBundler.saveState(newSelectDepartmentFragment, state);
    }

    public static void restoreState(NewSelectDepartmentFragment newSelectDepartmentFragment, Bundle state) {
        NewSelectDepartmentFragmentBundler.restoreState(newSelectDepartmentFragment, state);
    }

    public static void inject(WorksheetNumberFiledFragment worksheetNumberFiledFragment) {
        WorksheetNumberFiledFragmentBundler.Parser parser = WorksheetNumberFiledFragmentBundler.parse(worksheetNumberFiledFragment.getArguments());

        if (!parser.isNull()) {
            parser.into(worksheetNumberFiledFragment);
        }
    }

    public static WorksheetNumberFiledFragmentBundler.Builder worksheetNumberFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorksheetNumberFiledFragmentBundler
                .build()
                .mClass(mClass)
                .mId(mId)
                .mTemplateControl(mTemplateControl);
    }

    public static Bundle saveState(WorksheetNumberFiledFragment worksheetNumberFiledFragment, Bundle state) {
        return WorksheetNumberFiledFragmentBundler.saveState(worksheetNumberFiledFragment, state);
    }

    public static void restoreState(WorksheetNumberFiledFragment worksheetNumberFiledFragment, Bundle state) {
        WorksheetNumberFiledFragmentBundler.restoreState(worksheetNumberFiledFragment, state);
    }

    public static void inject(SelectAreaFragment selectAreaFragment) {
        SelectAreaFragmentBundler.Parser parser = SelectAreaFragmentBundler.parse(selectAreaFragment.getArguments());

        if (!parser.isNull()) {
            parser.into(selectAreaFragment);
        }
    }

    /**
     * Both type arguments are plain ints and sit next to each other. Passing them in reversed
     * order compiles without any error.
     */
    public static SelectAreaFragmentBundler.Builder selectAreaFragment(int mSelectType, int mCurrentType, Class mClass, String mRowId) {
        return SelectAreaFragmentBundler
                .build()
                .mSelectType(mSelectType)
                .mCurrentType(mCurrentType)
                .mClass(mClass)
                .mRowId(mRowId);
    }

    public static Bundle saveState(SelectAreaFragment selectAreaFragment, Bundle state) {
        return SelectAreaFragmentBundler.saveState(selectAreaFragment, state);
    }

    public static void restoreState(SelectAreaFragment selectAreaFragment, Bundle state) {
        SelectAreaFragmentBundler.restoreState(selectAreaFragment, state);
    }

    public static void inject(ImageAlbumActivity imageAlbumActivity) {
        ImageAlbumActivityBundler.Parser parser = ImageAlbumActivityBundler.parse(imageAlbumActivity.getIntent());

        if (!parser.isNull()) {
            parser.into(imageAlbumActivity);
        }
    }

    /**
     * The image list and the origin class and id are forwarded as given. An empty list is passed
     * through unchanged.
     */
    public static ImageAlbumActivityBundler.Builder imageAlbumActivity(Class mFromClass, String mFromId, ArrayList<PreviewImage> mImages) {
        return ImageAlbumActivityBundler
                .build()
                .mFromClass(mFromClass)
                .mFromId(mFromId)
                .mImages(mImages);
    }

    public static Bundle saveState(ImageAlbumActivity imageAlbumActivity, Bundle state) {
        return ImageAlbumActivityBundler.saveState(imageAlbumActivity, state);
    }

    public static void restoreState(ImageAlbumActivity imageAlbumActivity, Bundle state) {
        ImageAlbumActivityBundler.restoreState(imageAlbumActivity, state);
    }

    public static void inject(WorksheetRecycleBinActivity worksheetRecycleBinActivity) {
        WorksheetRecycleBinActivityBundler.Parser parser = WorksheetRecycleBinActivityBundler.parse(worksheetRecycleBinActivity.getIntent());

        if (!parser.isNull()) {
            parser.into(worksheetRecycleBinActivity);
        }
    }

    /**
     * This method mixes several ints with String ids. mPermissionTye and mGetType must not be
     * swapped, because they are passed straight to setters of the same name.
     */
    public static WorksheetRecycleBinActivityBundler.Builder worksheetRecycleBinActivity(String mWorksheetId, Class mClass, String mId, WorksheetRecordFilter mFilter, int mPermissionTye, int mGetType, String mWorksheetEntityName, WorksheetTemplateEntity mTemplateEntity, String mAppId,
        WorkSheetView mWorkSheetView) {
        return WorksheetRecycleBinActivityBundler
                .build()
                .mWorksheetId(mWorksheetId)
                .mClass(mClass)
                .mId(mId)
                .mFilter(mFilter)
                .mPermissionTye(mPermissionTye)
                .mGetType(mGetType)
                .mWorksheetEntityName(mWorksheetEntityName)
                .mTemplateEntity(mTemplateEntity)
                .mAppId(mAppId)
                .mWorkSheetView(mWorkSheetView);
    }

    public static Bundle saveState(WorksheetRecycleBinActivity worksheetRecycleBinActivity, Bundle state) {
        return WorksheetRecycleBinActivityBundler.saveState(worksheetRecycleBinActivity, state);
    }

    public static void restoreState(WorksheetRecycleBinActivity worksheetRecycleBinActivity, Bundle state) {
        WorksheetRecycleBinActivityBundler.restoreState(worksheetRecycleBinActivity, state);
    }

    public static void inject(OldHomeActivity oldHomeActivity) {
        OldHomeActivityBundler.Parser parser = OldHomeActivityBundler.parse(oldHomeActivity.getIntent());

        if (!parser.isNull()) {
            parser.into(oldHomeActivity);
        }
    }

    /**
     * There are no required arguments here. The builder is returned untouched.
     */
    public static OldHomeActivityBundler.Builder oldHomeActivity() {
        return OldHomeActivityBundler
                .build();
    }

    public static Bundle saveState(OldHomeActivity oldHomeActivity, Bundle state) {
        return OldHomeActivityBundler.saveState(oldHomeActivity, state);
    }

    public static void restoreState(OldHomeActivity oldHomeActivity, Bundle state) {
        OldHomeActivityBundler.restoreState(oldHomeActivity, state);
    }

  /*-------------------------------
  classname | CompanyColleagueFragment
  -------------------------------*/

  public static void inject(CompanyColleagueFragment target) {
    // Fragments read from getArguments(), not an intent, so this stays valid for a fragment
    // created without setArguments as long as parse accepts whatever it is given.
    CompanyColleagueFragmentBundler.Parser parser = CompanyColleagueFragmentBundler.parse(target.getArguments());
    // The values are copied into the target only when the parser reports data. Otherwise the
    // fragment's fields keep the values they already had, so callers must not rely on them being
    // set.
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Both values go into the bundle in the order given, and the caller finishes the returned
   * builder. A fragment opened without this builder reaches inject with no arguments and keeps its
   * field defaults.
   */
  public static CompanyColleagueFragmentBundler.Builder companyColleagueFragment(String mCompanyId, int mSelectMode) {
    return CompanyColleagueFragmentBundler.build().mCompanyId(mCompanyId).mSelectMode(mSelectMode);
  }

  /**
   * The same bundle the framework passes in is handed on, and whatever the per-class bundler
   * returns is passed back unchanged.
   */
  public static Bundle saveState(CompanyColleagueFragment target, Bundle state) {
    return CompanyColleagueFragmentBundler.saveState(target, state);
  }

  /**
   * This should run after inject. Restored values then overwrite the ones parsed from the
   * arguments, so state saved before recreation wins.
   */
  public static void restoreState(CompanyColleagueFragment target, Bundle state) {
    CompanyColleagueFragmentBundler.restoreState(target, state);
  }

  /*-------------------------------
  classname | PrivacySettingActivity
  -------------------------------*/

  public static void inject(PrivacySettingActivity target) {
    // Activities parse their launching intent, so the values come from the extras set by the
    // matching builder.
    PrivacySettingActivityBundler.Parser parser = PrivacySettingActivityBundler.parse(target.getIntent());
    // When the parser reports no data, such as an activity started by a plain intent, nothing is
    // written to the target.
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * This takes no arguments, so the builder starts empty, and any values must be added on it
   * before use.
   */
  public static PrivacySettingActivityBundler.Builder privacySettingActivity() {
    return PrivacySettingActivityBundler.build();
  }

  public static Bundle saveState(PrivacySettingActivity target, Bundle state) {
    return PrivacySettingActivityBundler.saveState(target, state);
  }

  public static void restoreState(PrivacySettingActivity target, Bundle state) {
    PrivacySettingActivityBundler.restoreState(target, state);
  }

  /*-------------------------------
  classname | WorkSheetRowLogActivity
  -------------------------------*/

  public static void inject(WorkSheetRowLogActivity target) {
    // This reads the worksheet and row identifiers that the builder below put into the intent.
    WorkSheetRowLogActivityBundler.Parser parser = WorkSheetRowLogActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * The worksheet id is set before the row id. Both are strings, so swapping the arguments
   * compiles but gives the screen the wrong ids.
   */
  public static WorkSheetRowLogActivityBundler.Builder workSheetRowLogActivity(String mWorkSheetId, String mRowId) {
    return WorkSheetRowLogActivityBundler.build().mWorkSheetId(mWorkSheetId).mRowId(mRowId);
  }

  public static Bundle saveState(WorkSheetRowLogActivity target, Bundle state) {
    return WorkSheetRowLogActivityBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetRowLogActivity target, Bundle state) {
    WorkSheetRowLogActivityBundler.restoreState(target, state);
  }

  /*-------------------------------
  classname | BindEmailFragment
  -------------------------------*/

  public static void inject(BindEmailFragment target) {
    // A fragment with no arguments skips injection and keeps its field defaults.
    BindEmailFragmentBundler.Parser parser = BindEmailFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  public static BindEmailFragmentBundler.Builder bindEmailFragment() {
    return BindEmailFragmentBundler.build();
  }

  public static Bundle saveState(BindEmailFragment target, Bundle state) {
    return BindEmailFragmentBundler.saveState(target, state);
  }

  public static void restoreState(BindEmailFragment target, Bundle state) {
    BindEmailFragmentBundler.restoreState(target, state);
  }

  /*-------------------------------
  classname | AppEntityWorkSheetListActivity
  -------------------------------*/

  public static void inject(AppEntityWorkSheetListActivity target) {
    // The application object travels inside the intent, so its type must be something the bundler
    // knows how to store there.
    AppEntityWorkSheetListActivityBundler.Parser parser = AppEntityWorkSheetListActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * This carries a whole ApkApplication object along with a display name, not just an id.
   */
  public static AppEntityWorkSheetListActivityBundler.Builder appEntityWorkSheetListActivity(ApkApplication mAppsBean, String mApkName) {
    return AppEntityWorkSheetListActivityBundler.build().mAppsBean(mAppsBean).mApkName(mApkName);
  }

  public static Bundle saveState(AppEntityWorkSheetListActivity target, Bundle state) {
    return AppEntityWorkSheetListActivityBundler.saveState(target, state);
  }

  public static void restoreState(AppEntityWorkSheetListActivity target, Bundle state) {
    AppEntityWorkSheetListActivityBundler.restoreState(target, state);
  }

  /*-------------------------------
  classname | ProjectFilterTagFragment
  -------------------------------*/

  public static void inject(ProjectFilterTagFragment target) {
    // This reads the single flag stored by projectFilterTagFragment.
    ProjectFilterTagFragmentBundler.Parser parser = ProjectFilterTagFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Leaving the flag out is not possible through this entry point; the caller always states true
   * or false.
   */
  public static ProjectFilterTagFragmentBundler.Builder projectFilterTagFragment(boolean isSelectColor) {
    return ProjectFilterTagFragmentBundler.build().isSelectColor(isSelectColor);
  }

  public static Bundle saveState(ProjectFilterTagFragment target, Bundle state) {
    return ProjectFilterTagFragmentBundler.saveState(target, state);
  }

  public static void restoreState(ProjectFilterTagFragment target, Bundle state) {
    ProjectFilterTagFragmentBundler.restoreState(target, state);
  }

  /*-------------------------------
  classname | WorksheetTimeRangeFiledFragment
  -------------------------------*/

  public static void inject(WorksheetTimeRangeFiledFragment target) {
    // The time range, email and title field fragments share the same three inputs: a class, an id
    // and a template control.
    WorksheetTimeRangeFiledFragmentBundler.Parser parser = WorksheetTimeRangeFiledFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * A raw Class is stored along with the id and control. Callers pass the type the fragment should
   * work with, and the builder keeps it as given.
   */
  public static WorksheetTimeRangeFiledFragmentBundler.Builder worksheetTimeRangeFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
    return WorksheetTimeRangeFiledFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
  }

  public static Bundle saveState(WorksheetTimeRangeFiledFragment target, Bundle state) {
    return WorksheetTimeRangeFiledFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorksheetTimeRangeFiledFragment target, Bundle state) {
    WorksheetTimeRangeFiledFragmentBundler.restoreState(target, state);
  }

  /*-------------------------------
  classname | WorkSheetCustomFilterActivity
  -------------------------------*/

  public static void inject(WorkSheetCustomFilterActivity target) {
    // Four values are expected here; a missing extra leaves its field at the default.
    WorkSheetCustomFilterActivityBundler.Parser parser = WorkSheetCustomFilterActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * The int type and the boolean public-save flag sit between two object arguments. Callers must
   * keep this exact order, since the builder keys each value by name, not by position.
   */
  public static WorkSheetCustomFilterActivityBundler.Builder workSheetCustomFilterActivity(WorksheetTemplateEntity mWorksheetTemplateEntity, int mType, boolean mCanSavePublic,
      String mWorkSheetId) {
    return WorkSheetCustomFilterActivityBundler.build().mWorksheetTemplateEntity(mWorksheetTemplateEntity).mType(mType).mCanSavePublic(mCanSavePublic).mWorkSheetId(mWorkSheetId);
  }

  public static Bundle saveState(WorkSheetCustomFilterActivity target, Bundle state) {
    return WorkSheetCustomFilterActivityBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetCustomFilterActivity target, Bundle state) {
    WorkSheetCustomFilterActivityBundler.restoreState(target, state);
  }

  /*-------------------------------
  classname | WorkSheetSignatureBoardActivity
  -------------------------------*/

  public static void inject(WorkSheetSignatureBoardActivity target) {
    // This reads the event bus id and control id that were set by the builder below.
    WorkSheetSignatureBoardActivityBundler.Parser parser = WorkSheetSignatureBoardActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Both arguments are strings, the event bus id first. Passing them swapped still compiles but
   * sends the result to the wrong channel id.
   */
  public static WorkSheetSignatureBoardActivityBundler.Builder workSheetSignatureBoardActivity(String mEventBusId, String mControlId) {
    return WorkSheetSignatureBoardActivityBundler.build().mEventBusId(mEventBusId).mControlId(mControlId);
  }

  public static Bundle saveState(WorkSheetSignatureBoardActivity target, Bundle state) {
    return WorkSheetSignatureBoardActivityBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetSignatureBoardActivity target, Bundle state) {
    WorkSheetSignatureBoardActivityBundler.restoreState(target, state);
  }

  /*-------------------------------
  classname | SelectCoverPositionActivity
  -------------------------------*/

  public static void inject(SelectCoverPositionActivity target) {
    // The event bus id, cover position and view are read back from the intent extras.
    SelectCoverPositionActivityBundler.Parser parser = SelectCoverPositionActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * The cover position is taken as a String, not a number, so callers pass it in the same text
   * form the screen expects.
   */
  public static SelectCoverPositionActivityBundler.Builder selectCoverPositionActivity(String mEventBusId, String mSelectPosition, WorkSheetView mWorkSheetView) {
    return SelectCoverPositionActivityBundler.build().mEventBusId(mEventBusId).mSelectPosition(mSelectPosition).mWorkSheetView(mWorkSheetView);
  }

  public static Bundle saveState(SelectCoverPositionActivity target, Bundle state) {
    return SelectCoverPositionActivityBundler.saveState(target, state);
  }

  public static void restoreState(SelectCoverPositionActivity target, Bundle state) {
    SelectCoverPositionActivityBundler.restoreState(target, state);
  }

  /*-------------------------------
  classname | EditWorkSheetCardStyleActivity
  -------------------------------*/

  public static void inject(EditWorkSheetCardStyleActivity target) {
    // This reads the view, event bus id, hidden control ids and app id from the intent.
    EditWorkSheetCardStyleActivityBundler.Parser parser = EditWorkSheetCardStyleActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * The hidden control ids must be an ArrayList, not just any List, because that is the type the
   * builder accepts for bundle storage.
   */
  public static EditWorkSheetCardStyleActivityBundler.Builder editWorkSheetCardStyleActivity(WorkSheetView mWorkSheetView, String mEventBusId, ArrayList<String> mHideControlIds, String mAppId) {
    return EditWorkSheetCardStyleActivityBundler.build().mWorkSheetView(mWorkSheetView).mEventBusId(mEventBusId).mHideControlIds(mHideControlIds).mAppId(mAppId);
  }

  public static Bundle saveState(EditWorkSheetCardStyleActivity target, Bundle state) {
    return EditWorkSheetCardStyleActivityBundler.saveState(target, state);
  }

  public static void restoreState(EditWorkSheetCardStyleActivity target, Bundle state) {
    EditWorkSheetCardStyleActivityBundler.restoreState(target, state);
  }

  /*-------------------------------
  classname | AppWorkSheetListFragment
  -------------------------------*/

  public static void inject(AppWorkSheetListFragment target) {
    // This reads the HomeApp object from the fragment arguments.
    AppWorkSheetListFragmentBundler.Parser parser = AppWorkSheetListFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * The whole HomeApp object is stored in the arguments.
   */
  public static AppWorkSheetListFragmentBundler.Builder appWorkSheetListFragment(HomeApp mHomeApp) {
    return AppWorkSheetListFragmentBundler.build().mHomeApp(mHomeApp);
  }

  public static Bundle saveState(AppWorkSheetListFragment target, Bundle state) {
    return AppWorkSheetListFragmentBundler.saveState(target, state);
  }

  public static void restoreState(AppWorkSheetListFragment target, Bundle state) {
    AppWorkSheetListFragmentBundler.restoreState(target, state);
  }

  /*-------------------------------
  classname | WorksheetEmailFiledFragment
  -------------------------------*/

  public static void inject(WorksheetEmailFiledFragment target) {
    // This follows the same pattern as the other field fragments: arguments first, then a null
    // check.
    WorksheetEmailFiledFragmentBundler.Parser parser = WorksheetEmailFiledFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * These parameters match those of the time range and title field builders, so one call site can
   * switch between them by name alone.
   */
  public static WorksheetEmailFiledFragmentBundler.Builder worksheetEmailFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
    return WorksheetEmailFiledFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
  }

  public static Bundle saveState(WorksheetEmailFiledFragment target, Bundle state) {
    return WorksheetEmailFiledFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorksheetEmailFiledFragment target, Bundle state) {
    WorksheetEmailFiledFragmentBundler.restoreState(target, state);
  }

  /*-------------------------------
  classname | CopyTemplateSelectActivity
  -------------------------------*/

  public static void inject(CopyTemplateSelectActivity target) {
    // This reads the template control list from the intent.
    CopyTemplateSelectActivityBundler.Parser parser = CopyTemplateSelectActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * The whole list is placed in the intent. Because of that, its size adds directly to the size of
   * the launch extras.
   */
  public static CopyTemplateSelectActivityBundler.Builder copyTemplateSelectActivity(ArrayList<WorksheetTemplateControl> mDataList) {
    return CopyTemplateSelectActivityBundler.build().mDataList(mDataList);
  }

  public static Bundle saveState(CopyTemplateSelectActivity target, Bundle state) {
    return CopyTemplateSelectActivityBundler.saveState(target, state);
  }

  public static void restoreState(CopyTemplateSelectActivity target, Bundle state) {
    CopyTemplateSelectActivityBundler.restoreState(target, state);
  }

  /*-------------------------------
  classname | BaseActivity2V2
  -------------------------------*/

  public static void inject(BaseActivity2V2 target) {
    // A base activity runs the same parse-then-check step. A subclass that has its own bundler
    // therefore needs its own inject call to fill its own fields.
    BaseActivity2V2Bundler.Parser parser = BaseActivity2V2Bundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * This takes no arguments, like privacySettingActivity.
   */
  public static BaseActivity2V2Bundler.Builder baseActivity2V2() {
    return BaseActivity2V2Bundler.build();
  }

  public static Bundle saveState(BaseActivity2V2 target, Bundle state) {
    return BaseActivity2V2Bundler.saveState(target, state);
  }

  public static void restoreState(BaseActivity2V2 target, Bundle state) {
    BaseActivity2V2Bundler.restoreState(target, state);
  }

  /*-------------------------------
  classname | WorksheetTitleFiledFragment
  -------------------------------*/

  public static void inject(WorksheetTitleFiledFragment target) {
    // This reads the class, id and control the same way as the other field fragments.
    WorksheetTitleFiledFragmentBundler.Parser parser = WorksheetTitleFiledFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * The arguments are set in the order class, id, template control.
   */
  public static WorksheetTitleFiledFragmentBundler.Builder worksheetTitleFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
    return WorksheetTitleFiledFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
  }

  public static Bundle saveState(WorksheetTitleFiledFragment target, Bundle state) {
    return WorksheetTitleFiledFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorksheetTitleFiledFragment target, Bundle state) {
    WorksheetTitleFiledFragmentBundler.restoreState(target, state);
  }

  /*-------------------------------
  classname | EditMemberPermissionSecondActivity
  -------------------------------*/

  public static void inject(EditMemberPermissionSecondActivity target) {
    // The class, id, worksheet id and SummaryRole are read from the intent.
    EditMemberPermissionSecondActivityBundler.Parser parser = EditMemberPermissionSecondActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * The id and worksheet id are both strings and sit next to each other. Keep their order in mind
   * when calling this.
   */
  public static EditMemberPermissionSecondActivityBundler.Builder editMemberPermissionSecondActivity(Class mClass, String mId, String mWorksheetId, SummaryRole mSummaryRole) {
    return EditMemberPermissionSecondActivityBundler.build().mClass(mClass).mId(mId).mWorksheetId(mWorksheetId).mSummaryRole(mSummaryRole);
  }

  public static Bundle saveState(EditMemberPermissionSecondActivity target, Bundle state) {
    return EditMemberPermissionSecondActivityBundler.saveState(target, state);
  }

  public static void restoreState(EditMemberPermissionSecondActivity target, Bundle state) {
    EditMemberPermissionSecondActivityBundler.restoreState(target, state);
  }

  /*-------------------------------
  classname | WorkSheetTableViewFullActivity
  -------------------------------*/

  public static void inject(WorkSheetTableViewFullActivity target) {
    // This inject follows the same contract: intent extras are copied into the activity only when
    // the parser reports data.
    WorkSheetTableViewFullActivityBundler.Parser parser = WorkSheetTableViewFullActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  public static WorkSheetTableViewFullActivityBundler.Builder workSheetTableViewFullActivity(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView, boolean mCanAddRecord, boolean isAppExpire) {
    return WorkSheetTableViewFullActivityBundler.build().mAppId(mAppId).mAppWorkSheet(mAppWorkSheet).mWorkSheetView(mWorkSheetView).mCanAddRecord(mCanAddRecord).isAppExpire(isAppExpire);
  }

  public static Bundle saveState(WorkSheetTableViewFullActivity target, Bundle state) {
    return WorkSheetTableViewFullActivityBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetTableViewFullActivity target, Bundle state) {
    WorkSheetTableViewFullActivityBundler.restoreState(target, state);
  }

    /**
     * TaskActivity has no inject overload, so its launch extras are not parsed through this class;
     * its builder, taskActivity(), is at the end of the class.
     */
    public static Bundle saveState(TaskActivity o, Bundle outState) {
        // Returns whatever the delegate returns, so callers should use the returned Bundle and not
        // assume outState was changed in place.
        return TaskActivityBundler.saveState(o, outState);
    }

    /**
     * Meant for use with the Bundle produced by the saveState overload for the same screen; the
     * two delegate to the same bundler, so they must be kept in pairs.
     */
    public static void restoreState(TaskActivity o, Bundle savedState) {
        TaskActivityBundler.restoreState(o, savedState);
    }

    /**
     * Injects an activity's fields from its launch Intent. When parse reports nothing to read
     * (isNull), injection is skipped and the fields keep their declared defaults, so the activity
     * must cope with being started without extras. Every inject(...Activity) overload below
     * follows this same pattern.
     */
    public static void inject(WorkSheetRowErrorActivity o) {
        WorkSheetRowErrorActivityBundler.Parser parser = WorkSheetRowErrorActivityBundler.parse(o.getIntent());
        if (!parser.isNull()) parser.into(o);
    }

    /**
     * Each builder factory takes the screen's values as positional arguments and forwards them to
     * the builder setters in the same order. Adding, removing or reordering a parameter changes
     * every call site, and arguments of the same type can be swapped without a compile error.
     */
    public static WorkSheetRowErrorActivityBundler.Builder workSheetRowErrorActivity(int mResultCode) {
        return WorkSheetRowErrorActivityBundler.build().mResultCode(mResultCode);
    }

    public static Bundle saveState(WorkSheetRowErrorActivity o, Bundle outState) {
        return WorkSheetRowErrorActivityBundler.saveState(o, outState);
    }

    public static void restoreState(WorkSheetRowErrorActivity o, Bundle savedState) {
        WorkSheetRowErrorActivityBundler.restoreState(o, savedState);
    }

    /**
     * Injects a fragment's fields from getArguments() instead of an Intent. A fragment created
     * without setArguments gives the parser nothing to read, so isNull holds and the fields are
     * left untouched. Every inject(...Fragment) overload below reads its arguments this way.
     */
    public static void inject(ImageSelectorFragment o) {
        ImageSelectorFragmentBundler.Parser parser = ImageSelectorFragmentBundler.parse(o.getArguments());
        if (!parser.isNull()) parser.into(o);
    }

    /**
     * Two booleans and an int sit next to each other here, so swapped arguments such as
     * isSingleSelect and isShowCamera would still compile. The values are passed to the builder
     * without any range check on mMaxSelectCount.
     */
    public static ImageSelectorFragmentBundler.Builder imageSelectorFragment(Class mClass, String mId, boolean isSingleSelect, int mMaxSelectCount, boolean isShowCamera) {
        return ImageSelectorFragmentBundler.build().mClass(mClass).mId(mId).isSingleSelect(isSingleSelect).mMaxSelectCount(mMaxSelectCount).isShowCamera(isShowCamera);
    }

    public static Bundle saveState(ImageSelectorFragment o, Bundle outState) {
        return ImageSelectorFragmentBundler.saveState(o, outState);
    }

    public static void restoreState(ImageSelectorFragment o, Bundle savedState) {
        ImageSelectorFragmentBundler.restoreState(o, savedState);
    }

    public static void inject(CompanyFragment o) {
        CompanyFragmentBundler.Parser parser = CompanyFragmentBundler.parse(o.getArguments());
        if (!parser.isNull()) parser.into(o);
    }

    /**
     * mSelectMode is a plain int with no check here; any value accepted by the builder reaches the
     * fragment.
     */
    public static CompanyFragmentBundler.Builder companyFragment(int mSelectMode, Company mCompany) {
        return CompanyFragmentBundler.build().mSelectMode(mSelectMode).mCompany(mCompany);
    }

    public static Bundle saveState(CompanyFragment o, Bundle outState) {
        return CompanyFragmentBundler.saveState(o, outState);
    }

    public static void restoreState(CompanyFragment o, Bundle savedState) {
        CompanyFragmentBundler.restoreState(o, savedState);
    }

    public static void inject(SelectWorkSheetGradeViewFiledActivity o) {
        SelectWorkSheetGradeViewFiledActivityBundler.Parser parser = SelectWorkSheetGradeViewFiledActivityBundler.parse(o.getIntent());
        if (!parser.isNull()) parser.into(o);
    }

    /**
     * Eight positional arguments, six of them Strings (mSelectedControlId, mProjectId, mAppId,
     * mWorkSheetId, mId). Keep call sites in this exact order, because a mix-up between the ids
     * compiles and only shows up at runtime.
     */
    public static SelectWorkSheetGradeViewFiledActivityBundler.Builder selectWorkSheetGradeViewFiledActivity(WorksheetTemplateEntity mWorksheetTemplateEntity, String mSelectedControlId, boolean mIsAdd, String mProjectId, String mAppId, String mWorkSheetId, String mId, Class mClass) {
        return SelectWorkSheetGradeViewFiledActivityBundler.build().mWorksheetTemplateEntity(mWorksheetTemplateEntity).mSelectedControlId(mSelectedControlId).mIsAdd(mIsAdd).mProjectId(mProjectId).mAppId(mAppId).mWorkSheetId(mWorkSheetId).mId(mId).mClass(mClass);
    }

    public static Bundle saveState(SelectWorkSheetGradeViewFiledActivity o, Bundle outState) {
        return SelectWorkSheetGradeViewFiledActivityBundler.saveState(o, outState);
    }

    public static void restoreState(SelectWorkSheetGradeViewFiledActivity o, Bundle savedState) {
        SelectWorkSheetGradeViewFiledActivityBundler.restoreState(o, savedState);
    }

    public static void inject(ChatFileActivity o) {
        ChatFileActivityBundler.Parser parser = ChatFileActivityBundler.parse(o.getIntent());
        if (!parser.isNull()) parser.into(o);
    }

    public static ChatFileActivityBundler.Builder chatFileActivity(String mSessionId) {
        return ChatFileActivityBundler.build().mSessionId(mSessionId);
    }

    public static Bundle saveState(ChatFileActivity o, Bundle outState) {
        return ChatFileActivityBundler.saveState(o, outState);
    }

    public static void restoreState(ChatFileActivity o, Bundle savedState) {
        ChatFileActivityBundler.restoreState(o, savedState);
    }

    public static void inject(WorksheetRecordSortFragment o) {
        WorksheetRecordSortFragmentBundler.Parser parser = WorksheetRecordSortFragmentBundler.parse(o.getArguments());
        if (!parser.isNull()) parser.into(o);
    }

    /**
     * The list is handed to the builder as given; null or empty is not checked here.
     */
    public static WorksheetRecordSortFragmentBundler.Builder worksheetRecordSortFragment(Class mClass, String mId, ArrayList<WorksheetTemplateControl> mControlArrayList) {
        return WorksheetRecordSortFragmentBundler.build().mClass(mClass).mId(mId).mControlArrayList(mControlArrayList);
    }

    public static Bundle saveState(WorksheetRecordSortFragment o, Bundle outState) {
        return WorksheetRecordSortFragmentBundler.saveState(o, outState);
    }

    public static void restoreState(WorksheetRecordSortFragment o, Bundle savedState) {
        WorksheetRecordSortFragmentBundler.restoreState(o, savedState);
    }

    public static void inject(MyFragment o) {
        MyFragmentBundler.Parser parser = MyFragmentBundler.parse(o.getArguments());
        if (!parser.isNull()) parser.into(o);
    }

    /**
     * Takes no arguments, so the builder starts out empty. Any values the fragment needs must be
     * set on the returned builder or come from its defaults.
     */
    public static MyFragmentBundler.Builder myFragment() {
        return MyFragmentBundler.build();
    }

    public static Bundle saveState(MyFragment o, Bundle outState) {
        return MyFragmentBundler.saveState(o, outState);
    }

    public static void restoreState(MyFragment o, Bundle savedState) {
        MyFragmentBundler.restoreState(o, savedState);
    }

    public static void inject(CompanyListFragment o) {
        CompanyListFragmentBundler.Parser parser = CompanyListFragmentBundler.parse(o.getArguments());
        if (!parser.isNull()) parser.into(o);
    }

    /**
     * The companies list is passed through unchanged; a null or empty list is not rejected at this
     * level.
     */
    public static CompanyListFragmentBundler.Builder companyListFragment(Class mFromClass, String mFromEntityId, ArrayList<Company> companies) {
        return CompanyListFragmentBundler.build().mFromClass(mFromClass).mFromEntityId(mFromEntityId).companies(companies);
    }

    public static Bundle saveState(CompanyListFragment o, Bundle outState) {
        return CompanyListFragmentBundler.saveState(o, outState);
    }

    public static void restoreState(CompanyListFragment o, Bundle savedState) {
        CompanyListFragmentBundler.restoreState(o, savedState);
    }

    public static void inject(NewSendPostActivity o) {
        NewSendPostActivityBundler.Parser parser = NewSendPostActivityBundler.parse(o.getIntent());
        if (!parser.isNull()) parser.into(o);
    }

    public static NewSendPostActivityBundler.Builder newSendPostActivity(int mSendType, String mSourceId, String mReplyId, Class mClass) {
        return NewSendPostActivityBundler.build().mSendType(mSendType).mSourceId(mSourceId).mReplyId(mReplyId).mClass(mClass);
    }

    public static Bundle saveState(NewSendPostActivity o, Bundle outState) {
        return NewSendPostActivityBundler.saveState(o, outState);
    }

    public static void restoreState(NewSendPostActivity o, Bundle savedState) {
        NewSendPostActivityBundler.restoreState(o, savedState);
    }

    public static void inject(WorksheetShareActivity o) {
        WorksheetShareActivityBundler.Parser parser = WorksheetShareActivityBundler.parse(o.getIntent());
        if (!parser.isNull()) parser.into(o);
    }

    /**
     * Seven positional arguments with five Strings between mClass and mSelectionId; the boolean
     * mShareStatus sits in the middle, so order matters at call sites.
     */
    public static WorksheetShareActivityBundler.Builder worksheetShareActivity(Class mClass, String mId, String mWorksheetId, boolean mShareStatus, String mAppId, String mViewId, String mSelectionId) {
        return WorksheetShareActivityBundler.build().mClass(mClass).mId(mId).mWorksheetId(mWorksheetId).mShareStatus(mShareStatus).mAppId(mAppId).mViewId(mViewId).mSelectionId(mSelectionId);
    }

    public static Bundle saveState(WorksheetShareActivity o, Bundle outState) {
        return WorksheetShareActivityBundler.saveState(o, outState);
    }

    public static void restoreState(WorksheetShareActivity o, Bundle savedState) {
        WorksheetShareActivityBundler.restoreState(o, savedState);
    }

    public static void inject(SelectFileFragment o) {
        SelectFileFragmentBundler.Parser parser = SelectFileFragmentBundler.parse(o.getArguments());
        if (!parser.isNull()) parser.into(o);
    }

    /**
     * Returns an empty builder; nothing is preset for this fragment.
     */
    public static SelectFileFragmentBundler.Builder selectFileFragment() {
        return SelectFileFragmentBundler.build();
    }

    public static Bundle saveState(SelectFileFragment o, Bundle outState) {
        return SelectFileFragmentBundler.saveState(o, outState);
    }

    public static void restoreState(SelectFileFragment o, Bundle savedState) {
        SelectFileFragmentBundler.restoreState(o, savedState);
    }

    public static void inject(ProjectHomeFragment o) {
        ProjectHomeFragmentBundler.Parser parser = ProjectHomeFragmentBundler.parse(o.getArguments());
        if (!parser.isNull()) parser.into(o);
    }

    /**
     * Returns an empty builder; nothing is preset for this fragment.
     */
    public static ProjectHomeFragmentBundler.Builder projectHomeFragment() {
        return ProjectHomeFragmentBundler.build();
    }

    public static Bundle saveState(ProjectHomeFragment o, Bundle outState) {
        return ProjectHomeFragmentBundler.saveState(o, outState);
    }

    public static void restoreState(ProjectHomeFragment o, Bundle savedState) {
        ProjectHomeFragmentBundler.restoreState(o, savedState);
    }

    public static void inject(ChatTextCopyEditActivity o) {
        ChatTextCopyEditActivityBundler.Parser parser = ChatTextCopyEditActivityBundler.parse(o.getIntent());
        if (!parser.isNull()) parser.into(o);
    }

    public static ChatTextCopyEditActivityBundler.Builder chatTextCopyEditActivity(Class mClass, String mId, String copyText) {
        return ChatTextCopyEditActivityBundler.build().mClass(mClass).mId(mId).copyText(copyText);
    }

    public static Bundle saveState(ChatTextCopyEditActivity o, Bundle outState) {
        return ChatTextCopyEditActivityBundler.saveState(o, outState);
    }

    public static void restoreState(ChatTextCopyEditActivity o, Bundle savedState) {
        ChatTextCopyEditActivityBundler.restoreState(o, savedState);
    }

    public static void inject(NewWorkSheetViewTabActivity o) {
        NewWorkSheetViewTabActivityBundler.Parser parser = NewWorkSheetViewTabActivityBundler.parse(o.getIntent());
        if (!parser.isNull()) parser.into(o);
    }

    /**
     * mAppWorkSheet is a model object carried to the screen alongside two String ids. The String
     * arguments on either side of it are easy to swap.
     */
    public static NewWorkSheetViewTabActivityBundler.Builder newWorkSheetViewTabActivity(String mAppId, AppWorkSheet mAppWorkSheet, String mAppSectionId) {
        return NewWorkSheetViewTabActivityBundler.build().mAppId(mAppId).mAppWorkSheet(mAppWorkSheet).mAppSectionId(mAppSectionId);
    }

    public static Bundle saveState(NewWorkSheetViewTabActivity o, Bundle outState) {
        return NewWorkSheetViewTabActivityBundler.saveState(o, outState);
    }

    public static void restoreState(NewWorkSheetViewTabActivity o, Bundle savedState) {
        NewWorkSheetViewTabActivityBundler.restoreState(o, savedState);
    }

    public static void inject(CompanyInvitationActivity o) {
        CompanyInvitationActivityBundler.Parser parser = CompanyInvitationActivityBundler.parse(o.getIntent());
        if (!parser.isNull()) parser.into(o);
    }

    public static CompanyInvitationActivityBundler.Builder companyInvitationActivity(String companyId) {
        return CompanyInvitationActivityBundler.build().companyId(companyId);
    }

    public static Bundle saveState(CompanyInvitationActivity o, Bundle outState) {
        return CompanyInvitationActivityBundler.saveState(o, outState);
    }

    public static void restoreState(CompanyInvitationActivity o, Bundle savedState) {
        CompanyInvitationActivityBundler.restoreState(o, savedState);
    }

    public static void inject(WorksheetRemarksFiledFragment o) {
        WorksheetRemarksFiledFragmentBundler.Parser parser = WorksheetRemarksFiledFragmentBundler.parse(o.getArguments());
        if (!parser.isNull()) parser.into(o);
    }

    public static WorksheetRemarksFiledFragmentBundler.Builder worksheetRemarksFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorksheetRemarksFiledFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
    }

    public static Bundle saveState(WorksheetRemarksFiledFragment o, Bundle outState) {
        return WorksheetRemarksFiledFragmentBundler.saveState(o, outState);
    }

    public static void restoreState(WorksheetRemarksFiledFragment o, Bundle savedState) {
        WorksheetRemarksFiledFragmentBundler.restoreState(o, savedState);
    }

    public static void inject(ProjectOfCompanyActivity o) {
        ProjectOfCompanyActivityBundler.Parser parser = ProjectOfCompanyActivityBundler.parse(o.getIntent());
        if (!parser.isNull()) parser.into(o);
    }

    /**
     * companyName comes before companyId, and both are Strings, so a swap compiles without error.
     */
    public static ProjectOfCompanyActivityBundler.Builder projectOfCompanyActivity(String companyName, String companyId, boolean isEnable) {
        return ProjectOfCompanyActivityBundler.build().companyName(companyName).companyId(companyId).isEnable(isEnable);
    }

    public static Bundle saveState(ProjectOfCompanyActivity o, Bundle outState) {
        return ProjectOfCompanyActivityBundler.saveState(o, outState);
    }

    public static void restoreState(ProjectOfCompanyActivity o, Bundle savedState) {
        ProjectOfCompanyActivityBundler.restoreState(o, savedState);
    }

    public static void inject(WorkSheetPublicShareActivity o) {
        WorkSheetPublicShareActivityBundler.Parser parser = WorkSheetPublicShareActivityBundler.parse(o.getIntent());
        if (!parser.isNull()) parser.into(o);
    }

    /**
     * The flag mIsPublicOrPrivate is passed through as-is; the two text arguments after it are
     * both Strings.
     */
    public static WorkSheetPublicShareActivityBundler.Builder workSheetPublicShareActivity(boolean mIsPublicOrPrivate, String mShareMessageTitle, String mShareDesc) {
        return WorkSheetPublicShareActivityBundler.build().mIsPublicOrPrivate(mIsPublicOrPrivate).mShareMessageTitle(mShareMessageTitle).mShareDesc(mShareDesc);
    }

    public static Bundle saveState(WorkSheetPublicShareActivity o, Bundle outState) {
        return WorkSheetPublicShareActivityBundler.saveState(o, outState);
    }

    public static void restoreState(WorkSheetPublicShareActivity o, Bundle savedState) {
        WorkSheetPublicShareActivityBundler.restoreState(o, savedState);
    }

    public static void inject(AddFieldActivity o) {
        AddFieldActivityBundler.Parser parser = AddFieldActivityBundler.parse(o.getIntent());
        if (!parser.isNull()) parser.into(o);
    }

    /**
     * Unlike the other screens, AddFieldActivity has only inject and a builder here. There is no
     * saveState or restoreState overload for it, so its state is not saved through this class.
     */
    public static AddFieldActivityBundler.Builder addFieldActivity(Class mClass, String mId, boolean mHasCompany) {
        return AddFieldActivityBundler.build().mClass(mClass).mId(mId).mHasCompany(mHasCompany);
    }

    /**
     * Writes this activity's saved fields into the given state bundle and returns the bundle the
     * generated bundler hands back, so callers should use the return value rather than assume the
     * same object.
     */
    public static Bundle saveState(AddFieldActivity target, Bundle state) {
        return AddFieldActivityBundler.saveState(target, state);
    }

    /**
     * Reads saved fields back from the state bundle into the target. Call it only after saveState
     * has produced that bundle for the same activity type, because the keys come from the same
     * generated bundler.
     */
    public static void restoreState(AddFieldActivity target, Bundle state) {
        AddFieldActivityBundler.restoreState(target, state);
    }

    /**
     * Activities read their arguments from the launching Intent. When the parser reports nothing
     * to read, the target's fields keep their declared defaults instead of being overwritten.
     */
    public static void inject(SelectCardShowControlsActivity target) {
        SelectCardShowControlsActivityBundler.Parser parser = SelectCardShowControlsActivityBundler.parse(target.getIntent());
        // This guard is the one rule shared by every inject overload. Without it, an activity
        // started without the expected extras would have its fields replaced by whatever the
        // parser yields for absent keys.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The four values are placed on the builder in the order given, and the builder is returned so
     * the caller can still set further options or create the Intent. Nothing here checks the list
     * or strings for null.
     */
    public static SelectCardShowControlsActivityBundler.Builder selectCardShowControlsActivity(ArrayList<String> mSelectedIds, String mEventBusId, String mAppCardShowType, WorkSheetView mWorkSheetView) {
        return SelectCardShowControlsActivityBundler.build()
            .mSelectedIds(mSelectedIds)
            .mEventBusId(mEventBusId)
            .mAppCardShowType(mAppCardShowType)
            .mWorkSheetView(mWorkSheetView);
    }

    public static Bundle saveState(SelectCardShowControlsActivity target, Bundle state) {
        return SelectCardShowControlsActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectCardShowControlsActivity target, Bundle state) {
        SelectCardShowControlsActivityBundler.restoreState(target, state);
    }

    /**
     * Same Intent-based injection as the other activities. A missing or empty argument source
     * leaves the show type at its field default.
     */
    public static void inject(DialogActivity target) {
        DialogActivityBundler.Parser parser = DialogActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Only the show type is required to launch this dialog activity. Any other options are left to
     * the returned builder.
     */
    public static DialogActivityBundler.Builder dialogActivity(int mShowType) {
        return DialogActivityBundler.build()
            .mShowType(mShowType);
    }

    public static Bundle saveState(DialogActivity target, Bundle state) {
        return DialogActivityBundler.saveState(target, state);
    }

    public static void restoreState(DialogActivity target, Bundle state) {
        DialogActivityBundler.restoreState(target, state);
    }

    /**
     * Fragments read from getArguments(), not from an Intent. A fragment created without arguments
     * skips injection through the isNull check rather than failing.
     */
    public static void inject(CountrySelectFragment target) {
        CountrySelectFragmentBundler.Parser parser = CountrySelectFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The layout id is passed as a plain int and is not validated here. Whatever the caller
     * supplies is what the fragment later receives on inject.
     */
    public static CountrySelectFragmentBundler.Builder countrySelectFragment(int mLayoutId) {
        return CountrySelectFragmentBundler.build()
            .mLayoutId(mLayoutId);
    }

    public static Bundle saveState(CountrySelectFragment target, Bundle state) {
        return CountrySelectFragmentBundler.saveState(target, state);
    }

    public static void restoreState(CountrySelectFragment target, Bundle state) {
        CountrySelectFragmentBundler.restoreState(target, state);
    }

    /**
     * Fragment injection from the arguments bundle, skipped when the parser finds nothing.
     */
    public static void inject(OtherCollaboratorsFragment target) {
        OtherCollaboratorsFragmentBundler.Parser parser = OtherCollaboratorsFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static OtherCollaboratorsFragmentBundler.Builder otherCollaboratorsFragment(int mSelectMode) {
        return OtherCollaboratorsFragmentBundler.build()
            .mSelectMode(mSelectMode);
    }

    public static Bundle saveState(OtherCollaboratorsFragment target, Bundle state) {
        return OtherCollaboratorsFragmentBundler.saveState(target, state);
    }

    public static void restoreState(OtherCollaboratorsFragment target, Bundle state) {
        OtherCollaboratorsFragmentBundler.restoreState(target, state);
    }

    /**
     * ContactSearchFragment takes no required arguments, but inject still runs the same guard.
     * Optional values set on the builder are therefore applied only when present.
     */
    public static void inject(ContactSearchFragment target) {
        ContactSearchFragmentBundler.Parser parser = ContactSearchFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * There are no required arguments, so the bare builder is returned for optional settings.
     */
    public static ContactSearchFragmentBundler.Builder contactSearchFragment() {
        return ContactSearchFragmentBundler.build();
    }

    public static Bundle saveState(ContactSearchFragment target, Bundle state) {
        return ContactSearchFragmentBundler.saveState(target, state);
    }

    public static void restoreState(ContactSearchFragment target, Bundle state) {
        ContactSearchFragmentBundler.restoreState(target, state);
    }

    public static void inject(WorksheetAreaFiledFragment target) {
        WorksheetAreaFiledFragmentBundler.Parser parser = WorksheetAreaFiledFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The Class value travels with the id and the template control. Both field fragments take the
     * same three values, so a change to one signature usually needs the matching change in the
     * other.
     */
    public static WorksheetAreaFiledFragmentBundler.Builder worksheetAreaFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorksheetAreaFiledFragmentBundler.build()
            .mClass(mClass)
            .mId(mId)
            .mTemplateControl(mTemplateControl);
    }

    public static Bundle saveState(WorksheetAreaFiledFragment target, Bundle state) {
        return WorksheetAreaFiledFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorksheetAreaFiledFragment target, Bundle state) {
        WorksheetAreaFiledFragmentBundler.restoreState(target, state);
    }

    /**
     * Intent-based injection for JoinCompanyActivity. With no extras, the fields stay at their
     * defaults.
     */
    public static void inject(JoinCompanyActivity target) {
        JoinCompanyActivityBundler.Parser parser = JoinCompanyActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * There are no required arguments, so the bare builder is returned.
     */
    public static JoinCompanyActivityBundler.Builder joinCompanyActivity() {
        return JoinCompanyActivityBundler.build();
    }

    public static Bundle saveState(JoinCompanyActivity target, Bundle state) {
        return JoinCompanyActivityBundler.saveState(target, state);
    }

    public static void restoreState(JoinCompanyActivity target, Bundle state) {
        JoinCompanyActivityBundler.restoreState(target, state);
    }

    public static void inject(TaskFilterContainerFragment target) {
        TaskFilterContainerFragmentBundler.Parser parser = TaskFilterContainerFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * isStartTask is set after mType on the same builder. Both are primitives, so an unset value
     * is never null.
     */
    public static TaskFilterContainerFragmentBundler.Builder taskFilterContainerFragment(int mType, boolean isStartTask) {
        return TaskFilterContainerFragmentBundler.build()
            .mType(mType)
            .isStartTask(isStartTask);
    }

    public static Bundle saveState(TaskFilterContainerFragment target, Bundle state) {
        return TaskFilterContainerFragmentBundler.saveState(target, state);
    }

    public static void restoreState(TaskFilterContainerFragment target, Bundle state) {
        TaskFilterContainerFragmentBundler.restoreState(target, state);
    }

    /**
     * When the launching Intent carries no worksheet id, injection is skipped and mWorkSheetId
     * keeps its default.
     */
    public static void inject(WorkSheetDetailActivity target) {
        WorkSheetDetailActivityBundler.Parser parser = WorkSheetDetailActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static WorkSheetDetailActivityBundler.Builder workSheetDetailActivity(String mWorkSheetId) {
        return WorkSheetDetailActivityBundler.build()
            .mWorkSheetId(mWorkSheetId);
    }

    public static Bundle saveState(WorkSheetDetailActivity target, Bundle state) {
        return WorkSheetDetailActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetDetailActivity target, Bundle state) {
        WorkSheetDetailActivityBundler.restoreState(target, state);
    }

    public static void inject(InviteExtendFragment target) {
        InviteExtendFragmentBundler.Parser parser = InviteExtendFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The four values are set in this fixed order. The builder does not enforce that sourceId and
     * clazz agree, so the caller must keep them consistent.
     */
    public static InviteExtendFragmentBundler.Builder inviteExtendFragment(String sourceId, Class clazz, int inviteType, int mode) {
        return InviteExtendFragmentBundler.build()
            .sourceId(sourceId)
            .clazz(clazz)
            .inviteType(inviteType)
            .mode(mode);
    }

    public static Bundle saveState(InviteExtendFragment target, Bundle state) {
        return InviteExtendFragmentBundler.saveState(target, state);
    }

    public static void restoreState(InviteExtendFragment target, Bundle state) {
        InviteExtendFragmentBundler.restoreState(target, state);
    }

    public static void inject(VideoRecordActivity target) {
        VideoRecordActivityBundler.Parser parser = VideoRecordActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The id and the Class are passed together. Neither is checked for null at this point.
     */
    public static VideoRecordActivityBundler.Builder videoRecordActivity(String mId, Class mClass) {
        return VideoRecordActivityBundler.build()
            .mId(mId)
            .mClass(mClass);
    }

    public static Bundle saveState(VideoRecordActivity target, Bundle state) {
        return VideoRecordActivityBundler.saveState(target, state);
    }

    public static void restoreState(VideoRecordActivity target, Bundle state) {
        VideoRecordActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkFlowToDoFilterFirstFragment target) {
        WorkFlowToDoFilterFirstFragmentBundler.Parser parser = WorkFlowToDoFilterFirstFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The filter object is handed to the builder as given. Whether it is copied or shared depends
     * on how the bundler stores it.
     */
    public static WorkFlowToDoFilterFirstFragmentBundler.Builder workFlowToDoFilterFirstFragment(int mFilterType, WorkFlowFilter mWorkFlowFilter) {
        return WorkFlowToDoFilterFirstFragmentBundler.build()
            .mFilterType(mFilterType)
            .mWorkFlowFilter(mWorkFlowFilter);
    }

    public static Bundle saveState(WorkFlowToDoFilterFirstFragment target, Bundle state) {
        return WorkFlowToDoFilterFirstFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorkFlowToDoFilterFirstFragment target, Bundle state) {
        WorkFlowToDoFilterFirstFragmentBundler.restoreState(target, state);
    }

    public static void inject(AddWorkSheetActivity target) {
        AddWorkSheetActivityBundler.Parser parser = AddWorkSheetActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Takes the same Class-plus-id pair that other worksheet screens use.
     */
    public static AddWorkSheetActivityBundler.Builder addWorkSheetActivity(Class mClass, String mId) {
        return AddWorkSheetActivityBundler.build()
            .mClass(mClass)
            .mId(mId);
    }

    public static Bundle saveState(AddWorkSheetActivity target, Bundle state) {
        return AddWorkSheetActivityBundler.saveState(target, state);
    }

    public static void restoreState(AddWorkSheetActivity target, Bundle state) {
        AddWorkSheetActivityBundler.restoreState(target, state);
    }

    public static void inject(CreateProjectActivity target) {
        CreateProjectActivityBundler.Parser parser = CreateProjectActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * canChange is a primitive, so an omitted value on inject falls back to the field default
     * rather than null.
     */
    public static CreateProjectActivityBundler.Builder createProjectActivity(String companyId, boolean canChange) {
        return CreateProjectActivityBundler.build()
            .companyId(companyId)
            .canChange(canChange);
    }

    public static Bundle saveState(CreateProjectActivity target, Bundle state) {
        return CreateProjectActivityBundler.saveState(target, state);
    }

    public static void restoreState(CreateProjectActivity target, Bundle state) {
        CreateProjectActivityBundler.restoreState(target, state);
    }

    public static void inject(KnowledgeCenterFragment target) {
        KnowledgeCenterFragmentBundler.Parser parser = KnowledgeCenterFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * There are no required arguments, so the bare builder is returned.
     */
    public static KnowledgeCenterFragmentBundler.Builder knowledgeCenterFragment() {
        return KnowledgeCenterFragmentBundler.build();
    }

    public static Bundle saveState(KnowledgeCenterFragment target, Bundle state) {
        return KnowledgeCenterFragmentBundler.saveState(target, state);
    }

    public static void restoreState(KnowledgeCenterFragment target, Bundle state) {
        KnowledgeCenterFragmentBundler.restoreState(target, state);
    }

    public static void inject(EditAppDetailActivity target) {
        EditAppDetailActivityBundler.Parser parser = EditAppDetailActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The whole AppDetailData object is passed as the single launch argument.
     */
    public static EditAppDetailActivityBundler.Builder editAppDetailActivity(AppDetailData mAppDetailData) {
        return EditAppDetailActivityBundler.build()
            .mAppDetailData(mAppDetailData);
    }

    public static Bundle saveState(EditAppDetailActivity target, Bundle state) {
        return EditAppDetailActivityBundler.saveState(target, state);
    }

    public static void restoreState(EditAppDetailActivity target, Bundle state) {
        EditAppDetailActivityBundler.restoreState(target, state);
    }

    public static void inject(SelectAutoNumberDigitActivity target) {
        SelectAutoNumberDigitActivityBundler.Parser parser = SelectAutoNumberDigitActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The digit count is passed through as an int, with no range check in this helper.
     */
    public static SelectAutoNumberDigitActivityBundler.Builder selectAutoNumberDigitActivity(int mControlDigit) {
        return SelectAutoNumberDigitActivityBundler.build()
            .mControlDigit(mControlDigit);
    }

    public static Bundle saveState(SelectAutoNumberDigitActivity target, Bundle state) {
        return SelectAutoNumberDigitActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectAutoNumberDigitActivity target, Bundle state) {
        SelectAutoNumberDigitActivityBundler.restoreState(target, state);
    }

    public static void inject(WorksheetPhoneFiledFragment target) {
        WorksheetPhoneFiledFragmentBundler.Parser parser = WorksheetPhoneFiledFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static WorksheetPhoneFiledFragmentBundler.Builder worksheetPhoneFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorksheetPhoneFiledFragmentBundler.build()
            .mClass(mClass)
            .mId(mId)
            .mTemplateControl(mTemplateControl);
    }

    public static Bundle saveState(WorksheetPhoneFiledFragment target, Bundle state) {
        return WorksheetPhoneFiledFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorksheetPhoneFiledFragment target, Bundle state) {
        WorksheetPhoneFiledFragmentBundler.restoreState(target, state);
    }

    public static void inject(CommentReplyDialogActivity target) {
        CommentReplyDialogActivityBundler.Parser parser = CommentReplyDialogActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Seven required values, set in the order listed. When adding one, update this signature and
     * every call site together, because each call site passes all seven positionally.
     */
    public static CommentReplyDialogActivityBundler.Builder commentReplyDialogActivity(String mReplyMessageId, int mSourceType, Class mClass, String mEventBusId, int mImgTypeFrom, String mSourceId, String mSourceName) {
        return CommentReplyDialogActivityBundler.build()
            .mReplyMessageId(mReplyMessageId)
            .mSourceType(mSourceType)
            .mClass(mClass)
            .mEventBusId(mEventBusId)
            .mImgTypeFrom(mImgTypeFrom)
            .mSourceId(mSourceId)
            .mSourceName(mSourceName);
    }

    /**
     * Saves the dialog activity's fields into the state bundle and returns the bundler's result.
     */
    public static Bundle saveState(CommentReplyDialogActivity target, Bundle state) {
        return CommentReplyDialogActivityBundler.saveState(target, state);
    }

    /**
     * Only state restore is exposed for this activity. Launch arguments and saving state for it go
     * through CommentReplyDialogActivityBundler directly.
     */
    public static void restoreState(CommentReplyDialogActivity target, Bundle state) {
        CommentReplyDialogActivityBundler.restoreState(target, state);
    }

    /**
     * Fragments read their launch values from getArguments(), not from an intent. When the parser
     * reports null, no field is written and the fragment keeps its declared defaults.
     */
    public static void inject(TaskListFragment target) {
        TaskListFragmentBundler.Parser parser = TaskListFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Takes no required values, so every argument is optional and set on the returned builder.
     */
    public static TaskListFragmentBundler.Builder taskListFragment() {
        return TaskListFragmentBundler.build();
    }

    /**
     * Returns the bundle produced by the generated saveState. Callers should use the returned
     * value rather than assume the passed bundle was filled in place.
     */
    public static Bundle saveState(TaskListFragment target, Bundle state) {
        return TaskListFragmentBundler.saveState(target, state);
    }

    /**
     * Must be paired with saveState for the same type, because the keys written and read are
     * shared only through TaskListFragmentBundler.
     */
    public static void restoreState(TaskListFragment target, Bundle state) {
        TaskListFragmentBundler.restoreState(target, state);
    }

    /**
     * Activities parse getIntent(). If the intent carries nothing this bundler recognizes, the
     * target is left untouched instead of having fields set to null or zero.
     */
    public static void inject(WorkSheetReportDetailViewPagerActivity target) {
        WorkSheetReportDetailViewPagerActivityBundler.Parser parser = WorkSheetReportDetailViewPagerActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Arguments are positional and two are ints. Swapping mLoadedSize and mCurrentIndex still
     * compiles but sends the wrong values. The same holds for every parameter list below that
     * repeats a type.
     */
    public static WorkSheetReportDetailViewPagerActivityBundler.Builder workSheetReportDetailViewPagerActivity(String mWorkSheetId, boolean mIsPersonal, WorksheetTemplateEntity mWorksheetTemplateEntity, int mLoadedSize, int mCurrentIndex) {
        return WorkSheetReportDetailViewPagerActivityBundler.build().mWorkSheetId(mWorkSheetId).mIsPersonal(mIsPersonal).mWorksheetTemplateEntity(mWorksheetTemplateEntity).mLoadedSize(mLoadedSize).mCurrentIndex(mCurrentIndex);
    }

    public static Bundle saveState(WorkSheetReportDetailViewPagerActivity target, Bundle state) {
        return WorkSheetReportDetailViewPagerActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetReportDetailViewPagerActivity target, Bundle state) {
        WorkSheetReportDetailViewPagerActivityBundler.restoreState(target, state);
    }

    public static void inject(PushSettingsActivity target) {
        PushSettingsActivityBundler.Parser parser = PushSettingsActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static PushSettingsActivityBundler.Builder pushSettingsActivity() {
        return PushSettingsActivityBundler.build();
    }

    public static Bundle saveState(PushSettingsActivity target, Bundle state) {
        return PushSettingsActivityBundler.saveState(target, state);
    }

    public static void restoreState(PushSettingsActivity target, Bundle state) {
        PushSettingsActivityBundler.restoreState(target, state);
    }

    /**
     * Same null-parser guard as the other fragments. Arguments set after this call are not picked
     * up until inject runs again.
     */
    public static void inject(KcSelectCompanyFragment target) {
        KcSelectCompanyFragmentBundler.Parser parser = KcSelectCompanyFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static KcSelectCompanyFragmentBundler.Builder kcSelectCompanyFragment() {
        return KcSelectCompanyFragmentBundler.build();
    }

    public static Bundle saveState(KcSelectCompanyFragment target, Bundle state) {
        return KcSelectCompanyFragmentBundler.saveState(target, state);
    }

    public static void restoreState(KcSelectCompanyFragment target, Bundle state) {
        KcSelectCompanyFragmentBundler.restoreState(target, state);
    }

    public static void inject(DebugInfoActivity target) {
        DebugInfoActivityBundler.Parser parser = DebugInfoActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static DebugInfoActivityBundler.Builder debugInfoActivity() {
        return DebugInfoActivityBundler.build();
    }

    public static Bundle saveState(DebugInfoActivity target, Bundle state) {
        return DebugInfoActivityBundler.saveState(target, state);
    }

    public static void restoreState(DebugInfoActivity target, Bundle state) {
        DebugInfoActivityBundler.restoreState(target, state);
    }

    public static void inject(SubordinateTaskActivity target) {
        SubordinateTaskActivityBundler.Parser parser = SubordinateTaskActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The list is passed to the builder as is; an ArrayList is required rather than any List.
     */
    public static SubordinateTaskActivityBundler.Builder subordinateTaskActivity(String mProjectId, ArrayList<SubordniteTaskSetting> mSubordniteTaskSettings) {
        return SubordinateTaskActivityBundler.build().mProjectId(mProjectId).mSubordniteTaskSettings(mSubordniteTaskSettings);
    }

    public static Bundle saveState(SubordinateTaskActivity target, Bundle state) {
        return SubordinateTaskActivityBundler.saveState(target, state);
    }

    public static void restoreState(SubordinateTaskActivity target, Bundle state) {
        SubordinateTaskActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetCalendarViewErrorFragment target) {
        WorkSheetCalendarViewErrorFragmentBundler.Parser parser = WorkSheetCalendarViewErrorFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * isAdminOrOwner has no m prefix, and its builder setter is named the same way, so the two
     * must stay in step if renamed.
     */
    public static WorkSheetCalendarViewErrorFragmentBundler.Builder workSheetCalendarViewErrorFragment(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView, boolean isAdminOrOwner, String mProjectId) {
        return WorkSheetCalendarViewErrorFragmentBundler.build().mAppId(mAppId).mAppWorkSheet(mAppWorkSheet).mWorkSheetView(mWorkSheetView).isAdminOrOwner(isAdminOrOwner).mProjectId(mProjectId);
    }

    public static Bundle saveState(WorkSheetCalendarViewErrorFragment target, Bundle state) {
        return WorkSheetCalendarViewErrorFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetCalendarViewErrorFragment target, Bundle state) {
        WorkSheetCalendarViewErrorFragmentBundler.restoreState(target, state);
    }

    public static void inject(NewHomeActivity target) {
        NewHomeActivityBundler.Parser parser = NewHomeActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static NewHomeActivityBundler.Builder newHomeActivity() {
        return NewHomeActivityBundler.build();
    }

    public static Bundle saveState(NewHomeActivity target, Bundle state) {
        return NewHomeActivityBundler.saveState(target, state);
    }

    public static void restoreState(NewHomeActivity target, Bundle state) {
        NewHomeActivityBundler.restoreState(target, state);
    }

    public static void inject(PersonalProfileActivity target) {
        PersonalProfileActivityBundler.Parser parser = PersonalProfileActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static PersonalProfileActivityBundler.Builder personalProfileActivity() {
        return PersonalProfileActivityBundler.build();
    }

    public static Bundle saveState(PersonalProfileActivity target, Bundle state) {
        return PersonalProfileActivityBundler.saveState(target, state);
    }

    public static void restoreState(PersonalProfileActivity target, Bundle state) {
        PersonalProfileActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetRelevanceRowSearchActivity target) {
        WorkSheetRelevanceRowSearchActivityBundler.Parser parser = WorkSheetRelevanceRowSearchActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Seven of the nine values are Strings, and mClass is a raw Class. Only the position tells
     * them apart, so callers must follow this exact order: control, app, worksheet, view, row,
     * project, class, id, permission.
     */
    public static WorkSheetRelevanceRowSearchActivityBundler.Builder workSheetRelevanceRowSearchActivity(WorksheetTemplateControl mControl, String mAppId, String mWorkSheetId, String mViewId, String mRowId, String mProjectId, Class mClass, String mId, boolean mHasPermission) {
        return WorkSheetRelevanceRowSearchActivityBundler.build().mControl(mControl).mAppId(mAppId).mWorkSheetId(mWorkSheetId).mViewId(mViewId).mRowId(mRowId).mProjectId(mProjectId).mClass(mClass).mId(mId).mHasPermission(mHasPermission);
    }

    public static Bundle saveState(WorkSheetRelevanceRowSearchActivity target, Bundle state) {
        return WorkSheetRelevanceRowSearchActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetRelevanceRowSearchActivity target, Bundle state) {
        WorkSheetRelevanceRowSearchActivityBundler.restoreState(target, state);
    }

    /**
     * Chosen only when the static type is exactly BaseActivityV2 or a subclass without its own
     * overload here. A subclass that adds an overload later will silently switch to it at
     * recompiled call sites.
     */
    public static void inject(BaseActivityV2 target) {
        BaseActivityV2Bundler.Parser parser = BaseActivityV2Bundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static BaseActivityV2Bundler.Builder baseActivityV2() {
        return BaseActivityV2Bundler.build();
    }

    public static Bundle saveState(BaseActivityV2 target, Bundle state) {
        return BaseActivityV2Bundler.saveState(target, state);
    }

    public static void restoreState(BaseActivityV2 target, Bundle state) {
        BaseActivityV2Bundler.restoreState(target, state);
    }

    public static void inject(PostActivity target) {
        PostActivityBundler.Parser parser = PostActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The parameter name mPostTye matches the builder setter of the same spelling; renaming only
     * one side breaks the chain.
     */
    public static PostActivityBundler.Builder postActivity(int mPostTye, String mSourceId) {
        return PostActivityBundler.build().mPostTye(mPostTye).mSourceId(mSourceId);
    }

    public static Bundle saveState(PostActivity target, Bundle state) {
        return PostActivityBundler.saveState(target, state);
    }

    public static void restoreState(PostActivity target, Bundle state) {
        PostActivityBundler.restoreState(target, state);
    }

    public static void inject(ScheduleDetailActivity target) {
        ScheduleDetailActivityBundler.Parser parser = ScheduleDetailActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static ScheduleDetailActivityBundler.Builder scheduleDetailActivity() {
        return ScheduleDetailActivityBundler.build();
    }

    public static Bundle saveState(ScheduleDetailActivity target, Bundle state) {
        return ScheduleDetailActivityBundler.saveState(target, state);
    }

    public static void restoreState(ScheduleDetailActivity target, Bundle state) {
        ScheduleDetailActivityBundler.restoreState(target, state);
    }

    public static void inject(ScheduleFileActivity target) {
        ScheduleFileActivityBundler.Parser parser = ScheduleFileActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Files come first, then the id and the name, both Strings, so their order cannot be checked
     * by the compiler.
     */
    public static ScheduleFileActivityBundler.Builder scheduleFileActivity(ArrayList<ScheduleFile> mFiles, String mScheduleId, String mScheduleName) {
        return ScheduleFileActivityBundler.build().mFiles(mFiles).mScheduleId(mScheduleId).mScheduleName(mScheduleName);
    }

    public static Bundle saveState(ScheduleFileActivity target, Bundle state) {
        return ScheduleFileActivityBundler.saveState(target, state);
    }

    public static void restoreState(ScheduleFileActivity target, Bundle state) {
        ScheduleFileActivityBundler.restoreState(target, state);
    }

    public static void inject(AddTaskTagActivity target) {
        AddTaskTagActivityBundler.Parser parser = AddTaskTagActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The selected tags are carried in an ArrayList. An empty list and a null list are passed
     * through unchanged, and what the activity does with each depends on its own handling.
     */
    public static AddTaskTagActivityBundler.Builder addTaskTagActivity(String mTaskId, ArrayList<TaskTagVM> mSelectedTagList) {
        return AddTaskTagActivityBundler.build().mTaskId(mTaskId).mSelectedTagList(mSelectedTagList);
    }

    public static Bundle saveState(AddTaskTagActivity target, Bundle state) {
        return AddTaskTagActivityBundler.saveState(target, state);
    }

    public static void restoreState(AddTaskTagActivity target, Bundle state) {
        AddTaskTagActivityBundler.restoreState(target, state);
    }

    public static void inject(ChatHistoryTimelineActivity target) {
        ChatHistoryTimelineActivityBundler.Parser parser = ChatHistoryTimelineActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Both the session and the message entity are forwarded in this order. A null for either is
     * passed to the builder without any check here.
     */
    public static ChatHistoryTimelineActivityBundler.Builder chatHistoryTimelineActivity(Session mSession, SessionMsgEntity mSessionMsgEntity) {
        return ChatHistoryTimelineActivityBundler.build().mSession(mSession).mSessionMsgEntity(mSessionMsgEntity);
    }

    public static Bundle saveState(ChatHistoryTimelineActivity target, Bundle state) {
        return ChatHistoryTimelineActivityBundler.saveState(target, state);
    }

    public static void restoreState(ChatHistoryTimelineActivity target, Bundle state) {
        ChatHistoryTimelineActivityBundler.restoreState(target, state);
    }

    public static void inject(GuideToContactActivity target) {
        GuideToContactActivityBundler.Parser parser = GuideToContactActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static GuideToContactActivityBundler.Builder guideToContactActivity() {
        return GuideToContactActivityBundler.build();
    }

    public static Bundle saveState(GuideToContactActivity target, Bundle state) {
        return GuideToContactActivityBundler.saveState(target, state);
    }

    public static void restoreState(GuideToContactActivity target, Bundle state) {
        GuideToContactActivityBundler.restoreState(target, state);
    }

    /**
     * Same fragment pattern: values come from getArguments() and are applied only when present.
     */
    public static void inject(TaskFilterFragment target) {
        TaskFilterFragmentBundler.Parser parser = TaskFilterFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mType is a bare int with no range check here. Any value reaches the fragment, so validation,
     * if needed, belongs to the fragment.
     */
    public static TaskFilterFragmentBundler.Builder taskFilterFragment(int mType, boolean isStartTask) {
        return TaskFilterFragmentBundler.build().mType(mType).isStartTask(isStartTask);
    }

    public static Bundle saveState(TaskFilterFragment target, Bundle state) {
        return TaskFilterFragmentBundler.saveState(target, state);
    }

    public static void restoreState(TaskFilterFragment target, Bundle state) {
        TaskFilterFragmentBundler.restoreState(target, state);
    }

    public static void inject(ContactAddActivity target) {
        ContactAddActivityBundler.Parser parser = ContactAddActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The only launch value is the int inviteType, forwarded without validation.
     */
    public static ContactAddActivityBundler.Builder contactAddActivity(int inviteType) {
        return ContactAddActivityBundler.build().inviteType(inviteType);
    }

    public static Bundle saveState(ContactAddActivity target, Bundle state) {
        return ContactAddActivityBundler.saveState(target, state);
    }

    public static void restoreState(ContactAddActivity target, Bundle state) {
        ContactAddActivityBundler.restoreState(target, state);
    }

	/**
	 * Reads the launching Intent, because an activity receives its extras there. When the parser
	 * reports null (no data was passed in), nothing is written and every field keeps whatever
	 * value it already had, so callers must not assume injection happened.
	 */
	public static void inject(BaseModuleActivity baseModuleActivity) {
		BaseModuleActivityBundler.Parser parser = BaseModuleActivityBundler.parse(baseModuleActivity.getIntent());
		if(!parser.isNull()) parser.into(baseModuleActivity);
	}

	/**
	 * Returns a builder with no values preset, because this activity's factory takes no
	 * parameters. Any extras have to be set on the builder by the caller.
	 */
	public static BaseModuleActivityBundler.Builder baseModuleActivity() {
		return BaseModuleActivityBundler.build();
	}

	/**
	 * Writes the activity's tracked fields into the given Bundle and returns it. Call this from
	 * onSaveInstanceState so those values survive the activity being recreated.
	 */
	public static Bundle saveState(BaseModuleActivity baseModuleActivity, Bundle state) {
		return BaseModuleActivityBundler.saveState(baseModuleActivity, state);
	}

	/**
	 * Reverses saveState. It must be given the Bundle that saveState filled, in onCreate or
	 * onRestoreInstanceState. Without it, the fields revert to whatever inject set from the
	 * Intent.
	 */
	public static void restoreState(BaseModuleActivity baseModuleActivity, Bundle state) {
		BaseModuleActivityBundler.restoreState(baseModuleActivity, state);
	}

	public static void inject(WorkSheetBtnListActivity workSheetBtnListActivity) {
		WorkSheetBtnListActivityBundler.Parser parser = WorkSheetBtnListActivityBundler.parse(workSheetBtnListActivity.getIntent());
		if(!parser.isNull()) parser.into(workSheetBtnListActivity);
	}

	/**
	 * Every field the button list screen needs is set in one call, so no argument can be left out
	 * at the call site. Passing null for an object or string leaves that value null after
	 * injection. The caller still has to turn the returned builder into an Intent or Bundle.
	 */
	public static WorkSheetBtnListActivityBundler.Builder workSheetBtnListActivity(String mAppId,
			String mWorkSheetId, WorkSheetView mWorkSheetView, String mRowId, String mRowName,
			Class mClass, String mEventBusId, boolean isFromRowDetail) {
		return WorkSheetBtnListActivityBundler.build()
				.mAppId(mAppId)
				.mWorkSheetId(mWorkSheetId)
				.mWorkSheetView(mWorkSheetView)
				.mRowId(mRowId)
				.mRowName(mRowName)
				.mClass(mClass)
				.mEventBusId(mEventBusId)
				.isFromRowDetail(isFromRowDetail);
	}

	/**
	 * Same contract as the other saveState overloads: the filled Bundle is returned so the caller
	 * can chain or reuse it.
	 */
	public static Bundle saveState(WorkSheetBtnListActivity workSheetBtnListActivity, Bundle state) {
		return WorkSheetBtnListActivityBundler.saveState(workSheetBtnListActivity, state);
	}

	public static void restoreState(WorkSheetBtnListActivity workSheetBtnListActivity,
			Bundle state) {
		WorkSheetBtnListActivityBundler.restoreState(workSheetBtnListActivity, state);
	}

	public static void inject(ProjectOpennessActivity projectOpennessActivity) {
		ProjectOpennessActivityBundler.Parser parser = ProjectOpennessActivityBundler.parse(projectOpennessActivity.getIntent());
		if(!parser.isNull()) parser.into(projectOpennessActivity);
	}

	/**
	 * The whole ProjectDetail travels as one extra, so its type must be storable in a Bundle.
	 */
	public static ProjectOpennessActivityBundler.Builder projectOpennessActivity(
			ProjectDetail projectDetail) {
		return ProjectOpennessActivityBundler.build()
				.projectDetail(projectDetail);
	}

	public static Bundle saveState(ProjectOpennessActivity projectOpennessActivity, Bundle state) {
		return ProjectOpennessActivityBundler.saveState(projectOpennessActivity, state);
	}

	public static void restoreState(ProjectOpennessActivity projectOpennessActivity, Bundle state) {
		ProjectOpennessActivityBundler.restoreState(projectOpennessActivity, state);
	}

	public static void inject(SelectOcrControlResultDialogFragment selectOcrControlResultDialogFragment) {
		// A fragment's extras arrive as its arguments Bundle, not an Intent. Dialog fragments
		// follow the same rule. If setArguments was never called, the parser reports null and the
		// fields are left untouched.
		SelectOcrControlResultDialogFragmentBundler.Parser parser = SelectOcrControlResultDialogFragmentBundler.parse(selectOcrControlResultDialogFragment.getArguments());
		if(!parser.isNull()) parser.into(selectOcrControlResultDialogFragment);
	}

	/**
	 * The control and the event bus id go into the dialog's arguments, so results can be posted
	 * back to the matching listener.
	 */
	public static SelectOcrControlResultDialogFragmentBundler.Builder selectOcrControlResultDialogFragment(
			WorksheetTemplateControl mControl, String mEventBusId) {
		return SelectOcrControlResultDialogFragmentBundler.build()
				.mControl(mControl)
				.mEventBusId(mEventBusId);
	}

	public static Bundle saveState(SelectOcrControlResultDialogFragment selectOcrControlResultDialogFragment,
			Bundle state) {
		// Saved state for a dialog fragment is kept apart from its arguments. Restoring both
		// arguments and saved state lets the saved values override the injected ones, when
		// restoreState runs after inject.
		return SelectOcrControlResultDialogFragmentBundler.saveState(selectOcrControlResultDialogFragment, state);
	}

	public static void restoreState(SelectOcrControlResultDialogFragment selectOcrControlResultDialogFragment,
			Bundle state) {
		SelectOcrControlResultDialogFragmentBundler.restoreState(selectOcrControlResultDialogFragment, state);
	}

	public static void inject(WorkSheetCommentFileActivity workSheetCommentFileActivity) {
		WorkSheetCommentFileActivityBundler.Parser parser = WorkSheetCommentFileActivityBundler.parse(workSheetCommentFileActivity.getIntent());
		if(!parser.isNull()) parser.into(workSheetCommentFileActivity);
	}

	/**
	 * mHideComment is a primitive, so it always has a value once injected. Strings passed as null
	 * come back as null on the other side.
	 */
	public static WorkSheetCommentFileActivityBundler.Builder workSheetCommentFileActivity(
			String mWorkSheetId, String mRowId, String mTitle, Class mClass,
			String mCommentSourceName, boolean mHideComment, String mRowName, String mExtendId) {
		return WorkSheetCommentFileActivityBundler.build()
				.mWorkSheetId(mWorkSheetId)
				.mRowId(mRowId)
				.mTitle(mTitle)
				.mClass(mClass)
				.mCommentSourceName(mCommentSourceName)
				.mHideComment(mHideComment)
				.mRowName(mRowName)
				.mExtendId(mExtendId);
	}

	public static Bundle saveState(WorkSheetCommentFileActivity workSheetCommentFileActivity,
			Bundle state) {
		return WorkSheetCommentFileActivityBundler.saveState(workSheetCommentFileActivity, state);
	}

	public static void restoreState(WorkSheetCommentFileActivity workSheetCommentFileActivity,
			Bundle state) {
		WorkSheetCommentFileActivityBundler.restoreState(workSheetCommentFileActivity, state);
	}

	public static void inject(ProjectLogsFragment projectLogsFragment) {
		// Arguments are read here rather than an Intent, which is the rule for every fragment in
		// this class. A fragment created without a builder gets no injection.
		ProjectLogsFragmentBundler.Parser parser = ProjectLogsFragmentBundler.parse(projectLogsFragment.getArguments());
		if(!parser.isNull()) parser.into(projectLogsFragment);
	}

	/**
	 * No arguments are preset for this fragment. Its injected fields keep their defaults unless
	 * the caller sets them on the builder.
	 */
	public static ProjectLogsFragmentBundler.Builder projectLogsFragment() {
		return ProjectLogsFragmentBundler.build();
	}

	public static Bundle saveState(ProjectLogsFragment projectLogsFragment, Bundle state) {
		return ProjectLogsFragmentBundler.saveState(projectLogsFragment, state);
	}

	public static void restoreState(ProjectLogsFragment projectLogsFragment, Bundle state) {
		ProjectLogsFragmentBundler.restoreState(projectLogsFragment, state);
	}

	public static void inject(AddWorkSheetFilterConditionContainerFragment addWorkSheetFilterConditionContainerFragment) {
		AddWorkSheetFilterConditionContainerFragmentBundler.Parser parser = AddWorkSheetFilterConditionContainerFragmentBundler.parse(addWorkSheetFilterConditionContainerFragment.getArguments());
		if(!parser.isNull()) parser.into(addWorkSheetFilterConditionContainerFragment);
	}

	/**
	 * The control list is handed over as an ArrayList, which Bundle storage accepts for
	 * serialisable or parcelable elements. Each WorksheetTemplateControl must therefore be
	 * storable that way, or building the arguments fails.
	 */
	public static AddWorkSheetFilterConditionContainerFragmentBundler.Builder addWorkSheetFilterConditionContainerFragment(
			String mSourceId, ArrayList<WorksheetTemplateControl> mCanSelectControls, String mAppId,
			String mWorkSheetId) {
		return AddWorkSheetFilterConditionContainerFragmentBundler.build()
				.mSourceId(mSourceId)
				.mCanSelectControls(mCanSelectControls)
				.mAppId(mAppId)
				.mWorkSheetId(mWorkSheetId);
	}

	public static Bundle saveState(AddWorkSheetFilterConditionContainerFragment addWorkSheetFilterConditionContainerFragment,
			Bundle state) {
		return AddWorkSheetFilterConditionContainerFragmentBundler.saveState(addWorkSheetFilterConditionContainerFragment, state);
	}

	public static void restoreState(AddWorkSheetFilterConditionContainerFragment addWorkSheetFilterConditionContainerFragment,
			Bundle state) {
		AddWorkSheetFilterConditionContainerFragmentBundler.restoreState(addWorkSheetFilterConditionContainerFragment, state);
	}

	public static void inject(AddWorkSheetViewActivity addWorkSheetViewActivity) {
		AddWorkSheetViewActivityBundler.Parser parser = AddWorkSheetViewActivityBundler.parse(addWorkSheetViewActivity.getIntent());
		if(!parser.isNull()) parser.into(addWorkSheetViewActivity);
	}

	/**
	 * Both the view and the template entity are placed in the Intent extras, so both types must be
	 * storable in a Bundle.
	 */
	public static AddWorkSheetViewActivityBundler.Builder addWorkSheetViewActivity(
			WorkSheetView mWorkSheetView, WorksheetTemplateEntity mWorksheetTemplateEntity,
			String mProjectId, String mAppId, String mWorkSheetId) {
		return AddWorkSheetViewActivityBundler.build()
				.mWorkSheetView(mWorkSheetView)
				.mWorksheetTemplateEntity(mWorksheetTemplateEntity)
				.mProjectId(mProjectId)
				.mAppId(mAppId)
				.mWorkSheetId(mWorkSheetId);
	}

	public static Bundle saveState(AddWorkSheetViewActivity addWorkSheetViewActivity, Bundle state) {
		return AddWorkSheetViewActivityBundler.saveState(addWorkSheetViewActivity, state);
	}

	public static void restoreState(AddWorkSheetViewActivity addWorkSheetViewActivity, Bundle state) {
		AddWorkSheetViewActivityBundler.restoreState(addWorkSheetViewActivity, state);
	}

	public static void inject(SetWorkSheetViewControlHideActivity setWorkSheetViewControlHideActivity) {
		SetWorkSheetViewControlHideActivityBundler.Parser parser = SetWorkSheetViewControlHideActivityBundler.parse(setWorkSheetViewControlHideActivity.getIntent());
		if(!parser.isNull()) parser.into(setWorkSheetViewControlHideActivity);
	}

	/**
	 * The hidden control ids are kept in an ArrayList of strings. An empty list and a null list
	 * reach the activity as different values.
	 */
	public static SetWorkSheetViewControlHideActivityBundler.Builder setWorkSheetViewControlHideActivity(
			WorksheetTemplateEntity mWorksheetTemplateEntity, ArrayList<String> mHideControlIds) {
		return SetWorkSheetViewControlHideActivityBundler.build()
				.mWorksheetTemplateEntity(mWorksheetTemplateEntity)
				.mHideControlIds(mHideControlIds);
	}

	public static Bundle saveState(SetWorkSheetViewControlHideActivity setWorkSheetViewControlHideActivity,
			Bundle state) {
		return SetWorkSheetViewControlHideActivityBundler.saveState(setWorkSheetViewControlHideActivity, state);
	}

	public static void restoreState(SetWorkSheetViewControlHideActivity setWorkSheetViewControlHideActivity,
			Bundle state) {
		SetWorkSheetViewControlHideActivityBundler.restoreState(setWorkSheetViewControlHideActivity, state);
	}

	public static void inject(ScheduleFilesFragment scheduleFilesFragment) {
		ScheduleFilesFragmentBundler.Parser parser = ScheduleFilesFragmentBundler.parse(scheduleFilesFragment.getArguments());
		if(!parser.isNull()) parser.into(scheduleFilesFragment);
	}

	/**
	 * The file list goes into the fragment's arguments together with the schedule's id and name. A
	 * null list stays null; the fragment has to tell that apart from an empty list.
	 */
	public static ScheduleFilesFragmentBundler.Builder scheduleFilesFragment(
			ArrayList<ScheduleFile> mFileList, String mScheduleId, String mScheduleName) {
		return ScheduleFilesFragmentBundler.build()
				.mFileList(mFileList)
				.mScheduleId(mScheduleId)
				.mScheduleName(mScheduleName);
	}

	public static Bundle saveState(ScheduleFilesFragment scheduleFilesFragment, Bundle state) {
		return ScheduleFilesFragmentBundler.saveState(scheduleFilesFragment, state);
	}

	public static void restoreState(ScheduleFilesFragment scheduleFilesFragment, Bundle state) {
		ScheduleFilesFragmentBundler.restoreState(scheduleFilesFragment, state);
	}

	public static void inject(WorkSheetLogFragment workSheetLogFragment) {
		WorkSheetLogFragmentBundler.Parser parser = WorkSheetLogFragmentBundler.parse(workSheetLogFragment.getArguments());
		if(!parser.isNull()) parser.into(workSheetLogFragment);
	}

	/**
	 * Both ids are required to load a row's log; the builder does not check them for null.
	 */
	public static WorkSheetLogFragmentBundler.Builder workSheetLogFragment(String mWorkSheetId,
			String mRowId) {
		return WorkSheetLogFragmentBundler.build()
				.mWorkSheetId(mWorkSheetId)
				.mRowId(mRowId);
	}

	public static Bundle saveState(WorkSheetLogFragment workSheetLogFragment, Bundle state) {
		return WorkSheetLogFragmentBundler.saveState(workSheetLogFragment, state);
	}

	public static void restoreState(WorkSheetLogFragment workSheetLogFragment, Bundle state) {
		WorkSheetLogFragmentBundler.restoreState(workSheetLogFragment, state);
	}

	public static void inject(WorksheetRecordFilterFragment worksheetRecordFilterFragment) {
		WorksheetRecordFilterFragmentBundler.Parser parser = WorksheetRecordFilterFragmentBundler.parse(worksheetRecordFilterFragment.getArguments());
		if(!parser.isNull()) parser.into(worksheetRecordFilterFragment);
	}

	/**
	 * mClass is stored as a raw Class, so the receiving fragment gets a type reference and not an
	 * instance. mControls follows the same storability rule as the other control lists.
	 */
	public static WorksheetRecordFilterFragmentBundler.Builder worksheetRecordFilterFragment(
			Class mClass, String mId, ArrayList<WorksheetTemplateControl> mControls) {
		return WorksheetRecordFilterFragmentBundler.build()
				.mClass(mClass)
				.mId(mId)
				.mControls(mControls);
	}

	public static Bundle saveState(WorksheetRecordFilterFragment worksheetRecordFilterFragment,
			Bundle state) {
		return WorksheetRecordFilterFragmentBundler.saveState(worksheetRecordFilterFragment, state);
	}

	public static void restoreState(WorksheetRecordFilterFragment worksheetRecordFilterFragment,
			Bundle state) {
		WorksheetRecordFilterFragmentBundler.restoreState(worksheetRecordFilterFragment, state);
	}

	public static void inject(DepartmentContactFragment departmentContactFragment) {
		DepartmentContactFragmentBundler.Parser parser = DepartmentContactFragmentBundler.parse(departmentContactFragment.getArguments());
		// Without arguments, mSelectMode keeps the fragment's own default rather than a value from
		// the caller, so code that branches on it must cope with that default.
		if(!parser.isNull()) parser.into(departmentContactFragment);
	}

	/**
	 * The department object is passed whole, and the company id is passed next to it.
	 */
	public static DepartmentContactFragmentBundler.Builder departmentContactFragment(
			String mCompanyId, SelectDepartment mDepartment, int mSelectMode) {
		return DepartmentContactFragmentBundler.build()
				.mCompanyId(mCompanyId)
				.mDepartment(mDepartment)
				.mSelectMode(mSelectMode);
	}

	public static Bundle saveState(DepartmentContactFragment departmentContactFragment, Bundle state) {
		return DepartmentContactFragmentBundler.saveState(departmentContactFragment, state);
	}

	public static void restoreState(DepartmentContactFragment departmentContactFragment,
			Bundle state) {
		DepartmentContactFragmentBundler.restoreState(departmentContactFragment, state);
	}

	public static void inject(ScheduleMemberFragment scheduleMemberFragment) {
		ScheduleMemberFragmentBundler.Parser parser = ScheduleMemberFragmentBundler.parse(scheduleMemberFragment.getArguments());
		if(!parser.isNull()) parser.into(scheduleMemberFragment);
	}

	/**
	 * The view model is carried in the arguments as one value, so it must be storable in a Bundle.
	 */
	public static ScheduleMemberFragmentBundler.Builder scheduleMemberFragment(
			ScheduleDetailVM mScheduleDetailVM) {
		return ScheduleMemberFragmentBundler.build()
				.mScheduleDetailVM(mScheduleDetailVM);
	}

	public static Bundle saveState(ScheduleMemberFragment scheduleMemberFragment, Bundle state) {
		return ScheduleMemberFragmentBundler.saveState(scheduleMemberFragment, state);
	}

	public static void restoreState(ScheduleMemberFragment scheduleMemberFragment, Bundle state) {
		ScheduleMemberFragmentBundler.restoreState(scheduleMemberFragment, state);
	}

	public static void inject(SelectCompanyFragment selectCompanyFragment) {
		SelectCompanyFragmentBundler.Parser parser = SelectCompanyFragmentBundler.parse(selectCompanyFragment.getArguments());
		if(!parser.isNull()) parser.into(selectCompanyFragment);
	}

	/**
	 * Only the project id is passed; the fragment loads everything else itself.
	 */
	public static SelectCompanyFragmentBundler.Builder selectCompanyFragment(String mProjectId) {
		return SelectCompanyFragmentBundler.build()
				.mProjectId(mProjectId);
	}

	public static Bundle saveState(SelectCompanyFragment selectCompanyFragment, Bundle state) {
		return SelectCompanyFragmentBundler.saveState(selectCompanyFragment, state);
	}

	public static void restoreState(SelectCompanyFragment selectCompanyFragment, Bundle state) {
		SelectCompanyFragmentBundler.restoreState(selectCompanyFragment, state);
	}

	public static void inject(EditWorkSheetRowNameActivity editWorkSheetRowNameActivity) {
		EditWorkSheetRowNameActivityBundler.Parser parser = EditWorkSheetRowNameActivityBundler.parse(editWorkSheetRowNameActivity.getIntent());
		if(!parser.isNull()) parser.into(editWorkSheetRowNameActivity);
	}

	/**
	 * The current name is passed so the edit screen can start from it.
	 */
	public static EditWorkSheetRowNameActivityBundler.Builder editWorkSheetRowNameActivity(
			String mOldName) {
		return EditWorkSheetRowNameActivityBundler.build()
				.mOldName(mOldName);
	}

	public static Bundle saveState(EditWorkSheetRowNameActivity editWorkSheetRowNameActivity,
			Bundle state) {
		return EditWorkSheetRowNameActivityBundler.saveState(editWorkSheetRowNameActivity, state);
	}

	public static void restoreState(EditWorkSheetRowNameActivity editWorkSheetRowNameActivity,
			Bundle state) {
		EditWorkSheetRowNameActivityBundler.restoreState(editWorkSheetRowNameActivity, state);
	}

	public static void inject(ProjectFileFragment projectFileFragment) {
		ProjectFileFragmentBundler.Parser parser = ProjectFileFragmentBundler.parse(projectFileFragment.getArguments());
		if(!parser.isNull()) parser.into(projectFileFragment);
	}

	/**
	 * The folder id selects which folder's files the fragment shows.
	 */
	public static ProjectFileFragmentBundler.Builder projectFileFragment(String mFolderId) {
		return ProjectFileFragmentBundler.build()
				.mFolderId(mFolderId);
	}

	public static Bundle saveState(ProjectFileFragment projectFileFragment, Bundle state) {
		return ProjectFileFragmentBundler.saveState(projectFileFragment, state);
	}

	public static void restoreState(ProjectFileFragment projectFileFragment, Bundle state) {
		ProjectFileFragmentBundler.restoreState(projectFileFragment, state);
	}

    /**
     * Fragments read their arguments bundle, not an intent. When the parser reports null, nothing
     * is copied, so the fragment keeps whatever values its fields already held. Call this before
     * the fields are read.
     */
    public static void inject(WorkFlowCompleteFilterFirstFragment workFlowCompleteFilterFirstFragment) {
        WorkFlowCompleteFilterFirstFragmentBundler.Parser parser = WorkFlowCompleteFilterFirstFragmentBundler.parse(workFlowCompleteFilterFirstFragment.getArguments());
        if (!parser.isNull()) {
            parser.into(workFlowCompleteFilterFirstFragment);
        }
    }

    /**
     * The parameter names differ from the builder setters: filterType feeds mFilterType and filter
     * feeds mWorkFlowFilter. Keep this mapping when adding arguments, because the parser copies
     * values back by the setter's key.
     */
    public static WorkFlowCompleteFilterFirstFragmentBundler.Builder workFlowCompleteFilterFirstFragment(int filterType, WorkFlowFilter filter) {
        return WorkFlowCompleteFilterFirstFragmentBundler.build()
               
                .mFilterType(filterType)
               
                .mWorkFlowFilter(filter)
               
                ;
    }

    /**
     * Returns the bundle the generated helper gives back, so callers should use the return value
     * rather than assume their argument was filled in place.
     */
    public static Bundle saveState(WorkFlowCompleteFilterFirstFragment workFlowCompleteFilterFirstFragment, Bundle bundle) {
        return WorkFlowCompleteFilterFirstFragmentBundler.saveState(workFlowCompleteFilterFirstFragment, bundle);
    }

    /**
     * Restores into the same fields that saveState wrote. Pair every saveState with this call, or
     * the restored screen falls back to whatever its fields held after inject.
     */
    public static void restoreState(WorkFlowCompleteFilterFirstFragment workFlowCompleteFilterFirstFragment, Bundle bundle) {
        WorkFlowCompleteFilterFirstFragmentBundler.restoreState(workFlowCompleteFilterFirstFragment, bundle);
    }

    /**
     * Activities parse their launch intent. Because the builder below sets no values, this mainly
     * matters when the activity is started by other means.
     */
    public static void inject(TextFieldSettingActivity textFieldSettingActivity) {
        TextFieldSettingActivityBundler.Parser parser = TextFieldSettingActivityBundler.parse(textFieldSettingActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(textFieldSettingActivity);
        }
    }

    /**
     * Takes no arguments, so the returned builder carries nothing until the caller adds values
     * itself.
     */
    public static TextFieldSettingActivityBundler.Builder textFieldSettingActivity() {
        return TextFieldSettingActivityBundler.build()
                ;
    }

    public static Bundle saveState(TextFieldSettingActivity textFieldSettingActivity, Bundle bundle) {
        return TextFieldSettingActivityBundler.saveState(textFieldSettingActivity, bundle);
    }

    public static void restoreState(TextFieldSettingActivity textFieldSettingActivity, Bundle bundle) {
        TextFieldSettingActivityBundler.restoreState(textFieldSettingActivity, bundle);
    }

    /**
     * The field values come from the intent the activity was started with. If that intent is
     * reused or replaced later, this must be called again to pick up the new values.
     */
    public static void inject(ProjectDetailInfoActivity projectDetailInfoActivity) {
        ProjectDetailInfoActivityBundler.Parser parser = ProjectDetailInfoActivityBundler.parse(projectDetailInfoActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(projectDetailInfoActivity);
        }
    }

    /**
     * projectId is passed through unchanged. A null value is stored as given, not rejected here.
     */
    public static ProjectDetailInfoActivityBundler.Builder projectDetailInfoActivity(String projectId) {
        return ProjectDetailInfoActivityBundler.build()
               
                .projectId(projectId)
               
                ;
    }

    public static Bundle saveState(ProjectDetailInfoActivity projectDetailInfoActivity, Bundle bundle) {
        return ProjectDetailInfoActivityBundler.saveState(projectDetailInfoActivity, bundle);
    }

    public static void restoreState(ProjectDetailInfoActivity projectDetailInfoActivity, Bundle bundle) {
        ProjectDetailInfoActivityBundler.restoreState(projectDetailInfoActivity, bundle);
    }

    /**
     * Skips injection when the parser reports null, so isHrVisiable keeps its field default in
     * that case.
     */
    public static void inject(AddressBookApplicationActivity addressBookApplicationActivity) {
        AddressBookApplicationActivityBundler.Parser parser = AddressBookApplicationActivityBundler.parse(addressBookApplicationActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(addressBookApplicationActivity);
        }
    }

    /**
     * The spelling isHrVisiable must match the generated setter and the target field exactly.
     * Renaming either breaks parsing silently.
     */
    public static AddressBookApplicationActivityBundler.Builder addressBookApplicationActivity(boolean isHrVisiable) {
        return AddressBookApplicationActivityBundler.build()
               
                .isHrVisiable(isHrVisiable)
               
                ;
    }

    public static Bundle saveState(AddressBookApplicationActivity addressBookApplicationActivity, Bundle bundle) {
        return AddressBookApplicationActivityBundler.saveState(addressBookApplicationActivity, bundle);
    }

    public static void restoreState(AddressBookApplicationActivity addressBookApplicationActivity, Bundle bundle) {
        AddressBookApplicationActivityBundler.restoreState(addressBookApplicationActivity, bundle);
    }

    /**
     * Like the other fragment injectors, this reads getArguments(). Arguments set after this call
     * are not seen until inject runs again.
     */
    public static void inject(MyContactFragment myContactFragment) {
        MyContactFragmentBundler.Parser parser = MyContactFragmentBundler.parse(myContactFragment.getArguments());
        if (!parser.isNull()) {
            parser.into(myContactFragment);
        }
    }

    /**
     * selectMode becomes mSelectMode. It is an int, so every value is passed through without any
     * range check here.
     */
    public static MyContactFragmentBundler.Builder myContactFragment(int selectMode) {
        return MyContactFragmentBundler.build()
               
                .mSelectMode(selectMode)
               
                ;
    }

    public static Bundle saveState(MyContactFragment myContactFragment, Bundle bundle) {
        return MyContactFragmentBundler.saveState(myContactFragment, bundle);
    }

    public static void restoreState(MyContactFragment myContactFragment, Bundle bundle) {
        MyContactFragmentBundler.restoreState(myContactFragment, bundle);
    }

    /**
     * A dialog fragment uses the same arguments path as a plain fragment.
     */
    public static void inject(SelectWorkSheetOptionDialogFragment selectWorkSheetOptionDialogFragment) {
        SelectWorkSheetOptionDialogFragmentBundler.Parser parser = SelectWorkSheetOptionDialogFragmentBundler.parse(selectWorkSheetOptionDialogFragment.getArguments());
        if (!parser.isNull()) {
            parser.into(selectWorkSheetOptionDialogFragment);
        }
    }

    /**
     * The four values are set in the order control, appId, workSheetId, projectId. Two of them
     * share the String type, so swapping them at a call site still compiles.
     */
    public static SelectWorkSheetOptionDialogFragmentBundler.Builder selectWorkSheetOptionDialogFragment(WorksheetTemplateControl control, String appId, String workSheetId, String projectId) {
        return SelectWorkSheetOptionDialogFragmentBundler.build()
               
                .mControl(control)
               
                .mAppId(appId)
               
                .mWorkSheetId(workSheetId)
               
                .mProjectId(projectId)
               
                ;
    }

    public static Bundle saveState(SelectWorkSheetOptionDialogFragment selectWorkSheetOptionDialogFragment, Bundle bundle) {
        return SelectWorkSheetOptionDialogFragmentBundler.saveState(selectWorkSheetOptionDialogFragment, bundle);
    }

    public static void restoreState(SelectWorkSheetOptionDialogFragment selectWorkSheetOptionDialogFragment, Bundle bundle) {
        SelectWorkSheetOptionDialogFragmentBundler.restoreState(selectWorkSheetOptionDialogFragment, bundle);
    }

    /**
     * The group id is read only from the intent, with no fallback when it is absent.
     */
    public static void inject(GroupDetailActivity groupDetailActivity) {
        GroupDetailActivityBundler.Parser parser = GroupDetailActivityBundler.parse(groupDetailActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(groupDetailActivity);
        }
    }

    /**
     * groupId is stored as mGroupId.
     */
    public static GroupDetailActivityBundler.Builder groupDetailActivity(String groupId) {
        return GroupDetailActivityBundler.build()
               
                .mGroupId(groupId)
               
                ;
    }

    public static Bundle saveState(GroupDetailActivity groupDetailActivity, Bundle bundle) {
        return GroupDetailActivityBundler.saveState(groupDetailActivity, bundle);
    }

    public static void restoreState(GroupDetailActivity groupDetailActivity, Bundle bundle) {
        GroupDetailActivityBundler.restoreState(groupDetailActivity, bundle);
    }

    /**
     * uniqueId comes back from the intent here. If the parser reports null, the field is left
     * untouched.
     */
    public static void inject(SendWifiActivity sendWifiActivity) {
        SendWifiActivityBundler.Parser parser = SendWifiActivityBundler.parse(sendWifiActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(sendWifiActivity);
        }
    }

    public static SendWifiActivityBundler.Builder sendWifiActivity(String uniqueId) {
        return SendWifiActivityBundler.build()
               
                .uniqueId(uniqueId)
               
                ;
    }

    public static Bundle saveState(SendWifiActivity sendWifiActivity, Bundle bundle) {
        return SendWifiActivityBundler.saveState(sendWifiActivity, bundle);
    }

    public static void restoreState(SendWifiActivity sendWifiActivity, Bundle bundle) {
        SendWifiActivityBundler.restoreState(sendWifiActivity, bundle);
    }

    /**
     * Both role lists are read back from the intent together with the app id.
     */
    public static void inject(AppApplyRoleManagerActivity appApplyRoleManagerActivity) {
        AppApplyRoleManagerActivityBundler.Parser parser = AppApplyRoleManagerActivityBundler.parse(appApplyRoleManagerActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(appApplyRoleManagerActivity);
        }
    }

    /**
     * The lists travel inside the bundle, so their element types AppApprovalRole and AppRole must
     * be types a Bundle can hold. A null list is passed on unchanged.
     */
    public static AppApplyRoleManagerActivityBundler.Builder appApplyRoleManagerActivity(String appId, ArrayList<AppApprovalRole> dataList, ArrayList<AppRole> allRoles) {
        return AppApplyRoleManagerActivityBundler.build()
               
                .mAppId(appId)
               
                .mDataList(dataList)
               
                .mAllRoles(allRoles)
               
                ;
    }

    public static Bundle saveState(AppApplyRoleManagerActivity appApplyRoleManagerActivity, Bundle bundle) {
        return AppApplyRoleManagerActivityBundler.saveState(appApplyRoleManagerActivity, bundle);
    }

    public static void restoreState(AppApplyRoleManagerActivity appApplyRoleManagerActivity, Bundle bundle) {
        AppApplyRoleManagerActivityBundler.restoreState(appApplyRoleManagerActivity, bundle);
    }

    /**
     * Its builder sets no values, so parsing only yields data that the caller added to the
     * builder, or to the arguments, by other means.
     */
    public static void inject(SelectFolderFragment selectFolderFragment) {
        SelectFolderFragmentBundler.Parser parser = SelectFolderFragmentBundler.parse(selectFolderFragment.getArguments());
        if (!parser.isNull()) {
            parser.into(selectFolderFragment);
        }
    }

    /**
     * Returns an empty builder with no preset values.
     */
    public static SelectFolderFragmentBundler.Builder selectFolderFragment() {
        return SelectFolderFragmentBundler.build()
                ;
    }

    public static Bundle saveState(SelectFolderFragment selectFolderFragment, Bundle bundle) {
        return SelectFolderFragmentBundler.saveState(selectFolderFragment, bundle);
    }

    public static void restoreState(SelectFolderFragment selectFolderFragment, Bundle bundle) {
        SelectFolderFragmentBundler.restoreState(selectFolderFragment, bundle);
    }

    /**
     * The fragment's four fields are filled from its arguments.
     */
    public static void inject(MultipleLevelSelectDatasFragment multipleLevelSelectDatasFragment) {
        MultipleLevelSelectDatasFragmentBundler.Parser parser = MultipleLevelSelectDatasFragmentBundler.parse(multipleLevelSelectDatasFragment.getArguments());
        if (!parser.isNull()) {
            parser.into(multipleLevelSelectDatasFragment);
        }
    }

    /**
     * The parameter entity feeds moreEntity, not an m-prefixed setter. Keep that name when
     * editing, or the value will not reach the field.
     */
    public static MultipleLevelSelectDatasFragmentBundler.Builder multipleLevelSelectDatasFragment(String appId, String workSheetId, String controlId, WorksheetRecordListEntity entity) {
        return MultipleLevelSelectDatasFragmentBundler.build()
               
                .mAppId(appId)
               
                .mWorkSheetId(workSheetId)
               
                .mControlId(controlId)
               
                .moreEntity(entity)
               
                ;
    }

    public static Bundle saveState(MultipleLevelSelectDatasFragment multipleLevelSelectDatasFragment, Bundle bundle) {
        return MultipleLevelSelectDatasFragmentBundler.saveState(multipleLevelSelectDatasFragment, bundle);
    }

    public static void restoreState(MultipleLevelSelectDatasFragment multipleLevelSelectDatasFragment, Bundle bundle) {
        MultipleLevelSelectDatasFragmentBundler.restoreState(multipleLevelSelectDatasFragment, bundle);
    }

    /**
     * Reads from the intent, although the builder below presets nothing.
     */
    public static void inject(NewAddProjectActivity newAddProjectActivity) {
        NewAddProjectActivityBundler.Parser parser = NewAddProjectActivityBundler.parse(newAddProjectActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(newAddProjectActivity);
        }
    }

    /**
     * No arguments are set here.
     */
    public static NewAddProjectActivityBundler.Builder newAddProjectActivity() {
        return NewAddProjectActivityBundler.build()
                ;
    }

    public static Bundle saveState(NewAddProjectActivity newAddProjectActivity, Bundle bundle) {
        return NewAddProjectActivityBundler.saveState(newAddProjectActivity, bundle);
    }

    public static void restoreState(NewAddProjectActivity newAddProjectActivity, Bundle bundle) {
        NewAddProjectActivityBundler.restoreState(newAddProjectActivity, bundle);
    }

    /**
     * Reads fragment arguments. The builder below sets nothing, so the parser only sees values
     * added elsewhere.
     */
    public static void inject(RegisterAccountFragment registerAccountFragment) {
        RegisterAccountFragmentBundler.Parser parser = RegisterAccountFragmentBundler.parse(registerAccountFragment.getArguments());
        if (!parser.isNull()) {
            parser.into(registerAccountFragment);
        }
    }

    /**
     * The returned builder starts empty.
     */
    public static RegisterAccountFragmentBundler.Builder registerAccountFragment() {
        return RegisterAccountFragmentBundler.build()
                ;
    }

    public static Bundle saveState(RegisterAccountFragment registerAccountFragment, Bundle bundle) {
        return RegisterAccountFragmentBundler.saveState(registerAccountFragment, bundle);
    }

    public static void restoreState(RegisterAccountFragment registerAccountFragment, Bundle bundle) {
        RegisterAccountFragmentBundler.restoreState(registerAccountFragment, bundle);
    }

    /**
     * Eight values come back from the intent, including the flag and the index set by the builder
     * below.
     */
    public static void inject(WorkSheetRelevanceRowListActivity workSheetRelevanceRowListActivity) {
        WorkSheetRelevanceRowListActivityBundler.Parser parser = WorkSheetRelevanceRowListActivityBundler.parse(workSheetRelevanceRowListActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(workSheetRelevanceRowListActivity);
        }
    }

    /**
     * There are eight positional arguments, five of them Strings: workSheetId, rowId, projectId,
     * appId and viewId. Call sites must keep this exact order, because a misplaced String still
     * compiles. The parameter controls feeds mRelevanceControls, and currentItem is passed on
     * unchecked.
     */
    public static WorkSheetRelevanceRowListActivityBundler.Builder workSheetRelevanceRowListActivity(String workSheetId, String rowId, ArrayList<WorksheetTemplateControl> controls, boolean hasPermission, String projectId, int currentItem, String appId, String viewId) {
        return WorkSheetRelevanceRowListActivityBundler.build()
               
                .mWorkSheetId(workSheetId)
               
                .mRowId(rowId)
               
                .mRelevanceControls(controls)
               
                .mHasPermission(hasPermission)
               
                .mProjectId(projectId)
               
                .mCurrentItem(currentItem)
               
                .mAppId(appId)
               
                .mViewId(viewId)
               
                ;
    }

    public static Bundle saveState(WorkSheetRelevanceRowListActivity workSheetRelevanceRowListActivity, Bundle bundle) {
        return WorkSheetRelevanceRowListActivityBundler.saveState(workSheetRelevanceRowListActivity, bundle);
    }

    public static void restoreState(WorkSheetRelevanceRowListActivity workSheetRelevanceRowListActivity, Bundle bundle) {
        WorkSheetRelevanceRowListActivityBundler.restoreState(workSheetRelevanceRowListActivity, bundle);
    }

    /**
     * The three ids are injected from the intent.
     */
    public static void inject(CopyWorkSheetActivity copyWorkSheetActivity) {
        CopyWorkSheetActivityBundler.Parser parser = CopyWorkSheetActivityBundler.parse(copyWorkSheetActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(copyWorkSheetActivity);
        }
    }

    /**
     * The spelling sectiolId must stay in step with mSectiolId and its field. The first two
     * Strings are given in the order workSheetId, then appId.
     */
    public static CopyWorkSheetActivityBundler.Builder copyWorkSheetActivity(String workSheetId, String appId, String sectiolId) {
        return CopyWorkSheetActivityBundler.build()
               
                .mWorkSheetId(workSheetId)
               
                .mAppId(appId)
               
                .mSectiolId(sectiolId)
               
                ;
    }

    public static Bundle saveState(CopyWorkSheetActivity copyWorkSheetActivity, Bundle bundle) {
        return CopyWorkSheetActivityBundler.saveState(copyWorkSheetActivity, bundle);
    }

    public static void restoreState(CopyWorkSheetActivity copyWorkSheetActivity, Bundle bundle) {
        CopyWorkSheetActivityBundler.restoreState(copyWorkSheetActivity, bundle);
    }

    /**
     * The template list and the two ids are read from the intent.
     */
    public static void inject(SelectAddApkFolderTemplatesActivity selectAddApkFolderTemplatesActivity) {
        SelectAddApkFolderTemplatesActivityBundler.Parser parser = SelectAddApkFolderTemplatesActivityBundler.parse(selectAddApkFolderTemplatesActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(selectAddApkFolderTemplatesActivity);
        }
    }

    /**
     * The template list is stored as mTemplates. It must be a list a Bundle can carry, and its
     * order is kept exactly as passed.
     */
    public static SelectAddApkFolderTemplatesActivityBundler.Builder selectAddApkFolderTemplatesActivity(ArrayList<ProjectTemplate> templates, String projectId, String appId) {
        return SelectAddApkFolderTemplatesActivityBundler.build()
               
                .mTemplates(templates)
               
                .mProjectId(projectId)
               
                .mAppId(appId)
               
                ;
    }

    public static Bundle saveState(SelectAddApkFolderTemplatesActivity selectAddApkFolderTemplatesActivity, Bundle bundle) {
        return SelectAddApkFolderTemplatesActivityBundler.saveState(selectAddApkFolderTemplatesActivity, bundle);
    }

    public static void restoreState(SelectAddApkFolderTemplatesActivity selectAddApkFolderTemplatesActivity, Bundle bundle) {
        SelectAddApkFolderTemplatesActivityBundler.restoreState(selectAddApkFolderTemplatesActivity, bundle);
    }

    /**
     * Leaves isForPassword at its field default when the parser reports null.
     */
    public static void inject(PasswordVerifyFragment passwordVerifyFragment) {
        PasswordVerifyFragmentBundler.Parser parser = PasswordVerifyFragmentBundler.parse(passwordVerifyFragment.getArguments());
        if (!parser.isNull()) {
            parser.into(passwordVerifyFragment);
        }
    }

    /**
     * A single flag, isForPassword, is stored under the same name.
     */
    public static PasswordVerifyFragmentBundler.Builder passwordVerifyFragment(boolean isForPassword) {
        return PasswordVerifyFragmentBundler.build()
               
                .isForPassword(isForPassword)
               
                ;
    }

    public static Bundle saveState(PasswordVerifyFragment passwordVerifyFragment, Bundle bundle) {
        return PasswordVerifyFragmentBundler.saveState(passwordVerifyFragment, bundle);
    }

    public static void restoreState(PasswordVerifyFragment passwordVerifyFragment, Bundle bundle) {
        PasswordVerifyFragmentBundler.restoreState(passwordVerifyFragment, bundle);
    }

    /**
     * Injects the control, the task id and the class value from the intent.
     */
    public static void inject(TaskControlInputActivity taskControlInputActivity) {
        TaskControlInputActivityBundler.Parser parser = TaskControlInputActivityBundler.parse(taskControlInputActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(taskControlInputActivity);
        }
    }

    /**
     * aClass is a raw Class and is stored as mClass. Any class is accepted at compile time, so
     * callers must pass the type the activity expects.
     */
    public static TaskControlInputActivityBundler.Builder taskControlInputActivity(TaskCustomControl control, String taskId, Class aClass) {
        return TaskControlInputActivityBundler.build()
               
                .mControl(control)
               
                .mTaskId(taskId)
               
                .mClass(aClass)
               
                ;
    }

    public static Bundle saveState(TaskControlInputActivity taskControlInputActivity, Bundle bundle) {
        return TaskControlInputActivityBundler.saveState(taskControlInputActivity, bundle);
    }

    public static void restoreState(TaskControlInputActivity taskControlInputActivity, Bundle bundle) {
        TaskControlInputActivityBundler.restoreState(taskControlInputActivity, bundle);
    }

  public static void inject(AppBottomGuideStyleMoreSettingFragment target) {
    AppBottomGuideStyleMoreSettingFragmentBundler.Parser parser = AppBottomGuideStyleMoreSettingFragmentBundler.parse(target.getArguments());
    // When the parser reports null, the method returns before into() runs. No field of the
    // fragment is touched, and each one keeps whatever value it held before inject was called.
    // Callers must therefore tolerate defaults in every injected field.
    if (parser.isNull()) {
      return;
    }
    parser.into(target);
  }

  public static AppBottomGuideStyleMoreSettingFragmentBundler.Builder appBottomGuideStyleMoreSettingFragment(
      AppDetailData mAppDetailData) {
    // The app detail object is the only value this fragment's helper sets.
    return AppBottomGuideStyleMoreSettingFragmentBundler.build().mAppDetailData(mAppDetailData);
  }

  /**
   * This returns whatever bundle the generated saveState produces. Callers should use the returned
   * value, not assume the passed-in state was filled in place.
   */
  public static Bundle saveState(AppBottomGuideStyleMoreSettingFragment target, Bundle state) {
    return AppBottomGuideStyleMoreSettingFragmentBundler.saveState(target, state);
  }

  /**
   * Restoring is a pass-through, so any handling of a null state is decided by the generated
   * bundler and not here.
   */
  public static void restoreState(AppBottomGuideStyleMoreSettingFragment target, Bundle state) {
    AppBottomGuideStyleMoreSettingFragmentBundler.restoreState(target, state);
  }

  public static void inject(SelectWorkFlowDurationTimeFragment target) {
    SelectWorkFlowDurationTimeFragmentBundler.Parser parser = SelectWorkFlowDurationTimeFragmentBundler.parse(target.getArguments());
    if (parser.isNull()) {
      return;
    }
    parser.into(target);
  }

  public static SelectWorkFlowDurationTimeFragmentBundler.Builder selectWorkFlowDurationTimeFragment(
      int mSelectedDurationType) {
    // The duration type is stored as a raw int with no range check. Any value the caller passes is
    // kept as is.
    return SelectWorkFlowDurationTimeFragmentBundler.build().mSelectedDurationType(mSelectedDurationType);
  }

  public static Bundle saveState(SelectWorkFlowDurationTimeFragment target, Bundle state) {
    return SelectWorkFlowDurationTimeFragmentBundler.saveState(target, state);
  }

  public static void restoreState(SelectWorkFlowDurationTimeFragment target, Bundle state) {
    SelectWorkFlowDurationTimeFragmentBundler.restoreState(target, state);
  }

  public static void inject(WorksheetDepartmentFiledFragment target) {
    // As with the other fragments, arguments are parsed, and a null parser leaves the fragment's
    // fields at their defaults.
    WorksheetDepartmentFiledFragmentBundler.Parser parser = WorksheetDepartmentFiledFragmentBundler.parse(target.getArguments());
    if (parser.isNull()) {
      return;
    }
    parser.into(target);
  }

  public static WorksheetDepartmentFiledFragmentBundler.Builder worksheetDepartmentFiledFragment(
      Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
    // mClass, mId and mTemplateControl are chained in this order. Every one is passed straight
    // through, so a null argument is handed on to the builder unchanged instead of being rejected
    // here.
    return WorksheetDepartmentFiledFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
  }

  public static Bundle saveState(WorksheetDepartmentFiledFragment target, Bundle state) {
    return WorksheetDepartmentFiledFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorksheetDepartmentFiledFragment target, Bundle state) {
    WorksheetDepartmentFiledFragmentBundler.restoreState(target, state);
  }

  public static void inject(CreateCompanySuccessActivity target) {
    // Activities are read from getIntent(), while the fragments in this class are read from
    // getArguments(). Building the bundle for the wrong kind of target leaves the parser with
    // nothing to read, and inject then silently does nothing.
    CreateCompanySuccessActivityBundler.Parser parser = CreateCompanySuccessActivityBundler.parse(target.getIntent());
    // An early return here leaves mCompany and mIsNew at their field defaults. The screen has to
    // cope with a missing company rather than assume one was injected.
    if (parser.isNull()) {
      return;
    }
    parser.into(target);
  }

  public static CreateCompanySuccessActivityBundler.Builder createCompanySuccessActivity(
      Company mCompany, boolean mIsNew) {
    // Both the company and the new-company flag are always set on the builder by this helper.
    return CreateCompanySuccessActivityBundler.build().mCompany(mCompany).mIsNew(mIsNew);
  }

  public static Bundle saveState(CreateCompanySuccessActivity target, Bundle state) {
    return CreateCompanySuccessActivityBundler.saveState(target, state);
  }

  public static void restoreState(CreateCompanySuccessActivity target, Bundle state) {
    CreateCompanySuccessActivityBundler.restoreState(target, state);
  }

  public static void inject(ScheduleSelectActivity target) {
    // When the intent yields a null parser, no fields are injected into this activity.
    ScheduleSelectActivityBundler.Parser parser = ScheduleSelectActivityBundler.parse(target.getIntent());
    if (parser.isNull()) {
      return;
    }
    parser.into(target);
  }

  /**
   * This builder is started with no required values, because this screen's helper takes no
   * parameters. Anything it needs must be set on the returned builder by the caller.
   */
  public static ScheduleSelectActivityBundler.Builder scheduleSelectActivity() {
    return ScheduleSelectActivityBundler.build();
  }

  public static Bundle saveState(ScheduleSelectActivity target, Bundle state) {
    return ScheduleSelectActivityBundler.saveState(target, state);
  }

  public static void restoreState(ScheduleSelectActivity target, Bundle state) {
    ScheduleSelectActivityBundler.restoreState(target, state);
  }

  public static void inject(WorkFlowCompleteFilterContainerFragment target) {
    WorkFlowCompleteFilterContainerFragmentBundler.Parser parser = WorkFlowCompleteFilterContainerFragmentBundler.parse(target.getArguments());
    if (parser.isNull()) {
      return;
    }
    parser.into(target);
  }

  public static WorkFlowCompleteFilterContainerFragmentBundler.Builder workFlowCompleteFilterContainerFragment(
      int mFilterType, WorkFlowFilter mWorkFlowFilter) {
    // mFilterType is an int and mWorkFlowFilter an object. Both are set in a single chain, so the
    // filter object travels together with its type.
    return WorkFlowCompleteFilterContainerFragmentBundler.build().mFilterType(mFilterType).mWorkFlowFilter(mWorkFlowFilter);
  }

  public static Bundle saveState(WorkFlowCompleteFilterContainerFragment target, Bundle state) {
    return WorkFlowCompleteFilterContainerFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorkFlowCompleteFilterContainerFragment target, Bundle state) {
    WorkFlowCompleteFilterContainerFragmentBundler.restoreState(target, state);
  }

  public static void inject(WorkSheetRecordHistroyListFragment target) {
    WorkSheetRecordHistroyListFragmentBundler.Parser parser = WorkSheetRecordHistroyListFragmentBundler.parse(target.getArguments());
    if (parser.isNull()) {
      return;
    }
    parser.into(target);
  }

  public static WorkSheetRecordHistroyListFragmentBundler.Builder workSheetRecordHistroyListFragment(
      Class mClass, String mId) {
    // mClass and mId are set together. The history list fragment receives both from a single
    // builder call.
    return WorkSheetRecordHistroyListFragmentBundler.build().mClass(mClass).mId(mId);
  }

  public static Bundle saveState(WorkSheetRecordHistroyListFragment target, Bundle state) {
    return WorkSheetRecordHistroyListFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetRecordHistroyListFragment target, Bundle state) {
    WorkSheetRecordHistroyListFragmentBundler.restoreState(target, state);
  }

  public static void inject(SelectWorkSheetReportDateRangeActivity target) {
    // A null parser here leaves mWorkSheetReport unset on the activity.
    SelectWorkSheetReportDateRangeActivityBundler.Parser parser = SelectWorkSheetReportDateRangeActivityBundler.parse(target.getIntent());
    if (parser.isNull()) {
      return;
    }
    parser.into(target);
  }

  public static SelectWorkSheetReportDateRangeActivityBundler.Builder selectWorkSheetReportDateRangeActivity(
      WorkSheetReport mWorkSheetReport) {
    // The report object is the only value set for this screen.
    return SelectWorkSheetReportDateRangeActivityBundler.build().mWorkSheetReport(mWorkSheetReport);
  }

  public static Bundle saveState(SelectWorkSheetReportDateRangeActivity target, Bundle state) {
    return SelectWorkSheetReportDateRangeActivityBundler.saveState(target, state);
  }

  public static void restoreState(SelectWorkSheetReportDateRangeActivity target, Bundle state) {
    SelectWorkSheetReportDateRangeActivityBundler.restoreState(target, state);
  }

  public static void inject(WorksheetRecordBatchOperationActivity target) {
    // A null parser leaves every one of the twelve batch-operation fields at its default. The
    // activity should not assume the filter or permissions list is present.
    WorksheetRecordBatchOperationActivityBundler.Parser parser = WorksheetRecordBatchOperationActivityBundler.parse(target.getIntent());
    if (parser.isNull()) {
      return;
    }
    parser.into(target);
  }

  /**
   * The parameter order here is the calling contract. Several adjacent parameters share a type,
   * such as the String ids and the two booleans, so a swapped argument still compiles.
   */
  public static WorksheetRecordBatchOperationActivityBundler.Builder worksheetRecordBatchOperationActivity(
      String mWorksheetId, Class mClass, String mId, WorksheetRecordFilter mFilter, int mGetType,
      String mAppId, String mViewId, WorksheetTemplateEntity mTemplateEntity,
      WorkSheetView mWorkSheetView, ArrayList<WorkSheetControlPermission> mControlPermissions,
      boolean mCanEdit, boolean mCanRemove) {
    // All twelve values are set on the builder in one chain, so every one of them lands in the
    // built arguments even when passed as null or false. Adding a field to this screen means
    // adding a parameter here as well, or callers cannot supply it through this helper.
    return WorksheetRecordBatchOperationActivityBundler.build().mWorksheetId(mWorksheetId).mClass(mClass).mId(mId).mFilter(mFilter).mGetType(mGetType).mAppId(mAppId).mViewId(mViewId).mTemplateEntity(mTemplateEntity).mWorkSheetView(mWorkSheetView).mControlPermissions(mControlPermissions).mCanEdit(mCanEdit).mCanRemove(mCanRemove);
  }

  public static Bundle saveState(WorksheetRecordBatchOperationActivity target, Bundle state) {
    return WorksheetRecordBatchOperationActivityBundler.saveState(target, state);
  }

  public static void restoreState(WorksheetRecordBatchOperationActivity target, Bundle state) {
    WorksheetRecordBatchOperationActivityBundler.restoreState(target, state);
  }

  public static void inject(NewWorkFlowToDoPagerActivity target) {
    // mWorkFlowUnreadCount stays at its default when the parser reports null.
    NewWorkFlowToDoPagerActivityBundler.Parser parser = NewWorkFlowToDoPagerActivityBundler.parse(target.getIntent());
    if (parser.isNull()) {
      return;
    }
    parser.into(target);
  }

  public static NewWorkFlowToDoPagerActivityBundler.Builder newWorkFlowToDoPagerActivity(
      WorkFlowUnreadCount mWorkFlowUnreadCount) {
    // The unread count object is passed through as given, so it is not replaced when null.
    return NewWorkFlowToDoPagerActivityBundler.build().mWorkFlowUnreadCount(mWorkFlowUnreadCount);
  }

  public static Bundle saveState(NewWorkFlowToDoPagerActivity target, Bundle state) {
    return NewWorkFlowToDoPagerActivityBundler.saveState(target, state);
  }

  public static void restoreState(NewWorkFlowToDoPagerActivity target, Bundle state) {
    NewWorkFlowToDoPagerActivityBundler.restoreState(target, state);
  }

  public static void inject(AddressBookSearchFragment target) {
    AddressBookSearchFragmentBundler.Parser parser = AddressBookSearchFragmentBundler.parse(target.getArguments());
    if (parser.isNull()) {
      return;
    }
    parser.into(target);
  }

  public static AddressBookSearchFragmentBundler.Builder addressBookSearchFragment(int mSelectType) {
    // mSelectType is an int passed straight through without validation.
    return AddressBookSearchFragmentBundler.build().mSelectType(mSelectType);
  }

  public static Bundle saveState(AddressBookSearchFragment target, Bundle state) {
    return AddressBookSearchFragmentBundler.saveState(target, state);
  }

  public static void restoreState(AddressBookSearchFragment target, Bundle state) {
    AddressBookSearchFragmentBundler.restoreState(target, state);
  }

  public static void inject(ScheduleCategorySelectActivity target) {
    ScheduleCategorySelectActivityBundler.Parser parser = ScheduleCategorySelectActivityBundler.parse(target.getIntent());
    if (parser.isNull()) {
      return;
    }
    parser.into(target);
  }

  /**
   * Like the other parameterless helpers, this returns a bare builder. Its inject can still copy
   * fields from the intent if the caller set them on that builder.
   */
  public static ScheduleCategorySelectActivityBundler.Builder scheduleCategorySelectActivity() {
    return ScheduleCategorySelectActivityBundler.build();
  }

  public static Bundle saveState(ScheduleCategorySelectActivity target, Bundle state) {
    return ScheduleCategorySelectActivityBundler.saveState(target, state);
  }

  public static void restoreState(ScheduleCategorySelectActivity target, Bundle state) {
    ScheduleCategorySelectActivityBundler.restoreState(target, state);
  }

  public static void inject(CreateTemplateProjectActivity target) {
    // mProjectTemplate stays at its default when the parser reports null.
    CreateTemplateProjectActivityBundler.Parser parser = CreateTemplateProjectActivityBundler.parse(target.getIntent());
    if (parser.isNull()) {
      return;
    }
    parser.into(target);
  }

  public static CreateTemplateProjectActivityBundler.Builder createTemplateProjectActivity(
      ProjectTemplate mProjectTemplate) {
    // The template object is passed through unchanged.
    return CreateTemplateProjectActivityBundler.build().mProjectTemplate(mProjectTemplate);
  }

  public static Bundle saveState(CreateTemplateProjectActivity target, Bundle state) {
    return CreateTemplateProjectActivityBundler.saveState(target, state);
  }

  public static void restoreState(CreateTemplateProjectActivity target, Bundle state) {
    CreateTemplateProjectActivityBundler.restoreState(target, state);
  }

  public static void inject(InviteOtherActivity target) {
    InviteOtherActivityBundler.Parser parser = InviteOtherActivityBundler.parse(target.getIntent());
    if (parser.isNull()) {
      return;
    }
    parser.into(target);
  }

  /**
   * The builder is returned empty, so any extras this activity reads must come from setters called
   * on it afterward.
   */
  public static InviteOtherActivityBundler.Builder inviteOtherActivity() {
    return InviteOtherActivityBundler.build();
  }

  public static Bundle saveState(InviteOtherActivity target, Bundle state) {
    return InviteOtherActivityBundler.saveState(target, state);
  }

  public static void restoreState(InviteOtherActivity target, Bundle state) {
    InviteOtherActivityBundler.restoreState(target, state);
  }

  public static void inject(WorkSheetSunRowFullActivity target) {
    // When the parser reports null, both flags keep their field defaults and the string ids stay
    // unset.
    WorkSheetSunRowFullActivityBundler.Parser parser = WorkSheetSunRowFullActivityBundler.parse(target.getIntent());
    if (parser.isNull()) {
      return;
    }
    parser.into(target);
  }

  public static WorkSheetSunRowFullActivityBundler.Builder workSheetSunRowFullActivity(Class mClass,
      String mEventBusId, String mControlId, String mAppId, String mWorkSheetId, boolean isAddRecord,
      String mEntityName, boolean mHasPermissionEdit) {
    // isAddRecord is the only key in this chain without the m prefix. The setter name must match
    // the builder's method exactly, so renaming the parameter alone does not change the key it is
    // stored under.
    return WorkSheetSunRowFullActivityBundler.build().mClass(mClass).mEventBusId(mEventBusId).mControlId(mControlId).mAppId(mAppId).mWorkSheetId(mWorkSheetId).isAddRecord(isAddRecord).mEntityName(mEntityName).mHasPermissionEdit(mHasPermissionEdit);
  }

  public static Bundle saveState(WorkSheetSunRowFullActivity target, Bundle state) {
    return WorkSheetSunRowFullActivityBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetSunRowFullActivity target, Bundle state) {
    WorkSheetSunRowFullActivityBundler.restoreState(target, state);
  }

  public static void inject(QRCodeScannerActivity target) {
    QRCodeScannerActivityBundler.Parser parser = QRCodeScannerActivityBundler.parse(target.getIntent());
    if (parser.isNull()) {
      return;
    }
    parser.into(target);
  }

  /**
   * The builder is returned empty, just like the other parameterless helpers in this class.
   */
  public static QRCodeScannerActivityBundler.Builder qRCodeScannerActivity() {
    return QRCodeScannerActivityBundler.build();
  }

  public static Bundle saveState(QRCodeScannerActivity target, Bundle state) {
    return QRCodeScannerActivityBundler.saveState(target, state);
  }

  public static void restoreState(QRCodeScannerActivity target, Bundle state) {
    QRCodeScannerActivityBundler.restoreState(target, state);
  }

    /**
     * Both identifiers are stored into the builder in the given order, and the builder is returned
     * unfinished. Callers add any further options and then start the target.
     */
    public static SelectCardAbstractControlActivityBundler.Builder selectCardAbstractControlActivity(final String mSelectAbstractId, final String mEventBusId) {
        return SelectCardAbstractControlActivityBundler.build()
            .mSelectAbstractId(mSelectAbstractId)
            .mEventBusId(mEventBusId);
    }

    /**
     * The bundle returned is whatever the delegate returns. Callers should use the return value
     * rather than assume outState was filled in place.
     */
    public static Bundle saveState(final SelectCardAbstractControlActivity into, final Bundle outState) {
        return SelectCardAbstractControlActivityBundler.saveState(into, outState);
    }

    /**
     * Restoring is a separate step from inject. The intent or arguments give the initial values,
     * and this overwrites them with saved state after recreation. It is meant to run after inject
     * so that the saved values win.
     */
    public static void restoreState(final SelectCardAbstractControlActivity into, final Bundle savedInstanceState) {
        SelectCardAbstractControlActivityBundler.restoreState(into, savedInstanceState);
    }

    public static void inject(final SelectCardAbstractControlActivity into) {
        // Activities take their values from the launching intent. The parser is asked for null
        // first, so an activity started without extras is left as constructed instead of being
        // overwritten with empty values.
        final SelectCardAbstractControlActivityBundler.Parser parser = SelectCardAbstractControlActivityBundler.parse(into.getIntent());
        // This guard is what makes inject safe to call on every creation, including a bare launch.
        // Removing it would hand a parser with no backing data to into().
        if(!parser.isNull()) parser.into(into);
    }

    /**
     * This screen takes no launch arguments, so the builder is returned empty.
     */
    public static NewMessageNotificationSettingActivityBundler.Builder newMessageNotificationSettingActivity() {
        return NewMessageNotificationSettingActivityBundler.build();
    }

    public static Bundle saveState(final NewMessageNotificationSettingActivity into, final Bundle outState) {
        return NewMessageNotificationSettingActivityBundler.saveState(into, outState);
    }

    public static void restoreState(final NewMessageNotificationSettingActivity into, final Bundle savedInstanceState) {
        NewMessageNotificationSettingActivityBundler.restoreState(into, savedInstanceState);
    }

    public static void inject(final NewMessageNotificationSettingActivity into) {
        // With no extras present, the activity's fields stay unchanged.
        final NewMessageNotificationSettingActivityBundler.Parser parser = NewMessageNotificationSettingActivityBundler.parse(into.getIntent());
        if(!parser.isNull()) parser.into(into);
    }

    /**
     * All five values go into the builder as passed. The class and id pair is stored unchanged, so
     * both must be what the receiving screen expects to match on.
     */
    public static WorksheetRelateMoneyActivityBundler.Builder worksheetRelateMoneyActivity(final java.lang.Class mClass, final String mId, final ArrayList<WorksheetTemplateControl> mControlArrayList, final String mRelateFiledId, final String mCapitalMoneyFiledId) {
        return WorksheetRelateMoneyActivityBundler.build()
            .mClass(mClass)
            .mId(mId)
            .mControlArrayList(mControlArrayList)
            .mRelateFiledId(mRelateFiledId)
            .mCapitalMoneyFiledId(mCapitalMoneyFiledId);
    }

    public static Bundle saveState(final WorksheetRelateMoneyActivity into, final Bundle outState) {
        return WorksheetRelateMoneyActivityBundler.saveState(into, outState);
    }

    public static void restoreState(final WorksheetRelateMoneyActivity into, final Bundle savedInstanceState) {
        WorksheetRelateMoneyActivityBundler.restoreState(into, savedInstanceState);
    }

    public static void inject(final WorksheetRelateMoneyActivity into) {
        // The intent extras fill all five fields only when the parser has data.
        final WorksheetRelateMoneyActivityBundler.Parser parser = WorksheetRelateMoneyActivityBundler.parse(into.getIntent());
        if(!parser.isNull()) parser.into(into);
    }

    /**
     * This returns an empty builder because the fragment declares no arguments.
     */
    public static UploadedFragmentBundler.Builder uploadedFragment() {
        return UploadedFragmentBundler.build();
    }

    public static Bundle saveState(final UploadedFragment into, final Bundle outState) {
        return UploadedFragmentBundler.saveState(into, outState);
    }

    public static void restoreState(final UploadedFragment into, final Bundle savedInstanceState) {
        UploadedFragmentBundler.restoreState(into, savedInstanceState);
    }

    public static void inject(final UploadedFragment into) {
        // Fragments carry their inputs in the arguments bundle set before attachment, not in an
        // intent. This is why every fragment overload here calls getArguments() and every activity
        // overload calls getIntent(). Swapping the two would silently find no data.
        final UploadedFragmentBundler.Parser parser = UploadedFragmentBundler.parse(into.getArguments());
        // Without arguments the fragment keeps its field defaults. Code reading those fields after
        // inject must handle that case.
        if(!parser.isNull()) parser.into(into);
    }

    /**
     * The class argument is forwarded untouched alongside the source id. No check is made here
     * that it is non-null.
     */
    public static InviteWorkmateActivityBundler.Builder inviteWorkmateActivity(final String sourceId, final java.lang.Class clazz) {
        return InviteWorkmateActivityBundler.build()
            .sourceId(sourceId)
            .clazz(clazz);
    }

    public static Bundle saveState(final InviteWorkmateActivity into, final Bundle outState) {
        return InviteWorkmateActivityBundler.saveState(into, outState);
    }

    public static void restoreState(final InviteWorkmateActivity into, final Bundle savedInstanceState) {
        InviteWorkmateActivityBundler.restoreState(into, savedInstanceState);
    }

    public static void inject(final InviteWorkmateActivity into) {
        // The fields are set from the intent only when extras exist.
        final InviteWorkmateActivityBundler.Parser parser = InviteWorkmateActivityBundler.parse(into.getIntent());
        if(!parser.isNull()) parser.into(into);
    }

    /**
     * The two ints are copied as they are. No range is enforced at this point, so out-of-range
     * values reach the fragment unchanged.
     */
    public static WorkSheetRecordDetailFragmentBundler.Builder workSheetRecordDetailFragment(final String mWorkSheetId, final int mGetType, final int mSheetRecordType) {
        return WorkSheetRecordDetailFragmentBundler.build()
            .mWorkSheetId(mWorkSheetId)
            .mGetType(mGetType)
            .mSheetRecordType(mSheetRecordType);
    }

    public static Bundle saveState(final WorkSheetRecordDetailFragment into, final Bundle outState) {
        return WorkSheetRecordDetailFragmentBundler.saveState(into, outState);
    }

    public static void restoreState(final WorkSheetRecordDetailFragment into, final Bundle savedInstanceState) {
        WorkSheetRecordDetailFragmentBundler.restoreState(into, savedInstanceState);
    }

    public static void inject(final WorkSheetRecordDetailFragment into) {
        // The arguments fill the fields only when they are present.
        final WorkSheetRecordDetailFragmentBundler.Parser parser = WorkSheetRecordDetailFragmentBundler.parse(into.getArguments());
        if(!parser.isNull()) parser.into(into);
    }

    /**
     * Three ints and strings are passed straight through. For example, type 2 with source_type 0
     * is stored exactly as 2 and 0.
     */
    public static RecentlyFragmentBundler.Builder recentlyFragment(final java.lang.Class mClass, final String mId, final int type, final int source_type, final String source_id) {
        return RecentlyFragmentBundler.build()
            .mClass(mClass)
            .mId(mId)
            .type(type)
            .source_type(source_type)
            .source_id(source_id);
    }

    public static Bundle saveState(final RecentlyFragment into, final Bundle outState) {
        return RecentlyFragmentBundler.saveState(into, outState);
    }

    public static void restoreState(final RecentlyFragment into, final Bundle savedInstanceState) {
        RecentlyFragmentBundler.restoreState(into, savedInstanceState);
    }

    public static void inject(final RecentlyFragment into) {
        // The fields keep their defaults when no arguments were attached.
        final RecentlyFragmentBundler.Parser parser = RecentlyFragmentBundler.parse(into.getArguments());
        if(!parser.isNull()) parser.into(into);
    }

    /**
     * A single model object is handed to the builder. Whether it is copied or referenced is up to
     * that builder.
     */
    public static AppBottomGuideStyleFragmentBundler.Builder appBottomGuideStyleFragment(final HomeApp mHomeApp) {
        return AppBottomGuideStyleFragmentBundler.build()
            .mHomeApp(mHomeApp);
    }

    public static Bundle saveState(final AppBottomGuideStyleFragment into, final Bundle outState) {
        return AppBottomGuideStyleFragmentBundler.saveState(into, outState);
    }

    public static void restoreState(final AppBottomGuideStyleFragment into, final Bundle savedInstanceState) {
        AppBottomGuideStyleFragmentBundler.restoreState(into, savedInstanceState);
    }

    public static void inject(final AppBottomGuideStyleFragment into) {
        // The model field stays at its default without arguments.
        final AppBottomGuideStyleFragmentBundler.Parser parser = AppBottomGuideStyleFragmentBundler.parse(into.getArguments());
        if(!parser.isNull()) parser.into(into);
    }

    /**
     * There are no inputs, so a bare builder is returned.
     */
    public static MessageKCActivityBundler.Builder messageKCActivity() {
        return MessageKCActivityBundler.build();
    }

    public static Bundle saveState(final MessageKCActivity into, final Bundle outState) {
        return MessageKCActivityBundler.saveState(into, outState);
    }

    public static void restoreState(final MessageKCActivity into, final Bundle savedInstanceState) {
        MessageKCActivityBundler.restoreState(into, savedInstanceState);
    }

    public static void inject(final MessageKCActivity into) {
        // Intent extras are applied only when present.
        final MessageKCActivityBundler.Parser parser = MessageKCActivityBundler.parse(into.getIntent());
        if(!parser.isNull()) parser.into(into);
    }

    /**
     * This returns a builder with no values set.
     */
    public static HRSuiteGuideActivityBundler.Builder hRSuiteGuideActivity() {
        return HRSuiteGuideActivityBundler.build();
    }

    public static Bundle saveState(final HRSuiteGuideActivity into, final Bundle outState) {
        return HRSuiteGuideActivityBundler.saveState(into, outState);
    }

    public static void restoreState(final HRSuiteGuideActivity into, final Bundle savedInstanceState) {
        HRSuiteGuideActivityBundler.restoreState(into, savedInstanceState);
    }

    public static void inject(final HRSuiteGuideActivity into) {
        // Intent extras are applied only when present.
        final HRSuiteGuideActivityBundler.Parser parser = HRSuiteGuideActivityBundler.parse(into.getIntent());
        if(!parser.isNull()) parser.into(into);
    }

    /**
     * Only the task id is carried. A null id is forwarded unchanged.
     */
    public static NewTaskDetailCheckListActivityBundler.Builder newTaskDetailCheckListActivity(final String mTaskId) {
        return NewTaskDetailCheckListActivityBundler.build()
            .mTaskId(mTaskId);
    }

    public static Bundle saveState(final NewTaskDetailCheckListActivity into, final Bundle outState) {
        return NewTaskDetailCheckListActivityBundler.saveState(into, outState);
    }

    public static void restoreState(final NewTaskDetailCheckListActivity into, final Bundle savedInstanceState) {
        NewTaskDetailCheckListActivityBundler.restoreState(into, savedInstanceState);
    }

    public static void inject(final NewTaskDetailCheckListActivity into) {
        // The task id stays at its default if the intent carries none.
        final NewTaskDetailCheckListActivityBundler.Parser parser = NewTaskDetailCheckListActivityBundler.parse(into.getIntent());
        if(!parser.isNull()) parser.into(into);
    }

    /**
     * This returns an empty builder, and the fragment relies only on its own defaults.
     */
    public static ScheduleUnconfirmedFragmentBundler.Builder scheduleUnconfirmedFragment() {
        return ScheduleUnconfirmedFragmentBundler.build();
    }

    public static Bundle saveState(final ScheduleUnconfirmedFragment into, final Bundle outState) {
        return ScheduleUnconfirmedFragmentBundler.saveState(into, outState);
    }

    public static void restoreState(final ScheduleUnconfirmedFragment into, final Bundle savedInstanceState) {
        ScheduleUnconfirmedFragmentBundler.restoreState(into, savedInstanceState);
    }

    public static void inject(final ScheduleUnconfirmedFragment into) {
        // Arguments are applied only when present.
        final ScheduleUnconfirmedFragmentBundler.Parser parser = ScheduleUnconfirmedFragmentBundler.parse(into.getArguments());
        if(!parser.isNull()) parser.into(into);
    }

    /**
     * The flag and the preselected list are stored as given. An empty list and a null list are
     * both passed through without distinction here.
     */
    public static SelectDepartmentDialogFragmentBundler.Builder selectDepartmentDialogFragment(final String mProjectId, final Class mClass, final String mRowId, final boolean isMulitipleSelect, final ArrayList<SelectDepartment> mSelectedDepartMents) {
        return SelectDepartmentDialogFragmentBundler.build()
            .mProjectId(mProjectId)
            .mClass(mClass)
            .mRowId(mRowId)
            .isMulitipleSelect(isMulitipleSelect)
            .mSelectedDepartMents(mSelectedDepartMents);
    }

    public static Bundle saveState(final SelectDepartmentDialogFragment into, final Bundle outState) {
        return SelectDepartmentDialogFragmentBundler.saveState(into, outState);
    }

    public static void restoreState(final SelectDepartmentDialogFragment into, final Bundle savedInstanceState) {
        SelectDepartmentDialogFragmentBundler.restoreState(into, savedInstanceState);
    }

    public static void inject(final SelectDepartmentDialogFragment into) {
        // Selection fields stay at their defaults without arguments.
        final SelectDepartmentDialogFragmentBundler.Parser parser = SelectDepartmentDialogFragmentBundler.parse(into.getArguments());
        if(!parser.isNull()) parser.into(into);
    }

    /**
     * Seven values are packed in one builder chain. The index is not checked against the list
     * size, so an index of 5 with a three-item list is still stored as 5.
     */
    public static Camera2PicListPreviewActivityBundler.Builder camera2PicListPreviewActivity(final ArrayList<String> mDataList, final int mIndex, final int mCallBackMode, final Class mClass, final String mEventBusId, final int mCurrentUiMode, final boolean mNewFirst) {
        return Camera2PicListPreviewActivityBundler.build()
            .mDataList(mDataList)
            .mIndex(mIndex)
            .mCallBackMode(mCallBackMode)
            .mClass(mClass)
            .mEventBusId(mEventBusId)
            .mCurrentUiMode(mCurrentUiMode)
            .mNewFirst(mNewFirst);
    }

    public static Bundle saveState(final Camera2PicListPreviewActivity into, final Bundle outState) {
        return Camera2PicListPreviewActivityBundler.saveState(into, outState);
    }

    public static void restoreState(final Camera2PicListPreviewActivity into, final Bundle savedInstanceState) {
        Camera2PicListPreviewActivityBundler.restoreState(into, savedInstanceState);
    }

    public static void inject(final Camera2PicListPreviewActivity into) {
        // The list and index stay at their defaults when the intent has no extras.
        final Camera2PicListPreviewActivityBundler.Parser parser = Camera2PicListPreviewActivityBundler.parse(into.getIntent());
        if(!parser.isNull()) parser.into(into);
    }

    /**
     * Nothing is preset on this builder.
     */
    public static MessageWorksheetActivityBundler.Builder messageWorksheetActivity() {
        return MessageWorksheetActivityBundler.build();
    }

    public static Bundle saveState(final MessageWorksheetActivity into, final Bundle outState) {
        return MessageWorksheetActivityBundler.saveState(into, outState);
    }

    public static void restoreState(final MessageWorksheetActivity into, final Bundle savedInstanceState) {
        MessageWorksheetActivityBundler.restoreState(into, savedInstanceState);
    }

    public static void inject(final MessageWorksheetActivity into) {
        // Intent extras are applied only when present.
        final MessageWorksheetActivityBundler.Parser parser = MessageWorksheetActivityBundler.parse(into.getIntent());
        if(!parser.isNull()) parser.into(into);
    }

    /**
     * The account name and the log entries travel together. The list is forwarded without
     * filtering.
     */
    public static WorkflowProgressFiledLogFragmentBundler.Builder workflowProgressFiledLogFragment(final String mAccountName, final ArrayList<WorkflowFiledLogEntity> mWorkflowFiledLogEntities) {
        return WorkflowProgressFiledLogFragmentBundler.build()
            .mAccountName(mAccountName)
            .mWorkflowFiledLogEntities(mWorkflowFiledLogEntities);
    }

    public static Bundle saveState(final WorkflowProgressFiledLogFragment into, final Bundle outState) {
        return WorkflowProgressFiledLogFragmentBundler.saveState(into, outState);
    }

    public static void restoreState(final WorkflowProgressFiledLogFragment into, final Bundle savedInstanceState) {
        WorkflowProgressFiledLogFragmentBundler.restoreState(into, savedInstanceState);
    }

    public static void inject(final WorkflowProgressFiledLogFragment into) {
        // Arguments are applied only when present.
        final WorkflowProgressFiledLogFragmentBundler.Parser parser = WorkflowProgressFiledLogFragmentBundler.parse(into.getArguments());
        if(!parser.isNull()) parser.into(into);
    }

    /**
     * The group id and the group detail are both stored. Nothing here checks that they refer to
     * the same group.
     */
    public static GroupMemberActivityBundler.Builder groupMemberActivity(final java.lang.Class mClass, final String mId, final int mType, final String mGroupId, final GroupDetail mGroupDetail) {
        return GroupMemberActivityBundler.build()
            .mClass(mClass)
            .mId(mId)
            .mType(mType)
            .mGroupId(mGroupId)
            .mGroupDetail(mGroupDetail);
    }

    public static Bundle saveState(final GroupMemberActivity into, final Bundle outState) {
        return GroupMemberActivityBundler.saveState(into, outState);
    }

    public static void restoreState(final GroupMemberActivity into, final Bundle savedInstanceState) {
        GroupMemberActivityBundler.restoreState(into, savedInstanceState);
    }

    public static void inject(final GroupMemberActivity into) {
        // Group fields stay at their defaults without extras.
        final GroupMemberActivityBundler.Parser parser = GroupMemberActivityBundler.parse(into.getIntent());
        if(!parser.isNull()) parser.into(into);
    }

    /**
     * The template control and the control list are passed separately. The list may include the
     * same control as the first argument.
     */
    public static WorksheetCapitalMoneyFiledFragmentBundler.Builder worksheetCapitalMoneyFiledFragment(final java.lang.Class mClass, final String mId, final WorksheetTemplateControl mTemplateControl, final ArrayList<WorksheetTemplateControl> mControlArrayList) {
        return WorksheetCapitalMoneyFiledFragmentBundler.build()
            .mClass(mClass)
            .mId(mId)
            .mTemplateControl(mTemplateControl)
            .mControlArrayList(mControlArrayList);
    }

    /**
     * The save path delegates like the others. Its return value is the bundle the caller should
     * keep.
     */
    public static Bundle saveState(final WorksheetCapitalMoneyFiledFragment into, final Bundle outState) {
        return WorksheetCapitalMoneyFiledFragmentBundler.saveState(into, outState);
    }

    /**
     * Fragment arguments are read here rather than an intent. If the fragment was created without
     * arguments, the parser reports null and every field keeps its declared default. Callers must
     * therefore tolerate those defaults.
     */
    public static void inject(final WorksheetCapitalMoneyFiledFragment into) {
        final WorksheetCapitalMoneyFiledFragmentBundler.Parser parser = WorksheetCapitalMoneyFiledFragmentBundler.parse(into.getArguments());
        if(!parser.isNull()) parser.into(into);
    }

	/**
	 * This class only has restoreState here; it has no inject, builder or saveState overload, so
	 * its arguments and saved state travel only through the restore path shown.
	 */
	public static void restoreState(WorksheetCapitalMoneyFiledFragment target, Bundle bundle) {
		WorksheetCapitalMoneyFiledFragmentBundler.restoreState(target, bundle);
	}

	/**
	 * The arguments are read from the launching Intent. When the parser reports null, the target's
	 * fields are left exactly as they were, so any defaults set in the field declarations survive.
	 */
	public static void inject(TakePhotoActivity target) {
		TakePhotoActivityBundler.Parser parser = TakePhotoActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * Returns an empty builder; this screen takes no required arguments at build time.
	 */
	public static TakePhotoActivityBundler.Builder takePhotoActivity() {
		return TakePhotoActivityBundler.build();
	}

	/**
	 * Returns whatever the helper returns for the given bundle, so callers should use the returned
	 * Bundle rather than assume the one passed in was filled.
	 */
	public static Bundle saveState(TakePhotoActivity target, Bundle bundle) {
		return TakePhotoActivityBundler.saveState(target, bundle);
	}

	public static void restoreState(TakePhotoActivity target, Bundle bundle) {
		TakePhotoActivityBundler.restoreState(target, bundle);
	}

	public static void inject(SelectWorkingMemberActivity target) {
		SelectWorkingMemberActivityBundler.Parser parser = SelectWorkingMemberActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * The caller's class is the only required argument and is set first on the builder. Any
	 * optional values are chained onto the returned builder afterward.
	 */
	public static SelectWorkingMemberActivityBundler.Builder selectWorkingMemberActivity(Class mFromClass) {
		return SelectWorkingMemberActivityBundler.build().mFromClass(mFromClass);
	}

	public static Bundle saveState(SelectWorkingMemberActivity target, Bundle bundle) {
		return SelectWorkingMemberActivityBundler.saveState(target, bundle);
	}

	public static void restoreState(SelectWorkingMemberActivity target, Bundle bundle) {
		SelectWorkingMemberActivityBundler.restoreState(target, bundle);
	}

	/**
	 * Fragments read from getArguments() rather than an Intent. The null check means a fragment
	 * created without arguments keeps its field defaults and is not an error here.
	 */
	public static void inject(WorkSheetRecordFileFragment target) {
		WorkSheetRecordFileFragmentBundler.Parser parser = WorkSheetRecordFileFragmentBundler.parse(target.getArguments());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * Both values are required and are set in the order sourceId, then mRowName. Passing null is
	 * forwarded unchanged to the helper.
	 */
	public static WorkSheetRecordFileFragmentBundler.Builder workSheetRecordFileFragment(String sourceId, String mRowName) {
		return WorkSheetRecordFileFragmentBundler.build().sourceId(sourceId).mRowName(mRowName);
	}

	public static Bundle saveState(WorkSheetRecordFileFragment target, Bundle bundle) {
		return WorkSheetRecordFileFragmentBundler.saveState(target, bundle);
	}

	public static void restoreState(WorkSheetRecordFileFragment target, Bundle bundle) {
		WorkSheetRecordFileFragmentBundler.restoreState(target, bundle);
	}

	public static void inject(WorkSheetStatisticActivity target) {
		WorkSheetStatisticActivityBundler.Parser parser = WorkSheetStatisticActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * All three required values are set in the same order as the parameters. The template entity
	 * is passed through as given.
	 */
	public static WorkSheetStatisticActivityBundler.Builder workSheetStatisticActivity(String mWorksheetId,String mAppId,WorksheetTemplateEntity mWorksheetTemplateEntity) {
		return WorkSheetStatisticActivityBundler.build().mWorksheetId(mWorksheetId).mAppId(mAppId).mWorksheetTemplateEntity(mWorksheetTemplateEntity);
	}

	public static Bundle saveState(WorkSheetStatisticActivity target, Bundle bundle) {
		return WorkSheetStatisticActivityBundler.saveState(target, bundle);
	}

	public static void restoreState(WorkSheetStatisticActivity target, Bundle bundle) {
		WorkSheetStatisticActivityBundler.restoreState(target, bundle);
	}

	public static void inject(ProjectTaskListActivity target) {
		ProjectTaskListActivityBundler.Parser parser = ProjectTaskListActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * The project id is the only required argument for this screen.
	 */
	public static ProjectTaskListActivityBundler.Builder projectTaskListActivity(String projectId) {
		return ProjectTaskListActivityBundler.build().projectId(projectId);
	}

	public static Bundle saveState(ProjectTaskListActivity target, Bundle bundle) {
		return ProjectTaskListActivityBundler.saveState(target, bundle);
	}

	public static void restoreState(ProjectTaskListActivity target, Bundle bundle) {
		ProjectTaskListActivityBundler.restoreState(target, bundle);
	}

	public static void inject(WorkSheetFileFragment target) {
		WorkSheetFileFragmentBundler.Parser parser = WorkSheetFileFragmentBundler.parse(target.getArguments());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * Same pattern as the record-file fragment, but the second value is the worksheet name rather
	 * than a row name.
	 */
	public static WorkSheetFileFragmentBundler.Builder workSheetFileFragment(String sourceId, String mWorkSheetName) {
		return WorkSheetFileFragmentBundler.build().sourceId(sourceId).mWorkSheetName(mWorkSheetName);
	}

	public static Bundle saveState(WorkSheetFileFragment target, Bundle bundle) {
		return WorkSheetFileFragmentBundler.saveState(target, bundle);
	}

	public static void restoreState(WorkSheetFileFragment target, Bundle bundle) {
		WorkSheetFileFragmentBundler.restoreState(target, bundle);
	}

	/**
	 * Unlike the other targets, this one has no Intent or arguments of its own, so the caller must
	 * supply the Bundle to parse. If that bundle is null or empty and the parser reports null,
	 * nothing is injected.
	 */
	public static void inject(GridCustomBtnViewsFactory target, Bundle bundle) {
		GridCustomBtnViewsFactoryBundler.Parser parser = GridCustomBtnViewsFactoryBundler.parse(bundle);
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	public static GridCustomBtnViewsFactoryBundler.Builder gridCustomBtnViewsFactory() {
		return GridCustomBtnViewsFactoryBundler.build();
	}

	public static Bundle saveState(GridCustomBtnViewsFactory target, Bundle bundle) {
		return GridCustomBtnViewsFactoryBundler.saveState(target, bundle);
	}

	public static void restoreState(GridCustomBtnViewsFactory target, Bundle bundle) {
		GridCustomBtnViewsFactoryBundler.restoreState(target, bundle);
	}

	public static void inject(SelectLocationAreaRangeLimitActivity target) {
		SelectLocationAreaRangeLimitActivityBundler.Parser parser = SelectLocationAreaRangeLimitActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * The single int is required. A primitive cannot be absent, so the builder always receives a
	 * value, including zero.
	 */
	public static SelectLocationAreaRangeLimitActivityBundler.Builder selectLocationAreaRangeLimitActivity(int mCurrentDefault2) {
		return SelectLocationAreaRangeLimitActivityBundler.build().mCurrentDefault2(mCurrentDefault2);
	}

	public static Bundle saveState(SelectLocationAreaRangeLimitActivity target, Bundle bundle) {
		return SelectLocationAreaRangeLimitActivityBundler.saveState(target, bundle);
	}

	public static void restoreState(SelectLocationAreaRangeLimitActivity target, Bundle bundle) {
		SelectLocationAreaRangeLimitActivityBundler.restoreState(target, bundle);
	}

	public static void inject(FileTransferDetailActivity target) {
		FileTransferDetailActivityBundler.Parser parser = FileTransferDetailActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	public static FileTransferDetailActivityBundler.Builder fileTransferDetailActivity() {
		return FileTransferDetailActivityBundler.build();
	}

	public static Bundle saveState(FileTransferDetailActivity target, Bundle bundle) {
		return FileTransferDetailActivityBundler.saveState(target, bundle);
	}

	public static void restoreState(FileTransferDetailActivity target, Bundle bundle) {
		FileTransferDetailActivityBundler.restoreState(target, bundle);
	}

	public static void inject(WorkSheetViewsListActivity target) {
		WorkSheetViewsListActivityBundler.Parser parser = WorkSheetViewsListActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * This is the widest builder. Parameters are applied in declaration order, and the two
	 * booleans and the int are primitives, so they are always set even when false or zero. The
	 * view list is handed over as given.
	 */
	public static WorkSheetViewsListActivityBundler.Builder workSheetViewsListActivity(String mAppId,String     mWorkSheetId,ArrayList<WorkSheetView> mWorkSheetViews,WorksheetTemplateEntity mWorksheetTemplateEntity,String mProjectId,boolean mIsAppLock,boolean mIsAppExpire,int mGetType) {
		return WorkSheetViewsListActivityBundler.build().mAppId(mAppId).mWorkSheetId(mWorkSheetId).mWorkSheetViews(mWorkSheetViews).mWorksheetTemplateEntity(mWorksheetTemplateEntity).mProjectId(mProjectId).mIsAppLock(mIsAppLock).mIsAppExpire(mIsAppExpire).mGetType(mGetType);
	}

	public static Bundle saveState(WorkSheetViewsListActivity target, Bundle bundle) {
		return WorkSheetViewsListActivityBundler.saveState(target, bundle);
	}

	public static void restoreState(WorkSheetViewsListActivity target, Bundle bundle) {
		WorkSheetViewsListActivityBundler.restoreState(target, bundle);
	}

	public static void inject(MyContactActivity target) {
		MyContactActivityBundler.Parser parser = MyContactActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	public static MyContactActivityBundler.Builder myContactActivity() {
		return MyContactActivityBundler.build();
	}

	public static Bundle saveState(MyContactActivity target, Bundle bundle) {
		return MyContactActivityBundler.saveState(target, bundle);
	}

	public static void restoreState(MyContactActivity target, Bundle bundle) {
		MyContactActivityBundler.restoreState(target, bundle);
	}

	public static void inject(KnowledgeActivity target) {
		KnowledgeActivityBundler.Parser parser = KnowledgeActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	public static KnowledgeActivityBundler.Builder knowledgeActivity() {
		return KnowledgeActivityBundler.build();
	}

	public static Bundle saveState(KnowledgeActivity target, Bundle bundle) {
		return KnowledgeActivityBundler.saveState(target, bundle);
	}

	public static void restoreState(KnowledgeActivity target, Bundle bundle) {
		KnowledgeActivityBundler.restoreState(target, bundle);
	}

	public static void inject(WorksheetAttachmentFiledFragment target) {
		WorksheetAttachmentFiledFragmentBundler.Parser parser = WorksheetAttachmentFiledFragmentBundler.parse(target.getArguments());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * The caller's class, an id and a template control are all required. This mirrors the
	 * image-preview builder's mClass and mId pair.
	 */
	public static WorksheetAttachmentFiledFragmentBundler.Builder worksheetAttachmentFiledFragment(Class mClass,String     mId,WorksheetTemplateControl mTemplateControl) {
		return WorksheetAttachmentFiledFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
	}

	public static Bundle saveState(WorksheetAttachmentFiledFragment target, Bundle bundle) {
		return WorksheetAttachmentFiledFragmentBundler.saveState(target, bundle);
	}

	public static void restoreState(WorksheetAttachmentFiledFragment target, Bundle bundle) {
		WorksheetAttachmentFiledFragmentBundler.restoreState(target, bundle);
	}

	public static void inject(EmptySubordinateTaskActivity target) {
		EmptySubordinateTaskActivityBundler.Parser parser = EmptySubordinateTaskActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	public static EmptySubordinateTaskActivityBundler.Builder emptySubordinateTaskActivity() {
		return EmptySubordinateTaskActivityBundler.build();
	}

	public static Bundle saveState(EmptySubordinateTaskActivity target, Bundle bundle) {
		return EmptySubordinateTaskActivityBundler.saveState(target, bundle);
	}

	public static void restoreState(EmptySubordinateTaskActivity target, Bundle bundle) {
		EmptySubordinateTaskActivityBundler.restoreState(target, bundle);
	}

	public static void inject(TaskFilterTagFragment target) {
		TaskFilterTagFragmentBundler.Parser parser = TaskFilterTagFragmentBundler.parse(target.getArguments());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * The selected-tag list is passed through as given. An empty list is still a value distinct
	 * from null.
	 */
	public static TaskFilterTagFragmentBundler.Builder taskFilterTagFragment(ArrayList<TaskTagVM> mSelectedTagList) {
		return TaskFilterTagFragmentBundler.build().mSelectedTagList(mSelectedTagList);
	}

	public static Bundle saveState(TaskFilterTagFragment target, Bundle bundle) {
		return TaskFilterTagFragmentBundler.saveState(target, bundle);
	}

	public static void restoreState(TaskFilterTagFragment target, Bundle bundle) {
		TaskFilterTagFragmentBundler.restoreState(target, bundle);
	}

	public static void inject(ImagePreviewWithOriginSelectionActivity target) {
		ImagePreviewWithOriginSelectionActivityBundler.Parser parser = ImagePreviewWithOriginSelectionActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * Six required values are set in parameter order. The index and the maximum count are plain
	 * ints, and nothing here checks them against the size of mImages, so any range check must
	 * happen in the helper or in the target.
	 */
	public static ImagePreviewWithOriginSelectionActivityBundler.Builder imagePreviewWithOriginSelectionActivity(ArrayList<PreviewImage> mImages,int mIndex,Class mClass,String     mId,int mMaxSelectCount,boolean mIsSelectOriginPic) {
		return ImagePreviewWithOriginSelectionActivityBundler.build().mImages(mImages).mIndex(mIndex).mClass(mClass).mId(mId).mMaxSelectCount(mMaxSelectCount).mIsSelectOriginPic(mIsSelectOriginPic);
	}

	public static Bundle saveState(ImagePreviewWithOriginSelectionActivity target, Bundle bundle) {
		return ImagePreviewWithOriginSelectionActivityBundler.saveState(target, bundle);
	}

	public static void restoreState(ImagePreviewWithOriginSelectionActivity target, Bundle bundle) {
		ImagePreviewWithOriginSelectionActivityBundler.restoreState(target, bundle);
	}

	public static void inject(PostFilterTypeFragment target) {
		PostFilterTypeFragmentBundler.Parser parser = PostFilterTypeFragmentBundler.parse(target.getArguments());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	public static PostFilterTypeFragmentBundler.Builder postFilterTypeFragment() {
		return PostFilterTypeFragmentBundler.build();
	}

	public static Bundle saveState(PostFilterTypeFragment target, Bundle bundle) {
		return PostFilterTypeFragmentBundler.saveState(target, bundle);
	}

	public static void restoreState(PostFilterTypeFragment target, Bundle bundle) {
		PostFilterTypeFragmentBundler.restoreState(target, bundle);
	}

	/**
	 * Fragment injection follows the same rule as the others: parse getArguments(), and skip
	 * into() when the parser reports null.
	 */
	public static void inject(ScheduleCalendarFragment target) {
		ScheduleCalendarFragmentBundler.Parser parser = ScheduleCalendarFragmentBundler.parse(target.getArguments());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * No required arguments; all configuration goes on the returned builder.
	 */
	public static ScheduleCalendarFragmentBundler.Builder scheduleCalendarFragment() {
		return ScheduleCalendarFragmentBundler.build();
	}

	public static Bundle saveState(ScheduleCalendarFragment target, Bundle bundle) {
		return ScheduleCalendarFragmentBundler.saveState(target, bundle);
	}

	public static void restoreState(ScheduleCalendarFragment target, Bundle bundle) {
		ScheduleCalendarFragmentBundler.restoreState(target, bundle);
	}

    /**
     * Fragments carry their launch values in getArguments(), not in an Intent. This overload, like
     * every other fragment overload here, parses the argument Bundle instead.
     */
    public static void inject(AppLibraryDetailDialogFragment target) {
        AppLibraryDetailDialogFragmentBundler.Parser parser = AppLibraryDetailDialogFragmentBundler.parse(target.getArguments());
        // The isNull() guard leaves the target's fields at their current values when there are no
        // arguments to read. Creating the fragment without arguments therefore does not fail here.
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Parameter names repeat the type names, such as AppLibrary and Class, so inside this method
     * they shadow those types. Both values are handed to the builder in the same order as the
     * parameter list.
     */
    public static AppLibraryDetailDialogFragmentBundler.Builder appLibraryDetailDialogFragment(
            AppLibrary AppLibrary,
            Class Class
    ) {
        return AppLibraryDetailDialogFragmentBundler.build()
                .mAppLibrary(AppLibrary)
                .mClass(Class);
    }

    /**
     * Returns the Bundle that AppLibraryDetailDialogFragmentBundler produces from the target and
     * the given state. The caller is expected to use that returned Bundle, not assume the argument
     * was filled in place.
     */
    public static android.os.Bundle saveState(AppLibraryDetailDialogFragment target, android.os.Bundle state) {
        return AppLibraryDetailDialogFragmentBundler.saveState(target, state);
    }

    /**
     * restoreState returns nothing, so all restored values go straight into the target. Call it
     * after the target exists and before its fields are read.
     */
    public static void restoreState(AppLibraryDetailDialogFragment target, android.os.Bundle state) {
        AppLibraryDetailDialogFragmentBundler.restoreState(target, state);
    }

    /**
     * Activities carry their launch values in getIntent(). If the Intent has nothing to parse,
     * isNull() is true and the target's fields keep their current values.
     */
    public static void inject(ScheduleCategoryEditActivity target) {
        ScheduleCategoryEditActivityBundler.Parser parser = ScheduleCategoryEditActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * There are no launch parameters here, so the builder is returned with no values set. The lone
     * semicolon closes an empty setter chain.
     */
    public static ScheduleCategoryEditActivityBundler.Builder scheduleCategoryEditActivity(
    ) {
        return ScheduleCategoryEditActivityBundler.build()

                ;
    }

    public static android.os.Bundle saveState(ScheduleCategoryEditActivity target, android.os.Bundle state) {
        return ScheduleCategoryEditActivityBundler.saveState(target, state);
    }

    public static void restoreState(ScheduleCategoryEditActivity target, android.os.Bundle state) {
        ScheduleCategoryEditActivityBundler.restoreState(target, state);
    }

    public static void inject(NotificationConfigActivity target) {
        NotificationConfigActivityBundler.Parser parser = NotificationConfigActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    public static NotificationConfigActivityBundler.Builder notificationConfigActivity(
    ) {
        return NotificationConfigActivityBundler.build()

                ;
    }

    public static android.os.Bundle saveState(NotificationConfigActivity target, android.os.Bundle state) {
        return NotificationConfigActivityBundler.saveState(target, state);
    }

    public static void restoreState(NotificationConfigActivity target, android.os.Bundle state) {
        NotificationConfigActivityBundler.restoreState(target, state);
    }

    public static void inject(AppLibraryListActivity target) {
        AppLibraryListActivityBundler.Parser parser = AppLibraryListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    public static AppLibraryListActivityBundler.Builder appLibraryListActivity(
            AppCategory AppCategory
    ) {
        return AppLibraryListActivityBundler.build()
                .mAppCategory(AppCategory)
                ;
    }

    public static android.os.Bundle saveState(AppLibraryListActivity target, android.os.Bundle state) {
        return AppLibraryListActivityBundler.saveState(target, state);
    }

    public static void restoreState(AppLibraryListActivity target, android.os.Bundle state) {
        AppLibraryListActivityBundler.restoreState(target, state);
    }

    public static void inject(SelectWorkSheetViewTypeActivity target) {
        SelectWorkSheetViewTypeActivityBundler.Parser parser = SelectWorkSheetViewTypeActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * All seven values are passed straight to the builder. The boolean IsAdd and the int
     * parameters in other factories are primitives, so they always reach the builder with a value,
     * while object parameters may be null.
     */
    public static SelectWorkSheetViewTypeActivityBundler.Builder selectWorkSheetViewTypeActivity(
            WorksheetTemplateEntity WorksheetTemplateEntity,
            boolean IsAdd,
            String AppId,
            String WorkSheetId,
            String ProjectId,
            String Id,
            Class Class
    ) {
        return SelectWorkSheetViewTypeActivityBundler.build()
                .mWorksheetTemplateEntity(WorksheetTemplateEntity)
                .mIsAdd(IsAdd)
                .mAppId(AppId)
                .mWorkSheetId(WorkSheetId)
                .mProjectId(ProjectId)
                .mId(Id)
                .mClass(Class);
    }

    public static android.os.Bundle saveState(SelectWorkSheetViewTypeActivity target, android.os.Bundle state) {
        return SelectWorkSheetViewTypeActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectWorkSheetViewTypeActivity target, android.os.Bundle state) {
        SelectWorkSheetViewTypeActivityBundler.restoreState(target, state);
    }

    public static void inject(ProjectFilterSubTaskSortFragment target) {
        ProjectFilterSubTaskSortFragmentBundler.Parser parser = ProjectFilterSubTaskSortFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * SubTaskSort is passed through as a raw int. No range check happens at this point.
     */
    public static ProjectFilterSubTaskSortFragmentBundler.Builder projectFilterSubTaskSortFragment(
            int SubTaskSort
    ) {
        return ProjectFilterSubTaskSortFragmentBundler.build()
                .mSubTaskSort(SubTaskSort)
                ;
    }

    public static android.os.Bundle saveState(ProjectFilterSubTaskSortFragment target, android.os.Bundle state) {
        return ProjectFilterSubTaskSortFragmentBundler.saveState(target, state);
    }

    public static void restoreState(ProjectFilterSubTaskSortFragment target, android.os.Bundle state) {
        ProjectFilterSubTaskSortFragmentBundler.restoreState(target, state);
    }

    /**
     * Unlike the other inject overloads, the Intent is passed in rather than read from the target.
     * A service receives its Intent per start command, so the caller has to supply the one
     * currently being handled, and it may differ between starts.
     */
    public static void inject(GetQrCodeResultService target, android.content.Intent intent) {
        // The parser reads only this Intent, so injecting twice with different Intents overwrites
        // the text field with whatever the later one carries.
        GetQrCodeResultServiceBundler.Parser parser = GetQrCodeResultServiceBundler.parse(intent);
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The setter here is text, not an m-prefixed name, because the builder methods follow the
     * target's field names.
     */
    public static GetQrCodeResultServiceBundler.Builder getQrCodeResultService(
            String text
    ) {
        return GetQrCodeResultServiceBundler.build()
                .text(text)
                ;
    }

    public static android.os.Bundle saveState(GetQrCodeResultService target, android.os.Bundle state) {
        return GetQrCodeResultServiceBundler.saveState(target, state);
    }

    public static void restoreState(GetQrCodeResultService target, android.os.Bundle state) {
        GetQrCodeResultServiceBundler.restoreState(target, state);
    }

    public static void inject(ScheduleUnconfirmedActivity target) {
        ScheduleUnconfirmedActivityBundler.Parser parser = ScheduleUnconfirmedActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    public static ScheduleUnconfirmedActivityBundler.Builder scheduleUnconfirmedActivity(
    ) {
        return ScheduleUnconfirmedActivityBundler.build()

                ;
    }

    public static android.os.Bundle saveState(ScheduleUnconfirmedActivity target, android.os.Bundle state) {
        return ScheduleUnconfirmedActivityBundler.saveState(target, state);
    }

    public static void restoreState(ScheduleUnconfirmedActivity target, android.os.Bundle state) {
        ScheduleUnconfirmedActivityBundler.restoreState(target, state);
    }

    public static void inject(SelectQuickInputStyleActivity target) {
        SelectQuickInputStyleActivityBundler.Parser parser = SelectQuickInputStyleActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The argument order matches the builder chain, Class before Id. Note that other factories
     * such as selectWorkSheetViewTypeActivity take Id before Class, so argument order differs
     * between overloads.
     */
    public static SelectQuickInputStyleActivityBundler.Builder selectQuickInputStyleActivity(
            Class Class,
            String Id
    ) {
        return SelectQuickInputStyleActivityBundler.build()
                .mClass(Class)
                .mId(Id)
                ;
    }

    public static android.os.Bundle saveState(SelectQuickInputStyleActivity target, android.os.Bundle state) {
        return SelectQuickInputStyleActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectQuickInputStyleActivity target, android.os.Bundle state) {
        SelectQuickInputStyleActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetCheckboxFieldFragment target) {
        WorkSheetCheckboxFieldFragmentBundler.Parser parser = WorkSheetCheckboxFieldFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Class and Id come before TemplateControl. When calling positionally, keep to this order,
     * because Class and Id are easily swapped with other overloads.
     */
    public static WorkSheetCheckboxFieldFragmentBundler.Builder workSheetCheckboxFieldFragment(
            Class Class,
            String Id,
            WorksheetTemplateControl TemplateControl
    ) {
        return WorkSheetCheckboxFieldFragmentBundler.build()
                .mClass(Class)
                .mId(Id)
                .mTemplateControl(TemplateControl)
                ;
    }

    public static android.os.Bundle saveState(WorkSheetCheckboxFieldFragment target, android.os.Bundle state) {
        return WorkSheetCheckboxFieldFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetCheckboxFieldFragment target, android.os.Bundle state) {
        WorkSheetCheckboxFieldFragmentBundler.restoreState(target, state);
    }

    public static void inject(QRScanActivity target) {
        QRScanActivityBundler.Parser parser = QRScanActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The lowercase q followed by a capital R comes from lowering only the first letter of
     * QRScanActivity. Calls must use qRScanActivity as it is spelled.
     */
    public static QRScanActivityBundler.Builder qRScanActivity(
    ) {
        return QRScanActivityBundler.build()

                ;
    }

    public static android.os.Bundle saveState(QRScanActivity target, android.os.Bundle state) {
        return QRScanActivityBundler.saveState(target, state);
    }

    public static void restoreState(QRScanActivity target, android.os.Bundle state) {
        QRScanActivityBundler.restoreState(target, state);
    }

    public static void inject(ChatFileFragment target) {
        ChatFileFragmentBundler.Parser parser = ChatFileFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * SessionId is the only argument the chat file fragment receives.
     */
    public static ChatFileFragmentBundler.Builder chatFileFragment(
            String SessionId
    ) {
        return ChatFileFragmentBundler.build()
                .mSessionId(SessionId)
                ;
    }

    public static android.os.Bundle saveState(ChatFileFragment target, android.os.Bundle state) {
        return ChatFileFragmentBundler.saveState(target, state);
    }

    public static void restoreState(ChatFileFragment target, android.os.Bundle state) {
        ChatFileFragmentBundler.restoreState(target, state);
    }

    public static void inject(AppDetailActivity target) {
        AppDetailActivityBundler.Parser parser = AppDetailActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The whole HomeApp object goes into the builder instead of an id, so the launch arguments
     * must hold that object.
     */
    public static AppDetailActivityBundler.Builder appDetailActivity(
            HomeApp HomeApp
    ) {
        return AppDetailActivityBundler.build()
                .mHomeApp(HomeApp)
                ;
    }

    public static android.os.Bundle saveState(AppDetailActivity target, android.os.Bundle state) {
        return AppDetailActivityBundler.saveState(target, state);
    }

    public static void restoreState(AppDetailActivity target, android.os.Bundle state) {
        AppDetailActivityBundler.restoreState(target, state);
    }

    /**
     * The 2 suffix belongs to the type's name. Both the fragment and its bundler class carry it,
     * so renaming one without the other breaks this overload.
     */
    public static void inject(WorksheetRecordFilterFragment2 target) {
        WorksheetRecordFilterFragment2Bundler.Parser parser = WorksheetRecordFilterFragment2Bundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Options is an ArrayList, not a List, so callers have to pass an ArrayList or a subclass of
     * it. DataType and SelectSize are passed through unchecked.
     */
    public static WorksheetRecordFilterFragment2Bundler.Builder worksheetRecordFilterFragment2(
            Class Class,
            String Id,
            ArrayList<TaskProjectOption> Options,
            String ControlId,
            int DataType,
            int SelectSize
    ) {
        return WorksheetRecordFilterFragment2Bundler.build()
                .mClass(Class)
                .mId(Id)
                .mOptions(Options)
                .mControlId(ControlId)
                .mDataType(DataType)
                .mSelectSize(SelectSize)
                ;
    }

    public static android.os.Bundle saveState(WorksheetRecordFilterFragment2 target, android.os.Bundle state) {
        return WorksheetRecordFilterFragment2Bundler.saveState(target, state);
    }

    public static void restoreState(WorksheetRecordFilterFragment2 target, android.os.Bundle state) {
        WorksheetRecordFilterFragment2Bundler.restoreState(target, state);
    }

    public static void inject(SelectWorkFlowFilterAppFragment target) {
        SelectWorkFlowFilterAppFragmentBundler.Parser parser = SelectWorkFlowFilterAppFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * SelectApp uses the same HomeApp type as appDetailActivity, but it goes to the fragment's
     * mSelectApp setter.
     */
    public static SelectWorkFlowFilterAppFragmentBundler.Builder selectWorkFlowFilterAppFragment(
            HomeApp SelectApp
    ) {
        return SelectWorkFlowFilterAppFragmentBundler.build()
                .mSelectApp(SelectApp)
                ;
    }

    public static android.os.Bundle saveState(SelectWorkFlowFilterAppFragment target, android.os.Bundle state) {
        return SelectWorkFlowFilterAppFragmentBundler.saveState(target, state);
    }

    public static void restoreState(SelectWorkFlowFilterAppFragment target, android.os.Bundle state) {
        SelectWorkFlowFilterAppFragmentBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetTableCardSettingActivity target) {
        WorkSheetTableCardSettingActivityBundler.Parser parser = WorkSheetTableCardSettingActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * HideControlIds is a concrete ArrayList of strings, and EventBusId is passed as a plain
     * String.
     */
    public static WorkSheetTableCardSettingActivityBundler.Builder workSheetTableCardSettingActivity(
            WorkSheetView WorkSheetView,
            String EventBusId,
            ArrayList<String> HideControlIds,
            String AppId
    ) {
        return WorkSheetTableCardSettingActivityBundler.build()
                .mWorkSheetView(WorkSheetView)
                .mEventBusId(EventBusId)
                .mHideControlIds(HideControlIds)
                .mAppId(AppId)
                ;
    }

    public static android.os.Bundle saveState(WorkSheetTableCardSettingActivity target, android.os.Bundle state) {
        return WorkSheetTableCardSettingActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetTableCardSettingActivity target, android.os.Bundle state) {
        WorkSheetTableCardSettingActivityBundler.restoreState(target, state);
    }

    public static void inject(EditAppDescriptionActivity target) {
        EditAppDescriptionActivityBundler.Parser parser = EditAppDescriptionActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * NeedSubmitApi is a primitive boolean, so a value is always supplied. The factory itself
     * never leaves it unset.
     */
    public static EditAppDescriptionActivityBundler.Builder editAppDescriptionActivity(
            AppDetailData AppDetailData,
            boolean NeedSubmitApi
    ) {
        return EditAppDescriptionActivityBundler.build()
                .mAppDetailData(AppDetailData)
                .mNeedSubmitApi(NeedSubmitApi)
                ;
    }

    public static android.os.Bundle saveState(EditAppDescriptionActivity target, android.os.Bundle state) {
        return EditAppDescriptionActivityBundler.saveState(target, state);
    }

    public static void restoreState(EditAppDescriptionActivity target, android.os.Bundle state) {
        EditAppDescriptionActivityBundler.restoreState(target, state);
    }

    public static void inject(GroupSettingActivity target) {
        GroupSettingActivityBundler.Parser parser = GroupSettingActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Type is an int, and it is placed first ahead of GroupId and Session, in the same order as
     * the builder chain.
     */
    public static GroupSettingActivityBundler.Builder groupSettingActivity(
            int Type,
            String GroupId,
            Session Session
    ) {
        return GroupSettingActivityBundler.build()
                .mType(Type)
                .mGroupId(GroupId)
                .mSession(Session)
                ;
    }

    public static android.os.Bundle saveState(GroupSettingActivity target, android.os.Bundle state) {
        return GroupSettingActivityBundler.saveState(target, state);
    }

    public static void restoreState(GroupSettingActivity target, android.os.Bundle state) {
        GroupSettingActivityBundler.restoreState(target, state);
    }

    /**
     * Injects the extras of the Intent that started the Activity into it.
     *
     * @param activity The activity of which the state should be injected.
     */
    public static void inject(AmbassadorRulerActivity activity){
        // Activities read their values from the starting Intent, while fragments read them from
        // getArguments(). The two sources must not be mixed when adding a screen.
        AmbassadorRulerActivityBundler.Parser parser = AmbassadorRulerActivityBundler.parse(activity.getIntent());
        // into() runs only when the parser does not report null, so an activity started without
        // these extras keeps the field values it already holds. Callers must not assume every
        // injected field was written.
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     * Creates a Builder to start an activity
     */
    public static AmbassadorRulerActivityBundler.Builder ambassadorRulerActivity(){
        // No required values, so callers get an empty builder and set any extras themselves.
        return AmbassadorRulerActivityBundler.build();
    }

    /**
     * Saves the state of the Activity into a bundle
     *
     * @param activity The Activity to be saved
     * @param outState The old Bundle passed in onSaveInstanceState
     * @return The Bundle with the state added to it
     */
    public static Bundle saveState(AmbassadorRulerActivity activity, Bundle outState){
        return AmbassadorRulerActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of the Activity from savedInstanceState
     *
     * @param activity The Instance of the Activity whose state you wish to restore
     * @param savedInstanceState The saved instance
     */
    public static void restoreState(AmbassadorRulerActivity activity, Bundle savedInstanceState){
        AmbassadorRulerActivityBundler.restoreState(activity, savedInstanceState);
    }

    /**
     * Injects the arguments passed to the fragment into it
     *
     * @param fragment The instance of fragment of whom the state should be injected.
     */
    public static void inject(HRIconFragment fragment){
        HRIconFragmentBundler.Parser parser = HRIconFragmentBundler.parse(fragment.getArguments());
        // into() is skipped when the parser reports null, which lets this fragment be created with
        // no arguments at all. Its fields then keep their declared defaults instead of being
        // overwritten.
        if (!parser.isNull()) parser.into(fragment);
    }

    /**
     * Creates a Builder for the fragment's arguments
     */
    public static HRIconFragmentBundler.Builder hRIconFragment(){
        // No required arguments, so the builder starts empty.
        return HRIconFragmentBundler.build();
    }

    /**
     * Works like the activity variant: this fragment's state is added to outState and the
     * resulting Bundle is returned.
     */
    public static Bundle saveState(HRIconFragment fragment, Bundle outState){
        return HRIconFragmentBundler.saveState(fragment, outState);
    }

    /**
     * Reads back what saveState stored. Call it with the savedInstanceState received after the
     * fragment is recreated.
     */
    public static void restoreState(HRIconFragment fragment, Bundle savedInstanceState){
        HRIconFragmentBundler.restoreState(fragment, savedInstanceState);
    }

    /**
     * Injects the extras of the Intent that started the Activity into it.
     *
     * @param activity The activity of which the state should be injected.
     */
    public static void inject(SelectPostAddressActivity activity){
        SelectPostAddressActivityBundler.Parser parser = SelectPostAddressActivityBundler.parse(activity.getIntent());
        // Same null rule as the other activities: into() is skipped and the fields keep their
        // values when the Intent carries nothing usable.
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     * Creates a Builder to start an activity
     */
    public static SelectPostAddressActivityBundler.Builder selectPostAddressActivity(){
        // No required values, so callers get an empty builder.
        return SelectPostAddressActivityBundler.build();
    }

    /**
     * Saves the state of the Activity into a bundle
     *
     * @param activity The Activity to be saved
     * @param outState The old Bundle passed in onSaveInstanceState
     * @return The Bundle with the state added to it
     */
    public static Bundle saveState(SelectPostAddressActivity activity, Bundle outState){
        return SelectPostAddressActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of the Activity from savedInstanceState
     *
     * @param activity The Instance of the Activity whose state you wish to restore
     * @param savedInstanceState The saved instance
     */
    public static void restoreState(SelectPostAddressActivity activity, Bundle savedInstanceState){
        SelectPostAddressActivityBundler.restoreState(activity, savedInstanceState);
    }

    /**
     * Injects the extras of the Intent that started the Activity into it.
     *
     * @param activity The activity of which the state should be injected.
     */
    public static void inject(SelectWorkSheetMemberFiledDefaultStyleActivity activity){
        SelectWorkSheetMemberFiledDefaultStyleActivityBundler.Parser parser = SelectWorkSheetMemberFiledDefaultStyleActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     * Creates a Builder to start an activity
     */
    public static SelectWorkSheetMemberFiledDefaultStyleActivityBundler.Builder selectWorkSheetMemberFiledDefaultStyleActivity(WorksheetTemplateControl mTemplateControl){
        // The template control is the only value this screen requires, so it is set before the
        // builder is returned. Callers may chain further setters afterwards.
        return SelectWorkSheetMemberFiledDefaultStyleActivityBundler.build()
                .mTemplateControl(mTemplateControl);
    }

    /**
     * Saves the state of the Activity into a bundle
     *
     * @param activity The Activity to be saved
     * @param outState The old Bundle passed in onSaveInstanceState
     * @return The Bundle with the state added to it
     */
    public static Bundle saveState(SelectWorkSheetMemberFiledDefaultStyleActivity activity, Bundle outState){
        return SelectWorkSheetMemberFiledDefaultStyleActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of the Activity from savedInstanceState
     *
     * @param activity The Instance of the Activity whose state you wish to restore
     * @param savedInstanceState The saved instance
     */
    public static void restoreState(SelectWorkSheetMemberFiledDefaultStyleActivity activity, Bundle savedInstanceState){
        SelectWorkSheetMemberFiledDefaultStyleActivityBundler.restoreState(activity, savedInstanceState);
    }

    /**
     * Injects the arguments passed to the fragment into it
     *
     * @param fragment The instance of fragment of whom the state should be injected.
     */
    public static void inject(NewWorkSheetViewRecordListFragment fragment){
        NewWorkSheetViewRecordListFragmentBundler.Parser parser = NewWorkSheetViewRecordListFragmentBundler.parse(fragment.getArguments());
        // The null check is all that guards injection here. The required values passed to
        // newWorkSheetViewRecordListFragment are only present if the fragment was created through
        // that builder. A fragment created any other way reaches this method with those fields
        // unset.
        if (!parser.isNull()) parser.into(fragment);
    }

    /**
     * Creates a Builder for the fragment's arguments
     */
    public static NewWorkSheetViewRecordListFragmentBundler.Builder newWorkSheetViewRecordListFragment(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView, ArrayList<WorkSheetControlPermission> mControlPermissions, boolean isAppExpire){
        // Every parameter is forwarded to the builder in the order it is declared. Adding a
        // required argument means changing this signature and every caller, which keeps required
        // values from being left out silently.
        return NewWorkSheetViewRecordListFragmentBundler.build()
                .mAppId(mAppId)
                .mAppWorkSheet(mAppWorkSheet)
                .mWorkSheetView(mWorkSheetView)
                .mControlPermissions(mControlPermissions)
                .isAppExpire(isAppExpire);
    }

    /**
     * Puts this fragment's saved state into outState and returns the resulting Bundle.
     */
    public static Bundle saveState(NewWorkSheetViewRecordListFragment fragment, Bundle outState){
        return NewWorkSheetViewRecordListFragmentBundler.saveState(fragment, outState);
    }

    /**
     * Restores fields from the Bundle that saveState produced for this fragment.
     */
    public static void restoreState(NewWorkSheetViewRecordListFragment fragment, Bundle savedInstanceState){
        NewWorkSheetViewRecordListFragmentBundler.restoreState(fragment, savedInstanceState);
    }

    /**
     * Injects the extras of the Intent that started the Activity into it.
     *
     * @param activity The activity of which the state should be injected.
     */
    public static void inject(WorksheetRecordSearchActivity activity){
        WorksheetRecordSearchActivityBundler.Parser parser = WorksheetRecordSearchActivityBundler.parse(activity.getIntent());
        // When the parser reports null, the fields stay unset even though the builder for this
        // screen requires eight values.
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     * Creates a Builder to start an activity
     */
    public static WorksheetRecordSearchActivityBundler.Builder worksheetRecordSearchActivity(String mWorksheetId, Class mClass, String mId, WorksheetTemplateEntity mTemplateEntity, int mGetType, WorkSheetView mWorkSheetView, String mAppId, boolean isAppExpire){
        // All eight values are set before the builder is handed back, so a caller cannot start the
        // search screen without a worksheet id, a view and the expiry flag. Optional extras can
        // still be chained on the returned builder.
        return WorksheetRecordSearchActivityBundler.build()
                .mWorksheetId(mWorksheetId)
                .mClass(mClass)
                .mId(mId)
                .mTemplateEntity(mTemplateEntity)
                .mGetType(mGetType)
                .mWorkSheetView(mWorkSheetView)
                .mAppId(mAppId)
                .isAppExpire(isAppExpire);
    }

    /**
     * Saves the state of the Activity into a bundle
     *
     * @param activity The Activity to be saved
     * @param outState The old Bundle passed in onSaveInstanceState
     * @return The Bundle with the state added to it
     */
    public static Bundle saveState(WorksheetRecordSearchActivity activity, Bundle outState){
        return WorksheetRecordSearchActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of the Activity from savedInstanceState
     *
     * @param activity The Instance of the Activity whose state you wish to restore
     * @param savedInstanceState The saved instance
     */
    public static void restoreState(WorksheetRecordSearchActivity activity, Bundle savedInstanceState){
        WorksheetRecordSearchActivityBundler.restoreState(activity, savedInstanceState);
    }

    /**
     * Injects the extras of the Intent that started the Activity into it.
     *
     * @param activity The activity of which the state should be injected.
     */
    public static void inject(WorkflowTodoActivity activity){
        WorkflowTodoActivityBundler.Parser parser = WorkflowTodoActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     * Creates a Builder to start an activity
     */
    public static WorkflowTodoActivityBundler.Builder workflowTodoActivity(int mTodoCount){
        return WorkflowTodoActivityBundler.build()
                .mTodoCount(mTodoCount);
    }

    /**
     * Saves the state of the Activity into a bundle
     *
     * @param activity The Activity to be saved
     * @param outState The old Bundle passed in onSaveInstanceState
     * @return The Bundle with the state added to it
     */
    public static Bundle saveState(WorkflowTodoActivity activity, Bundle outState){
        return WorkflowTodoActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of the Activity from savedInstanceState
     *
     * @param activity The Instance of the Activity whose state you wish to restore
     * @param savedInstanceState The saved instance
     */
    public static void restoreState(WorkflowTodoActivity activity, Bundle savedInstanceState){
        WorkflowTodoActivityBundler.restoreState(activity, savedInstanceState);
    }

    /**
     * Injects the arguments passed to the fragment into it
     *
     * @param fragment The instance of fragment of whom the state should be injected.
     */
    public static void inject(MultipleLevelControlSelectDialogFragment fragment){
        MultipleLevelControlSelectDialogFragmentBundler.Parser parser = MultipleLevelControlSelectDialogFragmentBundler.parse(fragment.getArguments());
        // The dialog keeps its default field values when its arguments are absent.
        if (!parser.isNull()) parser.into(fragment);
    }

    /**
     * Creates a Builder for the fragment's arguments
     */
    public static MultipleLevelControlSelectDialogFragmentBundler.Builder multipleLevelControlSelectDialogFragment(String mAppId, String mWorkSheetId, String mControlId, String mEvnetBusId, Class mClass){
        // The five values are forwarded unchanged. Nothing here checks the strings or the class
        // for null, so any checking has to happen in the dialog after injection.
        return MultipleLevelControlSelectDialogFragmentBundler.build()
                .mAppId(mAppId)
                .mWorkSheetId(mWorkSheetId)
                .mControlId(mControlId)
                .mEvnetBusId(mEvnetBusId)
                .mClass(mClass);
    }

    /**
     * Adds the dialog fragment's state to outState and returns the resulting Bundle.
     */
    public static Bundle saveState(MultipleLevelControlSelectDialogFragment fragment, Bundle outState){
        return MultipleLevelControlSelectDialogFragmentBundler.saveState(fragment, outState);
    }

    /**
     * Restores the dialog fragment from the Bundle written by saveState.
     */
    public static void restoreState(MultipleLevelControlSelectDialogFragment fragment, Bundle savedInstanceState){
        MultipleLevelControlSelectDialogFragmentBundler.restoreState(fragment, savedInstanceState);
    }

    /**
     * Injects the arguments passed to the fragment into it
     *
     * @param fragment The instance of fragment of whom the state should be injected.
     */
    public static void inject(HomeAppCategoryListFragment fragment){
        HomeAppCategoryListFragmentBundler.Parser parser = HomeAppCategoryListFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) parser.into(fragment);
    }

    /**
     * Creates a Builder for the fragment's arguments
     */
    public static HomeAppCategoryListFragmentBundler.Builder homeAppCategoryListFragment(){
        // No required arguments, so the builder starts empty.
        return HomeAppCategoryListFragmentBundler.build();
    }

    /**
     * Saves the fragment state into outState, pairing with restoreState below.
     */
    public static Bundle saveState(HomeAppCategoryListFragment fragment, Bundle outState){
        return HomeAppCategoryListFragmentBundler.saveState(fragment, outState);
    }

    /**
     * Restores what saveState wrote for this fragment.
     */
    public static void restoreState(HomeAppCategoryListFragment fragment, Bundle savedInstanceState){
        HomeAppCategoryListFragmentBundler.restoreState(fragment, savedInstanceState);
    }

    /**
     * Injects the extras of the Intent that started the Activity into it.
     *
     * @param activity The activity of which the state should be injected.
     */
    public static void inject(WorkSheetRowOwnerActivity activity){
        WorkSheetRowOwnerActivityBundler.Parser parser = WorkSheetRowOwnerActivityBundler.parse(activity.getIntent());
        // The null check skips injection, so mOwnAccount and the other fields may still be unset
        // afterwards.
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     * Creates a Builder to start an activity
     */
    public static WorkSheetRowOwnerActivityBundler.Builder workSheetRowOwnerActivity(Contact mOwnAccount, WorkSheetDetail mWorkSheetDetail, String mRowId, Contact mActionUser, String mAppId, String mViewId){
        // The two Contact values and the ids are set together here. Injection relies on the
        // launching code having gone through this method rather than the bare build().
        return WorkSheetRowOwnerActivityBundler.build()
                .mOwnAccount(mOwnAccount)
                .mWorkSheetDetail(mWorkSheetDetail)
                .mRowId(mRowId)
                .mActionUser(mActionUser)
                .mAppId(mAppId)
                .mViewId(mViewId);
    }

    /**
     * Saves the state of the Activity into a bundle
     *
     * @param activity The Activity to be saved
     * @param outState The old Bundle passed in onSaveInstanceState
     * @return The Bundle with the state added to it
     */
    public static Bundle saveState(WorkSheetRowOwnerActivity activity, Bundle outState){
        return WorkSheetRowOwnerActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of the Activity from savedInstanceState
     *
     * @param activity The Instance of the Activity whose state you wish to restore
     * @param savedInstanceState The saved instance
     */
    public static void restoreState(WorkSheetRowOwnerActivity activity, Bundle savedInstanceState){
        WorkSheetRowOwnerActivityBundler.restoreState(activity, savedInstanceState);
    }

    /**
     * Injects the extras of the Intent that started the Activity into it.
     *
     * @param activity The activity of which the state should be injected.
     */
    public static void inject(LinkProjectListActivity activity){
        LinkProjectListActivityBundler.Parser parser = LinkProjectListActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     * Creates a Builder to start an activity
     */
    public static LinkProjectListActivityBundler.Builder linkProjectListActivity(Class mFromClass, String mTaskId, String mProjectId){
        // The caller's class is passed along with the task and project ids, and all three are set
        // before the builder is returned.
        return LinkProjectListActivityBundler.build()
                .mFromClass(mFromClass)
                .mTaskId(mTaskId)
                .mProjectId(mProjectId);
    }

    /**
     * Saves the state of the Activity into a bundle
     *
     * @param activity The Activity to be saved
     * @param outState The old Bundle passed in onSaveInstanceState
     * @return The Bundle with the state added to it
     */
    public static Bundle saveState(LinkProjectListActivity activity, Bundle outState){
        return LinkProjectListActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of the Activity from savedInstanceState
     *
     * @param activity The Instance of the Activity whose state you wish to restore
     * @param savedInstanceState The saved instance
     */
    public static void restoreState(LinkProjectListActivity activity, Bundle savedInstanceState){
        LinkProjectListActivityBundler.restoreState(activity, savedInstanceState);
    }

    /**
     * Injects the arguments passed to the fragment into it
     *
     * @param fragment The instance of fragment of whom the state should be injected.
     */
    public static void inject(ProjectMainFragment fragment){
        ProjectMainFragmentBundler.Parser parser = ProjectMainFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) parser.into(fragment);
    }

    /**
     * Creates a Builder for the fragment's arguments
     */
    public static ProjectMainFragmentBundler.Builder projectMainFragment(){
        // No required arguments, so the builder starts empty.
        return ProjectMainFragmentBundler.build();
    }

    /**
     * Saves this fragment's state into outState and returns the Bundle.
     */
    public static Bundle saveState(ProjectMainFragment fragment, Bundle outState){
        return ProjectMainFragmentBundler.saveState(fragment, outState);
    }

    /**
     * Restores this fragment from the Bundle produced by saveState.
     */
    public static void restoreState(ProjectMainFragment fragment, Bundle savedInstanceState){
        ProjectMainFragmentBundler.restoreState(fragment, savedInstanceState);
    }

    /**
     * Injects the extras of the Intent that started the Activity into it.
     *
     * @param activity The activity of which the state should be injected.
     */
    public static void inject(MessagePostActivity activity){
        MessagePostActivityBundler.Parser parser = MessagePostActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     * Creates a Builder to start an activity
     */
    public static MessagePostActivityBundler.Builder messagePostActivity(){
        // No required values, so callers get an empty builder.
        return MessagePostActivityBundler.build();
    }

    /**
     * Saves the state of the Activity into a bundle
     *
     * @param activity The Activity to be saved
     * @param outState The old Bundle passed in onSaveInstanceState
     * @return The Bundle with the state added to it
     */
    public static Bundle saveState(MessagePostActivity activity, Bundle outState){
        return MessagePostActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of the Activity from savedInstanceState
     *
     * @param activity The Instance of the Activity whose state you wish to restore
     * @param savedInstanceState The saved instance
     */
    public static void restoreState(MessagePostActivity activity, Bundle savedInstanceState){
        MessagePostActivityBundler.restoreState(activity, savedInstanceState);
    }

    /**
     * Injects the extras of the Intent that started the Activity into it.
     *
     * @param activity The activity of which the state should be injected.
     */
    public static void inject(WorksheetTimeRangeDefaultActivity activity){
        WorksheetTimeRangeDefaultActivityBundler.Parser parser = WorksheetTimeRangeDefaultActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     * Creates a Builder to start an activity
     */
    public static WorksheetTimeRangeDefaultActivityBundler.Builder worksheetTimeRangeDefaultActivity(Class mClass, String mId, int mEnumDefault, int mTaskType, String mStartTime, String mEndTime){
        // mEnumDefault and mTaskType are plain ints, and the start and end times are passed as
        // strings exactly as given. No range or format check happens here.
        return WorksheetTimeRangeDefaultActivityBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mEnumDefault(mEnumDefault)
                .mTaskType(mTaskType)
                .mStartTime(mStartTime)
                .mEndTime(mEndTime);
    }

    /**
     * Saves the state of the Activity into a bundle
     *
     * @param activity The Activity to be saved
     * @param outState The old Bundle passed in onSaveInstanceState
     * @return The Bundle with the state added to it
     */
    public static Bundle saveState(WorksheetTimeRangeDefaultActivity activity, Bundle outState){
        return WorksheetTimeRangeDefaultActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of the Activity from savedInstanceState
     *
     * @param activity The Instance of the Activity whose state you wish to restore
     * @param savedInstanceState The saved instance
     */
    public static void restoreState(WorksheetTimeRangeDefaultActivity activity, Bundle savedInstanceState){
        WorksheetTimeRangeDefaultActivityBundler.restoreState(activity, savedInstanceState);
    }

    /**
     * Injects the arguments passed to the fragment into it
     *
     * @param fragment The instance of fragment of whom the state should be injected.
     */
    public static void inject(WorkingWithListFragment fragment){
        WorkingWithListFragmentBundler.Parser parser = WorkingWithListFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) parser.into(fragment);
    }

    /**
     * Creates a Builder for the fragment's arguments
     */
    public static WorkingWithListFragmentBundler.Builder workingWithListFragment(Company mCompany, TeamWorkMemberCollection mTaskWorkingMembers, Class mFromClass){
        // The company, the member collection and the caller's class are required when the
        // fragment's arguments are built.
        return WorkingWithListFragmentBundler.build()
                .mCompany(mCompany)
                .mTaskWorkingMembers(mTaskWorkingMembers)
                .mFromClass(mFromClass);
    }

    /**
     * Saves this fragment's state into outState and returns the Bundle.
     */
    public static Bundle saveState(WorkingWithListFragment fragment, Bundle outState){
        return WorkingWithListFragmentBundler.saveState(fragment, outState);
    }

    /**
     * Restores this fragment from the Bundle produced by saveState.
     */
    public static void restoreState(WorkingWithListFragment fragment, Bundle savedInstanceState){
        WorkingWithListFragmentBundler.restoreState(fragment, savedInstanceState);
    }

    /**
     * Injects the extras of the Intent that started the Activity into it.
     *
     * @param activity The activity of which the state should be injected.
     */
    public static void inject(ChatSelectActivity activity){
        ChatSelectActivityBundler.Parser parser = ChatSelectActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     * Creates a Builder to start an activity
     */
    public static ChatSelectActivityBundler.Builder chatSelectActivity(int mFromSourceType, String mId, Class mClass){
        // The source type is an int, so it is always present. The id and the class are forwarded
        // as given.
        return ChatSelectActivityBundler.build()
                .mFromSourceType(mFromSourceType)
                .mId(mId)
                .mClass(mClass);
    }

    /**
     * Saves the state of the Activity into a bundle
     *
     * @param activity The Activity to be saved
     * @param outState The old Bundle passed in onSaveInstanceState
     * @return The Bundle with the state added to it
     */
    public static Bundle saveState(ChatSelectActivity activity, Bundle outState){
        return ChatSelectActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of the Activity from savedInstanceState
     *
     * @param activity The Instance of the Activity whose state you wish to restore
     * @param savedInstanceState The saved instance
     */
    public static void restoreState(ChatSelectActivity activity, Bundle savedInstanceState){
        ChatSelectActivityBundler.restoreState(activity, savedInstanceState);
    }

    /**
     * Injects the arguments passed to the fragment into it
     *
     * @param fragment The instance of fragment of whom the state should be injected.
     */
    public static void inject(WorksheetSingleDropMenuFildeFragment fragment){
        WorksheetSingleDropMenuFildeFragmentBundler.Parser parser = WorksheetSingleDropMenuFildeFragmentBundler.parse(fragment.getArguments());
        // The fragment keeps its defaults when no arguments were supplied.
        if (!parser.isNull()) parser.into(fragment);
    }

    /**
     * Creates a Builder for the fragment's arguments
     */
    public static WorksheetSingleDropMenuFildeFragmentBundler.Builder worksheetSingleDropMenuFildeFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl){
        // The class, id and template control are all set here, so the argument bundle carries
        // every required value before the fragment is created.
        return WorksheetSingleDropMenuFildeFragmentBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mTemplateControl(mTemplateControl);
    }

    /**
     * Saves this fragment's state into outState and returns the Bundle.
     */
    public static Bundle saveState(WorksheetSingleDropMenuFildeFragment fragment, Bundle outState){
        return WorksheetSingleDropMenuFildeFragmentBundler.saveState(fragment, outState);
    }

    /**
     * Restores this fragment from the Bundle produced by saveState.
     */
    public static void restoreState(WorksheetSingleDropMenuFildeFragment fragment, Bundle savedInstanceState){
        WorksheetSingleDropMenuFildeFragmentBundler.restoreState(fragment, savedInstanceState);
    }

    public static void inject(AddWorksheetFragment fragment) {
        AddWorksheetFragmentBundler.Parser parser = AddWorksheetFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    public static AddWorksheetFragmentBundler.Builder addWorksheetFragment(Class mClass, String mId, String mWorksheetId) {
        return AddWorksheetFragmentBundler
                .build()
                .mClass(mClass)
                .mId(mId)
                .mWorksheetId(mWorksheetId);
    }

    public static Bundle saveState(AddWorksheetFragment fragment, Bundle outState) {
        return AddWorksheetFragmentBundler.saveState(fragment, outState);
    }

    public static void restoreState(AddWorksheetFragment fragment, Bundle state) {
        AddWorksheetFragmentBundler.restoreState(fragment, state);
    }

    public static void inject(DownloadUploadService service, Intent intent) {
        DownloadUploadServiceBundler.Parser parser = DownloadUploadServiceBundler.parse(intent);
        if (!parser.isNull()) {
            parser.into(service);
        }
    }

    public static DownloadUploadServiceBundler.Builder downloadUploadService() {
        return DownloadUploadServiceBundler
                .build();
    }

    public static Bundle saveState(DownloadUploadService service, Bundle outState) {
        return DownloadUploadServiceBundler.saveState(service, outState);
    }

    public static void restoreState(DownloadUploadService service, Bundle state) {
        DownloadUploadServiceBundler.restoreState(service, state);
    }

    public static void inject(FileSelectActivity activity) {
        FileSelectActivityBundler.Parser parser = FileSelectActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    public static FileSelectActivityBundler.Builder fileSelectActivity(ArrayList<String> mExtensionList, Class mClass, String mId) {
        return FileSelectActivityBundler
                .build()
                .mExtensionList(mExtensionList)
                .mClass(mClass)
                .mId(mId);
    }

    public static Bundle saveState(FileSelectActivity activity, Bundle outState) {
        return FileSelectActivityBundler.saveState(activity, outState);
    }

    public static void restoreState(FileSelectActivity activity, Bundle state) {
        FileSelectActivityBundler.restoreState(activity, state);
    }

    public static void inject(MessageWorkflowActivity activity) {
        MessageWorkflowActivityBundler.Parser parser = MessageWorkflowActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    public static MessageWorkflowActivityBundler.Builder messageWorkflowActivity() {
        return MessageWorkflowActivityBundler
                .build();
    }

    public static Bundle saveState(MessageWorkflowActivity activity, Bundle outState) {
        return MessageWorkflowActivityBundler.saveState(activity, outState);
    }

    public static void restoreState(MessageWorkflowActivity activity, Bundle state) {
        MessageWorkflowActivityBundler.restoreState(activity, state);
    }

    public static void inject(ProjectFolderSettingActivity activity) {
        ProjectFolderSettingActivityBundler.Parser parser = ProjectFolderSettingActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    public static ProjectFolderSettingActivityBundler.Builder projectFolderSettingActivity() {
        return ProjectFolderSettingActivityBundler
                .build();
    }

    public static Bundle saveState(ProjectFolderSettingActivity activity, Bundle outState) {
        return ProjectFolderSettingActivityBundler.saveState(activity, outState);
    }

    public static void restoreState(ProjectFolderSettingActivity activity, Bundle state) {
        ProjectFolderSettingActivityBundler.restoreState(activity, state);
    }

    public static void inject(ProjectOfCompanyFragment fragment) {
        ProjectOfCompanyFragmentBundler.Parser parser = ProjectOfCompanyFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    public static ProjectOfCompanyFragmentBundler.Builder projectOfCompanyFragment() {
        return ProjectOfCompanyFragmentBundler
                .build();
    }

    public static Bundle saveState(ProjectOfCompanyFragment fragment, Bundle outState) {
        return ProjectOfCompanyFragmentBundler.saveState(fragment, outState);
    }

    public static void restoreState(ProjectOfCompanyFragment fragment, Bundle state) {
        ProjectOfCompanyFragmentBundler.restoreState(fragment, state);
    }

    public static void inject(ScheduleListFragment fragment) {
        ScheduleListFragmentBundler.Parser parser = ScheduleListFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    public static ScheduleListFragmentBundler.Builder scheduleListFragment(Class clazz, String id, int type) {
        return ScheduleListFragmentBundler
                .build()
                .clazz(clazz)
                .id(id)
                .type(type);
    }

    public static Bundle saveState(ScheduleListFragment fragment, Bundle outState) {
        return ScheduleListFragmentBundler.saveState(fragment, outState);
    }

    public static void restoreState(ScheduleListFragment fragment, Bundle state) {
        ScheduleListFragmentBundler.restoreState(fragment, state);
    }

    public static void inject(SelectApprovalBackNodeActivity activity) {
        SelectApprovalBackNodeActivityBundler.Parser parser = SelectApprovalBackNodeActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    public static SelectApprovalBackNodeActivityBundler.Builder selectApprovalBackNodeActivity(ArrayList<WorkflowFlowNodeEntity> mFlowNodeEntities) {
        return SelectApprovalBackNodeActivityBundler
                .build()
                .mFlowNodeEntities(mFlowNodeEntities);
    }

    public static Bundle saveState(SelectApprovalBackNodeActivity activity, Bundle outState) {
        return SelectApprovalBackNodeActivityBundler.saveState(activity, outState);
    }

    public static void restoreState(SelectApprovalBackNodeActivity activity, Bundle state) {
        SelectApprovalBackNodeActivityBundler.restoreState(activity, state);
    }

    public static void inject(SelectDepartmentFragment fragment) {
        SelectDepartmentFragmentBundler.Parser parser = SelectDepartmentFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    public static SelectDepartmentFragmentBundler.Builder selectDepartmentFragment(String mCompanyId, boolean isMulitipleSelect, ArrayList<SelectDepartment> mSelectedDepartMents) {
        return SelectDepartmentFragmentBundler
                .build()
                .mCompanyId(mCompanyId)
                .isMulitipleSelect(isMulitipleSelect)
                .mSelectedDepartMents(mSelectedDepartMents);
    }

    public static Bundle saveState(SelectDepartmentFragment fragment, Bundle outState) {
        return SelectDepartmentFragmentBundler.saveState(fragment, outState);
    }

    public static void restoreState(SelectDepartmentFragment fragment, Bundle state) {
        SelectDepartmentFragmentBundler.restoreState(fragment, state);
    }

    public static void inject(TransmissionCenterActivity activity) {
        TransmissionCenterActivityBundler.Parser parser = TransmissionCenterActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    public static TransmissionCenterActivityBundler.Builder transmissionCenterActivity() {
        return TransmissionCenterActivityBundler
                .build();
    }

    public static Bundle saveState(TransmissionCenterActivity activity, Bundle outState) {
        return TransmissionCenterActivityBundler.saveState(activity, outState);
    }

    public static void restoreState(TransmissionCenterActivity activity, Bundle state) {
        TransmissionCenterActivityBundler.restoreState(activity, state);
    }

    public static void inject(WorkFlowDoDetailsDialogFragment fragment) {
        WorkFlowDoDetailsDialogFragmentBundler.Parser parser = WorkFlowDoDetailsDialogFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    public static WorkFlowDoDetailsDialogFragmentBundler.Builder workFlowDoDetailsDialogFragment(String mAppId, String mWorksheetId, WorkSheetView mWorkSheetView, int mGetType) {
        return WorkFlowDoDetailsDialogFragmentBundler
                .build()
                .mAppId(mAppId)
                .mWorksheetId(mWorksheetId)
                .mWorkSheetView(mWorkSheetView)
                .mGetType(mGetType);
    }

    public static Bundle saveState(WorkFlowDoDetailsDialogFragment fragment, Bundle outState) {
        return WorkFlowDoDetailsDialogFragmentBundler.saveState(fragment, outState);
    }

    public static void restoreState(WorkFlowDoDetailsDialogFragment fragment, Bundle state) {
        WorkFlowDoDetailsDialogFragmentBundler.restoreState(fragment, state);
    }

    public static void inject(WorkSheetFiledLocationDetailFragment fragment) {
        WorkSheetFiledLocationDetailFragmentBundler.Parser parser = WorkSheetFiledLocationDetailFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    public static WorkSheetFiledLocationDetailFragmentBundler.Builder workSheetFiledLocationDetailFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorkSheetFiledLocationDetailFragmentBundler
                .build()
                .mClass(mClass)
                .mId(mId)
                .mTemplateControl(mTemplateControl);
    }

    public static Bundle saveState(WorkSheetFiledLocationDetailFragment fragment, Bundle outState) {
        return WorkSheetFiledLocationDetailFragmentBundler.saveState(fragment, outState);
    }

    public static void restoreState(WorkSheetFiledLocationDetailFragment fragment, Bundle state) {
        WorkSheetFiledLocationDetailFragmentBundler.restoreState(fragment, state);
    }

    public static void inject(WorkSheetRowBatchOperationValueActivity activity) {
        WorkSheetRowBatchOperationValueActivityBundler.Parser parser = WorkSheetRowBatchOperationValueActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    public static WorkSheetRowBatchOperationValueActivityBundler.Builder workSheetRowBatchOperationValueActivity(String mWorkSheetId, String mViewId, ArrayList<String> mHideControlIds, String mAppId, WorksheetTemplateEntity mTemplateEntity, ArrayList<WorkSheetControlPermission> mControlPermissions, String mProjectId, ArrayList<String> mRowIds) {
        return WorkSheetRowBatchOperationValueActivityBundler
                .build()
                .mWorkSheetId(mWorkSheetId)
                .mViewId(mViewId)
                .mHideControlIds(mHideControlIds)
                .mAppId(mAppId)
                .mTemplateEntity(mTemplateEntity)
                .mControlPermissions(mControlPermissions)
                .mProjectId(mProjectId)
                .mRowIds(mRowIds);
    }

    public static Bundle saveState(WorkSheetRowBatchOperationValueActivity activity, Bundle outState) {
        return WorkSheetRowBatchOperationValueActivityBundler.saveState(activity, outState);
    }

    public static void restoreState(WorkSheetRowBatchOperationValueActivity activity, Bundle state) {
        WorkSheetRowBatchOperationValueActivityBundler.restoreState(activity, state);
    }

    public static void inject(WorksheetRecordSortFragment2 fragment) {
        WorksheetRecordSortFragment2Bundler.Parser parser = WorksheetRecordSortFragment2Bundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    public static WorksheetRecordSortFragment2Bundler.Builder worksheetRecordSortFragment2(Class mClass, String mId, String[] mTitleValues, int mRecyclerViewPosition, String mTitle) {
        return WorksheetRecordSortFragment2Bundler
                .build()
                .mClass(mClass)
                .mId(mId)
                .mTitleValues(mTitleValues)
                .mRecyclerViewPosition(mRecyclerViewPosition)
                .mTitle(mTitle);
    }

    public static Bundle saveState(WorksheetRecordSortFragment2 fragment, Bundle outState) {
        return WorksheetRecordSortFragment2Bundler.saveState(fragment, outState);
    }

    public static void restoreState(WorksheetRecordSortFragment2 fragment, Bundle state) {
        WorksheetRecordSortFragment2Bundler.restoreState(fragment, state);
    }

    public static void inject(EditCooperationCardActivity activity) {
        EditCooperationCardActivityBundler.Parser parser = EditCooperationCardActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    public static EditCooperationCardActivityBundler.Builder editCooperationCardActivity(String forbidSuitesStr) {
        return EditCooperationCardActivityBundler
                .build()
                .forbidSuitesStr(forbidSuitesStr);
    }

    public static Bundle saveState(EditCooperationCardActivity activity, Bundle outState) {
        return EditCooperationCardActivityBundler.saveState(activity, outState);
    }

    public static void restoreState(EditCooperationCardActivity activity, Bundle state) {
        EditCooperationCardActivityBundler.restoreState(activity, state);
    }

    public static void inject(SelectFilterDepartmentDialogFragment fragment) {
        SelectFilterDepartmentDialogFragmentBundler.Parser parser = SelectFilterDepartmentDialogFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    public static SelectFilterDepartmentDialogFragmentBundler.Builder selectFilterDepartmentDialogFragment(String mProjectId, Class mClass, String mRowId, boolean isMulitipleSelect, ArrayList<SelectDepartment> mSelectedDepartMents) {
        return SelectFilterDepartmentDialogFragmentBundler
                .build()
                .mProjectId(mProjectId)
                .mClass(mClass)
                .mRowId(mRowId)
                .isMulitipleSelect(isMulitipleSelect)
                .mSelectedDepartMents(mSelectedDepartMents);
    }

    public static Bundle saveState(SelectFilterDepartmentDialogFragment fragment, Bundle outState) {
        return SelectFilterDepartmentDialogFragmentBundler.saveState(fragment, outState);
    }

    public static void restoreState(SelectFilterDepartmentDialogFragment fragment, Bundle state) {
        SelectFilterDepartmentDialogFragmentBundler.restoreState(fragment, state);
    }

    public static TaskActivityBundler.Builder taskActivity() {
        return TaskActivityBundler
                .build();
    }
}
