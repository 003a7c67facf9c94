/*
 * Shows one check box per post type and lets the user choose a single type as a post filter. A
 * click passes that type's code to selectPostType, which hands it to setPostType, re-syncs the
 * boxes from the listener's getType and then goes back. initCheckBoxes is the one place that
 * decides which box is checked. Any code without a matching case leaves all six boxes unchecked.
 */
package com.lorbedor.presentation.ui.post;

import android.annotation.SuppressLint;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.view.IPostFilterTypeView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class PostFilterTypeFragment extends BasePostFilterFragment implements IPostFilterTypeView {

    @BindView(R.id.fl_header)
    FrameLayout mFlHeader;
    @BindView(R.id.iv_back)
    ImageView mIvBack;

    @BindView(R.id.chb_type_vote)
    CheckBox mChbTypeVote;
    @BindView(R.id.chb_type_document)
    CheckBox mChbTypeDocument;
    @BindView(R.id.chb_type_picture)
    CheckBox mChbTypePicture;
    @BindView(R.id.chb_type_link)
    CheckBox mChbTypeLink;
    @BindView(R.id.chb_type_question)
    CheckBox mChbTypeQuestion;
    @BindView(R.id.chb_type_video)
    CheckBox mChbTypeVideo;

    /**
     * Groups the six type boxes so initCheckBoxes can check one and uncheck the rest; it is filled
     * in setView, so initCheckBoxes must not run with a listener before setView.
     */
    private CheckBox[] mPostTypeCheckBoxes;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_filter_type;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        mPostTypeCheckBoxes = new CheckBox[]{
                mChbTypeVote,
                mChbTypeDocument,
                mChbTypePicture,
                mChbTypeLink,
                mChbTypeQuestion,
                mChbTypeVideo
        };

        // Post type codes: 7 vote, 3 document, 2 picture, 1 link, 4 question, 8 video
        RxViewUtil.clicks(mChbTypeVote).compose(bindToDestroyEvent()).subscribe(v -> selectPostType(7));
        RxViewUtil.clicks(mChbTypeDocument).compose(bindToDestroyEvent()).subscribe(v -> selectPostType(3));
        RxViewUtil.clicks(mChbTypePicture).compose(bindToDestroyEvent()).subscribe(v -> selectPostType(2));
        RxViewUtil.clicks(mChbTypeLink).compose(bindToDestroyEvent()).subscribe(v -> selectPostType(1));
        RxViewUtil.clicks(mChbTypeQuestion).compose(bindToDestroyEvent()).subscribe(v -> selectPostType(4));
        RxViewUtil.clicks(mChbTypeVideo).compose(bindToDestroyEvent()).subscribe(v -> selectPostType(8));

        RxViewUtil.clicks(mIvBack).compose(bindToDestroyEvent()).subscribe(v -> goBack());
    }

    @Override
    protected void initData() {
        initCheckBoxes();
    }

    @Override
    @SuppressLint("SwitchIntDef")
    public void initCheckBoxes() {
        // Stays null when the type has no case, for example 5, and equals never matches null, so
        // every box ends up unchecked.
        CheckBox checkBox = null;
        // Without a listener the boxes keep whatever state they already have.
        if (mPostFilterListener != null) {
            int postType = mPostFilterListener.getType();
            switch (postType) {
                case 7:
                    checkBox = mChbTypeVote;
                    break;
                case 3:
                    checkBox = mChbTypeDocument;
                    break;
                case 2:
                    checkBox = mChbTypePicture;
                    break;
                case 1:
                    checkBox = mChbTypeLink;
                    break;
                case 4:
                    checkBox = mChbTypeQuestion;
                    break;
                case 8:
                    checkBox = mChbTypeVideo;
                    break;
                default:
                    break;
            }
            // Every box is set explicitly; if getType returns 2 after the picture box is clicked,
            // only that box stays checked.
            for (CheckBox chb : mPostTypeCheckBoxes) {
                if (chb.equals(checkBox)) {
                    chb.setChecked(true);
                } else {
                    chb.setChecked(false);
                }
            }
        }
    }

    @Override
    public void selectPostType(int type) {
        setPostType(type);
        // Re-syncing before goBack makes the boxes match the stored type even when the user
        // clicked an already checked box, which toggled it off.
        initCheckBoxes();
        goBack();
    }
}
