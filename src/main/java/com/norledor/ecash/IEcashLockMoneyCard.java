/*
 * Declares storage for Lockmoneycard rows keyed by card serial number: plain insert, combined
 * insert-or-update, single and list lookups, and the pay-in and pay-out request ids linked to a
 * serial.
 */
package com.norledor.ecash;

import com.norledor.ecash.domain.Lockmoneycard;

import java.util.List;

public interface IEcashLockMoneyCard {
	int insertLockMoneyCard(Lockmoneycard lockmoneycard);

	long getPayInRequestId(String serialNumber);
	
	long getPayOutRequestId(String serialNumber);
	
	Lockmoneycard getBySerial(String serialNumber);
	
	List<Lockmoneycard> getListLockMoneyBySerial(String serialNumber);
	
	Lockmoneycard insertOrUpdateObj(Lockmoneycard lockmoneycard);
}
