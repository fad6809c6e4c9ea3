/*
 * Reads and deletes ChipPersonalization rows by card serial through one shared Instance. Each call
 * is one HQL statement handed to HibernateUtil, with the serial bound as the named parameter
 * serial.
 */
package com.norledor.sworld.ps.impl;

import com.nhn.utilities.HibernateUtil;
import com.norledor.sworld.ps.domain.ChipPersonalization;

public class ChipPersonalizationController {

	public static final ChipPersonalizationController Instance = new ChipPersonalizationController();

	/**
	 * @return the newest personalization with that SerialNumber, null when none
	 */
	public ChipPersonalization getBySerial(String serial) {
		// When a serial has several rows, ORDER BY Id DESC puts the highest Id first, and that is
		// the one returned.
		return HibernateUtil.first("FROM ChipPersonalization WHERE SerialNumber = :serial ORDER BY Id DESC", "serial", serial);
	}

	/**
	 * Deletes the personalization rows of the card.
	 * 
	 * @return how many rows were deleted, 0 on failure
	 */
	public int clearCardData(String serial) {
		return HibernateUtil.execute("DELETE FROM ChipPersonalization WHERE SerialNumber = :serial", "serial", serial);
	}
}
