/*
 * Lets the user rename the row entity name of a worksheet, showing the old name in a text field
 * with the keyboard open. Saving accepts a trimmed name of 1 to 6 characters, posts it as an
 * EventEditWorkSheetRowName on MDEventBus and closes the screen; any other length shows a tip and
 * keeps the screen open. mOldName comes from Bundler injection and the text field from ButterKnife
 * binding.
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
import com.lorbedor.presentation.ui.worksheet.event.EventEditWorkSheetRowName;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class EditWorkSheetRowNameActivity extends BaseActivityV2 {

    @BindView(R.id.et_work_sheet_row_name)
    EditText mEtWorkSheetRowName;

    @Arg
    String mOldName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_worksheet_row_name;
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
        setTitle(R.string.edit_worksheet_row_name);
        mEtWorkSheetRowName.setText(mOldName);
        mEtWorkSheetRowName.requestFocus();//获得焦点
        // Places the cursor after the old text; mOldName must be non-null here, because length()
        // is called on it.
        mEtWorkSheetRowName.setSelection(mOldName.length());
        KeyBoardUtils.showKeyboard(mEtWorkSheetRowName);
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
        // Themes the toolbar through its context after the base class has set the toolbar up.
        mToolbar.getContext().setTheme(R.style.ToolBarBlueTheme);//设置工具栏主题
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_save, menu);

        // Clears the icon of the first item from menu_save.
        menu.getItem(0).setIcon(null);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_save: {
                // The check uses the trimmed text: "  ab  " has length 2 and is saved as "ab",
                // while "   " (0) or "abcdefg" (7) only shows the tip.
                if (mEtWorkSheetRowName.getText().toString().trim().length() == 0
                        || mEtWorkSheetRowName.getText().toString().trim().length() > 6) {
                    showMsg(R.string.edit_work_row_entityname_tips);
                } else {
                    MDEventBus.getBus().post(new EventEditWorkSheetRowName(mEtWorkSheetRowName.getText().toString().trim()));
                    finishView();
                    // After a valid save the break passes control to super.onOptionsItemSelected,
                    // while an invalid save returns true at once.
                    break;
                }
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
