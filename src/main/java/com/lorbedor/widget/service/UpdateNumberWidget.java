/*
 * Renders one number-chart home-screen widget from a fetched report detail. The constructor builds
 * a RemoteViews for the number-chart layout, stores the widget id, login flag and size options,
 * and then calls UpdateWidgetView, so creating an instance is what pushes the update.
 * UpdateWidgetView first applies dark or light colours, then picks one of three states: a
 * not-logged-in message, a load-failure message when the detail is null, or the data view with
 * title, field name, comparison percentage and value. The widget's minimum width and height come
 * from the options Bundle or from preferences saved on an earlier run. They decide which parts
 * stay visible, and whether the value is shortened with a k/M/B suffix or fully formatted at a
 * larger size.
 */
package com.lorbedor.widget.service;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.dalteza.assist.L;

import java.text.DecimalFormat;

public class UpdateNumberWidget {

    private Context context;
    private int appWidgetId;
    private AppWidgetManager appWidgetManager;
    private final String mWorkSheetId;
    private final boolean mIsLogin;
    /**
     * Widget options Bundle, which may be null; in that case the size saved in preferences for
     * this widget id is used instead.
     */
    private Bundle mBundle;
    /**
     * A single RemoteViews per instance, created in the constructor. Every branch of
     * UpdateWidgetView edits it and then pushes it through appWidgetManager.
     */
    private RemoteViews remoteViews;

    /**
     * Callers pass isLogin false to get the login message and a null detail to get the failure
     * message. The widget is updated before the constructor returns.
     */
    public UpdateNumberWidget(Context context, int appWidgetId, AppWidgetManager appWidgetManager, WorkSheetReportDetail workSheetReportDetail, String workSheetId, Bundle bundle,boolean isLogin) {
        this.context = context;
        this.appWidgetId = appWidgetId;
        this.appWidgetManager = appWidgetManager;
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_widget_numberdata_chart);
        mWorkSheetId = workSheetId;
        mBundle = bundle;
        mIsLogin = isLogin;
        UpdateWidgetView(workSheetReportDetail);
    }

    /**
     * Can be called again with a new detail. Because it reuses the same RemoteViews, earlier
     * visibility changes carry over unless a later branch sets that view again.
     */
    public void UpdateWidgetView(WorkSheetReportDetail workSheetReportDetail) {
        // updateAppWidget takes an array of ids, so the single id is wrapped in one.
        int appWidgetIds[] = { appWidgetId };
        // Colours are set before choosing the state, so the error text also gets the themed
        // colour.
        if (AppUtil.isBlackTheme(context)) {
            L.d("组件深色主题");
            remoteViews.setTextColor(R.id.tv_name, ResUtil.getColorRes(R.color.white));
            remoteViews.setTextColor(R.id.tv_load_error, ResUtil.getColorRes(R.color.white));
            remoteViews.setTextColor(R.id.tv_data_filed_value, ResUtil.getColorRes(R.color.white));
            remoteViews.setInt(R.id.root_view,"setBackgroundColor", ResUtil.getColorRes(R.color.black_alpha70));
        } else {
            L.d("组件浅色主题");
            remoteViews.setTextColor(R.id.tv_name, ResUtil.getColorRes(R.color.text_main));
            remoteViews.setTextColor(R.id.tv_load_error, ResUtil.getColorRes(R.color.text_gray_75));
            remoteViews.setTextColor(R.id.tv_data_filed_value, ResUtil.getColorRes(R.color.text_main));
            remoteViews.setInt(R.id.root_view,"setBackgroundColor", ResUtil.getColorRes(R.color.white_alpha90));
        }

        // The login state wins over the data: a non-null detail is ignored when mIsLogin is false.
        if (!mIsLogin) {
            remoteViews.setViewVisibility(R.id.rl_container,View.GONE);
            remoteViews.setViewVisibility(R.id.tv_load_error,View.VISIBLE);
            remoteViews.setTextViewText(R.id.tv_load_error, ResUtil.getStringRes(R.string.no_login));
            appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
        } else if (workSheetReportDetail == null) {

            // A null detail while logged in is shown as a load failure: the data container is
            // hidden and only the message is visible.
            remoteViews.setTextViewText(R.id.tv_load_error, ResUtil.getStringRes(R.string.failed_to_load));
            remoteViews.setViewVisibility(R.id.rl_container,View.GONE);
            remoteViews.setViewVisibility(R.id.tv_load_error,View.VISIBLE);
            appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
        } else {
            // Data state: show the container and hide the error text that an earlier state may
            // have made visible.
            remoteViews.setViewVisibility(R.id.rl_container,View.VISIBLE);
            remoteViews.setViewVisibility(R.id.tv_load_error,View.GONE);

            L.d("组件UpdateWidgetView");

            String dataJuHe = "";
            // normType picks an aggregation label, which is appended to the y-axis name. Values
            // outside 1 to 4 leave dataJuHe empty, so the field name is the y-axis name alone. For
            // example, normType 2 gives the y-axis name, a dash, and the max label.
            switch (workSheetReportDetail.normType) {
                case 1:
                    dataJuHe = ResUtil.getStringRes(R.string.normal_sum);
                    break;
                case 2:
                    dataJuHe = ResUtil.getStringRes(R.string.normal_max);
                    break;
                case 3:
                    dataJuHe = ResUtil.getStringRes(R.string.normal_min);
                    break;
                case 4:
                    dataJuHe = ResUtil.getStringRes(R.string.normal_average);
                    break;
                default:
                    break;
            }
            String filedName;
            if (TextUtils.isEmpty(dataJuHe)) {
                filedName = workSheetReportDetail.yaxisName;
            } else {
                filedName = workSheetReportDetail.yaxisName + "-" + dataJuHe;
            }
            remoteViews.setTextViewText(R.id.tv_data_filed_name, filedName);

            remoteViews.setTextViewText(R.id.tv_name, workSheetReportDetail.name);

            // number is the current value and contrastNumber is the value it is compared with to
            // get the change.
            double number = workSheetReportDetail.number;
            double lastNumber = workSheetReportDetail.contrastNumber;
            // A contrastType of 0 turns the comparison row off. A null displaySetup goes to the
            // comparison branch.
            if (workSheetReportDetail != null
                    && workSheetReportDetail.displaySetup != null
                    && workSheetReportDetail.displaySetup.contrastType == 0) {
                remoteViews.setViewVisibility(R.id.ll_data_percent, View.GONE);
                remoteViews.setViewVisibility(R.id.tv_data_percent, View.GONE);
            } else {
                remoteViews.setViewVisibility(R.id.ll_data_percent, View.VISIBLE);
                // A zero on either side shows a grey dash placeholder with no arrow. This also
                // keeps the division below from ever dividing by zero.
                if (lastNumber == 0 || number == 0) {
                    remoteViews.setViewVisibility(R.id.iv_data_percent, View.GONE);
                    remoteViews.setTextViewText(R.id.tv_data_percent, "- -");
                    remoteViews.setTextColor(R.id.tv_data_percent, ResUtil.getColorRes(R.color.text_gray_3));
                } else {
                    remoteViews.setViewVisibility(R.id.tv_data_percent, View.VISIBLE);

                    // percent only chooses the colour and arrow; the text shown comes from
                    // getPercentByDetail. For example, number 120 with lastNumber 100 gives 0.2,
                    // shown green with the up icon, while number 80 gives -0.2, shown red with the
                    // down icon.
                    double percent = (number - lastNumber) / lastNumber;

                    remoteViews.setTextViewText(R.id.tv_data_percent, WorkSheetReportUtils.getPercentByDetail(workSheetReportDetail));
                    if (percent < 0) {
                        //跌
                        remoteViews.setTextColor(R.id.tv_data_percent, ResUtil.getColorRes(R.color.red_progress));
                        remoteViews.setImageViewResource(R.id.iv_data_percent, R.drawable.ic_data_down);
                        remoteViews.setViewVisibility(R.id.iv_data_percent, View.VISIBLE);
                    } else if (percent > 0) {
                        //涨
                        remoteViews.setTextColor(R.id.tv_data_percent, ResUtil.getColorRes(R.color.green_progress));
                        remoteViews.setImageViewResource(R.id.iv_data_percent, R.drawable.ic_up);
                        remoteViews.setViewVisibility(R.id.iv_data_percent, View.VISIBLE);
                    } else {
                        //持平
                        remoteViews.setTextColor(R.id.tv_data_percent, ResUtil.getColorRes(R.color.text_gray_3));
                        remoteViews.setViewVisibility(R.id.iv_data_percent, View.GONE);
                    }

                }
            }

            // Size in dp. When no options Bundle arrived, the values saved for this widget id on
            // an earlier run are reused, and 0 is used if none were saved.
            int minHeigh;
            int minWidth;
            if (mBundle != null) {
                minHeigh = mBundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
                minWidth = mBundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
            } else {
                minWidth = LorbedorApp.getInstance().getApplicationComponent().preferenceManager().get("Widget_min_width" + appWidgetId, 0);
                minHeigh = LorbedorApp.getInstance().getApplicationComponent().preferenceManager().get("Widget_min_height" + appWidgetId, 0);

            }
            // The size is saved on every data update, so a later call without a Bundle lays the
            // widget out the same way.
            LorbedorApp.getInstance().getApplicationComponent().preferenceManager().put("Widget_min_width" + appWidgetId, minWidth);
            LorbedorApp.getInstance().getApplicationComponent().preferenceManager().put("Widget_min_height" + appWidgetId, minHeigh);
            // Below 100 dp of height, the comparison row and the title are hidden. Otherwise the
            // comparison row is decided again from contrastType, so both height branches set it
            // explicitly.
            if (minHeigh < 100) {
                remoteViews.setViewVisibility(R.id.ll_data_percent, View.GONE);
                remoteViews.setViewVisibility(R.id.tv_name, View.GONE);
            } else {
                if (workSheetReportDetail != null
                        && workSheetReportDetail.displaySetup != null
                        && workSheetReportDetail.displaySetup.contrastType == 0) {
                    remoteViews.setViewVisibility(R.id.ll_data_percent, View.GONE);
                } else {
                    remoteViews.setViewVisibility(R.id.ll_data_percent, View.VISIBLE);
                }
                remoteViews.setViewVisibility(R.id.tv_name, View.VISIBLE);
            }

            // Below 100 dp of width, a shortened value is shown at 16sp. Otherwise the fully
            // formatted value with its suffix is shown at 28sp.
            if (minWidth < 100) {

                // Narrow widget: abbreviate the value to three characters plus a unit suffix
                String numberUnit = "";
                // Each range divides by its unit before formatting. For example, 250000 becomes
                // 250, then "250k"; 1234567 becomes 1.234567, formats as "1.23", is cut to "1.2"
                // and shows "1.2M".
                if (workSheetReportDetail.number < 1000) {
                    numberUnit = format(workSheetReportDetail.number);
                    if (numberUnit.length() > 3) {
                        numberUnit = numberUnit.substring(0, 3);
                    }
                } else if (workSheetReportDetail.number < 1000000) {
                    double num = workSheetReportDetail.number / 1000;

                    numberUnit = format(num);
                    if (numberUnit.length() > 3) {
                        numberUnit = numberUnit.substring(0, 3);
                    }
                    numberUnit = numberUnit + "k";
                } else if (workSheetReportDetail.number < 1000000000) {
                    double num = workSheetReportDetail.number / 1000000;
                    numberUnit = format(num);
                    if (numberUnit.length() > 3) {
                        numberUnit = numberUnit.substring(0, 3);
                    }
                    numberUnit = numberUnit + "M";
                } else {
                    double num = workSheetReportDetail.number / 1000000000;
                    numberUnit = format(num);
                    if (numberUnit.length() > 3) {
                        numberUnit = numberUnit.substring(0, 3);
                    }
                    numberUnit = numberUnit + "B";
                }
                remoteViews.setTextViewText(R.id.tv_data_filed_value, numberUnit);
                remoteViews.setTextViewTextSize(R.id.tv_data_filed_value, TypedValue.COMPLEX_UNIT_SP, 16);
            } else {
                // dot is the number of decimal places. The value -1 means none were requested,
                // which sends formatting to toWestNumFormat instead of the fixed-decimal
                // formatter.
                int dot = -1;
                String unit = "";
                double value = workSheetReportDetail.number;
                String rawNum = String.valueOf(workSheetReportDetail.number);
                // Decimal places come from the first y-axis entry's ydot. A non-numeric ydot
                // throws inside the try before dot is assigned, so dot stays -1.
                if (workSheetReportDetail != null
                        && workSheetReportDetail.yAxisList != null
                        && workSheetReportDetail.yAxisList.size() > 0) {

                    try {
                        if (TextUtils.isEmpty(workSheetReportDetail.yAxisList.get(0).ydot)) {
                            dot = -1;
                        } else {
                            dot = Integer.parseInt(workSheetReportDetail.yAxisList.get(0).ydot);
                        }

                        // With magnitude 0 and no ydot, raw values above 1000 are forced to 0
                        // decimals. For example, 1500.75 uses the fixed formatter with 0 places,
                        // while 999.5 keeps dot at -1.
                        if (workSheetReportDetail.yAxisList.get(0).magnitude == 0 && TextUtils.isEmpty(workSheetReportDetail.yAxisList.get(0).ydot)) {
                            dot = value > 1000 ? 0 : -1;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The value is swapped for the magnitude-adjusted number only after dot has been
                // chosen from the raw number.
                value = WorkSheetReportUtils.formatValueMagnitude(workSheetReportDetail);

                // Wrapped because yAxisList may be null or empty; when that throws, unit stays
                // empty.
                try {
                    unit = workSheetReportDetail.yAxisList.get(0).suffix;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String valueString;
                if (dot >= 0) {
                    // value + "" passes the double's string form, such as "1500.0", to the
                    // formatter.
                    valueString = WorkSheetReportUtils.toWestNumFormatWithDot(value + "", dot);

                    valueString += unit;
                } else {
                    valueString = WorkSheetReportUtils.toWestNumFormat(value + "");
                    valueString += unit;
                }
                remoteViews.setTextViewText(R.id.tv_data_filed_value, valueString);
                remoteViews.setTextViewTextSize(R.id.tv_data_filed_value, TypedValue.COMPLEX_UNIT_SP, 28);
            }

            // Only the data state reaches this push; the two message states push inside their own
            // branches.
            appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
        }
    }

    /**
     * "####.##" keeps at most two fraction digits and drops trailing zeros, so 12.0 becomes "12"
     * and 3.14159 becomes "3.14". Rounding follows DecimalFormat's default HALF_EVEN mode.
     */
    public String format(double dou) {
        DecimalFormat df = new DecimalFormat("####.##");
        return df.format(dou);
    }

}
