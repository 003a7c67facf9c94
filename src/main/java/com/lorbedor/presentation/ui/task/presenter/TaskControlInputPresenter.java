/*
 * Saves the value typed into one custom control of a task, and turns a validation failure into a
 * message that matches the control's kind. The update is sent without attachments. On a true
 * result the view receives the saved value and closes; on false nothing happens. onError sorts
 * failures: API error code 10002 shows a format hint chosen by control type, and for type 7 also
 * by enum_default. Every other error goes to the view's general error display.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskControlInputView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class TaskControlInputPresenter<T extends ITaskControlInputView> extends BasePresenter<T> implements ITaskControlInputPresenter {

    private final TaskViewData mTaskViewData;

    public TaskControlInputPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void updateInputControlValue(String taskId, final TaskCustomControl control, final String mTaskControlValue) {

        // control and mTaskControlValue are final so that the anonymous subscriber can read them
        // in onError and onNext.
        mTaskViewData.updateControlValueWitoutAttachment(taskId, control.controlId, mTaskControlValue, false)
                .compose(RxUtil.<Boolean>loadingView(mView))
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof APIException) {
                            // Error code 10002 is given a message for the control type; any other
                            // error, or one that is not an APIException, is shown as an error below.
                            if (10002 == ((APIException) e).errorCode) {
                                // Type 7 picks one of four messages by enum_default values 1 to 4.
                                // Any other enum_default value shows nothing.
                                if (control.type == 7) {
                                    switch (control.enum_default) {
                                        case 1:
                                            mView.showMsg(R.string.please_input_correct_idcard);
                                            break;
                                        case 2:
                                            mView.showMsg(R.string.please_input_correct_passport);
                                            break;
                                        case 3:
                                            mView.showMsg(R.string.please_input_correct_HMLP);
                                            break;
                                        case 4:
                                            mView.showMsg(R.string.please_input_correct_MTP);
                                            break;
                                        default:
                                            break;
                                    }
                                } else if (control.type == 5) {
                                    // Types 5, 4 and 3 each have a single message. Code 10002 on
                                    // any other control type shows no message at all.
                                    mView.showMsg(R.string.please_input_correct_email);
                                } else if (control.type == 4) {
                                    mView.showMsg(R.string.please_input_land_line);
                                } else if (control.type == 3) {
                                    mView.showMsg(R.string.please_input_correct_phone);
                                }
                                // Returning here keeps a 10002 error from also reaching showError,
                                // even when no message matched.
                                return;
                            }
                        }
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // A false result leaves the view open and shows no message.
                        if (aBoolean) {
                            mView.updateTaskControlSuccess(mTaskControlValue);
                            mView.finishView();
                        }
                    }
                });
    }
}
