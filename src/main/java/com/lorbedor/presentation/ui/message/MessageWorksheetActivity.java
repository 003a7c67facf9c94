/*
 * Lists worksheet messages on top of MessageBaseActivity and turns taps into navigation to
 * worksheets, records, apps, reply composers and previews. All row actions come through one
 * adapter listener, which reads the tapped MessageWorksheet and parses its eventContent, sourceId
 * or extendsId strings into the target screen's arguments. A radio-group filter in the side drawer
 * sets the presenter's favorite flag and load type, then reloads through initData. It injects
 * dependencies without registering on the event bus.
 */
package com.lorbedor.presentation.ui.message;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.lorbedor.R;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.message.MessageAttachment;
import com.lorbedor.data.model.local.message.MessageWorksheet;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.message.adapter.MessageBaseAdapter;
import com.lorbedor.presentation.ui.message.adapter.MessageWorksheetAdapter;
import com.lorbedor.presentation.ui.message.component.DaggerMessageComponent;
import com.lorbedor.presentation.ui.message.presenter.IMessageBasePresenter;
import com.lorbedor.presentation.ui.message.presenter.MessageWorksheetPresenter;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessageWorksheetViewHolder;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * 工作表动态
 */
@RequireBundler
public class MessageWorksheetActivity extends MessageBaseActivity<MessageWorksheet> {

    @Inject
    MessageWorksheetPresenter mPresenter;
    /**
     * MessageWorksheetActivity$$ViewBinder fills this field and requires R.id.rg_filter to be
     * present.
     */
    @BindView(R.id.rg_filter)
    RadioGroup mRgFilter;

    private MessageWorksheetAdapter mAdapter = new MessageWorksheetAdapter();

    @Override
    protected int getFilterLayoutId() {
        // Unlike the workflow screen, this screen supplies a filter layout resource.
        return R.layout.layout_filter_message_task;
    }

    @Override
    protected void setEmptyView(CommonEmptyLayout emptyLayout) {
        emptyLayout.setIconDrawableId(R.drawable.ic_task_message_null);
        emptyLayout.setTitle(util().res().getString(R.string.message_worksheet_empty));
    }

    @Override
    protected IMessageBasePresenter bindMessagePresenter() {
        return mPresenter;
    }


    @Override
    protected MessageBaseAdapter<MessageWorksheet, MessageBaseViewHolder<MessageWorksheet>> bindAdapter() {
        return mAdapter;
    }

    @Override
    protected void initInjector() {
        DaggerMessageComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(getString(R.string.apk_message));
        mAdapter.setActionListener(new MessageWorksheetViewHolder.ActionListener() {

            @Override
            public void onReplyClick(int position) {
                MessageWorksheet message = mAdapter.getItem(position);
                // Inbox types 37 to 39 open the reply composer with type 7, and 41 to 43 with type
                // 8. Both carry the creator's name, united_name and extendsId. Any other inbox
                // type does nothing.
                switch (message.inboxType) {
                    case 37:
                    case 38:
                    case 39:
                        Bundler.newSendPostActivity(
                                7,
                                message.sourceId,
                                message.discussionId,
                                MessageWorksheetActivity.class)
                                .mReply2UserName(message.create_user.fullName)
                                .mSourceName(message.united_name)
                                .mExtendsId(message.extendsId)
                                .start(MessageWorksheetActivity.this);
                        break;
                    case 41:
                    case 42:
                    case 43:
                        Bundler.newSendPostActivity(
                                8,
                                message.sourceId,
                                message.discussionId,
                                MessageWorksheetActivity.class
                        ).mReply2UserName(message.create_user.fullName)
                                .mSourceName(message.united_name)
                                .mExtendsId(message.extendsId)
                                .start(MessageWorksheetActivity.this);
                        break;
                }

            }

            @Override
            public void onImageClick(int index, ArrayList<? extends IPreviewModel> list, int position) {
                MessageWorksheet message = mAdapter.getItem(position);
                // The view holder supplies the image index and list. The message adds its sourceId
                // and united_name, passed along with the constant 5.
                PreviewUtil.previewNormalImages(
                        MessageWorksheetActivity.this,
                        list,
                        index,
                        5,
                        message.sourceId,
                        message.united_name
                );
            }

            @Override
            public void onFileClick(MessageAttachment file) {
                // Attachments go straight to the file preview, with no adapter lookup.
                PreviewUtil.previewFile(
                        MessageWorksheetActivity.this,
                        file
                );
            }

            @Override
            public void worksheetClickInRow(final int position) {
                try {
                    MessageWorksheet worksheetMessage = mAdapter.getItem(position);
                    // eventContent must split on '|' into exactly two parts, and the second must
                    // be non-empty. For "W,x|a,b" the parts are "W,x" and "a,b". The second part
                    // must give at least two comma fields and extras must carry a non-empty appId;
                    // then "W" becomes the AppWorkSheet id. Failed checks return silently, and
                    // exceptions are printed.
                    String[] split = worksheetMessage.eventContent.split("\\|");
                    if (split.length != 2 || TextUtils.isEmpty(split[1])) return;
                    String[] eventInfo = split[1].split(",");
                    String[] sourceId = split[0].split(",");
                    if (eventInfo.length < 2 || worksheetMessage.extras == null
                            || TextUtils.isEmpty(worksheetMessage.extras.appId)) return;
                    Bundler.newWorkSheetViewTabActivity(
                            worksheetMessage.extras.appId,
                            new AppWorkSheet(sourceId[0]),
                            worksheetMessage.extras.groupId
                    ).mGetType(3)
                            .start(MessageWorksheetActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void worksheetClick(int position) {
                try {
                    MessageWorksheet worksheetMessage = mAdapter.getItem(position);
                    // Parses like worksheetClickInRow, but the gate is a non-empty
                    // extras.worksheetId and at least one comma field. A null or empty appId is
                    // passed as an empty string instead of blocking navigation.
                    String[] split = worksheetMessage.eventContent.split("\\|");
                    if (split.length != 2 || TextUtils.isEmpty(split[1])) return;
                    String[] eventInfo = split[1].split(",");
                    String[] sourceId = split[0].split(",");
                    if (eventInfo.length < 1 || worksheetMessage.extras == null
                            || TextUtils.isEmpty(worksheetMessage.extras.worksheetId))
                        return;
                    Bundler.newWorkSheetViewTabActivity(
                            TextUtils.isEmpty(worksheetMessage.extras.appId) ? "" : worksheetMessage.extras.appId,
                            new AppWorkSheet(sourceId[0]),
                            worksheetMessage.extras.groupId
                    ).mGetType(3)
                            .start(MessageWorksheetActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onItemClick(int position) {
                MessageWorksheet worksheet = mAdapter.getItem(position);
                itemClick(worksheet);
            }

            @Override
            public void onStarClick(int position) {
                // Starring goes to the presenter with the tapped item; the adapter is not touched
                // here.
                mPresenter.toggleStar(mAdapter.getItem(position));
            }
        });

        // RxBinding emits the currently checked id on subscription, and skip(1) drops it so setup
        // does not trigger a reload.
        RxRadioGroup.checkedChanges(mRgFilter)
                .skip(1)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        // The filter icon is highlighted for every choice except all messages.
                        // Each message filter clears the favorite flag and sets a load type. The
                        // star filter sets favorite and resets the load type instead. The drawer
                        // then closes and initData reloads the list.
                        updateFilterIconColor(integer != R.id.rb_all_message);
                        switch (integer) {
                            case R.id.rb_all_message:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(43);
                                break;
                            case R.id.rb_mention_me:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(36);
                                break;
                            case R.id.rb_reply_me:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(37);
                                break;
                            case R.id.rb_system_message:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(35);
                                break;
                            case R.id.rb_star_message:
                                mPresenter.setFavorite(true);
                                mPresenter.resetLoadType();
                                break;
                        }
                        mDl.closeDrawer(Gravity.RIGHT);
                        initData();
                    }
                });

    }

    private void itemClick(MessageWorksheet item) {
        // eventType 0 routes on inboxType. Types 37 to 39 open the worksheet tab with the comment
        // flag set and the app id taken from extendsId before the first '|'. Types 41 to 43 go to
        // record detail. Other event types route on eventType: 18 opens app detail when extras has
        // an appId, and 19 opens record detail from the extras ids. Unmatched values do nothing.
        if (item.eventType == 0) {
            switch (item.inboxType) {
                case 37:
                case 38:
                case 39:
                    Bundler.newWorkSheetViewTabActivity(
                            item.extendsId.split("\\|")[0],
                            new AppWorkSheet(item.sourceId),
                            ""
                    ).mGetType(3)
                            .mIntoComment(true)
                            .start(this);
                    break;
                case 41:
                case 42:
                case 43:
                    jumpToRecordDetail(item);
                    break;

            }
        } else {
            switch (item.eventType) {
                case 18:
                    try {
                        // Exceptions in the app-detail and record-detail branches are logged, not
                        // rethrown, so a bad item simply opens nothing.
                        if (item.extras != null && !TextUtils.isEmpty(item.extras.appId)) {
                            Bundler.appDetailActivity(new HomeApp(item.extras.appId)).start(this);
                        }
                    } catch (Exception e) {
                        L.e(e);
                    }
                    break;
                case 19:
                    try {
                        if (item.extras != null) {
                            Bundler.workSheetRecordDetailFragmentActivity(
                                    item.extras.worksheetId,
                                    1,
                                    2)
                                    .mRowId(item.extras.rowId)
                                    .mAppId(item.extras.appId)
                                    .mWorkSheetView(new WorkSheetView(item.extras.viewId))
                                    .start(this);

                        }
                    } catch (Exception e) {
                        L.e(e);
                    }
                    break;
            }
        }
    }

    private void jumpToRecordDetail(MessageWorksheet item) {
        try {
            // sourceId is read as "worksheetId|rowId" and extendsId as "appId|viewId". For
            // example, "W|R" with "A" opens worksheet W, row R and app A, with an empty view id. A
            // sourceId without '|' throws on ids[1]; the exception is caught and printed, and
            // nothing opens.
            String[] ids = item.sourceId.split("\\|");
            String[] appViewIds = item.extendsId.split("\\|");
            Bundler.workSheetRecordDetailFragmentActivity(
                    ids[0],
                    3,
                    2)
                    .mRowId(ids[1])
                    .mIntoCommentActivity(true)
                    .mClass(getClass())
                    .mAppId(appViewIds.length > 0 ? appViewIds[0] : "")
                    .mWorkSheetView(new WorkSheetView(appViewIds.length > 1 ? appViewIds[1] : ""))
                    .start(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
