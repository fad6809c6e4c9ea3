/*
 * Declares the pay-out counterpart of the pay-in contract. Request and success records are
 * written, updated and looked up by id, serial number, member, partner or payout date. Totals live
 * in SummaryPayOut rows, and the amount getters return double.
 */
package com.norledor.ecash;

import com.norledor.ecash.domain.PayOutRequest;
import com.norledor.ecash.domain.PayOutSuccess;
import com.norledor.ecash.domain.SummaryPayOut;
import com.norledor.sworld.communication.customer.object.PayOutRequestFilterDto;

import java.util.List;

public interface IEcashPayOut {
	/**
	 * The date is a string, as in the pay-in interface.
	 */
	String getTotalAmountPayOutRequestStr(long memberId, String serialNumber, String payOutDate);

	double getAmountRequestTotalSummaryPayOut(String serialnumber, int isLasted);

	double getAmountSuccessTotalSummaryPayOut(String serialnumber, int isLasted);

	PayOutRequest insertDataPayOutToWriteLogRequest(PayOutRequest payOutRequest);

	/**
	 * Returns a long, whereas the request insert above returns the PayOutRequest object.
	 */
	long insertDataPayOutToWriteLogRequestSuccess(PayOutSuccess payOutSuccess);

	String getDateBeforePayOut(String serialNumber, int isLasted);

	List<PayOutRequest> getPayoutListByPayoutRequestId(long id, PayOutRequestFilterDto payOutRequestFilterDto);

	List<PayOutRequest> getAllPayoutRequestBySerial(String serialNumber);

	PayOutSuccess getSuccessByPayOutId(long payOutId);

	PayOutRequest updateObj(PayOutRequest payOutRequest);

	PayOutSuccess updateObjSuccess(PayOutSuccess payOutSuccess);

	/**
	 * The request summary takes only a serial number and isLasted.
	 */
	SummaryPayOut getSummaryPayOutRequest(String serialNumber, int isLasted);

	/**
	 * The success summary also takes a date string.
	 */
	SummaryPayOut getSummaryPayOutSuccess(String serialNumber, int isLasted, String date);

	List<PayOutRequest> getPayoutRequetBySerialNumberAndMemberId(String serialNumber, long memberId);

	List<PayOutRequest> getAllPayOutRequestByPartnerId(long partnerId);

	/**
	 * Filters by serial number and a payout date given as a string.
	 */
	List<PayOutRequest> getPayoutRequetBySerialNumberAndPayOutDate(String serialNumber, String payOutDate);

	SummaryPayOut updateSummaryPayOut(SummaryPayOut summaryPayOut);
}
