/*
 * Base for fragments that edit one worksheet field, keeping a WorksheetTemplateControl from the
 * subclass in step with title, value and description editors and two switches. initData copies the
 * control into the widgets, and setView attaches listeners that write edits back into the same
 * control and refresh a title and value preview. The control is the shared state: listeners always
 * reach it through getTemplateControl, and getResultTemplate hands that same object back. Some
 * views are optional or are looked up at runtime, so most uses are null-guarded.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.worksheet.view.IEditFiledView;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public abstract class BaseFiledFragment extends BaseFragmentV2 implements IEditFiledView {

    @BindView(R.id.tv_title_preview)
    TextView mTvTitlePreview;
    @Nullable
    @BindView(R.id.tv_value_preview)
    DrawableBoundsTextView mTvValuePreview;
    @BindView(R.id.tv_filed_text_title)
    EditText mTvFiledTextTitle;
    @Nullable
    @BindView(R.id.tv_filed_text_value)
    EditText mTvFiledTextValue;
    @Nullable
    @BindView(R.id.ll_value)
    LinearLayout mLlValue;
    @BindView(R.id.ll_title)
    LinearLayout mLLTitle;
    @Nullable
    @BindView(R.id.sb_is_title_filed)
    SwitchButton mSbIsTitleFiled;
    /**
     * Not bound here: setView looks it up in the host activity, so it stays null before setView
     * runs or if the activity has no such switch.
     */
    SwitchButton mSbInputMust;
    /**
     * The description views are found in setView from the fragment's own view; if absent, the
     * description is neither shown nor stored.
     */
    private EditText mTvFiledDesc;
    private LinearLayout mLlFiledDesc;
    @Nullable
    @BindView(R.id.rl_title_filed)
    RelativeLayout mRlTitleFiled;

    /**
     * Decides whether updateMustBeStatus adds the red asterisk.
     */
    private boolean mIsMustBe = false;
    /**
     * True when the control's mAttribute is 1, the value the title switch writes.
     */
    private boolean mIsTitleFiled = false;

    @Override
    public WorksheetTemplateControl getResultTemplate() {
        // Returns the live control that the listeners have been editing, not a copy.
        return getTemplateControl();
    }

    @Override
    protected void initData() {
        mIsMustBe = getTemplateControl().mRequired;
        // Only an mAttribute of exactly 1 counts as a title field; any other value reads as false.
        mIsTitleFiled = getTemplateControl().mAttribute == 1;
        if (mSbInputMust != null) {
            mSbInputMust.setChecked(getTemplateControl().mRequired);
        }
        if (mSbIsTitleFiled != null) {
            mSbIsTitleFiled.setChecked(mIsTitleFiled);
        }
        // An empty control name falls back to the subclass default, and the cursor is then placed
        // after the last character.
        mTvFiledTextTitle.setText(!TextUtils.isEmpty(getTemplateControl().mControlName) ? getTemplateControl().mControlName : getDefaultFiledTitle());
        mTvFiledTextTitle.setSelection(mTvFiledTextTitle.getText().length());
        if (mTvFiledTextValue != null) {
            // The value editor shows the stored hint, or the subclass default when the hint is
            // empty.
            mTvFiledTextValue.setText(!TextUtils.isEmpty(getTemplateControl().mHint) ? getTemplateControl().mHint : getDefaultFiledValue());
            mTvFiledTextValue.setSelection(mTvFiledTextValue.getText().length());
        }
        if (mTvFiledDesc != null) {
            mTvFiledDesc.setText(getTemplateControl().mDesc);
        }
    }

    @Override
    protected void setView() {
        // Looked up in the activity rather than the fragment, so the switch sits outside this
        // fragment's layout.
        mSbInputMust = getActivity().findViewById(R.id.sb_input_must);
        mTvFiledTextTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every title edit refreshes the preview, adding the asterisk when the field is
                // required, and the plain text is then stored as the control name.
                updateMustBeStatus(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                getTemplateControl().mControlName = s.toString();
            }
        });
        if (mTvFiledTextValue != null) {
            // The value watcher is attached only when the value row is visible at this moment; a
            // row hidden then gets no preview updates and no hint writes.
            if (mLlValue != null && mLlValue.getVisibility() == View.VISIBLE) {
                mTvFiledTextValue.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // When strDefault is set and attachmentOnlyMobile is true, the preview
                        // shows the fixed scan_input text instead of what was typed; otherwise it
                        // mirrors the typed text.
                        if (!TextUtils.isEmpty(getTemplateControl().strDefault)) {
                            if (getTemplateControl().attachmentOnlyMobile) {
                                if (mTvValuePreview != null)
                                    mTvValuePreview.setText(R.string.scan_input);
                            } else {
                                if (mTvValuePreview != null)
                                    mTvValuePreview.setText(s);
                            }
                        } else {
                            if (mTvValuePreview != null)
                                mTvValuePreview.setText(s);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // For control type 33 the typed value is not written to mHint.
                        if (getTemplateControl().mType != 33) {
                            getTemplateControl().mHint = s.toString();
                        }
                    }
                });
            }
        }
        if (mSbInputMust != null) {
            mSbInputMust.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The flag is set before the refresh so updateMustBeStatus sees the new state.
                    // The preview text passed in may already end with " *": turning off "Name *"
                    // re-reads "Name" from the editor, and turning on "Name" gives "Name *".
                    mIsMustBe = isChecked;
                    updateMustBeStatus(mTvTitlePreview.getText().toString());
                    getTemplateControl().mRequired = isChecked;
                }
            });
        }
        if (mSbIsTitleFiled != null) {
            mSbIsTitleFiled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mIsTitleFiled = isChecked;
                    // Stores 1 for a title field and 0 otherwise, the encoding initData reads
                    // back.
                    getTemplateControl().mAttribute = mIsTitleFiled ? 1 : 0;
                }
            });
        }
        // Any exception during the description lookup is printed and swallowed, so setView still
        // completes.
        try {
            if (getView() != null) {
                mLlFiledDesc = getView().findViewById(R.id.ll_filed_desc);
                mTvFiledDesc = getView().findViewById(R.id.tv_filed_desc);
                if (mTvFiledDesc != null) {
                    mTvFiledDesc.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            getTemplateControl().mDesc = s.toString();
                        }
                    });
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the same preview rule as the value watcher, but reads the stored mHint instead of
     * live editor text.
     */
    public void refreshPreviewValue() {
        if (!TextUtils.isEmpty(getTemplateControl().strDefault)) {
            if (getTemplateControl().attachmentOnlyMobile) {
                if (mTvValuePreview != null)
                    mTvValuePreview.setText(R.string.scan_input);
            } else {
                if (mTvValuePreview != null)
                    mTvValuePreview.setText(getTemplateControl().mHint);
            }
        } else {
            if (mTvValuePreview != null)
                mTvValuePreview.setText(getTemplateControl().mHint);
        }
    }

    /**
     * All reads and writes in this class go through this call rather than a cached field.
     */
    public abstract WorksheetTemplateControl getTemplateControl();

    @Override
    public abstract String getDefaultFiledTitle();

    @Override
    public abstract String getDefaultFiledValue();

    // Shows the title preview, with a red trailing asterisk when the field is required
    private void updateMustBeStatus(String value) {
        if (mIsMustBe) {
            // Example: "Name" becomes "Name *", and only the final character, the asterisk, is
            // colored red.
            SpannableStringBuilder ssb = new SpannableStringBuilder(value + " *");
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
            // The span runs from length minus one to length, covering just the asterisk.
            ssb.setSpan(redSpan, ssb.length() - 1, ssb.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvTitlePreview.setText(ssb);
        } else {
            // Turning the flag off: when the last character is "*", the title is re-read
            // from the editor rather than trimming. Any other title is shown as
            // passed.
            if (value.endsWith("*")) {
                mTvTitlePreview.setText(mTvFiledTextTitle.getText().toString());
            } else {
                mTvTitlePreview.setText(value);
            }
        }
    }
}
