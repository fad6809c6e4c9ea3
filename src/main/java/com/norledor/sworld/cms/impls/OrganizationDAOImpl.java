/*
 * Finds organisations through HibernateUtil by OrgCode or by IssuerCode, taking the highest OrgId
 * when a code repeats.
 */
package com.norledor.sworld.cms.impls;

import com.nhn.utilities.HibernateUtil;
import com.norledor.sworld.cms.domain.Organization;

public class OrganizationDAOImpl {

	/**
	 * @return the newest organisation with that OrgCode, null when none
	 */
	public Organization getByOrgCode(String orgCode) {
		// The code must match exactly.
		return HibernateUtil.first("FROM Organization WHERE OrgCode = :code ORDER BY OrgId DESC", "code", orgCode);
	}

	/**
	 * @return the newest organisation with that IssuerCode, null when none
	 */
	public Organization getOrgByIssuerCode(String issuerCode) {
		// Reached only by calling this class directly, since OrganizationController does not offer
		// it.
		return HibernateUtil.first("FROM Organization WHERE IssuerCode = :code ORDER BY OrgId DESC", "code", issuerCode);
	}
}
