/*
 * Shows one invitation link as a list row: a title and the link URL, plus a delete icon. The title
 * is picked from a string resource chosen by the link's type, filled in with the creator's full
 * name. A tap on the delete icon reports the row's position to the callback given at construction.
 * That position is read from the item view's tag.
 */
package com.lorbedor.presentation.ui.addressbook.adapteritem;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.domain.viewdata.invitation.vm.InvitationEntityVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public class UsingLinkAdapterItem extends BaseAdapterItem<InvitationEntityVM> {
    @BindView(R.id.tv_using_link_title)
    TextView mTvUsingLinkTitle;
    @BindView(R.id.iv_link_delete)
    ImageView mIvLinkDelete;
    @BindView(R.id.tv_using_link_url)
    TextView mTvUsingLinkUrl;

    /**
     * Receives delete requests. Every click calls it, so it must be non-null whenever the icon can
     * be tapped.
     */
    private UsingLinkItemCallback mLinkItemCallback;

    public UsingLinkAdapterItem(UsingLinkItemCallback linkItemCallback) {
        mLinkItemCallback = linkItemCallback;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_using_link;
    }

    @Override
    public void setViews() {

    }

    @Override
    public void bind(List<InvitationEntityVM> datas, InvitationEntityVM m, int position) {
        // Rows with a missing item or missing data keep their previous text.
        if (m == null || m.getData() == null) {
            return;
        }
        mTvUsingLinkTitle.setText(formatTitle(m.getData().createAccount.fullName, m.getData().linkType));
        mTvUsingLinkUrl.setText(m.getData().inviteLink);

        // A fresh click subscription on the icon is created every time bind runs.
        RxViewUtil.clicks(mIvLinkDelete)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The tag is converted with toString and parsed as an integer, so it must
                        // be set and hold digits. A tag of 3 calls delete(3).
                        mLinkItemCallback.delete(Integer.valueOf(mView.getTag().toString()));
                    }
                });
    }

    /**
     * Types 4, 2 and 1 each select their own format string, and any other value falls back to the
     * URL format. For example, type 3 uses the URL string, with user substituted by String.format.
     */
    private String formatTitle(String user, int linkType) {
        String titleFormat;
        switch (linkType) {
            case 4:
                titleFormat = String.format(ResUtil.getStringRes(R.string.invite_url_created_by_qrcode), user);
                break;
            case 2:
                titleFormat = String.format(ResUtil.getStringRes(R.string.invite_url_created_by_qq), user);
                break;
            case 1:
                titleFormat = String.format(ResUtil.getStringRes(R.string.invite_url_created_by_weixin), user);
                break;
            default:
                titleFormat = String.format(ResUtil.getStringRes(R.string.invite_url_created_by_url), user);
                break;
        }
        return titleFormat;
    }

    /**
     * The position passed in is the value parsed from the row view's tag.
     */
    public interface UsingLinkItemCallback {
        void delete(int position);
    }
}
