/*
 * Builds each test's data: an organisation, a member of it, a card and a personalization, all tied
 * together by one new serial and by the generated ids. It also signs in a cashier session for the
 * request calls. Rows are inserted in dependency order, organisation first, because the member and
 * card need its generated id and the personalization needs the member's. The helpers then drive
 * the money flows through that shared session and serial: topUp confirms a pay-in, item adds
 * priced items to one lazily made group, and deduct requests a pay-out for them.
 */
package com.norledor.ecash.impls;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nhn.utilities.HibernateUtil;
import com.norledor.ecash.domain.GroupItem;
import com.norledor.ecash.domain.Item;
import com.norledor.sworld.cms.domain.CardChip;
import com.norledor.sworld.cms.domain.Organization;
import com.norledor.sworld.common.utilitis.TokenManager;
import com.norledor.sworld.communication.customer.object.PayInDto;
import com.norledor.sworld.communication.customer.object.PayOutDto;
import com.norledor.sworld.ps.domain.ChipPersonalization;
import com.norledor.sworld.ps.domain.Member;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The host's part for one test: its own organisation, member, card and personalization, stored
 * as the card platform stores them, and a signed-in cashier.
 */
class Fixture {
	/**
	 * Computed once when the class loads, so every request in the run carries the same timestamp
	 * and tests can expect card data such as "100.0," + NOW exactly.
	 */
	static final String NOW = DateTimeConvert.Instance.currentDateStrDDMMYYYYHHmmss();
	/**
	 * Seed from the clock: milliseconds ending in 12345678 give 12345678 % 90000000 * 10 =
	 * 123456780, so the first serial is T123456781. Each fixture then takes the next number.
	 */
	private static final AtomicLong next = new AtomicLong(System.currentTimeMillis() % 90000000L * 10);

	final String serial = "T" + next.incrementAndGet();
	final String session = TokenManager.getInstance().signIn("cashier");
	final Organization org = new Organization();
	final Member member = new Member();
	final CardChip card = new CardChip();
	GroupItem group;

	Fixture() {
		this(0, 0);
	}

	/**
	 * physicalStatus goes onto the card and personalizationStatus onto the personalization, so
	 * tests can drive the status codes that validation returns.
	 */
	Fixture(int physicalStatus, int personalizationStatus) {
		org.setOrgCode("O" + serial);
		org.setIssuerCode("I" + serial);
		HibernateUtil.insertObject(org);
		member.setOrgId(org.getOrgId());
		member.setFirstName("An");
		member.setLastName("Nguyen");
		HibernateUtil.insertObject(member);
		card.setSerialNumber(serial);
		card.setSerialNumberHex(serial);
		// MasterId ties the card to the organisation. The pay-in test derives its expected KeyB
		// from the same organisation id.
		card.setMasterId(org.getOrgId());
		card.setPhysicalStatus(physicalStatus);
		HibernateUtil.insertObject(card);
		ChipPersonalization chipPer = new ChipPersonalization();
		chipPer.setSerialNumber(serial);
		chipPer.setPsMemberId(member.getId());
		chipPer.setStatus(personalizationStatus);
		// An expiry far ahead keeps a fresh card from failing validation as expired.
		chipPer.setExpirationDate("31-12-2099");
		HibernateUtil.insertObject(chipPer);
	}

	PayInDto payIn(String cardData, double amount) {
		PayInDto payIn = new PayInDto();
		payIn.setSerialNumber(serial);
		payIn.setDataWriteToCard(cardData);
		payIn.setAmount(amount);
		payIn.setPayInDate(NOW);
		payIn.setIpAddress("127.0.0.1");
		return payIn;
	}

	/** a confirmed top-up; returns the new card data */
	String topUp(String cardData, double amount) {
		PayInDto written = EcashPayInController.Instance.insertDataPayInToWriteLogRequest(session, payIn(cardData, amount), 1);
		// The success call must return 0, so a failed top-up stops the test right here.
		assertEquals(0, EcashPayInController.Instance.insertDataPayInToWriteLogRequestSuccess(written));
		// The new card data is read from the request's DTO after the success call, and it becomes
		// the card data for the next top-up or validation.
		return written.getDataWriteToCard();
	}

	/** an item of the organisation's group, in force from now */
	Item item(double price) {
		// Only the first call creates and stores the group, so all of a fixture's items share it.
		if (group == null) {
			group = new GroupItem();
			group.setOrgId(org.getOrgId());
			group.setName("Group " + serial);
			// The reassignment keeps the stored group, whose id the items need.
			group = GroupItemController.Instance.insertGroupItem(group);
		}
		Item item = new Item();
		item.setGroupId(group.getId());
		// A price of 30 gives the name "Item 30.0", as the pay-out statistics test expects.
		item.setName("Item " + price);
		item.setPrice(price);
		item.setStartDate(NOW);
		return ItemController.Instance.insertItem(item);
	}

	/** requests a deduction of the items */
	List<PayOutDto> deduct(Item... items) {
		List<PayOutDto> deduction = new ArrayList<>();
		for (Item item : items) {
			PayOutDto payOut = new PayOutDto();
			payOut.setSerialNumber(serial);
			payOut.setAppId(item.getId());
			// Unit C1 matches the unit the deduction validations are called with.
			payOut.setUnitCode("C1");
			payOut.setPayOutDate(NOW);
			deduction.add(payOut);
		}
		// Returns the DTOs from the request call, whose card data hold the running totals the
		// pay-out tests check.
		return EcashPayOutController.Instance.insertDataPayOutToWriteLogRequest(session, deduction, 1);
	}
}
