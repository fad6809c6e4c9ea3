/*
 * Carries one card top-up between client and server: the card serial and its new card data, the
 * amount and date, who made it and from where, a card key, a verification code and a status. The
 * class only stores values and checks none of them. Unset primitives read as 0 and unset strings
 * as null, so an unset PartnerId, MemberId, PayInParentId or Status cannot be told apart from 0.
 */
package com.norledor.sworld.communication.customer.object;

/** Pay-in data exchanged with the client when topping up a card. */
public class PayInDto {

	private String SerialNumber;
	/**
	 * Kept as the raw string; this class neither parses nor checks it.
	 */
	private String DataWriteToCard;
	private double Amount;
	/**
	 * A plain string with no format checked here.
	 */
	private String PayInDate;
	private String IpAddress;
	/**
	 * 0 when unset.
	 */
	private long PayInParentId;
	private long PartnerId;
	private long MemberId;
	private String Owner;
	private String KeyB;
	private String VerificationCode;
	private int Status;

	public String getSerialNumber() {
		return SerialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		SerialNumber = serialNumber;
	}

	public String getDataWriteToCard() {
		return DataWriteToCard;
	}

	public void setDataWriteToCard(String dataWriteToCard) {
		DataWriteToCard = dataWriteToCard;
	}

	public double getAmount() {
		return Amount;
	}

	public void setAmount(double amount) {
		Amount = amount;
	}

	public String getPayInDate() {
		return PayInDate;
	}

	public void setPayInDate(String payInDate) {
		PayInDate = payInDate;
	}

	public String getIpAddress() {
		return IpAddress;
	}

	public void setIpAddress(String ipAddress) {
		IpAddress = ipAddress;
	}

	public long getPayInParentId() {
		return PayInParentId;
	}

	public void setPayInParentId(long payInParentId) {
		PayInParentId = payInParentId;
	}

	public long getPartnerId() {
		return PartnerId;
	}

	public void setPartnerId(long partnerId) {
		PartnerId = partnerId;
	}

	public long getMemberId() {
		return MemberId;
	}

	public void setMemberId(long memberId) {
		MemberId = memberId;
	}

	public String getOwner() {
		return Owner;
	}

	public void setOwner(String owner) {
		Owner = owner;
	}

	public String getKeyB() {
		return KeyB;
	}

	public void setKeyB(String keyB) {
		KeyB = keyB;
	}

	public String getVerificationCode() {
		return VerificationCode;
	}

	public void setVerificationCode(String verificationCode) {
		VerificationCode = verificationCode;
	}

	public int getStatus() {
		return Status;
	}

	public void setStatus(int status) {
		Status = status;
	}
}
