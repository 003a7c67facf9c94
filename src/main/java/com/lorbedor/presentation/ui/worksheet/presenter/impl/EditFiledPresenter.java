/*
 * Loads a worksheet's template for editing and saves an edited list of controls back as one JSON
 * string. getTemplateFiled fetches the worksheet detail, gives the whole detail to the view and
 * then passes its template to loadFiled. saveTemplate copies the controls and has
 * generateControlJson turn them into JSON. It then sends that JSON, with the installed app's
 * version name, to the template save call. Both requests show a cancellable loading dialog, route
 * errors to the view and are bound to the presenter's destroy event.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IEditFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IEditTemplateFiledView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class EditFiledPresenter<T extends IEditTemplateFiledView> extends BasePresenter<T> implements IEditFiledPresenter {

    /**
     * Data source for both the detail fetch and the template save, set once from the injected
     * constructor.
     */
    public WorksheetViewData mWorksheetViewData;

    @Inject
    public EditFiledPresenter(WorksheetViewData worksheetViewData) {
        mWorksheetViewData = worksheetViewData;
    }

    @Override
    public void getTemplateFiled(String worksheetId, String appId) {
        mWorksheetViewData.getAppWorkSheetDetailInfo(worksheetId, true, appId, false)
                .compose(RxUtil.<WorkSheetDetail>applyAsySchedulers())
                .compose(RxUtil.<WorkSheetDetail>loadingCancelDialog(mView))
                .compose(RxUtil.<WorkSheetDetail>error(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .map(new Func1<WorkSheetDetail, WorksheetTemplateEntity>() {
                    @Override
                    public WorksheetTemplateEntity call(WorkSheetDetail workSheetDetail) {
                        // The view gets the full detail before loadFiled gets the template, so
                        // worksheet info is in place before the fields are shown.
                        mView.loadWorksheetInfo(workSheetDetail);
                        return workSheetDetail.template;
                    }
                }).subscribe(new SimpleSubscriber<WorksheetTemplateEntity>() {
            @Override
            public void onNext(WorksheetTemplateEntity worksheetTemplateEntity) {
                mView.loadFiled(worksheetTemplateEntity);
            }
        });
    }

    @Override
    public void saveTemplate(final String projectId, final String sourceId, final String templateId, final int version, final String templateName,
                             final ArrayList<WorksheetTemplateControl> dataList, final ArrayList<String> row2IdCaches) {
        // generateControlJson mutates and finally clears the list it is given, so it receives this
        // separate list of clone() results instead of dataList itself.
        final ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
        for (WorksheetTemplateControl control : dataList) {
            controls.add(control.clone());
        }

        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // The JSON is built inside the Observable, so the work happens only when the chain
                // below is subscribed.
                subscriber.onNext(generateControlJson(controls, row2IdCaches));
            }
        }).flatMap(new Func1<String, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(String s) {
                // The app version name is read through the view's context and sent along with the
                // template JSON.
                return mWorksheetViewData.saveTemplateFiled(projectId, sourceId, templateId, version,
                        templateName, s, PackageUtil.getVersionName(mView.context()));
            }
        }).compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>loadingCancelDialog(mView))
                .compose(RxUtil.<Boolean>error(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("e");
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.showSuccess();
                    }
                });

    }

    /**
     * Prepares the controls for saving and returns them as a JSON array. The steps run in a fixed
     * order: every control first gets its position, then values are rewritten per type, then new
     * controls lose their ids, and only then is the list serialized. The type-25 step needs both
     * the positions and the still-present ids, so reordering breaks those references. The list
     * passed in is empty on return.
     */
    public String generateControlJson(ArrayList<WorksheetTemplateControl> dataList, ArrayList<String> row2IdCaches) {
        Gson gson = new Gson();
        int size = dataList.size();

        int sizeOptions;
        WorksheetTemplateControl control;

        TaskProjectOption option;
        // The row is the list index, and the column is 1 when the control's id is in row2IdCaches,
        // else 0. For example, the fourth control with a cached id gets mRow 3, mCol 1.
        for (int index = 0; index < size; index++) {
            control = dataList.get(index);
            control.mRow = index;
            control.mCol = 0;
            if (row2IdCaches.contains(control.mControlId)) {
                control.mCol = 1;
            }
        }

        for (WorksheetTemplateControl controlDataInfo : dataList) {
            // 处理关联记录中数据源映射的情况
            switch (controlDataInfo.mType) {
                case 9:
                case 10:
                case 11:
                    // 避免脏数据影响，拿到最长的key
                    String maxKey = "";
                    sizeOptions = controlDataInfo.mOptions.size();
                    for (int i = 0; i < sizeOptions; i++) {
                        TaskProjectOption info = controlDataInfo.mOptions.get(i);
                        if (!info.isNew && info.key.length() > maxKey.length()) {
                            maxKey = info.key;
                        }
                    }
                    // New options get a fresh random UUID key before any key is recorded as a
                    // default.
                    for (int i = 0; i < sizeOptions; i++) {
                        option = controlDataInfo.mOptions.get(i);
                        if (option.isNew) {
                            option.key = UUID.randomUUID().toString();
                        }
                        // For types 9 and 11, each selected, non-deleted option overwrites
                        // mDefault with a one-element JSON array. So when options A and B are both
                        // selected, mDefault ends up holding only B's key.
                        if ((controlDataInfo.mType == 9 || controlDataInfo.mType == 11)
                                && !option.mIsDelete && option.isSelected) {
                            ArrayList<String> keys = new ArrayList<>();
                            keys.add(option.key);
                            controlDataInfo.mDefault = gson.toJson(keys);
                        }
                    }
                    // Type 10 gathers the keys of every selected option, in list order, into a
                    // JSON array; with none selected mDefault becomes "[]".
                    if (controlDataInfo.mType == 10) {
                        ArrayList<String> mSelectKeys = new ArrayList<>();
                        if (sizeOptions > 0) {
                            for (TaskProjectOption info : controlDataInfo.mOptions) {
                                if (info.isSelected) {
                                    try {
                                        mSelectKeys.add(info.key);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        controlDataInfo.mDefault = gson.toJson(mSelectKeys);
                    }
                    break;
                case 17:
                case 18:
                    Type listType = new TypeToken<String[]>() {
                    }.getType();
                    // When mEnumDefault is 5, mDefault must be a JSON string array whose first two
                    // entries match "yyyy-MM-dd HH:mm". They are rewritten as two
                    // epoch-millisecond values joined by a comma, "<first>,<second>".
                    if (controlDataInfo.mEnumDefault == 5) {
                        String[] s = gson.fromJson(controlDataInfo.mDefault, listType);

                        Date date11 = DateUtil.getDate(s[0], "yyyy-MM-dd HH:mm");
                        Date date2 = DateUtil.getDate(s[1], "yyyy-MM-dd HH:mm");
                        long l1 = date11.getTime();
                        long l2 = date2.getTime();
                        controlDataInfo.mDefault = String.valueOf(l1) + ",";
                        controlDataInfo.mDefault += String.valueOf(l2);
                    }
                    break;
                case 25: {
                    // For a new control, mDataSource holds the id of another control in this list
                    // and is replaced by that control's position as "$row,col$". For example, a
                    // target at mRow 3, mCol 1 gives "$3,1$". If no id matches, the value is left
                    // as it was, and existing controls are not touched.
                    if (controlDataInfo.isNewControl) {
                        for (WorksheetTemplateControl control1 : dataList) {
                            if (TextUtils.equals(control1.mControlId, controlDataInfo.mDataSource)) {
                                controlDataInfo.mDataSource = "$" + control1.mRow + "," + control1.mCol + "$";
                                break;
                            }
                        }
                    }
                }
                break;
                case 26: {
                    // Each mDefaultMen entry is a JSON Contact, and the list is replaced by just
                    // the contact ids. If any entry fails to parse, the exception is caught and
                    // the original list stays, because the assignment comes only after the loop.
                    if (!CollectionUtil.isEmpty(controlDataInfo.mDefaultMen)) {
                        try {
                            ArrayList<String> defaultMen = new ArrayList<>();
                            for (String json : controlDataInfo.mDefaultMen) {
                                Contact contact = gson.fromJson(json, Contact.class);
                                defaultMen.add(contact.contactId);
                            }
                            controlDataInfo.mDefaultMen = defaultMen;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                default:
                    break;
            }
        }

        // Runs after the type-25 pass because that pass matches on mControlId; new controls are
        // then serialized with an empty id.
        for (WorksheetTemplateControl c : dataList) {
            if (c.isNewControl) {
                c.mControlId = "";
            }
        }


        // Clearing after serializing empties the list that was passed in; saveTemplate passes its
        // clone list, so the caller's dataList keeps its entries.
        String json = gson.toJson(dataList);
        L.d(json);
        dataList.clear();
        return json;
    }

}
