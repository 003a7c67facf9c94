/*
 * Screen for renaming a worksheet button. It shows the old name passed in mOldName, focused with
 * the cursor at its end and the keyboard open. On save it posts the trimmed new name as an
 * EventEditWorkSheetBtnName on MDEventBus and closes. The name must trim to between 1 and 6
 * characters; otherwise a tip is shown and the screen stays open.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class EditWorkSheetBtnNameActivity extends BaseActivityV2 {

    /**
     * Launch argument that setView uses as the initial text. EditWorkSheetBtnNameActivityBundler
     * writes it under m_old_name.
     */
    @Arg
    String mOldName;
    @BindView(R.id.et_work_sheet_btn_name)
    EditText mEtWorkSheetBtnName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_worksheet_btn_name;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.edit_worksheet_btn_name);
        mEtWorkSheetBtnName.setText(mOldName);
        mEtWorkSheetBtnName.requestFocus();
        // Places the cursor after the last character of the old name.
        mEtWorkSheetBtnName.setSelection(mOldName.length());
        KeyBoardUtils.showKeyboard(mEtWorkSheetBtnName);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        mToolbar.getContext().setTheme(R.style.ToolBarBlueTheme);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // Clears the icon of the first inflated item, so the save action shows without it.
        menu.getItem(0).setIcon(null);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_save:
                // Accepts a trimmed length from 1 to 6. "  Submit " trims to "Submit" (6) and is
                // saved, while "Approve" (7) or only spaces (0) shows the tip. Returning true
                // handles the click without finishing the screen.
                if (mEtWorkSheetBtnName.getText().toString().trim().length() <= 0 ||
                        mEtWorkSheetBtnName.getText().toString().trim().length() > 6) {
                    showMsg(R.string.edit_work_btn_row_tips);
                    return true;
                }else{
                    MDEventBus.getBus().post(new EventEditWorkSheetBtnName(mEtWorkSheetBtnName.getText().toString().trim()));
                    finishView();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
