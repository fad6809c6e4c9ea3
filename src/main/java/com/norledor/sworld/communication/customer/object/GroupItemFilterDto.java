/*
 * Holds an OrgId and turns it into an HQL condition.
 */
package com.norledor.sworld.communication.customer.object;

/** Filter on groups of items; clone() gives the HQL condition. */
public class GroupItemFilterDto {

	private long OrgId;

	public long getOrgId() {
		return OrgId;
	}

	public void setOrgId(long orgId) {
		OrgId = orgId;
	}

	public String clone() {
		// OrgId 7 gives " OrgId = 7", and 0 gives "", so no condition is added; it overrides
		// Object.clone with a String result and copies nothing.
		return OrgId != 0 ? " OrgId = " + OrgId : "";
	}
}
