/*
 * Maps one card configuration row: an organisation's validity window held as text dates, with
 * Status, SnysDataNumber and SnysDate columns. It also has a helper that turns the organisation
 * into an HQL condition on item groups.
 */
package com.norledor.ecash.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/** A card configuration: the validity period of an organisation's items. */
@Entity
@Table(name = "swtgp_ecash_configcard")
public class ConfigCard {

	@Id
	@GeneratedValue
	@Column(name = "Id", nullable = false)
	private long Id;

	@Column(name = "OrgId")
	private long OrgId;

	/**
	 * Text of at most 20 characters; ConfigDAO reads StartDate and EndDate as dd-MM-yyyy HH:mm:ss
	 * when checking whether a day falls inside the window.
	 */
	@Column(name = "StartDate", length = 20)
	private String StartDate;

	@Column(name = "EndDate", length = 20)
	private String EndDate;

	/**
	 * Every ConfigDAO lookup leaves out rows with Status 12; deleteConfigCard removes a row
	 * whatever its Status.
	 */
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

	public long getOrgId() {
		return OrgId;
	}

	public void setOrgId(long orgId) {
		OrgId = orgId;
	}

	public String getStartDate() {
		return StartDate;
	}

	public void setStartDate(String startDate) {
		StartDate = startDate;
	}

	public String getEndDate() {
		return EndDate;
	}

	public void setEndDate(String endDate) {
		EndDate = endDate;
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

	/**
	 * Returns an HQL condition rather than a copy: for OrgId 7 it gives " GroupId in (select g.Id
	 * from GroupItem g where g.OrgId = 7)", with a leading space so it can follow other text.
	 */
	public String clone() {
		return " GroupId in (select g.Id from GroupItem g where g.OrgId = " + OrgId + ")";
	}

	public String cloneConfig() {
		return clone();
	}
}
