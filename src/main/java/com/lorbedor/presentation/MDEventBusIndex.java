/*
 * Builds a fixed table that tells greenrobot EventBus, for each listed subscriber class, which
 * methods receive which event types, so registering an object of a listed class does not need a
 * reflective scan for subscriber methods. The static block fills one shared map through putIndex
 * while the class is initialized; after that the map is only read, through getSubscriberInfo,
 * which EventBus calls with the class of each object passed to register. Each entry pairs a method
 * name with exactly one event class and may add a thread mode, a priority and a sticky flag.
 * EventBus resolves every name against the real class and fails registration when no method of
 * that name takes that event type.
 */
package com.lorbedor.presentation;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.views.FloatButtonStateEvent;
import com.lorbedor.data.model.local.chat.NewWithDrawGroupMessageEntity;
import com.lorbedor.data.model.local.chat.NewWithdrawUserMessageEntity;
import com.lorbedor.data.model.net.login.ThirdAuthEntity;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.eventbus.events.ChooseCompanyEvent;
import com.lorbedor.presentation.eventbus.events.EditGroupEvent;
import com.lorbedor.presentation.eventbus.events.EventAppForeBackgroundChanged;
import com.lorbedor.presentation.eventbus.events.EventChangeApprovalCompany;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.eventbus.events.OnBoardStatusUpdateEvent;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.reactnative.module.ActionIntentModule;
import com.lorbedor.presentation.reactnative.module.AddressBookModule;
import com.lorbedor.presentation.reactnative.module.FileUploadModule;
import com.lorbedor.presentation.service.event.EventStartPolling;
import com.lorbedor.presentation.service.event.EventStopPolling;
import com.lorbedor.presentation.service.event.EventUpdateProjectList;
import com.lorbedor.presentation.ui.WorkSheetViewDataSetActivity;
import com.lorbedor.presentation.ui.addressbook.AddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookSearchFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyColleagueFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivity;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactFragment;
import com.lorbedor.presentation.ui.addressbook.GroupCreateActivity;
import com.lorbedor.presentation.ui.addressbook.GroupDetailActivity;
import com.lorbedor.presentation.ui.addressbook.GroupMemberActivity;
import com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragment;
import com.lorbedor.presentation.ui.addressbook.GroupSettingActivity;
import com.lorbedor.presentation.ui.addressbook.MyContactFragment;
import com.lorbedor.presentation.ui.addressbook.MyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivity;
import com.lorbedor.presentation.ui.addressbook.SendAddressActivity;
import com.lorbedor.presentation.ui.addressbook.event.AddFriendSuccessEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactFilterEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.CreateGroupResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.EventChatConvertToGroup;
import com.lorbedor.presentation.ui.addressbook.event.EventGroupMemberChanged;
import com.lorbedor.presentation.ui.addressbook.event.EventPrivateDeploySettingScanResult;
import com.lorbedor.presentation.ui.addressbook.event.EventSearchLocationClick;
import com.lorbedor.presentation.ui.addressbook.event.EventSendChatAddress;
import com.lorbedor.presentation.ui.addressbook.event.GroupSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.InviteExtendExtraEvent;
import com.lorbedor.presentation.ui.addressbook.event.InviteWorkmateFinishEvent;
import com.lorbedor.presentation.ui.addressbook.event.KnowledgeAdminSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.SearchContactEvent;
import com.lorbedor.presentation.ui.addressbook.presenter.InviteExtendPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IAddressBookView;
import com.lorbedor.presentation.ui.addressbook.view.IAddressbookSearchView;
import com.lorbedor.presentation.ui.addressbook.view.ICompanyColleagueView;
import com.lorbedor.presentation.ui.addressbook.view.ICompanyGroupView;
import com.lorbedor.presentation.ui.addressbook.view.ICompanyView;
import com.lorbedor.presentation.ui.addressbook.view.IContactDetailView;
import com.lorbedor.presentation.ui.addressbook.view.IDepartmentContactView;
import com.lorbedor.presentation.ui.addressbook.view.IGroupCreateView;
import com.lorbedor.presentation.ui.addressbook.view.IGroupDetailView;
import com.lorbedor.presentation.ui.addressbook.view.IGroupMemberSelectView;
import com.lorbedor.presentation.ui.addressbook.view.IMyContactView;
import com.lorbedor.presentation.ui.addressbook.view.IMyGroupView;
import com.lorbedor.presentation.ui.addressbook.view.ISendAddressView;
import com.lorbedor.presentation.ui.apk.ApkAppListActivity;
import com.lorbedor.presentation.ui.apk.AppEntityFilesListActivity;
import com.lorbedor.presentation.ui.apk.AppEntityProjectListActivity;
import com.lorbedor.presentation.ui.apk.SelectAddApkFolderTemplatesActivity;
import com.lorbedor.presentation.ui.apk.event.EventApkInboxJump;
import com.lorbedor.presentation.ui.apk.event.EventCreateShareFolder;
import com.lorbedor.presentation.ui.apk.event.EventDeleteApk;
import com.lorbedor.presentation.ui.apk.event.EventFindApkFromService;
import com.lorbedor.presentation.ui.apk.event.EventOpenApk;
import com.lorbedor.presentation.ui.apk.event.EventUpdateApkName;
import com.lorbedor.presentation.ui.apk.event.EventUpdateAppName;
import com.lorbedor.presentation.ui.apk.event.EventUpdateApplicationDeletedStatus;
import com.lorbedor.presentation.ui.apk.event.EventUpdateDeletedStatus;
import com.lorbedor.presentation.ui.apk.fragment.APKIconFragment;
import com.lorbedor.presentation.ui.apk.fragment.ApkAppListFragment;
import com.lorbedor.presentation.ui.apk.fragment.HRFragment;
import com.lorbedor.presentation.ui.apk.fragment.HRIconFragment;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.app.AppLibraryListActivity;
import com.lorbedor.presentation.ui.app.AppRoleMembersListActivity;
import com.lorbedor.presentation.ui.app.AppRolesActivity;
import com.lorbedor.presentation.ui.app.EditAppDescriptionActivity;
import com.lorbedor.presentation.ui.app.EditAppDetailActivity;
import com.lorbedor.presentation.ui.app.event.EventAddRoleMembers;
import com.lorbedor.presentation.ui.app.event.EventAppDeleted;
import com.lorbedor.presentation.ui.app.event.EventAppWorksheetShowHide;
import com.lorbedor.presentation.ui.app.event.EventCalcenInstallAppLibrary;
import com.lorbedor.presentation.ui.app.event.EventChangeAppOwner;
import com.lorbedor.presentation.ui.app.event.EventEditAppDesc;
import com.lorbedor.presentation.ui.app.event.EventEditAppDescLocal;
import com.lorbedor.presentation.ui.app.event.EventEditAppDetailInfo;
import com.lorbedor.presentation.ui.app.event.EventEditWorksheetInfo;
import com.lorbedor.presentation.ui.app.event.EventExitApp;
import com.lorbedor.presentation.ui.app.event.EventInsitallAppLibrary;
import com.lorbedor.presentation.ui.app.event.EventInstallAppSuccess;
import com.lorbedor.presentation.ui.app.event.EventNeedCheckShowTabChangeDialog;
import com.lorbedor.presentation.ui.app.event.EventOwnAdminChanged;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppDetailWorkSheet;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppRoleList;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppsList;
import com.lorbedor.presentation.ui.app.event.EventRemoveMembers;
import com.lorbedor.presentation.ui.app.event.EventRoleExitApp;
import com.lorbedor.presentation.ui.app.event.EventSectionSort;
import com.lorbedor.presentation.ui.app.event.EventSelectV4Cancel;
import com.lorbedor.presentation.ui.app.event.EventSetCustomAppGuideStyle;
import com.lorbedor.presentation.ui.app.event.EventUpdateMemberStatus;
import com.lorbedor.presentation.ui.app.event.EventUpdateWorkSheetShowhideStatus;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleFragment;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleMoreSettingFragment;
import com.lorbedor.presentation.ui.app.fragment.AppWorkSheetListFragment;
import com.lorbedor.presentation.ui.camera2.Camera2PicListPreviewActivity;
import com.lorbedor.presentation.ui.camera2.Camera2RecordActivity;
import com.lorbedor.presentation.ui.camera2.event.EventCanelSelectRelevanceRow;
import com.lorbedor.presentation.ui.camera2.event.EventOnlyGetCamera2PicList;
import com.lorbedor.presentation.ui.camera2.event.EventRefreshRecordCamerList;
import com.lorbedor.presentation.ui.camera2.event.EventScanCreateRowSuccess;
import com.lorbedor.presentation.ui.camera2.event.EventScanCreateRowUpdateValues;
import com.lorbedor.presentation.ui.camera2.event.EventSetWaterMarker;
import com.lorbedor.presentation.ui.camera2.event.EventWorkSheetAttachmentUpload;
import com.lorbedor.presentation.ui.chat.ChatActivity;
import com.lorbedor.presentation.ui.chat.ChatFileFragment;
import com.lorbedor.presentation.ui.chat.ChatListFragment;
import com.lorbedor.presentation.ui.chat.ChatSelectActivity;
import com.lorbedor.presentation.ui.chat.DebugInfoActivity;
import com.lorbedor.presentation.ui.chat.event.ChatFileRefresh;
import com.lorbedor.presentation.ui.chat.event.EventAPK;
import com.lorbedor.presentation.ui.chat.event.EventBanSpeak;
import com.lorbedor.presentation.ui.chat.event.EventChatConnectionChanged;
import com.lorbedor.presentation.ui.chat.event.EventChatListReload;
import com.lorbedor.presentation.ui.chat.event.EventChatListUpdated;
import com.lorbedor.presentation.ui.chat.event.EventChatMemberAtSelected;
import com.lorbedor.presentation.ui.chat.event.EventChatMessageUploadProgressUpdated;
import com.lorbedor.presentation.ui.chat.event.EventChatSelectResult;
import com.lorbedor.presentation.ui.chat.event.EventClearAllUnRead;
import com.lorbedor.presentation.ui.chat.event.EventClearUnRead;
import com.lorbedor.presentation.ui.chat.event.EventGroupAdminAdded;
import com.lorbedor.presentation.ui.chat.event.EventGroupAdminRemoved;
import com.lorbedor.presentation.ui.chat.event.EventGroupMemberRemoved;
import com.lorbedor.presentation.ui.chat.event.EventGroupMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventGroupMessageWithdraw;
import com.lorbedor.presentation.ui.chat.event.EventGroupNoticeChanged;
import com.lorbedor.presentation.ui.chat.event.EventGroupRenamed;
import com.lorbedor.presentation.ui.chat.event.EventGroupShake;
import com.lorbedor.presentation.ui.chat.event.EventMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventMessageStatusChanged;
import com.lorbedor.presentation.ui.chat.event.EventMessageUpdated;
import com.lorbedor.presentation.ui.chat.event.EventMessageWithdraw;
import com.lorbedor.presentation.ui.chat.event.EventNewGroup;
import com.lorbedor.presentation.ui.chat.event.EventNewNotify;
import com.lorbedor.presentation.ui.chat.event.EventNewSession;
import com.lorbedor.presentation.ui.chat.event.EventNotificationClear;
import com.lorbedor.presentation.ui.chat.event.EventPermitSpeak;
import com.lorbedor.presentation.ui.chat.event.EventPushRegisterSuccess;
import com.lorbedor.presentation.ui.chat.event.EventRefreshCard;
import com.lorbedor.presentation.ui.chat.event.EventRemovedFromGroup;
import com.lorbedor.presentation.ui.chat.event.EventSendClearUnRead;
import com.lorbedor.presentation.ui.chat.event.EventSessionDraftChanged;
import com.lorbedor.presentation.ui.chat.event.EventSessionRemoved;
import com.lorbedor.presentation.ui.chat.event.EventUpdateTopInfo;
import com.lorbedor.presentation.ui.chat.event.EventVoiceAsRead;
import com.lorbedor.presentation.ui.chat.event.session.SessionSynchronizeStatusEvent;
import com.lorbedor.presentation.ui.chat.event.session.SessionSynchronizeTimeEvent;
import com.lorbedor.presentation.ui.chat.event.session.SynchronizeUnreadMessageEvent;
import com.lorbedor.presentation.ui.chat.event.session.UpdateSynchronizeEndEvent;
import com.lorbedor.presentation.ui.chat.socket.SocketConnectedEvent;
import com.lorbedor.presentation.ui.chat.view.IChatContainerView;
import com.lorbedor.presentation.ui.chat.view.IChatListView;
import com.lorbedor.presentation.ui.chat.view.IChatSelectView;
import com.lorbedor.presentation.ui.chat.view.IChatView;
import com.lorbedor.presentation.ui.cooperation.ExtendAppsActivity;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragment;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5;
import com.lorbedor.presentation.ui.cooperation.ToastRnActivity;
import com.lorbedor.presentation.ui.cooperation.event.CardClearCountEvent;
import com.lorbedor.presentation.ui.cooperation.event.EventApprovalCountDown;
import com.lorbedor.presentation.ui.cooperation.event.EventNeedRefreshCardData;
import com.lorbedor.presentation.ui.cooperation.event.EventRefreshScheduleCard;
import com.lorbedor.presentation.ui.cooperation.event.EventRefreshTaskCard;
import com.lorbedor.presentation.ui.dispatch.FileDispatchShareActivity;
import com.lorbedor.presentation.ui.dispatch.event.EventFileAuthorityEdit;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.OldHomeActivity;
import com.lorbedor.presentation.ui.home.event.EventContactChageSocket;
import com.lorbedor.presentation.ui.home.event.EventHasNoApp;
import com.lorbedor.presentation.ui.home.event.EventJumpToAppLibraryFragment;
import com.lorbedor.presentation.ui.home.event.EventMakeMessageToListFragment;
import com.lorbedor.presentation.ui.home.event.EventToChatFragment;
import com.lorbedor.presentation.ui.home.event.EventUpdateAppSettingSuccess;
import com.lorbedor.presentation.ui.home.event.EventUserInfoLoaded;
import com.lorbedor.presentation.ui.home.event.HomeMessageClickEvent;
import com.lorbedor.presentation.ui.home.event.ShowUpdateDialogEvent;
import com.lorbedor.presentation.ui.home.fragment.HomeApkTabFragment;
import com.lorbedor.presentation.ui.home.fragment.MyHomeAppsFragment;
import com.lorbedor.presentation.ui.home.fragment.NewMessageTabFragment;
import com.lorbedor.presentation.ui.home.view.IHomeView;
import com.lorbedor.presentation.ui.home.view.IHomeView2;
import com.lorbedor.presentation.ui.hr.HRSuiteGuideActivity;
import com.lorbedor.presentation.ui.image.ImageSelectorActivity;
import com.lorbedor.presentation.ui.image.ImageSelectorFragment;
import com.lorbedor.presentation.ui.image.event.ImageSelectEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectOriginEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.CreateShareFolderActivity;
import com.lorbedor.presentation.ui.knowledge.DownloadedFragment;
import com.lorbedor.presentation.ui.knowledge.EditShareFolderActivity;
import com.lorbedor.presentation.ui.knowledge.FolderMemberActivity;
import com.lorbedor.presentation.ui.knowledge.KcSelectLocalFileActivity;
import com.lorbedor.presentation.ui.knowledge.KcSelectPicActivity;
import com.lorbedor.presentation.ui.knowledge.KnowledgeActivity;
import com.lorbedor.presentation.ui.knowledge.KnowledgeCenterFragment;
import com.lorbedor.presentation.ui.knowledge.LoadingFragment;
import com.lorbedor.presentation.ui.knowledge.NodeListActivity;
import com.lorbedor.presentation.ui.knowledge.SaveLinkActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFileActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFolderActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFolderFragment;
import com.lorbedor.presentation.ui.knowledge.UploadedFragment;
import com.lorbedor.presentation.ui.knowledge.event.CreateFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.CreateFolderMemberUpdateEvent;
import com.lorbedor.presentation.ui.knowledge.event.CreateFolderOnSelectEvent;
import com.lorbedor.presentation.ui.knowledge.event.DeleteFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.EventFolderPermissonChange;
import com.lorbedor.presentation.ui.knowledge.event.EventRenameFileName;
import com.lorbedor.presentation.ui.knowledge.event.FinishUploadEvent;
import com.lorbedor.presentation.ui.knowledge.event.FolderMemberChangedEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcFileSelectEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcFileSelectHomeEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcNodeCanceledEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcNodeSelectedEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectCompanyEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectFolderForMoveEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectNextLevelFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectNextLevelFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectUploadFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkSavedEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.ShowDownDialogEvent;
import com.lorbedor.presentation.ui.knowledge.event.UpdateFinishDownloadEvent;
import com.lorbedor.presentation.ui.knowledge.event.UpdateFinishUploadEvent;
import com.lorbedor.presentation.ui.knowledge.event.UpdateShareFolderNameEvent;
import com.lorbedor.presentation.ui.knowledge.event.UpdateTransmissionEvent;
import com.lorbedor.presentation.ui.knowledge.view.ICreateShareFolderView;
import com.lorbedor.presentation.ui.login.CountrySelectActivity;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.ui.login.PrivateDeploySettingActivity;
import com.lorbedor.presentation.ui.login.RegisterAccountFragment;
import com.lorbedor.presentation.ui.login.RouterActivity;
import com.lorbedor.presentation.ui.login.event.EventWxLoginResp;
import com.lorbedor.presentation.ui.login.event.ExitLoginPageEvent;
import com.lorbedor.presentation.ui.login.event.LoginAuthEvent;
import com.lorbedor.presentation.ui.login.event.RegisterAccountExistEvent;
import com.lorbedor.presentation.ui.login.event.SelectCountryEvent;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectDialogFragment;
import com.lorbedor.presentation.ui.login.presenter.RegisterSetPasswordPresenter;
import com.lorbedor.presentation.ui.login.view.ITaskListView;
import com.lorbedor.presentation.ui.map.EventSelectMap;
import com.lorbedor.presentation.ui.map.Location;
import com.lorbedor.presentation.ui.map.LocationSelectEvent;
import com.lorbedor.presentation.ui.message.MessageSystemActivity;
import com.lorbedor.presentation.ui.message.MessageWorkflowActivity;
import com.lorbedor.presentation.ui.mine.CompanyCheckPendingListActivity;
import com.lorbedor.presentation.ui.mine.CompanyNetworkActivity;
import com.lorbedor.presentation.ui.mine.CreateCompanySuccessActivity;
import com.lorbedor.presentation.ui.mine.EditCompanyCardActivity;
import com.lorbedor.presentation.ui.mine.OwnPushTestActivity;
import com.lorbedor.presentation.ui.mine.PersonalProfileActivity;
import com.lorbedor.presentation.ui.mine.PushSettingsActivity;
import com.lorbedor.presentation.ui.mine.SecuritySettingActivity;
import com.lorbedor.presentation.ui.mine.SystemSettingActivity;
import com.lorbedor.presentation.ui.mine.event.CompanyCardUpdateEvent;
import com.lorbedor.presentation.ui.mine.event.CompanyCreateEvent;
import com.lorbedor.presentation.ui.mine.event.EventPushReceived;
import com.lorbedor.presentation.ui.mine.event.RefuseAgreeApprovalEvent;
import com.lorbedor.presentation.ui.mine.event.SelectDepartmentEvent;
import com.lorbedor.presentation.ui.mine.event.SelectJobEvent;
import com.lorbedor.presentation.ui.mine.event.UserProfileUpdateEvent;
import com.lorbedor.presentation.ui.other.FeedbackActivity;
import com.lorbedor.presentation.ui.other.RichTextEditorActivity;
import com.lorbedor.presentation.ui.other.VideoRecordActivity;
import com.lorbedor.presentation.ui.other.WebViewActivity;
import com.lorbedor.presentation.ui.other.event.CompanySelectEvent;
import com.lorbedor.presentation.ui.other.event.EventCloseRichEditor;
import com.lorbedor.presentation.ui.other.event.EventVideoFocus;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.other.event.FinishWebViewEvent;
import com.lorbedor.presentation.ui.other.event.WebViewExitEvent;
import com.lorbedor.presentation.ui.other.view.IFeedbackView;
import com.lorbedor.presentation.ui.post.AllPostActivity;
import com.lorbedor.presentation.ui.post.MultipleFileSelectFragment;
import com.lorbedor.presentation.ui.post.NewSendPostActivity;
import com.lorbedor.presentation.ui.post.PostDetailActivity;
import com.lorbedor.presentation.ui.post.PostFilterFragment;
import com.lorbedor.presentation.ui.post.PostListFragment;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.post.event.EventCloseNewSend;
import com.lorbedor.presentation.ui.post.event.EventSelectPostAddress;
import com.lorbedor.presentation.ui.post.event.EventSelectRangeCancel;
import com.lorbedor.presentation.ui.post.event.EventTakePhoto;
import com.lorbedor.presentation.ui.post.event.FilterChangeEvent;
import com.lorbedor.presentation.ui.post.event.FilterTimeChangeEvent;
import com.lorbedor.presentation.ui.post.event.PostDetailChangeEvent;
import com.lorbedor.presentation.ui.post.event.PostReplyResultEvent;
import com.lorbedor.presentation.ui.post.event.PostTypeChangeEvent;
import com.lorbedor.presentation.ui.post.event.ProjectReplyResultEvent;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.post.event.SelectRangeResultEvent;
import com.lorbedor.presentation.ui.post.event.SelectTagResultEvent;
import com.lorbedor.presentation.ui.post.event.SendPostResultEvent;
import com.lorbedor.presentation.ui.post.event.SendScheduleReplyResultEvent;
import com.lorbedor.presentation.ui.post.event.TaskReplyResultEvent;
import com.lorbedor.presentation.ui.post.event.UpdatePostEvent;
import com.lorbedor.presentation.ui.post.view.INewSendPostView;
import com.lorbedor.presentation.ui.post.view.IPostDetailView;
import com.lorbedor.presentation.ui.post.view.IPostFilterView;
import com.lorbedor.presentation.ui.post.view.IPostListView;
import com.lorbedor.presentation.ui.preview.FilePreviewActivity;
import com.lorbedor.presentation.ui.preview.IMGEditActivity;
import com.lorbedor.presentation.ui.preview.ImagePreviewActivity;
import com.lorbedor.presentation.ui.preview.event.EventEditImage;
import com.lorbedor.presentation.ui.preview.event.EventImageOriginChange;
import com.lorbedor.presentation.ui.preview.event.EventOriginPreviewSelect;
import com.lorbedor.presentation.ui.preview.event.HandleQrCodeResultEvent;
import com.lorbedor.presentation.ui.preview.event.ImageAlbumSelectEvent;
import com.lorbedor.presentation.ui.preview.event.QRCodeScanResultEvent;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity;
import com.lorbedor.presentation.ui.reactnative.event.AttachmentUploadEvent;
import com.lorbedor.presentation.ui.reactnative.event.ExitRnActivityEvent;
import com.lorbedor.presentation.ui.schedule.ScheduleActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentsFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCreateOrEditActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleDateListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleDateSelectListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleDetailActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectAddressActivity;
import com.lorbedor.presentation.ui.schedule.SearchScheduleDataListFragment;
import com.lorbedor.presentation.ui.schedule.event.ChangeCheckBtnStatusEvent;
import com.lorbedor.presentation.ui.schedule.event.ClearScheduleSearchEvent;
import com.lorbedor.presentation.ui.schedule.event.EventScheduleCommentCount;
import com.lorbedor.presentation.ui.schedule.event.EventScheduleCommentDelete;
import com.lorbedor.presentation.ui.schedule.event.EventSelectTimeZone;
import com.lorbedor.presentation.ui.schedule.event.ScheduleAcceptEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleAtUserEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCategoryChangeEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleChooseEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleEditEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleExitEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleLocationSelectEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleMemberChangeEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleRefuseEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSeachChangeEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectCategoryEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectEvent;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleCalendarPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleCategorySelectPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleCreateOrEditPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleDateListPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleDetailPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleListPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleMemberPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.SchedulePagePresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleListView;
import com.lorbedor.presentation.ui.search.SearchActivity;
import com.lorbedor.presentation.ui.share.event.GoBackSharePageEvent;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import com.lorbedor.presentation.ui.task.AssociatedControlsActivity;
import com.lorbedor.presentation.ui.task.CommonProjectActivity;
import com.lorbedor.presentation.ui.task.CreateEmptyTemplateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateTemplateProjectActivity;
import com.lorbedor.presentation.ui.task.NewAddProjectActivity;
import com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivity;
import com.lorbedor.presentation.ui.task.ProjectCommentsFragment;
import com.lorbedor.presentation.ui.task.ProjectDetailActivity;
import com.lorbedor.presentation.ui.task.ProjectDetailInfoActivity;
import com.lorbedor.presentation.ui.task.ProjectFileFragment;
import com.lorbedor.presentation.ui.task.ProjectHomeFragment;
import com.lorbedor.presentation.ui.task.ProjectMainFragment;
import com.lorbedor.presentation.ui.task.ProjectMemberActivity;
import com.lorbedor.presentation.ui.task.ProjectMoreSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectOfCompanyFragment;
import com.lorbedor.presentation.ui.task.ProjectTaskListActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskListSearchActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskStageViewActivity;
import com.lorbedor.presentation.ui.task.SelectAreaDialogFragment;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberActivity;
import com.lorbedor.presentation.ui.task.ShareTaskListActivity;
import com.lorbedor.presentation.ui.task.StarTaskListActivity;
import com.lorbedor.presentation.ui.task.SubordinateTaskActivity;
import com.lorbedor.presentation.ui.task.TaskActivity;
import com.lorbedor.presentation.ui.task.TaskCommentFragment;
import com.lorbedor.presentation.ui.task.TaskControlInputActivity;
import com.lorbedor.presentation.ui.task.TaskCreateActivity;
import com.lorbedor.presentation.ui.task.TaskFileFragment;
import com.lorbedor.presentation.ui.task.TaskGanttChartActivity;
import com.lorbedor.presentation.ui.task.TaskListFragment;
import com.lorbedor.presentation.ui.task.TaskMemberActivity;
import com.lorbedor.presentation.ui.task.TaskStructureActivity;
import com.lorbedor.presentation.ui.task.UnLinkedTaskActivity;
import com.lorbedor.presentation.ui.task.event.AssociatedControlsEvent;
import com.lorbedor.presentation.ui.task.event.EventAddTaskComment;
import com.lorbedor.presentation.ui.task.event.EventCloseFilterDrawer;
import com.lorbedor.presentation.ui.task.event.EventCloseLinkProject;
import com.lorbedor.presentation.ui.task.event.EventCloseTaskParent;
import com.lorbedor.presentation.ui.task.event.EventCloseTaskTag;
import com.lorbedor.presentation.ui.task.event.EventCommentDeleted;
import com.lorbedor.presentation.ui.task.event.EventCreateProjectSuccess;
import com.lorbedor.presentation.ui.task.event.EventDeleteFilter;
import com.lorbedor.presentation.ui.task.event.EventDepartSelected;
import com.lorbedor.presentation.ui.task.event.EventFinishProjectDetail;
import com.lorbedor.presentation.ui.task.event.EventInterceptDragEvent;
import com.lorbedor.presentation.ui.task.event.EventLinkProjectSelected;
import com.lorbedor.presentation.ui.task.event.EventLoadProjectStageConfig;
import com.lorbedor.presentation.ui.task.event.EventModifyControlValue;
import com.lorbedor.presentation.ui.task.event.EventModifyStage;
import com.lorbedor.presentation.ui.task.event.EventParentTaskSelected;
import com.lorbedor.presentation.ui.task.event.EventProjectCommentCount;
import com.lorbedor.presentation.ui.task.event.EventProjectConfig;
import com.lorbedor.presentation.ui.task.event.EventProjectDeleted;
import com.lorbedor.presentation.ui.task.event.EventProjectDetailNoPermission;
import com.lorbedor.presentation.ui.task.event.EventProjectEdit;
import com.lorbedor.presentation.ui.task.event.EventProjectGanttMode;
import com.lorbedor.presentation.ui.task.event.EventProjectMemberChanged;
import com.lorbedor.presentation.ui.task.event.EventProjectNotPermission;
import com.lorbedor.presentation.ui.task.event.EventProjectOpenness;
import com.lorbedor.presentation.ui.task.event.EventRefreshProjectList;
import com.lorbedor.presentation.ui.task.event.EventRefreshTaskList;
import com.lorbedor.presentation.ui.task.event.EventRefreshTaskStructure;
import com.lorbedor.presentation.ui.task.event.EventRemoveCityValue;
import com.lorbedor.presentation.ui.task.event.EventRemoveDepartment;
import com.lorbedor.presentation.ui.task.event.EventRichEditorResult;
import com.lorbedor.presentation.ui.task.event.EventScheduleText;
import com.lorbedor.presentation.ui.task.event.EventSelectAreaDismiss;
import com.lorbedor.presentation.ui.task.event.EventSelectedArea;
import com.lorbedor.presentation.ui.task.event.EventSelectedCity;
import com.lorbedor.presentation.ui.task.event.EventSelectedProvince;
import com.lorbedor.presentation.ui.task.event.EventSetProjectFolder;
import com.lorbedor.presentation.ui.task.event.EventSetTaskTag;
import com.lorbedor.presentation.ui.task.event.EventShareTaskSelected;
import com.lorbedor.presentation.ui.task.event.EventSuborinateSocketReceived;
import com.lorbedor.presentation.ui.task.event.EventTaskCommentCount;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.ui.task.event.EventTaskMemberChanged;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;
import com.lorbedor.presentation.ui.task.event.EventTaskSelectWorkingWithMe;
import com.lorbedor.presentation.ui.task.event.EventTaskStatusChanged;
import com.lorbedor.presentation.ui.task.event.EventTaskUnreadClick;
import com.lorbedor.presentation.ui.task.event.EventUpdateControlInput;
import com.lorbedor.presentation.ui.task.event.EventUpdateFolderTemplateScope;
import com.lorbedor.presentation.ui.task.presenter.ProjectTasksStageViewPresenter;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailView;
import com.lorbedor.presentation.ui.task.view.IProjectCommentsFragmentView;
import com.lorbedor.presentation.ui.task.view.IProjectDetailFragmentView;
import com.lorbedor.presentation.ui.task.view.IShareTaskListView;
import com.lorbedor.presentation.ui.task.view.IStarTaskListView;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.task.view.ITaskDetailView;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoFragment;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoListFragment;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoPagerActivity;
import com.lorbedor.presentation.ui.workflow.WorkFlowFinishedFragment;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.workflow.WorkflowTodoActivity;
import com.lorbedor.presentation.ui.workflow.event.EventConfirmWorkFlowFilter;
import com.lorbedor.presentation.ui.workflow.event.EventEntityReadClear;
import com.lorbedor.presentation.ui.workflow.event.EventFlowApprovalSubmit;
import com.lorbedor.presentation.ui.workflow.event.EventFlowInputSubmit;
import com.lorbedor.presentation.ui.workflow.event.EventRefreshWorkFlowTodoCount;
import com.lorbedor.presentation.ui.workflow.event.EventRegreshWorkFlowCount;
import com.lorbedor.presentation.ui.workflow.event.EventSelectApprovalBackNode;
import com.lorbedor.presentation.ui.workflow.event.EventTodoDetail;
import com.lorbedor.presentation.ui.workflow.event.EventUpdateTodoCount;
import com.lorbedor.presentation.ui.workflow.event.EventWorkFlowToDoFilterConfirm;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowCompleteFilterFirstFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterFirstFragment;
import com.lorbedor.presentation.ui.workflow.widget.OpinionBottomDialog;
import com.lorbedor.presentation.ui.worksheet.AddFieldActivity;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetActivity;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetViewActivity;
import com.lorbedor.presentation.ui.worksheet.CopyWorkSheetActivity;
import com.lorbedor.presentation.ui.worksheet.CreateEmptyWorksheetActivity;
import com.lorbedor.presentation.ui.worksheet.CustomPageFragment;
import com.lorbedor.presentation.ui.worksheet.EditSheetFieldActivity;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetPhoneControlActivity;
import com.lorbedor.presentation.ui.worksheet.EventEditWorkSheetBtnName;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.ui.worksheet.OCRScanResultListActivity;
import com.lorbedor.presentation.ui.worksheet.SelectCardCoverActivity;
import com.lorbedor.presentation.ui.worksheet.SelectRelevanceRowActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetMemberFiledDefaultStyleActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetReportDateRangeActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetRowOwnerActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetStageViewFiledActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortControlActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCommentActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCommentFileActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetControlMembersListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCustomFilterActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDepartmentListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDetailActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGradeViewRecordListFullScreenActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetModuleActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistroyListFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRelevanceRowListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRelevanceRowSearchActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportDetailActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportFilterActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowBatchOperationValueActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowCommentFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowOwnerActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSettingActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetStageViewRecordFullScreenActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSunRowFullActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetTableViewFullActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetViewsListActivity;
import com.lorbedor.presentation.ui.worksheet.WorksheetListFragment;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecordSearchActivity;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecycleBinActivity;
import com.lorbedor.presentation.ui.worksheet.event.BatchDeleteRowSuccessEvent;
import com.lorbedor.presentation.ui.worksheet.event.EventAddRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventAddWorksheetViewFilterItems;
import com.lorbedor.presentation.ui.worksheet.event.EventAddWorksheetViewSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventAutoNumberDigitSelected;
import com.lorbedor.presentation.ui.worksheet.event.EventBtnBatchActionClick;
import com.lorbedor.presentation.ui.worksheet.event.EventCancelCreateExitSelectRow;
import com.lorbedor.presentation.ui.worksheet.event.EventCancelScanInput;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeCardShowFiled;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeGradeViewScale;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeReportListIndex;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeRowAllOwner;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeViewType;
import com.lorbedor.presentation.ui.worksheet.event.EventCloseRelevanceActivity;
import com.lorbedor.presentation.ui.worksheet.event.EventCommentReplyClick;
import com.lorbedor.presentation.ui.worksheet.event.EventCommentReplyDeleteClick;
import com.lorbedor.presentation.ui.worksheet.event.EventConfirmReportFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventConfirmWorkSheetFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyRowsSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyViewSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyWorksheetSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateWorksheetSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteFileUpload;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheet;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheetView;
import com.lorbedor.presentation.ui.worksheet.event.EventDepartmentSelectedNum;
import com.lorbedor.presentation.ui.worksheet.event.EventEditWorkSheetDesc;
import com.lorbedor.presentation.ui.worksheet.event.EventEditWorkSheetRowName;
import com.lorbedor.presentation.ui.worksheet.event.EventExitWorksheet;
import com.lorbedor.presentation.ui.worksheet.event.EventMemberMultipleRemove;
import com.lorbedor.presentation.ui.worksheet.event.EventMultipleLevelRelevanceSelected;
import com.lorbedor.presentation.ui.worksheet.event.EventNewAddRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventNewSelectCoverMode;
import com.lorbedor.presentation.ui.worksheet.event.EventNewUpdateRowOwner;
import com.lorbedor.presentation.ui.worksheet.event.EventNewWorkSheetBtnClick;
import com.lorbedor.presentation.ui.worksheet.event.EventNoScheduledCountLoaded;
import com.lorbedor.presentation.ui.worksheet.event.EventOCRResultSelect;
import com.lorbedor.presentation.ui.worksheet.event.EventOcrResult;
import com.lorbedor.presentation.ui.worksheet.event.EventQrScanAddRelevanceResult;
import com.lorbedor.presentation.ui.worksheet.event.EventQrScanInputResult;
import com.lorbedor.presentation.ui.worksheet.event.EventRefreshCalendarTab;
import com.lorbedor.presentation.ui.worksheet.event.EventRelevanceRowChanged;
import com.lorbedor.presentation.ui.worksheet.event.EventRemoveRowCompletelySuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventRestoreRow;
import com.lorbedor.presentation.ui.worksheet.event.EventRestoreRowSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventRowCommentDeleted;
import com.lorbedor.presentation.ui.worksheet.event.EventRowInput;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveCustomFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveCustomFilterItems;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveFilterSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventSearchRlevanceDelete;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCalendarColorFiled;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCalendarStartEndTime;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCalendarWorkString;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCardCheckBoxControl;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCardShowControls;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectClipBoardString;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectColorOption;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCoverControl;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCoverMode;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCoverPosition;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectFilterDepartment;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectLocationLimit;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectOcrControlResult;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectOcrRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectSortControl;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectTemplate;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectTextScanType;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorkSheetAbstract;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorkSheetInputType;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorkSheetMemberCustom;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorkSheetViewSortItem;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorksheetControl;
import com.lorbedor.presentation.ui.worksheet.event.EventSetWorksheetViewControlHide;
import com.lorbedor.presentation.ui.worksheet.event.EventSlectJobs;
import com.lorbedor.presentation.ui.worksheet.event.EventSortViews;
import com.lorbedor.presentation.ui.worksheet.event.EventSunRowFullExit;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateReportFilterType;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateReportFilterTypeValue;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRowName;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRowOwner;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorkSheetImagePreviewDelete;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorkSheetUploading;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorksheetView;
import com.lorbedor.presentation.ui.worksheet.event.EventUploadWorksheetFileResult;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowProcessSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowPushSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkRecordCommentCount;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetBtnClick;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentAdd;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentCount;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetDataSet;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetFrontInputSkip;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRowBtnEdited;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRowShare;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetSignatureEnd;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetNameUpdate;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetRowNumChange;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetSortSelected;
import com.lorbedor.presentation.ui.worksheet.event.EvetUpdatePiliangValue;
import com.lorbedor.presentation.ui.worksheet.event.filed.AddWorksheetFiledEvent;
import com.lorbedor.presentation.ui.worksheet.event.filed.EventUpdateFiledTemplateSuccess;
import com.lorbedor.presentation.ui.worksheet.event.filed.SelectRelateMoneyFiledEvent;
import com.lorbedor.presentation.ui.worksheet.event.filter.RecordConfirmEvent;
import com.lorbedor.presentation.ui.worksheet.event.filter.RecordSortSelectResultEvent;
import com.lorbedor.presentation.ui.worksheet.event.filter.RecordSortSelectStateEvent;
import com.lorbedor.presentation.ui.worksheet.event.filter.ResetRecordSortEvent;
import com.lorbedor.presentation.ui.worksheet.event.filter.WorksheetRecordFilterEvent;
import com.lorbedor.presentation.ui.worksheet.event.list.EventWorksheetSearchFromActivity;
import com.lorbedor.presentation.ui.worksheet.event.list.EventWorksheetSearchFromFragment;
import com.lorbedor.presentation.ui.worksheet.event.member.EventChangerCharge;
import com.lorbedor.presentation.ui.worksheet.event.member.EventUpdateNormalMember;
import com.lorbedor.presentation.ui.worksheet.event.member.EventUpdateWorksheetAdmins;
import com.lorbedor.presentation.ui.worksheet.event.member.EventUpdateWorksheetNotifys;
import com.lorbedor.presentation.ui.worksheet.event.role.EventUpdateNormalMemberPermission;
import com.lorbedor.presentation.ui.worksheet.event.share.EventChangeRowShareRangeStatus;
import com.lorbedor.presentation.ui.worksheet.event.share.EventChangeShareRangeStatus;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectFilterAreaDialogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetCommentFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetFileFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetGradeViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailTabFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRelevanceRowListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetReportDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStageViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarDayViewFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarMonthViewFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarViewContainerFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.TextFiledDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetFiledLocationDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAutoNumberFieldFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetCapitalMoneyFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetOptionFildeFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRemarkFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSelectMemberFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectFilterDepartmentDialogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordSortFragment;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetAdminsActivity;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetMembersActivity;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetNoticeMembersActivity;
import com.lorbedor.presentation.ui.worksheet.service.WorkSheetAttachmentUploadService;
import com.lorbedor.presentation.ui.worksheet.share.WorksheetRecordShareActivity;
import com.lorbedor.presentation.ui.worksheet.view.AddWorkSheetFilterConditionContainerFragment;
import com.lorbedor.presentation.ui.worksheet.view.SelectDepartmentDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragment;
import com.lorbedor.presentation.ui.worksheet.viewsetting.EditWorkSheetCardStyleActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.NewTableSelectCardCoverActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewColorFiledActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.WorkSheetTableCardSettingActivity;
import com.lorbedor.presentation.util.kf5.IKF5Manager;
import com.lorbedor.presentation.util.kf5.KF5ManagerImpl;
import com.lorbedor.presentation.util.kf5.event.EventKF5ChatActivityCreated;
import com.lorbedor.presentation.util.kf5.event.EventKf5FeedbackListActivityCreated;
import com.lorbedor.presentation.util.kf5.event.EventKf5NewMessage;
import com.lorbedor.presentation.util.kf5.event.EventKf5NotifyUpdate;
import com.lorbedor.presentation.util.notification.INotificationManager;
import com.lorbedor.presentation.util.notification.NotificationManagerImpl;
import com.lorbedor.presentation.util.push.IPushManager;
import com.lorbedor.presentation.util.push.PushManagerImpl;
import com.lorbedor.presentation.util.push.event.EventPushConnectionChanged;
import com.lorbedor.presentation.util.push.event.EventSetAliasChanged;
import com.lorbedor.push.NewMessageNotificationSettingActivity;
import com.lorbedor.sso.presenter.SSOAccountPresenter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Implements the library's SubscriberInfoIndex contract, so EventBus asks this index before
 * falling back to its own scan. Instances hold no state of their own; every instance answers from
 * the same static map, so creating more than one changes nothing.
 */
public class MDEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber Class object, with the indexed methods of that class as the
     * value. Lookups match by Class equality only: a subclass, or a class that merely implements
     * one of the interface keys below, finds nothing here under its own class.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // Assigned at the top of the static block, before the putIndex calls below, so putIndex
        // never writes into a null field; moving any putIndex call above this assignment would
        // throw during class initialization. The map is written only while the class initializes,
        // and the JVM completes initialization before any other thread can call getSubscriberInfo.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Four handlers, all in the short two-argument form, which the library fills in as
        // posting-thread delivery, priority 0 and not sticky. The true argument is the library's
        // flag saying superclasses may also carry subscriber methods, and every entry in this
        // table passes it. The pairs changeAllRowOwner/EventChangeRowAllOwner and
        // eventTransfer/EventUpdateRowOwner are also indexed for WorkSheetAdminsActivity and
        // WorkSheetNoticeMembersActivity, so one post of either event reaches every registered
        // instance of those screens.
        putIndex(new SimpleSubscriberInfo(WorkSheetMembersActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("changeAllRowOwner", EventChangeRowAllOwner.class),
            new SubscriberMethodInfo("eventUpdateNormalMemberPermission", EventUpdateNormalMemberPermission.class),
            new SubscriberMethodInfo("eventTransfer", EventUpdateRowOwner.class),
        }));

        // A single handler. KcSelectUploadFolderEvent is also indexed, under this same name
        // onSelectUploadLocation, for SaveLinkActivity and KcSelectLocalFileActivity, and as
        // onUploadFolderSelected for FilePreviewActivity and ImagePreviewActivity; one post is
        // delivered to each of these that is registered at that moment.
        putIndex(new SimpleSubscriberInfo(KcSelectPicActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectUploadLocation", KcSelectUploadFolderEvent.class),
        }));

        // UpdateFinishDownloadEvent has no other entry in this table, so this fragment's
        // onDownloadFinishEvent is the only indexed receiver; UploadedFragment has the matching
        // single upload entry further down.
        putIndex(new SimpleSubscriberInfo(DownloadedFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDownloadFinishEvent", UpdateFinishDownloadEvent.class),
        }));

        // Keyed by the IPostDetailView interface itself. onShareSuccess is listed here in the
        // default non-sticky form, while PostDetailActivity lists the same method name for
        // ShareSuccessEvent as sticky, so the two entries differ in whether an earlier sticky post
        // is replayed on register.
        putIndex(new SimpleSubscriberInfo(IPostDetailView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReplyResult", PostReplyResultEvent.class),
            new SubscriberMethodInfo("onShareSuccess", ShareSuccessEvent.class),
        }));

        // Ten handlers. The two socket events use the five-argument form (POSTING, 0, true): same
        // thread and priority as the default, but sticky, so when an instance registers, EventBus
        // immediately hands it the last EventWorkFlowPushSocket and EventWorkFlowProcessSocket
        // posted with postSticky, if any, before any new posts arrive. The other eight receive
        // only events posted after registration.
        putIndex(new SimpleSubscriberInfo(WorkSheetRelevanceRowListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventQrScanAddRelevanceResult", EventQrScanAddRelevanceResult.class),
            new SubscriberMethodInfo("onRowCreatedEvent", EventWorkSheetRecordCreated.class),
            new SubscriberMethodInfo("onEventSelectRelevanceRow", EventSelectRelevanceRow.class),
            new SubscriberMethodInfo("onEventWorkFlowPushSocket", EventWorkFlowPushSocket.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onEventWorkSheetRowBtnEdited", EventWorkSheetRowBtnEdited.class),
            new SubscriberMethodInfo("onEventWorkFlowProcessSocket", EventWorkFlowProcessSocket.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onEventWorkSheetBtnClick", EventWorkSheetBtnClick.class),
            new SubscriberMethodInfo("onEventDeleteRow", EventDeleteRow.class),
            new SubscriberMethodInfo("onEventRelevanceRowChanged", EventRelevanceRowChanged.class),
            new SubscriberMethodInfo("onEventSearchRlevanceDelete", EventSearchRlevanceDelete.class),
        }));

        // Three handlers for selection and rename events. KcSelectCompanyEvent and
        // KcSelectNextLevelFolderEvent are also indexed for SelectFileActivity, where the folder
        // event goes to a method named myFile instead of onNextLevelFolder.
        putIndex(new SimpleSubscriberInfo(SelectFolderActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectCompany", KcSelectCompanyEvent.class),
            new SubscriberMethodInfo("onNextLevelFolder", KcSelectNextLevelFolderEvent.class),
            new SubscriberMethodInfo("onEventRename", EventRenameFileName.class),
        }));

        // onDataChanged for EventRefreshProjectList is shared by name and event with
        // ProjectOfCompanyFragment and ProjectHomeFragment, and onProjectEditEvent for
        // EventProjectEdit with ProjectOfCompanyFragment and ProjectMainFragment, so a single post
        // refreshes every one of these that is registered.
        putIndex(new SimpleSubscriberInfo(CommonProjectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDataChanged", EventRefreshProjectList.class),
            new SubscriberMethodInfo("onProjectEditEvent", EventProjectEdit.class),
        }));

        // Four default-mode handlers. onEventChatConnectionChanged here runs on the posting
        // thread, whereas OldHomeActivity and ChatListFragment list the same event with
        // ThreadMode.MAIN; any UI work in this fragment's handler runs on whichever thread posted
        // the event.
        putIndex(new SimpleSubscriberInfo(NewMessageTabFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onEventUnReadCountUpdated", EventUnReadCountUpdated.class),
            new SubscriberMethodInfo("onEventMakeMessageToListFragment", EventMakeMessageToListFragment.class),
            new SubscriberMethodInfo("onEventChatConnectionChanged", EventChatConnectionChanged.class),
        }));

        // Keyed by the IGroupCreateView interface; its two pairs are the first two pairs of the
        // GroupCreateActivity entry, which adds a third handler, eventImageSelectResult for
        // SelectKnowledgeAndImageEvent.
        putIndex(new SimpleSubscriberInfo(IGroupCreateView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCompanyChoose", ChooseCompanyEvent.class),
            new SubscriberMethodInfo("onImageSelectResult", ImageSelectResultEvent.class),
        }));

        // Keyed by the IProjectDetailFragmentView interface; EventRichEditorResult goes to
        // onEventDescriptionSubmit, the same name used for that event by the task detail views,
        // ProjectDetailInfoActivity and ActionIntentModule.
        putIndex(new SimpleSubscriberInfo(IProjectDetailFragmentView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventDescriptionSubmit", EventRichEditorResult.class),
        }));

        // One handler, for EventSelectTextScanType, which no other entry in this table lists.
        putIndex(new SimpleSubscriberInfo(TextFiledDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSelectTextScanType", EventSelectTextScanType.class),
        }));

        // The name string onSendSchedleReplyResult is matched character for character against the
        // fragment's declared methods, so renaming that method without editing this string makes
        // registration fail. ScheduleDetailActivity lists the same string for
        // SendScheduleReplyResultEvent.
        putIndex(new SimpleSubscriberInfo(ScheduleCommentsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventCommentReplyClick", EventCommentReplyClick.class),
            new SubscriberMethodInfo("onEventCommentReplyDeleteClick", EventCommentReplyDeleteClick.class),
            new SubscriberMethodInfo("onSendSchedleReplyResult", SendScheduleReplyResultEvent.class),
        }));

        // eventAddFiled uses ThreadMode.MAIN: if AddWorksheetFiledEvent is posted on the Android
        // main thread it is called directly, otherwise EventBus queues the call to the main
        // thread. eventRelateMoney stays on the posting thread. WorksheetCapitalMoneyFiledFragment
        // subscribes to both event types too, under other names and both on the posting thread.
        putIndex(new SimpleSubscriberInfo(EditSheetFieldActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventAddFiled", AddWorksheetFiledEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventRelateMoney", SelectRelateMoneyFiledEvent.class),
        }));

        // Location is a plain data class used as an event type; any object type can be posted.
        // Posting a Location instance reaches updataLocation here and in the ISendAddressView
        // entry, and with the library's default event inheritance a subclass of Location reaches
        // them as well.
        putIndex(new SimpleSubscriberInfo(SendAddressActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updataLocation", Location.class),
            new SubscriberMethodInfo("onSearchClick", EventSearchLocationClick.class),
        }));

        // onEventConfirmReportFilter for EventConfirmReportFilter also appears for
        // WorkSheetReportDetailFragment, so one post updates both the activity and that fragment
        // when both are registered.
        putIndex(new SimpleSubscriberInfo(WorkSheetReportDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventConfirmReportFilter", EventConfirmReportFilter.class),
        }));

        // Two handlers, each matched to its own event type; ProjectMemberActivity,
        // GroupMemberActivity and GroupSettingActivity register the same two event types, so one
        // post reaches every registered screen among them.
        putIndex(new SimpleSubscriberInfo(TaskMemberActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onContactSingleSelectResultEvent", ContactSingleSelectResultEvent.class),
        }));

        // SelectCountryEvent is also indexed for CountrySelectActivity and
        // EditWorkSheetPhoneControlActivity under eventCountSelected, for
        // WorkSheetRecordDetailFragment under the same name, and for RegisterAccountFragment as
        // changeCountryCode.
        putIndex(new SimpleSubscriberInfo(CountrySelectDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventCountSelected", SelectCountryEvent.class),
        }));

        // Three handlers; onEventQrScanAddRelevanceResult and onRowCreatedEvent use the same
        // name/event pairs as WorkSheetRelevanceRowListFragment, so when both are registered each
        // receives its own call for the same post.
        putIndex(new SimpleSubscriberInfo(SelectRelevanceRowActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventCancelCreateExitSelectRow", EventCancelCreateExitSelectRow.class),
            new SubscriberMethodInfo("onEventQrScanAddRelevanceResult", EventQrScanAddRelevanceResult.class),
            new SubscriberMethodInfo("onRowCreatedEvent", EventWorkSheetRecordCreated.class),
        }));

        // Keyed by the INotificationManager interface; its four name/event pairs are identical to
        // the NotificationManagerImpl entry below, and all run on the posting thread.
        putIndex(new SimpleSubscriberInfo(INotificationManager.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventClearUnRead", EventClearUnRead.class),
            new SubscriberMethodInfo("onEventNotificationClear", EventNotificationClear.class),
            new SubscriberMethodInfo("onEventClearAllUnRead", EventClearAllUnRead.class),
            new SubscriberMethodInfo("onEventSendClearUnRead", EventSendClearUnRead.class),
        }));

        // One handler, onScheduleCreated, for ScheduleCreateEvent; the same event type is also
        // indexed for ScheduleListFragment, NewCooperationFragmentV5, the schedule presenters and
        // the task and record detail screens.
        putIndex(new SimpleSubscriberInfo(ScheduleActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onScheduleCreated", ScheduleCreateEvent.class),
        }));

        // Four handlers; onShareSuccess is sticky, so an instance registering after a
        // ShareSuccessEvent was posted with postSticky receives that event at once. The other
        // three see only posts made while the activity is registered.
        putIndex(new SimpleSubscriberInfo(PostDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventCommentReplyClick", EventCommentReplyClick.class),
            new SubscriberMethodInfo("onEventCommentReplyDeleteClick", EventCommentReplyDeleteClick.class),
            new SubscriberMethodInfo("onReplyResult", PostReplyResultEvent.class),
            new SubscriberMethodInfo("onShareSuccess", ShareSuccessEvent.class, ThreadMode.POSTING, 0, true),
        }));

        // eventProjectCreated for EventCreateProjectSuccess and onProjectDeleted for
        // EventProjectDeleted; other entries receive the same two events under different names,
        // such as onCreateNewProjectInCompany and onProjectDelete.
        putIndex(new SimpleSubscriberInfo(AppEntityProjectListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventProjectCreated", EventCreateProjectSuccess.class),
            new SubscriberMethodInfo("onProjectDeleted", EventProjectDeleted.class),
        }));

        // Install and cancel handlers for the app library events; WebViewActivity lists the same
        // two name/event pairs in reverse order, which does not affect delivery because each pair
        // has its own event type.
        putIndex(new SimpleSubscriberInfo(RouterActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventInsitallAppLibrary", EventInsitallAppLibrary.class),
            new SubscriberMethodInfo("onEventCalcenInstallAppLibrary", EventCalcenInstallAppLibrary.class),
        }));

        // Same four pairs as the INotificationManager entry; since map lookups use the exact
        // class, only this entry is found when a NotificationManagerImpl object registers.
        putIndex(new SimpleSubscriberInfo(NotificationManagerImpl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventClearUnRead", EventClearUnRead.class),
            new SubscriberMethodInfo("onEventNotificationClear", EventNotificationClear.class),
            new SubscriberMethodInfo("onEventClearAllUnRead", EventClearAllUnRead.class),
            new SubscriberMethodInfo("onEventSendClearUnRead", EventSendClearUnRead.class),
        }));

        // onFloatButtonState for FloatButtonStateEvent, an event class from the views package;
        // ScheduleDateSelectListFragment lists the identical pair.
        putIndex(new SimpleSubscriberInfo(ScheduleDateListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFloatButtonState", FloatButtonStateEvent.class),
        }));

        // onEventAliasSuccess runs on the posting thread here, while PushSettingsActivity and
        // NewMessageNotificationSettingActivity deliver the same name and event on the main
        // thread; DebugInfoActivity receives EventPushRegisterSuccess as onPushRegisterSuccess.
        putIndex(new SimpleSubscriberInfo(SystemSettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventAliasSuccess", EventPushRegisterSuccess.class),
        }));

        // Names do not track event classes here: onEventRestoreRow receives
        // EventRestoreRowSuccess, not EventRestoreRow, and onEventRemoveRow receives
        // EventRemoveRowCompletelySuccess. The event class in each pair decides what the method
        // gets, so a change to a method's parameter type must be mirrored here.
        putIndex(new SimpleSubscriberInfo(WorksheetRecycleBinActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRestoreRow", EventRestoreRowSuccess.class),
            new SubscriberMethodInfo("onEventRemoveRow", EventRemoveRowCompletelySuccess.class),
            new SubscriberMethodInfo("eventUpdateRow", EventUpdateRow.class),
        }));

        // Seventeen handlers. onEventChatConnectionChanged and changeApprovalCompany use
        // ThreadMode.MAIN, onShareSuccess is sticky and the rest use defaults. eventStartPolling
        // and eventStopPolling match the NewHomeActivity entry, so whichever home activity is
        // registered handles the polling events.
        putIndex(new SimpleSubscriberInfo(OldHomeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("showUpdateDialog", ShowUpdateDialogEvent.class),
            new SubscriberMethodInfo("onDialogShow", ShowDownDialogEvent.class),
            new SubscriberMethodInfo("onEventUnReadCountUpdated", EventUnReadCountUpdated.class),
            new SubscriberMethodInfo("onEventTaskUnreadClick", EventTaskUnreadClick.class),
            new SubscriberMethodInfo("onEventChatListUpdated", EventChatListUpdated.class),
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onEventKf5NotifyUpdate", EventKf5NotifyUpdate.class),
            new SubscriberMethodInfo("onEventChatConnectionChanged", EventChatConnectionChanged.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUserProfileUpdate", UserProfileUpdateEvent.class),
            new SubscriberMethodInfo("onReadyToUpload", KcFileSelectHomeEvent.class),
            new SubscriberMethodInfo("eventStartPolling", EventStartPolling.class),
            new SubscriberMethodInfo("eventStopPolling", EventStopPolling.class),
            new SubscriberMethodInfo("onShareSuccess", ShareSuccessEvent.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onGoBackSharePage", GoBackSharePageEvent.class),
            new SubscriberMethodInfo("onCompanyCreate", CompanyCreateEvent.class),
            new SubscriberMethodInfo("changeApprovalCompany", EventChangeApprovalCompany.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onApprovalCountDown", EventApprovalCountDown.class),
        }));

        // updateContactList for SelectContactEvent; the same pair is indexed for most address book
        // fragments and their view interfaces, so one post refreshes each registered list.
        putIndex(new SimpleSubscriberInfo(CompanyColleagueFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateContactList", SelectContactEvent.class),
        }));

        // Seven handlers, each for a different event type, covering replies, comments, posts and
        // chat sends; several of these events are also delivered to FilePreviewActivity,
        // NodeListActivity and ImagePreviewActivity under the names onSendPostSuccess,
        // onSendTaskReplySuccess and onSendMsgSuccess.
        putIndex(new SimpleSubscriberInfo(IMGEditActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onProjectReplyResultEvent", ProjectReplyResultEvent.class),
            new SubscriberMethodInfo("onSendScheduleReplyResultEvent", SendScheduleReplyResultEvent.class),
            new SubscriberMethodInfo("onTaskReplyResultEvent", TaskReplyResultEvent.class),
            new SubscriberMethodInfo("onEventWorkSheetCommentAdd", EventWorkSheetCommentAdd.class),
            new SubscriberMethodInfo("onPostReplyResultEvent", PostReplyResultEvent.class),
            new SubscriberMethodInfo("onSendMsgSuccess", EventChatSelectResult.class),
            new SubscriberMethodInfo("onSendPostSuccess", SendPostResultEvent.class),
        }));

        // One handler; GroupMemberSelectFragment and IGroupMemberSelectView carry the same single
        // pair.
        putIndex(new SimpleSubscriberInfo(GroupMemberSelectFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateContactList", SelectContactEvent.class),
        }));

        // Keyed by IShareTaskListView. onEventFileDispatch here uses the default, non-sticky form,
        // while ShareTaskListActivity lists the same name for EventFileDispatch as sticky, so only
        // the activity entry replays an earlier sticky post on register.
        putIndex(new SimpleSubscriberInfo(IShareTaskListView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTaskCreated", EventTaskCreated.class),
            new SubscriberMethodInfo("onEventFileDispatch", EventFileDispatch.class),
        }));

        // One handler for the contact selection result, the most widely indexed event in this
        // table; every registered subscriber listed for ContactSelectResultEvent receives each
        // post.
        putIndex(new SimpleSubscriberInfo(SelectWorkSheetRowOwnerActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
        }));

        // Keyed by IMyGroupView; its three pairs are the same as the MyGroupFragment entry.
        putIndex(new SimpleSubscriberInfo(IMyGroupView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateGroupList", SelectGroupEvent.class),
            new SubscriberMethodInfo("onGroupCreateResult", CreateGroupResultEvent.class),
            new SubscriberMethodInfo("onGroupRenamed", EditGroupEvent.class),
        }));

        // Four handlers. CompanySelectEvent goes to onCompanySelected here and in
        // CopyWorkSheetActivity, but to onCompanySelectedEvent in the project and worksheet
        // creation screens.
        putIndex(new SimpleSubscriberInfo(TaskCreateActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCompanySelected", CompanySelectEvent.class),
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onEventTaskMemberChanged", EventTaskMemberChanged.class),
            new SubscriberMethodInfo("onEventLinkProjectSelected", EventLinkProjectSelected.class),
        }));

        // Keyed by IAddressbookSearchView; same two pairs as AddressBookSearchFragment.
        putIndex(new SimpleSubscriberInfo(IAddressbookSearchView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateContactList", SelectContactEvent.class),
            new SubscriberMethodInfo("updateGroupList", SelectGroupEvent.class),
        }));

        // A presenter rather than a screen. ContactSelectResultEvent goes to selectColleagues
        // here, as in ScheduleMemberPresenter, and EventUnReadCountUpdated to
        // onEventUnReadCountUpdated, as in the home and cooperation entries.
        putIndex(new SimpleSubscriberInfo(SchedulePagePresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getScheduleCategories", ScheduleSelectCategoryEvent.class),
            new SubscriberMethodInfo("subscribeCategoryChangeEvent", ScheduleCategoryChangeEvent.class),
            new SubscriberMethodInfo("selectColleagues", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onEventUnReadCountUpdated", EventUnReadCountUpdated.class),
        }));

        // The province, city and area selection trio; SelectAreaDialogFragment,
        // WorkSheetRowBatchOperationValueActivity, AddWorkSheetFilterConditionContainerFragment,
        // WorkSheetRecordDetailFragment and NewTaskDetailCheckListActivity register the same three
        // pairs, so one post reaches every registered one of them.
        putIndex(new SimpleSubscriberInfo(SelectFilterAreaDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSelectProvince", EventSelectedProvince.class),
            new SubscriberMethodInfo("onEventSelectCity", EventSelectedCity.class),
            new SubscriberMethodInfo("onEventSelectArea", EventSelectedArea.class),
        }));

        // Four handlers; onMemberSelected receives ContactSelectResultEvent and
        // onFilterItemDismiss receives EventWorkSheetFilterItem, the same pairs as
        // WorkSheetReportFilterActivity.
        putIndex(new SimpleSubscriberInfo(WorkSheetCustomFilterActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSelectRelevanceRow", EventSelectRelevanceRow.class),
            new SubscriberMethodInfo("onEventMultipleLevelRelevanceSelected", EventMultipleLevelRelevanceSelected.class),
            new SubscriberMethodInfo("onMemberSelected", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onFilterItemDismiss", EventWorkSheetFilterItem.class),
        }));

        // Two handlers; the same pairs are keyed by IPushManager below, and only this
        // concrete-class entry matches a PushManagerImpl object at lookup time.
        putIndex(new SimpleSubscriberInfo(PushManagerImpl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventPushConnectionChanged", EventPushConnectionChanged.class),
            new SubscriberMethodInfo("onEventSetAliasChanged", EventSetAliasChanged.class),
        }));

        // onEventInstallAppSuccess for EventInstallAppSuccess also appears in MyHomeAppsFragment,
        // WebViewActivity and NewHomeActivity, so an install result reaches all of them if
        // registered.
        putIndex(new SimpleSubscriberInfo(HomeApkTabFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventInstallAppSuccess", EventInstallAppSuccess.class),
            new SubscriberMethodInfo("onEventJumpToAppLibraryFragment", EventJumpToAppLibraryFragment.class),
        }));

        // onCreateFolder for EventCreateShareFolder, which no other entry lists.
        putIndex(new SimpleSubscriberInfo(AppEntityFilesListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCreateFolder", EventCreateShareFolder.class),
        }));

        // Four card-display handlers; onEventChangeCardShowFiled is shared by name and event with
        // AddWorkSheetViewActivity and WorkSheetTableCardSettingActivity.
        putIndex(new SimpleSubscriberInfo(EditWorkSheetCardStyleActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventChangeCardShowFiled", EventChangeCardShowFiled.class),
            new SubscriberMethodInfo("onEventSelectCardShowControls", EventSelectCardShowControls.class),
            new SubscriberMethodInfo("onEventSelectWorkSheetAbstract", EventSelectWorkSheetAbstract.class),
            new SubscriberMethodInfo("onEventSelectCardCheckBoxControl", EventSelectCardCheckBoxControl.class),
        }));

        // eventUpdateFileTemplate for EventUpdateFiledTemplateSuccess; several worksheet screens
        // use the same pair, and WorkSheetViewsListActivity uses the name
        // onEventUpdateFiledTemplateSuccess for that event.
        putIndex(new SimpleSubscriberInfo(SelectWorkSheetStageViewFiledActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventUpdateFileTemplate", EventUpdateFiledTemplateSuccess.class),
        }));

        // Eleven handlers. Nine of the name/event pairs also appear in AppDetailActivity, which
        // drops onEventAppWorksheetShowHide and onEventSectionSort and adds
        // onEventSetCustomAppGuideStyle and onEventExitApp.
        putIndex(new SimpleSubscriberInfo(AppWorkSheetListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventAppWorksheetShowHide", EventAppWorksheetShowHide.class),
            new SubscriberMethodInfo("onEventEditAppDesc", EventEditAppDesc.class),
            new SubscriberMethodInfo("onEventEditAppDetailInfo", EventEditAppDetailInfo.class),
            new SubscriberMethodInfo("onEventRefreshAppDetailWorkSheet", EventRefreshAppDetailWorkSheet.class),
            new SubscriberMethodInfo("onEventAppDeleted", EventAppDeleted.class),
            new SubscriberMethodInfo("onEventSectionSort", EventSectionSort.class),
            new SubscriberMethodInfo("onEventRoleExitApp", EventRoleExitApp.class),
            new SubscriberMethodInfo("onEventChangeAppOwner", EventChangeAppOwner.class),
            new SubscriberMethodInfo("onEventDeleteWorksheet", EventDeleteWorksheet.class),
            new SubscriberMethodInfo("onEventEditWorksheetInfo", EventEditWorksheetInfo.class),
            new SubscriberMethodInfo("onEventCopyWorksheetSuccess", EventCopyWorksheetSuccess.class),
        }));

        // Keyed by IChatView; nineteen pairs, all on the posting thread. ChatActivity lists most
        // of the same pairs with ThreadMode.MAIN. NewWithdrawUserMessageEntity and
        // NewWithDrawGroupMessageEntity are data-model classes posted directly as events.
        putIndex(new SimpleSubscriberInfo(IChatView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventChatMessageStatusChanged", EventMessageStatusChanged.class),
            new SubscriberMethodInfo("onEventMessageWithdraw", EventMessageWithdraw.class),
            new SubscriberMethodInfo("onEventNewMessageWithdraw", NewWithdrawUserMessageEntity.class),
            new SubscriberMethodInfo("onEventGroupMessageWithdraw", EventGroupMessageWithdraw.class),
            new SubscriberMethodInfo("onEventNewGroupMessageWithdraw", NewWithDrawGroupMessageEntity.class),
            new SubscriberMethodInfo("onEventChatMessageUploadProgressUpdated", EventChatMessageUploadProgressUpdated.class),
            new SubscriberMethodInfo("onEventMessageReceived", EventMessageReceived.class),
            new SubscriberMethodInfo("onEventGroupMessageReceived", EventGroupMessageReceived.class),
            new SubscriberMethodInfo("onEventChatMemberAtSelected", EventChatMemberAtSelected.class),
            new SubscriberMethodInfo("onImageSelectResultEvent", ImageSelectResultEvent.class),
            new SubscriberMethodInfo("onFileSelectResultEvent", FileSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectImageAndKnowledgeResult", SelectKnowledgeAndImageEvent.class),
            new SubscriberMethodInfo("onSelectNodeSelectResultEvent", NodeSelectResultEvent.class),
            new SubscriberMethodInfo("onEventShareTaskSelected", EventShareTaskSelected.class),
            new SubscriberMethodInfo("onSendPostResultEvent", SendPostResultEvent.class),
            new SubscriberMethodInfo("onScheduleSelectEvent", ScheduleSelectEvent.class),
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onContactSingleSelectResultEvent", ContactSingleSelectResultEvent.class),
            new SubscriberMethodInfo("onEventVoiceAsRead", EventVoiceAsRead.class),
        }));

        // Four handlers for name and deleted-status updates; APKIconFragment lists the two
        // deleted-status pairs with the same names.
        putIndex(new SimpleSubscriberInfo(ApkAppListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventUpdateAPKDeletedStatus", EventUpdateDeletedStatus.class),
            new SubscriberMethodInfo("eventUpdateApkName", EventUpdateApkName.class),
            new SubscriberMethodInfo("eventUpdateAppName", EventUpdateAppName.class),
            new SubscriberMethodInfo("eventUpdateAppDeletedStatus", EventUpdateApplicationDeletedStatus.class),
        }));

        // onGroupCreated for CreateGroupResultEvent; the group list screens receive the same event
        // as onGroupCreateResult.
        putIndex(new SimpleSubscriberInfo(AllPostActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGroupCreated", CreateGroupResultEvent.class),
        }));

        // One handler for the scan result event, which no other entry lists.
        putIndex(new SimpleSubscriberInfo(PrivateDeploySettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventPrivateDeploySettingScanResult", EventPrivateDeploySettingScanResult.class),
        }));

        // TaskFilter, a class from the domain layer, is used directly as the event type; it is
        // delivered to this presenter's onEventProjectFilter on the posting thread.
        putIndex(new SimpleSubscriberInfo(ProjectTasksStageViewPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventProjectFilter", TaskFilter.class),
        }));

        // onCompanySelectedEvent for CompanySelectEvent, the same name the project creation
        // screens use for that event.
        putIndex(new SimpleSubscriberInfo(CreateEmptyWorksheetActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCompanySelectedEvent", CompanySelectEvent.class),
        }));

        // Shares onFloatButtonState with ScheduleDateListFragment and adds eventScheduleSelect for
        // ScheduleChooseEvent.
        putIndex(new SimpleSubscriberInfo(ScheduleDateSelectListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFloatButtonState", FloatButtonStateEvent.class),
            new SubscriberMethodInfo("eventScheduleSelect", ScheduleChooseEvent.class),
        }));

        // Thirty-four handlers. eventHomeMessageClick, onEventChatConnectionChanged,
        // onEventSessionDraftChanged and eventUpdateTopInfo use ThreadMode.MAIN, so they run on
        // the main thread even when posted from a socket or worker thread; all others run on the
        // posting thread, and any UI work in them depends on the poster's thread.
        putIndex(new SimpleSubscriberInfo(ChatListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventSynchronizeUnreadMessage", SynchronizeUnreadMessageEvent.class),
            new SubscriberMethodInfo("eventUpdateSynchronizeEnd", UpdateSynchronizeEndEvent.class),
            new SubscriberMethodInfo("eventUpdateSessionSynchronizeStatus", SessionSynchronizeStatusEvent.class),
            new SubscriberMethodInfo("eventHomeMessageClick", HomeMessageClickEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventChatConnectionChanged", EventChatConnectionChanged.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventChatMessageStatusChanged", EventMessageStatusChanged.class),
            new SubscriberMethodInfo("onEventClearUnRead", EventClearUnRead.class),
            new SubscriberMethodInfo("onEventClearAllUnRead", EventClearAllUnRead.class),
            new SubscriberMethodInfo("onEventGroupNoticeChanged", EventGroupNoticeChanged.class),
            new SubscriberMethodInfo("onEventGroupRenamed", EventGroupRenamed.class),
            new SubscriberMethodInfo("onEventMessageReceived", EventMessageReceived.class),
            new SubscriberMethodInfo("onEventGroupMessageReceived", EventGroupMessageReceived.class),
            new SubscriberMethodInfo("onEventNewGroup", EventNewGroup.class),
            new SubscriberMethodInfo("onEventNotificationClear", EventNotificationClear.class),
            new SubscriberMethodInfo("onEventRemovedFromGroup", EventRemovedFromGroup.class),
            new SubscriberMethodInfo("onEventSessionRemoved", EventSessionRemoved.class),
            new SubscriberMethodInfo("onEventSendClearUnRead", EventSendClearUnRead.class),
            new SubscriberMethodInfo("onEventSessionDraftChanged", EventSessionDraftChanged.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventChatListReload", EventChatListReload.class),
            new SubscriberMethodInfo("onEventNewNotify", EventNewNotify.class),
            new SubscriberMethodInfo("onEventChatConvertToGroup", EventChatConvertToGroup.class),
            new SubscriberMethodInfo("onEventGroupAdminRemoved", EventGroupAdminRemoved.class),
            new SubscriberMethodInfo("onEventGroupAdminAdded", EventGroupAdminAdded.class),
            new SubscriberMethodInfo("onEventGroupMemberRemoved", EventGroupMemberRemoved.class),
            new SubscriberMethodInfo("onEventMessageUpdated", EventMessageUpdated.class),
            new SubscriberMethodInfo("onEventGroupShake", EventGroupShake.class),
            new SubscriberMethodInfo("onEventNewSession", EventNewSession.class),
            new SubscriberMethodInfo("onEventBanSpeak", EventBanSpeak.class),
            new SubscriberMethodInfo("onEventPermitSpeak", EventPermitSpeak.class),
            new SubscriberMethodInfo("onEventMessageWithdraw", EventMessageWithdraw.class),
            new SubscriberMethodInfo("onEventGroupMessageWithdraw", EventGroupMessageWithdraw.class),
            new SubscriberMethodInfo("onEventNewMessageWithdraw", NewWithdrawUserMessageEntity.class),
            new SubscriberMethodInfo("onEventNewGroupMessageWithdraw", NewWithDrawGroupMessageEntity.class),
            new SubscriberMethodInfo("eventUpdateTopInfo", EventUpdateTopInfo.class, ThreadMode.MAIN),
        }));

        // The application class subscribes to EventAppForeBackgroundChanged; this is the only
        // subscriber to that event in this table.
        putIndex(new SimpleSubscriberInfo(LorbedorApp.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventAppForeBackgroundChanged", EventAppForeBackgroundChanged.class),
        }));

        // Nine handlers. eventRowDelete uses ThreadMode.MAIN, as it does in every entry that lists
        // that name for EventDeleteRow; entries that use onEventDeleteRow for the same event leave
        // it on the posting thread.
        putIndex(new SimpleSubscriberInfo(WorkSheetTableViewFullActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventConfirmWorkSheetFilter", EventConfirmWorkSheetFilter.class),
            new SubscriberMethodInfo("onEventSaveCustomFilter", EventSaveCustomFilter.class),
            new SubscriberMethodInfo("onEventWorksheetSortSelected", EventWorksheetSortSelected.class),
            new SubscriberMethodInfo("onEventDeleteFilter", EventDeleteFilter.class),
            new SubscriberMethodInfo("onEventSaveFilterSuccess", EventSaveFilterSuccess.class),
            new SubscriberMethodInfo("onRowCreatedEvent", EventWorkSheetRecordCreated.class),
            new SubscriberMethodInfo("onEventCreateFilter", EventCreateFilter.class),
            new SubscriberMethodInfo("eventRowDelete", EventDeleteRow.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventUpdateRow", EventUpdateRow.class),
        }));

        // Keyed by ICreateShareFolderView; CreateShareFolderActivity lists the same pair among its
        // three.
        putIndex(new SimpleSubscriberInfo(ICreateShareFolderView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCreateFolderMemberUpdateEvent", CreateFolderMemberUpdateEvent.class),
        }));

        // Three handlers; onJobSelected receives EventSlectJobs here, while
        // EditCompanyCardActivity's onJobSelected receives SelectJobEvent, so the shared name
        // implies no shared event.
        putIndex(new SimpleSubscriberInfo(AppRoleMembersListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onDepartSelected", EventDepartSelected.class),
            new SubscriberMethodInfo("onJobSelected", EventSlectJobs.class),
        }));

        // Same three name/event pairs as WorkSheetNoticeMembersActivity, listed in a different
        // order; order inside the array does not change which method handles which event.
        putIndex(new SimpleSubscriberInfo(WorkSheetAdminsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("eventTransfer", EventUpdateRowOwner.class),
            new SubscriberMethodInfo("changeAllRowOwner", EventChangeRowAllOwner.class),
        }));

        // onCompanySelectedEvent, onChargerSelectedEvent and onOpennessEvent, the same three pairs
        // as CreateTemplateProjectActivity and, in a different order, CreateProjectActivity.
        putIndex(new SimpleSubscriberInfo(CreateEmptyTemplateProjectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCompanySelectedEvent", CompanySelectEvent.class),
            new SubscriberMethodInfo("onChargerSelectedEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onOpennessEvent", EventProjectOpenness.class),
        }));

        // Keyed by ISendAddressView; only updataLocation, without the search-click handler that
        // SendAddressActivity adds.
        putIndex(new SimpleSubscriberInfo(ISendAddressView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updataLocation", Location.class),
        }));

        // eventUpdateTodoCount for EventUpdateTodoCount, which no other entry lists.
        putIndex(new SimpleSubscriberInfo(MessageWorkflowActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventUpdateTodoCount", EventUpdateTodoCount.class),
        }));

        // Keyed by IHomeView2; its six pairs are identical to IHomeView's, including the sticky
        // onShareSuccess.
        putIndex(new SimpleSubscriberInfo(IHomeView2.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUnReadCountUpdated", EventUnReadCountUpdated.class),
            new SubscriberMethodInfo("onEventChatListUpdated", EventChatListUpdated.class),
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onEventKf5NotifyUpdate", EventKf5NotifyUpdate.class),
            new SubscriberMethodInfo("onShareSuccess", ShareSuccessEvent.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onGoBackSharePage", GoBackSharePageEvent.class),
        }));

        // Nine handlers for batch row editing, including the province, city and area trio and
        // department add and remove events; EventRowInput goes to onEventUpdateInputControl, the
        // same name QRCodeScannerActivity and the detail screens use.
        putIndex(new SimpleSubscriberInfo(WorkSheetRowBatchOperationValueActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUpdateInputControl", EventRowInput.class),
            new SubscriberMethodInfo("onEventSelectWorksheetControl", EventSelectWorksheetControl.class),
            new SubscriberMethodInfo("onRemoveCityValue", EventRemoveCityValue.class),
            new SubscriberMethodInfo("onEventSelectProvince", EventSelectedProvince.class),
            new SubscriberMethodInfo("onEventSelectCity", EventSelectedCity.class),
            new SubscriberMethodInfo("onEventSelectArea", EventSelectedArea.class),
            new SubscriberMethodInfo("onRemoveDepartment", EventRemoveDepartment.class),
            new SubscriberMethodInfo("onDepartSelected", EventDepartSelected.class),
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
        }));

        // One handler, for EventSelectLocationLimit.
        putIndex(new SimpleSubscriberInfo(WorkSheetFiledLocationDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSelectLocationLimit", EventSelectLocationLimit.class),
        }));

        // onEventConfirmWorkFlowFilter for EventConfirmWorkFlowFilter;
        // NewWorkFlowToDoPagerActivity also receives it.
        putIndex(new SimpleSubscriberInfo(WorkFlowFinishedFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventConfirmWorkFlowFilter", EventConfirmWorkFlowFilter.class),
        }));

        // onEventEditWorkSheetDesc for EventEditWorkSheetDesc; WorkSheetDetailActivity and
        // NewWorkSheetViewTabFragment receive the same event as onEditDesc.
        putIndex(new SimpleSubscriberInfo(WorkSheetSettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventEditWorkSheetDesc", EventEditWorkSheetDesc.class),
        }));

        // onEventDepartmentSelectedNum, the same pair as SelectDepartmentDialogFragment.
        putIndex(new SimpleSubscriberInfo(SelectFilterDepartmentDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventDepartmentSelectedNum", EventDepartmentSelectedNum.class),
        }));

        // onScheduleCreateEvent for ScheduleCreateEvent, also keyed by IScheduleListView and
        // NewCooperationFragmentV5.
        putIndex(new SimpleSubscriberInfo(ScheduleListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onScheduleCreateEvent", ScheduleCreateEvent.class),
        }));

        // eventApkChange for EventAPK; NewCooperationFragment receives the same event as
        // eventAPKFromService.
        putIndex(new SimpleSubscriberInfo(ApkAppListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventApkChange", EventAPK.class),
        }));

        // Twelve handlers, all on the posting thread, covering schedule, task and post card
        // refreshes and the unread count; onOnboardUpdate for OnBoardStatusUpdateEvent also
        // appears in NewCooperationFragment.
        putIndex(new SimpleSubscriberInfo(NewCooperationFragmentV5.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRefreshScheduleCard", EventRefreshScheduleCard.class),
            new SubscriberMethodInfo("onEventRefreshTaskCard", EventRefreshTaskCard.class),
            new SubscriberMethodInfo("onEventUnReadCountUpdated", EventUnReadCountUpdated.class),
            new SubscriberMethodInfo("onOnboardUpdate", OnBoardStatusUpdateEvent.class),
            new SubscriberMethodInfo("onPostDetailChangeEvent", PostDetailChangeEvent.class),
            new SubscriberMethodInfo("onSendPostResultEvent", SendPostResultEvent.class),
            new SubscriberMethodInfo("onScheduleExitEvent", ScheduleExitEvent.class),
            new SubscriberMethodInfo("onScheduleCreateEvent", ScheduleCreateEvent.class),
            new SubscriberMethodInfo("onScheduleEditEvent", ScheduleEditEvent.class),
            new SubscriberMethodInfo("onEventNeedRefreshCardData", EventNeedRefreshCardData.class),
            new SubscriberMethodInfo("onEventUserInfoLoaded", EventUserInfoLoaded.class),
            new SubscriberMethodInfo("onEventUpdateAppSettingSuccess", EventUpdateAppSettingSuccess.class),
        }));

        // Three handlers; onCreateNewProjectInCompany for EventCreateProjectSuccess is shared with
        // NewAddProjectActivity and SelectAddApkFolderTemplatesActivity.
        putIndex(new SimpleSubscriberInfo(ProjectOfCompanyFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDataChanged", EventRefreshProjectList.class),
            new SubscriberMethodInfo("onCreateNewProjectInCompany", EventCreateProjectSuccess.class),
            new SubscriberMethodInfo("onProjectEditEvent", EventProjectEdit.class),
        }));

        // Keyed by IPushManager; same two pairs as PushManagerImpl.
        putIndex(new SimpleSubscriberInfo(IPushManager.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventPushConnectionChanged", EventPushConnectionChanged.class),
            new SubscriberMethodInfo("onEventSetAliasChanged", EventSetAliasChanged.class),
        }));

        // One handler for ContactSelectResultEvent.
        putIndex(new SimpleSubscriberInfo(WorkSheetControlMembersListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
        }));

        // onEventRichEditorResult for EventRichEditorResult; other entries receive the same event
        // as onEventDescriptionSubmit.
        putIndex(new SimpleSubscriberInfo(WorksheetRemarkFiledFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRichEditorResult", EventRichEditorResult.class),
        }));

        // Same single pair as WorkSheetReportDetailActivity.
        putIndex(new SimpleSubscriberInfo(WorkSheetReportDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventConfirmReportFilter", EventConfirmReportFilter.class),
        }));

        // onSelectPersonEvent takes ContactSelectResultEvent here, while most entries use
        // onContactSelectResultEvent; the method name is per class and only has to match this
        // string.
        putIndex(new SimpleSubscriberInfo(ProjectMemberActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectPersonEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onContactSingleSelectResultEvent", ContactSingleSelectResultEvent.class),
        }));

        // One handler, for EventSelectWorkSheetMemberCustom.
        putIndex(new SimpleSubscriberInfo(WorksheetSelectMemberFiledFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSelectWorkSheetMemberCustom", EventSelectWorkSheetMemberCustom.class),
        }));

        // Three handlers; onTaskCreated for EventTaskCreated here, while the task lists use
        // onEventTaskCreated for the same event.
        putIndex(new SimpleSubscriberInfo(TaskActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTaskCreated", EventTaskCreated.class),
            new SubscriberMethodInfo("onEventUnReadCountUpdated", EventUnReadCountUpdated.class),
            new SubscriberMethodInfo("onEventTaskUnreadClick", EventTaskUnreadClick.class),
        }));

        // Four handlers for origin and preview selection, the image result and image editing;
        // onEventEditImage is shared with ImageSelectorActivity and SelectFileV4Fragment.
        putIndex(new SimpleSubscriberInfo(ImageSelectorFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventImageOriginChange", EventImageOriginChange.class),
            new SubscriberMethodInfo("eventOriginPreviewSelect", EventOriginPreviewSelect.class),
            new SubscriberMethodInfo("onImageSelectResultEvent", ImageSelectResultEvent.class),
            new SubscriberMethodInfo("onEventEditImage", EventEditImage.class),
        }));

        // Keyed by ICompanyGroupView; same two pairs as CompanyGroupFragment.
        putIndex(new SimpleSubscriberInfo(ICompanyGroupView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateGroupList", SelectGroupEvent.class),
            new SubscriberMethodInfo("onGroupCreateResult", CreateGroupResultEvent.class),
        }));

        // onSelectContact2InviteResult for ContactSelectResultEvent, the same pair keyed by
        // ICompanyView.
        putIndex(new SimpleSubscriberInfo(CompanyFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectContact2InviteResult", ContactSelectResultEvent.class),
        }));

        // onMemberChanged uses ThreadMode.MAIN, so a FolderMemberChangedEvent posted from a worker
        // thread is handed to the main thread; the two contact handlers run on the posting thread.
        putIndex(new SimpleSubscriberInfo(EditShareFolderActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelected", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onMoreInviteEvent", ContactSingleSelectResultEvent.class),
            new SubscriberMethodInfo("onMemberChanged", FolderMemberChangedEvent.class, ThreadMode.MAIN),
        }));

        // OnAddFriendSuccessResult begins with a capital O; the name match is case-sensitive, so
        // the declared method must be spelled the same way. IContactDetailView lists the identical
        // pair.
        putIndex(new SimpleSubscriberInfo(ContactDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("OnAddFriendSuccessResult", AddFriendSuccessEvent.class),
        }));

        // eventFiledSelectStateChange for RecordSortSelectStateEvent; WorkSheetFilterSortFragment
        // receives the same event as onRecordSortSelectStateEvent.
        putIndex(new SimpleSubscriberInfo(WorksheetRecordSortFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventFiledSelectStateChange", RecordSortSelectStateEvent.class),
        }));

        // onEventTaskCreated for EventTaskCreated only.
        putIndex(new SimpleSubscriberInfo(AssociatedControlsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTaskCreated", EventTaskCreated.class),
        }));

        // onEventSetAliasChanged is shared with the push manager entries; onPushReceived for
        // EventPushReceived has no other entry.
        putIndex(new SimpleSubscriberInfo(OwnPushTestActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSetAliasChanged", EventSetAliasChanged.class),
            new SubscriberMethodInfo("onPushReceived", EventPushReceived.class),
        }));

        // onRowCreatedEvent for EventWorkSheetRecordCreated; this pair recurs across the worksheet
        // lists, calendars and detail screens, so creating a record posts to every registered one.
        putIndex(new SimpleSubscriberInfo(WorkSheetCalendarDayViewFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRowCreatedEvent", EventWorkSheetRecordCreated.class),
        }));

        // Adds onEventSelectAreaDismiss to the province, city and area trio shared with the other
        // area pickers.
        putIndex(new SimpleSubscriberInfo(SelectAreaDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSelectAreaDismiss", EventSelectAreaDismiss.class),
            new SubscriberMethodInfo("onEventSelectProvince", EventSelectedProvince.class),
            new SubscriberMethodInfo("onEventSelectCity", EventSelectedCity.class),
            new SubscriberMethodInfo("onEventSelectArea", EventSelectedArea.class),
        }));

        // Fourteen handlers for attachments, range, tag, contact, group, video, camera and address
        // results. onHandleFileDispatch is sticky: registering after a postSticky of
        // EventFileDispatch delivers that event at once. The rest see only new posts.
        putIndex(new SimpleSubscriberInfo(NewSendPostActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectImagesResult", ImageSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectFileResult", FileSelectResultEvent.class),
            new SubscriberMethodInfo("onLinkFileEvent", LinkFileEvent.class),
            new SubscriberMethodInfo("onSelectKnowledgeFileResult", NodeSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectRangeResult", SelectRangeResultEvent.class),
            new SubscriberMethodInfo("onSelectRangeCancel", EventSelectRangeCancel.class),
            new SubscriberMethodInfo("onHandleFileDispatch", EventFileDispatch.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onSelectTagResult", SelectTagResultEvent.class),
            new SubscriberMethodInfo("onSelectContactResult", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectGroupResult", GroupSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectImageAndKnowledgeResult", SelectKnowledgeAndImageEvent.class),
            new SubscriberMethodInfo("onEventRecordVideo", EventVideoRecordEnd.class),
            new SubscriberMethodInfo("onEventOnlyGetCamera2PicList", EventOnlyGetCamera2PicList.class),
            new SubscriberMethodInfo("onEventSelectPostAddress", EventSelectPostAddress.class),
        }));

        // An Android service subscribes with onEventDeleteFileUpload; the service must be
        // registered with EventBus to receive it, like any other subscriber.
        putIndex(new SimpleSubscriberInfo(WorkSheetAttachmentUploadService.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventDeleteFileUpload", EventDeleteFileUpload.class),
        }));

        // onTransferOwnerSelected for KnowledgeAdminSelectResultEvent, plus onContactSelected and
        // onMoreInviteEvent, the same two pairs as EditShareFolderActivity.
        putIndex(new SimpleSubscriberInfo(FolderMemberActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTransferOwnerSelected", KnowledgeAdminSelectResultEvent.class),
            new SubscriberMethodInfo("onContactSelected", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onMoreInviteEvent", ContactSingleSelectResultEvent.class),
        }));

        // onEventSelectWorkSheetViewSortItem, also listed for WorkSheetViewDataSetActivity.
        putIndex(new SimpleSubscriberInfo(SelectWorkSheetViewSortControlActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSelectWorkSheetViewSortItem", EventSelectWorkSheetViewSortItem.class),
        }));

        // onDataChanged for EventRefreshProjectList, and onProjectDelete for EventProjectDeleted
        // where other entries use onProjectDeleted.
        putIndex(new SimpleSubscriberInfo(ProjectHomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDataChanged", EventRefreshProjectList.class),
            new SubscriberMethodInfo("onProjectDelete", EventProjectDeleted.class),
        }));

        // linkFileEvent for LinkFileEvent and onSendTaskReplyResult for TaskReplyResultEvent, both
        // also in TaskCommentFragment.
        putIndex(new SimpleSubscriberInfo(TaskFileFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("linkFileEvent", LinkFileEvent.class),
            new SubscriberMethodInfo("onSendTaskReplyResult", TaskReplyResultEvent.class),
        }));

        // Keyed by ITaskListView; three of the five pairs in TaskListFragment.
        putIndex(new SimpleSubscriberInfo(ITaskListView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTaskCreated", EventTaskCreated.class),
            new SubscriberMethodInfo("onEventTaskModified", EventTaskModified.class),
            new SubscriberMethodInfo("onEventTaskDeleted", EventTaskDeleted.class),
        }));

        // Keyed by INewTaskDetailView; nine pairs identical to ITaskDetailView's, with
        // onShareSuccess sticky.
        putIndex(new SimpleSubscriberInfo(INewTaskDetailView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventDescriptionSubmit", EventRichEditorResult.class),
            new SubscriberMethodInfo("onEventTaskMemberChanged", EventTaskMemberChanged.class),
            new SubscriberMethodInfo("onEventParentTaskSelected", EventParentTaskSelected.class),
            new SubscriberMethodInfo("onEventLinkProjectSelected", EventLinkProjectSelected.class),
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onEventTaskModified", EventTaskModified.class),
            new SubscriberMethodInfo("onTaskTagChanged", EventSetTaskTag.class),
            new SubscriberMethodInfo("onEventTaskDeleted", EventTaskDeleted.class),
            new SubscriberMethodInfo("onShareSuccess", ShareSuccessEvent.class, ThreadMode.POSTING, 0, true),
        }));

        // Four handlers; onFinishWebViewEvent for FinishWebViewEvent is listed only here.
        putIndex(new SimpleSubscriberInfo(WebViewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventCalcenInstallAppLibrary", EventCalcenInstallAppLibrary.class),
            new SubscriberMethodInfo("onEventInsitallAppLibrary", EventInsitallAppLibrary.class),
            new SubscriberMethodInfo("onEventInstallAppSuccess", EventInstallAppSuccess.class),
            new SubscriberMethodInfo("onFinishWebViewEvent", FinishWebViewEvent.class),
        }));

        // eventSearchKeyWorldChange for ScheduleSeachChangeEvent and eventClearSearch for
        // ClearScheduleSearchEvent; each string must match the declared method exactly.
        putIndex(new SimpleSubscriberInfo(SearchScheduleDataListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventSearchKeyWorldChange", ScheduleSeachChangeEvent.class),
            new SubscriberMethodInfo("eventClearSearch", ClearScheduleSearchEvent.class),
        }));

        // onEventOcrResult for EventOcrResult, also listed for TaskControlInputActivity, the
        // camera activities and WorkSheetRecordDetailFragment.
        putIndex(new SimpleSubscriberInfo(AddFieldActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventOcrResult", EventOcrResult.class),
        }));

        // Two comment handlers; onCommentAddSuccess for EventWorkSheetCommentAdd recurs in several
        // comment screens.
        putIndex(new SimpleSubscriberInfo(WorkSheetCommentActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventWorkSheetCommentCount", EventWorkSheetCommentCount.class),
            new SubscriberMethodInfo("onCommentAddSuccess", EventWorkSheetCommentAdd.class),
        }));

        // Keyed by IContactDetailView; same single pair as ContactDetailActivity.
        putIndex(new SimpleSubscriberInfo(IContactDetailView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("OnAddFriendSuccessResult", AddFriendSuccessEvent.class),
        }));

        // onFinishEvent here receives EventProjectDetailNoPermission, whereas
        // ProjectDetailActivity's onFinishEvent receives EventFinishProjectDetail; the same name
        // is bound to different events per class.
        putIndex(new SimpleSubscriberInfo(TaskStructureActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRefreshTask", EventRefreshTaskStructure.class),
            new SubscriberMethodInfo("onModifyStage", EventModifyStage.class),
            new SubscriberMethodInfo("onFinishEvent", EventProjectDetailNoPermission.class),
        }));

        // Eight handlers for role and membership changes; onEventRoleExitApp and
        // onEventChangeAppOwner are shared with AppWorkSheetListFragment and AppDetailActivity.
        putIndex(new SimpleSubscriberInfo(AppRolesActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRoleExitApp", EventRoleExitApp.class),
            new SubscriberMethodInfo("onEventChangeAppOwner", EventChangeAppOwner.class),
            new SubscriberMethodInfo("onEventOwnAdminChanged", EventOwnAdminChanged.class),
            new SubscriberMethodInfo("onEventRemoveMembers", EventRemoveMembers.class),
            new SubscriberMethodInfo("onEventAddRoleMembers", EventAddRoleMembers.class),
            new SubscriberMethodInfo("onEventRefreshAppRoleList", EventRefreshAppRoleList.class),
            new SubscriberMethodInfo("onEventUpdateMemberStatus", EventUpdateMemberStatus.class),
            new SubscriberMethodInfo("onEventExitApp", EventExitApp.class),
        }));

        // The first method is literally named ContactSelectResultEvent, the same as its event
        // class's simple name; the string is a method name, and the class after it is the
        // parameter type.
        putIndex(new SimpleSubscriberInfo(AddressBookModule.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("ContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onFinish", InviteWorkmateFinishEvent.class),
        }));

        // Six handlers on the posting thread; onEventUpdateWorksheetView for
        // EventUpdateWorksheetView is shared with other view-record lists.
        putIndex(new SimpleSubscriberInfo(WorkSheetStageViewRecordFullScreenActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventConfirmWorkSheetFilter", EventConfirmWorkSheetFilter.class),
            new SubscriberMethodInfo("onEventWorksheetSortSelected", EventWorksheetSortSelected.class),
            new SubscriberMethodInfo("onEventCreateFilter", EventCreateFilter.class),
            new SubscriberMethodInfo("onEventSaveCustomFilter", EventSaveCustomFilter.class),
            new SubscriberMethodInfo("onRowCreatedEvent", EventWorkSheetRecordCreated.class),
            new SubscriberMethodInfo("onEventUpdateWorksheetView", EventUpdateWorksheetView.class),
        }));

        // Eight handlers; onSendPostSuccess, onSendTaskReplySuccess and onSendMsgSuccess match
        // FilePreviewActivity and ImagePreviewActivity by name and event type.
        putIndex(new SimpleSubscriberInfo(NodeListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSendPostSuccess", SendPostResultEvent.class),
            new SubscriberMethodInfo("onSendTaskReplySuccess", TaskReplyResultEvent.class),
            new SubscriberMethodInfo("onSendMsgSuccess", EventChatSelectResult.class),
            new SubscriberMethodInfo("onSelectedMoveToFolderEvent", KcSelectFolderForMoveEvent.class),
            new SubscriberMethodInfo("onUploadFinish", FinishUploadEvent.class),
            new SubscriberMethodInfo("onLinkFileSaved", LinkSavedEvent.class),
            new SubscriberMethodInfo("onFileSelectedToUpload", KcFileSelectEvent.class),
            new SubscriberMethodInfo("onEventFolderPermissonChange", EventFolderPermissonChange.class),
        }));

        // Four filter handlers: save items, delete, save success and create.
        putIndex(new SimpleSubscriberInfo(WorkSheetFilterDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSaveCustomFilterItems", EventSaveCustomFilterItems.class),
            new SubscriberMethodInfo("onEventDeleteFilter", EventDeleteFilter.class),
            new SubscriberMethodInfo("onEventSaveFilterSuccess", EventSaveFilterSuccess.class),
            new SubscriberMethodInfo("onEventCreateFilter", EventCreateFilter.class),
        }));

        // Ten handlers for worksheet description, names, buttons, admins, notifys, members,
        // comments and exit; onEditDesc for EventEditWorkSheetDesc also appears in
        // NewWorkSheetViewTabFragment.
        putIndex(new SimpleSubscriberInfo(WorkSheetDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEditDesc", EventEditWorkSheetDesc.class),
            new SubscriberMethodInfo("onEditRowName", EventEditWorkSheetRowName.class),
            new SubscriberMethodInfo("onEditBtnName", EventEditWorkSheetBtnName.class),
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onEventUpdateAdmins", EventUpdateWorksheetAdmins.class),
            new SubscriberMethodInfo("onEventUpdateNotifys", EventUpdateWorksheetNotifys.class),
            new SubscriberMethodInfo("eventNormalMemberUpdate", EventUpdateNormalMember.class),
            new SubscriberMethodInfo("onEventWorkSheetCommentCount", EventWorkSheetCommentCount.class),
            new SubscriberMethodInfo("onCommentAddSuccess", EventWorkSheetCommentAdd.class),
            new SubscriberMethodInfo("eventExitWorksheet", EventExitWorksheet.class),
        }));

        // onEventFocus for EventVideoFocus, which no other entry lists.
        putIndex(new SimpleSubscriberInfo(VideoRecordActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventFocus", EventVideoFocus.class),
        }));

        // One ContactSelectResultEvent handler, as in WorkFlowCompleteFilterFirstFragment.
        putIndex(new SimpleSubscriberInfo(WorkFlowToDoFilterFirstFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
        }));

        // Four handlers: reply click, reply delete click, task reply result and linked file.
        putIndex(new SimpleSubscriberInfo(TaskCommentFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventCommentReplyClick", EventCommentReplyClick.class),
            new SubscriberMethodInfo("onEventCommentReplyDeleteClick", EventCommentReplyDeleteClick.class),
            new SubscriberMethodInfo("onSendTaskReplyResult", TaskReplyResultEvent.class),
            new SubscriberMethodInfo("linkFileEvent", LinkFileEvent.class),
        }));

        // exitRnActivity for ExitRnActivityEvent, which no other entry lists.
        putIndex(new SimpleSubscriberInfo(ToastRnActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("exitRnActivity", ExitRnActivityEvent.class),
        }));

        // onEventInstallAppSuccess is listed twice, for EventInstallAppSuccess and for
        // CompanyCreateEvent. EventBus finds each by name plus parameter type, so the fragment
        // needs two overloads with these single parameters; removing either overload makes
        // registration fail.
        putIndex(new SimpleSubscriberInfo(MyHomeAppsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUpdateAppSettingSuccess", EventUpdateAppSettingSuccess.class),
            new SubscriberMethodInfo("onEventRefreshAppsList", EventRefreshAppsList.class),
            new SubscriberMethodInfo("onEventInstallAppSuccess", EventInstallAppSuccess.class),
            new SubscriberMethodInfo("onEventInstallAppSuccess", CompanyCreateEvent.class),
            new SubscriberMethodInfo("onEventUnReadCountUpdated", EventUnReadCountUpdated.class),
            new SubscriberMethodInfo("onEventRegreshWorkFlowCount", EventRegreshWorkFlowCount.class),
        }));

        // Keyed by IStarTaskListView; same two pairs as StarTaskListActivity.
        putIndex(new SimpleSubscriberInfo(IStarTaskListView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTaskModified", EventTaskModified.class),
            new SubscriberMethodInfo("onEventTaskDeleted", EventTaskDeleted.class),
        }));

        // eventCreateWorksheetSuccess for EventCreateWorksheetSuccess; WorkSheetModuleActivity and
        // WorksheetListFragment receive the same event under other names.
        putIndex(new SimpleSubscriberInfo(AddWorkSheetActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventCreateWorksheetSuccess", EventCreateWorksheetSuccess.class),
        }));

        // The project creation trio of company, charger and openness, listed in a different order
        // from the template entries.
        putIndex(new SimpleSubscriberInfo(CreateProjectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onChargerSelectedEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onOpennessEvent", EventProjectOpenness.class),
            new SubscriberMethodInfo("onCompanySelectedEvent", CompanySelectEvent.class),
        }));

        // Folder rename, create and delete handlers; KnowledgeActivity also receives
        // CreateFolderEvent, as onShareFolderCreated.
        putIndex(new SimpleSubscriberInfo(KnowledgeCenterFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFolderNameChanged", UpdateShareFolderNameEvent.class),
            new SubscriberMethodInfo("onFolderCreated", CreateFolderEvent.class),
            new SubscriberMethodInfo("onFolderDeleted", DeleteFolderEvent.class),
        }));

        // The single handler is sticky: when the presenter registers, it is handed the last
        // InviteExtendExtraEvent posted with postSticky, so data posted before the presenter
        // exists still reaches it.
        putIndex(new SimpleSubscriberInfo(InviteExtendPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onInviteExtendExtraEvent", InviteExtendExtraEvent.class, ThreadMode.POSTING, 0, true),
        }));

        // Five handlers; onUploadFolderSelected for KcSelectUploadFolderEvent matches
        // ImagePreviewActivity.
        putIndex(new SimpleSubscriberInfo(FilePreviewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("linkFileEvent", LinkFileEvent.class),
            new SubscriberMethodInfo("onUploadFolderSelected", KcSelectUploadFolderEvent.class),
            new SubscriberMethodInfo("onSendPostSuccess", SendPostResultEvent.class),
            new SubscriberMethodInfo("onSendTaskReplySuccess", TaskReplyResultEvent.class),
            new SubscriberMethodInfo("onSendMsgSuccess", EventChatSelectResult.class),
        }));

        // onEventEditAppDescLocal for EventEditAppDescLocal and onEventSectionSort for
        // EventSectionSort.
        putIndex(new SimpleSubscriberInfo(EditAppDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventEditAppDescLocal", EventEditAppDescLocal.class),
            new SubscriberMethodInfo("onEventSectionSort", EventSectionSort.class),
        }));

        // eventChatSendResult for EventChatSelectResult, the same pair
        // WorkSheetRecordHistoryListActivity lists.
        putIndex(new SimpleSubscriberInfo(WorksheetRecordShareActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventChatSendResult", EventChatSelectResult.class),
        }));

        // Five task handlers, adding task exit and list refresh to the three ITaskListView pairs.
        putIndex(new SimpleSubscriberInfo(TaskListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTaskCreated", EventTaskCreated.class),
            new SubscriberMethodInfo("onEventTaskModified", EventTaskModified.class),
            new SubscriberMethodInfo("onEventTaskDeleted", EventTaskDeleted.class),
            new SubscriberMethodInfo("onEventTaskExited", EventTaskExited.class),
            new SubscriberMethodInfo("onEventRefreshTaskList", EventRefreshTaskList.class),
        }));

        // onRecordSortSelectStateEvent for RecordSortSelectStateEvent.
        putIndex(new SimpleSubscriberInfo(WorkSheetFilterSortFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRecordSortSelectStateEvent", RecordSortSelectStateEvent.class),
        }));

        // Keyed by ICompanyColleagueView; same pair as CompanyColleagueFragment.
        putIndex(new SimpleSubscriberInfo(ICompanyColleagueView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateContactList", SelectContactEvent.class),
        }));

        // Six attachment handlers, ending with onAttachmentUploaded for AttachmentUploadEvent,
        // which is also listed for WorkSheetRecordDetailFragment and
        // NewTaskDetailCheckListActivity.
        putIndex(new SimpleSubscriberInfo(FileUploadModule.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectImageAndKnowledgeResult", SelectKnowledgeAndImageEvent.class),
            new SubscriberMethodInfo("onEventRecordVideo", EventVideoRecordEnd.class),
            new SubscriberMethodInfo("onSelectImageResult", ImageSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectKnowledgeResult", NodeSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectLocalFileResult", FileSelectResultEvent.class),
            new SubscriberMethodInfo("onAttachmentUploaded", AttachmentUploadEvent.class),
        }));

        // onEventAliasSuccess uses ThreadMode.MAIN, so the handler runs on the main thread
        // whichever thread posts EventPushRegisterSuccess.
        putIndex(new SimpleSubscriberInfo(PushSettingsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventAliasSuccess", EventPushRegisterSuccess.class, ThreadMode.MAIN),
        }));

        // onDigitSelected for EventAutoNumberDigitSelected.
        putIndex(new SimpleSubscriberInfo(WorksheetAutoNumberFieldFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDigitSelected", EventAutoNumberDigitSelected.class),
        }));

        // subscribeScheduleChangeEvent appears twice, for ScheduleEditEvent and ScheduleExitEvent,
        // so the presenter needs one overload per event type; EventBus looks each up by name and
        // exact parameter type.
        putIndex(new SimpleSubscriberInfo(ScheduleDetailPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("subscribeScheduleCategoryChangeEvent", ScheduleSelectCategoryEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChangeEvent", ScheduleEditEvent.class),
            new SubscriberMethodInfo("subscribeScheduleMemberChangeEvent", ScheduleMemberChangeEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChangeEvent", ScheduleExitEvent.class),
        }));

        // Keyed by INewTaskDetailCheckListView; thirteen pairs, the nine task-detail pairs plus
        // four attachment results, with onShareSuccess sticky.
        putIndex(new SimpleSubscriberInfo(INewTaskDetailCheckListView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventDescriptionSubmit", EventRichEditorResult.class),
            new SubscriberMethodInfo("onEventTaskMemberChanged", EventTaskMemberChanged.class),
            new SubscriberMethodInfo("onEventParentTaskSelected", EventParentTaskSelected.class),
            new SubscriberMethodInfo("onEventLinkProjectSelected", EventLinkProjectSelected.class),
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onEventTaskModified", EventTaskModified.class),
            new SubscriberMethodInfo("onTaskTagChanged", EventSetTaskTag.class),
            new SubscriberMethodInfo("onEventTaskDeleted", EventTaskDeleted.class),
            new SubscriberMethodInfo("onSelectImageAndKnowledgeResult", SelectKnowledgeAndImageEvent.class),
            new SubscriberMethodInfo("onSelectImageResult", ImageSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectKnowledgeResult", NodeSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectLocalFileResult", FileSelectResultEvent.class),
            new SubscriberMethodInfo("onShareSuccess", ShareSuccessEvent.class, ThreadMode.POSTING, 0, true),
        }));

        // Eight handlers; eventOpenApk uses ThreadMode.MAIN, the others the posting thread.
        putIndex(new SimpleSubscriberInfo(NewCooperationFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUnReadCountUpdated", EventUnReadCountUpdated.class),
            new SubscriberMethodInfo("eventOpenApk", EventOpenApk.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventFindApkInLocal", EventApkInboxJump.class),
            new SubscriberMethodInfo("eventDeleteApk", EventDeleteApk.class),
            new SubscriberMethodInfo("eventAPKFromService", EventAPK.class),
            new SubscriberMethodInfo("onEventTaskUnreadClick", EventTaskUnreadClick.class),
            new SubscriberMethodInfo("onClearCardEvent", CardClearCountEvent.class),
            new SubscriberMethodInfo("onOnboardUpdate", OnBoardStatusUpdateEvent.class),
        }));

        // onPushRegisterSuccess for EventPushRegisterSuccess.
        putIndex(new SimpleSubscriberInfo(DebugInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPushRegisterSuccess", EventPushRegisterSuccess.class),
        }));

        // Keyed by IMyContactView; same three pairs as MyContactFragment.
        putIndex(new SimpleSubscriberInfo(IMyContactView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateContactList", SelectContactEvent.class),
            new SubscriberMethodInfo("filterContactList", ContactFilterEvent.class),
            new SubscriberMethodInfo("onSearchContact", SearchContactEvent.class),
        }));

        // Three login handlers: subscribeRegisterAccountExistsError, onEventWxLoginResp and
        // exitLoginPage.
        putIndex(new SimpleSubscriberInfo(LoginActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("subscribeRegisterAccountExistsError", RegisterAccountExistEvent.class),
            new SubscriberMethodInfo("onEventWxLoginResp", EventWxLoginResp.class),
            new SubscriberMethodInfo("exitLoginPage", ExitLoginPageEvent.class),
        }));

        // onModeChange for EventProjectGanttMode and onEventSocketReceived for
        // EventSuborinateSocketReceived, the same two pairs as TaskGanttChartActivity.
        putIndex(new SimpleSubscriberInfo(SubordinateTaskActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onModeChange", EventProjectGanttMode.class),
            new SubscriberMethodInfo("onEventSocketReceived", EventSuborinateSocketReceived.class),
        }));

        // Fifteen handlers, with onShareSuccess sticky and the rest defaults. Several match
        // OldHomeActivity, including the polling pair; unlike OldHomeActivity, none use
        // ThreadMode.MAIN.
        putIndex(new SimpleSubscriberInfo(NewHomeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventStartPolling", EventStartPolling.class),
            new SubscriberMethodInfo("eventStopPolling", EventStopPolling.class),
            new SubscriberMethodInfo("showUpdateDialog", ShowUpdateDialogEvent.class),
            new SubscriberMethodInfo("onDialogShow", ShowDownDialogEvent.class),
            new SubscriberMethodInfo("onShareSuccess", ShareSuccessEvent.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onGoBackSharePage", GoBackSharePageEvent.class),
            new SubscriberMethodInfo("onEventHasNoApp", EventHasNoApp.class),
            new SubscriberMethodInfo("onEventUnReadCountUpdated", EventUnReadCountUpdated.class),
            new SubscriberMethodInfo("onEventContactChageSocket", EventContactChageSocket.class),
            new SubscriberMethodInfo("onEventRegreshWorkFlowCount", EventRegreshWorkFlowCount.class),
            new SubscriberMethodInfo("onEventChatListUpdated", EventChatListUpdated.class),
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onCompanyCreate", CompanyCreateEvent.class),
            new SubscriberMethodInfo("onEventInstallAppSuccess", EventInstallAppSuccess.class),
            new SubscriberMethodInfo("onEventToChatFragment", EventToChatFragment.class),
        }));

        // Three handlers for image results and profile update; onUserProfileUpdate is shared with
        // OldHomeActivity and SecuritySettingActivity.
        putIndex(new SimpleSubscriberInfo(PersonalProfileActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventImageSelectResult", SelectKnowledgeAndImageEvent.class),
            new SubscriberMethodInfo("onImageSelectResult", ImageSelectResultEvent.class),
            new SubscriberMethodInfo("onUserProfileUpdate", UserProfileUpdateEvent.class),
        }));

        // onEventRelevanceRowChanged for EventRelevanceRowChanged only.
        putIndex(new SimpleSubscriberInfo(WorkSheetRelevanceRowSearchActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRelevanceRowChanged", EventRelevanceRowChanged.class),
        }));

        // eventCountSelected, the same pair as CountrySelectDialogFragment.
        putIndex(new SimpleSubscriberInfo(CountrySelectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventCountSelected", SelectCountryEvent.class),
        }));

        // Seventeen handlers. eventRowDelete and eventWorksheetSubscribe use ThreadMode.MAIN.
        // onEventRestoreRow takes EventRestoreRowSuccess and eventRestoreRow takes
        // EventRestoreRow, two different event types, so each post calls only one of them.
        putIndex(new SimpleSubscriberInfo(WorkSheetRecordHistoryListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventChangeReportListIndex", EventChangeReportListIndex.class),
            new SubscriberMethodInfo("eventExitWorksheet", EventExitWorksheet.class),
            new SubscriberMethodInfo("eventChatSendResult", EventChatSelectResult.class),
            new SubscriberMethodInfo("eventSortConfirm", RecordConfirmEvent.class),
            new SubscriberMethodInfo("eventUpdateFileTemplate", EventUpdateFiledTemplateSuccess.class),
            new SubscriberMethodInfo("eventBatchDeleteRows", BatchDeleteRowSuccessEvent.class),
            new SubscriberMethodInfo("eventChangeCharger", EventChangerCharge.class),
            new SubscriberMethodInfo("eventShareRangeStatusChange", EventChangeShareRangeStatus.class),
            new SubscriberMethodInfo("onRowCreatedEvent", EventWorkSheetRecordCreated.class),
            new SubscriberMethodInfo("changeAllRowOwner", EventChangeRowAllOwner.class),
            new SubscriberMethodInfo("eventRowDelete", EventDeleteRow.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRestoreRow", EventRestoreRowSuccess.class),
            new SubscriberMethodInfo("eventRestoreRow", EventRestoreRow.class),
            new SubscriberMethodInfo("eventUpdateRow", EventUpdateRow.class),
            new SubscriberMethodInfo("eventWorksheetSubscribe", EventSuborinateSocketReceived.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventUpdateWorksheetName", EventWorksheetNameUpdate.class),
            new SubscriberMethodInfo("eventUpdateRowName", EventUpdateRowName.class),
        }));

        // subscribeAddressChange for ScheduleLocationSelectEvent and onEventSelectTimeZone for
        // EventSelectTimeZone.
        putIndex(new SimpleSubscriberInfo(ScheduleCreateOrEditActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("subscribeAddressChange", ScheduleLocationSelectEvent.class),
            new SubscriberMethodInfo("onEventSelectTimeZone", EventSelectTimeZone.class),
        }));

        // Three cover handlers for control, position and mode selection.
        putIndex(new SimpleSubscriberInfo(NewTableSelectCardCoverActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSelectCoverControl", EventSelectCoverControl.class),
            new SubscriberMethodInfo("onEventSelectCoverPosition", EventSelectCoverPosition.class),
            new SubscriberMethodInfo("onEventNewSelectCoverMode", EventNewSelectCoverMode.class),
        }));

        // onEventUpdateReportFilterTypeOrValue is bound only to EventUpdateReportFilterType;
        // EventUpdateReportFilterTypeValue goes to SelectWorkSheetReportDateRangeActivity in its
        // own entry.
        putIndex(new SimpleSubscriberInfo(WorkSheetReportFilterActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFilterItemDismiss", EventWorkSheetFilterItem.class),
            new SubscriberMethodInfo("onMemberSelected", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onEventSelectRelevanceRow", EventSelectRelevanceRow.class),
            new SubscriberMethodInfo("onEventUpdateReportFilterTypeOrValue", EventUpdateReportFilterType.class),
        }));

        // Nine handlers. The method named EventNewAddRelevanceRow shares its name with its event
        // class; WorkSheetRecordDetailFragment uses onEventNewAddRelevanceRow for that event.
        putIndex(new SimpleSubscriberInfo(WorkSheetRecordDetailTabFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onEventNewUpdateRowOwner", EventNewUpdateRowOwner.class),
            new SubscriberMethodInfo("onEventNewWorkSheetBtnClick", EventNewWorkSheetBtnClick.class),
            new SubscriberMethodInfo("onCommentAddSuccess", EventWorkSheetCommentAdd.class),
            new SubscriberMethodInfo("onEventRowCommentDeleted", EventRowCommentDeleted.class),
            new SubscriberMethodInfo("onEventDeleteRelevanceRow", EventDeleteRelevanceRow.class),
            new SubscriberMethodInfo("onEventAddRelevanceRow", EventAddRelevanceRow.class),
            new SubscriberMethodInfo("EventNewAddRelevanceRow", EventNewAddRelevanceRow.class),
            new SubscriberMethodInfo("onEventUpdateRow", EventUpdateRow.class),
        }));

        // onEventKf5NotifyUpdate, also listed for IFeedbackView and the home entries.
        putIndex(new SimpleSubscriberInfo(FeedbackActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventKf5NotifyUpdate", EventKf5NotifyUpdate.class),
        }));

        // Five schedule detail handlers; onSelectContactResult takes ContactSelectResultEvent, as
        // in NewSendPostActivity.
        putIndex(new SimpleSubscriberInfo(ScheduleDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventScheduleCommentCount", EventScheduleCommentCount.class),
            new SubscriberMethodInfo("onCommentDelete", EventScheduleCommentDelete.class),
            new SubscriberMethodInfo("onSendSchedleReplyResult", SendScheduleReplyResultEvent.class),
            new SubscriberMethodInfo("atUserEvent", ScheduleAtUserEvent.class),
            new SubscriberMethodInfo("onSelectContactResult", ContactSelectResultEvent.class),
        }));

        // Five handlers; eventRowDelete on the main thread, the rest on the posting thread.
        putIndex(new SimpleSubscriberInfo(WorkSheetStageViewRecordListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRowCreatedEvent", EventWorkSheetRecordCreated.class),
            new SubscriberMethodInfo("eventUpdateFileTemplate", EventUpdateFiledTemplateSuccess.class),
            new SubscriberMethodInfo("onEventUpdateWorksheetView", EventUpdateWorksheetView.class),
            new SubscriberMethodInfo("eventRowDelete", EventDeleteRow.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventUpdateRow", EventUpdateRow.class),
        }));

        // Three handlers for photo, image edit and video record end.
        putIndex(new SimpleSubscriberInfo(ImageSelectorActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTakePhoto", EventTakePhoto.class),
            new SubscriberMethodInfo("onEventEditImage", EventEditImage.class),
            new SubscriberMethodInfo("onEventRecordEnd", EventVideoRecordEnd.class),
        }));

        // onSubscribeThirdAuthEntity is sticky and takes ThirdAuthEntity, a login model class
        // posted as an event; a presenter created after the postSticky still receives the entity
        // on register.
        putIndex(new SimpleSubscriberInfo(RegisterSetPasswordPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSubscribeThirdAuthEntity", ThirdAuthEntity.class, ThreadMode.POSTING, 0, true),
        }));

        // updateGroupList, onGroupCreateResult and onGroupRenamed, identical to IMyGroupView's
        // entry.
        putIndex(new SimpleSubscriberInfo(MyGroupFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateGroupList", SelectGroupEvent.class),
            new SubscriberMethodInfo("onGroupCreateResult", CreateGroupResultEvent.class),
            new SubscriberMethodInfo("onGroupRenamed", EditGroupEvent.class),
        }));

        // Keyed by ICompanyView; same pair as CompanyFragment.
        putIndex(new SimpleSubscriberInfo(ICompanyView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectContact2InviteResult", ContactSelectResultEvent.class),
        }));

        // onSelectUploadLocation for KcSelectUploadFolderEvent.
        putIndex(new SimpleSubscriberInfo(SaveLinkActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectUploadLocation", KcSelectUploadFolderEvent.class),
        }));

        // onEventWorkRecordCommentCount and onCommentAddSuccess, both also in
        // WorkSheetRecordDetailFragment.
        putIndex(new SimpleSubscriberInfo(WorkSheetCommentFileActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventWorkRecordCommentCount", EventWorkRecordCommentCount.class),
            new SubscriberMethodInfo("onCommentAddSuccess", EventWorkSheetCommentAdd.class),
        }));

        // onEventKf5FeedbackListActivityResumed receives EventKf5FeedbackListActivityCreated; the
        // pairing follows the listed class, not the method name. IKF5Manager lists the same three
        // pairs.
        putIndex(new SimpleSubscriberInfo(KF5ManagerImpl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventKf5NewMessage", EventKf5NewMessage.class),
            new SubscriberMethodInfo("onEventKf5FeedbackListActivityResumed", EventKf5FeedbackListActivityCreated.class),
            new SubscriberMethodInfo("onEventKF5ChatActivityCreated", EventKF5ChatActivityCreated.class),
        }));

        // Three overload-free handlers; subscribeScheduleChangeEvent is bound only to
        // ScheduleExitEvent here, unlike ScheduleDetailPresenter.
        putIndex(new SimpleSubscriberInfo(ScheduleCreateOrEditPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("subscribeScheduleChangeEvent", ScheduleExitEvent.class),
            new SubscriberMethodInfo("subscribeScheduleCategoryChangeEvent", ScheduleSelectCategoryEvent.class),
            new SubscriberMethodInfo("subscribeScheduleMemberChangeEvent", ScheduleMemberChangeEvent.class),
        }));

        // Eight handlers, including onInviteWorkmateFinishEvent and the department and area
        // selection events.
        putIndex(new SimpleSubscriberInfo(AddWorkSheetFilterConditionContainerFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMultipleLevelRelevanceSelected", EventMultipleLevelRelevanceSelected.class),
            new SubscriberMethodInfo("onEventSelectRelevanceRow", EventSelectRelevanceRow.class),
            new SubscriberMethodInfo("onInviteWorkmateFinishEvent", InviteWorkmateFinishEvent.class),
            new SubscriberMethodInfo("onMemberSelected", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onEventSelectFilterDepartment", EventSelectFilterDepartment.class),
            new SubscriberMethodInfo("onEventSelectProvince", EventSelectedProvince.class),
            new SubscriberMethodInfo("onEventSelectCity", EventSelectedCity.class),
            new SubscriberMethodInfo("onEventSelectArea", EventSelectedArea.class),
        }));

        // bind appears twice, for EventSelectCalendarColorFiled and EventSelectCalendarWorkString,
        // so the activity needs two single-parameter overloads named bind, each found by its exact
        // event type.
        putIndex(new SimpleSubscriberInfo(AddWorkSheetViewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventChangeCardShowFiled", EventChangeCardShowFiled.class),
            new SubscriberMethodInfo("onEventWorkSheetDataSet", EventWorkSheetDataSet.class),
            new SubscriberMethodInfo("onEventChangeViewType", EventChangeViewType.class),
            new SubscriberMethodInfo("eventUpdateFileTemplate", EventUpdateFiledTemplateSuccess.class),
            new SubscriberMethodInfo("onEventSelectCalendarStartEndTime", EventSelectCalendarStartEndTime.class),
            new SubscriberMethodInfo("bind", EventSelectCalendarColorFiled.class),
            new SubscriberMethodInfo("bind", EventSelectCalendarWorkString.class),
        }));

        // One ContactSelectResultEvent handler.
        putIndex(new SimpleSubscriberInfo(WorkflowDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
        }));

        // eventSortResult, eventSortReset and eventFilterResult for the record sort and filter
        // events.
        putIndex(new SimpleSubscriberInfo(WorksheetRecordFilterFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventSortResult", RecordSortSelectResultEvent.class),
            new SubscriberMethodInfo("eventSortReset", ResetRecordSortEvent.class),
            new SubscriberMethodInfo("eventFilterResult", WorksheetRecordFilterEvent.class),
        }));

        // updateContactList for SelectContactEvent, as in IDepartmentContactView.
        putIndex(new SimpleSubscriberInfo(DepartmentContactFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateContactList", SelectContactEvent.class),
        }));

        // Keyed by IGroupMemberSelectView; same pair as GroupMemberSelectFragment.
        putIndex(new SimpleSubscriberInfo(IGroupMemberSelectView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateContactList", SelectContactEvent.class),
        }));

        // onAgreeRefuseEvent for RefuseAgreeApprovalEvent only.
        putIndex(new SimpleSubscriberInfo(CompanyCheckPendingListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAgreeRefuseEvent", RefuseAgreeApprovalEvent.class),
        }));

        // Keyed by IFeedbackView; same pair as FeedbackActivity.
        putIndex(new SimpleSubscriberInfo(IFeedbackView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventKf5NotifyUpdate", EventKf5NotifyUpdate.class),
        }));

        // Keyed by IPostFilterView; same three pairs as PostFilterFragment.
        putIndex(new SimpleSubscriberInfo(IPostFilterView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateFilterTime", FilterTimeChangeEvent.class),
            new SubscriberMethodInfo("updatePostType", PostTypeChangeEvent.class),
            new SubscriberMethodInfo("updateFilterChange", FilterChangeEvent.class),
        }));

        // Nine handlers; only onEventWorkFlowPushSocket is sticky, while
        // onEventWorkFlowProcessSocket uses the default form here, unlike
        // NewWorkSheetViewRecordListFragment, where both socket events are sticky.
        putIndex(new SimpleSubscriberInfo(WorkSheetGradeViewRecordListFullScreenActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventConfirmWorkSheetFilter", EventConfirmWorkSheetFilter.class),
            new SubscriberMethodInfo("onEventCreateFilter", EventCreateFilter.class),
            new SubscriberMethodInfo("onEventWorkSheetBtnClick", EventWorkSheetBtnClick.class),
            new SubscriberMethodInfo("onEventWorksheetSortSelected", EventWorksheetSortSelected.class),
            new SubscriberMethodInfo("eventUpdateRow", EventUpdateRow.class),
            new SubscriberMethodInfo("onRowCreatedEvent", EventWorkSheetRecordCreated.class),
            new SubscriberMethodInfo("onEventDeleteRow", EventDeleteRow.class),
            new SubscriberMethodInfo("onEventWorkFlowPushSocket", EventWorkFlowPushSocket.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onEventWorkFlowProcessSocket", EventWorkFlowProcessSocket.class),
        }));

        // onEventTaskSelectWorkingWithMe for EventTaskSelectWorkingWithMe;
        // SelectWorkingMemberActivity receives it as onSelectFinish.
        putIndex(new SimpleSubscriberInfo(SearchActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTaskSelectWorkingWithMe", EventTaskSelectWorkingWithMe.class),
        }));

        // linkFileEvent for LinkFileEvent only.
        putIndex(new SimpleSubscriberInfo(ProjectFileFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("linkFileEvent", LinkFileEvent.class),
        }));

        // One ContactSelectResultEvent handler, as in WorkFlowToDoFilterFirstFragment.
        putIndex(new SimpleSubscriberInfo(WorkFlowCompleteFilterFirstFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
        }));

        // Three handlers; onEventSelectV4Cancel and onSelectImageAndKnowledgeResult also appear in
        // EditAppDescriptionActivity.
        putIndex(new SimpleSubscriberInfo(RichTextEditorActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSelectV4Cancel", EventSelectV4Cancel.class),
            new SubscriberMethodInfo("onSelectImageAndKnowledgeResult", SelectKnowledgeAndImageEvent.class),
            new SubscriberMethodInfo("onImageSelectResultEvent", ImageSelectResultEvent.class),
        }));

        // Seven project detail handlers; onSelectChargerEvent takes ContactSelectResultEvent.
        putIndex(new SimpleSubscriberInfo(ProjectDetailInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateMemberEvent", EventProjectMemberChanged.class),
            new SubscriberMethodInfo("onSelectChargerEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onEventDescriptionSubmit", EventRichEditorResult.class),
            new SubscriberMethodInfo("onProjectDeleted", EventProjectDeleted.class),
            new SubscriberMethodInfo("onEventProjectCommentCount", EventProjectCommentCount.class),
            new SubscriberMethodInfo("onEventCommentDeleted", EventCommentDeleted.class),
            new SubscriberMethodInfo("onReplyProjectResult", ProjectReplyResultEvent.class),
        }));

        // onEventDepartSelected for EventDepartSelected; other entries use onDepartSelected for
        // the same event.
        putIndex(new SimpleSubscriberInfo(WorkSheetDepartmentListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventDepartSelected", EventDepartSelected.class),
        }));

        // Same three pairs as IMyContactView.
        putIndex(new SimpleSubscriberInfo(MyContactFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateContactList", SelectContactEvent.class),
            new SubscriberMethodInfo("filterContactList", ContactFilterEvent.class),
            new SubscriberMethodInfo("onSearchContact", SearchContactEvent.class),
        }));

        // subscribeScheduleChange is listed for seven event types, so the presenter needs seven
        // single-parameter overloads, each resolved by its exact parameter class; posting any of
        // these events calls only the matching overload.
        putIndex(new SimpleSubscriberInfo(ScheduleCalendarPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateScheduleCategories", ScheduleSelectCategoryEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", ScheduleCreateEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", ScheduleEditEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", ScheduleExitEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", EventTaskExited.class),
            new SubscriberMethodInfo("subscribeScheduleChange", EventTaskDeleted.class),
            new SubscriberMethodInfo("subscribeScheduleChange", ScheduleAcceptEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", ScheduleRefuseEvent.class),
            new SubscriberMethodInfo("receiveScheduleCategoryChange", ScheduleCategoryChangeEvent.class),
        }));

        // updateDetailInfoAfterEdit for EditGroupEvent, as in IGroupDetailView.
        putIndex(new SimpleSubscriberInfo(GroupDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateDetailInfoAfterEdit", EditGroupEvent.class),
        }));

        // onCreateShareFolderEvent for CreateFolderOnSelectEvent only.
        putIndex(new SimpleSubscriberInfo(SelectFolderFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCreateShareFolderEvent", CreateFolderOnSelectEvent.class),
        }));

        // A dialog subscribes with onEventSelectApprovalBackNode for EventSelectApprovalBackNode.
        putIndex(new SimpleSubscriberInfo(OpinionBottomDialog.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSelectApprovalBackNode", EventSelectApprovalBackNode.class),
        }));

        // Same two pairs as IStarTaskListView.
        putIndex(new SimpleSubscriberInfo(StarTaskListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTaskModified", EventTaskModified.class),
            new SubscriberMethodInfo("onEventTaskDeleted", EventTaskDeleted.class),
        }));

        // onCreateNewProjectInCompany for EventCreateProjectSuccess.
        putIndex(new SimpleSubscriberInfo(NewAddProjectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCreateNewProjectInCompany", EventCreateProjectSuccess.class),
        }));

        // Keyed by ITaskDetailView; nine pairs with onShareSuccess sticky.
        putIndex(new SimpleSubscriberInfo(ITaskDetailView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventDescriptionSubmit", EventRichEditorResult.class),
            new SubscriberMethodInfo("onEventTaskMemberChanged", EventTaskMemberChanged.class),
            new SubscriberMethodInfo("onEventParentTaskSelected", EventParentTaskSelected.class),
            new SubscriberMethodInfo("onEventLinkProjectSelected", EventLinkProjectSelected.class),
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onEventTaskModified", EventTaskModified.class),
            new SubscriberMethodInfo("onTaskTagChanged", EventSetTaskTag.class),
            new SubscriberMethodInfo("onEventTaskDeleted", EventTaskDeleted.class),
            new SubscriberMethodInfo("onShareSuccess", ShareSuccessEvent.class, ThreadMode.POSTING, 0, true),
        }));

        // changeCountryCode for SelectCountryEvent.
        putIndex(new SimpleSubscriberInfo(RegisterAccountFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changeCountryCode", SelectCountryEvent.class),
        }));

        // Three relevance row handlers; EventNewAddRelevanceRow is again the method's own name, as
        // in WorkSheetRecordDetailTabFragment.
        putIndex(new SimpleSubscriberInfo(WorkSheetRelevanceRowListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventDeleteRelevanceRow", EventDeleteRelevanceRow.class),
            new SubscriberMethodInfo("onEventAddRelevanceRow", EventAddRelevanceRow.class),
            new SubscriberMethodInfo("EventNewAddRelevanceRow", EventNewAddRelevanceRow.class),
        }));

        // Keyed by IProjectCommentsFragmentView; onReplyProjectResult for ProjectReplyResultEvent.
        putIndex(new SimpleSubscriberInfo(IProjectCommentsFragmentView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReplyProjectResult", ProjectReplyResultEvent.class),
        }));

        // Three handlers: contact result, onSelectTemplate for EventSelectTemplate and company
        // selection.
        putIndex(new SimpleSubscriberInfo(CopyWorkSheetActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectTemplate", EventSelectTemplate.class),
            new SubscriberMethodInfo("onCompanySelected", CompanySelectEvent.class),
        }));

        // onCreateNewProjectInCompany for EventCreateProjectSuccess.
        putIndex(new SimpleSubscriberInfo(SelectAddApkFolderTemplatesActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCreateNewProjectInCompany", EventCreateProjectSuccess.class),
        }));

        // onRowCreatedEvent, as in the day view fragment.
        putIndex(new SimpleSubscriberInfo(WorkSheetCalendarMonthViewFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRowCreatedEvent", EventWorkSheetRecordCreated.class),
        }));

        // receiveScheduleCategoryChange for ScheduleCategoryChangeEvent, the same name the other
        // schedule presenters use.
        putIndex(new SimpleSubscriberInfo(ScheduleCategorySelectPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receiveScheduleCategoryChange", ScheduleCategoryChangeEvent.class),
        }));

        // Four view data set handlers for filter items, hidden controls, sort control and sort
        // item.
        putIndex(new SimpleSubscriberInfo(WorkSheetViewDataSetActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventAddWorksheetViewFilterItems", EventAddWorksheetViewFilterItems.class),
            new SubscriberMethodInfo("onEventSetWorksheetViewControlHide", EventSetWorksheetViewControlHide.class),
            new SubscriberMethodInfo("onEventSelectSortControl", EventSelectSortControl.class),
            new SubscriberMethodInfo("onEventSelectWorkSheetViewSortItem", EventSelectWorkSheetViewSortItem.class),
        }));

        // Four input handlers: OCR result, chat address, QR scan input and clipboard string.
        putIndex(new SimpleSubscriberInfo(TaskControlInputActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventOcrResult", EventOcrResult.class),
            new SubscriberMethodInfo("onEventSendChatAddress", EventSendChatAddress.class),
            new SubscriberMethodInfo("onEventQrScanInputResult", EventQrScanInputResult.class),
            new SubscriberMethodInfo("onEventSelectClipBoardString", EventSelectClipBoardString.class),
        }));

        // Twenty handlers, all default-mode, covering worksheet info, view list changes, filters,
        // sorting and record creation; onEventWorkSheetRecordCreated takes the same event that
        // most other entries bind to onRowCreatedEvent.
        putIndex(new SimpleSubscriberInfo(NewWorkSheetViewTabFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventEditWorksheetInfo", EventEditWorksheetInfo.class),
            new SubscriberMethodInfo("onEventNoScheduledCountLoaded", EventNoScheduledCountLoaded.class),
            new SubscriberMethodInfo("onEventWorksheetRowNumChange", EventWorksheetRowNumChange.class),
            new SubscriberMethodInfo("onEventWorkSheetRecordCreated", EventWorkSheetRecordCreated.class),
            new SubscriberMethodInfo("onEventCopyViewSuccess", EventCopyViewSuccess.class),
            new SubscriberMethodInfo("onEventRefreshCalendarTab", EventRefreshCalendarTab.class),
            new SubscriberMethodInfo("onEditDesc", EventEditWorkSheetDesc.class),
            new SubscriberMethodInfo("onEventCreateFilter", EventCreateFilter.class),
            new SubscriberMethodInfo("onEventSaveCustomFilter", EventSaveCustomFilter.class),
            new SubscriberMethodInfo("onEventConfirmWorkSheetFilter", EventConfirmWorkSheetFilter.class),
            new SubscriberMethodInfo("onEventWorksheetSortSelected", EventWorksheetSortSelected.class),
            new SubscriberMethodInfo("onEventDeleteFilter", EventDeleteFilter.class),
            new SubscriberMethodInfo("onEventSaveFilterSuccess", EventSaveFilterSuccess.class),
            new SubscriberMethodInfo("onEventDeleteWorksheet", EventDeleteWorksheet.class),
            new SubscriberMethodInfo("onEventSortViews", EventSortViews.class),
            new SubscriberMethodInfo("onEventDeleteWorksheetView", EventDeleteWorksheetView.class),
            new SubscriberMethodInfo("onEventAddWorksheetViewSuccess", EventAddWorksheetViewSuccess.class),
            new SubscriberMethodInfo("onEventUpdateWorksheetView", EventUpdateWorksheetView.class),
            new SubscriberMethodInfo("eventUpdateFileTemplate", EventUpdateFiledTemplateSuccess.class),
        }));

        // Keyed by IChatSelectView; ChatSelectActivity lists these two pairs plus a sticky file
        // dispatch handler.
        putIndex(new SimpleSubscriberInfo(IChatSelectView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onGroupSelectResultEvent", GroupSelectResultEvent.class),
        }));

        // onEventAppWorksheetShowHide for EventAppWorksheetShowHide.
        putIndex(new SimpleSubscriberInfo(AppBottomGuideStyleMoreSettingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventAppWorksheetShowHide", EventAppWorksheetShowHide.class),
        }));

        // Keyed by IChatContainerView; four handlers with onShareSuccess sticky.
        putIndex(new SimpleSubscriberInfo(IChatContainerView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventGroupNoticeChanged", EventGroupNoticeChanged.class),
            new SubscriberMethodInfo("onShareSuccess", ShareSuccessEvent.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onEventGroupRenamed", EventGroupRenamed.class),
            new SubscriberMethodInfo("onEventGroupMessageReceived", EventGroupMessageReceived.class),
        }));

        // Two handlers; onAddressBookSelectFinishEvent takes InviteWorkmateFinishEvent, which
        // other entries bind to onFinish or onInviteWorkmateFinishEvent.
        putIndex(new SimpleSubscriberInfo(CreateCompanySuccessActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onAddressBookSelectFinishEvent", InviteWorkmateFinishEvent.class),
        }));

        // onEventSelectOcrRelevanceRow, also in WorkSheetRecordDetailFragment.
        putIndex(new SimpleSubscriberInfo(OCRScanResultListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSelectOcrRelevanceRow", EventSelectOcrRelevanceRow.class),
        }));

        // onEventChangeText for EventScheduleText and eventCheckStatusChange for
        // ChangeCheckBtnStatusEvent.
        putIndex(new SimpleSubscriberInfo(ScheduleSelectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventChangeText", EventScheduleText.class),
            new SubscriberMethodInfo("eventCheckStatusChange", ChangeCheckBtnStatusEvent.class),
        }));

        // Three handlers for company, member and folder member update.
        putIndex(new SimpleSubscriberInfo(CreateShareFolderActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectCompanyEvent", CompanySelectEvent.class),
            new SubscriberMethodInfo("onSelectMemberEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onCreateFolderMemberUpdateEvent", CreateFolderMemberUpdateEvent.class),
        }));

        // Keyed by IGroupDetailView; same pair as GroupDetailActivity.
        putIndex(new SimpleSubscriberInfo(IGroupDetailView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateDetailInfoAfterEdit", EditGroupEvent.class),
        }));

        // Twenty handlers; eventWorksheetSubscribe and eventRowDelete use ThreadMode.MAIN. Most
        // pairs match WorkSheetRecordHistoryListActivity, so the activity and this fragment each
        // get their own call for one post.
        putIndex(new SimpleSubscriberInfo(WorkSheetRecordHistroyListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventWorksheetSortSelected", EventWorksheetSortSelected.class),
            new SubscriberMethodInfo("onEventDeleteFilter", EventDeleteFilter.class),
            new SubscriberMethodInfo("onEventSaveFilterSuccess", EventSaveFilterSuccess.class),
            new SubscriberMethodInfo("onEventCreateFilter", EventCreateFilter.class),
            new SubscriberMethodInfo("onEventSaveCustomFilter", EventSaveCustomFilter.class),
            new SubscriberMethodInfo("eventWorksheetSubscribe", EventSuborinateSocketReceived.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRowCreatedEvent", EventWorkSheetRecordCreated.class),
            new SubscriberMethodInfo("changeAllRowOwner", EventChangeRowAllOwner.class),
            new SubscriberMethodInfo("eventRowDelete", EventDeleteRow.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventUpdateWorksheetName", EventWorksheetNameUpdate.class),
            new SubscriberMethodInfo("onEventRestoreRow", EventRestoreRowSuccess.class),
            new SubscriberMethodInfo("eventRestoreRow", EventRestoreRow.class),
            new SubscriberMethodInfo("eventUpdateRow", EventUpdateRow.class),
            new SubscriberMethodInfo("eventUpdateRowName", EventUpdateRowName.class),
            new SubscriberMethodInfo("eventUpdateFileTemplate", EventUpdateFiledTemplateSuccess.class),
            new SubscriberMethodInfo("eventChangeCharger", EventChangerCharge.class),
            new SubscriberMethodInfo("eventBatchDeleteRows", BatchDeleteRowSuccessEvent.class),
            new SubscriberMethodInfo("eventShareRangeStatusChange", EventChangeShareRangeStatus.class),
            new SubscriberMethodInfo("onEventConfirmWorkSheetFilter", EventConfirmWorkSheetFilter.class),
        }));

        // onEventUpdateReportFilterTypeValue for EventUpdateReportFilterTypeValue only.
        putIndex(new SimpleSubscriberInfo(SelectWorkSheetReportDateRangeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUpdateReportFilterTypeValue", EventUpdateReportFilterTypeValue.class),
        }));

        // Two workflow filter confirm handlers.
        putIndex(new SimpleSubscriberInfo(NewWorkFlowToDoPagerActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventWorkFlowToDoFilterConfirm", EventWorkFlowToDoFilterConfirm.class),
            new SubscriberMethodInfo("onEventConfirmWorkFlowFilter", EventConfirmWorkFlowFilter.class),
        }));

        // Same two pairs as IAddressbookSearchView.
        putIndex(new SimpleSubscriberInfo(AddressBookSearchFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateContactList", SelectContactEvent.class),
            new SubscriberMethodInfo("updateGroupList", SelectGroupEvent.class),
        }));

        // onEventFileDispatch is sticky here, so a registering instance receives the last
        // EventFileDispatch posted with postSticky, unlike the non-sticky pair keyed by
        // IShareTaskListView.
        putIndex(new SimpleSubscriberInfo(ShareTaskListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTaskCreated", EventTaskCreated.class),
            new SubscriberMethodInfo("onEventFileDispatch", EventFileDispatch.class, ThreadMode.POSTING, 0, true),
        }));

        // Same three pairs as CreateEmptyTemplateProjectActivity.
        putIndex(new SimpleSubscriberInfo(CreateTemplateProjectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCompanySelectedEvent", CompanySelectEvent.class),
            new SubscriberMethodInfo("onChargerSelectedEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onOpennessEvent", EventProjectOpenness.class),
        }));

        // onRowCreatedEvent and onEventDeleteRow; the delete handler runs on the posting thread.
        putIndex(new SimpleSubscriberInfo(WorkSheetSunRowFullActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRowCreatedEvent", EventWorkSheetRecordCreated.class),
            new SubscriberMethodInfo("onEventDeleteRow", EventDeleteRow.class),
        }));

        // Four handlers; eventQRScanResult for QRCodeScanResultEvent also appears in
        // Camera2RecordActivity.
        putIndex(new SimpleSubscriberInfo(QRCodeScannerActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUpdateInputControl", EventRowInput.class),
            new SubscriberMethodInfo("eventImageSelectResult", SelectKnowledgeAndImageEvent.class),
            new SubscriberMethodInfo("eventQRScanResult", QRCodeScanResultEvent.class),
            new SubscriberMethodInfo("onImageSelectResult", ImageSelectResultEvent.class),
        }));

        // onSelectUploadLocation for KcSelectUploadFolderEvent.
        putIndex(new SimpleSubscriberInfo(KcSelectLocalFileActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectUploadLocation", KcSelectUploadFolderEvent.class),
        }));

        // Three handlers matching WorkSheetAdminsActivity's pairs.
        putIndex(new SimpleSubscriberInfo(WorkSheetNoticeMembersActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("changeAllRowOwner", EventChangeRowAllOwner.class),
            new SubscriberMethodInfo("eventTransfer", EventUpdateRowOwner.class),
        }));

        // Four workflow handlers, three of which NewWorkFlowToDoListFragment also lists.
        putIndex(new SimpleSubscriberInfo(NewWorkFlowToDoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventEntityReadClear", EventEntityReadClear.class),
            new SubscriberMethodInfo("onEventRefreshWorkFlowTodoCount", EventRefreshWorkFlowTodoCount.class),
            new SubscriberMethodInfo("onEventFlowApprovalSubmit", EventFlowApprovalSubmit.class),
            new SubscriberMethodInfo("onEventFlowInputSubmit", EventFlowInputSubmit.class),
        }));

        // Eight handlers; onEventWorkFlowPushSocket is sticky, onEventWorkFlowProcessSocket is
        // not.
        putIndex(new SimpleSubscriberInfo(WorkSheetGradeViewRecordListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventWorkSheetBtnClick", EventWorkSheetBtnClick.class),
            new SubscriberMethodInfo("onEventChangeGradeViewScale", EventChangeGradeViewScale.class),
            new SubscriberMethodInfo("eventUpdateRow", EventUpdateRow.class),
            new SubscriberMethodInfo("onRowCreatedEvent", EventWorkSheetRecordCreated.class),
            new SubscriberMethodInfo("onEventDeleteRow", EventDeleteRow.class),
            new SubscriberMethodInfo("onEventUpdateWorksheetView", EventUpdateWorksheetView.class),
            new SubscriberMethodInfo("onEventWorkFlowPushSocket", EventWorkFlowPushSocket.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onEventWorkFlowProcessSocket", EventWorkFlowProcessSocket.class),
        }));

        // onEventAliasSuccess on the main thread and onEventPushConnectionChanged on the posting
        // thread.
        putIndex(new SimpleSubscriberInfo(NewMessageNotificationSettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventAliasSuccess", EventPushRegisterSuccess.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventPushConnectionChanged", EventPushConnectionChanged.class),
        }));

        // subscribeScheduleChange is listed for seven event types here too, in a different order
        // from ScheduleCalendarPresenter; the order does not change which overload receives which
        // event.
        putIndex(new SimpleSubscriberInfo(ScheduleDateListPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateScheduleCategories", ScheduleSelectCategoryEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", ScheduleCreateEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", ScheduleEditEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", ScheduleExitEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", ScheduleAcceptEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", ScheduleRefuseEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", EventTaskExited.class),
            new SubscriberMethodInfo("subscribeScheduleChange", EventTaskDeleted.class),
            new SubscriberMethodInfo("receiveScheduleCategoryChange", ScheduleCategoryChangeEvent.class),
        }));

        // Six handlers; myFile receives KcSelectNextLevelFolderEvent and gotoNextLevel receives
        // KcSelectNextLevelFileEvent, two separate event types.
        putIndex(new SimpleSubscriberInfo(SelectFileActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectCompany", KcSelectCompanyEvent.class),
            new SubscriberMethodInfo("gotoNextLevel", KcSelectNextLevelFileEvent.class),
            new SubscriberMethodInfo("myFile", KcSelectNextLevelFolderEvent.class),
            new SubscriberMethodInfo("onNodeSelected", KcNodeSelectedEvent.class),
            new SubscriberMethodInfo("onNodeCanceled", KcNodeCanceledEvent.class),
            new SubscriberMethodInfo("associatedControlsEvent", AssociatedControlsEvent.class),
        }));

        // Ten handlers; onMapSelect for EventSelectMap is listed only here.
        putIndex(new SimpleSubscriberInfo(PostListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUpdatePostEvent", UpdatePostEvent.class),
            new SubscriberMethodInfo("onReplyPostResult", PostReplyResultEvent.class),
            new SubscriberMethodInfo("onSendPostResult", SendPostResultEvent.class),
            new SubscriberMethodInfo("onPostDetailChange", PostDetailChangeEvent.class),
            new SubscriberMethodInfo("onSelectImageAndKnowledgeResult", SelectKnowledgeAndImageEvent.class),
            new SubscriberMethodInfo("onEventRecordVideo", EventVideoRecordEnd.class),
            new SubscriberMethodInfo("onSelectImageResult", ImageSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectKnowledgeResult", NodeSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectLocalFileResult", FileSelectResultEvent.class),
            new SubscriberMethodInfo("onMapSelect", EventSelectMap.class),
        }));

        // onUploadFinishEvent for UpdateFinishUploadEvent only.
        putIndex(new SimpleSubscriberInfo(UploadedFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUploadFinishEvent", UpdateFinishUploadEvent.class),
        }));

        // suscribeLoginSuccessEvent for LoginAuthEvent; the string must match the method spelling
        // exactly.
        putIndex(new SimpleSubscriberInfo(SSOAccountPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("suscribeLoginSuccessEvent", LoginAuthEvent.class),
        }));

        // Sixty-four handlers, the largest entry, covering input, attachments, relevance rows,
        // comments, sharing and workflow sockets. Only onEventWorkFlowPushSocket is sticky and
        // none uses ThreadMode.MAIN, so every other handler runs on the thread that posted its
        // event.
        putIndex(new SimpleSubscriberInfo(WorkSheetRecordDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUpdateWorkSheetImagePreviewDelete", EventUpdateWorkSheetImagePreviewDelete.class),
            new SubscriberMethodInfo("eventCountSelected", SelectCountryEvent.class),
            new SubscriberMethodInfo("onEventSendChatAddress", EventSendChatAddress.class),
            new SubscriberMethodInfo("onEventSelectOcrControlResult", EventSelectOcrControlResult.class),
            new SubscriberMethodInfo("onEventSelectOcrRelevanceRow", EventSelectOcrRelevanceRow.class),
            new SubscriberMethodInfo("onEventOcrResult", EventOcrResult.class),
            new SubscriberMethodInfo("onEventOCRResultSelect", EventOCRResultSelect.class),
            new SubscriberMethodInfo("onEventTakePhoto", EventTakePhoto.class),
            new SubscriberMethodInfo("onEventOnlyGetCamera2PicList", EventOnlyGetCamera2PicList.class),
            new SubscriberMethodInfo("onEventQrScanAddRelevanceResult", EventQrScanAddRelevanceResult.class),
            new SubscriberMethodInfo("onEventSelectClipBoardString", EventSelectClipBoardString.class),
            new SubscriberMethodInfo("onEventQrScanInputResult", EventQrScanInputResult.class),
            new SubscriberMethodInfo("onEventMultipleLevelRelevanceSelected", EventMultipleLevelRelevanceSelected.class),
            new SubscriberMethodInfo("onEventRichEditorResult", EventRichEditorResult.class),
            new SubscriberMethodInfo("onEventWorkSheetSignatureEnd", EventWorkSheetSignatureEnd.class),
            new SubscriberMethodInfo("onRowCreatedEvent", EventWorkSheetRecordCreated.class),
            new SubscriberMethodInfo("onEventSunRowFullExit", EventSunRowFullExit.class),
            new SubscriberMethodInfo("onEventSelectRelevanceRow", EventSelectRelevanceRow.class),
            new SubscriberMethodInfo("onEventScanCreateRowSuccess", EventScanCreateRowSuccess.class),
            new SubscriberMethodInfo("onEventScanCreateRowUpdateValues", EventScanCreateRowUpdateValues.class),
            new SubscriberMethodInfo("onEventCancelScanInput", EventCancelScanInput.class),
            new SubscriberMethodInfo("onEventWorkSheetFrontInputSkip", EventWorkSheetFrontInputSkip.class),
            new SubscriberMethodInfo("onEventWorkSheetAttachmentUpload", EventWorkSheetAttachmentUpload.class),
            new SubscriberMethodInfo("onEventProjectDeleted", EventProjectDeleted.class),
            new SubscriberMethodInfo("onSheduleDeleted", ScheduleExitEvent.class),
            new SubscriberMethodInfo("associatedControlsEvent", AssociatedControlsEvent.class),
            new SubscriberMethodInfo("scheduleSelectEvent", ScheduleSelectEvent.class),
            new SubscriberMethodInfo("scheduleCreateEvent", ScheduleCreateEvent.class),
            new SubscriberMethodInfo("onRemoveDepartment", EventRemoveDepartment.class),
            new SubscriberMethodInfo("onDepartSelected", EventDepartSelected.class),
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onEventMemberMultipleRemove", EventMemberMultipleRemove.class),
            new SubscriberMethodInfo("onRemoveCityValue", EventRemoveCityValue.class),
            new SubscriberMethodInfo("onEventSelectProvince", EventSelectedProvince.class),
            new SubscriberMethodInfo("onEventSelectCity", EventSelectedCity.class),
            new SubscriberMethodInfo("onEventSelectArea", EventSelectedArea.class),
            new SubscriberMethodInfo("onSelectImageResult", ImageSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectKnowledgeResult", NodeSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectImageAndKnowledgeResult", SelectKnowledgeAndImageEvent.class),
            new SubscriberMethodInfo("onSelectFileResult", FileSelectResultEvent.class),
            new SubscriberMethodInfo("onEventVideoRecordEnd", EventVideoRecordEnd.class),
            new SubscriberMethodInfo("onEventDeleteRelevanceRow", EventDeleteRelevanceRow.class),
            new SubscriberMethodInfo("onEventAddRelevanceRow", EventAddRelevanceRow.class),
            new SubscriberMethodInfo("onEventNewAddRelevanceRow", EventNewAddRelevanceRow.class),
            new SubscriberMethodInfo("onEventCloseRelevanceActivity", EventCloseRelevanceActivity.class),
            new SubscriberMethodInfo("onEventRowCommentDeleted", EventRowCommentDeleted.class),
            new SubscriberMethodInfo("onEventWorkSheetBtnClick", EventWorkSheetBtnClick.class),
            new SubscriberMethodInfo("onEventWortSheetRowShare", EventWorkSheetRowShare.class),
            new SubscriberMethodInfo("onEventWorkSheetRowBtnEdited", EventWorkSheetRowBtnEdited.class),
            new SubscriberMethodInfo("onEventRelevanceRowChanged", EventRelevanceRowChanged.class),
            new SubscriberMethodInfo("onAttachmentUploaded", AttachmentUploadEvent.class),
            new SubscriberMethodInfo("onEventDeleteRow", EventDeleteRow.class),
            new SubscriberMethodInfo("onEventUpdateRowOwner", EventUpdateRowOwner.class),
            new SubscriberMethodInfo("eventShareRangeStatusChange", EventChangeRowShareRangeStatus.class),
            new SubscriberMethodInfo("onEventUpdateInputControl", EventRowInput.class),
            new SubscriberMethodInfo("onEventWorkRecordCommentCount", EventWorkRecordCommentCount.class),
            new SubscriberMethodInfo("onCommentAddSuccess", EventWorkSheetCommentAdd.class),
            new SubscriberMethodInfo("onEventTaskStatusChanged", EventTaskStatusChanged.class),
            new SubscriberMethodInfo("onEventUploadWorksheetFileResult", EventUploadWorksheetFileResult.class),
            new SubscriberMethodInfo("onEventUpdateWorkSheetUploading", EventUpdateWorkSheetUploading.class),
            new SubscriberMethodInfo("onEventWorkFlowPushSocket", EventWorkFlowPushSocket.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onEventWorkFlowProcessSocket", EventWorkFlowProcessSocket.class),
            new SubscriberMethodInfo("onEventCopyRowsSuccess", EventCopyRowsSuccess.class),
        }));

        // Three handlers; the first two match IGroupCreateView.
        putIndex(new SimpleSubscriberInfo(GroupCreateActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCompanyChoose", ChooseCompanyEvent.class),
            new SubscriberMethodInfo("onImageSelectResult", ImageSelectResultEvent.class),
            new SubscriberMethodInfo("eventImageSelectResult", SelectKnowledgeAndImageEvent.class),
        }));

        // Three bottom-guide handlers; onEventAppWorksheetShowHide is shared with
        // AppBottomGuideStyleMoreSettingFragment.
        putIndex(new SimpleSubscriberInfo(AppBottomGuideStyleFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventAppWorksheetShowHide", EventAppWorksheetShowHide.class),
            new SubscriberMethodInfo("onEventUpdateWorkSheetShowhideStatus", EventUpdateWorkSheetShowhideStatus.class),
            new SubscriberMethodInfo("onEventNeedCheckShowTabChangeDialog", EventNeedCheckShowTabChangeDialog.class),
        }));

        // onCompanyCreate for CompanyCreateEvent.
        putIndex(new SimpleSubscriberInfo(HRSuiteGuideActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCompanyCreate", CompanyCreateEvent.class),
        }));

        // Thirty handlers, all on ThreadMode.MAIN except eventRecordVideo and eventSendAddress,
        // which run on the posting thread; this mirrors IChatView's pairs but moves their delivery
        // onto the main thread.
        putIndex(new SimpleSubscriberInfo(ChatActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventGroupNoticeChanged", EventGroupNoticeChanged.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventRemovedFromGroup", EventRemovedFromGroup.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventGroupRenamed", EventGroupRenamed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventSynchronizeUnreadMessage", SynchronizeUnreadMessageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventSocketConnectStatus", EventChatConnectionChanged.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventUpdateSynchronizeEnd", UpdateSynchronizeEndEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventRecordVideo", EventVideoRecordEnd.class),
            new SubscriberMethodInfo("eventSendAddress", EventSendChatAddress.class),
            new SubscriberMethodInfo("onEventChatMessageStatusChanged", EventMessageStatusChanged.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMessageWithdraw", EventMessageWithdraw.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventNewMessageWithdraw", NewWithdrawUserMessageEntity.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventGroupMessageWithdraw", EventGroupMessageWithdraw.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventNewGroupMessageWithdraw", NewWithDrawGroupMessageEntity.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventChatMessageUploadProgressUpdated", EventChatMessageUploadProgressUpdated.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMessageReceived", EventMessageReceived.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventSocketConnectedEvent", SocketConnectedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventRefreshSynchronizeTime", SessionSynchronizeTimeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventGroupMessageReceived", EventGroupMessageReceived.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventChatMemberAtSelected", EventChatMemberAtSelected.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onImageSelectResultEvent", ImageSelectResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFileSelectResultEvent", FileSelectResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSelectImageAndKnowledgeResult", SelectKnowledgeAndImageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSelectNodeSelectResultEvent", NodeSelectResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventShareTaskSelected", EventShareTaskSelected.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventRefreshCardMsg", EventRefreshCard.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventTaskSelect", AssociatedControlsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSendPostResultEvent", SendPostResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onScheduleSelectEvent", ScheduleSelectEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onContactSingleSelectResultEvent", ContactSingleSelectResultEvent.class, ThreadMode.MAIN),
        }));

        // Thirty-four handlers. onEventUpdateInputControl is listed for EventUpdateControlInput
        // and EventRowInput, so two overloads are needed. NodeSelectResultEvent is bound to both
        // onSelectKnowledgeResult and kcNodeSelectedEvent, so one post calls both.
        // associatedControlsEvent is on the main thread and onShareSuccess is sticky.
        putIndex(new SimpleSubscriberInfo(NewTaskDetailCheckListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventDescriptionSubmit", EventRichEditorResult.class),
            new SubscriberMethodInfo("onEventTaskMemberChanged", EventTaskMemberChanged.class),
            new SubscriberMethodInfo("onEventParentTaskSelected", EventParentTaskSelected.class),
            new SubscriberMethodInfo("onEventLinkProjectSelected", EventLinkProjectSelected.class),
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onEventTaskModified", EventTaskModified.class),
            new SubscriberMethodInfo("onTaskTagChanged", EventSetTaskTag.class),
            new SubscriberMethodInfo("onEventTaskDeleted", EventTaskDeleted.class),
            new SubscriberMethodInfo("onTaskExited", EventTaskExited.class),
            new SubscriberMethodInfo("onSelectImageAndKnowledgeResult", SelectKnowledgeAndImageEvent.class),
            new SubscriberMethodInfo("onLinkFileEvent", LinkFileEvent.class),
            new SubscriberMethodInfo("onSelectImageResult", ImageSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectKnowledgeResult", NodeSelectResultEvent.class),
            new SubscriberMethodInfo("onEventRecordVideo", EventVideoRecordEnd.class),
            new SubscriberMethodInfo("onSelectLocalFileResult", FileSelectResultEvent.class),
            new SubscriberMethodInfo("onShareSuccess", ShareSuccessEvent.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onEventUpdateInputControl", EventUpdateControlInput.class),
            new SubscriberMethodInfo("onEventSelectProvince", EventSelectedProvince.class),
            new SubscriberMethodInfo("onEventSelectCity", EventSelectedCity.class),
            new SubscriberMethodInfo("onEventSelectArea", EventSelectedArea.class),
            new SubscriberMethodInfo("onRemoveCityValue", EventRemoveCityValue.class),
            new SubscriberMethodInfo("onAttachmentUploaded", AttachmentUploadEvent.class),
            new SubscriberMethodInfo("onModifyStage", EventModifyStage.class),
            new SubscriberMethodInfo("taskCreateSuccess", EventTaskCreated.class),
            new SubscriberMethodInfo("renderCommentCount", EventTaskCommentCount.class),
            new SubscriberMethodInfo("onTaskCommentAdd", EventAddTaskComment.class),
            new SubscriberMethodInfo("onEventProjectDeleted", EventProjectDeleted.class),
            new SubscriberMethodInfo("onSheduleDeleted", ScheduleExitEvent.class),
            new SubscriberMethodInfo("associatedControlsEvent", AssociatedControlsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("scheduleSelectEvent", ScheduleSelectEvent.class),
            new SubscriberMethodInfo("scheduleCreateEvent", ScheduleCreateEvent.class),
            new SubscriberMethodInfo("kcNodeSelectedEvent", NodeSelectResultEvent.class),
            new SubscriberMethodInfo("onEventTaskStatusChanged", EventTaskStatusChanged.class),
            new SubscriberMethodInfo("onEventUpdateInputControl", EventRowInput.class),
        }));

        // Same single pair as SelectFilterDepartmentDialogFragment.
        putIndex(new SimpleSubscriberInfo(SelectDepartmentDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventDepartmentSelectedNum", EventDepartmentSelectedNum.class),
        }));

        // Keyed by IAddressBookView; onEventUnReadCountUpdated is listed for CompanyCreateEvent
        // and EventUnReadCountUpdated, two overloads resolved by parameter type.
        putIndex(new SimpleSubscriberInfo(IAddressBookView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUnReadCountUpdated", CompanyCreateEvent.class),
            new SubscriberMethodInfo("onEventUnReadCountUpdated", EventUnReadCountUpdated.class),
            new SubscriberMethodInfo("updateContactList", SelectContactEvent.class),
            new SubscriberMethodInfo("updateGroupList", SelectGroupEvent.class),
        }));

        // onEventUpdateWorksheetView for EventUpdateWorksheetView.
        putIndex(new SimpleSubscriberInfo(WorkSheetCalendarViewContainerFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUpdateWorksheetView", EventUpdateWorksheetView.class),
        }));

        // Same four pairs as IAddressBookView, including the two onEventUnReadCountUpdated
        // overloads.
        putIndex(new SimpleSubscriberInfo(AddressBookFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUnReadCountUpdated", CompanyCreateEvent.class),
            new SubscriberMethodInfo("onEventUnReadCountUpdated", EventUnReadCountUpdated.class),
            new SubscriberMethodInfo("updateContactList", SelectContactEvent.class),
            new SubscriberMethodInfo("updateGroupList", SelectGroupEvent.class),
        }));

        // onEventOcrResult and onEventTakePhoto.
        putIndex(new SimpleSubscriberInfo(Camera2PicListPreviewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventOcrResult", EventOcrResult.class),
            new SubscriberMethodInfo("onEventTakePhoto", EventTakePhoto.class),
        }));

        // Same two contact result pairs as TaskMemberActivity.
        putIndex(new SimpleSubscriberInfo(GroupMemberActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onContactSingleSelectResultEvent", ContactSingleSelectResultEvent.class),
        }));

        // onFileShareAuthorityEdit for EventFileAuthorityEdit only.
        putIndex(new SimpleSubscriberInfo(FileDispatchShareActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFileShareAuthorityEdit", EventFileAuthorityEdit.class),
        }));

        // eventAddMoneyFiled and eventSelectMoneyFiled, both on the posting thread, whereas
        // EditSheetFieldActivity handles AddWorksheetFiledEvent on the main thread.
        putIndex(new SimpleSubscriberInfo(WorksheetCapitalMoneyFiledFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventAddMoneyFiled", AddWorksheetFiledEvent.class),
            new SubscriberMethodInfo("eventSelectMoneyFiled", SelectRelateMoneyFiledEvent.class),
        }));

        // Three comment handlers, as in WorkSheetRowCommentFragment.
        putIndex(new SimpleSubscriberInfo(WorkSheetCommentFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventCommentReplyClick", EventCommentReplyClick.class),
            new SubscriberMethodInfo("onEventCommentReplyDeleteClick", EventCommentReplyDeleteClick.class),
            new SubscriberMethodInfo("onCommentAddSuccess", EventWorkSheetCommentAdd.class),
        }));

        // onSelectCompanyEvent for CompanySelectEvent and onSelectFinish for
        // EventTaskSelectWorkingWithMe.
        putIndex(new SimpleSubscriberInfo(SelectWorkingMemberActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectCompanyEvent", CompanySelectEvent.class),
            new SubscriberMethodInfo("onSelectFinish", EventTaskSelectWorkingWithMe.class),
        }));

        // subscribeScheduleChange is listed for five event types here, without the accept and
        // refuse events the other two schedule presenters include.
        putIndex(new SimpleSubscriberInfo(ScheduleListPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateScheduleCategories", ScheduleSelectCategoryEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", ScheduleCreateEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", ScheduleEditEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", ScheduleExitEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", EventTaskExited.class),
            new SubscriberMethodInfo("subscribeScheduleChange", EventTaskDeleted.class),
            new SubscriberMethodInfo("receiveScheduleCategoryChange", ScheduleCategoryChangeEvent.class),
        }));

        // Same two pairs as SubordinateTaskActivity.
        putIndex(new SimpleSubscriberInfo(TaskGanttChartActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onModeChange", EventProjectGanttMode.class),
            new SubscriberMethodInfo("onEventSocketReceived", EventSuborinateSocketReceived.class),
        }));

        // onExitWevView for WebViewExitEvent; the string must match the method spelling.
        putIndex(new SimpleSubscriberInfo(ExtendAppsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onExitWevView", WebViewExitEvent.class),
        }));

        // onSendTaskReplyResult takes EventWorkSheetCommentAdd here, not TaskReplyResultEvent, so
        // it is called for worksheet comment posts; WorkSheetFileFragment lists the same pair.
        putIndex(new SimpleSubscriberInfo(WorkSheetRecordFileFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSendTaskReplyResult", EventWorkSheetCommentAdd.class),
        }));

        // Seven project task list handlers, including onProjectNoPermission for
        // EventProjectNotPermission.
        putIndex(new SimpleSubscriberInfo(ProjectTaskListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onOutSideCreateTaskSuccess", EventTaskCreated.class),
            new SubscriberMethodInfo("onTaskDeleteEvent", EventTaskDeleted.class),
            new SubscriberMethodInfo("onTaskExitEvent", EventTaskExited.class),
            new SubscriberMethodInfo("onFilterEvent", EventCloseFilterDrawer.class),
            new SubscriberMethodInfo("onProjectDeleted", EventProjectDeleted.class),
            new SubscriberMethodInfo("onTaskModifyEvent", EventTaskModified.class),
            new SubscriberMethodInfo("onProjectNoPermission", EventProjectNotPermission.class),
        }));

        // Same single pair as WorkSheetRecordFileFragment.
        putIndex(new SimpleSubscriberInfo(WorkSheetFileFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSendTaskReplyResult", EventWorkSheetCommentAdd.class),
        }));

        // onTransmissionUpdateEvent for UpdateTransmissionEvent only.
        putIndex(new SimpleSubscriberInfo(LoadingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTransmissionUpdateEvent", UpdateTransmissionEvent.class),
        }));

        // Keyed by IPostListView; eight of PostListFragment's ten pairs.
        putIndex(new SimpleSubscriberInfo(IPostListView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUpdatePostEvent", UpdatePostEvent.class),
            new SubscriberMethodInfo("onReplyPostResult", PostReplyResultEvent.class),
            new SubscriberMethodInfo("onSendPostResult", SendPostResultEvent.class),
            new SubscriberMethodInfo("onPostDetailChange", PostDetailChangeEvent.class),
            new SubscriberMethodInfo("onSelectImageAndKnowledgeResult", SelectKnowledgeAndImageEvent.class),
            new SubscriberMethodInfo("onSelectImageResult", ImageSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectKnowledgeResult", NodeSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectLocalFileResult", FileSelectResultEvent.class),
        }));

        // Same three pairs as IPostFilterView.
        putIndex(new SimpleSubscriberInfo(PostFilterFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateFilterTime", FilterTimeChangeEvent.class),
            new SubscriberMethodInfo("updatePostType", PostTypeChangeEvent.class),
            new SubscriberMethodInfo("updateFilterChange", FilterChangeEvent.class),
        }));

        // onFilterEvent for EventCloseFilterDrawer, shared with the project task screens.
        putIndex(new SimpleSubscriberInfo(UnLinkedTaskActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFilterEvent", EventCloseFilterDrawer.class),
        }));

        // Same single pair as UnLinkedTaskActivity.
        putIndex(new SimpleSubscriberInfo(ProjectTaskListSearchActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFilterEvent", EventCloseFilterDrawer.class),
        }));

        // Keyed by IScheduleListView; same pair as ScheduleListFragment.
        putIndex(new SimpleSubscriberInfo(IScheduleListView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onScheduleCreateEvent", ScheduleCreateEvent.class),
        }));

        // Nine attachment handlers; onKcFileSelectResult takes NodeSelectResultEvent.
        putIndex(new SimpleSubscriberInfo(AttachmentUploadActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventOnlyGetCamera2PicList", EventOnlyGetCamera2PicList.class),
            new SubscriberMethodInfo("onEventTakePhoto", EventTakePhoto.class),
            new SubscriberMethodInfo("onSelectFileResult", FileSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectImageAndKnowledgeResult", SelectKnowledgeAndImageEvent.class),
            new SubscriberMethodInfo("onSelectImagesResult", ImageSelectResultEvent.class),
            new SubscriberMethodInfo("onKcFileSelectResult", NodeSelectResultEvent.class),
            new SubscriberMethodInfo("onEventRecordVideo", EventVideoRecordEnd.class),
            new SubscriberMethodInfo("onLinkFileEvent", LinkFileEvent.class),
            new SubscriberMethodInfo("onEventUploadWorksheetFileResult", EventUploadWorksheetFileResult.class),
        }));

        // eventSearch here takes EventWorksheetSearchFromFragment, while WorksheetListFragment's
        // eventSearch takes EventWorksheetSearchFromActivity, so a search post from one side
        // reaches only the other side.
        putIndex(new SimpleSubscriberInfo(WorkSheetModuleActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventSearch", EventWorksheetSearchFromFragment.class),
            new SubscriberMethodInfo("onCreateSuccess", EventCreateWorksheetSuccess.class),
        }));

        // Four handlers; onFinishEvent takes EventFinishProjectDetail.
        putIndex(new SimpleSubscriberInfo(ProjectDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onProjectDeleted", EventProjectDeleted.class),
            new SubscriberMethodInfo("onFilterEvent", EventCloseFilterDrawer.class),
            new SubscriberMethodInfo("onFinishEvent", EventFinishProjectDetail.class),
            new SubscriberMethodInfo("onInterceptEvent", EventInterceptDragEvent.class),
        }));

        // Three comment handlers; onReplyProjectResult for ProjectReplyResultEvent.
        putIndex(new SimpleSubscriberInfo(ProjectCommentsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventCommentReplyClick", EventCommentReplyClick.class),
            new SubscriberMethodInfo("onEventCommentReplyDeleteClick", EventCommentReplyDeleteClick.class),
            new SubscriberMethodInfo("onReplyProjectResult", ProjectReplyResultEvent.class),
        }));

        // Four handlers; onEventUpdateFiledTemplateSuccess takes EventUpdateFiledTemplateSuccess.
        putIndex(new SimpleSubscriberInfo(WorkSheetViewsListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventDeleteWorksheet", EventDeleteWorksheet.class),
            new SubscriberMethodInfo("onEventAddWorksheetViewSuccess", EventAddWorksheetViewSuccess.class),
            new SubscriberMethodInfo("onEventUpdateWorksheetView", EventUpdateWorksheetView.class),
            new SubscriberMethodInfo("onEventUpdateFiledTemplateSuccess", EventUpdateFiledTemplateSuccess.class),
        }));

        // eventUpdateProjectFinished for EventUpdateProjectList and onEventNewNotify for
        // EventNewNotify, the latter shared with ChatListFragment.
        putIndex(new SimpleSubscriberInfo(HRFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventUpdateProjectFinished", EventUpdateProjectList.class),
            new SubscriberMethodInfo("onEventNewNotify", EventNewNotify.class),
        }));

        // onFileSelectedToUpload for KcFileSelectEvent, shared with NodeListActivity, and
        // onShareFolderCreated for CreateFolderEvent.
        putIndex(new SimpleSubscriberInfo(KnowledgeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFileSelectedToUpload", KcFileSelectEvent.class),
            new SubscriberMethodInfo("onShareFolderCreated", CreateFolderEvent.class),
        }));

        // onEventSelectWorkSheetInputType only.
        putIndex(new SimpleSubscriberInfo(WorksheetAttachmentFiledFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSelectWorkSheetInputType", EventSelectWorkSheetInputType.class),
        }));

        // Keyed by INewSendPostView; nine pairs with onHandleFileDispatch sticky.
        putIndex(new SimpleSubscriberInfo(INewSendPostView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectTagResult", SelectTagResultEvent.class),
            new SubscriberMethodInfo("onSelectContactResult", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectGroupResult", GroupSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectImageAndKnowledgeResult", SelectKnowledgeAndImageEvent.class),
            new SubscriberMethodInfo("onSelectImagesResult", ImageSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectFileResult", FileSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectKnowledgeFileResult", NodeSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectRangeResult", SelectRangeResultEvent.class),
            new SubscriberMethodInfo("onHandleFileDispatch", EventFileDispatch.class, ThreadMode.POSTING, 0, true),
        }));

        // Seven handlers; onProjectConfig takes EventLoadProjectStageConfig, while
        // ProjectMoreSettingActivity's onPorjectConfig takes EventProjectConfig.
        putIndex(new SimpleSubscriberInfo(ProjectTaskStageViewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFilterEvent", EventCloseFilterDrawer.class),
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onTaskDeleteEvent", EventTaskDeleted.class),
            new SubscriberMethodInfo("onTaskExitEvent", EventTaskExited.class),
            new SubscriberMethodInfo("onOutSideCreateTaskSuccess", EventTaskCreated.class),
            new SubscriberMethodInfo("onProjectConfig", EventLoadProjectStageConfig.class),
            new SubscriberMethodInfo("onEventModifyControlValue", EventModifyControlValue.class),
        }));

        // Same two pairs as ICompanyGroupView.
        putIndex(new SimpleSubscriberInfo(CompanyGroupFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateGroupList", SelectGroupEvent.class),
            new SubscriberMethodInfo("onGroupCreateResult", CreateGroupResultEvent.class),
        }));

        // subscribeLocationSelect for LocationSelectEvent only.
        putIndex(new SimpleSubscriberInfo(ScheduleSelectAddressActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("subscribeLocationSelect", LocationSelectEvent.class),
        }));

        // eventUpdateFileTemplate for EventUpdateFiledTemplateSuccess.
        putIndex(new SimpleSubscriberInfo(SelectCalendarViewColorFiledActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventUpdateFileTemplate", EventUpdateFiledTemplateSuccess.class),
        }));

        // Six worksheet list handlers, including eventSearch for EventWorksheetSearchFromActivity.
        putIndex(new SimpleSubscriberInfo(WorksheetListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventChangeCharge", EventChangerCharge.class),
            new SubscriberMethodInfo("onEventCreateWorksheetSuccess", EventCreateWorksheetSuccess.class),
            new SubscriberMethodInfo("eventDeleteWorksheet", EventDeleteWorksheet.class),
            new SubscriberMethodInfo("eventExitWorksheet", EventExitWorksheet.class),
            new SubscriberMethodInfo("eventSearch", EventWorksheetSearchFromActivity.class),
            new SubscriberMethodInfo("onWorksheetNameUpdate", EventWorksheetNameUpdate.class),
        }));

        // eventFindApk for EventFindApkFromService only.
        putIndex(new SimpleSubscriberInfo(MessageSystemActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventFindApk", EventFindApkFromService.class),
        }));

        // Keyed by IDepartmentContactView; same pair as DepartmentContactFragment.
        putIndex(new SimpleSubscriberInfo(IDepartmentContactView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateContactList", SelectContactEvent.class),
        }));

        // onEventInsitallAppLibrary only, without the cancel handler that RouterActivity and
        // WebViewActivity list.
        putIndex(new SimpleSubscriberInfo(AppLibraryListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventInsitallAppLibrary", EventInsitallAppLibrary.class),
        }));

        // Three workflow handlers shared with NewWorkFlowToDoFragment.
        putIndex(new SimpleSubscriberInfo(NewWorkFlowToDoListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventFlowApprovalSubmit", EventFlowApprovalSubmit.class),
            new SubscriberMethodInfo("onEventFlowInputSubmit", EventFlowInputSubmit.class),
            new SubscriberMethodInfo("onEventRefreshWorkFlowTodoCount", EventRefreshWorkFlowTodoCount.class),
        }));

        // The two deleted-status pairs from ApkAppListFragment.
        putIndex(new SimpleSubscriberInfo(APKIconFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventUpdateAPKDeletedStatus", EventUpdateDeletedStatus.class),
            new SubscriberMethodInfo("eventUpdateAppDeletedStatus", EventUpdateApplicationDeletedStatus.class),
        }));

        // onEventChatFileRefreh for ChatFileRefresh; the string must match the method spelling.
        putIndex(new SimpleSubscriberInfo(ChatFileFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventChatFileRefreh", ChatFileRefresh.class),
        }));

        // Keyed by ITaskCommentView; onSendTaskReplyResult for TaskReplyResultEvent.
        putIndex(new SimpleSubscriberInfo(ITaskCommentView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSendTaskReplyResult", TaskReplyResultEvent.class),
        }));

        // onEventSelectCoverMode for EventSelectCoverMode only.
        putIndex(new SimpleSubscriberInfo(SelectCardCoverActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSelectCoverMode", EventSelectCoverMode.class),
        }));

        // Eleven handlers; nine overlap AppWorkSheetListFragment, plus
        // onEventSetCustomAppGuideStyle and onEventExitApp.
        putIndex(new SimpleSubscriberInfo(AppDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventEditAppDetailInfo", EventEditAppDetailInfo.class),
            new SubscriberMethodInfo("onEventEditAppDesc", EventEditAppDesc.class),
            new SubscriberMethodInfo("onEventRefreshAppDetailWorkSheet", EventRefreshAppDetailWorkSheet.class),
            new SubscriberMethodInfo("onEventAppDeleted", EventAppDeleted.class),
            new SubscriberMethodInfo("onEventRoleExitApp", EventRoleExitApp.class),
            new SubscriberMethodInfo("onEventChangeAppOwner", EventChangeAppOwner.class),
            new SubscriberMethodInfo("onEventDeleteWorksheet", EventDeleteWorksheet.class),
            new SubscriberMethodInfo("onEventEditWorksheetInfo", EventEditWorksheetInfo.class),
            new SubscriberMethodInfo("onEventCopyWorksheetSuccess", EventCopyWorksheetSuccess.class),
            new SubscriberMethodInfo("onEventSetCustomAppGuideStyle", EventSetCustomAppGuideStyle.class),
            new SubscriberMethodInfo("onEventExitApp", EventExitApp.class),
        }));

        // Keyed by IChatListView; the four withdraw pairs also found in ChatListFragment.
        putIndex(new SimpleSubscriberInfo(IChatListView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMessageWithdraw", EventMessageWithdraw.class),
            new SubscriberMethodInfo("onEventGroupMessageWithdraw", EventGroupMessageWithdraw.class),
            new SubscriberMethodInfo("onEventNewMessageWithdraw", NewWithdrawUserMessageEntity.class),
            new SubscriberMethodInfo("onEventNewGroupMessageWithdraw", NewWithDrawGroupMessageEntity.class),
        }));

        // onDepartSelected here takes SelectDepartmentEvent and onJobSelected takes
        // SelectJobEvent, not the EventDepartSelected and EventSlectJobs types other entries bind
        // to those names.
        putIndex(new SimpleSubscriberInfo(EditCompanyCardActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDepartSelected", SelectDepartmentEvent.class),
            new SubscriberMethodInfo("onJobSelected", SelectJobEvent.class),
        }));

        // onEventChangeCardShowFiled only.
        putIndex(new SimpleSubscriberInfo(WorkSheetTableCardSettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventChangeCardShowFiled", EventChangeCardShowFiled.class),
        }));

        // onEventSelectV4Cancel and onSelectImageAndKnowledgeResult.
        putIndex(new SimpleSubscriberInfo(EditAppDescriptionActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSelectV4Cancel", EventSelectV4Cancel.class),
            new SubscriberMethodInfo("onSelectImageAndKnowledgeResult", SelectKnowledgeAndImageEvent.class),
        }));

        // Five group setting handlers, including onEventGroupMemberChanged and onEditGroupEvent.
        putIndex(new SimpleSubscriberInfo(GroupSettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onContactSingleSelectResultEvent", ContactSingleSelectResultEvent.class),
            new SubscriberMethodInfo("onEventGroupMemberChanged", EventGroupMemberChanged.class),
            new SubscriberMethodInfo("onCompanySelectEvent", CompanySelectEvent.class),
            new SubscriberMethodInfo("onEditGroupEvent", EditGroupEvent.class),
        }));

        // Five project setting handlers; onPorjectConfig takes EventProjectConfig and must match
        // that spelling.
        putIndex(new SimpleSubscriberInfo(ProjectMoreSettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onOpennessEvent", EventProjectOpenness.class),
            new SubscriberMethodInfo("onChooseProjectFolder", EventSetProjectFolder.class),
            new SubscriberMethodInfo("onPorjectConfig", EventProjectConfig.class),
            new SubscriberMethodInfo("onTemplateScope", EventUpdateFolderTemplateScope.class),
        }));

        // onCompanyCardUpdate and onCompanyCreate.
        putIndex(new SimpleSubscriberInfo(CompanyNetworkActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCompanyCardUpdate", CompanyCardUpdateEvent.class),
            new SubscriberMethodInfo("onCompanyCreate", CompanyCreateEvent.class),
        }));

        // onEventUnReadCountUpdated for EventUnReadCountUpdated.
        putIndex(new SimpleSubscriberInfo(HRIconFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUnReadCountUpdated", EventUnReadCountUpdated.class),
        }));

        // One ContactSelectResultEvent handler.
        putIndex(new SimpleSubscriberInfo(SelectWorkSheetMemberFiledDefaultStyleActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
        }));

        // selectColleagues is listed for ContactSelectResultEvent and
        // ContactSingleSelectResultEvent, so two overloads, each called only for its own event
        // type.
        putIndex(new SimpleSubscriberInfo(ScheduleMemberPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("selectColleagues", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("selectColleagues", ContactSingleSelectResultEvent.class),
        }));

        // Sixteen handlers; onFinish is listed for six different event types, so the module needs
        // six single-parameter overloads named onFinish, each matched by exact event type.
        putIndex(new SimpleSubscriberInfo(ActionIntentModule.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onFinish", InviteWorkmateFinishEvent.class),
            new SubscriberMethodInfo("onEventLinkProjectSelected", EventLinkProjectSelected.class),
            new SubscriberMethodInfo("onFinish", EventCloseLinkProject.class),
            new SubscriberMethodInfo("onEventTaskMemberChanged", EventTaskMemberChanged.class),
            new SubscriberMethodInfo("onEventParentTaskSelected", EventParentTaskSelected.class),
            new SubscriberMethodInfo("onFinish", EventCloseTaskParent.class),
            new SubscriberMethodInfo("onTaskTagChanged", EventSetTaskTag.class),
            new SubscriberMethodInfo("onFinish", EventCloseTaskTag.class),
            new SubscriberMethodInfo("onSendTaskReplyResult", TaskReplyResultEvent.class),
            new SubscriberMethodInfo("onFinish", EventCloseNewSend.class),
            new SubscriberMethodInfo("onEventDescriptionSubmit", EventRichEditorResult.class),
            new SubscriberMethodInfo("onFinish", EventCloseRichEditor.class),
            new SubscriberMethodInfo("eventAssociatedControls", AssociatedControlsEvent.class),
            new SubscriberMethodInfo("eventScheduleSelectEvent", ScheduleSelectEvent.class),
            new SubscriberMethodInfo("eventKcNodeSelectedEvent", NodeSelectResultEvent.class),
        }));

        // Thirteen handlers; both workflow socket events are sticky here, eventRowDelete runs on
        // the main thread and onEvetUpdatePiliangValue takes EvetUpdatePiliangValue.
        putIndex(new SimpleSubscriberInfo(NewWorkSheetViewRecordListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBtnBatchActionClick", EventBtnBatchActionClick.class),
            new SubscriberMethodInfo("eventUpdateFileTemplate", EventUpdateFiledTemplateSuccess.class),
            new SubscriberMethodInfo("onRowCreatedEvent", EventWorkSheetRecordCreated.class),
            new SubscriberMethodInfo("onEventUpdateWorksheetView", EventUpdateWorksheetView.class),
            new SubscriberMethodInfo("onBatchDeleteRowSuccessEvent", BatchDeleteRowSuccessEvent.class),
            new SubscriberMethodInfo("eventRowDelete", EventDeleteRow.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventUpdateRow", EventUpdateRow.class),
            new SubscriberMethodInfo("eventRestoreRow", EventRestoreRow.class),
            new SubscriberMethodInfo("onEventWorkSheetBtnClick", EventWorkSheetBtnClick.class),
            new SubscriberMethodInfo("onEventWorkFlowPushSocket", EventWorkFlowPushSocket.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onEventWorkFlowProcessSocket", EventWorkFlowProcessSocket.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onEvetUpdatePiliangValue", EvetUpdatePiliangValue.class),
            new SubscriberMethodInfo("onEventCopyRowsSuccess", EventCopyRowsSuccess.class),
        }));

        // Eleven camera handlers, including onEventCanelSelectRelevanceRow for
        // EventCanelSelectRelevanceRow and onEventSetWaterMarker.
        putIndex(new SimpleSubscriberInfo(Camera2RecordActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSetWaterMarker", EventSetWaterMarker.class),
            new SubscriberMethodInfo("onImageSelectResult", ImageSelectResultEvent.class),
            new SubscriberMethodInfo("eventQRScanResult", QRCodeScanResultEvent.class),
            new SubscriberMethodInfo("onEventCanelSelectRelevanceRow", EventCanelSelectRelevanceRow.class),
            new SubscriberMethodInfo("onEventSelectRelevanceRow", EventSelectRelevanceRow.class),
            new SubscriberMethodInfo("onEventRefreshRecordCamerList", EventRefreshRecordCamerList.class),
            new SubscriberMethodInfo("onEventOnlyGetCamera2PicList", EventOnlyGetCamera2PicList.class),
            new SubscriberMethodInfo("onEventVideoRecordEnd", EventVideoRecordEnd.class),
            new SubscriberMethodInfo("onEventWorkSheetAttachmentUpload", EventWorkSheetAttachmentUpload.class),
            new SubscriberMethodInfo("onEventOcrResult", EventOcrResult.class),
            new SubscriberMethodInfo("onSelectKnowledgeAndImageEvent", SelectKnowledgeAndImageEvent.class),
        }));

        // onEventTakePhoto and onEventOnlyGetCamera2PicList, the same pair SelectFileV4Fragment
        // starts with.
        putIndex(new SimpleSubscriberInfo(MultipleFileSelectFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTakePhoto", EventTakePhoto.class),
            new SubscriberMethodInfo("onEventOnlyGetCamera2PicList", EventOnlyGetCamera2PicList.class),
        }));

        // Fourteen handlers; both workflow socket events are sticky and eventRowDelete runs on the
        // main thread.
        putIndex(new SimpleSubscriberInfo(WorksheetRecordSearchActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventCopyRowsSuccess", EventCopyRowsSuccess.class),
            new SubscriberMethodInfo("onEventQrScanInputResult", EventQrScanInputResult.class),
            new SubscriberMethodInfo("onEventWorksheetSortSelected", EventWorksheetSortSelected.class),
            new SubscriberMethodInfo("eventSortConfirm", RecordConfirmEvent.class),
            new SubscriberMethodInfo("eventUpdateRow", EventUpdateRow.class),
            new SubscriberMethodInfo("eventRowDelete", EventDeleteRow.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventWorkSheetBtnClick", EventWorkSheetBtnClick.class),
            new SubscriberMethodInfo("onEventWorkFlowPushSocket", EventWorkFlowPushSocket.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onEventWorkFlowProcessSocket", EventWorkFlowProcessSocket.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onEventDeleteFilter", EventDeleteFilter.class),
            new SubscriberMethodInfo("onEventSaveFilterSuccess", EventSaveFilterSuccess.class),
            new SubscriberMethodInfo("onEventCreateFilter", EventCreateFilter.class),
            new SubscriberMethodInfo("onEventConfirmWorkSheetFilter", EventConfirmWorkSheetFilter.class),
            new SubscriberMethodInfo("onEventSaveCustomFilter", EventSaveCustomFilter.class),
        }));

        // onEventEditWorkSheetDesc for EventEditWorkSheetDesc.
        putIndex(new SimpleSubscriberInfo(CustomPageFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventEditWorkSheetDesc", EventEditWorkSheetDesc.class),
        }));

        // eventTodoDetail for EventTodoDetail only.
        putIndex(new SimpleSubscriberInfo(WorkflowTodoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventTodoDetail", EventTodoDetail.class),
        }));

        // Keyed by IHomeView; six pairs with onShareSuccess sticky.
        putIndex(new SimpleSubscriberInfo(IHomeView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUnReadCountUpdated", EventUnReadCountUpdated.class),
            new SubscriberMethodInfo("onEventChatListUpdated", EventChatListUpdated.class),
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onEventKf5NotifyUpdate", EventKf5NotifyUpdate.class),
            new SubscriberMethodInfo("onShareSuccess", ShareSuccessEvent.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onGoBackSharePage", GoBackSharePageEvent.class),
        }));

        // Keyed by IKF5Manager; same three pairs as KF5ManagerImpl.
        putIndex(new SimpleSubscriberInfo(IKF5Manager.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventKf5NewMessage", EventKf5NewMessage.class),
            new SubscriberMethodInfo("onEventKf5FeedbackListActivityResumed", EventKf5FeedbackListActivityCreated.class),
            new SubscriberMethodInfo("onEventKF5ChatActivityCreated", EventKF5ChatActivityCreated.class),
        }));

        // Same three comment pairs as WorkSheetCommentFragment.
        putIndex(new SimpleSubscriberInfo(WorkSheetRowCommentFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventCommentReplyClick", EventCommentReplyClick.class),
            new SubscriberMethodInfo("onEventCommentReplyDeleteClick", EventCommentReplyDeleteClick.class),
            new SubscriberMethodInfo("onCommentAddSuccess", EventWorkSheetCommentAdd.class),
        }));

        // onEventSelectColorOption for EventSelectColorOption only.
        putIndex(new SimpleSubscriberInfo(WorksheetOptionFildeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSelectColorOption", EventSelectColorOption.class),
        }));

        // onEventUpdateRowOwner for EventUpdateRowOwner; the member screens bind the same event to
        // eventTransfer.
        putIndex(new SimpleSubscriberInfo(WorkSheetRowOwnerActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUpdateRowOwner", EventUpdateRowOwner.class),
        }));

        // onTopChanged and onDeleteTopProject both take EventRefreshProjectList, so one post of
        // that event calls both methods on the same fragment.
        putIndex(new SimpleSubscriberInfo(ProjectMainFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTopChanged", EventRefreshProjectList.class),
            new SubscriberMethodInfo("onDeleteTopProject", EventRefreshProjectList.class),
            new SubscriberMethodInfo("onProjectEditEvent", EventProjectEdit.class),
        }));

        // Six image selection handlers, including eventImageSelect for ImageSelectEvent and
        // onImageSelectOriginEvent.
        putIndex(new SimpleSubscriberInfo(SelectFileV4Fragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTakePhoto", EventTakePhoto.class),
            new SubscriberMethodInfo("onEventOnlyGetCamera2PicList", EventOnlyGetCamera2PicList.class),
            new SubscriberMethodInfo("eventImageSelect", ImageSelectEvent.class),
            new SubscriberMethodInfo("onImageSelectOriginEvent", ImageSelectOriginEvent.class),
            new SubscriberMethodInfo("onImageSelectResultEvent", ImageSelectResultEvent.class),
            new SubscriberMethodInfo("onEventEditImage", EventEditImage.class),
        }));

        // onUserProfileUpdate for UserProfileUpdateEvent.
        putIndex(new SimpleSubscriberInfo(SecuritySettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUserProfileUpdate", UserProfileUpdateEvent.class),
        }));

        // eventCountSelected for SelectCountryEvent.
        putIndex(new SimpleSubscriberInfo(EditWorkSheetPhoneControlActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventCountSelected", SelectCountryEvent.class),
        }));

        // onFileDispatchEvent is sticky, so a registering instance receives the last
        // EventFileDispatch posted with postSticky.
        putIndex(new SimpleSubscriberInfo(ChatSelectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onGroupSelectResultEvent", GroupSelectResultEvent.class),
            new SubscriberMethodInfo("onFileDispatchEvent", EventFileDispatch.class, ThreadMode.POSTING, 0, true),
        }));

        // Seven handlers; onQrCodeHandleResulet takes HandleQrCodeResultEvent and must match that
        // spelling.
        putIndex(new SimpleSubscriberInfo(ImagePreviewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAlbumSelect", ImageAlbumSelectEvent.class),
            new SubscriberMethodInfo("onUploadFolderSelected", KcSelectUploadFolderEvent.class),
            new SubscriberMethodInfo("onSendPostSuccess", SendPostResultEvent.class),
            new SubscriberMethodInfo("onSendTaskReplySuccess", TaskReplyResultEvent.class),
            new SubscriberMethodInfo("onSendMsgSuccess", EventChatSelectResult.class),
            new SubscriberMethodInfo("onQrCodeScanResult", QRCodeScanResultEvent.class),
            new SubscriberMethodInfo("onQrCodeHandleResulet", HandleQrCodeResultEvent.class),
        }));
    }

    /**
     * Uses the subscriber class carried by the info object as the key, so the key cannot drift
     * from the class the entry describes. Called only from the static block above.
     */
    private static void putIndex(SubscriberInfo info) {
        // HashMap.put replaces an existing value, so a second putIndex for a class already present
        // would drop the earlier entry's methods without error.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * EventBus calls this with the class of each object passed to register and, while walking
     * upward, with its superclasses; only exact class keys are found.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // A plain read of the map filled during class initialization; nothing writes to it
        // afterwards.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        // A found entry is returned as is; EventBus then resolves each listed name against the
        // class's declared methods.
        if (info != null) {
            return info;
        } else {
            // Null signals that the class is not indexed; with default settings EventBus then
            // scans that class by reflection instead.
            return null;
        }
    }
}
