/*
 * Pairs one group of items with its item list for synchronisation; both are null until set.
 */
package com.norledor.sworld.communication.customer.object;

import java.util.List;
import com.norledor.ecash.domain.GroupItem;
import com.norledor.ecash.domain.Item;

/** A group of items and its items, for synchronisation. */
public class SyncGroupAndItemObj {

	/**
	 * The field keeps its name as written, and its getter and setter use the same spelling.
	 */
	private GroupItem GrouptItem;
	private List<Item> LstItem;

	public GroupItem getGrouptItem() {
		return GrouptItem;
	}

	public void setGrouptItem(GroupItem grouptItem) {
		GrouptItem = grouptItem;
	}

	public List<Item> getLstItem() {
		return LstItem;
	}

	public void setLstItem(List<Item> lstItem) {
		LstItem = lstItem;
	}
}
