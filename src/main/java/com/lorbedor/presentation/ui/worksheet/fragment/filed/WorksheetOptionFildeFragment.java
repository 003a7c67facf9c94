/*
 * Edits a worksheet option field. Its options are listed in a RecyclerView where they can be
 * added, renamed, recoloured, reordered by long-press drag and deleted by swipe or button, and
 * where the user picks default selections. Types 9 and 11 keep one selection tracked by
 * mLastSelectPosition, while type 10 allows several and stores the sum of the selected keys as the
 * default. setView builds the adapter, touch helpers and switches, and initData then restores
 * selections from mDefault and wires the single/drop-down radio group. Removed options that
 * existed before are flagged and held aside, and getResultTemplate appends them back and renumbers
 * every option's index.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.filed.OptionFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectColorOption;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.recyclerview.DragToSortCallback;
import com.lorbedor.presentation.util.view.recyclerview.SwipeToDeleteCallback;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * 单选、下拉选项字段
 */
@RequireBundler
public class WorksheetOptionFildeFragment extends BaseFiledFragment{
    Unbinder unbinder;
    @BindView(R.id.tv_filed_text_value_title)
    TextView mTvFiledTextValueTitle;
    @BindView(R.id.rb_drop_down)
    DrawableBoundsRadioButton mRbDropDown;
    @BindView(R.id.rb_single_box)
    DrawableBoundsRadioButton mRbSingleBox;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.ll_select_radio_drop_type)
    LinearLayout mLlSelectRadioDropType;
    @BindView(R.id.sb_user_color_checkbox)
    SwitchButton mSbUserColorCheckbox;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_add_file)
    DrawableBoundsTextView mTvAddFile;
    @BindView(R.id.sb_input_must)
    SwitchButton mSbInputMust;
    @BindView(R.id.type_divider)
    View mTypeDivider;
    @BindView(R.id.ll_not_allow_same)
    LinearLayout mLlNotAllowSame;
    @BindView(R.id.rl_user_color)
    RelativeLayout mRlUserColor;
    @BindView(R.id.ll_normal_option)
    LinearLayout mLlNormalOption;
    @BindView(R.id.tv_option_list_tips)
    TextView mTvOptionListTips;
    @BindView(R.id.sb_user_can_add_option)
    SwitchButton mSbUserCanAddOption;
    @BindView(R.id.rl_user_can_add_option)
    RelativeLayout mRlUserCanAddOption;

    /**
     * Arguments filled by Bundler.inject in initInjector. mTemplateControl is edited in place
     * throughout and handed back by getResultTemplate.
     */
    @Arg
    WorksheetTemplateControl mTemplateControl;
    @Arg
    String mId;
    @Arg
    Class mClass;
    private OptionFiledAdapter mAdapter;
    /**
     * Index of the single selected option for types 9 and 11, or -1 when none. Drag and delete
     * handlers shift it so it keeps pointing at the same option.
     */
    private int mLastSelectPosition = -1;//记录最后单选的效果
    /**
     * Position of the option last removed in showUndoMsg, compared there against the selection
     * index.
     */
    private int mLastDeleteItemPosition = -1;
    /**
     * Options that existed before and were removed here. They keep mIsDelete set so
     * getResultTemplate can return them to the caller.
     */
    private ArrayList<TaskProjectOption> mDeletedOptions = new ArrayList<>();//已删除的选项
    private ItemTouchHelper mItemSortHelper;
    private ItemTouchHelper mSwipeDeleteHelper;
    /**
     * Option whose colour change was last opened; read when the colour event comes back.
     */
    private int mUpdatePosition;
    private int mStartLoopPos = 2;

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.option);
    }

    @Override
    public String getDefaultFiledValue() {
        // Type 9 shows an empty default value, every other type shows the "please select" text.
        return mTemplateControl.mType == 9 ? "" : getString(R.string.please_select);
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_option;
    }

    @Override
    protected void initInjector() {
        // The @Arg fields must be injected before setView reads mTemplateControl. Registering lets
        // onEventSelectColorOption receive colour results, and onDestroy unregisters.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        super.setView();
        mLlNotAllowSame.setVisibility(View.GONE);
        // A null option list is replaced so the adapter, the touch helpers and addNewOption can
        // all share one list without null checks.
        if(mTemplateControl.mOptions == null){
            mTemplateControl.mOptions = new ArrayList<>();
        }
        // Missing colours are filled before the adapter first shows the options.
        handleEmptyColorOptions();

        if(mTemplateControl.mType == 10){//多选
            mLlSelectRadioDropType.setVisibility(View.GONE);
            mTypeDivider.setVisibility(View.GONE);
        }else{
            mLlSelectRadioDropType.setVisibility(View.VISIBLE);
            mTypeDivider.setVisibility(View.VISIBLE);
        }

        refreshIsOptionListViewShow();
        mLlValue.setVisibility(View.GONE);
        // Vertical scrolling is turned off so the option list does not scroll on its own.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAdapter = new OptionFiledAdapter(mTemplateControl.mOptions,getContext(),mTemplateControl.mType);
        // mEnumDefault2 == 1 switches option colours on; the same flag sets the colour switch
        // further down.
        mAdapter.setShowColor(mTemplateControl.mEnumDefault2 == 1);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new OptionFiledAdapter.ItemClickListener() {
            @Override
            public void checkClick(int position, OptionFiledAdapter.ViewHolder holder) {
                // Choosing a different option clears the old selection and makes the new one's key
                // the default. Tapping the selected option toggles it, and when it becomes
                // unselected both the preview and mDefault become empty.
                if(mTemplateControl.mType == 9 || mTemplateControl.mType == 11){//单选和下拉框--单选
                    if(mLastSelectPosition != position){//选择的是另外一个
                        if(mLastSelectPosition > -1) {
                            mTemplateControl.mOptions.get(mLastSelectPosition).isSelected = false;//清除上一个
                            mAdapter.notifyItemChanged(mLastSelectPosition);
                        }
                        mTemplateControl.mOptions.get(position).isSelected = true;
                        mAdapter.notifyItemChanged(position);
                        mLastSelectPosition = position;
                        mTvValuePreview.setText(mTemplateControl.mOptions.get(position).value);
                        mTemplateControl.mDefault = mTemplateControl.mOptions.get(position).key;
                    }else{//选择的是上一个当前选择的
                        mTemplateControl.mOptions.get(position).isSelected = !mTemplateControl.mOptions.get(position).isSelected;
                        mAdapter.notifyItemChanged(position);
                        mLastSelectPosition = position;
                        mTvValuePreview.setText(mTemplateControl.mOptions.get(position).isSelected ? mTemplateControl.mOptions.get(position).value : "");
                        mTemplateControl.mDefault = mTemplateControl.mOptions.get(position).isSelected ? mTemplateControl.mOptions.get(position).key : "";
                    }
                }else if(mTemplateControl.mType == 10){//多选
                    // Each selected key is parsed as an integer and the keys are summed. For
                    // example, keys 1, 2 and 4 with the first and last selected give mDefault "5",
                    // and none selected gives "". A non-numeric key throws, is only logged and
                    // leaves mDefault as it was, but the preview is still refreshed.
                    TaskProjectOption option = mTemplateControl.mOptions.get(position);
                    option.isSelected = mTemplateControl.mOptions.get(position).isSelected ? false : true;
                    mAdapter.notifyItemChanged(position);
                    mLastSelectPosition = position;
                    try{
                        int selectValue = 0;
                        for(TaskProjectOption tempOption:mTemplateControl.mOptions){
                            if(tempOption.isSelected){
                                int binaryValue = Integer.parseInt(tempOption.key);
                                selectValue = binaryValue + selectValue;//值累加
                            }
                        }
                        mTemplateControl.mDefault = selectValue == 0 ? "" : String.valueOf(selectValue);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    refreshCheckValueAndShow();
                }
            }

            @Override
            public void textClick(int position, OptionFiledAdapter.ViewHolder holder) {
                showEditOptionValueDialog(position);
            }

            @Override
            public void deletedClick(int position, OptionFiledAdapter.ViewHolder holder) {
                // The list must keep at least one option, so deleting the last one only shows a
                // message.
                if(mTemplateControl.mOptions.size() > 1) {
                    showUndoMsg(holder.getLayoutPosition());
                }else{
                    showMsg(R.string.keep_as_least_one_option);
                }
            }

            @Override
            public void changeColor(int position, OptionFiledAdapter.ViewHolder holder) {
                // Stored so onEventSelectColorOption knows which option to recolour when the
                // colour screen posts its result.
                mUpdatePosition = position;
                Bundler.selectWorkSheetOptionColorActivity(mTemplateControl.mOptions.get(position)).enterAnimRes(R.anim.window_enter_from_bottom).exitAnimRes(R.anim.window_exit_to_bottom).
                        start(getActivity());
            }
        });
        mAdapter.setItemLongClickListener(new BaseRecyclerViewAdapter.ItemLongClickListener() {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {
                // Starts the drag through the sort helper, then vibrates for 70 ms; if vibrating
                // fails, the error is only logged.
                mItemSortHelper.startDrag(holder);
                try{
                    Vibrator vibrator = (Vibrator)getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(70);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
        RxViewUtil.clicks(mTvAddFile).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                addNewOption();
            }
        });
        // DragToSortCallback moves the option within the shared list. This override keeps
        // mLastSelectPosition on the same option: with the selection at 2, a move from 0 to 3
        // shifts it to 1, and a move from 4 to 1 shifts it to 3.
        mItemSortHelper = new ItemTouchHelper(new DragToSortCallback(mAdapter, mTemplateControl.mOptions){
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int from = viewHolder.getAdapterPosition();
                int to = target.getAdapterPosition();
                boolean moved = super.onMove(recyclerView, viewHolder, target);
                if(moved){
                    if(mLastSelectPosition == from){
                        mLastSelectPosition = to;
                    }else if(from < mLastSelectPosition && mLastSelectPosition <= to){
                        mLastSelectPosition--;
                    }else if(to <= mLastSelectPosition && mLastSelectPosition < from){
                        mLastSelectPosition++;
                    }
                }
                return moved;
            }
        });
        mItemSortHelper.attachToRecyclerView(mRecyclerView);
        // A swipe removes the option through showUndoMsg, the same path as the delete button.
        // Moves are left to the sort helper.
        mSwipeDeleteHelper = new ItemTouchHelper(new SwipeToDeleteCallback(getContext()) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                showUndoMsg(viewHolder.getLayoutPosition());
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Returning 0 flags turns swiping off while one option remains, so the last option
                // cannot be swiped away.
                if(mTemplateControl.mOptions.size() > 1) {
                    return super.getMovementFlags(recyclerView, viewHolder);
                }else{
                    showMsg(R.string.keep_as_least_one_option);
                    return 0;
                }
            }
        });
        mSwipeDeleteHelper.attachToRecyclerView(mRecyclerView);
        // The state is restored before the listener is attached, so restoring it does not run the
        // listener.
        mSbUserColorCheckbox.setChecked(mTemplateControl.mEnumDefault2 == 1);
        mSbUserColorCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){//选中先处理空颜色
                    handleEmptyColorOptions();
                }
                mTemplateControl.mEnumDefault2 = isChecked ? 1 : 0;
                mAdapter.setShowColor(mTemplateControl.mEnumDefault2 == 1);
            }
        });

        mSbUserCanAddOption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The advance settings object is created on first use, and allowadd records the
                // switch as "1" or "0".
                if(mTemplateControl.mWorkSheetRowAdvanceSetting == null){
                    mTemplateControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                }
                mTemplateControl.mWorkSheetRowAdvanceSetting.allowadd = isChecked ? "1" : "0";
            }
        });

    }

    /**
     * 根据是否有数据源切换选项和选项列表的显示
     */
    private void refreshIsOptionListViewShow() {
        // The allow-add row is hidden for type 10 and shown for the other types.
        if(mTemplateControl.mType == 10){
            mRlUserCanAddOption.setVisibility(View.GONE);
        }else{
            mRlUserCanAddOption.setVisibility(View.VISIBLE);
        }

        if(TextUtils.isEmpty(mTemplateControl.mDataSource)){//选项
            mLlNormalOption.setVisibility(View.VISIBLE);
            mRlUserColor.setVisibility(View.VISIBLE);
            mTvOptionListTips.setVisibility(View.GONE);
        }else{//选项列表
            mLlNormalOption.setVisibility(View.GONE);
            mRlUserColor.setVisibility(View.GONE);
            mTvOptionListTips.setVisibility(View.VISIBLE);
            // The switch turns on only when allowadd is "1". Its listener is attached later in
            // setView, so this restore does not write back.
            mSbUserCanAddOption.setChecked(mTemplateControl.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mTemplateControl.mWorkSheetRowAdvanceSetting.allowadd) && "1".equals(mTemplateControl.mWorkSheetRowAdvanceSetting.allowadd));
        }
    }

    @Subscribe
    public void onEventSelectColorOption(EventSelectColorOption event){
        try{
            // Only the colour is copied from the event's option. An out-of-range mUpdatePosition
            // throws, and the error is just logged.
            mTemplateControl.mOptions.get(mUpdatePosition).color = event.mTaskProjectOption.color;
            mAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Joins the values of all selected options with commas and shows them in the preview. For
     * example, A and C selected give "A,C" once the trailing comma is cut, and none selected gives
     * an empty preview.
     */
    private void refreshCheckValueAndShow(){
        StringBuilder preValueBuild = new StringBuilder();
        String preValue = "";
        if(mTemplateControl.mOptions != null){
            for(TaskProjectOption option:mTemplateControl.mOptions){
                if(option.isSelected){
                    preValueBuild.append(option.value).append(",");
                }
            }
        }
        if(preValueBuild.length() > 0){
            preValue = preValueBuild.substring(0,preValueBuild.length() - 1);
        }

        mTvValuePreview.setText(preValue);
    }
    private void handleEmptyColorOptions() {
        if(mTemplateControl.mOptions != null){
            for(TaskProjectOption option : mTemplateControl.mOptions){
                // The first option with no colour gets the first palette colour. A later one
                // derives its colour from the previous option's colour, which the in-order loop
                // has already filled if it was empty.
                int index = mTemplateControl.mOptions.indexOf(option);
                if(TextUtils.isEmpty(option.color)){
                    if(index == 0){
                        option.color = WorkSheetControlUtils.mOptionColors[0];
                    }else if(index > 0){//其它的则取前一个的值
                        String preColor = mTemplateControl.mOptions.get(index - 1).color;
                        option.color = WorkSheetControlUtils.getOptionColor(preColor);
                    }
                }
            }
        }
    }
    private void addNewOption() {
        int countBeforeAdd = mTemplateControl.mOptions.size();
        // The new option is named with the option_x string and the next number, for example 4 when
        // three options exist. isNew is set so deleting it drops it outright.
        TaskProjectOption newOption = new TaskProjectOption(getString(R.string.option_x,String.valueOf(countBeforeAdd+1)));
        newOption.isNew = true;
        String preColor = "";
        // The colour is derived from the last option's colour, or from an empty string when the
        // list is empty.
        if(countBeforeAdd > 0){
            preColor = mTemplateControl.mOptions.get(countBeforeAdd - 1).color;
        }
        newOption.color = WorkSheetControlUtils.getOptionColor(preColor);
        mTemplateControl.mOptions.add(newOption);

        int countNow = mTemplateControl.mOptions.size();
        mAdapter.notifyItemInserted(countNow-1);
        // A first option added to a type 9 list is selected at once.
        if(mTemplateControl.mType == 9 && countNow == 1){
            setFirstToSelect();
        }
    }

    private void showUndoMsg(int itemPosition) {
        TaskProjectOption option = mTemplateControl.mOptions.get(itemPosition);
        // Only options that existed before are kept aside with mIsDelete set; new ones are simply
        // discarded.
        if(!option.isNew){
            option.mIsDelete = true;
            mDeletedOptions.add(option);
        }
        mLastDeleteItemPosition = itemPosition;
        mTemplateControl.mOptions.remove(mLastDeleteItemPosition);
        mAdapter.notifyItemRemoved(mLastDeleteItemPosition);
        // When the removed option was the single selection, the first remaining option becomes
        // selected and its key becomes the default.
        if(mTemplateControl.mType == 9 || mTemplateControl.mType == 11){//单选和下拉框--单选
            if(mLastSelectPosition == mLastDeleteItemPosition){
                if(!mTemplateControl.mOptions.isEmpty()){
                    setFirstToSelect();
                    mTemplateControl.mDefault = mTemplateControl.mOptions.get(0).key;
                }
            }
        }
        // For example, a selection at 3 and a removal at 1 move the selection to 2.
        if(mLastSelectPosition > mLastDeleteItemPosition){//删除项在选中项之前，选中位置前移
            mLastSelectPosition--;
        }
    }

    private void setFirstToSelect() {
        // Only the index and the isSelected flag change here; mDefault and the preview are left to
        // the callers.
        mLastSelectPosition = 0;
        mTemplateControl.mOptions.get(mLastSelectPosition).isSelected = true;
        mAdapter.notifyItemChanged(mLastSelectPosition);
    }

    @Override
    protected void initData() {
        super.initData();

        if(mTemplateControl.mOptions != null){
            // Flagged options are moved out of the visible list into mDeletedOptions. The held
            // list is cleared first so a repeated call does not hold duplicates.
            mDeletedOptions.clear();

            //获取已删除的options
            for(TaskProjectOption option:mTemplateControl.mOptions){
                if(option.mIsDelete){
                    mDeletedOptions.add(option);
                }
            }
            //清除已经有删除标志的
            Iterator<TaskProjectOption> iterator = mTemplateControl.mOptions.iterator();
            while (iterator.hasNext()){
                TaskProjectOption option = iterator.next();
                if(option.mIsDelete){
                    iterator.remove();
                }
            }

            // With a default, the option whose key equals it is selected; without one, the first
            // option already flagged isSelected is used. Only the first match counts. Both
            // branches call mAdapter, so setView must already have created it.
            if(mTemplateControl.mType == 9 || mTemplateControl.mType == 11){//单选和下拉框--单选
                //预览编辑默认值或选项值
                if(!TextUtils.isEmpty(mTemplateControl.mDefault)){
                    for(TaskProjectOption option:mTemplateControl.mOptions){
                        if((TextUtils.equals(option.key,mTemplateControl.mDefault))){
                            option.isSelected = true;
                            mLastSelectPosition = mTemplateControl.mOptions.indexOf(option);
                            mAdapter.notifyItemChanged(mLastSelectPosition);
                            mTvValuePreview.setText(option.value);
                            break;
                        }
                    }
                }else{//没有默认值时取已选中的选项
                    for(TaskProjectOption option:mTemplateControl.mOptions){
                        if(option.isSelected){
                            mLastSelectPosition = mTemplateControl.mOptions.indexOf(option);
                            mAdapter.notifyItemChanged(mLastSelectPosition);
                            mTvValuePreview.setText(option.value);
                            break;
                        }
                    }
                }
            }else{
                if(!TextUtils.isEmpty(mTemplateControl.mDefault)){//多选
                    // The stored default is expanded into keys by getOptionSelectIndexBinary, and
                    // each option whose key is among them is marked selected.
                    List<String> curIndexs = mTemplateControl.getOptionSelectIndexBinary(mTemplateControl.mDefault);
                    for(TaskProjectOption option:mTemplateControl.mOptions){
                        for(String index:curIndexs){
                            if(option.key.equals(index)){
                                option.isSelected = true;
                            }
                        }
                    }
                }
                refreshCheckValueAndShow();
            }
        }

        //单选和下拉框
        if(mTemplateControl.mType == 9){
            mRbSingleBox.setChecked(true);
        }else if(mTemplateControl.mType == 11){
            mRbDropDown.setChecked(true);
        }
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching between types 9 and 11 keeps the current selection, or selects the
                // first option if none is selected. The selected value is then copied into the
                // field text, and the preview's drawables are cleared.
                if(checkedId == R.id.rb_single_box){//单选
                    mTemplateControl.mType = 9;
                    if (mLastSelectPosition == -1) {
                        if(!mTemplateControl.mOptions.isEmpty()) {
                            setFirstToSelect();
                        }
                    }
                    if (mLastSelectPosition > -1) {
                        mTvFiledTextValue.setText(mTemplateControl.mOptions.get(mLastSelectPosition).value);
                    }
                    mTvValuePreview.setCompoundDrawables(null, null, null, null);
                }else{//下拉框
                    mTemplateControl.mType = 11;
                    if (mLastSelectPosition == -1) {
                        if(!mTemplateControl.mOptions.isEmpty()) {
                            setFirstToSelect();
                        }
                    }
                    if (mLastSelectPosition > -1) {
                        mTvFiledTextValue.setText(mTemplateControl.mOptions.get(mLastSelectPosition).value);
                    }
                    mTvValuePreview.setCompoundDrawables(null, null, null, null);
                }
            }
        });
    }

    private void showEditOptionValueDialog(final int position) {
        new DialogBuilder(getContext())
                .title(R.string.edit_option_value)
                .input(null, mTemplateControl.mOptions.get(position).value, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        // Blank input is refused with a message and the old value is kept.
                        if(StringUtil.isBlank(input.toString())){
                            showMsg(R.string.content_cant_be_empty);
                        }else{
                            mTemplateControl.mOptions.get(position).value = input.toString();
                            mAdapter.notifyItemChanged(position);
                        }
                    }
                }).show();
    }

    @Override
    public WorksheetTemplateControl getResultTemplate() {
        //把已删除的options添加回去
        if(!mDeletedOptions.isEmpty()) {
            mTemplateControl.mOptions.addAll(mDeletedOptions);
        }
        for(TaskProjectOption option:mTemplateControl.mOptions){
            //按当前顺序赋值index
            option.index = mTemplateControl.mOptions.indexOf(option);
        }
        return mTemplateControl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the views on the root view from the base class; the unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
