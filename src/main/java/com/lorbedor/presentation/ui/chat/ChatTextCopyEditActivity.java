/*
 * Shows a chat text for copying: the text is put into both a read-only TextView and an EditText.
 * The options menu either hands the EditText's contents to AppUtil.copy and closes the screen, or
 * switches to the editable field. The three @Arg fields are filled by Bundler.inject in
 * initInjector, and setView relies on copyText having been injected.
 */
package com.lorbedor.presentation.ui.chat;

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

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

@RequireBundler
public class ChatTextCopyEditActivity extends BaseActivityV2 {

  @Required
  @Arg
  String mId;

  @Required
  @Arg
  Class mClass;

  @Required
  @Arg
  String copyText;

  @BindView(R.id.edit)
  EditText mEdit;

  @BindView(R.id.tv_value)
  TextView mTvValue;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_chat_text_copy_edit;
  }

  @Override
  protected void initInjector() {
    Bundler.inject(this);
  }

  @Override
  protected IPresenter bindPresenter() {
    // No presenter backs this screen.
    return null;
  }

  @Override
  protected void setView() {
    mTvValue.setText(copyText);
    mEdit.setText(copyText);
    // Places the cursor after the last character; a null copyText would throw here.
    mEdit.setSelection(copyText.length());
    setTitle(getString(R.string.edit_text));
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
    //复制全部
    if (item.getItemId() == R.id.menu_rich_editor_edit) {
      // Copies the EditText rather than copyText, so any changes typed in the editor are what gets
      // copied; the keyboard is hidden before finish().
      AppUtil.copy(mEdit.getText().toString());
      util().toastor().showToast(R.string.copy_success);
      hideKeyboard();
      finish();
      //编辑
    } else if (item.getItemId() == R.id.menu_rich_editor_finish) {
      // Acts only while the editor is hidden, so repeated taps neither toggle the views again nor
      // repeat the hint.
      if (mEdit.getVisibility() != View.VISIBLE) {
        //显示整个页面
        mEdit.setVisibility(View.VISIBLE);
        mTvValue.setVisibility(View.GONE);
        showMsg(R.string.copy_edit_hint);
      }
    } else {
      result = super.onOptionsItemSelected(item);
    }
    return result;
  }

  private void hideKeyboard() {
    KeyBoardUtils.hideKeyboard(mEdit);
  }

  @Override
  public void onBackPressed() {
    // Hides the keyboard before the activity leaves.
    hideKeyboard();
    super.onBackPressed();
  }
}
