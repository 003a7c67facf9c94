/*
 * Edits a worksheet template's member-select field, writing every UI change directly into the
 * WorksheetTemplateControl passed in as an argument. The radio group sets single or multiple
 * selection, and the three permission rows set userPermission. The notify switch sets noticeItem,
 * and the default-member row shows the stored defaults. Default members are kept as JSON strings
 * and parsed into Contact objects for display. Tapping the default row opens a separate screen,
 * and its result comes back as an event-bus event matched on the control id, which triggers a
 * refresh. The event-bus subscription runs from initInjector to onDestroy, and the view binding
 * runs from onCreateView to onDestroyView.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorkSheetMemberCustom;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Action1;

@RequireBundler
public class WorksheetSelectMemberFiledFragment extends BaseFiledFragment {

    @Arg
    String mId;
    @Arg
    Class mClass;
    /**
     * This object is shared and edited in place, and getTemplateControl hands the same instance
     * back to callers.
     */
    @Arg
    WorksheetTemplateControl mTemplateControl;

    @BindView(R.id.rb_single)
    DrawableBoundsRadioButton mRbSingle;
    @BindView(R.id.rb_multi)
    DrawableBoundsRadioButton mRbMulti;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.sb_notify_user)
    SwitchButton mSbNotifyUser;
    @BindView(R.id.sb_can_look_row)
    SwitchButton mSbCanLookRow;
    @BindView(R.id.tv_filed_text_value_title)
    TextView mTvFiledTextValueTitle;
    @BindView(R.id.tv_default_member)
    TextView mTvDefaultMember;
    @BindView(R.id.rl_default_member)
    RelativeLayout mRlDefaultMember;
    @BindView(R.id.sb_not_allow_same)
    SwitchButton mSbNotAllowSame;
    @BindView(R.id.ll_not_allow_same)
    LinearLayout mLlNotAllowSame;
    @BindView(R.id.iv_as_joiner_selected)
    ImageView mIvAsJoinerSelected;
    @BindView(R.id.ll_as_joiner)
    LinearLayout mLlAsJoiner;
    @BindView(R.id.iv_as_charger_selected)
    ImageView mIvAsChargerSelected;
    @BindView(R.id.ll_as_charger)
    LinearLayout mLlAsCharger;
    @BindView(R.id.iv_as_data_selected)
    ImageView mIvAsDataSelected;
    @BindView(R.id.ll_as_data)
    LinearLayout mLlAsData;
    @BindView(R.id.tv_num_member)
    DrawableBoundsTextView mTvNumMember;
    @BindView(R.id.gm_default_member)
    GroupMemberLayout mGmDefaultMember;

    /**
     * Assigned in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private Gson mGson;

    /**
     * Built lazily the first time a member grid is needed, then reused so the grid keeps one
     * adapter.
     */
    private GroupMemberLayoutAdapter<Contact> mDefaultAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_select_member;
    }

    @Override
    protected void initInjector() {
        // Injection must happen before mTemplateControl is read anywhere, because every handler
        // below dereferences it.
        Bundler.inject(this);
        // Paired with unregister in onDestroy, so events are only received while the fragment
        // exists.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        super.setView();
        // formatJsonToContact needs this instance, so it must exist before any refresh parses
        // contacts.
        mGson = new Gson();
        // Hides the base value row and restyles the preview text as an add-member button with a
        // 26dp icon.
        mLlValue.setVisibility(View.GONE);
        mTvValuePreview.setBackground(null);
        mTvValuePreview.setPadding(0, DisplayUtil.dp2Px(4f), 0, DisplayUtil.dp2Px(4f));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvValuePreview.getLayoutParams();
        layoutParams.bottomMargin =  DisplayUtil.dp2Px(14f);
        mTvValuePreview.setLayoutParams(layoutParams);
        mTvValuePreview.setCompoundDrawables(getContext().getResources().getDrawable(R.drawable.btn_message_add_group_members_new), null, null, null);
        mTvValuePreview.setDrawableHeight(DisplayUtil.dp2Px(26f));
        mTvValuePreview.setDrawableWidth(DisplayUtil.dp2Px(26f));

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The defaults are cleared only when the mode actually changes. For example, with
                // a stored value of 1, checking single clears the list and stores 0, while
                // re-checking the button that matches the stored mode keeps the list.
                if (checkedId == R.id.rb_single) {
                    if (mTemplateControl.mEnumDefault != 0) clearDefaultMember();
                    mTemplateControl.mEnumDefault = 0;
                } else {
                    if (mTemplateControl.mEnumDefault != 1) clearDefaultMember();
                    mTemplateControl.mEnumDefault = 1;
                }
            }
        });
    }

    private void clearDefaultMember() {
        // An empty list is used instead of null so that the refresh shows "not set". With a null
        // list, the refresh would leave the old display unchanged.
        mTemplateControl.mDefaultMen = new ArrayList<>();
        refreshDefaultMmeber();
    }

    @Override
    protected void initData() {
        super.initData();
        // On an existing control (isNewControl false), the other option is hidden, so the
        // single/multi mode cannot be switched.
        if (mTemplateControl.mEnumDefault == 0) {
            mRbSingle.setChecked(true);
            if (!mTemplateControl.isNewControl) mRbMulti.setVisibility(View.GONE);
        }else {
            mRbMulti.setChecked(true);
            if (!mTemplateControl.isNewControl) mRbSingle.setVisibility(View.GONE);
        }

        mSbNotifyUser.setChecked(mTemplateControl.noticeItem == 1);

        mSbNotifyUser.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mTemplateControl.noticeItem = isChecked ? 1 : 0;
            }
        });

        // Values 0, 1 and 2 mark the data, joiner and charger rows. Any other value leaves all
        // three markers in their layout state.
        switch (mTemplateControl.userPermission) {
            case 0:
                mIvAsDataSelected.setVisibility(View.VISIBLE);
                break;
            case 1:
                mIvAsJoinerSelected.setVisibility(View.VISIBLE);
                break;
            case 2:
                mIvAsChargerSelected.setVisibility(View.VISIBLE);
                break;
        }
        // Each row click moves the marker and forces the notify setting. The data row turns notify
        // off, while joiner and charger turn it on. Both the switch and noticeItem are set, so
        // they agree even if the switch listener does not fire.
        RxViewUtil.clicks(mLlAsData)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mTemplateControl.userPermission = 0;
                        mIvAsDataSelected.setVisibility(View.VISIBLE);
                        mIvAsJoinerSelected.setVisibility(View.GONE);
                        mIvAsChargerSelected.setVisibility(View.GONE);
                        mSbNotifyUser.setChecked(false);
                        mTemplateControl.noticeItem = 0;
                    }
                });
        RxViewUtil.clicks(mLlAsJoiner)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mTemplateControl.userPermission = 1;
                        mIvAsDataSelected.setVisibility(View.GONE);
                        mIvAsJoinerSelected.setVisibility(View.VISIBLE);
                        mIvAsChargerSelected.setVisibility(View.GONE);
                        mSbNotifyUser.setChecked(true);
                        mTemplateControl.noticeItem = 1;
                    }
                });
        RxViewUtil.clicks(mLlAsCharger)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mTemplateControl.userPermission = 2;
                        mIvAsDataSelected.setVisibility(View.GONE);
                        mIvAsJoinerSelected.setVisibility(View.GONE);
                        mIvAsChargerSelected.setVisibility(View.VISIBLE);
                        mSbNotifyUser.setChecked(true);
                        mTemplateControl.noticeItem = 1;
                    }
                });

        RxViewUtil.clicks(mRlDefaultMember)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The chosen defaults come back through
                        // onEventSelectWorkSheetMemberCustom, not as a return value here.
                        Bundler.selectWorkSheetMemberFiledDefaultStyleActivity(mTemplateControl).start(getActivity());
                    }
                });

        refreshDefaultMmeber();
    }

    private Contact formatJsonToContact(String json) {
        return mGson.fromJson(json, Contact.class);
    }

    /**
     * A null list leaves the view untouched, and an empty list shows "not set". A single entry
     * whose contactId is "user-self" shows the founder text. Any other list shows the member count
     * and an avatar grid.
     */
    private void refreshDefaultMmeber() {
        if (mTemplateControl.mDefaultMen != null) {
            if (mTemplateControl.mDefaultMen.isEmpty()) {
                mTvDefaultMember.setText(R.string.not_setting);
                mGmDefaultMember.setVisibility(View.GONE);
                mTvDefaultMember.setVisibility(View.VISIBLE);
                mTvNumMember.setText("");
            }else {
                // This parse runs outside the try of getContactListFromStringArray, so a malformed
                // first entry throws to the caller.
                if (mTemplateControl.mDefaultMen.size() == 1 && formatJsonToContact(mTemplateControl.mDefaultMen.get(0)).contactId.equals("user-self")) {
                    mTvDefaultMember.setText(R.string.founder);
                    mGmDefaultMember.setVisibility(View.GONE);
                    mTvDefaultMember.setVisibility(View.VISIBLE);
                    mTvNumMember.setText("");
                }else {
                    mTvDefaultMember.setVisibility(View.GONE);
                    mGmDefaultMember.setVisibility(View.VISIBLE);
                    // The count uses the raw list size, while the grid shows at most six distinct
                    // contacts. For example, nine entries with two duplicates show a count of 9
                    // and six avatars.
                    mTvNumMember.setText(getString(R.string.num_of_app_role, mTemplateControl.mDefaultMen.size()));

                    if (mDefaultAdapter == null) {
                        mDefaultAdapter = new GroupMemberLayoutAdapter<Contact>() {
                            @SuppressLint("InflateParams")
                            @Override
                            protected View generateItemView() {
                                // Inflating with no parent is why the lint warning is suppressed.
                                // The adapter is expected to attach the view itself.
                                return LayoutInflater.from(getActivity()).inflate(R.layout.item_group_member_avatar, null);
                            }

                            @Override
                            protected void displayAvatar(View itemView, Contact taskMember) {
                                // An empty avatar URL leaves the image view unchanged.
                                if (!TextUtils.isEmpty(taskMember.avatar)) {
                                    ImageLoader.displayAvatar(getActivity(), taskMember.avatar, (ImageView) itemView);
                                }
                            }
                        };
                        mGmDefaultMember.setAdapter(mDefaultAdapter);
                    }

                    // distinct compares entries using Contact's equality. With no scheduler set,
                    // the chain runs synchronously, so the adapter has its data before this method
                    // returns.
                    Observable.from(getContactListFromStringArray(mTemplateControl.mDefaultMen))
                            .distinct()
                            .limit(6)
                            .toList()
                            .subscribe(new Action1<List<Contact>>() {
                                @Override
                                public void call(List<Contact> contacts) {
                                    mDefaultAdapter.setData(contacts);
                                }
                            });
                }
            }
        }
    }

    /**
     * Entries that fail to parse are logged and skipped, so the result can be shorter than the
     * input. A null list throws.
     */
    private ArrayList<Contact> getContactListFromStringArray(ArrayList<String> mStrings) {
        ArrayList<Contact> mList = new ArrayList<>();
        for (String string : mStrings) {
            try{
                mList.add(formatJsonToContact(string));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mList;
    }

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.staff_selection);
    }

    @Override
    public String getDefaultFiledValue() {
        // This field has no default value text.
        return "";
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The binding happens after super has inflated the layout, and the returned unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view fields so the fragment does not hold views once its view is
        // gone.
        unbinder.unbind();
    }

    @Subscribe
    public void onEventSelectWorkSheetMemberCustom(EventSelectWorkSheetMemberCustom event) {
        try {
            // Events for other controls are ignored. The matching control's list reference is
            // adopted as-is, not copied. Any exception, such as a null control id, is caught and
            // logged.
            if (mTemplateControl.mControlId.equals(event.mTemplateControl.mControlId)) {
                mTemplateControl.mDefaultMen = event.mTemplateControl.mDefaultMen;
                refreshDefaultMmeber();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
