/*
 * Synchronises per-card pay-in and pay-out summaries with a client. getDataSendToClient walks from
 * the organisation to its card chips and each chip's personalization record, collecting summaries
 * whose SnysDataNumber is not 1. applyDataFromClient sets SnysDataNumber to 1 and today's date on
 * the summaries sent back and saves them, so the next collection skips them. Simple lookups and
 * saves pass straight to SummaryDAO through the shared Instance.
 */
package com.norledor.ecash.impls;

import com.nhn.utilities.Utilities;
import com.norledor.ecash.domain.SummaryPayIn;
import com.norledor.ecash.domain.SummaryPayOut;
import com.norledor.sworld.cms.domain.CardChip;
import com.norledor.sworld.cms.domain.Organization;
import com.norledor.sworld.cms.impls.CardChipController;
import com.norledor.sworld.cms.impls.OrganizationController;
import com.norledor.sworld.communication.customer.object.SyncAllSummary;
import com.norledor.sworld.ps.domain.ChipPersonalization;
import com.norledor.sworld.ps.impl.ChipPersonalizationController;

import java.util.ArrayList;
import java.util.List;

public class SummaryController {

	public static final SummaryController Instance = new SummaryController();
	private SummaryDAO sumDAO = new SummaryDAO();

	private SummaryController() {
	}

	/**
	 * Lấy bản ghi summaryPayout theo serial số
	 * 
	 * @param serial
	 * @return summaryPayout
	 */
	public SummaryPayOut getBySerial(String serial) {
		return sumDAO.getBySerialCard(serial);
	}

	/**
	 * Thêm mới một bản ghi trong SummaryPayout
	 * 
	 * @param sumOut
	 * @return SummaryOut
	 */
	public SummaryPayOut insertSumOut(SummaryPayOut sumOut) {
		return sumDAO.insertSummaryPayOut(sumOut);
	}

	/**
	 * Sửa một bản ghi trong SummaryPayout
	 * 
	 * @param sumOut
	 * @return SummaryOut
	 */
	public SummaryPayOut updateSumOut(SummaryPayOut sumOut) {
		return sumDAO.updateSummaryPayOut(sumOut);
	}

	/**
	 * Lấy bản ghi trong SummaryPayin theo số serial
	 * 
	 * @param serial
	 * @return summaryIn
	 */
	public SummaryPayIn getBySerialIn(String serial) {
		return sumDAO.getbySerialIn(serial);
	}

	/**
	 * Thêm mới một bản ghi trong summaryIn
	 * 
	 * @param sumIn
	 * @return SummaryIn
	 */
	public SummaryPayIn insertSumIn(SummaryPayIn sumIn) {
		return sumDAO.insertSumIn(sumIn);
	}

	/**
	 * Sửa một bản ghi trong summaryIn
	 * 
	 * @param sumIn
	 * @return SummaryIn
	 */
	public SummaryPayIn updateSumOut(SummaryPayIn sumIn) {
		// This overload shares its name with the SummaryPayOut one and is chosen by argument type;
		// it saves through updateSumIn.
		return sumDAO.updateSumIn(sumIn);
	}

	/**
	 * Lấy danh sách summaryIn và summaryOut chưa đồng bộ theo orgCode
	 * 
	 * @param orgCode
	 * @return SyncAllSummary
	 */
	public SyncAllSummary getDataSendToClient(String orgCode) {
		// Returned with its lists unset when the organisation or its cards are missing; the lists
		// are filled only when at least one card exists.
		SyncAllSummary sync = new SyncAllSummary();
		Organization org = OrganizationController.Instance.getByOrgCode(orgCode);
		if (org != null) {
			List<CardChip> lstCard = CardChipController.Instance.getCardChipByMasterId(org.getOrgId());
			if (lstCard.size() != 0) {
				List<SummaryPayOut> lstOut = new ArrayList<SummaryPayOut>();
				List<SummaryPayIn> lstIn = new ArrayList<SummaryPayIn>();
				for (CardChip card : lstCard) {
					// Cards are matched to personalization records by hex serial, but summaries
					// are then looked up by the personalization's own serial number. A card with
					// no personalization record contributes nothing.
					ChipPersonalization chipper = ChipPersonalizationController.Instance.getBySerial(card.getSerialNumberHex());
					if (chipper != null) {
						SummaryPayOut sumOut = sumDAO.getBySerialCard(chipper.getSerialNumber());
						if (sumOut != null) {
							// 1 is the mark applyDataFromClient writes, so only summaries not yet
							// acknowledged are sent.
							if(sumOut.getSnysDataNumber() != 1)
							{
								lstOut.add(sumOut);
							}
						}
						SummaryPayIn sumIn = sumDAO.getbySerialIn(chipper.getSerialNumber());
						if (sumIn != null) {
							if(sumIn.getSnysDataNumber() !=1)
							{
								lstIn.add(sumIn);
							}
						}
					}
				}
				sync.setLstSumIn(lstIn);
				sync.setLstSumOut(lstOut);
				return sync;
			} else {
				return sync;
			}
		} else {
			return sync;
		}
	}

	/**
	 * Xử lý SummaryIn và SummaryOut tại Local
	 * 
	 * @param syncAll
	 * @return SyncAllSummary đã được đánh dấu đồng bộ
	 */
	public SyncAllSummary applyDataFromClient(SyncAllSummary syncAll) {
		if (syncAll != null) {
			List<SummaryPayOut> lstOut = syncAll.getLstSumOut();
			if (lstOut != null) {
				for (SummaryPayOut sumOut : lstOut) {
					// Marks the summary as synced with today's date string before saving, so
					// getDataSendToClient leaves it out next time.
					sumOut.setSnysDataNumber(1);
					sumOut.setSnysDate(Utilities.getInstance().currentDateStrDDMMYYYY());
					sumDAO.updateSummaryPayOut(sumOut);
				}
			}
			List<SummaryPayIn> lstIn = syncAll.getLstSumIn();
			if(lstIn != null)
			{
				for(SummaryPayIn sumIn : lstIn)
				{
					sumIn.setSnysDataNumber(1);
					sumIn.setSnysDate(Utilities.getInstance().currentDateStrDDMMYYYY());
					sumDAO.updateSumIn(sumIn);
				}
				// Both this return and the final one hand back the same object, now marked; a null
				// syncAll comes back as null.
				return syncAll;
			}
			
		}
		return syncAll;

	}
}
