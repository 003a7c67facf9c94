/*
 * Builds the ordered list of field types offered when adding a worksheet field, each with a
 * numeric type code, a localized label and an icon. The member and department entries appear only
 * when mHasCompany is true. After the list is built, each entry is given a background color from a
 * fixed palette by its position, so the colors follow list order rather than field type.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.worksheet.WorkSheetField;

import java.util.ArrayList;
import java.util.List;

public class AddFieldUtils {


  /**
   * Palette of 18 color strings used in rotation by getWorkSheetField; its length sets the
   * wrap-around point.
   */
  private static String[] mIconBgColors = new String[]{
    "#588CEA",
    "#2EA2FF",
    "#3CB6F5",
    "#41D8CD",
    "#41D852",
    "#69C64C",
    "#A3D040",
    "#D0C540",
    "#EACF54",
    "#EFC154",
    "#FF9D00",
    "#FF7F00",
    "#FF6767",
    "#FF67A1",
    "#F456D0",
    "#AA56DE",
    "#876CE3",
    "#5575F7"
  };

  /**
   * Returns a new list on each call, so callers can change it without affecting later calls.
   */
  public static List<WorkSheetField> getWorkSheetField(boolean mHasCompany) {
    List<WorkSheetField> mFileList = new ArrayList<>();
    mFileList.add(new WorkSheetField(2, ResUtil.getStringRes(R.string.text), R.drawable.ic_text));
    mFileList.add(new WorkSheetField(6, ResUtil.getStringRes(R.string.number_value), R.drawable.ic_number));
    mFileList.add(new WorkSheetField(8, ResUtil.getStringRes(R.string.money), R.drawable.ic_amount));
    mFileList.add(new WorkSheetField(5, ResUtil.getStringRes(R.string.mailbox), R.drawable.ic_mailbox));
    mFileList.add(new WorkSheetField(15, ResUtil.getStringRes(R.string.date), R.drawable.ic_time));
    mFileList.add(new WorkSheetField(3, ResUtil.getStringRes(R.string.phone), R.drawable.ic_field_phone));
    mFileList.add(new WorkSheetField(11, ResUtil.getStringRes(R.string.single_select), R.drawable.ic_selected));
    mFileList.add(new WorkSheetField(10, ResUtil.getStringRes(R.string.multi_choice), R.drawable.ic_option));
    // Leaving out this entry shifts every later entry up by one, so their position-based colors
    // change with mHasCompany.
    if (mHasCompany) {
      mFileList.add(new WorkSheetField(26, ResUtil.getStringRes(R.string.member), R.drawable.ic_people));
    }
    mFileList.add(new WorkSheetField(14, ResUtil.getStringRes(R.string.attachment), R.drawable.ic_document));
    mFileList.add(new WorkSheetField(24, ResUtil.getStringRes(R.string.area), R.drawable.ic_filed_area));
    mFileList.add(new WorkSheetField(40, ResUtil.getStringRes(R.string.location_filed), R.drawable.ic_filed_location));
    mFileList.add(new WorkSheetField(36, ResUtil.getStringRes(R.string.checkbox_control), R.drawable.ic_filed_checkbox_white));
    mFileList.add(new WorkSheetField(28, ResUtil.getStringRes(R.string.grade), R.drawable.ic_level));
    mFileList.add(new WorkSheetField(33, ResUtil.getStringRes(R.string.auto_number), R.drawable.ic_auto_number));
    mFileList.add(new WorkSheetField(41, ResUtil.getStringRes(R.string.rich_text), R.drawable.ic_rich_text_filed_small));
    mFileList.add(new WorkSheetField(7, ResUtil.getStringRes(R.string.certificate), R.drawable.ic_certificate));
    if (mHasCompany) {
      mFileList.add(new WorkSheetField(27, ResUtil.getStringRes(R.string.department), R.drawable.ic_department));
    }
    mFileList.add(new WorkSheetField(42, ResUtil.getStringRes(R.string.signature_filed), R.drawable.ic_filed_pen_signature));
    mFileList.add(new WorkSheetField(22, ResUtil.getStringRes(R.string.section), R.drawable.ic_border));
    mFileList.add(new WorkSheetField(10010, ResUtil.getStringRes(R.string.remark), R.drawable.ic_direction));
    mFileList.add(new WorkSheetField(21, ResUtil.getStringRes(R.string.relevance_default_name), R.drawable.ic_connection));
    mFileList.add(new WorkSheetField(25, ResUtil.getStringRes(R.string.capital_amount), R.drawable.ic_amountinwords));
    // Color index is the position modulo 18: with mHasCompany true there are 23 entries and the
    // signature entry at position 18 wraps back to the first color; with mHasCompany false there
    // are 21 and the remark entry at 18 gets it.
    for (int i = 0; i < mFileList.size(); i++) {
      mFileList.get(i).icon_bg = mIconBgColors[i % mIconBgColors.length];
    }
    return mFileList;
  }


}
