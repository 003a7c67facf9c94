/*
 * Transparent screen that carries out one widget button press and then closes. The button arrives
 * as a Bundler argument. initInjector fills it along with the presenter, and initData dispatches
 * on the button's action. Actions 1 and 2 ask the presenter for worksheet detail, which comes back
 * through renderWorkSheetDetail. Action 3 asks for a page name, which comes back through
 * intoCustomPage. Action 4 opens a web page directly. Every handled path starts its target screen
 * and then calls finishView.
 */
package com.lorbedor.widget;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.CustomPageFragment;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.widget.presenter.IWidgetCustomBtnClickPresenter;
import com.lorbedor.widget.view.IWidgetCustomBtnClickView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

@RequireBundler
public class WidgetCustomBtnClickHandleActivity extends BaseActivityV2 implements IWidgetCustomBtnClickView {

    @Arg
    ComponentButton.ButtonListBean mBtn;

    @Inject
    IWidgetCustomBtnClickPresenter mPresenter;

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_transparent_container;
    }

    @Override
    protected void initInjector() {
        // Reads the @Arg fields from the intent; the worksheet component then supplies mPresenter,
        // which bindPresenter returns.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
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

    }

    @Override
    protected void initData() {
        if (mBtn != null) {
            // Actions 1 and 2 differ only in the boolean passed on, which later picks the branch
            // in renderWorkSheetDetail. Any action value outside 1 to 4 starts nothing, and the
            // activity stays open.
            switch (mBtn.action) {
                case 1:
                    mPresenter.openWorkSheetView(mBtn.value, mBtn.viewId, false);
                    break;
                case 2:
                    mPresenter.openWorkSheetView(mBtn.value, mBtn.viewId, true);
                    break;
                case 3:
                    mPresenter.getPageName(mBtn.value);
                    break;
                case 4:
                    // No presenter callback follows this action, so the screen finishes itself
                    // right after starting the web view.
                    Bundler.webViewActivity(mBtn.value, null, null).start(this);
                    finishView();
                    break;
            }
        }
    }

    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail, boolean openOrCreate, String viewId) {
        // True opens the view tab screen positioned on viewId. False first saves the template and
        // the whole detail in WeakDataHolder, keyed by a fixed prefix plus the worksheet id, and
        // then opens the record detail screen for viewId.
        if (openOrCreate) {
            Bundler.newWorkSheetViewTabActivity(workSheetDetail.appId, new AppWorkSheet(workSheetDetail.mWorksheetId), null).mCurrentViewId(viewId).start(this);
        } else {
            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + workSheetDetail.mWorksheetId, workSheetDetail.template);
            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + workSheetDetail.mWorksheetId, workSheetDetail);
            Bundler.workSheetRecordDetailFragmentActivity(workSheetDetail.mWorksheetId, 1, 1)
                    .mWorksheetTemplateEntity(null)
                    .mSourceId(viewId)
                    .isFromHistoryList(true)
                    .mClass(CustomPageFragment.class)
                    .mProjectId(workSheetDetail.mProjectId)
                    .mAppId(workSheetDetail.appId)
                    .mWorkSheetView(new WorkSheetView(viewId))
                    .start(this);
        }
        // Both branches end here, so the transparent screen does not stay behind the screen it
        // opened.
        finishView();
    }

    @Override
    public void intoCustomPage(String pageId, String pageName) {
        // The page id and the name returned by the presenter are packed into an AppWorkSheet, the
        // object the custom page screen is started with.
        AppWorkSheet workSheet = new AppWorkSheet(pageId);
        workSheet.workSheetName = pageName;
        Bundler.customPageActivity(workSheet).start(this);
        finishView();
    }
}
