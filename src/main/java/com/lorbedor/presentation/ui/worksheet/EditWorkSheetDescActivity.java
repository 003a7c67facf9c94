/*
 * Screen for editing a description. pageType picks the title and hint, and the old text from
 * mOldDesc is shown with the cursor at its end while the keyboard opens shortly after. Saving
 * posts the trimmed text as EventEditWorkSheetDesc on MDEventBus and closes. There is no length
 * check, so an empty description is posted too.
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
import com.lorbedor.presentation.ui.worksheet.event.EventEditWorkSheetDesc;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class EditWorkSheetDescActivity extends BaseActivityV2 {

    @BindView(R.id.et_work_sheet_desc)
    EditText mEtWorkSheetDesc;
    @Arg
    String mOldDesc;
    /**
     * 0 selects the worksheet strings and 1 the custom page strings. Any other value sets neither
     * the title nor the hint here.
     */
    @Arg
    int pageType;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_worksheet_desc;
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
        switch (pageType) {
            case 0:
                setTitle(R.string.edit_worksheet_desc);
                mEtWorkSheetDesc.setHint(R.string.work_sheet_desc);
                break;
            case 1:
                setTitle(R.string.edit_custom_page_desc);
                mEtWorkSheetDesc.setHint(R.string.custom_page_desc);
                break;
        }
        mEtWorkSheetDesc.setText(mOldDesc);
        mEtWorkSheetDesc.requestFocus();
        mEtWorkSheetDesc.setSelection(mOldDesc.length());
        // The keyboard is shown from a runnable posted on the field with a 100 ms delay, after
        // focus and selection are set, rather than at once.
        mEtWorkSheetDesc.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyBoardUtils.showKeyboard(mEtWorkSheetDesc);
            }
        },100);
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
        // Removes the icon of the first inflated item, so the save action appears without it.
        menu.getItem(0).setIcon(null);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_save:
                // Trims before posting, so "  note  " is sent as "note".
                // super.onOptionsItemSelected still runs after finishView, because the case ends
                // with break.
                MDEventBus.getBus().post(new EventEditWorkSheetDesc(mEtWorkSheetDesc.getText().toString().trim()));
                finishView();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
