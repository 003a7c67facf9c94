/*
 * Shows the full text of a comment so that any part of it can be selected and copied: the text is
 * put into a read-only TextView and an EditText. The options menu copies the EditText's contents
 * and closes the screen, or switches to the editable field. mContent is filled by Bundler.inject
 * in initInjector.
 */
package com.lorbedor.presentation.ui.task;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.ITaskCommentEditPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

@RequireBundler
public class TaskCommentEditActivity extends BaseActivityV2 {

    @Inject
    ITaskCommentEditPresenter mPresenter;

    @Arg
    String mContent;

    @BindView(R.id.edit)
    EditText mEdit;

    @BindView(R.id.tv_value)
    TextView mTvValue;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_comment_edit;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(getString(R.string.edit_text));
        // A comment without text opens an empty editor rather than failing.
        String content = TextUtils.isEmpty(mContent) ? "" : mContent;
        mTvValue.setText(content);
        mEdit.setText(content);
        mEdit.setSelection(content.length());
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_rich_editor, menu);
        // Titles are set by position, so they follow the order of the items in menu_rich_editor.
        menu.getItem(0).setTitle(getString(R.string.edit));
        menu.getItem(1).setTitle(getString(R.string.copy_all));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        if (item.getItemId() == R.id.menu_rich_editor_edit) {
            // Copies what the EditText holds, so a part kept after editing is what gets copied.
            AppUtil.copy(mEdit.getText().toString());
            util().toastor().showToast(R.string.copy_success);
            KeyBoardUtils.hideKeyboard(mEdit);
            finish();
        } else if (item.getItemId() == R.id.menu_rich_editor_finish) {
            if (mEdit.getVisibility() != View.VISIBLE) {
                mEdit.setVisibility(View.VISIBLE);
                mTvValue.setVisibility(View.GONE);
                showMsg(R.string.copy_edit_hint);
            }
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        KeyBoardUtils.hideKeyboard(mEdit);
        super.onBackPressed();
    }
}
