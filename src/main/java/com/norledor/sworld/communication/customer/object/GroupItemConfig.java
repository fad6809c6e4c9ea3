/*
 * Pairs a group name with its item list; both are null until set, and the setter keeps the list
 * reference it is given.
 */
package com.norledor.sworld.communication.customer.object;

import java.util.List;
import com.norledor.ecash.domain.Item;

/** A group name and its items valid under a configuration. */
public class GroupItemConfig {

	private String GroupName;
	private List<Item> LstItem;

	public String getGroupName() {
		return GroupName;
	}

	public void setGroupName(String groupName) {
		GroupName = groupName;
	}

	public List<Item> getLstItem() {
		return LstItem;
	}

	public void setLstItem(List<Item> lstItem) {
		LstItem = lstItem;
	}
}
