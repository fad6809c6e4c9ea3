/*
 * Service layer over ItemDAO that also assembles item lists grouped by GroupItem for the card
 * configurations active today. Instance is the single shared object, and every call goes through
 * ItemDAO to a fresh Hibernate session, so nothing is cached here. The two
 * getListGroupAndItemByConfig methods fetch today's ConfigCard rows for an organisation from
 * ConfigController and query items per config. They then remove duplicate items and group ids with
 * getListDistinctItemForGroup and build one GroupItemConfig per group, naming it through
 * GroupItemController.
 */
package com.norledor.ecash.impls;

import com.nhn.utilities.HibernateUtil;
import com.norledor.ecash.domain.ConfigCard;
import com.norledor.ecash.domain.GroupItem;
import com.norledor.ecash.domain.Item;
import com.norledor.sworld.communication.customer.object.GroupItemConfig;
import com.norledor.sworld.communication.customer.object.ItemFilterDto;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ItemController {

	/**
	 * Eager singleton: the private constructor means every caller shares this instance and its
	 * single ItemDAO.
	 */
	public static final ItemController Instance = new ItemController();
	private ItemDAO itemDAO = new ItemDAO();

	private ItemController() {

	}

	/**
	 * Lấy danh sách Item theo GroupId
	 * 
	 * @param groupItemId
	 * @return list danh sách Item theo GrougItemId
	 */
	public List<Item> getByGroupItemId(long groupItemId) {
		return itemDAO.getByGroupItemId(groupItemId);
	}

	/**
	 * Thêm mới một bản ghi Item
	 * 
	 * @param item
	 * @return item
	 */
	public Item insertItem(Item item) {
		return itemDAO.insertItem(item);
	}

	/**
	 * Sửa một bản ghi
	 * 
	 * @param item
	 * @return item
	 */
	public Item updateItem(Item item) {
		return itemDAO.updateItem(item);
	}

	/**
	 * Xoá một bản ghi theo ItemId (tức là sửa status = 12);
	 * 
	 * @param itemId
	 * @return int
	 */
	public int deleteItem(long itemId) {
		// getByItemId already excludes Status 12, so an unknown or already deleted id finds null
		// and returns 0 without writing anything.
		Item item = getByItemId(itemId);
		if (item == null) {
			return 0;
		}
		// Soft delete: the row stays, and every ItemDAO read hides it through the Status <> '12'
		// filter. ItemDAO.deleteItem is not used here.
		item.setStatus(12);
		return HibernateUtil.update(item);
	}

	/**
	 * Lấy tất cả Item trong quầy
	 * 
	 * @return item
	 */
	public List<Item> getAllItem() {
		return itemDAO.getAllItem();
	}

	/**
	 * Tìm kiếm 1 item theo ItemId
	 * 
	 * @param itemId
	 * @return item
	 */
	public Item getByItemId(long itemId) {
		return itemDAO.getByItemId(itemId);
	}

	/**
	 * Lấy danh sách Item theo GroupItemId và điều kiện filter
	 * 
	 * @param groupItemId
	 * @param filter
	 * @return item
	 */
	public List<Item> getListItemByGroupItemId(long groupItemId, ItemFilterDto filter) {
		return itemDAO.getListItemByGroupItemId(groupItemId, filter);
	}

	/**
	 * Lấy danh sách Item có hiệu lực có lịch sử
	 * 
	 * @param StartDate
	 * @param EndDate
	 * @param search
	 * @return item
	 */
	public List<Item> getListItemH(String StartDate, String EndDate, String search) {
		return itemDAO.getListItemH(StartDate, EndDate, search);
	}

	/**
	 * Lấy danh sách Item có hiệu lực
	 * 
	 * @param StartDate
	 * @param EndDate
	 * @param search
	 * @return item
	 */
	public List<Item> getListItem(String StartDate, String EndDate, String search) {
		return itemDAO.getListItem(StartDate, EndDate, search);
	}

	/**
	 * Loại bỏ các phần tử trùng lặp trong danh sách
	 * 
	 * @param lst
	 * @return list
	 */
	public <T> List<T> getListDistinctItemForGroup(List<T> lst)
	{
		// Iterates over an array snapshot because the loop removes from lst itself; the snapshot
		// holds every copy, so each extra copy is visited. For [A, B, A, A], the first A removes
		// index 3, B is single, and the second A removes index 2. The last A then has one copy,
		// leaving [A, B]. Equality is by equals(), the first occurrence keeps its position, and
		// the passed list is changed in place and returned.
		for (Object s : lst.toArray()) {
			if (lst.indexOf(s) != lst.lastIndexOf(s)) {
				lst.remove(lst.lastIndexOf(s));
			}
		}
		return lst;
	}

	/**
	 * Lấy danh sách group và item thoả mãn đk có lịch sử
	 * 
	 * @param orgId
	 * @return list
	 */
	public List<GroupItemConfig> getListGroupAndItemByConfigH(long orgId) {
		List<GroupItemConfig> ds = new ArrayList<GroupItemConfig>();
		List<ConfigCard> lstConfig = ConfigController.Instance.getListConfigByDateNow(DateTimeConvert.Instance.currentDateStrYYYY_MM_DD(),
				orgId);

		// No active config today yields an empty list, never null.
		if (lstConfig.size() == 0) {
			return ds;
		}

		for (ConfigCard config : lstConfig) {
			String search = config.cloneConfig();
			List<Item> lstItem = this.getListItemH(config.getStartDate(), config.getEndDate(), search);
			// getListItemH returns null for an empty search string, and that case is treated as no
			// items.
			List<Item> lstItemTemp = lstItem != null ? lstItem : new ArrayList<Item>();
			lstItemTemp = getListDistinctItemForGroup(lstItemTemp);
			List<Long> lstGroupId = new ArrayList<Long>();
			for (Item item : lstItemTemp) {
				lstGroupId.add(item.getGroupId());
			}

			// Long ids are compared with equals(), so each group id survives once even though the
			// values are boxed separately.
			lstGroupId = getListDistinctItemForGroup(lstGroupId);
			for (Long groupId : lstGroupId) {
				GroupItemConfig loc = new GroupItemConfig();
				List<Item> lstLoc = new ArrayList<Item>();
				GroupItem group = GroupItemController.Instance.getByGroupItemId(groupId);
				if (group != null) {
					// A group that is missing or soft-deleted leaves the entry without a name, but
					// the entry is still added.
					loc.setGroupName(group.getName());
				}

				for (Item item : lstItemTemp) {
					if (item.getGroupId() == groupId) {
						lstLoc.add(item);
					}
				}

				if (lstLoc.size() > 0) {
					loc.setLstItem(lstLoc);
				}

				// Entries are not merged across configs, so a group matched by two active configs
				// appears twice in ds.
				ds.add(loc);
			}
		}
		return ds;
	}

	/**
	 * Lấy danh sách ds và item có hiệu lực không có lịch sử
	 * 
	 * @param orgId
	 * @return list
	 */
	public List<GroupItemConfig> getListGroupAndItemByConfig(long orgId) {
		List<GroupItemConfig> ds = new ArrayList<GroupItemConfig>();
		List<ConfigCard> lstConfig = ConfigController.Instance.getListConfigByDateNow(DateTimeConvert.Instance.currentDateStrYYYY_MM_DD(),
				orgId);
		if (lstConfig.size() == 0) {
			return ds;
		}

		for (ConfigCard config : lstConfig) {
			// Parsed once per config for the start-date comparison below.
			Date startConfig =DateTimeConvert.Instance.convertstrDateToDate(config.getStartDate()); 
			// This variant builds its search with clone(), where the history variant uses
			// cloneConfig(). ItemDAO.getListItem only checks that the string is non-empty.
			String search = config.clone();
			List<Item> lstItem = this.getListItem(config.getStartDate(), config.getEndDate(), search);
			List<Item> lstItemTemp = lstItem != null ? lstItem : new ArrayList<Item>();
			lstItemTemp = getListDistinctItemForGroup(lstItemTemp);
			List<Long> lstGroupId = new ArrayList<Long>();
			for (Item item : lstItemTemp) {
				Date startItem = DateTimeConvert.Instance.convertstrDateToDate(item.getStartDate()); 
				// Only items starting strictly after the config start contribute a group id; an
				// item starting at the same instant is left out.
				if(startConfig.before(startItem))
				{
					lstGroupId.add(item.getGroupId());
				}
			}
			
			lstGroupId = getListDistinctItemForGroup(lstGroupId);
			for (Long groupId : lstGroupId) {
				GroupItemConfig loc = new GroupItemConfig();
				List<Item> lstLoc = new ArrayList<Item>();
				GroupItem group = GroupItemController.Instance.getByGroupItemId(groupId);
				if (group != null) {
					loc.setGroupName(group.getName());
				}

				// Once a group qualifies, all of its items in lstItemTemp are added, including
				// ones whose start date failed the check above.
				for (Item item : lstItemTemp) {
					if (item.getGroupId() == groupId) {
						lstLoc.add(item);
					}
				}
				
				if (lstLoc.size() > 0) {
					loc.setLstItem(lstLoc);
				}

				ds.add(loc);
			}
		}
		return ds;
	}
}
