/*
 * Declares storage for per-card running totals. SummaryPayOut and SummaryPayIn rows can each be
 * fetched by card serial number, inserted and updated.
 */
package com.norledor.ecash;

import com.norledor.ecash.domain.SummaryPayIn;
import com.norledor.ecash.domain.SummaryPayOut;

public interface ISummary {
	SummaryPayOut getBySerialCard(String serialNumberCard);

	SummaryPayOut insertSummaryPayOut(SummaryPayOut summaryPayOut);
	
	SummaryPayOut updateSummaryPayOut(SummaryPayOut summaryPayOut);

	SummaryPayIn getbySerialIn(String serialNumber);
	
	SummaryPayIn insertSumIn(SummaryPayIn summaryPayIn);
	
	SummaryPayIn updateSumIn(SummaryPayIn summaryPayIn);
}
