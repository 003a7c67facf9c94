/*
 * Lets the user edit a worksheet phone number as a country code plus a local number, and posts the
 * result back over the event bus. The activity reads its launch arguments through Bundler and
 * fills the views in setView. A country picked in the selection dialog comes back as a
 * SelectCountryEvent and replaces mCurrentCode. On confirm, the number is checked against the
 * chosen code, then an EventRowInput carrying mClass and mId is posted and the screen closes.
 * Registration with MDEventBus runs from initInjector to onDestroy, so country selections are
 * received only while this screen exists.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.event.SelectCountryEvent;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventRowInput;
import com.lorbedor.presentation.util.other.PhoneNumUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class EditWorkSheetPhoneControlActivity extends BaseActivityV2 {

    @BindView(R.id.tv_country_name)
    DrawableBoundsTextView mTvCountryName;
    @BindView(R.id.ll_country)
    LinearLayout mLlCountry;
    @BindView(R.id.tv_country_code)
    TextView mTvCountryCode;
    @BindView(R.id.et_phone)
    EditText mEtPhone;

    private CountryCode mDefaultCountry;
    private ArrayList<CountryCode> countryCodes = new ArrayList<>();
    /**
     * The country shown and used on confirm; it starts from the incoming number and is replaced by
     * each dialog selection.
     */
    private CountryCode mCurrentCode;
    /**
     * 0 selects the zh name in refreshCountryCode; any other value selects en. A language value
     * outside 0–3 leaves this at the int default of 0, so Chinese names show.
     */
    private int mCurrentLanguage;

    /**
     * The incoming number, normally in "+<code><number>" form; initInjector may add a "+86" prefix
     * to it.
     */
    @Arg
    public String mPhone;
    @Arg
    Class mClass;
    @Arg
    String mId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_work_sheet_phone_control;
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Adds a "+86" prefix to a non-empty number without a leading plus, e.g. "123" becomes
        // "+86123". Empty or null numbers are left as they are.
        if(!TextUtils.isEmpty(mPhone) && !mPhone.startsWith("+")) {
            mPhone =  "+86"+mPhone;
        }
        // Paired with the unregister in onDestroy, so the bus never keeps a reference to a
        // destroyed activity.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.register_phone_num);
        // Stored language setting: 0 follows the system, 1 and 2 map to Chinese names, 3 to English names
        switch (util().preferenceManager().get("key_language", 0)) {
            case 0:
                mCurrentLanguage = LanguageUtil.getCountryCodeLanguage();
                break;
            case 1:
                mCurrentLanguage = 0;
                break;
            case 2:
                mCurrentLanguage = 0;
                break;
            case 3:
                mCurrentLanguage = 1;
                break;
            default:
                break;
        }
        countryCodes = PhoneNumUtils.getCountryCodes(this);
        // Picks the country from the full list using the incoming number, so the code row matches
        // the stored number before the user edits anything.
        mCurrentCode = PhoneNumUtils.getCountryByPhone(countryCodes, mPhone);
        refreshCountryCode();

        // The edit box shows the result of getPhoneFromCountryCodePhone for the incoming number,
        // and the cursor is moved to the end so typing appends.
        mEtPhone.setText(PhoneNumUtils.getPhoneFromCountryCodePhone(countryCodes, mPhone));
        mEtPhone.setSelection(mEtPhone.getText().length());

        initClick();
    }

    private void refreshCountryCode() {
        // Shows the numeric code with a leading plus, e.g. code 86 shows as "+86".
        mTvCountryCode.setText("+" + String.valueOf(mCurrentCode.code));

        mTvCountryName.setText(mCurrentLanguage == 0 ? mCurrentCode.zh : mCurrentCode.en);
    }

    private void initClick() {
        // Tapping the country row opens the country selection dialog. Its result arrives through
        // eventCountSelected and does not return here.
        RxViewUtil.clicks(mLlCountry)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.countrySelectDialogFragment()
                                .create()
                                .show(getSupportFragmentManager(), "");
                    }
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mDefaultCountry = new CountryCode();
        mDefaultCountry.code = 86;
        mDefaultCountry.zh = "中国";
        mDefaultCountry.en = "China";

        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Subscribe
    public void eventCountSelected(SelectCountryEvent event) {
        // Replaces the current country with the one chosen in the dialog and redraws the code and
        // name. The local number in the edit box is kept.
        mCurrentCode = event.getCountryCodeVM().getData();

        refreshCountryCode();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_confirm:
                KeyBoardUtils.hideKeyboard(mEtPhone);
                // Checks the trimmed local number against the selected code.
                if (PhoneNumUtils.isCorrectPhoneNumber(String.valueOf(mCurrentCode.code), mEtPhone.getText().toString().trim())) {
                    // Joins plus, code and the trimmed edit text, e.g. code 86 and "123" give
                    // "+86123". The trim on the next line removes any trailing spaces.
                    String phone = "+" + mCurrentCode.code + mEtPhone.getText().toString().trim();
                    // An empty edit box posts "" rather than a bare code, but only if the
                    // validator accepted the empty input. The caller's mClass and mId travel with
                    // the value.
                    MDEventBus.getBus().post(new EventRowInput(TextUtils.isEmpty(mEtPhone.getText()) ? "" : phone.trim(), mClass, mId));
                    finishView();
                } else {
                    showMsg(R.string.please_input_correct_phone);
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
