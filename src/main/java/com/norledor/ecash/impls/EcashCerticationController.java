/*
 * Decides whether a chip card is usable and answers with a numeric code. A card with a
 * personalization and physical status 0 is checked against today's date: 0 means not yet expired,
 * and 6 means expired or a date that could not be read. Any other card gets 4.
 */
package com.norledor.ecash.impls;

import com.norledor.sworld.cms.domain.CardChip;
import com.norledor.sworld.ps.domain.ChipPersonalization;
import com.norledor.sworld.ps.impl.ChipPersonalizationController;

import java.text.ParseException;

public class EcashCerticationController {

	public static final EcashCerticationController Instance = new EcashCerticationController();

	public ChipPersonalization getChipPersonalization(String serialNumber){
		return ChipPersonalizationController.Instance.getBySerial(serialNumber);
	}

	/**
	 * cardChip is dereferenced only when chipPer is non-null. The expiration date is read as
	 * day-month-year, so a card expiring today already counts as expired.
	 */
	public int getValidateCard(String serialNumber, ChipPersonalization chipPer, CardChip cardChip){
		
    	if(chipPer != null && cardChip.getPhysicalStatus() == 0){
    		/** kiem tra expiry date */
    		String todayDateStr = DateTimeConvert.Instance.currentDateStrYYYY_MM_DD();
		    
    		try {
    			String expireDate = DateTimeConvert.Instance.currentDateStrYYYYMMDD(chipPer.getExpirationDate().trim());
    			if(DateTimeConvert.Instance.isCompareAfterDateStrYYYYMMDD(expireDate, todayDateStr)){
    				return 0; // card valid
    			}else{ // expiry date
    				return 6;	
    			}
    		} catch (ParseException e) {
    			return 6;
    		}catch(Exception e){
    			return 6;
    		}
    		
    	}
		return 4;	}
	
}
