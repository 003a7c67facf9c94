/*
 * Shows a bottom-sheet picker for a multi-level relation control, where each level is a child
 * fragment listing rows and tapping a row that has children opens the next level. The control and
 * the worksheet detail are read from WeakDataHolder; when the detail is absent it is requested
 * from the presenter. renderData then sets the title, pushes the first level and wires the back
 * and clear clicks. Child fragments report taps through onRowClick or onSearchRowClick, which
 * record the chosen path and a set of flags in shared fields. onDismiss reads those flags to
 * decide whether confirmSelect posts the result over the event bus, keyed by mEvnetBusId, mClass
 * and mControlId.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventMultipleLevelRelevanceSelected;
import com.lorbedor.presentation.ui.worksheet.presenter.IMultipleLevelControlSelectDialogPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.bottomsheet.BaseToolbarDownBottomSheetDialogFragment;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class MultipleLevelControlSelectDialogFragment extends BaseToolbarDownBottomSheetDialogFragment implements IMultipleLevelControlSelectDialogView {
   @Arg
   String mAppId;
   @Arg
   String mWorkSheetId;
   @Arg
   String mControlId;
   @Arg
   String mEvnetBusId;
   @Arg
   Class mClass;
   @Arg
   @Required(false)
   String mSelectRowId;
   @BindView(R.id.iv_back)
   ImageView mIvBack;
   @BindView(R.id.tv_title)
   TextView mTvTitle;
   @BindView(R.id.tv_clear)
   TextView mTvClear;
   @BindView(R.id.frame_container)
   FrameLayout mFrameContainer;
   Unbinder unbinder;

   @Inject
   IMultipleLevelControlSelectDialogPresenter mPresenter;

   //记录当前第几层级
   private int mCurrentLevel = 1;
   private MultipleLevelSelectDatasFragment mFirstLevelFragment;
   WorksheetTemplateControl mControl;
   private WorkSheetDetail mWorkSheetDetail;
   private WorkSheetView mWorkSheetView;
   //搜索某行
   private WorksheetRecordListEntity mSearchRowEntity;
   //本次被清空选择
   private boolean mIsClearClick;
   //搜索某行被点击
   private boolean mIsSearchRowClick;
   /**
    * Set by onRowClick: false when the row was tapped on ll_cover_right, true for any other view.
    * onDismiss reads it only when there is no advance setting, or when the setting allows picking
    * any level.
    */
   private boolean mConfirmSubmit;
   //选择没有子级别的选项
   private boolean mIsNoChildClick;
   /**
    * Rows chosen from the top level down. Each drill-down adds the parent row and each back press
    * removes the last entry, so the list grows and shrinks with mCurrentLevel. confirmSelect
    * submits the last entry.
    */
   public ArrayList<WorksheetRecordListEntity> mSelectedPathEntities = new ArrayList<>();

   @Override
   protected void initInjector() {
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
   public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Fills the @Arg fields from the fragment arguments; onActivityCreated runs later and reads
      // mControlId and mAppId from them.
      Bundler.inject(this);
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
   }

   @Nullable
   @Override
   public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      View layout = inflater.inflate(R.layout.fragment_dialog_multiple_level_select, container, false);
      // The view fields hold views from here until onDestroyView unbinds them.
      unbinder = ButterKnife.bind(this, layout);
      return layout;
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      try {
         // The control is handed over through WeakDataHolder under "WorkSheetControl" + control
         // id; if that entry is gone, mControl stays null and the picker closes below.
         Object workSheetControlObj = WeakDataHolder.getInstance().getData("WorkSheetControl" + mControlId);
         if (workSheetControlObj != null) {
            mControl = (WorksheetTemplateControl) workSheetControlObj;
            if (mControl.mWorkSheetRowAdvanceSetting != null) {
               // The setting is parsed here, before onDismiss and confirmSelect read its flags.
               mControl.mWorkSheetRowAdvanceSetting.parseMultipleLevel();
            }
         }
      }catch (Exception e){
         e.printStackTrace();
      }
      // Without the control, as when a recreated picker finds its entry collected, there is
      // nothing to pick from.
      if (mControl == null) {
         dismiss();
         return;
      }

      try {
         // The detail is looked up by the control's data source, not by mWorkSheetId.
         Object workSheetDetailObj = WeakDataHolder.getInstance().getData("WorkSheetDetail" + mControl.mDataSource);
         if (workSheetDetailObj != null) {
            mWorkSheetDetail = (WorkSheetDetail) workSheetDetailObj;
         }
      }catch (Exception e){
         e.printStackTrace();
      }

      // When the detail is missing, it is requested through the presenter; renderDetail, once it
      // is called with the detail, renders the same way as the else branch.
      if (mWorkSheetDetail == null) {
         mPresenter.getWorkSheetDetail(mAppId, mControl.mDataSource);
      } else {
         renderData();
      }
   }

   /**
    * Needs mControl to be set and the views to be bound; it finds the linked view, then sets the
    * title, shows the first level and wires the clicks.
    */
   private void renderData() {
      //关联视图
      if (!TextUtils.isEmpty(mControl.viewId) && mWorkSheetDetail != null && mWorkSheetDetail.mWorkSheetViews != null) {
         for (WorkSheetView workSheetView : mWorkSheetDetail.mWorkSheetViews) {
            // The loop does not break, so when several views share the id, the last one wins.
            if (workSheetView.viewId.equals(mControl.viewId)) {
               mWorkSheetView = workSheetView;
            }
         }
      }

      refreshTitle();
      initFragment();
      initClick();
   }

   private void refreshTitle() {
      try {
         // layersName holds one name per level, indexed by level minus one, so level 2 shows
         // layersName[1]. An index past the end of the list throws inside the try, and the title
         // is left as it was.
         if (mWorkSheetView != null && mWorkSheetView.layersName != null && mWorkSheetView.layersName.size() > 0) {
            mTvTitle.setText(mWorkSheetView.layersName.get(mCurrentLevel - 1));
         } else {
            mTvTitle.setText(mControl.mControlName);
         }
      }catch (Exception e){
         e.printStackTrace();
      }
   }

   private void initClick() {
      RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
         @Override
         public void call(Void aVoid) {
            // Each level's fragment is added with addToBackStack, so one pop returns to the
            // previous level. The path entry and the level counter are unwound along with it so
            // all three stay in step.
            int backStackEntryCount = getChildFragmentManager().getBackStackEntryCount();
            ArrayList<Fragment> fragments = (ArrayList<Fragment>) getChildFragmentManager().getFragments();
            if (backStackEntryCount > 0) {
               getChildFragmentManager().popBackStack();
               mSelectedPathEntities.remove(mSelectedPathEntities.size() - 1);
               mCurrentLevel--;
               refreshBackIcon();
               refreshTitle();
            }
         }
      });
      //清空
      RxViewUtil.clicks(mTvClear).subscribe(new Action1<Void>() {
         @Override
         public void call(Void aVoid) {
            // This flag makes confirmSelect post an empty value, which clears the control.
            mIsClearClick = true;
            dismiss();
         }
      });
   }

   private void initFragment() {
      // Saves the control and detail again under the same keys that onActivityCreated reads,
      // before the first level is created with a null parent row.
      WeakDataHolder.getInstance().saveData("WorkSheetControl" + mControl.mControlId, mControl);
      WeakDataHolder.getInstance().saveData("WorkSheetDetail" + mControl.mDataSource, mWorkSheetDetail);
      mFirstLevelFragment = Bundler.multipleLevelSelectDatasFragment(mAppId, mWorkSheetId, mControlId, null)
            .mSelectRowId(mSelectRowId)
            .create();
      mFirstLevelFragment.setContainerView(this);
      // The first level also goes on the back stack, so the back-stack count is already 1 at level
      // 1.
      getChildFragmentManager()
            .beginTransaction()
            .replace(R.id.frame_container, mFirstLevelFragment)
            .addToBackStack(null)
            .commit();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      unbinder.unbind();
   }

   //搜索某行被点击
   public void onSearchRowClick(WorksheetRecordListEntity searchRowEntity) {
      // confirmSelect submits the searched row by itself and ignores mSelectedPathEntities.
      mSearchRowEntity = searchRowEntity;
      mIsSearchRowClick = true;
      dismiss();
   }

   public void onRowClick(WorksheetRecordListEntity mWorksheetRecordListEntity, int viewId) {
      // A tap at level 1 starts a new path and drops any earlier one.
      if (mCurrentLevel == 1) {
         mSelectedPathEntities.clear();
      }
      mSelectedPathEntities.add(mWorksheetRecordListEntity);
      // ll_cover_right is the only view that opens a row without also marking it as chosen.
      if (viewId == R.id.ll_cover_right) {
         mConfirmSubmit = false;
      } else {
         mConfirmSubmit = true;
      }
      // rb_checked closes the dialog even for a row that has children; onDismiss decides whether
      // anything is posted.
      if (viewId == R.id.rb_checked) {
         //勾选的时候，选择当前行，并且退出
         dismiss();
      } else if (mWorksheetRecordListEntity.mChidEntitiesCount > 0) {
         //如果有下级
         if (viewId != R.id.rb_checked) {
            // Example: a row with 3 children is tapped at level 1, so the level becomes 2, the
            // path holds that row, and the new fragment lists its children under the title
            // layersName[1].
            mCurrentLevel++;
            WeakDataHolder.getInstance().saveData("WorkSheetControl" + mControl.mControlId, mControl);
            WeakDataHolder.getInstance().saveData("WorkSheetDetail" + mControl.mDataSource, mWorkSheetDetail);
            MultipleLevelSelectDatasFragment multipleLevelSelectDatasFragment
                  = Bundler.multipleLevelSelectDatasFragment(mAppId, mWorkSheetId, mControlId, mWorksheetRecordListEntity)
                  .mSelectRowId(mSelectRowId)
                  .create();
            multipleLevelSelectDatasFragment.setContainerView(this);
            //下级
            getChildFragmentManager()
                  .beginTransaction()
                  .replace(R.id.frame_container, multipleLevelSelectDatasFragment)
                  .addToBackStack(null)
                  .commit();

            refreshBackIcon();
            refreshTitle();
         }
      } else {
         // A row with no children is posted on dismiss whatever the setting says.
         mIsNoChildClick = true;
         //如果没有下级 直接退出
         dismiss();
      }
   }

   @Override
   public void onDismiss(DialogInterface dialog) {
      // Clear and search always post. If a setting exists and forbids picking any level, only a
      // choice of a row with no children posts, so rb_checked on a row with children closes
      // without posting. Otherwise, a row with no children or any tap not on ll_cover_right posts.
      // A dismiss with none of these flags set posts nothing.
      if (mIsClearClick || mIsSearchRowClick){
         confirmSelect();
      }else if (mControl != null && mControl.mWorkSheetRowAdvanceSetting != null && !mControl.mWorkSheetRowAdvanceSetting.canSelectAnyLevel){
         if (mIsNoChildClick){
            confirmSelect();
         }
      }else {
         if (mIsNoChildClick){
            confirmSelect();
         }else if (mConfirmSubmit){
            confirmSelect();
         }
      }
      super.onDismiss(dialog);
   }

   private void confirmSelect() {
      // The value is an empty string for clear, and otherwise a JSON array holding one row.
      String value = "";
      if (mIsClearClick) {
         value = "";
      } else if (mIsSearchRowClick) {
         ArrayList<WorkSheetRelevanceRowData> value0 = new ArrayList();
         WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
         rowData = WorkSheetControlUtils.converListEntityToWorkSheetRelevanceRowData(mSearchRowEntity);
         //显示全路径
         if (mControl.mWorkSheetRowAdvanceSetting != null && mControl.mWorkSheetRowAdvanceSetting.mShowAllPath) {
            ArrayList<String> strings = new ArrayList<>();
            try{
               // mPath is read as a JSON array of names. If parsing throws, strings stays the
               // empty list and the converted name is kept.
               strings = new Gson().fromJson(mSearchRowEntity.mPath, new TypeToken<ArrayList<String>>() {
               }.getType());
            }catch (Exception e){
               e.printStackTrace();
            }
            if (strings != null && strings.size() > 0) {
               StringBuilder builder = new StringBuilder();
               for (int index = 0; index < strings.size(); index++) {
                  // The position in the list decides the separator, so repeated names are joined
                  // correctly; ["A","A"] gives "A / A".
                  String str = strings.get(index);
                  builder.append(str);
                  if (index < strings.size() - 1) {
                     builder.append(" / ");
                  }
               }
               rowData.name = builder.toString();
            }
         }
         value0.add(rowData);
         value = new Gson().toJson(value0);
      } else {
         ArrayList<WorkSheetRelevanceRowData> value0 = new ArrayList();
         WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
         // The last entry, the deepest chosen row, is submitted; with an empty path, an empty row
         // is sent.
         if (mSelectedPathEntities != null && mSelectedPathEntities.size() > 0) {
            WorksheetRecordListEntity select = mSelectedPathEntities.get(mSelectedPathEntities.size() - 1);
            rowData = WorkSheetControlUtils.converListEntityToWorkSheetRelevanceRowData(select);
         }
         // With full path enabled, the name becomes the path titles joined by " / ". For example,
         // Asia, China and Beijing give "Asia / China / Beijing".
         if (mControl.mWorkSheetRowAdvanceSetting != null && mControl.mWorkSheetRowAdvanceSetting.mShowAllPath) {
            StringBuilder builder = new StringBuilder();
            if (mSelectedPathEntities != null && mSelectedPathEntities.size() > 0) {
               for (WorksheetRecordListEntity worksheetRecordListEntity : mSelectedPathEntities) {
                  int index = mSelectedPathEntities.indexOf(worksheetRecordListEntity);
                  builder.append(worksheetRecordListEntity.mTitle);
                  if (index < mSelectedPathEntities.size() - 1) {
                     builder.append(" / ");
                  }
               }
            }
            if (rowData != null) {
               rowData.name = builder.toString();
            }
         }
         value0.add(rowData);
         value = new Gson().toJson(value0);
      }
      // The event carries the caller's bus id and class so the receiver can tell which form and
      // control the value belongs to.
      MDEventBus.getBus().post(new EventMultipleLevelRelevanceSelected(
            mEvnetBusId,
            mClass,
            mControlId,
            value
      ));
   }


   private void refreshBackIcon() {
      // The back icon shows only below the top level.
      if (mCurrentLevel <= 1) {
         mIvBack.setVisibility(View.GONE);
      } else {
         mIvBack.setVisibility(View.VISIBLE);
      }
   }

   @Override
   public void renderDetail(WorkSheetDetail workSheetDetail) {
      // Stores the fetched detail and renders it; onActivityCreated has already set mControl
      // before making the request.
      mWorkSheetDetail = workSheetDetail;
      renderData();
   }
}
