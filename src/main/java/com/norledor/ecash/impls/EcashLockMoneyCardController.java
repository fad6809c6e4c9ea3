/*
 * Keeps lock money card records in step with a client. A sync number of 1 marks a record as sent.
 * getDataToSendClient walks an organisation's cards, their personalizations and the lock records
 * to collect unsent records. The two update methods mark matching stored records as sent and stamp
 * them with today's date; only updateFromClient also stores records it does not find.
 */
package com.norledor.ecash.impls;

import com.nhn.utilities.HibernateUtil;
import com.nhn.utilities.Utilities;
import com.norledor.ecash.domain.Lockmoneycard;
import com.norledor.sworld.cms.domain.CardChip;
import com.norledor.sworld.cms.domain.Organization;
import com.norledor.sworld.cms.impls.CardChipController;
import com.norledor.sworld.cms.impls.OrganizationController;
import com.norledor.sworld.ps.domain.ChipPersonalization;
import com.norledor.sworld.ps.impl.ChipPersonalizationController;

import java.util.ArrayList;
import java.util.List;

public class EcashLockMoneyCardController {

	public static final EcashLockMoneyCardController Instance = new EcashLockMoneyCardController();
	private EcashLockMoneyCardImplDAO ecashLockMoneyDAO = new EcashLockMoneyCardImplDAO();
	
	public int insertLockMoneyCard(Lockmoneycard lockMoney){
		return ecashLockMoneyDAO.insertLockMoneyCard(lockMoney);
	}
	
	public long getPayInRequestId(String serialNumber){
		return ecashLockMoneyDAO.getPayInRequestId(serialNumber);
	}
	
	public long getPayOutRequestId(String serialNumber){
		return ecashLockMoneyDAO.getPayOutRequestId(serialNumber);
	}

	public Lockmoneycard getBySerialCard(String serial){
		return ecashLockMoneyDAO.getBySerial(serial);
	}
	
	public List<Lockmoneycard> getListLockMoneyBySerial(String serial){
		return ecashLockMoneyDAO.getListLockMoneyBySerial(serial);
	}
	/** insert or update Lockmoneycard */
	public Lockmoneycard insertOrUpdate(Lockmoneycard lock){
		return ecashLockMoneyDAO.insertOrUpdateObj(lock);
	}
	
	/** update list lock money card */
	public List<Lockmoneycard> updateFromClient(List<Lockmoneycard> lstLock){
		List<Lockmoneycard> lstReturn = new ArrayList<>();
		// The incoming record is used only for its serial when a stored record exists; its other
		// fields are not copied.
		for(Lockmoneycard lock : lstLock){
			Lockmoneycard lockCard = Instance.getBySerialCard(lock.getSerialNumber());
			if(lockCard != null){
				lockCard.setSnysDataNumber(1);
				lockCard.setSnysDate(Utilities.getInstance().currentDateStrDDMMYYYY());
				lockCard = (Lockmoneycard) HibernateUtil.updateObject(lockCard);
			}else{
				// With no stored record, the client's record is saved as given, keeping its own
				// sync values.
				lockCard = ecashLockMoneyDAO.insertOrUpdateObj(lock);
			}
			lstReturn.add(lockCard);
		}
		return lstReturn;
	}
	
	/** lock money cards of the organization that are not yet synchronized */
	public List<Lockmoneycard> getDataToSendClient(String orgCode){
		List<Lockmoneycard> lstReturn = new ArrayList<>();
		Organization org = OrganizationController.Instance.getByOrgCode(orgCode);
		if(org != null){
			List<CardChip> lstCard = CardChipController.Instance.getCardChipByMasterId(org.getOrgId());
			if(lstCard.size() != 0){
				for(CardChip card : lstCard){
					// The card's hex serial finds the personalization, and the personalization's
					// serial then finds the lock record.
					ChipPersonalization chipper = ChipPersonalizationController.Instance.getBySerial(card.getSerialNumberHex());
					if(chipper != null){
						Lockmoneycard lock = Instance.getBySerialCard(chipper.getSerialNumber());
						// Cards without a personalization or a lock record are skipped silently.
						if(lock != null && lock.getSnysDataNumber() != 1){
							lstReturn.add(lock);
						}
					}
				}
				return lstReturn;
			}
		}
		return lstReturn;
	}
	
	
	/** add data lockmoneycard to client */
	public List<Lockmoneycard> addDataLockCardToClient(List<Lockmoneycard> lstLockCard){
		List<Lockmoneycard> lstReturn = new ArrayList<>();
		for(Lockmoneycard lock : lstLockCard){
			Lockmoneycard lockCard = Instance.getBySerialCard(lock.getSerialNumber());
			if(lockCard != null){
				lockCard.setSnysDataNumber(1);
				// The date text gets the suffix loc, which sets it apart from the stamp written by
				// updateFromClient.
				lockCard.setSnysDate(Utilities.getInstance().currentDateStrDDMMYYYY()+"loc");
				lockCard = (Lockmoneycard) HibernateUtil.updateObject(lockCard);
			}
			// An unknown serial adds null, so the result holds one entry per input record, in the
			// same order.
			lstReturn.add(lockCard);
		}
		return lstReturn;
	}
}
