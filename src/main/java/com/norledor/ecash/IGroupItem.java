package com.norledor.ecash;

import com.norledor.ecash.domain.GroupItem;
import com.norledor.sworld.communication.customer.object.GroupItemFilterDto;

import java.util.List;

public interface IGroupItem {
	/**
	 * The parameter is a member id despite the method name.
	 */
	List<GroupItem> getByOrgId(long memberid);

	GroupItem insertGroupItem(GroupItem o);
	
	GroupItem updateGroupItem (GroupItem groupItem);

	int deleteGroupItem(long groupitemid);
	
	List<GroupItem> getAllGroupItem();
	
	GroupItem getByGroupItemId(long groupitemId);
	
	/**
	 * The long passed here is a member id.
	 */
	List<GroupItem> getListGroupItemByGroupItemId(long memberId,GroupItemFilterDto groupItemFilterDto);
}
