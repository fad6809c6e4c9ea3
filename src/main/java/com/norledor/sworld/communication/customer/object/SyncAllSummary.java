/*
 * Carries pay-in summaries and pay-out summaries as two separate lists for synchronisation; both
 * lists are null until set.
 */
package com.norledor.sworld.communication.customer.object;

import java.util.List;
import com.norledor.ecash.domain.SummaryPayIn;
import com.norledor.ecash.domain.SummaryPayOut;

/** Pay-in and pay-out summaries, for synchronisation. */
public class SyncAllSummary {

	private List<SummaryPayIn> LstSumIn;
	private List<SummaryPayOut> LstSumOut;

	public List<SummaryPayIn> getLstSumIn() {
		return LstSumIn;
	}

	public void setLstSumIn(List<SummaryPayIn> lstSumIn) {
		LstSumIn = lstSumIn;
	}

	public List<SummaryPayOut> getLstSumOut() {
		return LstSumOut;
	}

	public void setLstSumOut(List<SummaryPayOut> lstSumOut) {
		LstSumOut = lstSumOut;
	}
}
