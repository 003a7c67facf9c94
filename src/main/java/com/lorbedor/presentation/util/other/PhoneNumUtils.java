/*
 * Loads the dialing-code list from a bundled JSON asset and uses it to split a "+"-prefixed phone
 * string into its country and local parts. When nothing matches, it falls back to a built-in entry
 * with code 86. It also validates a country code and national number pair with libphonenumber.
 */
package com.lorbedor.presentation.util.other;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.lorbedor.data.model.local.register.CountryCode;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumUtils {

    public static ArrayList<CountryCode> getCountryCodes(Context context) {
        ArrayList<CountryCode> mCountryCodes = new ArrayList<>();
        // The "data" value is read as text and handed to Gson, which turns it into the CountryCode
        // list.
        String countryJson = FileUtil.getJsonFromAsset(context, "CountryCode.json");
        try {
            JSONObject ret = new JSONObject(countryJson);
            String data = ret.getString("data");
            mCountryCodes = new Gson().fromJson(data, new TypeToken<List<CountryCode>>() {
            }.getType());
        } catch (JSONException e) {
            // On malformed JSON, the empty list created above is returned.
            e.printStackTrace();
        }
        return mCountryCodes;
    }

    public static String getPhoneFromCountryCodePhone(ArrayList<CountryCode> countryCodes, String phone){
        if (TextUtils.isEmpty(phone)) {
            return "";
        } else {
            if (phone.startsWith("+")) {
                CountryCode countryCode = getCountryByPhone(countryCodes, phone);
                // replace removes every occurrence of "+code", not only the leading one. With code
                // 86, "+8613800" becomes "13800". If the list has no match, the default 86 is
                // used, so "+1555" comes back unchanged.
                return phone.replace("+" + countryCode.code, "");
            } else {
                return phone;
            }
        }
    }

    public static CountryCode getCountryByPhone(ArrayList<CountryCode> countryCodes, String phone) {
        if (!TextUtils.isEmpty(phone)) {
            // The first entry in list order wins, so a code such as 1 that comes before 1264 in
            // the list also claims numbers starting "+1264".
            for (CountryCode code : countryCodes) {
                if (phone.startsWith("+" + code.code)) {
                    return code;
                }
            }
        } else {
            return getDefaultCountry();
        }
        return getDefaultCountry();
    }

    public static CountryCode getDefaultCountry() {
        // A new object is built on each call, so a caller may change it without affecting others.
        CountryCode mDefaultCountry = new CountryCode();
        mDefaultCountry.code = 86;
        mDefaultCountry.zh = "中国";
        mDefaultCountry.en = "China";
        return mDefaultCountry;
    }

    public static boolean isCorrectPhoneNumber(String countryCode, String phoneNumber) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        Phonenumber.PhoneNumber pn = new Phonenumber.PhoneNumber();

        boolean isValid = false;
        try {
            // Any non-numeric text returns false before validation, as does a number too large for
            // int or long. "138 0000" fails because of the space. Long.parseLong drops leading
            // zeros, so "0123" is checked as 123.
            int ccode = Integer.parseInt(countryCode);
            long phone = Long.parseLong(phoneNumber);
            pn.setCountryCode(ccode);
            pn.setNationalNumber(phone);
        } catch (Exception e) {
            return isValid;
        }
        isValid = phoneUtil.isValidNumber(pn);
        return isValid;
    }
}
