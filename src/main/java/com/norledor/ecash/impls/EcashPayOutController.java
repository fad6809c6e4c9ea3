/*
 * Records card pay-outs (deductions) and checks them against the database. validateDeductCard
 * compares the card's pay-out data with the stored success summary and writes a lock record when
 * they disagree. The list overload of insertDataPayOutToWriteLogRequest writes one request row per
 * item, each with a running "total,date" string for the card. It returns DTOs carrying the new
 * request ids, which insertDataPayOutToWriteLogRequestSuccess then turns into success rows. Sync
 * methods exchange request/success pairs with clients, and most single-record methods hand
 * straight off to EcashPayOutImplDAO.
 */
package com.norledor.ecash.impls;

import com.nhn.utilities.Utilities;
import com.norledor.ecash.domain.GroupItem;
import com.norledor.ecash.domain.Item;
import com.norledor.ecash.domain.Lockmoneycard;
import com.norledor.ecash.domain.PayOutRequest;
import com.norledor.ecash.domain.PayOutSuccess;
import com.norledor.ecash.domain.SummaryPayOut;
import com.norledor.sworld.cms.domain.Organization;
import com.norledor.sworld.cms.impls.OrganizationDAOImpl;
import com.norledor.sworld.common.utilitis.TokenManager;
import com.norledor.sworld.communication.customer.object.PayOutDto;
import com.norledor.sworld.communication.customer.object.PayOutRequestFilterDto;
import com.norledor.sworld.communication.customer.object.PayOutStatisticsDto;
import com.norledor.sworld.communication.customer.object.SyncAllPayOut;
import com.norledor.sworld.ps.domain.ChipPersonalization;
import com.norledor.sworld.ps.domain.Member;
import com.norledor.sworld.ps.impl.ChipPersonalizationController;
import com.norledor.sworld.ps.impl.MemberController;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EcashPayOutController {
   
	/**
	 * A card's pay-out data equal to this, after trim, takes a separate branch in
	 * validateDataPayOut that only checks whether request rows already exist.
	 */
	private String firstPayOutData = "payout";
	/**
	 * Pay-in data equal to this makes validateDeductCard return 11 before any other check runs.
	 */
	private String firstPayInData = "payin";
	/**
	 * Copied into every request built by the deduct path, then onto the returned DTO and from
	 * there onto the success row.
	 */
	private  String keyBPayOut = "KEY_B_PLACEHOLDER";
	
	/**
	 * Shared instance; the sync methods save through Instance.updateObject and
	 * Instance.updateObjectSuccess rather than calling the DAO directly.
	 */
	public static final EcashPayOutController Instance = new EcashPayOutController();
	private EcashPayOutImplDAO ecashPayOutDAO = new EcashPayOutImplDAO();
	private OrganizationDAOImpl orgDAO = new OrganizationDAOImpl();
	
	public SummaryPayOut getSummaryPayOutRequest(String serialNumber, int islasted){
		
		return ecashPayOutDAO.getSummaryPayOutRequest(serialNumber, islasted);
	}
	
	public SummaryPayOut getSummaryPayOutSuccess(String serialNumber, int islasted, String payoutDateSuccess){
		
		return ecashPayOutDAO.getSummaryPayOutSuccess(serialNumber, islasted, payoutDateSuccess);
	}
	
	/**
	 * find the latest summary pay-out request of the card and mark it deleted (status = 12)
	 * @param serialNumber
	 */
	public void deletedSummaryPayOut(String serialNumber){
		
		// Uses islasted 1, the same value the deduct path passes when it reads the running request
		// total.
		SummaryPayOut summaryPayOut = ecashPayOutDAO.getSummaryPayOutRequest(serialNumber, 1);
		
		if(summaryPayOut != null)
		{
			summaryPayOut.setStatus(12);
			ecashPayOutDAO.updateSummaryPayOut(summaryPayOut);
		}
	}
	
	public String getTotalAmountPayOutRequestStr(long memberId, String serialNumber, String dateBeforePayOut)
	{
		return ecashPayOutDAO.getTotalAmountPayOutRequestStr(memberId, serialNumber, dateBeforePayOut);
	}
	
	public double getAmountRequestTotalSummaryPayOut(String serialNumber, int islasted)
	{
		return ecashPayOutDAO.getAmountRequestTotalSummaryPayOut(serialNumber, islasted);
	}
	
	public double getAmountSuccessTotalSummaryPayOut(String serialNumber, int islasted)
	{
		return ecashPayOutDAO.getAmountSuccessTotalSummaryPayOut(serialNumber, islasted);
	}
	
	/**
	 * Single-row insert; the list overload below calls it once per item and treats a null result
	 * as a failed insert.
	 */
	public PayOutRequest insertDataPayOutToWriteLogRequest(PayOutRequest payout){
		
		return ecashPayOutDAO.insertDataPayOutToWriteLogRequest(payout);
		
	}
	
	/**
	 * Returns the new row id; the list overload counts any value of zero or less as a failed
	 * insert.
	 */
	public long insertDataPayOutToWriteLogRequestSuccess(PayOutSuccess payOutSuccess){
		
		return ecashPayOutDAO.insertDataPayOutToWriteLogRequestSuccess(payOutSuccess);
		
	}
	
	public String getDateBeforePayOut(String serialNumber, int isLasted){
		
		return ecashPayOutDAO.getDateBeforePayOut(serialNumber, isLasted);
	}

	/**
	 * get payout requests by serial
	 * @return List<PayOutRequest>
	 */
    public List<PayOutRequest> getBySerial(String serial){
	    	return ecashPayOutDAO.getAllPayoutRequestBySerial(serial);
	    }
    public PayOutSuccess getByPayOutRequestId(long requestId){
    	return ecashPayOutDAO.getSuccessByPayOutId(requestId);
    }
    
    public PayOutRequest updateObject(PayOutRequest request){
    	return ecashPayOutDAO.updateObj(request);
    }
    
    public PayOutSuccess updateObjectSuccess(PayOutSuccess success){
    	return ecashPayOutDAO.updateObjSuccess(success);
    }
    
    /**
     * get payout
     * @param orgCode
     * @return list object sync from server to client
     */
    public List<SyncAllPayOut> getPayOutByOrgCode(String orgCode){
    	
    	List<SyncAllPayOut> lstAllPayOut = new ArrayList<SyncAllPayOut>();
    	
    	// Looked up by issuer code; an unknown code or an org with no requests gives an empty
    	// list, never null.
    	Organization org = orgDAO.getOrgByIssuerCode(orgCode);
    	
    	if(org != null){
    		
    		List<PayOutRequest> lstRequest = ecashPayOutDAO.getAllPayOutRequestByPartnerId(org.getOrgId());

    		if(lstRequest.size() != 0){
    			
    			for(PayOutRequest request : lstRequest){
    				
    				SyncAllPayOut allPayOut = new SyncAllPayOut();
    				
    				// Each request is paired with its success row if one exists; requests without
    				// one are still sent, with only the request set.
    				PayOutSuccess success = ecashPayOutDAO.getSuccessByPayOutId(request.getId());
    				
    				if(success != null){
    					
    					allPayOut.setSuccess(success);
    				}
    				
    				allPayOut.setRequest(request);
    				
    				lstAllPayOut.add(allPayOut);
    			}
    			
    			return lstAllPayOut;
    		}
    	}
    	
    	return lstAllPayOut;
    }
    
    /**
     * Marks every client request and its success row as synced (sync number 1, today's date) and
     * saves them under the ids the client sent; the same list is returned.
     */
    public List<SyncAllPayOut> updateFromClientToServer(List<SyncAllPayOut> lstClient){
    	
    	for(SyncAllPayOut syncPayOut : lstClient){
    		
    		PayOutRequest request = syncPayOut.getRequest();
    		
    		request.setSnysDataNumber(1);
    		
    		request.setSnysDate(Utilities.getInstance().currentDateStrDDMMYYYY());
    		
    		Instance.updateObject(request);
    		
    		PayOutSuccess success = syncPayOut.getSuccess();
    		
    		if(success != null){
    			success.setSnysDataNumber(1);
    			success.setSnysDate(Utilities.getInstance().currentDateStrDDMMYYYY());
    			Instance.updateObjectSuccess(success);
    		}
    	}
    	
    	return lstClient;
    }
	
    public List<SyncAllPayOut> updateFromClientToServerCustomer(List<SyncAllPayOut> lstClient){
    	
    	for(SyncAllPayOut syncPayOut : lstClient){
    		
    		PayOutRequest request = syncPayOut.getRequest();
    		
    		// Unlike updateFromClientToServer, each client request is matched to a server row by
    		// serial number and pay-out date, so server ids replace client ids.
    		List<PayOutRequest> payOutRequestList = ecashPayOutDAO.getPayoutRequetBySerialNumberAndPayOutDate(request.getSerialNumber(), request.getPayOutDate());
    		
    		if(payOutRequestList != null && payOutRequestList.size() > 0){
    			
    			// Takes the first match's id, so the save targets that server row.
    			request.setId(payOutRequestList.get(0).getId());
    			
    			request.setSnysDataNumber(1);
    			
	    		request.setSnysDate(Utilities.getInstance().currentDateStrDDMMYYYY());
	    		
	    		request = Instance.updateObject(request);
	    		
	    		// The stored success row, if any, gives its id to the client's success row so both
	    		// refer to the same record.
	    		PayOutSuccess temp = ecashPayOutDAO.getSuccessByPayOutId(request.getId());
	    		
	    		PayOutSuccess success = syncPayOut.getSuccess();
	    		
	    		if(success != null){
	    			
	    			// Re-points the client's success row at the server request id.
	    			success.setPayOutRequestId(request.getId());
	    			if(temp != null){
	    				success.setId(temp.getId());
	    			}
	    			success.setSnysDataNumber(1);
	    			success.setSnysDate(Utilities.getInstance().currentDateStrDDMMYYYY());
	    			Instance.updateObjectSuccess(success);
	    		}
	    		
    		}else{
    		
	    		// No server match: the request is saved with the id the client sent, and the id of
	    		// the returned object links the success row.
	    		request.setSnysDataNumber(1);
	    		
	    		request.setSnysDate(Utilities.getInstance().currentDateStrDDMMYYYY());
	    		
	    		request = Instance.updateObject(request);
	    		
	    		PayOutSuccess success = syncPayOut.getSuccess();
	    		
	    		if(success != null){
	    			
	    			// The pay-out date is the second comma-separated field of the card data, so
	    			// data "120.0,X" gives "X".
	    			String datePayOut = success.getDataWriteToCard().split(",")[1];
	    			success.setPayOutDate(datePayOut);
	    			
	    			success.setPayOutRequestId(request.getId());
	    			success.setSnysDataNumber(1);
	    			success.setSnysDate(Utilities.getInstance().currentDateStrDDMMYYYY());
	    			Instance.updateObjectSuccess(success);
	    		}
    		}
    	}
    	
    	return lstClient;
    }
	
	/***
	 * validate dataPayOut
	 */
	
	public int validateDataPayOut(String serialNumber, String dataPayIn, String dataPayOut){
		
		int status = 0;
		
		//case pay out lasted
		if(dataPayOut.trim().equals(firstPayOutData))
				{
			
					ChipPersonalization chipPer = ChipPersonalizationController.Instance.getBySerial(serialNumber);
					// Request rows are looked up by serial and by the member id from the card's
					// chip personalization.
					List<PayOutRequest> payOutRequet = ecashPayOutDAO.getPayoutRequetBySerialNumberAndMemberId(serialNumber, chipPer.getPsMemberId());
					
					// On this branch, any existing request row for the card gives 11 and none
					// gives 0.
					if(payOutRequet != null && payOutRequet.size() != 0)
					{
						return 11;
					}
					else{
						
						return status;
					}
				}
		
		// Card data has the form "total,date"; without a date field no summary is looked up, so
		// the null check below returns 11.
		String[] totalMoneyDateBefore = dataPayOut.trim().split(",");
		SummaryPayOut summarypayoutsuccess = totalMoneyDateBefore.length < 2 ? null : getSummaryPayOutSuccess(serialNumber.trim(), 1, totalMoneyDateBefore[1].trim());
		
		
		System.out.println("Payout value:   "+dataPayOut);
		if(summarypayoutsuccess == null)
		{
			//Case no pay out in database for the data on the card
			return 11;
		}
		System.out.println("Payout value Summary totalMoney Success:   "+summarypayoutsuccess.getAmountSuccessTotal());
		
		
		// The expected string is rebuilt from the success summary (islasted 1, matching date) and
		// compared by exact string equality. Total and date must therefore be formatted exactly as
		// when the card data was built; the deduct path appends a double, for example "150.0".
		StringBuilder dataPayoutRequestDB =  new StringBuilder();
	    dataPayoutRequestDB.append(summarypayoutsuccess.getAmountSuccessTotal()).append(",")
	        .append(summarypayoutsuccess.getPayOutDateSuccess());
	    
		if(!dataPayOut.trim().equals(dataPayoutRequestDB.toString()))
		{
			//Case data pay out success is not correct with data pay out in database request
			return 11;
		}
		
		return status;
	}
	
	/**
	 * VALIDATE DATA BEFORE DEDUCT
	 * VALIDATE CARD BY PAY_IN AND PAY_OUT
	 *  return status = 0 => ok deduct card
	 * @param serialNumber
	 * @param dataPayIn
	 * @param dataPayOut
	 * @param code
	 * @return status
	 */
	public int validateDeductCard(String serialNumber,String dataPayIn,String dataPayOut,String code){
		
		// Checks run in order: pay-in marker, then card status, then pay-out data; only the last
		// failure writes a lock record.
		if(dataPayIn.trim().equals(firstPayInData))
		{
			return 11;
		}
		
		//check secure card => return card not register
		int status = EcashPayInController.Instance.validateCardStatus(serialNumber);
		
		// A nonzero card status from EcashPayInController is returned unchanged, without a lock
		// record.
		if(status != 0){
			//Card can be blocked
			return status;
		}
		
		//validate PayOut=> return lock card if error
		status = validateDataPayOut(serialNumber, dataPayIn, dataPayOut);
		
		// Any pay-out mismatch is turned into a lock record; the caller still receives 11, which
		// saveLockMoneyCard always returns.
		if(status != 0){
			//Save log money card
			return saveLockMoneyCard(serialNumber);
		}
		return status;
	}
	
	/**
	 *  save logRequest to lock money card
	 * @return 11
	 */
	private int saveLockMoneyCard(String serialNumber){
		
		Lockmoneycard lockmoney = new Lockmoneycard();
		// Links the lock to the pay-out request id that EcashLockMoneyCardController finds for
		// this serial.
		lockmoney.setPayOutId(EcashLockMoneyCardController.Instance.getPayOutRequestId(serialNumber));
		lockmoney.setSerialNumber(serialNumber);
		lockmoney.setLockMoneyDate(DateTimeConvert.Instance.currentDateStrDDMMYYYYHHmmss());
		lockmoney.setDescription("T\u00e1\u00bb\u2022ng s\u00e1\u00bb\u2018 ti\u00e1\u00bb\ufffdn chi ti\u00c3\u00aau ghi tr\u00c3\u00aan th\u00e1\u00ba\u00bb nh\u00e1\u00bb\ufffd h\u00c6\u00a1n t\u00e1\u00bb\u2022ng s\u00e1\u00bb\u2018 ti\u00e1\u00bb\ufffdn chi ti\u00c3\u00aau \u00e1\u00bb\u0178 Log Request tr\u00c3\u00aan database");
		// The lock's status matches the 11 returned to the caller.
		lockmoney.setStatus(11);
		EcashLockMoneyCardController.Instance.insertLockMoneyCard(lockmoney);
		
		return 11;
		
	}

	/**
	 * DEDUCT CARD AND RETURN LIST PAYOUT 
	 * @param session
	 * @param listPayOut
	 * @param cardtype
	 * @return
	 */
	public List<PayOutDto> insertDataPayOutToWriteLogRequest(String session, List<PayOutDto> listPayOut, int cardtype){
		
		// An empty list gives null rather than an empty list.
		if(listPayOut.size()== 0)
			return null;
		
		int status = 0;
		
		String user = TokenManager.getInstance().getUserBySession(session);
		
		String serialnumber = "";
		
		// Only the first DTO's serial is read. The whole list is treated as one card, whose chip
		// personalization gives the member and organisation for every row.
		for(PayOutDto poDeduct : listPayOut){
			serialnumber = poDeduct.SerialNumber.trim();
			break;
		}
		
		ChipPersonalization chipPer = ChipPersonalizationController.Instance.getBySerial(serialnumber);
		
		Member member = MemberController.Instance.getMemberById(chipPer.getPsMemberId());
		
		long orgId = member.getOrgId();
		long memberId = chipPer.getPsMemberId();
		
		boolean flag = true;
		
		List<PayOutDto> lstpayoutdto = new ArrayList<PayOutDto>();
		
		double totalMoneyAfterCard = 0;
		
		// Add to total amount 
		
		for(PayOutDto poDeduct : listPayOut){
			Item item = ItemController.Instance.getByItemId(poDeduct.getAppId());
			StringBuilder dataPayOutNew =  new StringBuilder();
			SummaryPayOut summary = new SummaryPayOut();
			// The running total is seeded once, on the first item, from the latest request
			// summary; a card with no summary starts at 0.
			if(flag){

				summary = getSummaryPayOutRequest(serialnumber, 1);
				
				if(summary != null){
					totalMoneyAfterCard = summary.getAmountRequestTotal();
				}
				flag = false;
			}
			
			// Each item's price is added in turn. With a summary total of 100 and prices 20 then
			// 30, the rows get card data "120.0,date" and then "150.0,date".
			totalMoneyAfterCard = totalMoneyAfterCard + item.getPrice();
			
			dataPayOutNew.append(totalMoneyAfterCard).append(",").append(poDeduct.getPayOutDate().trim());
			
			PayOutRequest payoutRequest = new PayOutRequest();
			
			payoutRequest.setPartnerId(orgId);
			payoutRequest.setMemberId(memberId);
			payoutRequest.setAppId(poDeduct.getAppId());
			payoutRequest.setUnitCode(poDeduct.getUnitCode());
			payoutRequest.setSerialNumber(poDeduct.getSerialNumber().trim());
			payoutRequest.setAmount(item.getPrice());
			payoutRequest.setPayOutDate(poDeduct.getPayOutDate());
			payoutRequest.setOwner(user);
			payoutRequest.setDataWriteToCard(dataPayOutNew.toString());
			payoutRequest.setKeyB(keyBPayOut);
			payoutRequest.setStatus(status);
			
			// One insert per item; the returned object supplies the id and fields copied onto the
			// DTO.
			payoutRequest = insertDataPayOutToWriteLogRequest(payoutRequest);
			
			PayOutDto payoutdto = new PayOutDto();
			if(payoutRequest != null){
				
				
				// The request id travels as PayOutParentId so the success step can link its row to
				// this request.
				payoutdto.setPayOutParentId(payoutRequest.getId());
				payoutdto.setPartnerId(payoutRequest.getPartnerId());
				payoutdto.setMemberId(payoutRequest.getMemberId());	
				payoutdto.setAppId(payoutRequest.getAppId());
				payoutdto.setUnitCode(payoutRequest.getUnitCode());
				payoutdto.setSerialNumber(payoutRequest.getSerialNumber());
				payoutdto.setAmount(payoutRequest.getAmount());
				payoutdto.setPayOutDate(payoutRequest.getPayOutDate());
				payoutdto.setOwner(payoutRequest.getOwner());
				payoutdto.setDataWriteToCard(payoutRequest.getDataWriteToCard());
				payoutdto.setKeyB(payoutRequest.getKeyB());
				payoutdto.setStatus(status);
				
				lstpayoutdto.add(payoutdto);
				
			}else{
				// A failed insert still adds a DTO, with only status 4 set; the loop goes on, and
				// the running total already includes that item.
				payoutdto.setStatus(4);//error insert db
				lstpayoutdto.add(payoutdto);
			}
		}
		
			return lstpayoutdto;
	}
	
	/**
	 *  DEDUCT CARD AND SAVE LOG TO PAYOUT SUCCESS
	 * @param listPayOut
	 * @return status
	 */
	public int insertDataPayOutToWriteLogRequestSuccess(List<PayOutDto> listPayOut){
		
		
		int status = 0;
		
		// Every DTO is inserted even after a failure; the result is 4 if any insert returns zero
		// or less, otherwise 0.
		for(PayOutDto poDeduct : listPayOut){
			PayOutSuccess payoutSuccess = new PayOutSuccess();
			
			payoutSuccess.setPayOutRequestId(poDeduct.getPayOutParentId());
			payoutSuccess.setPartnerId(poDeduct.getPartnerId());
			payoutSuccess.setMemberId(poDeduct.getMemberId());
			payoutSuccess.setAppId(poDeduct.getAppId());
			payoutSuccess.setUnitCode(poDeduct.getUnitCode());
			payoutSuccess.setSerialNumber(poDeduct.getSerialNumber());
			payoutSuccess.setAmount(poDeduct.getAmount());
			payoutSuccess.setPayOutDate(poDeduct.getPayOutDate());
			payoutSuccess.setOwner(poDeduct.getOwner());
			payoutSuccess.setDataWriteToCard(poDeduct.getDataWriteToCard());
			payoutSuccess.setKeyB(poDeduct.getKeyB());
			payoutSuccess.setStatus(0);//payout success
			
			long payoutDtoRequest = insertDataPayOutToWriteLogRequestSuccess(payoutSuccess);
				
			if(payoutDtoRequest <= 0)
			{
				status = 4;//error insert db
			}
		
		}
		
			return status;
	}

	public List<PayOutStatisticsDto> getPayoutFilterListByPayoutRequestId(long payOutRequestId, PayOutRequestFilterDto filter){
		
		List<PayOutStatisticsDto> payoutstatistic = new ArrayList<PayOutStatisticsDto>();
			
		// Builds one display row per matching request, enriched with member, item, group and lock
		// data.
		List<PayOutRequest> payoutrequest = ecashPayOutDAO.getPayoutListByPayoutRequestId(payOutRequestId, filter);
		
		
		for(PayOutRequest deduct : payoutrequest){
			Member member = MemberController.Instance.getMemberById(deduct.getMemberId());
			Item item = ItemController.Instance.getByItemId(deduct.getAppId());
			
			GroupItem group = new GroupItem();
			
			if(item !=null){
				
				// group starts as an empty GroupItem and is replaced only when the item exists.
				group = GroupItemController.Instance.getByGroupItemId(item.getGroupId());
			}
			
			List<Lockmoneycard> lstlockcard = EcashLockMoneyCardController.Instance.getListLockMoneyBySerial(deduct.getSerialNumber());
			
			// Locale.US fixes "." as the decimal separator for both parses below.
			NumberFormat nf = NumberFormat.getInstance(Locale.US);
			
			double amountTotalPayIn = EcashPayInController.Instance.getAmountRequestTotalSummaryPayIn(deduct.getSerialNumber(), 1);
			double moneyTotal = 0;
			
			try {
				// Remaining balance is the pay-in summary total minus the total in the request's
				// card data. Pay-in 500.0 with card data "150.0,date" gives 350.0; a parse failure
				// is printed and leaves 0.
				moneyTotal = nf.parse(String.valueOf(amountTotalPayIn)).doubleValue() - nf.parse(deduct.getDataWriteToCard().split(",")[0]).doubleValue();
				
			} catch (NumberFormatException | ParseException e) {
				e.printStackTrace();
			}
			
			//No lock
			if(lstlockcard.size() == 0){
				
				PayOutStatisticsDto statistics = new PayOutStatisticsDto();
				statistics.setId(deduct.getId());
				statistics.setAppId(deduct.getAppId());
				statistics.setPartnerId(deduct.getPartnerId());
				statistics.setMemberId(deduct.getMemberId());
				statistics.setUnitCode(deduct.getUnitCode());
				statistics.setSerialNumber(deduct.getSerialNumber());
				statistics.setAmount(deduct.getAmount());
				statistics.setPayOutDate(deduct.getPayOutDate());
				statistics.setOwner(deduct.getOwner());
				
				// Only a positive balance is written into the card data field; otherwise that
				// field is left unset.
				if(moneyTotal > 0){
					
					statistics.setDataWriteToCard(String.valueOf(moneyTotal));
					
				}
				statistics.setStatus(deduct.getStatus());
				statistics.setFirstName(member.getFirstName());
				statistics.setLastName(member.getLastName());
				statistics.setFullName(member.getLastName(), member.getFirstName());
				if(item != null){
					statistics.setItemName(item.getName());
					statistics.setDescription(item.getDescription());
				}
				if(group != null){
					statistics.setGroupName(group.getName());
				}
				
				payoutstatistic.add(statistics);
				
			}else{//lock money ...
				PayOutStatisticsDto statistics = new PayOutStatisticsDto();
				statistics.setId(deduct.getId());
				statistics.setAppId(deduct.getAppId());
				statistics.setPartnerId(deduct.getPartnerId());
				statistics.setMemberId(deduct.getMemberId());
				statistics.setUnitCode(deduct.getUnitCode());
				statistics.setSerialNumber(deduct.getSerialNumber());
				statistics.setAmount(deduct.getAmount());
				statistics.setPayOutDate(deduct.getPayOutDate());
				statistics.setOwner(deduct.getOwner());
				
				if(moneyTotal > 0){
					
					statistics.setDataWriteToCard(String.valueOf(moneyTotal));
					
				}
				statistics.setStatus(deduct.getStatus());
				statistics.setFirstName(member.getFirstName());
				statistics.setLastName(member.getLastName());
				statistics.setFullName(member.getLastName(), member.getFirstName());
				statistics.setLstLockCard(lstlockcard);
				if(item != null){
					statistics.setItemName(item.getName());
					statistics.setDescription(item.getDescription());
				}
				if(group != null){
					statistics.setGroupName(group.getName());
				}
				
				payoutstatistic.add(statistics);
			}
			
			
		}
		
		return payoutstatistic;
	}
}
