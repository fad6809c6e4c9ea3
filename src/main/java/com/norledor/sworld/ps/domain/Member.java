/*
 * JPA entity for table swtgp_ps_member: a generated Id, the OrgId of the member's organisation,
 * and a first and last name, each column exposed by a plain getter and setter.
 */
package com.norledor.sworld.ps.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A card holder belonging to an organisation.
 */
@Entity
@Table(name = "swtgp_ps_member")
public class Member {

	/**
	 * The persistence provider assigns this when the row is stored. As a primitive long it reads 0
	 * until then, so callers read it only after the insert.
	 */
	@Id
	@GeneratedValue
	@Column(name = "Id", nullable = false)
	private long Id;

	/**
	 * A bare id rather than a mapped relation, so nothing here checks that the organisation
	 * exists.
	 */
	@Column(name = "OrgId")
	private long OrgId;

	@Column(name = "FirstName")
	private String FirstName;

	@Column(name = "LastName")
	private String LastName;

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

	public String getFirstName() {
		return FirstName;
	}

	public void setFirstName(String firstName) {
		FirstName = firstName;
	}

	public String getLastName() {
		return LastName;
	}

	public void setLastName(String lastName) {
		LastName = lastName;
	}
}
