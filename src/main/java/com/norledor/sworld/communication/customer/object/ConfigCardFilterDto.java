/*
 * Carries the OrgId used to filter card configurations; it is 0 when unset.
 */
package com.norledor.sworld.communication.customer.object;

/** Filter on card configurations. */
public class ConfigCardFilterDto {

	private long OrgId;

	public long getOrgId() {
		return OrgId;
	}

	public void setOrgId(long orgId) {
		OrgId = orgId;
	}
}
