/*
 * Bottom-anchored, full-width share picker that inflates the share layout, hides entries according
 * to OEM flags, and on a tap passes the matching SharePlatForm constant to the ShareUtil given at
 * construction, then dismisses itself. The dialog builds no share content; everything sent comes
 * from that ShareUtil.
 */
package com.lorbedor.presentation.util.share;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.dalteza.utils.DisplayUtil;

public class ShareDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private ShareUtil mShareUtil;

    /**
     * The ShareUtil must be non-null, because every handled click calls it without a check.
     */
    public ShareDialog(Context context, ShareUtil shareUtil) {
        super(context, R.style.MyDialogStyleBottom);
        mContext = context;
        mShareUtil = shareUtil;
        // Runs during construction, so the layout, window settings and listeners are in place
        // before the caller shows the dialog.
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_share, null);
        setContentView(view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        // The width is taken from the screen width in pixels, so the dialog spans the whole screen
        // instead of wrapping its content.
        lp.width = DisplayUtil.getScreenWidthPixel(LorbedorApp.getContext());
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        lp.alpha = 1f;
        // Dims whatever lies behind the dialog by 60 percent while the dialog itself stays fully
        // opaque.
        lp.dimAmount = 0.6f;
        // lp is the window's attribute object, and the changes above take effect once it is
        // written back here.
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        final TextView tvWechat = (TextView) view.findViewById(R.id.rl_dialog_share_wechat);
        final TextView tvWechatCircle = (TextView) view.findViewById(R.id.rl_dialog_share_wechat_circle);
        final TextView tvQQ = (TextView) view.findViewById(R.id.rl_dialog_share_qq);
        final TextView tvOther = (TextView) view.findViewById(R.id.rl_dialog_share_other);
        // The QQ entry is shown only when isLorbeDor() is true. Its listener is still attached, but
        // a GONE view cannot be clicked.
        tvQQ.setVisibility(OemTypeEnumBiz.isLorbeDor() ? View.VISIBLE : View.GONE);
        // Both WeChat entries are hidden together, leaving only QQ (when shown) and the other-apps
        // entry.
        if (OemTypeEnumBiz.isNeedHideWxShare()) {
            tvWechat.setVisibility(View.GONE);
            tvWechatCircle.setVisibility(View.GONE);
        }
        tvWechat.setOnClickListener(this);
        tvWechatCircle.setOnClickListener(this);
        tvQQ.setOnClickListener(this);
        tvOther.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // An id that matches no case does nothing and leaves the dialog open.
        switch (v.getId()) {
            case R.id.rl_dialog_share_wechat:
                mShareUtil.share(ShareUtil.SharePlatForm.WECHAT);
                // The dialog closes as soon as share returns, which can be before a network
                // thumbnail has loaded and the message has been sent.
                dismiss();
                break;
            case R.id.rl_dialog_share_wechat_circle:
                mShareUtil.share(ShareUtil.SharePlatForm.WECHAT_CIRCLE);
                dismiss();
                break;
            case R.id.rl_dialog_share_qq:
                mShareUtil.share(ShareUtil.SharePlatForm.QQ);
                dismiss();
                break;
            // OTHER is 0, so ShareUtil.share matches none of its bit tests and falls through to
            // the plain-text ACTION_SEND intent.
            case R.id.rl_dialog_share_other:
                mShareUtil.share(ShareUtil.SharePlatForm.OTHER);
                dismiss();
                break;
        }
    }
}
