/*
 * Declares the data-access contract for ConfigCard records: lookups by organization id, by config
 * id (alone or with a filter DTO) and by a current date, plus a full listing, insert, update and
 * delete.
 */
package com.norledor.ecash;

import com.norledor.ecash.domain.ConfigCard;
import com.norledor.sworld.communication.customer.object.ConfigCardFilterDto;

import java.util.List;

public interface IConfig {
	List<ConfigCard> getByOrgId(long OrgId);

	ConfigCard insertConfigCard(ConfigCard o);
	
	ConfigCard updateConfigCard(ConfigCard o);

	int deleteConfigCard(long id);
	
	List<ConfigCard> getAllConfigCard();
	
	ConfigCard getConfigByConfigId(long configId);
	
	List<ConfigCard> getListConfigByConfigId(long configId,ConfigCardFilterDto configCardFilterDto);
	
	List<ConfigCard> getListConfigByDateNow(long OrgId);
	
	/**
	 * Takes the date from the caller as a string; the one-argument overload above has no date
	 * parameter.
	 */
	List<ConfigCard> getListConfigByDateNow(String dateNow, long OrgId);
}
