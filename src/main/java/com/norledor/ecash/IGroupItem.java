/*
 * Declares the data-access contract for GroupItem records: lookups by organization id or group
 * item id, a filtered list by group item id, a full listing, and insert, update and delete.
 */
package com.norledor.ecash;

import com.norledor.ecash.domain.GroupItem;
import com.norledor.sworld.communication.customer.object.GroupItemFilterDto;

import java.util.List;

public interface IGroupItem {
	List<GroupItem> getByOrgId(long orgId);

	GroupItem insertGroupItem(GroupItem o);
	
	GroupItem updateGroupItem (GroupItem groupItem);

	int deleteGroupItem(long groupitemid);
	
	List<GroupItem> getAllGroupItem();
	
	GroupItem getByGroupItemId(long groupitemId);
	
	List<GroupItem> getListGroupItemByGroupItemId(long groupItemId,GroupItemFilterDto groupItemFilterDto);
}
