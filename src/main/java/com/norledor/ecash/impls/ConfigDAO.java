/*
 * Stores and reads card configurations through HibernateUtil, leaving rows with Status 12 out of
 * every lookup. It also picks the configs of an organisation whose window covers a given day. The
 * one-argument date lookup takes today from DateTimeConvert and hands it to the two-argument one.
 */
package com.norledor.ecash.impls;

import com.nhn.utilities.HibernateUtil;
import com.norledor.ecash.IConfig;
import com.norledor.ecash.domain.ConfigCard;
import com.norledor.sworld.communication.customer.object.ConfigCardFilterDto;

import java.util.ArrayList;
import java.util.List;

public class ConfigDAO implements IConfig {

	@Override
	public List<ConfigCard> getByOrgId(long orgId) {
		return HibernateUtil.query("FROM ConfigCard WHERE OrgId = :orgId and Status <> 12", 0, "orgId", orgId);
	}

	@Override
	public ConfigCard insertConfigCard(ConfigCard config) {
		return (ConfigCard) HibernateUtil.insertObject(config);
	}

	@Override
	public ConfigCard updateConfigCard(ConfigCard config) {
		return (ConfigCard) HibernateUtil.updateObject(config);
	}

	@Override
	public int deleteConfigCard(long id) {
		// Loads the row by Id whatever its Status and removes it outright; the fresh ConfigCard
		// only names the entity class.
		return HibernateUtil.deleteById(new ConfigCard(), id);
	}

	@Override
	public List<ConfigCard> getAllConfigCard() {
		return HibernateUtil.query("FROM ConfigCard WHERE Status <> 12", 0);
	}

	@Override
	public ConfigCard getConfigByConfigId(long configId) {
		return HibernateUtil.first("FROM ConfigCard WHERE Id = :id and Status <> 12", "id", configId);
	}

	/**
	 * Matches Id when configId is not 0, and OrgId when the filter's is set.
	 */
	@Override
	public List<ConfigCard> getListConfigByConfigId(long configId, ConfigCardFilterDto filter) {
		// A null filter means no OrgId condition; with configId 0 as well, every ConfigCard not in
		// Status 12 is returned.
		return HibernateUtil.queryByIdAndField("ConfigCard", configId, "OrgId", filter != null ? filter.getOrgId() : 0);
	}

	@Override
	public List<ConfigCard> getListConfigByDateNow(long orgId) {
		return getListConfigByDateNow(DateTimeConvert.Instance.currentDateStrYYYY_MM_DD(), orgId);
	}

	/**
	 * The organisation's configs whose StartDate..EndDate (dd-MM-yyyy HH:mm:ss) covers that day.
	 * 
	 * @param dateNow yyyy-MM-dd
	 */
	@Override
	public List<ConfigCard> getListConfigByDateNow(String dateNow, long orgId) {
		List<ConfigCard> result = new ArrayList<ConfigCard>();
		for (ConfigCard config : getByOrgId(orgId)) {
			try {
				String start = DateTimeConvert.Instance.currentDateStrYYYYMMDD(config.getStartDate());
				String end = DateTimeConvert.Instance.currentDateStrYYYYMMDD(config.getEndDate());
				// Both bounds are inclusive, and the check compares text, so it follows calendar
				// order only when both sides share one year-first, zero-padded layout.
				if (start.compareTo(dateNow) <= 0 && end.compareTo(dateNow) >= 0) {
					result.add(config);
				}
			} catch (Exception e) {
				// A config whose dates cannot be converted is logged and skipped, and the rest are
				// still checked.
				e.printStackTrace();
			}
		}
		return result;
	}
}
