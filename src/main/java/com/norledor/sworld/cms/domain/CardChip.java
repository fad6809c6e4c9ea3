/*
 * Maps one row of swtgp_cms_cardchip to a card chip with its serial numbers, issuing organisation
 * and physical state; CardChipController reads it by MasterId or by SerialNumber.
 */
package com.norledor.sworld.cms.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A physical card chip issued by an organisation (MasterId is the organisation's OrgId).
 */
@Entity
@Table(name = "swtgp_cms_cardchip")
public class CardChip {

	@Id
	@GeneratedValue
	@Column(name = "Id", nullable = false)
	private long Id;

	/**
	 * Matched exactly by CardChipController.getBySerialNumber; nothing in this class keeps it in
	 * step with SerialNumberHex.
	 */
	@Column(name = "SerialNumber")
	private String SerialNumber;

	@Column(name = "SerialNumberHex")
	private String SerialNumberHex;

	/**
	 * getCardChipByMasterId lists chips by this value; an unset chip holds 0.
	 */
	@Column(name = "MasterId")
	private long MasterId;

	/**
	 * 0 is a good card; 4 and 5 block the card.
	 */
	@Column(name = "PhysicalStatus")
	private int PhysicalStatus;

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

	public String getSerialNumberHex() {
		return SerialNumberHex;
	}

	public void setSerialNumberHex(String serialNumberHex) {
		SerialNumberHex = serialNumberHex;
	}

	public long getMasterId() {
		return MasterId;
	}

	public void setMasterId(long masterId) {
		MasterId = masterId;
	}

	public int getPhysicalStatus() {
		return PhysicalStatus;
	}

	public void setPhysicalStatus(int physicalStatus) {
		PhysicalStatus = physicalStatus;
	}
}
