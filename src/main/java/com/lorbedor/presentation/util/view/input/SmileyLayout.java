/*
 * Builds a two-tab emoji picker. An outer ViewPager holds two inner ViewPagers: one pages through
 * grids of the default smileys and the other through grids of the bear stickers. A RadioGroup of
 * tabs and one DotsView page indicator are shared by both. Construction inflates the layout,
 * splits each emoji set into fixed-size pages, links the tabs to the outer pager and builds the
 * smiley grids at once; the bear grids are built only when the bear tab is first selected. Taps go
 * to the SoftHandleLayout.OnInputLayoutListener as onEmojiSelected or onBearSelected, chosen by
 * the visible tab, and a long press shows an enlarged preview in an EmojiPopupWindow that the
 * grid's touch listener dismisses on release.
 */
package com.lorbedor.presentation.util.view.input;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.bigfat.library.DotsView;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.emoji.BearEmoji;
import com.lorbedor.app.utils.emoji.SmileyParser;
import com.dalteza.utils.DisplayUtil;
import com.dalteza.view.NonScrollableGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SmileyLayout extends RelativeLayout {
    /**
     * 表情
     */
    private ViewPager mVpExpressionContainer;
    /**
     * Tab buttons: checking one moves the outer pager, and selecting an outer page checks the
     * matching button, so swiping and tapping stay in step.
     */
    private RadioGroup mRgExpression;
    /**
     * One indicator serves both tabs, so its dot count and current dot are reset whenever the
     * outer page changes.
     */
    private DotsView mDvIndicator;
    /**
     * 表情页的数据
     */
    private List<List<ChatEmoji>> mExpressionList;
    /**
     * 熊
     */
    private List<List<ChatEmoji>> mBearExpressionList;
    /**
     * 表情listview的展示
     */
    private ViewPager mVpExpression;
    private ViewPager mVpExpressionBear;

    /**
     * One adapter per grid page, in the same order as the inner pager's pages, so
     * get(mCurrentPage) returns the visible grid's adapter; the bear list stays null until the
     * bear grids are built, and that null is the signal to build them.
     */
    private List<FaceAdapter> mAdapterList;
    private List<FaceAdapter> mBearAdapterList;
    /**
     * 显示的表情当前页
     */
    private int mCurrentPage = 0;
    private int mBearCurrentPage = 0;

    /**
     * EmojiPopupWindow
     */
    private EmojiPopupWindow mEmojiPopupWindow;

    private SoftHandleLayout.OnInputLayoutListener mOnInputLayoutListener;
    /**
     * Kept in a field so onFinishInflate can call it directly for the first page.
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener;

    public SmileyLayout(Context context) {
        this(context, null);
    }

    public SmileyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("SameParameterValue")
    public SmileyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        //确保加载都第一页指示器
        if(!isInEditMode()){
            // Called by hand because adding a page listener does not report the initial page; this
            // sets the dots to the smiley page count and checks the normal tab. Skipped in edit
            // mode, where init never creates the listener.
            mOnPageChangeListener.onPageSelected(0);
        }
    }

    private void init(){
        // In edit mode only the layout is inflated, so the preview needs no app data. Order
        // matters below: initData feeds initExpression, and bindView and initView must create the
        // pagers before setListener and initExpression use them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_smiley, this);
        if(isInEditMode()){
            return;
        }
        initData();
        initBearData();
        bindView();
        initView();
        setListener();
        initExpression();
    }

    private void bindView(){
        mVpExpressionContainer = (ViewPager) findViewById(R.id.vp_layout_chat_input_face);
        mRgExpression = (RadioGroup) findViewById(R.id.rg_layout_chat_input_face);
        mDvIndicator = (DotsView) findViewById(R.id.dv_layout_chat_input_face);
    }

    private void initView(){
        // Index 0 of the outer pager is the smiley pager and index 1 the bear pager, matching the
        // tab cases and the page listener's switch; both share one LayoutParams instance.
        mVpExpression = new ViewPager(getContext());
        mVpExpression.setId(R.id.id_view_pager_face_child);
        mVpExpressionBear = new ViewPager(getContext());
        mVpExpressionBear.setId(R.id.id_view_pager_face_child);

        List<View> viewList = new ArrayList<>();

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mVpExpression.setLayoutParams(params);
        viewList.add(mVpExpression);

        mVpExpressionBear.setLayoutParams(params);
        viewList.add(mVpExpressionBear);
        mVpExpressionContainer.setAdapter(new ViewPagerAdapter(viewList));
    }

    private void setListener(){
        mRgExpression.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Any other checked id leaves the outer pager where it is.
                switch (checkedId) {
                    case R.id.rbtn_layout_chat_input_face_normal:
                        mVpExpressionContainer.setCurrentItem(0);
                        break;
                    case R.id.rbtn_layout_chat_input_face_xiong:
                        mVpExpressionContainer.setCurrentItem(1);
                        break;
                }
            }
        });

        mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The inner adapter must exist before getAdapter().getCount() is read, so a null
                // adapter list triggers building that tab's grids first; then the dots take that
                // pager's page count and current page.
                switch (position) {
                    case 0:
                        if(mAdapterList == null){
                            initExpression();
                        }
                        //noinspection ConstantConditions
                        mDvIndicator.setCount(mVpExpression.getAdapter().getCount());
                        mDvIndicator.setCurrent(mVpExpression.getCurrentItem());
                        mRgExpression.check(R.id.rbtn_layout_chat_input_face_normal);
                        break;
                    case 1:
                        if(mBearAdapterList == null){
                            initBearExpression();
                        }
                        //noinspection ConstantConditions
                        mDvIndicator.setCount(mVpExpressionBear.getAdapter().getCount());
                        mDvIndicator.setCurrent(mVpExpressionBear.getCurrentItem());
                        mRgExpression.check(R.id.rbtn_layout_chat_input_face_xiong);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        //observable notify and indicator init
        mVpExpressionContainer.addOnPageChangeListener(mOnPageChangeListener);
    }

    private void initData() {

        List<ChatEmoji>  ces = new ArrayList<>();
        // Each default smiley text becomes a ChatEmoji whose id is looked up in
        // SMILEY_TEXT_TO_RES_MAP.
        for(String text : SmileyParser.SMILEY_TEXT_DEFAULT) {
            ChatEmoji ce = new ChatEmoji();
            ce.setId(SmileyParser.SMILEY_TEXT_TO_RES_MAP.get(text));
            ce.setCharacter(text);
            ces.add(ce);
        }

        int pageCount = 20;
        // 20 smileys per page plus a delete entry give 21 cells, three rows of seven columns. The
        // page count is size/20+1: for 45 smileys it gives 3 pages holding 20, 20 and 5 smileys,
        // each followed by delete.
        int pageSize = ces.size()/pageCount+1;
        mExpressionList = new ArrayList<>();
        for (int i = 0; i < pageSize; i++) {
            List<ChatEmoji> temp = new ArrayList<>();
            // 填满20个位置
            for (int j = i * pageCount; j < (i * pageCount + pageCount); j++) {
                // Indices past the end add nothing, so the last page is shorter.
                if (j > ces.size() - 1) {
                    new ChatEmoji().setCharacter("");
                } else {
                    temp.add(ces.get(j));
                }
            }
            // Added after the smileys, so on a short last page delete comes right after the last
            // smiley, not in the last cell.
            temp.add(SmileyParser.getDeleteSmiley());//最后一个为删除按钮

            mExpressionList.add(temp);
        }
    }

    /**
     * 初始化熊
     */
    private void initBearData() {
        // Three arrays are read by the same index: emojiTexts[i] gives the text and, through ress,
        // the drawable id, while emojiKeys[i] gives the key, so emojiKeys must be at least as long
        // as emojiTexts.
        List<ChatEmoji>  emojiList = new ArrayList<>();
        HashMap<String, Integer> ress = BearEmoji.getSignToRes(getContext());
        String[] emojiTexts = BearEmoji.getEmojiText(getContext());
        String[] emojiKeys = BearEmoji.emojiKeys;
        for (int i = 0; i < emojiTexts.length; i++) {
            ChatEmoji emoji = new ChatEmoji();
            //noinspection ConstantConditions
            emoji.setId(ress.get(emojiTexts[i]));
            emoji.setCharacter(emojiTexts[i]);
            // A key such as "x_y" becomes "emotion/x/y".
            emoji.key = "emotion/" + emojiKeys[i].replaceAll("_", "/");
            emojiList.add(emoji);
        }

        int pageCount = 8;
        // Ceiling division into pages of 8, which fill two rows of the four-column bear grid: 17
        // stickers give 17/8 = 2 plus 1 = 3 pages of 8, 8 and 1, while 16 give exactly 2. Bear
        // pages get no delete entry.
        int pageSize = emojiList.size()/pageCount + (emojiList.size()%pageCount == 0? 0: 1);
        mBearExpressionList = new ArrayList<>();
        for (int i = 0; i < pageSize; i++) {
            List<ChatEmoji> temp = new ArrayList<>();
            for (int j = i * pageCount; j < (i * pageCount + pageCount); j++) {
                if (j > emojiList.size() - 1) {
                    new ChatEmoji().setCharacter("");
                } else {
                    temp.add(emojiList.get(j));
                }
            }
            mBearExpressionList.add(temp);
        }

    }

    /**
     * 初始化表情列表
     */
    private void initExpression() {
        //noinspection Convert2Diamond
        ArrayList<View> viewList = new ArrayList<View>();
        // A new adapter list is built in the same order as the grids, so it stays aligned with the
        // pager. Each page becomes a non-scrolling seven-column grid backed by a FaceAdapter in
        // mode 1.
        mAdapterList = new ArrayList<>();
        // 16dp above and below each grid, converted to pixels.
        int dp16 = DisplayUtil.dp2Px(LorbedorApp.getContext(), 16f);
        for (int i = 0; i < mExpressionList.size(); i++) {
            NonScrollableGridView view = new NonScrollableGridView(getContext());
            FaceAdapter adapter = new FaceAdapter(getContext(), mExpressionList.get(i), 1);
            view.setAdapter(adapter);
            mAdapterList.add(adapter);
            // Each grid gets its own listener instances, but they all read the shared tab and page
            // state, not the grid they belong to.
            view.setOnItemClickListener(new MyOnItemClickListener());//点击发送
            view.setOnTouchListener(new MyOnTouchListener());
            view.setOnItemLongClickListener(new MyOnItemLongClickListener());//长按放大
            view.setNumColumns(7); // 设置列数
            // 设置背景图片为透明
            view.setBackgroundColor(Color.TRANSPARENT);
            view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            view.setCacheColorHint(0);
            view.setSelector(new ColorDrawable(Color.TRANSPARENT));
            view.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            view.setPadding(0, dp16, 0, dp16);
            view.setGravity(Gravity.CENTER);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setScrollBarSize(0);
            }
            viewList.add(view);
        }

        mVpExpression.setAdapter(new ViewPagerAdapter(viewList));
        // A new adapter starts on page 0, so the tracked page is reset to match.
        mCurrentPage = 0;
        mVpExpression.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                mCurrentPage = position;
                // Keeps the shared dots and the tracked page in step with swipes on the smiley
                // pager.
                mDvIndicator.setCurrent(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * 初始化熊
     */
    private void initBearExpression() {
        //noinspection Convert2Diamond
        ArrayList<View> bearViewList = new ArrayList<View>();
        // Same setup as the smiley grids but with FaceAdapter mode 2 and four columns; runs lazily
        // from the outer page listener the first time index 1 is selected.
        mBearAdapterList = new ArrayList<>();
        int dp16 = DisplayUtil.dp2Px(LorbedorApp.getContext(), 16f);
        for (int i = 0; i < mBearExpressionList.size(); i++) {
            NonScrollableGridView view = new NonScrollableGridView(getContext());
            FaceAdapter adapter = new FaceAdapter(getContext(), mBearExpressionList.get(i), 2);
            view.setAdapter(adapter);
            mBearAdapterList.add(adapter);
            view.setOnItemClickListener(new MyOnItemClickListener());//点击发送
            view.setOnTouchListener(new MyOnTouchListener());
            view.setOnItemLongClickListener(new MyOnItemLongClickListener());//长按放大
            view.setNumColumns(4); // 设置列数
            // 设置背景图片为透明
            view.setBackgroundColor(Color.TRANSPARENT);
            view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            view.setCacheColorHint(0);
            view.setSelector(new ColorDrawable(Color.TRANSPARENT));
            view.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            view.setPadding(0, dp16, 0, dp16);
            view.setGravity(Gravity.CENTER);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setScrollBarSize(0);
            }
            bearViewList.add(view);
        }

        mVpExpressionBear.setAdapter(new ViewPagerAdapter(bearViewList));
        mBearCurrentPage = 0;
        mVpExpressionBear.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Keeps the shared dots and the tracked bear page in step with swipes on the bear
                // pager.
                mBearCurrentPage = position;
                mDvIndicator.setCurrent(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 松开或取消触摸时关闭放大的表情
     */
    class MyOnTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The preview lasts only while the finger is down. Returning false leaves the event
            // unconsumed, so the grid still sees the touch for clicks and long presses.
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (null != mEmojiPopupWindow) {
                        mEmojiPopupWindow.dismiss();
                    }
                    mEmojiPopupWindow = null;
                    break;
            }
            return false;
        }

    }

    class MyOnItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The tab comes from the outer pager and the page from the tracked index, and position
            // indexes into that page's adapter. On smiley pages the trailing delete entry reaches
            // onEmojiSelected like any smiley. With no listener set, taps do nothing.
            switch (mVpExpressionContainer.getCurrentItem()){
                case 0://表情
                    if(mOnInputLayoutListener != null) {
                        //noinspection ConstantConditions
                        ChatEmoji emoji = (ChatEmoji)mAdapterList.get(mCurrentPage).getItem(position);
                        mOnInputLayoutListener.onEmojiSelected(emoji);
                    }
                    break;
                case 1://熊
                    if(mOnInputLayoutListener != null) {
                        //noinspection ConstantConditions
                        ChatEmoji emoji = (ChatEmoji)mBearAdapterList.get(mBearCurrentPage).getItem(position);
                        mOnInputLayoutListener.onBearSelected(emoji);
                    }
                    break;
            }
        }
    }

    class MyOnItemLongClickListener implements AdapterView.OnItemLongClickListener {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            if(mVpExpressionContainer.getCurrentItem() == 0){
                //noinspection ConstantConditions
                ChatEmoji emoji = (ChatEmoji)mAdapterList.get(mCurrentPage).getItem(position);
                // The delete entry gets no preview; bear entries always do.
                if (!emoji.equals(SmileyParser.getDeleteSmiley())) {
                    mEmojiPopupWindow = new EmojiPopupWindow(getContext(), emoji.getId());
                    mEmojiPopupWindow.showUp(view);
                }
            }
            else if(mVpExpressionContainer.getCurrentItem() == 1){
                //noinspection ConstantConditions
                ChatEmoji emoji = (ChatEmoji)mBearAdapterList.get(mBearCurrentPage).getItem(position);
                mEmojiPopupWindow = new EmojiPopupWindow(getContext(), emoji.getId());
                mEmojiPopupWindow.showUp(view);
            }
            // Returning true marks the long press as handled, so no item click follows it.
            return true;
        }
    }

    /**
     * Until this is set, taps on emoji are ignored.
     */
    public void setOnInputLayoutListener(SoftHandleLayout.OnInputLayoutListener onInputLayoutListener) {
        mOnInputLayoutListener = onInputLayoutListener;
    }
}
