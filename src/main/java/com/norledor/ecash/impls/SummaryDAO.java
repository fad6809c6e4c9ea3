/*
 * Looks up, inserts and updates the per-card pay-out and pay-in summaries through HibernateUtil,
 * one entity type each. Unlike EcashPayOutImplDAO.getSummaryPayOutRequest, these lookups filter on
 * neither isLasted nor Status and take the highest Id for the card.
 */
package com.norledor.ecash.impls;

import com.nhn.utilities.HibernateUtil;
import com.norledor.ecash.ISummary;
import com.norledor.ecash.domain.SummaryPayIn;
import com.norledor.ecash.domain.SummaryPayOut;

/**
 * The lookups take the card's newest summary whatever its status, so that a deletion is
 * synchronised too.
 */
public class SummaryDAO implements ISummary {

	@Override
	public SummaryPayOut getBySerialCard(String serialNumberCard) {
		// Null when the card has no SummaryPayOut row at all.
		return HibernateUtil.first("FROM SummaryPayOut WHERE SerialNumber = :serial ORDER BY Id DESC", "serial",
				serialNumberCard);
	}

	@Override
	public SummaryPayOut insertSummaryPayOut(SummaryPayOut summaryPayOut) {
		return (SummaryPayOut) HibernateUtil.insertObject(summaryPayOut);
	}

	@Override
	public SummaryPayOut updateSummaryPayOut(SummaryPayOut summaryPayOut) {
		return (SummaryPayOut) HibernateUtil.updateObject(summaryPayOut);
	}

	@Override
	public SummaryPayIn getbySerialIn(String serialNumber) {
		// Same rule as getBySerialCard: the highest-Id SummaryPayIn for the card, null when none.
		return HibernateUtil.first("FROM SummaryPayIn WHERE SerialNumber = :serial ORDER BY Id DESC", "serial",
				serialNumber);
	}

	@Override
	public SummaryPayIn insertSumIn(SummaryPayIn summaryPayIn) {
		return (SummaryPayIn) HibernateUtil.insertObject(summaryPayIn);
	}

	@Override
	public SummaryPayIn updateSumIn(SummaryPayIn summaryPayIn) {
		return (SummaryPayIn) HibernateUtil.updateObject(summaryPayIn);
	}
}
