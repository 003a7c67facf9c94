/*
 * Composes a new post, a vote, or a reply to a post, task, project, schedule, worksheet or
 * worksheet row; the mSendType argument picks the mode. setView sets up the editor, toolbar and
 * adapters for the mode, and initData seeds attachments from the launch arguments and restores a
 * saved draft. Picker screens report back through event-bus subscribers, which append to the
 * shared picture and document lists and start uploads through the presenter. send checks that
 * uploads are done and then dispatches by mode; posts, votes and reposted replies first visit the
 * range picker and are sent from onSelectRangeResult. The presenter calls back through the
 * INewSendPostView methods, and the screen posts result events and finishes, saving or clearing
 * the draft.
 */
package com.lorbedor.presentation.ui.post;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.bigfat.library.DotsView;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.emoji.SmileyParser;
import com.lorbedor.app.views.gifview.MyEditTextEx;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostVote;
import com.lorbedor.data.model.net.worksheet.WorkSheetMemberControl;
import com.lorbedor.data.model.net.worksheet.WorkSheetModularIds;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.GroupSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.camera2.event.EventOnlyGetCamera2PicList;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;
import com.lorbedor.presentation.ui.dispatch.model.FileDispatchConvertFactory;
import com.lorbedor.presentation.ui.dispatch.model.IUploadInfo;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.map.Location;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.post.adapter.SendPostDocumentAdapter;
import com.lorbedor.presentation.ui.post.adapter.SendPostPictureAdapter;
import com.lorbedor.presentation.ui.post.adapter.SendVoteAdapter;
import com.lorbedor.presentation.ui.post.component.DaggerPostComponent;
import com.lorbedor.presentation.ui.post.component.PostComponent;
import com.lorbedor.presentation.ui.post.event.EventCloseNewSend;
import com.lorbedor.presentation.ui.post.event.EventSelectPostAddress;
import com.lorbedor.presentation.ui.post.event.EventSelectRangeCancel;
import com.lorbedor.presentation.ui.post.event.PostReplyResultEvent;
import com.lorbedor.presentation.ui.post.event.ProjectReplyResultEvent;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.post.event.SelectRangeResultEvent;
import com.lorbedor.presentation.ui.post.event.SelectTagResultEvent;
import com.lorbedor.presentation.ui.post.event.SendPostResultEvent;
import com.lorbedor.presentation.ui.post.event.SendScheduleReplyResultEvent;
import com.lorbedor.presentation.ui.post.event.TaskReplyResultEvent;
import com.lorbedor.presentation.ui.post.ipresenter.ISendPostPresenter;
import com.lorbedor.presentation.ui.post.model.IPostDoc;
import com.lorbedor.presentation.ui.post.model.PostDocFromKnowledge;
import com.lorbedor.presentation.ui.post.model.PostUploadDocInfo;
import com.lorbedor.presentation.ui.post.model.PostUploadPicInfo;
import com.lorbedor.presentation.ui.post.view.INewSendPostView;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentAdd;
import com.lorbedor.presentation.util.audio.Compressor;
import com.lorbedor.presentation.util.audio.InitListener;
import com.lorbedor.presentation.util.error.CustomException;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.SublimePickerFragment;
import com.lorbedor.presentation.util.view.input.ChatEmoji;
import com.lorbedor.presentation.util.view.input.FaceAdapter;
import com.lorbedor.presentation.util.view.input.ViewPagerAdapter;
import com.lorbedor.presentation.util.view.span.AtAllColorSpan;
import com.lorbedor.presentation.util.view.span.AtAllSpannable;
import com.lorbedor.presentation.util.view.span.AtUserSpannable;
import com.lorbedor.presentation.util.view.span.GroupColorSpan;
import com.lorbedor.presentation.util.view.span.GroupSpannable;
import com.lorbedor.presentation.util.view.span.SpanUtil;
import com.lorbedor.presentation.util.view.span.TagColorSpan;
import com.lorbedor.presentation.util.view.span.TagSpannable;
import com.lorbedor.presentation.util.view.span.UserColorSpan;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.DisplayUtil;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class NewSendPostActivity extends BaseActivityV2 implements INewSendPostView {

    /**
     * Log tag used by the compressor's load callbacks in setView.
     */
    private static final String TAG = "NewSendPostActivity";

    /**
     * Integer constants compared against mSendType in every per-mode switch. With source retention
     * the annotation exists only at compile time and serves as a holder for the values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SendType {
        int SEND_POST = 1;
        int REPLY_POST = 2;
        int REPLY_TASK = 3;
        int REPLY_PROJECT = 4;
        int SEND_VOTE = 5;
        int REPLY_SCHEDULE = 6;
        int REPLY_WORK_SHEET = 7;
        int REPLY_WORK_SHEET_ROW = 8;
    }

    /**
     * Values passed to addComment2Post to say which kind of item is being commented on;
     * WORKSHEETROW also triggers the fallback source name there.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PostAppId {
        int TASK = 1;
        int PROJECT = 2;
        int SCHEDULE = 3;
        int WORKSHEET = 4;
        int WORKSHEETROW = 5;
    }

    /**
     * One FaceAdapter per emoji page, in page order. The grid click handler looks up the adapter
     * at currentExpressionPage, so this list's order must match the ViewPager pages built from
     * mExpressionViewList.
     */
    private List<FaceAdapter> faceAdapterList;
    /**
     * Created lazily by showLoading and then reused, and dismissed by hideLoading and by finish so
     * it does not outlive the screen.
     */
    private MaterialDialog mSendingDialog;
    /**
     * Built lazily by showCompressing in the same way, and dismissed by hideCompressing.
     */
    private MaterialDialog mCompressDialog;
    @Inject
    ISendPostPresenter mSendPostPresenter;
    @BindView(R.id.rv_document)
    RecyclerView mRvDocument;

    /**
     * When set in a worksheet reply mode, the upload tasks send the total attachment size to the
     * presenter's checkSelectFileOver with this id instead of uploading each item directly.
     */
    @Arg
    @Required(false)
    public String mProjectId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_post;
    }

    @Override
    protected void initInjector() {
        PostComponent component = DaggerPostComponent.builder().applicationComponent(getApplicationComponent()).build();
        component.inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    /**
     * The finish action is enabled only while the editor holds non-blank text. afterTextChanged
     * calls invalidateOptionsMenu on every edit, which runs this method again and keeps the flag
     * current.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_finish, menu);
        menu.findItem(R.id.menu_finish).setEnabled(!StringUtil.isBlank(mEtContent.getText().toString()));
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Selects the mode (a SendType value). It drives titles, visible tools, @-dialog entries,
     * which send path send takes and how range results are handled.
     */
    @Arg
    int mSendType;
    /**
     * Passed into every result event (post, reply, worksheet comment) so that receivers can tell
     * which screen opened this one.
     */
    @Arg
    Class mClass;
    /**
     * Member list forwarded to the select-@-members screen for the task, project, schedule and
     * worksheet member choices in handleAtAction.
     */
    @Arg
    @Required(false)
    ArrayList<Contact> mMembers = new ArrayList<>();
    @Arg
    @Required(false)
    String mRecurTime;
    @BindView(R.id.et_content)
    MyEditTextEx mEtContent;

    /**
     * Read by finish: when true the editor text is stored under SAVE_POST_DRAFT_KEY, otherwise
     * that key is cleared. Only the Save choice in checkSaveDraft sets it.
     */
    private boolean mSaveDraft = false;

    /**
     * Images and videos chosen before launch. initData caps them at MAX_COUNT, converts them into
     * upload entries and starts uploading.
     */
    @Arg
    @Required(false)
    ArrayList<ImageFile> mSelectedImageFileList;
    /**
     * Id of the item being replied to or shared into. It also serves as the key passed with this
     * class to the check methods of incoming events and to the picker screens, so results meant
     * for other screens are ignored.
     */
    @Arg
    String mSourceId;
    /**
     * Files shared in from outside. initData sorts them into videos, pictures and documents by
     * path and uploads them.
     */
    @Arg @Required(false)
    ArrayList<File> mShareFileList;
    @Arg @Required(false)
    String mShareLinkTitle;
    @Arg @Required(false)
    String mShareLinkURL;
    // 分享时的文字信息
    @Arg @Required(false)
    String mShareText;

    /**
     * Display name of the commented item, sent with addComment2Post; for worksheet rows an empty
     * value is replaced with the unnamed string.
     */
    @Arg @Required(false)
    String mSourceName;
    /**
     * For worksheet comments, a value holding appId and viewId separated by "|". addComment2Post
     * turns it into a JSON id bundle, and send passes it to the two-argument sendReply.
     */
    @Arg @Required(false)
    String mExtendsId;

    /**
     * Knowledge nodes chosen before launch. They are split into pictures, videos and documents by
     * file name, but no upload task is started for them.
     */
    @Arg @Required(false)
    ArrayList<Node> mSelectNodeList;
    @BindView(R.id.layout_option_count)
    RelativeLayout mLayoutOptionCount;
    @BindView(R.id.tv_option_count)
    TextView mTvOptionCount;
    @BindView(R.id.sw_anonymous)
    SwitchButton mSwAnonymous;
    @BindView(R.id.tv_dead_line)
    TextView mTvDeadLine;
    @BindView(R.id.layout_dead_line)
    RelativeLayout mLayoutDeadLine;
    /**
     * Vote deadline. setVoteView sets it to two days from now, the picker callback replaces it,
     * and sendVotePost reads it.
     */
    private Calendar mVoteDeadLine;


    @Arg @Required(false)
    String mReply2UserId;
    @Arg @Required(false)
    String mReply2UserName;
    /**
     * Reply target id, passed to every sendReply and sendPostReply call.
     */
    @Arg
    String mReplyId;
    @BindView(R.id.iv_at)
    ImageView mIvAt;
    @BindView(R.id.iv_tag)
    ImageView mIvTag;
    @BindView(R.id.iv_face)
    ImageView mIvFace;
    @BindView(R.id.iv_pic)
    ImageView mIvPic;
    @BindView(R.id.iv_doc)
    ImageView mIvDoc;
    @BindView(R.id.iv_location)
    ImageView mIvLocation;
    /**
     * Visible for post replies and the comment-able reply modes. For post replies, checking it
     * makes send go through the range picker. For the other modes, sendReply receives its checked
     * state as the repost flag.
     */
    @BindView(R.id.chb_repost)
    CheckBox mChbRepost;
    /**
     * Shows the chosen repost range for comment-able replies. Tapping it reopens the range picker,
     * and updateSelectComment2PostGroup fills in its text.
     */
    @BindView(R.id.tv_selected_group)
    DrawableBoundsTextView mTvSelectedGroup;
    @BindView(R.id.rl_transmit_to_post)
    RelativeLayout mRlTransmitToPost;

    @BindView(R.id.vote_view)
    View mVoteView;

    @BindView(R.id.rv_picture)
    RecyclerView mRvPicture;

    @BindView(R.id.rv_vote_options)
    RecyclerView mRvVoteOptions;

    @BindView(R.id.rl_add_option)
    TextView mRlAddOption;

    @BindView(R.id.tv_location)
    DrawableBoundsTextView mTvLocation;

    /**
     * Group preselected on the range picker when it opens.
     */
    @Arg
    @Required(false)
    String mDefaultShareGroupId;

    /**
     * Builds the delete key appended to every emoji page. The grid click handler compares items
     * against a freshly built instance to tell this key apart from real emoji.
     */
    public static ChatEmoji getDeleteEmoji() {
        ChatEmoji ceDel = new ChatEmoji();
        ceDel.setCharacter("[deleteSession]");
        ceDel.setId(R.drawable.ic_chat_emoji_delete);
        return ceDel;
    }

    /**
     * Holds every picture and video entry, whether uploaded or picked from knowledge. The picture
     * adapter, checkUploadFinish, calculateSelectableCount and the presenter calls all read this
     * same list, and the upload loop synchronizes on it.
     */
    private final ArrayList<PostUploadPicInfo> mPostUploadPicInfoList = new ArrayList<>();

    private SendPostPictureAdapter mSendPostPictureAdapter;

    /**
     * The finish action runs send; other items fall through to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_finish:
                send();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hands the injected presenter to the base activity, which is why initInjector must run before
     * it.
     */
    @Override
    protected IPresenter bindPresenter() {
        return mSendPostPresenter;
    }

    /**
     * One GridView per emoji page, built by initExpressionView and wrapped in a ViewPagerAdapter
     * in setView.
     */
    private ArrayList<View> mExpressionViewList;
    /**
     * Emoji grouped into pages of up to 20, each ending with the delete key.
     */
    private List<List<ChatEmoji>> mEmojiList;//数据源
    private boolean mIsAttchmentOver;

    /**
     * Set when the screen was opened from a share. On success, sendPostSuccess and task replies
     * then open the home screen and post a sticky ShareSuccessEvent.
     */
    @Arg
    @Required(false)
    boolean isShare;

    @Override
    protected void setView() {
        showKeyBoard();
        if (mMemberJson != null && mMemberJson.size() > 0) {
        }
        // The compressor loads its native binary asynchronously; success and failure are only
        // logged. The same instance is handed to the presenter for later compression.
        mCompressor = new Compressor(this);
        mCompressor.loadBinary(new InitListener() {
            @Override
            public void onLoadSuccess() {
                Log.v(TAG, "load library succeed");
            }

            @Override
            public void onLoadFail(String reason) {
                Log.i(TAG, "load library fail:" + reason);
            }
        });
        mSendPostPresenter.setCompressor(mCompressor);
        // For replies to a specific user, the hint names that user.
        if (!TextUtils.isEmpty(mReply2UserName)) {
            mEtContent.setHint(getString(R.string.reply_to_user_format, mReply2UserName));
        }
        // Opens the range picker again for the comment-able reply modes; other modes ignore the
        // tap.
        RxViewUtil.clicks(mTvSelectedGroup).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (canComment2Post()) {
                    gotoSelectRangePage();
                }
            }
        });
        // Checking the box opens the range picker, and the result comes back in
        // onSelectRangeResult. Unchecking clears both id lists and hides the label. A range picker
        // dismissed without a choice unchecks the box through onSelectRangeCancel.
        mChbRepost.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (canComment2Post()) {
                    if (isChecked) {
                        gotoSelectRangePage();
                    } else {
                        mGroupIdList.clear();
                        mProjectIdList.clear();
                        mTvSelectedGroup.setText("");
                        mTvSelectedGroup.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Per-mode setup: title, whether the tag button shows, and whether repost, vote or
        // share-link views appear. Task and worksheet replies prefill any share text followed by a
        // newline, with the cursor at the end. The default branch covers SEND_POST and any unknown
        // mode.
        switch (mSendType) {
            case SendType.REPLY_POST:
                setTitle(R.string.reply_trend);
                mIvTag.setVisibility(View.VISIBLE);
                mRlTransmitToPost.setVisibility(View.VISIBLE);
                break;

            case SendType.REPLY_SCHEDULE:
            case SendType.REPLY_TASK:
                setTitle(mSendType == SendType.REPLY_TASK ? R.string.reply_task : R.string.reply_schedule);
                showComment2Post();
                mIvTag.setVisibility(View.GONE);
                if (mSendType == SendType.REPLY_TASK && !TextUtils.isEmpty(mShareText)) {
                    mEtContent.setText(mShareText);
                    mEtContent.append("\n");
                    mEtContent.setSelection(mEtContent.getText().length());
                }
                break;
            // Votes have no picture or document attachments, so those buttons are hidden; option
            // pictures are chosen per option instead.
            case SendType.SEND_VOTE:
                setTitle(R.string.send_vote);
                mVoteView.setVisibility(View.VISIBLE);
                mIvTag.setVisibility(View.VISIBLE);
                mIvPic.setVisibility(View.GONE);
                mIvDoc.setVisibility(View.GONE);
                break;
            case SendType.REPLY_PROJECT:
                setTitle(R.string.reply_project);
                showComment2Post();
                mIvTag.setVisibility(View.GONE);
                break;
            case SendType.REPLY_WORK_SHEET:
            case SendType.REPLY_WORK_SHEET_ROW:
                setTitle(mSendType == SendType.REPLY_WORK_SHEET ? R.string.reply_work_sheet : R.string.reply_work_sheet_row);
                showComment2Post();
                mIvTag.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mShareText)) {
                    mEtContent.setText(mShareText);
                    mEtContent.append("\n");
                    mEtContent.setSelection(mEtContent.getText().length());
                }
                break;
            default:
                setTitle(R.string.send_post);
                mIvTag.setVisibility(View.VISIBLE);
                dealShareLinkView();
                break;
        }

        // In vote mode the bottom toolbar shows only while the editor has focus. Losing focus also
        // closes the emoji panel, so tapping vote options does not leave it open.
        mEtContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mSendType == SendType.SEND_VOTE) {
                    if (hasFocus) {
                        mLlBottomOperate.setVisibility(View.VISIBLE);
                    } else {
                        hideExpressionView();
                        mLlBottomOperate.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Backspace on a non-empty prefix tries to delete a whole colored mention span (user,
        // group, then @all). The || chain stops at the first class that deletes something.
        // Returning true consumes the key, so the editor does not also delete a single character.
        mEtContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                boolean handled = false;
                if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    int selection = mEtContent.getSelectionStart();
                    if (selection > 0) {
                        if (SpanUtil.deleteWholeColorSpan(mEtContent, UserColorSpan.class)
                                || SpanUtil.deleteWholeColorSpan(mEtContent, GroupColorSpan.class)
                                || SpanUtil.deleteWholeColorSpan(mEtContent, AtAllColorSpan.class)) {
                            handled = true;
                        }
                    }
                }
                return handled;
            }
        });

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Opens the @ or # helpers on typing, and removes color spans that no longer match
            // after every change.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final Editable editable = mEtContent.getText();
                final int selection = mEtContent.getSelectionStart();
                // before == 0 means characters were inserted without replacing any, so a deletion
                // that leaves "@" or "#" before the cursor does not reopen the dialogs.
                if (before <= 0) {
                    if (s.subSequence(0, selection).toString().endsWith("@")) {
                        // The @ dialog opens when "@" is the only character, sits at position 1,
                        // or follows a character that StringUtil.isLetter rejects. For example,
                        // "hi @" opens the dialog, while "abc@" does not because "c" is a letter.
                        if (s.length() < 2 || selection == 1 || !StringUtil.isLetter(s.charAt(selection - 2))) {
                            showAtDialog(true);
                        }
                    } else if (s.subSequence(0, selection).toString().endsWith("#")) {
                        switch (mSendType) {
                            case SendType.SEND_POST:
                            case SendType.REPLY_POST:
                            case SendType.SEND_VOTE:
                                TagColorSpan[] tagColorSpans = editable.getSpans(0, selection, TagColorSpan.class);
                                // "#" opens the tag dialog unless the last tag span before the
                                // cursor ends exactly at the cursor, which is the case when the
                                // "#" belongs to a tag already inserted. Only post, post-reply and
                                // vote modes support tags.
                                if (tagColorSpans.length == 0 || (tagColorSpans.length > 0 && editable.getSpanEnd(tagColorSpans[tagColorSpans.length - 1]) != selection)) {
                                    showTagDialog();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
                // Runs on every change, insertion or deletion, so edits inside a user, group or
                // @all span are passed to SpanUtil.removeColorSpan right away.
                SpanUtil.removeColorSpan(mEtContent, UserColorSpan.class);
                SpanUtil.removeColorSpan(mEtContent, GroupColorSpan.class);
                SpanUtil.removeColorSpan(mEtContent, AtAllColorSpan.class);
            }

            // Re-evaluates the finish action's enabled state after every edit.
            @Override
            public void afterTextChanged(Editable s) {
                invalidateOptionsMenu();
            }
        });
        // Tapping the editor closes the emoji panel so the soft keyboard and the panel are not
        // shown together.
        RxViewUtil.clicks(mEtContent).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                hideExpressionView();
            }
        });
        // Each toolbar button first closes the emoji panel and the keyboard, then opens its
        // picker. bindToDestroyEvent ties these click subscriptions to the screen's destroy event.
        RxViewUtil.clicks(mIvTag).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                hideExpressionView();
                KeyBoardUtils.hideKeyboard(mIvTag);
                gotoSelectTagPage();
            }
        });
        // Opened from the button, the @ dialog leaves out the "input @" entry, and a mode with a
        // single entry acts on it at once.
        RxViewUtil.clicks(mIvAt).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                hideExpressionView();
                KeyBoardUtils.hideKeyboard(mIvTag);
                showAtDialog(false);
            }
        });
        //表情
        RxViewUtil.clicks(mIvFace).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The face button toggles the emoji panel and hides the keyboard when the panel
                // opens.
                if (mLlExpression.getVisibility() == View.VISIBLE) {
                    mLlExpression.setVisibility(View.GONE);
                } else {
                    mLlExpression.setVisibility(View.VISIBLE);
                    KeyBoardUtils.hideKeyboard(mLlExpression);
                }
            }
        });
        // Launches camera capture limited to the attachment slots still free. When all MAX_COUNT
        // slots are used, an error is shown instead.
        RxViewUtil.clicks(mIvPic).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                hideExpressionView();
                KeyBoardUtils.hideKeyboard(mIvPic);
                int selectableCount = calculateSelectableCount();
                if (selectableCount > 0) {
                    Bundler.camera2RecordActivity(0, selectableCount, NewSendPostActivity.class, mSourceId, 2).start(NewSendPostActivity.this);
                } else {
                    showError(new CustomException(getString(R.string.post_max_file_count)));
                }
            }
        });

        // The document button opens the same combined picker as the picture grid's add tile, not
        // the document-source menu.
        RxViewUtil.clicks(mIvDoc).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                hideExpressionView();
                KeyBoardUtils.hideKeyboard(mIvPic);
                gotoSelectImagePage();
            }
        });

        // The chosen address returns as EventSelectPostAddress, handled by
        // onEventSelectPostAddress.
        RxViewUtil.clicks(mIvLocation).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.selectPostAddressActivity().start(NewSendPostActivity.this);
            }
        });

        // Pictures show in a 3-column grid backed directly by mPostUploadPicInfoList, so any
        // change to that list must be followed by a notify call.
        mSendPostPictureAdapter = new SendPostPictureAdapter(this, mPostUploadPicInfoList);
        mRvPicture.setLayoutManager(new GridLayoutManager(this, 3));
        mRvPicture.setAdapter(mSendPostPictureAdapter);
        mSendPostPictureAdapter.setPictureItemClickListener(new SendPostPictureAdapter.OnPictureItemClickListener() {
            @Override
            public void onPictureItemClick(int position, PostUploadPicInfo postUploadPicInfo) {
                gotoViewPicturePage(position);
            }

            @Override
            public void onDelClick(int position) {
                // An entry with status 2 is flagged isCanceled before it is removed, so code still
                // holding the object can see it was dropped.
                PostUploadPicInfo picInfo = mPostUploadPicInfoList.get(position);
                if (picInfo.status == 2) {
                    picInfo.isCanceled = true;
                }
                mPostUploadPicInfoList.remove(picInfo);
                mSendPostPictureAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAddPictureClick() {
                gotoSelectImagePage();
            }
        });

        // The document list shows mIPostDocList, which merges uploaded documents and knowledge
        // documents. Each item also lives in its type-specific list, and the two must be kept in
        // step.
        mSendPostDocumentAdapter = new SendPostDocumentAdapter(NewSendPostActivity.this, mIPostDocList);
        mRvDocument.setLayoutManager(new LinearLayoutManager(NewSendPostActivity.this));
        mRvDocument.setAdapter(mSendPostDocumentAdapter);

        mSendPostDocumentAdapter.setOnDocumentItemClickListener(new SendPostDocumentAdapter.OnDocumentItemClickListener() {
            @Override
            public void onDelDocClick(int position) {
                // Removes the item from its type-specific list (uploaded or knowledge) as well as
                // from the merged display list. Otherwise the presenter would still send a
                // document the user deleted.
                IPostDoc postDoc = mIPostDocList.get(position);
                if (postDoc instanceof PostUploadDocInfo) {
                    PostUploadDocInfo docInfo = (PostUploadDocInfo) postDoc;
                    if (docInfo.status == 2) {
                        docInfo.isCanceled = true;
                    }
                    if (mPostUploadDocInfoList.contains(docInfo)) {
                        mPostUploadDocInfoList.remove(docInfo);
                    }
                } else if (postDoc instanceof PostDocFromKnowledge) {
                    if (mPostDocFromKnowledgeList.contains(postDoc)) {
                        mPostDocFromKnowledgeList.remove(postDoc);
                    }
                }
                mIPostDocList.remove(postDoc);
                mSendPostDocumentAdapter.notifyDataSetChanged();
            }

            @Override
            public void docFileClick(int position) {
                // Only uploaded entries whose file name FileUtil.isLinkFile accepts open a
                // preview; other taps do nothing.
                IPostDoc postDoc = mIPostDocList.get(position);
                if (postDoc instanceof PostUploadDocInfo && FileUtil.isLinkFile(postDoc.getFileName())) {
                    PreviewUtil.previewFile(NewSendPostActivity.this, 4, postDoc);
                }
            }
        });

        // Vote widgets are wired only in vote mode, which is why mSendVoteAdapter is null in other
        // modes.
        if (mSendType == SendType.SEND_VOTE) {
            setVoteView();
        }
        initExpressionView();
        mVpExpression.setAdapter(new ViewPagerAdapter(mExpressionViewList));
        // One dot per emoji page; onPageSelected moves the highlighted dot and records
        // currentExpressionPage for the grid click handler.
        mDvExpression.setCount(mVpExpression.getAdapter().getCount());
        currentExpressionPage = 0;
        mVpExpression.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                currentExpressionPage = position;
                mDvExpression.setCurrent(mVpExpression.getCurrentItem());
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
            }
        });
    }

    /**
     * True for the reply modes whose repost box picks a range for reposting (project, task,
     * worksheet, worksheet row, schedule). Post replies are excluded because their repost goes
     * through send instead.
     */
    private boolean canComment2Post() {
        return mSendType == SendType.REPLY_PROJECT || mSendType == SendType.REPLY_TASK || mSendType == SendType.REPLY_WORK_SHEET_ROW || mSendType == SendType.REPLY_WORK_SHEET || mSendType == SendType.REPLY_SCHEDULE;
    }

    private void showComment2Post() {
        mRlTransmitToPost.setVisibility(View.VISIBLE);
    }

    /**
     * A shared link hides the picture and document buttons, shows the link row titled with the URL
     * when no title was given, and replaces the editor text with a fixed share string. Without a
     * link, any shared text is prefilled with a trailing newline.
     */
    private void dealShareLinkView() {
        if (!TextUtils.isEmpty(mShareLinkURL)) {
            mIvDoc.setVisibility(View.GONE);
            mIvPic.setVisibility(View.GONE);
            mLlPostLink.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(mShareLinkTitle)) {
                mShareLinkTitle = mShareLinkURL;
            }
            mEtContent.setText(R.string.share_link);
            mEtContent.setSelection(mEtContent.getText().length());
            mTvLinkTitle.setText(mShareLinkTitle);
        } else if (!TextUtils.isEmpty(mShareText)) {
            mEtContent.setText(mShareText);
            mEtContent.append("\n");
            mEtContent.setSelection(mEtContent.getText().length());
        }
    }

    /**
     * Refuses when no attachment slot is left. Otherwise it offers local or knowledge sources for
     * every mode except votes; item 0 opens the local picker and item 1 the knowledge picker,
     * limited to the remaining slots.
     */
    @Override
    public void gotoSelectDocPage() {
        final int selectableCount = calculateSelectableCount();
        if (selectableCount <= 0) {
            showError(new CustomException(getString(R.string.post_max_file_count)));
            return;
        }
        switch (mSendType) {
            case SendType.SEND_POST:
            case SendType.REPLY_POST:
            case SendType.REPLY_TASK:
            case SendType.REPLY_PROJECT:
            case SendType.REPLY_SCHEDULE:
            case SendType.REPLY_WORK_SHEET:
            case SendType.REPLY_WORK_SHEET_ROW:
                new MaterialDialog.Builder(this).items(R.array.document_sources).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(final MaterialDialog dialog, final View view, final int i, final CharSequence sequence) {
                        switch (i) {
                            case 0:
                                gotoSelectDocFromLocalPage();
                                break;
                            case 1:
                                gotoSelectDocFromKnowledgePage(selectableCount);
                                break;
                            default:
                                break;
                        }
                    }
                }).build().show();
                break;
            default:
                break;
        }
    }

    @BindView(R.id.iv_link_thumb)
    ImageView mIvLinkThumb;
    @BindView(R.id.ll_post_link)
    LinearLayout mLlPostLink;
    @BindView(R.id.tv_link_title)
    TextView mTvLinkTitle;

    /**
     * Starts the vote with two empty options in a list that does not scroll itself. With
     * canScrollVertically false, the RecyclerView leaves scrolling to its parent.
     */
    @Override
    public void setVoteView() {
        mVoteOptionList.add(new PostVote.Option());
        mVoteOptionList.add(new PostVote.Option());
        mSendVoteAdapter = new SendVoteAdapter(this, mVoteOptionList);
        mRvVoteOptions.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvVoteOptions.setAdapter(mSendVoteAdapter);
        mSendVoteAdapter.setVoteOptionClickListener(new SendVoteAdapter.OnVoteOptionClickListener() {
            @Override
            public void onOptionPicClick(int position) {
                mCurrentVotePosition = position;
                gotoSelectVoteOptionPicPage();
            }

            // If the allowed vote count now exceeds the number of options, it falls back to 1. For
            // example, with 4 options and 4 allowed, deleting one leaves 3 options and resets the
            // count to 1.
            @Override
            public void onOptionDelClick(int position) {
                mVoteOptionList.remove(position);
                mSendVoteAdapter.notifyDataSetChanged();
                if (mCanVoteOptionCount > mVoteOptionList.size()) {
                    mCanVoteOptionCount = 1;
                }
                mTvOptionCount.setText(String.valueOf(mCanVoteOptionCount));
            }
        });
        RxViewUtil.clicks(mRlAddOption).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Adding an option uses notifyItemInserted at the new last index instead of a full
                // refresh.
                mVoteOptionList.add(new PostVote.Option());
                mSendVoteAdapter.notifyItemInserted(mVoteOptionList.size() - 1);
            }
        });
        RxViewUtil.clicks(mLayoutOptionCount).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                selectVoteCount();
            }
        });
        // Default deadline: the current time plus two days, shown to the hour by
        // setVoteDeadLineText.
        mVoteDeadLine = Calendar.getInstance();
        mVoteDeadLine.add(Calendar.DAY_OF_YEAR, 2);
        setVoteDeadLineText();
        RxViewUtil.clicks(mLayoutDeadLine).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                selectVoteDeadline();
            }
        });
        mTvOptionCount.setText(String.valueOf(mCanVoteOptionCount));
    }

    /**
     * Opens the date picker preloaded with the current deadline. The callback takes the chosen
     * date and hour, sets the minutes to 0 and refreshes the label.
     */
    @Override
    public void selectVoteDeadline() {
        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {
            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {
                mVoteDeadLine = selectedDate.getStartDate();
                mVoteDeadLine.set(Calendar.HOUR_OF_DAY, hourOfDay);
                mVoteDeadLine.set(Calendar.MINUTE, 0);
                setVoteDeadLineText();
            }
        });
        // cal refers to the same Calendar object as mVoteDeadLine, so zeroing the minutes here
        // also changes the stored deadline.
        Calendar cal = mVoteDeadLine;
        cal.set(Calendar.MINUTE, 0);
        SublimeOptions options = new SublimeOptions();
        int displayOptions = 0;
        displayOptions |= 3;
        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);
        options.setDisplayOptions(displayOptions);
        options.setDateParams(cal);
        options.setTimeParams(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), false);
        // The picker fragment reads its options from the bundle under the "SUBLIME_OPTIONS" key;
        // only the pair's second element is stored.
        Pair<Boolean, SublimeOptions> optionsPair = new Pair<Boolean, SublimeOptions>(
                displayOptions != 0 ? Boolean.TRUE : Boolean.FALSE,
                options);
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
        pickerFrag.setArguments(bundle);
        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getSupportFragmentManager(), SublimePickerFragment.TAG);
    }

    @Override
    public void setVoteDeadLineText() {
        // Renders the deadline as "yyyy-MM-dd HH" inside the vote_dead_line_format string.
        mTvDeadLine.setText(getString(R.string.vote_dead_line_format, DateUtil.getStr(mVoteDeadLine.getTime(), "yyyy-MM-dd HH")));
    }

    /**
     * Number of options a voter may pick, ranging from 1 to the option count; sent to
     * sendVotePost.
     */
    private int mCanVoteOptionCount = 1;

    /**
     * Offers the counts "1" up to the number of options, with the current count preselected at
     * index count - 1; three options, for example, give "1","2","3". The callback stores i + 1 and
     * dismisses the dialog itself.
     */
    @Override
    public void selectVoteCount() {
        String[] options = new String[mVoteOptionList.size()];
        for (int i = 0; i < mVoteOptionList.size(); i++) {
            options[i] = String.valueOf(i + 1);
        }
        new MaterialDialog.Builder(this).title(R.string.allow_vote_numbers).titleGravity(GravityEnum.START).autoDismiss(true).items(options).alwaysCallSingleChoiceCallback().itemsCallbackSingleChoice(mCanVoteOptionCount - 1, new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(final MaterialDialog materialDialog, View view, final int i, CharSequence charSequence) {
                mCanVoteOptionCount = i + 1;
                mTvOptionCount.setText(String.valueOf(mCanVoteOptionCount));
                materialDialog.dismiss();
                return false;
            }

        }).show();
    }

    /**
     * Index of the vote option whose picture is being chosen; -1 means none. onSelectImagesResult
     * writes the picked image into this option.
     */
    private int mCurrentVotePosition = -1;

    /**
     * Opens the picker for exactly one local image, with no video, link, local-file or knowledge
     * choices.
     */
    @Override
    public void gotoSelectVoteOptionPicPage() {
        int selectableCount = 1;
        selectFragment = new SelectFileV4Fragment.Builder(getSupportFragmentManager(), NewSendPostActivity.class, mSourceId)
                .setShowVideoFile(false)
                .setMaxSelectCount(selectableCount)
                .setShowLinkFile(false)
                .setShowLocalFile(false)
                .setShowChooseKnowledge(false)
                .create();
        selectFragment.show();
    }

    /**
     * Blocks sending while any picture or document is not yet uploaded (status 1 is uploaded).
     * Otherwise it dispatches by mode.
     * New posts and votes first pass through the range picker and are sent from
     * onSelectRangeResult. Post replies go straight to the presenter unless reposting, and the
     * other reply modes call sendReply with their source type.
     */
    @Override
    public void send() {
        if (!checkUploadFinish()) {
            showError(new CustomException(getString(R.string.post_img_or_doc_holding)));
            return;
        }
        switch (mSendType) {
            case SendType.SEND_POST:
                this.gotoSelectRangePage();
                break;
            case SendType.REPLY_POST:
                this.sendPostReply();
                break;
            case SendType.REPLY_TASK:
                this.sendReply(1);
                break;
            case SendType.REPLY_PROJECT:
                this.sendReply(2);
                break;
            case SendType.SEND_VOTE:
                this.sendVote();
                break;
            case SendType.REPLY_SCHEDULE:
                this.sendReply(3);
                break;
            case SendType.REPLY_WORK_SHEET:
                this.sendReply(7, mExtendsId);
                break;
            case SendType.REPLY_WORK_SHEET_ROW:
                this.sendReply(8, mExtendsId);
                break;
            default:
                break;
        }
    }

    /**
     * Comments on an item as a post. For worksheet ids written as "appId|viewId" with a source id
     * of "sheetId|recordId", the ids are rewritten as JSON. For example, "a|v" with "s|r" gives
     * appId a, viewId v, sheetId s, recordId r; a source id without "|" fills only sheetId.
     */
    @Override
    public void addComment2Post(@PostAppId int postAppId) {
        if (postAppId == PostAppId.WORKSHEETROW && TextUtils.isEmpty(mSourceName)) {
            mSourceName = getString(R.string.unnamed);
        }
        if (!TextUtils.isEmpty(mExtendsId) && mExtendsId.contains("|")) {
            WorkSheetModularIds workSheetModularIds = new WorkSheetModularIds();
            workSheetModularIds.appId = mExtendsId.split("\\|")[0];
            workSheetModularIds.viewId = mExtendsId.split("\\|")[1];
            if (!TextUtils.isEmpty(mSourceId) && mSourceId.contains("|")) {
                workSheetModularIds.sheetId = mSourceId.split("\\|")[0];
                workSheetModularIds.recordId = mSourceId.split("\\|")[1];
            } else {
                workSheetModularIds.sheetId = mSourceId;
            }
            mExtendsId = new Gson().toJson(workSheetModularIds);
        }
        // The JSON id bundle, or the raw source id when no extends id exists, is sent together
        // with the text, range lists, attachments, link and location.
        mSendPostPresenter.comment2Post(mEtContent.getText(), mGroupIdList, mProjectIdList, mPostUploadPicInfoList, mPostUploadDocInfoList, mPostDocFromKnowledgeList, mShareLinkTitle, mShareLinkURL, changeLocationToJson(), postAppId, TextUtils.isEmpty(mExtendsId) ? mSourceId : mExtendsId, mSourceName);
    }

    /**
     * Scans pictures and then uploaded documents; any entry not yet uploaded (status other than 1)
     * makes send refuse. Knowledge documents are not checked.
     */
    private boolean checkUploadFinish() {
        for (PostUploadPicInfo picInfo : mPostUploadPicInfoList) {
            if (picInfo.status != 1) {
                return false;
            }
        }
        for (PostUploadDocInfo docInfo : mPostUploadDocInfoList) {
            if (docInfo.status != 1) {
                return false;
            }
        }
        return true;
    }


    @Override
    public void sendWorkSheetSuccess(Boolean success) {

    }

    /**
     * Sends a reply to a task, project or schedule, with attachments, location JSON and the repost
     * box state. The presenter reports back through sendReplyResult.
     */
    @Override
    public void sendReply(int sourceType) {
        mSendPostPresenter.sendReply(sourceType, mReplyId, mSourceId, mEtContent.getText(), mPostUploadPicInfoList, mPostUploadDocInfoList, mPostDocFromKnowledgeList, changeLocationToJson(), mChbRepost.isChecked());
    }

    /**
     * The worksheet variant also passes the extends id.
     */
    public void sendReply(int sourceType, String extendId) {
        mSendPostPresenter.sendReply(sourceType, mReplyId, mSourceId, mEtContent.getText(), mPostUploadPicInfoList, mPostUploadDocInfoList, mPostDocFromKnowledgeList, changeLocationToJson(), mChbRepost.isChecked(), extendId);
    }

    /**
     * sourceType follows the numbers send used: 1 task, 2 project, 3 schedule, 7 and 8 worksheet
     * and worksheet row. Each posts the matching result event with mClass and mSourceId and then
     * finishes. Other values are ignored and the screen stays open.
     */
    @Override
    public void sendReplyResult(int sourceType, DiscussionVM vm) {
        switch (sourceType) {
            case 1:
                // Task replies opened from a share also return to the home screen and post a
                // sticky share-success event.
                if (isShare) {
                    Bundler.newHomeActivity().start(this);
                    MDEventBus.getBus().postSticky(new ShareSuccessEvent(1, mSourceId, null));
                }
                MDEventBus.getBus().post(new TaskReplyResultEvent(vm, mClass, mSourceId));
                finish();
                break;
            case 2:
                MDEventBus.getBus().post(new ProjectReplyResultEvent(vm, mClass, mSourceId));
                finish();
                break;
            case 3:
                MDEventBus.getBus().post(new SendScheduleReplyResultEvent(mClass, mSourceId, vm));
                finish();
                break;
            case 7:
            case 8:
                MDEventBus.getBus().post(new EventWorkSheetCommentAdd(mClass, mSourceId, vm, sourceType));
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Member controls of a worksheet row. Each becomes an "id|name" entry in the @ dialog, and its
     * value is parsed as a JSON list of contacts when chosen.
     */
    @Arg
    @Required(false)
    ArrayList<WorkSheetMemberControl> mMemberJson;


    /**
     * Maps the @ dialog entries to string resources. getAtStringType turns the displayed text back
     * into one of these ids.
     */
    @Retention(RetentionPolicy.SOURCE)
    private @interface AtString {
        int AT_ALL_TASK_MEMBERS = R.string.at_task_all_member;
        int AT_ALL_PROJECT_MEMBERS = R.string.at_project_all_member;
        int AT_ALL_WORKSHEET_ROW_MEMBERS = R.string.at_all_worksheet_row_member;
        int AT_FROM_TASK_MEMBERS = R.string.at_from_task_members;
        int AT_FROM_PROJECT_MEMBERS = R.string.at_from_project_members;
        int AT_ALL_WORKSHEET_MEMBERS = R.string.at_worksheet_all_member;
        int AT_FROM_WORKSHEET_MEMBERS = R.string.at_from_worksheet_members;
        int AT_ALL_SCHEDULE_MEMBERS = R.string.at_schedule_all_member;
        int AT_FROM_SCHEDULE_MEMBERS = R.string.at_from_schedule_members;
        int AT_ALL_POST_MEMBERS = R.string.at_post_participate_member;
        int INPUT_AT = R.string.input_at;
        int AT_FROM_CONTACT = R.string.at_from_address_book;
        int AT_GROUP = R.string.at_group;
    }

    /**
     * Builds the @ entries allowed in the current mode; unknown modes show nothing. isShowInputAt
     * is true when the dialog was triggered by typing "@", and it adds an entry for keeping a
     * plain "@".
     */
    @Override
    public void showAtDialog(boolean isShowInputAt) {
        final ArrayList<String> dialogItemStrList = new ArrayList<>();
        switch (mSendType) {
            case SendType.SEND_POST:
            case SendType.SEND_VOTE:
                dialogItemStrList.add(getString(AtString.AT_FROM_CONTACT));
                dialogItemStrList.add(getString(AtString.AT_GROUP));
                break;
            case SendType.REPLY_POST:
                dialogItemStrList.add(getString(AtString.AT_ALL_POST_MEMBERS));
                dialogItemStrList.add(getString(AtString.AT_FROM_CONTACT));
                dialogItemStrList.add(getString(AtString.AT_GROUP));
                break;
            case SendType.REPLY_TASK:
                dialogItemStrList.add(getString(AtString.AT_ALL_TASK_MEMBERS));
                dialogItemStrList.add(getString(AtString.AT_FROM_TASK_MEMBERS));
                dialogItemStrList.add(getString(AtString.AT_FROM_CONTACT));
                break;
            case SendType.REPLY_PROJECT:
                dialogItemStrList.add(getString(AtString.AT_ALL_PROJECT_MEMBERS));
                dialogItemStrList.add(getString(AtString.AT_FROM_PROJECT_MEMBERS));
                dialogItemStrList.add(getString(AtString.AT_FROM_CONTACT));
                break;
            case SendType.REPLY_SCHEDULE:
                dialogItemStrList.add(getString(AtString.AT_ALL_SCHEDULE_MEMBERS));
                dialogItemStrList.add(getString(AtString.AT_FROM_SCHEDULE_MEMBERS));
                dialogItemStrList.add(getString(AtString.AT_FROM_CONTACT));
                break;
            case SendType.REPLY_WORK_SHEET:
                dialogItemStrList.add(getString(AtString.AT_FROM_CONTACT));
                break;
            case SendType.REPLY_WORK_SHEET_ROW:
                dialogItemStrList.add(getString(AtString.AT_ALL_WORKSHEET_ROW_MEMBERS));
                // Each worksheet member control is added as "controlId|controlName", so the click
                // handler can split it and find the control again.
                if (mMemberJson != null && mMemberJson.size() > 0) {
                    for (WorkSheetMemberControl control : mMemberJson) {
                        dialogItemStrList.add(control.controlId + "|" + control.controlName);
                    }
                }
                dialogItemStrList.add(getString(AtString.AT_FROM_CONTACT));
                break;
            default:
                return;
        }
        if (isShowInputAt) {
            dialogItemStrList.add(getString(AtString.INPUT_AT));
        }
        // With a single entry and no typed "@" (as in worksheet replies), the action runs directly
        // without a sheet.
        if (!isShowInputAt && dialogItemStrList.size() == 1) {
            handleAtAction(dialogItemStrList.get(0));
        } else {
            BottomSheet.Builder builder = new BottomSheet.Builder(this);
            for (int i = 0; i < dialogItemStrList.size(); i++) {
                // Member-control entries get the hash of their id as the sheet item id and show
                // only the name. Other entries use their list index as the id.
                if (dialogItemStrList.get(i).contains("|")) {
                    String id = dialogItemStrList.get(i).split("\\|")[0];
                    String name = dialogItemStrList.get(i).split("\\|")[1];
                    builder.sheet(id.hashCode(), name);
                } else {
                    builder.sheet(i, dialogItemStrList.get(i));
                }
            }
            builder.title(getString(R.string.at_user)).listener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    try {
                        // For plain entries which equals the list index. When which is not a valid
                        // index, get throws and the catch matches it against the hashed control
                        // ids instead.
                        String result = dialogItemStrList.get(which);
                        handleAtAction(result);
                    } catch (Exception e) {
                        // member controls are keyed by the hash of their control id
                        for (String str : dialogItemStrList) {
                            if (str.contains("|")) {
                                String id = str.split("\\|")[0];
                                String name = str.split("\\|")[1];
                                if (id.hashCode() == which) {
                                    String result = str;
                                    handleAtAction(result);
                                    break;
                                }
                            }
                        }
                        e.printStackTrace();
                    }
                }
            }).show();
        }
    }

    /**
     * Removes the "@" just before the cursor, the one that opened the dialog, so the inserted
     * mention replaces it. It does nothing if the preceding character is something else.
     */
    private void deleteAt() {
        Editable editable = mEtContent.getText();
        int selection = mEtContent.getSelectionStart();
        if (selection > 0 && editable.toString().substring(selection - 1, selection).equals("@")) {
            editable.replace(selection - 1, selection, "");
        }
    }

    private void insertAtAll(int type) {
        deleteAt();
        AtAllSpannable atAllPostMember = AtAllSpannable.newInstance(type);
        int selection = mEtContent.getSelectionStart();
        mEtContent.getText().replace(selection, selection, atAllPostMember);
    }

    /**
     * First tries a worksheet member control: an "id|name" result whose id matches a control has
     * its value parsed as a contact list, and each contact is inserted as a mention at the cursor.
     * Failures are caught and fall through to the string-based switch.
     */
    private void handleAtAction(String result) {
        if (getAtStringType(result) != AtString.INPUT_AT) {
            deleteAt();
        }
        try {
            if (result.contains("|") && mMemberJson != null && mMemberJson.size() > 0) {
                String id = result.split("\\|")[0];
                String name = result.split("\\|")[1];
                for (WorkSheetMemberControl control : mMemberJson) {
                    if (control.controlId.equals(id)) {
                        try {
                            ArrayList<Contact> mWorkSheetControlMembers = new Gson().fromJson(control.value, new TypeToken<List<Contact>>() {

                            }.getType());
                            if (mWorkSheetControlMembers != null) {
                                for (Contact contact : mWorkSheetControlMembers) {
                                    AtUserSpannable atUserSpannable = new AtUserSpannable(contact.contactId, contact.fullName);
                                    int selection = mEtContent.getSelectionStart();
                                    mEtContent.getText().replace(selection, selection, atUserSpannable);
                                }
                                showKeyBoard();
                            }
                            // Returns even when parsing yields null, so a matched control never
                            // reaches the switch below.
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getAtStringType gives -1 for unmatched text, which lands in the default branch and does
        // nothing. The member pickers receive a selection type (0 task, 1 project, 2 schedule, 3
        // worksheet), and the address book is opened with 9 for contacts and 10 for groups.
        switch (getAtStringType(result)) {
            case AtString.AT_ALL_SCHEDULE_MEMBERS:
                insertAtAll(4);
                break;
            case AtString.AT_ALL_WORKSHEET_MEMBERS:
                insertAtAll(5);
                break;
            case AtString.AT_ALL_WORKSHEET_ROW_MEMBERS:
                insertAtAll(6);
                break;
            case AtString.AT_FROM_WORKSHEET_MEMBERS:
                deleteAt();
                Bundler.selectAtMembersActivity(3, mMembers, NewSendPostActivity.class, mSourceId).start(this);
                break;
            case AtString.AT_ALL_PROJECT_MEMBERS:
                insertAtAll(3);
                break;
            case AtString.AT_ALL_TASK_MEMBERS:
                insertAtAll(2);
                break;
            case AtString.AT_FROM_SCHEDULE_MEMBERS:
                deleteAt();
                Bundler.selectAtMembersActivity(2, mMembers, NewSendPostActivity.class, mSourceId).start(this);
                break;
            case AtString.AT_FROM_PROJECT_MEMBERS:
                deleteAt();
                Bundler.selectAtMembersActivity(1, mMembers, NewSendPostActivity.class, mSourceId).start(this);
                break;
            case AtString.AT_FROM_TASK_MEMBERS:
                deleteAt();
                Bundler.selectAtMembersActivity(0, mMembers, NewSendPostActivity.class, mSourceId).start(this);
                break;
            case AtString.AT_GROUP:
                deleteAt();
                gotoAtPage(10);
                break;
            case AtString.AT_FROM_CONTACT:
                deleteAt();
                gotoAtPage(9);
                break;
            case AtString.AT_ALL_POST_MEMBERS:
                insertAtAll(1);
                break;
            case AtString.INPUT_AT:
            default:
                break;
        }
    }

    /**
     * Item 1 of the tag menu removes the "#" before the cursor and opens the tag picker; the tag
     * comes back through onSelectTagResult. Other items leave the text as it is.
     */
    @Override
    public void showTagDialog() {
        new MaterialDialog.Builder(this).items(R.array.post_tag_dialog).itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(final MaterialDialog dialog, final View view, final int i, final CharSequence sequence) {
                switch (i) {
                    case 1:
                        deleteSharp();
                        gotoSelectTagPage();
                        break;
                    default:
                        break;
                }
            }

            /**
             * 删除光标前的#
             */
            public void deleteSharp() {
                Editable editable = mEtContent.getText();
                int selection = mEtContent.getSelectionStart();
                if (selection > 0 && editable.toString().substring(selection - 1, selection).equals("#")) {
                    editable.replace(selection - 1, selection, "");
                }
            }
        }).build().show();
    }

    /**
     * The address book receives this class and mSourceId, so its ContactSelectResultEvent or
     * GroupSelectResultEvent passes this screen's check.
     */
    @Override
    public void gotoAtPage(int selectType) {
        Bundler.addressBookSelectActivity(selectType, getClass(), mSourceId).start(this);
    }

    @Override
    public void gotoViewPicturePage(int position) {
        PreviewUtil.previewEditingImage(NewSendPostActivity.this, mPostUploadPicInfoList, position);
    }

    /**
     * Knowledge picks come back as NodeSelectResultEvent and are handled by
     * onSelectKnowledgeFileResult.
     */
    @Override
    public void gotoSelectDocFromKnowledgePage(int selectableCount) {
        Bundler.selectFileActivity(selectableCount).mClass(getClass()).mId(mSourceId).start(this);
    }

    @Override
    public void gotoSelectDocFromLocalPage() {
        Bundler.selectFileWayActivity(null, NewSendPostActivity.class, mSourceId).start(this);
    }

    @Override
    public void gotoSelectTagPage() {
        Bundler.selectPostTagActivity().start(this);
    }

    @Override
    public void hideExpressionView() {
        if (mLlExpression.getVisibility() == View.VISIBLE) {
            mLlExpression.setVisibility(View.GONE);
        }
    }

    /**
     * Seeds attachments from launch arguments and restores any saved draft. Each source is capped
     * at MAX_COUNT with a toast. For example, 12 shared files keep the first 10. Pictures and
     * videos go to the picture list; other files go to both document lists.
     */
    @Override
    protected void initData() {
        if (mSelectedImageFileList != null && mSelectedImageFileList.size() > 0) {
            if (mSelectedImageFileList.size() > MAX_COUNT) {
                mSelectedImageFileList = new ArrayList<>(mSelectedImageFileList.subList(0, MAX_COUNT));
                Toastor.showLongToast(this, R.string.post_max_file_count);
            }
            for (ImageFile imageFile : mSelectedImageFileList) {
                if (imageFile.isVideo) {
                    // Videos use the five-argument entry with the duration; still images use the
                    // path and original-file flag.
                    mPostUploadPicInfoList.add(new PostUploadPicInfo(imageFile.path, 1, imageFile.isOriginFile, imageFile.isVideo, imageFile.duration));
                } else {
                    mPostUploadPicInfoList.add(new PostUploadPicInfo(imageFile.path, imageFile.isOriginFile));
                }
            }
            mSendPostPictureAdapter.notifyDataSetChanged();
            doUploadPictureTask();
        }

        if (mShareFileList != null && mShareFileList.size() != 0) {
            if (mShareFileList.size() > MAX_COUNT) {
                mShareFileList = new ArrayList<>(mShareFileList.subList(0, MAX_COUNT));
                Toastor.showLongToast(this, R.string.post_max_file_count);
            }
            for (File file : mShareFileList) {
                // Shared files are classified by path: videos get their duration read from the
                // file, pictures become picture entries, and anything else becomes an uploaded
                // document.
                if (FileUtil.isVideo(file.getAbsolutePath())) {
                    mPostUploadPicInfoList.add(new PostUploadPicInfo(file.getAbsolutePath(), 1, true, true, (int) FileUtil.getVideoDuration(this, file)));
                } else if (FileUtil.isPicture(file.getAbsolutePath())) {
                    mPostUploadPicInfoList.add(new PostUploadPicInfo(file.getAbsolutePath(), true));
                } else {
                    PostUploadDocInfo uploadDocInfo = new PostUploadDocInfo(file.getPath());
                    mPostUploadDocInfoList.add(uploadDocInfo);
                    mIPostDocList.add(uploadDocInfo);
                }
            }
            mSendPostDocumentAdapter.notifyDataSetChanged();
            mSendPostPictureAdapter.notifyDataSetChanged();
            doUploadDocumentTask();
            doUploadPictureTask();
        }

        // Knowledge nodes are classified by node name. Knowledge documents join both the knowledge
        // list and the merged display list.
        if (mSelectNodeList != null && mSelectNodeList.size() > 0) {
            for (Node node : mSelectNodeList) {
                if (FileUtil.isPicture(node.node_name)) {
                    PostUploadPicInfo picInfo = new PostUploadPicInfo(node);
                    mPostUploadPicInfoList.add(picInfo);
                } else if (FileUtil.isVideo(node.node_name)) {
                    PostUploadPicInfo picInfo = new PostUploadPicInfo(node, true);
                    mPostUploadPicInfoList.add(picInfo);
                } else {
                    PostDocFromKnowledge docFromKnowledge = new PostDocFromKnowledge(node);
                    mPostDocFromKnowledgeList.add(docFromKnowledge);
                    mIPostDocList.add(docFromKnowledge);
                }
            }
            mSendPostPictureAdapter.notifyDataSetChanged();
            mSendPostDocumentAdapter.notifyDataSetChanged();
        }

        // 检查是否有草稿
        if (!TextUtils.isEmpty(util().preferenceManager().uGet(SAVE_POST_DRAFT_KEY, ""))) {
            // The restored draft goes into the editor with the cursor placed at its end.
            mEtContent.setText(util().preferenceManager().uGet(SAVE_POST_DRAFT_KEY, ""));
            mEtContent.setSelection(mEtContent.getText().length());
        }
    }


    private Compressor mCompressor;


    /**
     * Passes the current groups, projects and "myself" flag so the picker reopens with the
     * previous choice; its result arrives as SelectRangeResultEvent.
     */
    @Override
    public void gotoSelectRangePage() {
        Bundler.selectPostRangeActivity().mDefaultSharGroupId(mDefaultShareGroupId).mSelectGroupIdList(mGroupIdList).mSelectProjectIdList(mProjectIdList).mIsSelectMySelf(mIsSelectMySelf).start(this);
    }

    /**
     * A vote reaches the range picker only after every option has text and every option picture
     * has finished uploading.
     */
    @Override
    public void sendVote() {
        if (checkVoteOptions()) {
            gotoSelectRangePage();
        }
    }

    /**
     * Without reposting, the reply goes straight to the presenter with no range. With reposting,
     * the range picker opens and onSelectRangeResult sends the reply with the chosen range.
     */
    @Override
    public void sendPostReply() {
        if (!mChbRepost.isChecked()) {
            mSendPostPresenter.sendPostReply(mSourceId, mReplyId, mEtContent.getText(), false, null, null, mPostUploadPicInfoList, mPostUploadDocInfoList, changeLocationToJson(), mPostDocFromKnowledgeList);
        } else {
            gotoSelectRangePage();
        }
    }

    /**
     * In worksheet modes with a project id, the total picture size goes to the presenter's size
     * check. Otherwise the first entry with status 0 is uploaded and the method returns. Only one
     * upload starts per call, so later entries wait for another call.
     */
    @Override
    public void doUploadPictureTask() {
        if (isWorkSheetUpload() && !TextUtils.isEmpty(mProjectId)) {
            long size = WorkSheetControlUtils.formaluateAllFileSize(mPostUploadPicInfoList, null);
            mSendPostPresenter.checkSelectFileOver(size, mProjectId, mPostUploadPicInfoList, null);
        } else {
            synchronized (mPostUploadPicInfoList) {
                for (PostUploadPicInfo picInfo : mPostUploadPicInfoList) {
                    if (picInfo.status == 0) {
                        mSendPostPresenter.uploadSinglePicture(picInfo);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void showAttachmentOverDialog(String projectId) {
        mSendPostPresenter.getCompayAndShowAttachmentDialog(projectId);
    }

    /**
     * Shows the attachment-limit dialog for the company, then drops every picture and
     * uploaded-document entry still at status 0 and refreshes both lists.
     */
    @Override
    public void showAttachmentOverDialogByCompany(Company company) {
        WorkSheetControlUtils.showAttachmentOverDialog(company, NewSendPostActivity.this);
        if (mPostUploadPicInfoList != null) {
            Iterator<PostUploadPicInfo> iterator = mPostUploadPicInfoList.iterator();
            while (iterator.hasNext()) {
                PostUploadPicInfo picInfo = iterator.next();
                if (picInfo.status == 0) {
                    iterator.remove();
                }
            }
            mSendPostPictureAdapter.notifyDataSetChanged();
        }
        if (mPostUploadDocInfoList != null) {
            Iterator<PostUploadDocInfo> iterator = mPostUploadDocInfoList.iterator();
            while (iterator.hasNext()) {
                PostUploadDocInfo docInfo = iterator.next();
                if (docInfo.status == 0) {
                    iterator.remove();
                    mIPostDocList.remove(docInfo);
                }
            }
            mSendPostDocumentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * True for the two worksheet reply modes, which gate the upload size check.
     */
    private boolean isWorkSheetUpload() {
        return mSendType == SendType.REPLY_WORK_SHEET || mSendType == SendType.REPLY_WORK_SHEET_ROW;
    }

    /**
     * Same pattern as doUploadPictureTask, applied to uploaded documents.
     */
    @Override
    public void doUploadDocumentTask() {
        if (isWorkSheetUpload() && !TextUtils.isEmpty(mProjectId)) {
            long size = WorkSheetControlUtils.formaluateAllFileSize(null, mPostUploadDocInfoList);
            mSendPostPresenter.checkSelectFileOver(size, mProjectId, null, mPostUploadDocInfoList);
        } else {
            synchronized (mPostUploadDocInfoList) {
                for (PostUploadDocInfo docInfo : mPostUploadDocInfoList) {
                    if (docInfo.status == 0) {
                        mSendPostPresenter.uploadSingleDocument(docInfo);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void updatePictureView() {
        mSendPostPictureAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateDocumentView() {
        mSendPostDocumentAdapter.notifyDataSetChanged();
    }

    /**
     * Pictures and all documents share MAX_COUNT slots. For example, 4 pictures and 3 documents
     * leave 10 - 4 - 3 = 3. The result goes to pickers as their maximum selection, and anything ≤
     * 0 blocks picking.
     */
    @Override
    public int calculateSelectableCount() {
        return MAX_COUNT - mPostUploadPicInfoList.size() - mIPostDocList.size();
    }

    private SelectFileV4Fragment selectFragment;

    /**
     * The link-file choice appears only for task, project and worksheet replies. The result comes
     * back through one of the image, file, knowledge or link events.
     */
    @Override
    public void gotoSelectImagePage() {
        int selectableCount = calculateSelectableCount();
        if (selectableCount > 0) {
            selectFragment = new SelectFileV4Fragment.Builder(getSupportFragmentManager(), NewSendPostActivity.class, mSourceId)
                    .setShowVideoFile(true)
                    .setShowLinkFile(mSendType == SendType.REPLY_TASK ||
                            mSendType == SendType.REPLY_PROJECT ||
                            mSendType == SendType.REPLY_WORK_SHEET ||
                            mSendType == SendType.REPLY_WORK_SHEET_ROW ? true : false)
                    .setMaxSelectCount(selectableCount)
                    .create();
            selectFragment.show();
        } else {
            showError(new CustomException(getString(R.string.post_max_file_count)));
        }
    }

    /**
     * Builds a non-cancellable spinner on first use and shows the same dialog afterwards.
     */
    @Override
    public void showLoading() {
        if (mSendingDialog == null) {
            mSendingDialog = new MaterialDialog.Builder(this).content(R.string.sending_dot).contentGravity(GravityEnum.CENTER).progress(true, 0).autoDismiss(false).build();
            mSendingDialog.setCanceledOnTouchOutside(false);
            mSendingDialog.show();
        } else {
            mSendingDialog.show();
        }
    }

    @Override
    public void showCompressing() {
        if (mCompressDialog == null) {
            mCompressDialog = new MaterialDialog.Builder(this).content(R.string.compressing_video).contentGravity(GravityEnum.CENTER).progress(true, 0).autoDismiss(false).build();
            mCompressDialog.setCanceledOnTouchOutside(false);
            mCompressDialog.show();
        } else {
            mCompressDialog.show();
        }
    }

    /**
     * Each result handler dismisses the picker fragment first, then ignores events that fail the
     * check against this class and mSourceId.
     */
    @Override
    @Subscribe
    public void onSelectImagesResult(final ImageSelectResultEvent imageSelectResultEvent) {
        dimissSelectFragment();
        if (imageSelectResultEvent.check(getClass(), mSourceId)) {
            // In vote mode the single image goes to the option at mCurrentVotePosition as its
            // thumbnail and is uploaded. uploadVotePicSuccess later matches the option by this
            // path to set originalPic.
            if (mSendType == SendType.SEND_VOTE) {
                //投票
                if (mCurrentVotePosition != -1) {
                    String imagePath = imageSelectResultEvent.getSingleSelectedImagePath();
                    mVoteOptionList.get(mCurrentVotePosition).thumbnailPic = imagePath;
                    mSendPostPresenter.uploadVotePicture(new PostUploadPicInfo(imagePath, true));
                    mSendVoteAdapter.notifyDataSetChanged();
                }
            } else {
                // Outside vote mode every selected image or video becomes a picture entry, and
                // uploading starts.
                List<ImageFile> picList = imageSelectResultEvent.getSelectedImages();
                for (ImageFile imageFile : picList) {
                    if (imageFile.isVideo) {
                        mPostUploadPicInfoList.add(new PostUploadPicInfo(imageFile.path, 1, imageFile.isOriginFile, imageFile.isVideo, imageFile.duration));
                    } else {
                        mPostUploadPicInfoList.add(new PostUploadPicInfo(imageFile.path, imageFile.isOriginFile));
                    }
                }
                mSendPostPictureAdapter.notifyDataSetChanged();
                doUploadPictureTask();
            }
        }
    }


    /**
     * Validates a single picked file: a path without "." gives an extension error, and a
     * zero-length file gives a size error. Otherwise the file is classified as video, picture or
     * document and both upload tasks run, so either kind starts uploading.
     */
    @Override
    @Subscribe
    public void onSelectFileResult(final FileSelectResultEvent fileSelectResultEvent) {
        dimissSelectFragment();
        if (fileSelectResultEvent.check(getClass(), mSourceId)) {
            String path = fileSelectResultEvent.getSelectedFilePath();
            if (!TextUtils.isEmpty(path)) {
                if (path.contains(".")) {
                    final long fileSize = FileUtil.getFileSize(path);
                    if (fileSize == 0) {
                        showError(new CustomException(getString(R.string.file_size_is_zero)));
                    } else {
                        File file = new File(fileSelectResultEvent.getSelectedFilePath());
                        if (FileUtil.isVideo(file.getAbsolutePath())) {
                            mPostUploadPicInfoList.add(new PostUploadPicInfo(file.getAbsolutePath(), 1, true, true, (int) FileUtil.getVideoDuration(this, file)));
                        } else if (FileUtil.isPicture(file.getAbsolutePath())) {
                            mPostUploadPicInfoList.add(new PostUploadPicInfo(file.getAbsolutePath(), true));
                        } else {
                            PostUploadDocInfo uploadDocInfo = new PostUploadDocInfo(file.getAbsolutePath());
                            mPostUploadDocInfoList.add(uploadDocInfo);
                            mIPostDocList.add(uploadDocInfo);
                            mSendPostDocumentAdapter.notifyDataSetChanged();
                        }
                        doUploadPictureTask();
                        doUploadDocumentTask();
                    }
                } else {
                    showError(new CustomException(getString(R.string.extension_error)));
                }
            }
        }
    }

    /**
     * A link document is built from its title and URL and added to both document lists; no upload
     * task is started for it.
     */
    @Subscribe
    public void onLinkFileEvent(LinkFileEvent event) {
        if (event.check(NewSendPostActivity.class, mSourceId)) {
            PostUploadDocInfo uploadDocInfo = new PostUploadDocInfo(event.title, event.linkUrl);
            mPostUploadDocInfoList.add(uploadDocInfo);
            mIPostDocList.add(uploadDocInfo);
            mSendPostDocumentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Knowledge nodes are sorted as in initData, and nothing is uploaded; the presenter receives
     * them as references when sending.
     */
    @Override
    @Subscribe
    public void onSelectKnowledgeFileResult(final NodeSelectResultEvent nodeSelectResultEvent) {
        dimissSelectFragment();
        if (nodeSelectResultEvent.check(getClass(), mSourceId) && nodeSelectResultEvent.mSelectedNodeList != null) {
            for (Node node : nodeSelectResultEvent.mSelectedNodeList) {
                if (FileUtil.isPicture(node.node_name)) {
                    PostUploadPicInfo picInfo = new PostUploadPicInfo(node);
                    mPostUploadPicInfoList.add(picInfo);
                } else if (FileUtil.isVideo(node.node_name)) {
                    PostUploadPicInfo picInfo = new PostUploadPicInfo(node, true);
                    mPostUploadPicInfoList.add(picInfo);
                } else {
                    PostDocFromKnowledge docFromKnowledge = new PostDocFromKnowledge(node);
                    mPostDocFromKnowledgeList.add(docFromKnowledge);
                    mIPostDocList.add(docFromKnowledge);
                }
            }
            mSendPostDocumentAdapter.notifyDataSetChanged();
            mSendPostPictureAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores the chosen range, then either sends (new post, post reply with repost, vote) or, for
     * comment-able replies, only updates the range label. Those replies send later, through send
     * and sendReply.
     */
    @Override
    @Subscribe
    public void onSelectRangeResult(final SelectRangeResultEvent selectRangeResultEvent) {
        mGroupIdList = selectRangeResultEvent.mSelectedGroupIdList;
        mProjectIdList = selectRangeResultEvent.mSelectedProjectIdList;
        mIsSelectMySelf = selectRangeResultEvent.isSelectMySelf;
        switch (mSendType) {
            case SendType.SEND_POST:
                mSendPostPresenter.sendPost(mEtContent.getText(), mGroupIdList, mProjectIdList, mPostUploadPicInfoList, mPostUploadDocInfoList, mPostDocFromKnowledgeList, mShareLinkTitle, mShareLinkURL, changeLocationToJson());
                break;
            case SendType.REPLY_POST:
                mSendPostPresenter.sendPostReply(mSourceId, mReplyId, mEtContent.getText(), true, mGroupIdList, mProjectIdList, mPostUploadPicInfoList, mPostUploadDocInfoList, changeLocationToJson(), mPostDocFromKnowledgeList);
                break;
            case SendType.REPLY_TASK:
            case SendType.REPLY_PROJECT:
            case SendType.REPLY_SCHEDULE:
            case SendType.REPLY_WORK_SHEET:
            case SendType.REPLY_WORK_SHEET_ROW:
                updateSelectComment2PostGroup(selectRangeResultEvent.mSelectedGroupVmList, selectRangeResultEvent.mSelectedProjectVmList);

                break;
            case SendType.SEND_VOTE:
                mSendPostPresenter.sendVotePost(mEtContent.getText(), mGroupIdList, mProjectIdList, mVoteOptionList, mSwAnonymous.isChecked(), mVoteDeadLine, mCanVoteOptionCount, changeLocationToJson());
                break;
            default:
                break;
        }
    }

    /**
     * A cancelled range picker unchecks the repost box for comment-able replies unless "myself"
     * was selected. Unchecking runs the checkbox listener, which clears the range lists and label.
     */
    @Subscribe
    public void onSelectRangeCancel(EventSelectRangeCancel event) {
        if (canComment2Post() && !mIsSelectMySelf) {
            mChbRepost.setChecked(false);
        }
    }

    /**
     * Label rules: no groups or projects shows the "myself" string; exactly one shows its name;
     * more show a count. For example, 2 groups and 1 project give selected_group_name with 3.
     */
    private void updateSelectComment2PostGroup(ArrayList<PostGroupVM> groupVmList, ArrayList<PostGroupVM> projectVmList) {
        if (groupVmList.isEmpty() && projectVmList.isEmpty()) {
            mTvSelectedGroup.setVisibility(View.VISIBLE);
            mTvSelectedGroup.setText(getString(R.string.myself));
        } else {
            mTvSelectedGroup.setVisibility(View.VISIBLE);
            if (groupVmList.size() + projectVmList.size() == 1) {
                if (!groupVmList.isEmpty()) {
                    mTvSelectedGroup.setText(groupVmList.get(0).getData().groupName);
                } else if (!projectVmList.isEmpty()) {
                    mTvSelectedGroup.setText(projectVmList.get(0).getData().groupName);
                }
            } else {
                mTvSelectedGroup.setText(res().getString(R.string.selected_group_name, groupVmList.size() + projectVmList.size()));
            }
        }
    }

    /**
     * Display list for the document adapter, holding uploaded documents and knowledge documents in
     * pick order.
     */
    private ArrayList<IPostDoc> mIPostDocList = new ArrayList<>();
    /**
     * Uploaded documents only; the upload loop synchronizes on this list, and it is sent to the
     * presenter.
     */
    private final ArrayList<PostUploadDocInfo> mPostUploadDocInfoList = new ArrayList<>();
    /**
     * Knowledge documents only, sent to the presenter by reference.
     */
    private final ArrayList<PostDocFromKnowledge> mPostDocFromKnowledgeList = new ArrayList<>();
    /**
     * Vote options edited in place by the vote adapter and sent by sendVotePost.
     */
    private ArrayList<PostVote.Option> mVoteOptionList = new ArrayList<>();
    private SendVoteAdapter mSendVoteAdapter;
    private SendPostDocumentAdapter mSendPostDocumentAdapter;

    /**
     * Location set by onEventSelectPostAddress; null means none, which gives an empty location
     * string.
     */
    private Location mCurrentLocation;

    /**
     * Group and project ids chosen on the range picker. They are replaced wholesale by each range
     * result, and cleared when the repost box is unchecked.
     */
    private ArrayList<String> mGroupIdList = new ArrayList<>();
    private ArrayList<String> mProjectIdList = new ArrayList<>();

    /**
     * Whether "myself" was chosen as the range. It is sent back to the range picker and consulted
     * when a range pick is cancelled.
     */
    private boolean mIsSelectMySelf;

    /**
     * Returns "" when no location is set; otherwise the address, display name and coordinates are
     * serialized with Gson.
     */
    public String changeLocationToJson() {
        String mLocationJson = "";
        if (mCurrentLocation != null) {
            UpLoadLocation upLoadLocation = new UpLoadLocation();
            upLoadLocation.address = mCurrentLocation.getPosition();
            upLoadLocation.name = mCurrentLocation.getLocationShow();
            upLoadLocation.longitude = mCurrentLocation.getLongitude();
            upLoadLocation.latitude = mCurrentLocation.getLatitude();

            mLocationJson = new Gson().toJson(upLoadLocation);
        }
        return mLocationJson;
    }

    /**
     * Notifies the post screen of the reply. With reposting it also posts a SendPostResultEvent
     * with no post.
     */
    @Override
    public void sendPostReplySuccess() {
        MDEventBus.getBus().post(new PostReplyResultEvent(mClass, mSourceId));
        if (mChbRepost.isChecked()) {
            MDEventBus.getBus().post(new SendPostResultEvent(null, mClass, null));
        }
        finish();
    }

    /**
     * A post opened from a share returns to the home screen with a sticky share event. Otherwise
     * the new post is posted for the opener.
     */
    @Override
    public void sendPostSuccess(Post post) {
        if (isShare) {
            Bundler.newHomeActivity().start(this);
            MDEventBus.getBus().postSticky(new ShareSuccessEvent(0, post.postId, null));
        } else {
            MDEventBus.getBus().post(new SendPostResultEvent(post, mClass, mSourceId));
        }
        finish();
    }

    /**
     * The dialog has only a confirm button, and confirming closes the screen through finishView.
     */
    @Override
    public void showComment2PostError(Throwable e) {
        new DialogBuilder(this).showNegativeButton(false).showPositiveButton(true).title(R.string.comment_to_post_failed).content(res().getString(R.string.comment_to_post_failed_reason, e.getMessage())).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                materialDialog.dismiss();
                finishView();
            }
        }).show();
    }

    /**
     * Matches options by local thumbnail path, so options showing the same image all receive the
     * uploaded URL.
     */
    @Override
    public void uploadVotePicSuccess(PostUploadPicInfo picInfo) {
        for (PostVote.Option option : mVoteOptionList) {
            if (TextUtils.equals(option.thumbnailPic, picInfo.filePath)) {
                option.originalPic = picInfo.getUrl();
            }
        }
    }

    /**
     * Sticky, so a dispatch posted before this screen registered is delivered on registration.
     * Only new posts and task replies accept it, and the entry is sorted by its converted type
     * into the matching list or lists.
     */
    @Override
    @Subscribe(sticky = true)
    public void onHandleFileDispatch(EventFileDispatch eventFileDispatch) {
        switch (mSendType) {
            case SendType.SEND_POST:
            case SendType.REPLY_TASK:
                IUploadInfo uploadInfo = new FileDispatchConvertFactory.Builder().mDispatchEntity(eventFileDispatch.mDispatchEntity).mDispatchModuleType(eventFileDispatch.mDispatchModuleType).build().getUploadInfo();
                if (uploadInfo instanceof PostUploadPicInfo) {
                    mPostUploadPicInfoList.add((PostUploadPicInfo) uploadInfo);
                } else if (uploadInfo instanceof PostUploadDocInfo) {
                    mPostUploadDocInfoList.add((PostUploadDocInfo) uploadInfo);
                    mIPostDocList.add((PostUploadDocInfo) uploadInfo);
                } else if (uploadInfo instanceof PostDocFromKnowledge) {
                    mPostDocFromKnowledgeList.add((PostDocFromKnowledge) uploadInfo);
                    mIPostDocList.add((PostDocFromKnowledge) uploadInfo);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void hideLoading() {
        if (mSendingDialog != null && mSendingDialog.isShowing()) {
            mSendingDialog.dismiss();
        }
    }

    @Override
    public void hideCompressing() {
        if (mCompressDialog != null && mCompressDialog.isShowing()) {
            mCompressDialog.dismiss();
        }
    }

    /**
     * Fails with a toast on the first option that has blank text, or a picture whose upload has
     * not yet produced originalPic.
     */
    @Override
    public boolean checkVoteOptions() {
        for (PostVote.Option option : mVoteOptionList) {
            if (StringUtil.isBlank(option.optionName)) {
                Toastor.showToast(this, R.string.option_content_empty);
                return false;
            } else if (!TextUtils.isEmpty(option.thumbnailPic) && TextUtils.isEmpty(option.originalPic)) {
                Toastor.showToast(this, R.string.wait_pic_upload_finish);
                return false;
            }
        }
        return true;
    }

    /**
     * The tag is inserted as a span at the cursor, replacing nothing. This event is not filtered
     * by class or source id.
     */
    @Override
    @Subscribe
    public void onSelectTagResult(final SelectTagResultEvent selectTagResultEvent) {
        L.d(selectTagResultEvent.mTagName);
        TagSpannable tagSpannable = new TagSpannable(selectTagResultEvent.mTagName);
        int selection = mEtContent.getSelectionStart();
        mEtContent.getText().replace(selection, selection, tagSpannable);
        showKeyBoard();
    }

    /**
     * Each selected contact becomes a mention span inserted at the current cursor. The cursor
     * advances past each insert, so several contacts appear in selection order.
     */
    @Override
    @Subscribe
    public void onSelectContactResult(final ContactSelectResultEvent contactSelectResultEvent) {
        if (contactSelectResultEvent.check(getClass(), mSourceId)) {
            for (Contact contact : contactSelectResultEvent.mSelectedContactList) {
                AtUserSpannable atUserSpannable = new AtUserSpannable(contact.contactId, contact.fullName);
                int selection = mEtContent.getSelectionStart();
                mEtContent.getText().replace(selection, selection, atUserSpannable);
            }
            showKeyBoard();
        }
    }

    /**
     * Focus and the keyboard are requested 100 ms later through the editor's message queue, after
     * any returning screen or dialog has settled.
     */
    private void showKeyBoard() {
        mEtContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                mEtContent.setFocusable(true);
                mEtContent.setFocusableInTouchMode(true);
                mEtContent.requestFocus();
                KeyBoardUtils.showKeyboard(mEtContent);
            }
        }, 100);
    }

    /**
     * Selected groups are inserted as group spans in the same way as contacts.
     */
    @Override
    @Subscribe
    public void onSelectGroupResult(final GroupSelectResultEvent groupSelectResultEvent) {
        if (groupSelectResultEvent.check(getClass(), mSourceId)) {
            for (Group group : groupSelectResultEvent.mSelectedGroupList) {
                GroupSpannable groupSpannable = new GroupSpannable(group.groupId, group.groupName);
                int selection = mEtContent.getSelectionStart();
                mEtContent.getText().replace(selection, selection, groupSpannable);
            }
            showKeyBoard();
        }
    }

    /**
     * A combined picker result is handled by passing its image and knowledge parts to the
     * individual handlers, each of which runs its own check.
     */
    @Override
    @Subscribe
    public void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event) {
        if(event.check(NewSendPostActivity.class,mSourceId)){
            dimissSelectFragment();
            if(event.imageSelectResultEvent != null){
                onSelectImagesResult(event.imageSelectResultEvent);
            }
            if(event.nodeSelectResultEvent != null){
                onSelectKnowledgeFileResult(event.nodeSelectResultEvent);
            }
        }
    }

    /**
     * A recorded video is added as a picture entry with its duration and uploaded.
     */
    @Subscribe
    public void onEventRecordVideo(EventVideoRecordEnd event) {
        if(event.check(getClass(),mSourceId)){
            dimissSelectFragment();
            mPostUploadPicInfoList.add(new PostUploadPicInfo(event.filePath, 1, true, true, event.duration));
            mSendPostPictureAdapter.notifyDataSetChanged();
            doUploadPictureTask();
        }
    }

    //相机—只获取照片
    @Subscribe
    public void onEventOnlyGetCamera2PicList(EventOnlyGetCamera2PicList event) {
        // If the picker fragment is still showing, this event only closes it. Otherwise only video
        // paths from the camera list are added and uploaded.
        if(event.check(getClass(),mSourceId)){
            boolean isshow = selectFragment != null && selectFragment.getDialog() != null && selectFragment.getDialog().isShowing();
            if(isshow){
                dimissSelectFragment();
            }else if(event.piclist != null && !event.piclist.isEmpty()){
                File file;
                for (String path : event.piclist) {
                    try {
                        if (FileUtil.isVideo(path)) {
                            file = new File(path);
                            long duration = FileUtil.getVideoDuration(this, file);
                            mPostUploadPicInfoList.add(new PostUploadPicInfo(path, 1, true, true, duration));
                        } else {
                            continue;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                mSendPostPictureAdapter.notifyDataSetChanged();
                doUploadPictureTask();
            }
        }

    }

    /**
     * Safe to call when no picker was opened or it is already closed.
     */
    private void dimissSelectFragment(){
        if(selectFragment != null && selectFragment.getDialog() != null && selectFragment.getDialog().isShowing()){
            selectFragment.dismiss();
        }
    }

    /**
     * Blank text finishes without asking. Otherwise Save sets mSaveDraft so finish stores the
     * text, and Don't save clears it. finish writes the preference in both cases.
     */
    @Override
    public void checkSaveDraft() {
        if (StringUtil.isBlank(mEtContent.getText().toString())) {
            finish();
        } else {
            new MaterialDialog.Builder(this).content(R.string.whether_save_draft).contentGravity(GravityEnum.CENTER).positiveText(R.string.save).neutralText(R.string.not_save).callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(final MaterialDialog dialog) {
                    super.onPositive(dialog);
                    mSaveDraft = true;
                    finish();
                }

                @Override
                public void onNeutral(final MaterialDialog dialog) {
                    super.onNeutral(dialog);
                    mSaveDraft = false;
                    finish();
                }
            }).show();
        }
    }

    /**
     * Combined cap for pictures, videos and documents, used by calculateSelectableCount and by the
     * trimming in initData.
     */
    private static final int MAX_COUNT = 10;

    /**
     * Preference key for the draft text; finish writes it and initData reads it.
     */
    private static final String SAVE_POST_DRAFT_KEY = "SAVE_POST_DRAFT";

    ///////////////////////////////Expression///////////////////////////////////////////
    private int currentExpressionPage = 0;

    /**
     * Unregisters from the event bus and announces that this screen has closed. The picker
     * reference is dropped so a later event cannot dismiss a stale fragment.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        MDEventBus.getBus().post(new EventCloseNewSend());
        selectFragment = null;
    }

    /**
     * Builds the emoji pages from SmileyParser's default texts and their drawable ids. Each page
     * is a 7-column GridView of up to 20 emoji followed by the delete key. For example, 45 emoji
     * give 45 / 20 + 1 = 3 pages holding 20, 20 and 5.
     */
    @Override
    public void initExpressionView() {
        List<ChatEmoji> ces = new ArrayList<>();
        ChatEmoji ce;
        for (String text : SmileyParser.SMILEY_TEXT_DEFAULT) {
            ce = new ChatEmoji();
            ce.setId(SmileyParser.SMILEY_TEXT_TO_RES_MAP.get(text));
            ce.setCharacter(text);
            ces.add(ce);
        }
        int emojisPerPage = 20;//每页显示的个数
        //获取页数
        int pageCount = ces.size() / emojisPerPage + 1;
        mEmojiList = new ArrayList<>();
        int i;
        for (i = 0; i < pageCount; i++) {
            List<ChatEmoji> pageEmojis = new ArrayList<ChatEmoji>();
            int j;
            for (j = i * emojisPerPage; j < i * emojisPerPage + emojisPerPage; j++) {
                if (j > ces.size() - 1) {
                    ce = new ChatEmoji();
                    ce.setCharacter("");
                } else {
                    pageEmojis.add(ces.get(j));
                }
            }
            pageEmojis.add(getDeleteEmoji());
            mEmojiList.add(pageEmojis);
        }
        mExpressionViewList = new ArrayList<>();
        faceAdapterList = new ArrayList<>();
        int dp16 = DisplayUtil.dp2Px(getApplicationContext(), 16);
        for (i = 0; i < mEmojiList.size(); i++) {
            GridView view = new GridView(this);
            FaceAdapter adapter = new FaceAdapter(this, mEmojiList.get(i), 1);
            view.setAdapter(adapter);
            faceAdapterList.add(adapter);
            view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The item is resolved through the adapter of currentExpressionPage, which
                    // onPageSelected keeps equal to the visible page.
                    ChatEmoji emoji = (ChatEmoji) faceAdapterList.get(currentExpressionPage).getItem(position);
                    if (emoji.equals(getDeleteEmoji())) {
                        int selection = mEtContent.getSelectionStart();
                        String text = mEtContent.getText().toString();
                        if (selection > 0) {
                            // Deleting right after "]" removes back to the nearest "[" so a whole
                            // emoji code goes at once. For example, "hi[smile]" with the cursor at
                            // 9 finds "[" at 2 and deletes 2–9, leaving "hi". Otherwise a single
                            // character is removed.
                            String charBeforeCursor = text.substring(selection - 1, selection);
                            int start = text.lastIndexOf("[", selection - 1);
                            if ("]".equals(charBeforeCursor) && start >= 0) {
                                mEtContent.getText().delete(start, selection);
                            } else {
                                mEtContent.getText().delete(selection - 1, selection);
                            }
                        }
                    } else if (!TextUtils.isEmpty(emoji.getCharacter())) {
                        // Non-empty emoji codes are inserted through insertGif, so the editor
                        // shows the picture for the code.
                        mEtContent.insertGif(new SpannableString(emoji.getCharacter()));
                    }
                }
            });
            // Seven transparent columns without selector highlight, with 16dp vertical padding;
            // the scrollbar is hidden on API 16 and above.
            view.setNumColumns(7);
            view.setBackgroundColor(Color.TRANSPARENT);
            view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            view.setCacheColorHint(0);
            view.setSelector(new ColorDrawable(Color.TRANSPARENT));
            view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            view.setPadding(0, dp16, 0, dp16);
            view.setGravity(Gravity.CENTER);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setScrollBarSize(0);
            }
            mExpressionViewList.add(view);
        }
    }

    /**
     * Maps dialog text back to an AtString resource id by comparing it with each localized string;
     * "id|name" member entries and unknown text give -1.
     */
    private int getAtStringType(final String string) {
        return string.equals(getString(AtString.AT_FROM_CONTACT)) ? AtString.AT_FROM_CONTACT : string.equals(getString(AtString.AT_GROUP)) ? AtString.AT_GROUP : string.equals(getString(AtString.INPUT_AT)) ? AtString.INPUT_AT : string.equals(getString(AtString.AT_ALL_POST_MEMBERS)) ? AtString.AT_ALL_POST_MEMBERS : string.equals(getString(AtString.AT_ALL_TASK_MEMBERS)) ? AtString.AT_ALL_TASK_MEMBERS : string.equals(getString(AtString.AT_ALL_PROJECT_MEMBERS)) ? AtString.AT_ALL_PROJECT_MEMBERS : string.equals(getString(AtString.AT_ALL_SCHEDULE_MEMBERS)) ? AtString.AT_ALL_SCHEDULE_MEMBERS : string.equals(getString(AtString.AT_ALL_WORKSHEET_MEMBERS)) ? AtString.AT_ALL_WORKSHEET_MEMBERS : string.equals(getString(AtString.AT_FROM_TASK_MEMBERS)) ? AtString.AT_FROM_TASK_MEMBERS : string.equals(getString(AtString.AT_FROM_PROJECT_MEMBERS)) ? AtString.AT_FROM_PROJECT_MEMBERS : string.equals(getString(AtString.AT_FROM_SCHEDULE_MEMBERS)) ? AtString.AT_FROM_SCHEDULE_MEMBERS : string.equals(getString(AtString.AT_FROM_WORKSHEET_MEMBERS)) ? AtString.AT_FROM_WORKSHEET_MEMBERS : string.equals(getString(AtString.AT_ALL_WORKSHEET_ROW_MEMBERS)) ? AtString.AT_ALL_WORKSHEET_ROW_MEMBERS : -1;
    }

    /**
     * The base back behaviour is not called; the screen closes only through checkSaveDraft's
     * finish, after the emoji panel and keyboard are hidden.
     */
    @Override
    public void onBackPressed() {
        // 判断是不是显示表情栏
        if (mLlExpression.getVisibility() == View.VISIBLE) {
            mLlExpression.setVisibility(View.GONE);
        }
        this.checkSaveDraft();
        KeyBoardUtils.hideKeyboard(mRootView);
    }

    /**
     * Every exit path writes the draft preference: the text when the user chose Save, otherwise an
     * empty string, so a successful send also clears an old draft. The sending dialog is dismissed
     * before the activity finishes.
     */
    @Override
    public void finish() {
        if (mSaveDraft) {
            util().preferenceManager().uPut(SAVE_POST_DRAFT_KEY, mEtContent.getText().toString());
        } else {
            util().preferenceManager().uPut(SAVE_POST_DRAFT_KEY, "");
        }
        if (mSendingDialog != null && mSendingDialog.isShowing()) {
            mSendingDialog.dismiss();
        }
        super.finish();
    }

    @BindView(R.id.ll_bottom_operate)
    LinearLayout mLlBottomOperate;
    @BindView(R.id.ll_expression)
    LinearLayout mLlExpression;
    @BindView(R.id.dv_expression)
    DotsView mDvExpression;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.vp_expression)
    ViewPager mVpExpression;

    /**
     * Stores the picked location, which may be null, and refreshes the location icon and label.
     */
    @Subscribe
    public void onEventSelectPostAddress(EventSelectPostAddress event) {
        mCurrentLocation = event.mLocation;
        updateLocationViews();
    }

    /**
     * A null location restores the grey icon and hides the label; otherwise the blue icon and text
     * are shown.
     */
    private void updateLocationViews() {
        if (mCurrentLocation == null) {
            mIvLocation.setImageResource(R.drawable.btn_location);
            mTvLocation.setVisibility(View.GONE);
        } else {
            mIvLocation.setImageResource(R.drawable.btn_location_blue);
            mTvLocation.setVisibility(View.VISIBLE);
            mTvLocation.setText(getLocationShow());
        }
    }

    /**
     * Locations in the current city show only their title; others show "city·title".
     */
    private String getLocationShow() {
        StringBuilder sb = new StringBuilder();
        if (mCurrentLocation.isCurrentCity()) {
            sb.append(mCurrentLocation.getTitle());
        } else {
            sb.append(mCurrentLocation.getCity()).append("·").append(mCurrentLocation.getTitle());
        }
        return sb.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
