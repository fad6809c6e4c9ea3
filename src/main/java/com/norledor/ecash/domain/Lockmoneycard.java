/*
 * JPA entity mapped to the swtgp_ecash_lockmoneycard table. It links a card serial number to a
 * pay-in id and a pay-out id, and carries a date, a description, a status, SnysDataNumber and
 * SnysDate. Every column has a getter and a setter, and no method adds logic.
 */
package com.norledor.ecash.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "swtgp_ecash_lockmoneycard")
public class Lockmoneycard {

	@Id
	@GeneratedValue
	@Column(name = "Id", nullable = false)
	private long Id;

	/**
	 * Both linked ids are primitive longs, so an id that is never set is stored as 0 rather than
	 * null.
	 */
	@Column(name = "PayInId")
	private long PayInId;
	
	@Column(name = "PayOutId")
	private long PayOutId;

	/**
	 * Holds at most 10 characters; IEcashLockMoneyCard looks rows up by this value.
	 */
	@Column(name = "SerialNumber", length = 10)
	private String SerialNumber;

	/**
	 * The date is kept as a string of up to 20 characters, not as a date type, so sorting and
	 * parsing depend on the format callers write.
	 */
	@Column(name = "LockMoneyDate", length = 20)
	private String LockMoneyDate;

	@Column(name = "Description", length = 255)
	private String Description;

	@Column(name = "SnysDataNumber")
	private int SnysDataNumber;

	/**
	 * Unlike the other string columns, this one has no length set, so the provider's default
	 * column length applies.
	 */
	@Column(name = "SnysDate")
	private String SnysDate;

	/**
	 * Primitive int, so it reads 0 when never set.
	 */
	@Column(name = "Status")
	private int Status;

	public long getId() {
		return Id;
	}

	public void setId(long id) {
		Id = id;
	}

	public long getPayInId() {
		return PayInId;
	}

	public void setPayInId(long payInId) {
		PayInId = payInId;
	}

	public long getPayOutId() {
		return PayOutId;
	}

	public void setPayOutId(long payOutId) {
		PayOutId = payOutId;
	}

	public String getSerialNumber() {
		return SerialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		SerialNumber = serialNumber;
	}

	public String getLockMoneyDate() {
		return LockMoneyDate;
	}

	public void setLockMoneyDate(String lockMoneyDate) {
		LockMoneyDate = lockMoneyDate;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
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
