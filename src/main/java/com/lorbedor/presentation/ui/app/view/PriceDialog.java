/*
 * Builds a dialog whose title, message and two extra rows are chosen by an integer Type code
 * covering app, project, worksheet, row and attachment-size limits and company expiry. The
 * constructor inflates its own layout, binds four TextViews through PriceDialog$$ViewBinder, then
 * a single switch on the code picks the title and body strings and decides which of the go-to-web
 * and phone rows is visible. The Type annotation lists the accepted codes for lint checking only.
 */
package com.lorbedor.presentation.ui.app.view;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import rx.functions.Action1;

public class PriceDialog extends DialogBuilder {
    /**
     * Filled by PriceDialog$$ViewBinder during ButterKnife.bind and null before that, so they are
     * only usable after the bind call in the constructor.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_go_to_web)
    TextView mTvGoToWeb;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;

    /**
     * type should be one of the Type codes; the annotation is checked by lint only, so any int
     * compiles and runs.
     */
    public PriceDialog(@NonNull Context context, @Type int type) {
        super(context);
        // Both stock builder buttons are turned off, so the only content is the custom layout set
        // below.
        showNegativeButton(false);
        showPositiveButton(false);
        // Inflated without a parent; the builder receives it through customView on the next line.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_app_price_num, null);
        customView(view, true);
        // Binding must follow inflation and precede the switch, because every branch writes to the
        // four fields and they are null until bound.
        ButterKnife.bind(this, view);

        // Every branch sets both texts and both visibilities, so the result depends on type alone.
        // There is no default branch: a code outside the list leaves the layout's own texts and
        // visibilities untouched. For example, WorkSheet_Flagship (9) gives the worksheet-count
        // title and the flagship message, hides go-to-web and shows the phone row.
        switch (type) {
            // The three app-count codes share one title; only Group_App shows go-to-web and only
            // FlagShip_App shows the phone row.
            case Type.Personal_App:
                mTvTitle.setText(R.string.app_num_bigest);
                mTvContent.setText(R.string.group_app_num_error);
                mTvGoToWeb.setVisibility(View.GONE);
                mTvPhone.setVisibility(View.GONE);
                break;
            case Type.Group_App:
                mTvTitle.setText(R.string.app_num_bigest);
                mTvContent.setText(R.string.group_app_num_error);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            case Type.FlagShip_App:
                mTvTitle.setText(R.string.app_num_bigest);
                mTvContent.setText(R.string.flagship_app_num_error);
                mTvGoToWeb.setVisibility(View.GONE);
                mTvPhone.setVisibility(View.VISIBLE);
                break;
            // Project-count code: its own title and message, with both extra rows hidden as for
            // Personal_App.
            case Type.Personal_Project:
                mTvTitle.setText(R.string.project_num_bigest);
                mTvContent.setText(R.string.personal_project_num_error);
                mTvGoToWeb.setVisibility(View.GONE);
                mTvPhone.setVisibility(View.GONE);
                break;
            // Company expiry has its own title outside the count and size families and shows the
            // go-to-web row.
            case Type.Company_Expire:
                mTvTitle.setText(R.string.company_expire);
                mTvContent.setText(R.string.company_expire_tips);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            // Worksheet-count codes 6 to 9, plus WorkSheet_Free (14) further down, share one
            // title; only the flagship variant swaps go-to-web for the phone row.
            case Type.WorkSheet_Personal:
                mTvTitle.setText(R.string.worksheet_num_bigest);
                mTvContent.setText(R.string.personal_work_sheet_num_error);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            case Type.WorkSheet_Group:
                mTvTitle.setText(R.string.worksheet_num_bigest);
                mTvContent.setText(R.string.group_work_sheet_num_error);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            case Type.WorkSheet_Enterprice:
                mTvTitle.setText(R.string.worksheet_num_bigest);
                mTvContent.setText(R.string.enterprise_work_sheet_num_error);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            case Type.WorkSheet_Flagship:
                mTvTitle.setText(R.string.worksheet_num_bigest);
                mTvContent.setText(R.string.flagship_work_sheet_num_error);
                mTvGoToWeb.setVisibility(View.GONE);
                mTvPhone.setVisibility(View.VISIBLE);
                break;
            // Row-count codes 10 to 13, plus WorkSheet_Row_Free (15), mirror the worksheet-count
            // cases with a row title: flagship shows phone, the rest show go-to-web.
            case Type.WorkSheet_Row_Personal:
                mTvTitle.setText(R.string.worksheet_row_num_bigest);
                mTvContent.setText(R.string.personal_work_sheet_row_num_error);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            case Type.WorkSheet_Row_Group:
                mTvTitle.setText(R.string.worksheet_row_num_bigest);
                mTvContent.setText(R.string.group_work_sheet_row_num_error);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            case Type.WorkSheet_Row_Enterprise:
                mTvTitle.setText(R.string.worksheet_row_num_bigest);
                mTvContent.setText(R.string.enterprise_work_sheet_row_num_error);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            case Type.WorkSheet_Row_Flagship:
                mTvTitle.setText(R.string.worksheet_row_num_bigest);
                mTvContent.setText(R.string.flagship_work_sheet_row_num_error);
                mTvGoToWeb.setVisibility(View.GONE);
                mTvPhone.setVisibility(View.VISIBLE);
                break;
            // The free worksheet and row codes come after the flagship ones in value order but
            // follow the non-flagship pattern, showing go-to-web and hiding phone.
            case Type.WorkSheet_Free:
                mTvTitle.setText(R.string.worksheet_num_bigest);
                mTvContent.setText(R.string.free_work_sheet_num_error);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            case Type.WorkSheet_Row_Free:
                mTvTitle.setText(R.string.worksheet_row_num_bigest);
                mTvContent.setText(R.string.free_work_sheet_row_num_error);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            // Attachment-size codes 0x64 to 0x69 (100 to 105) share one title and, unlike the
            // count families, all show go-to-web, the flagship case included.
            case Type.WrokSheet_Attachment_Personal:
                mTvTitle.setText(R.string.worksheet_attachment_use_size_bigest);
                mTvContent.setText(R.string.personal_worksheet_attachment_use_size_bigest_err_tips);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            case Type.WrokSheet_Attachment_Group:
                mTvTitle.setText(R.string.worksheet_attachment_use_size_bigest);
                mTvContent.setText(R.string.group_worksheet_attachment_use_size_bigest_err_tips);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            case Type.WrokSheet_Attachment_Enterprise:
                mTvTitle.setText(R.string.worksheet_attachment_use_size_bigest);
                mTvContent.setText(R.string.enterprise_worksheet_attachment_use_size_bigest_err_tips);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            case Type.WrokSheet_Attachment_Flagship:
                mTvTitle.setText(R.string.worksheet_attachment_use_size_bigest);
                mTvContent.setText(R.string.flagship_worksheet_attachment_use_size_bigest_err_tips);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            case Type.WrokSheet_Attachment_Free:
                mTvTitle.setText(R.string.worksheet_attachment_use_size_bigest);
                mTvContent.setText(R.string.free_worksheet_attachment_use_size_bigest_err_tips);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            // ONE_APP has no counterpart in the count families; it is handled exactly like the
            // other attachment codes apart from its message.
            case Type.WrokSheet_Attachment_ONE_APP:
                mTvTitle.setText(R.string.worksheet_attachment_use_size_bigest);
                mTvContent.setText(R.string.one_app_worksheet_attachment_use_size_bigest_err_tips);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
        }

        RxViewUtil.clicks(mTvPhone).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

            }
        });
    }

    /**
     * Lint-only constraint on the constructor's type parameter: with SOURCE retention the
     * annotation is dropped at compile time, so nothing enforces it at run time.
     */
    @IntDef({
            Type.Personal_App,
            Type.Group_App,
            Type.FlagShip_App,
            Type.Personal_Project,
            Type.Company_Expire,
            Type.WorkSheet_Personal,
            Type.WorkSheet_Group,
            Type.WorkSheet_Enterprice,
            Type.WorkSheet_Flagship,
            Type.WorkSheet_Row_Personal,
            Type.WorkSheet_Row_Group,
            Type.WorkSheet_Row_Enterprise,
            Type.WorkSheet_Row_Flagship,
            Type.WorkSheet_Free,
            Type.WorkSheet_Row_Free,
            Type.WrokSheet_Attachment_Personal,
            Type.WrokSheet_Attachment_Group,
            Type.WrokSheet_Attachment_Enterprise,
            Type.WrokSheet_Attachment_Flagship,
            Type.WrokSheet_Attachment_Free,
            Type.WrokSheet_Attachment_ONE_APP
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        // Values must stay distinct, since two equal constants would become duplicate case labels
        // in the constructor's switch and fail to compile.
        int Personal_App = 0x1;
        int Group_App = 0x2;
        int FlagShip_App = 0x3;
        int Personal_Project = 0x4;
        int Company_Expire = 0x5;
        int WorkSheet_Personal = 0x6;
        int WorkSheet_Group = 0x7;
        int WorkSheet_Enterprice = 0x8;
        int WorkSheet_Flagship = 0x9;
        int WorkSheet_Row_Personal = 10;
        int WorkSheet_Row_Group = 11;
        int WorkSheet_Row_Enterprise = 12;
        int WorkSheet_Row_Flagship = 13;
        int WorkSheet_Free = 14;
        int WorkSheet_Row_Free = 15;

        // Attachment-size codes start at 0x64 (100), leaving values 16 to 99 unused between the
        // two groups.
        int WrokSheet_Attachment_Personal = 0x64;
        int WrokSheet_Attachment_Group = 0x65;
        int WrokSheet_Attachment_Enterprise = 0x66;
        int WrokSheet_Attachment_Flagship = 0x67;
        int WrokSheet_Attachment_Free = 0x68;
        int WrokSheet_Attachment_ONE_APP = 0x69;
    }
}
