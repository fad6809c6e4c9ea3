/*
 * Runs one full cash cycle against the database. It signs in a cashier and stores an organisation,
 * a member, a card and its personalisation, then a group with two priced items, building one
 * pay-out entry per item. It validates the card, records a top-up request and its success, and
 * validates again with the card data the request returned. It then does the same for the deduction
 * of both items. Each step prints its result, so the output shows the card data handed from one
 * call to the next.
 */
import com.nhn.utilities.HibernateUtil;
import com.norledor.ecash.domain.GroupItem;
import com.norledor.ecash.domain.Item;
import com.norledor.ecash.impls.DateTimeConvert;
import com.norledor.ecash.impls.EcashPayInController;
import com.norledor.ecash.impls.EcashPayOutController;
import com.norledor.ecash.impls.GroupItemController;
import com.norledor.ecash.impls.ItemController;
import com.norledor.sworld.cms.domain.CardChip;
import com.norledor.sworld.cms.domain.Organization;
import com.norledor.sworld.common.utilitis.TokenManager;
import com.norledor.sworld.communication.customer.object.PayInDto;
import com.norledor.sworld.communication.customer.object.PayOutDto;
import com.norledor.sworld.ps.domain.ChipPersonalization;
import com.norledor.sworld.ps.domain.Member;

import java.util.ArrayList;
import java.util.List;

/**
 * One top-up and one deduction of a new card, as the host server calls the controllers.
 */
public class Example {

	public static void main(String[] args) {
		// the host's part: a signed-in cashier and the card platform's rows
		String session = TokenManager.getInstance().signIn("cashier");
		// The serial keeps the last eight digits of the clock in milliseconds, so each run gets
		// fresh rows; a clock reading ending in 123456789 gives EX23456789.
		String serial = "EX" + (System.currentTimeMillis() % 100000000L);
		Organization org = new Organization();
		org.setOrgCode("ORG" + serial);
		org.setIssuerCode("ISS" + serial);
		HibernateUtil.insertObject(org);
		Member member = new Member();
		// Reads the generated Id that saving the organisation wrote into it, so the organisation
		// must be inserted first.
		member.setOrgId(org.getOrgId());
		member.setFirstName("An");
		member.setLastName("Nguyen");
		HibernateUtil.insertObject(member);
		CardChip card = new CardChip();
		card.setSerialNumber(serial);
		card.setSerialNumberHex(serial);
		card.setMasterId(org.getOrgId());
		HibernateUtil.insertObject(card);
		ChipPersonalization chipPer = new ChipPersonalization();
		chipPer.setSerialNumber(serial);
		chipPer.setPsMemberId(member.getId());
		chipPer.setExpirationDate("31-12-2099");
		HibernateUtil.insertObject(chipPer);
		String now = DateTimeConvert.Instance.currentDateStrDDMMYYYYHHmmss();
		GroupItem group = new GroupItem();
		group.setOrgId(org.getOrgId());
		group.setName("Canteen");
		// The group is reassigned to the controller's return value, and the items below take their
		// GroupId from that object.
		group = GroupItemController.Instance.insertGroupItem(group);
		List<PayOutDto> deduction = new ArrayList<>();
		for (String name : new String[] { "Rice", "Tea" }) {
			Item item = new Item();
			item.setGroupId(group.getId());
			item.setName(name);
			// Rice costs 25000 and Tea 10000, 35000 together against the 100000 topped up below.
			item.setPrice(name.equals("Rice") ? 25000 : 10000);
			item.setStartDate(now);
			item = ItemController.Instance.insertItem(item);
			PayOutDto payOut = new PayOutDto();
			payOut.setSerialNumber(serial);
			// Each pay-out entry names its item by Id and uses unit C1, the same unit code the
			// deduction checks pass.
			payOut.setAppId(item.getId());
			payOut.setUnitCode("C1");
			payOut.setPayOutDate(now);
			deduction.add(payOut);
		}
		System.out.println("card " + serial);

		// top-up
		System.out.println("validatePaymentCard: " + EcashPayInController.Instance.validatePaymentCard(serial, "payin", "payout"));
		PayInDto payIn = new PayInDto();
		payIn.setSerialNumber(serial);
		payIn.setDataWriteToCard("payin");
		payIn.setAmount(100000);
		payIn.setPayInDate(now);
		payIn.setIpAddress("127.0.0.1");
		PayInDto written = EcashPayInController.Instance.insertDataPayInToWriteLogRequest(session, payIn, 1);
		System.out.println("top-up request: " + written.getStatus() + ", card data " + written.getDataWriteToCard() + ", key B "
				+ written.getKeyB() + ", request " + written.getPayInParentId());
		// Passes the object the request call returned, which carries the request Id and card data
		// printed just above.
		System.out.println("top-up success: " + EcashPayInController.Instance.insertDataPayInToWriteLogRequestSuccess(written));
		String payInData = written.getDataWriteToCard();
		System.out.println("validatePaymentCard: " + EcashPayInController.Instance.validatePaymentCard(serial, payInData, "payout"));

		// deduction of both items
		System.out.println("validateDeductCard: " + EcashPayOutController.Instance.validateDeductCard(serial, payInData, "payout", "C1"));
		List<PayOutDto> requests = EcashPayOutController.Instance.insertDataPayOutToWriteLogRequest(session, deduction, 1);
		for (PayOutDto request : requests) {
			System.out.println("deduction request: " + request.getStatus() + ", card data " + request.getDataWriteToCard());
		}
		System.out.println("deduction success: " + EcashPayOutController.Instance.insertDataPayOutToWriteLogRequestSuccess(requests));
		// The final check uses the card data of the last element of the returned list, next to the
		// pay-in data from the top-up.
		String payOutData = requests.get(requests.size() - 1).getDataWriteToCard();
		System.out.println("validateDeductCard: " + EcashPayOutController.Instance.validateDeductCard(serial, payInData, payOutData, "C1"));
		// System.exit ends the JVM even if non-daemon threads are still running.
		System.exit(0);
	}
}
