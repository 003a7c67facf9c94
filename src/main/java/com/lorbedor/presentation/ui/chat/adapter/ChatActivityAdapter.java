/*
 * Builds chat rows for a RecyclerView from a session's message entities, with one view type per
 * combination of side, content kind and unread divider. getViewType picks the type from the
 * sender, the message type code, quote and card data and the showUnReadDivider flag. createHolder
 * then stacks a container, a child bubble and a message layout and wraps them in the matching
 * holder. bindView fills the shared parts (time label, fault and error rows, highlight), then the
 * side-specific parts, then the content. Payload binds refresh only picture upload progress or the
 * highlight. When no more history remains in a group session, one extra group-creation row follows
 * the messages.
 */
package com.lorbedor.presentation.ui.chat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorbedor.R;
import com.lorbedor.app.biz.MessageBiz;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.viewholders.ChatBaseViewHolder;
import com.lorbedor.app.viewholders.ChatLeftCardViewHolder;
import com.lorbedor.app.viewholders.ChatLeftFileViewHolder;
import com.lorbedor.app.viewholders.ChatLeftLocationViewHolder;
import com.lorbedor.app.viewholders.ChatLeftMsgViewHolder;
import com.lorbedor.app.viewholders.ChatLeftPicViewHolder;
import com.lorbedor.app.viewholders.ChatLeftVideoVideHolder;
import com.lorbedor.app.viewholders.ChatLeftViewHolder;
import com.lorbedor.app.viewholders.ChatLeftVoiceViewHolder;
import com.lorbedor.app.viewholders.ChatRightCardViewHolder;
import com.lorbedor.app.viewholders.ChatRightFileViewHolder;
import com.lorbedor.app.viewholders.ChatRightLocationViewHolder;
import com.lorbedor.app.viewholders.ChatRightMsgViewHolder;
import com.lorbedor.app.viewholders.ChatRightPicViewHolder;
import com.lorbedor.app.viewholders.ChatRightVideoVideHolder;
import com.lorbedor.app.viewholders.ChatRightViewHolder;
import com.lorbedor.app.viewholders.ChatRightVoiceViewHolder;
import com.lorbedor.app.viewholders.ChatSystemViewHolder;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.chat.MsgEntity;
import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.model.local.chat.MsgLocation;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.presentation.ui.addressbook.LinkMovementClickMethod;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreFootViewHolder;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.lorbedor.presentation.ui.chat.viewholder.ChatGroupCreateViewHolder;
import com.lorbedor.presentation.util.cardloader.ICardLoader;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.custom.LimitedRelativeLayout;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.DisplayUtil;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.QiNiuUtil;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Implements the base load-more adapter's hooks: getCount, getViewType, createHolder, bindView and
 * getFootViewHolder. Entries are read through getDataList() and getItem. The load-more footer
 * holder comes from getFootViewHolder.
 */
public class ChatActivityAdapter extends BaseLoadMoreRecyclerViewAdapter<SessionMsgEntity, RecyclerView.ViewHolder> {

    /**
     * View type ids must stay distinct because RecyclerView pools holders by type. Every value
     * getViewType can return has a branch in createHolder, and bindView casts holders by the same
     * ids, so a new type has to be added in all three methods.
     */
    private static final int TYPE_SYSTEM = 0;
    private static final int TYPE_LEFT_MSG = 1;
    private static final int TYPE_LEFT_MSG_UNREAD = 2;
    private static final int TYPE_LEFT_MSG_REFER_UNREAD = 3;
    private static final int TYPE_LEFT_MSG_REFER = 4;
    private static final int TYPE_LEFT_PIC = 5;
    private static final int TYPE_LEFT_PIC_UNREAD = 6;
    /**
     * The numeric order does not follow the declaration order (voice unread is 10, voice is 7);
     * only distinctness matters to the switches below.
     */
    private static final int TYPE_LEFT_VOICE_UNREAD = 10;
    private static final int TYPE_LEFT_VOICE = 7;
    private static final int TYPE_LEFT_FILE_UNREAD = 12;
    private static final int TYPE_LEFT_FILE = 11;
    private static final int TYPE_LEFT_CARD = 13;
    private static final int TYPE_LEFT_CARD_UNREAD = 14;
    private static final int TYPE_LEFT_VIDEO = 15;
    private static final int TYPE_LEFT_VIDEO_UNREAD = 16;

    private static final int TYPE_LEFT_LOCATION = 17;
    private static final int TYPE_LEFT_LOCATION_UNREAD = 18;

    /**
     * Right-side types have no unread variants because getViewType only reads showUnReadDivider
     * for messages from other senders.
     */
    private static final int TYPE_RIGHT_MSG = 19;
    private static final int TYPE_RIGHT_MSG_REFER = 20;
    private static final int TYPE_RIGHT_PIC = 21;
    private static final int TYPE_RIGHT_VOICE = 22;
    private static final int TYPE_RIGHT_FILE = 23;
    private static final int TYPE_RIGHT_CARD = 24;
    private static final int TYPE_RIGHT_VIDEO = 25;
    private static final int TYPE_RIGHT_LOCATION = 26;

    /**
     * Type of the row that getCount appends after the messages; bindView skips every binding step
     * for it.
     */
    private static final int TYPE_GROUP_CREATE = 27;

    private final LayoutInflater mInflater;
    private final Context mContext;
    private final CurUser mCurUser;
    private final ICardLoader mCardLoader;
    /**
     * The normal picture width is both the square size of non-emotion pictures and the load size
     * passed to ImageLoader. The bear width set below is the square size given to emotion images.
     */
    private final int mChatImageWidth;
    private final int mChatBearImageWidth;
    /**
     * Read only by getCount and getViewType to decide whether the group-creation row may appear.
     */
    private final boolean mIsChatInterface;
    /**
     * Card container heights in pixels: vote cards get the taller value, every other card md gets
     * the default.
     */
    private final int mCardHeightDefault;
    private final int mCardHeightVote;
    /**
     * Each listener is optional and null-checked before every call.
     */
    private ActionListener mActionListener;
    private OnDataAddedListener mOnDataAddedListener;
    private OnUnReadDividerVisibleListener mOnUnReadDividerVisibleListener;
    private Session mSession;
    /**
     * Starts true, so the group-creation row stays hidden until setHasMoreData(false) is called.
     */
    private boolean mHasMoreData = true;

    /**
     * Holds the background of whichever voice row was bound most recently; every voice bind
     * reassigns it, so it is not tied to one holder.
     */
    private AnimationDrawable animationDrawable;

    /**
     * Payload keys for partial rebinds, matched with equals in onBindViewHolder. KEY_REFRESH_BG
     * reapplies only the highlight background, and KEY_UPDATE_IMAGE_PROGRESS updates only the
     * picture upload progress.
     */
    public static final String KEY_REFRESH_BG = "refresh_bg";
    public static final String KEY_UPDATE_IMAGE_PROGRESS = "update_image_progress";

    /**
     * Reads the two image sizes from dimension resources and converts the two card heights from dp
     * once; every later bind reuses these cached pixel values.
     */
    public ChatActivityAdapter(Context context, Session session, CurUser curUser, ICardLoader cardLoader, boolean isChatInterface) {
        super(context);
        mContext = context;
        mSession = session;
        mInflater = LayoutInflater.from(context);
        mCurUser = curUser;
        mCardLoader = cardLoader;
        mChatImageWidth = context.getResources().getDimensionPixelSize(R.dimen.chat_image_width);
        mChatBearImageWidth = context.getResources().getDimensionPixelSize(R.dimen.chat_bear_image_width);

        mIsChatInterface = isChatInterface;

        mCardHeightDefault = DisplayUtil.dp2Px(mContext, 176);
        mCardHeightVote = DisplayUtil.dp2Px(mContext, 192);
    }

    /**
     * Inflates item_chat_footview into a ChatFootViewHolder; the base class decides where the
     * footer goes.
     */
    @Override
    public BaseLoadMoreFootViewHolder getFootViewHolder(ViewGroup parent) {
        return new ChatFootViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_footview, parent, false), mContext);
    }

    /**
     * The id depends only on the position: position 0 gives "0".hashCode(), which is 48. After an
     * insertion at index 0, every message therefore takes on the id of its new position.
     */
    @Override
    public long getItemId(int position) {
        return String.valueOf(position).hashCode();
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    public void setOnDataAddedListener(OnDataAddedListener onDataAddedListener) {
        mOnDataAddedListener = onDataAddedListener;
    }

    public void setOnUnReadDividerVisibleListener(OnUnReadDividerVisibleListener onUnReadDividerVisibleListener) {
        mOnUnReadDividerVisibleListener = onUnReadDividerVisibleListener;
    }

    /**
     * Changing the flag issues no notify here, so the caller must refresh the list for the
     * group-creation row to appear or disappear.
     */
    public void setHasMoreData(boolean hasMoreData) {
        this.mHasMoreData = hasMoreData;
    }

    /**
     * Delegates the insertion to the base class, then informs the data-added listener.
     */
    @Override
    public void addData(List<SessionMsgEntity> list) {
        super.addData(list);
        if (mOnDataAddedListener != null) {
            mOnDataAddedListener.onDataAdded();
        }
    }

    /**
     * When addBottonBotton is true, the list goes in at index 0 and range (0, n) is notified.
     * Otherwise it is appended and the range starts at the old size: with 10 items and 3 added,
     * notifyItemRangeInserted(10, 3). The listener fires in both cases.
     */
    public void addData(List<SessionMsgEntity> list, boolean addBottonBotton) {
        if (addBottonBotton) {
            getDataList().addAll(0, list);
            notifyItemRangeInserted(0, list.size());
        } else {
            getDataList().addAll(list);
            notifyItemRangeInserted(getDataList().size() - list.size(), list.size());
        }
        if (mOnDataAddedListener != null) {
            mOnDataAddedListener.onDataAdded();
        }
    }

    /**
     * A single entity goes to index 0, the same end that addData(list, true) fills, followed by
     * the listener.
     */
    @Override
    public void addData(SessionMsgEntity sessionMsgEntity) {
        getDataList().add(0, sessionMsgEntity);
        notifyItemInserted(0);
        if (mOnDataAddedListener != null) {
            mOnDataAddedListener.onDataAdded();
        }
    }

    /**
     * Plain bubble: side-specific container and the regular left or right child.
     */
    @NonNull
    private View getItemView(ViewGroup parent, boolean isRight, @LayoutRes int messageRes) {
        return getItemView(parent, isRight, false, false, false, false, messageRes);
    }

    /**
     * Same container, but with the card child layout; createHolder also uses it for video and
     * location rows.
     */
    @NonNull
    private View getCardItemView(ViewGroup parent, boolean isRight, @LayoutRes int messageRes) {
        return getItemView(parent, isRight, false, false, false, true, messageRes);
    }

    /**
     * Uses the unread container; isCardUnread switches the child to the card layout, as for unread
     * cards, videos and locations.
     */
    @NonNull
    private View getUnreadItemView(ViewGroup parent, boolean isRight, boolean isCardUnread, @LayoutRes int messageRes) {
        return getItemView(parent, isRight, false, true, false, isCardUnread, messageRes);
    }

    /**
     * The voice-specific child applies only on the left; a right voice row gets the regular right
     * child.
     */
    @NonNull
    private View getVoiceItemView(ViewGroup parent, boolean isRight, boolean isUnRead, @LayoutRes int messageRes) {
        return getItemView(parent, isRight, false, isUnRead, true, false, messageRes);
    }

    /**
     * Builds a row in three layers. First comes a container (left, right, or the unread one
     * replacing either). Next a child is inserted into it, and for non-system rows the message
     * layout is inflated into the child's rl_message. Insertion index 2 for unread containers and
     * 1 otherwise requires those container layouts to already hold at least that many children.
     * messageRes is ignored for system rows, which is why createHolder passes 0 for them.
     */
    @NonNull
    private View getItemView(ViewGroup parent, boolean isRight, boolean isSystemMsg, boolean isUnRead, boolean isVoiceChat, boolean isCard, @LayoutRes int messageRes) {
        ViewGroup itemContainer = (ViewGroup) mInflater.inflate(isRight ? R.layout.item_chat_msg_container : R.layout.item_chat_msg_container_left, parent, false);
        // Discards the side-specific container inflated just before, so every unread row uses this
        // one container regardless of side.
        if (isUnRead) {
            itemContainer = (ViewGroup) mInflater.inflate(R.layout.item_chat_msg_container_unread, parent, false);
        }

        if (isSystemMsg) {
            // Inflated without a parent; addView then gives the root default layout params from
            // the container if it has none of its own.
            View itemSub = mInflater.inflate(R.layout.item_chat_system, null);
            itemContainer.addView(itemSub, isUnRead ? 2 : 1);
        } else {
            View vChild = mInflater.inflate(isRight ? R.layout.item_chat_msg_right_container : (isVoiceChat ? R.layout.item_chat_msg_left_container_voice : R.layout.item_chat_msg_left_container), null);
            // The card flag takes precedence over isVoiceChat: a card child replaces the plain or
            // voice child.
            if (isCard) {
                vChild = mInflater.inflate(isRight ? R.layout.item_chat_msg_right_container_card : R.layout.item_chat_msg_left_container_card, null);
            }

            itemContainer.addView(vChild, isUnRead ? 2 : 1);
            // The search covers the whole container. The inserted child must contain a
            // LimitedRelativeLayout with id rl_message for the message layout to be placed inside
            // it.
            LimitedRelativeLayout rlMessage = (LimitedRelativeLayout) itemContainer.findViewById(R.id.rl_message);
            mInflater.inflate(messageRes, rlMessage, true);
        }
        return itemContainer;
    }

    /**
     * Order of work: shared parts first (time, divider callback, fault and error rows, highlight,
     * fault click), then the avatar and name on the left or the error and sending indicators on
     * the right, then the content. The entity at position + 1 is passed so the time label can be
     * compared with it; the last data entry gets null and always shows its time.
     */
    @Override
    protected void bindView(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType != TYPE_GROUP_CREATE) {
            SessionMsgEntity sessionMsgEntity = getItem(position);
            SessionMsgEntity nextSessionMsgEntity = null;
            if (position + 1 < getDataList().size()) {
                nextSessionMsgEntity = getItem(position + 1);
            }
            onBindBaseItem((ChatBaseViewHolder) holder, sessionMsgEntity, nextSessionMsgEntity, position);
            switch (viewType) {
                case TYPE_SYSTEM:
                    onBindSystemItem((ChatSystemViewHolder) holder, sessionMsgEntity);
                    break;
                case TYPE_LEFT_MSG:
                case TYPE_LEFT_MSG_UNREAD:
                case TYPE_LEFT_MSG_REFER_UNREAD:
                case TYPE_LEFT_MSG_REFER:
                    onBindLeftItem((ChatLeftViewHolder) holder, sessionMsgEntity);
                    onBindChatItemMsg((ChatLeftMsgViewHolder) holder, sessionMsgEntity, position);
                    break;
                case TYPE_LEFT_PIC:
                case TYPE_LEFT_PIC_UNREAD:
                    onBindLeftItem((ChatLeftViewHolder) holder, sessionMsgEntity);
                    onBindChatItemPic((ChatLeftPicViewHolder) holder, sessionMsgEntity);
                    break;
                case TYPE_LEFT_VOICE_UNREAD:
                case TYPE_LEFT_VOICE:
                    onBindLeftItem((ChatLeftViewHolder) holder, sessionMsgEntity);
                    onBindChatItemVoice((ChatLeftVoiceViewHolder) holder, sessionMsgEntity, false);
                    break;
                case TYPE_LEFT_FILE_UNREAD:
                case TYPE_LEFT_FILE:
                    onBindLeftItem((ChatLeftViewHolder) holder, sessionMsgEntity);
                    onBindChatItemFile((ChatLeftFileViewHolder) holder, sessionMsgEntity);
                    break;
                case TYPE_LEFT_CARD:
                case TYPE_LEFT_CARD_UNREAD:
                    onBindLeftItem((ChatLeftViewHolder) holder, sessionMsgEntity);
                    onBindChatItemCard((ChatLeftCardViewHolder) holder, sessionMsgEntity);
                    break;
                case TYPE_LEFT_VIDEO:
                case TYPE_LEFT_VIDEO_UNREAD:
                    onBindLeftItem((ChatLeftViewHolder) holder, sessionMsgEntity);
                    onBindChatItemVideo((ChatLeftVideoVideHolder) holder, sessionMsgEntity);
                    break;
                case TYPE_LEFT_LOCATION:
                case TYPE_LEFT_LOCATION_UNREAD:
                    onBindLeftItem((ChatLeftViewHolder) holder, sessionMsgEntity);
                    onBindChatItemLocation((ChatLeftLocationViewHolder) holder, sessionMsgEntity);
                    break;
                case TYPE_RIGHT_MSG:
                case TYPE_RIGHT_MSG_REFER:
                    onBindRightItem((ChatRightViewHolder) holder, sessionMsgEntity);
                    onBindChatItemMsg((ChatRightMsgViewHolder) holder, sessionMsgEntity, position);
                    break;
                case TYPE_RIGHT_PIC:
                    // Sets the spinner before onBindRightItem, which leaves pbSending untouched
                    // for a sending picture, so the state chosen here is the one kept.
                    bindChatPicProgress((ChatRightViewHolder) holder, sessionMsgEntity);
                    onBindRightItem((ChatRightViewHolder) holder, sessionMsgEntity);
                    onBindChatItemPic((ChatRightPicViewHolder) holder, sessionMsgEntity);
                    break;
                case TYPE_RIGHT_VOICE:
                    onBindRightItem((ChatRightViewHolder) holder, sessionMsgEntity);
                    onBindChatItemVoice((ChatRightVoiceViewHolder) holder, sessionMsgEntity, true);
                    break;
                case TYPE_RIGHT_FILE:
                    onBindRightItem((ChatRightViewHolder) holder, sessionMsgEntity);
                    onBindChatItemFile((ChatRightFileViewHolder) holder, sessionMsgEntity);
                    break;
                case TYPE_RIGHT_CARD:
                    onBindRightItem((ChatRightViewHolder) holder, sessionMsgEntity);
                    onBindChatItemCard((ChatRightCardViewHolder) holder, sessionMsgEntity);
                    break;
                case TYPE_RIGHT_VIDEO:
                    onBindRightItem((ChatRightViewHolder) holder, sessionMsgEntity);
                    onBindChatItemVideo((ChatRightVideoVideHolder) holder, sessionMsgEntity);
                    break;
                case TYPE_RIGHT_LOCATION:
                    onBindRightItem((ChatRightViewHolder) holder, sessionMsgEntity);
                    onBindChatItemLocation((ChatRightLocationViewHolder) holder, sessionMsgEntity);
                    break;
            }
        }
    }

    /**
     * An empty payload list falls back to a full bind through super. Otherwise each payload key is
     * applied on its own, and every other part of the row keeps its earlier binding.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            for (Object payload : payloads) {
                if (payload.equals(KEY_UPDATE_IMAGE_PROGRESS)) {
                    // Picture rows only. A right picture first gets its spinner updated. The
                    // overlay then shows while sendStatus is -1 and percent is below 1.0 (0.37
                    // prints "37%") and is hidden otherwise.
                    if (getItemViewType(position) == TYPE_LEFT_PIC || getItemViewType(position) == TYPE_RIGHT_PIC) {
                        if (getItemViewType(position) == TYPE_RIGHT_PIC) {
                            bindChatPicProgress((ChatRightViewHolder) holder, getDataList().get(position));
                        }

                        IChatPic viewHolder = (IChatPic) holder;
                        // This path dereferences msg.fileEntity without the null check that
                        // onBindChatItemPic makes, so progress payloads must target picture
                        // entries that carry a file entity.
                        double percent = getDataList().get(position).msg.fileEntity.percent;
                        if (getDataList().get(position).sendStatus == -1 && percent != 1.0) {
                            // The text is refreshed on every tick while the overlay is shown.
                            if (!viewHolder.getProgressLayout().isShown()) {     // 显示
                                viewHolder.getProgressLayout().setVisibility(View.VISIBLE);
                            }
                            viewHolder.getProgressTextView().setText((int) (percent * 100) + "%");
                        } else {
                            viewHolder.getProgressLayout().setVisibility(View.GONE);
                        }
                    }
                } else if (payload.equals(KEY_REFRESH_BG)) {
                    if (getItemViewType(position) != -100) {
                        // Reapplies only the background, from the entity's highlightBg flag; no
                        // other part of the row is rebound.
                        setItemHighlightBG((ChatBaseViewHolder) holder, getItem(position).highlightBg);
                    }
                }
            }
        }
    }

    /**
     * The right-picture spinner shows only while sendStatus is -1 and the upload percent has
     * reached exactly 1.0. Below 1.0 the percentage overlay shows instead, so spinner and overlay
     * never appear together.
     */
    private void bindChatPicProgress(ChatRightViewHolder holder, SessionMsgEntity msgEntity) {
        if (msgEntity.sendStatus == -1) { // 发送中
            if (msgEntity.msg.fileEntity.percent == 1.0) {
                holder.pbSending.setVisibility(View.VISIBLE);
            } else {
                holder.pbSending.setVisibility(View.GONE);
            }
        } else {
            holder.pbSending.setVisibility(View.GONE);
        }
    }

    /**
     * Each case pairs a container helper with a message layout and a holder class. Every holder
     * receives the current mActionListener value at creation, so holders created before a later
     * setActionListener call keep the listener they were given.
     */
    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch (viewType) {

            case TYPE_GROUP_CREATE:
                // The session's ispost value is read only here, when the holder is built; bindView
                // never rebinds this row.
                holder = new ChatGroupCreateViewHolder(parent, mActionListener, mSession.ispost);
                break;

            case TYPE_SYSTEM:
                // System rows skip the rl_message step, so the 0 layout argument is never
                // inflated.
                view = getItemView(parent, false, true, false, false, false, 0);
                holder = new ChatSystemViewHolder(view, mActionListener);
                break;

            case TYPE_LEFT_MSG:
                view = getItemView(parent, false, R.layout.item_chat_msg_text);
                holder = new ChatLeftMsgViewHolder(view, mActionListener);
                break;

            case TYPE_LEFT_MSG_UNREAD:
                view = getUnreadItemView(parent, false, false, R.layout.item_chat_msg_text);
                holder = new ChatLeftMsgViewHolder(view, mActionListener);
                break;

            case TYPE_LEFT_MSG_REFER_UNREAD:
                view = getUnreadItemView(parent, false, false, R.layout.item_chat_msg_refer);
                holder = new ChatLeftMsgViewHolder(view, mActionListener);
                break;

            case TYPE_LEFT_MSG_REFER:
                view = getItemView(parent, false, R.layout.item_chat_msg_refer);
                holder = new ChatLeftMsgViewHolder(view, mActionListener);
                break;

            case TYPE_LEFT_PIC:
                view = getItemView(parent, false, R.layout.item_chat_msg_pic);
                holder = new ChatLeftPicViewHolder(view, mActionListener);
                break;

            case TYPE_LEFT_PIC_UNREAD:
                view = getUnreadItemView(parent, false, false, R.layout.item_chat_msg_pic);
                holder = new ChatLeftPicViewHolder(view, mActionListener);
                break;

            case TYPE_LEFT_VOICE:
                // Left voice rows, read or unread, use the voice-specific left child; right voice
                // rows below use the regular right child.
                view = getVoiceItemView(parent, false, false, R.layout.item_chat_msg_left_voice);
                holder = new ChatLeftVoiceViewHolder(view, mActionListener);
                break;

            case TYPE_LEFT_VOICE_UNREAD:
                view = getVoiceItemView(parent, false, true, R.layout.item_chat_msg_left_voice);
                holder = new ChatLeftVoiceViewHolder(view, mActionListener);
                break;

            case TYPE_LEFT_FILE:
                view = getItemView(parent, false, R.layout.item_chat_msg_file);
                holder = new ChatLeftFileViewHolder(view, mActionListener);
                break;

            case TYPE_LEFT_FILE_UNREAD:
                view = getUnreadItemView(parent, false, false, R.layout.item_chat_msg_file);
                holder = new ChatLeftFileViewHolder(view, mActionListener);
                break;

            case TYPE_LEFT_CARD:
                view = getCardItemView(parent, false, R.layout.item_chat_msg_card);
                holder = new ChatLeftCardViewHolder(view, mActionListener);
                break;
            case TYPE_LEFT_CARD_UNREAD:
                view = getUnreadItemView(parent, false, true, R.layout.item_chat_msg_card);
                holder = new ChatLeftCardViewHolder(view, mActionListener);
                break;
            case TYPE_LEFT_VIDEO:

                // Left videos and locations reuse the card child container, and their unread
                // variants pass isCardUnread true for the same reason.
                view = getCardItemView(parent, false, R.layout.item_chat_msg_video_left);
                holder = new ChatLeftVideoVideHolder(view, mActionListener);
                break;

            case TYPE_LEFT_VIDEO_UNREAD:

                view = getUnreadItemView(parent, false, true, R.layout.item_chat_msg_video_left);
                holder = new ChatLeftVideoVideHolder(view, mActionListener);
                break;

            case TYPE_LEFT_LOCATION:
                view = getCardItemView(parent, false, R.layout.item_chat_msg_location);
                holder = new ChatLeftLocationViewHolder(view, mActionListener);
                break;

            case TYPE_LEFT_LOCATION_UNREAD:
                view = getUnreadItemView(parent, false, true, R.layout.item_chat_msg_location);
                holder = new ChatLeftLocationViewHolder(view, mActionListener);
                break;


            case TYPE_RIGHT_MSG:
                view = getItemView(parent, true, R.layout.item_chat_msg_text);
                holder = new ChatRightMsgViewHolder(view, mActionListener);
                break;

            case TYPE_RIGHT_MSG_REFER:
                view = getItemView(parent, true, R.layout.item_chat_msg_refer);
                holder = new ChatRightMsgViewHolder(view, mActionListener);
                break;

            case TYPE_RIGHT_PIC:
                view = getItemView(parent, true, R.layout.item_chat_msg_pic);
                holder = new ChatRightPicViewHolder(view, mActionListener);
                break;
            case TYPE_RIGHT_VOICE:
                view = getItemView(parent, true, R.layout.item_chat_msg_right_voice);
                holder = new ChatRightVoiceViewHolder(view, mActionListener);
                break;
            case TYPE_RIGHT_FILE:
                view = getItemView(parent, true, R.layout.item_chat_msg_file);
                holder = new ChatRightFileViewHolder(view, mActionListener);
                break;
            case TYPE_RIGHT_CARD:
                view = getCardItemView(parent, true, R.layout.item_chat_msg_card);
                holder = new ChatRightCardViewHolder(view, mActionListener);
                break;
            case TYPE_RIGHT_VIDEO:
                view = getCardItemView(parent, true, R.layout.item_chat_msg_video);
                holder = new ChatRightVideoVideHolder(view, mActionListener);
                break;
            case TYPE_RIGHT_LOCATION:
                view = getCardItemView(parent, true, R.layout.item_chat_msg_location);
                holder = new ChatRightLocationViewHolder(view, mActionListener);
                break;
        }
        return holder;
    }

    /**
     * Gives each image view of the recycled holder to ImageLoader.glideClear and clears the card
     * background image. The checks are independent, so a holder implementing several interfaces
     * gets every matching cleanup.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof ChatLeftViewHolder) {
            ImageLoader.glideClear(mContext, ((ChatLeftViewHolder) holder).ivAvatar);
        }

        if (holder instanceof IChatPic) {
            ImageLoader.glideClear(mContext, ((IChatPic) holder).getShapedDraweeView());
        }

        if (holder instanceof IChatVideo) {
            ImageLoader.glideClear(mContext, ((IChatVideo) holder).getShapedDraweeView());
        }

        if (holder instanceof ICharLocation) {
            ImageLoader.glideClear(mContext, ((ICharLocation) holder).getIvMap());
        }

        if (holder instanceof IChatCard) {
            ((IChatCard) holder).getIvType().setImageResource(0);
        }
    }

    /**
     * Example: 20 messages with no more data, in the chat interface and a group session, give 21.
     * In any other case the count is just the data size; the footer is not counted here.
     */
    @Override
    public int getCount() {
        int count = getDataList().size();
        // 群聊在没有更多数据时，末尾追加群创建卡片
        if (!mHasMoreData && mIsChatInterface &&  mSession.type == Session.Type.GROUP) {
            count++;
        }

        return count;
    }

    @Override
    public int getViewType(int position) {
        // The group-creation row is one position before the end of getItemCount(), or two before
        // when isShowLoadMore() is true. For example, with getItemCount() at 22 and load-more
        // shown, it is position 20.
        if (!mHasMoreData && mIsChatInterface && position == getItemCount() - (isShowLoadMore() ? 2 : 1) &&  mSession.type == Session.Type.GROUP) {
            return TYPE_GROUP_CREATE;
        }

        // For non-system entries, from must be non-null, and so must mCurUser.contactId, for the
        // side check below.
        SessionMsgEntity msg = getItem(position);
        if (msg.isSysType()) {
            return TYPE_SYSTEM;
        }
        // Sender decides side: messages whose sender id equals the current user's contact id go
        // right, all others go left.
        if (mCurUser.contactId.equals(msg.from.id)) {
            switch (msg.type) {
                case 1:
                    // A quote counts only when refer, its user and a non-empty refer text are all
                    // present; otherwise the plain text layout is used.
                    return msg.refer == null || msg.refer.user == null || TextUtils.isEmpty(msg.refer.msg) ? TYPE_RIGHT_MSG : TYPE_RIGHT_MSG_REFER;
                case 2:
                    return TYPE_RIGHT_PIC;
                case 3:
                    return TYPE_RIGHT_VOICE;
                case 4:
                    return TYPE_RIGHT_FILE;
                case 6:
                    return TYPE_RIGHT_LOCATION;
                case 7:
                    return TYPE_RIGHT_VIDEO;
                case 5:
                    // Card-type entries with an empty md, or an md outside the five card kinds,
                    // get a file row that onBindChatItemFile labels. msgCard must be non-null
                    // here, although onBindChatItemFile checks it.
                    if (TextUtils.isEmpty(msg.msgCard.md)) {
                        return TYPE_RIGHT_FILE;
                    }
                    switch (msg.msgCard.md) {
                        case "worksheetrow":
                        case "calendar":
                        case "task":
                        case "post":
                        case "vote":
                            return TYPE_RIGHT_CARD;
                    }
                    return TYPE_RIGHT_FILE;
            }
        } else {
            switch (msg.type) {
                case 1:
                    if (msg.refer == null || msg.refer.user == null || TextUtils.isEmpty(msg.refer.msg)) {
                        return msg.showUnReadDivider ? TYPE_LEFT_MSG_UNREAD : TYPE_LEFT_MSG;
                    } else {
                        return msg.showUnReadDivider ? TYPE_LEFT_MSG_REFER_UNREAD : TYPE_LEFT_MSG_REFER;
                    }
                case 2:
                    return msg.showUnReadDivider ? TYPE_LEFT_PIC_UNREAD : TYPE_LEFT_PIC;
                case 3:
                    return msg.showUnReadDivider ? TYPE_LEFT_VOICE_UNREAD : TYPE_LEFT_VOICE;
                case 4:
                    return msg.showUnReadDivider ? TYPE_LEFT_FILE_UNREAD : TYPE_LEFT_FILE;
                case 5:
                    if (TextUtils.isEmpty(msg.msgCard.md)) {
                        return msg.showUnReadDivider ? TYPE_LEFT_FILE_UNREAD : TYPE_LEFT_FILE;
                    }
                    switch (msg.msgCard.md) {
                        case "worksheetrow":
                        case "calendar":
                        case "task":
                        case "post":
                        case "vote":
                            return msg.showUnReadDivider ? TYPE_LEFT_CARD_UNREAD : TYPE_LEFT_CARD;
                    }
                    return msg.showUnReadDivider ? TYPE_LEFT_FILE_UNREAD : TYPE_LEFT_FILE;
                case 6:
                    return msg.showUnReadDivider ? TYPE_LEFT_LOCATION_UNREAD : TYPE_LEFT_LOCATION;
                case 7:
                    return msg.showUnReadDivider ? TYPE_LEFT_VIDEO_UNREAD : TYPE_LEFT_VIDEO;
            }
        }
        // Any type code without a case, on either side, falls back to the system row.
        return TYPE_SYSTEM;
    }

    /**
     * A null msgLocation leaves the recycled holder's texts and map unchanged. An empty title or
     * address is cleared explicitly so text from an earlier row does not remain. The map image is
     * requested from latitude, longitude and title.
     */
    private void onBindChatItemLocation(ICharLocation viewHolder, SessionMsgEntity msgEntity) {
        if (msgEntity.msgLocation != null) {
            MsgLocation msgLocation = msgEntity.msgLocation;
            if (!TextUtils.isEmpty(msgLocation.title)) {
                viewHolder.getTvTitle().setText(msgLocation.title);
            } else {
                viewHolder.getTvTitle().setText("");
            }

            if (!TextUtils.isEmpty(msgLocation.address)) {
                viewHolder.getTvTvAddress().setText(msgLocation.address);
            } else {
                viewHolder.getTvTvAddress().setText("");
            }

            ImageLoader.displayChatMapView(mContext, msgLocation.lat, msgLocation.lng, msgLocation.title, viewHolder.getIvMap());
        }
    }

    /**
     * Without a file entity nothing is rebound. Otherwise the container takes an aspect-based
     * size: square videos get 144 dp both ways. Portrait videos get 180 dp height and a
     * proportional width of at least 90 dp; landscape videos get 180 dp width and a proportional
     * height of at least 90 dp.
     */
    private void onBindChatItemVideo(IChatVideo viewHolder, SessionMsgEntity msgEntity) {
        if (msgEntity.msg.fileEntity != null) {
            MsgFileEntity msgFileEntity = msgEntity.msg.fileEntity;

            // 正方形 144 x 144; 竖着矩形:高度180, 最小宽度90; 横着矩形:宽度180, 最小高度90
            int maxWidthGreat = DisplayUtil.dp2Px(mContext, 144);
            int maxWidthLong = DisplayUtil.dp2Px(mContext, 180);
            int minWidth = DisplayUtil.dp2Px(mContext, 90);

            ViewGroup.LayoutParams lp = viewHolder.getRlContainer().getLayoutParams();
            if (msgFileEntity.videoWidth == msgFileEntity.videoHeight) { //正方行
                lp.width = maxWidthGreat;
                lp.height = maxWidthGreat;
            } else if (msgFileEntity.videoWidth < msgFileEntity.videoHeight) { // 竖着矩形
                lp.height = maxWidthLong;
                // Appending ".0" and parsing yields floating-point division. For 720x1280, per is
                // 0.5625, so the width is 0.5625 of the 180 dp length, above the 90 dp floor. For
                // 300x1200, per is 0.25, giving a quarter of 180 dp, so the width clamps to the
                // floor.
                double per = Double.parseDouble(msgFileEntity.videoWidth + ".0") / Double.parseDouble(msgFileEntity.videoHeight + ".0");
                int width = (int) (maxWidthLong * per);
                if (width < minWidth) {
                    lp.width = minWidth;
                } else {
                    lp.width = width;
                }
            } else { // 横着矩形
                lp.width = maxWidthLong;
                // Width 0 with height 0 falls into the square branch. A positive width with height
                // 0 lands here with per 0, so the height clamps to the 90 dp floor.
                double per = Double.parseDouble(msgFileEntity.videoHeight + ".0") / Double.parseDouble(msgFileEntity.videoWidth + ".0");
                int height = (int) (maxWidthLong * per);
                if (height < minWidth) {
                    lp.height = minWidth;
                } else {
                    lp.height = height;
                }
            }
            viewHolder.getRlContainer().setLayoutParams(lp);


            ImageLoader.displayImageWithGlide(mContext, msgEntity.msg.fileEntity.video_pic, R.drawable.ic_default, viewHolder.getShapedDraweeView());
            // videoDuration is a seconds string that must parse as a number; it is turned into
            // milliseconds for DateUtil, so "12.5" becomes 12500.
            if (!TextUtils.isEmpty(msgEntity.msg.fileEntity.videoDuration)) {
                viewHolder.getTvDuration().setText(DateUtil.durationToTime((int) (Double.parseDouble(msgEntity.msg.fileEntity.videoDuration) * 1000)));
            } else {
                viewHolder.getTvDuration().setText("");
            }
        }
    }

    /**
     * A null msg clears the text. Otherwise con is formatted with events enabled and inserted
     * through insertGif, and the link movement method makes its spans clickable. The quote line is
     * filled only for the refer types, and getViewType's conditions for those types guarantee
     * refer, its user and its text are present.
     */
    private void onBindChatItemMsg(IChatMsg viewHolder, SessionMsgEntity msgEntity, int position) {
        if (msgEntity.msg == null) {
            viewHolder.getTvMsg().setText("");
        } else {
            Spannable text = new MDStringFormatter(msgEntity.msg.con.toString()).addEvent(true, mContext).format();
            viewHolder.getTvMsg().insertGif(text);
            viewHolder.getTvMsg().setMovementMethod(LinkMovementClickMethod.getInstance());

            if (getViewType(position) == TYPE_LEFT_MSG_REFER || getViewType(position) == TYPE_LEFT_MSG_REFER_UNREAD
                    || getViewType(position) == TYPE_RIGHT_MSG_REFER) {
                // A withdrawn quote shows the fixed withdrawn string. Otherwise the template
                // combines the quoted sender's fullName with the formatted quote. Only the plain
                // text of each formatted result is kept, since toString drops its spans.
                if (msgEntity.refer.iswd) {
                    Spannable referSpannable = new MDStringFormatter(mContext.getResources().getString(R.string.refer_was_withdrawn)).format();
                    viewHolder.getTvRefer().insertGif(new SpannableString(referSpannable.toString()));
                } else {
                    Spannable referSpannable = new MDStringFormatter(msgEntity.refer.msg).format();
                    viewHolder.getTvRefer().insertGif(new SpannableString(mContext.getResources().getString(R.string.refer_message_template,
                            msgEntity.refer.user.fullName, referSpannable.toString())));

                }
            }
        }
    }

    /**
     * Returns early without a file entity, leaving whatever image the holder showed before.
     * Emotion images size and load through the resource lookup below; other pictures get the
     * square mChatImageWidth with a thumbnail or local file URL.
     */
    private void onBindChatItemPic(IChatPic viewHolder, SessionMsgEntity msgEntity) {
        if (msgEntity.msg == null || msgEntity.msg.fileEntity == null) {
            return;
        }

        // The picture view must sit in a RelativeLayout for this cast. The params are final
        // because the anonymous target below updates them after the bitmap arrives.
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.getShapedDraweeView().getLayoutParams();

        if (msgEntity.msg.fileEntity.isEmotion) {
            viewHolder.getgetRlContainer().setBackgroundResource(0);

            // Derives a drawable name from the decoded key: the text between the first slash and
            // the last dot, with any inner slashes turned into underscores. For "a/b/c.png" that
            // is "b/c", which becomes "b_c".
            String key = URLDecoder.decode(msgEntity.msg.fileEntity.key);
            int start = key.indexOf("/");
            int end = key.lastIndexOf(".");
            // A key with no slash, or no dot after the first slash, loads nothing and leaves the
            // view size unchanged.
            if (start >= 0 && end > start) {
                String resName = key.substring(start + 1, end);
                resName = resName.replaceAll("/", "_");
                int resId = mContext.getResources().getIdentifier(resName, "drawable", mContext.getPackageName());

                layoutParams.width = mChatBearImageWidth;
                layoutParams.height = mChatBearImageWidth;
                viewHolder.getShapedDraweeView().setLayoutParams(layoutParams);

                // getIdentifier returns 0 when no drawable has that name, so a positive id means a
                // bundled image. The view is sized to the bear width, while the load size passed
                // is mChatImageWidth.
                if (resId > 0) {
                    ImageLoader.displayImageCenterCrop(mContext, resId, R.drawable.ic_default, mChatImageWidth, mChatImageWidth, viewHolder.getShapedDraweeView());
                } else {
                    // When the loaded bitmap is wider than the bear width, the view is widened to
                    // the bitmap's pixel width while its height stays at the bear width.
                    if (key.contains("aru")) { //老版大表情，按图片实际宽度显示
                        ImageLoader.displayImageCenterCrop(mContext, msgEntity.msg.fileEntity.url, R.drawable.ic_default, new SimpleTarget<BitmapDrawable>() {
                            @Override
                            public void onResourceReady(@NonNull BitmapDrawable resource, @Nullable Transition<? super BitmapDrawable> transition) {
                                if (resource.getBitmap().getWidth() > mChatBearImageWidth) {
                                    layoutParams.width = resource.getBitmap().getWidth();
                                    viewHolder.getShapedDraweeView().setLayoutParams(layoutParams);
                                }
                                viewHolder.getShapedDraweeView().setImageDrawable(resource);
                            }
                        });
                    } else {
                        ImageLoader.displayImageCenterCrop(mContext, msgEntity.msg.fileEntity.url, R.drawable.ic_default, mChatImageWidth, mChatImageWidth, viewHolder.getShapedDraweeView());
                    }
                }
            }

        } else {
            viewHolder.setRlBackground();
            String url = msgEntity.msg.fileEntity.url;
            if (TextUtils.isEmpty(url)) {
                return;
            }
            if (!url.startsWith("http")) {
                url = "file://" + url;
            } else {
                url = QiNiuUtil.getThumbUrl(url);
            }
            layoutParams.width = mChatImageWidth;
            layoutParams.height = mChatImageWidth;
            viewHolder.getShapedDraweeView().setLayoutParams(layoutParams);

            ImageLoader.displayImageCenterCrop(mContext, url, R.drawable.ic_default, mChatImageWidth, mChatImageWidth, viewHolder.getShapedDraweeView());
        }

        // 加载进度显示隐藏
        if (!msgEntity.msg.fileEntity.isEmotion && msgEntity.sendStatus == -1) {
            if (msgEntity.msg.fileEntity.percent != 1.0) {
                if (!viewHolder.getProgressLayout().isShown()) {     // 显示
                    viewHolder.getProgressLayout().setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.getProgressLayout().setVisibility(View.GONE);
            }
            viewHolder.getProgressTextView().setText((int) (msgEntity.msg.fileEntity.percent * 100) + "%");
        } else {
            viewHolder.getProgressLayout().setVisibility(View.GONE);
        }
    }

    private void onBindChatItemVoice(IChatVoice viewHolder, SessionMsgEntity msgEntity, boolean isRight) {
        if (msgEntity.msg == null || msgEntity.msg.fileEntity == null) {
            return;
        }
        // Worked values: a length of 0 shows "1''". A length of 75 shows "60''" because the label
        // caps at 60, while the bar width uses the later cap of 12.
        int len = msgEntity.msg.fileEntity.len;
        len = len <= 0 ? 1 : len; // 语音长度小于1秒的返回长度为0，按1秒显示
        String time = "";
        if (len > 60) {
            time = 60 + "''";
        } else {
            time = len + "''";
        }
        viewHolder.getTvVoiceLength().setText(time);

        // The bar width is 10 dp per second up to 12 seconds: 5 s gives 50 dp, and anything above
        // 12 s gives 120 dp. The bar's params must be RelativeLayout.LayoutParams.
        if (len > 12) {
            len = 12;
        }

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewHolder.getVVoiceLength().getLayoutParams();
        lp.width = DisplayUtil.dp2Px(LorbedorApp.getContext(), len * 10);
        viewHolder.getVVoiceLength().setLayoutParams(lp);

        // The icon's background must be an AnimationDrawable for this cast; the shared field keeps
        // this drawable.
        animationDrawable = (AnimationDrawable) viewHolder.getIvVoiceIcon().getBackground();

        // 动画
        if (msgEntity.playStatus == 0) {
            viewHolder.getIvVoiceIcon().setBackgroundDrawable(null);
            viewHolder.getIvVoiceIcon().setBackgroundResource(isRight ? R.drawable.animation_sound_right : R.drawable.animation_sound_left);
        } else if (!animationDrawable.isRunning()) {
            animationDrawable.start();
        }

        // 未读状态
        if (viewHolder.getVVoiceUnRead() != null) {
            viewHolder.getVVoiceUnRead().setVisibility(!msgEntity.msg.fileEntity.read ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Only type codes 4 and 5 are handled; any other code leaves the holder as it was. Type 4
     * needs a file entity and takes its icon from the file name. Type 5 needs msgCard and takes
     * label, icon and title from it.
     */
    @SuppressLint("SwitchIntDef")
    private void onBindChatItemFile(IChatFile viewHolder, SessionMsgEntity msgEntity) {
        switch (msgEntity.type) {
            case 4:
                if (msgEntity.msg == null || msgEntity.msg.fileEntity == null) {
                    return;
                }
                viewHolder.getTvType().setText(R.string.file);
                viewHolder.getTvTitle().setText(msgEntity.msg.fileEntity.name);
                viewHolder.getIvIcon().setImageResource(FileUtil.getFileTypeImgRes(msgEntity.msg.fileEntity.name));
                break;
            case 5:// 链接
                if (msgEntity.msgCard != null) {
                    // A null md is mapped to "" first, because a switch on a null String throws
                    // NullPointerException. That value then falls to the generic link label.
                    switch (msgEntity.msgCard.md == null ? "" : msgEntity.msgCard.md) {
                        case "kcfile":
                            viewHolder.getTvType().setText(R.string.chat_kcfile);
                            viewHolder.getIvIcon().setImageResource(FileUtil.getFileTypeImgRes(msgEntity.msgCard.title));
                            break;
                        case "kcfolder":
                            viewHolder.getTvType().setText(R.string.chat_kcfolder);
                            viewHolder.getIvIcon().setImageResource(R.drawable.ic_message_folder);
                            break;
                        case "worksheet":
                            viewHolder.getTvType().setText(R.string.from_worksheet);
                            viewHolder.getIvIcon().setImageResource(R.drawable.ic_worksheet);
                            break;
                        default:
                            viewHolder.getTvType().setText(R.string.link);
                            viewHolder.getIvIcon().setImageResource(R.drawable.ic_message_link);
                            break;
                    }
                    viewHolder.getTvTitle().setText(msgEntity.msgCard.title);
                }
                break;
        }
    }

    /**
     * A null msgCard leaves the card untouched. Otherwise the container height is set by md, then
     * the type label, background and title icon come from MessageBiz. The card loader fills the
     * rest through the IChatCard getters.
     */
    private void onBindChatItemCard(IChatCard viewHolder, SessionMsgEntity msgEntity) {
        // 卡片
        if (msgEntity.msgCard != null) {
            ViewGroup.LayoutParams layoutParams = viewHolder.getRlCardContainer().getLayoutParams();
            if (TextUtils.equals(msgEntity.msgCard.md, "vote")) {
                layoutParams.height = mCardHeightVote;
            } else {
                layoutParams.height = mCardHeightDefault;
            }
            viewHolder.getRlCardContainer().setLayoutParams(layoutParams);

            // 文件类型
            int typeResId = MessageBiz.getCardTypeStringRes(msgEntity.msgCard.md);
            // A resource id of 0 skips the label or icon, so those keep whatever the recycled
            // holder showed before.
            if (typeResId > 0) {
                viewHolder.getDbtvType().setText(typeResId);
            }

            // 卡片背景图片取值
            viewHolder.getIvType().setImageResource(MessageBiz.getCardBgRes(msgEntity.msgCard.md));
            //　标题小图标
            int resId = MessageBiz.getCardIconRes(msgEntity.msgCard.md);
            if (resId > 0) {
                viewHolder.getDbtvType().setCompoundDrawables(ContextCompat.getDrawable(mContext,resId), null, null, null);
            }

            mCardLoader.displayCard(viewHolder, msgEntity.msgCard, mContext);
        }
    }

    /**
     * Withdrawn messages pick one of five texts based on whether the sender or an admin id matches
     * the current user. TextUtils.equals tolerates null ids on either side. A non-withdrawn entry
     * with a null msg keeps the holder's previous text.
     */
    private void onBindSystemItem(ChatSystemViewHolder viewHolder, SessionMsgEntity msgEntity) {

        if (msgEntity.iswd) {    //如果是被撤回了的消息。显示相应的撤回信息
            if (TextUtils.equals(msgEntity.from.id, mCurUser.contactId)) {   //如果是自己撤回了的消息
                if (TextUtils.isEmpty(msgEntity.wdAdminid)) {  //如果wdAdminid为空，说明不是被管理员撤回了的。就显示平常撤回的文字
                    viewHolder.chat_tv_xiaomi.setText(R.string.you_withdraw_a_message);
                } else {    //如果管理员撤回了自己的消息。同时wdAdminid自己的Id，就显示平常撤回的文字
                    if (TextUtils.equals(mCurUser.contactId, msgEntity.wdAdminid)) {
                        viewHolder.chat_tv_xiaomi.setText(R.string.you_withdraw_a_message);
                    } else {    //如果管理员撤回了自己的消息。同时wdAdminid是管理员的Id，就显示管理员撤回了你的消息
                        viewHolder.chat_tv_xiaomi.setText(R.string.admin_withdraw_your_message);
                    }
                }
            } else {    //如果是别人撤回了的消息
                if (TextUtils.isEmpty(msgEntity.wdAdminid)) {    //如果wdAdminid为空，说明不是被管理员撤回了的。就显示平常撤回的文字
                    viewHolder.chat_tv_xiaomi.setText("\"" + msgEntity.from.name + "\"" + mContext.getResources().getString(R.string.withdraw_a_message));
                } else {        //如果是管理员撤回了别人的消息
                    if (TextUtils.equals(mCurUser.contactId, msgEntity.wdAdminid)) {    //wdAdminid是自己的Id时，显示您撤回了“xxx”的消息
                        viewHolder.chat_tv_xiaomi.setText(mContext.getString(R.string.you_withdraw_a_member_message, msgEntity.from.name));
                    } else {    //wdAdminid是管理员的Id时，显示管理员撤回了“xxx”的消息
                        viewHolder.chat_tv_xiaomi.setText(R.string.admin_withdraw_member_message);
                    }
                }
            }
        } else {
            if (msgEntity.msg != null) {
                viewHolder.chat_tv_xiaomi.setText(msgEntity.msg.con);
            }
        }
    }

    /**
     * Both avatar listeners are replaced on every bind and read the adapter position only when
     * tapped. The long press reports the event as consumed only when a listener is set.
     */
    @SuppressLint("SwitchIntDef")
    private void onBindLeftItem(final ChatLeftViewHolder viewHolder, SessionMsgEntity msgEntity) {
        viewHolder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionListener != null) {
                    mActionListener.onMsgAvatarClick(viewHolder.getAdapterPosition());
                }
            }
        });

        viewHolder.ivAvatar.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                boolean isShowDialog = false;
                if (mActionListener != null) {
                    mActionListener.onMsgAvatarLongClick(viewHolder.getAdapterPosition());
                    isShowDialog = true;
                }
                return isShowDialog;
            }
        });

        // Private sessions show the session's own avatar and hide the name. Group sessions show
        // the sender's logo and name. Any other session type leaves avatar and name as bound
        // before.
        switch (mSession.type) {
            case Session.Type.PRIVATE:
                ImageLoader.displayCircleImage(mContext, mSession.avatar, R.drawable.default_avatar, viewHolder.ivAvatar);
                viewHolder.tvName.setVisibility(View.GONE);
                break;
            case Session.Type.GROUP:
                ImageLoader.displayCircleImage(mContext, msgEntity.from.logo, R.drawable.default_avatar, viewHolder.ivAvatar);
                viewHolder.tvName.setVisibility(View.VISIBLE);
                viewHolder.tvName.setText(msgEntity.from.name);
                break;
        }
    }

    /**
     * A sendStatus of -2 shows the error icon with a retry click that reports the current adapter
     * position; any other status hides it.
     */
    private void onBindRightItem(final ChatRightViewHolder viewHolder, SessionMsgEntity msgEntity) {
        // 错误图标
        if (msgEntity.sendStatus == -2) {    // 发送失败
            viewHolder.ivError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActionListener != null) {
                        mActionListener.onMsgErrorClick(viewHolder.getAdapterPosition());
                    }
                }
            });
            viewHolder.ivError.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivError.setVisibility(View.GONE);
        }

        // 发送中进度条
        if (msgEntity.sendStatus == -1) { // 文件消息直接显示，图片消息由上传进度控制
            // Files (type 4) show the spinner at once. Pictures (type 2) leave it to
            // bindChatPicProgress, which bindView calls first. Every other type waits one second
            // and shows the spinner only if the message is still sending.
            if (msgEntity.type == 4 || msgEntity.type == 2) {
                if (msgEntity.type != 2) {
                    viewHolder.pbSending.setVisibility(View.VISIBLE);
                }
            } else { // 其他消息 1S 后仍在发送中才显示发送小菊花。
                viewHolder.pbSending.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int pos = viewHolder.getAdapterPosition();
                        // Each bind posts a new runnable and none are cancelled. This check drops
                        // any runnable whose holder was removed or rebound to a different entity
                        // within the second, comparing entity references.
                        if (pos == RecyclerView.NO_POSITION || pos >= getDataList().size() || getItem(pos) != msgEntity) {
                            return;
                        }
                        if (msgEntity.sendStatus == -1) { // 发送中
                            viewHolder.pbSending.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.pbSending.setVisibility(View.GONE);
                        }
                    }
                }, 1000);
            }
        } else {
            viewHolder.pbSending.setVisibility(View.GONE);
        }
    }

    private void onBindBaseItem(ChatBaseViewHolder viewHolder, SessionMsgEntity msgEntity, SessionMsgEntity nextMsgEntity, final int position) {
        /*
          1.判断是否应该显示时间
            1）如果是最后一条消息肯定应该显示时间
            2）如果跟下一条消息的时间不同，则需要显示时间
         */

        boolean isShowTime = false;
        if (nextMsgEntity == null) { //如果是最后一条消息肯定应该显示时间
            isShowTime = true;
        } else {
            // With minute buckets, 10:01:59 and 10:02:00 both get labels although one second
            // apart, while 10:01:00 and 10:01:59 share one label.
            Date curMsgDate = DateUtil.getDateFromAPI(msgEntity.time);
            Date nextMsgDate = DateUtil.getDateFromAPI(nextMsgEntity.time);
            // The times are compared at whole-minute precision, so any different minute gets a
            // time label.
            if (curMsgDate.getTime() / 60000 != nextMsgDate.getTime() / 60000) { //分钟不同则需要显示时间
                isShowTime = true;
            }
        }

        // 时间处理
        if (isShowTime) {
            viewHolder.mTvTime.setVisibility(View.VISIBLE);
            viewHolder.mTvTime.setText(DateUtil.getFormattedDateStr(LorbedorApp.getContext(), DateUtil.getDateFromAPI(msgEntity.time)));
        } else {
            viewHolder.mTvTime.setVisibility(View.GONE);
        }

        // Fires on every bind of a divider row, including rebinds and scrolling back to it.
        if (msgEntity.showUnReadDivider && mOnUnReadDividerVisibleListener != null) {
            mOnUnReadDividerVisibleListener.onUnReadDividerVisible();
        }

        // 消息加载失败
        if (msgEntity.faultMessageStatus == 2) {
            viewHolder.mTvFault.setVisibility(View.GONE);
            viewHolder.mPbLoading.setVisibility(View.VISIBLE);
        } else if (msgEntity.faultMessageStatus == 1) {
            viewHolder.mTvFault.setVisibility(View.VISIBLE);
            viewHolder.mPbLoading.setVisibility(View.GONE);
        } else {
            viewHolder.mTvFault.setVisibility(View.GONE);
            viewHolder.mPbLoading.setVisibility(View.GONE);
        }

        // 是否显示错误信息
        if (msgEntity.sendStatus == -2 && !TextUtils.isEmpty(msgEntity.errorMsg)) {
            viewHolder.mLlError.setVisibility(View.VISIBLE);
            viewHolder.mTvError.setText(msgEntity.errorMsg);
        } else {
            viewHolder.mLlError.setVisibility(View.GONE);
        }

        // 跳转目标消息，高亮
        setItemHighlightBG(viewHolder, msgEntity.highlightBg);

        // Each bind replaces the holder's previous click subscription. The position is read when
        // the click happens.
        Object oldSubscription = viewHolder.mTvFault.getTag();
        if (oldSubscription instanceof Subscription) {
            ((Subscription) oldSubscription).unsubscribe();
        }
        viewHolder.mTvFault.setTag(RxViewUtil.clicks(viewHolder.mTvFault)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The local position shadows the bind-time parameter and is read at click
                        // time. endMessageId is the id of the entry just before this row, or ""
                        // for the first row.
                        int position = viewHolder.getAdapterPosition();
                        if (mActionListener != null && position != RecyclerView.NO_POSITION) {
                            String endMessageId = "";
                            if (position >= 1) {
                                if (getDataList().get(position - 1) != null) {
                                    endMessageId = getItem(position - 1).id;
                                }
                            }
                            mActionListener.loadFaultMessage(position, msgEntity.id, endMessageId);
                        }
                    }
                }));
    }

    /**
     * Color 0 is fully transparent, so an unhighlighted row shows whatever lies behind it; the
     * highlight colour string is parsed on every call.
     */
    private void setItemHighlightBG(ChatBaseViewHolder viewHolder, boolean highlight) {
        if (highlight) {
            viewHolder.mLlRoot.setBackgroundColor(Color.parseColor("#d7dee2"));
        } else {
            viewHolder.mLlRoot.setBackgroundColor(0);
        }
    }

    /**
     * The last entry is the end that addData(list, false) appends to; an empty list gives "".
     */
    public String getLastSinceTime() {
        return getDataList().isEmpty() ? "" : getItem(getDataList().size() - 1).time;
    }

    /**
     * Index 0 is where single new entries and prepended lists go; an empty list gives "".
     */
    public String getFirstSinceTime() {
        return getDataList().isEmpty() ? "" : getItem(0).time;
    }

    /**
     * Collects type 2 entries that have a file entity, are not emotions and have a non-empty URL,
     * in adapter order, and records where the given entity lands. After reversing, the recorded
     * index is mirrored. For [A, B, C] with B at 1, the reversed list is [C, B, A] and 3 - 1 - 1
     * gives 1. If the entity is not collected, index stays -1 and the result equals the list size.
     */
    public Pair<List<MsgFileEntity>, Integer> getChatImagesAndIndex(SessionMsgEntity sessionMsgEntity) {
        List<MsgFileEntity> imageList = new ArrayList<>();
        int index = -1;
        for (int i = 0; i < getDataList().size(); i++) {
            SessionMsgEntity msg = getItem(i);
            if (msg.type == 2) {
                MsgEntity m = msg.msg;
                if (m != null && m.fileEntity != null && !m.fileEntity.isEmotion) {
                    MsgFileEntity fileEntity = m.fileEntity;
                    if (!TextUtils.isEmpty(fileEntity.url)) {
                        imageList.add(fileEntity);
                        if (msg.equals(sessionMsgEntity)) {
                            index = imageList.size() - 1;
                        }
                    }
                }
            }
        }
        Collections.reverse(imageList);
        return Pair.create(imageList, (imageList.size() - index - 1));
    }

    /**
     * Same collection and index mirroring as getChatImagesAndIndex, but it also takes type 7
     * entries. Each qualifying file entity gets the message's sendStatus copied onto it before the
     * URL check, so entries later skipped for an empty URL are updated too.
     */
    public Pair<List<MsgFileEntity>, Integer> getChatImagesAndVideosAndIndex(SessionMsgEntity sessionMsgEntity) {
        List<MsgFileEntity> imageList = new ArrayList<>();
        int index = -1;
        for (int i = 0; i < getDataList().size(); i++) {
            SessionMsgEntity msg = getItem(i);
            if (msg.type == 2 || msg.type == 7) {
                MsgEntity m = msg.msg;
                if (m != null && m.fileEntity != null && !m.fileEntity.isEmotion) {
                    MsgFileEntity fileEntity = m.fileEntity;
                    fileEntity.sendStatus = msg.sendStatus;
                    L.d("sendStatus: " + fileEntity.sendStatus);
                    if (!TextUtils.isEmpty(fileEntity.url)) {
                        imageList.add(fileEntity);
                        if (msg.equals(sessionMsgEntity)) {
                            index = imageList.size() - 1;
                        }
                    }
                }
            }
        }
        Collections.reverse(imageList);
        return Pair.create(imageList, (imageList.size() - index - 1));
    }

    /**
     * A full refresh follows because avatars, names and the group-creation row all read the
     * session.
     */
    public void setSession(Session session) {
        mSession = session;
        notifyDataSetChanged();
    }

    /**
     * Callbacks receive adapter positions taken at click time. The adapter itself calls the
     * avatar, error and fault-loading methods; holders receive this listener for the others.
     * loadFaultMessage receives the row's own id as beginMessageId and the previous row's id as
     * endMessageId.
     */
    public interface ActionListener {

        void onMsgAvatarClick(int position);

        void onMsgAvatarLongClick(int position);

        void onGroupCreateCardClick();

        void onMsgErrorClick(int position);

        void onMsgTextClick(int position);

        void onMsgTextLongClick(View view, int itemViewPos, boolean isLeft);

        void onMsgPicClick(int position, View view);

        void onMsgPicLongClick(View view, int itemViewPos, boolean isLeft);

        void onMsgVoiceClick(int position);

        void onMsgVoiceLongClick(View view, int itemViewPos, boolean isLeft);

        void onMsgFileClick(int position);

        void onMsgFileLongClick(View view, int itemViewPos, boolean isLeft);

        void onMsgCardClick(int position);

        void onMsgCardLongClick(View view, int itemViewPos, boolean isLeft);

        void onMsgVideoClick(int position);

        void onMsgVideoLongClick(View view, int itemViewPos, boolean isLeft);

        void onMsgLocationClick(int position);

        void onMsgLocationLongClick(View view, int itemViewPos, boolean isLeft);

        void onItemClick(int position);

        void onReferMsgClick(int position);

        void loadFaultMessage(int position, String beginMessageId, String endMessageId);
    }

    /**
     * Called after each of the three addData variants has inserted and notified.
     */
    public interface OnDataAddedListener {
        void onDataAdded();
    }

    /**
     * Called from every bind of an entity whose showUnReadDivider flag is set.
     */
    public interface OnUnReadDividerVisibleListener {
        void onUnReadDividerVisible();
    }

    /**
     * Both views are MyTextViewEx, so formatted text goes through insertGif. The quote view is
     * read only for the refer types.
     */
    public interface IChatMsg {

        MyTextViewEx getTvMsg();

        MyTextViewEx getTvRefer();
    }

    /**
     * Used by onBindChatItemPic, by the progress payload path and by recycling; the progress
     * layout and text carry the upload percentage overlay.
     */
    public interface IChatPic {

        ImageView getShapedDraweeView();

        void setRlBackground();

        RelativeLayout getgetRlContainer();

        FrameLayout getProgressLayout();

        TextView getProgressTextView();
    }

    /**
     * getVVoiceUnRead may return null, which skips the unread dot; the length view's params must
     * be RelativeLayout.LayoutParams for the width update.
     */
    public interface IChatVoice {

        View getVVoiceLength();

        ImageView getIvVoiceIcon();

        TextView getTvVoiceLength();

        View getVVoiceUnRead();
    }

    /**
     * The adapter fills the title, type label and icon for both file and link entries.
     */
    public interface IChatFile {

        LimitedRelativeLayout getRlMessage();

        TextView getTvTitle();

        TextView getTvType();

        ImageView getIvIcon();
    }

    /**
     * The adapter sets the container height, type label, title icon and background image. The
     * holder itself is passed to ICardLoader.displayCard, and its background image is cleared on
     * recycling.
     */
    public interface IChatCard {

        LinearLayout getLlVote();

        ImageView getIvType();

        TextView getTvTitle();

        DrawableBoundsTextView getDbtvType();

        TextView getTvContent();

        TextView getTvTime1();

        TextView getTvTime2();

        ImageView getIvAttachmentFlag();

        List<DrawableBoundsTextView> getDbtvVotes();

        RelativeLayout getRlCardContainer();

        TextView getTvUser();

        int viewHolderPosition();
    }

    /**
     * The container's layout params are resized per video aspect; the image view shows the
     * video_pic preview and is cleared on recycling.
     */
    public interface IChatVideo {

        ImageView getShapedDraweeView();

        TextView getTvDuration();

        RelativeLayout getRlContainer();
    }

    /**
     * The map view receives the location image and is cleared on recycling; title and address are
     * cleared when empty.
     */
    public interface ICharLocation {

        TextView getTvTitle();

        TextView getTvTvAddress();

        ImageView getIvMap();
    }
}
