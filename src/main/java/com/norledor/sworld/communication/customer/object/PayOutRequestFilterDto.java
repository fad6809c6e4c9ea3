/*
 * Holds the PartnerId used to filter pay-out requests; it is 0 when unset.
 */
package com.norledor.sworld.communication.customer.object;

/** Filter on pay-out requests. */
public class PayOutRequestFilterDto {

	private long PartnerId;

	public long getPartnerId() {
		return PartnerId;
	}

	public void setPartnerId(long partnerId) {
		PartnerId = partnerId;
	}
}
