/*
 * Declares the pay-in side of the card ledger. Pay-in request and success records are written,
 * updated and looked up by request id, serial number, member or partner. Their amounts roll up
 * into SummaryPayIn totals. Totals come back as double, except the request total, which comes back
 * as a String. Every date goes in and out as a string.
 */
package com.norledor.ecash;

import com.norledor.ecash.domain.PayInRequest;
import com.norledor.ecash.domain.PayInSuccess;
import com.norledor.ecash.domain.SummaryPayIn;
import com.norledor.sworld.communication.customer.object.PayInRequestFilterDto;

import java.util.List;

public interface IEcashPayIn {
	String getTotalAmountPayInRequestStr(long requestId, String serialNumber, String payInDate);

	/**
	 * isLasted is an int, the same type as the isLasted column of SummaryPayIn and the isLasted
	 * parameter of the date and summary lookups below.
	 */
	double getAmountRequestTotalSummaryPayIn(String serialnumber, int isLasted);
	
	double getAmountSuccessTotalSummaryPayIn(String serialnumber, int isLasted);
	
	PayInRequest insertDataPayInToWriteLogRequest(PayInRequest payInRequest);
	
	PayInRequest updatePayInRequest(PayInRequest payInRequest);
	
	PayInSuccess updatePayInSuccess(PayInSuccess payInSuccess);
	
	PayInSuccess insertObjPayInSuccess(PayInSuccess payInSuccess);

	/**
	 * Unlike insertObjPayInSuccess, which returns the PayInSuccess entity, this insert returns a
	 * long.
	 */
	long insertDataPayInToWriteLogRequestSuccess(PayInSuccess payInSuccess);

	String getDateBeforePayIn(String serialNumber, int isLasted);

	List<PayInRequest> getPayinFilterListByPayinRequestId(long payInRequestId, PayInRequestFilterDto payInRequestFilterDto);

	List<PayInRequest> getAllPayinRequestByPartnerId(long partnerId);

	PayInSuccess getPayinSuccessByRequestId(long payInRequestId);

	List<PayInRequest> getPayinRequetBySerialNumberAndMemberId(String serialNumber, long memberId);

	String getDateBeforePayInSucess(String serialNumber, int isLasted);

	/**
	 * Overloaded: this form also takes a date string.
	 */
	SummaryPayIn getSummaryPayInRequest(String serialNumber, int isLasted, String dateNow);

	SummaryPayIn getSummaryPayInSuccess(String serialNumber, int isLasted, String dateNow);
	
	List<PayInRequest> getPayinRequetBySerialNumber(String serialNumber);
	
	SummaryPayIn updateSummaryPayIn(SummaryPayIn summaryPayIn);

	/**
	 * Two-argument overload of getSummaryPayInRequest above, with no date parameter.
	 */
	SummaryPayIn getSummaryPayInRequest(String serialNumber, int isLasted);
}
