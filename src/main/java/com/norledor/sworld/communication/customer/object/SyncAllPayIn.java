/*
 * Pairs a pay-in request with its success record for synchronisation; either one may be null,
 * which holds until its setter is called.
 */
package com.norledor.sworld.communication.customer.object;

import com.norledor.ecash.domain.PayInRequest;
import com.norledor.ecash.domain.PayInSuccess;

/** A pay-in request and its success record, for synchronisation. */
public class SyncAllPayIn {

	private PayInRequest Request;
	private PayInSuccess Success;

	public PayInRequest getRequest() {
		return Request;
	}

	public void setRequest(PayInRequest request) {
		Request = request;
	}

	public PayInSuccess getSuccess() {
		return Success;
	}

	public void setSuccess(PayInSuccess success) {
		Success = success;
	}
}
