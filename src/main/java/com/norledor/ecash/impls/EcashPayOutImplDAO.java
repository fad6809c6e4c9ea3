/*
 * Reads and writes a card's pay-out requests, their success records and the card's pay-out summary
 * through HibernateUtil. Storing a request or a success also rewrites the summary. updateSummary
 * parses the stored row's DataWriteToCard and copies its total and date onto the card's summary
 * with isLasted 1, so the summary only follows inserts made through this class. Every summary
 * reader here goes through getSummaryPayOutRequest, which takes the highest-Id summary and, like
 * most lookups here, leaves out rows whose Status is 12.
 */
package com.norledor.ecash.impls;

import com.nhn.utilities.HibernateUtil;
import com.norledor.ecash.IEcashPayOut;
import com.norledor.ecash.domain.PayOutRequest;
import com.norledor.ecash.domain.PayOutSuccess;
import com.norledor.ecash.domain.SummaryPayOut;
import com.norledor.sworld.communication.customer.object.PayOutRequestFilterDto;

import java.util.List;

public class EcashPayOutImplDAO implements IEcashPayOut {

	/**
	 * @return the DataWriteToCard of the member's newest pay-out request of that card at that
	 *         PayOutDate, null when none
	 */
	@Override
	public String getTotalAmountPayOutRequestStr(long memberId, String serialNumber, String payOutDate) {
		// first gives only the highest-Id match, so older live requests on the same card and date
		// are ignored; rows with Status 12 never count.
		return HibernateUtil.first("SELECT DataWriteToCard FROM PayOutRequest WHERE MemberId = :memberId and SerialNumber = :serial"
				+ " and PayOutDate = :payOutDate and Status <> 12 ORDER BY Id DESC", "memberId", memberId, "serial", serialNumber,
				"payOutDate", payOutDate);
	}

	@Override
	public double getAmountRequestTotalSummaryPayOut(String serialnumber, int isLasted) {
		SummaryPayOut summary = getSummaryPayOutRequest(serialnumber, isLasted);
		// A missing summary gives 0, the same as a summary whose request total is 0, so callers
		// cannot tell the two apart from this result.
		return summary != null ? summary.getAmountRequestTotal() : 0;
	}

	@Override
	public double getAmountSuccessTotalSummaryPayOut(String serialnumber, int isLasted) {
		SummaryPayOut summary = getSummaryPayOutRequest(serialnumber, isLasted);
		// Falls back to 0 like the request total when no summary matches.
		return summary != null ? summary.getAmountSuccessTotal() : 0;
	}

	/**
	 * Stores the request; the card's summary takes the request total and date from its
	 * DataWriteToCard "total,date".
	 * 
	 * @return the stored request, null on failure
	 */
	@Override
	public PayOutRequest insertDataPayOutToWriteLogRequest(PayOutRequest payOutRequest) {
		// The summary is updated from the stored object returned here, not from the argument; a
		// null return skips the summary and is passed on to the caller.
		PayOutRequest request = (PayOutRequest) HibernateUtil.insertObject(payOutRequest);
		if (request != null) {
			updateSummary(request.getSerialNumber(), request.getDataWriteToCard(), false);
		}
		return request;
	}

	/**
	 * Stores the success; the card's summary takes the success total and date from its
	 * DataWriteToCard "total,date".
	 * 
	 * @return the new Id, 0 on failure
	 */
	@Override
	public long insertDataPayOutToWriteLogRequestSuccess(PayOutSuccess payOutSuccess) {
		PayOutSuccess success = (PayOutSuccess) HibernateUtil.insertObject(payOutSuccess);
		if (success == null) {
			return 0;
		}
		// Runs only after the row is stored, so an exception while parsing DataWriteToCard reaches
		// the caller with the success already saved and the summary unchanged.
		updateSummary(success.getSerialNumber(), success.getDataWriteToCard(), true);
		return success.getId();
	}

	/**
	 * The card's summary with isLasted 1 (a new one when it has none) takes the total and the
	 * date of the card data.
	 */
	private void updateSummary(String serialNumber, String dataWriteToCard, boolean isSuccess) {
		// For example "250.5,d" gives total 250.5 and date "d". A string without a comma makes
		// totalDate[1] throw ArrayIndexOutOfBoundsException, a non-numeric total throws
		// NumberFormatException, and a null string throws NullPointerException.
		String[] totalDate = dataWriteToCard.split(",");
		// Only summaries with isLasted 1 are looked at; one with Status 12 is not found, so a new
		// summary is built instead.
		SummaryPayOut summary = getSummaryPayOutRequest(serialNumber, 1);
		if (summary == null) {
			summary = new SummaryPayOut();
			summary.setSerialNumber(serialNumber);
			summary.setIsLasted(1);
			summary.setStatus(0);
		}
		// Only one total and date pair is set; the other pair keeps what the found summary held,
		// or its default on a new one.
		if (isSuccess) {
			summary.setAmountSuccessTotal(Double.parseDouble(totalDate[0]));
			summary.setPayOutDateSuccess(totalDate[1]);
		} else {
			summary.setAmountRequestTotal(Double.parseDouble(totalDate[0]));
			summary.setPayOutDateRequest(totalDate[1]);
		}
		// Every write stamps the summary with the current time string from DateTimeConvert and
		// resets SnysDataNumber to 0.
		summary.setSummaryDate(DateTimeConvert.Instance.currentDateStrDDMMYYYYHHmmss());
		summary.setSnysDataNumber(0);
		// Found and newly built summaries alike are saved through updateSummaryPayOut.
		updateSummaryPayOut(summary);
	}

	@Override
	public String getDateBeforePayOut(String serialNumber, int isLasted) {
		SummaryPayOut summary = getSummaryPayOutRequest(serialNumber, isLasted);
		// Gives the date of the last stored request, not of the last success.
		return summary != null ? summary.getPayOutDateRequest() : null;
	}

	/**
	 * Matches Id when id is not 0, and PartnerId when the filter's is set.
	 */
	@Override
	public List<PayOutRequest> getPayoutListByPayoutRequestId(long id, PayOutRequestFilterDto filter) {
		// A null filter passes 0 as the PartnerId, the same as a filter whose PartnerId is unset.
		return HibernateUtil.queryByIdAndField("PayOutRequest", id, "PartnerId", filter != null ? filter.getPartnerId() : 0);
	}

	@Override
	public List<PayOutRequest> getAllPayoutRequestBySerial(String serialNumber) {
		// The query has no ORDER BY, so the list order is whatever the database returns; rows with
		// Status 12 are left out.
		return HibernateUtil.query("FROM PayOutRequest WHERE SerialNumber = :serial and Status <> 12", 0, "serial", serialNumber);
	}

	@Override
	public PayOutSuccess getSuccessByPayOutId(long payOutId) {
		// When one request has several live successes, the one with the highest Id is returned, or
		// null when none.
		return HibernateUtil.first("FROM PayOutSuccess WHERE PayOutRequestId = :requestId and Status <> 12 ORDER BY Id DESC",
				"requestId", payOutId);
	}

	@Override
	public PayOutRequest updateObj(PayOutRequest payOutRequest) {
		return (PayOutRequest) HibernateUtil.updateObject(payOutRequest);
	}

	@Override
	public PayOutSuccess updateObjSuccess(PayOutSuccess payOutSuccess) {
		return (PayOutSuccess) HibernateUtil.updateObject(payOutSuccess);
	}

	/**
	 * @return the card's newest summary with that isLasted flag, null when none
	 */
	@Override
	public SummaryPayOut getSummaryPayOutRequest(String serialNumber, int isLasted) {
		return HibernateUtil.first("FROM SummaryPayOut WHERE SerialNumber = :serial and isLasted = :isLasted and Status <> 12"
				+ " ORDER BY Id DESC", "serial", serialNumber, "isLasted", isLasted);
	}

	/**
	 * The date is not filtered on: validateDataPayOut compares total and date itself.
	 */
	@Override
	public SummaryPayOut getSummaryPayOutSuccess(String serialNumber, int isLasted, String date) {
		return getSummaryPayOutRequest(serialNumber, isLasted);
	}

	@Override
	public List<PayOutRequest> getPayoutRequetBySerialNumberAndMemberId(String serialNumber, long memberId) {
		return HibernateUtil.query("FROM PayOutRequest WHERE SerialNumber = :serial and MemberId = :memberId and Status <> 12", 0,
				"serial", serialNumber, "memberId", memberId);
	}

	/**
	 * All of the partner's requests whatever their status, for the organisation sync.
	 */
	@Override
	public List<PayOutRequest> getAllPayOutRequestByPartnerId(long partnerId) {
		// Unlike the other request lookups here, this one keeps rows with Status 12 and sorts by
		// ascending Id.
		return HibernateUtil.query("FROM PayOutRequest WHERE PartnerId = :partnerId ORDER BY Id", 0, "partnerId", partnerId);
	}

	@Override
	public List<PayOutRequest> getPayoutRequetBySerialNumberAndPayOutDate(String serialNumber, String payOutDate) {
		// PayOutDate is compared as a string, so the argument must be written exactly as stored.
		return HibernateUtil.query("FROM PayOutRequest WHERE SerialNumber = :serial and PayOutDate = :payOutDate and Status <> 12",
				0, "serial", serialNumber, "payOutDate", payOutDate);
	}

	@Override
	public SummaryPayOut updateSummaryPayOut(SummaryPayOut summaryPayOut) {
		// Also the save step that updateSummary uses for every summary change.
		return (SummaryPayOut) HibernateUtil.updateObject(summaryPayOut);
	}
}
