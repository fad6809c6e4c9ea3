/*
 * JPA entity mapped to swtgp_ecash_summary_payout, holding pay-out totals for one card serial. It
 * has the same column layout as SummaryPayIn, with pay-out request and success dates in place of
 * the pay-in ones. ISummary fetches it by serial number and inserts and updates it. IEcashPayOut
 * also returns and updates it. No method goes beyond getting or setting one field.
 */
package com.norledor.ecash.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "swtgp_ecash_summary_payout")
public class SummaryPayOut {
	/**
	 * The key is generated by the provider with the default strategy, so a new instance holds 0
	 * until it is persisted.
	 */
	@Id
	@GeneratedValue
	@Column(name = "Id", nullable = false)
	private long Id;

	/**
	 * Both totals are double, matching the getAmount...TotalSummaryPayOut return type in
	 * IEcashPayOut.
	 */
	@Column(name = "AmountRequestTotal")
	private double AmountRequestTotal;

	@Column(name = "AmountSuccessTotal")
	private double AmountSuccessTotal;

	/**
	 * Capped at 10 characters, like the serial columns of the pay-in summary and lock tables.
	 */
	@Column(name = "SerialNumber", length = 10)
	private String SerialNumber;

	/**
	 * The lower-case field name gives the accessors getIsLasted and setIsLasted. Its int type
	 * matches the isLasted parameters of the pay-out lookups.
	 */
	@Column(name = "isLasted")
	private int isLasted;

	/**
	 * This date and the two pay-out dates are strings of at most 20 characters, not date types.
	 */
	@Column(name = "SummaryDate", length = 20)
	private String SummaryDate;

	@Column(name = "PayOutDateRequest", length = 20)
	private String PayOutDateRequest;

	@Column(name = "PayOutDateSuccess", length = 20)
	private String PayOutDateSuccess;

	/**
	 * Status and SnysDataNumber are primitive ints, so they are 0 when never set.
	 */
	@Column(name = "Status")
	private int Status;

	@Column(name = "SnysDataNumber")
	private int SnysDataNumber;

	/**
	 * With no length given, the provider's default column length applies.
	 */
	@Column(name = "SnysDate")
	private String SnysDate;

	public long getId() {
		return Id;
	}

	public void setId(long id) {
		Id = id;
	}

	public double getAmountRequestTotal() {
		return AmountRequestTotal;
	}

	public void setAmountRequestTotal(double amountRequestTotal) {
		AmountRequestTotal = amountRequestTotal;
	}

	public double getAmountSuccessTotal() {
		return AmountSuccessTotal;
	}

	public void setAmountSuccessTotal(double amountSuccessTotal) {
		AmountSuccessTotal = amountSuccessTotal;
	}

	public String getSerialNumber() {
		return SerialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		SerialNumber = serialNumber;
	}

	public int getIsLasted() {
		return isLasted;
	}

	public void setIsLasted(int isLasted) {
		this.isLasted = isLasted;
	}

	public String getSummaryDate() {
		return SummaryDate;
	}

	public void setSummaryDate(String summaryDate) {
		SummaryDate = summaryDate;
	}

	public String getPayOutDateRequest() {
		return PayOutDateRequest;
	}

	public void setPayOutDateRequest(String payOutDateRequest) {
		PayOutDateRequest = payOutDateRequest;
	}

	public String getPayOutDateSuccess() {
		return PayOutDateSuccess;
	}

	public void setPayOutDateSuccess(String payOutDateSuccess) {
		PayOutDateSuccess = payOutDateSuccess;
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
