/*
 * Screen for choosing who can see a project: private, selected groups, or the whole company.
 * Bundler fills projectDetail, selectedGroup and isSelectAll from the arguments and keeps them
 * across recreation through @State. initData seeds the selection and visibility from the project.
 * Tapping the public row opens a dialog that edits two things in step: the isSelected flags on the
 * presenter's joined groups and the selectedGroup id list. Only the private click and the dialog's
 * confirm button change visibility afterwards. The finish menu item posts an EventProjectOpenness
 * built from this state to the event bus and closes the screen.
 */
package com.lorbedor.presentation.ui.task;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.GroupDialogAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventProjectOpenness;
import com.lorbedor.presentation.ui.task.presenter.IProjectOpennessPresenter;
import com.lorbedor.presentation.ui.task.view.util.IProjectOpennessView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class ProjectOpennessActivity extends BaseActivityV2 implements IProjectOpennessView {
    @BindView(R.id.rb_frag_task_project_visibility_private)
    RadioButton rbPrivate;
    @BindView(R.id.rl_frag_task_project_visibility_private)
    RelativeLayout rlPrivate;
    @BindView(R.id.tv_frag_task_project_visibility_public)
    TextView mTvFragTaskProjectVisibilityPublic;
    @BindView(R.id.rb_frag_task_project_visibility_public)
    RadioButton rbPublic;
    @BindView(R.id.tv_frag_task_project_visibility_public_group)
    TextView tvPublicGroup;
    @BindView(R.id.rl_frag_task_project_visibility_public)
    RelativeLayout rlPublic;

    /**
     * The dialog adapter, the label built by initPublicGroupName and getGroupStr all read
     * isSelected on the list from getLocalJoinedGroup. Selections therefore carry between them
     * only if that call hands back the same Group objects each time.
     */
    @Inject
    IProjectOpennessPresenter mPresenter;
    /**
     * Built once in initData over the joined groups and reused by every dialog that is opened.
     */
    private GroupDialogAdapter groupAdapter;


    @Arg
    @State
    ProjectDetail projectDetail;

    /**
     * Group ids picked for sharing. It defaults to empty, may be replaced by Bundler, and initData
     * guards against it being null.
     */
    @Arg
    @Required(false)
    @State
    ArrayList<String> selectedGroup = new ArrayList<>();

    /**
     * True means share with the whole company; confirming the dialog with it set gives visibility
     * 2.
     */
    @Arg
    @Required(false)
    @State
    boolean isSelectAll;

    private int visibility = 0;//0：私有，1：指定群组，2：企业公开

    @Override protected int getLayoutId () {
        return R.layout.activity_project_openness;
    }

    @Override protected void initInjector () {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override protected IPresenter bindPresenter () {
        return mPresenter;
    }

    @Override protected Integer getBackgroundColor () {
        return res().getColor(R.color.bg_gray);
    }

    @Override protected void setView () {
        setTitle(getString(R.string.task_project_visibility));

        // Choosing private blanks the group label and sets both radio buttons explicitly so
        // exactly one is checked. selectedGroup itself is cleared only when the finish item is
        // tapped with visibility 0.
        RxViewUtil.clicks(rbPrivate).subscribe(new Action1<Void>() {
            @Override public void call (Void aVoid) {
                tvPublicGroup.setText("");
                rbPrivate.setChecked(true);
                rbPublic.setChecked(false);
                visibility = 0;
            }
        });
        // The public row only opens the dialog; visibility and the radio buttons change only when
        // the dialog is confirmed.
        RxViewUtil.clicks(rlPublic).subscribe(new Action1<Void>() {
            @Override public void call (Void aVoid) {
                showGroupDialog();
            }
        });

    }

    /**
     * Copies the project's existing accessible groups into selectedGroup and takes visibility from
     * the project. It checks the private button for 0 and the public button otherwise (1 or 2),
     * then asks the presenter for group info for this project id.
     */
    @Override protected void initData () {
        if (null != projectDetail.accessible_groups && projectDetail.accessible_groups.size() > 0) {
            if (null == selectedGroup)
                selectedGroup = new ArrayList<>();
            selectedGroup.addAll(projectDetail.accessible_groups);
        }

        visibility = projectDetail.visibility;

        groupAdapter = new GroupDialogAdapter(this, mPresenter.getLocalJoinedGroup());
        initPublicGroupName();
        if (visibility == 0)
            rbPrivate.setChecked(true);
        else rbPublic.setChecked(true);

        mPresenter.getGroupInfo(projectDetail.project_id);
    }

    /**
     * Visibility 2 shows the all-colleague string. Visibility 1 joins the names of the selected
     * groups, so groups "A" and "B" give "A,B" once the trailing comma is trimmed. Visibility 0
     * leaves the label empty.
     */
    @Override public void initPublicGroupName () {
        final StringBuilder sbGroupName = new StringBuilder();
        if (visibility == 2) {
            sbGroupName.append(getString(R.string.all_colleague));
        } else if (visibility == 1) {
            for (Group group : mPresenter.getLocalJoinedGroup()) {
                if (group.isSelected) {
                    sbGroupName.append(group.groupName);
                    sbGroupName.append(",");
                }
            }
            if (sbGroupName.toString().endsWith(",")) {
                sbGroupName.deleteCharAt(sbGroupName.length() - 1);
            }
        }
        tvPublicGroup.setText(sbGroupName.toString());
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_task_project_visibility, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected (MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_task_project_visibility_finish:
                // For private, groups picked earlier are dropped, so the event carries an empty
                // list and a blank label.
                if (visibility == 0)
                {
                    selectedGroup.clear();
                    for (Group group : mPresenter.getLocalJoinedGroup()) {
                        group.isSelected = false;
                    }
                    tvPublicGroup.setText("");
                }
                // The first value comes from the isSelected flags, through getGroupStr; the last
                // is the separate selectedGroup id list.
                MDEventBus.getBus().post(new EventProjectOpenness(getGroupStr(mPresenter.getLocalJoinedGroup()), visibility, tvPublicGroup.getText().toString(),selectedGroup));
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Joins the ids of the selected groups with commas, so selected ids g1 and g3 give "g1,g3". A
     * null or empty list, or no selection at all, returns "".
     */
    private String getGroupStr(List<Group> list) {
        String strGids = "";
        if (list ==null ||  list.size() == 0) return strGids;

        StringBuilder sbGroups = new StringBuilder();
        for (Group group : list) {
            if (group.isSelected) {
                sbGroups.append(group.groupId).append(",");
            }
        }
        if (TextUtils.isEmpty(sbGroups.toString())) {
            return strGids;
        }

        // Each id is followed by a comma, so a non-empty builder ends with one; removing it leaves
        // the final string.
        String showStrGids = sbGroups.substring(sbGroups.length() - 1);
        if (",".equals(showStrGids)) {
            sbGroups.deleteCharAt(sbGroups.length() - 1);
        }
        strGids = sbGroups.toString();
        return strGids;
    }

    /**
     * Builds a new dialog view on each call but reuses the shared adapter, so earlier selections
     * show up again.
     */
    @SuppressLint("InflateParams") @Override public void showGroupDialog () {
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_schedule_share_to_trend_range, null);

        final RelativeLayout rlShareToAll = (RelativeLayout) dialogView.findViewById(R.id.rl_dialog_schedule_share_to_trend_range_all);
        final ImageView imgShareToAll = (ImageView) dialogView.findViewById(R.id.img_dialog_schedule_share_to_trend_range_all);
        ListView lvPrivateRange = (ListView) dialogView.findViewById(R.id.lv_dialog_schedule_share_to_trend_range);

        lvPrivateRange.setAdapter(groupAdapter);
        // Tapping a row flips that group's isSelected flag and mirrors the change in selectedGroup
        // without adding duplicates. For non-friend projects the all-colleague tick shows only
        // when no group is chosen, so picking any group ends company-wide sharing and deselecting
        // the last one turns it back on.
        lvPrivateRange.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick (AdapterView<?> parent, View view, int position, long id) {
                boolean isSelected = mPresenter.getLocalJoinedGroup().get(position).isSelected;
                String groupId = mPresenter.getLocalJoinedGroup().get(position).groupId;
                if (isSelected) {
                    mPresenter.getLocalJoinedGroup().get(position).isSelected = false;
                    if (selectedGroup.contains(groupId)) {
                        selectedGroup.remove(groupId);
                    }
                } else {
                    mPresenter.getLocalJoinedGroup().get(position).isSelected = true;
                    if (!selectedGroup.contains(groupId)) {
                        selectedGroup.add(groupId);
                    }
                }

                groupAdapter.notifyDataSetChanged();

                /** 处理全局分享 */
                if (!projectDetail.isWithFriendProject()) {
                    isSelectAll = selectedGroup.size() == 0;
                    imgShareToAll.setVisibility(isSelectAll ? View.VISIBLE : View.INVISIBLE);
                }
            }
        });

        // Turning "all" on clears every group flag and selectedGroup. Turning it off leaves no
        // group chosen, so confirming is refused with a toast until a group is picked.
        RxViewUtil.clicks(rlShareToAll).subscribe(new Action1<Void>() {
            @Override public void call (Void aVoid) {
                isSelectAll = !isSelectAll;
                imgShareToAll.setVisibility(isSelectAll ? View.VISIBLE : View.INVISIBLE);

                if (isSelectAll) {
                    for (Group group : mPresenter.getLocalJoinedGroup()) {
                        group.isSelected = false;
                    }
                    selectedGroup.clear();
                    groupAdapter.notifyDataSetChanged();
                }
            }
        });

        // Friend projects hide the company-wide row, so they can only be shared with picked
        // groups.
        if (projectDetail.isWithFriendProject()) {
            rlShareToAll.setVisibility(View.GONE);
        } else {
            rlShareToAll.setVisibility(View.VISIBLE);
            imgShareToAll.setVisibility(isSelectAll ? View.VISIBLE : View.INVISIBLE);
        }

        // With autoDismiss off, the dialog stays open when the confirm check fails; on success the
        // positive callback dismisses it itself.
        new MaterialDialog.Builder(this)
                .title(R.string.schedule_private_select_share_range)
                .customView(dialogView, false)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .autoDismiss(false)
                .callback(new MaterialDialog.ButtonCallback() {
                    // Refuses to confirm when neither "all" nor any group is selected. Otherwise
                    // it sets visibility to 2 for all or 1 for groups, checks the public button
                    // and rebuilds the label.
                    @Override public void onPositive (MaterialDialog dialog) {
                        if (!isSelectAll && groupAdapter.checkIfNothingSelected()) {
                            util().toastor().showToast(R.string.at_least_select_one);
                        } else {
                            if (isSelectAll) {
                                visibility = 2;
                            } else {
                                visibility = 1;
                            }
                            rbPrivate.setChecked(false);
                            rbPublic.setChecked(true);
                            initPublicGroupName();
                            dialog.dismiss();
                        }
                    }

                    // Cancel only closes the dialog; visibility and the radio buttons keep their
                    // earlier values.
                    @Override public void onNegative (MaterialDialog dialog) {
                        dialog.cancel();
                    }
                })
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override public void onCancel (DialogInterface dialogInface) {

                    }
                })
                .show();
        // Refreshes the shared adapter after the dialog is shown, so its rows reflect the current
        // isSelected flags.
        groupAdapter.notifyDataSetChanged();
    }

    @Override public ProjectDetail getProjectDetail () {
        return projectDetail;
    }

    /**
     * Returns the live list the dialog edits, not a copy.
     */
    @Override public List<String> getSelectedGroup () {
        return selectedGroup;
    }
}
