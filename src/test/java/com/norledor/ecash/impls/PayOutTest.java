/*
 * Tests EcashPayOutController's deductions. Pay-out card data holds the cumulative deducted amount
 * with the timestamp, such as "30.0," + NOW. It is checked together with the pay-in data, and a
 * mismatch gives 11 with lock rows. It also covers statistics rows, client sync of request and
 * success pairs, and the summary figures.
 */
package com.norledor.ecash.impls;

import static com.norledor.ecash.impls.Fixture.NOW;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.norledor.ecash.domain.Lockmoneycard;
import com.norledor.ecash.domain.PayOutRequest;
import com.norledor.ecash.domain.PayOutSuccess;
import com.norledor.sworld.communication.customer.object.PayOutDto;
import com.norledor.sworld.communication.customer.object.PayOutRequestFilterDto;
import com.norledor.sworld.communication.customer.object.PayOutStatisticsDto;
import com.norledor.sworld.communication.customer.object.SyncAllPayOut;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class PayOutTest {
	private final EcashPayOutController payOut = EcashPayOutController.Instance;

	@Test
	void validateDeductCardGivesTheCardsStatus() {
		Fixture f = new Fixture();
		// Unlike payment validation, a deduction check on a card with no top-up gives 11.
		assertEquals(11, payOut.validateDeductCard(f.serial, "payin", "payout", "C1"));
		String payIn = f.topUp("payin", 100);
		assertEquals(0, payOut.validateDeductCard(f.serial, payIn, "payout", "C1"));
		// Pay-out data claiming 30 with nothing deducted gives 11.
		assertEquals(11, payOut.validateDeductCard(f.serial, payIn, "30.0," + NOW, "C1"));
		// Status 5 from the card comes back even though the pay-in data belongs to another card.
		assertEquals(5, payOut.validateDeductCard(new Fixture(5, 0).serial, payIn, "payout", "C1"));
	}

	@Test
	void deductionRequestKeepsARunningTotalOfTheItemPrices() {
		Fixture f = new Fixture();
		f.topUp("payin", 100);
		List<PayOutDto> written = f.deduct(f.item(10), f.item(20));
		// Each DTO's card data carries the running total, 10 then 10 + 20 = 30, while Amount stays
		// the single item's price of 20.
		assertEquals("10.0," + NOW, written.get(0).getDataWriteToCard());
		assertEquals("30.0," + NOW, written.get(1).getDataWriteToCard());
		assertEquals(20, written.get(1).getAmount());
		assertEquals(30, payOut.getAmountRequestTotalSummaryPayOut(f.serial, 1));
		// An empty deduction list gives null rather than an empty list.
		assertNull(payOut.insertDataPayOutToWriteLogRequest(f.session, new ArrayList<>(), 1));
	}

	@Test
	void deductionSuccessIsWhatTheNextDeductionValidatesAgainst() {
		Fixture f = new Fixture();
		String payIn = f.topUp("payin", 100);
		List<PayOutDto> written = f.deduct(f.item(10), f.item(20));
		assertEquals(0, payOut.insertDataPayOutToWriteLogRequestSuccess(written));
		assertEquals(30, payOut.getAmountSuccessTotalSummaryPayOut(f.serial, 1));
		String first = written.get(1).getDataWriteToCard();
		// The confirmed total of 30 is now what both deduction and payment validation accept.
		assertEquals(0, payOut.validateDeductCard(f.serial, payIn, first, "C1"));
		assertEquals(0, EcashPayInController.Instance.validatePaymentCard(f.serial, payIn, first));
		List<PayOutDto> second = f.deduct(f.item(5));
		// A further item of 5 continues from 30 to 35.
		assertEquals("35.0," + NOW, second.get(0).getDataWriteToCard());
		payOut.insertDataPayOutToWriteLogRequestSuccess(second);
		// Once 35 is confirmed, the older 30 data and the blank data both give 11. The two lock
		// rows link to the latest request.
		assertEquals(11, payOut.validateDeductCard(f.serial, payIn, first, "C1"));
		assertEquals(11, payOut.validateDeductCard(f.serial, payIn, "payout", "C1"));
		List<Lockmoneycard> locks = EcashLockMoneyCardController.Instance.getListLockMoneyBySerial(f.serial);
		assertEquals(2, locks.size());
		assertEquals(second.get(0).getPayOutParentId(), locks.get(0).getPayOutId());
	}

	@Test
	void statisticsCarryItemGroupMemberAndBalance() {
		Fixture f = new Fixture();
		f.topUp("payin", 100);
		f.deduct(f.item(30));
		PayOutRequestFilterDto filter = new PayOutRequestFilterDto();
		filter.setPartnerId(f.org.getOrgId());
		List<PayOutStatisticsDto> rows = payOut.getPayoutFilterListByPayoutRequestId(0, filter);
		assertEquals(1, rows.size());
		PayOutStatisticsDto row = rows.get(0);
		assertEquals("Item 30.0", row.getItemName());
		assertEquals(f.group.getName(), row.getGroupName());
		assertEquals("Nguyen An", row.getFullName());
		// The statistics card data is the balance without a timestamp: 100 topped up minus 30
		// deducted gives 70.0, even though the deduction was never confirmed.
		assertEquals("70.0", row.getDataWriteToCard());
		assertEquals(1, payOut.getPayoutFilterListByPayoutRequestId(row.getId(), new PayOutRequestFilterDto()).size());
	}

	@Test
	void syncFlagsThePayOutsAppliedFromClients() {
		Fixture f = new Fixture();
		f.topUp("payin", 100);
		payOut.insertDataPayOutToWriteLogRequestSuccess(f.deduct(f.item(10)));
		// The pay-out sync lookup takes the issuer code, unlike the pay-in one.
		List<SyncAllPayOut> sent = payOut.getPayOutByOrgCode(f.org.getIssuerCode());
		assertEquals(1, sent.size());
		// Both the request and the success of each entry are expected to come back flagged 1.
		payOut.updateFromClientToServer(sent);
		SyncAllPayOut stored = payOut.getPayOutByOrgCode(f.org.getIssuerCode()).get(0);
		assertEquals(1, stored.getRequest().getSnysDataNumber());
		assertEquals(1, stored.getSuccess().getSnysDataNumber());

		PayOutRequest request = new PayOutRequest();
		request.setPartnerId(f.org.getOrgId());
		request.setSerialNumber(f.serial);
		request.setPayOutDate("01-01-2026 10:00:00");
		PayOutSuccess success = new PayOutSuccess();
		success.setSerialNumber(f.serial);
		success.setDataWriteToCard("5.0,01-01-2026 10:00:00");
		SyncAllPayOut fromClient = new SyncAllPayOut();
		fromClient.setRequest(request);
		fromClient.setSuccess(success);
		// A new client entry is sent alongside an already stored one, and only one new pair is
		// expected. The new entry is flagged 1, and its success takes the request's date as its
		// PayOutDate.
		payOut.updateFromClientToServerCustomer(List.of(fromClient, stored));
		List<SyncAllPayOut> all = payOut.getPayOutByOrgCode(f.org.getIssuerCode());
		assertEquals(2, all.size());
		assertEquals(1, all.get(1).getRequest().getSnysDataNumber());
		assertEquals("01-01-2026 10:00:00", all.get(1).getSuccess().getPayOutDate());

		Fixture g = new Fixture();
		g.topUp("payin", 100);
		long requestId = g.deduct(g.item(20)).get(0).getPayOutParentId();
		SyncAllPayOut unconfirmed = payOut.getPayOutByOrgCode(g.org.getIssuerCode()).get(0);
		PayOutSuccess confirmed = new PayOutSuccess();
		confirmed.setSerialNumber(g.serial);
		confirmed.setDataWriteToCard("20.0," + NOW);
		unconfirmed.setSuccess(confirmed);
		// A request that was never confirmed is expected to gain a stored success when the client
		// sends one for it.
		payOut.updateFromClientToServerCustomer(List.of(unconfirmed));
		assertNotNull(payOut.getByPayOutRequestId(requestId));
	}

	@Test
	void summaryFiguresFollowTheRequests() {
		Fixture f = new Fixture();
		f.topUp("payin", 100);
		f.deduct(f.item(10), f.item(20));
		assertEquals(NOW, payOut.getDateBeforePayOut(f.serial, 1));
		// The success summary exists before any deduction is confirmed.
		assertNotNull(payOut.getSummaryPayOutSuccess(f.serial, 1, NOW));
		// This total lookup is passed the member id as its first argument. Two items, 10 and 20,
		// give "30.0," + NOW.
		assertEquals("30.0," + NOW, payOut.getTotalAmountPayOutRequestStr(f.member.getId(), f.serial, NOW));
		payOut.deletedSummaryPayOut(f.serial);
		// After deletedSummaryPayOut the request summary lookup gives null.
		assertNull(payOut.getSummaryPayOutRequest(f.serial, 1));
	}
}
