/*
 * Screen that shows the current clipboard text, splits it into pieces the user can toggle, and
 * posts the selected pieces back on MDEventBus. The text is read in setView and again on every
 * onResume, but the list is rebuilt only when the text changed or no non-empty text was recorded
 * before, so selections survive a trip away and back while the text stays the same. Each toggle
 * calls invalidateOptionsMenu, which keeps the confirm action enabled only while at least one
 * piece is selected. mClass and mId arrive as launch arguments and travel unchanged with the
 * posted event.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.model.local.ClipBoardSplitString;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.ClipBoardSplitAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectClipBoardString;
import com.lorbedor.presentation.ui.worksheet.presenter.IClipBoardStringSplitPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IClipBoardStringSplitView;
import com.lorbedor.presentation.util.app.PatternUtils;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

@RequireBundler
public class ClipBoardStringSplitActivity extends BaseActivityV2 implements IClipBoardStringSplitView {

  @Inject
  IClipBoardStringSplitPresenter mPresenter;

  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.tv_clip_board_null)
  TextView mTvClipBoardEmpty;
  @BindView(R.id.tv_clip_board_content)
  TextView mTvClipBoardContent;
  @BindView(R.id.v_divider)
  View mVDivider;

  /**
   * Backing list handed to the adapter; it is cleared and refilled in place so the adapter keeps
   * the same list object.
   */
  private ArrayList<ClipBoardSplitString> mSplitStrings = new ArrayList<>();
  /**
   * Holds the same objects as mSplitStrings, and is cleared together with it so it never refers to
   * pieces of older clipboard text.
   */
  private ArrayList<ClipBoardSplitString> mSelectedString = new ArrayList<>();
  private ClipBoardSplitAdapter mAdapter;
  @Arg
  Class mClass;
  @Arg
  String mId;


  /**
   * Last text that was shown; readClipboardShow compares against it to avoid rebuilding the list
   * and losing selections.
   */
  private String mLastClipboardString;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_clip_board_split;
  }


  @Override
  protected void initInjector() {
    // Arguments are injected before the Dagger component so mClass and mId are set before any
    // later setup runs.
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
    setTitle(R.string.clip_board);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    // The adapter wraps mSplitStrings itself, so later changes to that list appear after a notify
    // call.
    mAdapter = new ClipBoardSplitAdapter(mSplitStrings);
    mRecyclerView.setAdapter(mAdapter);
    readClipboardShow();
    initClickListener();
  }

  private void initClickListener() {
    mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        // Flips the piece's own mIsSelected flag, which the adapter redraws on notifyItemChanged,
        // and keeps mSelectedString in step with it.
        ClipBoardSplitString clickString = mSplitStrings.get(position);
        clickString.mIsSelected = !clickString.mIsSelected;
        if (clickString.mIsSelected) {
          // The contains checks stop duplicates in mSelectedString, so the posted list holds each
          // selected piece once.
          if (!mSelectedString.contains(clickString)) {
            mSelectedString.add(clickString);
          }
        } else {
          if (mSelectedString.contains(clickString)) {
            mSelectedString.remove(clickString);
          }
        }
        // Recreates the menu so onCreateOptionsMenu can enable or disable confirm from the new
        // selection count.
        invalidateOptionsMenu();
        mAdapter.notifyItemChanged(position);
      }
    });
  }

  private void readClipboardShow() {
    String clopBoardStr = AppUtil.readClipboard();
    // Refreshes when the clipboard is null, when no non-empty text was recorded yet, or when the
    // text differs; for example, reading "a b" twice in a row rebuilds only the first time, while
    // an empty clipboard is redisplayed on every call.
    if (clopBoardStr == null ||
      TextUtils.isEmpty(mLastClipboardString) ||
      !clopBoardStr.equals(mLastClipboardString)) {
      if (TextUtils.isEmpty(clopBoardStr)) {
        mTvClipBoardEmpty.setVisibility(View.VISIBLE);
        mTvClipBoardContent.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
      } else {
        mTvClipBoardEmpty.setVisibility(View.GONE);
        mTvClipBoardContent.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mTvClipBoardContent.setText(clopBoardStr);
      }
      // Both lists are cleared even when the clipboard is empty, so an emptied clipboard also
      // drops earlier selections.
      mSplitStrings.clear();
      mSelectedString.clear();
      if (!TextUtils.isEmpty(clopBoardStr)) {
        mSplitStrings.addAll(PatternUtils.getSplitStringByString(clopBoardStr));
      }
      mAdapter.notifyDataSetChanged();
      // Recorded after the rebuild, so the next call with identical non-empty text is skipped.
      mLastClipboardString = clopBoardStr;
      invalidateOptionsMenu();
      L.d("");
    }
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void onResume() {
    super.onResume();
    // Catches clipboard changes made while the user was away from this screen.
    readClipboardShow();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
    MenuItem mConfirmItem = menu.findItem(R.id.action_confirm);
    // Confirm stays disabled until something is selected, so the event is never posted with an
    // empty selection from this menu.
    mConfirmItem.setEnabled(mSelectedString.size() > 0);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_confirm:
        // Sends the selected list itself together with mClass and mId, then closes the screen.
        MDEventBus.getBus().post(new EventSelectClipBoardString(mSelectedString, mClass, mId));
        finish();
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }
}
