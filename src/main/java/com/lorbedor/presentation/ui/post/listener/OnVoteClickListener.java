/*
 * Handles taps on a vote post. Tapping an option count shows who voted for that option, and
 * tapping the vote button opens a choice dialog. The constructor copies the option names into
 * voteItems, preselects the options that contain the current user, and reads availableNumber as
 * the selection limit. A limit above one gives a multi-choice dialog capped at that limit, and any
 * other limit gives a single-choice dialog. Confirmed choices go to the OnPostActionListener's
 * onVote together with the list position and the post.
 */
package com.lorbedor.presentation.ui.post.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostVote;
import com.lorbedor.presentation.ui.post.adapter.PostAdapter;
import com.lorbedor.presentation.ui.post.adapter.VoteMemberAdapter;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;

import java.util.ArrayList;
import java.util.List;

public class OnVoteClickListener implements View.OnClickListener {

    /**
     * The action of the broadcast sent by sendBroadcastSendVoteOk.
     */
    public static final String BROADCAST_SEND_VOTE_OK = "BROADCAST_SEND_VOTE_OK";

    public Context mContext;
    public List<PostVote.Option> mPostOptionList = new ArrayList<>();
    public PostVote mPostVote;
    /**
     * Option names in the same order as mPostOptionList, so a dialog index equals an option index.
     */
    public String[] voteItems;
    public int allowSelection;
    /**
     * Indices of the options the current user already chose. It stays null when there are none,
     * and the single-choice dialog then uses -1, meaning no preselection.
     */
    public Integer[] selectedItems;
    private PostAdapter.OnPostActionListener mOnPostActionListener;
    public Post mPost;
    /**
     * The adapter position, handed back through onVote.
     */
    private int mPosition;

    public OnVoteClickListener(Context context, Post post, PostAdapter.OnPostActionListener onPostActionListener, int position) {
        mContext = context;
        mPost = post;
        // The post must carry postDetails with a postVote that has options, because these are read
        // directly.
        mPostVote = mPost.postDetails.postVote;
        mPostOptionList = mPostVote.options;
        mOnPostActionListener = onPostActionListener;
        mPosition = position;

        voteItems = new String[mPostOptionList.size()];
        List<Integer> selectedList = new ArrayList<>();
        // Example: options A, B and C, where only C has containsMe set, give voteItems {A, B, C}
        // and selectedItems {2}.
        for (int i = 0; i < mPostOptionList.size(); i++) {
            PostVote.Option option = mPostOptionList.get(i);
            voteItems[i] = option.optionName;
            if (option.containsMe) {
                selectedList.add(i);
            }
        }
        allowSelection = mPostVote.availableNumber;
        // Left null when empty. Both dialogs receive it, and the single-choice dialog turns null
        // into -1.
        if (selectedList.size() > 0) {
            selectedItems = selectedList.toArray(new Integer[selectedList.size()]);
        }

    }

    /**
     * Lists the given members in the dialog's custom grid through VoteMemberAdapter. The confirm
     * button only closes the dialog.
     */
    public static void showVoteMembers(Context context, List<Contact> members) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(R.string.detailed_results)
                .titleGravity(GravityEnum.CENTER)
                .customView(R.layout.dialog_grid_view, true)
                .positiveText(R.string.confirm)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .build();

        // If the custom view is missing, the dialog is never shown.
        if (dialog.getCustomView() != null) {
            GridView gridView = (GridView) dialog.getCustomView().findViewById(R.id.gridView);
            VoteMemberAdapter memberAdapter = new VoteMemberAdapter(context, members);
            gridView.setAdapter(memberAdapter);
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {

        int i = v.getId();
        switch (i) {
            case R.id.tv_option_count:
                // Anonymous votes hide who voted, so a toast is shown instead of the member list.
                if (mPostVote.anonymous) {
                    Toast.makeText(mContext, ResUtil.getStringRes(R.string.anonymous_vote_cant_view), Toast.LENGTH_SHORT).show();
                } else {
                    // The count view must carry its PostVote.Option as its tag. Members are shown
                    // only when the list is non-empty.
                    PostVote.Option option = (PostVote.Option) v.getTag();
                    if (option.members != null && option.members.size() > 0) {
                        showVoteMembers(mContext, option.members);
                    }
                }
                break;
            case R.id.btn_vote:
                // With no options there is nothing to vote on, so only a debug log is written.
                if (voteItems == null || voteItems.length <= 0) {
                    L.d("null");
                } else {
                    // A limit above 1 picks the multi-choice dialog, and 0, 1 or a negative value
                    // fall through to single choice. For example, availableNumber 3 gives a
                    // multi-choice dialog capped at three ticks.
                    if (allowSelection > 1) {
                        // The dialog is built with autoDismiss(false), so each button dismisses it
                        // itself. This lets confirm keep the dialog open when nothing is ticked.
                        new MaterialDialog.Builder(mContext)
                                .title("最多可以勾选" + allowSelection + "项")
                                .items(voteItems)
                                .itemsCallbackMultiChoice(selectedItems, new MaterialDialog.ListCallbackMultiChoice() {
                                    @Override
                                    public boolean onSelection(MaterialDialog materialDialog, Integer[] integers, CharSequence[] charSequences) {
                                        // alwaysCallMultiChoiceCallback makes this run on every
                                        // tick. Returning false rejects the tick that would pass
                                        // the limit, so with a limit of 2 a third tick shows a
                                        // toast and is not kept.
                                        boolean result = integers.length <= allowSelection;
                                        if (!result) {
                                            Toast.makeText(mContext, "最多只能选择" + allowSelection + "项", Toast.LENGTH_SHORT).show();
                                        }
                                        return result;
                                    }
                                })
                                .positiveText(R.string.confirm)
                                .negativeText(R.string.cancel)
                                .neutralText(R.string.empty)
                                .autoDismiss(false)
                                .alwaysCallMultiChoiceCallback()
                                .callback(new MaterialDialog.ButtonCallback() {
                                    @Override
                                    public void onPositive(MaterialDialog dialog) {
                                        // Confirm needs at least one ticked index. The indices are
                                        // passed to onVote, and the dialog then closes even when
                                        // there is no listener.
                                        if (dialog.getSelectedIndices() != null && dialog.getSelectedIndices().length > 0) {
                                            if (mOnPostActionListener != null) {
                                                mOnPostActionListener.onVote(mPosition, mPost, dialog.getSelectedIndices());
                                            }
                                            dialog.dismiss();
                                        } else {
                                            Toast.makeText(mContext, "你未勾选任何项喔", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onNegative(MaterialDialog dialog) {
                                        dialog.dismiss();
                                    }

                                    // Clears every tick and leaves the dialog open.
                                    @Override
                                    public void onNeutral(MaterialDialog dialog) {
                                        dialog.clearSelectedIndices();
                                    }
                                })
                                .show();
                    } else {
                        // The single-choice path. The first preselected index, if there is one,
                        // becomes the initial choice.
                        new MaterialDialog.Builder(mContext)
                                .title(R.string.single_select)
                                .items(voteItems)
                                .itemsCallbackSingleChoice(selectedItems != null ? selectedItems[0] : -1, new MaterialDialog.ListCallbackSingleChoice() {
                                    @Override
                                    public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                                        // Accepting every selection keeps the tapped item checked.
                                        return true;
                                    }
                                })
                                .positiveText(R.string.confirm)
                                .negativeText(R.string.cancel)
                                .autoDismiss(false)
                                .alwaysCallSingleChoiceCallback()
                                .callback(new MaterialDialog.ButtonCallback() {
                                    @Override
                                    public void onPositive(MaterialDialog dialog) {
                                        L.d(dialog.getSelectedIndex() + "______");
                                        // -1 means no item is chosen. Confirm then shows a toast
                                        // and keeps the dialog open.
                                        if (dialog.getSelectedIndex() != -1) {
                                            if (mOnPostActionListener != null) {
                                                // Passes one index here, while the multi-choice path
                                                // passes an index array.
                                                mOnPostActionListener.onVote(mPosition, mPost, dialog.getSelectedIndex());
                                            }
                                            dialog.dismiss();
                                        } else {
                                            Toastor.showToast(LorbedorApp.getContext(), R.string.at_least_select_one);
                                        }

                                    }

                                    @Override
                                    public void onNegative(MaterialDialog dialog) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                }
                break;
        }
    }

    /**
     * Broadcasts the post under the "post" extra with action BROADCAST_SEND_VOTE_OK, so receivers
     * registered for that action get it.
     */
    public void sendBroadcastSendVoteOk(Post post) {
        Intent intent = new Intent();
        intent.setAction(BROADCAST_SEND_VOTE_OK);
        intent.putExtra("post", post);
        mContext.sendBroadcast(intent);
    }
}
