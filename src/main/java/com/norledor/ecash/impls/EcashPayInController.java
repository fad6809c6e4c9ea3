/*
 * Handles e-cash top-ups ("pay-ins") for chip cards: it validates the amount and date string
 * stored on a card against database records, builds the new card string and request log, records
 * success entries, marks a card's records deleted, and gathers unsynced records for a partner
 * organization. Most methods pass straight through to EcashPayInImplDAO. The top-up path runs in
 * order: validatePaymentCard or validateDataPayIn, then insertDataPayInToWriteLogRequest(session,
 * ...) to build the request, then insertDataPayInToWriteLogRequestSuccess(PayInDto) to log the
 * success row. Pay-out checks and deletions are handed to the shared EcashPayOutController
 * instance. A mismatch in either check saves a lock-money record and returns status 11.
 */
package com.norledor.ecash.impls;

import com.norledor.ecash.domain.Lockmoneycard;
import com.norledor.ecash.domain.PayInRequest;
import com.norledor.ecash.domain.PayInSuccess;
import com.norledor.ecash.domain.PayOutRequest;
import com.norledor.ecash.domain.PayOutSuccess;
import com.norledor.ecash.domain.SummaryPayIn;
import com.norledor.sworld.cms.domain.CardChip;
import com.norledor.sworld.cms.domain.Organization;
import com.norledor.sworld.cms.impls.CardChipController;
import com.norledor.sworld.cms.impls.OrganizationDAOImpl;
import com.norledor.sworld.common.utilitis.TokenManager;
import com.norledor.sworld.communication.customer.object.KeyDTO;
import com.norledor.sworld.communication.customer.object.MobileSnynPayIn;
import com.norledor.sworld.communication.customer.object.PayInDto;
import com.norledor.sworld.communication.customer.object.PayInRequestFilterDto;
import com.norledor.sworld.communication.customer.object.PayInStatisticsDto;
import com.norledor.sworld.communication.customer.object.SyncAllPayIn;
import com.norledor.sworld.communication.customer.object.SyncAllPayOut;
import com.norledor.sworld.kms.impls.KMSController;
import com.norledor.sworld.ps.domain.ChipPersonalization;
import com.norledor.sworld.ps.domain.Member;
import com.norledor.sworld.ps.impl.ChipPersonalizationController;
import com.norledor.sworld.ps.impl.MemberController;

import java.util.ArrayList;
import java.util.List;

public class EcashPayInController {

	/**
	 * Sector number passed, cast to byte, to the key service when fetching the key B stored with
	 * each request.
	 */
	private int dataSectorPayIn = 11;
	/**
	 * Marker a card holds before its first top-up, in place of the usual "<total>,<date>" string.
	 */
	private String firstPayInData ="payin";
	/**
	 * Shared instance; all callers use the same DAO objects below.
	 */
	public static final EcashPayInController Instance = new EcashPayInController();
	private EcashPayInImplDAO ecashPayInDAO = new EcashPayInImplDAO();
	private OrganizationDAOImpl orgDAO =  new OrganizationDAOImpl();
	
	public SummaryPayIn getSummaryPayInRequest(String serialNumber, int islasted, String payinDateRequest)
	{
		return ecashPayInDAO.getSummaryPayInRequest(serialNumber, islasted,payinDateRequest);
	}
	public SummaryPayIn getSummaryPayInSuccess(String serialNumber, int islasted,String payinDateSuccess)
	{
		return ecashPayInDAO.getSummaryPayInSuccess(serialNumber, islasted, payinDateSuccess);
	}
	public PayInSuccess insertObjPayInSuccess(PayInSuccess payInSuccess)
	{
		return ecashPayInDAO.insertObjPayInSuccess(payInSuccess);
	}
	public String getTotalAmountPayInRequestStr(long requestId,String serialNumber, String dateBeforePayIn)
	{
		return ecashPayInDAO.getTotalAmountPayInRequestStr(requestId, serialNumber, dateBeforePayIn);
	}
	
	public double getAmountRequestTotalSummaryPayIn( String serialNumber,
				 int islasted)
	{
		return ecashPayInDAO.getAmountRequestTotalSummaryPayIn( serialNumber,islasted);
	}

	public double getAmountSuccessTotalSummaryPayIn( String serialNumber,	 int islasted)
	{
		return ecashPayInDAO.getAmountSuccessTotalSummaryPayIn( serialNumber, islasted);
	}

	
	public PayInRequest insertDataPayInToWriteLogRequest(PayInRequest payin_request)
	{
		return ecashPayInDAO.insertDataPayInToWriteLogRequest(payin_request);
	}
	public long insertDataPayInToWriteLogRequestSuccess(PayInSuccess payin_success)
	{
		return ecashPayInDAO.insertDataPayInToWriteLogRequestSuccess(payin_success);
	}
	public String getDateBeforePayIn(String serialNumber, int islasted)
	{
		return ecashPayInDAO.getDateBeforePayIn( serialNumber,islasted);
	}
	
	/**
	 * Always returns true. It sets status 12 on every pay-in request and its success row, every
	 * pay-out request and success, the pay-in summary fetched with flag 1, and then the pay-out
	 * summary.
	 */
	public boolean deletedPayIn(String serial)
	{
		// status 12 marks the pay-in / pay-out records of the card as deleted
		List<PayInRequest> payinList = ecashPayInDAO.getPayinRequetBySerialNumber(serial);
		// A request with no success row still gets marked; the null check only guards the success
		// update.
		for (PayInRequest payinRequest : payinList) {
			PayInSuccess payInSuccess = ecashPayInDAO.getPayinSuccessByRequestId(payinRequest.getId());
			payinRequest.setStatus(12);
			ecashPayInDAO.updatePayInRequest(payinRequest);
			if (payInSuccess != null) {
				payInSuccess.setStatus(12);
				ecashPayInDAO.updatePayInSuccess(payInSuccess);
			}
		}
		List<PayOutRequest> payOutList = EcashPayOutController.Instance.getBySerial(serial);
		for (PayOutRequest payOutRequest : payOutList) {
				PayOutSuccess payOutSuccess = EcashPayOutController.Instance.getByPayOutRequestId(payOutRequest.getId());
				payOutRequest.setStatus(12);
				EcashPayOutController.Instance.updateObject(payOutRequest);
				if (payOutSuccess != null) {
					payOutSuccess.setStatus(12);
					EcashPayOutController.Instance.updateObjectSuccess(payOutSuccess);
				}
		}
		SummaryPayIn summaryPayIn = ecashPayInDAO.getSummaryPayInRequest(serial,1);
		if (summaryPayIn != null) {
			summaryPayIn.setStatus(12);
			ecashPayInDAO.updateSummaryPayIn(summaryPayIn);
		}
		EcashPayOutController.Instance.deletedSummaryPayOut(serial);
		return true;
	}
	/**
	 * Collects pay-in requests whose snysDataNumber is not 1 for the organization found by org
	 * code. An unknown org, or one with no requests, gives an empty list, never null.
	 */
	public List<SyncAllPayIn> getByOrgCode(String orgCode)
	{
		List<SyncAllPayIn> lstAllPayIn = new ArrayList<>();
		Organization org = orgDAO.getByOrgCode(orgCode);
		if (org != null) {
			List<PayInRequest> lstRequest = ecashPayInDAO.getAllPayinRequestByPartnerId(org.getOrgId());
			if (lstRequest.size() != 0) {
				for (PayInRequest request : lstRequest) {
					SyncAllPayIn allPayIn = new SyncAllPayIn();
					// A request is included even when its success row is left off because that
					// row's snysDataNumber is 1.
					if(request.getSnysDataNumber() != 1)
					{
						PayInSuccess success = ecashPayInDAO.getPayinSuccessByRequestId(request.getId());
						if (success != null) {
							if (success.getSnysDataNumber() != 1) {
								allPayIn.setSuccess(success);
							} 
						}
						allPayIn.setRequest(request);
						lstAllPayIn.add(allPayIn);
					}
				}
				return lstAllPayIn;
			}
		}
		return lstAllPayIn;
	}
	/**
	 * Same filtering as getByOrgCode, but the organization is looked up by issuer code. The
	 * pay-out list is fetched first, so it is set even when no organization matches.
	 */
	public MobileSnynPayIn getPayInByOrgCode(String orgCode)
	{
		MobileSnynPayIn result = new MobileSnynPayIn();
		List<SyncAllPayIn> lstAllPayIn = new ArrayList<>();
		List<SyncAllPayOut> lstAllPayOut = EcashPayOutController.Instance.getPayOutByOrgCode(orgCode);
		Organization org = orgDAO.getOrgByIssuerCode(orgCode);
		if (org != null) {
			List<PayInRequest> lstRequest = ecashPayInDAO.getAllPayinRequestByPartnerId(org.getOrgId());
			if (lstRequest.size() != 0) {
				for (PayInRequest request : lstRequest) {
					SyncAllPayIn allPayIn = new SyncAllPayIn();
					if(request.getSnysDataNumber() != 1)
					{
						PayInSuccess success = ecashPayInDAO.getPayinSuccessByRequestId(request.getId());
						if (success != null) {
							if (success.getSnysDataNumber() != 1) {
								allPayIn.setSuccess(success);
							}
						}
						allPayIn.setRequest(request);
						lstAllPayIn.add(allPayIn);
					}
				}
			}
		}
		result.setPayInList(lstAllPayIn);
		result.setPayOutList(lstAllPayOut);
		return result;
	}
	/**
	 * Writes each request, and its success when present, back exactly as given; returns the same
	 * list object.
	 */
	public List<SyncAllPayIn> updateListReturn(List<SyncAllPayIn> lstReturn)
	{
		for (SyncAllPayIn syncPayIn : lstReturn) {
			ecashPayInDAO.updatePayInRequest(syncPayIn.getRequest());
			if (syncPayIn.getSuccess() != null) {
				ecashPayInDAO.updatePayInSuccess(syncPayIn.getSuccess());
			}
		}
		return lstReturn;
	}
	
	/**
	 * Returns a non-zero card status unchanged, without saving a lock record. Only a pay-in or
	 * pay-out data mismatch saves a lock record, and then the result is always 11. Zero means the
	 * card passed every check.
	 */
	public int validatePaymentCard(String serialNumber, String dataPayIn, String dataPayOut)
	{	
		int status = validateCardStatus(serialNumber);
		if(status != 0) 
		{
			return status;
		}
		status = validateDataPayIn(serialNumber, dataPayIn);
		System.out.println("kiem tra payin: "+status);
		if(status != 0)
		{
			// saveLockMoneyCard returns 11 whatever the mismatch code was.
			status = saveLockMoneyCard(serialNumber);
		}else 
		{
			status = EcashPayOutController.Instance.validateDataPayOut(serialNumber, dataPayIn, dataPayOut);
			System.out.println("kiem tra payout: "+status);
			if(status != 0)
			{
				status = saveLockMoneyCard(serialNumber);
			}
		}
		return status;	
	}
	/**
	 * Always returns 11. For an empty serial nothing is inserted. A null serial throws at isEmpty.
	 */
	private int saveLockMoneyCard(String serialNumber)
	{
		if(!serialNumber.isEmpty())
		{
			Lockmoneycard lockmoney = new Lockmoneycard();
			// Links the lock record to the pay-in request id that EcashLockMoneyCardController
			// finds for this serial.
			lockmoney.setPayInId(EcashLockMoneyCardController.Instance.getPayInRequestId(serialNumber));
			lockmoney.setSerialNumber(serialNumber);
			lockmoney.setLockMoneyDate(DateTimeConvert.Instance.currentDateStrDDMMYYYYHHmmss());
			lockmoney.setDescription("T\u00e1\u00bb\u2022ng s\u00e1\u00bb\u2018 ti\u00e1\u00bb\ufffdn n\u00e1\u00ba\u00a1p ghi tr\u00c3\u00aan th\u00e1\u00ba\u00bb l\u00e1\u00bb\u203an h\u00c6\u00a1n t\u00e1\u00bb\u2022ng s\u00e1\u00bb\u2018 ti\u00e1\u00bb\ufffdn n\u00e1\u00ba\u00a1p \u00e1\u00bb\u0178 Log Request tr\u00c3\u00aan database");
			lockmoney.setStatus(11);
			EcashLockMoneyCardController.Instance.insertLockMoneyCard(lockmoney);
		}
		return 11;
	}
	/**
	 * The checks run in a fixed order. Physical status 4 or 5 on the CardChip is returned first.
	 * Then a personalization status of 1 or 2 is returned. A missing personalization gives 7, even
	 * when the CardChip passed. A missing CardChip skips only the physical check.
	 */
	public int validateCardStatus(String serialNumber)
	{
		int status = 0;
		ChipPersonalization chipPer  = ChipPersonalizationController.Instance.getBySerial(serialNumber);
		CardChip cardChip = CardChipController.Instance.getBySerialNumber(serialNumber);
		if(cardChip != null)
		{
			switch (cardChip.getPhysicalStatus())
			{
				case 4:
					return 4;
				case 5:
					return 5;
				default:
					status = 0;
					break;
			}
			
		}
		if(chipPer!=null)
		{
			switch (chipPer.getStatus()) {
			case 1:
				return 1;
			case 2:
				return 2;
			default:
				status = 0;
				break;
			}
		}else
		{
			return 7;
		}
		return status;
	}
	
	/**
	 * Returns 0 when the card data matches the database and 11 otherwise. The first-top-up marker
	 * passes only when this serial and member have no earlier pay-in requests. Any other value
	 * must equal the latest success summary's total and date joined by a comma, character for
	 * character.
	 */
	private int validateDataPayIn(String serialNumber, String dataPayIn)
	{
		int status = 0;
		ChipPersonalization chipPer  = ChipPersonalizationController.Instance.getBySerial(serialNumber);
		// chipPer is dereferenced without a null check, so callers must already know the serial is
		// personalized.
		List<PayInRequest> payInRequet = ecashPayInDAO.getPayinRequetBySerialNumberAndMemberId(serialNumber, chipPer.getPsMemberId());
		if(dataPayIn.trim().equals(firstPayInData))
		{
			if(payInRequet==null || payInRequet.size() == 0)
			{
				status = 0;
			}
			else
			{
				// A card still showing the marker while requests exist means the card and database
				// disagree.
				status = 11;
			}
		}else
		{
			// card data is "<total amount>,<date>"
			String[] totalMoneyDateBefore = dataPayIn.trim().split(",");
			// get bang SummaryPayIn
			SummaryPayIn summarypayinsuccess = totalMoneyDateBefore.length < 2 ? null : getSummaryPayInSuccess(serialNumber.trim(), 1,totalMoneyDateBefore[1].trim());
			
			System.out.println("Payin value:   "+ dataPayIn);
			if(summarypayinsuccess == null)
			{
				// no pay-in in the database for the data on the card
				return 11;
			}
			System.out.println("Payin value Summary totalMoney Success:   "+ summarypayinsuccess.getAmountSuccessTotal());
			
			StringBuilder dataPayinRequestDB = new StringBuilder();
			// Rebuilds the string in the same "<total>,<date>" shape the card uses, so the
			// number's text form must match too, e.g. "100.0" against "100".
			dataPayinRequestDB.append(summarypayinsuccess.getAmountSuccessTotal()).append(",").append(summarypayinsuccess.getPayInDateSuccess());
			
			if(!dataPayIn.trim().equals(dataPayinRequestDB.toString()))
			{
				status = 11;
			}
		}
		
		return status;
	}
	/**
	 * Validates the card's current data, then builds and logs a request carrying the new total for
	 * the card. When the serial has no personalization, the returned PayInDto is fresh and has no
	 * fields set. A validation failure returns just its status, and no lock record is saved on
	 * this path.
	 */
	public PayInDto insertDataPayInToWriteLogRequest(String session, PayInDto payinDto, int cardtype)
	{				
		int status = 0;
		PayInDto payindto = new PayInDto();
		String user = TokenManager.getInstance().getUserBySession(session);
		ChipPersonalization chipPer = ChipPersonalizationController.Instance.getBySerial(payinDto.getSerialNumber());
		if(chipPer!=null)
		{
			status = validateDataPayIn(payinDto.getSerialNumber(), payinDto.getDataWriteToCard());
			if(status != 0)
			{
				payindto.setStatus(status);
				return payindto;
			}
			Member member = MemberController.Instance.getMemberById(chipPer.getPsMemberId());
			// Fetches key B for the partner organization of the card's member. It is stored in the
			// request and echoed back in the DTO.
			KeyDTO keyBPayIn = KMSController.Instance.getKeyBySector(member.getOrgId(), payinDto.getSerialNumber(), (byte)dataSectorPayIn);
			
			double totalMoneyAfterCard =0 ;
			StringBuilder dataPayinNew = new StringBuilder();
			// Worked example: card data "100.0,D1" with amount 50 gives 100.0 + 50 = 150.0, so the
			// card string becomes "150.0,D2", where D2 is the new pay-in date. With the marker
			// "payin", the total is just the amount.
			if(payinDto.getDataWriteToCard().trim().equals(firstPayInData))
			{
				totalMoneyAfterCard = payinDto.getAmount();
			}else 
			{
				
				String[] totalMoneyDateBefore = payinDto.getDataWriteToCard().split(",");
				// Parsing runs without a format check, but validateDataPayIn has already matched
				// this string against the database, so it has at least two comma parts.
				double dataBefore = Double.parseDouble(totalMoneyDateBefore[0]);
				totalMoneyAfterCard = dataBefore + payinDto.getAmount();
			}
			dataPayinNew.append(totalMoneyAfterCard).append(",").append(payinDto.getPayInDate().trim());
			
			PayInRequest payinRequest = new PayInRequest();
			payinRequest.setPartnerId(member.getOrgId());
			payinRequest.setMemberId(chipPer.getPsMemberId());
			payinRequest.setIpAddress(payinDto.getIpAddress());
			payinRequest.setSerialNumber(payinDto.getSerialNumber());
			payinRequest.setAmount(payinDto.getAmount());
			payinRequest.setPayInDate(payinDto.getPayInDate());
			payinRequest.setOwner(user);
			payinRequest.setDataWriteToCard(dataPayinNew.toString());
			payinRequest.setKeyB(keyBPayIn.getKey().getKeyB());
			// status is always 0 here, because any non-zero validation result returned earlier.
			payinRequest.setStatus(status);
			// Calls the PayInRequest overload, which goes to the DAO and returns the saved
			// request, or null on failure.
			payinRequest = insertDataPayInToWriteLogRequest(payinRequest);
			if(payinRequest != null)
			{
				// payInParentId carries the new request id so the later success call can link back
				// to it.
				payindto.setPayInParentId(payinRequest.getId());
				payindto.setPartnerId(payinRequest.getPartnerId());
				payindto.setMemberId(payinRequest.getMemberId());
				payindto.setIpAddress(payinRequest.getIpAddress());
				payindto.setSerialNumber(payinRequest.getSerialNumber());
				payindto.setAmount(payinRequest.getAmount());
				payindto.setPayInDate(payinRequest.getPayInDate());
				payindto.setOwner(payinRequest.getOwner());
				payindto.setDataWriteToCard(payinRequest.getDataWriteToCard());
				payindto.setKeyB(payinRequest.getKeyB());
				payindto.setStatus(payinRequest.getStatus());
			}else
			{
				// 4 signals that the request row could not be stored.
				status = 4;
				payindto.setStatus(status);
			}
		}
		return payindto;
	}
		
	/**
	 * Expects the DTO returned by the request step, plus the verification code set by the caller.
	 * It copies the fields into a success row and returns 0, or 4 when the DAO gives back an id of
	 * zero or less.
	 */
	public int insertDataPayInToWriteLogRequestSuccess(PayInDto payinDto)
	{
		int status = 0;
		// insert DB log Success
		PayInSuccess payinSuccess = new PayInSuccess();
		payinSuccess.setPartnerId(payinDto.getPartnerId());
		payinSuccess.setMemberId(payinDto.getMemberId());
		payinSuccess.setPayInRequestId(payinDto.getPayInParentId());
		payinSuccess.setIpAddress(payinDto.getIpAddress());
		payinSuccess.setSerialNumber(payinDto.getSerialNumber());
		payinSuccess.setAmount(payinDto.getAmount());
		payinSuccess.setPayInDate(payinDto.getPayInDate());
		payinSuccess.setOwner(payinDto.getOwner());
		payinSuccess.setDataWriteToCard(payinDto.getDataWriteToCard());
		payinSuccess.setKeyB(payinDto.getKeyB());
		payinSuccess.setVerificationCode(payinDto.getVerificationCode());
		payinSuccess.setStatus(payinDto.getStatus());
		// Uses the long-returning PayInSuccess overload, whose result is read as the new row id.
		long payinDtoRequest = insertDataPayInToWriteLogRequestSuccess(payinSuccess);
		if(payinDtoRequest<=0)
		{
			status = 4;
		}
		return status;
	}
	
	/**
	 * For each filtered request, builds a statistics row joining member names and the card's
	 * lock-money records. A null lock list becomes an empty list, so callers never get null there.
	 * Both branches are otherwise identical.
	 */
	public List<PayInStatisticsDto> getPayinFilterListByPayinRequestId(long payInRequestId, PayInRequestFilterDto filter)
	{
		List<PayInStatisticsDto> payinstatistic = new ArrayList<>();
		List<PayInRequest> payinrequest = ecashPayInDAO.getPayinFilterListByPayinRequestId(payInRequestId, filter);
		for (PayInRequest payment : payinrequest) {
			Member member = MemberController.Instance.getMemberById(payment.getMemberId());
			List<Lockmoneycard> lstlockcard = EcashLockMoneyCardController.Instance.getListLockMoneyBySerial(payment.getSerialNumber());
			if(lstlockcard == null)
			{
				PayInStatisticsDto statistics = new PayInStatisticsDto();
				statistics.setId(payment.getId());
				statistics.setPartnerId(payment.getPartnerId());
				statistics.setMemberId(payment.getMemberId());
				statistics.setIpAddress(payment.getIpAddress());
				statistics.setSerialNumber(payment.getSerialNumber());
				statistics.setAmount(payment.getAmount());
				statistics.setPayInDate(payment.getPayInDate());
				statistics.setOwner(payment.getOwner());
				statistics.setDataWriteToCard(payment.getDataWriteToCard());
				statistics.setStatus(payment.getStatus());
				statistics.setFirstName(member.getFirstName());
				statistics.setLastName(member.getLastName());
				// Last name comes first in the full-name call.
				statistics.setFullName(member.getLastName(), member.getFirstName());
				statistics.setLstLockCard(new ArrayList<>());
				payinstatistic.add(statistics);
			}
			else
			{
				PayInStatisticsDto statistics = new PayInStatisticsDto();
				statistics.setId(payment.getId());
				statistics.setPartnerId(payment.getPartnerId());
				statistics.setMemberId(payment.getMemberId());
				statistics.setIpAddress(payment.getIpAddress());
				statistics.setSerialNumber(payment.getSerialNumber());
				statistics.setAmount(payment.getAmount());
				statistics.setPayInDate(payment.getPayInDate());
				statistics.setOwner(payment.getOwner());
				statistics.setDataWriteToCard(payment.getDataWriteToCard());
				statistics.setStatus(payment.getStatus());
				statistics.setFirstName(member.getFirstName());
				statistics.setLastName(member.getLastName());
				statistics.setFullName(member.getLastName(), member.getFirstName());
				statistics.setLstLockCard(lstlockcard);
				payinstatistic.add(statistics);
			}
		}
		return payinstatistic;
	}
}
