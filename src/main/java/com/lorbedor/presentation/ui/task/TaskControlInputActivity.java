/*
 * Lets the user edit one form field, coming either from a task custom control or from a worksheet
 * template control, and hands the result back. Bundler fills the launch arguments, setView picks a
 * multi-line or single-line editor, keyboard type, unit, sign toggle and range hint from the
 * control's type code, and initClick wires the quick-input buttons. Quick-input results come back
 * as event-bus events, filtered by mTaskId and this class, or by mOcrId for OCR, and are merged
 * into the visible editor by quickInputContentSet. On confirm, task controls go to the presenter,
 * which calls updateTaskControlSuccess; worksheet controls are range-checked and posted as
 * EventRowInput.
 */
package com.lorbedor.presentation.ui.task;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.views.gifview.MyEditTextEx;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.EventSendChatAddress;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventUpdateControlInput;
import com.lorbedor.presentation.ui.task.presenter.ITaskControlInputPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskControlInputView;
import com.lorbedor.presentation.ui.worksheet.event.EventOcrResult;
import com.lorbedor.presentation.ui.worksheet.event.EventQrScanInputResult;
import com.lorbedor.presentation.ui.worksheet.event.EventRowInput;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectClipBoardString;
import com.lorbedor.presentation.util.intent.QuickInputIntentUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.StringUtil;
import com.tencentcloudapi.ocr.v20181119.models.TextDetection;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class TaskControlInputActivity extends BaseActivityV2 implements ITaskControlInputView {

    /**
     * Injected by the Dagger component in initInjector; bindPresenter hands it to the base
     * activity.
     */
    @Inject
    ITaskControlInputPresenter mPresenter;

    /**
     * Task control being edited; when it is null the screen works from mWorksheetTemplateControl
     * instead, and one of the two must be set or confirm fails reading the type.
     */
    @Arg
    TaskCustomControl mControl;

    @BindView(R.id.et_input_area)
    MyEditTextEx mEtInputArea;
    @BindView(R.id.et_input_single)
    EditText mEtInputSingle;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.rl_input_single)
    LinearLayout mRlInputSingle;
    /**
     * Sent with every quick-input launch and every result event as the routing key, so only
     * results meant for this task reach this screen.
     */
    @Arg
    String mTaskId;
    @BindView(R.id.tv_negative_number)
    TextView mTvNegativeNumber;
    @BindView(R.id.tv_sign)
    TextView mTvSign;
    @BindView(R.id.iv_location)
    ImageView mIvLocation;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.iv_copy_board)
    ImageView mIvCopyBoard;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.iv_bar_code)
    ImageView mIvBarCode;
    @BindView(R.id.ll_quick_input_bar)
    LinearLayout mLlQuickInputBar;
    @BindView(R.id.iv_ocr)
    ImageView mIvOcr;
    @BindView(R.id.tv_range_hint)
    TextView mTvRangeHint;
    @BindView(R.id.tv_range_error)
    TextView mTvRangeError;
    @BindView(R.id.rl_range)
    RelativeLayout mRlRange;

    /**
     * Passed back unchanged in EventRowInput and EventUpdateControlInput so the receiver can tell
     * which screen the value is for.
     */
    @Arg
    Class mClass;

    @Arg
    @Required(false)
    WorksheetTemplateControl mWorksheetTemplateControl;
    /**
     * Random per instance; it tags the OCR camera launch, and onEventOcrResult accepts only events
     * that carry this same id.
     */
    String mOcrId = UUID.randomUUID().toString();

    /**
     * The sign is kept apart from the text: the editor holds only the magnitude, and
     * getNumberWithDot or getNumberWithoutDot adds "-" at confirm time when this is true.
     */
    private boolean mIsNegativeNumber = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_control_input;
    }

    @Override
    protected void initInjector() {
        // Dagger injection runs first, then Bundler.inject fills the @Arg fields from the launch
        // extras, and only then does the activity join the bus, so no event handler runs before
        // mTaskId and mOcrId are ready.
        DaggerTaskComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Matched by the unregister in onDestroy.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // The sign label always reads "-"; setNumberType and the toggle only change whether it is
        // shown.
        mTvSign.setText("-");
        mEtInputSingle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the single-line editor holds text, including
                // text set from code.
                if (s.length() > 0) {
                    mIvClear.setVisibility(View.VISIBLE);
                } else {
                    mIvClear.setVisibility(View.GONE);
                }
            }
        });

        //初始是隐藏
        mLlQuickInputBar.setVisibility(View.GONE);

        // Task control branch: type 2 gets the multi-line editor and quick-input bar, every other
        // type gets the single-line row whose keyboard depends on the type.
        if (mControl != null) {
            setTitle(mControl.controlName);
            if (mControl.type == 2) {
                mLlQuickInputBar.setVisibility(View.VISIBLE);
                mRlInputSingle.setVisibility(View.GONE);
                mEtInputArea.setText(mControl.value);
                // Places the cursor after the preset text.
                mEtInputArea.setSelection(mControl.value.length());
                showKeyBoard(mEtInputArea);
            } else {
                mEtInputArea.setVisibility(View.GONE);
                mEtInputSingle.setText(mControl.value);
                mEtInputSingle.setSelection(mControl.value.length());
                showKeyBoard(mEtInputSingle);

                if (!TextUtils.isEmpty(mControl.unit)) {
                    mTvUnit.setVisibility(View.VISIBLE);
                    mTvUnit.setText(mControl.unit);
                }

                // Types 6 and 8 get numeric input with a sign toggle, 3 and 4 a phone keyboard, 5
                // an email variation, 7 keeps the layout's defaults, and unlisted types fall to
                // the wrapping default.
                switch (mControl.type) {
                    case 1:
                        mLlQuickInputBar.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                    case 4:
                        mEtInputSingle.setInputType(InputType.TYPE_CLASS_PHONE);
                        break;
                    case 5:
                        mEtInputSingle.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                        break;
                    case 6:
                    case 8:
                        // dot == 0 means no decimal places, so the decimal key is withheld;
                        // setNumberType may also replace the text just set above by stripping its
                        // minus sign.
                        setNumberType(mControl.dot == 0, mControl.value);
                        break;
                    case 7:
                        //do nothing
                        break;
                    default:
                        setDefaultInputStatus();
                        break;
                }
            }
        } else if (mWorksheetTemplateControl != null) {
            setTitle(mWorksheetTemplateControl.mControlName);

            // Worksheet branch mirrors the task branch, but type 103 also uses the multi-line
            // editor and an empty value leaves the editor blank.
            if(mWorksheetTemplateControl.mType == 2
                    || mWorksheetTemplateControl.mType == 103){
                mRlInputSingle.setVisibility(View.GONE);
                mLlQuickInputBar.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(mWorksheetTemplateControl.value)) {
                    mEtInputArea.setText(mWorksheetTemplateControl.value);
                    mEtInputArea.setSelection(mWorksheetTemplateControl.value.length());
                }
                showKeyBoard(mEtInputArea);
            }
            else {
                mEtInputArea.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mWorksheetTemplateControl.value)) {
                    mEtInputSingle.setText(mWorksheetTemplateControl.value);
                    mEtInputSingle.setSelection(mWorksheetTemplateControl.value.length());
                }
                showKeyBoard(mEtInputSingle);

                if (!TextUtils.isEmpty(mWorksheetTemplateControl.mUnit)) {
                    mTvUnit.setVisibility(View.VISIBLE);
                    mTvUnit.setText(mWorksheetTemplateControl.mUnit);
                }
                switch (mWorksheetTemplateControl.mType) {
                    case 1:
                        mLlQuickInputBar.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                    case 4:
                        mEtInputSingle.setInputType(InputType.TYPE_CLASS_PHONE);
                        break;
                    case 5:
                        mEtInputSingle.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                        break;
                    case 6:
                    case 8:
                        // Same numeric setup as the task branch, using mDot as the number of
                        // decimal places.
                        setNumberType(mWorksheetTemplateControl.mDot == 0, mWorksheetTemplateControl.value);
                        break;
                    case 7:
                        //do nothing
                        break;
                    default:
                        setDefaultInputStatus();
                        break;
                }
            }
        }

        // Only worksheet controls have a range rule; task controls never show the range row.
        if(mWorksheetTemplateControl != null){
            if(mWorksheetTemplateControl.needCheckRange()){
                mRlRange.setVisibility(View.VISIBLE);
                refreshRangeHint();
            }
        }

        initClick();
    }

    /**
     * Resets the range row to its hint state, hiding any earlier error, and writes the bounds from
     * the advance settings. For example min "1" and max "10" show "1 ~ 10", only min "1" shows " ≥
     * 1", and with neither bound the whole row is hidden.
     */
    private void refreshRangeHint() {
        mRlRange.setVisibility(View.VISIBLE);
        mTvRangeHint.setVisibility(View.VISIBLE);
        mTvRangeError.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(mWorksheetTemplateControl.mWorkSheetRowAdvanceSetting.min) && !TextUtils.isEmpty(mWorksheetTemplateControl.mWorkSheetRowAdvanceSetting.max)){
            double min = Double.parseDouble(mWorksheetTemplateControl.mWorkSheetRowAdvanceSetting.min);
            double max = Double.parseDouble(mWorksheetTemplateControl.mWorkSheetRowAdvanceSetting.max);
            mTvRangeHint.setText(mWorksheetTemplateControl.mWorkSheetRowAdvanceSetting.min + " ~ " + mWorksheetTemplateControl.mWorkSheetRowAdvanceSetting.max);
        }
        else if(!TextUtils.isEmpty(mWorksheetTemplateControl.mWorkSheetRowAdvanceSetting.min)){
            double min = Double.parseDouble(mWorksheetTemplateControl.mWorkSheetRowAdvanceSetting.min);
            mTvRangeHint.setText(" ≥ " + mWorksheetTemplateControl.mWorkSheetRowAdvanceSetting.min);
        }
        else if(!TextUtils.isEmpty(mWorksheetTemplateControl.mWorkSheetRowAdvanceSetting.max)){
            double max = Double.parseDouble(mWorksheetTemplateControl.mWorkSheetRowAdvanceSetting.max);
            mTvRangeHint.setText(" ≤ " + mWorksheetTemplateControl.mWorkSheetRowAdvanceSetting.max);
        }
        else {
            mRlRange.setVisibility(View.GONE);
        }
    }

    /**
     * Focus is taken at once, but the soft keyboard is requested 200 ms later, once the view can
     * accept it.
     */
    private void showKeyBoard(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.postDelayed(() -> {
            InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(view, 0);
        }, 200);
    }

    /**
     * For types not listed in setView, the single-line editor may wrap lines and gets layout
     * weight 9 in its row.
     */
    private void setDefaultInputStatus() {
        mEtInputSingle.setSingleLine(false);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mEtInputSingle.getLayoutParams();
        layoutParams.weight = 9.0f;
        mEtInputSingle.setLayoutParams(layoutParams);
    }

    /**
     * isDot is true when the control allows no decimals, so only digits are offered; either way
     * the text is capped at 16 characters. A preset such as "-12.5" is shown as "12.5" with the
     * sign label visible, the flag set, and the toggle offering to make it positive again.
     */
    private void setNumberType(boolean isDot, String value) {
        mTvNegativeNumber.setVisibility(View.VISIBLE);
        if (isDot) {
            mEtInputSingle.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            mEtInputSingle.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        mEtInputSingle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        if (!TextUtils.isEmpty(value) && value.contains("-")) {
            mTvSign.setVisibility(View.VISIBLE);
            mIsNegativeNumber = true;
            // Every "-" is removed, not just a leading one, because the sign is stored in
            // mIsNegativeNumber.
            String content = value.replaceAll("-", "");
            mEtInputSingle.setText(content);
            mEtInputSingle.setSelection(content.length());
            mTvNegativeNumber.setText(R.string.set_positive);
        }
    }

    private void initClick() {
        // Flips the sign flag and label without touching the text; the sign takes effect only when
        // the value is built at confirm.
        RxViewUtil.clicks(mTvNegativeNumber).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mIsNegativeNumber) {
                    mTvNegativeNumber.setText(R.string.set_negative);
                    mTvSign.setVisibility(View.GONE);
                } else {
                    mTvNegativeNumber.setText(R.string.set_positive);
                    mTvSign.setVisibility(View.VISIBLE);
                }
                mIsNegativeNumber = !mIsNegativeNumber;
            }
        });

        RxViewUtil.clicks(mIvClear).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mEtInputSingle.setText("");
            }
        });

        // The location, QR, bar-code, clipboard and "more" buttons each launch a quick-input
        // screen with their own code 1 to 5, this class and mTaskId; their results return through
        // the @Subscribe handlers below.
        RxViewUtil.clicks(mIvLocation).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                QuickInputIntentUtils.intoActivityByType(1,TaskControlInputActivity.class,mTaskId,TaskControlInputActivity.this);
            }
        });

        RxViewUtil.clicks(mIvQrCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                QuickInputIntentUtils.intoActivityByType(2,TaskControlInputActivity.class,mTaskId,TaskControlInputActivity.this);
            }
        });

        RxViewUtil.clicks(mIvBarCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                QuickInputIntentUtils.intoActivityByType(3,TaskControlInputActivity.class,mTaskId,TaskControlInputActivity.this);
            }
        });

        RxViewUtil.clicks(mIvCopyBoard).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                QuickInputIntentUtils.intoActivityByType(4,TaskControlInputActivity.class,mTaskId,TaskControlInputActivity.this);
            }
        });

        RxViewUtil.clicks(mIvMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                QuickInputIntentUtils.intoActivityByType(5,TaskControlInputActivity.class,mTaskId,TaskControlInputActivity.this);
            }
        });

        RxViewUtil.clicks(mIvOcr).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The camera is started with mOcrId so that only its result reaches
                // onEventOcrResult.
                Bundler.camera2RecordActivity(0,1,TaskControlInputActivity.class,
                        mOcrId,4).start(TaskControlInputActivity.this);
            }
        });
    }

    @Subscribe
    public void onEventOcrResult(EventOcrResult event){
        // Ignores OCR results that were started by another screen, since their id differs.
        if(event.check(mOcrId)){
            if(event.mOCRTextDetections != null && !event.mOCRTextDetections.isEmpty()){
                StringBuilder sb = new StringBuilder();
                // Each detected line is followed by "\n", so two detections "a" and "b" give
                // "a\nb\n".
                for (TextDetection ocrText : event.mOCRTextDetections) {
                    sb.append(ocrText.getDetectedText()).append("\n");
                }
                quickInputContentSet(sb.toString());
            } else {
                // A matching result with no detections only shows a toast and leaves the text
                // unchanged.
                util().toastor().showToast(R.string.no_match_text);
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields once the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_confirm) {
            // Hides the keyboard before the screen may close.
            KeyBoardUtils.hideKeyboard(mEtInputArea);
            int type;
            // The task control takes priority over the worksheet control when choosing the type,
            // as in setView.
            if (mControl != null) {
                type = mControl.type;
            } else {
                type = mWorksheetTemplateControl.mType;
            }
            switch (type) {
                case 6:
                case 8:
                    // Task numbers go straight to the presenter with no range check; worksheet
                    // numbers go through checkRangePass when the control asks for it.
                    if (mWorksheetTemplateControl == null) {
                        if (mControl.dot == 0) {
                            String content = getNumberWithoutDot();
                            mPresenter.updateInputControlValue(mTaskId, mControl, content);
                        } else {
                            String result = getNumberWithDot(mControl.dot);
                            mPresenter.updateInputControlValue(mTaskId, mControl, result);
                        }
                    } else {
                        if (mWorksheetTemplateControl.mDot == 0) {
                            String content = getNumberWithoutDot();
                            if(mWorksheetTemplateControl.needCheckRange()){
                                // A failed range check keeps the screen open and swaps the hint
                                // for an error message.
                                boolean isAbleMakeSure = WorkSheetControlUtils.checkRangePass(mWorksheetTemplateControl, content);
                                if(isAbleMakeSure){
                                    confirmWorksheetInput(content);
                                }
                                else {
                                    showNumberRangeError(content);
                                }
                            }else {
                                confirmWorksheetInput(content);
                            }
                        } else {
                            String result = getNumberWithDot(mWorksheetTemplateControl.mDot);
                            if(mWorksheetTemplateControl.needCheckRange()){
                                boolean isAbleMakeSure = WorkSheetControlUtils.checkRangePass(mWorksheetTemplateControl, result);
                                if(isAbleMakeSure){
                                    confirmWorksheetInput(result);
                                }
                                else {
                                    showNumberRangeError(result);
                                }
                            }else {
                                confirmWorksheetInput(result);
                            }
                        }
                    }
                    break;
                case 2:
                case 103:
                    // Type 2 and 103 read the multi-line editor; every other type reads the
                    // single-line one.
                    if (mWorksheetTemplateControl == null) {
                        mPresenter.updateInputControlValue(mTaskId, mControl, mEtInputArea.getText().toString());
                    } else {
                        confirmWorksheetInput(mEtInputArea.getText().toString());
                    }
                    break;
                default:
                    if (mWorksheetTemplateControl == null) {
                        mPresenter.updateInputControlValue(mTaskId, mControl, mEtInputSingle.getText().toString());
                    } else {
                        confirmWorksheetInput(mEtInputSingle.getText().toString());
                    }
                    break;
            }
        }

        // Always defers to the base class, so other menu items, such as home, keep their default
        // handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Replaces the range hint with the message built by WorkSheetControlUtils for the rejected
     * value; refreshRangeHint restores the hint.
     */
    private void showNumberRangeError(String currentValue) {
        String errorMsg = WorkSheetControlUtils.getNumberRangeErrorMsg(mWorksheetTemplateControl, currentValue);
        mTvRangeHint.setVisibility(View.GONE);
        mTvRangeError.setVisibility(View.VISIBLE);
        mTvRangeError.setText(errorMsg);
    }

    /**
     * Cuts the input to dot decimal places, rounding toward zero. With dot 2, "3.456" gives
     * "3.45". With ".5", the value first becomes "0.5", the pattern "#.00" formats it as ".50",
     * and the second "0" prefix makes it "0.50". Empty input stays empty and gets no sign.
     */
    @NonNull
    private String getNumberWithDot(int dot) {
        String input = mEtInputSingle.getText().toString();
        StringBuilder sb = new StringBuilder("#." );
        for (int i = 0; i < dot; i ++) {
            sb.append("0");
        }
        DecimalFormat decimalFormat = new DecimalFormat(sb.toString());
        // DOWN drops extra digits instead of rounding them.
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        String result = input.toString();
        if (result.indexOf(".") == 0) {
            result = "0" + result;
        }
        if(!TextUtils.isEmpty(result)){
            double num = Double.parseDouble(result);
            result = decimalFormat.format(num);
        }

        if (result.indexOf(".") == 0) {
            result = "0" + result;
        }
        if (mIsNegativeNumber && !TextUtils.isEmpty(result)) {
            result = "-" + result;
        }
        return result;
    }

    /**
     * Drops everything from the first "." on, so "12.7" gives "12" with no rounding, and ".5"
     * gives an empty string that then gets no sign.
     */
    @Nullable
    private String getNumberWithoutDot() {
        String content = mEtInputSingle.getText().toString();
        if (content.contains(".")) {
            content = content.split("\\.")[0];
        }
        if (mIsNegativeNumber && !TextUtils.isEmpty(content)) {
            content = "-" + content;
        }
        return content;
    }

    /**
     * A value made only of spaces is rejected with a message and the screen stays open; an empty
     * value is accepted. Otherwise trailing spaces are trimmed, the value is posted with mClass
     * and mTaskId, and the screen closes.
     */
    public void confirmWorksheetInput(String value) {
        if (!TextUtils.isEmpty(value) && value.trim().length() == 0) {
            showMsg(res().getString(R.string.input_can_not_all_space));
        } else {
            MDEventBus.getBus().post(new EventRowInput(StringUtil.trimEnd(value), mClass, mTaskId));
            finishView();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground.
        KeyBoardUtils.hideKeyboard(mEtInputArea);
    }

    /**
     * Called by the presenter after a task control update; it posts the new value with mClass and
     * mTaskId for other screens.
     */
    @Override
    public void updateTaskControlSuccess(String value) {
        MDEventBus.getBus().post(new EventUpdateControlInput(value, mClass, mTaskId));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initInjector; the subscriber methods stop receiving events
        // from here on.
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onEventSendChatAddress(EventSendChatAddress event) {
        // A location result counts only if it was started from this class for this task and
        // carries a location.
        if (event.check(TaskControlInputActivity.class,mTaskId) && event.mLocation != null) {
            String location = QuickInputIntentUtils.getStringByLocation(event.mLocation);
            quickInputContentSet(location);
        }
    }

    /**
     * Fills whichever editor is visible, single-line first. An empty or whitespace-only editor is
     * simply replaced; otherwise the user chooses in a dialog between overwriting and appending,
     * so "A" plus "B" becomes "A,B". If neither editor is visible, nothing happens.
     */
    private void quickInputContentSet(String content) {
        if (mRlInputSingle.getVisibility() == View.VISIBLE) {
            if(TextUtils.isEmpty(mEtInputSingle.getText().toString().trim())){
                mEtInputSingle.setText(content);
                mEtInputSingle.setSelection(mEtInputSingle.getText().length());
            }else {
                QuickInputIntentUtils.showOverOrStitchDialog(this, new QuickInputIntentUtils.OnOverOrStitchSelectCallBack() {
                    @Override
                    public void onOverSelect() {
                        mEtInputSingle.setText(content);
                        mEtInputSingle.setSelection(mEtInputSingle.getText().length());
                    }

                    @Override
                    public void onStitchSelect() {
                        mEtInputSingle.setText(mEtInputSingle.getText() + "," + content);
                        mEtInputSingle.setSelection(mEtInputSingle.getText().length());
                    }
                });
            }
        }else {
            if (mEtInputArea.getVisibility() == View.VISIBLE){
                if(TextUtils.isEmpty(mEtInputArea.getText().toString().trim())){
                    mEtInputArea.setText(content);
                    mEtInputArea.setSelection(mEtInputArea.getText().length());
                }else {
                    QuickInputIntentUtils.showOverOrStitchDialog(this, new QuickInputIntentUtils.OnOverOrStitchSelectCallBack() {
                        @Override
                        public void onOverSelect() {
                            mEtInputArea.setText(content);
                            mEtInputArea.setSelection(mEtInputArea.getText().length());
                        }

                        @Override
                        public void onStitchSelect() {
                            mEtInputArea.setText(mEtInputArea.getText() + "," + content);
                            mEtInputArea.setSelection(mEtInputArea.getText().length());
                        }
                    });
                }
            }
        }
    }

    @Subscribe
    public void onEventQrScanInputResult(EventQrScanInputResult event) {
        if (event.check(TaskControlInputActivity.class, mTaskId)) {
            // The text is changed inside runOnUiThread, whatever thread the event is delivered on.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    quickInputContentSet(event.content);
                }
            });
        }
    }

    @Subscribe
    public void onEventSelectClipBoardString(EventSelectClipBoardString event) {
        if(event.check(TaskControlInputActivity.class,mTaskId)){
            // The selected clipboard entry is turned into text by QuickInputIntentUtils before it
            // is merged.
            String clipboardString = QuickInputIntentUtils.getClipboardString(event.mSelectedString);
            quickInputContentSet(clipboardString);
        }
    }
}
