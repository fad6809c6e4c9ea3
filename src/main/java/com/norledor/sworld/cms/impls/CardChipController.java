/*
 * Reads card chips through HibernateUtil, either every chip of one organisation or a single chip
 * by its serial.
 */
package com.norledor.sworld.cms.impls;

import com.nhn.utilities.HibernateUtil;
import com.norledor.sworld.cms.domain.CardChip;

import java.util.List;

public class CardChipController {

	/**
	 * A single shared instance built when the class loads; the class holds no fields, so nothing
	 * is shared between calls.
	 */
	public static final CardChipController Instance = new CardChipController();

	/**
	 * @return the cards issued by the organisation with that OrgId, an empty list when none
	 */
	public List<CardChip> getCardChipByMasterId(long masterId) {
		// Sorted by ascending Id.
		return HibernateUtil.query("FROM CardChip WHERE MasterId = :masterId ORDER BY Id", 0, "masterId", masterId);
	}

	/**
	 * @return the newest card with that SerialNumber, null when none
	 */
	public CardChip getBySerialNumber(String serial) {
		// When several rows share the serial, the highest Id wins.
		return HibernateUtil.first("FROM CardChip WHERE SerialNumber = :serial ORDER BY Id DESC", "serial", serial);
	}
}
