/*
 * Lets the user pick the default members of a worksheet member field and hands the edited control
 * back when leaving. The control arrives through Bundler injection, and its mDefaultMen list holds
 * Contact objects serialized as JSON strings. That list has three states: empty or null means no
 * default, a single entry whose contactId is "user-self" means the creator, and anything else is a
 * custom list shown in the RecyclerView. Clicks on the three rows rewrite the list and call
 * refreshShow. The custom row opens an address-book picker whose result comes back through the
 * event bus, and onBackPressed posts the control on that bus.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWorkSheetMemberFiledCustomAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorkSheetMemberCustom;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.utils.CollectionUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class SelectWorkSheetMemberFiledDefaultStyleActivity extends BaseActivityV2 {

    /**
     * Filled by Bundler.inject in initInjector. Every handler here reads or replaces its
     * mDefaultMen on this same instance, so the object posted on back press carries the edits.
     */
    @Arg
    WorksheetTemplateControl mTemplateControl;

    @BindView(R.id.rl_not_set)
    RelativeLayout mRlNotSet;
    @BindView(R.id.rl_creater)
    RelativeLayout mRlCreater;
    @BindView(R.id.rl_custom_member)
    RelativeLayout mRlCustomMember;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_not_setting)
    ImageView mIvNotSetting;
    @BindView(R.id.iv_creater)
    ImageView mIvCreater;
    @BindView(R.id.iv_custom_member)
    ImageView mIvCustomMember;

    /**
     * Created in initInjector and used for every conversion between a Contact and its JSON string.
     */
    private Gson mGson;
    /**
     * Created on the first refresh that reaches the custom state, then reused through setDataList.
     */
    private SelectWorkSheetMemberFiledCustomAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_worksheet_member_default_style;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // Registration is what lets onContactSelectResultEvent receive picker results; it is
        // undone in onDestroy.
        MDEventBus.getBus().register(this);
        mGson = new Gson();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.default_value);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Shows the state the control arrived with before any click.
        refreshShow();
        initClick();
    }

    private String contactToJsonStr(Contact contact) {
        // A null contact becomes an empty string rather than JSON text.
        return contact != null ? mGson.toJson(contact) : "";
    }

    private Contact formatJsonToContact(String json) {
        return mGson.fromJson(json, Contact.class);
    }

    /**
     * Each entry is parsed on its own, and a failing entry is only logged, so the result can be
     * shorter than the input. For example, ["A", bad, "B"] gives two contacts. getStoredIndex
     * accounts for that gap when mapping positions back.
     */
    private ArrayList<Contact> getContactListFromStringArray(ArrayList<String> mStrings) {
        ArrayList<Contact> mList = new ArrayList<>();
        for (String string : mStrings) {
            try {
                mList.add(formatJsonToContact(string));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mList;
    }

    private ArrayList<String> getStringListFromContactArray(ArrayList<Contact> mContacts) {
        ArrayList<String> mList = new ArrayList<>();
        for (Contact contact : mContacts) {
            try {
                mList.add(contactToJsonStr(contact));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mList;
    }

    private void initClick() {
        RxViewUtil.clicks(mRlNotSet).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Not set is stored as an empty list, not null, which refreshShow handles in its
                // isEmpty branch.
                mTemplateControl.mDefaultMen = new ArrayList<>();
                refreshShow();
            }
        });
        RxViewUtil.clicks(mRlCreater).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mTemplateControl.mDefaultMen = new ArrayList<>();
                // The creator is stored as one Contact whose only set field is contactId
                // "user-self"; refreshShow recognises exactly this one-entry form.
                Contact creater = new Contact();
                creater.contactId = "user-self";
                mTemplateControl.mDefaultMen.add(contactToJsonStr(creater));
                refreshShow();
            }
        });
        RxViewUtil.clicks(mRlCustomMember).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The creator marker is left out of the picker's list, so it is never mixed with
                // real members. The check is a substring test on the JSON text, not a parsed
                // field.
                ArrayList<String> currentMen = new ArrayList<>();
                if (!CollectionUtil.isEmpty(mTemplateControl.mDefaultMen) && !mTemplateControl.mDefaultMen.get(0).contains("user-self")) {
                    currentMen.addAll(mTemplateControl.mDefaultMen);
                }
                // When mEnumDefault is 0, the current members are passed as a shield list with at
                // most one selectable contact. Otherwise they are passed as preselected contacts,
                // with no limit set here.
                if (mTemplateControl.mEnumDefault == 0) {
                    ArrayList<Contact> mList = new ArrayList<>();
                    try {
                        // The whole loop sits in one try, so a parse failure drops that entry and
                        // every entry after it, unlike getContactListFromStringArray.
                        if (!CollectionUtil.isEmpty(mTemplateControl.mDefaultMen)) {
                            for (String contactStr : currentMen) {
                                mList.add(formatJsonToContact(contactStr));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The class and mControlId passed here are what onContactSelectResultEvent
                    // matches before accepting a result.
                    Bundler.addressBookSelectActivity(23, SelectWorkSheetMemberFiledDefaultStyleActivity.class, mTemplateControl.mControlId)
                            .mShieldContactList(mList)
                            .mMaxSelectableCount(1)
                            .start(SelectWorkSheetMemberFiledDefaultStyleActivity.this);
                } else {
                    ArrayList<Contact> mList = new ArrayList<>();
                    try {
                        if (!CollectionUtil.isEmpty(mTemplateControl.mDefaultMen)) {
                            for (String contactStr : currentMen) {
                                mList.add(formatJsonToContact(contactStr));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Bundler.addressBookSelectActivity(23, SelectWorkSheetMemberFiledDefaultStyleActivity.class, mTemplateControl.mControlId)
                            .mSelectedContactList(mList)
                            .start(SelectWorkSheetMemberFiledDefaultStyleActivity.this);
                }
            }
        });
    }

    private void refreshShow() {
        // The branches toggle which row shows its mark, so the selected row always follows the
        // list's current contents.
        if (mTemplateControl.mDefaultMen != null) {
            if (mTemplateControl.mDefaultMen.isEmpty()) {
                mIvNotSetting.setVisibility(View.VISIBLE);
                mIvCreater.setVisibility(View.GONE);
                mIvCustomMember.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
            } else if (mTemplateControl.mDefaultMen.size() == 1 && formatJsonToContact(mTemplateControl.mDefaultMen.get(0)).contactId.equals("user-self")) {
                mIvNotSetting.setVisibility(View.GONE);
                mIvCreater.setVisibility(View.VISIBLE);
                mIvCustomMember.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                mIvNotSetting.setVisibility(View.GONE);
                mIvCreater.setVisibility(View.GONE);
                mIvCustomMember.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                if (mAdapter == null) {
                    mAdapter = new SelectWorkSheetMemberFiledCustomAdapter(getContactListFromStringArray(mTemplateControl.mDefaultMen));
                    mRecyclerView.setAdapter(mAdapter);
                } else {
                    mAdapter.setDataList(getContactListFromStringArray(mTemplateControl.mDefaultMen));
                }
                // The listener is reattached on every refresh that reaches this branch. It passes
                // the adapter position, which can differ from the index in mDefaultMen when
                // entries fail to parse.
                mAdapter.setOnRecyclerLongClickListener(new OnRecyclerItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(View view, int position) {
                        showDeleteMemberDialog(position);
                        return false;
                    }
                });
            }
        } else {
            // A null list shows the not-set mark like an empty one, but the RecyclerView's
            // visibility is left as it was.
            mIvNotSetting.setVisibility(View.VISIBLE);
            mIvCreater.setVisibility(View.GONE);
            mIvCustomMember.setVisibility(View.GONE);
        }
    }

    /**
     * Walks mDefaultMen counting only entries that parse, and returns the index at which that
     * count reaches position. For [A, bad, B] and position 1, A makes shown 0, bad is skipped, and
     * B makes shown 1 at index 2, so 2 is returned. A position past the last parsable entry
     * returns -1.
     */
    private int getStoredIndex(int position) {
        int shown = -1;
        for (int i = 0; i < mTemplateControl.mDefaultMen.size(); i++) {
            try {
                formatJsonToContact(mTemplateControl.mDefaultMen.get(i));
                shown++;
            } catch (Exception e) {
                continue;
            }
            if (shown == position) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Maps the adapter position back to its entry in mDefaultMen, skipping entries that fail to
     * parse, and removes that entry.
     */
    private void showDeleteMemberDialog(final int position) {
        new DialogBuilder(this)
                .title(R.string.delete_confirm_title)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        try {
                            // A -1 index makes remove throw; the catch below logs it and the list
                            // stays unchanged.
                            mTemplateControl.mDefaultMen.remove(getStoredIndex(position));
                            mAdapter.setDataList(getContactListFromStringArray(mTemplateControl.mDefaultMen));
                            // The adapter already holds the shortened list, so a full refresh is
                            // needed only when the last member goes and the view must switch to
                            // the not-set state.
                            if (mTemplateControl.mDefaultMen.size() == 0) {
                                refreshShow();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .show();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields that setView, refreshShow and initClick use.
        ButterKnife.bind(this);
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent contactSelectResultEvent) {
        // Both the launching class and the control id must match, so results meant for another
        // screen or another field are ignored.
        if (SelectWorkSheetMemberFiledDefaultStyleActivity.class.equals(contactSelectResultEvent.mClass) &&
                TextUtils.equals(mTemplateControl.mControlId, contactSelectResultEvent.mId)) {
            // The picked contacts replace the whole list, including any creator marker, rather
            // than being merged into it.
            mTemplateControl.mDefaultMen = new ArrayList<>();
            mTemplateControl.mDefaultMen.addAll(getStringListFromContactArray((ArrayList<Contact>) contactSelectResultEvent.mSelectedContactList));
            refreshShow();
        }
    }

    @Override
    public void onBackPressed() {
        // The control, with whatever mDefaultMen now holds, is posted before the activity
        // finishes.
        MDEventBus.getBus().post(new EventSelectWorkSheetMemberCustom(mTemplateControl));
        super.onBackPressed();
    }
}
