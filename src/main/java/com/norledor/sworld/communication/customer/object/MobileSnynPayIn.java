/*
 * Bundles a list of SyncAllPayIn and a list of SyncAllPayOut pairs into one object for a mobile
 * client; both lists are null until set.
 */
package com.norledor.sworld.communication.customer.object;

import java.util.List;

/** Pay-in and pay-out records sent to a mobile client. */
public class MobileSnynPayIn {

	private List<SyncAllPayIn> PayInList;
	private List<SyncAllPayOut> PayOutList;

	public List<SyncAllPayIn> getPayInList() {
		return PayInList;
	}

	public void setPayInList(List<SyncAllPayIn> payInList) {
		PayInList = payInList;
	}

	public List<SyncAllPayOut> getPayOutList() {
		return PayOutList;
	}

	public void setPayOutList(List<SyncAllPayOut> payOutList) {
		PayOutList = payOutList;
	}
}
