/*
 * Computes table column widths in pixels from control types, and picks a child row of a control by
 * position. getTotalWidthByControls adds up getItemWidthByType over a list, and getSunRowData
 * looks up its position among the child rows that are not marked deleted.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;

public class WorkSheetTableViewUtils {
    public static final float Default_show_scale = 0.8f;

    /**
     * Widths are given in dp and converted with DisplayUtil.dp2Px. Any unlisted type, such as 12,
     * gets 0 and adds nothing to a total. For example, controls of types 1, 3 and 36 sum to
     * dp2Px(192) + dp2Px(96) + dp2Px(70.4).
     */
    public static int getItemWidthByType(WorksheetTemplateControl item) {
        int itemWidth = 0;
        switch (item.mType) {
            case 1:
            case 2:
            case 5:
            case 29:
            case 32:
            case 40:
            case 41:
                itemWidth = DisplayUtil.dp2Px(192f);
                break;
            case 3:
            case 4:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 21:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 30:
            case 31:
            case 33:
            case 34:
            case 35:
            case 37:
            case 38:
            case 42:
                itemWidth = DisplayUtil.dp2Px(96f);
                break;
            case 36:
                itemWidth = DisplayUtil.dp2Px(70.4f);
                break;
        }

        return itemWidth;
    }

    public static int getTotalWidthByControls(ArrayList<WorksheetTemplateControl> controls) {
        int totalWidth = 0;
        // A null or empty list gives 0.
        if (controls != null && controls.size() > 0) {
            for (WorksheetTemplateControl item : controls) {
                totalWidth += getItemWidthByType(item);
            }
        }
        return totalWidth;
    }

    /**
     * The position counts only child rows that are not deleted: with rows A, deleted B, C,
     * position 1 returns C. If the position is out of range for that filtered list, the catch
     * indexes the full mSunRows list instead.
     */
    public static SunRowData getSunRowData(WorksheetTemplateControl mControl, int mSunRowPosition) {
        ArrayList<SunRowData> mSunRows = new ArrayList<>();
        if (mControl.mSunRows != null && mControl.mSunRows.size() > 0) {
            for (SunRowData sunRowData : mControl.mSunRows) {
                if (!sunRowData.isDelete) {
                    mSunRows.add(sunRowData);
                }
            }
        }

        SunRowData sunRowData;
        try {
            sunRowData = mSunRows.get(mSunRowPosition);
        } catch (Exception e) {
            e.printStackTrace();
            sunRowData = mControl.mSunRows.get(mSunRowPosition);
        }
        return sunRowData;
    }

}
