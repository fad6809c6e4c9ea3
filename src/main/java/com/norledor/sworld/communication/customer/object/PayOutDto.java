/*
 * Carries one deduction from a card for an item between client and server: the card serial and its
 * new card data, the amount, date, app and unit, who made it, a card key and a status. Unset
 * primitives read as 0 and unset strings as null.
 */
package com.norledor.sworld.communication.customer.object;

/** Pay-out data exchanged with the client when deducting a card for an item. */
public class PayOutDto {

	/**
	 * 0 when unset.
	 */
	private long PayOutParentId;
	private long PartnerId;
	private long MemberId;
	private long AppId;
	private String UnitCode;
	/**
	 * Public as well as reachable through its getter and setter, so code can change it directly.
	 */
	public String SerialNumber;
	private double Amount;
	private String PayOutDate;
	private String Owner;
	/**
	 * Kept as the raw string; this class neither parses nor checks it.
	 */
	private String DataWriteToCard;
	private String KeyB;
	private int Status;

	public long getPayOutParentId() {
		return PayOutParentId;
	}

	public void setPayOutParentId(long payOutParentId) {
		PayOutParentId = payOutParentId;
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

	public long getAppId() {
		return AppId;
	}

	public void setAppId(long appId) {
		AppId = appId;
	}

	public String getUnitCode() {
		return UnitCode;
	}

	public void setUnitCode(String unitCode) {
		UnitCode = unitCode;
	}

	public String getSerialNumber() {
		return SerialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		SerialNumber = serialNumber;
	}

	public double getAmount() {
		return Amount;
	}

	public void setAmount(double amount) {
		Amount = amount;
	}

	public String getPayOutDate() {
		return PayOutDate;
	}

	public void setPayOutDate(String payOutDate) {
		PayOutDate = payOutDate;
	}

	public String getOwner() {
		return Owner;
	}

	public void setOwner(String owner) {
		Owner = owner;
	}

	public String getDataWriteToCard() {
		return DataWriteToCard;
	}

	public void setDataWriteToCard(String dataWriteToCard) {
		DataWriteToCard = dataWriteToCard;
	}

	public String getKeyB() {
		return KeyB;
	}

	public void setKeyB(String keyB) {
		KeyB = keyB;
	}

	public int getStatus() {
		return Status;
	}

	public void setStatus(int status) {
		Status = status;
	}
}
