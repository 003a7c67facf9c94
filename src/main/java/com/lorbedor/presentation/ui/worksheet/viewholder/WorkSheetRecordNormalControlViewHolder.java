/*
 * Shows one worksheet control as a RecyclerView row: a title label plus an EditText whose text,
 * hint, input type, icons and focusability depend on the control's numeric type code. The
 * constructor inflates the row, binds views with ButterKnife and routes row, long, icon and
 * country-code clicks to the adapter's listeners. bind() runs for each position and stores the
 * control in mControl, which those click handlers, the focus listener and the text watcher read
 * later. While the EditText has focus, mTextWatcher writes edits back into control.value. On focus
 * loss, mHasTextChange, mLastFocusId and mLastControlValue decide whether onTextChangeConfirm
 * fires. updateRequired, checkInputError and updateShowUnique build the title, which turns red for
 * errors.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.addressbook.LinkMovementClickMethod;
import com.lorbedor.presentation.ui.addressbook.LinkMovementMethodOverride;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.intent.QuickInputIntentUtils;
import com.lorbedor.presentation.util.other.PhoneNumUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * Callbacks registered in the constructor read mControl, so a click that arrives before the first
 * bind() would find it null.
 */
public class WorkSheetRecordNormalControlViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.et_control_value)
    EditText mEtControlValue;
    @BindView(R.id.iv_right_arrow)
    ImageView mIvRightArrow;
    @BindView(R.id.iv_email_or_phone)
    ImageView mIvEmailOrPhone;
    @BindView(R.id.rl_right)
    RelativeLayout mRlRight;
    @BindView(R.id.linearLayout2)
    RelativeLayout mLinearLayout2;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.tv_look_more)
    TextView mTvLookMore;
    @BindView(R.id.ll_control_name)
    LinearLayout mLlControlName;
    @BindView(R.id.tv_country_code)
    TextView mTvCountryCode;
    @BindView(R.id.ll_country_code)
    LinearLayout mLlCountryCode;
    @BindView(R.id.tv_negative_number)
    TextView mTvNegativeNumber;
    @BindView(R.id.rl_left)
    RelativeLayout mRlLeft;
    @BindView(R.id.iv_no_permission_edit)
    ImageView mIvNoPermissionEdit;
    @BindView(R.id.tv_required_input)
    TextView mTvRequiredInput;
    /**
     * After every title change the code posts requestLayout on this layout, so it measures again
     * once the new title text is in place.
     */
    @BindView(R.id.custom_layout)
    CustomLayout mCustomLayout;

    /**
     * Set by updateRequired on every bind and read by updateShowUnique; it stays "" unless the
     * control has advance settings with at least one range bound.
     */
    private String rangeHint;
    /**
     * Starts with the constructor value and is overwritten by every bind(), so click handling
     * always uses the permission of the last bound control.
     */
    private boolean mHasPermissionEdit;
    private final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener mOnNormalOtherClickListener;
    /**
     * The control bound last; bind() and the text watcher both change its value in place, so edits
     * land directly in the adapter's data object.
     */
    private WorksheetTemplateControl mControl;
    private Context mContext;
    /**
     * Used only by setHint for type 25, to look up the control named by mDataSource.
     */
    private List<WorksheetTemplateControl> mDataList;
    /**
     * When true, row clicks skip the focus-and-keyboard path and touches on a text-input field are
     * passed to the row instead.
     */
    private boolean mIsOcrBlackMode;

    public WorkSheetRecordNormalControlViewHolder(ViewGroup parent, boolean hasPermissionEdit,
                                                  final OnRecyclerItemClickListener onRecyclerItemClickListener,
                                                  final OnRecyclerItemLongClickListener onRecyclerItemLongClickListener,
                                                  final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        // Inflated with attachToRoot false because the RecyclerView adds the row view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_record_control_textview, parent, false));
        // Must run before any field access below, since every @BindView field is null until this
        // call.
        ButterKnife.bind(this, itemView);
        mOnNormalOtherClickListener = onNormalOtherClickListener;
        mContext = parent.getContext();
        mHasPermissionEdit = hasPermissionEdit;
        itemView.setClickable(true);
        mEtControlValue.setClickable(true);
        // Set once per holder; bind never replaces it, but it can install touch listeners that
        // take touch events before it sees them.
        mEtControlValue.setMovementMethod(LinkMovementClickMethod.getInstance());
        // With edit permission and no OCR mode, a text-input control that is still focusable in
        // touch mode gets focus, a caret at the end and the keyboard. Every other case, including
        // read-only rows, non-text controls and OCR mode, is reported as a plain item click.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                // 不存在正在处理ocr识图
                boolean normal = !mIsOcrBlackMode;
                if (normal && mHasPermissionEdit) {
                    // 输入框类型
                    if (mControl.isTextInputType()) {
                        // 是否正在编辑
                        if (mEtControlValue.isFocusableInTouchMode() && mHasPermissionEdit) {
                            // Focusable-in-touch-mode here means bind() allowed editing, because
                            // bind clears that flag for read-only, OCR and QR-scan-only fields.
                            mEtControlValue.setFocusableInTouchMode(true);
                            mEtControlValue.requestFocus();
                            // Moving the caret to the end keeps the typing position after the
                            // existing value rather than at index 0.
                            mEtControlValue.setSelection(mEtControlValue.getText().length());
                            KeyBoardUtils.showKeyboard(mEtControlValue);
                            // Lets the adapter know which row and EditText now hold focus.
                            if (onNormalOtherClickListener != null) {
                                onNormalOtherClickListener.onEditFocusChange(getLayoutPosition(), mEtControlValue);
                            }
                        } else {
                            if (onRecyclerItemClickListener != null) {
                                onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                            }
                        }
                    } else {
                        if (onRecyclerItemClickListener != null) {
                            onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                        }
                    }
                } else {
                    if (onRecyclerItemClickListener != null) {
                        onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                    }
                }
            }
        });
        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // 长按使用EditText来进行了
                if (onRecyclerItemLongClickListener != null) {
                    // The EditText is passed as the view instead of itemView, so the long-click
                    // target is the value field.
                    onRecyclerItemLongClickListener.onItemLongClick(mEtControlValue, getLayoutPosition());
                }
            }
        });

        RxViewUtil.clicks(mIvEmailOrPhone).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    // Passes the position first and the clicked icon's id second.
                    onNormalOtherClickListener.onIvOtherClick(getLayoutPosition(), R.id.iv_email_or_phone);
                }
            }
        });
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });

        RxViewUtil.clicks(mIvQrCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    // Passes the QR-code quick-input type first and the position second.
                    onNormalOtherClickListener.onIvOtherClick(QuickInputIntentUtils.TYPE_QR_CODE, getLayoutPosition());
                }
            }
        });

        // 国家代码点击
        RxViewUtil.clicks(mLlCountryCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Country-code clicks are dropped unless the bound control has mCanEditable set.
                if(null != onNormalOtherClickListener && mControl.mCanEditable){
                    onNormalOtherClickListener.onCountryCodeClick(getLayoutPosition());
                }
            }
        });
    }

    /**
     * Configures the recycled row for one control. The order is: the focus listener, the stored
     * state, the title through updateRequired, the value text chosen by resolved type, the input
     * and focus rules for text-input controls, and finally auto-linking. Each call resets
     * visibility of the right-side icons, because the holder may still show state from a different
     * control.
     */
    public void bind(final WorksheetTemplateControl customControl, boolean hasPermissionEdit, final ArrayList<CountryCode> allCountryCodes, boolean isOcrBlackMode, boolean isFocusPos, final int position, List<WorksheetTemplateControl> dataList) {
        mDataList = dataList;

        // Installed again on each bind, replacing the previous listener, so its captured
        // customControl and position always match the current row.
        mEtControlValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                L.d(customControl.mControlName + ":" + (hasFocus ? "获取" : "失去") + "了焦点");

                // 如果value值含有unit就把unit删掉
                if (!TextUtils.isEmpty(customControl.mUnit) && !TextUtils.isEmpty(customControl.value) && customControl.value.contains(customControl.mUnit)) {
                    // Runs on both focus gain and loss. For example, with unit "kg" a stored
                    // "12kg" becomes "12", so the unit never reaches the editing text or the saved
                    // value.
                    customControl.value = customControl.value.replace(customControl.mUnit, "");
                }
                if (hasFocus) {
                    if (!TextUtils.isEmpty(customControl.value)) {

                        // For types 6 and 8 the field shows the digits without separators and
                        // without the minus sign. For example, if separator removal yields
                        // "-1234.5", the field shows "1234.5" while mTvNegativeNumber carries the
                        // sign.
                        if (customControl.mType == 6 || customControl.mType == 8) {

                            // 先去掉千分位
                            String value = WorkSheetReportUtils.removeWestNumFormat(customControl.value, customControl.mDot);
                            // 负号由单独的控件显示
                            mEtControlValue.setText(value.replace("-", ""));
                        } else if (customControl.mType == 3) {
                            if (!TextUtils.isEmpty(customControl.value)) {

                                // A value starting with "+" is split by PhoneNumUtils into the
                                // country prefix label and the local number. Any other value keeps
                                // the fixed "+86" label and is shown unchanged.
                                if (customControl.value.startsWith("+")) {
                                    CountryCode currentCode = PhoneNumUtils.getCountryByPhone(allCountryCodes, customControl.value);
                                    String phone = PhoneNumUtils.getPhoneFromCountryCodePhone(allCountryCodes, customControl.value);
                                    String code = String.valueOf(currentCode.code);
                                    mTvCountryCode.setText("+" + code);
                                    mEtControlValue.setText(phone);
                                } else {
                                    mTvCountryCode.setText("+86");
                                    mEtControlValue.setText(customControl.value);
                                }
                            }
                        } else {
                            mEtControlValue.setText(customControl.value);
                        }
                    }
                    // Tells the adapter the position and EditText that gained focus before the
                    // caret is placed.
                    if (null != mOnNormalOtherClickListener) {
                        mOnNormalOtherClickListener.onFocused(position, mEtControlValue);
                    }
                    mEtControlValue.requestFocus();
                    mEtControlValue.setSelection(mEtControlValue.getText().length());
                    L.d("列表键盘弹出:ontextchange");
                    if (Build.VERSION.SDK_INT >= 21) {
                        mEtControlValue.setShowSoftInputOnFocus(true);
                    }
                    // The watcher is attached only while focused and removed again at focus loss,
                    // so text set by bind() for other rows never counts as a user edit.
                    mEtControlValue.addTextChangedListener(mTextWatcher);
                } else {
                    mEtControlValue.clearFocus();
                    if (mOnNormalOtherClickListener != null) {
                        if (mControl != null && mControl.isTextInputType()) {
                            // Fires onTextChangeConfirm when no control was focused before, when
                            // focus comes from a different control, or when the same control's
                            // value differs from the one recorded last. An edit that restores the
                            // recorded value on the same control stays silent.
                            if (mHasTextChange) {
                                if (TextUtils.isEmpty(mLastFocusId)) {
                                    mOnNormalOtherClickListener.onTextChangeConfirm(position);
                                } else if (mControl.mControlId.equals(mLastFocusId)) {
                                    // 数据发生了变化
                                    if (!mControl.value.equals(mLastControlValue)) {
                                        mOnNormalOtherClickListener.onTextChangeConfirm(position);
                                    }
                                } else {
                                    mOnNormalOtherClickListener.onTextChangeConfirm(position);
                                }
                                // Records this control and value as the baseline for the next
                                // focus-loss comparison and resets the edit flag.
                                mLastFocusId = mControl.mControlId;
                                mLastControlValue = mControl.value;
                                mHasTextChange = false;
                                L.d(customControl.mControlName + ":触发了文字改变方法，onTextChangeConfirm");
                            }
                        }
                    }
                    // Detached so that programmatic setText on a recycled holder cannot reach the
                    // watcher.
                    mEtControlValue.removeTextChangedListener(mTextWatcher);
                }
            }
        });
        // These fields must be set before the helper calls below, because updateShowUnique and
        // setHint read mIsOcrBlackMode and mHasPermissionEdit.
        mPosition = position;
        mControl = customControl;
        mIsOcrBlackMode = isOcrBlackMode;
        mTvControlName.setTextColor(customControl.mTitleColor);
        Gson gson = new Gson();
        mHasPermissionEdit = hasPermissionEdit;
        // Builds the title and error state, and recomputes rangeHint before the value is rendered.
        updateRequired(customControl);
        // Resets color and icons left over from a previous control; the type branches below turn
        // on only what they need.
        mEtControlValue.setTextColor(ResUtil.getColorRes(R.color.text_main));
        mRlRight.setVisibility(View.GONE);
        mIvEmailOrPhone.setVisibility(View.GONE);
        mIvQrCode.setVisibility(View.GONE);
        // A type-30 control is displayed according to mSourceControlType, but later checks that
        // read mType directly still see 30.
        int type = customControl.mType == 30 ? customControl.mSourceControlType : customControl.mType;
        switch (type) {
            case 9:
            case 10:
            case 11:
                // Selected options come back as SelectOptionValue entries, are sorted by their
                // natural order and are joined with "、". For example, two selections A and B show
                // "A、B", and a single one shows just its value.
                ArrayList<SelectOptionValue> mValues = (ArrayList<SelectOptionValue>) getOptionSelectIndexBinary(customControl.mOptions, customControl);
                StringBuilder values = new StringBuilder();
                Collections.sort(mValues);
                for (int i = 0; i < mValues.size(); i++) {
                    if (i == mValues.size() - 1) {
                        values.append(mValues.get(i).mValue);
                    } else {
                        values.append(mValues.get(i).mValue).append("、");
                    }
                }
                mEtControlValue.setText(values.toString());
                if (mHasPermissionEdit) {
                    mEtControlValue.setHint(customControl.mHint);
                } else {
                    mEtControlValue.setHint(R.string.not_select);
                }
                mIvRightArrow.setVisibility(View.VISIBLE);
                break;
            case 27:
                try {
                    // value is a JSON array of departments and only the first entry is shown. An
                    // entry with an empty name shows the department_deleted text. "" or "[]" shows
                    // the hint instead. Parse errors are swallowed and leave whatever text the
                    // EditText already had.
                    if (!TextUtils.isEmpty(customControl.value) && !"[]".equals(customControl.value)) {
                        ArrayList<SelectDepartment> departments = gson.fromJson(customControl.value, new TypeToken<List<SelectDepartment>>() {
                        }.getType());
                        if (TextUtils.isEmpty(departments.get(0).departmentName)) {
                            mEtControlValue.setText(R.string.department_deleted);
                        } else {
                            mEtControlValue.setText(departments.get(0).departmentName);
                        }
                    } else {
                        mEtControlValue.setHint(mHasPermissionEdit ? R.string.select_department : R.string.not_select);
                        mEtControlValue.setText("");
                    }

                } catch (Exception e) {
                    // 解析失败时保持原样
                }
                break;
            case 10010:
                // Shows mDataSource, not value, formatted as event-enabled text in the link color,
                // with no hint.
                Spannable span = new MDStringFormatter(customControl.mDataSource)
                        .addEvent(true, mEtControlValue.getContext())
                        .format();
                mEtControlValue.setText(span);
                mEtControlValue.setHint("");
                mEtControlValue.setTextColor(ResUtil.getColorRes(R.color.gray_link_bg));
                break;
            default:
                mIvRightArrow.setVisibility(View.GONE);
                // For types 1 and 2 the QR icon appears only when strDefault is non-empty,
                // parseTextStrDefault sets textOnlyScan and the user may edit. The EditText is
                // then anchored left of the QR icon; otherwise it is anchored left of rl_right.
                if (customControl.mType == 1 || customControl.mType == 2) {
                    if (TextUtils.isEmpty(customControl.strDefault)) {
                        mIvQrCode.setVisibility(View.GONE);
                        ((RelativeLayout.LayoutParams) mEtControlValue.getLayoutParams()).addRule(RelativeLayout.LEFT_OF, R.id.rl_right);
                    } else {
                        customControl.parseTextStrDefault();
                        if (mHasPermissionEdit) {
                            if (customControl.textOnlyScan) {
                                mIvQrCode.setVisibility(View.VISIBLE);
                                ((RelativeLayout.LayoutParams) mEtControlValue.getLayoutParams()).addRule(RelativeLayout.LEFT_OF, R.id.iv_qr_code);
                            } else {
                                mIvQrCode.setVisibility(View.GONE);
                                ((RelativeLayout.LayoutParams) mEtControlValue.getLayoutParams()).addRule(RelativeLayout.LEFT_OF, R.id.rl_right);
                            }
                        } else {
                            mIvQrCode.setVisibility(View.GONE);
                            ((RelativeLayout.LayoutParams) mEtControlValue.getLayoutParams()).addRule(RelativeLayout.LEFT_OF, R.id.rl_right);
                        }
                    }
                } else {
                    ((RelativeLayout.LayoutParams) mEtControlValue.getLayoutParams()).addRule(RelativeLayout.LEFT_OF, R.id.rl_right);
                }

                // Restores unlimited lines because a type-41 control bound earlier may have left
                // this holder capped at 5.
                mEtControlValue.setMaxLines(Integer.MAX_VALUE);
                mEtControlValue.setEllipsize(TextUtils.TruncateAt.END);
                mTvLookMore.setVisibility(View.GONE);
                setHint(customControl);
                // Everything below formats a non-empty value; the else branch at the end clears
                // text and icons for an empty one.
                if (!TextUtils.isEmpty(customControl.value)) {

                    // 按小数位数格式化
                    if (type == 31) {
                        try {
                            // Forces exactly mDot fraction digits, for example mDot 2 turns "3.1"
                            // into "3.10", and writes the result back into customControl.value. A
                            // value that does not parse is left unchanged; the separator follows
                            // the default locale.
                            DecimalFormat format = new DecimalFormat("####0");
                            format.setMaximumFractionDigits(customControl.mDot);
                            format.setMinimumFractionDigits(customControl.mDot);
                            Double doubleValue = Double.parseDouble(customControl.value);
                            customControl.value = format.format(doubleValue);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // value is a JSON list of related rows and only the last row's name is shown.
                    // A parse failure or an empty list shows "".
                    if (type == 35) {
                        // 显示最后一个
                        mRlRight.setVisibility(View.VISIBLE);
                        mIvRightArrow.setVisibility(View.VISIBLE);

                        String json = customControl.value;
                        List<WorkSheetRelevanceRowData> datalist = null;
                        try {

                            datalist = new Gson().fromJson(json, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                            }.getType());
                        } catch (Exception e) {
                            L.e(e);
                        }
                        if (datalist != null && datalist.size() > 0) {
                            mEtControlValue.setText(datalist.get(datalist.size() - 1).name);
                        } else {
                            mEtControlValue.setText("");
                        }
                    } else if (type == 41) {
                        // Rich HTML text is capped at 5 lines, and the look-more label is shown so
                        // the full content can be reached.
                        mEtControlValue.setMaxLines(5);
                        mEtControlValue.setEllipsize(TextUtils.TruncateAt.END);

                        if (!TextUtils.isEmpty(customControl.value)) {
                            mEtControlValue.setText(new MDStringFormatter(Html.fromHtml(ImageUtil.replaceImageTextWithImageName(customControl.value))).addEvent(true, mContext).format());
                            mEtControlValue.setOnTouchListener(new LinkMovementMethodOverride());
                            mTvLookMore.setVisibility(View.VISIBLE);
                        } else {
                            mEtControlValue.setText("");
                            mTvLookMore.setVisibility(View.GONE);
                        }
                    } else if (type == 15) {
                        // Keeps only the first 10 characters; for example, a 19-character value
                        // shown as yyyy-MM-dd HH:mm:ss displays as yyyy-MM-dd. Type 16 below keeps
                        // 16, dropping the seconds.
                        if (customControl.value.length() >= 10) {
                            mEtControlValue.setText(customControl.value.substring(0, 10));
                        } else {
                            mEtControlValue.setText(customControl.value);
                        }

                    } else if (type == 16) {
                        if (customControl.value.length() >= 16) {
                            mEtControlValue.setText(customControl.value.substring(0, 16));
                        } else {
                            mEtControlValue.setText(customControl.value);
                        }
                    } else if (type == 5) {
                        // Shows the email icon next to the value, which is rendered without link
                        // formatting.
                        mRlRight.setVisibility(View.VISIBLE);
                        mIvEmailOrPhone.setVisibility(View.VISIBLE);
                        mIvEmailOrPhone.setImageResource(R.drawable.ic_control_email);
                        setDefaultControlValue(customControl, false);
                    } else if (type == 3 || type == 4) {
                        mRlRight.setVisibility(View.VISIBLE);
                        mIvEmailOrPhone.setVisibility(View.VISIBLE);
                        mIvEmailOrPhone.setImageResource(R.drawable.ic_control_phone);
                        if (type == 3) {

                            // The same prefix split as in the focus listener, so the label and
                            // number look identical whether or not the field is focused.
                            if (customControl.value.startsWith("+")) {
                                CountryCode currentCode = PhoneNumUtils.getCountryByPhone(allCountryCodes, customControl.value);
                                String phone = PhoneNumUtils.getPhoneFromCountryCodePhone(allCountryCodes, customControl.value);
                                String code = String.valueOf(currentCode.code);
                                mTvCountryCode.setText("+" + code);
                                mEtControlValue.setText(phone);
                            } else {
                                mTvCountryCode.setText("+86");
                                mEtControlValue.setText(customControl.value);
                            }
                        } else if (type == 4) {
                            setDefaultControlValue(customControl, false);
                        }
                    } else {
                        // All remaining types go through unit handling and then MDStringFormatter
                        // event formatting.
                        setDefaultControlValue(customControl, true);
                    }
                    // Type 33 values are shown gray, all other non-empty values black.
                    if (type == 33) {
                        mEtControlValue.setTextColor(ResUtil.getColorRes(R.color.text_gray_3));
                    } else {
                        mEtControlValue.setTextColor(ResUtil.getColorRes(R.color.black));
                    }
                } else {
                    // An empty type-35 field still shows the right arrow in the icon slot, so the
                    // row remains visibly selectable.
                    if (type == 35) {
                        mRlRight.setVisibility(View.VISIBLE);
                        mIvEmailOrPhone.setVisibility(View.VISIBLE);
                        mIvEmailOrPhone.setImageResource(R.drawable.ic_arrow_right);
                    } else {
                        mRlRight.setVisibility(View.GONE);
                        mIvEmailOrPhone.setVisibility(View.GONE);
                    }
                    mEtControlValue.setText("");
                    // An empty type-3 field still shows the default "+86" prefix; the label is
                    // blanked for every other type.
                    if (type == 3) {
                        mTvCountryCode.setText("+86");
                    } else {
                        mTvCountryCode.setText("");
                    }
                }
                break;
        }
        // 有说明时显示说明图标
        mIvDesc.setVisibility(TextUtils.isEmpty(customControl.mDesc) ? View.GONE : View.VISIBLE);

        // In OCR mode each touch on the EditText is handed to itemView and consumed, so it acts as
        // a row click instead of placing a caret.
        if (customControl.isTextInputType()) {
            if (isOcrBlackMode) {
                mEtControlValue.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        itemView.onTouchEvent(event);
                        return true;
                    }
                });
            } else {
                mEtControlValue.setOnTouchListener(null);
            }

            mLlCountryCode.setVisibility(View.GONE);
            // This switch uses mType, not the resolved type, so a type-30 control falls into the
            // default case.
            switch (customControl.mType) {
                case 1:
                    mEtControlValue.setSingleLine(false);
                    mEtControlValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    mLlCountryCode.setVisibility(View.GONE);
                    mTvNegativeNumber.setVisibility(View.GONE);
                    break;
                case 2:
                    mEtControlValue.setSingleLine(false);
                    mEtControlValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    mLlCountryCode.setVisibility(View.GONE);
                    mTvNegativeNumber.setVisibility(View.GONE);
                    break;
                case 3:
                    mEtControlValue.setInputType(InputType.TYPE_CLASS_PHONE);
                    mEtControlValue.setSingleLine(true);
                    mLlCountryCode.setVisibility(View.VISIBLE);
                    mTvNegativeNumber.setVisibility(View.GONE);
                    break;
                case 4:
                    mEtControlValue.setInputType(InputType.TYPE_CLASS_PHONE);
                    mEtControlValue.setSingleLine(true);
                    mLlCountryCode.setVisibility(View.GONE);
                    mTvNegativeNumber.setVisibility(View.GONE);
                    break;
                case 5:
                    mEtControlValue.setSingleLine(true);
                    mEtControlValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    mLlCountryCode.setVisibility(View.GONE);
                    mTvNegativeNumber.setVisibility(View.GONE);
                    break;
                // Numeric fields are single-line. Passing true when mDot is 0 selects integer-only
                // input; otherwise the decimal flag is added.
                case 6:
                case 8:
                case 31:
                    mEtControlValue.setSingleLine(true);
                    setNumberType(customControl.mDot == 0, mControl.value);
                    mLlCountryCode.setVisibility(View.GONE);
                    // The separate minus indicator is visible exactly when the stored value
                    // contains "-". The watcher then re-adds "-" to every edit.
                    if(TextUtils.isEmpty(customControl.value)){
                        mTvNegativeNumber.setVisibility(View.GONE);
                    }else{
                        if(customControl.value.contains("-")){
                            mTvNegativeNumber.setVisibility(View.VISIBLE);
                        }else{
                            mTvNegativeNumber.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 7:
                    mEtControlValue.setSingleLine(false);
                    mEtControlValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    mLlCountryCode.setVisibility(View.GONE);
                    mTvNegativeNumber.setVisibility(View.GONE);
                    break;
                default:
                    mEtControlValue.setSingleLine(false);
                    mEtControlValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    mLlCountryCode.setVisibility(View.GONE);
                    break;
            }
            // Editable only with permission and outside OCR mode. A visible QR icon overrides this
            // so the field cannot be typed into and gets its value by scanning.
            mEtControlValue.setFocusable(mHasPermissionEdit && !isOcrBlackMode);
            mEtControlValue.setCursorVisible(mHasPermissionEdit && !isOcrBlackMode);
            mEtControlValue.setFocusableInTouchMode(mHasPermissionEdit && !isOcrBlackMode);
            if (mIvQrCode.getVisibility() == View.VISIBLE) {
                mEtControlValue.setFocusable(false);
                mEtControlValue.setCursorVisible(false);
                mEtControlValue.setFocusableInTouchMode(false);
            } else {
                mEtControlValue.setFocusable(mHasPermissionEdit && !isOcrBlackMode);
                mEtControlValue.setCursorVisible(mHasPermissionEdit && !isOcrBlackMode);
                mEtControlValue.setFocusableInTouchMode(mHasPermissionEdit && !isOcrBlackMode);
            }
            // Both branches request focus, enable showing the keyboard on focus on API 21 and
            // above, and show the keyboard; they differ only in logging.
            if (isFocusPos) {
                if (KeyBoardUtils.isActive(mEtControlValue)) {
                    L.d("软键盘已弹出");
                    mEtControlValue.requestFocus();
                    L.d("列表键盘弹出:列表position");
                    if (Build.VERSION.SDK_INT >= 21) {
                        mEtControlValue.setShowSoftInputOnFocus(true);
                    }
                    KeyBoardUtils.showKeyboard(mEtControlValue);
                } else {
                    mEtControlValue.requestFocus();
                    if (Build.VERSION.SDK_INT >= 21) {
                        mEtControlValue.setShowSoftInputOnFocus(true);
                    }
                    L.d("列表键盘弹出:列表position");
                    KeyBoardUtils.showKeyboard(mEtControlValue);
                }
                // Sets the focus-loss baseline so that leaving this field without a real change
                // does not fire onTextChangeConfirm.
                mLastFocusId = mControl.mControlId;
                mLastControlValue = mControl.value;
            } else {
                // A recycled holder that is no longer the focus position gives up focus, which
                // also detaches the watcher through the focus listener.
                if (mEtControlValue.isFocused()) {
                    mEtControlValue.clearFocus();
                }
            }
        } else {
            // Non-text controls are never focusable. Tap and selection happen through the row or
            // the adapter.
            mTvNegativeNumber.setVisibility(View.GONE);
            mLlCountryCode.setVisibility(View.GONE);
            mEtControlValue.setFocusable(false);
            mEtControlValue.setCursorVisible(false);
            mEtControlValue.setFocusableInTouchMode(false);
            mEtControlValue.setSingleLine(false);
            mEtControlValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            // Type 32 keeps the EditText's own touch handling, so the constructor's movement
            // method receives its touches. Every other non-text type forwards touches to the row.
            if (customControl.mType == 32) {
                mEtControlValue.setOnTouchListener(null);
            } else {
                mEtControlValue.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        itemView.onTouchEvent(event);
                        return true;
                    }
                });
            }
        }
        // URLs, emails and phone numbers are auto-linked only for resolved types 1, 2, 3, 5 and
        // 32; the mask is cleared for all others because the holder is reused.
        if (type == 1
                || type == 2
                || type == 32
                || type == 3
                || type == 5) {
            mEtControlValue.setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
        } else {
            mEtControlValue.setAutoLinkMask(0);
        }
    }

    /**
     * Builds the display text from value, unit and type, and writes it to the EditText. It reads
     * focus, so unit suffixes appear only when the field is not being edited.
     */
    private void setDefaultControlValue(WorksheetTemplateControl customControl, boolean needFormat) {
        String value = customControl.value;
        if (!TextUtils.isEmpty(customControl.mUnit)) {

            // Type 38 treats mUnit as an integer, so a non-numeric unit makes Integer.parseInt
            // throw out of bind.
            int type = customControl.mType == 30 ? customControl.mSourceControlType : customControl.mType;
            if (type == 38) {
                // With mEnumDefault 1, units 1 and 2 hand formatting to WorkSheetControlUtils, and
                // other units append the unit's display string. With 3 only that append happens.
                if (customControl.mEnumDefault == 1) {
                    Integer unitInt = Integer.parseInt(customControl.mUnit);
                    if (unitInt == 1 || unitInt == 2) {
                        value = WorkSheetControlUtils.formateDateValueShow(customControl);
                    } else {
                        value += WorkSheetControlUtils.getStringByUnitEmun(customControl.mUnit);
                    }

                } else if (customControl.mEnumDefault == 3) {
                    Integer unitInt = Integer.parseInt(customControl.mUnit);
                    if (unitInt != 1 && unitInt != 2) {
                        value += WorkSheetControlUtils.getStringByUnitEmun(customControl.mUnit);
                    }
                } else if (customControl.mEnumDefault == 2) {
                    Integer unitInt = Integer.parseInt(customControl.mUnit);
                    if (!TextUtils.isEmpty(value)) {
                        Date date = null;
                        // The value length chooses the parse pattern: 19, 16 or 10 characters.
                        // Unit 1 re-renders it with minute precision and unit 3 as a date only.
                        // Any other length or unit leaves the text unchanged.
                        if (value.length() == 19) {
                            date = DateUtil.getDate(value, "yyyy-MM-dd HH:mm:ss");
                        } else if (value.length() == 16) {
                            date = DateUtil.getDate(value, "yyyy-MM-dd HH:mm");
                        } else if (value.length() == 10) {
                            date = DateUtil.getDate(value, "yyyy-MM-dd");
                        }
                        if (date != null) {
                            if (unitInt == 1) {
                                value = DateUtil.getStr(date, "yyyy-MM-dd HH:mm");
                            } else if (unitInt == 3) {
                                value = DateUtil.getStr(date, "yyyy-MM-dd");
                            }
                        }
                    }
                }
            } else {
                // The unit is appended only when unfocused and not already present. For example,
                // "5" with unit "kg" shows "5kg".
                if (!mEtControlValue.isFocused()) {
                    if (!value.contains(customControl.mUnit)) {
                        value += customControl.mUnit;
                    }
                }
            }
        }
        // Types 6 and 8 drop the minus because mTvNegativeNumber shows it, while type 31 keeps it.
        // The unit is removed, digits are grouped with mDot decimals, and the unit is re-appended
        // when unfocused. On an exception the value keeps whatever state it had reached.
        if (customControl.mType == 6 || customControl.mType == 8 || customControl.mType == 31) {
            try {
                if (customControl.mType != 31) {
                    value = value.replace("-", "");
                }
                value = WorkSheetReportUtils.toWestNumFormatWithDot(value.replace(customControl.mUnit, ""), customControl.mDot);
                if (!mEtControlValue.isFocused()) {
                    value += customControl.mUnit;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (customControl.isArea()) {
            // Area controls ignore the value computed above and show WorkSheetControlUtils' area
            // text.
            value = WorkSheetControlUtils.formateNewAreaValue(customControl);
        }

        // needFormat false shows the plain text; bind uses it for email and landline values.
        if (needFormat) {
            Spannable span = new MDStringFormatter(value)
                    .addEvent(true, mEtControlValue.getContext())
                    .format();

            mEtControlValue.setText(span);
        } else {
            mEtControlValue.setText(value);
        }
    }

    /**
     * showdot true gives digit-only input, and false also allows a decimal point.
     */
    private void setNumberType(boolean showdot, String value) {
        if (showdot) {
            mEtControlValue.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            mEtControlValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
    }

    /**
     * When showUnique is set, the whole title is replaced by the red not_allow_same message.
     * Otherwise the name, with rangeHint in parentheses for numeric input types, for example
     * "Amount(0 ~ 100)", is shown in the OCR, custom or default color.
     */
    private void updateShowUnique(WorksheetTemplateControl customControl, boolean isRequired) {
        if (customControl.showUnique) {
            SpannableStringBuilder style = new SpannableStringBuilder(customControl.mControlName + " " + itemView.getContext().getString(R.string.not_allow_same));
            style.setSpan(new ForegroundColorSpan(Color.RED), 0, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvControlName.setText(style);
            mTvControlName.post(new Runnable() {
                @Override
                public void run() {
                    mCustomLayout.requestLayout();
                }
            });
        } else {
            if (customControl.mTitleColor != 0) {
                mTvControlName.setTextColor(customControl.mTitleColor);
            }
            String mControlName = customControl.mControlName;
            if (customControl.isTextInputNumberType()) {
                if (TextUtils.isEmpty(rangeHint)) {
                    mControlName = customControl.mControlName;
                } else {
                    mControlName = customControl.mControlName + "(" + rangeHint + ")";
                }
            } else {
                mControlName = customControl.mControlName;
            }
            SpannableStringBuilder style = new SpannableStringBuilder(mControlName);
            style.setSpan(new ForegroundColorSpan(Color.RED), style.length(), style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (isRequired) {
                mTvControlName.setText(style);
            } else {
                mTvControlName.setText(mControlName);
            }
            // In OCR mode, titles of OCR-capable controls are highlighted blue to mark the fields
            // that recognition can fill.
            if (mIsOcrBlackMode && customControl.canOcr()) {
                mTvControlName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            } else {
                if (customControl.mTitleColor != 0) {
                    mTvControlName.setTextColor(customControl.mTitleColor);
                } else {
                    mTvControlName.setTextColor(ResUtil.getColorRes(R.color.text_sub));
                }
            }
            mTvControlName.post(new Runnable() {
                @Override
                public void run() {
                    mCustomLayout.requestLayout();
                }
            });
        }
    }

    private void setHint(WorksheetTemplateControl customControl) {
        // Cleared first so a hint from a previously bound control never survives a type that sets
        // none.
        mEtControlValue.setHint("");
        switch (customControl.mType) {
            case 27:
                mEtControlValue.setHint(mHasPermissionEdit ? R.string.select_department : R.string.not_select);
                break;
            case 15:
            case 16:
                mEtControlValue.setHint(mHasPermissionEdit ? R.string.select_date : R.string.not_select);
                break;
            case 19:
                mEtControlValue.setHint(mHasPermissionEdit ? R.string.province : R.string.not_select);
                break;
            case 23:
                mEtControlValue.setHint(mHasPermissionEdit ? R.string.province_city : R.string.not_select);
                break;

            case 24:
                mEtControlValue.setHint(mHasPermissionEdit ? R.string.province_city_county : R.string.not_select);
                break;
            case 33:
                mEtControlValue.setHint(R.string.auto_number_hint);
                break;
            case 25:
                String mHintControlName = "";
                // Type 25 names the first control in mDataList whose id occurs as a substring of
                // mDataSource. No match, or missing data, leaves the hint empty.
                if(!TextUtils.isEmpty(customControl.mDataSource)&&mDataList!=null&&mDataList.size()>0){
                    for (WorksheetTemplateControl sourceControl :
                            mDataList) {
                        if(customControl.mDataSource.contains(sourceControl.mControlId)){
                            mHintControlName = mContext.getString(R.string.create_by_source,sourceControl.mControlName);
                            break;
                        }
                    }
                }
                mEtControlValue.setHint(mHintControlName);
                break;
            default:
                // Read-only rows show not_filled instead of the configured hint.
                if (!TextUtils.isEmpty(customControl.mHint)) {
                    mEtControlValue.setHint(mHasPermissionEdit ? customControl.mHint : itemView.getContext().getString(R.string.not_filled));
                } else {
                    mEtControlValue.setHint(mHasPermissionEdit ? "" : itemView.getContext().getString(R.string.not_filled));
                }
                break;
        }
    }

    /**
     * Clears a stale must-fill error once a value exists, computes rangeHint, then picks the
     * title. The must-fill error wins and returns early; otherwise checkInputError chooses between
     * the format, range, required and plain titles.
     */
    private void updateRequired(WorksheetTemplateControl customControl) {
        if (!TextUtils.isEmpty(customControl.value)) {
            customControl.mShowMustInputError = false;
        }
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(customControl, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName);

        // 计算数值范围提示
        if (customControl.mWorkSheetRowAdvanceSetting != null) {
            // 把范围传进去
            if (customControl.needCheckRange()) {
                // 解析只用于校验数值格式
                if (!TextUtils.isEmpty(customControl.mWorkSheetRowAdvanceSetting.min) && !TextUtils.isEmpty(customControl.mWorkSheetRowAdvanceSetting.max)) {
                    // The parse result is discarded; a non-numeric bound throws
                    // NumberFormatException out of bind. For example, min "0" and max "100" give
                    // "0 ~ 100", and min "5" alone gives " ≥ 5".
                    Double.parseDouble(customControl.mWorkSheetRowAdvanceSetting.min);
                    Double.parseDouble(customControl.mWorkSheetRowAdvanceSetting.max);
                    rangeHint = customControl.mWorkSheetRowAdvanceSetting.min + " ~ " + customControl.mWorkSheetRowAdvanceSetting.max;
                } else if (!TextUtils.isEmpty(customControl.mWorkSheetRowAdvanceSetting.min)) {
                    Double.parseDouble(customControl.mWorkSheetRowAdvanceSetting.min);
                    rangeHint = " ≥ " + customControl.mWorkSheetRowAdvanceSetting.min;
                } else if (!TextUtils.isEmpty(customControl.mWorkSheetRowAdvanceSetting.max)) {
                    Double.parseDouble(customControl.mWorkSheetRowAdvanceSetting.max);
                    rangeHint = " ≤ " + customControl.mWorkSheetRowAdvanceSetting.max;
                } else {
                    rangeHint = "";
                }
            } else {
                rangeHint = "";
            }
        } else {
            rangeHint = "";
        }
        if (!TextUtils.isEmpty(customControl.mControlName)) {

            // 如果必填
            if (customControl.mRequired) {
                // 触发添加的时候，提示必填项
                if (customControl.mShowMustInputError) {
                    // The whole title turns red with the not_empty suffix, and the return skips
                    // checkInputError so no other error text replaces it.
                    SpannableStringBuilder style = new SpannableStringBuilder(customControl.mControlName + " " + itemView.getContext().getString(R.string.not_empty));
                    style.setSpan(new ForegroundColorSpan(Color.RED), 0, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(style);
                    mTvControlName.post(new Runnable() {
                        @Override
                        public void run() {
                            mCustomLayout.requestLayout();
                        }
                    });
                    return;
                }
                checkInputError(customControl, true);
            } else {
                checkInputError(customControl, false);
            }
        } else {
            mTvControlName.setText("");
        }
        mTvControlName.post(new Runnable() {
            @Override
            public void run() {
                mCustomLayout.requestLayout();
            }
        });
    }

    /**
     * Priority is format error, then range error, then required, then plain. For type 7, an
     * mEnumDefault outside 1 to 4 leaves the red error text empty, and types not listed here also
     * get an empty error title.
     */
    private void checkInputError(WorksheetTemplateControl customControl, boolean isRequired) {
        if (customControl.mShowErrorInput) {
            String errStr = "";
            if (customControl.mType == 3) {
                errStr = itemView.getContext().getString(R.string.please_input_correct_phone);
            } else if (customControl.mType == 4) {
                errStr = itemView.getContext().getString(R.string.please_input_land_line);
            } else if (customControl.mType == 5) {
                errStr = itemView.getContext().getString(R.string.please_input_correct_email);
            } else if (customControl.mType == 7) {
                // The mEnumDefault value picks which document-format message is shown.
                switch (customControl.mEnumDefault) {
                    case 1:
                        errStr = itemView.getContext().getString(R.string.please_input_correct_idcard);
                        break;
                    case 2:
                        errStr = itemView.getContext().getString(R.string.please_input_correct_passport);
                        break;
                    case 3:
                        errStr = itemView.getContext().getString(R.string.please_input_correct_HMLP);
                        break;
                    case 4:
                        errStr = itemView.getContext().getString(R.string.please_input_correct_MTP);
                        break;
                }
            }
            SpannableStringBuilder style = new SpannableStringBuilder(errStr);
            style.setSpan(new ForegroundColorSpan(Color.RED), 0, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvControlName.setText(style);
        } else if (customControl.mShowRangeError) {
            // The range message is built from the current value by WorkSheetControlUtils.
            String errStr = WorkSheetControlUtils.getNumberRangeErrorMsg(customControl, customControl.value);
            SpannableStringBuilder style = new SpannableStringBuilder(errStr);
            style.setSpan(new ForegroundColorSpan(Color.RED), 0, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvControlName.setText(style);
        } else if (isRequired) {
            // Title text set here is replaced right after by updateShowUnique, which also applies
            // rangeHint and the OCR coloring.
            if (customControl.mTitleColor != 0) {
                mTvControlName.setTextColor(customControl.mTitleColor);
            }
            SpannableStringBuilder style = new SpannableStringBuilder(customControl.mControlName);
            style.setSpan(new ForegroundColorSpan(Color.RED), style.length(), style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvControlName.setText(style);
            updateShowUnique(customControl,isRequired);
            mTvRequiredInput.setVisibility(View.VISIBLE);
        } else {
            // Hides the required marker that a previously bound required control may have left
            // visible.
            mTvRequiredInput.setVisibility(View.GONE);
            mTvControlName.setText(customControl.mControlName);
            updateShowUnique(customControl,isRequired);
        }
        // Posted so CustomLayout measures again after the title text change has been applied.
        mTvControlName.post(new Runnable() {
            @Override
            public void run() {
                mCustomLayout.requestLayout();
            }
        });
    }

    /**
     * Types 9 and 11 match the single option whose key equals value. Other types treat value as a
     * digit string in which each '1' selects an option. Results follow the order of options, and a
     * non-digit character makes Integer.parseInt throw.
     */
    private List<SelectOptionValue> getOptionSelectIndexBinary(List<TaskProjectOption> options, WorksheetTemplateControl taskCustomControl) {
        ArrayList<SelectOptionValue> mValues = new ArrayList<>();
        String value = taskCustomControl.value;
        if (!TextUtils.isEmpty(value)) {
            if (taskCustomControl.mType == 9 ||
                    taskCustomControl.mType == 11) {
                for (TaskProjectOption taskControlOption : options) {
                    if (taskControlOption.key.equals(value)) {
                        SelectOptionValue selectOptionValue = new SelectOptionValue();
                        selectOptionValue.mIndex = taskControlOption.index;
                        selectOptionValue.mValue = taskControlOption.value;
                        mValues.add(selectOptionValue);
                    }
                }
            } else {
                ArrayList<String> keys = new ArrayList<>();
                for (int i = 0; i < value.length(); i++) {
                    String string = String.valueOf(value.charAt(i));
                    // For value "0101", position 1 yields "1" + "01" with ones zeroed, which is
                    // "100", and position 3 yields "1". Options keyed "100" and "1" are selected.
                    if (Integer.parseInt(string) == 1) {
                        keys.add("1" + value.substring(i + 1, value.length()).replace("1", "0"));   // 当前位为1、其后各位为0的key
                    }
                }
                for (TaskProjectOption taskControlOption : options) {
                    for (String key : keys) {
                        if (taskControlOption.key.equals(key)) {
                            SelectOptionValue selectOptionValue = new SelectOptionValue();
                            selectOptionValue.mIndex = taskControlOption.index;
                            selectOptionValue.mValue = taskControlOption.value;
                            mValues.add(selectOptionValue);
                        }
                    }
                }
            }
        }
        // Returns an empty list when value is empty, so the joined text becomes "".
        return mValues;
    }

    /**
     * Set by the watcher when an edit differs from the stored value, and cleared at the next focus
     * loss after the confirm decision.
     */
    private boolean mHasTextChange;
    // 最后的焦点id
    private String mLastFocusId;
    // 最后一次的数据
    private String mLastControlValue;
    private int mPosition;

    /**
     * 文字改变的监听
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Ignores changes while the EditText is unfocused, which covers setText calls from bind.
        // Otherwise it stores the edit into mControl.value, re-adding the country prefix for type
        // 3 or "-" when the negative indicator is shown. For example, typing "12" with the
        // indicator visible stores "-12".
        @Override
        public void afterTextChanged(Editable s) {
            // 清空红色状态
            mControl.mShowRangeError = false;
            // 没有焦点时直接返回
            if (!mEtControlValue.isFocused()) {
                return;
            }
            if (mControl == null) return;
            // The comparison is against the stored value, so for prefixed types the flag is set
            // even when the visible digits did not change.
            if (!TextUtils.equals(mControl.value, s.toString())) {
                mHasTextChange = true;
                if (mControl.mType == 3) {
                    mControl.value = mTvCountryCode.getText() + s.toString();
                } else if (mTvNegativeNumber.getVisibility() == View.VISIBLE) {
                    mControl.value = "-" + s.toString();
                }else {
                    mControl.value = s.toString();
                }
            } else {
                // Text that equals the stored value resets the flag, cancelling an earlier change
                // in this focus session.
                mHasTextChange = false;
            }
        }
    };


    /**
     * Callback type carrying edited content and the row position.
     */
    public interface OnEdittextChangedListener {
        void onTextChanged(String content, int position);
    }
}
