/*
 * Checks WorkSheetControlUtils' two formatters, formatControlTitleValue and
 * formateNormControlValue, on controls that Gson parses from server-shaped JSON, with the row's
 * raw value set by hand. Expected text for missing names comes from the app's string resources
 * through the Robolectric application context.
 */
package com.lorbedor.presentation.util.worksheet;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** How a record's field values are shown, from the template control the server sends and the row's value. */
@RunWith(RobolectricTestRunner.class)
public class WorkSheetControlUtilsTest {

    private final Context mContext = RuntimeEnvironment.getApplication();

    /**
     * Gson fills only the fields present in the JSON; the row value is set separately because it
     * is not part of the template.
     */
    private static WorksheetTemplateControl control(String json, String value) {
        WorksheetTemplateControl control = new Gson().fromJson(json, WorksheetTemplateControl.class);
        control.value = value;
        return control;
    }

    @Test
    public void selectedOptionsShowInTheOptionsOrderAndUnknownKeysAsUnnamed() {
        String options = "{\"controlId\":\"c2\",\"type\":11,\"options\":["
                + "{\"key\":\"k1\",\"value\":\"Red\",\"index\":1},{\"key\":\"k2\",\"value\":\"Green\",\"index\":2},"
                + "{\"key\":\"k3\",\"value\":\"Blue\",\"index\":3}]}";
        // The value lists k3 before k1, yet the text reads Red then Blue, so the output follows
        // the options' order and is joined with "、".
        assertEquals("Red、Blue", WorkSheetControlUtils.formatControlTitleValue(control(options, "[\"k3\",\"k1\"]"), mContext));
        // A key that matches no option falls back to the unnamed string.
        assertEquals(mContext.getString(R.string.unnamed),
                WorkSheetControlUtils.formatControlTitleValue(control(options, "[\"gone\"]"), mContext));
    }

    @Test
    public void membersDepartmentsAndRelatedRowsShowTheirNames() {
        // Member values (type 26) show each fullname in order, joined with "、".
        assertEquals("Ann、Bo", WorkSheetControlUtils.formatControlTitleValue(
                control("{\"type\":26}", "[{\"accountId\":\"a1\",\"fullname\":\"Ann\"},{\"accountId\":\"a2\",\"fullname\":\"Bo\"}]"), mContext));
        // A department entry with only an id and no name shows the department_deleted text.
        assertEquals(mContext.getString(R.string.department_deleted), WorkSheetControlUtils.formatControlTitleValue(
                control("{\"type\":27}", "[{\"departmentId\":\"d1\"}]"), mContext));
        // A related-row control (type 29) whose source type is 6 and which has a unit appends the
        // unit to the row's name: "12" gives "12kg".
        WorksheetTemplateControl related = control("{\"type\":29,\"sourceControlType\":6,\"unit\":\"kg\"}",
                "[{\"name\":\"12\",\"sid\":\"r7\"}]");
        assertEquals("12kg", WorkSheetControlUtils.formatControlTitleValue(related, mContext));
        // Formatting also rewrites the control's value to the bare name, so a caller that reuses
        // the control afterwards sees "12", not the JSON array.
        assertEquals("12", related.value);
    }

    @Test
    public void emptyValuesAreUnnamedInTitlesAndBlankInFieldsAndDatesAreCut() {
        WorksheetTemplateControl empty = control("{\"type\":2}", "[]");
        // An empty array gives the unnamed string in titles but an empty string as a normal field
        // value.
        assertEquals(mContext.getString(R.string.unnamed), WorkSheetControlUtils.formatControlTitleValue(empty, mContext));
        assertEquals("", WorkSheetControlUtils.formateNormControlValue(empty, mContext));
        // Type 15 keeps only the date part of the timestamp, and type 16 keeps the date with hours
        // and minutes, dropping the seconds.
        assertEquals("2026-12-01", WorkSheetControlUtils.formateNormControlValue(
                control("{\"type\":15}", "2026-12-01 09:30:00"), mContext));
        assertEquals("2026-12-01 09:30", WorkSheetControlUtils.formateNormControlValue(
                control("{\"type\":16}", "2026-12-01 09:30:00"), mContext));
    }
}
