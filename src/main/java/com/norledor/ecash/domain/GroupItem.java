/*
 * Maps one item group row, owned by an organisation through OrgId; items point at it by GroupId.
 */
package com.norledor.ecash.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/** A group of items belonging to one organisation. */
@Entity
@Table(name = "swtgp_ecash_groupitem")
public class GroupItem {

	/**
	 * Generated on save; items store this Id as their GroupId.
	 */
	@Id
	@GeneratedValue
	@Column(name = "Id", nullable = false)
	private long Id;

	/**
	 * The condition built by ConfigCard selects groups by this column to reach an organisation's
	 * items.
	 */
	@Column(name = "OrgId")
	private long OrgId;

	@Column(name = "Name")
	private String Name;

	@Column(name = "Status")
	private int Status;

	@Column(name = "SnysDataNumber")
	private int SnysDataNumber;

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

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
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
}
