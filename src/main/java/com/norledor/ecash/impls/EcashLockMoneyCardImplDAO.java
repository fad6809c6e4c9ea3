/*
 * Reads and writes card lock rows through HibernateUtil and finds the Id of a card's newest pay-in
 * or pay-out request. The highest Id counts as newest, and rows with Status 12 are left out.
 */
package com.norledor.ecash.impls;

import com.nhn.utilities.HibernateUtil;
import com.norledor.ecash.IEcashLockMoneyCard;
import com.norledor.ecash.domain.Lockmoneycard;

import java.util.List;

public class EcashLockMoneyCardImplDAO implements IEcashLockMoneyCard {

	/**
	 * @return 1 when stored, 0 when not
	 */
	@Override
	public int insertLockMoneyCard(Lockmoneycard lockmoneycard) {
		return HibernateUtil.insertObject(lockmoneycard) != null ? 1 : 0;
	}

	/**
	 * @return the Id of the card's newest pay-in request, 0 when none
	 */
	@Override
	public long getPayInRequestId(String serialNumber) {
		// The HQL selects only Id, so first returns a Long; it gives null when the card has no
		// request, which maps to 0.
		Long id = HibernateUtil.first("SELECT Id FROM PayInRequest WHERE SerialNumber = :serial and Status <> 12 ORDER BY Id DESC",
				"serial", serialNumber);
		return id != null ? id : 0;
	}

	/**
	 * @return the Id of the card's newest pay-out request, 0 when none
	 */
	@Override
	public long getPayOutRequestId(String serialNumber) {
		Long id = HibernateUtil.first("SELECT Id FROM PayOutRequest WHERE SerialNumber = :serial and Status <> 12 ORDER BY Id DESC",
				"serial", serialNumber);
		return id != null ? id : 0;
	}

	/**
	 * Each failed check stores one more lock row: this is the newest, or null.
	 */
	@Override
	public Lockmoneycard getBySerial(String serialNumber) {
		return HibernateUtil.first("FROM Lockmoneycard WHERE SerialNumber = :serial and Status <> 12 ORDER BY Id DESC", "serial",
				serialNumber);
	}

	@Override
	public List<Lockmoneycard> getListLockMoneyBySerial(String serialNumber) {
		// Oldest first, the reverse of getBySerial.
		return HibernateUtil.query("FROM Lockmoneycard WHERE SerialNumber = :serial and Status <> 12 ORDER BY Id", 0, "serial",
				serialNumber);
	}

	@Override
	public Lockmoneycard insertOrUpdateObj(Lockmoneycard lockmoneycard) {
		// merge inserts a row not yet in the database and updates one that is; the result is null
		// on failure.
		return (Lockmoneycard) HibernateUtil.updateObject(lockmoneycard);
	}
}
