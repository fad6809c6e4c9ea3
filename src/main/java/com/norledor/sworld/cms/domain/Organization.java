/*
 * Maps one row of swtgp_cms_organization; OrganizationDAOImpl finds it by OrgCode or by
 * IssuerCode.
 */
package com.norledor.sworld.cms.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * An organisation, found by its own code or by its issuer code.
 */
@Entity
@Table(name = "swtgp_cms_organization")
public class Organization {

	/**
	 * Filled in when the row is persisted; CardChip.MasterId holds this value.
	 */
	@Id
	@GeneratedValue
	@Column(name = "OrgId", nullable = false)
	private long OrgId;

	/**
	 * Not declared unique here, so getByOrgCode takes the highest OrgId when several rows share a
	 * code.
	 */
	@Column(name = "OrgCode")
	private String OrgCode;

	@Column(name = "IssuerCode")
	private String IssuerCode;

	public long getOrgId() {
		return OrgId;
	}

	public void setOrgId(long orgId) {
		OrgId = orgId;
	}

	public String getOrgCode() {
		return OrgCode;
	}

	public void setOrgCode(String orgCode) {
		OrgCode = orgCode;
	}

	public String getIssuerCode() {
		return IssuerCode;
	}

	public void setIssuerCode(String issuerCode) {
		IssuerCode = issuerCode;
	}
}
