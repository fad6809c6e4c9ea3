/*
 * Mutable holder of a single partner id, read and written through its getter and setter.
 */
package com.norledor.sworld.communication.customer.object;

/** Filter on pay-in requests. */
public class PayInRequestFilterDto {

	/**
	 * Defaults to 0 until setPartnerId is called.
	 */
	private long PartnerId;

	public long getPartnerId() {
		return PartnerId;
	}

	public void setPartnerId(long partnerId) {
		PartnerId = partnerId;
	}
}
