/*
 * Static helpers for worksheet record screens: they bind a record's cover image into an ImageView,
 * find related controls, turn a record's controls into flat JSON objects keyed by control id, fill
 * a reverse relevance control from the current record, and build the form a row button opens. The
 * cover path starts at loadImageClick. It styles the view from the view's coverType, then hands
 * the first attachment to loadImage or loadVideoImage, and each of those loads the picture and
 * wires a tap that opens a preview. convertRowDetailDataToSourceValue writes through a static
 * JSONObject field that every call replaces. editCurrentRowFiled stores the built template and the
 * worksheet detail in WeakDataHolder under keys that include the worksheet id, and only then
 * starts the detail activity.
 */
package com.lorbedor.presentation.util.worksheet;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtnWriteControl;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.DisplayUtil;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.functions.Action1;

/**
 * Holds no instance state: every method is static and works on its arguments, apart from the
 * shared jsonObject field.
 */
public class WorkSheetControlUtils {

    /**
     * Styles mIvCover by coverType and fills it from the first entry of datalist only. An entry
     * without fileID is local: the empty-cover drawable is shown first, then replaced by the
     * original file if it is knowledge-backed or exists on disk. An entry with fileID is remote:
     * pictures use largeThumbnailFullPath, videos use thumbnailPath, and any other file uses an
     * image URL generated from the fileID. mWorkSheetView must not be null, since coverType is
     * read before any check.
     */
    public static void loadImageClick(WorksheetRecordListEntity entity,ArrayList<AttachmentUploadInfo> datalist, WorkSheetView mWorkSheetView, String mAppId, Context context, View mLlImage, ImageView mIvCover) {
        // Every branch sets the RoundedImageView oval and corner values explicitly, so values set
        // on the same view by an earlier call do not carry over.
        if (mWorkSheetView.coverType == 0) {
            mIvCover.setScaleType(ImageView.ScaleType.CENTER);
            if (mIvCover instanceof RoundedImageView) {
                ((RoundedImageView) mIvCover).setOval(false);
                ((RoundedImageView) mIvCover).setCornerRadius(0);
            }
        } else if (mWorkSheetView.coverType == 1) {
            mIvCover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            if (mIvCover instanceof RoundedImageView) {
                ((RoundedImageView) mIvCover).setOval(false);
                ((RoundedImageView) mIvCover).setCornerRadius(0);
            }
        } else if (mWorkSheetView.coverType == 2) {
            // coverType 2 leaves the scale type as it is; the round look comes from the circle
            // loads in loadImage and loadVideoImage and from displayImageRound.
            if (mIvCover instanceof RoundedImageView) {
                ((RoundedImageView) mIvCover).setOval(false);
                ((RoundedImageView) mIvCover).setCornerRadius(0);
            }
        } else if (mWorkSheetView.coverType == 3) {
            // coverType 3 crops to fill and rounds the corners by 10 dp, converted to pixels for
            // the device density.
            mIvCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (mIvCover instanceof RoundedImageView) {
                ((RoundedImageView) mIvCover).setOval(false);
                ((RoundedImageView) mIvCover).setCornerRadius(DisplayUtil.dp2Px(context, 10));
            }
        }
        // A null or empty list falls to the final else branch and shows only the empty-cover
        // placeholder.
        if (datalist != null && datalist.size() > 0) {
            AttachmentUploadInfo previewInfo = datalist.get(0);
            if (TextUtils.isEmpty(previewInfo.fileID)) {
                mLlImage.setVisibility(View.VISIBLE);
                // The placeholder is drawn round for coverType 2 so that it matches the circle
                // loads used for real images.
                if (mWorkSheetView.coverType == 2) {
                    ImageLoader.displayImageRound(context, R.drawable.ic_worksheet_cover_empty, mIvCover);
                } else {
                    ImageLoader.displayImage(context, R.drawable.ic_worksheet_cover_empty, mIvCover);
                }
                // The placeholder stays when originalFileFullPath is empty or a non-knowledge file
                // is missing from disk. When the file is neither a picture nor a video, the
                // container becomes INVISIBLE, which still keeps its layout space.
                if (!TextUtils.isEmpty(previewInfo.originalFileFullPath)) {
                    //有的附件可能是APP知识 缩略图地址是有的 但是本地不存在
                    if (previewInfo.isKnowledge) {
                        mLlImage.setVisibility(View.VISIBLE);
                        if (previewInfo.isPic) {
                            loadImage(previewInfo.originalFileFullPath, entity,mLlImage, context, datalist, mIvCover, previewInfo,mWorkSheetView,mAppId);
                        } else if (FileUtil.isVideo(previewInfo.originalFileName)) {
                            mLlImage.setVisibility(View.VISIBLE);
                            // A knowledge video loads its cover from originalFileFullPath, while a
                            // video found on disk uses thumbnailPath.
                            loadVideoImage(context, mIvCover, previewInfo, mWorkSheetView, previewInfo.originalFileFullPath);
                        } else {
                            mLlImage.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        if (FileUtil.isFileExist(previewInfo.originalFileFullPath)) {
                            mLlImage.setVisibility(View.VISIBLE);
                            if (previewInfo.isPic) {
                                loadImage(previewInfo.originalFileFullPath,entity, mLlImage, context, datalist, mIvCover, previewInfo,mWorkSheetView,mAppId);
                            } else if (FileUtil.isVideo(previewInfo.originalFileName)) {
                                mLlImage.setVisibility(View.VISIBLE);
                                loadVideoImage(context, mIvCover, previewInfo, mWorkSheetView, previewInfo.thumbnailPath);
                            } else {
                                mLlImage.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
            } else {
                // Remote attachment: the fileID is set, so the server-side thumbnail paths are
                // used instead of checking local files.
                if (previewInfo.isPic) {
                    loadImage(previewInfo.largeThumbnailFullPath,entity, mLlImage, context, datalist, mIvCover, previewInfo,mWorkSheetView,mAppId);
                } else if (FileUtil.isVideo(previewInfo.originalFileName)) {
                    mLlImage.setVisibility(View.VISIBLE);
                    loadVideoImage(context, mIvCover, previewInfo, mWorkSheetView, previewInfo.thumbnailPath);
                } else {
                    mLlImage.setVisibility(View.VISIBLE);
                    // Files that are neither pictures nor videos still get a cover: an image URL
                    // built from fileID and the view's worksheetId, loaded through the video path,
                    // so a tap opens the single-file preview and not the image gallery.
                    loadVideoImage(context, mIvCover, previewInfo, mWorkSheetView, ImageLoader.generateImageUrlByFileId(previewInfo.fileID, mWorkSheetView != null ? mWorkSheetView.worksheetId : null));
                }
            }
        } else {
            mLlImage.requestLayout();
            mLlImage.setVisibility(View.VISIBLE);
            if (mWorkSheetView.coverType == 2) {
                ImageLoader.displayImageRound(context, R.drawable.ic_worksheet_cover_empty, mIvCover);
            } else {
                ImageLoader.displayImage(context, R.drawable.ic_worksheet_cover_empty, mIvCover);
            }
        }
    }

    /**
     * Loads the given path into mIvCover, as a circle when coverType is 2, and makes a tap open
     * PreviewUtil.previewFile for this one attachment. Whatever the parameter name says, the path
     * may be the original file, a thumbnail or a generated URL, depending on the caller. A
     * coverType outside 0 to 3 loads nothing but still wires the tap.
     */
    private static void loadVideoImage(Context context, ImageView mIvCover, AttachmentUploadInfo previewInfo, WorkSheetView mWorkSheetView, String largeThumbnailFullPath) {
        if (mWorkSheetView.coverType == 0) {
            ImageLoader.displayImageWithGlideNoPlaceholderAndError(context, largeThumbnailFullPath, mIvCover);
        } else if (mWorkSheetView.coverType == 1) {
            ImageLoader.displayImageWithGlideNoPlaceholderAndError(context, largeThumbnailFullPath, mIvCover);
        } else if (mWorkSheetView.coverType == 2) {
            ImageLoader.displayImageWithGlideNoPlaceholderAndErrorIntoCircle(context, largeThumbnailFullPath, mIvCover);
        } else if (mWorkSheetView.coverType == 3) {
            ImageLoader.displayImageWithGlideNoPlaceholderAndError(context, largeThumbnailFullPath, mIvCover);
        }
        // The tap handler captures context and previewInfo from this call, so it previews the
        // attachment that was bound here.
        RxViewUtil.clicks(mIvCover)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        PreviewUtil.previewFile(context, previewInfo);
                    }
                });
    }


    /**
     * Shows the container, loads the picture in the coverType's style, and makes a tap open the
     * gallery preview over the whole datalist. The gallery starts at previewInfo's position, found
     * with indexOf; loadImageClick always passes datalist.get(0), so that position is normally 0.
     */
    private static void loadImage(String largeThumbnailFullPath, WorksheetRecordListEntity entity, View mLlImage, Context context, ArrayList<AttachmentUploadInfo> datalist, ImageView mIvCover, AttachmentUploadInfo previewInfo, WorkSheetView mWorkSheetView, String mAppId) {
        mLlImage.setVisibility(View.VISIBLE);
        if (mWorkSheetView.coverType == 0) {
            ImageLoader.displayImageWithGlideNoPlaceholderAndError(context, largeThumbnailFullPath, mIvCover);
        } else if (mWorkSheetView.coverType == 1) {
            ImageLoader.displayImageWithGlideNoPlaceholderAndError(context, largeThumbnailFullPath, mIvCover);
        } else if (mWorkSheetView.coverType == 2) {
            ImageLoader.displayImageWithGlideNoPlaceholderAndErrorIntoCircle(context, largeThumbnailFullPath, mIvCover);
        } else if (mWorkSheetView.coverType == 3) {
            ImageLoader.displayImageWithGlideNoPlaceholderAndError(context, largeThumbnailFullPath, mIvCover);
        }
        // Schedules a redraw through the view's message queue, so the cover refreshes after its
        // scale type and corners change.
        mIvCover.postInvalidate();
        // This reference is what the anonymous tap handler captures, so the gallery receives the
        // list as it stood when the cover was bound.
        ArrayList<AttachmentUploadInfo> finalDatalist = datalist;
        RxViewUtil.clicks(mIvCover)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // sourceId is worksheetId|rowId and extendsId is appId|viewId; for example
                        // worksheet w1, row r1, app a1 and view v1 give "w1|r1" and "a1|v1". If
                        // building either one throws, the empty strings are passed on so the
                        // preview still opens.
                        String sourceId = "";
                        String extendsId = "";
                        try {
                            sourceId = mWorkSheetView.worksheetId + "|" + entity.mRowId;
                            extendsId = mAppId + "|" + mWorkSheetView.viewId;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String title = entity.getTitle();
                        PreviewUtil.previewNormalExtendsidImages(context, finalDatalist, finalDatalist.indexOf(previewInfo), 6, sourceId, title,extendsId);
                    }
                });
    }

    /**
     * Returns the first control in newControls that points back to controlId through
     * mSourceContrilId and has type 29 with mEnumDefault 2, or null if none does. An empty source
     * id never matches, and neither does a null controlId, because equals(null) is false.
     * newControls must not be null.
     */
    public static WorksheetTemplateControl getOneToMoreControlBy(String controlId, ArrayList<WorksheetTemplateControl> newControls) {
        WorksheetTemplateControl oneToMore = null;
        for (WorksheetTemplateControl control : newControls) {
            boolean hasReferenceId = !TextUtils.isEmpty(control.mSourceContrilId);
            boolean isSame = hasReferenceId && control.mSourceContrilId.equals(controlId);
            // one-to-many relevance control
            boolean isOneToMore = control.mType == 29 && control.mEnumDefault == 2;
            if (hasReferenceId && isSame && isOneToMore) {
                oneToMore = control;
                return oneToMore;
            }
        }
        return oneToMore;

    }

    /**
     * For the sub, third and fourth display slots, replaces a slot's title with a system field
     * name when the entity reports that slot's control id as a system field. Slots holding
     * ordinary controls keep their titles.
     */
    public static void handleThreeControlEntitySystemTitle(WorksheetRecordListEntity entity){
        if(entity.checkIsSystemFiled(entity.getSubControlId())){
            entity.setSubTitle(getSystemNameById(entity.getSubControlId()));
        }
        if(entity.checkIsSystemFiled(entity.getThirdControlId())){
            entity.setThirdTitle(getSystemNameById(entity.getThirdControlId()));
        }
        if(entity.checkIsSystemFiled(entity.getFourtControlId())){
            entity.setFourTitle(getSystemNameById(entity.getFourtControlId()));
        }
    }
    /**
     * Matches exactly caid, ownerid, ctime and utime, case-sensitively. A null id returns false
     * because the literal is the receiver of equals. These are the same keys
     * convertRowDetailDataToSourceValue writes for the record's own fields.
     */
    public static boolean checkIsSystemFiled(String controlId){
        return "caid".equals(controlId)
                || "ownerid".equals(controlId)
                || "ctime".equals(controlId)
                || "utime".equals(controlId);
    }


    /**
     * Finds the control whose id equals the view's coverCid, parses its JSON value as an
     * attachment list, and returns largeThumbnailFullPath of the last picture in it. For example,
     * [picture A, document B, picture C] returns C's path. Returns an empty string when there are
     * no controls, no match, an empty value or no pictures. mRowDetailData.mWorkSheetView and each
     * control's mControlId must be non-null.
     */
    public static String getCoverImageUrlByControlId(RowDetailData mRowDetailData) {
        if (mRowDetailData.receiveControls != null) {
            for (WorksheetTemplateControl coverControl : mRowDetailData.receiveControls) {
                if (coverControl.mControlId.equals(mRowDetailData.mWorkSheetView.coverCid)) {
                    if (TextUtils.isEmpty(coverControl.value)) {
                        return "";
                    }
                    String json = coverControl.value;
                    Gson gson = new Gson();
                    ArrayList<AttachmentUploadInfo> datalist = new ArrayList<>();
                    Type imageType = new TypeToken<List<TaskpreviewImagesModel>>() {
                    }.getType();
                    try {
                        Type type = new TypeToken<List<AttachmentUploadInfo>>() {
                        }.getType();
                        // The value is first parsed in the AttachmentUploadInfo shape. If the
                        // first entry reports isErrorData, or this parse throws, the same JSON is
                        // parsed again as TaskpreviewImagesModel and converted with
                        // RnModelUtil.rn2Java.
                        datalist = gson.fromJson(json, type);
                        if (datalist != null && datalist.size() > 0) {
                            if (datalist.get(0).isErrorData()) {
                                ArrayList<TaskpreviewImagesModel> datalist2 = gson.fromJson(json, imageType);
                                datalist = RnModelUtil.rn2Java(datalist2);
                            }
                        }
                    } catch (Exception e) {
                        ArrayList<TaskpreviewImagesModel> datalist2 = gson.fromJson(json, imageType);
                        datalist = RnModelUtil.rn2Java(datalist2);
                    }
                    // If a matching control yields no entries, the method does not return yet, and
                    // the loop goes on checking later controls against coverCid.
                    if (datalist != null && datalist.size() > 0) {
                        ArrayList<AttachmentUploadInfo> imgList = new ArrayList<>();
                        for (AttachmentUploadInfo info : datalist) {
                            if (info.isPic) {
                                imgList.add(info);
                            }
                        }
                        return imgList != null && imgList.size() > 0 ? imgList.get(imgList.size() - 1).largeThumbnailFullPath : "";
                    }
                }
            }
        }

        return "";

    }
    /**
     * Scratch object for convertRowDetailDataToSourceValue, replaced on every call; the other
     * converters use a local variable of the same name that hides it.
     */
    private static JSONObject jsonObject;

    /**
     * Builds a flat JSON string for one record. It first writes fixed keys for worksheet id, row
     * id, status 1, the two times, share range and the two accounts, then one entry per control id
     * mapped to the control's raw value. The accounts go in as JSON text produced by Gson, not as
     * nested objects. Controls are written last, so a control whose id equals a fixed key, such as
     * ctime, overwrites that key.
     */
    public static String convertRowDetailDataToSourceValue(RowDetailData rowDetailData) {
        Gson gson = new Gson();
        jsonObject = new JSONObject();
        jsonObject.put("wsid", rowDetailData.worksheetId);
        jsonObject.put("rowid", rowDetailData.rowId);
        jsonObject.put("status", 1);
        jsonObject.put("ctime", rowDetailData.createTime);
        jsonObject.put("utime", rowDetailData.updateTime);
        jsonObject.put("sharerange", rowDetailData.shareRange);
        jsonObject.put("caid", gson.toJson(rowDetailData.createAccount));
        jsonObject.put("ownerid", gson.toJson(rowDetailData.ownerAccount));

        if (rowDetailData.receiveControls == null || rowDetailData.receiveControls.isEmpty()) {
            return jsonObject.toJSONString();
        }


        for (WorksheetTemplateControl control : rowDetailData.receiveControls) {
            jsonObject.put(control.mControlId, control.value);
        }

        return jsonObject.toJSONString();
    }
    /**
     * Same mapping without the record fields. Null or empty input gives the empty object {}, and
     * when two controls share an id, the later value wins.
     */
    public static String convertControlsToSourceValue(ArrayList<WorksheetTemplateControl> controls) {
        Gson gson = new Gson();
        JSONObject jsonObject = new JSONObject();
        if (controls == null || controls.isEmpty()) {
            return jsonObject.toJSONString();
        }
        for (WorksheetTemplateControl control : controls) {
            jsonObject.put(control.mControlId, control.value);
        }
        return jsonObject.toJSONString();
    }
    /**
     * Same mapping for upload beans, keyed by controlid instead of mControlId, with the same empty
     * and duplicate behaviour.
     */
    public static String convertControlsBeansToSourceValue(ArrayList<WorkSheetControlUploadBean> controls) {
        Gson gson = new Gson();
        JSONObject jsonObject = new JSONObject();
        if (controls == null || controls.isEmpty()) {
            return jsonObject.toJSONString();
        }
        for (WorkSheetControlUploadBean control : controls) {
            jsonObject.put(control.controlid, control.value);
        }
        return jsonObject.toJSONString();
    }


    /**
     * Finds the first type-29 control that takes data from workSheetId and points back to
     * currentControlId, and fills it as a read-only reverse relevance whose only row is the
     * current record. Each type-30 control whose mDataSource contains that control's id then takes
     * its value from the record's source JSON, using its mSourceContrilId as the key. Only the
     * first match is handled. A null record, template or control list returns at once; a null
     * workSheetId throws inside the try and is printed.
     */
    public static void handleCurrentRowDetailRelevanceRow(WorksheetTemplateEntity template, String workSheetId, RowDetailData rowDetailData, String currentControlId, boolean isSunRow) {
        if (rowDetailData == null || template == null || template.mControls == null) {
            return;
        }
        for (WorksheetTemplateControl control : template.mControls) {
            try {
                if (control.mType == 29 && workSheetId.equals(control.mDataSource) && TextUtils.equals(control.mSourceContrilId, currentControlId)) {
                    control.isReverseRelevanceFiled = true;
                    control.mCanEditable = false;
                    ArrayList<WorkSheetRelevanceRowData> dataslist = new ArrayList<>();
                    WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                    rowData.name = rowDetailData.titleName;
                    rowData.sid = rowDetailData.rowId;
                    // The row's full control list is attached only when isSunRow is false;
                    // otherwise the row carries just its name, id and source value.
                    if (!isSunRow) {
                        rowData.mRowDetailControls = rowDetailData.receiveControls;
                    }
                    // Fills in a missing worksheetId before serializing, so the wsid key in
                    // sourcevalue carries the worksheet being related to.
                    if (TextUtils.isEmpty(rowDetailData.worksheetId)) {
                        rowDetailData.worksheetId = workSheetId;
                    }
                    rowData.sourcevalue = WorkSheetControlUtils.convertRowDetailDataToSourceValue(rowDetailData);
                    dataslist.add(rowData);
                    control.reverseRelevanceList = dataslist;
                    for (WorksheetTemplateControl control3 : template.mControls) {
                        // contains is a substring test on the mDataSource text, so any data source
                        // string that embeds the control id matches.
                        if (control3.mType == 30 && control3.mDataSource != null && control3.mDataSource.contains(control.mControlId)) {
                            try {
                                JsonParser jsonParser = new JsonParser();

                                if (!TextUtils.isEmpty(rowData.sourcevalue)) {
                                    JsonObject jsonObject = jsonParser.parse(rowData.sourcevalue).getAsJsonObject();
                                    // getAsString needs a primitive value. A missing key gives
                                    // null and an object value cannot be read as a string; either
                                    // way the exception is caught and control3.value keeps its old
                                    // value.
                                    control3.value = jsonObject.get(control3.mSourceContrilId).getAsString();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the template for a row button's edit form and opens the record detail activity. Each
     * control listed in btn.writeControls is cloned with full permissions, taken from mControls
     * first and otherwise from the worksheet template, where it is also hidden and has no default.
     * Every template control not yet included is then added as a hidden, read-only copy holding
     * the record's current value, so the form still carries the whole record. mWorkSheetDetailInfo
     * and its template must be non-null when the final loop runs.
     */
    public static void editCurrentRowFiled(WorkSheetRowBtn btn, ArrayList<WorksheetTemplateControl> mControls, WorkSheetDetail mWorkSheetDetailInfo, String mAppId ,String mWorksheetId, String mRowId, int mGetType, WorkSheetView mWorkSheetView, Class mClass,
                                           Context context, RowDetailData rowDetailData) {
        WorksheetTemplateEntity templateEntity = new WorksheetTemplateEntity();
        templateEntity.mControls = new ArrayList<>();
        if (mControls != null && btn.writeControls != null && !btn.writeControls.isEmpty()) {
            for (WorkSheetRowBtnWriteControl writeControl : btn.writeControls) {
                //先收集模板有的列表 部分控件模板是获取为空的 需要从本地rowDetailData获取数据
                boolean isAdd = false;
                if (mControls != null && !mControls.isEmpty()) {
                    for (WorksheetTemplateControl control : mControls) {
                        // Type 103 controls are never added. A type-29 control with mEnumDefault 2
                        // and showtype 2 is skipped as well, so the search moves on to the next
                        // control.
                        if (writeControl.controlId.equals(control.mControlId) && control.mType != 103) {
                            if (control.mType == 29 && control.mEnumDefault == 2 && control.mWorkSheetRowAdvanceSetting != null && control.mWorkSheetRowAdvanceSetting.showtype == 2) {
                                continue;
                            }
                            WorksheetTemplateControl cloneControl = control.clone();
                            cloneControl.controlPermissions = "111";
                            cloneControl.fieldPermission = "111";
                            // Only this branch re-parses the permission strings after setting
                            // them; the fallback copies below keep the raw strings.
                            cloneControl.parseFiledPermission(6);
                            cloneControl.mRequired = writeControl.type == 3;
                            // Write type 1 gives a read-only, optional field with permission 101.
                            // Type 3 gives a required, editable field. Any other type gives an
                            // editable, optional field.
                            cloneControl.mCanEditable = writeControl.type == 1 ? false : true;
                            if (writeControl.type == 1) {
                                cloneControl.fieldPermission = "101";
                            }
                            templateEntity.mControls.add(cloneControl);
                            isAdd = true;
                            break;
                        }
                    }
                }
                // The fallback loop has no break, so every template control with the id is added.
                // isAdd is not set here, but nothing reads it after this point.
                if (!isAdd && mWorkSheetDetailInfo != null && mWorkSheetDetailInfo.template != null && mWorkSheetDetailInfo.template.mControls != null) {
                    for (WorksheetTemplateControl control : mWorkSheetDetailInfo.template.mControls) {
                        if (writeControl.controlId.equals(control.mControlId) && control.mType != 103) {
                            if (control.mType == 29 && control.mEnumDefault == 2 && control.mWorkSheetRowAdvanceSetting != null && control.mWorkSheetRowAdvanceSetting.showtype == 2) {
                                continue;
                            }
                            WorksheetTemplateControl cloneControl = control.clone();
                            cloneControl.controlPermissions = "111";
                            cloneControl.fieldPermission = "111";
                            cloneControl.mRequired = writeControl.type == 3;
                            cloneControl.mCanEditable = writeControl.type == 1 ? false : true;
                            if (writeControl.type == 1) {
                                cloneControl.fieldPermission = "101";
                            }
                            cloneControl.mDefault = "";
                            cloneControl.isHideControl = true;
                            templateEntity.mControls.add(cloneControl);
                        }
                    }
                }

            }
        }
        //增加模板内没有记录
        if (mWorkSheetDetailInfo.template.mControls != null) {
            for (WorksheetTemplateControl control : mWorkSheetDetailInfo.template.mControls) {
                // Controls that containControl does not find among those already collected are
                // added, so a write control is not listed twice.
                boolean contains = containControl(templateEntity.mControls, control);
                if (!contains) {
                    WorksheetTemplateControl cloneControl = control.clone();
                    cloneControl.controlPermissions = "000";
                    cloneControl.fieldPermission = "000";
                    cloneControl.mRequired = false;
                    cloneControl.mCanEditable = false;
                    cloneControl.mDefault = "";
                    cloneControl.isHideControl = true;
                    // The value comes from rowDetailData for that control id, so hidden fields
                    // still send the record's existing data.
                    cloneControl.value = getValueFromRowDetail(rowDetailData, cloneControl.mControlId);
                    templateEntity.mControls.add(cloneControl);
                }
            }

        }


        // The template and detail go through WeakDataHolder, not the intent, whose
        // mWorksheetTemplateEntity is set to null. Both keys include mWorksheetId, the same id
        // given to the Bundler, and differ only by the Detail suffix.
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mWorksheetId, templateEntity);
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mWorksheetId, mWorkSheetDetailInfo);
        // mSourceId is the view id, or an empty string when there is no view; the button itself is
        // passed along with mWorkSheetRowBtn.
        Bundler.workSheetRecordDetailFragmentActivity(mWorksheetId, mGetType, 6)
                .mWorksheetTemplateEntity(null)
                .mSourceId(mWorkSheetView == null ? "" : mWorkSheetView.viewId)
                .mClass(mClass)
                .mProjectId(mWorkSheetDetailInfo.mProjectId)
                .mAppId(mAppId)
                .mRowId(mRowId)
                .mWorkSheetView(mWorkSheetView)
                .mWorkSheetRowBtn(btn)
                .start(context);
    }

}
