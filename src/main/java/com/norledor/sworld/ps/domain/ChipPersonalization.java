/*
 * Maps one row of swtgp_ps_chippersonalization, which ties a card serial number to a member, with
 * a status and an expiry date.
 */
package com.norledor.sworld.ps.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The personalization of a card serial number for a member.
 */
@Entity
@Table(name = "swtgp_ps_chippersonalization")
public class ChipPersonalization {

	@Id
	@GeneratedValue
	@Column(name = "Id", nullable = false)
	private long Id;

	@Column(name = "SerialNumber")
	private String SerialNumber;

	/**
	 * 0 when unset.
	 */
	@Column(name = "PsMemberId")
	private long PsMemberId;

	/**
	 * 1 and 2 block the card.
	 */
	@Column(name = "Status")
	private int Status;

	/**
	 * Kept as a dd-MM-yyyy string.
	 */
	@Column(name = "ExpirationDate")
	private String ExpirationDate;

	public long getId() {
		return Id;
	}

	public void setId(long id) {
		Id = id;
	}

	public String getSerialNumber() {
		return SerialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		SerialNumber = serialNumber;
	}

	public long getPsMemberId() {
		return PsMemberId;
	}

	public void setPsMemberId(long psMemberId) {
		PsMemberId = psMemberId;
	}

	public int getStatus() {
		return Status;
	}

	public void setStatus(int status) {
		Status = status;
	}

	/**
	 * Because it is a dd-MM-yyyy string, comparing it as text does not follow date order; it has
	 * to be parsed before comparing.
	 */
	public String getExpirationDate() {
		return ExpirationDate;
	}

	public void setExpirationDate(String expirationDate) {
		ExpirationDate = expirationDate;
	}
}
