/*
 * Builds the editable text for mentioning everyone in one context: the text is "@", a display
 * label and a trailing space, and an AtAllColorSpan carries both the label and the marker text
 * tied to it. Callers pick the context through the Type constants passed to newInstance, which is
 * the only way to construct one because the constructor is private. The post context uses its own
 * marker text; the task, project, schedule, worksheet and worksheet-row contexts all share the
 * same "[all]atAll[/all]" marker and differ only in their label.
 */
package com.lorbedor.presentation.util.view.span;

import android.text.SpannableString;
import android.text.Spanned;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AtAllSpannable extends SpannableString {

    private static final String AT_ALL_POST_MEMBERS_TEXT = "动态参与者";
    private static final String AT_ALL_POST_MEMBERS_CLPHER_TEXT = "user:isCommentAtAll";

    private static final String AT_ALL_TASK_MEMBERS_TEXT = "任务全体成员";
    private static final String AT_ALL_TASK_MEMBERS_CLPHER_TEXT = "[all]atAll[/all]";

    private static final String AT_ALL_PROJECT_MEMBERS_TEXT = "项目全体成员";
    private static final String AT_ALL_PROJECT_MEMBERS_CLPHER_TEXT = "[all]atAll[/all]";

    private static final String AT_ALL_SCHEDULE_MEMBERS_TEXT = "日程参与者";
    private static final String AT_ALL_SCHEDULE_MEMBERS_CLPHER_TEXT = "[all]atAll[/all]";

    private static final String AT_ALL_WORKSHEET_MEMBERS_TEXT = "工作表全体成员";
    private static final String AT_ALL_WORKSHEET_MEMBERS_CLPHER_TEXT = "[all]atAll[/all]";

    private static final String AT_ALL_WORKSHEET_ROW_MEMBERS_TEXT = "记录全体成员";
    private static final String AT_ALL_WORKSHEET_ROW_MEMBERS_CLPHER_TEXT = "[all]atAll[/all]";


    /**
     * With SOURCE retention, these ints are only checked at compile time, so any int still
     * compiles and reaches the switch in newInstance.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int AT_ALL_POST_MEMBERS = 1;
        int AT_ALL_TASK_MEMBERS = 2;
        int AT_ALL_PROJECT_MEMBERS = 3;
        int AT_ALL_SCHEDULE_MEMBERS = 4;
        int AT_ALL_WORK_SHEET_MEMBERS = 5;
        int AT_ALL_WORK_SHEET_ROW_MEMBERS = 6;
    }

    /**
     * Returns null for any value that is not one of the six Type constants, so callers passing an
     * unchecked int must handle null.
     */
    public static AtAllSpannable newInstance(@Type int type) {
        AtAllSpannable span = null;
        switch (type) {
            case Type.AT_ALL_POST_MEMBERS:
                span = new AtAllSpannable(AT_ALL_POST_MEMBERS_CLPHER_TEXT, AT_ALL_POST_MEMBERS_TEXT);
                break;
            case Type.AT_ALL_TASK_MEMBERS:
                span = new AtAllSpannable(AT_ALL_TASK_MEMBERS_CLPHER_TEXT, AT_ALL_TASK_MEMBERS_TEXT);
                break;
            case Type.AT_ALL_PROJECT_MEMBERS:
                span = new AtAllSpannable(AT_ALL_PROJECT_MEMBERS_CLPHER_TEXT, AT_ALL_PROJECT_MEMBERS_TEXT);
                break;
            case Type.AT_ALL_SCHEDULE_MEMBERS:
                span = new AtAllSpannable(AT_ALL_SCHEDULE_MEMBERS_CLPHER_TEXT, AT_ALL_SCHEDULE_MEMBERS_TEXT);
                break;
            case Type.AT_ALL_WORK_SHEET_MEMBERS:
                span = new AtAllSpannable(AT_ALL_WORKSHEET_MEMBERS_CLPHER_TEXT, AT_ALL_WORKSHEET_MEMBERS_TEXT);
                break;
            case Type.AT_ALL_WORK_SHEET_ROW_MEMBERS:
                span = new AtAllSpannable(AT_ALL_WORKSHEET_ROW_MEMBERS_CLPHER_TEXT, AT_ALL_WORKSHEET_ROW_MEMBERS_TEXT);
                break;
        }
        return span;
    }

    private AtAllSpannable(String clpher, String atAllMembers) {
        super("@" + atAllMembers + " ");
        // The span runs from 0 to length() - 1, so it leaves the trailing space out; for a
        // five-character label, the text is 7 characters long and the span covers 0..6. With
        // EXCLUSIVE_EXCLUSIVE, text typed at either edge does not join the span.
        setSpan(new AtAllColorSpan(clpher, atAllMembers), 0, length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
