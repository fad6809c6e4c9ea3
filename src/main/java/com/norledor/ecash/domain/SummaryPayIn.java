/*
 * JPA entity mapped to swtgp_ecash_summary_payin, holding pay-in totals for one card serial. It
 * stores the requested and the successful amount, the isLasted value, and the summary, request and
 * success dates. ISummary fetches, inserts and updates it by serial number. IEcashPayIn also
 * returns and updates it. The class only carries values through getters and setters.
 */
package com.norledor.ecash.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "swtgp_ecash_summary_payin")
public class SummaryPayIn {
	@Id
	@GeneratedValue
	@Column(name = "Id", nullable = false)
	private long Id;

	/**
	 * Both totals are double, the same type returned by the getAmount...TotalSummaryPayIn methods
	 * of IEcashPayIn.
	 */
	@Column(name = "AmountRequestTotal")
	private double AmountRequestTotal;

	@Column(name = "AmountSuccessTotal")
	private double AmountSuccessTotal;

	/**
	 * At most 10 characters, the same length as the SerialNumber columns of Lockmoneycard and
	 * SummaryPayOut.
	 */
	@Column(name = "SerialNumber", length = 10)
	private String SerialNumber;

	/**
	 * Unlike the other fields, this name starts lower-case, so the accessors are getIsLasted and
	 * setIsLasted. Its int type matches the isLasted parameters of the pay-in lookups.
	 */
	@Column(name = "isLasted")
	private int isLasted;

	/**
	 * The summary date and both pay-in dates are strings capped at 20 characters, so their order
	 * and parsing depend on the format callers write.
	 */
	@Column(name = "SummaryDate", length = 20)
	private String SummaryDate;

	@Column(name = "PayInDateRequest", length = 20)
	private String PayInDateRequest;

	@Column(name = "PayInDateSuccess", length = 20)
	private String PayInDateSuccess;

	/**
	 * Status and SnysDataNumber are primitive ints and read 0 when never set.
	 */
	@Column(name = "Status")
	private int Status;

	@Column(name = "SnysDataNumber")
	private int SnysDataNumber;

	/**
	 * No length is set here, so the provider's default column length applies.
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

	public String getPayInDateRequest() {
		return PayInDateRequest;
	}

	public void setPayInDateRequest(String payInDateRequest) {
		PayInDateRequest = payInDateRequest;
	}

	public String getPayInDateSuccess() {
		return PayInDateSuccess;
	}

	public void setPayInDateSuccess(String payInDateSuccess) {
		PayInDateSuccess = payInDateSuccess;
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
