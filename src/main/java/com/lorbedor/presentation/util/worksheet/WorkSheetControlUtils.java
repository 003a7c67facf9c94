/*
 * Turns worksheet control values into display strings for titles and ordinary fields. Both
 * formatters follow the same path. They first take an effective type from mOrginType, falling back
 * to mType. Types 29 and 30 are redirected to mSourceControlType. They then switch on that type to
 * parse the JSON-encoded value with Gson. Some branches write a parsed name back into
 * control.value, so callers see the control changed after formatting. Date ranges go through
 * setDateTime or setDateTimeRange, select options through getOptionSelectIndexBinary, and the two
 * palettes supply a rotating color sequence for new options.
 *
 * Turns worksheet and task control values into display text and option lists, and builds the
 * built-in system controls and view objects; the values arrive as plain strings, JSON arrays or
 * bit strings. getStringBuilder is the main path: it filters a list of raw values, then formats
 * each one by the control's source type. Along the way it reuses the option decoder, and
 * handleDuration with differentDays for ranges, and it joins entries with the separator from
 * appendDot. The create* factories supply the fixed-id system controls that addSystemControls
 * appends when absent, and getControlById and getSystemNameById look controls up by id. Every
 * method is static and no state is shared; visible text comes from string resources through
 * ResUtil.
 *
 * Static helpers for worksheet record screens: they bind a record's cover image into an ImageView,
 * find related controls, turn a record's controls into flat JSON objects keyed by control id, fill
 * a reverse relevance control from the current record, and build the form a row button opens. The
 * cover path starts at loadImageClick. It styles the view from the view's coverType, then hands
 * the first attachment to loadImage or loadVideoImage, and each of those loads the picture and
 * wires a tap that opens a preview. convertRowDetailDataToSourceValue writes through a static
 * JSONObject field that every call replaces. editCurrentRowFiled stores the built template and the
 * worksheet detail in WeakDataHolder under keys that include the worksheet id, and only then
 * starts the detail activity.
 *
 * Builds the field lists and launch arguments for opening a worksheet record detail screen from a
 * row button or a relation control, and checks entered values against configured limits. The
 * button paths pick controls by each write control's id, set permission strings and required and
 * editable flags, and gather them into a WorksheetTemplateEntity. They store that entity, and
 * often the worksheet detail, in WeakDataHolder under a fixed prefix plus the worksheet id, then
 * start the activity through Bundler with mWorksheetTemplateEntity(null), so the list reaches the
 * screen only through the holder. handleCurrentEntityRelevanceRow instead fills a relation control
 * and its dependent controls in place.
 *
 * Turns the limits stored in a worksheet control's advance settings (min, max, allowweek,
 * allowtime) into localized hint and error strings, and finds the control that belongs to a field
 * id. Every method is static and stateless. Each call reads
 * templateControl.mWorkSheetRowAdvanceSetting fresh and parses its string bounds again. An empty
 * string means there is no message to show. checkCheckBoxRange and getCheckBoxRangeErrorMsg apply
 * the same bound rules: one gives a pass/fail answer and the other gives the matching text, so a
 * change to one should be made in the other as well.
 *
 * Turns a worksheet row and its template controls into display data for list cards and relevance
 * editors. handleRowData picks the title control, which is the first template control whose
 * mAttribute is 1. It then walks the configured show-control ids to fill mShowControls and up to
 * three ordered slots (sub, third, fourth), and the matching setXxxSpecialValue method formats
 * each slot. handleSunRelevanceShowControls reorders a related sheet's template controls in place,
 * rewrites their permission strings and can backfill values from a chosen related row. The
 * remaining helpers order or filter show controls by a view's id list, count related rows, and
 * build history, sort and relevance-row objects; most results are written into the objects passed
 * in.
 *
 * Static helpers for the worksheet screens. They map control type codes to icons, turn numeric
 * durations and workflow filter codes into display text or yyyy-MM-dd bounds, size gallery columns
 * from screen width, and filter, reorder, clone or lock lists of WorksheetTemplateControl. Most
 * list helpers change the list they are given in place rather than returning a copy, so callers
 * share the changes. The exceptions are removeHideControls, getOneAfterControls,
 * handleSunRowUpdateShowControls and addListToList, which return new lists.
 * converseUploadJsonToInfos merges uploaded files and knowledge-base files into one list ordered
 * by index.
 *
 * Turns worksheet records into data for a calendar view. getCalendarSchemeMap builds one
 * com.haibin.calendarview.Calendar per day, keyed by its toString, and merges the schemes of
 * records that fall on the same day. getRecordByCalendarView keeps the records whose date or span
 * covers a chosen day, and getCalendarSchedulingCardTimeStr formats a record's time text. All
 * three read the control ids to use (begindate, enddate, colorid, unweekday) from the view's
 * mWorkSheetViewAdvanceSetting, and parse control values with the pattern "yyyy-MM-dd HH:mm". The
 * map builder and the day filter adjust a span the same way: when a type-16 start and a type-15
 * end share a day, or the end precedes the start, the end becomes start plus one hour.
 *
 * Helpers that prepare worksheet template controls for saving, build filter items, and test
 * whether a record's control values satisfy a control's dynamic filters. generateControlJson lays
 * the controls out by row and column, rewrites type-specific defaults and references, then
 * serializes the list and empties it. checkRelevanceFiltersMatch drives the matching path: for
 * each filter item it first resolves the item's values from other controls through
 * handleItemValues, getValueByControlId and getFormattedControlValue, then dispatches on the
 * control's rule type to the text, number and other checkers. Many methods change the passed
 * controls and filter items in place, so callers see altered fields afterwards.
 *
 * Decides whether one worksheet date or date-time control value satisfies one date filter rule,
 * and returns true for a match. The single static method first trims the control's stored string
 * according to its type code and parses it into a Calendar. It then branches on the filter's
 * filterType (empty, not empty, in range, outside range, later than, earlier than, is, is not),
 * and for most of these on its dateRange code as well. Each relative test builds a fresh Calendar
 * for the current moment and hands both calendars to DateUtil helpers, or compares their YEAR,
 * MONTH, quarter or DAY_OF_YEAR fields. No state is kept between calls, so calls may come in any
 * order.
 *
 * Decides whether one worksheet control's current value satisfies one filter condition, and
 * collects member-control values for sending elsewhere. Each check method reads the filter's
 * filterType and its values list, which are often JSON strings. It parses the control's value
 * string with Gson according to the control's mType and returns true when the control passes. The
 * private helpers listStrIsEmpty and listStringNotEmpty give most checks the same idea of
 * emptiness: null, "", "{}" and "[]". Nothing is kept between calls, since each check builds its
 * own Gson instance, so the methods can be called in any order.
 */
package com.lorbedor.presentation.util.worksheet;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalteza.assist.L;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.DisplayUtil;
import com.dalteza.utils.FileUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtnWriteControl;
import com.lorbedor.data.model.net.task.ProvinceCity;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.task.TaskControlOption;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.AddRowMasterRecord;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetAttachments;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetKnowledage;
import com.lorbedor.data.model.net.worksheet.WorkSheetMemberControl;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetSortBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetUploadJson;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.domain.viewdata.base.vm.IReply;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.app.view.PriceDialog;
import com.lorbedor.presentation.ui.map.WorkSheetLocation;
import com.lorbedor.presentation.ui.post.model.PostUploadDocInfo;
import com.lorbedor.presentation.ui.post.model.PostUploadPicInfo;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.monthview.CalendarViewObjExtras;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DateUtil2;
import com.makeramen.roundedimageview.RoundedImageView;
import in.workarounds.bundler.Bundler;
import rx.functions.Action1;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds no instance state: every method is static and works on its arguments, apart from the
 * shared jsonObject field.
 * <p>
 * Helpers that fill a record's title, subtitle and extra fields from template controls, format option
 * values, build sort and history data, and filter the visible controls of a view.
 * <p>
 * Static helpers only; filterType 2 means equals, 6 not equals, 7 is empty and 8 is not empty, as
 * the inline comments mark, and the other codes share one of those branches.
 */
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

    /**
     * Scratch object for convertRowDetailDataToSourceValue, replaced on every call; the other
     * converters use a local variable of the same name that hides it.
     */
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
            timeStr = DateUtil.getStr(dateFromAPI, "yyyy年MM月dd日");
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
            timeStr = DateUtil.getStr(dateFromAPI, "yyyy年MM月dd日");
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

    /**
     * Decodes a task control's stored value into the matching options, in the order of the options
     * list. A null control or an empty value gives an empty list. Otherwise options and every
     * option key must be non-null.
     */
    public static List<SelectOptionValue> getTaskOptionSelectIndexBinary(List<TaskControlOption> options, TaskCustomControl taskCustomControl) {
        ArrayList<SelectOptionValue> mValues = new ArrayList<>();
        if (taskCustomControl != null) {
            String value = taskCustomControl.value;
            if (!TextUtils.isEmpty(value)) {
                // For types 9 and 11 the value is a single option key and is compared whole; each
                // option whose key equals it is added.
                if (taskCustomControl.type == 9 || taskCustomControl.type == 11) {
                    for (TaskControlOption taskControlOption : options) {
                        if (taskControlOption.key.equals(value)) {
                            SelectOptionValue selectOptionValue = new SelectOptionValue();
                            selectOptionValue.mIndex = taskControlOption.index;
                            selectOptionValue.mValue = taskControlOption.value;
                            selectOptionValue.mColor = taskControlOption.color;
                            mValues.add(selectOptionValue);
                        }
                    }
                } else {
                    // 值中每个为 1 的位对应一个选项 key（该位为 1，其后各位为 0）
                    ArrayList<String> keys = new ArrayList<>();
                    // Example: value "101" has a 1 at index 0, giving key "1"+"01"→"100", and a 1
                    // at index 2, giving key "1". Each key keeps its length, so the position of
                    // the bit is preserved.
                    for (int i = 0; i < value.length(); i++) {
                        String string = String.valueOf(value.charAt(i));
                        // Every character must be a decimal digit or parseInt throws
                        // NumberFormatException; digits other than 1 are skipped.
                        if (Integer.parseInt(string) == 1) {
                            keys.add("1" + value.substring(i + 1, value.length()).replace("1", "0"));
                        }
                    }
                    // Options are the outer loop, so results follow option order rather than bit
                    // order.
                    for (TaskControlOption taskControlOption : options) {
                        for (String key : keys) {
                            if (taskControlOption.key.equals(key)) {
                                SelectOptionValue selectOptionValue = new SelectOptionValue();
                                selectOptionValue.mIndex = taskControlOption.index;
                                selectOptionValue.mValue = taskControlOption.value;
                                selectOptionValue.mColor = taskControlOption.color;
                                mValues.add(selectOptionValue);
                            }
                        }
                    }
                }
            }
        }
        return mValues;
    }

    /**
     * Builds the duration label for a date range whose value is a JSON array of a start and an end
     * string, both read as "yyyy-MM-dd HH:mm:ss". Types 17 and 18 choose a day count or a
     * day/hour/minute breakdown. Any other type returns the empty string.
     */
    public static String handleDuration(WorksheetTemplateControl customControl) {
        String mPeriodTime = "";
        Gson gson = new Gson();
        ArrayList<String> dateTimeSolts = gson.fromJson(customControl.value, new TypeToken<List<String>>() {
        }.getType());
        // An empty array, a pair of empty strings, or an empty start or end falls through to the
        // "— —" placeholder.
        if (dateTimeSolts != null && !"[]".equals(customControl.value) && !"[\"\",\"\"]".equals(customControl.value) && !TextUtils.isEmpty(dateTimeSolts.get(0)) && !TextUtils.isEmpty(dateTimeSolts.get(1))) {
            Date mDateStart = DateUtil.getDate(dateTimeSolts.get(0), "yyyy-MM-dd HH:mm:ss");
            Date mDateEnd = DateUtil.getDate(dateTimeSolts.get(1), "yyyy-MM-dd HH:mm:ss");
            if (customControl.mType == 17) {
                // The day count is inclusive of both ends, as computed by differentDays.
                mPeriodTime = ResUtil.getStringRes(R.string.work_sheet_date_slot_duration_day, differentDays(mDateStart, mDateEnd));
            } else if (customControl.mType == 18) {
                long disTime = (mDateEnd.getTime() - mDateStart.getTime());
                // Example: a difference of 90,061,000 ms is 1 day (86,400,000), 1 hour (3,600,000)
                // and 1 minute (60,000); the remaining 1,000 ms is dropped by integer division.
                int day = (int) (disTime / (24 * 3600 * 1000));
                int hour = (int) (disTime % (24 * 3600 * 1000) / (3600 * 1000));
                int min = (int) (disTime % (3600 * 1000) / (60 * 1000));
                // A span under one minute, including a zero span, is shown as 0 minutes so the
                // label is never blank.
                if (day == 0 && hour == 0 && min == 0) {
                    mPeriodTime = ResUtil.getStringRes(R.string.work_sheet_date_slot_duration, ResUtil.getStringRes(R.string.d_minute, 0));
                } else {
                    StringBuilder sb = new StringBuilder();
                    // Zero parts are left out, so 2 days and 0 hours with 5 minutes shows only
                    // days and minutes.
                    if (day != 0) {
                        sb.append(ResUtil.getStringRes(R.string.d_day, day));
                    }
                    if (hour != 0) {
                        sb.append(ResUtil.getStringRes(R.string.d_hour, hour));
                    }
                    if (min != 0) {
                        sb.append(ResUtil.getStringRes(R.string.d_minute, min));
                    }
                    mPeriodTime = ResUtil.getStringRes(R.string.work_sheet_date_slot_duration, sb.toString());
                }
            }
        } else {
            mPeriodTime = ResUtil.getStringRes(R.string.work_sheet_date_slot_duration, "— —");
        }
        return mPeriodTime;
    }

    /**
     * Counts calendar days from date1 to date2, counting both ends. Each date is offset from local
     * midnight at the start of 1970 in the default time zone, then divided by the length of a day.
     * Example: a start on day 1 at 10:00 and an end on day 3 at 09:00 give 3 - 1 + 1 = 3. Equal
     * dates give 1.
     */
    public static int differentDays(Date date1, Date date2) {
        // Only the fields set below are reset, so the calendar holds local midnight at the epoch
        // and day boundaries follow local time rather than UTC.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, 1970);
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long time1 = date1.getTime() - calendar.getTimeInMillis();
        long time2 = date2.getTime() - calendar.getTimeInMillis();
        int day1 = (int) (time1 / (3600 * 24 * 1000));
        int day2 = (int) (time2 / (3600 * 24 * 1000));
        return day2 - day1 + 1;
    }

    /**
     * Formats a list of raw values from one source control into a single line, with the entries
     * separated by "、". The formatting rule depends on mSourceControlType, and some types read
     * mOptions, mEnumDefault or mEnumDefault2 as well. The caller's list is changed in place by
     * the filtering step.
     */
    @NonNull
    public static StringBuilder getStringBuilder(WorksheetTemplateControl customControl, ArrayList<String> mList) {
        StringBuilder sb;
        Gson mGson = new Gson();
        sb = new StringBuilder();
        // Removes empty strings, "[]" and a pair of empty strings before formatting. appendDot
        // checks the final size, so no separator follows the last remaining entry.
        for (Iterator<String> iterator = mList.iterator(); iterator.hasNext(); ) {
            String value = iterator.next();
            if (TextUtils.isEmpty(value) || value.equals("[]") || value.equals("[\"\",\"\"]")) {
                iterator.remove();
            }
            // For type 28 a value of "0" counts as no value and is dropped too.
            if (customControl.mSourceControlType == 28 && value.equals("0")) {
                iterator.remove();
            }
        }
        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                if (customControl.mSourceControlType == 9 || customControl.mSourceControlType == 10 || customControl.mSourceControlType == 11) {
                    // Each entry is wrapped in a control of the source type that shares the
                    // parent's option list, so it can be decoded into selected options.
                    ArrayList<SelectOptionValue> mValues = (ArrayList<SelectOptionValue>) getOptionSelectIndexBinary(customControl.mOptions, getSourceControl(customControl, mList.get(i)));
                    StringBuilder values = new StringBuilder();
                    // Sorting relies on SelectOptionValue's natural ordering, and the option texts
                    // are then joined with spaces.
                    Collections.sort(mValues);
                    for (int j = 0; j < mValues.size(); j++) {
                        if (j == mValues.size() - 1) {
                            values.append(mValues.get(j).mValue);
                        } else {
                            values.append(mValues.get(j).mValue).append(" ");
                        }
                    }
                    sb.append(values.toString());
                    appendDot(mList, sb, i);
                } else if (customControl.mSourceControlType == 28) {
                    if (!TextUtils.isEmpty(mList.get(i))) {
                        String result = mList.get(i);
                        // A stored value such as "4.0" becomes "4" for parseInt. Other decimals or
                        // non-numeric text make parseInt throw.
                        if (result.contains(".0")) {
                            result = result.replace(".0", "");
                        }
                        // mEnumDefault 1 uses the star label and 2 the slider label. Other values
                        // append no text, but the separator is still added.
                        if (customControl.mEnumDefault == 1) {
                            sb.append(ResUtil.getStringRes(R.string.relation_grade_star, Integer.parseInt(result)));
                        } else if (customControl.mEnumDefault == 2) {
                            sb.append(ResUtil.getStringRes(R.string.relation_grade_seek_bar, Integer.parseInt(result)));
                        }
                    }
                    appendDot(mList, sb, i);
                } else if (customControl.mSourceControlType == 26) {
                    if (!TextUtils.isEmpty(mList.get(i)) && !mList.get(i).equals("[]")) {
                        ArrayList<Contact> datalist = new ArrayList<>();
                        datalist = mGson.fromJson(mList.get(i), new TypeToken<List<Contact>>() {
                        }.getType());
                        // Type 26 entries are JSON arrays of Contact, and their full names are
                        // joined with spaces.
                        for (int i1 = 0; i1 < datalist.size(); i1++) {
                            if (i1 == datalist.size() - 1) {
                                sb.append(datalist.get(i1).fullName);
                            } else {
                                sb.append(datalist.get(i1).fullName).append(" ");
                            }
                        }
                        appendDot(mList, sb, i);
                    }
                } else if (customControl.mSourceControlType == 27) {
                    if (!TextUtils.isEmpty(mList.get(i)) && !mList.get(i).equals("[]")) {
                        ArrayList<SelectDepartment> mSelectDepartment =
                                mGson.fromJson(mList.get(i), new TypeToken<List<SelectDepartment>>() {
                                }.getType());
                        // Only the first department of each entry is shown. An empty name shows
                        // the deleted-department text.
                        if (TextUtils.isEmpty(mSelectDepartment.get(0).departmentName)) {
                            sb.append(ResUtil.getStringRes(R.string.department_deleted));
                        } else {
                            sb.append(mSelectDepartment.get(0).departmentName).append(" ");
                        }
                        appendDot(mList, sb, i);
                    }
                } else if (customControl.mSourceControlType == 15 || customControl.mSourceControlType == 16) {
                    if (!TextUtils.isEmpty(mList.get(i)) && !"[]".equals(mList.get(i))) {
                        // Type 15 entries are read as dates only and type 16 entries with time,
                        // and they are shown with slashes and, for 16, without seconds.
                        Date date = DateUtil.getDateFromAPI(mList.get(i), customControl.mSourceControlType == 15 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:ss");
                        String time = DateUtil.getStr(date, customControl.mSourceControlType == 15 ? "yyyy/MM/dd" : "yyyy/MM/dd HH:mm");
                        sb.append(time);
                        appendDot(mList, sb, i);
                    }
                } else if (customControl.mSourceControlType != 17 && customControl.mSourceControlType != 18) {
                    if (customControl.mSourceControlType == 14) {
                        ArrayList<TaskpreviewImagesModel> attachments = new ArrayList<>();
                        attachments.clear();
                        for (int j = 0; j < mList.size(); j++) {
                            if (TextUtils.isEmpty(mList.get(j)) || mList.get(j).equals("[]")) {
                                continue;
                            }
                            ArrayList<TaskpreviewImagesModel> tempAttachments =
                                    mGson.fromJson(mList.get(i), new TypeToken<List<TaskpreviewImagesModel>>() {
                                    }.getType());
                            if (tempAttachments != null) {
                                attachments.addAll(tempAttachments);
                            }
                        }
                        if (attachments.size() == 0) {
                            sb.append("");
                        } else if (attachments.size() > 0) {
                            // Any non-empty result shows the file name of the first attachment
                            // parsed.
                            sb.append(attachments.get(0).getFileName());
                            appendDot(mList, sb, i);
                        } else if (attachments.size() > 1) {
                            sb.append(ResUtil.getStringRes(R.string.x_file, attachments.size()));
                            appendDot(mList, sb, i);
                        }
                    } else if (customControl.mSourceControlType == 21) {
                        ArrayList<RelevanceControl> relevanceControls = new ArrayList<>();
                        for (int j = 0; j < mList.size(); j++) {
                            if (TextUtils.isEmpty(mList.get(j)) || mList.get(j).equals("[]")) {
                                continue;
                            }
                            ArrayList<RelevanceControl> tempRelevanceControls =
                                    mGson.fromJson(mList.get(i), new TypeToken<List<RelevanceControl>>() {
                                    }.getType());
                            if (tempRelevanceControls != null) {
                                relevanceControls.addAll(tempRelevanceControls);
                            }
                        }
                        if (relevanceControls.size() == 0) {
                            sb.append("");
                        } else if (relevanceControls.size() > 0) {
                            // Any non-empty result shows the name of the first linked record
                            // parsed.
                            sb.append(relevanceControls.get(0).name);
                            appendDot(mList, sb, i);
                        } else if (relevanceControls.size() > 1) {
                            sb.append(ResUtil.getStringRes(R.string.relevance_row_num, relevanceControls.size()));
                            appendDot(mList, sb, i);
                        }
                    } else {
                        // Types without a rule show the raw text. A separator follows only
                        // non-empty entries.
                        sb.append(mList.get(i));
                        if (!TextUtils.isEmpty(mList.get(i))) {
                            appendDot(mList, sb, i);
                        }
                    }
                } else {
                    // Types 17 and 18 hold a JSON array of a start and an end. Type 17 is read and
                    // shown as dates only, type 18 with hours and minutes.
                    Type type = new TypeToken<List<String>>() {
                    }.getType();
                    ArrayList<String> dateTimeSolts = mGson.fromJson(mList.get(i), type);
                    Date mDateStart = new Date();
                    Date mDateEnd = new Date();
                    // A missing or empty side is shown as "-", for example "2024/…" is never
                    // guessed for an absent end.
                    String startTime = "-";
                    String endTime = "-";
                    if (dateTimeSolts != null && !dateTimeSolts.isEmpty()) {
                        if (!TextUtils.isEmpty(dateTimeSolts.get(0))) {
                            mDateStart = DateUtil.getDateFromAPI(dateTimeSolts.get(0), customControl.mSourceControlType == 17 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm");
                            startTime = DateUtil.getStr(mDateStart, customControl.mSourceControlType == 17 ? "yyyy/MM/dd" : "yyyy/MM/dd HH:mm");
                        }
                        if (dateTimeSolts.size() > 1 && !TextUtils.isEmpty(dateTimeSolts.get(1))) {
                            mDateEnd = DateUtil.getDateFromAPI(dateTimeSolts.get(1), customControl.mSourceControlType == 17 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm");
                            endTime = DateUtil.getStr(mDateEnd, customControl.mSourceControlType == 17 ? "yyyy/MM/dd" : "yyyy/MM/dd HH:mm");
                        }
                    }
                    // When both sides are missing nothing is appended, not even a separator.
                    if (startTime.equals(endTime) && startTime.equals("-")) {
                        sb.append("");
                    } else {
                        sb.append(startTime).append(" ~ ").append(endTime);
                        // With mEnumDefault2 equal to 1, the duration label from handleDuration
                        // follows the range after a space.
                        if (customControl.mEnumDefault2 == 1) {
                            WorksheetTemplateControl control = new WorksheetTemplateControl(customControl.mSourceControlType);
                            control.value = mList.get(i);
                            String duration = handleDuration(control);
                            sb.append(" ").append(duration);
                        }
                        appendDot(mList, sb, i);
                    }
                }
            }
        } else {
            sb.append("-");
        }
        return sb;
    }

    /**
     * Appends "、" after entry i unless it is the last index of the list, so any trailing text must
     * be added after calling this.
     */
    private static void appendDot(ArrayList<String> mList, StringBuilder sb, int i) {
        if (i != mList.size() - 1) {
            sb.append("、");
        }
    }

    /**
     * Wraps one value in a control of the parent's source type, assigning the parent's option list
     * reference rather than building a new list.
     */
    private static WorksheetTemplateControl getSourceControl(WorksheetTemplateControl customControl, String value) {
        WorksheetTemplateControl control = new WorksheetTemplateControl(customControl.mSourceControlType);
        control.mOptions = customControl.mOptions;
        control.value = value;
        return control;
    }

    /**
     * 创建创建时间自定义控件
     */
    public static WorksheetTemplateControl createCtimeControl(String value) {
        // Builds the creation-time system control with the fixed id "ctime" and type 16. A null or
        // empty value leaves the constructor's default value in place.
        WorksheetTemplateControl cTimeControl = new WorksheetTemplateControl();
        cTimeControl.mControlId = "ctime";
        cTimeControl.mControlName = ResUtil.getStringRes(R.string.create_time);
        cTimeControl.mType = 16;
        cTimeControl.isSystemFiled = true;
        if (!TextUtils.isEmpty(value)) {
            cTimeControl.value = value;
        }
        return cTimeControl;
    }

    /**
     * 创建更新时间自定义控件
     */
    public static WorksheetTemplateControl createUtimeControl(String value) {
        // Builds the last-update-time system control with id "utime" and type 16; an empty value
        // is not assigned.
        WorksheetTemplateControl uTimeControl = new WorksheetTemplateControl();
        uTimeControl.mControlId = "utime";
        uTimeControl.mControlName = ResUtil.getStringRes(R.string.last_update_time);
        uTimeControl.mType = 16;
        uTimeControl.isSystemFiled = true;
        if (!TextUtils.isEmpty(value)) {
            uTimeControl.value = value;
        }
        return uTimeControl;
    }

    /**
     * 创建创建者自定义控件
     */
    public static WorksheetTemplateControl createCAccountControl(String value) {
        // Builds the creator system control with id "caid" and type 26; an empty value is not
        // assigned.
        WorksheetTemplateControl cAccountControl = new WorksheetTemplateControl();
        cAccountControl.mControlId = "caid";
        cAccountControl.mControlName = ResUtil.getStringRes(R.string.founder);
        cAccountControl.mType = 26;
        cAccountControl.isSystemFiled = true;
        if (!TextUtils.isEmpty(value)) {
            cAccountControl.value = value;
        }
        return cAccountControl;
    }

    /**
     * 创建拥有者自定义控件
     */
    public static WorksheetTemplateControl createOwnAccountControl(String value) {
        // Builds the owner system control with id "ownerid" and type 26; an empty value is not
        // assigned.
        WorksheetTemplateControl ownAccountControl = new WorksheetTemplateControl();
        ownAccountControl.mControlId = "ownerid";
        ownAccountControl.mControlName = ResUtil.getStringRes(R.string.owner);
        ownAccountControl.mType = 26;
        ownAccountControl.isSystemFiled = true;
        if (!TextUtils.isEmpty(value)) {
            ownAccountControl.value = value;
        }
        return ownAccountControl;
    }

    /**
     * 把系统相关的自定义控件加入到集合里面
     */
    public static void addSystemControls(ArrayList<WorksheetTemplateControl> controls) {
        // The four controls are built without values and appended in the order owner, creator,
        // creation time, update time. Whether an existing entry counts as present depends on
        // WorksheetTemplateControl's equals. The list must not be null.
        WorksheetTemplateControl cTimeControl = createCtimeControl(null);
        WorksheetTemplateControl uTimeControl = createUtimeControl(null);
        WorksheetTemplateControl cAccountControl = createCAccountControl(null);
        WorksheetTemplateControl ownAccountControl = createOwnAccountControl(null);
        //拥有者
        if (!controls.contains(ownAccountControl)) {
            controls.add(ownAccountControl);
        }
        //创建者
        if (!controls.contains(cAccountControl)) {
            controls.add(cAccountControl);
        }
        //创建时间
        if (!controls.contains(cTimeControl)) {
            controls.add(cTimeControl);
        }
        //更新时间
        if (!controls.contains(uTimeControl)) {
            controls.add(uTimeControl);
        }
    }

    /**
     * 根据不同的type 创建不同的WorkSheetView
     */
    public static WorkSheetView createWorkSheetViewTypeByType(int type) {
        // viewType is always set to the given type. Only types 0 to 4 receive a name; any other
        // type keeps the default name of WorkSheetView.
        WorkSheetView workSheetView = new WorkSheetView();
        workSheetView.viewType = type;
        switch (type) {
            case 0:
                workSheetView.name = ResUtil.getStringRes(R.string.worksheet_table);
                break;
            case 1:
                workSheetView.name = ResUtil.getStringRes(R.string.worksheet_stage);
                break;
            case 2:
                workSheetView.name = ResUtil.getStringRes(R.string.worksheet_structure);
                break;
            case 3:
                workSheetView.name = ResUtil.getStringRes(R.string.worksheet_gallery);
                break;
            case 4:
                workSheetView.name = ResUtil.getStringRes(R.string.worksheet_calendar_view);
                break;
        }
        return workSheetView;
    }

    /**
     * 根据id获取自定义控件
     */
    public static WorksheetTemplateControl getControlById(ArrayList<WorksheetTemplateControl> controls, String viewControl) {
        // Returns the first control whose non-empty id equals viewControl, skipping null entries.
        // A null or empty list, or no match, gives null.
        if (controls == null || controls.isEmpty()) {
            return null;
        }
        for (WorksheetTemplateControl control : controls) {
            if (control != null && !TextUtils.isEmpty(control.mControlId) && control.mControlId.equals(viewControl)) {
                return control;
            }
        }
        return null;
    }

    /**
     * Maps the four system ids to their display names and any other id to the empty string. The id
     * must not be null, since equals is called on it.
     */
    public static String getSystemNameById(String fourtControlId) {
        if (fourtControlId.equals("caid")) {
            return ResUtil.getStringRes(R.string.creator);
        } else if (fourtControlId.equals("ownerid")) {
            return ResUtil.getStringRes(R.string.owner);
        } else if (fourtControlId.equals("ctime")) {
            return ResUtil.getStringRes(R.string.create_time);
        } else if (fourtControlId.equals("utime")) {
            return ResUtil.getStringRes(R.string.last_update_time);
        } else {
            return "";
        }
    }

    /**
     * 把附件 json 解析为上传信息列表，解析失败或数据有误时按图片模型解析后转换
     */
    @Nullable
    public static ArrayList<AttachmentUploadInfo> handleConverControl(WorksheetRecordListEntity entity, String json, Gson gson, ArrayList<AttachmentUploadInfo> datalist) {
        // Parses attachment JSON into upload info, falling back to the image-preview model
        // converted by RnModelUtil.rn2Java. entity is not read, and datalist is only a fallback
        // return value.
        Type imageType = new TypeToken<List<TaskpreviewImagesModel>>() {
        }.getType();
        try {
            Type type = new TypeToken<List<AttachmentUploadInfo>>() {
            }.getType();
            datalist = gson.fromJson(json, type);
            // Only the first parsed item is checked; if isErrorData reports true, the whole JSON
            // is parsed again as image models.
            if (datalist != null && datalist.size() > 0 && datalist.get(0).isErrorData()) {
                ArrayList<TaskpreviewImagesModel> datalist2 =
                        gson.fromJson(json, imageType);
                datalist = RnModelUtil.rn2Java(datalist2);
            }
        } catch (Exception e1) {
            // When the first parse throws, the image model is tried. If that also throws, the
            // trace is printed and datalist still holds the value the caller passed in.
            try {
                ArrayList<TaskpreviewImagesModel> datalist2 = gson.fromJson(json, imageType);
                datalist = RnModelUtil.rn2Java(datalist2);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // May return null when the JSON holds no list or both parses fail after a null was passed
        // in.
        return datalist;
    }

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

    /**
     * Works in two passes: first the button's write controls, then every remaining template
     * control as hidden and read-only, so the launched screen receives the whole template with
     * only the button's fields editable. The second pass reads mWorkSheetDetailInfo.template
     * without a null check, so callers must pass a detail that has a template.
     */
    public static void editRowRelevanceCurrentRowFiled(WorkSheetRowBtn btn, ArrayList<WorksheetTemplateControl> mControls, WorkSheetDetail mWorkSheetDetailInfo, String
            mAppId, String mWorksheetId, String mRowId, int mGetType, WorkSheetView mWorkSheetView, Class mClass, Context context, RowDetailData
                                                               rowDetailData, String oriRowId) {
        WorksheetTemplateEntity templateEntity = new WorksheetTemplateEntity();
        templateEntity.mControls = new ArrayList<>();
        // When mControls is null or the button has no write controls, the first pass adds nothing
        // and every template control ends up hidden in the second pass.
        if (mControls != null && btn.writeControls != null && !btn.writeControls.isEmpty()) {
            for (WorkSheetRowBtnWriteControl writeControl : btn.writeControls) {
                boolean isAdd = false;
                if (mControls != null && !mControls.isEmpty()) {
                    for (WorksheetTemplateControl control : mControls) {
                        // Type 103 controls are never picked, and a type 29 control is skipped
                        // only when mEnumDefault is 2 and it has an advance setting whose showtype
                        // is 2.
                        if (writeControl.controlId.equals(control.mControlId) && control.mType != 103
                                && (control.mType != 29 || control.mEnumDefault != 2 || control.mWorkSheetRowAdvanceSetting == null || control.mWorkSheetRowAdvanceSetting.showtype != 2)) {
                            // The control is cloned so the caller's mControls keep their own
                            // permissions and flags.
                            WorksheetTemplateControl cloneControl = control.clone();
                            cloneControl.controlPermissions = "111";
                            cloneControl.fieldPermission = "111";
                            // This runs while both strings are still "111", before the type 1
                            // override below, so the parse never sees the "101" value.
                            cloneControl.parseFiledPermission(6);
                            // Write type 3 gives required and editable, type 1 gives read-only,
                            // and any other type gives editable but not required; for example type
                            // 2 yields mRequired false, mCanEditable true.
                            cloneControl.mRequired = writeControl.type == 3;
                            cloneControl.mCanEditable = writeControl.type != 1;

                            if (writeControl.type == 1) {
                                cloneControl.fieldPermission = "101";
                            }
                            templateEntity.mControls.add(cloneControl);
                            isAdd = true;
                            // Only the first matching visible control is used, and a match here
                            // skips the template lookup below.
                            break;
                        }
                    }
                }
                //当前控件列表中没有该控件时,从工作表模板中添加隐藏的控件
                if (!isAdd && mWorkSheetDetailInfo != null && mWorkSheetDetailInfo.template != null && mWorkSheetDetailInfo.template.mControls != null) {
                    // Unlike the visible-control loop, this one has no break and does not call
                    // parseFiledPermission, so every template control with the id is added.
                    for (WorksheetTemplateControl control : mWorkSheetDetailInfo.template.mControls) {
                        if (writeControl.controlId.equals(control.mControlId) && control.mType != 103
                                && (control.mType != 29 || control.mEnumDefault != 2 || control.mWorkSheetRowAdvanceSetting == null || control.mWorkSheetRowAdvanceSetting.showtype != 2)) {
                            WorksheetTemplateControl cloneControl = control.clone();
                            cloneControl.controlPermissions = "111";
                            cloneControl.fieldPermission = "111";
                            cloneControl.mRequired = writeControl.type == 3;
                            cloneControl.mCanEditable = writeControl.type != 1;
                            if (writeControl.type == 1) {
                                cloneControl.fieldPermission = "101";
                            }
                            // Hidden clones start with an empty default and carry no value from
                            // the row.
                            cloneControl.mDefault = "";
                            cloneControl.isHideControl = true;
                            templateEntity.mControls.add(cloneControl);
                        }
                    }
                }
            }
        }

        if (mWorkSheetDetailInfo.template.mControls != null) {
            for (WorksheetTemplateControl control : mWorkSheetDetailInfo.template.mControls) {
                // A control is left out if any entry already gathered has the same mControlId, so
                // each id from the write controls appears only in the form chosen above.
                boolean contains = containControl(templateEntity.mControls, control);
                if (!contains) {
                    WorksheetTemplateControl cloneControl = control.clone();
                    cloneControl.controlPermissions = "000";
                    cloneControl.fieldPermission = "000";
                    cloneControl.mRequired = false;
                    cloneControl.mCanEditable = false;
                    cloneControl.mDefault = "";
                    //隐藏
                    cloneControl.isHideControl = true;
                    // Copies the current row value so hidden fields still carry it; the value is
                    // "" when there is no row detail or no match.
                    cloneControl.value = getValueFromRowDetail(rowDetailData, cloneControl.mControlId);
                    templateEntity.mControls.add(cloneControl);
                }
            }
        }
        // Both entries are keyed by the prefix plus mWorksheetId, the same id passed to Bundler,
        // so the launched screen and this store refer to one worksheet.
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mWorksheetId, templateEntity);
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mWorksheetId, mWorkSheetDetailInfo);
        // Detail type is fixed at 6 here rather than taken from getBtnRecordDetailType, and
        // oriRowId is passed as the source id.
        Bundler.workSheetRecordDetailFragmentActivity(mWorksheetId, mGetType, 6)
                .mWorksheetTemplateEntity(null)
                .mSourceId(oriRowId)
                .mClass(mClass)
                .mProjectId(mWorkSheetDetailInfo.mProjectId)
                .mAppId(mAppId)
                .mRowId(mRowId)
                .mWorkSheetView(mWorkSheetView)
                .mWorkSheetRowBtn(btn)
                .start(context);
    }

    /**
     * Returns the value of the first receiveControls entry whose id matches, or "" when the row
     * detail or its list is null or no id matches. Each entry must have a non-null mControlId.
     */
    private static String getValueFromRowDetail(RowDetailData rowDetailData, String controlId) {
        if (rowDetailData == null || rowDetailData.receiveControls == null) {
            return "";
        }
        for (WorksheetTemplateControl control : rowDetailData.receiveControls) {
            if (control.mControlId.equals(controlId)) {
                return control.value;
            }
        }
        return "";
    }

    /**
     * Linear search by mControlId, called once per template control, so the second pass costs
     * template size times gathered size. A null or empty list gives false.
     */
    private static boolean containControl(ArrayList<WorksheetTemplateControl> controls, WorksheetTemplateControl control) {
        if (controls != null && controls.size() > 0) {
            for (WorksheetTemplateControl oriControl : controls) {
                if (oriControl.mControlId.equals(control.mControlId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Finds the first type 29 control whose data source is the related worksheet and whose
     * mSourceContrilId equals btnControlId, locks it and sets its value to the current row.
     * mControls must be non-null, and mLongClickEntity must be non-null whenever rowDetailData is
     * null.
     */
    public static void handleCurrentEntityRelevanceRow(ArrayList<WorksheetTemplateControl> mControls, String mWorkSheetId, WorksheetRecordListEntity mLongClickEntity,
                                                       RowDetailData rowDetailData, String btnControlId) {
        for (WorksheetTemplateControl control : mControls) {
            if (control.mType == 29 &&
                    (rowDetailData != null ? rowDetailData.worksheetId.equals(control.mDataSource) : mWorkSheetId.equals(control.mDataSource))
                    && TextUtils.equals(control.mSourceContrilId, btnControlId)) {
                control.mCanEditable = false;
                ArrayList<WorkSheetRelevanceRowData> dataslist = new ArrayList<>();
                WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                // Each field prefers rowDetailData and falls back to the long-click entity, so
                // both sources must not be null together.
                rowData.name = rowDetailData != null ? rowDetailData.titleName : mLongClickEntity.formatTitle;
                rowData.sid = rowDetailData != null ? rowDetailData.rowId : mLongClickEntity.getRowId();
                rowData.sourcevalue = rowDetailData != null ? convertRowDetailDataToSourceValue(rowDetailData) : mLongClickEntity.sourceValue;
                dataslist.add(rowData);
                // The value is a JSON array holding this single relation row, written by Gson.
                control.value = new Gson().toJson(dataslist);
                for (WorksheetTemplateControl control2 : mControls) {
                    // Type 30 controls whose data source string contains the relation control's id
                    // take their value from the related row's source JSON.
                    if (control2.mType == 30 && control2.mDataSource != null && control2.mDataSource.contains(control.mControlId)) {
                        try {
                            JsonParser jsonParser = new JsonParser();
                            if (!TextUtils.isEmpty(rowData.sourcevalue)) {
                                JsonObject jsonObject = jsonParser.parse(rowData.sourcevalue).getAsJsonObject();
                                // Reads the key named by control2.mSourceContrilId; for example
                                // sourcevalue {"c1":"abc"} with mSourceContrilId "c1" sets value
                                // to "abc". A missing key or a non-primitive value throws, and the
                                // catch keeps the old value.
                                control2.value = jsonObject.get(control2.mSourceContrilId).getAsString();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Only the first matching relation control is filled.
                break;
            }
        }
    }

    /**
     * Returns the entity's own type 29 controls whose mEnumDefault is 2, not copies, in their
     * original order. The list is empty when none match or mAllControls is null or empty;
     * longClickEntity itself must be non-null.
     */
    public static ArrayList<WorksheetTemplateControl> getMoreRelevanceControlList(WorksheetRecordListEntity longClickEntity) {
        ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
        if (longClickEntity.mAllControls != null && !longClickEntity.mAllControls.isEmpty()) {
            for (WorksheetTemplateControl control : longClickEntity.mAllControls) {
                if (control.mType == 29 && control.mEnumDefault == 2) {
                    controls.add(control);
                }
            }
        }
        return controls;
    }

    /**
     * Opens the related worksheet's record screen with get type 1 and a detail type from the
     * button. workSheetRowBtn must be non-null because btnId is read for mBtnId.
     */
    public static void renderRelevanceWorkSheetDetail(WorksheetTemplateControl currentControl, WorkSheetDetail workSheetDetail,
                                                      WorkSheetDetail mWorkSheetDetailInfo, String mRelevanceWorkSheetId, String mAppId,
                                                      WorkSheetRowBtn workSheetRowBtn, String relevanceRowId, Context context, String
                                                              mRowId, Class mClass) {
        // The related worksheet's template and the current detail are keyed by the relation
        // control's data source, the same id passed to Bundler.
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + currentControl.mDataSource, workSheetDetail.template);
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + currentControl.mDataSource, mWorkSheetDetailInfo);
        int detailType = getBtnRecordDetailType(workSheetRowBtn);
        // The target worksheet id also serves as mSourceId, and the view comes from the control's
        // viewId.
        Bundler.workSheetRecordDetailFragmentActivity(currentControl.mDataSource, 1,
                detailType)
                .mSourceId(currentControl.mDataSource)
                .mProjectId(mWorkSheetDetailInfo.mProjectId)
                .mClass(mClass)
                .mRelevanceWorkSheetId(mRelevanceWorkSheetId)
                .mRelevanceSourceControlId(currentControl.mSourceContrilId)
                .mAppId(mAppId)
                .mWorkSheetView(new WorkSheetView(currentControl.viewId))
                .mWorksheetTemplateEntity(null)
                .mBtnId(workSheetRowBtn.btnId)
                .mWorkSheetRowBtn(workSheetRowBtn)
                .mReverseRelevanceRowId(relevanceRowId)
                .mRowId(mRowId)
                .start(context);
    }

    /**
     * Maps the button write type to a detail type: writeType 1 gives 6, any other writeType gives
     * 5, and a null button gives 1.
     */
    private static int getBtnRecordDetailType(WorkSheetRowBtn workSheetRowBtn) {
        if (workSheetRowBtn != null) {
            return workSheetRowBtn.writeType == 1 ? 6 : 5;
        }
        return 1;
    }

    /**
     * Same launch as the shorter overload, but it also stores the long-click entity and passes a
     * master record and the source worksheet id.
     */
    public static void renderRelevanceWorkSheetDetail(WorksheetTemplateControl currentControl, WorkSheetDetail workSheetDetail,
                                                      WorkSheetDetail mWorkSheetDetailInfo, String mRelevanceWorkSheetId, String mAppId,
                                                      WorkSheetRowBtn workSheetRowBtn, String relevanceRowId, Context context, String
                                                              mRowId, Class mClass, WorksheetRecordListEntity entity, String
                                                              sourceWorkSheetId, boolean isCurrentRow, RowDetailData rowDetailData) {
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + currentControl.mDataSource, workSheetDetail.template);
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + currentControl.mDataSource, mWorkSheetDetailInfo);
        // Stored under its own prefix and the same data source id, next to the template and detail
        // entries.
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityLongClickEntity" + currentControl.mDataSource, entity);

        //设置父记录
        AddRowMasterRecord masterRecord = new AddRowMasterRecord();
        // When isCurrentRow is true the parent worksheet is sourceWorkSheetId, otherwise
        // mRelevanceWorkSheetId.
        masterRecord.worksheetId = isCurrentRow ? sourceWorkSheetId : mRelevanceWorkSheetId;
        masterRecord.controlId = currentControl.mControlId;
        // The parent row id comes from rowDetailData when given, so entity must be non-null
        // whenever rowDetailData is null.
        masterRecord.rowId = rowDetailData != null ? rowDetailData.rowId : entity.mRowId;

        int detailType = getBtnRecordDetailType(workSheetRowBtn);
        Bundler.workSheetRecordDetailFragmentActivity(currentControl.mDataSource, 1,
                detailType)
                .mSourceId(currentControl.mDataSource)
                .mProjectId(mWorkSheetDetailInfo.mProjectId)
                .mClass(mClass)
                .mRelevanceWorkSheetId(mRelevanceWorkSheetId)
                .mRelevanceSourceControlId(currentControl.mSourceContrilId)
                .mAppId(mAppId)
                .mWorkSheetView(new WorkSheetView(currentControl.viewId))
                .mWorksheetTemplateEntity(null)
                .mBtnId(workSheetRowBtn.btnId)
                .mWorkSheetRowBtn(workSheetRowBtn)
                .mReverseRelevanceRowId(relevanceRowId)
                .mRowId(mRowId)
                .mSourceWorkSheetId(sourceWorkSheetId)
                .mMasterRecord(masterRecord)
                .start(context);
    }

    /**
     * Edits the related row firstRow through the button's write controls. Unlike the first method,
     * it changes the controls in rowDetailData.receiveControls in place instead of cloning them,
     * and only those controls are gathered.
     */
    public static void renderRelevanceRowAndEdit(RowDetailData rowDetailData, WorksheetTemplateControl currentControl, WorkSheetRelevanceRowData
            firstRow, WorkSheetRowBtn btn, int mGetType, WorkSheetView mWorkSheetView, WorksheetRecordListEntity mLongClickEntity, Context context,
                                                 Class mClass) {
        WorksheetTemplateEntity templateEntity = new WorksheetTemplateEntity();
        templateEntity.mControls = new ArrayList<>();
        if (btn.writeControls != null && !btn.writeControls.isEmpty()) {
            for (WorkSheetRowBtnWriteControl writeControl : btn.writeControls) {
                // rowDetailData and its receiveControls must be non-null whenever the button has
                // write controls. There is no break, so every control with a matching id is added.
                for (WorksheetTemplateControl control : rowDetailData.receiveControls) {
                    if (writeControl.controlId.equals(control.mControlId)) {
                        control.controlPermissions = "111";
                        control.fieldPermission = "111";
                        // As in the first method, the permission parse runs before the type 1
                        // override to "101".
                        control.parseFiledPermission(6);
                        control.mRequired = writeControl.type == 3;
                        control.mCanEditable = writeControl.type != 1;
                        if (writeControl.type == 1) {
                            control.fieldPermission = "101";
                        }
                        templateEntity.mControls.add(control);
                    }
                }
            }
        }


        int detailType = getBtnRecordDetailType(btn);
        // Only the template entity is stored here; no worksheet detail entry is saved.
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + currentControl.mDataSource, templateEntity);
        // The row to edit is firstRow.sid; mLongClickEntity is optional and gives "" as the
        // reverse relation row id when null.
        Bundler.workSheetRecordDetailFragmentActivity(currentControl.mDataSource, mGetType, detailType)
                .mWorksheetTemplateEntity(null)
                .mSourceId(currentControl.viewId)
                .mClass(mClass)
                .mProjectId(firstRow.projectId)
                .mAppId(currentControl.appId)
                .mRowId(firstRow.sid)
                .mRelevanceWorkSheetId(currentControl.mDataSource)
                .mRelevanceSourceControlId(currentControl.mSourceContrilId)
                .mWorkSheetView(mWorkSheetView)
                .mWorkSheetRowBtn(btn)
                .mReverseRelevanceRowId(mLongClickEntity != null ? mLongClickEntity.mRowId : "")
                .start(context);

    }

    /**
     * 判断工作表控件的值是否在限定范围内
     */
    public static boolean checkRangePass(WorksheetTemplateControl worksheetTemplateControl, String value) {
        // An empty or null value always passes, as do control types other than 1, 2, 6 and 8.
        boolean rangePass = true;
        if (!TextUtils.isEmpty(value)) {

            switch (worksheetTemplateControl.mType) {
                //限定字符长度
                case 1:
                case 2:
                    try {
                        // Text types compare the character count of the value with integer limits
                        // from the advance setting.
                        int length = value.length();
                        if (worksheetTemplateControl.mWorkSheetRowAdvanceSetting != null) {
                            if (!TextUtils.isEmpty(worksheetTemplateControl.mWorkSheetRowAdvanceSetting.min) && !TextUtils.isEmpty(worksheetTemplateControl
                                    .mWorkSheetRowAdvanceSetting.max)) {
                                int min = Integer.parseInt(worksheetTemplateControl.mWorkSheetRowAdvanceSetting.min);
                                int max = Integer.parseInt(worksheetTemplateControl.mWorkSheetRowAdvanceSetting.max);
                                // With both limits set, a max of 0 turns off the whole check, min
                                // included; for example min "2", max "5" and a 6-character value
                                // fail, while min "2", max "0" accept anything.
                                if (max != 0) {
                                    if (length < min || length > max) {
                                        rangePass = false;
                                    }
                                }
                            } else if (!TextUtils.isEmpty(worksheetTemplateControl.mWorkSheetRowAdvanceSetting.min)) {
                                int min = Integer.parseInt(worksheetTemplateControl.mWorkSheetRowAdvanceSetting.min);
                                // A min of 0 alone never fails, since no length is below it.
                                if (min != 0 && length < min) {
                                    rangePass = false;
                                }
                            } else if (!TextUtils.isEmpty(worksheetTemplateControl.mWorkSheetRowAdvanceSetting.max)) {
                                int max = Integer.parseInt(worksheetTemplateControl.mWorkSheetRowAdvanceSetting.max);
                                if (max != 0 && length > max) {
                                    rangePass = false;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                //限定数字大小
                case 6:
                case 8:
                    try {
                        // Number types remove the unit text before parsing; for example unit "kg"
                        // and value "12kg" give 12.0. A null mUnit or a value that is not a number
                        // throws, and the catch lets the value pass.
                        String newValue = value.replace(worksheetTemplateControl.mUnit, "");
                        double currentValue = Double.parseDouble(newValue);
                        if (worksheetTemplateControl.mWorkSheetRowAdvanceSetting != null) {
                            if (!TextUtils.isEmpty(worksheetTemplateControl.mWorkSheetRowAdvanceSetting.min) && !TextUtils.isEmpty(worksheetTemplateControl
                                    .mWorkSheetRowAdvanceSetting.max)) {
                                double min = Double.parseDouble(worksheetTemplateControl.mWorkSheetRowAdvanceSetting.min);
                                double max = Double.parseDouble(worksheetTemplateControl.mWorkSheetRowAdvanceSetting.max);
                                // Here a limit of 0 is a real bound; for example min "0", max "10"
                                // and value 12 fail, and both bounds are inclusive.
                                if (currentValue < min || currentValue > max) {
                                    rangePass = false;
                                }
                            } else if (!TextUtils.isEmpty(worksheetTemplateControl.mWorkSheetRowAdvanceSetting.min)) {
                                double min = Double.parseDouble(worksheetTemplateControl.mWorkSheetRowAdvanceSetting.min);
                                if (currentValue < min) {
                                    rangePass = false;
                                }
                            } else if (!TextUtils.isEmpty(worksheetTemplateControl.mWorkSheetRowAdvanceSetting.max)) {
                                double max = Double.parseDouble(worksheetTemplateControl.mWorkSheetRowAdvanceSetting.max);
                                if (currentValue > max) {
                                    rangePass = false;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }
        return rangePass;
    }

    /**
     * 获取文本输入长度或者数字输入范围 错误消息
     * @param templateControl
     * @param value
     * @return
     */
    public static String getNumberRangeErrorMsg(WorksheetTemplateControl templateControl,String value){
        // Only types 1, 2, 6, 8, 15 and 16 are checked. Any other type falls through to the final
        // empty-string return.
        switch (templateControl.mType){
            case 1:
            case 2:
                try {
                    // For these types the bound is the value's character count, not its numeric
                    // value. A null value throws here, and the catch below turns that into an
                    // empty result.
                    int length = value.length();
                    if(templateControl.mWorkSheetRowAdvanceSetting!=null) {
                        if (!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.min) && !TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.max)) {
                            int min = Integer.parseInt(templateControl.mWorkSheetRowAdvanceSetting.min);
                            int max = Integer.parseInt(templateControl.mWorkSheetRowAdvanceSetting.max);
                            // When both bounds are set, a max of 0 turns the check off whatever
                            // min is. For example, min "3" with max "0" returns "" for any length.
                            // With min "2", max "5" and value "abcdef" (length 6), the min–max
                            // message is returned with 2 and 5.
                            if(max==0) return "";
                            if (length < min || length > max) {
                               return ResUtil.getStringRes(R.string.text_length_range_min_max,min,max);
                            }
                        } else if (!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.min)) {
                            int min = Integer.parseInt(templateControl.mWorkSheetRowAdvanceSetting.min);
                            if(min==0) return "";
                            if (length < min) {
                                return ResUtil.getStringRes(R.string.text_length_range_min,min);
                            }
                        } else if (!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.max)) {
                            int max = Integer.parseInt(templateControl.mWorkSheetRowAdvanceSetting.max);
                            if(max==0) return "";
                            if (length > max) {
                                return ResUtil.getStringRes(R.string.text_length_range_max,max);
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 6:
            case 8:
                try {
                    // The control's unit text is stripped before parsing, so "12.5kg" with unit
                    // "kg" parses as 12.5. A null mUnit makes replace throw, which the catch below
                    // turns into "".
                    String newValue=value.replace(templateControl.mUnit, "");
                    double currentValue = Double.parseDouble(newValue);
                    if (templateControl.mWorkSheetRowAdvanceSetting != null) {
                        if (!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.min) && !TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.max)) {
                            double min=Double.parseDouble(templateControl.mWorkSheetRowAdvanceSetting.min);
                            double max=Double.parseDouble(templateControl.mWorkSheetRowAdvanceSetting.max);
                            // The message shows the raw min/max strings rather than the parsed
                            // doubles, so the numbers keep the form they were configured with. For
                            // example, min "0" and max "10" with value 12.5 gives the min–max tip
                            // using "0" and "10".
                            if(currentValue<min||currentValue>max){
                                return ResUtil.getStringRes(R.string.number_range_min_max_tips,templateControl.mWorkSheetRowAdvanceSetting.min,templateControl.mWorkSheetRowAdvanceSetting.max);
                            }
                        } else if (!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.min)) {
                            double min = Double.parseDouble(templateControl.mWorkSheetRowAdvanceSetting.min);
                            if (currentValue < min) {
                                return ResUtil.getStringRes(R.string.number_range_min_tips,templateControl.mWorkSheetRowAdvanceSetting.min);
                            }
                        } else if (!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.max)) {
                            double max = Double.parseDouble(templateControl.mWorkSheetRowAdvanceSetting.max);
                            if (currentValue > max) {
                                return ResUtil.getStringRes(R.string.number_range_max_tips,templateControl.mWorkSheetRowAdvanceSetting.max);
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 15:
            case 16:
                // This branch reads the control's own value field, not the value argument. When
                // allowweek is set, a message is always returned from it and allowtime is never
                // reached.
                if(templateControl.mWorkSheetRowAdvanceSetting!=null&&!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.allowweek)){
                    Date date=DateUtil.getDate(templateControl.value,"yyyy-MM-dd HH:mm");
                    Calendar calendar=Calendar.getInstance();
                    calendar.setTime(date);
                    calendar.get(Calendar.DAY_OF_WEEK);
                    // Short allowweek strings (four days or fewer) are listed directly as the
                    // allowed days. Longer ones are inverted, so the message lists the fewer
                    // excluded days instead. For example, "135" gives Monday、Wednesday、Friday.
                    if(templateControl.mWorkSheetRowAdvanceSetting.allowweek.length()<=4){
                        StringBuilder weekStr=new StringBuilder();
                        // Each character is one day, '1' to '7' mapping to Monday to Sunday. Any
                        // other character is skipped without adding text.
                        for(int day=0;day< templateControl.mWorkSheetRowAdvanceSetting.allowweek.length();day++){
                            char dayChar=templateControl.mWorkSheetRowAdvanceSetting.allowweek.charAt(day);
                            switch (dayChar){
                                case '1':
                                    weekStr.append(ResUtil.getStringRes(R.string.schedule_monday)).append("、");
                                    break;
                                case '2':
                                    weekStr.append(ResUtil.getStringRes(R.string.schedule_tuesday)).append("、");
                                    break;
                                case '3':
                                    weekStr.append(ResUtil.getStringRes(R.string.schedule_wednesday)).append("、");
                                    break;
                                case '4':
                                    weekStr.append(ResUtil.getStringRes(R.string.schedule_thursday)).append("、");
                                    break;
                                case '5':
                                    weekStr.append(ResUtil.getStringRes(R.string.schedule_friday)).append("、");
                                    break;
                                case '6':
                                    weekStr.append(ResUtil.getStringRes(R.string.schedule_saturday)).append("、");
                                    break;
                                case '7':
                                    weekStr.append(ResUtil.getStringRes(R.string.schedule_sunday)).append("、");
                                    break;
                            }
                        }
                        // Removes the trailing "、" that the loop leaves after the last day. The
                        // length check avoids substring(0, -1) when nothing was appended.
                        if(weekStr.length()>0){
                            weekStr= new StringBuilder(weekStr.substring(0, weekStr.length() - 1));
                        }
                        return ResUtil.getStringRes(R.string.please_select_can_week,weekStr.toString());
                    }else{
                        // Builds the complement of allowweek over all seven days. For example,
                        // allowweek "12345" leaves '6' and '7', giving Saturday、Sunday in the
                        // can-not message.
                        String allWeek="1234567";
                        StringBuilder weekStr=new StringBuilder();
                        for(int day=0;day< allWeek.length();day++){
                            char dayChar=allWeek.charAt(day);
                            if (!templateControl.mWorkSheetRowAdvanceSetting.allowweek.contains(new String(new char[]{dayChar}))) {
                                switch (dayChar){
                                    case '1':
                                        weekStr.append(ResUtil.getStringRes(R.string.schedule_monday)).append("、");
                                        break;
                                    case '2':
                                        weekStr.append(ResUtil.getStringRes(R.string.schedule_tuesday)).append("、");
                                        break;
                                    case '3':
                                        weekStr.append(ResUtil.getStringRes(R.string.schedule_wednesday)).append("、");
                                        break;
                                    case '4':
                                        weekStr.append(ResUtil.getStringRes(R.string.schedule_thursday)).append("、");
                                        break;
                                    case '5':
                                        weekStr.append(ResUtil.getStringRes(R.string.schedule_friday)).append("、");
                                        break;
                                    case '6':
                                        weekStr.append(ResUtil.getStringRes(R.string.schedule_saturday)).append("、");
                                        break;
                                    case '7':
                                        weekStr.append(ResUtil.getStringRes(R.string.schedule_sunday)).append("、");
                                        break;
                                }
                            }
                        }
                        if(weekStr.length()>0){
                            weekStr= new StringBuilder(weekStr.substring(0, weekStr.length() - 1));
                        }
                        return ResUtil.getStringRes(R.string.please_select_can_not_week,weekStr.toString());
                    }
                }
                // Reached only when allowweek is empty. The allowtime text goes straight into the
                // out-of-range message without being parsed.
                if(templateControl.mWorkSheetRowAdvanceSetting!=null&&!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.allowtime)){
                    return ResUtil.getStringRes(R.string.datetime_hour_out_range_one,templateControl.mWorkSheetRowAdvanceSetting.allowtime);
                }
                break;
        }
        return "";
    }

    /**
     * 获取复选框范围hint
     * @param templateControl
     * @return
     */
    public static String getCheckBoxRangeHint(WorksheetTemplateControl templateControl){
        // The hint stays empty when there are no settings or neither bound is set. A non-numeric
        // bound is not caught here and the NumberFormatException reaches the caller.
        String rangeHint="";
        if(templateControl.mWorkSheetRowAdvanceSetting!=null){
            if (!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.min) && !TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.max)) {
                Integer min = Integer.parseInt(templateControl.mWorkSheetRowAdvanceSetting.min);
                Integer max = Integer.parseInt(templateControl.mWorkSheetRowAdvanceSetting.max);
                // equals compares the boxed Integer values. Comparing two Integer objects with ==
                // would compare references instead. For example, min "2" and max "2" gives the
                // single-count hint with "2", while "0" and "0" give no hint.
                if (min.equals(max)) {
                    if (min == 0) {
                        rangeHint = "";
                    } else {
                        rangeHint = ResUtil.getStringRes(R.string.select_checkbox_d, templateControl.mWorkSheetRowAdvanceSetting.min);
                    }
                } else if (min == 0) {
                    rangeHint = ResUtil.getStringRes(R.string.select_checkbox_nod, templateControl.mWorkSheetRowAdvanceSetting.max);
                } else if (max == 0) {
                    rangeHint = ResUtil.getStringRes(R.string.select_checkbox_no2d, templateControl.mWorkSheetRowAdvanceSetting.min);
                } else {
                    rangeHint = ResUtil.getStringRes(R.string.select_checkbox_d_to_d, templateControl.mWorkSheetRowAdvanceSetting.min, templateControl.mWorkSheetRowAdvanceSetting.max);
                }
            } else if (!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.min)) {
                rangeHint = ResUtil.getStringRes(R.string.select_checkbox_no2d, templateControl.mWorkSheetRowAdvanceSetting.min);
            } else if (!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.max)) {
                rangeHint = ResUtil.getStringRes(R.string.select_checkbox_nod, templateControl.mWorkSheetRowAdvanceSetting.max);
            }
        }
        return rangeHint;
    }

    /**
     * 复选框范围判断
     * @param templateControl
     */
    public static boolean checkCheckBoxRange(WorksheetTemplateControl templateControl,int selectCheckBoxNumber){
        // true means the selection count is accepted and false means it is out of range. Bound
        // strings that cannot be parsed throw to the caller.
        boolean columnInRowError = true;
        // Zero selections always pass, as does a control without settings.
        // getCheckBoxRangeErrorMsg has no such exemption for zero.
        if(selectCheckBoxNumber!=0&&templateControl.mWorkSheetRowAdvanceSetting!=null){
            int min = 0;
            int max = 0;
            if (!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.min)) {
                min = Integer.parseInt(templateControl.mWorkSheetRowAdvanceSetting.min);
            }
            if (!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.max)) {
                max = Integer.parseInt(templateControl.mWorkSheetRowAdvanceSetting.max);
            }
            // A missing bound is read as 0. When both end up 0, including the case where both are
            // explicitly "0", there is no limit at all.
            if (min == 0 && max == 0) return true;
            if (!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.min) && !TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.max)) {
                if (min == max) {
                    if (min == 0) return true;
                    if (selectCheckBoxNumber != min) {
                        columnInRowError = false;
                    }
                } else if (selectCheckBoxNumber < min || selectCheckBoxNumber > max) {
                    columnInRowError = false;
                }
            } else if (!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.min)) {
                if (selectCheckBoxNumber < min) {
                    columnInRowError = false;
                }
            } else if (!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.max)) {
                if (selectCheckBoxNumber > max) {
                    columnInRowError = false;
                }
            }
        }
        return columnInRowError;
    }

    /**
     * 复选框范围判断错误消息
     * @param templateControl
     * @param selectCheckBoxNumber
     * @return
     */
    public static String getCheckBoxRangeErrorMsg(WorksheetTemplateControl templateControl,int selectCheckBoxNumber){
        // Follows the same bound rules as checkCheckBoxRange but returns the message for the
        // failing side. Zero selections are checked too, so a min of 2 with nothing selected still
        // produces the at-least error.
        if(templateControl.mWorkSheetRowAdvanceSetting!=null){
            int min = 0;
            int max = 0;
            if (!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.min)) {
                min = Integer.parseInt(templateControl.mWorkSheetRowAdvanceSetting.min);
            }
            if (!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.max)) {
                max = Integer.parseInt(templateControl.mWorkSheetRowAdvanceSetting.max);
            }
            if (min == 0 && max == 0) return "";
            if (!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.min) && !TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.max)) {
                if (min == max) {
                    if (min == 0) return "";
                    if (selectCheckBoxNumber != min) {
                        return ResUtil.getStringRes(R.string.select_checkbox_d_error_msg, templateControl.mWorkSheetRowAdvanceSetting.min);
                    }
                } else if (selectCheckBoxNumber < min){
                    return ResUtil.getStringRes(R.string.select_checkbox_no2d_error_msg, templateControl.mWorkSheetRowAdvanceSetting.min);
                }else if(selectCheckBoxNumber > max){
                    return ResUtil.getStringRes(R.string.select_checkbox_nod_error_msg, templateControl.mWorkSheetRowAdvanceSetting.max);
                }
            } else if (!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.min)) {
                if (selectCheckBoxNumber < min) {
                    return ResUtil.getStringRes(R.string.select_checkbox_no2d_error_msg, templateControl.mWorkSheetRowAdvanceSetting.min);
                }
            } else if (!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.max)) {
                if (selectCheckBoxNumber > max) {
                    return ResUtil.getStringRes(R.string.select_checkbox_nod_error_msg, templateControl.mWorkSheetRowAdvanceSetting.max);
                }
            }
        }
        // Returned when there are no settings, no limits, or the count is in range.
        return "";
    }

    // System fields (create/update time, creator, owner) get a control filled from the record itself
    public static WorksheetTemplateControl getControlById(WorksheetRecordListEntity rowsEntity, ArrayList<WorksheetTemplateControl> templateEntity, String mSourceContrilId) {
        // Stays null for an ordinary id with no matching control, so callers must handle a null
        // result.
        WorksheetTemplateControl templateControl = null;
        // A null mSourceContrilId throws here. These four ids always return a non-null control
        // whose value is read from the row entity.
        if (mSourceContrilId.equals("ctime")
                || mSourceContrilId.equals("utime")
                || mSourceContrilId.equals("caid")
                || mSourceContrilId.equals("ownerid")
        ) {
            templateControl = new WorksheetTemplateControl();
            boolean hasSystemControl = false;
            if (templateEntity != null && !CollectionUtil.isEmpty(templateEntity)) {
                // There is no break, so if several controls share the id, the last one wins. A
                // matched control is copied, so the changes below leave that entry in
                // templateEntity untouched.
                for (WorksheetTemplateControl control : templateEntity) {
                    if (control.mControlId.equals(mSourceContrilId)) {
                        hasSystemControl = true;
                        templateControl = control.clone();
                    }
                }
            }
            if (hasSystemControl) {
                // When the matched control points at a source control, its id and type are swapped
                // for the source's.
                templateControl.mControlId = TextUtils.isEmpty(templateControl.mSourceContrilId) ? templateControl.mControlId : templateControl.mSourceContrilId;
                templateControl.mType = TextUtils.isEmpty(templateControl.mSourceContrilId) ? templateControl.mType : templateControl.mSourceControlType;
            } else {
                templateControl.mControlId = mSourceContrilId;
            }
            // For every one of these four ids, the value is taken from the record and mType is set
            // to 16 or 26, replacing whatever type was set above. isSystemFiled marks the control
            // as system-filled.
            if (mSourceContrilId.equals("ctime")) {
                templateControl.value = rowsEntity.mCreateTime;
                templateControl.mType = 16;
                templateControl.isSystemFiled = true;
            } else if (mSourceContrilId.equals("utime")) {
                templateControl.isSystemFiled = true;
                templateControl.value = rowsEntity.mUpdateTime;
                templateControl.mType = 16;
            } else if (mSourceContrilId.equals("caid")) {
                templateControl.isSystemFiled = true;
                templateControl.value = rowsEntity.getCaid();
                templateControl.mType = 26;
            }else if (mSourceContrilId.equals("ownerid")) {
                templateControl.isSystemFiled = true;
                templateControl.value = rowsEntity.mOwnerId;
                templateControl.mType = 26;
            }
        } else if (templateEntity != null && !CollectionUtil.isEmpty(templateEntity)) {
            // Null entries and entries with an empty id are skipped. Unlike the system-field loop,
            // this one stops at the first match and returns the control unchanged.
            for (WorksheetTemplateControl control : templateEntity) {
                if (control != null && !TextUtils.isEmpty(control.mControlId)) {
                    if (control.mControlId.equals(mSourceContrilId)) {
                        templateControl = control;
                        break;
                    }
                }
            }
        }
        return templateControl;
    }

    /**
     * 获取具体字段的返回值
     *
     * @param jsonKey
     * @param jsonObject
     * @return
     */
    public static String getJsonString(String jsonKey, JsonObject jsonObject) {
        String value = "";
        try {
            // A null object, a missing key (get returns null) or an element that cannot be read as
            // a string all throw, and the catch turns that into "". So callers cannot tell a
            // missing key from an empty value.
            value = jsonObject.get(jsonKey).getAsString();
        } catch (Exception ignored) {
        }
        return value;
    }

    /**
     * Fills entity's cover control, title, mShowControls and the sub/third/fourth slots from
     * value, and mirrors the same show controls into relevanceRowData. When control has no
     * show-control ids, only the title is set.
     */
    public static void handleRowData(WorksheetRecordListEntity entity, WorksheetTemplateEntity templateEntity, JsonObject value, ArrayList<WorksheetTemplateControl> controls, WorksheetTemplateControl control, WorkSheetRelevanceRowData relevanceRowData) {

        // Fallback text, used only when the title control's value turns out empty; the entity's
        // own mTitle wins over the localized "unnamed" string.
        String title = !TextUtils.isEmpty(entity.mTitle) ? entity.mTitle : ResUtil.getStringRes(R.string.unnamed);

        //coverCid 封面控件设置
        if (!TextUtils.isEmpty(control.coverCid)) {
            // The cover is taken from the full template, so it does not have to be one of the show
            // controls; it is cloned before its value is set, leaving the template entry
            // untouched.
            WorksheetTemplateControl templateControl = WorkSheetControlUtils.getControlById(entity, templateEntity.mControls,control.coverCid);
            if (templateControl != null) {
                entity.coverControl = templateControl.clone();
                entity.coverControl.value = getJsonString(control.coverCid, value);
            }
        }

        // Both lists are replaced on every call, so handling the same entity twice does not append
        // duplicates.
        entity.mShowControls = new ArrayList<>();
        relevanceRowData.mShowControls = new ArrayList<>();
        //设置显示的字段
        if (control.showControls != null && control.showControls.size() > 0) {

            int showcontrolCount=control.showControls.size();
            // The card shows at most four lines, e.g. 6 configured ids give 4 and 2 give 2. The
            // count is taken from the configured ids, including ids later skipped as missing or as
            // the title.
            entity.mLines = showcontrolCount>4?4:showcontrolCount;
            int titleFiledIndex = -1;
            WorksheetTemplateControl title_control = null;
            //设置标题
            for (int i = 0; i < templateEntity.mControls.size(); i++) {
                // Only the first control with mAttribute 1 becomes the title, and the loop breaks
                // after it.
                WorksheetTemplateControl worksheetTemplateControl = templateEntity.mControls.get(i).clone();
                if (worksheetTemplateControl.mAttribute == 1) {
                    titleFiledIndex = i;
                    String value_string = getJsonString(worksheetTemplateControl.mControlId, value);
                    title_control = worksheetTemplateControl.clone();
                    title_control.value = value_string;
                    title_control.mOrginType = worksheetTemplateControl.mType;

                    // If the title value is a JSON array of related rows, the first row's name is
                    // shown instead of the raw JSON. A value that is not such an array makes
                    // fromJson throw. A first row whose sourcevalue does not parse as a JSON
                    // object also throws before the name is taken. In both cases the exception is
                    // caught and the raw string stays as the title.
                    try{
                        Gson gson = new Gson();
                        List<WorkSheetRelevanceRowData> list = gson.fromJson(value_string, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                        }.getType());
                        if (list != null && list.size() > 0) {
                            JsonParser parser = new JsonParser();
                            parser.parse(list.get(0).sourcevalue).getAsJsonObject();
                            value_string = list.get(0).name;
                            title_control.value = value_string;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // The title control keeps the raw or name value even when empty, while the
                    // entity's plain title falls back to the text computed above.
                    entity.setTitleControl(title_control);
                    if (TextUtils.isEmpty(value_string)) {
                        value_string = title;
                    }
                    entity.setTitle(value_string);
                    break;
                }
            }

            // Ids are visited in configured order, so the first usable id fills the sub slot, the
            // second the third slot and the third the fourth slot.
            for (int i = 0; i < showcontrolCount; i++) {

                String showControlCid = control.showControls.get(i);

                WorksheetTemplateControl worksheetTemplateControl = WorkSheetControlUtils.getControlById(entity, templateEntity.mControls,showControlCid);
                // Ids not found by getControlById are skipped and take no slot.
                if (worksheetTemplateControl == null) {
                    continue;
                }

                //跳过标题字段
                if (titleFiledIndex < showcontrolCount && worksheetTemplateControl.mAttribute == 1) {
                    continue;
                }else if(title_control!=null&& worksheetTemplateControl.mControlId.equals(title_control.mControlId)){
                    continue;
                }

                worksheetTemplateControl.value = getJsonString(worksheetTemplateControl.mControlId, value);
                // The value is stored before setSpecialValue runs so that it sees this row's data;
                // the copies added to both lists are taken after that call.
                WorksheetViewData.setSpecialValue(entity, worksheetTemplateControl);
                entity.mShowControls.add(worksheetTemplateControl.clone());
                relevanceRowData.mShowControls.add(worksheetTemplateControl.clone());
                //设置子标题
                if (entity.getSubControl() == null) {
                    entity.setSubTitle(worksheetTemplateControl.mControlName);
                    entity.setSubControlId(worksheetTemplateControl.mControlId);
                    entity.setSubValue(getJsonString(worksheetTemplateControl.mControlId, value));
                    entity.setSubType(worksheetTemplateControl.mType);
                    entity.setSubControl(worksheetTemplateControl);
                    entity.setSubEnumDefault(worksheetTemplateControl.mEnumDefault);
                    setSecondSpecialValue(entity, worksheetTemplateControl);
                } else {
                    // Second kept control goes to the third slot.
                    if (entity.getThirdControl() == null) {
                        entity.setThirdTitle(worksheetTemplateControl.mControlName);
                        entity.setThirdControlId(worksheetTemplateControl.mControlId);
                        entity.setThirdValue(getJsonString(worksheetTemplateControl.mControlId, value));
                        entity.setThirdType(worksheetTemplateControl.mType);
                        entity.setThirdControl(worksheetTemplateControl);
                        entity.setThridEnumDefault(worksheetTemplateControl.mEnumDefault);

                        setThirdSpecialValue(entity, worksheetTemplateControl);
                    } else {
                        // Third kept control goes to the fourth slot; any further controls appear
                        // only in mShowControls.
                        if (entity.getFourtControl() == null) {
                            entity.setFourTitle(worksheetTemplateControl.mControlName);
                            entity.setFourtControlId(worksheetTemplateControl.mControlId);
                            entity.setFourValue(getJsonString(worksheetTemplateControl.mControlId, value));
                            entity.setFourType(worksheetTemplateControl.mType);
                            entity.setFourtControl(worksheetTemplateControl);
                            entity.setFourEnumDefault(worksheetTemplateControl.mEnumDefault);
                            setFourSpecialValue(entity, worksheetTemplateControl);
                        }
                    }
                }

            }
        } else {
            //设置标题
            for (int i = 0; i < templateEntity.mControls.size(); i++) {
                WorksheetTemplateControl worksheetTemplateControl = templateEntity.mControls.get(i).clone();
                if (worksheetTemplateControl.mAttribute == 1) {
                    String value_string = getJsonString(worksheetTemplateControl.mControlId, value);
                    WorksheetTemplateControl worksheetTemplateControlTitle = worksheetTemplateControl.clone();
                    worksheetTemplateControlTitle.value = value_string;
                    worksheetTemplateControlTitle.mOrginType = worksheetTemplateControl.mType;
                    entity.setTitleControl(worksheetTemplateControlTitle);
                    if (TextUtils.isEmpty(value_string)) {
                        value_string = title;
                    }
                    entity.setTitle(value_string);
                    break;
                }

            }
        }
    }

    //四级标题转译
    public static void setFourSpecialValue(WorksheetRecordListEntity entity, WorksheetTemplateControl worksheetTemplateControl) {
        Gson gson = new Gson();
        int type = worksheetTemplateControl.mType;
        if (worksheetTemplateControl.mType == 30) {
            type = worksheetTemplateControl.mSourceControlType;
        }
        switch (type) {
            case 6:
            case 8:
            case 31:
                if (!TextUtils.isEmpty(entity.getFourValue())) {
                    entity.setFourValue(entity.getFourValue() + "  " + worksheetTemplateControl.mUnit);
                }
                break;
            case 9:
            case 11:
                // Nothing to translate without options or a value, so the raw value stays.
                if (worksheetTemplateControl.mOptions == null || TextUtils.isEmpty(entity.getFourValue())) {
                    break;
                }
                for (TaskProjectOption option : worksheetTemplateControl.mOptions) {
                    if (TextUtils.equals(option.key, entity.getFourValue())) {
                        // The flag is written on the template's own option object before
                        // serializing, so it also remains on that option afterwards.
                        option.needShowColor = worksheetTemplateControl.mEnumDefault2 == 1;
                        entity.setFourValue(gson.toJson(option));
                        break;
                    }
                }
                break;
            case 10:
                if (worksheetTemplateControl.mOptions == null || TextUtils.isEmpty(entity.getFourValue())) {
                    break;
                }
                StringBuilder content = new StringBuilder();
                // getOptionSelectIndexBinary turns the stored value into the selected option keys;
                // values are collected in option-list order, not selection order.
                List<String> keyList = worksheetTemplateControl.getOptionSelectIndexBinary(entity.getFourValue());
                for (TaskProjectOption projectOption : worksheetTemplateControl.mOptions) {
                    if (keyList.contains(projectOption.key)) {
                        content.append(projectOption.value).append(",");
                    }
                }
                // Drops the trailing comma, e.g. options a→Red and b→Blue with both selected give
                // "Red,Blue".
                entity.setFourValue(content.substring(0, content.length() - 1));
                break;
            default:
                break;
        }
    }

    //三级标题转译
    public static void setThirdSpecialValue(WorksheetRecordListEntity entity, WorksheetTemplateControl worksheetTemplateControl) {
        Gson gson = new Gson();
        int type = worksheetTemplateControl.mType;
        if (worksheetTemplateControl.mType == 30) {
            type = worksheetTemplateControl.mSourceControlType;
        }
        switch (type) {
            case 6:
            case 8:
            case 31:
                if (!TextUtils.isEmpty(entity.getThirdValue())) {
                    entity.setThirdValue(entity.getThirdValue() + "  " + worksheetTemplateControl.mUnit);
                }
                break;
            case 9:
            case 11:
                if (worksheetTemplateControl.mOptions == null || TextUtils.isEmpty(entity.getThirdValue())) {
                    break;
                }
                for (TaskProjectOption option : worksheetTemplateControl.mOptions) {
                    if (TextUtils.equals(option.key, entity.getThirdValue())) {
                        option.needShowColor = worksheetTemplateControl.mEnumDefault2 == 1;
                        entity.setThirdValue(gson.toJson(option));
                        break;
                    }
                }
                break;
            case 10:
                if (worksheetTemplateControl.mOptions == null || TextUtils.isEmpty(entity.getThirdValue())) {
                    break;
                }
                StringBuilder content = new StringBuilder();
                List<String> keyList = worksheetTemplateControl.getOptionSelectIndexBinary(entity.getThirdValue());
                for (TaskProjectOption projectOption : worksheetTemplateControl.mOptions) {
                    if (keyList.contains(projectOption.key)) {
                        content.append(projectOption.value).append(",");
                    }
                }
                entity.setThirdValue(content.substring(0, content.length() - 1));
                break;
            default:
                break;
        }
    }

    //二级标题转译
    public static void setSecondSpecialValue(WorksheetRecordListEntity entity, WorksheetTemplateControl worksheetTemplateControl) {
        Gson gson = new Gson();
        int type = worksheetTemplateControl.mType;
        if (worksheetTemplateControl.mType == 30) {
            type = worksheetTemplateControl.mSourceControlType;
        }
        switch (type) {
            case 6:
            case 8:
            case 31:
                if (!TextUtils.isEmpty(entity.getSubValue())) {
                    entity.setSubValue(entity.getSubValue() + "  " + worksheetTemplateControl.mUnit);
                }
                break;
            case 9:
            case 11:
                if (worksheetTemplateControl.mOptions == null || TextUtils.isEmpty(entity.getSubValue())) {
                    break;
                }
                for (TaskProjectOption option : worksheetTemplateControl.mOptions) {
                    if (TextUtils.equals(option.key, entity.getSubValue())) {
                        option.needShowColor = worksheetTemplateControl.mEnumDefault2 == 1;
                        entity.setSubValue(gson.toJson(option));
                        break;
                    }
                }
                break;
            case 10:
                if (worksheetTemplateControl.mOptions == null || TextUtils.isEmpty(entity.getSubValue())) {
                    break;
                }
                ArrayList<TaskProjectOption> optionEntities = new ArrayList<>();
                List<String> keyList = worksheetTemplateControl.getOptionSelectIndexBinary(entity.getSubValue());
                for (TaskProjectOption projectOption : worksheetTemplateControl.mOptions) {
                    if (keyList.contains(projectOption.key)) {
                        projectOption.needShowColor = worksheetTemplateControl.mEnumDefault2 == 1;
                        optionEntities.add(projectOption);
                    }
                }
                // With no matching keys this stores an empty JSON array.
                entity.setSubValue(gson.toJson(optionEntities));
                break;
            default:
                break;
        }
    }

    //RowId实例化workSheetRelevanceRowData
    public static WorkSheetRelevanceRowData converListEntityToWorkSheetRelevanceRowData(WorksheetRecordListEntity entity) {
        WorkSheetRelevanceRowData data = new WorkSheetRelevanceRowData();
        data.sid = entity.getRowId();
        data.name = entity.mTitle;
        data.sourcevalue = entity.sourceValue;
        return data;
    }

    //保存当前数据
    public static WorkSheetRecordHistoryEntity convertControlBeansToHistroyEntity(ArrayList<WorkSheetControlUploadBean> controlBeans, ArrayList<WorksheetTemplateControl> rowDetailControls) {
        WorkSheetRecordHistoryEntity historyEntity = new WorkSheetRecordHistoryEntity();
        historyEntity.mDatas = new String[1];
        WorksheetRecordListEntity entity = new WorksheetRecordListEntity();
        String jsonString = WorkSheetControlUtils.convertControlsBeansToSourceValue(controlBeans);
        entity.sourceValue = jsonString;
        historyEntity.mDatas[0] = jsonString;
        if (rowDetailControls != null) {
            entity.mRowDetailControls = (ArrayList<WorksheetTemplateControl>) rowDetailControls.clone();
            historyEntity.mRowDetailControls = (ArrayList<WorksheetTemplateControl>) rowDetailControls.clone();
        }
        return historyEntity;

    }

    //判断value
    public static String getMultipleRelevanceCountByValue(String value) {
        String result = "0";
        if (TextUtils.isEmpty(value)) {
            result = "0";
        } else {
            try {
                int count = Integer.parseInt(value);
                result = String.valueOf(count);
            } catch (Exception e) {
                try {
                    Gson gson = new Gson();
                    ArrayList<WorkSheetRelevanceRowData> datalist = gson.fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                    if (datalist == null) {
                        result = "0";
                    } else {
                        result = String.valueOf(datalist.size());
                    }

                } catch (Exception e1) {
                    e1.printStackTrace();
                    e.printStackTrace();
                    result = "0";
                }
            }
        }
        return result;
    }

    /**
     * Prepares a related sheet's template for display. It sorts the controls and rewrites their
     * permission strings: hidden controls get their third character set to 0, and shown controls
     * in a normal sheet get their first and third characters set to 1. It puts the shown controls
     * first, renumbers mRow and, for position >= 0, copies values from that related row into the
     * template. Any exception is caught and printed, leaving whatever was already changed.
     */
    public static void handleSunRelevanceShowControls(WorksheetTemplateControl control, WorksheetTemplateEntity checkWorkSheetTemplateEntity, int position, boolean isNormalSheet) {

        try {
            //刷新控件
            Collections.sort(checkWorkSheetTemplateEntity.mControls);

            ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
            for (WorksheetTemplateControl entity : checkWorkSheetTemplateEntity.mControls) {
                boolean isShowItem = false;
                if (control.showControls != null && control.showControls.size() > 0) {
                    for (String moduleControl : control.showControls) {
                        if (entity.mControlId.equals(moduleControl)) {
                            isShowItem = true;
                            break;
                        }
                    }
                    if (!isShowItem) {
                        if (TextUtils.isEmpty(entity.fieldPermission)) {
                            // A control not listed keeps its first two permission characters and
                            // gets 0 in the third; an empty string becomes "110", and strings of
                            // two characters or fewer are kept as they are.
                            entity.fieldPermission = "110";
                        } else {
                            if (entity.fieldPermission.length() > 2) {
                                entity.fieldPermission = entity.fieldPermission.substring(0, 2) + "0";
                            }
                        }
                    } else {

                        // In a normal sheet a listed control gets 1 in the first and third
                        // positions and keeps its middle character, e.g. "000" becomes "101",
                        // while an empty or one-character string becomes "111". Other sheets leave
                        // listed controls' permissions unchanged.
                        if (isNormalSheet) {//普通表单可以编辑
                            if (TextUtils.isEmpty(entity.fieldPermission)) {
                                entity.fieldPermission = "111";
                            } else {
                                if (entity.fieldPermission.length() > 1) {
                                    entity.fieldPermission = "1" + entity.fieldPermission.charAt(1) + "1";
                                } else {
                                    entity.fieldPermission = "111";
                                }
                            }
                            if (TextUtils.isEmpty(entity.controlPermissions)) {
                                entity.controlPermissions = "111";
                            } else {
                                if (entity.controlPermissions.length() > 1) {
                                    entity.controlPermissions = "1" + entity.controlPermissions.charAt(1) + "1";
                                } else {
                                    entity.controlPermissions = "111";
                                }
                            }
                        }

                    }
                } else {
                    // With no showControls at all every control is treated as not listed.
                    if (TextUtils.isEmpty(entity.fieldPermission)) {
                        entity.fieldPermission = "110";
                    } else {
                        if (entity.fieldPermission.length() > 2) {
                            entity.fieldPermission = entity.fieldPermission.substring(0, 2) + "0";
                        }
                    }
                }
            }
            if (control.showControls != null && control.showControls.size() > 0) {
                for (String moduleControl : control.showControls) {
                    // Listed ids come first and in showControls order; ids not in the template are
                    // skipped.
                    WorksheetTemplateControl c = WorkSheetControlUtils.getControlById(checkWorkSheetTemplateEntity.mControls, moduleControl);
                    if(c!=null){
                        controls.add(c);
                    }
                }
            }

            // contains and indexOf below go through equals, so the list order, not the earlier
            // sorted position, defines each control's mRow, e.g. the third entry gets mRow 2.
            for (WorksheetTemplateControl entity : checkWorkSheetTemplateEntity.mControls) {
                if (!controls.contains(entity)) {
                    controls.add(entity);
                }
            }
            for (WorksheetTemplateControl entity : controls) {
                entity.mRow = controls.indexOf(entity);
                entity.mCol = 0;
            }
            // The reordered list replaces the template's list before the backfill, so a failure
            // while backfilling still leaves the new order and permissions in place.
            checkWorkSheetTemplateEntity.mControls = controls;

            //回填模板值
            if (position >= 0) {
                // Backfill needs the edited control to already hold upload beans and a value. The
                // row at position supplies values from its detail controls when it has them,
                // matched by control id, and otherwise from its sourcevalue parsed as a JSON
                // object keyed by control id.
                if (position >= 0 && control.controlBeans != null && control.controlBeans.size() > 0 && !TextUtils.isEmpty(control.value)) {
                    //关联多表
                    ArrayList<WorkSheetRelevanceRowData> datalist = control.relevanceList;
                    if (datalist != null) {
                        if (datalist.get(position).mRowDetailControls != null && datalist.get(position).mRowDetailControls.size() > 0) {
                            for (WorksheetTemplateControl sourcecontrol : datalist.get(position).mRowDetailControls) {
                                for (WorksheetTemplateControl workSheetControlUploadBean : checkWorkSheetTemplateEntity.mControls) {
                                    if (workSheetControlUploadBean.mControlId.equals(sourcecontrol.mControlId)) {
                                        workSheetControlUploadBean.value = sourcecontrol.value;
                                    }
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(datalist.get(position).sourcevalue)) {
                                JSONObject jsonObject = JSON.parseObject(datalist.get(position).sourcevalue);
                                for (WorksheetTemplateControl workSheetControlUploadBean : checkWorkSheetTemplateEntity.mControls) {
                                    if (jsonObject.containsKey(workSheetControlUploadBean.mControlId)) {
                                        workSheetControlUploadBean.value = jsonObject.getString(workSheetControlUploadBean.mControlId);
                                    }
                                }

                            }
                        }
                    }

                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * For each record with show controls, either keeps only the controls named in viewControls, in
     * that order, or sorts them by their natural order when no view ids are given. Records with a
     * null list are skipped and an empty data list returns at once.
     */
    public static void sortShowControls(List<WorksheetRecordListEntity> data, ArrayList<String> viewControls) {
        if (data == null || data.size() <= 0) return;
        for (WorksheetRecordListEntity entity : data) {
            if (entity.mShowControls == null) continue;
            if(viewControls!=null&&viewControls.size()>0){
                ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
                for(String cid:viewControls){
                    // Controls whose id is not in viewControls are dropped from the record's list.
                    WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(entity.mShowControls,cid);
                    if(control!=null){
                        controls.add(control);
                    }
                }
                entity.mShowControls = controls;
            }else{
                Collections.sort(entity.mShowControls);
            }


        }
    }

    /**
     * Returns the view's card display mode from its advanced settings, or "0" when the view, its
     * settings or the mode string is missing or empty.
     */
    public static String getAppCardShowMode(WorkSheetView value){
        if (value != null && value.mWorkSheetViewAdvanceSetting != null && !TextUtils.isEmpty(value.mWorkSheetViewAdvanceSetting.mAppCardShowType)) {
            return value.mWorkSheetViewAdvanceSetting.mAppCardShowType;

        }
        return "0";
    }

    /**
     * Serializes a list holding a single WorkSheetSortBean, built from an empty string and false,
     * to a JSON array with one element.
     */
    public static String getDefaultSortJsonString(){
        ArrayList<WorkSheetSortBean> sortEntities = new ArrayList<>();
        WorkSheetSortBean sortEntity = new WorkSheetSortBean("",false);
        sortEntities.add(sortEntity);
        return new Gson().toJson(sortEntities);
    }

    /**
     * When the view uses a custom display, builds the list in the view's displayControls order.
     * Each id is looked up first in showcontrols and then in append; for ids accepted by
     * checkIsSystemFiled it finally tries the entity-aware lookup over append. Missing ids and
     * title controls (mAttribute 1) are left out. A custom view with no display ids yields an
     * empty list.
     */
    public static ArrayList<WorksheetTemplateControl> handleShowControls(ArrayList<WorksheetTemplateControl> showcontrols,WorkSheetView view,ArrayList<WorksheetTemplateControl> append,WorksheetRecordListEntity entity){
        ArrayList<WorksheetTemplateControl> afterControls;
        try{
            afterControls = new ArrayList<>();
            if(view.customDisplay){
                //自定义了字段
                if(view.displayControls!=null&&view.displayControls.size()>0){
                    for(String cid:view.displayControls){
                        WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(showcontrols,cid);
                        if(control==null){
                            control = WorkSheetControlUtils.getControlById(append,cid);
                        }
                        if(control==null&&WorkSheetControlUtils.checkIsSystemFiled(cid)){
                            WorksheetTemplateControl sytemControl = WorkSheetControlUtils.getControlById(entity,append,cid);
                            if(sytemControl!=null){
                                control = sytemControl;
                            }
                        }
                        if(control!=null&&control.mAttribute!=1){
                            afterControls.add(control);
                        }
                    }
                }
                return afterControls;
            }

        }catch(Exception e){
            e.printStackTrace();
        }
        // not custom display, or building the custom list failed
        afterControls = showcontrols;
        // This is the caller's showcontrols list itself, not a new list.
        return afterControls;

    }

    /**
     * Picks the drawable for a control's mType. Several codes share one drawable. Any code not
     * listed, including 12, 13, 20 and 34, falls to the default text icon. Both arguments must be
     * non-null.
     */
    public static void showControlTypeIcon(WorksheetTemplateControl control, ImageView mIvType) {
        switch (control.mType) {
            case 1:
                mIvType.setImageResource(R.drawable.ic_text_gray);
                break;
            case 2:
                mIvType.setImageResource(R.drawable.ic_text_gray);
                break;
            case 3:
                mIvType.setImageResource(R.drawable.ic_field_phone_gray);
                break;
            case 4:
                mIvType.setImageResource(R.drawable.ic_field_phone_gray);
                break;
            case 5:
                mIvType.setImageResource(R.drawable.ic_mailbox_gray);
                break;
            case 6:
                mIvType.setImageResource(R.drawable.ic_number_gray);
                break;
            case 7:
                mIvType.setImageResource(R.drawable.ic_certificate_gray);
                break;
            case 8:
                mIvType.setImageResource(R.drawable.ic_amount_gray);
                break;
            case 9:
                mIvType.setImageResource(R.drawable.ic_option_gray);
                break;
            case 10:
                mIvType.setImageResource(R.drawable.ic_option_gray);
                break;
            case 11:
                mIvType.setImageResource(R.drawable.ic_selected_gray);
                break;
            case 14:
                mIvType.setImageResource(R.drawable.ic_document_gray);
                break;
            case 15:
                mIvType.setImageResource(R.drawable.ic_time_gray);
                break;
            case 16:
                mIvType.setImageResource(R.drawable.ic_time_gray);
                break;
            case 17:
                mIvType.setImageResource(R.drawable.ic_time_gray);
                break;
            case 18:
                mIvType.setImageResource(R.drawable.ic_time_gray);
                break;
            case 19:
                mIvType.setImageResource(R.drawable.ic_filed_area_gray);
                break;
            case 21:
                mIvType.setImageResource(R.drawable.ic_connection_gray);
                break;
            case 22:
                mIvType.setImageResource(R.drawable.ic_border_gray);
                break;
            case 23:
                mIvType.setImageResource(R.drawable.ic_filed_area_gray);
                break;
            case 24:
                mIvType.setImageResource(R.drawable.ic_filed_area_gray);
                break;
            case 25:
                mIvType.setImageResource(R.drawable.ic_amountinwords_gray);
                break;
            case 26:
                mIvType.setImageResource(R.drawable.ic_people_gray);
                break;
            case 27:
                mIvType.setImageResource(R.drawable.ic_department_gray);
                break;
            case 28:
                mIvType.setImageResource(R.drawable.ic_level_gray);
                break;
            case 29:
                mIvType.setImageResource(R.drawable.ic_relevance_row_gray);
                break;
            case 30:
                mIvType.setImageResource(R.drawable.ic_relevance_row_field_gray);
                break;
            case 31:
                mIvType.setImageResource(R.drawable.ic_formula_gray);
                break;
            case 32:
                mIvType.setImageResource(R.drawable.ic_textstitching_gray);
                break;
            case 33:
                mIvType.setImageResource(R.drawable.ic_auto_number_gray);
                break;
            case 36:
                mIvType.setImageResource(R.drawable.ic_filed_checkbox_gray);
                break;
            case 37:
                mIvType.setImageResource(R.drawable.ic_filed_summary_gray);
                break;
            case 40:
                mIvType.setImageResource(R.drawable.ic_filed_location_gray_75);
                break;
            case 42:
                mIvType.setImageResource(R.drawable.ic_filed_signature_grey);
                break;
            case 10010:
                mIvType.setImageResource(R.drawable.ic_direction_gray);
                break;
            default:
                //默认单行文本
                mIvType.setImageResource(R.drawable.ic_text_gray);
                break;
        }
    }

    /**
     * Returns the index of the first list entry whose id equals the reply's id, or -1 when the
     * list is null or empty, the reply is null, or no id matches. Each list element must have a
     * non-null id, because equals is called on it.
     */
    public static int getPositionByDiscussionId(List<DiscussionVM> list, IReply discussionVM) {
        int position = -1;
        if (list == null || list.size() <= 0 || discussionVM == null)
            return position;
        for (DiscussionVM listvm : list) {
            if (listvm.getId().equals(discussionVM.getId())) {
                // indexOf searches again using DiscussionVM equality. It finds the same entry only
                // when that equality agrees with the id comparison.
                return position = list.indexOf(listvm);
            }
        }
        return position;
    }

    /**
     * Maps the unit code 1 to 5 to the minute, hour, day, month or year string. A null or
     * non-numeric unit is caught and logged, and that case and any other code both return an empty
     * string.
     */
    public static String getStringByUnitEmun(String unit) {
        String result = "";
        try {
            Integer unitInt = Integer.parseInt(unit);
            switch (unitInt) {
                case 1:
                    result = ResUtil.getStringRes(R.string.minute);
                    break;
                case 2:
                    result = ResUtil.getStringRes(R.string.hour);
                    break;
                case 3:
                    result = ResUtil.getStringRes(R.string.day);
                    break;
                case 4:
                    result = ResUtil.getStringRes(R.string.month);
                    break;
                case 5:
                    result = ResUtil.getStringRes(R.string.year);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Renders a signed duration held in value as compact day/hour(/minute) text. mUnit must parse
     * as an integer, otherwise the NumberFormatException propagates. Units other than 1 and 2, and
     * an empty value, return an empty string.
     */
    public static String formateDateValueShow(WorksheetTemplateControl customControl) {
        String result = "";
        Integer unitInt = Integer.parseInt(customControl.mUnit);
        if (!TextUtils.isEmpty(customControl.value)) {
            double intValue = Double.parseDouble(customControl.value);
            // The sign is taken off first so the division and modulo below work on a positive
            // magnitude, and a leading "-" is added back afterwards.
            boolean isFushu = false;
            if (intValue < 0) {
                isFushu = true;
                intValue = Math.abs(intValue);
            }
            if (unitInt == 2) {
                //时间单位 小时
                String hourStr = "";
                String dayStr = "";
                // Hours example: value "50" gives day = 2 and hour = 50 % 24 = 2, so the text is
                // "2" + day + "2" + hour. Fractions are cut off by the int casts, so "50.9" also
                // gives 2 days 2 hours.
                int day = (int) (intValue / 24);
                int hour = (int) (intValue % 24);
                // Zero parts are left out entirely. A value of 0 yields "", and something like
                // "-0.5" yields just "-".
                if (day > 0) {
                    dayStr = day + ResUtil.getStringRes(R.string.day);
                }
                if (hour > 0) {
                    hourStr = hour + ResUtil.getStringRes(R.string.hour);
                }
                result = (isFushu ? "-" : "") + dayStr + hourStr;
            } else if (unitInt == 1) {
                //时间单位 分钟

                String minuteStr = "";
                String hourStr = "";
                String dayStr = "";
                // Minutes example: "-1500" becomes 1500, so day = 1, hour = (1500 - 1440) / 60 = 1
                // and min = 0, giving "-" + "1" + day + "1" + hour. "90.5" gives 0 days, 1 hour
                // and (int) 30.5 = 30 minutes.
                int day = (int) (intValue / 60 / 24);
                int hour = (int) ((intValue - day * 60 * 24) / 60);
                int min = (int) (intValue - day * 60 * 24 - hour * 60);
                if (day > 0) {
                    dayStr = day + ResUtil.getStringRes(R.string.day);
                }
                if (hour > 0) {
                    hourStr = hour + ResUtil.getStringRes(R.string.hour);
                }
                if (min > 0) {
                    minuteStr = min + ResUtil.getStringRes(R.string.minute);
                }

                result = (isFushu ? "-" : "") + dayStr + hourStr + minuteStr;
            }
        }
        return result;
    }

    /**
     * 格式化日期格式工具方法，转化为yyyy-MM-dd HH:mm
     *
     * @param oriValue
     * @return
     */
    public static String formateDateStaticValue(String oriValue) {
        //yyyy/MM/dd HH:mm
        return DateUtil.getStr(DateUtil.getDate(oriValue, "yyyy/MM/dd HH:mm"), "yyyy-MM-dd HH:mm");
    }

    /**
     * 根据筛选工作流条件时间，返回时间对应的描述信息
     *
     * @param timeType
     * @return
     */
    public static String getWorkFlowDurationByTypeEnum(int timeType) {
        // The three-month text is the fallback, so any timeType outside 1 to 6 is labelled the
        // same as type 2.
        String result = ResUtil.getStringRes(R.string.workflow_filter_time_duration_three_month);
        // Read once so the last-year and year-before labels can embed the current calendar year
        // minus one or minus two as a format argument.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        switch (timeType) {
            case 1:
                result = ResUtil.getStringRes(R.string.workflow_filter_time_duration_one_month);
                break;
            case 2:
                result = ResUtil.getStringRes(R.string.workflow_filter_time_duration_three_month);
                break;
            case 3:
                result = ResUtil.getStringRes(R.string.workflow_filter_time_duration_six_month);
                break;
            case 4:
                result = ResUtil.getStringRes(R.string.workflow_filter_time_duration_this_year);
                break;
            case 5:
                result = ResUtil.getStringRes(R.string.workflow_filter_time_duration_last_year, year - 1);
                break;
            case 6:
                result = ResUtil.getStringRes(R.string.workflow_filter_time_duration_before_last_year, year - 2);
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * 根据当前筛选时间，返回开始时间
     *
     * @param durationType
     * @return
     */
    public static String getStartTimeByWorkFlowDuration(int durationType) {
        // Starts from now. Types 1 to 3 step back 1, 3 or 6 months, and Calendar.add clamps the
        // day to the target month's last day when it is shorter. Types 4 to 6 move to January 1 of
        // this year, last year or the year before. Any other code returns today.
        Calendar calendar = Calendar.getInstance();
        switch (durationType) {
            case 1:
                calendar.add(Calendar.MONTH, -1);
                break;
            case 2:
                calendar.add(Calendar.MONTH, -3);
                break;
            case 3:
                calendar.add(Calendar.MONTH, -6);
                break;
            case 4:
                // Setting the year to its own value changes nothing. The month and day lines alone
                // make this the first day of the current year.
                calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
                calendar.set(Calendar.MONTH, 0);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                break;
            case 5:
                calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 1);
                calendar.set(Calendar.MONTH, 0);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                break;
            case 6:
                calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 2);
                calendar.set(Calendar.MONTH, 0);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                break;
            default:
                break;
        }
        // Only the date part is formatted, so the time of day carried over from now is dropped.
        return DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd");
    }

    /**
     * 根据当前筛选时间，返回结束时间
     *
     * @param durationType
     * @return
     */
    public static String getEndTimeByWorkFlowDuration(int durationType) {
        // Pairs with getStartTimeByWorkFlowDuration. Types 4 to 6 end on December 31 of the
        // matching year. Types 1 to 3, and unknown codes, end today, so those ranges run up to the
        // present.
        Calendar calendar = Calendar.getInstance();
        switch (durationType) {
            case 4:
                calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
                // Month 11 is December in Calendar's zero-based months, and 31 is always a valid
                // day in it.
                calendar.set(Calendar.MONTH, 11);
                calendar.set(Calendar.DAY_OF_MONTH, 31);
                break;
            case 5:
                calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 1);
                calendar.set(Calendar.MONTH, 11);
                calendar.set(Calendar.DAY_OF_MONTH, 31);
                break;
            case 6:
                calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 2);
                calendar.set(Calendar.MONTH, 11);
                calendar.set(Calendar.DAY_OF_MONTH, 31);
                break;
            default:
                break;
        }
        return DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd");
    }

    /**
     * Minimum card width in pixels: 230dp when the view's advance setting has coverposition "2",
     * otherwise 300dp. It is used as the divisor in getGalleryColCount.
     */
    public static int getDefaultMinGalleryWidth(WorkSheetView workSheetView, Context context) {
        int result;
        if (workSheetView.hasWorkSheetAdvanceSetting() && !TextUtils.isEmpty(workSheetView.mWorkSheetViewAdvanceSetting.coverposition) && workSheetView.mWorkSheetViewAdvanceSetting.coverposition.equals("2")) {
            result = DisplayUtil.dp2Px(context, 230);
        } else {
            result = DisplayUtil.dp2Px(context, 300);
        }
        return result;
    }

    /**
     * Column count for the gallery view. A cover-on-top view on a screen narrower than 448dp
     * always gets 2 columns. Otherwise it is screen pixels divided by the minimum width, rounded
     * down.
     */
    public static int getGalleryColCount(WorkSheetView workSheetView, Context context) {
        int result = 0;
        int width = getDefaultMinGalleryWidth(workSheetView, context);
        if (workSheetView.isCoverTop() && DisplayUtil.getScreenWidthPixel(context) < DisplayUtil.dp2Px(context, 448)) {
            result = 2;
        } else {
            // Example: at density 3 a 1080px screen with the 300dp (900px) width gives 1080 / 900
            // = 1 column. A screen narrower than one card width gives 0.
            result = DisplayUtil.getScreenWidthPixel(context) / width;
        }
        return result;
    }

    /**
     * 根据视图中的隐藏控件和控件权限 过滤控件
     * 1、过滤视图中隐藏控件
     * 2、过滤权限不可读的控件
     * 3、过滤权限为隐藏的控件
     *
     * @param workSheetView
     */
    public static ArrayList<WorksheetTemplateControl> removeHideControls(WorkSheetView workSheetView, ArrayList<WorkSheetControlPermission> controlPermissions, List<WorksheetTemplateControl> oriControls) {
        ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
        if (oriControls != null && oriControls.size() > 0) {
            //删除视图中配置的不显示控件
            if (workSheetView != null && workSheetView.mHideControlIds != null && workSheetView.mHideControlIds.size() > 0) {
                // Each hidden id scans the whole list, costing hidden ids times controls, and
                // removes every control with that id, not just the first.
                for (String hideId : workSheetView.mHideControlIds) {
                    Iterator<WorksheetTemplateControl> iterator = oriControls.iterator();
                    while (iterator.hasNext()) {
                        WorksheetTemplateControl control = iterator.next();
                        if (control.mControlId.equals(hideId)) {
                            iterator.remove();
                        }
                    }
                }
            }
            if (controlPermissions != null && controlPermissions.size() > 0) {
                for (WorkSheetControlPermission permission : controlPermissions) {
                    // Only permissions flagged notRead remove controls. Other permission entries
                    // leave the list unchanged.
                    if (permission.notRead) {
                        Iterator<WorksheetTemplateControl> iterator = oriControls.iterator();
                        while (iterator.hasNext()) {
                            WorksheetTemplateControl control = iterator.next();
                            if (control.mControlId.equals(permission.controlId)) {
                                iterator.remove();
                            }
                        }
                    }
                }
            }
            //filedPermisson = 隐藏
            Iterator<WorksheetTemplateControl> iterator = oriControls.iterator();
            while (iterator.hasNext()) {
                WorksheetTemplateControl control = iterator.next();
                if (!TextUtils.isEmpty(control.fieldPermission) && control.fieldPermission.charAt(0) == '0') {
                    iterator.remove();
                }
            }
        }

        // Copied into a fresh list so the caller gets a separate container, but the control
        // objects themselves are shared with oriControls.
        if (oriControls != null) {
            controls.addAll(oriControls);
        }
        return controls;
    }

    /**
     * 删除表格视图中不展示的控件（类型22和10010）
     *
     * @param showControls
     */
    public static void removeTableTileNoShowControls(ArrayList<WorksheetTemplateControl> showControls) {
        if (showControls != null && showControls.size() > 0) {
            Iterator<WorksheetTemplateControl> iterator = showControls.iterator();
            while (iterator.hasNext()) {
                WorksheetTemplateControl control = iterator.next();
                if (control.mType == 22 || control.mType == 10010) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 获取标题字段
     *
     * @param mControls 控件集合
     * @return
     */
    public static WorksheetTemplateControl getTitleControl(ArrayList<WorksheetTemplateControl> mControls) {
        if (mControls != null && mControls.size() > 0) {
            for (WorksheetTemplateControl control : mControls) {
                if (control.mAttribute == 1) {
                    return control;
                }
            }
        }
        return null;
    }

    /**
     * 删除标题字段
     *
     * @param showControls
     */
    public static void removeTitleControl(ArrayList<WorksheetTemplateControl> showControls) {
        if (showControls != null && showControls.size() > 0) {
            for (WorksheetTemplateControl control : showControls) {
                if (control.mAttribute == 1) {
                    // Removing during a for-each is allowed here only because the break right
                    // after it ends the loop. Carrying on would throw
                    // ConcurrentModificationException. remove(Object) takes out the first element
                    // equal to control.
                    showControls.remove(control);
                    break;
                }
            }
        }
    }

    /**
     * 获取除标题字段外的其他控件
     *
     * @param controls
     * @return
     */
    public static ArrayList<WorksheetTemplateControl> getOneAfterControls(ArrayList<WorksheetTemplateControl> controls) {
        ArrayList<WorksheetTemplateControl> oneAfterControls;
        if (controls != null && controls.size() > 0) {
            oneAfterControls = new ArrayList<>();
            for (int i = 0; i < controls.size(); i++) {
                if (controls.get(i).mAttribute != 1) {
                    oneAfterControls.add(controls.get(i));
                }
            }
        } else {
            oneAfterControls = new ArrayList<>();
        }
        return oneAfterControls;
    }

    /**
     * Keeps in controlArrayList, in place, only the controls that showControls contains according
     * to the control's equals. If either list is null, nothing is done.
     */
    public static void removeOtherControl(ArrayList<WorksheetTemplateControl> showControls, ArrayList<WorksheetTemplateControl> controlArrayList) {
        if (showControls != null && controlArrayList != null) {
            try {
                Iterator<WorksheetTemplateControl> iterator = controlArrayList.iterator();
                while (iterator.hasNext()) {
                    WorksheetTemplateControl control = iterator.next();
                    if (!showControls.contains(control)) {
                        iterator.remove();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置不可修改
     *
     * @param controls
     */
    public static void makeControlCannotEditable(ArrayList<WorksheetTemplateControl> controls) {
        if (controls != null && controls.size() > 0) {
            for (WorksheetTemplateControl control : controls) {

                control.fieldPermission = "101";
                control.controlPermissions = "101";
                control.mCanEditable = false;
            }
        }
    }

    /**
     * 删除子表控件中没有在子表控件中展示的字段
     *
     * @param curretLoacControl
     * @param sunRowControls
     */
    public static void removeSunRowOtherShowControls(WorksheetTemplateControl curretLoacControl, ArrayList<WorksheetTemplateControl> sunRowControls) {
        try {
            if (curretLoacControl != null && curretLoacControl.showControls != null && curretLoacControl.showControls.size() > 0 && sunRowControls != null && sunRowControls.size() > 0) {
                Iterator<WorksheetTemplateControl> iterator = sunRowControls.iterator();
                while (iterator.hasNext()) {
                    WorksheetTemplateControl control = iterator.next();
                    // The comparison is by id string here, unlike removeOtherControl, which
                    // compares whole control objects.
                    if (!curretLoacControl.showControls.contains(control.mControlId)) {
                        iterator.remove();
                    }
                }
                //将控件的row设为在当前控件showControls中的位置，col置0，再排序
                for (String controlId : curretLoacControl.showControls) {
                    // Ids in showControls with no matching control are skipped. A duplicate id
                    // gets the index of its first occurrence from indexOf.
                    WorksheetTemplateControl control = getControlById(sunRowControls, controlId);
                    if (control != null) {
                        int index = curretLoacControl.showControls.indexOf(controlId);
                        control.mRow = index;
                        control.mCol = 0;
                    }
                }
                // Sorts with WorksheetTemplateControl's own compareTo. Example: showControls [b,
                // a] with sunRowControls [a, b, c] drops c, gives b row 0 and a row 1, and the
                // rows then carry the showControls order for that comparison.
                Collections.sort(sunRowControls);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 刷新相关子表数据时，相同控件id，展示的value要用新的
     *
     * @param controls
     * @param oriDataList
     */
    public static ArrayList<WorksheetTemplateControl> handleSunRowUpdateShowControls(ArrayList<WorksheetTemplateControl> controls, ArrayList<WorksheetTemplateControl> oriDataList) {
        ArrayList<WorksheetTemplateControl> resultControls = new ArrayList<>();
        if (controls != null && controls.size() > 0 && oriDataList != null && oriDataList.size() > 0) {
            for (WorksheetTemplateControl control : controls) {
                // Cloning keeps the value overwrite from reaching the original control objects.
                WorksheetTemplateControl cloneControl = control.clone();
                WorksheetTemplateControl getControl = getControlById(oriDataList, cloneControl.mControlId);
                if (getControl != null) {
                    cloneControl.value = getControl.value;
                }
                resultControls.add(cloneControl);
            }
        }
        return resultControls;
    }

    /**
     * list追加
     *
     * @param controls
     * @param ruleHideControls
     */
    public static ArrayList<WorksheetTemplateControl> addListToList(ArrayList<WorksheetTemplateControl> controls, ArrayList<WorksheetTemplateControl> ruleHideControls) {
        ArrayList<WorksheetTemplateControl> allcontrols = new ArrayList<>();
        if (controls != null && controls.size() > 0) {
            allcontrols.addAll(controls);
        }
        if (ruleHideControls != null && ruleHideControls.size() > 0) {
            allcontrols.addAll(ruleHideControls);
        }
        return allcontrols;
    }

    /**
     * 删除类型为34的控件，以及mEnumDefault为2的关联记录控件（类型29）
     *
     * @param sunRowControls
     */
    public static void removeSunRowRelevanceRowControls(ArrayList<WorksheetTemplateControl> sunRowControls) {
        if (sunRowControls != null && sunRowControls.size() > 0) {
            Iterator<WorksheetTemplateControl> iterator = sunRowControls.iterator();
            while (iterator.hasNext()) {
                WorksheetTemplateControl control = iterator.next();
                if (control.mType == 34 ||
                        (control.mType == 29 && control.mEnumDefault == 2)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 附件上传json转换为附件信息列表，按index排序
     *
     * @param uploadJson
     * @return
     */
    public static ArrayList<AttachmentUploadInfo> converseUploadJsonToInfos(WorkSheetUploadJson uploadJson) {
        ArrayList<AttachmentUploadInfo> infos = new ArrayList<>();
        if (uploadJson != null) {
            if (uploadJson.attachments != null && uploadJson.attachments.size() > 0) {
                for (WorkSheetAttachments attachment : uploadJson.attachments) {
                    AttachmentUploadInfo info = new AttachmentUploadInfo();
                    //属性赋值
                    info.fileID = attachment.fileID;
                    info.size = attachment.fileSize;
                    info.server = attachment.serverName;
                    info.filePath = attachment.filePath;
                    info.filename = attachment.fileName;
                    info.originalFileName = attachment.originalFileName;
                    info.index = attachment.index;
                    info.ext = attachment.fileExt;
                    info.key = attachment.key;
                    // Every converted attachment is marked viewable with status 1, whatever the
                    // server data says. Only allowDown is copied from the source.
                    info.allowView = true;
                    info.status = 1;
                    //拼接缩略图图片
                    info.thumbnailFullPath = info.server + "/" + info.key + info.ext;
                    //原图地址
                    info.originalFileFullPath = info.server + "/" + info.key + info.ext;
                    //源文件名称
                    info.originalFileName = attachment.oldOriginalFileName;
                    info.allowDown = attachment.allowDown;
                    infos.add(info);
                }
            }
            if (uploadJson.knowledgeAtts != null && uploadJson.knowledgeAtts.size() > 0) {
                for (WorkSheetKnowledage knowledage : uploadJson.knowledgeAtts) {
                    AttachmentUploadInfo info = new AttachmentUploadInfo();
                    //属性赋值
                    info.nodeId = knowledage.fileID;
                    info.nodeId = knowledage.refId;
                    info.originalFileName = knowledage.originalFileName;
                    info.ext = knowledage.fileExt;
                    info.allowView = true;
                    // Knowledge items take their view, original and thumbnail addresses all from
                    // viewUrl, and are flagged isKnowledge so they can be told apart from uploaded
                    // files.
                    info.isKnowledge = true;
                    info.size = knowledage.fileSize;
                    info.allowDown = knowledage.allowDown;
                    //原图地址
                    info.viewUrl = knowledage.viewUrl;
                    info.originalFileFullPath = knowledage.viewUrl;
                    info.thumbnailFullPath = knowledage.viewUrl;
                    info.index = knowledage.index;

                    infos.add(info);
                }
            }
        }
        // Orders by index, ascending. Collections.sort is stable, so on equal indices attachments
        // stay ahead of knowledge items. Example: attachments at 2 and 0 and a knowledge item at 1
        // end up 0, 1, 2.
        Collections.sort(infos, new Comparator<AttachmentUploadInfo>() {
            @Override
            public int compare(AttachmentUploadInfo o1, AttachmentUploadInfo o2) {
                int result = 0;
                if (o1.index == o2.index) {
                    result = 0;
                } else {
                    result = o1.index < o2.index ? -1 : o1.index > o2.index ? 1 : o1.index - o2.index;
                }
                return result;
            }
        });
        return infos;
    }

    /**
     * Lists the weekdays that are not excluded. Each digit 1 (Monday) through 7 (Sunday) that does
     * not appear in unweekday adds that day's name followed by "、". Example: "67" yields Monday to
     * Friday. Empty input, or input holding all seven digits, returns "".
     */
    public static String getCalendarOnlyShowWeekStr(final String unweekday) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(unweekday)) {
            for (int i = 1; i < 8; i++) {
                if (!unweekday.contains(String.valueOf(i))) {
                    switch (i) {
                        case 1:
                            sb.append(ResUtil.getStringRes(R.string.schedule_monday)).append("、");
                            break;
                        case 2:
                            sb.append(ResUtil.getStringRes(R.string.schedule_tuesday)).append("、");
                            break;
                        case 3:
                            sb.append(ResUtil.getStringRes(R.string.schedule_wednesday)).append("、");
                            break;
                        case 4:
                            sb.append(ResUtil.getStringRes(R.string.schedule_thursday)).append("、");
                            break;
                        case 5:
                            sb.append(ResUtil.getStringRes(R.string.schedule_friday)).append("、");
                            break;
                        case 6:
                            sb.append(ResUtil.getStringRes(R.string.schedule_saturday)).append("、");
                            break;
                        case 7:
                            sb.append(ResUtil.getStringRes(R.string.schedule_sunday)).append("、");
                            break;
                        default:
                            break;
                    }
                }
            }

            if (sb.length() > 0) {
                // Drops the single trailing "、" separator after the last appended day.
                sb = new StringBuilder(sb.substring(0, sb.length() - 1));
            }
        }
        return sb.toString();
    }

    /**
     * Returns an empty map when the view is null or has no advance setting. Otherwise the branch
     * is chosen by which of the begindate and enddate ids are non-empty. Each branch wraps its
     * whole record loop in one try, so an exception on one record stops the records after it, but
     * the map keeps every entry added before that.
     */
    public static Map<String, com.haibin.calendarview.Calendar> getCalendarSchemeMap(ArrayList<WorksheetRecordListEntity> recordListEntities, WorkSheetView workSheetView, boolean isMonthView) {
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        if (workSheetView == null || !workSheetView.hasWorkSheetAdvanceSetting()) {
            return map;
        }
        boolean beginnull = TextUtils.isEmpty(workSheetView.mWorkSheetViewAdvanceSetting.begindate);
        boolean endnull = TextUtils.isEmpty(workSheetView.mWorkSheetViewAdvanceSetting.enddate);
        // Both ids are set, so each record may span several days.
        if(!beginnull && !endnull){
            //开始&结束日期
            try {
                if (recordListEntities != null && recordListEntities.size() > 0) {
                    for (WorksheetRecordListEntity entity : recordListEntities) {
                        if (entity.mAllControls != null) {
                            WorksheetTemplateControl startControl = getControlById(entity.mAllControls, workSheetView.mWorkSheetViewAdvanceSetting.begindate);
                            WorksheetTemplateControl endControl = getControlById(entity.mAllControls, workSheetView.mWorkSheetViewAdvanceSetting.enddate);
                            // No null check here, unlike the single-date branches, because
                            // addTwoTimeSchemeByControls handles missing controls itself and falls
                            // back to a one-day entry.
                            addTwoTimeSchemeByControls(startControl, endControl, map, isMonthView, workSheetView, entity);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(!beginnull){
            //开始日期
            if (recordListEntities != null && recordListEntities.size() > 0) {
                try {
                    for (WorksheetRecordListEntity entity : recordListEntities) {
                        if (entity.mAllControls != null) {
                            WorksheetTemplateControl startControl = getControlById(entity.mAllControls, workSheetView.mWorkSheetViewAdvanceSetting.begindate);
                            if (startControl!=null) {
                                // Passing false leaves isDateDuration decided by the view setting
                                // alone.
                                addOneTimeSchemeByControl(startControl, map, isMonthView, workSheetView, entity, false);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        else{
            try{
                if(!endnull){
                    //结束日期
                    if(recordListEntities != null && recordListEntities.size() > 0){
                        for(WorksheetRecordListEntity entity : recordListEntities){
                            if(entity.mAllControls!=null){
                                // Despite the variable name, this is the control found by the
                                // enddate id; a record is then placed on its end day.
                                WorksheetTemplateControl startControl = getControlById(entity.mAllControls, workSheetView.mWorkSheetViewAdvanceSetting.enddate);
                                if(startControl!=null){
                                    addOneTimeSchemeByControl(startControl, map, isMonthView, workSheetView, entity, false);
                                }
                            }
                        }
                    }
                }
            } catch(Exception e){
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * Expands one record into one scheme per day from its start day to its end day, both
     * inclusive. It does this only when both values are non-empty; otherwise it may fall back to a
     * single-day entry.
     */
    private static void addTwoTimeSchemeByControls(WorksheetTemplateControl startControl, WorksheetTemplateControl endControl, Map<String, com.haibin.calendarview.Calendar> map, boolean isMonthView, WorkSheetView workSheetView, WorksheetRecordListEntity entity) {
        if (startControl != null && !TextUtils.isEmpty(startControl.value) &&
                endControl != null && !TextUtils.isEmpty(endControl.value)) {
            java.util.Calendar startTimeCalendar = java.util.Calendar.getInstance();
            Date startDate = DateUtil.getDate(startControl.value, "yyyy-MM-dd HH:mm");
            startTimeCalendar.setTime(startDate);

            java.util.Calendar endTimeCalendar = java.util.Calendar.getInstance();
            Date endDate = DateUtil.getDate(endControl.value, "yyyy-MM-dd HH:mm");
            endTimeCalendar.setTime(endDate);

            //开始结束是同一天且是dateTime的情况 默认给结束时间加一小时
            if(startControl.mType==16 && endControl.mType==15 && DateUtil.isSameDay(startDate, endDate)){
                // Example: start 09:30 and end on the same day with types 16 and 15 gives an end
                // of 10:30, so the span stays one day.
                endTimeCalendar.setTime(startTimeCalendar.getTime());
                endTimeCalendar.add(java.util.Calendar.HOUR_OF_DAY, 1);
            }
            //开始日期在结束日期之后的情况
            if(startTimeCalendar.getTimeInMillis()-endTimeCalendar.getTimeInMillis()>0){
                // An end earlier than the start is replaced by start plus one hour. Example: start
                // 23:30 gives an end of 00:30 the next day, so the span becomes two days after
                // truncation.
                endTimeCalendar.setTime(startTimeCalendar.getTime());
                endTimeCalendar.add(java.util.Calendar.HOUR_OF_DAY, 1);
            }

            //设置日期为00:00
            startTimeCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
            // Both calendars are cut back to midnight so that their millisecond difference is a
            // whole number of days.
            startTimeCalendar.set(java.util.Calendar.MILLISECOND, 0);
            startTimeCalendar.set(java.util.Calendar.MINUTE, 0);

            endTimeCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
            endTimeCalendar.set(java.util.Calendar.MILLISECOND, 0);
            endTimeCalendar.set(java.util.Calendar.MINUTE, 0);

            //相差的天数
            long differDays = Math.abs(startTimeCalendar.getTimeInMillis() - endTimeCalendar.getTimeInMillis()) / (24 * 3600 * 1000);
            // The chosen calendar is mutated in place as the cursor for the loop.
            java.util.Calendar pollStartCalendar = startTimeCalendar.getTimeInMillis()<=endTimeCalendar.getTimeInMillis()?startTimeCalendar : endTimeCalendar;
            // The cursor steps back one day because the loop adds a day before reading, so the
            // first pass lands on the start day.
            pollStartCalendar.add(java.util.Calendar.DAY_OF_MONTH, -1);
            // Index of the day that also gets the title. It moves forward while the leading days
            // of the span fall on excluded weekdays, so the label also shows on the first day that
            // is not excluded.
            int startDayIndex = 0;
            for (int i = 0; i < differDays+1; i++) {
                pollStartCalendar.add(java.util.Calendar.DAY_OF_MONTH, 1);
                int year = pollStartCalendar.get(java.util.Calendar.YEAR);
                int month = pollStartCalendar.get(java.util.Calendar.MONTH) + 1;
                int day = pollStartCalendar.get(java.util.Calendar.DAY_OF_MONTH);
                // Color, light flag and title depend only on the entity and the view, so every
                // iteration yields the same values. getTitleFromControl also rewrites
                // entity.formatTitle on each pass.
                int color = getColorFromControlAndView(entity, workSheetView);
                boolean isColorLight = isCalendarLightColor(entity, workSheetView);
                String title = getTitleFromControl(entity);
                boolean isDateDuration = workSheetView.mWorkSheetViewAdvanceSetting.isBeginAndEndAllHave();
                // The last day is marked as the end of the span. allDays is the span length, and
                // i+1 below gives a 1-based day index.
                boolean isDurationEnd = i==differDays;
                long allDays = differDays+1;

                //避开排除的星期应该显示几号的事件
                if(startDayIndex == i){
                    // DAY_OF_WEEK runs Sunday=1 to Saturday=7. Subtracting 1 and mapping 0 to 7
                    // gives Monday=1 to Sunday=7, which is then matched as a digit inside
                    // unweekday. Example: unweekday "67" and a span starting on Saturday: i=0 is
                    // excluded (6), so startDayIndex becomes 1; i=1 is Sunday (7), so it becomes
                    // 2; Monday at i=2 shows the title.
                    int week = pollStartCalendar.get(java.util.Calendar.DAY_OF_WEEK)-1;
                    if(week==0){
                        week = 7;
                    }
                    //排除的星期
                    if(workSheetView!=null && workSheetView.mWorkSheetViewAdvanceSetting!=null
                            && !TextUtils.isEmpty(workSheetView.mWorkSheetViewAdvanceSetting.unweekday)
                            && workSheetView.mWorkSheetViewAdvanceSetting.unweekday.contains(String.valueOf(week))){
                        startDayIndex++;
                    }
                }
                // showTitle is true on the first day and on the first non-excluded day.
                com.haibin.calendarview.Calendar schemeCalendar = getSchemeCalendar(year, month, day, title, isMonthView, color, i == 0 || startDayIndex == i, isDateDuration, isDurationEnd, allDays, entity, isColorLight, i+1);
                // When a day already has an entry, that entry keeps its object and gains the new
                // schemes, so several records share one day cell. The remove followed by put
                // stores the same object under the same key.
                if (map.containsKey(schemeCalendar.toString())) {
                    com.haibin.calendarview.Calendar localCalendar = map.get(schemeCalendar.toString());
                    localCalendar.getSchemes().addAll(schemeCalendar.getSchemes());
                    map.remove(schemeCalendar.toString());
                    map.put(schemeCalendar.toString(), localCalendar);
                } else {
                    map.put(schemeCalendar.toString(), schemeCalendar);
                }
            }
        } else if (endControl == null || (TextUtils.isEmpty(endControl.value) && startControl!=null && !TextUtils.isEmpty(startControl.value))){
            // Reached when the end control is absent, or when its value is empty and the start has
            // a value. The result is a one-day entry with isOnlyHaveStart true, so it is not drawn
            // as a duration. When the start is empty but the end has a value, nothing is added.
            addOneTimeSchemeByControl(startControl, map, isMonthView, workSheetView, entity, true);
        }
    }

    /**
     * Stores the formatted title on entity.formatTitle before the fallback is applied. The entity
     * can therefore keep an empty title while the caller receives the "unnamed" string resource.
     */
    private static String getTitleFromControl(WorksheetRecordListEntity entity) {
        String formatTitle = formatControlTitleValue(entity.getTitleControl(), LorbedorApp.getInstance());
        entity.formatTitle = formatTitle;
        if (TextUtils.isEmpty(formatTitle)) {
            formatTitle = ResUtil.getStringRes(R.string.unnamed);
        }
        return formatTitle;
    }

    /**
     * Adds a single-day scheme on the control's date: title shown, span length 1, day index 1, and
     * marked as the end of the span. Exceptions are caught here, so a bad value skips only this
     * record and the caller's loop continues.
     */
    private static void addOneTimeSchemeByControl(WorksheetTemplateControl startControl, Map<String, com.haibin.calendarview.Calendar> map, boolean isMonthView, WorkSheetView workSheetView, WorksheetRecordListEntity entity, boolean isOnlyHaveStart) {
        String title;
        if (startControl != null && !TextUtils.isEmpty(startControl.value)) {
            try {
                java.util.Calendar timeCalendar = java.util.Calendar.getInstance();
                Date date = DateUtil.getDate(startControl.value, "yyyy-MM-dd HH:mm");
                timeCalendar.setTime(date);

                int year = timeCalendar.get(java.util.Calendar.YEAR);
                int month = timeCalendar.get(java.util.Calendar.MONTH) + 1;
                int day = timeCalendar.get(java.util.Calendar.DAY_OF_MONTH);
                int color = getColorFromControlAndView(entity, workSheetView);
                boolean isColorLight = isCalendarLightColor(entity, workSheetView);
                title = getTitleFromControl(entity);

                // The day is flagged as a duration only when the view has both dates and the
                // caller did not say that only the start exists.
                com.haibin.calendarview.Calendar schemeCalendar = getSchemeCalendar(year, month, day, title, isMonthView, color, true, workSheetView.mWorkSheetViewAdvanceSetting.isBeginAndEndAllHave() && !isOnlyHaveStart, true, 1, entity, isColorLight, 1);
                if (map.containsKey(schemeCalendar.toString())) {
                    com.haibin.calendarview.Calendar localCalendar = map.get(schemeCalendar.toString());
                    localCalendar.getSchemes().addAll(schemeCalendar.getSchemes());
                    map.remove(schemeCalendar.toString());
                    map.put(schemeCalendar.toString(), localCalendar);
                } else {
                    map.put(schemeCalendar.toString(), schemeCalendar);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Finds the control whose id is colorid, gets its option list from getOptionSelectIndexBinary,
     * sorts it by SelectOptionValue's natural order, and uses the first item's mColor. Example:
     * with no such control, no options, an empty result or an empty mColor, it returns the
     * worksheet_calendar_default color resource. A malformed mColor makes Color.parseColor throw,
     * and the caller's catch receives it.
     */
    private static int getColorFromControlAndView(WorksheetRecordListEntity entity, WorkSheetView workSheetView) {
        String splitRadioId = workSheetView.mWorkSheetViewAdvanceSetting.colorid;
        WorksheetTemplateControl radioControl = getControlById(entity.mAllControls, splitRadioId);
        ArrayList<SelectOptionValue> mValues = new ArrayList<>();
        if (radioControl != null && radioControl.mOptions != null && radioControl.mOptions.size() > 0) {
            mValues = (ArrayList<SelectOptionValue>) getOptionSelectIndexBinary(radioControl.mOptions, radioControl);
            Collections.sort(mValues);
        }
        return mValues != null && mValues.size() > 0 ? (!TextUtils.isEmpty(mValues.get(0).mColor) ? Color.parseColor(mValues.get(0).mColor) : ResUtil.getColorRes(R.color.worksheet_calendar_default)) : ResUtil.getColorRes(R.color.worksheet_calendar_default);
    }

    /**
     * Repeats the option selection in getColorFromControlAndView, so the light flag describes the
     * same option whose color is drawn; both must change together. It returns false whenever no
     * option color is found.
     */
    private static boolean isCalendarLightColor(WorksheetRecordListEntity entity, WorkSheetView workSheetView) {
        String splitRadioId = workSheetView.mWorkSheetViewAdvanceSetting.colorid;
        WorksheetTemplateControl radioControl = getControlById(entity.mAllControls, splitRadioId);
        ArrayList<SelectOptionValue> mValues = new ArrayList<>();
        if (radioControl != null && radioControl.mOptions != null && radioControl.mOptions.size() > 0) {
            mValues = (ArrayList<SelectOptionValue>) getOptionSelectIndexBinary(radioControl.mOptions, radioControl);
            Collections.sort(mValues);
        }
        return mValues != null && mValues.size() > 0 ? (!TextUtils.isEmpty(mValues.get(0).mColor) ? isLightColor(mValues.get(0).mColor): false) : false;
    }

    /**
     * Builds the library calendar for one day. The day text is set only when showTitle is true.
     * Month view gets a fully filled scheme; other views get an empty Scheme, so the day still
     * carries one scheme that the merge in the callers can append to.
     */
    private static com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, String text, boolean isMonthView, int color, boolean showTitle, boolean isDateDuration, boolean isDurationEnd, long allDays, WorksheetRecordListEntity entity, boolean isColorLight, int currentDayIndex) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        if (showTitle) {
            calendar.setScheme(text);
        }
        if (isMonthView) {
            com.haibin.calendarview.Calendar.Scheme scheme = new com.haibin.calendarview.Calendar.Scheme();
            scheme.setShcemeColor(color);
            if (showTitle) {
                scheme.setScheme(text);
            }
            CalendarViewObjExtras extras = new CalendarViewObjExtras(isDateDuration, isDurationEnd, allDays, currentDayIndex);
            // Duration flags, span length and day index travel as JSON in the scheme's obj, so
            // they must stay serializable by Gson.
            scheme.setObj(new Gson().toJson(extras));
            scheme.setIsColorLight(isColorLight);
            scheme.mRowId = entity.mRowId;
            scheme.mRowName = text;
            // The whole entity is serialized once per day, so a span of n days stores n copies of
            // the record's JSON.
            scheme.entityJson = new Gson().toJson(entity);
            calendar.addScheme(scheme);
        } else {
            calendar.addScheme(new com.haibin.calendarview.Calendar.Scheme());
        }
        return calendar;
    }

    /**
     * Returns the records shown for the selected date. workSheetView and date are dereferenced
     * without checks, so both must be non-null. The mode is chosen by the setting's
     * isBeginAndEndAllHave, isBeginOnly and isEndOnly helpers rather than by checking the id
     * strings directly. The result is empty when entities is null or empty or the view has no
     * advance setting.
     */
    public static ArrayList<WorksheetRecordListEntity> getRecordByCalendarView(ArrayList<WorksheetRecordListEntity> entities, WorkSheetView workSheetView, Date date) {
        java.util.Calendar selectedCalendar = java.util.Calendar.getInstance();
        selectedCalendar.setTime(date);

        ArrayList<WorksheetRecordListEntity> resultEntities = new ArrayList<>();
        if (entities != null && entities.size() > 0 && workSheetView.hasWorkSheetAdvanceSetting()) {
            if (workSheetView.mWorkSheetViewAdvanceSetting.isBeginAndEndAllHave()) {
                for (WorksheetRecordListEntity entity : entities) {
                    if (entity.mAllControls != null) {
                        WorksheetTemplateControl startControl = getControlById(entity.mAllControls, workSheetView.mWorkSheetViewAdvanceSetting.begindate);
                        WorksheetTemplateControl endControl = getControlById(entity.mAllControls, workSheetView.mWorkSheetViewAdvanceSetting.enddate);
                        // A record missing either value is matched on the one it has. When the
                        // start is empty, endControl is passed even if it is also missing, and
                        // addEntityOneControl ignores it.
                        if (startControl == null || TextUtils.isEmpty(startControl.value) || endControl == null || TextUtils.isEmpty(endControl.value)) {
                            //只有一个日期时按该日期显示
                            if (startControl != null && !TextUtils.isEmpty(startControl.value)) {
                                if (endControl == null || TextUtils.isEmpty(endControl.value)) {
                                    addEntityOneControl(resultEntities, entity, startControl, selectedCalendar);
                                }
                            } else {
                                addEntityOneControl(resultEntities, entity, endControl, selectedCalendar);
                            }
                        } else {
                            addEntityTwoDateControl(resultEntities, entity, startControl, endControl, selectedCalendar);
                        }
                    }
                }
            } else if (workSheetView.mWorkSheetViewAdvanceSetting.isBeginOnly()) {
                for (WorksheetRecordListEntity entity : entities) {
                    if (entity.mAllControls != null) {
                        WorksheetTemplateControl startControl = getControlById(entity.mAllControls, workSheetView.mWorkSheetViewAdvanceSetting.begindate);
                        if (startControl != null) {
                            addEntityOneControl(resultEntities, entity, startControl, selectedCalendar);
                        }
                    }
                }
            } else if (workSheetView.mWorkSheetViewAdvanceSetting.isEndOnly()) {
                for (WorksheetRecordListEntity entity : entities) {
                    if (entity.mAllControls != null) {
                        // Looked up by the enddate id, so in end-only mode a record matches on its
                        // end day.
                        WorksheetTemplateControl startControl = getControlById(entity.mAllControls, workSheetView.mWorkSheetViewAdvanceSetting.enddate);
                        if (startControl != null) {
                            addEntityOneControl(resultEntities, entity, startControl, selectedCalendar);
                        }
                    }
                }
            }
        }
        return resultEntities;
    }

    /**
     * Matches on calendar day only, so the time of day in the value is ignored. A null or empty
     * control adds nothing.
     */
    private static void addEntityOneControl(ArrayList<WorksheetRecordListEntity> resultEntities, WorksheetRecordListEntity entity, WorksheetTemplateControl control, java.util.Calendar selectedCalendar) {
        if (control != null && !TextUtils.isEmpty(control.value)) {
            Date controlDate = DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm");
            java.util.Calendar controlCalendar = java.util.Calendar.getInstance();
            controlCalendar.setTime(controlDate);
            if (DateUtil.isSameDay(selectedCalendar, controlCalendar)) {
                resultEntities.add(entity);
            }
        }
    }

    /**
     * Adjusts the span as addTwoTimeSchemeByControls does, then tests whether the selected instant
     * lies in the window [start day 00:00, day after end 00:00], bounds included. Example: start
     * day 3 10:00 and end day 5 08:00 gives the window day 3 00:00 to day 6 00:00, so a selection
     * on day 5 at 18:00 matches.
     */
    private static void addEntityTwoDateControl(ArrayList<WorksheetRecordListEntity> resultEntities, WorksheetRecordListEntity entity, WorksheetTemplateControl startControl, WorksheetTemplateControl endControl, java.util.Calendar selectedCalendar) {
        Date controlDate = DateUtil.getDate(startControl.value, "yyyy-MM-dd HH:mm");
        java.util.Calendar controlCalendar = java.util.Calendar.getInstance();
        controlCalendar.setTime(controlDate);

        Date endDate = DateUtil.getDate(endControl.value, "yyyy-MM-dd HH:mm");
        java.util.Calendar endCalendar = java.util.Calendar.getInstance();
        endCalendar.setTime(endDate);

        //开始结束是同一天且是dateTime的情况 默认给结束时间加一小时
        if(startControl.mType== 16 && endControl.mType==15 && DateUtil.isSameDay(controlDate, endDate)){
            endCalendar.setTime(controlCalendar.getTime());
            endCalendar.add(java.util.Calendar.HOUR_OF_DAY, 1);
        }
        //开始日期在结束日期之后的情况
        if(controlCalendar.getTimeInMillis()-endCalendar.getTimeInMillis()>0){
            endCalendar.setTime(controlCalendar.getTime());
            endCalendar.add(java.util.Calendar.HOUR_OF_DAY, 1);
        }

        controlCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
        controlCalendar.set(java.util.Calendar.MINUTE, 0);
        controlCalendar.set(java.util.Calendar.MILLISECOND, 0);

        // With a lenient Calendar, HOUR_OF_DAY 24 rolls over to midnight at the start of the next
        // day.
        endCalendar.set(java.util.Calendar.HOUR_OF_DAY, 24);
        endCalendar.set(java.util.Calendar.MINUTE, 0);
        endCalendar.set(java.util.Calendar.MILLISECOND, 0);

        // The comparison uses the selected calendar's full time, including its time of day.
        long select = selectedCalendar.getTimeInMillis();
        long start = controlCalendar.getTimeInMillis();
        long end = endCalendar.getTimeInMillis();
        if (select >= start && select <= end) {
            resultEntities.add(entity);
        }
    }

    /**
     * Builds the time text for a record card; it returns "" when the view or its setting is null
     * or no date value is found. Only the start control's mType picks the pattern for both ends.
     * Example: start and end on the same day, 09:00 to 10:30, with a type other than 15 gives
     * "yyyy年MM月dd日 09:00 - 10:30".
     */
    public static String getCalendarSchedulingCardTimeStr(WorksheetRecordListEntity entity, WorkSheetView workSheetView) {
        StringBuilder sb = new StringBuilder();
        if(workSheetView!=null && workSheetView.mWorkSheetViewAdvanceSetting!=null){
            if(workSheetView.mWorkSheetViewAdvanceSetting.isBeginAndEndAllHave()){
                WorksheetTemplateControl startControl = getControlById(entity.mAllControls, workSheetView.mWorkSheetViewAdvanceSetting.begindate);
                WorksheetTemplateControl endControl = getControlById(entity.mAllControls, workSheetView.mWorkSheetViewAdvanceSetting.enddate);
                // When only one value is present, the card shows that single time. The start is
                // preferred when both controls exist but one is empty.
                if (startControl == null || endControl == null || TextUtils.isEmpty(startControl.value) || TextUtils.isEmpty(endControl.value)) {
                    if (startControl != null && !TextUtils.isEmpty(startControl.value)) {
                        getOneTimeStr(entity, workSheetView.mWorkSheetViewAdvanceSetting.begindate, sb);
                    } else if(endControl!=null && !TextUtils.isEmpty(endControl.value)){
                        getOneTimeStr(entity, workSheetView.mWorkSheetViewAdvanceSetting.enddate, sb);
                    }
                } else {
                    String startStr ="";
                    String endStr = "";
                    Date startDate = DateUtil.getDate(startControl.value, "yyyy-MM-dd HH:mm");
                    Date endDate = DateUtil.getDate(endControl.value, "yyyy-MM-dd HH:mm");
                    if(DateUtil.isSameYear(startDate, endDate)){
                        // Same day: type 15 shows only the start date with no end part; other
                        // types add the end time.
                        if(DateUtil.isSameDay(startDate, endDate)){
                            startStr = startControl.mType==15 ? DateUtil.getStr(startDate, "yyyy年MM月dd") : DateUtil.getStr(startDate, "yyyy年MM月dd日 HH:mm");
                            endStr = startControl.mType==15 ? "" : DateUtil.getStr(endDate, "HH:mm");
                        } else {
                            // Same year but different days: the end drops its year.
                            startStr = startControl.mType==15 ? DateUtil.getStr(startDate, "yyyy年MM月dd") : DateUtil.getStr(startDate, "yyyy年MM月dd日 HH:mm");
                            endStr = startControl.mType==15 ? DateUtil.getStr(endDate, "MM月dd日") : DateUtil.getStr(endDate, "MM月dd日 HH:mm");
                        }
                    } else {
                        // Different years: both ends show the full year.
                        startStr = startControl.mType==15 ? DateUtil.getStr(startDate, "yyyy年MM月dd") : DateUtil.getStr(startDate, "yyyy年MM月dd日 HH:mm");
                        endStr = startControl.mType==15 ? DateUtil.getStr(endDate, "yyyy年MM月dd") : DateUtil.getStr(endDate, "yyyy年MM月dd日 HH:mm");
                    }
                    if(!TextUtils.isEmpty(startStr)) {
                        sb.append(startStr);
                    }
                    // The " - " separator is added only when there is end text, so a same-day
                    // type-15 span shows just its start.
                    if(!TextUtils.isEmpty(endStr)) {
                        sb.append(" - ").append(endStr);
                    }
                }
            } else if (workSheetView.mWorkSheetViewAdvanceSetting.isBeginOnly()) {
                getOneTimeStr(entity, workSheetView.mWorkSheetViewAdvanceSetting.begindate, sb);
            } else if (workSheetView.mWorkSheetViewAdvanceSetting.isEndOnly()) {
                getOneTimeStr(entity, workSheetView.mWorkSheetViewAdvanceSetting.enddate, sb);
            }
        }
        return sb.toString();
    }

    /**
     * Appends the formatted value of the control with the given id, whichever date id is passed
     * in. The format is date only for type 15 and date with time otherwise. Nothing is appended
     * when the control is missing or its value is empty.
     */
    private static void getOneTimeStr(WorksheetRecordListEntity entity, String begindate, StringBuilder sb) {
        WorksheetTemplateControl startControl = getControlById(entity.mAllControls, begindate);
        if (startControl != null && !TextUtils.isEmpty(startControl.value)) {
            Date startDate = DateUtil.getDate(startControl.value, "yyyy-MM-dd HH:mm");
            String startStr = startControl.mType==15 ? DateUtil.getStr(startDate, "yyyy年MM月dd") : DateUtil.getStr(startDate, "yyyy年MM月dd日 HH:mm");
            sb.append(startStr);
        }
    }

    /**
     * Appends one filter item for the control named by begindate, with filterType 7 (which
     * checkTextTypeFilterMatch treats as "is empty") and spliceType 2 (which
     * checkRelevanceFiltersMatch treats as any-of). If no control is found, nothing is appended
     * and the list is left unchanged.
     */
    public static void addOneTimeEmptyFilter(ArrayList<WorkSheetFilterItem> noScheduledFilters, String begindate, WorksheetTemplateEntity templateEntity) {
        WorkSheetFilterItem workSheetFilterItem = new WorkSheetFilterItem();
        WorksheetTemplateControl control = getControlById(templateEntity.mControls, begindate);
        // Runs after the lookup, so when begindate is a system field the control from
        // createCtimeControl replaces whatever getControlById returned.
        if (checkIsSystemFiled(begindate)) {
            control = createCtimeControl("");
        }
        if (control != null) {
            workSheetFilterItem.controlId = control.mControlId;
            workSheetFilterItem.dataType = control.mType;
            workSheetFilterItem.filterType = 7;
            workSheetFilterItem.spliceType = 2;
            noScheduledFilters.add(workSheetFilterItem);
        }
    }

    /**
     * Returns the JSON of dataList after preparing each control for saving. The controls are
     * changed in place and dataList is cleared before returning, so the caller's list is empty
     * afterwards. row2IdCaches holds the ids of controls that go in column 1.
     */
    public static String generateControlJson(ArrayList<WorksheetTemplateControl> dataList, ArrayList<String> row2IdCaches) {
        Gson gson = new Gson();
        // Row is the list index, and column is 1 when the id is in row2IdCaches and 0 otherwise.
        // For example, the third control with a cached id gets row 2, column 1. This pass must
        // finish before the type-25 step below, which reads other controls' mRow and mCol.
        for (int i = 0, length = dataList.size(); i < length; i++) {
            WorksheetTemplateControl control = dataList.get(i);
            control.mRow = i;
            control.mCol = 0;
            if (row2IdCaches.contains(control.mControlId)) {
                control.mCol = 1;
            }
        }
        for (WorksheetTemplateControl controlBean : dataList) {
            switch (controlBean.mType) {
                case 9:
                case 10:
                case 11:
                    String forecastId = "";
                    for (int j = 0, size = controlBean.mOptions.size(); j < size; j++) {
                        TaskProjectOption option = controlBean.mOptions.get(j);
                        if (!option.isNew //如果不是新增的选项
                                && option.key.length() > forecastId.length()) {
                            forecastId = option.key;
                        }
                    }
                    break;
                case 17:
                case 18:
                    Type type = new TypeToken<String[]>() {
                    }.getType();
                    // When mEnumDefault is 5, mDefault is a JSON string array whose first two
                    // entries are "yyyy-MM-dd HH:mm" dates. They are rewritten as
                    // "startMillis,endMillis". The array must hold at least two entries in that
                    // format.
                    if (controlBean.mEnumDefault == 5) {
                        String[] dateComponents = gson.fromJson(controlBean.mDefault, type);
                        Date startDate = DateUtil.getDate(dateComponents[0], "yyyy-MM-dd HH:mm");
                        Date endDate = DateUtil.getDate(dateComponents[1], "yyyy-MM-dd HH:mm");
                        long startTime = startDate.getTime();
                        long endTime = endDate.getTime();
                        controlBean.mDefault = "" + startTime + ",";
                        controlBean.mDefault = controlBean.mDefault + endTime;
                    }
                    break;
                case 25:
                    // A new type-25 control names another control by id in mDataSource. That id is
                    // replaced with "$row,col$" taken from the layout pass, e.g. "$4,0$" for the
                    // fifth control in column 0. If no control has that id, mDataSource keeps the
                    // id.
                    if (controlBean.isNewControl) {
                        for (WorksheetTemplateControl child : dataList) {
                            if (TextUtils.equals(child.mControlId, controlBean.mDataSource)) {
                                controlBean.mDataSource = "$" + child.mRow + "," + child.mCol + "$";
                                break;
                            }
                        }
                    }
                    break;
                case 26:
                    // Each default entry is Contact JSON and is reduced to its contactId. The new
                    // list is assigned only after every entry converts, so a parse failure leaves
                    // mDefaultMen as it was.
                    if (!CollectionUtil.isEmpty(controlBean.mDefaultMen)) {
                        try {
                            ArrayList<String> mDefaultMen = new ArrayList<>();
                            for (String string : controlBean.mDefaultMen) {
                                Contact man = gson.fromJson(string, Contact.class);
                                mDefaultMen.add(man.contactId);
                            }
                            controlBean.mDefaultMen = mDefaultMen;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        // Must run last, because the type-25 step above matches on these ids; clearing them
        // earlier would leave references unresolved. New controls are serialized with an empty id.
        for (WorksheetTemplateControl control : dataList) {
            if (control.isNewControl) {
                control.mControlId = "";
            }
        }

        String json = gson.toJson(dataList);
        L.d(json);
        // Clears the caller's list only after the JSON string has been built.
        dataList.clear();
        return json;
    }

    /**
     * Fills in missing option colors in place; options that already have a color are kept. The
     * list is walked in order, so a color just given to index i is already set when index i+1
     * reads it. indexOf returns the first equal element, so duplicate options use the earlier
     * position.
     */
    public static void handleEmptyColorOptions(ArrayList<TaskProjectOption> options) {
        for (TaskProjectOption option : options) {
            int index = options.indexOf(option);
            if (TextUtils.isEmpty(option.color)) {
                if (index == 0) {
                    option.color = mOptionColors[0];
                } else if (index > 0) {
                    String beforeColor = options.get(index - 1).color;
                    option.color = getOptionColor(beforeColor);
                }
            }
        }
    }

    /**
     * Adds up the score of every option whose key is among the control's selected keys. A null
     * control or an empty selection gives 0. For example, selecting options scored 2 and 3.5
     * returns 5.5.
     */
    public static double getScoreByControl(WorksheetTemplateControl control) {
        double score = 0d;
        if (control != null) {
            // The cast requires getOptionSelectIndexBinary to return an ArrayList, or it throws
            // ClassCastException.
            ArrayList<String> optionSelectIndexBinary = (ArrayList<String>) control.getOptionSelectIndexBinary();// 选中id
            if (optionSelectIndexBinary != null && optionSelectIndexBinary.size() > 0) {
                for (TaskProjectOption infoOptions : control.mOptions) {
                    if (optionSelectIndexBinary.contains(infoOptions.key)) {
                        score += infoOptions.score;
                    }
                }
            }
        }
        return score;
    }

    /**
     * Sorts the schemes in place so those whose extras have isDateDuration set come before those
     * that don't. Collections.sort is stable, so pairs that compare as 0, including any with empty
     * extras, keep their relative order.
     */
    public static void sortCalendarSchemes(List<com.haibin.calendarview.Calendar.Scheme> calendarSchemes) {
        Collections.sort(calendarSchemes, new Comparator<com.haibin.calendarview.Calendar.Scheme>() {
            @Override
            public int compare(com.haibin.calendarview.Calendar.Scheme o1, com.haibin.calendarview.Calendar.Scheme o2) {
                Gson gson = new Gson();
                CalendarViewObjExtras extra1 = null;
                CalendarViewObjExtras extra2 = null;
                // Both objects' JSON is parsed again on every comparison. getObj must not return
                // null, since toString is called on it.
                if(!TextUtils.isEmpty(o1.getObj().toString())) {
                    extra1 = gson.fromJson(o1.getObj().toString(), CalendarViewObjExtras.class);
                }
                if(!TextUtils.isEmpty(o2.getObj().toString())) {
                    extra2 = gson.fromJson(o2.getObj().toString(), CalendarViewObjExtras.class);
                }
                // Only a pair where both extras parsed and isDateDuration differs is ordered:
                // (true, false) gives -1 and (false, true) gives 1.
                if (extra1 != null && extra2 != null && extra1.isDateDuration != extra2.isDateDuration) {
                    if (extra1.isDateDuration && !extra2.isDateDuration) {
                        return -1;
                    }
                    return 1;
                }
                return 0;
            }
        });
    }

    /**
     * Tests whether the current values in receiveControls satisfy control's dynamic filter items.
     * The spliceType of the first item decides how all items combine: 2 returns true at the first
     * matching item, and 1 requires every item to match. No items, or any other splice type, gives
     * false. Items whose control is missing from receiveControls are skipped, so under type 1 they
     * cannot fail the check, and type 1 with every control missing returns true.
     */
    public static boolean checkRelevanceFiltersMatch(WorksheetTemplateControl control
            , WorkSheetRelevanceRowData relevanceRowData
            , ArrayList<WorksheetTemplateControl> receiveControls
            , ArrayList<WorksheetTemplateControl> allControls, Company currentCompany, List<Contact> currentSubUsers) {
        boolean isMatch = false;
        if (control.dynmicFilterItems != null && control.dynmicFilterItems.size() > 0) {
            int spliceType = control.dynmicFilterItems.get(0).spliceType;
            boolean allMatch = true;
            for (WorkSheetFilterItem filterItem : control.dynmicFilterItems) {
                // Runs before the checkers because they read filterItem.values and
                // filterItem.value, which this call may rewrite.
                handleItemValues(filterItem, receiveControls, allControls);
                WorksheetTemplateControl filterControl = getControlById(receiveControls, filterItem.controlId);
                if (filterControl != null) {
                    // A missing value is set to "" on the control itself, so the trim below cannot
                    // hit null and every checker sees it as empty.
                    if (TextUtils.isEmpty(filterControl.value)) {
                        filterControl.value = "";
                    }
                    String matchValue = filterControl.value.trim();//值
                    boolean oneFilterMatch = false;
                    // A rule type not listed here leaves oneFilterMatch false, which fails type-1
                    // filters and is ignored by type-2 filters.
                    switch (filterControl.getFilterRuleTypeByType()) {
                        case 1://文本
                            oneFilterMatch = checkTextTypeFilterMatch(filterItem, matchValue, true);
                            break;
                        case 2://数字
                            oneFilterMatch = checkNumberTypeFilterMatch(filterItem, matchValue);
                            break;
                        case 3://选项
                            oneFilterMatch = checkOptionTypeFilterMatch(filterItem, filterControl, true, currentCompany, currentSubUsers);
                            break;
                        case 4://布尔
                            oneFilterMatch = checkCheckBoxBooleanTypeFilterMatch(filterItem, filterControl);
                            break;
                        case 5://日期
                            oneFilterMatch = checkDateTypeFilterMatch(filterItem, filterControl);
                            break;
                        case 6:
                        case 8:
                            oneFilterMatch = checkRelevanceRowTypeFilterMatch(filterItem, filterControl, true);
                            break;
                        default:
                            break;
                    }
                    // Under type 1 the loop does not stop at a miss, so handleItemValues still
                    // rewrites every remaining item.
                    if (spliceType == 2 && oneFilterMatch) {
                        isMatch = true;
                        break;
                    } else if (spliceType == 1 && !oneFilterMatch) {
                        //这里不break，继续验证后面的条件
                        allMatch = false;
                    }
                }
            }
            if (spliceType == 1) {
                isMatch = allMatch;
            }
        }
        return isMatch;
    }

    /**
     * Rewrites item.values, and for some types item.value, into the raw ids or text that the
     * checkers compare. With mDefSources, each source cid names a control in allControls whose
     * value is formatted against the filtered control and collected. Otherwise, for types 26, 27,
     * 29 and 35, each stored value is parsed as WorkSheetFilterMember JSON and reduced to its
     * contactId.
     */
    private static void handleItemValues(WorkSheetFilterItem item,
                                         ArrayList<WorksheetTemplateControl> receveControls,
                                         ArrayList<WorksheetTemplateControl> allControls) {
        Gson mGson = new Gson();
        //关联控件的关联类型
        if (item.mDefSources != null && !item.mDefSources.isEmpty()) {
            WorksheetTemplateControl relevanceControl = getControlById(receveControls,
                    item.controlId);
            // Values are replaced only when the filtered control is present in receveControls;
            // otherwise the item keeps its stored values.
            if (relevanceControl != null && item.mDefSources != null) {
                ArrayList<String> values = new ArrayList<>();
                String value = "";
                for (DefSource defSource : item.mDefSources) {
                    if (!TextUtils.isEmpty(defSource.cid)) {
                        ArrayList<String> formatedValues = getValueByControlId(defSource.cid,
                                relevanceControl, allControls);
                        // For types 6 and 15, a later source with values overwrites an earlier
                        // one, so value ends as the first entry of the last non-empty source.
                        if (relevanceControl.mType == 6 ||
                                relevanceControl.mType == 15) {
                            if (formatedValues != null && formatedValues.size() > 0) {
                                value = formatedValues.get(0);
                            }
                        }
                        if (formatedValues != null && formatedValues.size() > 0) {
                            values.addAll(formatedValues);
                        }
                    }
                }
                // Assigned even when empty, so sources whose controls have no value leave the item
                // with an empty values list.
                item.values = values;
                if (relevanceControl.mType == 6 ||
                        relevanceControl.mType == 15) {
                    if (!TextUtils.isEmpty(value)) {
                        item.value = value;
                    }
                }
            }
        } else {//非关联控件
            WorksheetTemplateControl control = getControlById(receveControls, item.controlId);
            if (control != null) {
                switch (control.mType) {
                    case 26:
                    case 27:
                    case 29:
                    case 35:
                        // newValues is assigned only after every entry converts, so a parse
                        // failure keeps the old values.
                        try {
                            ArrayList<String> newValues = new ArrayList<>();
                            if (item.values != null && item.values.size() > 0) {
                                for (String s : item.values) {
                                    WorkSheetFilterMember filterMember = mGson.fromJson(s,
                                            WorkSheetFilterMember.class);
                                    newValues.add(filterMember.contactId);
                                }
                            }
                            item.values = newValues;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Returns the formatted values of the first control in allControls whose id equals cid. It
     * returns an empty list when allControls is null or nothing matches. Every mControlId in
     * allControls must be non-null.
     */
    private static ArrayList<String> getValueByControlId(String cid, WorksheetTemplateControl relevanceControl, ArrayList<WorksheetTemplateControl> allControls) {
        if (allControls != null) {
            for (WorksheetTemplateControl control : allControls) {
                if (control.mControlId.equals(cid)) {
                    return getFormattedControlValue(control, relevanceControl);
                }
            }
        }
        return new ArrayList<>();
    }

    /**
     * Converts control's current value into the form that relevanceControl, the filtered control,
     * compares. It yields nothing when value is empty and reverseRelevanceList is null or empty.
     * Any exception is printed, and whatever was collected before it is returned.
     */
    private static ArrayList<String> getFormattedControlValue(WorksheetTemplateControl control, WorksheetTemplateControl relevanceControl) {
        Gson mGson = new Gson();
        ArrayList<String> mValues = new ArrayList<>();
        if (!TextUtils.isEmpty(control.value) || control.reverseRelevanceList != null && !control.reverseRelevanceList.isEmpty()) {
            try {
                switch (control.mType) {
                    case 9:
                    case 10:
                    case 11:
                        // Each selected option's value is looked up among relevanceControl's
                        // option values, and the matching keys are collected. This maps a
                        // selection from one option list to the keys of the other through their
                        // shared values.
                        List<SelectOptionValue> objectIdBinariesAry = WorkSheetControlUtils.getOptionSelectIndexBinary(control.mOptions, control);

                        if (relevanceControl != null && relevanceControl.mOptions != null && relevanceControl.mOptions.size() > 0 && objectIdBinariesAry != null && objectIdBinariesAry.size() > 0) {
                            for (SelectOptionValue value : objectIdBinariesAry) {
                                for (TaskProjectOption option : relevanceControl.mOptions) {
                                    if (value.mValue.equals(option.value)) {
                                        mValues.add(option.key);
                                    }
                                }
                            }
                        }
                        break;
                    case 26:
                        try {
                            // A literal "[]" is skipped without parsing; otherwise each Contact's
                            // contactId is collected.
                            if (!TextUtils.equals("[]", control.value)) {
                                List<Contact> members = mGson.fromJson(control.value, new TypeToken<List<Contact>>() {
                                }.getType());
                                if (members != null && members.size() > 0) {
                                    for (Contact contact : members) {
                                        mValues.add(contact.contactId);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 29:
                        if (!TextUtils.isEmpty(control.value) || control.reverseRelevanceList != null) {
                            try {
                                // reverseRelevanceList is used before the JSON in value. Only the
                                // first row counts: its sid when the filtered control is type 29
                                // or 35, and its name otherwise.
                                ArrayList<WorkSheetRelevanceRowData> members = control.reverseRelevanceList != null ? control.reverseRelevanceList : mGson.fromJson(control.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                }.getType());
                                if (members != null && members.size() > 0 && members.get(0) != null) {
                                    if (relevanceControl.mType == 29 || relevanceControl.mType == 35) {
                                        mValues.add(members.get(0).sid);
                                    } else {
                                        mValues.add(members.get(0).name);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 35:
                        // Same rule as type 29, but reads only value and ignores
                        // reverseRelevanceList.
                        if (!TextUtils.isEmpty(control.value)) {
                            try {
                                ArrayList<WorkSheetRelevanceRowData> members =  mGson.fromJson(control.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                }.getType());
                                if (members != null && members.size() > 0 && members.get(0) != null) {
                                    if (relevanceControl.mType == 29 || relevanceControl.mType == 35) {
                                        mValues.add(members.get(0).sid);
                                    } else {
                                        mValues.add(members.get(0).name);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 27:
                        try {
                            // A literal "[]" is skipped; otherwise each department's departmentId
                            // is collected.
                            if (!TextUtils.equals("[]", control.value)) {
                                List<SelectDepartment> departments = mGson.fromJson(control.value, new TypeToken<List<SelectDepartment>>() {
                                }.getType());
                                if (departments != null && departments.size() > 0) {
                                    for (SelectDepartment department : departments) {
                                        mValues.add(department.departmentId);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 40:
                        if (!TextUtils.isEmpty(control.value)) {
                            try {
                                // The location becomes one string, its title and address joined by
                                // a single space.
                                WorkSheetLocation location = mGson.fromJson(control.value, WorkSheetLocation.class);
                                if (location != null) {
                                    mValues.add(location.title + " " + location.address);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    default:
                        // For other types: when the filtered control is type 9, 10 or 11, the
                        // plain value is matched against its option values and mapped to their
                        // keys; otherwise the value passes through unchanged. relevanceControl
                        // must not be null on this path.
                        if (relevanceControl.mType == 9 ||
                                relevanceControl.mType == 11 ||
                                relevanceControl.mType == 10) {
                            if (relevanceControl != null && relevanceControl.mOptions != null && relevanceControl.mOptions.size() > 0) {
                                for (TaskProjectOption option : relevanceControl.mOptions) {
                                    if (control.value.equals(option.value)) {
                                        mValues.add(option.key);
                                    }
                                }
                            }
                        } else {
                            mValues.add(control.value);
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mValues;
    }

    /**
     * 文本
     **/
    public static boolean checkTextTypeFilterMatch(WorkSheetFilterItem filterItem, String matchValue, boolean isRelevance) {
        // Returns whether matchValue passes one text filter item. Operators 1 to 4 match if any
        // value satisfies them, while 5 and 6 match only if no value does. For example, "abc" with
        // operator 3 and values ["x", "ab"] matches. With an empty values list, 5 and 6 are true
        // and 1 to 4 false. When isRelevance is true, values must be non-null for operators 1 to
        // 6.
        boolean oneFilterMatch = false;

        //非关联条件、不是判空类筛选且没有筛选值时，直接视为匹配
        if (!isRelevance && filterItem.filterType != 7 && filterItem.filterType != 8 && (filterItem.values == null || filterItem.values.isEmpty())) {
            oneFilterMatch = true;
        } else {
            switch (filterItem.filterType) {
                case 1: //包含
                    for (String value : filterItem.values) {
                        if (matchValue.contains(value)) {
                            oneFilterMatch = true;
                            break;
                        }
                    }
                    break;
                case 3: //开始是
                    for (String value : filterItem.values) {
                        if (matchValue.startsWith(value)) {
                            oneFilterMatch = true;
                            break;
                        }
                    }
                    break;
                case 2: //等于
                    for (String value : filterItem.values) {
                        if (matchValue.equals(value)) {
                            oneFilterMatch = true;
                            break;
                        }
                    }
                    break;
                case 4: //结束是
                    for (String value : filterItem.values) {
                        if (matchValue.endsWith(value)) {
                            oneFilterMatch = true;
                            break;
                        }
                    }
                    break;
                case 5: //不包含
                    boolean containMatch = true;
                    for (String value : filterItem.values) {
                        if (matchValue.contains(value)) {
                            containMatch = false;
                            break;
                        }
                    }
                    oneFilterMatch = containMatch;
                    break;
                case 6: //不等于
                    boolean equalMatch = true;
                    for (String value : filterItem.values) {
                        if (matchValue.equals(value)) {
                            equalMatch = false;
                            break;
                        }
                    }
                    oneFilterMatch = equalMatch;
                    break;
                case 7: //是空
                    oneFilterMatch = TextUtils.isEmpty(matchValue);
                    break;
                case 8: //不是空
                    if (!TextUtils.isEmpty(matchValue)) {
                        oneFilterMatch = true;
                    } else {
                        oneFilterMatch = false;
                    }
                    break;
                default:
                    break;
            }
        }
        return oneFilterMatch;
    }

    /**
     * 数字
     */
    public static boolean checkNumberTypeFilterMatch(WorkSheetFilterItem filterItem, String matchValue) {
        // Returns whether matchValue passes one numeric filter item, parsing both sides as doubles
        // from value, or from minValue and maxValue for ranges. An empty matchValue fails every
        // operator except 7 and 6, which both count it as a match. A string that fails to parse is
        // printed and gives false, even for operator 6.
        boolean oneFilterMatch = false;
        double value = 0;
        double filterValue = 0;
        double max = 0;
        double min = 0;
        switch (filterItem.filterType) {
            case 2: //等于
                if (!TextUtils.isEmpty(matchValue)) {
                    try {
                        value = Double.parseDouble(matchValue);
                        // Equality is exact double comparison, so "1.0" matches "1" but values
                        // that differ only by rounding do not.
                        filterValue = Double.parseDouble(filterItem.value);
                        if (value == filterValue) {
                            oneFilterMatch = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 6: //不等于
                if (!TextUtils.isEmpty(matchValue)) {
                    try {
                        value = Double.parseDouble(matchValue);
                        filterValue = Double.parseDouble(filterItem.value);
                        if (value != filterValue) {
                            oneFilterMatch = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // An empty matchValue counts as different from any number.
                    oneFilterMatch = true;
                }
                break;
            case 7: //是空
                oneFilterMatch = TextUtils.isEmpty(matchValue);
                break;
            case 8: //不是空
                if (!TextUtils.isEmpty(matchValue)) {
                    oneFilterMatch = true;
                }
                break;
            // Both bounds are inclusive: with min 1 and max 5, the value 5 matches and 5.01 does
            // not. When all three strings parse, case 12 is the exact complement.
            case 11: //介于
                if (!TextUtils.isEmpty(matchValue)) {
                    try {
                        value = Double.parseDouble(matchValue);
                        min = Double.parseDouble(filterItem.minValue);
                        max = Double.parseDouble(filterItem.maxValue);
                        if (value <= max && value >= min) {
                            oneFilterMatch = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 12: //不介于
                if (!TextUtils.isEmpty(matchValue)) {
                    try {
                        value = Double.parseDouble(matchValue);
                        min = Double.parseDouble(filterItem.minValue);
                        max = Double.parseDouble(filterItem.maxValue);
                        if (value > max || value < min) {
                            oneFilterMatch = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 13: //大于
                if (!TextUtils.isEmpty(matchValue)) {
                    try {
                        value = Double.parseDouble(matchValue);
                        filterValue = Double.parseDouble(filterItem.value);
                        if (value > filterValue) {
                            oneFilterMatch = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 14: //大于等于
                if (!TextUtils.isEmpty(matchValue)) {
                    try {
                        value = Double.parseDouble(matchValue);
                        filterValue = Double.parseDouble(filterItem.value);
                        if (value >= filterValue) {
                            oneFilterMatch = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 15: //小于
                if (!TextUtils.isEmpty(matchValue)) {
                    try {
                        value = Double.parseDouble(matchValue);
                        filterValue = Double.parseDouble(filterItem.value);
                        if (value < filterValue) {
                            oneFilterMatch = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 16: //小于等于
                if (!TextUtils.isEmpty(matchValue)) {
                    try {
                        value = Double.parseDouble(matchValue);
                        filterValue = Double.parseDouble(filterItem.value);
                        if (value <= filterValue) {
                            oneFilterMatch = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
        return oneFilterMatch;
    }

    /**
     * 日期类型的筛选规则与值匹配
     */
    public static boolean checkDateTypeFilterMatch(WorkSheetFilterItem filterItem,
                                                   WorksheetTemplateControl filterControl) {
        // Starts false and only specific branches set it. Any filterType or dateRange code with no
        // case below, and any exception swallowed by a catch block, leaves it false; in the
        // filterType 18 branch that false is then inverted at the end.
        boolean oneFilterMatch = false;

        // The control's raw stored string. A null or empty value skips parsing entirely and falls
        // to the else branch at the bottom of the method.
        String matchValue = filterControl.value;
        // TextUtils.isEmpty treats both null and a zero-length string as empty, so neither of them
        // reaches the date parser below.
        if (!TextUtils.isEmpty(matchValue)) {

            //工作表返回的时间至分，15 为日期，16 为日期时间
            if (filterControl.mType == 15) {
                // Type 15 values are cut to their first ten characters and given a ' 00:00'
                // suffix, so one yyyy-MM-dd HH:mm pattern can parse both control types. A value
                // shorter than ten characters is left unchanged.
                if (matchValue.length() >= 10) {
                    matchValue = matchValue.substring(0, 10);
                    matchValue = matchValue + " " + "00:00";
                }
            } else if (filterControl.mType == 16) {
                // Type 16 keeps sixteen characters, exactly the length of the yyyy-MM-dd HH:mm
                // pattern. Anything after the minutes, such as the ':ss' of a nineteen-character
                // value, is dropped. Other type codes pass through unchanged.
                if (matchValue.length() >= 16) {
                    matchValue = matchValue.substring(0, 16);
                }
            }

            // Its time is replaced on the next lines. Several branches later shift it with add,
            // which is harmless because this calendar is local to the call.
            Calendar controlValueCalendar = Calendar.getInstance();
            // Parsed once here and shared by every branch below. Whatever DateUtil.getDate returns
            // goes straight into setTime outside any try block, so a failure at this point is not
            // caught inside this method.
            Date controlValueDate = DateUtil.getDate(matchValue, "yyyy-MM-dd HH:mm");
            controlValueCalendar.setTime(controlValueDate);
            // filterType chooses the kind of comparison. Codes 11 and 12 read minValue and
            // maxValue; codes 13, 15, 17 and 18 read filterItem.dateRange to pick the reference
            // period, and some of their sub-cases also read filterItem.value.
            switch (filterItem.filterType) {

                // This case is reached only with a non-empty matchValue, so it always yields false
                // here.
                case 7://为空
                    oneFilterMatch = TextUtils.isEmpty(matchValue);
                    break;

                // Likewise always true on this path, because matchValue is non-empty inside this
                // branch.
                case 8://不为空
                    oneFilterMatch = !TextUtils.isEmpty(matchValue);
                    break;

                // Everything runs inside the try block, so a null bound, or a bound shorter than
                // ten characters that makes substring throw, is printed and leaves the result
                // false.
                case 11://在范围内
                    try {
                        Date currentDate = new Date();
                        Date minDate = new Date();
                        Calendar minCalendar = Calendar.getInstance();
                        Calendar maxCalendar = Calendar.getInstance();
                        Calendar currentCalendar = Calendar.getInstance();
                        // Only the first ten characters of each bound are used, and they are
                        // parsed with the same pattern as the control value. How the missing time
                        // part is handled is left to DateUtil.getDate.
                        minDate = DateUtil.getDate(filterItem.minValue.substring(0, 10),
                                                   "yyyy-MM-dd HH:mm");
                        Date maxDate = DateUtil.getDate(filterItem.maxValue.substring(0, 10),
                                                        "yyyy-MM-dd HH:mm");
                        minCalendar.setTime(minDate);
                        maxCalendar.setTime(maxDate);

                        // A match needs both halves of this condition. The first half compares the
                        // value against the lower bound, either with Calendar.MONTH as the third
                        // argument of isToday or with the two-argument isToday. The second half
                        // compares the value against the upper bound, either with Calendar.YEAR or
                        // with the two-argument form.
                        if ((DateUtil.isToday(controlValueCalendar, minCalendar,
                                              Calendar.MONTH) || DateUtil.isToday(
                                controlValueCalendar, minCalendar))
                                && (DateUtil.isToday(controlValueCalendar, maxCalendar,
                                                     Calendar.YEAR) || DateUtil.isToday(
                                controlValueCalendar, maxCalendar))) {
                            oneFilterMatch = true;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;

                // Bound parsing and failure handling are the same as in the in-range case: any
                // exception leaves the result false.
                case 12://不在范围内
                    try {
                        Date currentDate = new Date();
                        Date minDate = new Date();
                        Calendar minCalendar = Calendar.getInstance();
                        Calendar maxCalendar = Calendar.getInstance();
                        Calendar currentCalendar = Calendar.getInstance();

                        minDate = DateUtil.getDate(filterItem.minValue.substring(0, 10),
                                                   "yyyy-MM-dd HH:mm");
                        Date maxDate = DateUtil.getDate(filterItem.maxValue.substring(0, 10),
                                                        "yyyy-MM-dd HH:mm");
                        minCalendar.setTime(minDate);
                        maxCalendar.setTime(maxDate);

                        // Unlike the in-range case, this is an OR of two tests: the value against
                        // the lower bound with Calendar.YEAR, or the value against the upper bound
                        // with Calendar.MONTH. Either test alone gives true.
                        if ((DateUtil.isToday(controlValueCalendar, minCalendar,
                                              Calendar.YEAR) || DateUtil.isToday(
                                controlValueCalendar, maxCalendar, Calendar.MONTH))) {
                            oneFilterMatch = true;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;

                case 13://晚于
                    // Later-than branch. For today, yesterday, tomorrow, N days and the specified
                    // date, it passes Calendar.MONTH as the third argument of the DateUtil
                    // helpers. The earlier-than branch calls the same helpers with Calendar.YEAR,
                    // and that argument alone separates the two directions. Every dateRange code
                    // from 1 to 18 has a case.
                    switch (filterItem.dateRange) {

                        case 1://今天
                            // Each sub-case builds its own Calendar.getInstance as the current
                            // moment, so the reference time is read when the case runs rather than
                            // once per call.
                            Calendar currentCalendar = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isToday(controlValueCalendar,
                                                              currentCalendar, Calendar.MONTH);
                            break;

                        case 2://昨天
                            Calendar yesCalendar = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isYesterday(controlValueCalendar,
                                                                  yesCalendar, Calendar.MONTH);
                            break;

                        case 3://明天
                            Calendar tomorrowCalendar = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isTomorrow(controlValueCalendar,
                                                                 tomorrowCalendar, Calendar.MONTH);
                            break;

                        case 4://本周
                            Calendar currentCalendarWeek = Calendar.getInstance();
                            // True only when DateUtil.isSameWeek reports a different week and
                            // isToday with Calendar.MONTH also holds; any other combination gives
                            // false.
                            if (!DateUtil.isSameWeek(controlValueCalendar, currentCalendarWeek)
                                    && DateUtil.isToday(controlValueCalendar,
                                                        currentCalendarWeek, Calendar.MONTH)) {
                                oneFilterMatch = true;
                            } else {
                                oneFilterMatch = false;
                            }
                            break;

                        case 5://下周
                            Calendar nextWeekCalendar = Calendar.getInstance();
                            // The condition is written for the false result: false only when the
                            // value lies outside the current week and isToday with Calendar.MONTH
                            // also fails, and true whenever either test holds.
                            if (!DateUtil.isSameWeek(controlValueCalendar, nextWeekCalendar)
                                    && !DateUtil.isToday(controlValueCalendar, nextWeekCalendar,
                                                         Calendar.MONTH)) {
                                oneFilterMatch = false;
                            } else {
                                oneFilterMatch = true;
                            }
                            break;

                        case 6://上周
                            Calendar lastWeekCalendar = Calendar.getInstance();
                            // The value is moved back seven days before the same test as the
                            // current-week case. Because controlValueCalendar is local, the shift
                            // cannot affect another call.
                            controlValueCalendar.add(Calendar.DAY_OF_MONTH, -7);
                            if (!DateUtil.isSameWeek(controlValueCalendar, lastWeekCalendar)
                                    && DateUtil.isToday(controlValueCalendar, lastWeekCalendar,
                                                        Calendar.MONTH)) {
                                oneFilterMatch = true;
                            } else {
                                oneFilterMatch = false;
                            }
                            break;

                        case 7://本月
                            Calendar currentCalendarMonth = Calendar.getInstance();
                            // Same year: compares zero-based MONTH fields, so only a strictly
                            // later month matches. Example: with current month index 4, a value of
                            // index 5 matches and index 4 does not.
                            if (DateUtil.isSameYear(controlValueCalendar, currentCalendarMonth)) {
                                if (controlValueCalendar.get(Calendar.MONTH)
                                        > currentCalendarMonth.get(Calendar.MONTH)) {
                                    oneFilterMatch = true;
                                } else {
                                    oneFilterMatch = false;
                                }
                            } else if (DateUtil.isGtYear(controlValueCalendar,
                                                         currentCalendarMonth)) {
                                // A later year always matches. An earlier year reaches no
                                // assignment and stays false.
                                oneFilterMatch = true;
                            }
                            break;

                        case 9://下月
                            Calendar nextCalendarMonth = Calendar.getInstance();
                            if (DateUtil.isSameYear(controlValueCalendar, nextCalendarMonth)) {
                                // Same year: the value month must exceed the current month plus
                                // one. Example: with current index 4, index 6 matches while index
                                // 5 does not.
                                if (controlValueCalendar.get(Calendar.MONTH)
                                        > nextCalendarMonth.get(Calendar.MONTH) + 1) {
                                    oneFilterMatch = true;
                                } else {
                                    oneFilterMatch = false;
                                }
                            } else if (DateUtil.isLtYear(controlValueCalendar, nextCalendarMonth)) {
                                // An earlier year never matches.
                                oneFilterMatch = false;
                            } else if (controlValueCalendar.get(Calendar.YEAR)
                                    - nextCalendarMonth.get(Calendar.YEAR) == 1
                                    && nextCalendarMonth.get(Calendar.MONTH) == Calendar.DECEMBER
                                    && controlValueCalendar.get(Calendar.MONTH) == Calendar.JANUARY) {
                                // Year-boundary case: the value is exactly one year ahead, now is
                                // DECEMBER and the value is JANUARY, which is the month right
                                // after the current one, so the result is false. Every other
                                // later-year value gives true, for example FEBRUARY of the
                                // following year.
                                oneFilterMatch = false;
                            } else {
                                oneFilterMatch = true;
                            }
                            break;

                        case 8://上月
                            Calendar lastCalendarMonth = Calendar.getInstance();
                            if (DateUtil.isSameYear(controlValueCalendar, lastCalendarMonth)) {
                                // Same year: a value month greater than the current month minus
                                // one means the current month or later. Example: with current
                                // index 4, indexes 4 and 5 match and index 3 does not.
                                if (controlValueCalendar.get(Calendar.MONTH)
                                        > lastCalendarMonth.get(Calendar.MONTH) - 1) {
                                    oneFilterMatch = true;
                                } else {
                                    oneFilterMatch = false;
                                }
                            } else if (DateUtil.isGtYear(controlValueCalendar, lastCalendarMonth)) {
                                // A later year matches; an earlier year leaves the result false.
                                oneFilterMatch = true;
                            }
                            break;

                        case 10://多少天前

                            try {
                                Calendar daysAgoCalendar = Calendar.getInstance();
                                // filterItem.value is read as a whole number of days, and adding
                                // its negation moves now back that many days; Calendar.add rolls
                                // over month and year boundaries. Example: a value of 3 puts the
                                // reference three days before now. A null or non-numeric value
                                // makes parseInt throw, which is caught and leaves false.
                                daysAgoCalendar.add(Calendar.DATE,
                                                    -Integer.parseInt(filterItem.value));
                                // The shifted reference and the value go to isToday with
                                // Calendar.MONTH, the same call shape as the later-than-today
                                // case.
                                if (DateUtil.isToday(controlValueCalendar, daysAgoCalendar,
                                                     Calendar.MONTH)) {
                                    oneFilterMatch = true;
                                } else {
                                    oneFilterMatch = false;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                        case 11://多少天后
                            try {

                                Calendar calendarDaysLater = Calendar.getInstance();
                                // Same as the days-ago case, but now is moved forward by the
                                // parsed count. Parse failures are caught the same way and leave
                                // false.
                                calendarDaysLater.add(Calendar.DATE,
                                                      Integer.parseInt(filterItem.value));
                                if (DateUtil.isToday(controlValueCalendar, calendarDaysLater,
                                                     Calendar.MONTH)) {
                                    oneFilterMatch = true;
                                } else {
                                    oneFilterMatch = false;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                        case 12://本季
                            Calendar currentQuarter = Calendar.getInstance();
                            // Same year: quarters come from DateUtil.getQuarter, and only a
                            // strictly later quarter matches. A later year matches; an earlier
                            // year stays false.
                            if (DateUtil.isSameYear(controlValueCalendar, currentQuarter)) {

                                if (DateUtil.getQuarter(controlValueCalendar)
                                        > DateUtil.getQuarter(currentQuarter)) {
                                    oneFilterMatch = true;
                                } else {
                                    oneFilterMatch = false;
                                }
                            } else if (DateUtil.isGtYear(controlValueCalendar, currentQuarter)) {
                                oneFilterMatch = true;
                            }
                            break;

                        case 14://下季
                            Calendar nextQuarter = Calendar.getInstance();
                            if (DateUtil.isSameYear(controlValueCalendar, nextQuarter)) {

                                // Same year: the value quarter must exceed the current quarter
                                // plus one. Example: with current quarter 1, quarters 3 and 4
                                // match and quarter 2 gives false.
                                if (DateUtil.getQuarter(controlValueCalendar)
                                        > DateUtil.getQuarter(nextQuarter) + 1) {
                                    oneFilterMatch = true;
                                } else {
                                    oneFilterMatch = false;
                                }
                            } else if (DateUtil.isLtYear(controlValueCalendar, nextQuarter)) {
                                // An earlier year never matches.
                                oneFilterMatch = false;
                            } else if (DateUtil.isGtYear(controlValueCalendar, nextQuarter)) {

                                // Later year: with a year gap of at most one, current quarter 4
                                // and value quarter 1, the value is the quarter right after now,
                                // so the result is false. Any other later-year value gives true.
                                if (controlValueCalendar.get(Calendar.YEAR)
                                        - nextQuarter.get(Calendar.YEAR) <= 1
                                        && DateUtil.getQuarter(nextQuarter) == 4
                                        && DateUtil.getQuarter(controlValueCalendar) == 1) {
                                    oneFilterMatch = false;
                                } else {
                                    oneFilterMatch = true;
                                }
                            }
                            break;

                        case 13://上季
                            Calendar lastQuarter = Calendar.getInstance();
                            if (DateUtil.isSameYear(controlValueCalendar, lastQuarter)) {

                                // Same year: a value quarter greater than the current quarter
                                // minus one means the current quarter or later. Example: with
                                // current quarter 3, quarters 3 and 4 match and quarter 2 does
                                // not.
                                if (DateUtil.getQuarter(controlValueCalendar)
                                        > DateUtil.getQuarter(lastQuarter) - 1) {
                                    oneFilterMatch = true;
                                } else {
                                    oneFilterMatch = false;
                                }
                            } else if (DateUtil.isGtYear(controlValueCalendar, lastQuarter)) {
                                // A later year matches; an earlier year stays false.
                                oneFilterMatch = true;
                            }
                            break;

                        case 15://今年
                            Calendar currentYear = Calendar.getInstance();
                            // Only YEAR fields are compared: a strictly later year matches, and
                            // the current year does not.
                            if (controlValueCalendar.get(Calendar.YEAR)
                                    > currentYear.get(Calendar.YEAR)) {
                                oneFilterMatch = true;
                            } else {
                                oneFilterMatch = false;
                            }
                            break;

                        case 17://明年
                            Calendar yearNext = Calendar.getInstance();
                            // The value year must exceed the current year plus one. Example: with
                            // current year Y, Y+2 matches and Y+1 does not.
                            if (controlValueCalendar.get(Calendar.YEAR)
                                    > yearNext.get(Calendar.YEAR) + 1) {
                                oneFilterMatch = true;
                            } else {
                                oneFilterMatch = false;
                            }
                            break;

                        case 16://去年
                            Calendar yearLast = Calendar.getInstance();
                            // The value year must exceed the current year minus one. With current
                            // year Y, both Y and later years match, and Y-1 does not.
                            if (controlValueCalendar.get(Calendar.YEAR)
                                    > yearLast.get(Calendar.YEAR) - 1) {
                                oneFilterMatch = true;
                            } else {
                                oneFilterMatch = false;
                            }
                            break;
                        case 18://指定日期
                            try {
                                // DateUtil.getDateFromAPI turns filterItem.value into a Date. Any
                                // exception there or in setTime is caught and leaves the result
                                // false.
                                Date date = DateUtil.getDateFromAPI(filterItem.value);
                                Calendar cal = Calendar.getInstance();
                                cal.setTime(date);

                                // Compared through isToday with Calendar.MONTH, like the other
                                // later-than day cases.
                                oneFilterMatch = DateUtil.isToday(controlValueCalendar, cal,
                                                                  Calendar.MONTH);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                    // Ends the later-than branch. A dateRange code with no case leaves the result
                    // false.
                    break;

                case 15://早于
                    // Earlier-than branch. It mirrors the later-than branch, with < in place of >
                    // and Calendar.YEAR in place of Calendar.MONTH in the DateUtil calls. Several
                    // sub-cases differ in detail, as noted at each one.
                    switch (filterItem.dateRange) {

                        case 1://今天
                            Calendar currentCalendar = Calendar.getInstance();
                            // Today, yesterday and tomorrow here differ from their later-than
                            // counterparts only in the Calendar.YEAR argument.
                            oneFilterMatch = DateUtil.isToday(controlValueCalendar,
                                                              currentCalendar, Calendar.YEAR);
                            break;

                        case 2://昨天
                            Calendar yesCalendar = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isYesterday(controlValueCalendar,
                                                                  yesCalendar, Calendar.YEAR);
                            break;

                        case 3://明天
                            Calendar tomorrowCalendar = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isTomorrow(controlValueCalendar,
                                                                 tomorrowCalendar, Calendar.YEAR);
                            break;

                        case 4://本周
                            Calendar currentCalendarWeek = Calendar.getInstance();
                            // Same shape as the later-than current-week test: a different week
                            // plus isToday, here with Calendar.YEAR.
                            if (!DateUtil.isSameWeek(controlValueCalendar, currentCalendarWeek)
                                    && DateUtil.isToday(controlValueCalendar, currentCalendarWeek,
                                                        Calendar.YEAR)) {
                                oneFilterMatch = true;
                            } else {
                                oneFilterMatch = false;
                            }
                            break;

                        case 5://下周
                            Calendar nextWeekCalendar = Calendar.getInstance();
                            // Unlike the later-than next-week case, the value is first moved
                            // forward seven days and then put through the same test as the
                            // current-week case.
                            controlValueCalendar.add(Calendar.DAY_OF_MONTH, 7);
                            if (!DateUtil.isSameWeek(controlValueCalendar, nextWeekCalendar)
                                    && DateUtil.isToday(controlValueCalendar, nextWeekCalendar,
                                                        Calendar.YEAR)) {
                                oneFilterMatch = true;
                            } else {
                                oneFilterMatch = false;
                            }
                            break;

                        case 6://上周
                            Calendar lastWeekCalendar = Calendar.getInstance();
                            // The value is moved back seven days, then put through the same test.
                            controlValueCalendar.add(Calendar.DAY_OF_MONTH, -7);
                            if (!DateUtil.isSameWeek(controlValueCalendar, lastWeekCalendar)
                                    && DateUtil.isToday(controlValueCalendar, lastWeekCalendar,
                                                        Calendar.YEAR)) {
                                oneFilterMatch = true;
                            } else {
                                oneFilterMatch = false;
                            }
                            break;

                        case 7://本月
                            Calendar currentCalendarMonth = Calendar.getInstance();
                            // Same year: a strictly earlier month matches. An earlier year
                            // matches; a later year leaves the result false.
                            if (DateUtil.isSameYear(controlValueCalendar, currentCalendarMonth)) {
                                if (controlValueCalendar.get(Calendar.MONTH)
                                        < currentCalendarMonth.get(Calendar.MONTH)) {
                                    oneFilterMatch = true;
                                } else {
                                    oneFilterMatch = false;
                                }
                            } else if (DateUtil.isLtYear(controlValueCalendar,
                                                         currentCalendarMonth)) {
                                oneFilterMatch = true;
                            }
                            break;

                        case 9://下月
                            Calendar nextCalendarMonth = Calendar.getInstance();
                            if (DateUtil.isSameYear(controlValueCalendar, nextCalendarMonth)) {
                                // Same year: a value month below the current month plus one means
                                // the current month or earlier. Example: with current index 4,
                                // indexes 3 and 4 match and index 5 does not. An earlier year
                                // matches and a later year stays false; no December-to-January
                                // rule applies here.
                                if (controlValueCalendar.get(Calendar.MONTH)
                                        < nextCalendarMonth.get(Calendar.MONTH) + 1) {
                                    oneFilterMatch = true;
                                } else {
                                    oneFilterMatch = false;
                                }
                            } else if (DateUtil.isLtYear(controlValueCalendar, nextCalendarMonth)) {
                                oneFilterMatch = true;
                            }
                            break;

                        case 8://上月
                            Calendar lastCalendarMonth = Calendar.getInstance();
                            // Thirty days are added to the value first, and its shifted month must
                            // then come strictly before the current month. Example: a value on day
                            // 15 of a 31-day month becomes day 14 of the following month. The
                            // shift can also carry the value into the next year, which changes
                            // which year test applies.
                            controlValueCalendar.add(Calendar.DAY_OF_MONTH, 30);
                            if (DateUtil.isSameYear(controlValueCalendar, lastCalendarMonth)) {
                                if (controlValueCalendar.get(Calendar.MONTH)
                                        < lastCalendarMonth.get(Calendar.MONTH)) {
                                    oneFilterMatch = true;
                                } else {
                                    oneFilterMatch = false;
                                }
                            } else if (DateUtil.isLtYear(controlValueCalendar, lastCalendarMonth)) {
                                oneFilterMatch = true;
                            }
                            break;

                        case 10://多少天前

                            try {
                                // The reference is moved back by the parsed day count and compared
                                // through isToday with Calendar.YEAR. A bad count is caught and
                                // leaves false.
                                Calendar daysAgoCalendar = Calendar.getInstance();
                                daysAgoCalendar.add(Calendar.DATE,
                                                    -Integer.parseInt(filterItem.value));
                                if (DateUtil.isToday(controlValueCalendar, daysAgoCalendar,
                                                     Calendar.YEAR)) {
                                    oneFilterMatch = true;
                                } else {
                                    oneFilterMatch = false;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                        case 11://多少天后
                            try {

                                // The reference is moved forward by the parsed count, with the
                                // same call shape and failure handling.
                                Calendar calendarDaysLater = Calendar.getInstance();
                                calendarDaysLater.add(Calendar.DATE,
                                                      Integer.parseInt(filterItem.value));
                                if (DateUtil.isToday(controlValueCalendar, calendarDaysLater,
                                                     Calendar.YEAR)) {
                                    oneFilterMatch = true;
                                } else {
                                    oneFilterMatch = false;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                        case 12://本季
                            Calendar currentQuarter = Calendar.getInstance();
                            if (DateUtil.isSameYear(controlValueCalendar, currentQuarter)) {

                                // Same year: a strictly earlier quarter matches. An earlier year
                                // matches; a later year stays false.
                                if (DateUtil.getQuarter(controlValueCalendar)
                                        < DateUtil.getQuarter(currentQuarter)) {
                                    oneFilterMatch = true;
                                } else {
                                    oneFilterMatch = false;
                                }
                            } else if (DateUtil.isLtYear(controlValueCalendar, currentQuarter)) {
                                oneFilterMatch = true;
                            }
                            break;

                        case 14://下季
                            Calendar nextQuarter = Calendar.getInstance();
                            if (DateUtil.isSameYear(controlValueCalendar, nextQuarter)) {

                                // Same year: a value quarter below the current quarter plus one
                                // means the current quarter or earlier. Example: with current
                                // quarter 2, quarters 1 and 2 match.
                                if (DateUtil.getQuarter(controlValueCalendar)
                                        < DateUtil.getQuarter(nextQuarter) + 1) {
                                    oneFilterMatch = true;
                                } else {
                                    oneFilterMatch = false;
                                }
                            } else if (DateUtil.isLtYear(controlValueCalendar, nextQuarter)) {
                                // An earlier year always matches.
                                oneFilterMatch = true;
                            } else if (DateUtil.isGtYear(controlValueCalendar, nextQuarter)) {

                                // Later year: exactly one year ahead with value quarter 1 and
                                // current quarter 4 gives false, since that is the quarter right
                                // after now. Any other later-year value gives true.
                                if (controlValueCalendar.get(Calendar.YEAR)
                                        - nextQuarter.get(Calendar.YEAR) == 1
                                        && DateUtil.getQuarter(controlValueCalendar) == 1
                                        && DateUtil.getQuarter(nextQuarter) == 4) {
                                    oneFilterMatch = false;
                                } else {
                                    oneFilterMatch = true;
                                }
                            }
                            break;

                        case 13://上季
                            Calendar lastQuarter = Calendar.getInstance();
                            if (DateUtil.isSameYear(controlValueCalendar, lastQuarter)) {

                                // Same year: the value quarter must be below the current quarter
                                // minus one. Example: with current quarter 3, only quarter 1
                                // matches and quarter 2 gives false.
                                if (DateUtil.getQuarter(controlValueCalendar)
                                        < DateUtil.getQuarter(lastQuarter) - 1) {
                                    oneFilterMatch = true;
                                } else {
                                    oneFilterMatch = false;
                                }
                            } else if (DateUtil.isLtYear(controlValueCalendar, lastQuarter)) {

                                // Earlier year: exactly one year back with value quarter 4 and
                                // current quarter 1 gives false, since that is the quarter just
                                // before now. Other earlier-year values give true. A later year
                                // leaves false.
                                if (controlValueCalendar.get(Calendar.YEAR)
                                        - lastQuarter.get(Calendar.YEAR) == -1
                                        && DateUtil.getQuarter(controlValueCalendar) == 4
                                        && DateUtil.getQuarter(lastQuarter) == 1) {
                                    oneFilterMatch = false;
                                } else {
                                    oneFilterMatch = true;
                                }
                            }
                            break;

                        case 15://今年
                            Calendar currentYear = Calendar.getInstance();
                            // A strictly earlier year matches; the current year does not.
                            if (controlValueCalendar.get(Calendar.YEAR)
                                    < currentYear.get(Calendar.YEAR)) {
                                oneFilterMatch = true;
                            } else {
                                oneFilterMatch = false;
                            }
                            break;

                        case 17://明年
                            Calendar yearNext = Calendar.getInstance();
                            // Below the current year plus one, so the current year or any earlier
                            // year matches.
                            if (controlValueCalendar.get(Calendar.YEAR)
                                    < yearNext.get(Calendar.YEAR) + 1) {
                                oneFilterMatch = true;
                            } else {
                                oneFilterMatch = false;
                            }
                            break;

                        case 16://去年
                            Calendar yearLast = Calendar.getInstance();
                            // Below the current year minus one: with current year Y, only Y-2 and
                            // earlier match.
                            if (controlValueCalendar.get(Calendar.YEAR)
                                    < yearLast.get(Calendar.YEAR) - 1) {
                                oneFilterMatch = true;
                            } else {
                                oneFilterMatch = false;
                            }
                            break;
                        case 18://指定日期
                            try {
                                // Parsed with getDateFromAPI and compared through isToday with
                                // Calendar.YEAR. An exception is caught and leaves false.
                                Date date = DateUtil.getDateFromAPI(filterItem.value);
                                Calendar cal = Calendar.getInstance();
                                cal.setTime(date);

                                oneFilterMatch = DateUtil.isToday(controlValueCalendar, cal,
                                                                  Calendar.YEAR);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                    break;

                case 17://是
                    // Exact-period branch. Most sub-cases are decided directly by the two-argument
                    // DateUtil predicates; the day-count and specified-date cases compare fields
                    // themselves.
                    switch (filterItem.dateRange) {

                        case 1://今天

                            Calendar currentCalendar = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isToday(controlValueCalendar,
                                                              currentCalendar);
                            break;

                        case 2://昨天
                            Calendar yesCalendar = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isYesterday(controlValueCalendar,
                                                                  yesCalendar);
                            break;

                        case 3://明天
                            Calendar tomorrowCalendar = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isTomorrow(controlValueCalendar,
                                                                 tomorrowCalendar);
                            break;

                        case 4://本周
                            Calendar currentCalendarWeek = Calendar.getInstance();
                            // isSameWeek against now. Where a week starts is decided by that
                            // helper and the default Calendar settings.
                            oneFilterMatch = DateUtil.isSameWeek(controlValueCalendar,
                                                                 currentCalendarWeek);
                            break;

                        case 5://下周
                            Calendar nextWeekCalendar = Calendar.getInstance();
                            // The value is shifted seven days forward and then tested with
                            // isSameWeek against now; the last-week case shifts it back instead.
                            // Both shifts change only this call's local calendar.
                            controlValueCalendar.add(Calendar.DAY_OF_MONTH, 7);
                            oneFilterMatch = DateUtil.isSameWeek(controlValueCalendar,
                                                                 nextWeekCalendar);
                            break;

                        case 6://上周
                            Calendar lastWeekCalendar = Calendar.getInstance();
                            controlValueCalendar.add(Calendar.DAY_OF_MONTH, -7);
                            oneFilterMatch = DateUtil.isSameWeek(controlValueCalendar,
                                                                 lastWeekCalendar);
                            break;

                        case 7://本月
                            Calendar currentCalendarMonth = Calendar.getInstance();
                            // Month cases delegate to isSameMonth, isNextMonth and isLastMonth,
                            // each given the value and a fresh calendar for now.
                            oneFilterMatch = DateUtil.isSameMonth(controlValueCalendar,
                                                                  currentCalendarMonth);
                            break;

                        case 9://下月
                            Calendar nextCalendarMonth = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isNextMonth(controlValueCalendar,
                                                                  nextCalendarMonth);
                            break;

                        case 8://上月
                            Calendar lastCalendarMonth = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isLastMonth(controlValueCalendar,
                                                                  lastCalendarMonth);
                            break;

                        case 10://多少天前

                            try {
                                Calendar daysAgoCalendar = Calendar.getInstance();
                                // The reference is moved back by the parsed day count; a bad count
                                // is caught and leaves false.
                                daysAgoCalendar.add(Calendar.DATE,
                                                    -Integer.parseInt(filterItem.value));
                                // A match needs the same year and an equal DAY_OF_YEAR, so the
                                // time of day is ignored. Example: with a count of 3 and now on
                                // DAY_OF_YEAR 2, the reference falls in the previous year. If the
                                // years differ, no assignment runs and the result stays false.
                                if (DateUtil.isSameYear(controlValueCalendar, daysAgoCalendar)) {
                                    if (controlValueCalendar.get(Calendar.DAY_OF_YEAR)
                                            == daysAgoCalendar.get(Calendar.DAY_OF_YEAR)) {
                                        oneFilterMatch = true;
                                    } else {
                                        oneFilterMatch = false;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                        case 11://多少天后
                            try {
                                Calendar calendarDaysLater = Calendar.getInstance();
                                calendarDaysLater.add(Calendar.DATE,
                                                      Integer.parseInt(filterItem.value));
                                // Same year and DAY_OF_YEAR test as the days-ago case, applied to
                                // now moved forward by the parsed count.
                                if (DateUtil.isSameYear(controlValueCalendar, calendarDaysLater)) {
                                    if (controlValueCalendar.get(Calendar.DAY_OF_YEAR)
                                            == calendarDaysLater.get(Calendar.DAY_OF_YEAR)) {
                                        oneFilterMatch = true;
                                    } else {
                                        oneFilterMatch = false;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                        case 12://本季
                            Calendar currentQuarter = Calendar.getInstance();
                            // Quarter cases delegate to isQuarter, isNextQuarter and isLastQuarter
                            // in DateUtil.
                            oneFilterMatch = DateUtil.isQuarter(controlValueCalendar,
                                                                currentQuarter);
                            break;

                        case 14://下季
                            Calendar nextQuarter = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isNextQuarter(controlValueCalendar,
                                                                    nextQuarter);
                            break;

                        case 13://上季
                            Calendar lastQuarter = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isLastQuarter(controlValueCalendar,
                                                                    lastQuarter);
                            break;

                        case 15://今年
                            Calendar currentYear = Calendar.getInstance();
                            // Year cases use isSameYear here, and isNextYear and isLastYear below.
                            oneFilterMatch = DateUtil.isSameYear(controlValueCalendar, currentYear);
                            break;

                        case 17://明年
                            Calendar yearNext = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isNextYear(controlValueCalendar, yearNext);
                            break;

                        case 16://去年
                            Calendar yearLast = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isLastYear(controlValueCalendar, yearLast);
                            break;
                        case 18://指定日期
                            try {
                                // The specified date is parsed by getDateFromAPI; a parse failure
                                // is caught and leaves false.
                                Date date = DateUtil.getDateFromAPI(filterItem.value);
                                Calendar cal = Calendar.getInstance();
                                cal.setTime(date);


                                // The match uses the same year plus an equal DAY_OF_YEAR, so the
                                // time part of either value plays no role.
                                if (DateUtil.isSameYear(controlValueCalendar, cal)) {
                                    if (controlValueCalendar.get(Calendar.DAY_OF_YEAR)
                                            == cal.get(Calendar.DAY_OF_YEAR)) {
                                        oneFilterMatch = true;
                                    } else {
                                        oneFilterMatch = false;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                    break;

                case 18://不是
                    // Is-not branch. Every dateRange computes the same positive match as the is
                    // branch, and the result is inverted once after the inner switch.
                    switch (filterItem.dateRange) {

                        case 1://今天
                            Calendar currentCalendar = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isToday(controlValueCalendar,
                                                              currentCalendar);
                            break;

                        case 2://昨天
                            Calendar yesCalendar = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isYesterday(controlValueCalendar,
                                                                  yesCalendar);
                            break;

                        case 3://明天
                            Calendar tomorrowCalendar = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isTomorrow(controlValueCalendar,
                                                                 tomorrowCalendar);
                            break;

                        case 4://本周
                            Calendar currentCalendarWeek = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isSameWeek(controlValueCalendar,
                                                                 currentCalendarWeek);
                            break;

                        case 5://下周
                            Calendar nextWeekCalendar = Calendar.getInstance();
                            // The same seven-day shift as in the is branch, so both branches
                            // compare the same shifted value.
                            controlValueCalendar.add(Calendar.DAY_OF_MONTH, 7);
                            oneFilterMatch = DateUtil.isSameWeek(controlValueCalendar,
                                                                 nextWeekCalendar);
                            break;

                        case 6://上周
                            Calendar lastWeekCalendar = Calendar.getInstance();
                            controlValueCalendar.add(Calendar.DAY_OF_MONTH, -7);
                            oneFilterMatch = DateUtil.isSameWeek(controlValueCalendar,
                                                                 lastWeekCalendar);
                            break;

                        case 7://本月
                            Calendar currentCalendarMonth = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isSameMonth(controlValueCalendar,
                                                                  currentCalendarMonth);
                            break;

                        case 9://下月
                            Calendar nextCalendarMonth = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isNextMonth(controlValueCalendar,
                                                                  nextCalendarMonth);
                            break;

                        case 8://上月
                            Calendar lastCalendarMonth = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isLastMonth(controlValueCalendar,
                                                                  lastCalendarMonth);
                            break;

                        case 10://多少天前

                            try {
                                Calendar daysAgoCalendar = Calendar.getInstance();
                                daysAgoCalendar.add(Calendar.DATE,
                                                    -Integer.parseInt(filterItem.value));
                                // The same day-of-year test as in the is branch. When the years
                                // differ the result stays false, and the inversion below turns it
                                // into true.
                                if (DateUtil.isSameYear(controlValueCalendar, daysAgoCalendar)) {
                                    if (controlValueCalendar.get(Calendar.DAY_OF_YEAR)
                                            == daysAgoCalendar.get(Calendar.DAY_OF_YEAR)) {
                                        oneFilterMatch = true;
                                    } else {
                                        oneFilterMatch = false;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                        case 11://多少天后
                            try {
                                Calendar calendarDaysLater = Calendar.getInstance();
                                calendarDaysLater.add(Calendar.DATE,
                                                      Integer.parseInt(filterItem.value));
                                if (DateUtil.isSameYear(controlValueCalendar, calendarDaysLater)) {
                                    if (controlValueCalendar.get(Calendar.DAY_OF_YEAR)
                                            == calendarDaysLater.get(Calendar.DAY_OF_YEAR)) {
                                        oneFilterMatch = true;
                                    } else {
                                        oneFilterMatch = false;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                        case 12://本季
                            Calendar currentQuarter = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isQuarter(controlValueCalendar,
                                                                currentQuarter);
                            break;

                        case 14://下季
                            Calendar nextQuarter = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isNextQuarter(controlValueCalendar,
                                                                    nextQuarter);
                            break;

                        case 13://上季
                            Calendar lastQuarter = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isLastQuarter(controlValueCalendar,
                                                                    lastQuarter);
                            break;

                        case 15://今年
                            Calendar currentYear = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isSameYear(controlValueCalendar, currentYear);
                            break;

                        case 17://明年
                            Calendar yearNext = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isNextYear(controlValueCalendar, yearNext);
                            break;

                        case 16://去年
                            Calendar yearLast = Calendar.getInstance();
                            oneFilterMatch = DateUtil.isLastYear(controlValueCalendar, yearLast);
                            break;
                        case 18://指定日期
                            try {
                                Date date = DateUtil.getDateFromAPI(filterItem.value);
                                Calendar cal = Calendar.getInstance();
                                cal.setTime(date);
                                // Written as one condition instead of nested ifs, with the same
                                // effect: same year and same DAY_OF_YEAR.
                                if (DateUtil.isSameYear(controlValueCalendar, cal)
                                        && controlValueCalendar.get(Calendar.DAY_OF_YEAR)
                                        == cal.get(Calendar.DAY_OF_YEAR)) {
                                    oneFilterMatch = true;
                                } else {
                                    oneFilterMatch = false;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }

                    // Inverts whatever the inner switch left. Every false default therefore
                    // becomes true: an unknown dateRange, differing years in the day cases, or an
                    // exception caught above all make this filter match.
                    if (oneFilterMatch) {
                        oneFilterMatch = false;
                    } else {
                        oneFilterMatch = true;
                    }
                    break;
            }
        } else {
            // For a null or empty control value, only filterType 18 returns true; every other
            // filterType returns false.
            oneFilterMatch = filterItem.filterType == 18;
        }
        // Single exit point. Exceptions thrown inside the try blocks never reach the caller, but
        // one thrown while parsing the control value before the switch does.
        return oneFilterMatch;
    }

    /**
     * Checks a relation-row control, whose value is a JSON array of WorkSheetRelevanceRowData,
     * against a filter whose values are JSON WorkSheetFilterMember objects. It returns false for
     * any filterType it does not handle.
     */
    public static boolean checkRelevanceRowTypeFilterMatch(WorkSheetFilterItem filter, WorksheetTemplateControl control, boolean isRelevance) {
        Gson gson = new Gson();
        boolean checkResult = false;
        // Both this test and the next differ only in isRelevance, so a filter other than 7 or 8
        // with null or empty values passes, whatever isRelevance is.
        if (!isRelevance && filter.filterType != 7 && filter.filterType != 8 && (filter.values == null || filter.values.isEmpty())) {
            checkResult = true;
        } else if (filter.filterType != 7 && filter.filterType != 8 && (filter.values == null || filter.values.isEmpty())) {
            checkResult = true;
        } else {
            String value = control.value;
            switch (filter.filterType) {
                // Codes 1, 2 and 24 pass when any filter member's contactId equals any row's sid.
                // Example: filter values [{"contactId":"a"}] and value [{"sid":"b"},{"sid":"a"}]
                // give true.
                case 1:
                //等于
                case 2:
                case 24:
                    if (listStringNotEmpty(value)) {
                        try {
                            // The anonymous TypeToken subclass keeps the generic List type at
                            // runtime, so Gson builds WorkSheetRelevanceRowData objects rather
                            // than maps.
                            ArrayList<WorkSheetRelevanceRowData> listData = gson.fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                            }.getType());
                            if (listData != null && !listData.isEmpty()) {
                                for (String item : filter.values) {
                                    WorkSheetFilterMember filterMember = gson.fromJson(item, WorkSheetFilterMember.class);
                                    if (filterMember != null) {
                                        for (WorkSheetRelevanceRowData item2 : listData) {
                                            if (filterMember.contactId.equals(item2.sid)) {
                                                checkResult = true;
                                                // This break leaves only the inner loop, so the
                                                // outer loop keeps running, but checkResult is never
                                                // set back to false afterwards.
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A value or filter entry that is not valid JSON is logged, and the
                            // result stays false.
                            L.e(e);
                        }
                    }
                    break;
                //不等于
                case 5:
                case 6:
                case 25:
                    if (listStringNotEmpty(value)) {
                        boolean allMatch = true;
                        try {
                            ArrayList<WorkSheetRelevanceRowData> listData = gson.fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                            }.getType());
                            if (listData != null && !listData.isEmpty()) {
                                for (String item : filter.values) {
                                    WorkSheetFilterMember filterMember = gson.fromJson(item, WorkSheetFilterMember.class);
                                    if (filterMember != null) {
                                        for (WorkSheetRelevanceRowData item2 : listData) {
                                            if (filterMember.contactId.equals(item2.sid)) {
                                                allMatch = false;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            // Sits inside the try, so if parsing throws, this assignment is
                            // skipped and the result stays false instead of allMatch.
                            checkResult = allMatch;
                        } catch (Exception e) {
                            L.e(e);
                        }
                    } else {
                        checkResult = true;
                    }
                    break;
                //为空
                case 7:
                    // "Is empty" also requires the reverse relation list to be null or empty, so a
                    // control with only reverse links does not count as empty.
                    if (listStrIsEmpty(value) && (control.reverseRelevanceList == null || control.reverseRelevanceList.isEmpty())) {
                        checkResult = true;
                    }
                    break;
                //不为空
                case 8:
                    // "Not empty" passes on either a non-empty value or a non-empty
                    // reverseRelevanceList, so it is the exact opposite of case 7.
                    if (listStringNotEmpty(value) || (control.reverseRelevanceList != null && !control.reverseRelevanceList.isEmpty())) {
                        checkResult = true;
                    }
                    break;
            }
        }
        return checkResult;
    }

    /**
     * Compares a control's value against an equals, not-equals, empty or not-empty filter. For
     * mType 36 it first decides equals and not equals, and then a second switch decides 7 and 8
     * for every mType. Other combinations return false.
     */
    public static boolean checkCheckBoxBooleanTypeFilterMatch(WorkSheetFilterItem filter, WorksheetTemplateControl control) {
        boolean checkResult = false;

        String value = control.value;

        switch (control.mType) {
            case 36:
                // For type 36 a missing value counts as "0". Equals passes only on "1" and not
                // equals only on "0", so value "" with filter 6 gives true.
                if (TextUtils.isEmpty(value)) {
                    value = "0";
                }
                switch (filter.filterType) {
                    // 等于
                    case 2:
                        checkResult = value.equals("1");
                        break;
                    // 不等于
                    case 6:
                        checkResult = value.equals("0");
                        break;
                }
                break;
        }


        // This runs after the type switch and replaces its result for 7 and 8. For type 36 the
        // value has already become "0" when it was empty, so 7 gives false and 8 gives true for
        // that type.
        switch (filter.filterType) {
            // 为空
            case 7:
                checkResult = listStrIsEmpty(value);
                break;
            // 不为空
            case 8:
                checkResult = listStringNotEmpty(value);
                break;
        }

        return checkResult;
    }

    /**
     * Checks an option, region, member, department or rating control against the filter.
     * currentCompany supplies the departments used for the "user-departments" token, and
     * currentSubUsers supplies the contacts matched by the sub-user token. An mType not listed
     * here returns false.
     */
    public static boolean checkOptionTypeFilterMatch(WorkSheetFilterItem filter, WorksheetTemplateControl worksheetTemplateControl, boolean isRelevance, Company currentCompany, List<Contact> currentSubUsers) {
        Gson gson = new Gson();
        boolean checkResult = false;
        // A filter other than 7 or 8 with no values, when not in relevance mode, passes without
        // looking at the control (see the else at the end).
        if (isRelevance || filter.filterType == 7 || filter.filterType == 8 || (filter.values != null && !filter.values.isEmpty())) {
            String value = worksheetTemplateControl.value;
            switch (worksheetTemplateControl.mType) {
                // 选项
                case 9:
                case 10:
                case 11:
                    switch (filter.filterType) {
                        // Codes 1 and 2 pass when any key returned by getOptionSelectIndexBinary
                        // equals one of the filter values as a string. An empty value fails.
                        case 1:
                        //等于
                        case 2:
                            if (!TextUtils.isEmpty(value)) {
                                List<String> selectIndexs = worksheetTemplateControl.getOptionSelectIndexBinary();
                                if (selectIndexs != null && selectIndexs.size() > 0) {
                                    for (String itemIndex : selectIndexs) {
                                        for (String itemFilter : filter.values) {
                                            if (itemIndex.equals(itemFilter)) {
                                                checkResult = true;
                                                // The break leaves only the inner filter loop, and
                                                // the outer loop may go on, but a true result is
                                                // never reset.
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        // Codes 5 and 6 start at true and fail as soon as a selected key equals a
                        // filter value. An empty value, or no selected keys, passes.
                        case 5:
                        //不等于
                        case 6:
                            if (!TextUtils.isEmpty(value)) {
                                checkResult = true;
                                List<String> selectIndexs = worksheetTemplateControl.getOptionSelectIndexBinary();
                                if (selectIndexs != null && selectIndexs.size() > 0) {
                                    for (String itemIndex : selectIndexs) {
                                        for (String itemFilter : filter.values) {
                                            if (itemIndex.equals(itemFilter)) {
                                                checkResult = false;
                                                break;
                                            }
                                        }
                                    }
                                }
                            } else {
                                checkResult = true;
                            }
                            break;
                        //为空
                        case 7:
                            // Here emptiness is TextUtils.isEmpty only, so a value of "[]" counts
                            // as not empty for option and region types, unlike the member and
                            // department branches.
                            checkResult = TextUtils.isEmpty(value);
                            break;
                        // 不为空
                        case 8:
                            if (!TextUtils.isEmpty(value)) {
                                checkResult = true;
                            }
                            break;
                    }
                    break;
                // 地区 单选 多选
                case 19:
                case 23:
                case 24:
                    switch (filter.filterType) {
                    //等于
                    case 2:
                        if (!TextUtils.isEmpty(value)) {
                            for (String itemFilter : filter.values) {
                                WorkSheetFilterMember filterMember = gson.fromJson(itemFilter, WorkSheetFilterMember.class);
                                if (filterMember != null) {
                                    // Gson leaves a missing JSON field null, so this assumes every
                                    // filter member carries both contactId and name.
                                    if (filterMember.contactId.equals(worksheetTemplateControl.cityId) || filterMember.name.equals(worksheetTemplateControl.value)) {
                                        checkResult = true;
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                    //不等于
                    case 6:
                        if (!TextUtils.isEmpty(value)) {
                            checkResult = true;
                            for (String itemFilter : filter.values) {
                                WorkSheetFilterMember filterMember = gson.fromJson(itemFilter, WorkSheetFilterMember.class);
                                if (filterMember != null) {
                                    if (filterMember.contactId.equals(worksheetTemplateControl.cityId) || filterMember.name.equals(worksheetTemplateControl.value)) {
                                        checkResult = false;
                                        break;
                                    }
                                }
                            }
                        } else {
                            checkResult = true;
                        }
                        break;
                    //为空
                    case 7:
                        checkResult = TextUtils.isEmpty(value);
                        break;
                    // 不为空
                    case 8:
                        if (!TextUtils.isEmpty(value)) {
                            checkResult = true;
                        }
                        break;
                }
                break;
                // 成员 单选，多选
                case 26:
                    switch (filter.filterType) {
                    //等于
                    case 2:
                        if (listStringNotEmpty(value)) {
                            try {
                                ArrayList<Contact> listData = gson.fromJson(value, new TypeToken<List<Contact>>() {
                                }.getType());
                                if (listData != null && listData.size() > 0) {
                                    for (String itemFilter : filter.values) {
                                        WorkSheetFilterMember filterMember = gson.fromJson(itemFilter, WorkSheetFilterMember.class);
                                        if (filterMember != null) {
                                            for (Contact item : listData) {
                                                if (filterMember.contactId.equals(item.contactId)) {
                                                    checkResult = true;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                ArrayList<Contact> listData = gson.fromJson(value, new TypeToken<List<Contact>>() {
                                }.getType());
                                if (listData != null && listData.size() > 0) {
                                    for (String itemStr : filter.values) {
                                        for (Contact itemContact : listData) {
                                            if (!TextUtils.isEmpty(itemStr)) {
                                                if (itemStr.equals(ResUtil.getStringRes(R.string.user_self_id))) {
                                                    try {
                                                        String selfId = LorbedorApp.getInstance().getApplicationComponent().globalEntity().getCurUserId();
                                                        if (itemContact.contactId.equals(selfId)) {
                                                            checkResult = true;
                                                            // Leaves only the contact loop, so later filter
                                                            // strings are still tried, and true stays true.
                                                            break;
                                                        }
                                                    } catch (Exception e2) {
                                                        e2.printStackTrace();
                                                    }
                                                } else if (itemStr.equals(ResUtil.getStringRes(R.string.user_sub_id))) {
                                                    try {
                                                        // A null or empty currentSubUsers simply matches no
                                                        // one for the sub-user token.
                                                        List<Contact> marks = currentSubUsers;
                                                        if (marks != null && marks.size() > 0) {
                                                            for (Contact item : marks) {
                                                                if (itemContact.contactId.equals(item.contactId)) {
                                                                    checkResult = true;
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    } catch (Exception e2) {
                                                        e2.printStackTrace();
                                                    }
                                                } else if (itemStr.equals(itemContact.contactId)) {
                                                    checkResult = true;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    //不等于
                    case 6:
                        // Not equals for members mirrors equals. allMatch starts true and is
                        // cleared by any match, on the JSON-member path or the plain-id fallback
                        // path. An empty value passes.
                        if (listStringNotEmpty(value)) {
                            boolean allMatch = true;
                            try {
                                ArrayList<Contact> listData = gson.fromJson(value, new TypeToken<List<Contact>>() {
                                }.getType());
                                if (listData != null && listData.size() > 0) {
                                    for (String itemFilter : filter.values) {
                                        WorkSheetFilterMember filterMember = gson.fromJson(itemFilter, WorkSheetFilterMember.class);
                                        if (filterMember != null) {
                                            for (Contact item : listData) {
                                                if (filterMember.contactId.equals(item.contactId)) {
                                                    allMatch = false;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Set only when the JSON path finishes. If parsing threw, the
                                // fallback below sets the result from its own allMatch.
                                checkResult = allMatch;
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                ArrayList<Contact> listData = gson.fromJson(value, new TypeToken<List<Contact>>() {
                                }.getType());
                                if (listData != null && listData.size() > 0) {
                                    for (String itemStr : filter.values) {
                                        for (Contact itemContact : listData) {
                                            if (!TextUtils.isEmpty(itemStr)) {
                                                if (itemStr.equals(ResUtil.getStringRes(R.string.user_self_id))) {
                                                    try {
                                                        String selfId = LorbedorApp.getInstance().getApplicationComponent().globalEntity().getCurUserId();
                                                        if (itemContact.contactId.equals(selfId)) {
                                                            allMatch = false;
                                                            break;
                                                        }
                                                    } catch (Exception e2) {
                                                        e2.printStackTrace();
                                                    }
                                                } else if (itemStr.equals(ResUtil.getStringRes(R.string.user_sub_id))) {
                                                    try {
                                                        List<Contact> marks = currentSubUsers;
                                                        if (marks != null && marks.size() > 0) {
                                                            for (Contact item : marks) {
                                                                if (itemContact.contactId.equals(item.contactId)) {
                                                                    allMatch = false;
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    } catch (Exception e2) {
                                                        e2.printStackTrace();
                                                    }
                                                } else if (itemStr.equals(itemContact.contactId)) {
                                                    allMatch = false;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                checkResult = allMatch;
                            }
                        } else {
                            checkResult = true;
                        }
                        break;
                    //为空
                    case 7:
                        // Uses the shared helpers, so "[]" and "{}" count as empty for members.
                        checkResult = listStrIsEmpty(value);
                        break;
                    // 不为空
                    case 8:
                        checkResult = listStringNotEmpty(value);
                        break;
                }
                break;
                // 部门
                case 27:
                    switch (filter.filterType) {
                    //等于
                    case 2:
                        if (listStringNotEmpty(value)) {
                            try {
                                ArrayList<SelectDepartment> listData = gson.fromJson(value, new TypeToken<List<SelectDepartment>>() {
                                }.getType());
                                if (listData != null && listData.size() > 0) {
                                    for (String itemFilter : filter.values) {
                                        WorkSheetFilterMember filterMember = gson.fromJson(itemFilter, WorkSheetFilterMember.class);
                                        if (filterMember != null) {
                                            for (SelectDepartment item : listData) {
                                                if (!TextUtils.isEmpty(filterMember.contactId)) {
                                                    // With a null company, card or department list, the
                                                    // "user-departments" token matches nothing, so the
                                                    // result stays false.
                                                    if (filterMember.contactId.equals("user-departments")) {
                                                        //user-departments 部门 所有人
                                                        if (currentCompany != null && currentCompany.companyCard != null && currentCompany.companyCard.mDepartments != null) {
                                                            for (CompanyDepartment jtem : currentCompany.companyCard.mDepartments) {
                                                                if (item.departmentId.equals(jtem.department_id)) {
                                                                    checkResult = true;
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        if (filterMember.contactId.equals(item.departmentId)) {
                                                            checkResult = true;
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e1) {
                                // Fallback for plain-string filter values. "user-departments" and
                                // direct department ids are handled as above. This second attempt
                                // has its own try, so a failure here is only printed, and the
                                // result is false.
                                e1.printStackTrace();
                                try {
                                    ArrayList<SelectDepartment> listData = gson.fromJson(value, new TypeToken<List<SelectDepartment>>() {
                                    }.getType());
                                    if (listData != null && listData.size() > 0) {
                                        for (String filterId : filter.values) {
                                            for (SelectDepartment item : listData) {
                                                if (filterId.equals("user-departments")) {
                                                    if (currentCompany != null && currentCompany.companyCard != null && currentCompany.companyCard.mDepartments != null && currentCompany.companyCard.mDepartments.size() > 0) {
                                                        for (CompanyDepartment currentDepart : currentCompany.companyCard.mDepartments) {
                                                            if (currentDepart.department_id.equals(item.departmentId)) {
                                                                checkResult = true;
                                                                break;
                                                            }
                                                        }
                                                    }
                                                } else if (filterId.equals(item.departmentId)) {
                                                    checkResult = true;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }

                            }
                        }
                        break;
                    //不等于
                    case 6:
                        if (listStringNotEmpty(value)) {
                            boolean allMatch = true;
                            try {
                                ArrayList<SelectDepartment> listData = gson.fromJson(value, new TypeToken<List<SelectDepartment>>() {
                                }.getType());
                                if (listData != null && listData.size() > 0) {

                                    for (String itemFilter : filter.values) {
                                        WorkSheetFilterMember filterMember = gson.fromJson(itemFilter, WorkSheetFilterMember.class);
                                        if (filterMember != null) {
                                            for (SelectDepartment item : listData) {
                                                if (filterMember.contactId.equals("user-departments")) {
                                                    //user-departments 部门 所有人
                                                    if (currentCompany != null && currentCompany.companyCard != null && currentCompany.companyCard.mDepartments != null) {
                                                        for (CompanyDepartment jtem : currentCompany.companyCard.mDepartments) {
                                                            if (item.departmentId.equals(jtem.department_id)) {
                                                                allMatch = false;
                                                                break;
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    if (filterMember.contactId.equals(item.departmentId)) {
                                                        allMatch = false;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached only when the JSON path finishes without an exception,
                                // including when the value parses to an empty list, which gives
                                // true.
                                checkResult = allMatch;
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                ArrayList<SelectDepartment> listData = gson.fromJson(value, new TypeToken<List<SelectDepartment>>() {
                                }.getType());
                                if (listData != null && listData.size() > 0) {
                                    for (String filterId : filter.values) {
                                        for (SelectDepartment item : listData) {
                                            if (filterId.equals("user-departments")) {
                                                if (currentCompany != null && currentCompany.companyCard != null && currentCompany.companyCard.mDepartments != null && currentCompany.companyCard.mDepartments.size() > 0) {
                                                    for (CompanyDepartment currentDepart : currentCompany.companyCard.mDepartments) {
                                                        if (currentDepart.department_id.equals(item.departmentId)) {
                                                            break;
                                                        }
                                                    }
                                                }
                                            } else if (filterId.equals(item.departmentId)) {
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            checkResult = true;
                        }
                        break;
                    //为空
                    case 7:
                        checkResult = listStrIsEmpty(value);
                        break;
                    // 不为空
                    case 8:
                        checkResult = listStringNotEmpty(value);
                        break;
                }
                break;
                // 等级
                case 28:

                    if (TextUtils.isEmpty(value)) {
                        value = "0";
                    }
                    switch (filter.filterType) {
                    //等于
                    case 2:
                        if (!TextUtils.isEmpty(value)) {
                            for (String itemFilter : filter.values) {
                                if (value.equals(itemFilter)) {
                                    checkResult = true;
                                    break;
                                }
                            }
                        }
                        break;
                    //不等于
                    case 6:
                        if (!TextUtils.isEmpty(value)) {
                            checkResult = true;
                            for (String itemFilter : filter.values) {
                                if (value.equals(itemFilter)) {
                                    checkResult = false;
                                    break;
                                }
                            }
                        } else {
                            checkResult = true;
                        }
                        break;
                    //为空
                    case 7:
                        checkResult = TextUtils.isEmpty(value);
                        break;
                    // 不为空
                    case 8:
                        if (!TextUtils.isEmpty(value)) {
                            checkResult = true;
                        }
                        break;
                }
                break;
        }
        } else {
            // A filter with no values, outside relevance mode and not an empty-check, lets every
            // control pass.
            checkResult = true;
        }
        return checkResult;
    }

    /**
     * True for null, "", "{}" or "[]" only. Whitespace variants such as "[ ]" count as not empty.
     */
    private static boolean listStrIsEmpty(String value) {
        return TextUtils.isEmpty(value) || "{}".equals(value) || "[]".equals(value);
    }

    /**
     * Exact opposite of listStrIsEmpty, kept separate so call sites read as positive conditions.
     */
    private static boolean listStringNotEmpty(String value) {
        return !TextUtils.isEmpty(value) && !"{}".equals(value) && !"[]".equals(value);
    }

    /**
     * Builds one WorkSheetMemberControl per type-26 control with a real value, copying its name,
     * id and raw JSON value string. A null or empty input list gives an empty list, never null.
     */
    public static ArrayList<WorkSheetMemberControl> getAllMemberJson(ArrayList<WorksheetTemplateControl> datas) {
        ArrayList<WorkSheetMemberControl> listControl = new ArrayList<>();
        if (datas != null && !datas.isEmpty()) {
            for (WorksheetTemplateControl control : datas) {
                if (control.mType == 26) {
                    // Only null, "" and "[]" are skipped here, so a value of "{}" is still
                    // collected, unlike listStringNotEmpty.
                    if (!TextUtils.isEmpty(control.value) && !"[]".equals(control.value)) {
                        WorkSheetMemberControl control1 = new WorkSheetMemberControl();
                        control1.controlName = control.mControlName;
                        control1.controlId = control.mControlId;
                        control1.value = control.value;
                        listControl.add(control1);
                    }
                }
            }
        }
        return listControl;
    }

    /**
     * 处理 必填，权限，描述等在前面显示还是收起来隐藏
     */
    public static void handleRequiredNoPermissionAndDescShow(WorksheetTemplateControl customControl, final ImageView mIvNoPermissionEdit, TextView mTvRequiredInput, final CustomLayout mCustomLayout, TextView mTvControlName)
    {
        // Any exception, such as a null control or view, is printed and leaves the views as
        // already set.
        try
        {
            // 如果设置了必填，则显示必填*
            if (customControl.mRequired)
            {
                mIvNoPermissionEdit.setVisibility(View.GONE);
                mTvRequiredInput.setVisibility(View.VISIBLE);

                // 如果设置了必填且无权限，只显示无权限
                if (!customControl.mCanEditable)
                {
                    mIvNoPermissionEdit.setVisibility(View.VISIBLE);
                    mTvRequiredInput.setVisibility(View.GONE);
                }
            }
            else
            {
                mTvRequiredInput.setVisibility(View.GONE);
                // Optional controls show the lock icon when not editable, and always show it for
                // the listed type codes even when they are editable.
                if (customControl.mCanEditable && customControl.mType != 30 && customControl.mType != 32 && customControl.mType != 37 && customControl.mType != 31 && customControl.mType != 33)
                {
                    mIvNoPermissionEdit.setVisibility(View.GONE);
                }
                else
                    mIvNoPermissionEdit.setVisibility(View.VISIBLE);
            }

            // Posting defers the relayout until the visibility changes have been handled on the UI
            // thread, so the CustomLayout measures with the new icon state.
            mTvControlName.post(new Runnable()
            {
                @Override
                public void run()
                {
                    mCustomLayout.requestLayout();
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 格式化最新的地区显示
     */
    public static String formateNewAreaValue(WorksheetTemplateControl customControl)
    {
        String title = "";
        // A null or empty value returns "" unchanged.
        if (!TextUtils.isEmpty(customControl.value))
        {
            title = customControl.value;
            Gson gson = new Gson();
            try
            {
                // The value is expected to be JSON of a ProvinceCity; if parsing fails or yields
                // null, the catch keeps the raw value as the title.
                ProvinceCity provinceCity = gson.fromJson(title, ProvinceCity.class);
                title = provinceCity.name;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return title;
    }

    public static void worksheetNumOverDialogShow(Company company, Context mContext)
    {
        // Code passed to PriceDialog. A free company gets 14, and paid companies map versionType
        // 1/2/3 to 7/8/9. Any other type, or a null license, keeps 6.
        int GEAR = 6;
        if (company.isFree())
        {
            GEAR = 14;
        }
        else
        {
            if (company.mLicenseVersion != null)
            {
                switch (company.mLicenseVersion.versionType)
                {
                    case 1:
                        GEAR = 7;
                        break;
                    case 2:
                        GEAR = 8;
                        break;
                    case 3:
                        GEAR = 9;
                        break;
                    default:
                        GEAR = 6;
                        break;
                }
            }
        }

        PriceDialog dlg = new PriceDialog(mContext, GEAR);
        dlg.show();
    }

    public static void showRowNumOverDialog(Company company, Context mContext)
    {
        // Same mapping shape as worksheetNumOverDialogShow with its own codes: free gives 15,
        // types 1/2/3 give 11/12/13, and anything else gives 10.
        int GEAR = 10;
        if (company.isFree())
        {
            GEAR = 15;
        }
        else
        {
            if (company.mLicenseVersion != null)
            {
                switch (company.mLicenseVersion.versionType)
                {
                    case 1:
                        GEAR = 11;
                        break;
                    case 2:
                        GEAR = 12;
                        break;
                    case 3:
                        GEAR = 13;
                        break;
                    default:
                        GEAR = 10;
                        break;
                }
            }
        }

        PriceDialog dlg = new PriceDialog(mContext, GEAR);
        dlg.show();
    }

    public static long formaluateAllFileSize(ArrayList<ImageFile> imagePathList, String updatePath)
    {
        // A null or empty list together with an empty updatePath gives 0.
        long fileSize = 0;

        // Two separate try blocks. If a size lookup for a list item throws, the sum keeps the
        // sizes added so far and updatePath is still counted.
        try
        {
            if (imagePathList != null && imagePathList.size() > 0)
            {
                for (ImageFile path : imagePathList)
                {
                    // Each ImageFile is measured by its path, and duplicate entries are counted
                    // each time.
                    fileSize += FileUtil.getFileSize(path.path);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            if (!TextUtils.isEmpty(updatePath))
                fileSize += FileUtil.getFileSize(updatePath);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return fileSize;
    }

    public static long formaluateAllFileSizeAttachmentUploadInfo(ArrayList<AttachmentUploadInfo> imagePathList, String updatePath)
    {
        long fileSize = 0;

        try
        {
            if (imagePathList != null && imagePathList.size() > 0)
            {
                for (AttachmentUploadInfo path : imagePathList)
                {
                    // Each entry is measured by its thumbnailPath.
                    fileSize += FileUtil.getFileSize(path.thumbnailPath);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            if (!TextUtils.isEmpty(updatePath))
                fileSize += FileUtil.getFileSize(updatePath);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return fileSize;
    }

    public static void showAttachmentOverDialog(Company company, Context mContext)
    {
        int GEAR = 100;
        if (company.isFree())
        {
            GEAR = 104;
        }
        else
        {
            if (company.mLicenseVersion != null)
            {
                // versionId 0 is checked first and wins over versionType, giving 105. Otherwise
                // free gives 104, types 1/2/3 give 101/102/103, and anything else gives 100.
                if (company.mLicenseVersion.versionId == 0)
                    GEAR = 105;
                else
                {
                    switch (company.mLicenseVersion.versionType)
                    {
                        case 1:
                            GEAR = 101;
                            break;
                        case 2:
                            GEAR = 102;
                            break;
                        case 3:
                            GEAR = 103;
                            break;
                        default:
                            GEAR = 100;
                            break;
                    }
                }
            }
        }

        PriceDialog dlg = new PriceDialog(mContext, GEAR);
        dlg.show();
    }

    /**
     * Overload that sums both picture and document file paths. Each list is guarded separately, so
     * a failure among the pictures still lets the documents be counted.
     */
    public static long formaluateAllFileSize(ArrayList<PostUploadPicInfo> imagePathList, ArrayList<PostUploadDocInfo> attachmentPathList)
    {
        long fileSize = 0;

        try
        {
            if (imagePathList != null && imagePathList.size() > 0)
            {
                for (PostUploadPicInfo path : imagePathList)
                {
                    fileSize += FileUtil.getFileSize(path.filePath);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            if (attachmentPathList != null && attachmentPathList.size() > 0)
            {
                for (PostUploadDocInfo path : attachmentPathList)
                {
                    fileSize += FileUtil.getFileSize(path.filePath);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return fileSize;
    }

    public static WorkSheetControlPermission getControlPermissionById(ArrayList<WorkSheetControlPermission> workSheetControlPermissions, String controlId)
    {
        try
        {
            // Linear scan that returns the first entry whose controlId equals the argument. A null
            // or empty list gives null, and a null controlId throws inside the try and also gives
            // null.
            if (workSheetControlPermissions != null && workSheetControlPermissions.size() > 0)
            {
                Iterator<WorkSheetControlPermission> iterator = workSheetControlPermissions.iterator();
                while (iterator.hasNext())
                {
                    WorkSheetControlPermission workSheetControlPermission = iterator.next();
                    if (controlId.equals(workSheetControlPermission.controlId))
                    {
                        return workSheetControlPermission;
                    }
                }
            }
        }
        catch (Exception e)
        {
            return null;
        }
        return null;
    }

    /**
     * 给颜色增加透明度
     */
    public static String addAlphaByColor(String color, float alpha)
    {
        if (TextUtils.isEmpty(color))
            return color;

        // Only strings of exactly 7 characters that contain '#', such as "#RRGGBB", are changed.
        // Anything else, including a colour that already carries alpha, comes back as given.
        if (!color.contains("#") || color.length() != 7)
            return color;

        // Clamp to [0,1]. An alpha of 0 or 1 then skips the block below and returns the colour
        // unchanged.
        if (alpha < 0)
            alpha = 0;
        else if (alpha > 1)
            alpha = 1;

        if (alpha > 0 && alpha < 1)
        {
            // Scaling by 256 with alpha below 1 keeps the result at most 255. For example, 0.5 →
            // 128 → "80", giving "#80RRGGBB"; 0.01 → 2 → "2", which is padded to "02".
            int value = (int) (alpha * 256);
            String hexValue = Integer.toHexString(value);
            // alpha must always take two hex digits
            if (hexValue.length() == 1)
                hexValue = "0" + hexValue;
            // The first character is kept as the prefix, and the two alpha digits go between it
            // and the remaining six characters.
            String prex = color.substring(0, 1);
            String subfix = color.substring(1, color.length());
            color = prex + hexValue + subfix;
        }

        return color;
    }

    /**
     * 是否是ownerid
     */
    public static boolean isOwnerId(String id)
    {
        // Exact, case-sensitive match.
        return "ownerid".equals(id);
    }

    public static String removeTextUEFF(String text)
    {
        try
        {
            // Null or empty text is returned as is.
            if (text != null && !TextUtils.isEmpty(text))
            {
                if (text.startsWith("\uFEFF") || text.startsWith("\uFEFF"))
                {
                    text = text.substring(1, text.length());
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return text;
    }
}
