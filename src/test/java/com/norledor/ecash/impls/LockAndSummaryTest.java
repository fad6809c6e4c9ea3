/*
 * Checks the summary and lock-card sync round trips. Data fetched for a client has its sync flag
 * set when it is applied back, so the following fetch for the same organisation is empty. It also
 * checks how lock rows from clients are matched by serial.
 */
package com.norledor.ecash.impls;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norledor.ecash.domain.Lockmoneycard;
import com.norledor.ecash.domain.SummaryPayOut;
import com.norledor.sworld.communication.customer.object.SyncAllSummary;

import java.util.List;

import org.junit.jupiter.api.Test;

class LockAndSummaryTest {

	@Test
	void summariesSyncWithClients() {
		SummaryController summaries = SummaryController.Instance;
		Fixture f = new Fixture();
		// One confirmed top-up and one confirmed deduction give exactly one pay-in and one pay-out
		// summary to send.
		f.topUp("payin", 100);
		EcashPayOutController.Instance.insertDataPayOutToWriteLogRequestSuccess(f.deduct(f.item(10)));
		SyncAllSummary sent = summaries.getDataSendToClient(f.org.getOrgCode());
		assertEquals(1, sent.getLstSumIn().size());
		assertEquals(1, sent.getLstSumOut().size());
		// Applying the sent data back is expected to set SnysDataNumber to 1 on the summaries.
		summaries.applyDataFromClient(sent);
		assertEquals(1, summaries.getBySerialIn(f.serial).getSnysDataNumber());
		SyncAllSummary again = summaries.getDataSendToClient(f.org.getOrgCode());
		assertTrue(again.getLstSumIn().isEmpty() && again.getLstSumOut().isEmpty());
		SummaryPayOut out = summaries.getBySerial(f.serial);
		// A value changed on the fetched pay-out summary must survive updateSumOut and a fresh
		// lookup.
		out.setAmountSuccessTotal(5);
		summaries.updateSumOut(out);
		assertEquals(5, summaries.getBySerial(f.serial).getAmountSuccessTotal());
	}

	@Test
	void lockedCardsSyncWithClients() {
		EcashLockMoneyCardController locks = EcashLockMoneyCardController.Instance;
		Fixture f = new Fixture();
		Lockmoneycard lock = new Lockmoneycard();
		lock.setSerialNumber(f.serial);
		lock.setStatus(11);
		// The stored lock is taken from the return value because its Id is compared against the
		// serial lookup.
		lock = locks.insertOrUpdate(lock);
		assertEquals(lock.getId(), locks.getBySerialCard(f.serial).getId());
		List<Lockmoneycard> sent = locks.getDataToSendClient(f.org.getOrgCode());
		assertEquals(1, sent.size());
		Lockmoneycard unknown = new Lockmoneycard();
		unknown.setSerialNumber("T-unknown");
		// The result runs parallel to the input: the known serial comes back flagged 1 with a
		// SnysDate ending in loc, and the unknown serial gives null in its slot.
		List<Lockmoneycard> back = locks.addDataLockCardToClient(List.of(sent.get(0), unknown));
		assertEquals(1, back.get(0).getSnysDataNumber());
		assertTrue(back.get(0).getSnysDate().endsWith("loc"));
		assertNull(back.get(1));
		assertTrue(locks.getDataToSendClient(f.org.getOrgCode()).isEmpty());

		Lockmoneycard fromClient = new Lockmoneycard();
		// A serial from a new fixture has no lock row yet, so the first updateFromClient stores
		// one with flag 0. Sending the same entry again returns it with flag 1.
		fromClient.setSerialNumber(new Fixture().serial);
		Lockmoneycard stored = locks.updateFromClient(List.of(fromClient)).get(0);
		assertEquals(0, stored.getSnysDataNumber());
		assertEquals(stored.getId(), locks.getBySerialCard(fromClient.getSerialNumber()).getId());
		assertEquals(1, locks.updateFromClient(List.of(fromClient)).get(0).getSnysDataNumber());
	}
}
