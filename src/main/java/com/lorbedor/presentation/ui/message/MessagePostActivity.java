/*
 * Shows the post message inbox: a list of MessagePost rows supplied by an injected presenter, with
 * a set of radio-button filters. setView wires each row action to a screen. Reply opens the
 * send-post screen, images and files open previews, links open a web view, and row taps open post
 * detail. The star is toggled through the presenter. Choosing a filter sets the presenter's
 * favourite flag and load type, closes the drawer and reloads. The presenter and adapter reach the
 * base class through bindMessagePresenter and bindAdapter, and initInjector fills the presenter.
 */
package com.lorbedor.presentation.ui.message;

import android.annotation.SuppressLint;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.lorbedor.R;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.message.MessagePost;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostLink;
import com.lorbedor.presentation.ui.message.adapter.MessageBaseAdapter;
import com.lorbedor.presentation.ui.message.adapter.MessagePostAdapter;
import com.lorbedor.presentation.ui.message.component.DaggerMessageComponent;
import com.lorbedor.presentation.ui.message.presenter.IMessageBasePresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessagePostPresenter;
import com.lorbedor.presentation.ui.message.view.IMessagePostView;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessagePostViewHolder;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class MessagePostActivity extends MessageBaseActivity<MessagePost> implements IMessagePostView {

    /**
     * Stays null until initInjector runs the Dagger component; every listener below calls it.
     */
    @Inject
    IMessagePostPresenter mPresenter;

    /**
     * Set by the generated view binder from rg_filter and cleared again on unbind.
     */
    @BindView(R.id.rg_filter)
    RadioGroup mRgFilter;

    /**
     * A single adapter for the activity's lifetime; bindAdapter hands it to the base class, and
     * every listener looks up its row's item in it by position.
     */
    private final MessagePostAdapter mAdapter = new MessagePostAdapter();

    /**
     * Supplies the layout used for this screen's filter options.
     */
    @Override
    protected int getFilterLayoutId() {
        return R.layout.layout_filter_message_post;
    }

    /**
     * Sets the icon and title shown while the list has no items.
     */
    @Override
    protected void setEmptyView(CommonEmptyLayout emptyLayout) {
        emptyLayout.setIconDrawableId(R.drawable.ic_update_message_null);
        emptyLayout.setTitle(util().res().getString(R.string.message_trend_empty));
    }

    @Override
    protected void setView() {
        // Runs the base setup before the listeners and the filter subscription are attached.
        super.setView();
        setTitle(R.string.post_message);
        mAdapter.setActionListener(new MessagePostViewHolder.ActionListener() {
            @Override
            @SuppressLint("SwitchIntDef")
            public void onReplyClick(int position) {
                MessagePost post = mAdapter.getItem(position);
                // Types 5 and 6 reply to the post itself, so no comment id is passed and the
                // post's author is the reply target. Types 7 to 9 reply to a comment and address
                // its creator. Any other inbox type does nothing.
                switch (post.inboxType) {
                    case 5:
                    case 6: {
                        Bundler.newSendPostActivity(2, post.post.postId, null, MessagePostActivity.class)
                                .mReply2UserName(post.post.user.fullName)
                                .start(MessagePostActivity.this);
                    }
                    break;
                    case 7:
                    case 8: {
                        Bundler.newSendPostActivity(2, post.post.postId, post.replyment.mCommentId, MessagePostActivity.class)
                                .mReply2UserName(post.replyment.mCreateUser.fullName)
                                .start(MessagePostActivity.this);
                    }
                    break;
                    // Builds the same request as types 7 and 8.
                    case 9: {
                        Bundler.newSendPostActivity(2, post.post.postId, post.replyment.mCommentId, MessagePostActivity.class)
                                .mReply2UserName(post.replyment.mCreateUser.fullName)
                                .start(MessagePostActivity.this);
                    }
                    break;
                }
            }

            @Override
            public void onImageClick(int index, ArrayList<? extends IPreviewModel> imageList, int position) {
                MessagePost post = mAdapter.getItem(position);
                // Opens the row's image list at the tapped index, tagged with the post id found
                // from the row position.
                PreviewUtil.previewNormalImages(MessagePostActivity.this, imageList, index, 1, post.post.postId, "");
            }

            @Override
            public void onFileClick(PostAttachment attachmentEntity) {
                // Hands the attachment straight to the file preview; no row lookup is needed.
                PreviewUtil.previewFile(MessagePostActivity.this, attachmentEntity);
            }

            @Override
            public void onLinkClick(PostLink link) {
                // Opens the link's URL in the in-app web view, with this activity as its source.
                Bundler.webViewActivity(link.linkUrl, MessagePostActivity.class, null)
                        .start(MessagePostActivity.this);
            }

            @Override
            @SuppressLint("SwitchIntDef")
            public void onItemClick(int position) {
                MessagePost post = mAdapter.getItem(position);
                // Every inbox type that reply handles (5 to 9) opens the post's detail screen; any
                // other type only shows a not-supported message.
                switch (post.inboxType) {
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        Bundler.postDetailActivity(post.post.postId).start(MessagePostActivity.this);
                        break;
                    default:
                        showMsg(R.string.operation_not_supported_in_current_version);
                        break;
                }
            }

            @Override
            public void onStarClick(int position) {
                // Passes the whole row item to the presenter, which toggles its star.
                mPresenter.toggleStar(mAdapter.getItem(position));
            }
        });

        // skip(1) drops the checked id that checkedChanges emits at subscription, so opening the
        // screen doesn't reload the list.
        RxRadioGroup.checkedChanges(mRgFilter)
                .skip(1)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer id) {
                        // The filter icon is marked for every choice except "all messages".
                        updateFilterIconColor(id != R.id.rb_all_message);
                        // All, mention me, mention my group and reply me set load types 2, 3, 4
                        // and 5 with favourite off. Star sets favourite on and resets the load
                        // type. An id not listed leaves the presenter as it was but still closes
                        // the drawer and reloads.
                        switch (id) {
                            case R.id.rb_all_message: {
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(2);
                                break;
                            }

                            case R.id.rb_star_message: {
                                mPresenter.setFavorite(true);
                                mPresenter.resetLoadType();
                                break;
                            }

                            case R.id.rb_mention_me: {
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(3);
                                break;
                            }

                            case R.id.rb_mention_my_group: {
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(4);
                                break;
                            }

                            case R.id.rb_reply_me: {
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(5);
                                break;
                            }
                        }
                        mDl.closeDrawer(5);
                        // Reloads only after the presenter holds the new filter, so the fetch uses
                        // it.
                        initData();
                    }
                });
    }

    @Override
    protected IMessageBasePresenter bindMessagePresenter() {
        // Lets the base class drive loading through the post presenter.
        return mPresenter;
    }

    @Override
    protected MessageBaseAdapter<MessagePost, MessageBaseViewHolder<MessagePost>> bindAdapter() {
        // Gives the base class the same adapter the listeners read from.
        return mAdapter;
    }

    @Override
    protected void initInjector() {
        // Injects mPresenter from a component built on the application component, then lets
        // Bundler inject launch arguments.
        DaggerMessageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);

        Bundler.inject(this);
    }
}
