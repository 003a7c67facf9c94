/*
 * Shows one worksheet control's value as a single line of text in a table cell and wires that
 * cell's clicks. The constructor inflates the layout, binds the views, records the text view's
 * starting colors and keeps the two click listeners. bind picks a display type, formats
 * control.value for it, then calls initClick and finally sets the text color. mOutPos and
 * mDefaultTextColors are shared between bind, initClick and the click callbacks, so bind has to
 * run before a click can report a position.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.addressbook.LinkMovementClickMethod;
import com.lorbedor.presentation.ui.map.WorkSheetLocation;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetTableViewAdapter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetTableViewControlTextViewHolder extends RecyclerView.ViewHolder {

    private final Context mContext;

    @BindView(R.id.root_view)
    LinearLayout mRootView;
    @BindView(R.id.tv_value)
    TextView mTvValue;

    private WorkSheetTableViewAdapter.OnInnerControlClickListener mOnInnerControlClickListener;
    private WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener mSunRowClickListener;
    /**
     * Written on each bind. The outer-listener callback reads it when the click happens, so it
     * reports the latest bound position.
     */
    private int mOutPos;
    /**
     * Captured right after binding, before any bind recolors the view. A recycled holder can then
     * go back from blue to the layout's own colors.
     */
    private final ColorStateList mDefaultTextColors;

    public WorkSheetTableViewControlTextViewHolder(@NonNull ViewGroup parent, WorkSheetTableViewAdapter.OnInnerControlClickListener onInnerControlClickListener,
                                                   WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener onSunRowItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_table_view_text_type, parent, false));
        ButterKnife.bind(this, itemView);
        mDefaultTextColors = mTvValue.getTextColors();
        mContext = parent.getContext();
        mOnInnerControlClickListener = onInnerControlClickListener;
        mSunRowClickListener = onSunRowItemClickListener;
    }

    public void bind(WorksheetTemplateControl control, int outPos, int sunRowOutPosition, SunRowData sunRowData) {
        mOutPos = outPos;
        //根据控件类型进行赋值操作
        int type;
        // For type 30 the display follows mSourceControlType. For example, a type-30 control whose
        // source type is 15 is shown as a type-15 value.
        if (control.mType != 30) {
            type = control.mType;
        } else {
            type = control.mSourceControlType;
        }
        if (!TextUtils.isEmpty(control.value)) {
            switch (type) {
                case 15:
                    // Values of 10 or more characters are cut to their first 10. A 19-character
                    // value shows only its first 10 characters; shorter values show whole.
                    if (control.value.length() >= 10) {
                        mTvValue.setText(control.value.substring(0, 10));
                    } else {
                        mTvValue.setText(control.value);
                    }
                    break;
                case 16:
                    // Same rule with 16: values of 16 or more characters show their first 16
                    // characters.
                    if (control.value.length() >= 16) {
                        mTvValue.setText(control.value.substring(0, 16));
                    } else {
                        mTvValue.setText(control.value);
                    }
                    break;
                case 21:
                    List<RelevanceControl> datalist = null;
                    // Parse failures are logged and leave datalist null, which clears the cell.
                    try {
                        Gson gson = new Gson();
                        datalist = gson.fromJson(control.value, new TypeToken<List<RelevanceControl>>() {
                        }.getType());
                    } catch (Exception e) {
                        L.e(e);
                    }
                    if (datalist != null && datalist.size() > 0) {
                        // Two or more linked items show only a count through relevance_num. For
                        // example, three items pass 3 into that string.
                        if (datalist.size() > 1) {
                            mTvValue.setText(ResUtil.getStringRes(R.string.relevance_num, datalist.size()));
                        } else {
                            if (datalist.size() > 0) {
                                RelevanceControl bean = datalist.get(0);
                                String name = "";
                                // A single item shows a label chosen by bean.type: 3 and 7 share
                                // the schedule label, and any unlisted type falls back to the
                                // approval-list label.
                                switch (bean.type) {
                                    case 1:
                                        name = ResUtil.getStringRes(R.string.task);
                                        break;
                                    case 2:
                                        name = ResUtil.getStringRes(R.string.project);
                                        break;
                                    case 3:
                                    case 7:
                                        name = ResUtil.getStringRes(R.string.schedule);
                                        break;
                                    case 4:
                                        name = ResUtil.getStringRes(R.string.knowledge);
                                        break;
                                    default:
                                        name = ResUtil.getStringRes(R.string.approval_list);
                                        break;
                                }
                                mTvValue.setText(ResUtil.getStringRes(R.string.one_relevance_detail, name, bean.name));
                            }
                        }
                    } else {
                        mTvValue.setText("");
                    }
                    break;
                case 27:
                    Gson gson = new Gson();
                    // This parse sits outside any try. Malformed JSON here throws out of bind
                    // before initClick and the color step run.
                    ArrayList<SelectDepartment> items = gson.fromJson(control.value, new TypeToken<List<SelectDepartment>>() {
                    }.getType());
                    if (items != null && items.size() > 0) {
                        SelectDepartment depart = items.get(0);
                        mTvValue.setText(!depart.isDeleted() ? depart.departmentName : ResUtil.getStringRes(R.string.department_deleted));
                    } else {
                        mTvValue.setText("");
                    }
                    break;
                case 35:
                    String json = control.value;
                    List<WorkSheetRelevanceRowData> lists = null;
                    Type relevanceType;
                    try {
                        Gson gsonI = new Gson();
                        relevanceType = new TypeToken<List<WorkSheetRelevanceRowData>>() {
                        }.getType();
                        lists = gsonI.fromJson(json, relevanceType);
                    } catch (Exception e) {
                        L.e(e);
                    }
                    if (lists != null && lists.size() > 0) {
                        // Of several linked rows, the last one's name is shown.
                        mTvValue.setText(lists.get(lists.size() - 1).name);
                    } else {
                        mTvValue.setText("");
                    }
                    break;
                case 40:
                    Gson transGson = new Gson();
                    // If the JSON parses to null, reading location.title throws. Otherwise the
                    // title and address are joined with one space.
                    WorkSheetLocation location = transGson.fromJson(control.value, WorkSheetLocation.class);
                    mTvValue.setText(location.title + " " + location.address);
                    break;
                case 41:
                    if (!TextUtils.isEmpty(control.value)) {
                        // The HTML is flattened to plain text by toString, so markup styling is
                        // dropped after image tags are replaced with their names.
                        mTvValue.setText(Html.fromHtml(ImageUtil.replaceImageTextWithImageName(control.value)).toString());
                    } else {
                        mTvValue.setText("");
                    }
                    break;
                case 6:
                case 8:
                    try {
                        // Types 6 and 8 are formatted with mDot decimals and the unit appended. On
                        // failure the text is cleared.
                        String number = WorkSheetReportUtils.toWestNumFormatWithDot(control.value, control.mDot);
                        mTvValue.setText(number
                                + (TextUtils.isEmpty(control.mUnit) ? "" : control.mUnit));
                    } catch (Exception e) {
                        e.printStackTrace();
                        mTvValue.setText("");
                    }
                    break;
                default:
                    // With no unit, the text is run through MDStringFormatter with events enabled.
                    // The link movement method makes any clickable spans inside respond to taps.
                    if (TextUtils.isEmpty(control.mUnit)) {
                        mTvValue.setMovementMethod(LinkMovementClickMethod.getInstance());
                        Spannable span = new MDStringFormatter(control.value)
                                .addEvent(true, mTvValue.getContext())
                                .format();
                        mTvValue.setText(span);
                    } else {
                        if (control.mType == 38 && control.mEnumDefault == 1) {
                            // The unit must be a decimal integer string here, or parseInt throws
                            // NumberFormatException. Units 1 and 2 show a formatted date; any
                            // other number appends the unit's label to the value.
                            Integer isNumber = Integer.parseInt(control.mUnit);
                            if (isNumber == 1 || isNumber == 2) {
                                mTvValue.setText(WorkSheetControlUtils.formateDateValueShow(control));
                            } else {
                                mTvValue.setText(control.value + WorkSheetControlUtils.getStringByUnitEmun(control.mUnit));
                            }
                        } else {
                            mTvValue.setText(control.value
                                    + control.mUnit);
                        }
                    }
                    break;
            }
        } else {
            mTvValue.setText("");
        }
        // initClick runs after the text is set and checks control.value again itself.
        initClick(control, sunRowOutPosition, mOutPos, sunRowData);
        // These types get blue text; all others get the default text color.
        if (type == 3 ||
                type == 4 ||
                type == 5 ||
                type == 40) {
            mTvValue.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
        } else {
            mTvValue.setTextColor(mDefaultTextColors);
        }
    }

    /**
     * With a non-empty value, taps go to the inner-control listener and the sub-row control
     * listener when canTableTextClick is true. Otherwise they open the sub-row detail. Either
     * listener may be null and is then skipped.
     */
    private void initClick(WorksheetTemplateControl control, int sunRowOutPosition, int outPos, SunRowData sunRowData) {
        if (!TextUtils.isEmpty(control.value)) {
            if (control.canTableTextClick()) {
                RxViewUtil.clicks(mTvValue).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mOnInnerControlClickListener != null) {
                            // The cell position comes from getLayoutPosition at click time. Only
                            // the outer position is a value stored at bind.
                            mOnInnerControlClickListener.onControlClick(mOutPos, getLayoutPosition(), control);
                        }
                        if (mSunRowClickListener != null) {
                            // sunRowOutPosition, outPos and sunRowData are the values captured by
                            // this bind call's closure.
                            mSunRowClickListener.onSunRowControlClick(sunRowOutPosition, outPos, sunRowData, control);
                        }
                    }
                });
            } else {
                RxViewUtil.clicks(mTvValue).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mSunRowClickListener != null) {
                            mSunRowClickListener.onItemClickIntoDetail(sunRowOutPosition, outPos, sunRowData);
                        }
                    }
                });
            }
            // The value takes the touch from the cell, so its long press is the cell's.
            RxViewUtil.longClicks(mTvValue).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    itemView.performLongClick();
                }
            });
        } else {
            // Only the tap is removed for an empty value. The cell then shows empty text.
            mTvValue.setOnClickListener(null);
        }
    }

}
