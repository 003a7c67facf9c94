/*
 * Builds display labels for time zones and loads the zone catalogue, keeping no state between
 * calls. getLocalTimeZoneList parses a bundled JSON asset into LocalTimeZone records, and
 * getCurrentTimeZone picks one of them by zone name, falling back to a fixed GMT+8 record.
 * getCountryCity and getCity turn a record into text in one of three languages, chosen by an int
 * code. A second, separate group works on java.util.TimeZone: it lists the platform zone IDs that
 * contain a slash, turns them into TimeZone objects and reads their standard-time display names.
 */
package com.lorbedor.presentation.util.calendar;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.LocalTimeZone;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class TimeZoneUtils {
    //type: 1 简体中文，2 繁体中文，3 英文
    public static String getCountryCity(LocalTimeZone mLocalTimeZone, int type) {
        // The city is the last slash-separated segment of the chosen language's zone name. The
        // country is printed alone when that city is empty or equals the country; otherwise the
        // result is "country - city". For example, type 3 with zoneName "Asia/Tokyo" and countyEn
        // "Japan" gives "Japan - Tokyo", while "Asia/Singapore" with countyEn "Singapore" gives
        // just "Singapore". A type other than 1, 2 or 3 matches no case and returns an empty
        // string.
        StringBuilder sb = new StringBuilder();
        switch (type) {
            case 1: {
                final String city = mLocalTimeZone.zoneNameHans.split("/")[mLocalTimeZone.zoneNameHans.split("/").length - 1];
                if (mLocalTimeZone.countyHans.equals(city)) {
                    sb.append(mLocalTimeZone.countyHans);
                } else {
                    if (!TextUtils.isEmpty(city)) {
                        sb.append(mLocalTimeZone.countyHans).append(" - ").append(city);
                    } else {
                        sb.append(mLocalTimeZone.countyHans);
                    }
                }

                break;
            }
            case 2: {
                final String city = mLocalTimeZone.zoneNameHant.split("/")[mLocalTimeZone.zoneNameHant.split("/").length - 1];
                if (mLocalTimeZone.countyHant.equals(city)) {
                    sb.append(mLocalTimeZone.countyHant);
                } else {
                    if (!TextUtils.isEmpty(city)) {
                        sb.append(mLocalTimeZone.countyHant).append(" - ").append(city);
                    } else {
                        sb.append(mLocalTimeZone.countyHant);
                    }
                }
                break;
            }
            case 3: {
                final String city = mLocalTimeZone.zoneName.split("/")[mLocalTimeZone.zoneName.split("/").length - 1];
                if (mLocalTimeZone.countyEn.equals(city)) {
                    sb.append(mLocalTimeZone.countyEn);
                } else {
                    if (!TextUtils.isEmpty(city)) {
                        sb.append(mLocalTimeZone.countyEn).append(" - ").append(city);
                    } else {
                        sb.append(mLocalTimeZone.countyEn);
                    }
                }
                break;
            }
        }

        return sb.toString();
    }

    public static String getCity(LocalTimeZone mLocalTimeZone, int lanType, boolean isSearchMode) {
        // The result is the record's own city, followed by the cities of its first sub zones, each
        // after a "/". For example, type 3 with "America/New_York" and sub zones
        // "America/Detroit", "America/Toronto" and "America/Nassau" gives
        // "New_York/Detroit/Toronto". In search mode it gives just "New_York". A lanType outside 1
        // to 3 returns an empty string.
        StringBuilder sb = new StringBuilder();
        switch (lanType) {
            case 1: {
                final String city = mLocalTimeZone.zoneNameHans.split("/")[mLocalTimeZone.zoneNameHans.split("/").length - 1];
                sb.append(city);
                if (!isSearchMode) {
                    if (mLocalTimeZone.mSubTimeZone != null && !mLocalTimeZone.mSubTimeZone.isEmpty()) {
                        for (LocalTimeZone mLocalTimeZoneSub : mLocalTimeZone.mSubTimeZone) {
                            // indexOf returns the first position of an equal element, so only sub
                            // zones at positions 0 and 1 add a segment. This caps the label at the
                            // main city plus two more.
                            if (mLocalTimeZone.mSubTimeZone.indexOf(mLocalTimeZoneSub) < 2) {
                                final String cityh = mLocalTimeZoneSub.zoneNameHans.split("/")[mLocalTimeZoneSub.zoneNameHans.split("/").length - 1];
                                sb.append("/").append(cityh);
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                final String city = mLocalTimeZone.zoneNameHant.split("/")[mLocalTimeZone.zoneNameHant.split("/").length - 1];
                sb.append(city);
                if (!isSearchMode) {
                    if (mLocalTimeZone.mSubTimeZone != null && !mLocalTimeZone.mSubTimeZone.isEmpty()) {
                        for (LocalTimeZone mLocalTimeZoneSub : mLocalTimeZone.mSubTimeZone) {
                            if (mLocalTimeZone.mSubTimeZone.indexOf(mLocalTimeZoneSub) < 2) {
                                final String cityh = mLocalTimeZoneSub.zoneNameHant.split("/")[mLocalTimeZoneSub.zoneNameHant.split("/").length - 1];
                                sb.append("/").append(cityh);
                            }
                        }
                    }
                }
                break;
            }
            case 3: {
                final String city = mLocalTimeZone.zoneName.split("/")[mLocalTimeZone.zoneName.split("/").length - 1];
                sb.append(city);
                if (!isSearchMode) {
                    if (mLocalTimeZone.mSubTimeZone != null && !mLocalTimeZone.mSubTimeZone.isEmpty()) {
                        for (LocalTimeZone mLocalTimeZoneSub : mLocalTimeZone.mSubTimeZone) {
                            if (mLocalTimeZone.mSubTimeZone.indexOf(mLocalTimeZoneSub) < 2) {
                                final String cityh = mLocalTimeZoneSub.zoneName.split("/")[mLocalTimeZoneSub.zoneName.split("/").length - 1];
                                sb.append("/").append(cityh);
                            }
                        }
                    }
                }
                break;
            }

        }

        return sb.toString();
    }

    public static ArrayList<LocalTimeZone> getLocalTimeZoneList(Context mContext) {
        ArrayList<LocalTimeZone> mLocalTimeZones = new ArrayList<>();
        final String countryJson = FileUtil.getJsonFromAsset(mContext, "TimeZoneJson.json");
        // The empty list created above is discarded; the method returns whatever Gson builds from
        // the asset's JSON array, one LocalTimeZone per element.
        mLocalTimeZones = new Gson().fromJson(countryJson,
                new TypeToken<List<LocalTimeZone>>() {
                }.getType());
        return mLocalTimeZones;
    }

    public static LocalTimeZone getCurrentTimeZone(ArrayList<LocalTimeZone> datalist, String mCurrentTimeZone) {
        // A linear scan that compares the English zoneName exactly; the first match wins.
        for (LocalTimeZone mLocalTimeZone : datalist) {
            if (mLocalTimeZone.zoneName.equals(mCurrentTimeZone)) {
                return mLocalTimeZone;
            }
        }
        // When no name matches, the caller gets a newly built default record instead of null.
        return getDefaultTimeZone();
    }

    public static LocalTimeZone getDefaultTimeZone() {
        final LocalTimeZone mLocalTimeZone = new LocalTimeZone();
        mLocalTimeZone.countyHans = "中国";
        mLocalTimeZone.GMTOffset = "GMT+8";
        mLocalTimeZone.hantName = "中國標準時間";
        mLocalTimeZone.hansPY = "zhongguobiaozhunshijian";
        mLocalTimeZone.countyHant = "中國";
        mLocalTimeZone.zoneNameHans = "亚洲\\/上海";
        mLocalTimeZone.countyEn = "China";
        // 28800 seconds is 8 × 3600, which matches the GMT+8 offset set above.
        mLocalTimeZone.secondsFromGMT = 28800L;
        mLocalTimeZone.zoneNameHant = "亞洲\\/上海";
        mLocalTimeZone.enName = "China Standard Time";
        mLocalTimeZone.hansName = "中国标准时间";
        mLocalTimeZone.zoneName = "Asia\\/Shanghai";
        return mLocalTimeZone;
    }


    /**
     * 获取所有时区Id
     *
     * @return 时区Id列表
     */
    public static ArrayList<String> getAllIds() {
        String[] ids = TimeZone.getAvailableIDs();
        //只保留带"/"的Id
        ArrayList<String> divisionIds = new ArrayList<>();
        for (String id : ids) {
            if (id.contains("/")) {
                divisionIds.add(id);
            }
        }
        return divisionIds;
    }

    /**
     * 获取所有时区
     *
     * @return 时区列表
     */
    public static ArrayList<TimeZone> getAllTimeZoneList() {
        ArrayList<TimeZone> list = new ArrayList<>();
        // Each call fetches the platform ID list again, and the result keeps the same order and
        // size as getAllIds.
        for (String timeZoneId : getAllIds()) {
            TimeZone tz = TimeZone.getTimeZone(timeZoneId);
            list.add(tz);
        }
        return list;
    }


    public static String getTimeZoneLongName(TimeZone timeZone) {
        // Passing false selects the standard-time name even while daylight saving is in effect;
        // the text comes in the JVM's default locale.
        return timeZone.getDisplayName(false, TimeZone.LONG);
    }

    public static String getTimeZoneShortName(TimeZone timeZone) {
        // The short style gives an abbreviation, or a GMT offset form where the locale has no
        // abbreviation for the zone.
        return timeZone.getDisplayName(false, TimeZone.SHORT);
    }
}
