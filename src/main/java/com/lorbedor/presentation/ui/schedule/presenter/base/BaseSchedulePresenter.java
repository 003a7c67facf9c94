/*
 * Shared helpers for schedule presenters that turn the chosen contacts and the stored category
 * selection into request parameters. The selection is read from the user preference
 * "Set_schedule_category" as a pipe-separated list of ids, where "1" and "2" are handled apart
 * from every other id: getScheduleCategoryType folds them into bit flags, and getCustomCategoryIds
 * returns only the remaining ids.
 */
package com.lorbedor.presentation.ui.schedule.presenter.base;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

public class BaseSchedulePresenter<T extends IBaseView> extends BasePresenter<T> {

    /**
     * Falls back to the current user's account id when no contacts are given, so the list always
     * holds at least one id; otherwise each contact's contactId is added in list order.
     */
    protected List<String> getContactIds(List<Contact> contactList){
        List<String> accountIds = new ArrayList<>();
        if (contactList == null || contactList.size() == 0)
            accountIds.add(getCurUserAccountId());
        else {
            for (Contact contact : contactList) {
                accountIds.add(contact.contactId);
            }
        }

        return accountIds;
    }

    /**
     * Any non-empty contact list returns 1 whatever is stored. With no contacts and no stored key
     * the result is 21, which equals 1 | 4 | 0x10. For a stored "1|2|7" the loop sets 1, then 4,
     * then 0x10, also giving 21; a stored empty value gives 0.
     */
    public int getScheduleCategoryType(List<Contact> contactList, List<ScheduleCategoryVM> categoryVMs){
        int categoryType = 0;
        if(contactList != null && contactList.size() > 0)
            categoryType |= 1;
        else if(!util().preferenceManager().uContains("Set_schedule_category")){
            categoryType = 21;
        }else {
            String ids = util().preferenceManager().uGet("Set_schedule_category", "");
            if (!TextUtils.isEmpty(ids)) {

                // split takes a regex, so the pipe has to be escaped.
                String[] selectIds = ids.split("\\|");
                for (String categoryId : selectIds) {
                    if ("2".equals(categoryId)) {
                        categoryType |= 4;
                    } else if ("1".equals(categoryId)) {
                        categoryType |= 1;
                    } else {
                        categoryType |= 0x10;
                    }
                }
            } else {
                categoryType = 0;
            }
        }
        return categoryType;
    }

    public String getCustomCategoryIds(List<ScheduleCategoryVM> categoryVMs){
        StringBuilder categoryids = new StringBuilder();
        String resultIds = null;
        String ids = util().preferenceManager().uGet("Set_schedule_category", "");
        if (!TextUtils.isEmpty(ids)) {
            String[] selectIds = ids.split("\\|");
            for (String categoryId : selectIds){
                if(!categoryId.equals("2") && !categoryId.equals("1")){
                    categoryids.append(categoryId).append(",");
                }
            }
            // For a stored "1|5|9" the builder holds "5,9," and the trailing comma is dropped; if
            // only "1" and "2" are stored, nothing is appended and null is returned, while an
            // empty stored value returns "".
            if (categoryids.length() > 0)
                resultIds = categoryids.deleteCharAt(categoryids.length() - 1).toString();
        }else {
            resultIds = "";
        }
        return resultIds;
    }
}
