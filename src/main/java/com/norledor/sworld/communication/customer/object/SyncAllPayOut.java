/*
 * Pairs a pay-out request with its success record for synchronisation; either one may be null,
 * which holds until its setter is called.
 */
package com.norledor.sworld.communication.customer.object;

import com.norledor.ecash.domain.PayOutRequest;
import com.norledor.ecash.domain.PayOutSuccess;

/** A pay-out request and its success record, for synchronisation. */
public class SyncAllPayOut {

	private PayOutRequest Request;
	private PayOutSuccess Success;

	public PayOutRequest getRequest() {
		return Request;
	}

	public void setRequest(PayOutRequest request) {
		Request = request;
	}

	public PayOutSuccess getSuccess() {
		return Success;
	}

	public void setSuccess(PayOutSuccess success) {
		Success = success;
	}
}
