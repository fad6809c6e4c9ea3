package com.norledor.ecash;

import com.norledor.ecash.domain.PayOutRequest;
import com.norledor.ecash.domain.PayOutSuccess;
import com.norledor.ecash.domain.SummaryPayOut;
import com.norledor.sworld.communication.customer.object.PayOutRequestFilterDto;

import java.util.List;

public interface IEcashPayOut {
	/**
	 * Date bounds are strings, as in the pay-in interface.
	 */
	String getTotalAmountPayOutRequestStr(long total, String date1, String date2);

	double getAmountRequestTotalSummaryPayOut(String serialnumber, int status);

	double getAmountSuccessTotalSummaryPayOut(String serialnumber, int status);

	PayOutRequest insertDataPayOutToWriteLogRequest(PayOutRequest payOutRequest);

	/**
	 * Returns a long, while the other writes here return the entity.
	 */
	long insertDataPayOutToWriteLogRequestSuccess(PayOutSuccess payOutSuccess);

	String getDateBeforePayOut(String dateBefore, int type);

	List<PayOutRequest> getPayoutListByPayoutRequestId(long id, PayOutRequestFilterDto payOutRequestFilterDto);

	List<PayOutRequest> getAllPayoutRequestBySerial(String serialNumber);

	PayOutSuccess getSuccessByPayOutId(long payOutId);

	PayOutRequest updateObj(PayOutRequest payOutRequest);

	PayOutSuccess updateObjSuccess(PayOutSuccess payOutSuccess);

	/**
	 * Takes no date, while the success lookup below also takes a date string.
	 */
	SummaryPayOut getSummaryPayOutRequest(String serialNumber, int status);

	SummaryPayOut getSummaryPayOutSuccess(String serialNumber, int status, String date);

	List<PayOutRequest> getPayoutRequetBySerialNumberAndMemberId(String serialNumber, long memberId);

	List<PayOutRequest> getAllPayOutRequestByPartnerId(long partnerId);

	List<PayOutRequest> getPayoutRequetBySerialNumberAndPayOutDate(String serialNumber, String payOutDate);

	/**
	 * ISummary declares a method with the same signature.
	 */
	SummaryPayOut updateSummaryPayOut(SummaryPayOut summaryPayOut);
}
