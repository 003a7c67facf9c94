/*
 * Renders one task custom control read-only in a project board row. A grade control is shown as a
 * star bar or seek bar with a title, and any other control as a single line of name, colon and
 * value. bind picks the layout from the control type. For text, getShowContent formats the value
 * by type; for option types it resolves the selected options through getOptionSelectIndexBinary,
 * sorts them and joins their labels. The value string is parsed as numbers, JSON or option keys
 * depending on the type, so it must match the format that type expects.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.task.TaskControlOption;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.ui.task.view.customView.CustomSeekBar;
import com.lorbedor.presentation.ui.task.view.customView.StarBar;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProjectBoardShowControlViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_grade_title)
    TextView mTvGradeTitle;
    @BindView(R.id.starBar)
    StarBar mStarBar;
    @BindView(R.id.seek_bar)
    CustomSeekBar mSeekBar;
    @BindView(R.id.ll_grade_control)
    LinearLayout mLlGradeControl;
    @BindView(R.id.tv_value)
    TextView mTvValue;

    public ProjectBoardShowControlViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_board_show_control, parent, false));
        ButterKnife.bind(this, itemView);
    }
    public void bind(TaskCustomControl customControl) {
        if (customControl.type == 28) {
            // Both branches set the visibility of the text line and of the grade container, so a
            // recycled row that switches between grade and text controls never shows both.
            mTvContent.setVisibility(View.GONE);
            mLlGradeControl.setVisibility(View.VISIBLE);
            // An enum_default of 1 selects the star display; any other value falls through to the
            // seek bar, whose label reads out of 10.
            if (customControl.enum_default == 1) {
                mStarBar.setVisibility(View.VISIBLE);
                mSeekBar.setVisibility(View.GONE);
                mStarBar.setCanEdit(false);
                // setStarCount gets the first character of value and setStarMark gets the whole
                // value, so "4.5" gives 4 and 4.5. An empty or non-numeric value throws here.
                mStarBar.setStarCount(Integer.parseInt(customControl.value.substring(0, 1)));
                mStarBar.setStarMark(Float.parseFloat(customControl.value));
                mTvGradeTitle.setText(customControl.controlName);
                mTvValue.setVisibility(View.GONE);
            } else {
                mStarBar.setVisibility(View.GONE);
                mSeekBar.setVisibility(View.VISIBLE);
                mSeekBar.setCanEdit(false);
                // value must be an integer string here; for "7" the seek bar selects 7 and the
                // label reads "7/10".
                mSeekBar.setSelect(Integer.parseInt(customControl.value));
                mTvGradeTitle.setText(customControl.controlName);
                mTvValue.setText(customControl.value + "/10");
                mTvValue.setVisibility(View.VISIBLE);
            }
        } else {
            mTvContent.setVisibility(View.VISIBLE);
            mLlGradeControl.setVisibility(View.GONE);
            String content = getShowContent(customControl);
            mTvContent.setText(content);
        }
    }

    /**
     * Every line starts with the control name and a full-width colon, then a type-specific form of
     * the value; types not matched below get the raw value.
     */
    private String getShowContent(TaskCustomControl customControl) {
        StringBuilder content = new StringBuilder();
        content.append(customControl.controlName).append("：");
        // Types 9, 10 and 11 show the selected option labels in SelectOptionValue's sort order,
        // joined by "、" with nothing after the last one. If no option is selected, only the name
        // prefix remains.
        if (customControl.type == 9 || customControl.type == 10 || customControl.type == 11) {
            ArrayList<SelectOptionValue> mValues = (ArrayList<SelectOptionValue>) getOptionSelectIndexBinary(customControl.options, customControl);
            Collections.sort(mValues);
            for (int i = 0; i < mValues.size(); i++) {
                if ( i == mValues.size() - 1) {
                    content.append(mValues.get(i).mValue);
                } else {
                    content.append(mValues.get(i).mValue).append("、");
                }

            }
        } else if (customControl.type == 10010) {
            content.append(customControl.dataSource);
        }  else if( customControl.type == 14){
            // 附件特殊处理
            String json = customControl.value;
            Gson gson = new Gson();
            // value holds a JSON array of attachment entries. Each original file name passes
            // through FileUtil.getFileFrontName, and the names are joined by "、". Gson returns
            // null for an empty string, so an empty value adds nothing after the prefix.
            ArrayList<TaskpreviewImagesModel> datalist = gson.fromJson(json, new TypeToken<List<TaskpreviewImagesModel>>() {
            }.getType());
            if (datalist != null) {
                for (int i = 0; i < datalist.size(); i++) {
                    content.append(FileUtil.getFileFrontName(datalist.get(i).original_file_name));
                    if (i != datalist.size() - 1) {
                       content.append( "、");
                    }
                }
            }
        } else if (customControl.type == 15) {
            // 只显示日期部分
            content.append(customControl.value.length() > 10 ? customControl.value.substring(0, 10) : customControl.value);
        } else {
            content.append(customControl.value);
        }
        return  content.toString();
    }

    /**
     * Greedily splits a numeric value into option keys, assuming the options are in ascending key
     * order. It scans for the first key above the remaining total, takes the option before it,
     * subtracts that key and restarts the scan; i = -1 becomes 0 after the increment. With keys 1,
     * 2, 4 and value "5", no key exceeds 5, so the last option (4) is taken, leaving 1. The exact
     * match on 1 then ends the loop. When the remainder falls below the first key, including zero,
     * nothing more is added.
     */
    private List<SelectOptionValue> getOptionSelectIndex(List<TaskControlOption> options, String value) {
        ArrayList<SelectOptionValue> mValues = new ArrayList<>();
        if (!TextUtils.isEmpty(value)) {
            Long totalValue = Long.parseLong(value);
            if (totalValue > 0) {
                for (int i = 0; i < options.size(); i++) {
                    if (Long.parseLong(options.get(i).key) == totalValue) {
                        SelectOptionValue optionValue = new SelectOptionValue();
                        optionValue.mIndex = options.get(i).index;
                        optionValue.mValue = options.get(i).value;
                        mValues.add(optionValue);
                        break;
                    } else if (Long.parseLong(options.get(i).key) > totalValue) {
                        if (i == 0) {
                            break;
                        }
                        SelectOptionValue optionValue = new SelectOptionValue();
                        optionValue.mIndex = options.get(i - 1).index;
                        optionValue.mValue = options.get(i - 1).value;
                        mValues.add(optionValue);
                        totalValue = totalValue - Long.parseLong(options.get(i - 1).key);
                        i = -1;
                    } else if (i == options.size() - 1) {
                        SelectOptionValue optionValue = new SelectOptionValue();
                        optionValue.mIndex = options.get(i).index;
                        optionValue.mValue = options.get(i).value;
                        mValues.add(optionValue);
                        totalValue = totalValue - Long.parseLong(options.get(i).key);
                        i = -1;
                    }
                }
            }
        }
        return mValues;
    }

    /**
     * Works out which options the value selects. Types 9 and 11 match the value against keys
     * exactly, and any duplicate key adds its label again. Type 10 reads the value as a string of
     * 0 and 1 digits. The results follow the order of options, not the order of the digits.
     */
    private List<SelectOptionValue> getOptionSelectIndexBinary(List<TaskControlOption> options, TaskCustomControl taskCustomControl) {
        ArrayList<SelectOptionValue> mValues = new ArrayList<>();
        String value = taskCustomControl.value;
        if (!TextUtils.isEmpty(value)) {
            if (taskCustomControl.type == 9 || taskCustomControl.type == 11) {
                for (TaskControlOption taskControlOption : options) {
                    if (taskControlOption.key.equals(value)) {
                        SelectOptionValue selectOptionValue = new SelectOptionValue();
                        selectOptionValue.mIndex = taskControlOption.index;
                        selectOptionValue.mValue = taskControlOption.value;
                        mValues.add(selectOptionValue);
                    }
                }
            } else {
                // 每个为 1 的位对应一个选项的 key
                ArrayList<String> keys = new ArrayList<>();
                // Each 1 at position i becomes a key of 1 followed by one zero per later position,
                // so "101" yields the keys "100" and "1". Other digits add no key, and a non-digit
                // character throws NumberFormatException.
                for (int i = 0; i < value.length(); i++) {
                    String string = String.valueOf(value.charAt(i));
                    if (Integer.parseInt(string) == 1) {
                        keys.add("1" + value.substring(i + 1, value.length()).replace("1", "0"));
                    }
                }

                for (TaskControlOption taskControlOption : options) {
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
        return mValues;
    }
}
