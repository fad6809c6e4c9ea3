/*
 * Tests EcashPayInController's top-ups. Card data takes the form "<amount>,<timestamp>", such as
 * "100.0," + NOW, holding the cumulative top-up total, and a fresh card is validated with the
 * strings payin and payout. A request gives new card data and a KeyB, its success confirms it, and
 * the summaries hold request and success totals per serial. Validation compares card data with
 * those totals, and a mismatch gives 11 and lock rows.
 */
package com.norledor.ecash.impls;

import static com.norledor.ecash.impls.Fixture.NOW;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norledor.ecash.domain.Lockmoneycard;
import com.norledor.ecash.domain.PayInSuccess;
import com.norledor.sworld.communication.customer.object.MobileSnynPayIn;
import com.norledor.sworld.communication.customer.object.PayInDto;
import com.norledor.sworld.communication.customer.object.PayInRequestFilterDto;
import com.norledor.sworld.communication.customer.object.PayInStatisticsDto;
import com.norledor.sworld.communication.customer.object.SyncAllPayIn;
import com.norledor.sworld.kms.impls.KMSController;

import java.util.List;

import org.junit.jupiter.api.Test;

class PayInTest {
	private final EcashPayInController payIn = EcashPayInController.Instance;

	@Test
	void validatePaymentCardGivesTheCardsStatus() {
		// Expected codes: 0 for a fresh card, 7 for an unknown serial, and the card's physical
		// status 4 or 5 or personalization status 1 or 2 passed through.
		assertEquals(0, payIn.validatePaymentCard(new Fixture().serial, "payin", "payout"));
		assertEquals(7, payIn.validatePaymentCard("T-unknown", "payin", "payout"));
		assertEquals(4, payIn.validatePaymentCard(new Fixture(4, 0).serial, "payin", "payout"));
		assertEquals(5, payIn.validatePaymentCard(new Fixture(5, 0).serial, "payin", "payout"));
		assertEquals(1, payIn.validatePaymentCard(new Fixture(0, 1).serial, "payin", "payout"));
		assertEquals(2, payIn.validatePaymentCard(new Fixture(0, 2).serial, "payin", "payout"));
		// Card data claiming 100 when no top-up is recorded gives 11.
		assertEquals(11, payIn.validatePaymentCard(new Fixture().serial, "100.0," + NOW, "payout"));
	}

	@Test
	void topUpRequestGivesTheNewCardDataAndKeyB() {
		Fixture f = new Fixture();
		PayInDto written = payIn.insertDataPayInToWriteLogRequest(f.session, f.payIn("payin", 100), 1);
		assertEquals(0, written.getStatus());
		assertEquals("100.0," + NOW, written.getDataWriteToCard());
		// KeyB must equal the key derived for the card's organisation, serial and sector 11.
		assertEquals(KMSController.Instance.getKeyBySector(f.org.getOrgId(), f.serial, (byte) 11).getKey().getKeyB(), written.getKeyB());
		// The owner is the user signed in under the session, here cashier.
		assertEquals("cashier", written.getOwner());
		assertTrue(written.getPayInParentId() > 0);
		// Until success is confirmed, only the request total moves: 100 requested, 0 succeeded.
		assertEquals(100, payIn.getAmountRequestTotalSummaryPayIn(f.serial, 1));
		assertEquals(0, payIn.getAmountSuccessTotalSummaryPayIn(f.serial, 1));
	}

	@Test
	void topUpSuccessIsStoredAndMovesTheSummary() {
		Fixture f = new Fixture();
		PayInDto written = payIn.insertDataPayInToWriteLogRequest(f.session, f.payIn("payin", 100), 1);
		// The verification code set on the returned DTO before confirming must be stored on the
		// success row.
		written.setVerificationCode("V1");
		assertEquals(0, payIn.insertDataPayInToWriteLogRequestSuccess(written));
		PayInSuccess success = new EcashPayInImplDAO().getPayinSuccessByRequestId(written.getPayInParentId());
		assertEquals("V1", success.getVerificationCode());
		assertEquals(100, payIn.getAmountSuccessTotalSummaryPayIn(f.serial, 1));
	}

	@Test
	void cardDataMustMatchTheSummaryOrTheCardIsLocked() {
		Fixture f = new Fixture();
		String first = f.topUp("payin", 100);
		assertEquals(0, payIn.validatePaymentCard(f.serial, first, "payout"));
		String second = f.topUp(first, 50);
		// Top-ups accumulate: 100 then 50 gives "150.0," + NOW.
		assertEquals("150.0," + NOW, second);
		assertEquals(0, payIn.validatePaymentCard(f.serial, second, "payout"));
		// Once a newer top-up exists, both the older data and the blank data give 11. So does a
		// new request built on stale data.
		assertEquals(11, payIn.validatePaymentCard(f.serial, first, "payout"));
		assertEquals(11, payIn.validatePaymentCard(f.serial, "payin", "payout"));
		assertEquals(11, payIn.insertDataPayInToWriteLogRequest(f.session, f.payIn(first, 10), 1).getStatus());
		List<Lockmoneycard> locks = EcashLockMoneyCardController.Instance.getListLockMoneyBySerial(f.serial);
		// Two lock rows with status 11 are expected. The first row returned links to the serial's
		// pay-in request id.
		assertEquals(2, locks.size());
		assertEquals(11, locks.get(0).getStatus());
		assertEquals(EcashLockMoneyCardController.Instance.getPayInRequestId(f.serial), locks.get(0).getPayInId());
	}

	@Test
	void statisticsCarryMemberNamesAndLockRows() {
		Fixture f = new Fixture();
		f.topUp("payin", 100);
		// After a top-up, blank card data no longer validates (see above), which is what adds the
		// lock row counted below.
		payIn.validatePaymentCard(f.serial, "payin", "payout");
		PayInRequestFilterDto filter = new PayInRequestFilterDto();
		filter.setPartnerId(f.org.getOrgId());
		List<PayInStatisticsDto> rows = payIn.getPayinFilterListByPayinRequestId(0, filter);
		assertEquals(1, rows.size());
		// The full name is the last name, a space, then the first name.
		assertEquals("Nguyen An", rows.get(0).getFullName());
		assertEquals(1, rows.get(0).getLstLockCard().size());
		// The row's own id with an empty filter finds the row alone, while id 0 with a partner
		// filter lists the organisation's rows.
		assertEquals(1, payIn.getPayinFilterListByPayinRequestId(rows.get(0).getId(), new PayInRequestFilterDto()).size());
	}

	@Test
	void syncSendsOnlyUnsynchronisedPayIns() {
		Fixture f = new Fixture();
		f.topUp("payin", 100);
		// getByOrgCode takes the org code, while the mobile lookup below takes the issuer code.
		List<SyncAllPayIn> sent = payIn.getByOrgCode(f.org.getOrgCode());
		assertEquals(1, sent.size());
		assertNotNull(sent.get(0).getSuccess());
		MobileSnynPayIn mobile = payIn.getPayInByOrgCode(f.org.getIssuerCode());
		assertEquals(1, mobile.getPayInList().size());
		assertTrue(mobile.getPayOutList().isEmpty());
		// The request and success are flagged separately, and both are flagged before
		// updateListReturn so the entry stops being sent.
		sent.get(0).getRequest().setSnysDataNumber(1);
		sent.get(0).getSuccess().setSnysDataNumber(1);
		payIn.updateListReturn(sent);
		assertTrue(payIn.getByOrgCode(f.org.getOrgCode()).isEmpty());
		assertTrue(payIn.getByOrgCode("O-unknown").isEmpty());
	}

	@Test
	void deletingTheCardsMoneyDataLetsItStartAgain() {
		Fixture f = new Fixture();
		f.topUp("payin", 100);
		f.deduct(f.item(10));
		// The request and both summaries are expected to keep their rows with status 12, while the
		// pay-outs disappear.
		assertTrue(payIn.deletedPayIn(f.serial));
		assertEquals(12, payIn.getByOrgCode(f.org.getOrgCode()).get(0).getRequest().getStatus());
		assertTrue(EcashPayOutController.Instance.getBySerial(f.serial).isEmpty());
		assertEquals(12, SummaryController.Instance.getBySerialIn(f.serial).getStatus());
		assertEquals(12, SummaryController.Instance.getBySerial(f.serial).getStatus());
		// With the money data deleted, blank data validates 0 again.
		assertEquals(0, payIn.validatePaymentCard(f.serial, "payin", "payout"));
		// Clearing the single personalization row reports 1, after which the card validates 7,
		// like an unknown serial.
		assertEquals(1, new TempFunction().clearCardData(f.serial));
		assertEquals(7, payIn.validatePaymentCard(f.serial, "payin", "payout"));
	}

	@Test
	void summaryFiguresFollowTheRequest() {
		Fixture f = new Fixture();
		long requestId = payIn.insertDataPayInToWriteLogRequest(f.session, f.payIn("payin", 100), 1).getPayInParentId();
		assertEquals(NOW, payIn.getDateBeforePayIn(f.serial, 1));
		assertEquals(100, payIn.getSummaryPayInRequest(f.serial, 1, NOW).getAmountRequestTotal());
		// Before any success the success summary has no date. The total string for an earlier
		// timestamp is null.
		assertNull(payIn.getSummaryPayInSuccess(f.serial, 1, NOW).getPayInDateSuccess());
		assertEquals("100.0," + NOW, payIn.getTotalAmountPayInRequestStr(requestId, f.serial, NOW));
		assertNull(payIn.getTotalAmountPayInRequestStr(requestId, f.serial, "01-01-2000 00:00:00"));
		PayInSuccess success = new PayInSuccess();
		success.setSerialNumber(f.serial);
		success.setPayInRequestId(requestId);
		// Storing a success row directly gives it an id but leaves the success total at 0.
		assertTrue(payIn.insertObjPayInSuccess(success).getId() > 0);
		assertEquals(0, payIn.getAmountSuccessTotalSummaryPayIn(f.serial, 1));
	}
}
