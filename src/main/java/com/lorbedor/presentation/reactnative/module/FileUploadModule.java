/*
 * Bridges React Native attachment screens to native file pickers and the upload screen, converting
 * attachment JSON between the JS models and AttachmentUploadInfo in both directions. Each React
 * method stores the JS callback and the mode, registers the module on MDEventBus and starts
 * AttachmentUploadActivity with the files already uploaded, in some entry points together with a
 * picker. Picker result events arrive in the @Subscribe handlers, which all funnel into
 * goToSendPost to open the upload screen with the new picks and the remaining slot counts. When an
 * AttachmentUploadEvent arrives, the module unregisters and answers the stored callback with JSON
 * in the task or approval format chosen by mIsTaskUpload.
 */
package com.lorbedor.presentation.reactnative.module;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.ColorRes;
import android.text.TextUtils;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.reactnative.model.ApprovalUploadInfoViewModel;
import com.lorbedor.presentation.reactnative.model.AttachmentUploadModel;
import com.lorbedor.presentation.reactnative.model.AttachmentsData;
import com.lorbedor.presentation.reactnative.model.KcFileUpload;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.post.MultipleFileSelectFragment;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity;
import com.lorbedor.presentation.ui.reactnative.event.AttachmentUploadEvent;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;

public class FileUploadModule extends ReactContextBaseJavaModule {

    /**
     * One shared Gson instance, used for the task-format conversions and for the callback
     * serialisation in onAttachmentUploaded.
     */
    private final Gson mGson = new Gson();

    /**
     * The JS callback of the current round. It is replaced by every entry method and cleared after
     * its single invocation in onAttachmentUploaded, since a React Native callback may be invoked
     * only once.
     */
    private Callback mUploadCallback;
    /**
     * Chooses between the task format (a flat TaskpreviewImagesModel list) and the approval format
     * (AttachmentsData with local and knowledge lists), both when reading input and when building
     * the reply.
     */
    private boolean mIsTaskUpload;
    /**
     * mDataJson, mControlId and mTaskId are written only by selectFiles and read later by
     * goToSendPost, so the upload screen opened after a pick sees the values of the last
     * selectFiles call.
     */
    private String mDataJson;
    private String mTaskId;
    private String mControlId;


    /**
     * Kept so goToSendPost can dismiss the picker dialog once a result event arrives.
     */
    private MultipleFileSelectFragment selectFragment;


    public FileUploadModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // The name under which the JS side reaches this module.
        return "FileUpload";
    }

    @ReactMethod
    public void previewFilesWithJsonString(String dataJson) {
    }

    @ReactMethod
    public void previewFileWithAllFiles(String dataJson, int index) {
    }

    @ReactMethod
    public void selectFiles(String dataJson, String controlId, String taskId, boolean isTaskUpload, int maxLocalCount, int maxKnowledgeCount, Callback callback) {
        // Without a foreground activity there is nothing to show the picker on, so the call
        // returns and the callback is never invoked.
        if (getCurrentActivity() == null) return;
        mUploadCallback = callback;
        mIsTaskUpload = isTaskUpload;
        mDataJson = dataJson;
        mControlId = controlId;
        mTaskId = taskId;

        // The module must be registered before the picker opens, or its result events would not
        // reach the @Subscribe handlers below.
        if (!MDEventBus.getBus().isRegistered(this)) {
            MDEventBus.getBus().register(this);
        }
        // The raw limits are kept so goToSendPost can recompute the remaining slots after the
        // picker returns, because the picker only sees the already reduced counts.
        mOutMaxLocalCount = maxLocalCount;
        mOutKnowledgeCount = maxKnowledgeCount;
        // In task mode the limits reach the picker unchanged, since the task JSON is a plain list
        // and carries no separate local and knowledge groups.
        int mMaxImageCount = maxLocalCount;
        int remainingKnowledgeCount = maxKnowledgeCount;
        if (!mIsTaskUpload) {
            AttachmentsData data = new Gson().fromJson(dataJson, AttachmentsData.class);
            // The remaining local slots are the limit minus the attachments already present,
            // floored at 0, so a limit of 9 with 4 present leaves 5. The knowledge remainder below
            // is computed the same way and passed to the picker.
            mMaxImageCount = data.mAttachments.size() > maxLocalCount ? 0 : maxLocalCount - data.mAttachments.size();
            remainingKnowledgeCount = data.mKnowledgeAtt.size() > maxKnowledgeCount ? 0 : maxKnowledgeCount - data.mKnowledgeAtt.size();
        }

        // The builder receives this class and an empty tag, the same pair the handlers pass to
        // event.check, so results meant for other screens are ignored here.
        selectFragment = new MultipleFileSelectFragment.Builder(getCurrentActivity().getFragmentManager(), getClass(), "")
                .setMaxSelectCount(mMaxImageCount)
                .setMaxKnowledgeCount(remainingKnowledgeCount)
                .setShowVideoFile(true)
                .create();
        selectFragment.show();


    }


    @Subscribe
    public void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event) {
        // A combined pick of images and knowledge nodes is forwarded as one call, so both
        // selections reach the upload screen together.
        if (event.check(FileUploadModule.class, "")) {
            goToSendPost(event.imageSelectResultEvent, event.nodeSelectResultEvent, null, null);
        }
    }

    @Subscribe
    public void onEventRecordVideo(EventVideoRecordEnd event) {
        // A finished recording is passed as the video argument and becomes a single ImageFile
        // inside goToSendPost.
        if (event.check(getClass(), "")) {
            goToSendPost(null, null, null, event);
        }
    }


    /**
     * Common target of every picker result: closes the picker, turns the selection into intent
     * extras and starts AttachmentUploadActivity, with at most one of the four event arguments
     * normally set. Reads the state stored by the entry method, so it only makes sense after
     * selectFiles or a similar call has filled the fields.
     */
    private void goToSendPost(ImageSelectResultEvent imageSelectEvent, NodeSelectResultEvent nodeSelectEvent, FileSelectResultEvent fileSelectEvent, EventVideoRecordEnd videoRecordEvent) {
        // The dialog is dismissed only while it is showing. The reference is then dropped either
        // way, so a second result event will not try to dismiss it again.
        if (selectFragment != null&&selectFragment.getDialog()!=null&&selectFragment.getDialog().isShowing()) {
            selectFragment.dismiss();
        }
        selectFragment = null;

        ArrayList<ImageFile> imageFiles = null;
        // imageFiles stays null when neither images nor a video were picked, and the upload screen
        // then receives no image list. A recorded video is wrapped as an ImageFile with its path
        // and duration and a true flag, so it travels in the same list as pictures.
        if (imageSelectEvent != null || videoRecordEvent != null) {
            imageFiles = new ArrayList<>();
            if (imageSelectEvent != null) {
                imageFiles.addAll(imageSelectEvent.getSelectedImages());
            }
            if (videoRecordEvent != null) {
                ImageFile imageFile = new ImageFile(videoRecordEvent.filePath, videoRecordEvent.duration, true);
                imageFiles.add(imageFile);
            }
        }
        Activity currentActivity = getCurrentActivity();
        int maxImageCount = 0;
        int maxKnowledgeCount = 0;

        if (mIsTaskUpload) {
            // The already uploaded task files are parsed again from mDataJson, so the upload
            // screen shows them beside the new picks.
            List<TaskpreviewImagesModel> models = mGson.fromJson(mDataJson, new TypeToken<List<TaskpreviewImagesModel>>() {
            }.getType());
            Intent intent = Bundler.attachmentUploadActivity(true, mIsTaskUpload).mUploadedList(rn2Java(models))
                    .mControlId(mControlId).mTaskId(mTaskId)
                    .selectImageFiles(imageFiles)
                    .selectNodeList(nodeSelectEvent != null ? (ArrayList) nodeSelectEvent.mSelectedNodeList : null)
                    .localPath(fileSelectEvent != null ? fileSelectEvent.getSelectedFilePath() : null)
                    .intent(currentActivity)
                    .setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // Task uploads pass no slot limits, matching selectFiles, which also left the
            // task-mode limits unreduced.
            currentActivity.startActivity(intent);
        } else {
            AttachmentsData data = new Gson().fromJson(mDataJson, AttachmentsData.class);
            final ArrayList<AttachmentUploadInfo> models = new ArrayList<>();
            // Knowledge attachments come first in the combined list, followed by the local
            // approval attachments.
            models.addAll(rnKcFile2Java(data.mKnowledgeAtt));
            models.addAll(rn2JavaApproval(data.mAttachments));

            maxImageCount = mOutMaxLocalCount;
            maxKnowledgeCount = mOutKnowledgeCount;
            // The remaining slots are computed as in selectFiles and then reduced by the new
            // picks. Example: a local limit of 9 with 4 present leaves 5; picking 3 images leaves
            // 2, and a picked local file counts as one more, leaving 1.
            maxImageCount = data.mAttachments.size() > mOutMaxLocalCount ? 0 : mOutMaxLocalCount - data.mAttachments.size();
            maxKnowledgeCount = data.mKnowledgeAtt.size() > mOutKnowledgeCount ? 0 : mOutKnowledgeCount - data.mKnowledgeAtt.size();
            maxImageCount = maxImageCount - (imageFiles == null ? 0 : imageFiles.size());
            // A local file result always counts as exactly one item, whatever was selected.
            int localFileCount = (fileSelectEvent == null ? 0 : 1);
            maxImageCount = maxImageCount - (localFileCount);
            // The knowledge remainder drops by the number of picked nodes. If the picker allowed
            // more than remained, the value can go negative, which the clamps to 0 in the intent
            // absorb.
            maxKnowledgeCount = maxKnowledgeCount - (nodeSelectEvent == null ? 0 : nodeSelectEvent.mSelectedNodeList.size());
            Intent intent = Bundler.attachmentUploadActivity(true, mIsTaskUpload).mUploadedList(models)
                    .mControlId(mControlId).mTaskId(mTaskId)
                    .selectImageFiles(imageFiles)
                    .selectNodeList(nodeSelectEvent != null ? (ArrayList) nodeSelectEvent.mSelectedNodeList : null)
                    .localPath(fileSelectEvent != null ? fileSelectEvent.getSelectedFilePath() : null)
                    .maxImageCount(maxImageCount < 0 ? 0 : maxImageCount)
                    .maxKnowledeCount(maxKnowledgeCount < 0 ? 0 : maxKnowledgeCount)
                    .isFromApproval(true)
                    .intent(currentActivity)
                    .setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // The approval upload screen is started with isFromApproval set and both limits
            // clamped at 0, so it can enforce the counts while the user adds more files there.
            currentActivity.startActivity(intent);
        }
    }


    @Subscribe
    public void onSelectImageResult(ImageSelectResultEvent event) {
        // Image-only results use the same check and funnel, with the other three arguments null.
        if (event.check(FileUploadModule.class, ""))
            goToSendPost(event, null, null, null);
    }

    @Subscribe
    public void onSelectKnowledgeResult(NodeSelectResultEvent event) {
        // Knowledge-node results are forwarded as the node list only; goToSendPost subtracts their
        // count from the knowledge remainder.
        if (event.check(FileUploadModule.class, ""))
            goToSendPost(null, event, null, null);
    }

    @Subscribe
    public void onSelectLocalFileResult(FileSelectResultEvent event) {
        // A local file result reaches goToSendPost as a path and costs one local slot in approval
        // mode.
        if (event.check(FileUploadModule.class, ""))
            goToSendPost(null, null, event, null);
    }

    @ReactMethod
    public void createFilesWithUploadedJsonString(String dataJson, String controlId, String taskId, boolean isTaskUpload, boolean fileOrImage, Callback callback) {
        if (getCurrentActivity() == null) return;
        mUploadCallback = callback;
        mIsTaskUpload = isTaskUpload;
        if (isTaskUpload) {
            List<TaskpreviewImagesModel> models = mGson.fromJson(dataJson, new TypeToken<List<TaskpreviewImagesModel>>() {
            }.getType());
            // The registration guard stops a repeated call from registering the module twice.
            if (!MDEventBus.getBus().isRegistered(this)) {
                MDEventBus.getBus().register(this);
            }
            Intent intent = Bundler.attachmentUploadActivity(true, isTaskUpload).mUploadedList(rn2Java(models)).mControlId(controlId).mTaskId(taskId).intent(getCurrentActivity()).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            getCurrentActivity().startActivity(intent);
        } else {
            // In approval mode the existing knowledge and local attachments are merged into one
            // list, knowledge entries first, before starting the screen.
            AttachmentsData data = new Gson().fromJson(dataJson, AttachmentsData.class);
            final ArrayList<AttachmentUploadInfo> models = new ArrayList<>();
            models.addAll(rnKcFile2Java(data.mKnowledgeAtt));
            models.addAll(rn2JavaApproval(data.mAttachments));
            if (!MDEventBus.getBus().isRegistered(this)) {
                MDEventBus.getBus().register(this);
            }
            Intent intent = Bundler.attachmentUploadActivity(true, isTaskUpload).mUploadedList(models)
                    .mControlId(controlId).mTaskId(taskId).intent(getCurrentActivity()).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            getCurrentActivity().startActivity(intent);
        }

        // The picker is posted with a 100 ms delay, so its start request follows the upload
        // screen's start request. Its target class is AttachmentUploadActivity rather than this
        // module, so the picked files are handed to that screen instead of goToSendPost.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fileOrImage) {
                    Bundler.selectFileWayActivity(null, AttachmentUploadActivity.class, null).start(getCurrentActivity());
                } else {
                    Bundler.imageSelectorActivity(false, 9, true, AttachmentUploadActivity.class, null).start(getCurrentActivity());
                }
            }
        }, 100);

    }

    @ColorRes
    public static int getFileTypeColorRes(String fileExt) {
        int color = R.color.file_color_default;
        String type = "";
        if (!TextUtils.isEmpty(fileExt)) {
            // A value containing a dot, such as report.xlsx, goes through
            // FileUtil.getFileExtension first. A bare extension such as pdf is used as is, so both
            // forms reach the same switch.
            if (fileExt.contains(".")) {
                type = FileUtil.getFileExtension(fileExt);
            } else {
                type = fileExt;
            }
            // String switch matching is exact and case-sensitive, so a bare PDF does not match pdf
            // and falls to the default color.
            switch (type) {
                case "ppt":
                case "pptx":
                    return R.color.file_color_ppt;
                case "xls":
                case "xlsx":
                    return R.color.file_color_excel;
                case "doc":
                case "docx":
                    return R.color.file_color_doc;
                case "pdf":
                    return R.color.file_color_pdf;
                case "zip":
                    return R.color.file_color_zip;
                case "rar":
                    return R.color.file_color_rar;
                case "vsd":
                    return R.color.file_color_vsd;
                case "ai":
                    return R.color.file_color_ai;
                case "mmap":
                    return R.color.file_color_mmap;
                case "xmind":
                    return R.color.file_color_xmind;
                case "url":
                case "link":
                    return R.color.file_color_link;
                case "psd":
                    return R.color.file_color_psd;
                case "dot":
                    return R.color.file_color_dot;
                case "pps":
                    return R.color.file_color_pps;
                case "txt":
                    return R.color.file_color_txt;
                // Source and markup extensions share the text color instead of having their own.
                case "json":
                case "md":
                case "asp":
                case "aspx":
                case "cmd":
                case "con-fig":
                case "cs":
                case "css":
                case "csx":
                case "java":
                case "jsp":
                case "php":
                case "pod":
                case "sql":
                    return R.color.file_color_txt;
                default:
                    return color;
            }
        }
        return color;
    }


    @ReactMethod
    public void selectFilesFromKc(String dataJson, Callback callback) {
        if (getCurrentActivity() == null) return;
        mUploadCallback = callback;
        mIsTaskUpload = false;
        AttachmentsData data = new Gson().fromJson(dataJson, AttachmentsData.class);
        final ArrayList<AttachmentUploadInfo> models = new ArrayList<>();
        models.addAll(rnKcFile2Java(data.mKnowledgeAtt));
        models.addAll(rn2JavaApproval(data.mAttachments));
        if (!MDEventBus.getBus().isRegistered(this)) {
            MDEventBus.getBus().register(this);
        }
        Bundler.attachmentUploadActivity(true, false).mUploadedList(models).start(getCurrentActivity());
        // As in createFilesWithUploadedJsonString, the picker start is delayed 100 ms so it is
        // requested after the upload screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Bundler.selectFileActivity(10).start(getCurrentActivity());
            }
        }, 100);
    }


    /**
     * Raw local and knowledge limits from the last selectFiles or approval preview call.
     * goToSendPost uses them to recompute the remaining slots against the stored attachment JSON.
     */
    private int mOutMaxLocalCount;
    private int mOutKnowledgeCount;

    @ReactMethod
    public void previewFilesWithUploadedJsonString(String dataJson, String controlId, String taskId, boolean isTaskUpload, int maxLocalCount, int maxKnowledgeCount, Callback callback) {
        // The incoming JSON is logged before parsing, so malformed input can be seen in the log
        // even if Gson then fails.
        L.json(dataJson);
        mUploadCallback = callback;
        mIsTaskUpload = isTaskUpload;
        if (isTaskUpload) {
            List<TaskpreviewImagesModel> models = mGson.fromJson(dataJson, new TypeToken<List<TaskpreviewImagesModel>>() {
            }.getType());
            if (!MDEventBus.getBus().isRegistered(this)) {
                MDEventBus.getBus().register(this);
            }
            Bundler.attachmentUploadActivity(true, isTaskUpload).mUploadedList(rn2Java(models)).mControlId(controlId).mTaskId(taskId).start(getCurrentActivity());
        } else {
            AttachmentsData data = new Gson().fromJson(dataJson, AttachmentsData.class);
            mOutMaxLocalCount = maxLocalCount;
            mOutKnowledgeCount = maxKnowledgeCount;
            // Remaining counts are floored at 0. A local limit of 9 with 12 attachments already
            // present yields 0, not -3.
            maxLocalCount = data.mAttachments.size() > maxLocalCount ? 0 : maxLocalCount - data.mAttachments.size();
            maxKnowledgeCount = data.mKnowledgeAtt.size() > maxKnowledgeCount ? 0 : maxKnowledgeCount - data.mKnowledgeAtt.size();
            final ArrayList<AttachmentUploadInfo> models = new ArrayList<>();
            models.addAll(rnKcFile2Java(data.mKnowledgeAtt));
            models.addAll(rn2JavaApproval(data.mAttachments));
            if (!MDEventBus.getBus().isRegistered(this)) {
                MDEventBus.getBus().register(this);
            }
            // In this entry the method parameters are overwritten with the remaining counts, which
            // the screen receives, while the stored fields keep the raw limits.
            Bundler.attachmentUploadActivity(true, isTaskUpload).mUploadedList(models).mControlId(controlId).mTaskId(taskId).maxImageCount(maxLocalCount).maxKnowledeCount(maxKnowledgeCount).isFromApproval(true).start(getCurrentActivity());
        }
    }


    @Subscribe
    public void onAttachmentUploaded(AttachmentUploadEvent event) {
        // Unregistering first ends the round: no further picker or upload events reach this module
        // until an entry method registers it again.
        MDEventBus.getBus().unregister(this);
        if (mUploadCallback != null) {
            if (mIsTaskUpload) {
                // Task replies are a JSON array of TaskpreviewImagesModel built by java2RN2 from
                // the uploaded infos.
                String json = mGson.toJson(java2RN2(event.mUploadInfos));
                L.json(json);
                mUploadCallback.invoke(json);
            } else {
                AttachmentsData attachmentsData = new AttachmentsData();
                // The approval list is serialised and parsed back as ApprovalUploadInfoViewModel,
                // so the list stored in AttachmentsData is built by Gson from the JSON form.
                // Knowledge files are read from the event's separate mUpLoadKcFiles list.
                ArrayList<ApprovalUploadInfoViewModel> attachments = mGson.fromJson(mGson.toJson(FileUploadModule.java2RNApproval(event.mUploadInfos)), new TypeToken<List<ApprovalUploadInfoViewModel>>() {
                }.getType());
                ArrayList<KcFileUpload> kcnowledgeAtt = FileUploadModule.java2RnKcFile(event.mUpLoadKcFiles);

                attachmentsData.mAttachments = attachments;
                attachmentsData.mKnowledgeAtt = kcnowledgeAtt;
                String json = mGson.toJson(attachmentsData);
                L.json(json);
                mUploadCallback.invoke(json);
            }
            // Clearing the callback keeps a later event in the same round from invoking it a
            // second time.
            mUploadCallback = null;
        }
    }

    /**
     * Turns task JSON entries into AttachmentUploadInfo objects that the upload screen treats as
     * finished uploads: status 1, percent 1 and result true. A null list yields an empty result.
     */
    private ArrayList<AttachmentUploadInfo> rn2Java(List<TaskpreviewImagesModel> models) {
        ArrayList<AttachmentUploadInfo> infos = new ArrayList<>();
        if (models != null) {
            for (TaskpreviewImagesModel model : models) {
                AttachmentUploadInfo info = new AttachmentUploadInfo(model.file_name);
                info.status = 1;
                info.setPercent(1);
                info.result = true;
                info.server = model.original_file_full_path;
                info.originalFileFullPath = model.original_file_full_path;
                info.thumbnailFullPath = model.thumbnail_full_path;
                info.filePath = model.file_path;
                // filename holds the name without its extension, while ext is taken from the same
                // file_name. java2RN2 rejoins the two with a dot.
                info.filename = FileUtil.getFileNameWithoutExtension(model.file_name);
                info.isDelete = model.is_delete;
                info.fileType = model.file_type;
                info.largeThumbnailFullPath = model.large_thumbnail_full_path;
                info.originLinkUrl = model.origin_link_url;
                info.shortLinkUrl = model.short_link_url;
                info.isKnowledge = model.is_knowledge;
                info.nodeId = model.node_id;
                info.key = model.file_id;
                info.size = model.file_size;
                // A file_type of 1 marks a picture, and the same value is copied into uploadType.
                info.isPic = model.file_type == 1;
                info.uploadType = model.file_type;
                info.originalFileName = model.original_file_name;
                info.allowDown = model.allow_down;
                info.allowView = model.allow_view;

                info.ext = FileUtil.getFileExt(model.file_name);

                info.thumbnailName = model.thumbnail_name;
                info.largeThumbnailName = model.large_thumbnail_name;
                info.largeThumbnailPath = model.large_thumbnail_path;
                info.thumbnailPath = model.thumbnail_path;
                info.duration = model.duration;
                info.thumbnailPath = model.thumbnail_path;


                infos.add(info);
            }
        }
        return infos;
    }

    /**
     * Converts approval attachments into finished-upload infos. fileExt must be non-null, since
     * contains is called on it, and originalFileName must be non-null whenever the extension is
     * not empty.
     */
    private ArrayList<AttachmentUploadInfo> rn2JavaApproval(List<ApprovalUploadInfoViewModel> models) {
        ArrayList<AttachmentUploadInfo> infos = new ArrayList<>();
        if (models != null) {
            for (ApprovalUploadInfoViewModel model : models) {
                AttachmentUploadInfo info = new AttachmentUploadInfo(model.fileName + model.fileExt);
                info.status = 1;
                info.setPercent(1);
                info.result = true;
                info.server = model.serverName;
                info.size = model.fileSize;
                info.update = model.update;
                info.filename = model.fileName;
                info.fileID = model.fileID;
                // Every dot is removed from the extension, so .pdf becomes pdf. java2RNApproval
                // adds the leading dot back on the way out.
                info.ext = model.fileExt.contains(".") ? model.fileExt.replace(".", "") : model.fileExt;
                info.originalFileName = model.originalFileName;
                // The display name gets the extension appended only when it lacks it: report with
                // ext pdf becomes report.pdf, while report.pdf is left unchanged.
                if (!TextUtils.isEmpty(info.ext) && !info.originalFileName.contains("." + info.ext)) {
                    info.originalFileName += "." + info.ext;
                }
                info.key = model.key;
                info.filePath = model.filePath;
                // reEditFilePath keeps the server-side filePath, because filePath itself is
                // overwritten with file_localPath a few lines below.
                info.reEditFilePath = model.filePath;

                // The full URL defaults to server name plus key, and a non-empty
                // privateDownloadUrl takes precedence over it.
                info.originalFileFullPath = model.serverName + model.key;
                if (!TextUtils.isEmpty(model.privateDownloadUrl)) {
                    info.originalFileFullPath = model.privateDownloadUrl;
                }
                info.allowDown = true;
                info.allowView = true;
                info.isKnowledge = false;
                info.duration = model.duration;
                info.filePath = model.file_localPath;
                // Videos need a thumbnail path. Without an explicit thumbnail, the original URL
                // from getOriginUrl is used instead.
                if (FileUtil.isVideo(info.originalFileName)) {
                    if (!TextUtils.isEmpty(model.thumbnail)) {
                        info.thumbnailPath = model.thumbnail;
                    } else {
                        info.thumbnailPath = info.getOriginUrl();
                    }
                }
                infos.add(info);
            }
        }
        return infos;
    }

    /**
     * Converts finished upload infos into the approval model sent back to JS. info.server and
     * info.ext must be non-null, since endsWith and contains are called on them, and info.ext is
     * modified in place to gain a leading dot.
     */
    public static ArrayList<ApprovalUploadInfoViewModel> java2RNApproval(List<AttachmentUploadInfo> infos) {
        ArrayList<ApprovalUploadInfoViewModel> models = new ArrayList<>();
        if (infos != null) {
            for (AttachmentUploadInfo info : infos) {
                ApprovalUploadInfoViewModel model = new ApprovalUploadInfoViewModel();


                model.serverName = info.server;
                // A trailing slash is ensured so that server name plus key forms a path, as the
                // picture thumbnail below relies on.
                if (!model.serverName.endsWith("/")) {
                    model.serverName += "/";
                }
                model.update = info.update;
                model.fileSize = info.size;
                model.fileName = FileUtil.getFileNameWithoutExtension(info.key);
                model.originalFileName = info.originalFileName;
                if (!TextUtils.isEmpty(info.filePath)) {
                    model.file_localPath = info.filePath.startsWith("file://") ? info.filePath : "file://" + info.filePath;
                } else {
                    model.file_localPath = "";
                }
                if (!TextUtils.isEmpty(info.fileID)) {
                    model.fileID = info.fileID;
                } else {
                    // Infos without a fileID get a fresh random UUID, so each call hands such
                    // files a different id.
                    model.fileID = UUID.randomUUID().toString();
                }
                model.privateDownloadUrl = info.getOriginUrl();
                model.key = info.key;
                // A key that already contains the server name is made relative by removing its
                // first occurrence: with server s/ the key s/dir/x.jpg becomes dir/x.jpg.
                if (!TextUtils.isEmpty(model.key) && !TextUtils.isEmpty(model.serverName) && model.key.contains(model.serverName)) {
                    model.key = model.key.replaceFirst(model.serverName, "");
                }
                if (!info.ext.contains(".")) {
                    info.ext = "." + info.ext;
                }

                // Pictures use server name plus relative key as both thumbnail and download URL,
                // overriding the getOriginUrl value set above.
                if (FileUtil.isPicture(model.originalFileName)) {
                    model.thumbnail = model.serverName + model.key;
                    model.privateDownloadUrl = model.thumbnail;
                } else if (FileUtil.isVideo(model.originalFileName)) {
                    model.thumbnail = info.localVideoThumbnail;
                    // Durations above 1000 are divided by 1000, so 5000 becomes 5.0, while values
                    // up to 1000 pass unchanged. The knowledge-video branch below sets the raw
                    // duration and the full thumbnail path instead.
                    if (info.duration > 1000) {
                        model.duration = info.duration / 1000.0d;
                    } else {
                        model.duration = info.duration;
                    }
                }

                if (model.isKnowledge() && FileUtil.isVideo(model.originalFileName)) {
                    model.duration = info.duration;
                    model.thumbnail = info.thumbnailFullPath;
                }
                // Re-edited files keep their original path; locally stored uploads use the key's directory
                model.fileExt = info.ext;
                if (!TextUtils.isEmpty(info.reEditFilePath)) {
                    model.filePath = info.reEditFilePath;
                } else if (!TextUtils.isEmpty(info.filePath)) {
                    // Only reached when filePath is set and reEditFilePath is empty;
                    // originalFileFullPath must then be non-null.
                    if (info.originalFileFullPath.contains("storage")) {
                        model.filePath = FileUtil.getQiNiuKeyNoFileName(info.key);
                    } else {
                        model.filePath = info.filePath;
                    }
                }

                models.add(model);
            }
        }
        return models;
    }

    /**
     * Converts uploaded knowledge infos into KcFileUpload entries for JS. The list must be
     * non-null because it is iterated directly, and each info's ext is modified in place to gain a
     * leading dot.
     */
    public static ArrayList<KcFileUpload> java2RnKcFile(List<AttachmentUploadInfo> mUpLoadKcFiles) {
        ArrayList<KcFileUpload> mResult = new ArrayList<>();
        for (AttachmentUploadInfo info : mUpLoadKcFiles) {
            KcFileUpload kcFileUpload = new KcFileUpload();
            kcFileUpload.refId = info.nodeId;
            kcFileUpload.type = info.nodeType;
            kcFileUpload.originalFileName = info.originalFileName;
            if (!info.ext.contains(".")) {
                info.ext = "." + info.ext;
            }
            kcFileUpload.update = info.update;
            kcFileUpload.fileID = info.fileID;
            kcFileUpload.fileExt = info.ext;
            // The info's filePath is sent back as viewurl, the reverse of rnKcFile2Java, which
            // fills filePath from viewurl.
            kcFileUpload.viewurl = info.filePath;
            kcFileUpload.fileSize = info.size;
            kcFileUpload.allowDown = info.allowDown;
            kcFileUpload.allowPreview = info.allowPreview();
            // Same duration rule as for approval videos: 2500 becomes 2.5, and 800 stays 800.
            if (info.duration > 1000) {
                kcFileUpload.duration = info.duration / 1000.0d;
            } else {
                kcFileUpload.duration = info.duration;
            }
            kcFileUpload.thumbnail = info.thumbnailPath;
            mResult.add(kcFileUpload);
        }

        return mResult;
    }

    /**
     * Converts KcFileUpload entries from JS into infos marked as knowledge and as uploaded (status
     * 1). The list and each fileExt must be non-null.
     */
    public static ArrayList<AttachmentUploadInfo> rnKcFile2Java(List<KcFileUpload> mUpLoadKcFiles) {
        ArrayList<AttachmentUploadInfo> mResult = new ArrayList<>();
        for (KcFileUpload kcFileUpload : mUpLoadKcFiles) {
            AttachmentUploadInfo info = new AttachmentUploadInfo(kcFileUpload.originalFileName);
            info.nodeId = kcFileUpload.refId;
            info.nodeType = kcFileUpload.type;
            info.originalFileName = kcFileUpload.originalFileName;
            info.update = kcFileUpload.update;
            info.fileID = kcFileUpload.fileID;
            info.ext = kcFileUpload.fileExt.contains(".") ? kcFileUpload.fileExt.replace(".", "") : kcFileUpload.fileExt;
            if (!TextUtils.isEmpty(info.ext) && !info.originalFileName.contains("." + info.ext)) {
                info.originalFileName += "." + info.ext;
            }
            info.reEditFilePath = kcFileUpload.filePath;
            // filePath and viewUrl prefer viewurl and fall back to privateDownloadUrl when viewurl
            // is empty.
            info.filePath = !TextUtils.isEmpty(kcFileUpload.viewurl) ? kcFileUpload.viewurl : kcFileUpload.privateDownloadUrl;
            info.viewUrl = !TextUtils.isEmpty(kcFileUpload.viewurl) ? kcFileUpload.viewurl : kcFileUpload.privateDownloadUrl;
            info.size = kcFileUpload.fileSize;
            info.allowDown = kcFileUpload.allowDown;
            info.status = 1;
            info.allowView = kcFileUpload.allowPreview;

            // The type decides which fields are filled: pictures use viewurl for both thumbnail
            // and original, videos get thumbnail, duration and full URL, files with the url
            // extension keep viewurl as the link, and anything else repeats the filePath fallback.
            if (FileUtil.isPicture(FileUtil.getFileName(info.originalFileName))) {
                info.thumbnailFullPath = kcFileUpload.viewurl;
                info.originalFileFullPath = kcFileUpload.viewurl;
                info.isPic = true;
            } else if (FileUtil.isVideo(info.originalFileName)) {
                info.thumbnailFullPath = kcFileUpload.thumbnail;
                info.thumbnailPath = kcFileUpload.thumbnail;
                info.duration = kcFileUpload.duration;
                info.originalFileFullPath = !TextUtils.isEmpty(kcFileUpload.viewurl) ? kcFileUpload.viewurl : kcFileUpload.privateDownloadUrl;
            } else if (FileUtil.getFileExt(info.originalFileName).equals("url")) {
                info.originLinkUrl = kcFileUpload.viewurl;
                info.isPic = false;

            } else {
                info.filePath = !TextUtils.isEmpty(kcFileUpload.viewurl) ? kcFileUpload.viewurl : kcFileUpload.privateDownloadUrl;
                info.isPic = false;
            }
            info.isKnowledge = true;
            mResult.add(info);
        }

        return mResult;
    }


    /**
     * Builds AttachmentUploadModel entries from infos. Each call gives every entry a new random
     * fileID and takes name and extension from the info's URL.
     */
    private ArrayList<AttachmentUploadModel> java2RN(List<AttachmentUploadInfo> infos) {
        ArrayList<AttachmentUploadModel> models = new ArrayList<>();
        for (AttachmentUploadInfo info : infos) {
            AttachmentUploadModel model = new AttachmentUploadModel();
            model.fileExt = FileUtil.getFileExtensionWithSeparator(info.getUrl());
            model.fileID = UUID.randomUUID().toString();
            model.fileName = FileUtil.getFileNameWithoutExtension(info.getUrl());
            model.fileNameParam = "?imageView2/1/w/119/h/83";
            // The directory part of the key is kept by blanking its last segment: a/b/c.jpg splits
            // into a, b and c.jpg, and rejoins as a/b/.
            String[] split = info.key.split("/");
            split[split.length - 1] = "";
            model.filePath = TextUtils.join("/", split);
            model.fileSize = info.size;
            model.key = info.key;
            model.originalFileName = info.filename;
            model.serverName = info.server;
            models.add(model);
        }
        return models;
    }

    /**
     * Reverse of rn2Java for the task reply. A null list yields an empty one, and file_name is
     * rebuilt as filename plus a dot plus ext.
     */
    private ArrayList<TaskpreviewImagesModel> java2RN2(List<AttachmentUploadInfo> infos) {
        ArrayList<TaskpreviewImagesModel> models = new ArrayList<>();
        if (infos != null) {
            for (AttachmentUploadInfo info : infos) {
                TaskpreviewImagesModel model = new TaskpreviewImagesModel();
                model.file_id = info.key;
                model.thumbnail_path = info.thumbnailPath;
                model.thumbnail_name = info.thumbnailName;
                model.large_thumbnail_path = info.largeThumbnailPath;
                model.large_thumbnail_name = info.largeThumbnailName;
                model.file_path = info.filePath;
                model.file_name = info.filename + "." + info.ext;
                model.file_size = info.size;
                model.is_delete = info.isDelete;
                model.file_type = info.fileType;
                model.original_file_name = info.originalFileName;
                model.allow_down = info.allowDown;
                model.large_thumbnail_full_path = info.largeThumbnailFullPath;
                model.thumbnail_full_path = info.thumbnailFullPath;
                model.original_file_full_path = info.originalFileFullPath;
                model.origin_link_url = info.originLinkUrl;
                model.short_link_url = info.shortLinkUrl;
                model.is_knowledge = info.isKnowledge;
                model.node_id = info.nodeId;
                model.allow_view = info.allowView;
                model.allow_down = info.allowDown;
                // thumbnail repeats thumbnail_full_path, so the JS side receives the same path
                // under both names.
                model.thumbnail = info.thumbnailFullPath;
                model.duration = info.duration;

                models.add(model);
            }
        }
        return models;
    }


}
