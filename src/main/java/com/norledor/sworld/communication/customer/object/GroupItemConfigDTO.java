/*
 * Carries an organisation's groups and items as two separate lists, both null until set; nothing
 * in this class links an item to its group.
 */
package com.norledor.sworld.communication.customer.object;

import java.util.List;
import com.norledor.ecash.domain.GroupItem;
import com.norledor.ecash.domain.Item;

/** All groups of an organisation and all their items. */
public class GroupItemConfigDTO {

	private List<GroupItem> LstGroup;
	private List<Item> LstItem;

	public List<GroupItem> getLstGroup() {
		return LstGroup;
	}

	public void setLstGroup(List<GroupItem> lstGroup) {
		LstGroup = lstGroup;
	}

	public List<Item> getLstItem() {
		return LstItem;
	}

	public void setLstItem(List<Item> lstItem) {
		LstItem = lstItem;
	}
}
