/*
 * Keeps a card's top-up requests and successes and one running summary row per card. Inserting a
 * request or a success stores the row, then rewrites the card's SummaryPayIn row with isLasted 1
 * from that row's total,date card data, each step in its own transaction. The summary getters read
 * that same row back, whether they are named for the request side or the success side. So the
 * request total and date and the success total and date all live on one row.
 */
package com.norledor.ecash.impls;

import com.nhn.utilities.HibernateUtil;
import com.norledor.ecash.IEcashPayIn;
import com.norledor.ecash.domain.PayInRequest;
import com.norledor.ecash.domain.PayInSuccess;
import com.norledor.ecash.domain.SummaryPayIn;
import com.norledor.sworld.communication.customer.object.PayInRequestFilterDto;

import java.util.List;

public class EcashPayInImplDAO implements IEcashPayIn {

	/**
	 * @return the DataWriteToCard of that request of that card made at that PayInDate, null when none
	 */
	@Override
	public String getTotalAmountPayInRequestStr(long requestId, String serialNumber, String payInDate) {
		// Returns only the stored card data text; the Id, the serial and the exact PayInDate text
		// must all match.
		return HibernateUtil.first("SELECT DataWriteToCard FROM PayInRequest WHERE Id = :id and SerialNumber = :serial"
				+ " and PayInDate = :payInDate and Status <> 12", "id", requestId, "serial", serialNumber, "payInDate", payInDate);
	}

	@Override
	public double getAmountRequestTotalSummaryPayIn(String serialnumber, int isLasted) {
		SummaryPayIn summary = getSummaryPayInRequest(serialnumber, isLasted);
		// A card with no summary row for that flag counts as 0.
		return summary != null ? summary.getAmountRequestTotal() : 0;
	}

	@Override
	public double getAmountSuccessTotalSummaryPayIn(String serialnumber, int isLasted) {
		SummaryPayIn summary = getSummaryPayInRequest(serialnumber, isLasted);
		return summary != null ? summary.getAmountSuccessTotal() : 0;
	}

	/**
	 * Stores the request; the card's summary takes the request total and date from its
	 * DataWriteToCard "total,date".
	 * 
	 * @return the stored request, null on failure
	 */
	@Override
	public PayInRequest insertDataPayInToWriteLogRequest(PayInRequest payInRequest) {
		PayInRequest request = (PayInRequest) HibernateUtil.insertObject(payInRequest);
		// The summary is touched only after the insert succeeded; it runs in a separate
		// transaction, so if it fails the request row stays stored.
		if (request != null) {
			updateSummary(request.getSerialNumber(), request.getDataWriteToCard(), false);
		}
		return request;
	}

	@Override
	public PayInRequest updatePayInRequest(PayInRequest payInRequest) {
		return (PayInRequest) HibernateUtil.updateObject(payInRequest);
	}

	@Override
	public PayInSuccess updatePayInSuccess(PayInSuccess payInSuccess) {
		return (PayInSuccess) HibernateUtil.updateObject(payInSuccess);
	}

	@Override
	public PayInSuccess insertObjPayInSuccess(PayInSuccess payInSuccess) {
		return (PayInSuccess) HibernateUtil.insertObject(payInSuccess);
	}

	/**
	 * Stores the success; the card's summary takes the success total and date from its
	 * DataWriteToCard "total,date".
	 * 
	 * @return the new Id, 0 on failure
	 */
	@Override
	public long insertDataPayInToWriteLogRequestSuccess(PayInSuccess payInSuccess) {
		PayInSuccess success = insertObjPayInSuccess(payInSuccess);
		// A failed insert leaves the summary as it was and reports Id 0.
		if (success == null) {
			return 0;
		}
		updateSummary(success.getSerialNumber(), success.getDataWriteToCard(), true);
		return success.getId();
	}

	/**
	 * The card's summary with isLasted 1 (a new one when it has none) takes the total and the
	 * date of the card data.
	 */
	private void updateSummary(String serialNumber, String dataWriteToCard, boolean isSuccess) {
		// For card data "100000,D" this gives ["100000", "D"]: 100000.0 becomes the total and D
		// the date, and text after a second comma is ignored. No comma, or a non-numeric total,
		// makes the steps below throw.
		String[] totalDate = dataWriteToCard.split(",");
		SummaryPayIn summary = getSummaryPayInRequest(serialNumber, 1);
		// Only the first top-up of a card creates the summary; later ones overwrite fields on the
		// newest existing row.
		if (summary == null) {
			summary = new SummaryPayIn();
			summary.setSerialNumber(serialNumber);
			summary.setIsLasted(1);
			summary.setStatus(0);
		}
		// Each side writes only its own total and date, so a request leaves the last success
		// figures in place, and the other way round.
		if (isSuccess) {
			summary.setAmountSuccessTotal(Double.parseDouble(totalDate[0]));
			summary.setPayInDateSuccess(totalDate[1]);
		} else {
			summary.setAmountRequestTotal(Double.parseDouble(totalDate[0]));
			summary.setPayInDateRequest(totalDate[1]);
		}
		summary.setSummaryDate(DateTimeConvert.Instance.currentDateStrDDMMYYYYHHmmss());
		// Every rewrite sets SnysDataNumber back to 0 and stamps SummaryDate with the current
		// time.
		summary.setSnysDataNumber(0);
		// Goes through merge, which inserts the new summary or updates the loaded one.
		updateSummaryPayIn(summary);
	}

	@Override
	public String getDateBeforePayIn(String serialNumber, int isLasted) {
		SummaryPayIn summary = getSummaryPayInRequest(serialNumber, isLasted);
		return summary != null ? summary.getPayInDateRequest() : null;
	}

	/**
	 * Matches Id when payInRequestId is not 0, and PartnerId when the filter's is set.
	 */
	@Override
	public List<PayInRequest> getPayinFilterListByPayinRequestId(long payInRequestId, PayInRequestFilterDto filter) {
		return HibernateUtil.queryByIdAndField("PayInRequest", payInRequestId, "PartnerId", filter != null ? filter.getPartnerId() : 0);
	}

	/**
	 * All of the partner's requests whatever their status, for the organisation sync.
	 */
	@Override
	public List<PayInRequest> getAllPayinRequestByPartnerId(long partnerId) {
		// Oldest first by Id.
		return HibernateUtil.query("FROM PayInRequest WHERE PartnerId = :partnerId ORDER BY Id", 0, "partnerId", partnerId);
	}

	@Override
	public PayInSuccess getPayinSuccessByRequestId(long payInRequestId) {
		// The highest Id wins when one request has several successes.
		return HibernateUtil.first("FROM PayInSuccess WHERE PayInRequestId = :requestId and Status <> 12 ORDER BY Id DESC",
				"requestId", payInRequestId);
	}

	@Override
	public List<PayInRequest> getPayinRequetBySerialNumberAndMemberId(String serialNumber, long memberId) {
		return HibernateUtil.query("FROM PayInRequest WHERE SerialNumber = :serial and MemberId = :memberId and Status <> 12", 0,
				"serial", serialNumber, "memberId", memberId);
	}

	@Override
	public String getDateBeforePayInSucess(String serialNumber, int isLasted) {
		SummaryPayIn summary = getSummaryPayInRequest(serialNumber, isLasted);
		return summary != null ? summary.getPayInDateSuccess() : null;
	}

	/**
	 * The date is not filtered on: validateDataPayIn compares total and date itself.
	 */
	@Override
	public SummaryPayIn getSummaryPayInRequest(String serialNumber, int isLasted, String dateNow) {
		return getSummaryPayInRequest(serialNumber, isLasted);
	}

	/**
	 * The date is not filtered on: validateDataPayIn compares total and date itself.
	 */
	@Override
	public SummaryPayIn getSummaryPayInSuccess(String serialNumber, int isLasted, String dateNow) {
		// Reads the same row as the request-side lookup, because one summary holds both sides.
		return getSummaryPayInRequest(serialNumber, isLasted);
	}

	@Override
	public List<PayInRequest> getPayinRequetBySerialNumber(String serialNumber) {
		return HibernateUtil.query("FROM PayInRequest WHERE SerialNumber = :serial and Status <> 12", 0, "serial", serialNumber);
	}

	@Override
	public SummaryPayIn updateSummaryPayIn(SummaryPayIn summaryPayIn) {
		return (SummaryPayIn) HibernateUtil.updateObject(summaryPayIn);
	}

	/**
	 * @return the card's newest summary with that isLasted flag, null when none
	 */
	@Override
	public SummaryPayIn getSummaryPayInRequest(String serialNumber, int isLasted) {
		// Every summary read in this class ends here, and updateSummary always asks for isLasted
		// 1.
		return HibernateUtil.first("FROM SummaryPayIn WHERE SerialNumber = :serial and isLasted = :isLasted and Status <> 12"
				+ " ORDER BY Id DESC", "serial", serialNumber, "isLasted", isLasted);
	}
}
