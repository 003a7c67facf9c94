/*
 * Runs one chat conversation screen. It resolves the Session from Bundler arguments or intent
 * extras and shows its messages in a reverse-ordered RecyclerView backed by ChatActivityAdapter.
 * Every text, emoji, voice, media or card choice from InputLayout becomes a SessionMsgEntity built
 * by the socket manager, is inserted at adapter position 0, and is handed to IChatPresenter to
 * send. Incoming messages, status changes, withdrawals, sync progress and picker results arrive as
 * EventBus events filtered by session id. Presenter callbacks through IChatView render pages and
 * fill in older, unread, mentioned or missing messages. Shared fields (unread badge count,
 * highlight position, sync flags, cached first-page tail) link these paths, and everything
 * registered in initInjector, setView and onResume is released in onStop and onDestroy.
 */
package com.lorbedor.presentation.ui.chat;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Message;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.utils.emoji.SmileyParser;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.chat.MsgRefer;
import com.lorbedor.data.model.local.chat.MsgReferUserEntity;
import com.lorbedor.data.model.local.chat.NewWithDrawGroupMessageEntity;
import com.lorbedor.data.model.local.chat.NewWithdrawUserMessageEntity;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.SelectType;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.EventSendChatAddress;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.ui.chat.component.DaggerChatComponent;
import com.lorbedor.presentation.ui.chat.entity.ChatDraftAtEntity;
import com.lorbedor.presentation.ui.chat.event.EventChatConnectionChanged;
import com.lorbedor.presentation.ui.chat.event.EventChatMemberAtSelected;
import com.lorbedor.presentation.ui.chat.event.EventChatMessageUploadProgressUpdated;
import com.lorbedor.presentation.ui.chat.event.EventGroupMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventGroupMessageWithdraw;
import com.lorbedor.presentation.ui.chat.event.EventGroupNoticeChanged;
import com.lorbedor.presentation.ui.chat.event.EventGroupRenamed;
import com.lorbedor.presentation.ui.chat.event.EventMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventMessageStatusChanged;
import com.lorbedor.presentation.ui.chat.event.EventMessageWithdraw;
import com.lorbedor.presentation.ui.chat.event.EventRefreshCard;
import com.lorbedor.presentation.ui.chat.event.EventRemovedFromGroup;
import com.lorbedor.presentation.ui.chat.event.EventVoiceAsRead;
import com.lorbedor.presentation.ui.chat.event.session.SessionSynchronizeTimeEvent;
import com.lorbedor.presentation.ui.chat.event.session.SynchronizeUnreadMessageEvent;
import com.lorbedor.presentation.ui.chat.event.session.UpdateSynchronizeEndEvent;
import com.lorbedor.presentation.ui.chat.presenter.IChatBasePresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatPresenter;
import com.lorbedor.presentation.ui.chat.socket.SocketConnectedEvent;
import com.lorbedor.presentation.ui.chat.view.IChatView;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.home.event.EventToChatFragment;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.post.NewSendPostActivityBundler;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.post.event.SendPostResultEvent;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectEvent;
import com.lorbedor.presentation.ui.task.event.AssociatedControlsEvent;
import com.lorbedor.presentation.ui.task.event.EventShareTaskSelected;
import com.lorbedor.presentation.util.handler.HandlerCallBack;
import com.lorbedor.presentation.util.handler.WeakReferenceHandler;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.retrofit.RetrofitUtil;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.socket.SocketConnectException;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.FloatMenu;
import com.lorbedor.presentation.util.view.SimpleAnimatorListener;
import com.lorbedor.presentation.util.view.input.ChatEmoji;
import com.lorbedor.presentation.util.view.input.InputLayout;
import com.lorbedor.presentation.util.view.input.RecordButton;
import com.lorbedor.presentation.util.view.input.SoftHandleLayout;
import com.lorbedor.presentation.util.view.span.AtUserSpannable;
import com.lorbedor.presentation.util.view.span.SpanUtil;
import com.lorbedor.presentation.util.view.span.UserColorSpan;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.StringUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * One Activity plays every listener role at once: adapter data and divider callbacks, input-panel
 * actions, voice recording callbacks, the presenter's view, load-more paging and proximity-sensor
 * updates. Most callbacks therefore read and write the same fields, above all mSession, mAdapter
 * and mRlInput.
 */
@RequireBundler
public class ChatActivity extends ChatBaseActivity implements ChatActivityAdapter.OnDataAddedListener, ChatActivityAdapter.OnUnReadDividerVisibleListener,
        SoftHandleLayout.OnInputLayoutListener, RecordButton.Callback, IChatView,LoadMoreAdapterItemClickListener, SensorEventListener {
    private String TAG = ChatActivity.class.getSimpleName();
    /**
     * Injected by DaggerChatComponent in initInjector. It must be set before setView, which reads
     * getCurUser() to build the adapter.
     */
    @Inject
    IChatPresenter mPresenter;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.rl_input)
    InputLayout mRlInput;
    @BindView(R.id.iv_push)
    ImageView mIvPush;
    @BindView(R.id.dbtv_float_label)
    DrawableBoundsTextView mTvFloatLabel;
    @BindView(R.id.fl_unread_count)
    FrameLayout mFlUnreadLayout;
    @BindView(R.id.tv_unread_count)
    TextView mTvUnread;
    @BindView(R.id.ll_latest_image)
    LinearLayout mLlLatestImage;
    @BindView(R.id.iv_latest_image)
    ImageView mIvLatestImage;
    @BindView(R.id.ll_file_transfer_empty)
    LinearLayout mLlFileTransferEmpty;

    /**
     * Filled by Bundler.inject. setView and onNewIntent may replace it from intent extras. Almost
     * every method dereferences it without a null check, so it must be non-null once setView
     * returns.
     */
    @Arg
    @Required
    Session mSession;

    @Arg
    @Required(false)
    ArrayList<SessionMsgEntity> initialData;

    /**
     * Kept so that the picker result handlers and onDestroy can dismiss the dialog after a
     * selection arrives.
     */
    private SelectFileV4Fragment selectFragment;
    /**
     * Set by the presenter through setGroupAdminStaus. showPopupMenu reads it to keep the revoke
     * item for other people's messages, and the revoke action reads it to choose the admin
     * withdraw path.
     */
    private boolean mIsGroupAdmin;
    /**
     * Path of the recent photo last offered in the quick-send strip. checkLatestImage compares
     * against it so the same photo is not offered twice in a row, and the strip's click handler
     * previews it.
     */
    private String latestImagePath;

    /**
     * Source-only int constants stored in mFloatingLabelType. They decide what a tap on the
     * floating label loads and which message scrollForFloatingLabel searches for.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChatFloatingLabelType {
        int   NONE = 0;
        int   UNREAD = 1;
        int   ATMSG = 2;
    }

    private LinearLayoutManager mLayoutManager;
    private ChatActivityAdapter mAdapter;
    /**
     * One of the ChatFloatingLabelType values, set by initFloatingLabel and read by the label's
     * click handler and by scrollForFloatingLabel.
     */
    private int mFloatingLabelType;

    /**
     * Created lazily and reused. A new one is built only when no dismiss animation is already
     * running, and onDestroy cancels it.
     */
    private ValueAnimator mFloatingLabelDismissAnimator;
    /**
     * Loading spinner swapped into the label's left drawable while unread or mentioned messages
     * load. mFloatLeftDrawable keeps the original so showGetUnreadOrAtMsgError can put it back.
     */
    private AnimationDrawable mFloatLoadingDrawable;
    private Drawable mFloatLeftDrawable;

    /**
     * Slide animators for the unread badge, built on first use from the badge height measured at
     * that moment.
     */
    private ValueAnimator mUnReadDismissAnimator;
    private ValueAnimator mUnReadShowAnimator;
    /**
     * Set to true by SocketConnectedEvent and cleared by resetSynchronize on disconnect. Together
     * with hasSynchronized it makes sure missed messages are reloaded only once per reconnect, in
     * updateSynchronizeStatus, before eventUpdateSynchronizeEnd tries getLatestSuccessMessage.
     */
    private boolean hasSynchronizedWhenSocketDisconnect;
    private boolean hasSynchronized;
    /**
     * Number shown on the new-message badge. showUnread adds one per call and dismissUnread resets
     * it to zero.
     */
    private int unreadCount;
    /**
     * Adapter position whose background is highlighted, or -1 when none is. A delayed
     * HANDLER_RESET_HIGHTLIGHT message carrying the same position clears it.
     */
    private int lastHighlightPosition = -1;
    /**
     * Message codes used with mHandler for delayed UI resets. onDestroy removes both pending codes
     * before dropping the handler.
     */
    private final int HANDLER_HIDE_LAST_IMAGE = 0;
    private final int HANDLER_RESET_HIGHTLIGHT = 1;
    private final int HANDLER_UPDATE_DATA = 2;
    /**
     * System services for routing voice playback between speaker and earpiece. onSensorChanged
     * drives them from proximity readings, and onDestroy releases them.
     */
    private AudioManager audioManager;
    private SensorManager sensorManager;
    private Sensor mSensor;
    private PowerManager mPowerManager;
    private PowerManager.WakeLock mWakeLock;
    /**
     * Last proximity reading from the sensor's values[0]. 0.0 is treated as "covered".
     */
    float f_proximiny;
    private Menu mMenu;
    /**
     * Id and time of the newest message with sendStatus 0, recorded by resetSynchronize when the
     * socket drops. They are later handed to loadMessageWhenSocketReConnect as the point to reload
     * from.
     */
    private String lastSocketDisConnectMsgId;
    private String lastSocketDisConnectTime;
    /**
     * Comma-separated ids of messages that mention the user, copied from the session.
     * initFloatingLabel and scrollForFloatingLabel split it on commas.
     */
    private String at_idList;
    /**
     * True only after setDraft restored draft text or a revoked quote. clearDraft uses it so the
     * stored draft is wiped once, on the first send, and not on every send.
     */
    private boolean mHasDraft;
    private FloatMenu mFloatMenu;

    /**
     * Holds messages from the first local-only page beyond the tenth item, which renderData holds
     * back. onWindowInitialized appends them, so the first draw stays short.
     */
    private ArrayList<SessionMsgEntity> mCacheData = new ArrayList<>();

    /**
     * A WeakReferenceHandler, so pending delayed messages do not keep the Activity alive. It
     * handles hiding the recent-photo strip and clearing the highlight.
     */
    private WeakReferenceHandler mHandler = new WeakReferenceHandler(this, new HandlerCallBack() {

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case HANDLER_HIDE_LAST_IMAGE:
                    if(mLlLatestImage.getVisibility() == View.VISIBLE) {
                        mLlLatestImage.setVisibility(View.GONE);
                    }
                    break;
                case HANDLER_RESET_HIGHTLIGHT:
                    // The reset only applies if no newer highlight replaced this one. For example,
                    // if position 5 was highlighted and then 8, the late message for 5 finds
                    // lastHighlightPosition 8 and does nothing.
                    if(lastHighlightPosition == (int)message.obj){
                        // The list may have shrunk since the message was queued, so an
                        // out-of-range index is caught and printed instead of crashing.
                        try{
                            mAdapter.getDataList().get(lastHighlightPosition).highlightBg = false;
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        mAdapter.notifyItemChanged(lastHighlightPosition, "refresh_bg");
                        lastHighlightPosition = -1;
                    }
                    break;
            }
        }
    });
    @Override
    protected void initInjector() {
        // Injects the presenter, then fills the @Arg fields, then subscribes to the event bus. The
        // subscription is undone first thing in onDestroy.
        DaggerChatComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    protected void setView() {
        // Intent extras take priority over the Bundler argument. A JSON "mSession" extra is parsed
        // with Gson, and an "entityid" extra, checked second, wins by loading the session from
        // local storage.
        if(getIntent() != null) {
            if(!TextUtils.isEmpty(getIntent().getStringExtra("mSession"))) {
                String session = getIntent().getStringExtra("mSession");
                mSession = new Gson().fromJson(session, Session.class);
            }
            if(!TextUtils.isEmpty(getIntent().getStringExtra("entityid"))) {
                mSession = util().chatDataSource().getSessionFromLocal(getIntent().getStringExtra("entityid"));
            }
        }
        mLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate) {
                // never scroll to bring a focused child into view
                return false;
            }
        };
        // Reverse layout puts adapter position 0 (the newest message) at the bottom. This is why
        // new messages are inserted at index 0 and scrollToBottom targets position 0.
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLayoutManager.setReverseLayout(true);
        mLayoutManager.setStackFromEnd(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        mRv.setLayoutManager(mLayoutManager);
        // With no item animator, inserts and payload changes such as "refresh_bg" redraw at once
        // without cross-fades.
        mRv.setHasFixedSize(true);
        mRv.setItemAnimator(null);
        mAdapter = new ChatActivityAdapter(this, mSession, mPresenter.getCurUser(), util().cardLoader(), true);
        // Stable ids let the RecyclerView keep view holders matched to messages while items are
        // inserted at the top.
        mAdapter.setHasStableIds(true);
        mRv.setAdapter(mAdapter);
        mAdapter.setOnDataAddedListener(this);
        mAdapter.setOnUnReadDividerVisibleListener(this);
        mRlInput.setOnInputLayoutListener(this);
        mRlInput.setRecordCallback(this);
        mAdapter.setActionListener(this);
        mAdapter.setOnItemClickListener(this);
        // The proximity sensor may be absent (getDefaultSensor returns null). onResume checks for
        // that before registering. The wake lock turns the screen off while the sensor is covered.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        mSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        mWakeLock = mPowerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "ChatActivity");
        // Makes one delete-key press remove a whole token before the cursor: either a "[name]"
        // smiley or a complete @-mention span. Otherwise the key falls through to normal
        // single-character deletion.
        mRlInput.getEtContent().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean consumed = false;
                if ((keyCode == KeyEvent.KEYCODE_DEL) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    int start = mRlInput.getEtContent().getSelectionStart();
                    if (start > 0) {
                        final Editable editable = mRlInput.getEtContent().getText();
                        String content = editable.toString().substring(0, start);
                        if (content.endsWith("]")) {
                            // For "hi[abc]" with the cursor at 7, itemStart is 2 and text is
                            // "abc". If "abc" is in SMILEY_TEXT_LIST, characters 2 to 7 are
                            // deleted.
                            int itemStart = content.lastIndexOf("[");
                            String text = content.substring(itemStart + 1, content.length() - 1);
                            if (SmileyParser.SMILEY_TEXT_LIST.contains(text)) {
                                editable.delete(itemStart, start);
                                return true;
                            }
                        }

                        // Only a mention span that ends exactly at the cursor is removed, so
                        // pressing delete in the middle of other text never removes a mention.
                        UserColorSpan[] spans = editable.getSpans(0, start, UserColorSpan.class);
                        if (spans.length > 0) {
                            for (UserColorSpan span : spans) {
                                if (editable.getSpanEnd(span) == start) {
                                    editable.delete(editable.getSpanStart(span), editable.getSpanEnd(span));
                                    return true;
                                }
                            }
                        }
                    }
                }
                // false lets the EditText do its default deletion.
                return consumed;
            }
        });
        mRlInput.getEtContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // In type 2 sessions, typing "@" opens the member picker, but only when characters
                // were inserted (before is 0) and the "@" is first or does not follow a letter.
                // Typing "a@" leaves the picker closed because charAt(selectStart - 2) is 'a'.
                if (mSession.type == Session.Type.GROUP) {
                    int selectStart = mRlInput.getEtContent().getSelectionStart();
                    if (before == 0 && s.subSequence(0, selectStart).toString().endsWith("@")) {
                        if (s.length() < 2 || selectStart == 1 || !StringUtil.isLetter(s.charAt(selectStart - 2))) {
                            gotoAtMemberPage();
                        }
                    }
                }
                SpanUtil.removeColorSpan(mRlInput.getEtContent(), UserColorSpan.class);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Dragging closes any open bottom panel. Because the layout is reversed, a last visible
        // position above 20 means the user scrolled far into older messages, which retires the
        // floating label. A first visible position below 3 means they are back near the newest
        // message, which dismisses the badge.
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && !mRlInput.autoViewIsNotShow()) {
                    mRlInput.hideBottomViews();
                }
                if (mLayoutManager.findLastVisibleItemPosition() > 20 && mTvFloatLabel.getVisibility() == View.VISIBLE) {
                    hideFloatingLabel();
                }
                if (mFlUnreadLayout.getVisibility() == View.VISIBLE && mLayoutManager.findFirstVisibleItemPosition() < 3) {
                    dismissUnread();
                }
            }
        });
        mFloatMenu = new FloatMenu(this);
        mFloatMenu.inflate(R.menu.chat_pop_menu);
        // Tapping the badge calls dismissUnread, which also scrolls to the newest message.
        RxViewUtil.clicks(mFlUnreadLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dismissUnread();
            }
        });
        // Opens the recent photo in the preview screen tagged with ChatActivity and the session
        // id. The picked result comes back as an event that the handlers below match by the same
        // pair. The strip is hidden whether or not the file still exists.
        RxViewUtil.clicks(mLlLatestImage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(!TextUtils.isEmpty(latestImagePath)) {
                    ArrayList<PreviewImage> images = new ArrayList<>();
                    PreviewImage image = null;
                    File file = new File(latestImagePath);
                    if (file != null && file.exists()) {
                        image = new PreviewImage();
                        image.setName(file.getName());
                        image.setSize(file.length());
                        image.setOrigin(latestImagePath);
                        image.setAllowDownload(false);
                        image.setAllowPreview(true);
                        image.isVideo = false;
                        image.isSelected = true;
                    }
                    if (image != null) {
                        images.add(image);
                        Bundler.imagePreviewWithOriginSelectionActivity(images, 0, ChatActivity.class, mSession.id, 1, false).start(ChatActivity.this);
                    } else {
                        images.clear();
                    }
                }
                mLlLatestImage.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Raw screen coordinates of the latest ACTION_DOWN, recorded in dispatchTouchEvent so the
     * long-press menu opens where the finger touched.
     */
    private Point mPoint = new Point();

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // While the float menu is open, a touch anywhere only closes it and is consumed, so it
        // cannot also trigger the view underneath.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mPoint.x = (int) event.getRawX();
            mPoint.y = (int) event.getRawY();
            //long press action
            if (mFloatMenu != null && mFloatMenu.isShowing()){
                mFloatMenu.dismiss();
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void initData() {
        // Gives the session to the presenter before anything else asks it for data. The post and
        // vote entries are hidden unless the session type is 1.
        mPresenter.setSession(mSession);
        scrollToBottom();
        if (mSession != null) {
            mRlInput.hidePostAndVote(mSession.type == Session.Type.PRIVATE ? false : true);
        }
        initForbiddenSpeak();
    }

    private void initForbiddenSpeak() {
        // Input stays enabled for sessions without a group, and for groups whose isForbiddenSpeak
        // flag is false.
        setInputLayoutEnabled(mSession.group == null || (mSession.group != null && mSession.group.isForbiddenSpeak == false));
        at_idList = mSession.at_idlist_string;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_chat, menu);
        mMenu = menu;
        // The detail icon depends on the session type, and file search is dropped for types 1 and
        // 2. onNewIntent repeats this on the kept mMenu.
        if (mSession != null) {
            MenuItem detailMenu = menu.findItem(R.id.menu_chat_detail);
            detailMenu.setIcon(mSession.type == Session.Type.PRIVATE ? R.drawable.ic_message_contacts_me : R.drawable.ic_contacts_group);
            if (mSession.type == Session.Type.PRIVATE || mSession.type == Session.Type.GROUP) {
                menu.removeItem(R.id.menu_file_search);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_chat_detail:
                hideBottomView();
                // File-transfer sessions have their own detail screen. All others open group
                // settings with the session.
                if (mSession.isFileTransfer()) {
                    Bundler.fileTransferDetailActivity().start(this);
                } else {
                    Bundler.groupSettingActivity(1, null, mSession).start(this);
                }
                break;
            case R.id.menu_file_search:
                Bundler.searchActivity(5).start(this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        // Runs once the window is ready, and again from onNewIntent. It first appends the tail
        // that renderData held back, then lets the presenter load, then restores the draft into
        // the input.
        if(!mCacheData.isEmpty()) {
            mAdapter.addData(mCacheData);
            mAdapter.setLoadMoreEnable(mPresenter.hasMoreData());
            mCacheData.clear();
        }
        mPresenter.initData();
        setDraft();
    }

    /**
     * The stored draft is a JSON object: "draft" holds the text, "atUsers" holds a JSON string of
     * ChatDraftAtEntity items, and "refer" holds a quoted-message object. Each part sits in its
     * own try block, so a missing or malformed key (get returning null) is logged without losing
     * the other part.
     */
    private void setDraft() {
        if(!TextUtils.isEmpty(mSession.draft)) {
            JsonObject jsonObject = new JsonParser().parse(mSession.draft).getAsJsonObject();
            try {
                if (!TextUtils.isEmpty(jsonObject.get("draft").getAsString())) {
                    mRlInput.getEtContent().insertGif(new SpannableString(jsonObject.get("draft").getAsString()));
                    mHasDraft = true;
                    String atuser = (jsonObject.get("atUsers").getAsString());
                    Gson gson =new Gson();
                    Type type = new TypeToken<ArrayList<ChatDraftAtEntity>>() {}.getType();
                    ArrayList<ChatDraftAtEntity> chatDraftAtEntities = gson.fromJson(atuser,type);
                    // Rebuilds each mention in order. It searches for "@name" from lastPosition,
                    // deletes the single space saved after it, and turns the range into an
                    // AtUserSpannable. For "@Ann hi", the key is found at 0 and the space at 4,
                    // which is removed, before 0..4 becomes a span.
                    int lastPosition = 0;
                    if(chatDraftAtEntities!=null && !chatDraftAtEntities.isEmpty()){
                        for(ChatDraftAtEntity entity:chatDraftAtEntities){
                            String atWrite = mRlInput.getEtContent().getText().toString();
                            String atKey = "@"+entity.name;
                            int start = atWrite.indexOf(atKey,lastPosition);
                            int end = atWrite.indexOf(" ",start+atKey.length());
                            // When no space follows the last mention, the character right after
                            // the span's end is removed instead, as the existing comment notes.
                            // Otherwise the search resumes one past the span.
                            if(end > -1){
                                //消除空格
                                mRlInput.getEtContent().getText().replace(end,end + 1, "");
                            }
                            addAtMember(entity.accountId,entity.name,start,start+atKey.length());
                            lastPosition = start+atKey.length();

                            if(end == -1){
                                //最后一个@用户，如果没有空格进行消除
                                mRlInput.getEtContent().getText().replace(lastPosition,lastPosition + 1, "");
                            }else{
                                lastPosition = lastPosition + 1;
                            }
                        }
                        chatDraftAtEntities.clear();
                    }
                }
            } catch (Exception e1) {
                L.e(e1);
            }

            try {
                // A restored quote that was revoked in the meantime is shown as revoked and marks
                // a draft, so the next send clears the stored copy.
                JsonObject referJson = jsonObject.get("refer").getAsJsonObject();
                if(!referJson.isJsonNull()) {
                    mRlInput.showReferLayout(referJson.get("referUserName").getAsString(), referJson.get("referMsgText").getAsString(), referJson.get("referMsgId").getAsString());
                    if(referJson.get("referIsRevoke").getAsBoolean()){
                        mRlInput.updateReferToRevoke();
                        mHasDraft = true;
                    }
                }
            } catch (Exception e2) {
                L.e(e2);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reconnects the socket without forcing it and tells the presenter which session is on
        // screen (onStop clears it). The proximity listener is registered only when the sensor
        // exists. Unread marks are cleared on every return to the screen.
        util().socketManager().connect(false);
        mPresenter.setCurrentSessionId(mSession.id);
        if (null != mSensor) {
            sensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        updateMsgToRead();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.setCurrentSessionId(null);
        hideBottomView();
    }

    /**
     * Acts only while the voice message played last (a base-class field) has playStatus 1. A
     * reading of 0.0 routes audio to the earpiece in communication mode and holds the proximity
     * wake lock. Any other reading restores speaker output and releases the lock. Exceptions are
     * printed and ignored.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        f_proximiny = event.values[0];
        try{
            if(null != lastPlayedVoiceEntity) {
                if (lastPlayedVoiceEntity.playStatus == 1) {
                    if (f_proximiny == 0.0) {
                        audioManager.setSpeakerphoneOn(false);
                        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                        if (!mWakeLock.isHeld()) {
                            mWakeLock.acquire();
                        }
                    } else {
                        audioManager.setMode(AudioManager.MODE_NORMAL);
                        audioManager.setSpeakerphoneOn(true);
                        if (mWakeLock.isHeld()) {
                            mWakeLock.release();
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Called by the adapter when data arrives, replacing the empty placeholder with the list.
     */
    @Override
    public void onDataAdded() {
        mRv.setVisibility(View.VISIBLE);
        mLlFileTransferEmpty.setVisibility(View.GONE);
    }

    @Override
    public void toolbarTextClick() {
        super.toolbarTextClick();
        // Type 2 sessions open the group detail screen. Every other type opens the contact detail
        // for the session id.
        if (mSession.type == Session.Type.GROUP) {
            Bundler.groupDetailActivity(mSession.id).start(this);
        } else {
            Bundler.contactDetailActivity(mSession.id).start(this);
        }
    }

    @Override
    public void onUnReadDividerVisible() {
        //blank
    }

    @Override
    public void onSwitchToText() {
        // Opens the keyboard unless the input layout already reports keyboard state 102.
        if (mRlInput.getKeyboardState() != 102) {
            mRlInput.openSoftKeyboard(mRlInput.getEtContent());
        }
    }

    @Override
    public void onSwitchToVoice() {
        // Hides the keyboard before asking for RECORD_AUDIO. If permission is denied, the input
        // switches back to text and a toast explains why.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        requestPermission(Manifest.permission.RECORD_AUDIO).subscribe(new SimpleSubscriber<Permission>() {
            @Override
            public void onNext(Permission permission) {
                if (!permission.granted) {
                    mRlInput.switchToTextInput();
                    util().toastor().showToast(R.string.no_record_audio_permission);
                }
            }
        });
    }

    /**
     * Returning false leaves the typed text in place. Blank input and input over 2000 characters
     * are rejected that way. Certain exact trimmed texts act as environment commands instead of
     * messages: they change the Retrofit base URL, NetConstant and the stored "api" preference,
     * and the https/http variants also reconnect the push and socket managers.
     */
    @Override
    public boolean onSend(String text, String fullname, String msg, boolean referMsgRevoke) {
        if (StringUtil.isBlank(text)) {
            return false;
        } else if (text.length() > 2000) {
            showMsg(R.string.over_max_text_length);
            return false;
        } else if (text.trim().equals("workspace.example/push")) {
            KeyBoardUtils.hideKeyboard(mRlInput);
            Bundler.debugInfoActivity().start(this);
            return true;
        } else if (text.trim().equals("workspace.example/api")) {
            RetrofitUtil.setBaseUrl(getApplicationComponent().retrofit(), "https://api.workspace.example");
            NetConstant.API = "https://api.workspace.example";
            util().preferenceManager().put("api", "https://api.workspace.example");
            Toastor.showToast(this, "已切换到api");
            KeyBoardUtils.hideKeyboard(mRlInput);
            return true;
        }else if (text.trim().equals("workspace.example/api2")) {
            RetrofitUtil.setBaseUrl(getApplicationComponent().retrofit(), "https://api2.workspace.example");
            NetConstant.API = "https://api2.workspace.example";
            util().preferenceManager().put("api", "https://api2.workspace.example");
            Toastor.showToast(this, "已切换到api2");
            KeyBoardUtils.hideKeyboard(mRlInput);
            return true;
        }else if (text.trim().equals("workspace.example/next")) {
            RetrofitUtil.setBaseUrl(getApplicationComponent().retrofit(), "https://nextapi.workspace.example");
            NetConstant.API = "https://nextapi.workspace.example";
            util().preferenceManager().put("api", "https://nextapi.workspace.example");
            Toastor.showToast(this, "已切换到next");
            KeyBoardUtils.hideKeyboard(mRlInput);
            return true;
        }else if (text.trim().equals("workspace.example/http")) {
            String httpAPi = NetConstant.API;
            String httpSocket = NetConstant.API_SOCKET;
            httpAPi = httpAPi.replace("https","http");
            httpSocket = httpSocket.replace("https","http");
            RetrofitUtil.setBaseUrl(getApplicationComponent().retrofit(), httpAPi);
            util().preferenceManager().put("api", httpAPi);
            NetConstant.API = httpAPi;
            util().pushManager().connect();
            NetConstant.API_SOCKET = httpSocket;
            util().socketManager().disconnect();
            util().socketManager().connect(false);
            Toastor.showToast(this, "已切换到http");
            KeyBoardUtils.hideKeyboard(mRlInput);
            return true;
        }
        if (text.trim().equals("workspace.example/https")) {
            String httpAPi = NetConstant.API;
            String httpSocket = NetConstant.API_SOCKET;
            httpAPi = httpAPi.replace("http:","https:");
            httpSocket = httpSocket.replace("http:","https:");
            RetrofitUtil.setBaseUrl(getApplicationComponent().retrofit(), httpAPi);
            util().preferenceManager().put("api", httpAPi);
            NetConstant.API = httpAPi;
            util().pushManager().connect();
            NetConstant.API_SOCKET = httpSocket;
            util().socketManager().disconnect();
            util().socketManager().connect(false);
            Toastor.showToast(this, "已切换到https");
            KeyBoardUtils.hideKeyboard(mRlInput);
            return true;
        }
        // The message is built by the socket manager. If the input shows a quote, a MsgRefer
        // carrying the quoted author, text, id and revoked flag is attached before the message is
        // displayed or sent.
        SessionMsgEntity entity = util().socketManager().generateTextMessage(mSession, text);
        boolean hasRefer = mRlInput.getReferEnable();
        String msgid = mRlInput.getMsgId();
        if (hasRefer) {
            MsgRefer msgRefer = new MsgRefer();
            msgRefer.user = new MsgReferUserEntity();
            msgRefer.user.fullName = fullname;
            msgRefer.msg = msg;
            msgRefer.msgid = msgid;
            msgRefer.iswd = referMsgRevoke;
            entity.refer = msgRefer;
        }
        // The message is shown at once, before the network send, and the quote bar is closed.
        addData(entity);
        mRlInput.hideReferLayout();
        // In type 2 sessions, the account id of every mention span still in the input is
        // collected. If any exist, the overload that notifies those users is used. Both paths
        // clear a restored draft and return true.
        if (mSession.type == Session.Type.GROUP) {
            Editable editable = mRlInput.getEtContent().getText();
            UserColorSpan[] spans = editable.getSpans(0, editable.length(), UserColorSpan.class);
            List<String> userIds = new ArrayList<>();
            for (UserColorSpan span : spans) {
                userIds.add(span.accountId);
            }
            if (userIds.size() > 0) {
                mPresenter.sendMessage(entity, userIds, hasRefer, msgid);
                clearDraft();
                return true;
            }
        }
        mPresenter.sendMessage(entity, hasRefer, msgid);
        clearDraft();
        return true;
    }

    /**
     * Passes nulls and false to the presenter so the saved draft is erased. It runs only when
     * setDraft restored something.
     */
    private void clearDraft() {
        if(mHasDraft) {
            mPresenter.updateDraft(null, false, null, null, null, false);
            mHasDraft = false;
        }
    }

    @Override
    public void onEmojiSelected(ChatEmoji emoji) {
        // The emoji panel's delete key removes a whole "[...]" token when the text before the
        // cursor ends with "]", and one character otherwise. Nothing happens at cursor position 0.
        if (emoji.equals(SmileyParser.getDeleteSmiley())) {
            int start = mRlInput.getEtContent().getSelectionStart();
            if (start > 0) {
                String content = mRlInput.getEtContent().getText().toString().substring(0, start);
                int itemStart = content.lastIndexOf("[");
                if (content.endsWith("]") && itemStart >= 0) {
                    mRlInput.getEtContent().getText().delete(itemStart, start);
                } else {
                    mRlInput.getEtContent().getText().delete(start - 1, start);
                }
            }
        } else {
            if (!TextUtils.isEmpty(emoji.getCharacter())) {
                mRlInput.getEtContent().insertGif(new SpannableString(emoji.getCharacter()));
            }
        }
    }

    @Override
    public void onBearSelected(ChatEmoji emoji) {
        // Sticker messages carry the emoji key, its character without brackets, and the localized
        // "expression" string. They are sent with no quote.
        SessionMsgEntity entity = util().socketManager().generateBearMessage(mSession, emoji.key,
                emoji.getCharacter().replace("[", "").replace("]", ""), getString(R.string.expression));
        addData(entity);
        scrollToBottom();
        mPresenter.sendMessage(entity, false, "");
    }

    @Override
    public void onReferClick(String msgId) {
        // The presenter looks up the quoted message within the messages already loaded, and
        // scrollToReferMsg is its callback.
        mPresenter.getReferMsg(msgId, mAdapter.getDataList());
    }

    @Override
    public void onAddClick() {
        // The add button toggles the recent-photo strip: if the strip is visible, it is hidden.
        // Otherwise storage permission is requested first, because checkLatestImage reads the
        // photo library.
        if(mLlLatestImage.getVisibility() == View.VISIBLE){
            mLlLatestImage.setVisibility(View.GONE);
        }else {
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Permission>() {
                @Override
                public void call(Permission permission) {
                    if (permission.granted) {
                        checkLatestImage();
                    } else {
                        Toastor.showToast(getApplicationContext(), R.string.please_grant_permission);
                    }
                }
            });
        }
    }

    /**
     * Offers the newest photo only if it was taken within the last 60,000 ms. Timestamps below
     * 10,000,000,000 are taken as seconds and multiplied by 1000, so 1,700,000,000 becomes
     * 1,700,000,000,000 ms.
     */
    private void checkLatestImage(){
        Pair<Long, String> pairLatest = FileUtil.getLatestPhoto(this);
        if(pairLatest != null){
            boolean isRecently = false;
            long recentTime = System.currentTimeMillis();
            long dataTime = pairLatest.first < 10000000000L ? pairLatest.first * 1000 : pairLatest.first;
            isRecently = recentTime - dataTime < 60000;
            if(pairLatest != null  && isRecently) {
                // A photo is offered once ever: its path is stored as a true preference key, and
                // that key blocks it on later checks. A delayed handler message then hides the
                // strip after 3000 ms.
                if(!TextUtils.equals(latestImagePath, pairLatest.second) &&
                        !util().preferenceManager().get(pairLatest.second, false)) {
                    latestImagePath = pairLatest.second;
                    mLlLatestImage.setVisibility(View.VISIBLE);
                    ImageLoader.displayImageWidthGlide(this, pairLatest.second, R.drawable.ic_default, mIvLatestImage);
                    util().preferenceManager().put(pairLatest.second, true);
                    //最近的图片只显示3秒
                    Message msg = Message.obtain();
                    msg.what = HANDLER_HIDE_LAST_IMAGE;
                    mHandler.sendMessageDelayed(msg, 3000);
                }
            }
        }
    }

    @Override
    public void onPicCardClick() {
        hideBottomView();
        // The picker's limit comes from the presenter. The fragment is kept in selectFragment so
        // result events can dismiss it.
        selectFragment = new SelectFileV4Fragment.Builder(getSupportFragmentManager(), ChatActivity.class, mSession.id).setMaxSelectCount(mPresenter.getMaxImageSelectCount()).create();
        selectFragment.show();
    }

    @Override
    public void onFileCardClick() {
        Bundler.selectFileWayActivity(null, ChatActivity.class, mSession.id).start(this);
        hideBottomView();
    }

    @Override
    public void onLocationCardClick() {
        Bundler.sendAddressActivity("", 2).start(this);
        hideBottomView();
    }

    /**
     * Requires storage, camera and microphone together. all() reduces the three results to a
     * single boolean. The recording comes back as EventVideoRecordEnd, matched by class and
     * session id.
     */
    @Override
    public void onSmallVideoCardClick() {
        //申请摄像头、录音、内存的权限
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO).
                subscribeOn(AndroidSchedulers.mainThread()).//主线程
                all(permission -> permission.granted).//检查请求结果
                subscribe(hasPermission -> {
                    //有权限时，继续执行
                    if (hasPermission) {
                        Bundler.camera2RecordActivity(1, 10,
                                ChatActivity.class, mSession.id,
                                2).start(this);
                        hideBottomView();
                    //没有权限时提示用户
                    } else {
                        DeviceUtil.showNoPermissionDialog(this,getString(R.string.need_video_permission));
                    }
                });
    }

    @Override
    public void onPostCardClick() {
        // Type 2 sessions with ispost set pass their own id as the default share group. Both post
        // and vote cards return through SendPostResultEvent.
        NewSendPostActivityBundler.Builder builder = Bundler.newSendPostActivity(1, mSession.id, null, ChatActivity.class);
        if(mSession.type == Session.Type.GROUP && mSession.ispost) {
            builder.mDefaultShareGroupId(mSession.id);
        }
        builder.start(this);
        hideBottomView();
    }

    @Override
    public void onTaskCardClick() {
        // In a type-1 session that is not file transfer, the other party is preselected as a
        // member, built from the session's id, avatar and name.
        if (mSession.type == Session.Type.PRIVATE && !mSession.isFileTransfer()) {
            ArrayList<Contact> members = new ArrayList<>();
            Contact contact = new Contact();
            contact.contactId = mSession.id;
            contact.avatar = mSession.avatar;
            contact.fullName = mSession.name;
            members.add(contact);
            Bundler.associatedControlsActivity(1, 0, "123",
                    ChatActivity.class,
                    mSession.id).mMembers(members).start(this);
        } else {
            Bundler.associatedControlsActivity(1, 0, "123",
                    ChatActivity.class,
                    mSession.id).start(this);
        }
        hideBottomView();
    }

    @Override
    public void onScheduleCardClick() {
        if (mSession.type == Session.Type.PRIVATE && !mSession.isFileTransfer()) {
            Contact contact = new Contact();
            contact.contactId = mSession.id;
            contact.avatar = mSession.avatar;
            contact.fullName = mSession.name;
            ArrayList<Contact> members = new ArrayList<>();
            members.add(contact);
            Bundler.scheduleSelectActivity()
                    .memberList(members)
                    .clazz(ChatActivity.class)
                    .id(mSession.id)
                    .start(this);
        } else {
            Bundler.scheduleSelectActivity()
                    .clazz(ChatActivity.class)
                    .id(mSession.id)
                    .start(this);
        }
        hideBottomView();
    }

    @Override
    public void onVoteCardClick() {
        NewSendPostActivityBundler.Builder builder = Bundler.newSendPostActivity(5, mSession.id, null, ChatActivity.class);
        if(mSession.type == Session.Type.GROUP && mSession.ispost) {
            builder.mDefaultShareGroupId(mSession.id);
        }
        builder.start(this);
        hideBottomView();
    }

    @Override
    public void onDisableInputViewClick() {
        // With input disabled, a tap only shows the mute notice.
        Snackbar.make(mRootView, R.string.chat_mute_toast, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onSoftKeyboardPop() {

    }

    @Override
    public void onSoftKeyboardClose() {

    }

    @Override
    public void onAutoViewPop() {
        // Re-anchors the first visible item at offset 0 after the panel changes the list height,
        // so the visible messages do not jump.
        int position = mLayoutManager.findFirstVisibleItemPosition();
        mLayoutManager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void onAutoViewClose() {
        // Closing the panel also hides the recent-photo strip that sits above it.
        if(mLlLatestImage.getVisibility() == View.VISIBLE){
            mLlLatestImage.setVisibility(View.GONE);
        }
        int position = mLayoutManager.findFirstVisibleItemPosition();
        mLayoutManager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void onRecordEventStart() {

    }

    @Override
    public void onRecordEventEnd() {
    }

    @Override
    public void beforeUploadAudio() {
    }

    @Override
    public void startUploadAudio(String uploadUrl, int voiceLength) {
        // Sent once the recorder supplies the uploaded file's URL and length. The entity is
        // inserted before sending, like text.
        SessionMsgEntity entity = util().socketManager().generateAudioMessage(mSession, uploadUrl, voiceLength);
        addData(entity);
        mPresenter.sendMessage(entity, false, "");
    }

    @Override
    public void unUploadAudio() {

    }

    @Override
    public void onItemClick(int position) {
        //blank
    }

    @Override
    public void onMsgAvatarLongClick(int position) {
        // Long-pressing an avatar in a type 2 session inserts an @-mention of the sender at the
        // cursor. It switches to text input if needed and opens the keyboard after a short delay,
        // unless the keyboard state is already 102.
        if (mSession.type == Session.Type.GROUP) {
            SessionMsgEntity entity = mAdapter.getItem(position);
            addAtMember(entity.from.id, entity.from.name);
            if (!mRlInput.inputLayoutIsShow()) {
                mRlInput.switchToTextInput();
            }
            if (mRlInput.getKeyboardState() != 102) {
                showKeyBoard();
            }
        }
    }

    @Override
    public void onMsgTextClick(int position) {
        //blank
    }

    @Override
    public void onMsgErrorClick(int position) {
        // Retry stamps the message with the current time, moves it to position 0 (the newest
        // slot), and resends whatever is at index 0. Delete asks the presenter, and
        // onMsgDeleteSuccess or onMsgDeleteFail updates the list afterwards.
        new DialogBuilder(ChatActivity.this)
                .title(R.string.chat_msg_retry_prompt)
                .positiveText(R.string.chat_msg_retry)
                .negativeText(R.string.chat_msg_delete)
                .negativeColor(0xffff0000)
                .onPositive((materialDialog, dialogAction) -> {
                    mAdapter.getItem(position).time = DateUtil.getChinaDateStr(new Date(), "yyyy-MM-dd HH:mm:ss.SSS");
                    mAdapter.moveData(position, 0);
                    scrollToBottom();
                    mPresenter.sendMessage(mAdapter.getItem(0), false, "");
                }).onNegative((materialDialog, dialogAction) -> {
            mPresenter.deleteMessage(mAdapter.getItem(position));
        }).show();
    }

    @Override
    public void onGroupCreateCardClick() {
        // The address-book mode depends on ispost. The chosen contacts come back through
        // ContactSelectResultEvent and are added through the presenter.
        Bundler.addressBookSelectActivity(mSession.ispost ? SelectType.ADD_GROUP_MEMBER : SelectType.ADD_CHAT_MEMBER,
                ChatActivity.class, mSession.id)
                .mSourceName(mSession.name)
                .start(this);
    }

    @Override
    public void onReferMsgClick(int position) {
        mPresenter.getReferMsg(mAdapter.getItem(position).refer.msgid, mAdapter.getDataList());
    }

    @Override
    public void onMsgTextLongClick(View view, int position, boolean isMe) {
        SessionMsgEntity entity = mAdapter.getItem(position);
        // Long-press type codes passed on: 1 text, 2 picture, 3 voice, 4 file, 5 card, 6 location,
        // 7 video. A text message with empty content opens no menu.
        String content = entity == null ? null : entity.msg.con;
        if (!TextUtils.isEmpty(content)) {
            showLongPressDialog(view,isMe,position, 1);
        }
    }

    @Override
    public void onMsgCardLongClick(View view, int position, boolean isMe) {
        showLongPressDialog(view,isMe,position, 5);
    }

    @Override
    public void onMsgFileLongClick(View view, int position, boolean isMe) {
        showLongPressDialog(view,isMe,position, 4);
    }

    @Override
    public void onMsgPicLongClick(View view, int position, boolean isMe) {
        showLongPressDialog(view,isMe,position, 2);
    }

    @Override
    public void onMsgVideoLongClick(View view, int position, boolean isMe) {
        showLongPressDialog(view,isMe,position, 7);
    }

    @Override
    public void onMsgVoiceLongClick(View view, int position, boolean isMe) {
        showLongPressDialog(view,isMe,position, 3);
    }

    @Override
    public void onMsgLocationLongClick(View view, int position, boolean isMe) {
        showLongPressDialog(view,isMe,position, 6);
    }

    /**
     * Marks the placeholder at this position as loading (status 2) and asks the presenter for the
     * messages around it. If id1 is empty, only id2 is sent as the anchor.
     */
    @Override
    public void loadFaultMessage(int position, String id1, String id2) {
        mAdapter.getDataList().get(position).faultMessageStatus = 2;
        mAdapter.notifyItemChanged(position);
        if (TextUtils.isEmpty(id1)) {
            mPresenter.getFaultMessage(position, id2, "");
        } else {
            mPresenter.getFaultMessage(position, id1, id2);
        }
    }

    /**
     * When the page came only from local storage and holds more than 10 messages, only the first
     * 10 are drawn. The later items, as sliced by subList, go to mCacheData until
     * onWindowInitialized adds them. Afterwards the view scrolls to the newest message and the
     * floating label is set up.
     */
    @Override
    public void renderData(List<SessionMsgEntity> data, boolean hasNetData) {
        mAdapter.setHasMoreData(mPresenter.hasMoreData());
        if(!hasNetData && data.size() > 10) {
            mCacheData.addAll(data.subList(10, data.size()));
            mAdapter.setData(data.subList(0, 10));
        }else{
            mAdapter.setData(data);
        }
        mAdapter.setLoadMoreEnable(mPresenter.hasMoreData());
        scrollToBottom();
        initFloatingLabel(data);
    }

    @Override
    public void addData(List<SessionMsgEntity> data) {
        // Posted to the UI thread because the presenter may call this from elsewhere. Messages
        // already shown, compared with equals, are removed before the older page is appended.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setHasMoreData(mPresenter.hasMoreData());
                data.removeAll(mAdapter.getDataList());
                mAdapter.addData(data);
                mAdapter.setLoadMoreEnable(mPresenter.hasMoreData());
            }
        });
    }

    @Override
    public void gotoAtMemberPage() {
        // Opens the member picker for this session. The choice returns through
        // EventChatMemberAtSelected.
        Bundler.chatMemberAtActivity(mSession).start(this);
        hideBottomView();
    }

    @Override
    public void inviteMemberSuccess() {
        //blank
    }

    @Override
    public void showGetMoreError() {
        // Stops the load-more spinner and, after layout, scrolls the list by 200 px.
        mAdapter.setIsLoading(false);
        mRv.post(new Runnable() {
            @Override
            public void run() {
                mRv.smoothScrollBy(0, 200);
            }
        });
    }


    /**
     * Each session event below is ignored unless its id matches this session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventGroupNoticeChanged(EventGroupNoticeChanged event) {
        if (mSession.id.equals(event.gid)) {
            mSession.ispush = event.isPush;
            renderNotice();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRemovedFromGroup(EventRemovedFromGroup event) {
        // Leaves the screen when the user is removed from this conversation.
        if (TextUtils.equals(event.id, mSession.id)) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventGroupRenamed(EventGroupRenamed event) {
        if (mSession.id.equals(event.gid)) {
            mSession.name = event.name;
            renderTitle();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventSynchronizeUnreadMessage(SynchronizeUnreadMessageEvent event) {
        if (TextUtils.equals(event.sessionId, mSession.id)) {
            updateSynchronizeStatus(event.status, event.mMsgEntity);
        }
    }

    /**
     * On disconnect, resetSynchronize records the reload point first. The status text, mapped from
     * SocketConnectException.errorCode 1 to 7, is used only for the debug log.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventSocketConnectStatus(EventChatConnectionChanged event) {
        String status = "未链接";
        if (event.mIsConnected) {
            status = "已连接";
        } else {
            resetSynchronize();
            if (event.mException != null && event.mException instanceof SocketConnectException) {
                SocketConnectException exception = (SocketConnectException) event.mException;
                switch (exception.errorCode) {
                    case 1:
                        status = "无网络";
                        break;
                    case 2:
                        status = "链接失败";
                        break;
                    case 3:
                        status = "设置用户失败";
                        break;
                    case 4:
                        status = "正在链接中";
                        break;
                    case 5:
                        status = "链接超时";
                        break;
                    case 6:
                        status = "断开链接";
                        break;
                    case 7:
                        status = "链接出错";
                        break;
                }
            }
        }
        L.d("socket connect status : " + status);
    }

    /**
     * Always clears unread marks. After a reconnect where no reload has run yet, it finds the
     * newest message with sendStatus 0 (index 0 is newest) and asks the presenter for the latest
     * successful message from that point. An empty list leaves id empty and skips the call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdateSynchronizeEnd(UpdateSynchronizeEndEvent event) {
        updateMsgToRead();
        if (!hasSynchronizedWhenSocketDisconnect || hasSynchronized) {
            return;
        }
        String id = "";
        String time = "";
        for (SessionMsgEntity entity : mAdapter.getDataList()) {
            if (entity.sendStatus == 0) {
                id = entity.id;
                time = entity.time;
                break;
            }
        }
        if (!TextUtils.isEmpty(id)) {
            mPresenter.getLatestSuccessMessage(id, time);
        }
    }

    /**
     * This subscriber and eventSendAddress use the default thread mode, so they run on the thread
     * that posts the event.
     */
    @Subscribe
    public void eventRecordVideo(EventVideoRecordEnd eventVideoRecordEnd) {
        if (eventVideoRecordEnd.check(ChatActivity.class, mSession.id)) {
            dimissSelectFragment();
            SessionMsgEntity entity = util().socketManager().generateVideoMessage(mSession, eventVideoRecordEnd.filePath, eventVideoRecordEnd.videoWidth, eventVideoRecordEnd.videoHeight, eventVideoRecordEnd.duration);
            addData(entity);
            mPresenter.sendMessage(entity, false, "");
        }
    }

    @Subscribe
    public void eventSendAddress(EventSendChatAddress eventSendChatAddress) {
        SessionMsgEntity entity = util().socketManager().generateAddressMessage(mSession, eventSendChatAddress.mLocation);
        addData(entity);
        scrollToBottom();
        mPresenter.sendMessage(entity, false, "");
    }

    /**
     * A message already on screen is replaced in place. Otherwise, if it belongs to this session
     * and type, a local placeholder whose autoId equals the entity's waitingId is replaced.
     * Failing that, it is inserted as new, which covers the first successful send into an empty
     * conversation.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChatMessageStatusChanged(EventMessageStatusChanged event) {
        SessionMsgEntity entity = event.entity;
        int position = mAdapter.getDataList().indexOf(entity);
        if (position != -1) {
            mAdapter.replaceData(entity, position);
        } else {
            //可能是当前会话第一次发送成功
            if (TextUtils.equals(mSession.id, entity.sessionId) && mSession.type == entity.sessionType) {
                boolean addAsNew = true;
                for (SessionMsgEntity msgEntity : mAdapter.getDataList()) {
                    if (msgEntity.autoId.equals(entity.waitingId)) {
                        addAsNew = false;
                        mAdapter.replaceData(entity, mAdapter.getDataList().indexOf(msgEntity));
                        break;
                    }
                }
                if (addAsNew) {
                    addData(entity);
                }
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessageWithdraw(EventMessageWithdraw event) {
        // Closes the loading dialog from the withdraw request. Only a successful withdraw marks
        // the message as revoked in the UI.
        hideLoadingDialog();
        if (!event.success) {
            showError(null, getString(R.string.withdraw_failed));
        } else {
            updateUIForRevoke(event.entity);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNewMessageWithdraw(NewWithdrawUserMessageEntity event) {
        hideLoadingDialog();
        // A withdrawal pushed by the server carries just the message id and the user name. No
        // admin id is passed, so the UI shows a plain revoke.
        updateUiWhenObjectRevoke(null,event.id,event.uname);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGroupMessageWithdraw(EventGroupMessageWithdraw event) {
        hideLoadingDialog();

        if (!event.success) {
            showError(null, getString(R.string.withdraw_failed));
        } else {
            updateUIForRevoke(event.entity);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNewGroupMessageWithdraw(NewWithDrawGroupMessageEntity event) {
        // The sender's id is passed as the revoking admin only when the event says an admin
        // withdrew it.
        updateUiWhenObjectRevoke(event.isAdmin ?event.from:null,event.id,event.uname);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChatMessageUploadProgressUpdated(EventChatMessageUploadProgressUpdated event) {
        // Copies only the upload percent into the displayed entity and redraws with the
        // "update_image_progress" payload, so the rest of the item is not rebound.
        if (TextUtils.equals(mSession.id, event.entity.sessionId) && mSession.type == event.entity.sessionType) {
            int position = mAdapter.getDataList().indexOf(event.entity);
            if (position != -1) {
                mAdapter.getDataList().get(position).msg.fileEntity.percent = event.entity.msg.fileEntity.percent;
                mAdapter.notifyItemChanged(position, "update_image_progress");
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessageReceived(EventMessageReceived event) {
        SessionMsgEntity msgEntity = event.entity;
        // Messages for another session or type, and duplicates already in the list, are dropped.
        // This one-to-one path clears unread marks only while the screen is on and the app is in
        // the foreground.
        if (TextUtils.equals(event.entity.sessionId, mSession.id) && msgEntity.sessionType == mSession.type &&
                mAdapter.getDataList().indexOf(msgEntity) == -1 ) {
            addReceiveMessage(msgEntity);
            if(!AppUtil.isScreenOff(this) && com.dalteza.utils.AppUtil.isRunningForeground(this)){
                updateMsgToRead();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventSocketConnectedEvent(SocketConnectedEvent event) {
        // Starts a reconnect cycle. updateSynchronizeStatus will reload once, now that this flag
        // is set.
        hasSynchronizedWhenSocketDisconnect = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRefreshSynchronizeTime(SessionSynchronizeTimeEvent event) {
        if(TextUtils.equals(event.sessionId, mSession.id)) {
            mSession.synchronizeTime = event.synchronizeTime;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGroupMessageReceived(EventGroupMessageReceived event) {
        SessionMsgEntity msgEntity = event.entity;
        // The group path clears unread marks unconditionally after inserting.
        if (msgEntity.sessionId.equals(mSession.id) && msgEntity.sessionType == mSession.type &&
                mAdapter.getDataList().indexOf(msgEntity) == -1 ) {
            addReceiveMessage(msgEntity);
            updateMsgToRead();
        }
    }

    /**
     * If the user is reading older messages (first visible position above 3), the view stays put
     * and the badge count grows. Otherwise the view follows the new message.
     */
    private void addReceiveMessage(SessionMsgEntity msgEntity) {
        mAdapter.addData(msgEntity, 0);
        if (mLayoutManager.findFirstVisibleItemPosition() > 3) {
            showUnread();
        } else {
            scrollToBottom();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChatMemberAtSelected(EventChatMemberAtSelected event) {
        // The "@" the user typed to open the picker is removed before the mention span is inserted
        // at the cursor, so the mention does not show a doubled "@".
        if (!mSession.equals(event.session)) {
            return;
        }
        Editable editable = mRlInput.getEtContent().getText();
        int position = mRlInput.getEtContent().getSelectionStart();
        String content = editable.subSequence(0, position).toString();
        if (content.endsWith("@")) {
            editable.delete(position - 1, position);
        }
        addAtMember(event.accountId, event.name);

        mRlInput.getEtContent().requestFocus();
        showKeyBoard();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageSelectResultEvent(ImageSelectResultEvent imageSelectResultEvent) {
        // The picker dialog is dismissed before the class and session check, so it closes even for
        // a result aimed elsewhere.
        dimissSelectFragment();
        if (imageSelectResultEvent.check(ChatActivity.class, mSession.id)) {
            sendImage(imageSelectResultEvent);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileSelectResultEvent(FileSelectResultEvent fileSelectResultEvent) {
        dimissSelectFragment();
        if (fileSelectResultEvent.check(ChatActivity.class, mSession.id)) {
            String filePath = fileSelectResultEvent.getSelectedFilePath();
            File file = new File(filePath);
            // The cap is 20 MiB minus 200 KiB: 20,971,520 − 204,800 = 20,766,720 bytes. Larger
            // files only show a warning.
            if (file.length() > 20 * 1024 * 1024 - 200 * 1024) {
                Snackbar.make(mRootView, R.string.chat_send_file_size_warning, Snackbar.LENGTH_SHORT).show();
            } else {
                SessionMsgEntity entity;
                // The file type decides the message kind: pictures are sent as non-original
                // images, videos with their measured duration and zero size, and everything else
                // as a file.
                if (FileUtil.isPicture(filePath)) {
                    entity = util().socketManager().generatePicMessage(mSession, filePath, false);
                } else if (FileUtil.isVideo(filePath)) {
                    entity =  util().socketManager().generateVideoMessage(mSession, filePath, 0, 0, (int)FileUtil.getVideoDuration(this, file));
                } else {
                    entity = util().socketManager().generateFileMessage(mSession, filePath);
                }
                addData(entity);
                mPresenter.sendMessage(entity, false, "");
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent selectKnowledgeAndImageEvent) {
        dimissSelectFragment();
        if (selectKnowledgeAndImageEvent.check(ChatActivity.class, mSession.id)) {
            // One selection can hold images and knowledge nodes together, and both are sent,
            // images first.
            if (selectKnowledgeAndImageEvent.imageSelectResultEvent != null) {
                sendImage(selectKnowledgeAndImageEvent.imageSelectResultEvent);
            }
            if (selectKnowledgeAndImageEvent.nodeSelectResultEvent != null) {
                sendKnowledge(selectKnowledgeAndImageEvent.nodeSelectResultEvent);
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectNodeSelectResultEvent(NodeSelectResultEvent nodeSelectResultEvent) {
        dimissSelectFragment();
        if (nodeSelectResultEvent.check(ChatActivity.class, mSession.id)) {
            sendKnowledge(nodeSelectResultEvent);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShareTaskSelected(EventShareTaskSelected eventShareTaskSelected) {
        if (eventShareTaskSelected.check(ChatActivity.class, mSession.id)) {
            Task task = eventShareTaskSelected.mTask;
            // A shared task becomes a "task" card holding the task id and name.
            SessionMsgEntity sessionMsgEntity = util().socketManager().generateCardMessage(mSession, "task", task.task_id, task.task_name);
            addData(sessionMsgEntity);
            scrollToBottom();
            mPresenter.sendMessage(sessionMsgEntity, false, "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRefreshCardMsg(EventRefreshCard event) {
        if (mAdapter != null) {
            // The subscriber already runs on the main thread, so the posted Runnable runs right
            // away. It redraws the card at the position the event carries.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyItemChanged(event.mPosition);
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventTaskSelect(AssociatedControlsEvent event) {
        if (event.check(ChatActivity.class, mSession.id)) {
            // Associated-control picks are also sent as "task" cards, using the control's sid and
            // name.
            SessionMsgEntity sessionMsgEntity = util().socketManager().generateCardMessage(mSession, "task", event.mRelevanceControl.sid, event.mRelevanceControl.name);
            addData(sessionMsgEntity);
            scrollToBottom();
            mPresenter.sendMessage(sessionMsgEntity, false, "");
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendPostResultEvent(SendPostResultEvent sendPostResultEvent) {
        if (sendPostResultEvent.check(ChatActivity.class, mSession.id)) {
            Post post = sendPostResultEvent.mPost;
            // postType 7 is sent as a "vote" card and every other post as a "post" card. The
            // formatted post content is the card title.
            SessionMsgEntity sessionMsgEntity = util().socketManager().generateCardMessage(mSession, post.postType == 7 ? "vote" : "post", post.postId, new MDStringFormatter(post.content).format().toString());
            addData(sessionMsgEntity);
            scrollToBottom();
            mPresenter.sendMessage(sessionMsgEntity, false, "");
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScheduleSelectEvent(ScheduleSelectEvent scheduleSelectEvent) {
        if (scheduleSelectEvent.check(ChatActivity.class, mSession.id)) {
            ScheduleDetailVM scheduleDetailVM = scheduleSelectEvent.mScheduleDetailVM;
            String targetId = scheduleDetailVM.getId();
            // For a recurring schedule, the card id gets "_" plus the begin time, parsed as
            // yyyy-MM-dd HH:mm and rewritten as yyyyMMddHHmmss, so it points at that occurrence.
            if (scheduleDetailVM.isRecur()) {
                Date date = DateUtil.getDate(scheduleDetailVM.getData().beginDate, "yyyy-MM-dd HH:mm");
                targetId = targetId + "_" + DateUtil.getStr(date, "yyyyMMddHHmmss");
            }
            SessionMsgEntity sessionMsgEntity = util().socketManager().generateCardMessage(mSession, "calendar", targetId, scheduleDetailVM.getTitle());
            addData(sessionMsgEntity);
            scrollToBottom();
            mPresenter.sendMessage(sessionMsgEntity, false, "");
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactSelectResultEvent(ContactSelectResultEvent contactSelectResultEvent) {
        if (contactSelectResultEvent.check(ChatActivity.class, mSession.id)) {
            mPresenter.addMembers(contactSelectResultEvent.mSelectedContactList);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactSingleSelectResultEvent(ContactSingleSelectResultEvent contactSingleSelectResultEvent) {
        if (contactSingleSelectResultEvent.check(ChatActivity.class, mSession.id)) {
            mPresenter.addMemberFromInvitation(contactSingleSelectResultEvent.mSelectContact);
        }
    }

    @Override
    public void onEventVoiceAsRead(EventVoiceAsRead eventVoiceAsRead) {
        // Marks the matching voice message as read and redraws only that item. The search stops at
        // the first match.
        for (SessionMsgEntity sessionMsgEntity : mAdapter.getDataList()) {
            if (TextUtils.equals(sessionMsgEntity.id, eventVoiceAsRead.messageId)) {
                sessionMsgEntity.msg.fileEntity.read = true;
                mAdapter.notifyItemChanged(mAdapter.getDataList().indexOf(sessionMsgEntity));
                break;
            }
        }
    }

    @Override
    public void onMsgDeleteSuccess(SessionMsgEntity entity) {
        // Matches by autoId, so unsent local copies can be removed too. The range change after the
        // removal refreshes the positions that shifted.
        int position = 0;
        for (Iterator<SessionMsgEntity> iterator = mAdapter.getDataList().iterator(); iterator.hasNext(); ++position) {
            SessionMsgEntity sessionMsgEntity = iterator.next();
            if (TextUtils.equals(entity.autoId, sessionMsgEntity.autoId)) {
                iterator.remove();
                mAdapter.notifyItemRemoved(position);
                mAdapter.notifyItemRangeChanged(position, mAdapter.getItemCount() - position);
                break;
            }
        }
    }

    @Override
    public void onMsgDeleteFail(SessionMsgEntity entity) {
        Snackbar.make(mRootView, R.string.delete_failed, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void initFloatingLabel(List<SessionMsgEntity> list) {
        if (mTvFloatLabel.getVisibility() == View.VISIBLE) {
            return;
        }
        // Checks whether every message id in at_idList appears in the loaded page. For "a,b,c"
        // with a and b loaded, at_count is 2, not 3, so the mention label is shown.
        boolean isInFirstPage = true;
        if (at_idList != null && !at_idList.equals("")) {
            int at_count = 0;
            List<String> at_list = convertStrToList(at_idList);
            int size = at_list.size();
            if (list.size() > 0) {
                for (int i = 0; i < size; i++) {
                    for (SessionMsgEntity sessionMsgEntity : list) {
                        if (sessionMsgEntity.id.equals(at_list.get(i).toString())) {
                            at_count++;
                            break;
                        }
                    }
                }
            }
            isInFirstPage = (at_count == size);
        }
        if (!TextUtils.isEmpty(at_idList) && !isInFirstPage) {
            mFloatingLabelType = ChatFloatingLabelType.ATMSG;
            // The label reads "replied to you" when the session's atMsg has type 2, and "mentioned
            // you" otherwise. The text and left icon are tinted red.
            boolean isReply = mSession != null && mSession.atMsg != null && mSession.atMsg.type == 2;
            mTvFloatLabel.setText(isReply ? R.string.chat_replyed_you : R.string.chat_mentioned_you);
            mTvFloatLabel.setTextColor(0xfff33126);
            mFloatLeftDrawable = mTvFloatLabel.getCompoundDrawables()[0];
            if (mFloatLeftDrawable != null) {
                mFloatLeftDrawable.setColorFilter(0xfff33126, PorterDuff.Mode.SRC_ATOP);
            }
            showFloatingLabel();
        } else if (mSession.count > 20) {
            mFloatingLabelType = ChatFloatingLabelType.UNREAD;
            mTvFloatLabel.setText(util().res().getString(R.string.chat_unread_count, mSession.count));
            mTvFloatLabel.setTextColor(util().res().getColor(R.color.blue_lorbedor));
            mFloatLeftDrawable = mTvFloatLabel.getCompoundDrawables()[0];
            if (mFloatLeftDrawable != null) {
                mFloatLeftDrawable.setColorFilter(0xff2196f3, PorterDuff.Mode.SRC_ATOP);
            }
            showFloatingLabel();
        } else {
            mFloatingLabelType = ChatFloatingLabelType.NONE;
            mTvFloatLabel.setVisibility(View.GONE);
        }
        // A tap swaps the icon for a spinner and loads either unread messages since the oldest
        // loaded message or the mentioned messages. scrollForFloatingLabel or
        // showGetUnreadOrAtMsgError follows.
        RxViewUtil.clicks(mTvFloatLabel).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mFloatLoadingDrawable == null) {
                    mFloatLoadingDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.kf5_loading_anim_drawable);
                    mFloatLoadingDrawable.setBounds(0, 0, mFloatLoadingDrawable.getMinimumWidth(), mFloatLoadingDrawable.getMinimumHeight());
                }
                mTvFloatLabel.setCompoundDrawables(mFloatLoadingDrawable, null, null, null);
                mFloatLoadingDrawable.start();
                switch (mFloatingLabelType) {
                    case ChatFloatingLabelType.NONE:
                        hideFloatingLabel();
                        break;
                    case ChatFloatingLabelType.UNREAD:
                        mPresenter.loadUnReadMsgData(mAdapter.getLastSinceTime());
                        break;
                    case ChatFloatingLabelType.ATMSG:
                        mPresenter.loadAtMsgData(at_idList, mAdapter.getDataList());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void showFloatingLabel() {
        mTvFloatLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFloatingLabel() {
        // Slides the label right by its own width over 300 ms, then hides it. A second call during
        // the animation does nothing.
        if (mFloatingLabelDismissAnimator == null || !mFloatingLabelDismissAnimator.isRunning()) {
            mFloatingLabelDismissAnimator = ValueAnimator.ofFloat(0, mTvFloatLabel.getWidth()).setDuration(300);
            mFloatingLabelDismissAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    mTvFloatLabel.setTranslationX(value);
                }
            });
            mFloatingLabelDismissAnimator.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mTvFloatLabel.setVisibility(View.GONE);
                }
            });
            mFloatingLabelDismissAnimator.start();
        }
    }

    @Override
    public void scrollForFloatingLabel() {
        hideFloatingLabel();
        // Searches the loaded list on the schedulers from RxUtil.applyAsySchedulers. UNREAD looks
        // for the first item flagged showUnReadDivider. ATMSG looks for the id after the last
        // comma, so "a,b,c" targets "c". -1 means no scroll.
        Observable.just(mAdapter.getDataList())
                .map(new Func1<List<SessionMsgEntity>, Integer>() {
                    @Override
                    public Integer call(List<SessionMsgEntity> sessionMsgEntities) {
                        for (int i = 0; i < sessionMsgEntities.size(); i++) {
                            switch (mFloatingLabelType) {
                                case ChatFloatingLabelType.NONE:
                                    return -1;
                                case ChatFloatingLabelType.UNREAD:
                                    if (sessionMsgEntities.get(i).showUnReadDivider) {
                                        return i;
                                    }
                                    break;
                                case ChatFloatingLabelType.ATMSG:
                                    String[] at_list = at_idList.split(",");
                                    if (TextUtils.equals(sessionMsgEntities.get(i).id, at_list[at_list.length - 1])) {
                                        return i;
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        return -1;
                    }
                }).compose(RxUtil.<Integer>applyAsySchedulers())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer position) {
                        if (position != -1) {
                            if (mFloatingLabelType == ChatFloatingLabelType.ATMSG) {
                                scrollToReferMsg(position);
                            } else {
                                mRv.scrollToPosition(position);
                            }
                        }
                    }
                });
    }

    /**
     * Scrolls to the message and highlights it. A fresh highlight clears itself after 1000 ms
     * through mHandler.
     */
    @Override
    public void scrollToReferMsg(int position) {
        hideLoadingDialog();
        mRv.scrollToPosition(position);
        if (lastHighlightPosition != -1 && lastHighlightPosition != position) {
                mAdapter.getDataList().get(lastHighlightPosition).highlightBg = false;
                mAdapter.notifyItemChanged(lastHighlightPosition);
        }
        if (lastHighlightPosition != position) {
                mAdapter.getDataList().get(position).highlightBg = true;
                mAdapter.notifyItemChanged(position);
                lastHighlightPosition = position;
                Message msg = Message.obtain();
                msg.what = HANDLER_RESET_HIGHTLIGHT;
                msg.obj = position;
                mHandler.sendMessageDelayed(msg, 1000);
        }

        // If the target turned out to be revoked while the input is quoting it, the quote bar is
        // switched to revoked as well.
        SessionMsgEntity sessionMsgEntity = mAdapter.getDataList().get(position);
        if(sessionMsgEntity.iswd && mRlInput.getReferEnable() &&
                mRlInput.getMsgId().equals(sessionMsgEntity.id) && !mRlInput.isReferMsgIsRevoke()){
            mRlInput.updateReferToRevoke();
        }
    }

    @Override
    public ChatActivityAdapter getAdapter() {
        return null;
    }

    @Override
    protected ChatActivityAdapter getChatAdapter() {
        return mAdapter;
    }

    @Override
    protected IChatBasePresenter getChatPresenter() {
        return mPresenter;
    }

    @Override
    public void setInputLayoutEnabled(boolean enabled) {
        mRlInput.setEnabled(enabled);
        if(enabled){
            // A disabled input shows a fixed mute hint in place of the normal prompt.
            mRlInput.getEtContent().setHint(getResources().getString(R.string.enter_info));
        }else{
            mRlInput.getEtContent().setHint("已开启群内禁言");
        }
    }

    @Override
    public void submitUnReadCount() {
        //blank
    }

    @Override
    public void clearUnReadCount() {
        //blank
    }

    @Override
    public void getUserRootExist(Boolean isRootExist, Node node) {
        // Opens the node's share URL as a folder preview. isRootExist is not consulted.
        PreviewUtil.previewFolder(this, node.share_url);
    }

    @Override
    public void loadUnreadMessage(List<SessionMsgEntity> info, String id, boolean isSocketSuccess) {
        // Drops duplicates and inserts the batch at the newest end. The badge counter grows by the
        // batch size only when the user is reading older messages.
        info.removeAll(mAdapter.getDataList());
        mAdapter.addData(info, 0);
        if (!info.isEmpty() && mLayoutManager.findFirstVisibleItemPosition() > 3) {
            unreadCount += info.size() - 1;
            showUnread();
        }
        // After a socket-driven load, the oldest message of the inserted batch (index info.size()
        // - 1) gets faultMessageStatus 1. loadFaultMessage(int, ...) later moves that status to 2
        // while it fetches the messages around it.
        if (!info.isEmpty() && isSocketSuccess) {
            mAdapter.getDataList().get(info.size() - 1).faultMessageStatus = 1;
            mAdapter.notifyItemChanged(info.size() - 1);
        }
        updateMsgToRead();
    }

    @Override
    public void showLoadFaultMessageError(int position, Throwable e) {
        // Returns the placeholder to status 1 so the user can try loading again.
        mAdapter.getDataList().get(position).faultMessageStatus = 1;
        showError(e, getString(R.string.remove_check_error));
    }

    @Override
    public void loadFaultMessage(List<SessionMsgEntity> data, String id1, String id2) {
        // New messages are inserted where the id2 message sits, or at index 0 if id2 is empty or
        // not found. Duplicates are removed first, and then only the first item not at -1 is reset
        // to -1.
        int index = 0;
        ArrayList<SessionMsgEntity> msgList = mAdapter.getDataList();
        if (!TextUtils.isEmpty(id2)) {
            for (SessionMsgEntity sessionMsgEntity : msgList) {
                if (TextUtils.equals(sessionMsgEntity.id, id2)) {
                    index = msgList.indexOf(sessionMsgEntity);
                    break;
                }
            }
        }

        data.removeAll(msgList);
        mAdapter.addData(data, index);

        for (SessionMsgEntity sessionMsgEntity : mAdapter.getDataList()) {
            if (sessionMsgEntity.faultMessageStatus != -1) {
                sessionMsgEntity.faultMessageStatus = -1;
                break;
            }
        }
    }

    @Override
    public void showGetUnreadOrAtMsgError(Throwable e) {
        // Restores the label's original icon in place of the spinner.
        mTvFloatLabel.setCompoundDrawables(mFloatLeftDrawable, null, null, null);
        showError(e);
    }

    @Override
    public void updateTitle() {
        resetTopView();
    }

    @Override
    public void setGroupAdminStaus(boolean isAdmin) {
        mIsGroupAdmin = isAdmin;
    }

    @Override
    public void onBackPressed() {
        // While a progress dialog is showing, Back cancels the presenter's request instead of
        // leaving. With the float menu open, it closes the menu.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mPresenter.cancelRequest();
        } else if (mFloatMenu != null && mFloatMenu.isShowing()) {
            mFloatMenu.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing first means no event can reach the fields released below. The draft is
        // saved from the current input and quote before the adapter and views are detached.
        MDEventBus.getBus().unregister(this);
        mPresenter.setCurrentSessionId(null);
        mPresenter.updateDraft(mRlInput.getEtContent().getEditableText(),
                mRlInput.getReferEnable(),
                mRlInput.getMsgId(),
                mRlInput.getFullName(),
                mRlInput.getReferMsg(),
                mRlInput.isReferMsgIsRevoke());
        if (mAdapter != null) {
            mAdapter.getDataList().clear();
            mAdapter.setActionListener(null);
            mAdapter.setOnItemClickListener(null);
            mAdapter.setOnDataAddedListener(null);
            mAdapter.setOnUnReadDividerVisibleListener(null);
        }
        if (null != selectFragment && null != selectFragment.getDialog() && selectFragment.getDialog().isShowing()) {
            selectFragment.dismiss();
        }
        selectFragment = null;
        mRlInput.setOnInputLayoutListener(null);
        mRlInput.setRecordCallback(null);
        mRv.clearOnScrollListeners();
        if (mFloatLoadingDrawable != null && mFloatLoadingDrawable.isRunning()) {
            mFloatLoadingDrawable.stop();
        }
        mFloatLoadingDrawable = null;
        mFloatLeftDrawable = null;
        if (mFloatingLabelDismissAnimator != null && mFloatingLabelDismissAnimator.isRunning()) {
            mFloatingLabelDismissAnimator.cancel();
        }
        mFloatingLabelDismissAnimator = null;
        if (mUnReadShowAnimator != null && mUnReadShowAnimator.isRunning()) {
            mUnReadShowAnimator.cancel();
        }
        if (mUnReadDismissAnimator != null && mUnReadDismissAnimator.isRunning()) {
            mUnReadDismissAnimator.cancel();
        }
        mUnReadDismissAnimator = null;
        mUnReadShowAnimator = null;
        unreadCount = 0;
        sensorManager.unregisterListener(this);
        mSensor = null;
        audioManager = null;
        sensorManager = null;
        // The wake lock may still be held if the screen is closed during earpiece playback, so it
        // is released before the reference is dropped.
        if (mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        mWakeLock = null;
        mPowerManager = null;
        if(mFloatMenu != null){
            mFloatMenu.setOnMenuItemClickListener(null);
        }
        mFloatMenu = null;
        mMenu = null;
        mHandler.removeMessages(HANDLER_HIDE_LAST_IMAGE);
        mHandler.removeMessages(HANDLER_RESET_HIGHTLIGHT);
        mHandler = null;
        mCacheData.clear();
        mCacheData = null;
        mFloatMenu = null;
        super.onDestroy();
    }

    /**
     * Position 0 is the newest message in this reversed layout, so this shows the bottom of the
     * chat.
     */
    private void scrollToBottom() {
        mLayoutManager.scrollToPositionWithOffset(0, 0);
    }

    @Override
    public void itemClickListener(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void itemLongClickListener(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void loadMore() {
        // Pages older messages from the adapter's last since-time. An empty list has no anchor, so
        // nothing is requested.
        if (mAdapter.getDataList().size() > 0) {
            mPresenter.getMoreData(mAdapter.getLastSinceTime());
        }
    }

    @Override
    public void footViewClick() {
        if (mAdapter.getDataList().size() > 0) {
            mPresenter.getMoreData(mAdapter.getLastSinceTime());
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        resetTopView();
    }

    /**
     * Reuses the running screen for a new conversation. It re-reads the arguments and any JSON
     * session extra, announces the switch with EventToChatFragment, updates the menu and adapter,
     * then repeats initData and onWindowInitialized.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        Bundler.inject(this);
        if(getIntent() != null) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("mSession"))) {
                String session = getIntent().getStringExtra("mSession");
                mSession = new Gson().fromJson(session, Session.class);
                MDEventBus.getBus().post(new EventToChatFragment());
            }
        }
        if (mSession != null) {
            if (mMenu != null) {
                MenuItem detailMenu = mMenu.findItem(R.id.menu_chat_detail);
                detailMenu.setIcon(mSession.type == Session.Type.PRIVATE ? R.drawable.ic_message_contacts_me : R.drawable.ic_contacts_group);
                if (mSession.type == Session.Type.PRIVATE || mSession.type == Session.Type.GROUP) {
                    mMenu.removeItem(R.id.menu_file_search);
                }
            }

            mAdapter.setSession(mSession);
            initData();
            onWindowInitialized();
            resetTopView();
        }
    }

    private void resetTopView() {
        renderTitle();
        renderNotice();
    }

    private void renderTitle() {
        // Appends the member count in parentheses only when it is positive, for example
        // "Team(12)". Otherwise the name is shown alone.
        setTitle(mSession.name + (mPresenter.getGroupMemberCount() > 0 ? "(" + mPresenter.getGroupMemberCount() + ")" : ""));
    }

    private void renderNotice() {
        // The muted-notification icon shows only for type 2 sessions with push turned off, and it
        // is tinted grey.
        mIvPush.setVisibility(mSession.type == Session.Type.GROUP && !mSession.ispush ? View.VISIBLE : View.GONE);
        ImageUtil.changeImageColor(mIvPush, Color.parseColor("#bdbdbd"));
    }

    private void updateMsgToRead() {
        util().socketManager().clearUnread(mSession);
    }

    /**
     * Status 0 shows a "syncing" subtitle. Any other status clears it and, after a reconnect,
     * reloads the messages missed since the marker recorded at disconnect, then sets
     * hasSynchronized so eventUpdateSynchronizeEnd skips its own reload.
     */
    private void updateSynchronizeStatus(int status, SessionMsgEntity mMsgEntity) {
        if (status == 0) {
            mToolbar.setSubtitle("同步中");
        } else {
            mToolbar.setSubtitle("");
            if (!hasSynchronizedWhenSocketDisconnect) {
                return;
            }
            //同步完成后重新获取“断开链接”后未同步的消息
            mPresenter.loadMessageWhenSocketReConnect(lastSocketDisConnectMsgId, lastSocketDisConnectTime, mMsgEntity);
            hasSynchronized = true;
        }
    }

    /**
     * Clears both sync flags and the session's sync status, then records the newest message with
     * sendStatus 0 as the reload point. If none exists, the previous marker stays.
     */
    private void resetSynchronize() {
        hasSynchronizedWhenSocketDisconnect = false;
        hasSynchronized = false;
        mSession.synchronizeStatus = 0;
        ArrayList<SessionMsgEntity> sessionMsgEntities = mAdapter.getDataList();
        for (SessionMsgEntity sessionMsgEntity : sessionMsgEntities) {
            if (sessionMsgEntity.sendStatus == 0) {
                lastSocketDisConnectTime = mAdapter.getItem(mAdapter.getDataList().indexOf(sessionMsgEntity)).time;
                lastSocketDisConnectMsgId = mAdapter.getItem(mAdapter.getDataList().indexOf(sessionMsgEntity)).id;
                break;
            }
        }
    }

    /**
     * Every locally created message goes in at index 0 (the newest slot) and the view follows it.
     */
    private void addData(SessionMsgEntity entity) {
        mAdapter.addData(entity, 0);
        scrollToBottom();
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        // Postponing and at once resuming the shared-element transition lets the return animation
        // run normally.
        ActivityCompat.postponeEnterTransition(this);
        ActivityCompat.startPostponedEnterTransition(this);
    }

    /**
     * Marks the message revoked, updates it in place if shown, and has the presenter store the
     * revoke. Every loaded message quoting it gets the "withdrawn" text and the revoking admin id.
     * An open quote of the same message in the input is switched to revoked.
     */
    private void updateUIForRevoke(SessionMsgEntity entity) {
        List<SessionMsgEntity> datas = mAdapter.getDataList();
        int position = datas.indexOf(entity);
        entity.iswd = true;
        if (position != -1) {
            mAdapter.replaceData(entity, position);
        }
        mPresenter.updateRevokeMessage(entity.id);
        for (SessionMsgEntity sessionMsgEntity : datas) {
            if(sessionMsgEntity.refer != null) {
                if(TextUtils.equals(entity.id, sessionMsgEntity.refer.msgid)) {
                    sessionMsgEntity.refer.msg = getString(R.string.withdraw_a_message);
                    sessionMsgEntity.refer.iswd = true;
                    sessionMsgEntity.wdAdminid = entity.wdAdminid;
                    mAdapter.notifyItemChanged(datas.indexOf(sessionMsgEntity));
                }
            }
        }
        if(mRlInput.getReferEnable() && TextUtils.equals(entity.msg.id, mRlInput.getMsgId())){
            mRlInput.updateReferToRevoke();
        }
    }

    /**
     * Matches by server id and tracks the position by hand while iterating. Each hit marks the
     * message revoked and records the admin id (null for non-admin withdrawals). Messages quoting
     * it are updated the same way.
     */
    private void updateUiWhenObjectRevoke(String adminid, String msgId, String uname) {
        List<SessionMsgEntity> datas = mAdapter.getDataList();
        int position = 0;
        for (SessionMsgEntity sessionMsgEntity : datas) {
            if (TextUtils.equals(sessionMsgEntity.id, msgId)) {
                sessionMsgEntity.iswd = true;
                sessionMsgEntity.wdAdminid = adminid;
                mAdapter.notifyItemChanged(position);
            }

            if (sessionMsgEntity.refer != null) {
                if (TextUtils.equals(msgId, sessionMsgEntity.refer.msgid)) {
                    sessionMsgEntity.refer.msg = getString(R.string.withdraw_a_message);
                    sessionMsgEntity.refer.iswd = true;
                    mAdapter.notifyItemChanged(position);
                }
            }
            position++;
        }

        if(mRlInput.getReferEnable() && TextUtils.equals(msgId, mRlInput.getMsgId())){
            mRlInput.updateReferToRevoke();
        }
    }

    private void dimissSelectFragment() {
        // Dismisses only when the picker's dialog exists and is showing, so calling this
        // repeatedly is harmless.
        if (null != selectFragment && null != selectFragment.getDialog() && selectFragment.getDialog().isShowing()) {
            selectFragment.dismiss();
        }
    }

    private void sendImage(ImageSelectResultEvent imageSelectResultEvent) {
        List<ImageFile> picList = imageSelectResultEvent.getSelectedImages();
        if (picList != null && !picList.isEmpty()) {
            for (ImageFile imageFile : picList) {
                SessionMsgEntity entity;
                // For videos with rotation 90 or 270, width and height are swapped so they
                // describe the picture as displayed: a 1920×1080 clip with rotation 90 is sent as
                // 1080×1920. Videos are marked sendStatus -1 and go through sendLocalVideo, and
                // images keep their original-file flag.
                if(imageFile.isVideo){
                    File file = new File(imageFile.path);
                    int rotation = FileUtil.getVideoRotation(this, file);
                    if(rotation == 90 || rotation == 270) {
                        imageFile.width = FileUtil.getVideoHeight(this, file);
                        imageFile.height = FileUtil.getVideoWidth(this, file);
                    }else{
                        imageFile.width = FileUtil.getVideoWidth(this, file);
                        imageFile.height = FileUtil.getVideoHeight(this, file);
                    }
                    entity = util().socketManager().generateVideoMessage(mSession,  imageFile.path, imageFile.width, imageFile.height, imageFile.duration);
                    entity.sendStatus = -1;
                }else{
                    entity = util().socketManager().generatePicMessage(mSession,  imageFile.path, imageFile.isOriginFile);
                }
                addData(entity);
                scrollToBottom();
                if (imageFile.isVideo) {
                    mPresenter.sendLocalVideo(entity, "");
                } else {
                    mPresenter.sendMessage(entity, false, "");
                }
            }
        }
    }

    private void sendKnowledge(NodeSelectResultEvent nodeSelectResultEvent) {
        List<Node> list = nodeSelectResultEvent.mSelectedNodeList;
        if (list != null && !list.isEmpty()) {
            // Each selected knowledge node becomes its own "kcfile" card, sent one after another.
            for (Node node : list) {
                SessionMsgEntity sessionMsgEntity = util().socketManager().generateCardMessage(mSession, "kcfile",node.node_id, node.node_name);
                addData(sessionMsgEntity);
                scrollToBottom();
                mPresenter.sendMessage(sessionMsgEntity, false, "");
            }
        }
    }

    private void showKeyBoard() {
        // Waits 500 ms so the keyboard opens after any screen switch or picker return has
        // finished.
        mRlInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRlInput.openSoftKeyboard(mRlInput.getEtContent());
            }
        }, 500);
    }

    /**
     * Inserts the mention at the cursor without replacing text. The overload below replaces a
     * known range, as setDraft needs.
     */
    private void addAtMember(String accountId, String name) {
        AtUserSpannable span = new AtUserSpannable(accountId, name);
        int position = mRlInput.getEtContent().getSelectionStart();
        mRlInput.getEtContent().getText().replace(position, position, span);
    }

    private void addAtMember(String accountId, String name, int start, int end) {
        AtUserSpannable span = new AtUserSpannable(accountId, name);
        mRlInput.getEtContent().getText().replace(start, end, span);
    }

    public void showLongPressDialog(final View anchor, final boolean isMe, final int position, final int type) {
        showPopupMenu(anchor, isMe, position,type);
    }

    /**
     * The single FloatMenu is reused, so every item is made visible again before this message's
     * rules hide some. Other people's messages lose revoke unless the user is a group admin.
     */
    public void showPopupMenu(final View anchor, final boolean isMe, final int position, final int type) {
        mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(true);
        mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(true);
        mFloatMenu.getMenu().findItem(R.id.pop_menu_reference).setVisible(true);
        mFloatMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(true);

        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(true);
        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(true);

        if(mIsGroupAdmin == false && isMe == false){
            mFloatMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(false);
        }

        switch (type) {
            // Text messages keep copy, quote, task and schedule. If sendStatus is neither 0 nor
            // -3, everything but copy is hidden. For the user's own sent text, revoke stays only
            // while DateUtil.compareTimeWithCur accepts the message time.
            case 1:
                if (mAdapter.getItem(position).sendStatus != 0
                        && (mAdapter.getItem(position).sendStatus != -3)) {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_reference).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(false);
                }else{
                    if(isMe){
                        SessionMsgEntity sessionMsgEntity = mAdapter.getItem(position);
                        boolean inRevokeTime = DateUtil.compareTimeWithCur(sessionMsgEntity.time);
                        if(!inRevokeTime){
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(false);
                        }
                    }
                }
                break;
            // Pictures never keep copy, task or schedule. The user's own sticker images also lose
            // quote, and revoke survives only inside the revoke window.
            case 2:
                if (mAdapter.getItem(position).sendStatus != 0
                        && (mAdapter.getItem(position).sendStatus != -3)) {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_reference).setVisible(false);
                }else{
                    if(isMe){
                        SessionMsgEntity sessionMsgEntity = mAdapter.getItem(position);
                        boolean isEmotion = sessionMsgEntity.msg.fileEntity.isEmotion;
                        if(isEmotion){
                            boolean inRevokeTime = DateUtil.compareTimeWithCur(sessionMsgEntity.time);
                            if(inRevokeTime){
                                mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                                mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                                mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                                mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                                mFloatMenu.getMenu().findItem(R.id.pop_menu_reference).setVisible(false);
                            }else{
                                mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                                mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                                mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                                mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                                mFloatMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(false);
                                mFloatMenu.getMenu().findItem(R.id.pop_menu_reference).setVisible(false);
                            }

                        }else{
                            boolean inRevokeTime = DateUtil.compareTimeWithCur(sessionMsgEntity.time);
                            if(inRevokeTime){
                                mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                                mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                                mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                                mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                            }else{
                                mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                                mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                                mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                                mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                                mFloatMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(false);
                            }
                        }
                    }else{
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                    }
                }
                break;
            // Voice messages never offer copy, quote, task or schedule. Revoke is left only on the
            // user's own message inside the revoke window.
            case 3:
                if (mAdapter.getItem(position).sendStatus != 0
                        && (mAdapter.getItem(position).sendStatus != -3)) {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_reference).setVisible(false);
                }else{
                    if(isMe){
                        SessionMsgEntity sessionMsgEntity = mAdapter.getItem(position);
                        boolean inRevokeTime = DateUtil.compareTimeWithCur(sessionMsgEntity.time);
                        if(inRevokeTime){
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_reference).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                        }else{
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_reference).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(false);
                        }
                    }else{
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_reference).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                    }
                }
                break;
            // Card, video, file and location messages below follow the same rule: copy, task and
            // schedule are hidden, quote stays for sent messages, and revoke stays on the user's
            // own message only inside the window.
            case 5:
                if (mAdapter.getItem(position).sendStatus != 0
                        && (mAdapter.getItem(position).sendStatus != -3)) {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_reference).setVisible(false);
                }else{
                    if(isMe){
                        SessionMsgEntity sessionMsgEntity = mAdapter.getItem(position);
                        boolean inRevokeTime = DateUtil.compareTimeWithCur(sessionMsgEntity.time);
                        if(inRevokeTime){
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                        }else{
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(false);
                        }
                    }else{
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                    }
                }
                break;
            case 7:
                if (mAdapter.getItem(position).sendStatus != 0
                        && (mAdapter.getItem(position).sendStatus != -3)) {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_reference).setVisible(false);
                }else{
                    if(isMe){
                        SessionMsgEntity sessionMsgEntity = mAdapter.getItem(position);
                        boolean inRevokeTime = DateUtil.compareTimeWithCur(sessionMsgEntity.time);
                        if(inRevokeTime){
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                        }else{
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(false);
                        }
                    }else{
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                    }
                }
                break;
            case 4:
                if (mAdapter.getItem(position).sendStatus != 0
                        && (mAdapter.getItem(position).sendStatus != -3)) {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_reference).setVisible(false);
                }else{
                    if(isMe){
                        SessionMsgEntity sessionMsgEntity = mAdapter.getItem(position);
                        boolean inRevokeTime = DateUtil.compareTimeWithCur(sessionMsgEntity.time);
                        if(inRevokeTime){
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                        }else{
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(false);
                        }
                    }else{
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                    }
                }
                break;
            case 6:
                if (mAdapter.getItem(position).sendStatus != 0
                        && (mAdapter.getItem(position).sendStatus != -3)) {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_reference).setVisible(false);
                }else{
                    if(isMe){
                        SessionMsgEntity sessionMsgEntity = mAdapter.getItem(position);
                        boolean inRevokeTime = DateUtil.compareTimeWithCur(sessionMsgEntity.time);
                        if(inRevokeTime){
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                        }else{
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(false);
                        }
                    }else{
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                    }
                }
                break;
        }

        // The listener reads the message at the captured position when the item is clicked, not
        // when the menu was built.
        mFloatMenu.setOnMenuItemClickListener(new FloatMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                SessionMsgEntity sessionMsgEntity = mAdapter.getItem(position);
                String content = sessionMsgEntity.msg.con;
                switch (item.getItemId()) {
                    case R.id.pop_menu_copy:
                        AppUtil.copy(content);
                        showMsg(R.string.copy_success);
                        hideBottomView();
                        break;
                    case R.id.pop_menu_select_copy:
                        Bundler.chatTextCopyEditActivity(ChatActivity.class,mSession.id,content).start(ChatActivity.this);
                        hideBottomView();
                        break;
                    // Builds the quote preview from the message type: 1 uses the text, 2 a picture
                    // label, 4 a file label plus the file name, 5 a card label picked from
                    // msgCard.md plus the title, 6 an address label plus the place title, 7 a
                    // video label.
                    case R.id.pop_menu_reference:
                        String fullname = "";
                        String message = "";
                        String nodeType = "";
                        fullname = sessionMsgEntity.from.name;
                        switch (sessionMsgEntity.type){
                            case 2:
                                message = "[" + res().getString(R.string.picture) + "]";
                                break;
                            case 1:
                                message = content;
                                break;
                            case 4:
                                message = "[" + res().getString(R.string.file) + "]" + sessionMsgEntity.msg.fileEntity.name;
                                break;
                            case 5:
                                if(sessionMsgEntity.msgCard != null) {
                                    nodeType = sessionMsgEntity.msgCard.md;
                                }
                                String type = "";
                                switch (nodeType){
                                    case "kcfile":
                                        type = "[" + res().getString(R.string.chat_kcfile) + "]";
                                        break;
                                    case "kcfolder":
                                        type = "[" + res().getString(R.string.chat_kcfolder) + "]";
                                        break;
                                    case "calendar":
                                        type = "[" + res().getString(R.string.build_schedule) + "]";
                                        break;
                                    case "post":
                                        type = "[" + res().getString(R.string.trend) + "]";
                                        break;
                                    case "vote":
                                        type = "[" + res().getString(R.string.vote) + "]";
                                        break;
                                    case "task":
                                        type = "[" + res().getString(R.string.task) + "]";
                                        break;
                                    // A card whose md is empty is labeled as a link.
                                    case "":
                                        type = "[" + res().getString(R.string.link) + "]";
                                        break;
                                }
                                message = type + sessionMsgEntity.msgCard.title;
                                break;
                            case 6:
                                message = "[" + res().getString(R.string.schedule_address) + "]" + sessionMsgEntity.msgLocation.title;
                                break;
                            case 7:
                                message = "[" + res().getString(R.string.video) + "]";
                                break;
                        }
                        mRlInput.showReferLayout(fullname, message, sessionMsgEntity.id);
                        mRlInput.switchToTextInput();
                        break;
                    case R.id.pop_menu_revoke:
                        // sendStatus -3 marks a withdraw that has already been started for this
                        // message, so only a notice dialog is shown.
                        if(sessionMsgEntity.sendStatus == -3){
                            new MaterialDialog.Builder(ChatActivity.this)
                                    .title(getResources().getString(R.string.scan_result))
                                    .content(getResources().getString(R.string.withdraw_frequent_notice))
                                    .positiveText(getResources().getString(R.string.complete))
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                            // ignore...
                                        }
                                    }).show();
                        }else {
                            // Playback of a voice message being withdrawn is stopped first.
                            if(sessionMsgEntity.type == 3 && sessionMsgEntity.playStatus == 1){
                                util().audioManager().stop();
                            }

                            // In type 2 sessions the status is set to -3 before the request. An
                            // admin withdrawing someone else's message confirms first, and
                            // cancelling restores 0. Other sessions go straight to
                            // withdrawUserMessage without a loading dialog.
                            if (mSession.type == Session.Type.GROUP) {
                                sessionMsgEntity.sendStatus = -3;
                                if (mIsGroupAdmin) {
                                    if (!TextUtils.equals(sessionMsgEntity.from.id, mPresenter.getCurUser().contactId)) {
                                        showWithdrawMemberMsgDialog(sessionMsgEntity, position);
                                    } else {
                                        showLoadingDialog();
                                        mPresenter.withdrawGroupMessageFromAdmin(sessionMsgEntity, mSession.id, DateUtil.convertLongToStr(System.currentTimeMillis()), position);
                                    }
                                } else {
                                    showLoadingDialog();
                                    mPresenter.withdrawGroupMessage(sessionMsgEntity, mSession.id, DateUtil.convertLongToStr(System.currentTimeMillis()), position);
                                }
                            } else {
                                sessionMsgEntity.sendStatus = -3;
                                mPresenter.withdrawUserMessage(sessionMsgEntity, DateUtil.convertLongToStr(System.currentTimeMillis()), position);
                            }
                        }
                        break;
                    case R.id.pop_menu_build_task:
                        // Task and schedule creation are prefilled with the message text, for the
                        // current user id taken from GlobalEntity.
                        GlobalEntity globalEntity = new GlobalEntity();
                        String mId = globalEntity.getCurUserId();
                        Bundler.taskCreateActivity(0, getClass(), mId).mDescription(content).start(ChatActivity.this);
                        break;
                    case R.id.pop_menu_build_schedule:
                        GlobalEntity globalEntity2 = new GlobalEntity();
                        String mId2 = globalEntity2.getCurUserId();
                        Bundler.scheduleCreateOrEditActivity(0, getClass(),mId2).description(content).start(ChatActivity.this);
                        break;
                }
                return false;
            }
        });
        // Types 1, 6 and 7 open the menu whenever any item is visible. Picture, voice, file and
        // card messages open it only when sendStatus is exactly 0.
        if(   5 != type && 3 != type && 2 != type && 4 != type ){
            if (mFloatMenu.getMenu().hasVisibleItems()) {
                mFloatMenu.show(anchor, mPoint.x, mPoint.y);
            }
        }else{
            if (!(mAdapter.getItem(position).sendStatus != 0))
            {
                if (mFloatMenu.getMenu().hasVisibleItems()) {
                    mFloatMenu.show(anchor, mPoint.x, mPoint.y);}
            }
        }
    }

    private void showWithdrawMemberMsgDialog(final SessionMsgEntity sessionMsgEntity,final int position) {
        new MaterialDialog.Builder(this)
                .title(R.string.admin_withdraw_member_message_title)
                .content(R.string.admin_withdraw_member_message_content)
                .positiveText(R.string.revoke)
                .negativeText(R.string.cancel)
                .negativeColorRes(R.color.text_gray_3)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        // Confirming sends the admin withdraw request. Any loading state comes
                        // from the withdraw event handlers.
                        mPresenter.withdrawGroupMessageFromAdmin(sessionMsgEntity, mSession.id, DateUtil.convertLongToStr(System.currentTimeMillis()), position);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        sessionMsgEntity.sendStatus = 0;
                    }
                })
                .show();
    }

    /**
     * Increments and shows the badge count. The slide-in animator is built once, from the badge
     * height to 0 with a slight overshoot, and starts only when it is not running and the badge is
     * not already visible.
     */
    public void showUnread() {
        unreadCount++;
        mTvUnread.setText(String.valueOf(unreadCount));
        if (mUnReadShowAnimator == null) {
            mUnReadShowAnimator = ValueAnimator.ofFloat(mFlUnreadLayout.getHeight(), 0).setDuration(200);
            mUnReadShowAnimator.setInterpolator(new OvershootInterpolator(1.2f));
            mUnReadShowAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    mFlUnreadLayout.setTranslationY(value);
                }
            });
            mUnReadShowAnimator.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    mFlUnreadLayout.setVisibility(View.VISIBLE);
                    mFlUnreadLayout.setClickable(true);
                }
            });
        }
        if (!mUnReadShowAnimator.isRunning() && mFlUnreadLayout.getVisibility() != View.VISIBLE) {
            mUnReadShowAnimator.start();
        }
    }

    /**
     * Resets the count, hides the badge at once and jumps to the newest message. A running show
     * animation is cancelled before the slide-out starts.
     */
    public void dismissUnread() {
        unreadCount = 0;
        mFlUnreadLayout.setVisibility(View.GONE);
        scrollToBottom();
        if (mUnReadDismissAnimator == null) {
            mUnReadDismissAnimator = ValueAnimator.ofFloat(0, mFlUnreadLayout.getHeight()).setDuration(200);
            mUnReadDismissAnimator.setInterpolator(new DecelerateInterpolator());
            mUnReadDismissAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    mFlUnreadLayout.setTranslationY(value);
                }
            });
            mUnReadDismissAnimator.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mFlUnreadLayout.setVisibility(View.INVISIBLE);
                    mFlUnreadLayout.setClickable(false);
                }
            });
        }
        if (!mUnReadDismissAnimator.isRunning() && mFlUnreadLayout.getVisibility() == View.VISIBLE) {
            if (mUnReadShowAnimator != null && mUnReadShowAnimator.isRunning()) {
                mUnReadShowAnimator.cancel();
            }
            mUnReadDismissAnimator.start();
        }
    }

    private void hideBottomView() {
        // Closes the emoji or extras panel only if one is open.
        if (!mRlInput.autoViewIsNotShow()) {
            mRlInput.hideBottomViews();
        }
    }

    /**
     * Splits on commas and returns an empty list for null or "". "a,b," yields [a, b] because
     * String.split drops trailing empty strings.
     */
    public List<String> convertStrToList(String str) {
        List<String> at_list = new ArrayList<String>();
        if (str != null && !str.equals("")) {
            String[] s = str.split(",");
            if (s != null && s.length > 0) {
                for (int i = 0; i < s.length; i++) {
                    at_list.add(s[i]);
                }
            }
        }
        return at_list;
    }
}
