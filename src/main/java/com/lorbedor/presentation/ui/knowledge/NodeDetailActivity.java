/*
 * Shows the details of one knowledge node, either a folder or a file, and lets the user change its
 * download, edit and preview permissions. The node id arrives as a launch argument and is passed
 * to the injected presenter in initData; the presenter answers by calling renderDetail with the
 * loaded node or null. renderDetail fills the text views and checks the radio buttons that match
 * the node's flags. It enables each group only when the node allows that setting to change, then
 * subscribes to each group so later user choices go back through the presenter's update methods. A
 * failed load shows the empty view, and tapping it asks the presenter to load again.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.presenter.INodeDetailPresenter;
import com.lorbedor.presentation.ui.knowledge.view.INodeDetailView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.PatternUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.State;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@RequireBundler
public class NodeDetailActivity extends BaseActivityV2 implements INodeDetailView {

    /**
     * Window in milliseconds: a radio group must stay unchanged this long before its latest
     * checked id is sent to the presenter.
     */
    public static final int RADIO_BUTTON_DEBOUNCE = 500;
    @BindView(R.id.tv_file_pre_name)
    TextView tvPreName;
    @BindView(R.id.tv_file_detail_name)
    TextView tvName;
    @BindView(R.id.tv_file_detail_create_user)
    TextView tvCreateUser;
    @BindView(R.id.tv_file_detail_type)
    TextView tvType;
    @BindView(R.id.tv_file_detail_path)
    TextView tvPath;
    @BindView(R.id.tv_file_detail_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_file_detail_last_modified)
    TextView tvLastModified;
    @BindView(R.id.tv_file_detail_from)
    TextView tvFrom;
    @BindView(R.id.ll_file_detail_from)
    LinearLayout llFrom;
    @BindView(R.id.tv_file_detail_share_link)
    TextView tvShareLink;
    @BindView(R.id.tv_file_detail_share_link_copy)
    TextView tvShareLinkCopy;
    @BindView(R.id.rb_file_detail_download_allow)
    RadioButton rbDownloadAllow;
    @BindView(R.id.rb_file_detail_download_disallow)
    RadioButton rbDownloadDisallow;
    @BindView(R.id.rb_file_detail_modified_allow)
    RadioButton rbModifiedAllow;
    @BindView(R.id.rb_file_detail_modified_disallow)
    RadioButton rbModifiedDisallow;
    @BindView(R.id.rb_file_detail_preview_limit_none)
    RadioButton rbPreviewLimitClose;
    @BindView(R.id.rb_file_detail_preview_limit_company)
    RadioButton rbPreviewLimitCompany;
    @BindView(R.id.rb_file_detail_preview_limit_all)
    RadioButton rbPreviewLimitAll;
    @BindView(R.id.ll_file_detail)
    LinearLayout llFileDetail;
    @BindView(R.id.layout_no_data)
    CommonEmptyLayout mEmptyView;
    @BindView(R.id.sv_content)
    ScrollView mSvContent;
    @BindView(R.id.rg_allow_download)
    RadioGroup mRgAllowDownload;
    @BindView(R.id.rg_allow_edit)
    RadioGroup mRgAllowEdit;
    @BindView(R.id.rg_allow_share)
    RadioGroup mRgAllowShare;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.ll_allow_download)
    LinearLayout mLlAllowDownload;
    /**
     * Supplied by the Dagger component in initInjector, returned from bindPresenter, and read by
     * the click handlers.
     */
    @Inject
    INodeDetailPresenter mPresenter;
    @Arg
    @State
    String nodeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_node_detail;
    }

    @Override
    protected void initInjector() {
        // Builds the knowledge component on top of the application component and injects
        // mPresenter, before Bundler.inject fills nodeId.
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }


    @Override
    protected void setView() {
        setTitle(getString(R.string.file_detail));
        // Copying needs a node held by the presenter; while it has none, taps do nothing and show
        // no toast.
        RxViewUtil.clicks(tvShareLinkCopy).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mPresenter.getNode() != null) {
                    AppUtil.copy(mPresenter.getNode().share_url);
                    util().toastor().showToast(R.string.copy_success);
                }
            }
        });
        // The empty view doubles as a retry button: tapping it requests the node again, and the
        // result arrives through renderDetail.
        RxViewUtil.clicks(mEmptyView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.getNodeDetail();
            }
        });
    }

    @Override
    protected void initData() {
        // The presenter receives the id before the first fetch is requested.
        mPresenter.init(nodeId);
        mPresenter.getNodeDetail();
    }


    /**
     * A null node shows the failure view instead of the details. A later success hides the empty
     * view and shows the details again.
     */
    @Override
    public void renderDetail(Node node) {
        if (node == null) {
            showEmptyView();
            return;
        }
        mEmptyView.setVisibility(View.GONE);
        mSvContent.setVisibility(View.VISIBLE);
        // getCreator() is dereferenced directly, so a loaded node must carry a creator.
        tvCreateUser.setText(node.getCreator().fullName);
        tvPath.setText(getReadableNodePosition(node));
        tvCreateTime.setText(DateUtil.getDateStrFromAPI(node.create_time, "yyyy/MM/dd HH:mm:ss"));
        tvLastModified.setText(DateUtil.getDateStrFromAPI(node.update_time, "yyyy/MM/dd HH:mm:ss"));
        // type 1 is a folder, type 2 a file
        if (node.type == 1) {
            tvName.setText(node.node_name);
            tvType.setText(R.string.folder);
            tvPreName.setText(R.string.folder_colon);
            rbPreviewLimitCompany.setVisibility(View.GONE);
        } else if (node.type == 2) {
            // For files the name is split into base name and extension; an empty extension shows
            // the unknown-type text instead of a blank.
            String fileName = FileUtil.getFileName(node.node_name);
            String fileExt = FileUtil.getFileExtension(node.node_name);
            tvName.setText(fileName);
            tvType.setText(TextUtils.isEmpty(fileExt) ? getString(R.string.file_type_unknown) : fileExt);
            tvPreName.setText(R.string.file_detail_name);
            rbPreviewLimitCompany.setVisibility(View.VISIBLE);
        }
        llFileDetail.setVisibility(View.VISIBLE);

        // An empty source hides the whole source row rather than showing an empty value.
        if (!TextUtils.isEmpty(node.source)) {
            tvFrom.setText(node.source);
        } else {
            llFrom.setVisibility(View.GONE);
        }

        tvShareLink.setText(node.share_url);
        // These checks happen before registerRadioGroup subscribes, so they set the starting state
        // without triggering a permission update.
        if (node.is_downloadable) {
            rbDownloadAllow.setChecked(true);
        } else {
            rbDownloadDisallow.setChecked(true);
        }

        if (node.is_editable) {
            rbModifiedAllow.setChecked(true);
        } else {
            rbModifiedDisallow.setChecked(true);
        }

        // visible_type 1, 2 and 4 map to the none, company and all buttons; any other value leaves
        // the group's current check unchanged.
        switch (node.visible_type) {
            case 1: {
                rbPreviewLimitClose.setChecked(true);
                break;
            }
            case 2: {
                rbPreviewLimitCompany.setChecked(true);
                break;
            }
            case 4: {
                rbPreviewLimitAll.setChecked(true);
                break;
            }
        }
        // Only type 1 and type 2 change the download row; any other type keeps the visibility it
        // already had.
        if (node.type == 2) {
            mLlAllowDownload.setVisibility(View.VISIBLE);
        } else if (node.type == 1) {
            mLlAllowDownload.setVisibility(View.GONE);
        }
        // Each group is enabled only when the node says that permission may be changed.
        RxViewUtil.setRadioGroupEnable(mRgAllowEdit, node.can_change_editable);
        RxViewUtil.setRadioGroupEnable(mRgAllowDownload, node.can_change_downloadable);
        RxViewUtil.setRadioGroupEnable(mRgAllowShare, node.can_change_sharable);

        // Nodes without a project id label the middle preview option with the personal-company
        // text instead of the company text.
        rbPreviewLimitCompany.setText(getString(TextUtils.isEmpty(node.project_id) ? R.string.file_detail_share_preview_limit_personal_company : R.string.file_detail_share_preview_limit_company));

        // Only the allow button's id counts as true, so any other id, including -1 when no button
        // is checked, sends false.
        registerRadioGroup(mRgAllowDownload, new SimpleSubscriber<Integer>() {
            @Override
            public void onNext(Integer integer) {
                boolean bDownload = (integer == R.id.rb_file_detail_download_allow);
                mPresenter.updateDownloadPermission(bDownload);
            }
        });

        registerRadioGroup(mRgAllowEdit, new SimpleSubscriber<Integer>() {
            @Override
            public void onNext(Integer integer) {
                boolean bEdit = (integer == R.id.rb_file_detail_modified_allow);
                mPresenter.updateEditPermission(bEdit);
            }
        });

        // Maps the checked id back to the visible_type numbers read in the switch above: all gives
        // 4, company gives 2, and anything else, including the none button, gives 1.
        registerRadioGroup(mRgAllowShare, new SimpleSubscriber<Integer>() {
            @Override
            public void onNext(Integer integer) {
                int visibleType;
                if (integer == R.id.rb_file_detail_preview_limit_all) {
                    visibleType = 4;
                } else if (integer == R.id.rb_file_detail_preview_limit_company) {
                    visibleType = 2;
                } else {
                    visibleType = 1;
                }
                mPresenter.updatePreviewPermission(visibleType);
            }
        });

    }

    /**
     * RxRadioGroup.checkedChanges emits the current checked id as soon as it is subscribed, and
     * skip(1) drops that first value so only later changes reach the subscriber. debounce keeps
     * just the last id of a burst: quick taps on allow and then disallow within 500 ms send only
     * disallow. debounce emits on a background scheduler, so observeOn moves delivery back to the
     * main thread before the presenter is called.
     */
    private void registerRadioGroup(@NonNull RadioGroup radioGroup, @NonNull SimpleSubscriber<Integer> simpleSubscriber) {
        RxRadioGroup.checkedChanges(radioGroup)
                .skip(1)
                .debounce(RADIO_BUTTON_DEBOUNCE, TimeUnit.MILLISECONDS)
                .compose(this.<Integer>bindToDestroyEvent())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(simpleSubscriber);
    }

    @Override
    public void showEmptyView() {
        // Swaps the content scroll view for the empty view and sets the empty view's title to the
        // load-failure text.
        mEmptyView.setVisibility(View.VISIBLE);
        mSvContent.setVisibility(View.GONE);
        mEmptyView.setTitle(res().getString(R.string.file_detail_get_fail));
    }

    /**
     * Builds the path text shown for the node from its position; an empty position gives an empty
     * string. When no root segment is found, only the first character is dropped, so a position
     * such as "/docs" becomes "docs".
     */
    public String getReadableNodePosition(Node node) {
        String position = "";
        if (!TextUtils.isEmpty(node.position)) {
            // root holds what PatternUtil extracts using a pattern for one segment between two
            // slashes.
            String root = PatternUtil.getPatternStr(node.position, "/[^/]+/", 1, 1);
            if (TextUtils.isEmpty(root)) {
                position = node.position.substring(1);
            } else {
                // rootName, or the my-file text when root_id is empty, replaces the root text.
                // Pattern.quote and Matcher.quoteReplacement keep both literal, so characters such
                // as $ or . in either are not read as regex syntax.
                String rootName = node.root_name;
                if (TextUtils.isEmpty(node.root_id)) {
                    rootName = res().getString(R.string.my_file);
                }
                // Only the first match of the root text is swapped, so a later segment with the
                // same text keeps its name.
                position = node.position.replaceFirst(Pattern.quote(root), Matcher.quoteReplacement(rootName)).substring(1);
            }
        }
        return position;
    }
}
