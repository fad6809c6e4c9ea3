/*
 * Holds an item Status and turns it into an HQL condition.
 */
package com.norledor.sworld.communication.customer.object;

/** Filter on items; clone() gives the HQL condition. */
public class ItemFilterDto {

	private int Status;

	public int getStatus() {
		return Status;
	}

	public void setStatus(int status) {
		Status = status;
	}

	public String clone() {
		// Status 3 gives " Status = 3", and 0 gives "", so no condition is added; it overrides
		// Object.clone with a String result and copies nothing.
		return Status != 0 ? " Status = " + Status : "";
	}
}
