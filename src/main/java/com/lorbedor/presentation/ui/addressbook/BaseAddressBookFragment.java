/*
 * Base class for address-book fragments. It flips the selection flag on contacts, groups and
 * roles, and reports each change to the hosting activity through IAddressBookFragmentListener. The
 * listener is taken in onAttach only when the activity implements that interface. Without it,
 * every select and check helper does nothing and the flags stay unchanged; the one exception is
 * the options-menu invalidation in checkContactList. The search hooks default to "not searching"
 * and "clear on jump", with empty handlers for subclasses to override.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.ui.addressbook.interfaces.IAddressBookFragmentListener;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;

import java.util.List;

public abstract class BaseAddressBookFragment extends BaseFragmentV2
{
	protected IAddressBookFragmentListener mFragmentListener;

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		// Hosts that don't implement the interface leave mFragmentListener null, which silences
		// all selection callbacks below.
		if (activity instanceof IAddressBookFragmentListener) {
			mFragmentListener = (IAddressBookFragmentListener) activity;
		}
	}

	/**
	 * 取决于此界面的选择模式，0 表示不允许选择。
	 *
	 * @return true 可以选择；false 不可以选择；
	 */
	protected boolean isSelect(int selectMode)
	{
		// Any nonzero mode, for example 1 or 2, counts as selectable.
		return selectMode != 0;
	}

	/**
	 * 选择所有的同事。
	 */
	protected void selectAllContact(List<Contact> contactList, boolean isSelect)
	{
		if (null != mFragmentListener) {
			for (Contact contact : contactList) {
				// Shielded contacts keep their current flag, but the listener still receives the
				// whole list, shielded entries included.
				if (!contact.isShield) {
					contact.isSelected = isSelect;
				}
			}
			mFragmentListener.onContactAllSelected(contactList, isSelect);
		}
	}

	/**
	 * 选择一个同事。
	 */
	protected void selectContact(Contact contact, String adapterAddress)
	{
		if (null != mFragmentListener) {
			// The flag is flipped before the callback fires, so the listener already sees the new
			// state on the contact.
			if (contact.isSelected) {
				contact.isSelected = false;
				mFragmentListener.onContactCancelSelected(contact, adapterAddress);
			} else {
				contact.isSelected = true;
				mFragmentListener.onContactSelected(contact, adapterAddress);
			}
		}
	}

	/**
	 * 选择了某个或某些同事后，要检查一下。
	 */
	protected void checkContactList(List<Contact> contactList)
	{
		// The menu is invalidated even when no listener is attached.
		mActivity.invalidateOptionsMenu();
		if (null != mFragmentListener) {
			mFragmentListener.checkContactList(contactList);
		}
	}

	/**
	 * 选择了某个或某些工作组后，要检查一下。
	 */
	protected void checkGroupList(List<Group> groupList)
	{
		if (null != mFragmentListener) {
			mFragmentListener.checkGroupList(groupList);
		}
	}

	/**
	 * 选择一个工作组。
	 */
	protected void selectGroup(Group group, String adapterAddress)
	{
		if (null != mFragmentListener) {
			if (group.isSelected) {
				group.isSelected = false;
				mFragmentListener.onGroupCancelSelected(group, adapterAddress);
			} else {
				group.isSelected = true;
				mFragmentListener.onGroupSelected(group, adapterAddress);
			}
		}
	}

	/**
	 * 选择一个角色
	 */
	protected void selectRole(Contact role, String address)
	{
		if (mFragmentListener != null) {
			if (role.isSelected) {
				role.isSelected = false;
				mFragmentListener.onRoleCancelSelected(role, address);
			} else {
				role.isSelected = true;
				mFragmentListener.onRoleSelected(role, address);
			}
		}
	}

	/**
	 * 当前界面是否处于搜索状态。
	 */
	public boolean setSearchStatus()
	{
		// The base default reports not searching, and jumpWhenSearch below defaults to clearing.
		return false;
	}

	/**
	 * 列表之间跳转时搜索是否清空
	 */
	public boolean jumpWhenSearch()
	{
		return true;
	}

	/**
	 * 点击清空按钮或者关闭按钮
	 */
	protected void onSearchClearOrClose()
	{

	}

	/**
	 * 关键词改变
	 */
	protected void onSearchTextChanged(String searchKey)
	{

	}
}
