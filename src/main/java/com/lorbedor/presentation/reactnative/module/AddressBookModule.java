/*
 * Opens the address-book selection activity for JavaScript and returns the picked contacts through
 * an event-bus round trip. selectContactWithUsers stores the callback and turns the options map
 * into preselected ids, disabled contacts, a select type and a select mode. It then registers this
 * module on MDEventBus and starts the activity. ContactSelectResultEvent later sends the selection
 * back as JSON. onFinish unregisters and drops the callback without answering. A second selection
 * started before the first ends replaces the stored callback.
 */
package com.lorbedor.presentation.reactnative.module;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.InviteWorkmateFinishEvent;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

// 提供通讯录选择

public class AddressBookModule extends ReactContextBaseJavaModule {

    /**
     * Callback of the latest selection. It is cleared after one use, since a React Native callback
     * can be invoked only once.
     */
    private Callback mCallback;
    private final Gson GSON = new Gson();
    private int selectMode;

    public AddressBookModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "AddressBook";
    }

    @ReactMethod
    public void selectContactWithUsers(ReadableMap options, Callback callback) {
        Activity activity = getCurrentActivity();
        // A call without projectID returns before anything is stored, so its callback is never
        // invoked.
        if (activity == null || options == null || !options.hasKey("projectID")){
            return;
        }

        mCallback = callback;

        ArrayList<String> contacts = new ArrayList<>();
        if (options.hasKey("userIDs")) {
            ReadableArray users = options.getArray("userIDs");
            for (int i = 0; i < users.size(); i++) {
                contacts.add(users.getString(i));
            }
        }

        // Trace: with projectID present, single true gives 17, and single false or absent gives
        // 16. Then withApprovalUsers true gives 18, and withApprovalDefaultUsers true gives 19;
        // the later check wins when both are true.
        int selectType = 16;
        if (options.hasKey("projectID")) {
            if (options.hasKey("single")) {
                boolean single = options.getBoolean("single");
                if (single) {
                    selectType = 17;
                } else {
                    selectType = 16;
                }
            }
        } else {
            if (options.hasKey("single")) {
                boolean single = options.getBoolean("single");
                if (single) {
                    selectType = 1;
                } else {
                    selectType = 16;
                }
            }
        }

        // Each disabled id becomes a Contact with only contactId set and goes into the shield
        // list.
        ArrayList<Contact> shieldContacts = new ArrayList<>();
        if (options.hasKey("disableUsers")) {
            ReadableArray users = options.getArray("disableUsers");
            for (int i = 0; i < users.size(); i++) {
                Contact contact = new Contact();
                contact.contactId = users.getString(i);
                shieldContacts.add(contact);
            }
        }

        if (options.hasKey("withApprovalUsers")) {
            boolean withApprovalUsers = options.getBoolean("withApprovalUsers");
            if (withApprovalUsers) {
                selectType = 18;
            }
        }
        if (options.hasKey("withApprovalDefaultUsers")) {
            boolean withApprovalDefaultUsers = options.getBoolean("withApprovalDefaultUsers");
            if (withApprovalDefaultUsers) {
                selectType = 19;
            }
        }

        if (options.hasKey("single")) {
            boolean single = options.getBoolean("single");
            selectMode = single ? 1 : 2;
        }

        // The check keeps a repeated call from registering twice, which greenrobot EventBus
        // rejects with an exception. Registration is in place before the activity starts, so the
        // result event can reach this module.
        if (!MDEventBus.getBus().isRegistered(this)) {
            MDEventBus.getBus().register(this);
        }


        // The current activity's class is passed along, and both handlers below test incoming
        // events against that class with check.
        Bundler.addressBookSelectActivity(selectType, activity.getClass(), null)
            .mKnowledgeCompanyId(options.getString("projectID"))
            .mSelectedContactIdList(contacts)
            .mShieldContactList(shieldContacts)
            .mSelectMode(selectMode)
            .showSearch(false)
            .start(activity);

    }

    @Subscribe
    public void ContactSelectResultEvent(ContactSelectResultEvent event) {
        // Unregistering comes first, so the subscription ends with the first result event even
        // when the checks below drop it.
        MDEventBus.getBus().unregister(this);
        if(mCallback==null||getCurrentActivity()==null)
            return;
        if(!event.check(getCurrentActivity().getClass(),null))
            return;
        // The selected contacts are serialized with Gson and sent as one JSON string.
        mCallback.invoke(GSON.toJson(event.mSelectedContactList));
        mCallback = null;
    }

    @Subscribe
    public void onFinish(InviteWorkmateFinishEvent event) {
        if(getCurrentActivity()==null)
            return;
        if(!event.check(getCurrentActivity().getClass(),null))
            return;
        // Dropping the callback means JavaScript gets no reply for this selection.
        mCallback = null;
        MDEventBus.getBus().unregister(this);
    }
}
