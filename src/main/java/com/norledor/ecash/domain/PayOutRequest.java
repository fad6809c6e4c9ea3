/*
 * Maps one deduction request row for a card, naming an application by AppId and a unit by
 * UnitCode, with the amount, date, card data and KeyB to write.
 */
package com.norledor.ecash.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/** A request to pay money out of a card for an item. */
@Entity
@Table(name = "swtgp_ecash_payout_request")
public class PayOutRequest {

	@Id
	@GeneratedValue
	@Column(name = "Id", nullable = false)
	private long Id;

	@Column(name = "PartnerId")
	private long PartnerId;

	@Column(name = "MemberId")
	private long MemberId;

	/**
	 * Held as a long Id; the example passes item Ids as AppId on its pay-out entries.
	 */
	@Column(name = "AppId")
	private long AppId;

	/**
	 * Text code; the example passes C1 for each entry and for the deduct checks.
	 */
	@Column(name = "UnitCode")
	private String UnitCode;

	/**
	 * getPayOutRequestId returns the highest Id among this serial's rows not in Status 12, or 0
	 * when there is none.
	 */
	@Column(name = "SerialNumber")
	private String SerialNumber;

	@Column(name = "Amount")
	private double Amount;

	/**
	 * Text date; the example passes the same timestamp string it uses as its items' start date.
	 */
	@Column(name = "PayOutDate")
	private String PayOutDate;

	@Column(name = "Owner")
	private String Owner;

	/**
	 * Card data of the deduction; the example prints it for each request and passes the last one
	 * to validateDeductCard.
	 */
	@Column(name = "DataWriteToCard")
	private String DataWriteToCard;

	@Column(name = "KeyB")
	private String KeyB;

	@Column(name = "Status")
	private int Status;

	@Column(name = "SnysDataNumber")
	private int SnysDataNumber;

	@Column(name = "SnysDate")
	private String SnysDate;

	public long getId() {
		return Id;
	}

	public void setId(long id) {
		Id = id;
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

	public int getSnysDataNumber() {
		return SnysDataNumber;
	}

	public void setSnysDataNumber(int snysDataNumber) {
		SnysDataNumber = snysDataNumber;
	}

	public String getSnysDate() {
		return SnysDate;
	}

	public void setSnysDate(String snysDate) {
		SnysDate = snysDate;
	}
}
