/*
 * Renders one worksheet field value inside a record list row, and picks how to show it from a
 * numeric control type. The public setValue first clears any rows left by an earlier call. It then
 * either shows the empty placeholder or passes the raw value and its WorksheetTemplateControl to
 * setValueByType, which sends it to one renderer per type. Each renderer either writes text into
 * the shared value text view, or hides that view and appends its own inflated row (chips, stars,
 * avatars, checkbox, signature image) to the root layout. Values arrive as strings that are
 * usually JSON and are parsed with Gson, with fallbacks for other shapes. setDefaultValue is the
 * shared path for empty or unreadable input.
 */
package com.lorbedor.presentation.ui.worksheet.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.NestedRecyclerView;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.RecordListMemberEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetUploadJson;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.ui.map.WorkSheetLocation;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.view.customView.StarBar;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordListMultipleChoiceAdapter;
import com.lorbedor.presentation.ui.worksheet.view.FlowItemRightBottomDecoration;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.system.DateUtil2;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A LinearLayout that inflates its content once in init and is refilled by each setValue call. The
 * root layout's first child is kept across calls, and every child after it belongs to the value
 * currently shown.
 */
public class RecordListItemView extends LinearLayout {

    /**
     * Kept so the renderers can inflate their rows straight into mLlRoot, and so the member
     * adapter can inflate avatar items.
     */
    private LayoutInflater mInflater;
    /**
     * The value text view. Renderers either set its text or hide it when they add a row of their
     * own. setValue makes it visible again, with the main text color, before each render.
     */
    private DrawableBoundsTextView mTvValue;
    /**
     * Container that receives every appended row. setValue trims it back to its first child before
     * each render.
     */
    private LinearLayout mLlRoot;
    /**
     * Replaced each time setMember renders more than one member. It holds the avatar adapter for
     * that group row.
     */
    private GroupMemberLayoutAdapter<RecordListMemberEntity> mMemberLayoutAdapter;
    private boolean mIsStageView;// 是不是节点列表

    /**
     * Every constructor calls init, so the root and value views exist before the first setValue
     * call.
     */
    public RecordListItemView(Context context) {
        super(context);
        init();
    }

    public RecordListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecordListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Attaches layout_worksheet_item to this view and looks up the root and value views once.
     * Every later render reuses them.
     */
    private void init() {
        mInflater = LayoutInflater.from(getContext());
        mInflater.inflate(R.layout.layout_worksheet_item, this, true);
        mLlRoot = (LinearLayout) findViewById(R.id.ll_root);
        mTvValue = (DrawableBoundsTextView) mLlRoot.findViewById(R.id.tv_value);
    }

    /**
     * May be called again on the same view with a new value. The trim below stops rows from
     * earlier values piling up under the new one.
     */
    public void setValue(String value, int type, int enumDefault, WorksheetTemplateControl control) {
        // Removes every child after index 0, which are the rows appended by the previous render.
        // For example, with three children it removes two, starting at index 1.
        if (mLlRoot.getChildCount() > 1)
            mLlRoot.removeViews(1, mLlRoot.getChildCount() - 1);
        // Color and visibility are reset here because setDefaultValue grays and hides the text
        // view, and the row renderers hide it too.
        mTvValue.setTextColor(getContext().getResources().getColor(R.color.text_main));
        mTvValue.setVisibility(View.VISIBLE);
        // Type 29 skips this check so setRelevanceRow can decide how an empty value looks. For
        // every other type, an empty or null value goes straight to the placeholder, so those
        // renderers only ever receive non-empty strings.
        if (type != 29 && TextUtils.isEmpty(value)) {
            mTvValue.setVisibility(View.VISIBLE);
            setDefaultValue(mTvValue);
        } else {
            // Type 30 is rendered as the type stored in control.mSourceControlType, so the
            // renderer matches the field the value comes from.
            setValueByType(type == 30
                    ? control.mSourceControlType
                    : type, control, value, enumDefault);
        }
        // Asks for a new layout pass because rows were added or visibility changed. Any exception
        // from these calls is only printed.
        try {
            mTvValue.requestLayout();
            requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Convenience overload that reads the value, type and enum default from the control itself.
     */
    public void setValue(WorksheetTemplateControl control) {
        setValue(control.value, control.mType, control.mEnumDefault, control);
    }

    /**
     * Makes one Gson and one JsonParser per call and passes them on. Renderers call inflate with
     * attachToRoot true, which returns mLlRoot itself, so their findViewById calls search the
     * whole root. That finds the new row only because setValue has already removed the old rows.
     */
    private void setValueByType(int type, WorksheetTemplateControl control, String value, int enumDefault) {
        Gson gson = new Gson();
        JsonParser mParser = new JsonParser();
        switch (type) {
            // Types 6 and 8 show the raw text, with the middle cut out when it is too long.
            case 6:
            case 8:
                mTvValue.setText(value);
                mTvValue.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                break;
            // If the choice value can't be read in any accepted shape, the exception ends in the
            // placeholder instead of leaving a half-built row.
            case 9:
            case 11:
                try {
                    setSingleChoise(value, gson, control);
                } catch (Exception e) {
                    e.printStackTrace();
                    mTvValue.setVisibility(View.VISIBLE);
                    setDefaultValue(mTvValue);
                }
                break;
            case 10:
                try {
                    setMultipleChoice(value, gson, control);
                } catch (Exception e) {
                    e.printStackTrace();
                    mTvValue.setVisibility(View.VISIBLE);
                    setDefaultValue(mTvValue);
                }
                break;
            // Attachment parse failures are logged, then shown as the placeholder.
            case 14:
                try {
                    setAttachment(value, gson, mParser);
                } catch (Exception e) {
                    L.e(e);
                    setDefaultValue(mTvValue);
                }
                break;
            // Type 15 shows the date only and parses with DateUtil.getDate. Type 16, below, shows
            // date and time and parses with DateUtil.getDateFromAPI.
            case 15:
                try {
                    mTvValue.setText(setDateTime(value, type == 16, false));
                } catch (Exception e) {
                    L.e(e);
                    setDefaultValue(mTvValue);
                }
                break;
            case 16:
                try {
                    mTvValue.setText(setDateTime(value, type == 16, true));
                } catch (Exception e) {
                    L.e(e);
                    setDefaultValue(mTvValue);
                }
                break;
            // Types 17 and 18 both render a two-element start and end array. Only 18 uses the
            // minute pattern and the API parser. A JSON error thrown inside setDateTimeRange lands
            // in this catch.
            case 17:
                try {
                    setDateTimeRange(value, type, gson, mParser, false);
                } catch (Exception e) {
                    L.e(e);
                    setDefaultValue(mTvValue);
                }
                break;
            case 18:
                try {
                    setDateTimeRange(value, type, gson, mParser, true);
                } catch (Exception e) {
                    L.e(e);
                    setDefaultValue(mTvValue);
                }
                break;
            // The area text for these three types is built from the control.
            case 19:
            case 23:
            case 24:
                setAreaValue(value, gson, control);
                break;
            // Relation items are shown as a bracketed kind label plus a name, or as a count.
            case 21:
                setRelation(value, gson, mParser);
                break;
            // enumDefault chooses between the first member only and the member group display.
            case 26:
                setMember(enumDefault, value, gson, mParser);
                break;
            case 27:
                setDepartment(value, gson, mParser);
                break;
            // enumDefault chooses between a star bar and a plain grade text.
            case 28:
                setLevelValue(value, enumDefault);
                break;
            // The only case that can receive an empty value, because setValue lets type 29 through
            // unchecked.
            case 29:
                setRelevanceRow(value, gson, mParser, control);
                break;
            // This is reached only for a source type of 30 itself, since setValue already swaps 30
            // for the source type; its value is shown as plain text.
            case 30:
                mTvValue.setText(value);
                break;
            case 34:
                setSunRelevanceRow(value, gson, mParser, control);
                break;
            case 35:
                setMultipleLevelValue(value, gson, control);
                break;
            case 36:
                setCheckBox(value);
                break;
            // The value is a JSON location object, and only its title is shown. A parse error
            // gives the placeholder.
            case 40:
                try {
                    if (!TextUtils.isEmpty(value)) {
                        WorkSheetLocation location = gson.fromJson(value, WorkSheetLocation.class);
                        mTvValue.setText(location.title);
                    } else {
                        setDefaultValue(mTvValue);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setDefaultValue(mTvValue);
                }
                break;
            // Image markup is first replaced by image names, then the HTML is flattened to plain
            // text for the single-line view.
            case 41:
                try {
                    if (!TextUtils.isEmpty(value)) {
                        mTvValue.setText(Html.fromHtml(ImageUtil.replaceImageTextWithImageName(value)).toString());
                    } else {
                        setDefaultValue(mTvValue);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setDefaultValue(mTvValue);
                }
                break;
            case 42:
                setSignature(value, gson, control);
                break;
            // Any type without its own case. Unsupported types get a fixed notice. Supported ones
            // show the value, with a unit added where the control has one.
            default:
                mTvValue.setVisibility(VISIBLE);
                if (!WorksheetTemplateControl.isSupportFiled(type)) {
                    mTvValue.setText(R.string.control_mobile_not_support);
                } else {
                    // The unit checks read control.mType, which for type 30 is still 30, not the
                    // source type used for the switch.
                    if (!TextUtils.isEmpty(control.mUnit)) {
                        if (control.mType == 38) {
                            if (control.mEnumDefault == 1) {
                                // mUnit must be numeric on this path. A non-numeric unit throws
                                // NumberFormatException, and neither this method nor setValue
                                // catches it.
                                Integer unitInt = Integer.parseInt(control.mUnit);
                                // Unit codes 1 and 2 are formatted by WorkSheetControlUtils from
                                // the whole control. Any other code adds its display string after
                                // the value.
                                if (unitInt == 1 || unitInt == 2) {
                                    mTvValue.setText(WorkSheetControlUtils.formateDateValueShow(control));
                                } else {
                                    mTvValue.setText(value + WorkSheetControlUtils.getStringByUnitEmun(control.mUnit));
                                }
                            } else {
                                mTvValue.setText(value);
                            }
                        } else if (!TextUtils.isEmpty(value) && !value.endsWith(control.mUnit)) {
                            mTvValue.setText(value + control.mUnit);
                        } else {
                            mTvValue.setText(value);
                        }
                    } else {
                        mTvValue.setText(value);
                    }
                }
        }
    }

    private void setAreaValue(String value, Gson gson, WorksheetTemplateControl control) {
        String s = WorkSheetControlUtils.formateNewAreaValue(control);
        mTvValue.setText(s);
    }

    /**
     * value only decides whether the field is empty. The row count is read from control.value,
     * first as a plain integer and, if that fails, as a JSON list of rows. For example,
     * control.value 3 shows the three-row string, and a JSON array of two objects shows the
     * two-row string.
     */
    private void setSunRelevanceRow(String value, Gson gson, JsonParser mParser, WorksheetTemplateControl control) {
        if (TextUtils.isEmpty(value)) {
            setDefaultValue(mTvValue);
        } else {
            ArrayList<WorkSheetRelevanceRowData> datalist = null;
            try {
                // A null or non-numeric control.value throws here, which moves control to the JSON
                // path in the catch.
                Integer num = Integer.parseInt(control.value);
                // A count of zero or below is treated as empty.
                if (num > 0) {
                    mTvValue.setText(ResUtil.getStringRes(R.string.relevance_row_num, num));
                } else {
                    setDefaultValue(mTvValue);
                }
            } catch (Exception e) {
                try {
                    // A Gson failure is logged, and the list is then treated as empty.
                    datalist = gson.fromJson(control.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                } catch (Exception e1) {
                    L.e(e1);
                }
                if (null == datalist) {
                    datalist = new ArrayList<>();
                }
                if (datalist.size() > 0) {
                    int size = 0;
                    size = datalist.size();
                    mTvValue.setText(ResUtil.getStringRes(R.string.relevance_row_num, size));
                } else {
                    setDefaultValue(mTvValue);
                }
                e.printStackTrace();
            }
        }
    }

    /**
     * The value is a JSON list of picked entries, and only the first entry's name is shown. The
     * literal [] is caught before parsing. A Gson error, a null result and an empty list all end
     * in the placeholder.
     */
    private void setMultipleLevelValue(String value, Gson gson, WorksheetTemplateControl control) {
        if (TextUtils.isEmpty(value) || "[]".equals(value)) {
            setDefaultValue(mTvValue);
        } else {
            ArrayList<WorkSheetRelevanceRowData> datalist = new ArrayList<>();
            try {
                datalist = gson.fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                }.getType());
            } catch (Exception e2) {
                L.e(e2);
            }
            if (datalist == null || datalist.isEmpty()) {
                setDefaultValue(mTvValue);
            } else {
                mTvValue.setText(datalist.get(0).name);
            }
        }
    }

    /**
     * A string containing a brace is read as a JSON list of upload info and replaced by the first
     * entry's originalFileFullPath. Any other non-empty string goes to the image loader as it is.
     */
    private void setSignature(String value, Gson gson, WorksheetTemplateControl control) {
        if (!TextUtils.isEmpty(value)) {
            // The text view is hidden before the signature row is appended, so the image takes the
            // text's place.
            mTvValue.setVisibility(GONE);
            View v = mInflater.inflate(R.layout.item_worksheet_list_signature, mLlRoot, true);
            ImageView iv_signature = (ImageView) v.findViewById(R.id.iv_signature);
            if (value.contains("{")) {
                try {
                    ArrayList<AttachmentUploadInfo> dataList = gson.fromJson(value, new TypeToken<List<AttachmentUploadInfo>>() {
                    }.getType());
                    if (dataList != null && dataList.size() > 0) {
                        value = dataList.get(0).originalFileFullPath;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setDefaultValue(mTvValue);
                }
            }
            ImageLoader.displayImageWithGlide(getContext(), value, R.drawable.ic_default, iv_signature);
        } else {
            mTvValue.setVisibility(View.VISIBLE);
            setDefaultValue(mTvValue);
        }
    }

    /**
     * Accepts two value shapes. One is a JSON list of option objects. The other is a selection
     * string that control.getOptionSelectIndexBinary turns into keys, which are then matched
     * against control.mOptions in that list's order.
     */
    private void setMultipleChoice(String value, Gson gson, WorksheetTemplateControl control) {
        ArrayList<TaskProjectOption> options = null;
        try {
            options = gson.fromJson(value, new TypeToken<List<TaskProjectOption>>() {
            }.getType());
        } catch (Exception e) {
            options = new ArrayList<>();
            List<String> keyList = control.getOptionSelectIndexBinary(value);
            for (TaskProjectOption opt : control.mOptions) {
                if (keyList.contains(opt.key)) {
                    options.add(opt);
                }
            }
        }
        // A null result from Gson, or a selection string that matches no key, both lead to the
        // placeholder.
        if (options == null || options.isEmpty()) {

            setDefaultValue(mTvValue);
        } else {
            mTvValue.setVisibility(GONE);
            // The chips are laid out by FlowLayoutManager so they wrap onto new lines, with a 4dp
            // right and bottom gap from the decoration. The adapter is told whether mEnumDefault2
            // is 1, the same flag that turns on colored chips in setSingleChoise.
            View view = mInflater.inflate(R.layout.item_worksheet_itemlist_multiple_choice, mLlRoot, true);
            NestedRecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new FlowLayoutManager());
            WorkSheetRecordListMultipleChoiceAdapter mAdapter = new WorkSheetRecordListMultipleChoiceAdapter(options, control.mEnumDefault2 == 1);
            FlowItemRightBottomDecoration mFlowItemRightBottomDecoration = new FlowItemRightBottomDecoration(DisplayUtil.dp2Px(4));
            recyclerView.addItemDecoration(mFlowItemRightBottomDecoration);
            recyclerView.setAdapter(mAdapter);
        }
    }


    /**
     * The chip row is inflated and the text view hidden before parsing; the empty case removes
     * this row again before showing the placeholder. When the key fallback matches several
     * options, the last one matched wins.
     */
    private void setSingleChoise(String value, Gson gson, WorksheetTemplateControl control) {
        mTvValue.setVisibility(GONE);
        View view = mInflater.inflate(R.layout.item_worksheet_itemlist_single_choice, mLlRoot, true);
        TextView tvOption = view.findViewById(R.id.tv_option);
        // 数据兼容
        TaskProjectOption option = null;
        try {
            // A single JSON option object is tried first. The catch handles the selection-string
            // shape, checking every option against the key list.
            option = gson.fromJson(value, TaskProjectOption.class);
        } catch (Exception e) {
            List<String> keyList = control.getOptionSelectIndexBinary(value);
            for (TaskProjectOption opt : control.mOptions) {
                if (keyList.contains(opt.key)) {
                    option = opt;
                }
            }
        }
        if (!TextUtils.isEmpty(value) && option != null) {
            tvOption.setText(option.value);
            // Colors are applied only when mEnumDefault2 is 1 and the option has a color. The chip
            // background is tinted with that color, and the text is main-colored on light colors
            // and white on dark ones. Every other case gets main-colored text on the neutral
            // no-color background.
            if (control.mEnumDefault2 == 1) {
                if (!TextUtils.isEmpty(option.color)) {
                    if (WorkSheetControlUtils.isLightColor(option.color)) {
                        tvOption.setTextColor(getContext().getResources().getColor(R.color.text_main));
                    } else {
                        tvOption.setTextColor(getContext().getResources().getColor(R.color.white));
                    }
                    ImageUtil.changeDrawableColor(tvOption.getBackground(), Color.parseColor(option.color));
                } else {
                    tvOption.setTextColor(getContext().getResources().getColor(R.color.text_main));
                    ImageUtil.changeDrawableColor(tvOption.getBackground(), getContext().getResources().getColor(R.color.bg_option_no_color));
                }
            } else {
                tvOption.setTextColor(getContext().getResources().getColor(R.color.text_main));
                ImageUtil.changeDrawableColor(tvOption.getBackground(), getContext().getResources().getColor(R.color.bg_option_no_color));
            }
        } else {
            mLlRoot.removeViewAt(mLlRoot.getChildCount() - 1);
            setDefaultValue(mTvValue);
        }
    }

    /**
     * Shows a checkbox image instead of text. Empty or 0 shows the off image, 1 shows the checked
     * image, and any other value sets no image here.
     */
    private void setCheckBox(String value) {
        mTvValue.setVisibility(GONE);
        View vCheckBox = mInflater.inflate(R.layout.item_work_list_checkbox, mLlRoot, true);
        ImageView checkbox = (ImageView) vCheckBox.findViewById(R.id.checkbox);
        if (TextUtils.isEmpty(value) || "0".equals(value)) {
            checkbox.setVisibility(VISIBLE);
            checkbox.setImageResource(R.drawable.btn_checkbox_off);
        } else if ("1".equals(value)) {
            checkbox.setVisibility(VISIBLE);
            checkbox.setImageResource(R.drawable.btn_edit_ok_blue);
        }
    }

    private void setRelevanceField(String value, Gson gson, JsonParser mParser, WorksheetTemplateControl customControl) {
        ArrayList<String> mList = new ArrayList<>();
        try {
            mList = gson.fromJson(value, new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception e) {
            String[] values = value.split(",");
            mList = new ArrayList<>(Arrays.asList(values));
        }
        StringBuilder sb = new StringBuilder();
        if (customControl.mSourceControlType == 14) {
            JsonArray jsonArray;
            JsonParser jsonParser = new JsonParser();
            jsonArray = jsonParser.parse(value).getAsJsonArray();
            if (jsonArray.isJsonNull() || jsonArray.size() <= 0) {
                setDefaultValue(mTvValue);
            } else {
                if (jsonArray.size() > 1) {
                    sb.append(getContext().getString(R.string.x_file, jsonArray.size()));
                } else if (jsonArray.size() > 0) {
                    try {
                        PostAttachment attachment = gson.fromJson(jsonArray.get(0).getAsJsonObject(), PostAttachment.class);
                        String filename = attachment.getFileName();
                        sb.append(filename);
                    } catch (Exception e) {
                        String newValue = jsonArray.get(0).getAsString();
                        try {
                            jsonArray = jsonParser.parse(newValue).getAsJsonArray();
                            if (jsonArray.size() > 1) {
                                sb.append(getContext().getString(R.string.x_file, jsonArray.size()));
                            } else if (jsonArray.size() > 0) {
                                try {
                                    PostAttachment attachment = gson.fromJson(jsonArray.get(0).getAsJsonObject(), PostAttachment.class);
                                    String filename = attachment.getFileName();
                                    sb.append(filename);
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                            }
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                        e.printStackTrace();
                    }
                }
                if (TextUtils.isEmpty(sb.toString())) {
                    mTvValue.setText("-");
                } else {
                    mTvValue.setText(sb.toString());
                }
            }
        } else {
            sb = WorkSheetControlUtils.getStringBuilder(customControl, mList);
            if (TextUtils.isEmpty(sb.toString())) {
                mTvValue.setText("-");
            } else {
                mTvValue.setText(sb.toString());
            }
        }

    }

    /**
     * mEnumDefault 2 shows a row count. Every other mode shows the first related row's name,
     * formatted like its source control.
     */
    private void setRelevanceRow(String value, Gson gson, JsonParser mParser, WorksheetTemplateControl mCustomControl) {
        try {
            if (mCustomControl.mEnumDefault == 2) {
                if (TextUtils.isEmpty(value)) {
                    setDefaultValue(mTvValue);
                } else {
                    try {
                        // A plain integer value is the count itself, and 0 gives the placeholder.
                        Integer count = Integer.parseInt(value);
                        if(count == 0){
                            setDefaultValue(mTvValue);
                        } else {
                            mTvValue.setText(getContext().getResources().getString(R.string.relevance_row_num, count));
                        }
                    } catch (Exception e) {
                        // When value is not an integer, the rows are read from control.value
                        // instead, and the count is the list size. For example, three row objects
                        // show the three-row string.
                        String json = mCustomControl.value;
                        ArrayList<WorkSheetRelevanceRowData> datalist = new ArrayList<>();
                        try {
                            datalist = gson.fromJson(json, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                            }.getType());
                        } catch (Exception e2) {
                            L.e(e2);
                        }
                        if (datalist == null || datalist.isEmpty()) {
                            setDefaultValue(mTvValue);
                        } else {
                            mTvValue.setText(getContext().getResources().getString(R.string.relevance_row_num, datalist.size()));
                        }
                        e.printStackTrace();
                    }

                }
            } else {
                // A non-empty value without "[" is shown raw. A null value throws here and is handled by the
                // comma-split fallback below.
                if (value.contains("[")) {
                    JsonArray jsonArray;
                    jsonArray = mParser.parse(value).getAsJsonArray();
                    if (jsonArray.isJsonNull() || jsonArray.size() <= 0) {
                        setDefaultValue(mTvValue);
                    } else {
                        if (jsonArray.size() > 0) {
                            String name = "";
                            JsonObject jsonObject = jsonArray.get(0).getAsJsonObject();
                            name = (jsonObject.get("name") == null || jsonObject.get("name").isJsonNull())
                                    ? getContext().getResources().getString(R.string.unnamed)
                                    : jsonObject.get("name").getAsString();
                            // control.value is swapped for the row name so formatControlTitleValue
                            // formats that name as the source type, then restored. mOrginType is
                            // set to the source type and keeps that value after this call.
                            String tempValue = mCustomControl.value;
                            mCustomControl.value = name;
                            int type = mCustomControl.mSourceControlType;
                            mCustomControl.mOrginType = type;
                            name = WorkSheetControlUtils.formatControlTitleValue(mCustomControl, getContext());
                            mCustomControl.value = tempValue;
                            mTvValue.setText(name);
                        } else {
                            setDefaultValue(mTvValue);
                        }
                    }
                } else if (TextUtils.isEmpty(value)) {
                    setDefaultValue(mTvValue);
                } else {
                    mTvValue.setText(value);
                }
            }
        } catch (Exception e) {
            // Fallback for values that are not JSON. The value is split on commas: one entry is
            // shown as it is, and more entries show a count, so a,b,c shows the three-row string.
            try {
                if (TextUtils.isEmpty(value)) {
                    setDefaultValue(mTvValue);
                } else {
                    String[] rows = value.split(",");
                    if (rows.length > 0) {
                        if (rows.length == 1) {
                            mTvValue.setText(rows[0]);
                        } else {
                            mTvValue.setText(getContext().getResources().getString(R.string.relevance_row_num, rows.length));
                        }
                    } else {
                        setDefaultValue(mTvValue);
                    }
                }
            } catch (Exception e1) {
                setDefaultValue(mTvValue);
            }

        }
    }

    /**
     * Only the first department in the JSON array is shown. It is replaced by the
     * deleted-department string when that entry reports deletion. Any parse failure shows the
     * placeholder.
     */
    private void setDepartment(String value, Gson gson, JsonParser mParser) {
        JsonArray jsonArray;
        try {
            jsonArray = mParser.parse(value).getAsJsonArray();
            if (jsonArray.isJsonNull() || jsonArray.size() <= 0) {
                setDefaultValue(mTvValue);
            } else {
                SelectDepartment selectDepartment = gson.fromJson(jsonArray.get(0).getAsJsonObject().toString(), SelectDepartment.class);
                mTvValue.setText(selectDepartment.isDeleted() ? getContext().getString(R.string.department_deleted) : selectDepartment.departmentName);
            }
        } catch (Exception e) {
            L.e(e);
            setDefaultValue(mTvValue);
        }
    }

    /**
     * value is never empty here because setValue filters empty input for this type. A value that
     * is not a number counts as level 0.
     */
    private void setLevelValue(String value, int enumDefault) {
        float level;
        try {
            level = Float.valueOf(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            level = 0;
        }
        // Mode 1 draws a star bar only for a positive level. For example, 3.5 gives a star count
        // of 3 and a mark of 3.5. A level of zero or below gives the placeholder.
        if (enumDefault == 1) {
            if (level > 0.0f) {
                mTvValue.setVisibility(GONE);
                View vStarBar = mInflater.inflate(R.layout.item_worksheet_recory_3, mLlRoot, true);
                StarBar starBar = vStarBar.findViewById(R.id.starBar);
                starBar.setStarCount((int) level);
                starBar.setStarMark(level);
            } else {
                mTvValue.setVisibility(View.VISIBLE);
                setDefaultValue(mTvValue);
            }
        }
        else {
            // Other modes truncate the level to an integer for the grade text, so 7.9 shows 7.
            int levelInt = (int) level;
            mTvValue.setText(ResUtil.getStringRes(R.string.relation_grade_seek_bar, levelInt));
        }
        requestLayout();

    }

    /**
     * The value is a JSON array of members. Mode 0 shows only the first member's avatar and full
     * name, however many there are. Other modes show the same single row for one member and an
     * avatar group with a count for several.
     */
    private void setMember(int enumDefault, String value, Gson gson, JsonParser mParser) {
        JsonArray jsonArray;
        try {
            jsonArray = mParser.parse(value).getAsJsonArray();
            if (jsonArray.isJsonNull() || jsonArray.size() <= 0) {
                setDefaultValue(mTvValue);
            } else {
                Type listType = new TypeToken<ArrayList<RecordListMemberEntity>>() {
                }.getType();
                ArrayList<RecordListMemberEntity> memberEntities = gson.fromJson(jsonArray, listType);
                mTvValue.setVisibility(View.GONE);
                if (enumDefault == 0) {
                    View vMemberSingle = mInflater.inflate(R.layout.item_worksheet_recory_member_single, mLlRoot, true);
                    ImageView image = (ImageView) vMemberSingle.findViewById(R.id.image);
                    ImageLoader.displayCircleImage(getContext(), memberEntities.get(0).mAvatar, R.drawable.default_avatar, image);
                    TextView tvValue = (TextView) vMemberSingle.findViewById(R.id.tv_members);
                    tvValue.setText(memberEntities.get(0).mFullname);
                } else {
                    // With exactly one member, only the single-member row is inflated and the
                    // group row below is skipped.
                    if (memberEntities.size() == 1) {
                        View vMemberSingle = mInflater.inflate(R.layout.item_worksheet_recory_member_single, mLlRoot, true);
                        ImageView image = (ImageView) vMemberSingle.findViewById(R.id.image);
                        ImageLoader.displayCircleImage(getContext(), memberEntities.get(0).mAvatar, R.drawable.default_avatar, image);
                        TextView tvValue = (TextView) vMemberSingle.findViewById(R.id.tv_members);
                        tvValue.setText(memberEntities.get(0).mFullname);
                        requestLayout();
                        return;
                    } else {
                        // A new adapter is built for each multi-member render. Its item views are
                        // inflated without a parent and filled with circular avatars.
                        mMemberLayoutAdapter = new GroupMemberLayoutAdapter<RecordListMemberEntity>() {
                            @Override
                            protected View generateItemView() {
                                return mInflater.inflate(R.layout.item_group_member_avatar, null);
                            }

                            @Override
                            protected void displayAvatar(View view, RecordListMemberEntity data) {
                                ImageLoader.displayCircleImage(getContext(), data.mAvatar, R.drawable.default_avatar, (ImageView) view);
                            }
                        };
                    }
                    View vMemberSingle = mInflater.inflate(R.layout.item_worksheet_recory_member, mLlRoot, true);
                    GroupMemberLayout memberLayout = (GroupMemberLayout) vMemberSingle.findViewById(R.id.gml_members);
                    memberLayout.setAdapter(mMemberLayoutAdapter);
                    mMemberLayoutAdapter.setData(memberEntities);
                    L.d("人员渲染" + memberEntities.get(0).mFullname + "  size:" + memberEntities.size());
                    TextView tvValue = (TextView) vMemberSingle.findViewById(R.id.tv_members);
                    // With several members the text joins the count and the individual string, so
                    // four members show 4 followed by that string.
                    tvValue.setText(memberEntities.size() == 1 ? memberEntities.get(0).mFullname : memberEntities.size() + getContext().getString(R.string.individual));
                }
                requestLayout();
            }
        } catch (Exception e) {
            L.e(e);
            setDefaultValue(mTvValue);
        }
    }

    /**
     * The value is a JSON array holding a start string and an end string, and either one may be
     * empty. Type 18 parses with a minute pattern, and any other type with a day pattern. An array
     * with fewer than two entries fails inside the try and shows the placeholder.
     */
    private void setDateTimeRange(String value, int type, Gson gson, JsonParser mParser, boolean needFormatBJ) {
        JsonArray jsonArray;
        jsonArray = mParser.parse(value).getAsJsonArray();
        if (jsonArray.isJsonNull()) {
            setDefaultValue(mTvValue);
        } else {
            try {
                String[] list = gson.fromJson(jsonArray, new TypeToken<String[]>() {
                }.getType());
                Date startDate = null;
                Date endDate = null;
                if (!TextUtils.isEmpty(list[0])) {
                    startDate = DateUtil.getDateFromAPI(list[0], type == 18 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
                }
                if (!TextUtils.isEmpty(list[1])) {
                    endDate = DateUtil.getDateFromAPI(list[1], type == 18 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
                }
                boolean isSameDay = false;
                if (startDate != null && endDate != null) {
                    isSameDay = DateUtil.differentDays(startDate, endDate) == 0;
                    // When both ends fall on the same day, the date is shown once. For type 18,
                    // the start and end times are added as HH:mm ~ HH:mm.
                    if (isSameDay) {
                        if (type != 18) {
                            mTvValue.setText(setDateTime(list[0], false, needFormatBJ));
                        } else {
                            mTvValue.setText(
                                    setDateTime(list[0], false, needFormatBJ)
                                            + DateUtil.getStr(startDate, "HH:mm")
                                            + " ~ "
                                            + DateUtil.getStr(endDate, "HH:mm"));
                        }
                    } else {
                        // Ends on different days are each formatted relative to today by the
                        // String overload below.
                        mTvValue.setText(setDateTimeRange(list[0], type == 18, needFormatBJ)
                                + " ~ " + setDateTimeRange(list[1], type == 18, needFormatBJ));
                    }
                } else if (startDate == null && endDate == null) {
                    setDefaultValue(mTvValue);
                } else {
                    // With only one end present, the missing side is drawn as a dash on its own
                    // side of the tilde.
                    mTvValue.setText(startDate != null
                            ? (setDateTime(list[0], type == 18, needFormatBJ) + " ~ -")
                            : ("- ~ " + setDateTime(list[1], type == 18, needFormatBJ)));
                }
            } catch (Exception e) {
                setDefaultValue(mTvValue);
            }
        }
    }

    /**
     * Parses value with DateUtil.getDateFromAPI when needFormatBJ is set, otherwise with
     * DateUtil.getDate. showTime chooses both the parse pattern and the output pattern, yyyy/MM/dd
     * with or without HH:mm.
     */
    private String setDateTime(String value, boolean showTime, boolean needFormatBJ) {
        Calendar calendar = Calendar.getInstance();
        Date dateFromAPI = null;
        if (needFormatBJ) {
            dateFromAPI = DateUtil.getDateFromAPI(value, showTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
        } else {
            dateFromAPI = DateUtil.getDate(value, showTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
        }
        Calendar recordTime = Calendar.getInstance();
        recordTime.setTime(dateFromAPI);
        return showTime
                ? DateUtil.getStr(dateFromAPI, "yyyy/MM/dd HH:mm")
                : DateUtil.getStr(dateFromAPI, "yyyy/MM/dd");
    }

    /**
     * Parses like setDateTime, then formats the date relative to now from the day difference. At
     * most one day uses DateUtil.getYTMStr. Up to 365 days uses the weekday name if the date is in
     * the current week, or a month-and-day string otherwise. Anything further uses a full
     * year-month-day string.
     */
    private String setDateTimeRange(String value, boolean showTime, boolean needFormatBJ) {
        Calendar calendar = Calendar.getInstance();
        Date dateFromAPI = null;
        if (needFormatBJ) {
            dateFromAPI = DateUtil.getDateFromAPI(value, showTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
        } else {
            dateFromAPI = DateUtil.getDate(value, showTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
        }
        Calendar recordTime = Calendar.getInstance();
        recordTime.setTime(dateFromAPI);
        String timeStr = "";
        int differDays = DateUtil.differentDays(dateFromAPI, calendar.getTime());

        if (differDays <= 1) {// 今天/明天/昨天
            timeStr = DateUtil.getYTMStr(dateFromAPI);
        } else if (differDays <= 365) {// 近1年
            if (TaskBiz.isWeekSame(calendar, recordTime)) {// 本周
                timeStr = DateUtil2.getWeekStrByInt(getContext(), recordTime.get(Calendar.DAY_OF_WEEK));
            } else {
                timeStr = DateUtil.getStr(dateFromAPI, "MM月dd日");
                // The month-and-day form drops the time, so a date 40 days away outside the
                // current week shows month and day only, even when showTime was requested.
                showTime = false;
            }
        } else  // 非近1年
            timeStr = DateUtil.getStr(dateFromAPI, "yyyy年MM月dd日");

        // 自动补加时间
        if (showTime) {
            timeStr += DateUtil.getStr(dateFromAPI, "HH:mm");
        }
        return timeStr;
    }

    /**
     * Shows the first related item as a bracketed kind label followed by its name, or followed by
     * the deleted string when that item reports deletion. Two or more items show only a count.
     */
    private void setRelation(String value, Gson gson, JsonParser mParser) {
        JsonArray jsonArray;
        try {
            jsonArray = mParser.parse(value).getAsJsonArray();
            if (jsonArray.isJsonNull() || jsonArray.size() <= 0) {
                setDefaultValue(mTvValue);
            } else {
                RelevanceControl relevanceControl = gson.fromJson(jsonArray.get(0).getAsJsonObject(), RelevanceControl.class);
                if (jsonArray.size() > 1) {
                    mTvValue.setText(getContext().getString(R.string.x_relation, jsonArray.size()));
                } else {
                    mTvValue.setText(getRelationNameFromType(relevanceControl.type) + (relevanceControl.isDeleted() ? getContext().getString(R.string.deleted) : relevanceControl.name));
                }
            }
        } catch (Exception e) {
            L.e(e);
            setDefaultValue(mTvValue);
        }
    }

    /**
     * Kinds 1 to 6 map to string resources. Any other kind gives an empty label, so the result is
     * [] and the name comes straight after it.
     */
    private String getRelationNameFromType(int type) {
        String resultString = "";
        switch (type) {
            case 1:
                resultString = getContext().getString(R.string.task);
                break;
            case 2:
                resultString = getContext().getString(R.string.project);
                break;
            case 3:
                resultString = getContext().getString(R.string.schedule);
                break;
            case 4:
                resultString = getContext().getString(R.string.file);
                break;
            case 5:
                resultString = getContext().getString(R.string.approval_list);
                break;
            case 6:
                resultString = getContext().getString(R.string.work_sheet);
                break;
        }
        return "[" + resultString + "]";
    }

    /**
     * A JSON array shows the first file's name, cut in the middle when too long, or a file count
     * when there are two or more entries.
     */
    private void setAttachment(String value, Gson gson, JsonParser mParser) {
        JsonArray jsonArray;
        try {

            jsonArray = mParser.parse(value).getAsJsonArray();
            if (jsonArray.isJsonNull() || jsonArray.size() <= 0) {
                setDefaultValue(mTvValue);
            } else {
                if (jsonArray.size() == 0) {
                    mTvValue.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                    mTvValue.setText(getContext().getString(R.string.x_file, 0));
                } else {
                    PostAttachment attachment = gson.fromJson(jsonArray.get(0).getAsJsonObject(), PostAttachment.class);
                    String filename = attachment.getFileName();
                    if (jsonArray.size() > 1)
                        filename = getContext().getString(R.string.x_file, jsonArray.size());
                    mTvValue.setText(filename);
                    mTvValue.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                }
            }
        } catch (Exception e) {
            // If the fallback parse also fails, the empty placeholder is shown.
            try {
                // 兼容另一种json结构（attachments / knowledgeAtts）
                WorkSheetUploadJson workSheetUploadJson = gson.fromJson(value, WorkSheetUploadJson.class);
                if (workSheetUploadJson != null) {
                    // The object form adds the attachments and knowledgeAtts lists together,
                    // counting a null list as zero. For example, two attachments and one knowledge
                    // file show the three-file string.
                    int count = 0;
                    if (workSheetUploadJson.attachments != null)
                        count += workSheetUploadJson.attachments.size();
                    if (workSheetUploadJson.knowledgeAtts != null)
                        count += workSheetUploadJson.knowledgeAtts.size();
                    if (count > 0) {
                        mTvValue.setText(getContext().getString(R.string.x_file, count));
                    } else {
                        setDefaultValue(mTvValue);
                    }
                } else {
                    setDefaultValue(mTvValue);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                setDefaultValue(mTvValue);
            }
            e.printStackTrace();
        }
    }

    /**
     * Shared empty state. The text view is blanked, grayed and hidden, and an empty-value row is
     * appended to mLlRoot. Each call appends one row, which setValue removes on the next render.
     * The parameter shadows the field of the same name.
     */
    private void setDefaultValue(TextView mTvValue) {
        mTvValue.setText("");
        mTvValue.setTextColor(getContext().getResources().getColor(R.color.gray_link_bg));
        mTvValue.setVisibility(GONE);
        mInflater.inflate(R.layout.layout_row_filed_empty_value, mLlRoot, true);
        requestLayout();
    }

    /**
     * Returns true only when the text view exists, is visible, and its text is exactly a space
     * followed by a dash.
     */
    public boolean isEmptyValue() {
        return mTvValue != null && mTvValue.getVisibility() == View.VISIBLE && mTvValue.getText().toString().equals(" -") ? true : false;
    }

    public void setIsStageView(boolean isStageView) {
        mIsStageView = isStageView;
    }
}
