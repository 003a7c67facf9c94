/*
 * Lists the print templates for one worksheet row, keeps one of them selected, and asks the
 * presenter for a Word or PDF file of the row under that template, which it then opens in a
 * preview. initInjector fills the @Arg fields from the launch extras and injects the presenter,
 * and onCreate binds the views. setView builds the list and its click handlers, and initData
 * requests the templates for mWorkSheetId and mViewId. The presenter answers through
 * renderModelList, and later through intoWordPreview or intoPdfPreview. The selection lives only
 * in each model's mIsSelected flag inside mDataList, a list this class shares with the adapter.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowPrintFile;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetPrintModel;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectRowPrintAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectRowPrintExportModelPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectRowPrintExportModelView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class SelectRowPrintExportModelActivity extends BaseActivityV2 implements ISelectRowPrintExportModelView {

    @Arg
    String mEventBusId;
    @BindView(R.id.file_share_empty)
    View mFileShareEmpty;
    @BindView(R.id.top_empty)
    View mTopEmpty;
    @BindView(R.id.tv_row_name)
    TextView mTvRowName;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_export_pdf)
    TextView mTvExportPdf;
    @BindView(R.id.ll_export_pdf)
    LinearLayout mLlExportPdf;
    @BindView(R.id.ll_export_word)
    LinearLayout mLlExportWord;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.tv_no_templates)
    TextView mTvNoTemplates;
    @Arg
    String mAppId;
    @Arg
    String mWorkSheetId;
    @Arg
    WorkSheetView mWorkSheetView;
    @Arg
    String mRowId;
    @Arg
    String mRowName;
    @Arg
    Class mClass;
    @Arg
    String mProjectId;
    private SelectRowPrintAdapter mAdapter;
    /**
     * The adapter is built on this same list instance, so it must be changed in place and followed
     * by notifyDataSetChanged. Assigning a new list here would leave the adapter showing the old
     * one.
     */
    private ArrayList<WorkSheetPrintModel> mDataList = new ArrayList<>();
    /**
     * Set in setView from mWorkSheetView. It is an empty string when no view was passed, and it
     * goes into every presenter request.
     */
    private String mViewId;

    @Inject
    ISelectRowPrintExportModelPresenter mPresenter;

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setTransparent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_row_print_export;
    }

    @Override
    protected void initInjector() {
        // Fills the @Arg fields from the launching extras before Dagger injects mPresenter.
        Bundler.inject(this);
        DaggerWorkSheetComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        mTvRowName.setText(mRowName);
        // Falls back to "" rather than null, so the presenter calls below always receive a string
        // for the view id.
        mViewId = mWorkSheetView != null ? mWorkSheetView.viewId : "";
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectRowPrintAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        initClick();
    }

    private void initClick() {
        // Both export buttons act on the template that is selected at the time of the click, and
        // they do nothing when getSelectedModel finds none.
        RxViewUtil.clicks(mLlExportWord).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                WorkSheetPrintModel printModel = getSelectedModel();
                if (printModel != null) {
                    mPresenter.getPrintWordPath(printModel.mId, mAppId, mWorkSheetId, mRowId, mProjectId, mViewId);
                }
            }
        });
        RxViewUtil.clicks(mLlExportPdf).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                WorkSheetPrintModel printModel = getSelectedModel();
                if (printModel != null) {
                    mPresenter.getPrintPdfPath(printModel.mId, mAppId, mWorkSheetId, mRowId, mProjectId, mViewId);
                }
            }
        });
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Keeps a single selection by clearing every flag and then setting the tapped one.
                // For example, with three templates and a tap on position 2, only index 2 ends up
                // flagged.
                for (WorkSheetPrintModel printModel : mDataList) {
                    printModel.mIsSelected = false;
                }
                mDataList.get(position).mIsSelected = true;
                mAdapter.notifyDataSetChanged();
            }
        });
        // Taps on either empty area around the panel close the screen.
        RxViewUtil.clicks(mTopEmpty).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finishView();
            }
        });
        RxViewUtil.clicks(mFileShareEmpty).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finishView();
            }
        });
    }

    /**
     * Returns the first model whose flag is set. It returns null when the list is empty or nothing
     * is flagged, and the export handlers check for that null.
     */
    private WorkSheetPrintModel getSelectedModel() {
        if (mDataList != null && mDataList.size() > 0) {
            for (WorkSheetPrintModel printModel : mDataList) {
                if (printModel.mIsSelected) {
                    return printModel;
                }
            }
        }
        return null;
    }

    @Override
    protected void initData() {
        mPresenter.getModelList(mWorkSheetId, mViewId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void renderModelList(ArrayList<WorkSheetPrintModel> workSheetPrintModels) {
        // Appends to the list rather than replacing it, then preselects the first entry so that an
        // export works without a tap.
        mDataList.addAll(workSheetPrintModels);
        if (mDataList != null && mDataList.size() > 0) {
            mDataList.get(0).mIsSelected = true;
        }
        mAdapter.notifyDataSetChanged();
        // An empty result shows the no-templates text and hides both export buttons, because there
        // is nothing to export.
        if (workSheetPrintModels == null || workSheetPrintModels.isEmpty()) {
            mTvNoTemplates.setVisibility(View.VISIBLE);
            mLlExportWord.setVisibility(View.GONE);
            mLlExportPdf.setVisibility(View.GONE);
        } else {
            mTvNoTemplates.setVisibility(View.GONE);
            mLlExportWord.setVisibility(View.VISIBLE);
            mLlExportPdf.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void intoWordPreview(String downloadPath) {
        // The preview file name is the row name plus an extension. For example, row "Order 12"
        // becomes "Order 12.docx", or "Order 12.pdf" on the PDF path below.
        WorkSheetRowPrintFile printFile = new WorkSheetRowPrintFile(downloadPath,mRowName+".docx");
        PreviewUtil.previewPrintFile(this,printFile);
    }

    @Override
    public void intoPdfPreview(String ajaxUrl) {
        WorkSheetRowPrintFile printFile = new WorkSheetRowPrintFile(ajaxUrl,mRowName+".pdf");
        PreviewUtil.previewPrintFile(this,printFile);
    }

}
