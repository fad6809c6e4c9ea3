/*
 * Exercises the config card, group item and item controllers against the database. Each test
 * builds its own Fixture, whose organisation codes come from a fresh serial, so counts such as 2
 * configs or 1 group hold for that organisation alone. The sync checks all follow one cycle: fetch
 * what is unsynchronised, set SnysDataNumber to 1 on each entry, hand the list to
 * updateListReturn, then expect the same fetch to come back empty. Deletes are checked by their
 * returned count and by the row vanishing from each lookup.
 */
package com.norledor.ecash.impls;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norledor.ecash.domain.ConfigCard;
import com.norledor.ecash.domain.GroupItem;
import com.norledor.ecash.domain.Item;
import com.norledor.sworld.communication.customer.object.ConfigCardFilterDto;
import com.norledor.sworld.communication.customer.object.GroupItemConfig;
import com.norledor.sworld.communication.customer.object.GroupItemConfigDTO;
import com.norledor.sworld.communication.customer.object.GroupItemFilterDto;
import com.norledor.sworld.communication.customer.object.ItemFilterDto;
import com.norledor.sworld.communication.customer.object.SyncGroupAndItemObj;

import java.util.List;

import org.junit.jupiter.api.Test;

class CatalogueTest {
	private final ConfigController configs = ConfigController.Instance;
	private final GroupItemController groups = GroupItemController.Instance;
	private final ItemController items = ItemController.Instance;

	/**
	 * Dates go in day-month-year hour:minute:second form. The result of insertConfigCard is
	 * returned because its Id is what later lookups and deletes are compared against.
	 */
	private ConfigCard config(Fixture f, String startDate, String endDate) {
		ConfigCard config = new ConfigCard();
		config.setOrgId(f.org.getOrgId());
		config.setStartDate(startDate);
		config.setEndDate(endDate);
		return configs.insertConfigCard(config);
	}

	@Test
	void configsAreFoundByDateFilterAndSyncFlag() {
		Fixture f = new Fixture();
		// Only the first config spans the present, which is what the date-now lookups below tell
		// the two configs apart by.
		ConfigCard current = config(f, "01-01-2021 00:00:00", "31-12-2099 23:59:59");
		ConfigCard past = config(f, "01-01-2020 00:00:00", "31-12-2020 23:59:59");
		// getByOrgCode is passed the issuer code here, while the sync lookup further down takes
		// the org code; the fixture derives both from the serial.
		assertEquals(2, configs.getByOrgCode(f.org.getIssuerCode()).size());
		assertEquals(current.getId(), configs.getListConfigByDateNow(f.org.getOrgId()).get(0).getId());
		// This overload takes the date in year-month-day form, and a date inside the past config's
		// range is expected to pick that config.
		assertEquals(past.getId(), configs.getListConfigByDateNow("2020-06-01", f.org.getOrgId()).get(0).getId());
		ConfigCardFilterDto filter = new ConfigCardFilterDto();
		filter.setOrgId(f.org.getOrgId());
		// An id of 0 with only the org filter is expected to return both configs, so 0 applies no
		// id restriction; the real id below narrows the result to 1.
		assertEquals(2, configs.getListConfigByConfigId(0, filter).size());
		assertEquals(1, configs.getListConfigByConfigId(past.getId(), filter).size());
		// The changed end date must come back from a fresh lookup, which shows updateConfigCard
		// stores it.
		past.setEndDate("31-12-2022 23:59:59");
		configs.updateConfigCard(past);
		assertEquals("31-12-2022 23:59:59", configs.getConfigByConfigId(past.getId()).getEndDate());

		List<ConfigCard> sent = configs.getByOrgCodeSync(f.org.getOrgCode());
		assertEquals(2, sent.size());
		// Setting the flag to 1 on every sent entry is what lets updateListReturn mark them
		// synchronised, so the next fetch is empty.
		sent.forEach(config -> config.setSnysDataNumber(1));
		configs.updateListReturn(sent);
		assertTrue(configs.getByOrgCodeSync(f.org.getOrgCode()).isEmpty());

		assertEquals(1, configs.deleteConfigCard(past.getId()));
		// A second delete of the same id is expected to report 0 rows rather than fail.
		assertEquals(0, configs.deleteConfigCard(past.getId()));
		assertNull(configs.getConfigByConfigId(past.getId()));
		assertEquals(1, configs.getByOrgId(f.org.getOrgId()).size());
		// The remaining lookups must also stop seeing the deleted config, while the other config
		// of the organisation stays.
		assertTrue(configs.getAllConfigCard().stream().noneMatch(config -> config.getId() == past.getId()));
	}

	@Test
	void groupsSyncFilterAndDeleteWithTheirItems() {
		Fixture f = new Fixture();
		// f.item creates the fixture's group on its first call, so this one item is the group's
		// only item.
		Item item = f.item(10);
		GroupItem group = f.group;
		// Called with the issuer code, this returns the organisation's groups and their items in
		// separate lists.
		GroupItemConfigDTO all = groups.getByOrgCode(f.org.getIssuerCode());
		assertEquals(1, all.getLstGroup().size());
		assertEquals(item.getId(), all.getLstItem().get(0).getId());
		// The sync list has one entry per unsynchronised group, carrying that group's items. The
		// group and its item are flagged separately, and both are flagged before updateListReturn
		// so the whole entry drops out.
		List<SyncGroupAndItemObj> sent = groups.getByOrgCodeSync(f.org.getOrgCode());
		assertEquals(1, sent.get(0).getLstItem().size());
		sent.get(0).getGrouptItem().setSnysDataNumber(1);
		sent.get(0).getLstItem().get(0).setSnysDataNumber(1);
		groups.updateListReturn(sent);
		assertEquals(group.getName(), groups.getByGroupItemId(group.getId()).getName());
		assertTrue(groups.getByOrgCodeSync(f.org.getOrgCode()).isEmpty());

		// A real group id with an empty filter, and id 0 with an org filter, each find the single
		// group.
		assertEquals(1, groups.getListGroupItemByGroupItemId(group.getId(), new GroupItemFilterDto()).size());
		GroupItemFilterDto byOrg = new GroupItemFilterDto();
		byOrg.setOrgId(f.org.getOrgId());
		assertEquals(1, groups.getListGroupItemByGroupItemId(0, byOrg).size());

		// Deleting the group must also leave no items under its id, as the item lookup below
		// checks.
		assertEquals(1, groups.deleteGroupItem(group.getId()));
		assertNull(groups.getByGroupItemId(group.getId()));
		assertTrue(items.getByGroupItemId(group.getId()).isEmpty());
		assertTrue(groups.getAllGroupItem().stream().noneMatch(g -> g.getId() == group.getId()));
	}

	@Test
	void itemsFilterAndSoftDelete() {
		Fixture f = new Fixture();
		Item deleted = f.item(10);
		Item other = f.item(20);
		// Status 3 is given to only one item, so the status filter below must return exactly that
		// one, while an empty filter returns both.
		other.setStatus(3);
		items.updateItem(other);
		ItemFilterDto byStatus = new ItemFilterDto();
		byStatus.setStatus(3);
		assertEquals(other.getId(), items.getListItemByGroupItemId(f.group.getId(), byStatus).get(0).getId());
		assertEquals(2, items.getListItemByGroupItemId(f.group.getId(), new ItemFilterDto()).size());
		assertEquals(1, items.deleteItem(deleted.getId()));
		// A repeated delete reports 0, and the deleted item then disappears from the id, group and
		// full lookups.
		assertEquals(0, items.deleteItem(deleted.getId()));
		assertNull(items.getByItemId(deleted.getId()));
		assertEquals(1, items.getByGroupItemId(f.group.getId()).size());
		assertTrue(items.getAllItem().stream().noneMatch(item -> item.getId() == deleted.getId()));
	}

	@Test
	void itemsInForceUnderTheOrganisationsConfigs() {
		Fixture f = new Fixture();
		Item item = f.item(10);
		// With no config yet the organisation's items are expected to be absent. The config added
		// next is what brings the group and item into both lookups.
		assertTrue(items.getListGroupAndItemByConfig(f.org.getOrgId()).isEmpty());
		config(f, "01-01-2021 00:00:00", "31-12-2099 23:59:59");
		List<GroupItemConfig> history = items.getListGroupAndItemByConfigH(f.org.getOrgId());
		assertEquals(1, history.size());
		assertEquals(f.group.getName(), history.get(0).getGroupName());
		assertEquals(item.getId(), history.get(0).getLstItem().get(0).getId());
		// anyMatch rather than a size check, so further entries in this list do not fail the test.
		assertTrue(items.getListGroupAndItemByConfig(f.org.getOrgId()).stream()
				.anyMatch(g -> f.group.getName().equals(g.getGroupName()) && g.getLstItem().get(0).getId() == item.getId()));
	}
}
