/*
 * Passes organisation lookups by code on to its own OrganizationDAOImpl; only the OrgCode lookup
 * is offered here.
 */
package com.norledor.sworld.cms.impls;

import com.norledor.sworld.cms.domain.Organization;

public class OrganizationController {

	public static final OrganizationController Instance = new OrganizationController();

	/**
	 * Each controller instance owns its own DAO, which holds no state.
	 */
	private OrganizationDAOImpl orgDAO = new OrganizationDAOImpl();

	/**
	 * @return the newest organisation with that OrgCode, null when none
	 */
	public Organization getByOrgCode(String orgCode) {
		return orgDAO.getByOrgCode(orgCode);
	}
}
