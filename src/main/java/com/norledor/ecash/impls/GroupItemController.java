/*
 * Serves group and item configuration per organisation: the full set for an org, the groups and
 * items not yet marked synced, and write-back of client changes. Groups are read and written
 * through GroupItemDAO, items through ItemController. Deletion marks items and groups with status
 * 12 and saves them directly through HibernateUtil.
 */
package com.norledor.ecash.impls;

import com.nhn.utilities.HibernateUtil;
import com.norledor.ecash.domain.GroupItem;
import com.norledor.ecash.domain.Item;
import com.norledor.sworld.cms.domain.Organization;
import com.norledor.sworld.cms.impls.OrganizationDAOImpl;
import com.norledor.sworld.communication.customer.object.GroupItemConfigDTO;
import com.norledor.sworld.communication.customer.object.GroupItemFilterDto;
import com.norledor.sworld.communication.customer.object.SyncGroupAndItemObj;

import java.util.ArrayList;
import java.util.List;

public class GroupItemController {
	
    //Eager initialization (static initialization)
	public static final GroupItemController Instance = new GroupItemController();
	private GroupItemDAO groupDAO = new GroupItemDAO();
	private OrganizationDAOImpl orgDAO = new OrganizationDAOImpl();
	
	private GroupItemController()
	{
		
	}
	
	/**
	 * get groups and their items by org code
	 * @param orgCode
	 * @return
	 */
	public GroupItemConfigDTO getByOrgCode(String orgCode){
		
		GroupItemConfigDTO lstTotal = new GroupItemConfigDTO();
		// Looked up by issuer code; an unknown org or one with no groups returns the DTO with both
		// lists unset.
		Organization org = orgDAO.getOrgByIssuerCode(orgCode);

		if(org != null){

			List<GroupItem> lstGroup = groupDAO.getByOrgId(org.getOrgId());
			if(lstGroup.size() != 0){

				List<Item> itemList = new ArrayList<Item>();
				lstTotal.setLstGroup(lstGroup);
				for(GroupItem group : lstGroup){

					// All groups' items are merged into one flat list; each item's groupId still
					// ties it to its group.
					List<Item> tempList = ItemController.Instance.getByGroupItemId(group.getId());
					if(tempList.size() != 0){
						itemList.addAll(tempList);
					}
				}
				lstTotal.setLstItem(itemList);
				return lstTotal;
			}
		}
		return lstTotal ;		
	}

	/**
	 * get groups and items not yet synced from db of server by org
	 * @param orgCode
	 * @return
	 */
	public List<SyncGroupAndItemObj> getByOrgCodeSync(String orgCode){
		
		List<SyncGroupAndItemObj> lstGroupAndItem = new ArrayList<SyncGroupAndItemObj>();
		
		List<GroupItem> lstGroupSync = new ArrayList<GroupItem>();

		// Looked up by org code, not by issuer code as getByOrgCode does.
		Organization org = orgDAO.getByOrgCode(orgCode);

		if(org != null){

			lstGroupSync = groupDAO.getByOrgId(org.getOrgId());
			
			for(GroupItem group : lstGroupSync){
				SyncGroupAndItemObj groupAndItem = new SyncGroupAndItemObj();
				// Groups with sync number 1 are skipped together with all their items. Other
				// groups are saved through updateGroupItem first, and the object returned by the
				// save is what gets sent.
				if(group.getSnysDataNumber()!= 1){
					group = GroupItemController.Instance.updateGroupItem(group);
					List<Item> lstItem = ItemController.Instance.getByGroupItemId(group.getId());
					if(lstItem.size() != 0){
						List<Item> lstItemSend = new ArrayList<Item>();
						for(Item item : lstItem){
							// Items follow the same rule; a group with no items is sent with no
							// item list set.
							if(item.getSnysDataNumber() != 1){
								item = ItemController.Instance.updateItem(item);
								lstItemSend.add(item);
							}
						}
						groupAndItem.setLstItem(lstItemSend);
					}
					groupAndItem.setGrouptItem(group);
					lstGroupAndItem.add(groupAndItem);
				}
			}
			return lstGroupAndItem;
		}
		return lstGroupAndItem ;		
	}
	
	/**
	 * update from client, return the given list
	 * @param lstGroup
	 * @return
	 */
	public List<SyncGroupAndItemObj> updateListReturn(List<SyncGroupAndItemObj> lstGroup){
		
		// Saves every group and its items exactly as received; sync numbers are not changed here.
		for(SyncGroupAndItemObj groupReturn : lstGroup){
			GroupItemController.Instance.updateGroupItem(groupReturn.getGrouptItem());
			if(groupReturn.getLstItem() != null){
				List<Item> lstItem = groupReturn.getLstItem();
				for(Item item : lstItem){
					ItemController.Instance.updateItem(item);
				}
			}
		}
		return lstGroup;
	}
	/**
	 * Insert groupItem
	 * @param groupItem
	 * @return ojectgroupItem
	 */
	public GroupItem insertGroupItem(GroupItem groupItem)
	{
		return groupDAO.insertGroupItem(groupItem);
	}
	
	/**
	 * Update GroupItem
	 * @param groupItem
	 */
	public GroupItem updateGroupItem(GroupItem groupItem)
	{
		
		return groupDAO.updateGroupItem(groupItem);
		
	}
	
	/**
	 * delete groupItem and its items (status = 12)
	 * @param groupItemId
	 */
	public int deleteGroupItem(long groupItemId)
	{
		
		// Items are marked 12 and saved before the group is looked up, so an unknown group id
		// still marks its items and then returns 0.
		List<Item> dsItem = ItemController.Instance.getByGroupItemId(groupItemId);
		
		for(Item item:dsItem)
		{
			item.setStatus(12);
			HibernateUtil.update(item);
		}
		
		GroupItem groupItem = groupDAO.getByGroupItemId(groupItemId);
		if(groupItem == null)
		{
			return 0;
		}
		groupItem.setStatus(12);
		
			// Returns HibernateUtil.update's result for the group row.
			return HibernateUtil.update(groupItem);
		
	}
	
	public List<GroupItem> getAllGroupItem()
	{
		return groupDAO.getAllGroupItem();
		
	}
	
	/**
	 * get group item by groupId
	 * @param groupItemId
	 * @return
	 */
	public GroupItem getByGroupItemId(long groupItemId){
		
		return groupDAO.getByGroupItemId(groupItemId);
		
	}
	
	public List<GroupItem> getListGroupItemByGroupItemId(long groupItemId, GroupItemFilterDto filter){
		
		return groupDAO.getListGroupItemByGroupItemId(groupItemId, filter);		
	}
}
