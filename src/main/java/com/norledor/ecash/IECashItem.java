/*
 * Declares the data-access contract for Item records: lookups by group item id or item id,
 * filtered and string-keyed lists, a full listing, and insert, update and delete.
 */
package com.norledor.ecash;

import com.norledor.ecash.domain.Item;
import com.norledor.sworld.communication.customer.object.ItemFilterDto;

import java.util.List;

public interface IECashItem {
	List<Item> getByGroupItemId(long groupItemId);

	Item insertItem(Item o);
	
	Item updateItem(Item o);

	int deleteItem(long itemId);
	
	List<Item> getAllItem();
	
	Item getByItemId(long itemId);
	
	List<Item> getListItemByGroupItemId(long groupItemId,ItemFilterDto itemFilterDto);
	
	List<Item> getListItem(String configId, String serial, String date);
	
	/**
	 * Same three string parameters as getListItem, with the date also passed as a string.
	 */
	List<Item> getListItemH(String configId, String serial, String date);
}
