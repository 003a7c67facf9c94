/*
 * Binds views from a layout into the view fields of a NewSendPostActivity, and later clears those
 * fields. bind looks up each view id in the source through Finder, casts the view to the field's
 * type and stores it on the target. It then returns an InnerUnbinder that keeps that target.
 * Calling unbind on the returned object sets the same fields back to null. Each unbinder can be
 * unbound only once.
 */
package com.lorbedor.presentation.ui.post;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigfat.library.DotsView;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.views.gifview.MyEditTextEx;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

/**
 * T is bounded by NewSendPostActivity, so a subclass of the activity can be passed as the target
 * and still receive these fields.
 */
public class NewSendPostActivity$$ViewBinder<T extends NewSendPostActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it reaches the caller only if every required
    // view below is found and cast.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup, so each result is stored on the target before the next
    // lookup overwrites it.
    View view;
    // Each field takes two steps: findRequiredView fetches the view by id, and the quoted text
    // names the field in the error that ButterKnife raises when the id is absent from the source.
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    // castView returns the view as the type of the field it is assigned to, and reports the same
    // id and field text if the view is of another class.
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.rv_picture, "field 'mRvPicture'");
    target.mRvPicture = finder.castView(view, R.id.rv_picture, "field 'mRvPicture'");
    view = finder.findRequiredView(source, R.id.rv_document, "field 'mRvDocument'");
    target.mRvDocument = finder.castView(view, R.id.rv_document, "field 'mRvDocument'");
    view = finder.findRequiredView(source, R.id.chb_repost, "field 'mChbRepost'");
    target.mChbRepost = finder.castView(view, R.id.chb_repost, "field 'mChbRepost'");
    view = finder.findRequiredView(source, R.id.iv_tag, "field 'mIvTag'");
    target.mIvTag = finder.castView(view, R.id.iv_tag, "field 'mIvTag'");
    view = finder.findRequiredView(source, R.id.iv_at, "field 'mIvAt'");
    target.mIvAt = finder.castView(view, R.id.iv_at, "field 'mIvAt'");
    view = finder.findRequiredView(source, R.id.iv_face, "field 'mIvFace'");
    target.mIvFace = finder.castView(view, R.id.iv_face, "field 'mIvFace'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'");
    target.mIvPic = finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
    view = finder.findRequiredView(source, R.id.iv_doc, "field 'mIvDoc'");
    target.mIvDoc = finder.castView(view, R.id.iv_doc, "field 'mIvDoc'");
    view = finder.findRequiredView(source, R.id.ll_bottom_operate, "field 'mLlBottomOperate'");
    target.mLlBottomOperate = finder.castView(view, R.id.ll_bottom_operate, "field 'mLlBottomOperate'");
    view = finder.findRequiredView(source, R.id.vp_expression, "field 'mVpExpression'");
    target.mVpExpression = finder.castView(view, R.id.vp_expression, "field 'mVpExpression'");
    view = finder.findRequiredView(source, R.id.dv_expression, "field 'mDvExpression'");
    target.mDvExpression = finder.castView(view, R.id.dv_expression, "field 'mDvExpression'");
    view = finder.findRequiredView(source, R.id.ll_expression, "field 'mLlExpression'");
    target.mLlExpression = finder.castView(view, R.id.ll_expression, "field 'mLlExpression'");
    view = finder.findRequiredView(source, R.id.vote_view, "field 'mVoteView'");
    // This field is assigned the raw View with no castView step, so any view class found under
    // this id is accepted.
    target.mVoteView = view;
    view = finder.findRequiredView(source, R.id.rv_vote_options, "field 'mRvVoteOptions'");
    target.mRvVoteOptions = finder.castView(view, R.id.rv_vote_options, "field 'mRvVoteOptions'");
    view = finder.findRequiredView(source, R.id.rl_add_option, "field 'mRlAddOption'");
    target.mRlAddOption = finder.castView(view, R.id.rl_add_option, "field 'mRlAddOption'");
    view = finder.findRequiredView(source, R.id.tv_option_count, "field 'mTvOptionCount'");
    target.mTvOptionCount = finder.castView(view, R.id.tv_option_count, "field 'mTvOptionCount'");
    view = finder.findRequiredView(source, R.id.layout_option_count, "field 'mLayoutOptionCount'");
    target.mLayoutOptionCount = finder.castView(view, R.id.layout_option_count, "field 'mLayoutOptionCount'");
    view = finder.findRequiredView(source, R.id.tv_dead_line, "field 'mTvDeadLine'");
    target.mTvDeadLine = finder.castView(view, R.id.tv_dead_line, "field 'mTvDeadLine'");
    view = finder.findRequiredView(source, R.id.layout_dead_line, "field 'mLayoutDeadLine'");
    target.mLayoutDeadLine = finder.castView(view, R.id.layout_dead_line, "field 'mLayoutDeadLine'");
    view = finder.findRequiredView(source, R.id.sw_anonymous, "field 'mSwAnonymous'");
    target.mSwAnonymous = finder.castView(view, R.id.sw_anonymous, "field 'mSwAnonymous'");
    view = finder.findRequiredView(source, R.id.tv_link_title, "field 'mTvLinkTitle'");
    target.mTvLinkTitle = finder.castView(view, R.id.tv_link_title, "field 'mTvLinkTitle'");
    view = finder.findRequiredView(source, R.id.ll_post_link, "field 'mLlPostLink'");
    target.mLlPostLink = finder.castView(view, R.id.ll_post_link, "field 'mLlPostLink'");
    view = finder.findRequiredView(source, R.id.iv_location, "field 'mIvLocation'");
    target.mIvLocation = finder.castView(view, R.id.iv_location, "field 'mIvLocation'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation'");
    target.mTvLocation = finder.castView(view, R.id.tv_location, "field 'mTvLocation'");
    view = finder.findRequiredView(source, R.id.iv_link_thumb, "field 'mIvLinkThumb'");
    target.mIvLinkThumb = finder.castView(view, R.id.iv_link_thumb, "field 'mIvLinkThumb'");
    view = finder.findRequiredView(source, R.id.tv_selected_group, "field 'mTvSelectedGroup'");
    target.mTvSelectedGroup = finder.castView(view, R.id.tv_selected_group, "field 'mTvSelectedGroup'");
    view = finder.findRequiredView(source, R.id.rl_transmit_to_post, "field 'mRlTransmitToPost'");
    target.mRlTransmitToPost = finder.castView(view, R.id.rl_transmit_to_post, "field 'mRlTransmitToPost'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // Like the vote view, this divider is stored without a cast. It is the last lookup, so a
    // failure in any earlier lookup leaves it unset.
    target.mVDivider = view;
    // The caller must keep this object to release the bindings. Without it, the fields keep
    // referencing their views.
    return unbinder;
  }

  /**
   * Protected factory, so a binder for a subclass can override it and return an InnerUnbinder
   * subtype that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity between bind and unbind, and is the only path that nulls the fields
   * set in bind.
   */
  protected static class InnerUnbinder<T extends NewSendPostActivity> implements Unbinder {
    /**
     * Set to null by unbind(), which doubles as the marker that the bindings are already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails loudly instead of doing nothing, because target was already dropped on
      // the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing is delegated to the overridable method while target is still non-null, so
      // overrides always receive the activity.
      unbind(target);
      // Dropping the reference stops this unbinder from keeping the activity reachable after its
      // views are released.
      target = null;
    }

    /**
     * Nulls the same fields that bind assigned, in the same order. A field added to bind needs a
     * matching line here, or it keeps holding its view.
     */
    protected void unbind(T target) {
      target.mEtContent = null;
      target.mRvPicture = null;
      target.mRvDocument = null;
      target.mChbRepost = null;
      target.mIvTag = null;
      target.mIvAt = null;
      target.mIvFace = null;
      target.mIvPic = null;
      target.mIvDoc = null;
      target.mLlBottomOperate = null;
      target.mVpExpression = null;
      target.mDvExpression = null;
      target.mLlExpression = null;
      // Cleared like the cast fields, even though bind stored it as a plain View.
      target.mVoteView = null;
      target.mRvVoteOptions = null;
      target.mRlAddOption = null;
      target.mTvOptionCount = null;
      target.mLayoutOptionCount = null;
      target.mTvDeadLine = null;
      target.mLayoutDeadLine = null;
      target.mSwAnonymous = null;
      target.mTvLinkTitle = null;
      target.mLlPostLink = null;
      target.mIvLocation = null;
      target.mTvLocation = null;
      target.mIvLinkThumb = null;
      target.mTvSelectedGroup = null;
      target.mRlTransmitToPost = null;
      // The last field nulled, mirroring the final assignment in bind.
      target.mVDivider = null;
    }
  }
}
