/*
 * String keys naming shared worksheet data; the last constant's value differs from its own name.
 */
package com.lorbedor.presentation.ui.preview;

public class WeakDataKey {

    public static final String WorkSheetDetail = "WorkSheetDetail";
    public static final String WorkSheetControls = "WorkSheetControls";
    public static final String WorkSheetControl = "WorkSheetControl";
    public static final String WorksheetRecordListEntityKey = "WorkSheetRecordHistoryEntity";
}
