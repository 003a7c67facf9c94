/*
 * Turns worksheet control values into display strings for titles and ordinary fields. Both
 * formatters follow the same path. They first take an effective type from mOrginType, falling back
 * to mType. Types 29 and 30 are redirected to mSourceControlType. They then switch on that type to
 * parse the JSON-encoded value with Gson. Some branches write a parsed name back into
 * control.value, so callers see the control changed after formatting. Date ranges go through
 * setDateTime or setDateTimeRange, select options through getOptionSelectIndexBinary, and the two
 * palettes supply a rotating color sequence for new options.
 */
package com.lorbedor.presentation.util.worksheet;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.ui.map.WorkSheetLocation;
import com.lorbedor.presentation.util.system.DateUtil2;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class WorkSheetControlUtils {

    /**
     * Ten light option colors. isLightColor tests membership in this list, and getOptionColor
     * cycles through it before moving on to mOptionColors.
     */
    public static String[] mLightOptionColors = {"#C9E6FC", "#C3F2F2", "#C2F1D2", "#FEF6C6", "#FFE5C2", "#FDCACA", "#FACDE6", "#DEC2FA", "#CCD2F1", "#D3D3D3"};
    /**
     * Ten stronger option colors. getOptionColor appends them after the light list, so a rotation
     * runs through all light colors, then all of these, then wraps back to the first light color.
     */
    public static String[] mOptionColors = {"#2196F3", "#08C9C9", "#00C345", "#FAD714", "#FF9300", "#F5222D", "#EB2F96", "#7500EA", "#2D46C4", "#484848"};
    /**
     * Public and non-final, so any caller can change this value for every user of the class.
     */
    public static int MaxRowNum = 50;

    /**
     * Exact, case-sensitive match against mLightOptionColors, so "#c9e6fc" returns false. color
     * must be non-null because equals is called on it.
     */
    public static boolean isLightColor(String color) {
        boolean flag = false;
        for (String lightColor : mLightOptionColors) {
            if (color.equals(lightColor)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Returns the color that follows lastColor in the combined 20-entry list (light first, then
     * strong). For example, "#D3D3D3" at index 9 gives "#2196F3" at index 10, and "#484848" at
     * index 19 wraps to "#C9E6FC". An empty or unknown lastColor yields the first light color.
     */
    public static String getOptionColor(String lastColor) {
        if (TextUtils.isEmpty(lastColor)) {
            return mLightOptionColors[0];
        } else {
            ArrayList<String> mAllColorList = new ArrayList<>();
            // The order of these two addAll calls defines the rotation order, so swapping them
            // changes which color follows which.
            mAllColorList.addAll(new ArrayList(Arrays.asList(mLightOptionColors)));
            mAllColorList.addAll(new ArrayList(Arrays.asList(mOptionColors)));
            if (mAllColorList != null && !mAllColorList.isEmpty()) {
                for (String color : mAllColorList) {
                    // indexOf returns the first occurrence. Because the two palettes share no
                    // entries, that is the loop position.
                    int currentIndex = mAllColorList.indexOf(color);
                    if (color.equals(lastColor)) {
                        // Setting -1 makes the following +1 wrap from the last entry back to index
                        // 0 instead of running past the end.
                        if (currentIndex == (mAllColorList.size() - 1)) {
                            currentIndex = -1;
                        }
                        return mAllColorList.get(currentIndex + 1);
                    }
                }
                return mLightOptionColors[0];
            } else {
                return mLightOptionColors[0];
            }
        }
    }

    /**
     * Builds the title text for a control. Empty, "[]" or already-unnamed values become the
     * unnamed resource string. Otherwise the text depends on the effective type, and unparseable
     * values mostly fall back to the raw value or the unnamed string.
     */
    public static String formatControlTitleValue(WorksheetTemplateControl control, Context context) {
        String newValue;
        if (control == null) {
            newValue = formatUnnamed(context);
        } else {
            newValue = control.value;
        }

        // A null control also returns here, because newValue was set to the unnamed string above.
        // That guarantees control is non-null for the rest of the method.
        if (TextUtils.isEmpty(newValue) || newValue.equals(context.getString(R.string.unnamed)) || "[]".equals(newValue)) {
            return context.getString(R.string.unnamed);
        }

        // A zero mOrginType is treated as unset, so mType decides the format.
        int type = control.mOrginType == 0 ? control.mType : control.mOrginType;
        // For type 29 the value is first read as a list of WorkSheetRelevanceRowData. The first
        // row's non-empty name replaces both control.value and newValue, so the later switch sees
        // a plain name. A parse failure is only printed and keeps the raw value.
        if (type == 30 || type == 29) {
            if (type == 29) {
                try {
                    List<WorkSheetRelevanceRowData> datas = new Gson().fromJson(control.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                    if (datas != null && datas.size() > 0) {
                        if (!TextUtils.isEmpty(datas.get(0).name)) {
                            control.value = datas.get(0).name;
                            newValue = datas.get(0).name;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Both 29 and 30 are formatted as their source control type. If mSourceControlType
            // matches no case label, the default branch runs.
            type = control.mSourceControlType;
        }
        switch (type) {
        case 6:
        case 8:
        case 31:
            // The unit is appended with no separator, so a value "12" with unit "kg" becomes
            // "12kg". A null unit leaves the number alone.
            if (control.mUnit != null) {
                newValue = newValue + control.mUnit;
            }
            break;
        case 15:
            // Keeps only the first 10 characters, i.e. the "yyyy-MM-dd" part of a longer
            // timestamp. Shorter values pass through unchanged.
            if (control.value.length() >= 10) {
                newValue = control.value.substring(0, 10);
            } else {
                newValue = control.value;
            }
            break;
        case 16:
            // Keeps the first 16 characters, i.e. "yyyy-MM-dd HH:mm", which drops seconds.
            if (control.value.length() >= 16) {
                newValue = control.value.substring(0, 16);
            } else {
                newValue = control.value;
            }
            break;
        case 17:
        case 18:
            String[] list;
            // The value must be a JSON array holding at least two strings, start then end. An
            // empty string in either slot means that side is open.
            list = new Gson().fromJson(control.value, new TypeToken<String[]>() {
            }.getType());
            Date startDate = null;
            Date endDate = null;
            if (!TextUtils.isEmpty(list[0])) {
                // Type 18 values are parsed with minutes, type 17 values as dates only.
                startDate = DateUtil.getDateFromAPI(list[0], type == 18 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
            }
            if (!TextUtils.isEmpty(list[1])) {
                endDate = DateUtil.getDateFromAPI(list[1], type == 18 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
            }
            if (startDate != null && endDate != null) {
                // A start and end on the same day give one day label. Type 18 then appends both
                // times, for example the day label + "09:00 ~ 17:30". setDateTime gets false here
                // so the start time is not printed twice.
                if (DateUtil.differentDays(startDate, endDate) == 0) {
                    if (type != 18) {
                        newValue = setDateTime(context, list[0], false);
                    } else {
                        newValue = setDateTime(context, list[0], false) + DateUtil.getStr(startDate, "HH:mm") + " ~ " + DateUtil.getStr(endDate, "HH:mm");

                    }
                } else {
                    // Different days are formatted separately with setDateTimeRange and joined
                    // with " ~ ".
                    newValue = setDateTimeRange(context, list[0], type == 18) +
                        " ~ " + setDateTimeRange(context, list[1], type == 18);
                }
            } else if (startDate == null && endDate == null) {
                // Both ends empty means there is nothing to show, so the unnamed placeholder is
                // used.
                newValue = formatUnnamed(context);
            } else {
                // With only one end present, "-" marks the missing side, e.g. "label ~ -" or "- ~
                // label".
                if (startDate != null) {
                    newValue = setDateTime(context, list[0], type == 18) + " ~ -";
                } else {
                    newValue = "- ~ " + setDateTime(context, list[1], type == 18);
                }
            }
            break;
        case 27:
            // Only the first department is shown. A blank name shows department_deleted. An empty
            // list makes get(0) throw inside the try, which falls back to unnamed, as does
            // malformed JSON.
            if (!TextUtils.isEmpty(control.value) && !control.value.equals("[]")) {
                try {
                    ArrayList<SelectDepartment> departments = new Gson().fromJson(control.value, new TypeToken<List<SelectDepartment>>() {
                    }.getType());
                    if (TextUtils.isEmpty(departments.get(0).departmentName)) {
                        newValue = context.getString(R.string.department_deleted);
                    } else {
                        newValue = departments.get(0).departmentName;
                    }
                } catch (Exception e) {
                    newValue = formatUnnamed(context);
                }

            } else {
                newValue = formatUnnamed(context);
            }
            break;
        case 28:
            // A rating of empty or "0" counts as no rating.
            if (TextUtils.isEmpty(newValue) || "0".equals(newValue)) {
                newValue = formatUnnamed(context);
                break;
            }
            // mEnumDefault picks the rating resource, 1 for star and 2 for seek bar. The number is
            // truncated, so "3.7" gives 3. Any other mEnumDefault leaves the raw value.
            switch (control.mEnumDefault) {
            case 1:
                newValue = context.getString(R.string.relation_grade_star, (int) Double.parseDouble(newValue));
                break;
            case 2:
                newValue = context.getString(R.string.relation_grade_seek_bar, (int) Double.parseDouble(newValue));
                break;
            }
            break;
        case 29:
            // A value containing "[" is read as a RelevanceControl list, and the first item's name
            // is written back into control.value. A value without "[" is shown as is.
            if ("[]".equals(control.value)) {
                newValue = context.getString(R.string.unnamed);
            } else {
                if (control.value.contains("[")) {
                    String json = control.value;
                    ArrayList<RelevanceControl> datalist = null;
                    try {
                        Gson gson = new Gson();
                        datalist = gson.fromJson(json, new TypeToken<List<RelevanceControl>>() {
                        }.getType());
                    } catch (Exception e) {
                        L.e(e);
                    }
                    // datalist stays null when Gson throws, in which case newValue keeps its
                    // earlier value.
                    if (datalist != null) {
                        control.value = datalist.get(0).name;
                        newValue = control.value;
                    }
                } else {
                    newValue = control.value;
                }
            }
            break;
        case 26:
            // Contact full names are joined with "、", so two contacts "X" and "Y" give "X、Y". A
            // null or empty list gives the unnamed placeholder.
            ArrayList<Contact> contacts = new Gson().fromJson(control.value, new TypeToken<List<Contact>>() {
            }.getType());
            if (contacts != null && contacts.size() > 0) {
                StringBuilder contactString = new StringBuilder();
                for (Contact contact : contacts) {
                    int index = contacts.indexOf(contact);
                    contactString.append(contact.fullName);
                    if (index < contacts.size() - 1) {
                        contactString.append("、");
                    }
                }
                newValue = contactString.toString();
            } else {
                newValue = formatUnnamed(context);
            }
            break;
        // Although default is written before cases 9–11, 26 and 40 in the title switch, Java
        // matches case labels wherever they appear. Default therefore runs only for types with no
        // label, using the same relevance-list handling as case 29.
        default:
            if ("[]".equals(control.value)) {
                newValue = context.getString(R.string.unnamed);
            } else {
                if (control.value.contains("[")) {
                    String json = control.value;
                    ArrayList<RelevanceControl> datalist = null;
                    try {
                        Gson gson = new Gson();
                        datalist = gson.fromJson(json, new TypeToken<List<RelevanceControl>>() {
                        }.getType());
                    } catch (Exception e) {
                        L.e(e);
                    }
                    if (datalist != null) {
                        control.value = datalist.get(0).name;
                        newValue = control.value;
                    }
                } else {
                    newValue = control.value;
                }
            }
            break;
        case 9:
        case 10:
        case 11:
            // Resolves the stored option keys to option entries, sorts them by SelectOptionValue's
            // natural order, and joins their texts with "、". No matching keys gives the unnamed
            // string.
            ArrayList<SelectOptionValue> mValues = (ArrayList<SelectOptionValue>) getOptionSelectIndexBinary(control.mOptions, control);
            if (mValues == null || mValues.isEmpty()) {
                newValue = context.getString(R.string.unnamed);
            } else {
                StringBuilder values = new StringBuilder();
                Collections.sort(mValues);
                for (int i = 0; i < mValues.size(); i++) {
                    if (i == mValues.size() - 1) {
                        values.append(mValues.get(i).mValue);
                    } else {
                        values.append(mValues.get(i).mValue).append("、");
                    }
                }
                newValue = values.toString();
            }
            break;
        case 40:
            // Location JSON becomes its title and address separated by a space. Empty or
            // unparseable values keep the current newValue.
            try {
                if (!TextUtils.isEmpty(control.value)) {
                    Gson gson = new Gson();
                    WorkSheetLocation location = gson.fromJson(control.value, WorkSheetLocation.class);
                    newValue = location.title + " " + location.address;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        }
        return newValue;
    }

    /**
     * 格式化通用字段
     *
     * @param control
     * @param context
     * @return
     */
    public static String formateNormControlValue(WorksheetTemplateControl control, Context context) {
        // Same type dispatch as formatControlTitleValue, with two differences: the early exit
        // returns "" instead of the unnamed string, and units are not appended. Inner branches
        // such as empty date ranges or empty options still return the unnamed resource string.
        String newValue;
        if (control == null) {
            newValue = "";
        } else {
            newValue = control.value;
        }

        if (control == null) {
            newValue = "";
        } else {
            if (TextUtils.isEmpty(newValue) || newValue.equals(context.getString(R.string.unnamed)) || "[]".equals(newValue)) {
                return "";
            }

            int type = control.mOrginType == 0 ? control.mType : control.mOrginType;
            if (type == 30 || type == 29) {
                if (type == 29) {
                    try {
                        List<WorkSheetRelevanceRowData> datas = new Gson().fromJson(control.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                        }.getType());
                        if (datas != null && datas.size() > 0) {
                            if (!TextUtils.isEmpty(datas.get(0).name)) {
                                // Only control.value is updated here, not newValue. Branches that
                                // read control.value, like default and 29, see the row name, while
                                // branches that keep newValue still hold the original JSON.
                                control.value = datas.get(0).name;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                type = control.mSourceControlType;
            }
            switch (type) {
            case 6:
            case 8:
            case 31:
                // Unlike the title version, numeric-style values are returned without the unit.
                break;
            case 15:
                if (control.value.length() >= 10) {
                    newValue = control.value.substring(0, 10);
                } else {
                    newValue = control.value;
                }
                break;
            case 16:
                if (control.value.length() >= 16) {
                    newValue = control.value.substring(0, 16);
                } else {
                    newValue = control.value;
                }
                break;
            case 17:
            case 18:
                String[] list;
                // The same two-element start/end array contract applies as in the title formatter.
                list = new Gson().fromJson(control.value, new TypeToken<String[]>() {
                }.getType());
                Date startDate = null;
                Date endDate = null;
                if (!TextUtils.isEmpty(list[0])) {
                    startDate = DateUtil.getDateFromAPI(list[0], type == 18 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
                }
                if (!TextUtils.isEmpty(list[1])) {
                    endDate = DateUtil.getDateFromAPI(list[1], type == 18 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
                }
                if (startDate != null && endDate != null) {
                    if (DateUtil.differentDays(startDate, endDate) == 0) {
                        if (type != 18) {
                            newValue = setDateTime(context, list[0], false);
                        } else {
                            newValue = setDateTime(context, list[0], false) + DateUtil.getStr(startDate, "HH:mm") + " ~ " + DateUtil.getStr(endDate, "HH:mm");
                        }
                    } else {
                        newValue = setDateTimeRange(context, list[0], type == 18) +
                            " ~ " + setDateTimeRange(context, list[1], type == 18);
                    }
                } else if (startDate == null && endDate == null) {
                    // Both ends missing still produces the unnamed string here, not "".
                    newValue = formatUnnamed(context);
                } else {
                    if (startDate != null) {
                        newValue = setDateTime(context, list[0], type == 18) + " ~ -";
                    } else {
                        newValue = "- ~ " + setDateTime(context, list[1], type == 18);
                    }
                }
                break;
            case 27:
                if (!TextUtils.isEmpty(control.value) && !control.value.equals("[]")) {
                    try {
                        ArrayList<SelectDepartment> departments = new Gson().fromJson(control.value, new TypeToken<List<SelectDepartment>>() {
                        }.getType());
                        if (TextUtils.isEmpty(departments.get(0).departmentName)) {
                            newValue = context.getString(R.string.department_deleted);
                        } else {
                            newValue = departments.get(0).departmentName;
                        }
                    } catch (Exception e) {
                        newValue = formatUnnamed(context);
                    }

                } else {
                    newValue = formatUnnamed(context);
                }
                break;
            case 28:
                if (TextUtils.isEmpty(newValue) || "0".equals(newValue)) {
                    newValue = formatUnnamed(context);
                    break;
                }
                // mEnumDefault 1 or 2 selects the rating resource with the truncated integer;
                // other values keep the raw number text.
                switch (control.mEnumDefault) {
                case 1:
                    newValue = context.getString(R.string.relation_grade_star, (int) Double.parseDouble(newValue));
                    break;
                case 2:
                    newValue = context.getString(R.string.relation_grade_seek_bar, (int) Double.parseDouble(newValue));
                    break;
                }
                break;
            case 29:
                if ("[]".equals(control.value)) {
                    newValue = context.getString(R.string.unnamed);
                } else {
                    if (control.value.contains("[")) {
                        String json = control.value;
                        ArrayList<RelevanceControl> datalist = null;
                        try {
                            Gson gson = new Gson();
                            datalist = gson.fromJson(json, new TypeToken<List<RelevanceControl>>() {
                            }.getType());
                        } catch (Exception e) {
                            L.e(e);
                        }
                        if (datalist != null) {
                            control.value = datalist.get(0).name;
                            newValue = control.value;
                        }
                    } else {
                        newValue = control.value;
                    }
                }
                break;
            // As in the title switch, default applies only to types matching no case label, even
            // though cases follow it.
            default:
                if ("[]".equals(control.value)) {
                    newValue = context.getString(R.string.unnamed);
                } else {
                    if (control.value.contains("[")) {
                        String json = control.value;
                        ArrayList<RelevanceControl> datalist = null;
                        try {
                            Gson gson = new Gson();
                            datalist = gson.fromJson(json, new TypeToken<List<RelevanceControl>>() {
                            }.getType());
                        } catch (Exception e) {
                            L.e(e);
                        }
                        if (datalist != null) {
                            control.value = datalist.get(0).name;
                            newValue = control.value;
                        }
                    } else {
                        newValue = control.value;
                    }
                }
                break;
            case 9:
            case 10:
            case 11:
                // Options resolve through getOptionSelectIndexBinary and are joined after sorting,
                // exactly as in the title formatter.
                ArrayList<SelectOptionValue> mValues = (ArrayList<SelectOptionValue>) getOptionSelectIndexBinary(control.mOptions, control);
                if (mValues == null || mValues.isEmpty()) {
                    newValue = context.getString(R.string.unnamed);
                } else {
                    StringBuilder values = new StringBuilder();
                    Collections.sort(mValues);
                    for (int i = 0; i < mValues.size(); i++) {
                        if (i == mValues.size() - 1) {
                            values.append(mValues.get(i).mValue);
                        } else {
                            values.append(mValues.get(i).mValue).append("、");
                        }
                    }
                    newValue = values.toString();
                }
                break;
            case 26:
                // Contact names are joined with "、"; an empty list gives the unnamed placeholder.
                ArrayList<Contact> contacts = new Gson().fromJson(control.value, new TypeToken<List<Contact>>() {
                }.getType());
                if (contacts != null && contacts.size() > 0) {
                    StringBuilder contactString = new StringBuilder();
                    for (Contact contact : contacts) {
                        int index = contacts.indexOf(contact);
                        contactString.append(contact.fullName);
                        if (index < contacts.size() - 1) {
                            contactString.append("、");
                        }
                    }
                    newValue = contactString.toString();
                } else {
                    newValue = formatUnnamed(context);
                }
                break;
            case 40:
                try {
                    if (!TextUtils.isEmpty(control.value)) {
                        Gson gson = new Gson();
                        // Parse failures are printed and leave the raw value as the result.
                        WorkSheetLocation location = gson.fromJson(control.value, WorkSheetLocation.class);
                        newValue = location.title + " " + location.address;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        return newValue;
    }

    /**
     * Returns the localized unnamed placeholder. formatControlTitleValue relies on this being the
     * same string as R.string.unnamed, so that a null control exits early.
     */
    @NonNull
    private static String formatUnnamed(Context context) {
        String newValue;
        newValue = context.getString(R.string.unnamed);
        return newValue;
    }

    private static JSONObject jsonObject;

    /**
     * Public string key constants exposed for callers.
     */
    public static final String CREATERID = "caid";
    public static final String OWNERID = "ownerid";

    /**
     * Makes a relative day label from the distance in days between the date and now. One day or
     * less uses getYTMStr. Two to seven days give the weekday name if in the same week, otherwise
     * month and day. Under 365 days gives month and day, and beyond that a full year-month-day.
     * showTime appends "HH:mm" directly after the label.
     */
    private static String setDateTime(Context context, String value, boolean showTime) {
        Calendar calendar = Calendar.getInstance();
        // The parse pattern depends on showTime, so a value carrying minutes must be passed with
        // showTime true to be read with its time.
        Date dateFromAPI = DateUtil.getDate(value, showTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
        Calendar resetCalendar = Calendar.getInstance();
        resetCalendar.setTime(dateFromAPI);
        int differentDays = DateUtil.differentDays(dateFromAPI, calendar.getTime());
        String timeStr;
        if (differentDays <= 1) {
            timeStr = DateUtil.getYTMStr(dateFromAPI);
        } else if (differentDays <= 7) {
            // Same-week is decided by TaskBiz against today's calendar, so a date five days away
            // in the previous week still shows as month and day.
            if (TaskBiz.isWeekSame(calendar, resetCalendar)) {
                timeStr = DateUtil2.getWeekStrByInt(context, resetCalendar.get(Calendar.DAY_OF_WEEK));
            } else {
                timeStr = DateUtil.getStr(dateFromAPI, "MM月dd日");
            }
        } else if (differentDays < 365) {
            timeStr = DateUtil.getStr(dateFromAPI, "MM月dd日");
        } else {
            timeStr = DateUtil.getStr(dateFromAPI, "yyyy年MM月dd");
        }
        if (showTime) {
            timeStr = timeStr + DateUtil.getStr(dateFromAPI, "HH:mm");
        }
        return timeStr;
    }

    /**
     * Variant used for the two ends of a multi-day range. The weekday check covers the whole 2–365
     * day band rather than only up to seven days, and any date outside the current week drops its
     * time even when showTime is true.
     */
    private static String setDateTimeRange(Context context, String value, boolean showTime) {
        Calendar calendar = Calendar.getInstance();
        Date dateFromAPI = DateUtil.getDate(value, showTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
        Calendar resetCalendar = Calendar.getInstance();
        resetCalendar.setTime(dateFromAPI);
        String timeStr;

        int differentDays = DateUtil.differentDays(dateFromAPI, calendar.getTime());
        if (differentDays <= 1) {
            timeStr = DateUtil.getYTMStr(dateFromAPI);
        } else if (differentDays <= 365) {
            if (TaskBiz.isWeekSame(calendar, resetCalendar)) {
                timeStr = DateUtil2.getWeekStrByInt(context, resetCalendar.get(Calendar.DAY_OF_WEEK));
            } else {
                timeStr = DateUtil.getStr(dateFromAPI, "MM月dd日");
                // Clearing showTime here keeps month-day labels in ranges free of a time suffix,
                // while weekday and near-day labels still get "HH:mm".
                showTime = false;
            }
        } else {
            timeStr = DateUtil.getStr(dateFromAPI, "yyyy年MM月dd");
        }
        if (showTime) {
            timeStr = timeStr + DateUtil.getStr(dateFromAPI, "HH:mm");
        }
        return timeStr;
    }

    /**
     * Reads control.value as a JSON array of option keys and returns a SelectOptionValue for every
     * option whose key appears in it. A null control or empty value gives an empty list.
     */
    public static List<SelectOptionValue> getOptionSelectIndexBinary(List<TaskProjectOption> options, WorksheetTemplateControl taskCustomControl) {
        ArrayList<SelectOptionValue> mValues = new ArrayList<>();
        if (taskCustomControl != null) {
            String value = taskCustomControl.value;
            if (TextUtils.isEmpty(value)) {
                return mValues;
            }
            Gson gson = new Gson();
            try {
                ArrayList<String> keys = new ArrayList<>();
                // Any exception from parsing, a null options list or a null option key is caught
                // below. The method then returns whatever was collected before the failure.
                keys = gson.fromJson(value, new TypeToken<List<String>>() {
                }.getType());
                if (keys != null && keys.size() > 0) {
                    // Iterating options on the outside makes the result follow option order. A key
                    // repeated in the value adds that option more than once.
                    for (TaskProjectOption taskControlOption : options) {
                        for (String key : keys) {
                            if (taskControlOption.key.equals(key)) {
                                SelectOptionValue selectOptionValue = new SelectOptionValue();
                                // Copies index, text and color so callers can sort by index and
                                // render colored tags without the original option list.
                                selectOptionValue.mIndex = taskControlOption.index;
                                selectOptionValue.mValue = taskControlOption.value;
                                selectOptionValue.mColor = taskControlOption.color;
                                mValues.add(selectOptionValue);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mValues;
    }
}
