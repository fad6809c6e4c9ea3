/*
 * Implements IEcashCertication by resolving a card serial to its personalization, then to its
 * member, then asking KMSController for the key of the member's organisation.
 */
package com.norledor.ecash.impls;

import com.norledor.ecash.IEcashCertication;
import com.norledor.sworld.communication.customer.object.KeyDTO;
import com.norledor.sworld.kms.impls.KMSController;
import com.norledor.sworld.ps.domain.ChipPersonalization;
import com.norledor.sworld.ps.domain.Member;
import com.norledor.sworld.ps.impl.ChipPersonalizationController;
import com.norledor.sworld.ps.impl.MemberController;

public class EcashCerticationImplDAO implements IEcashCertication {

	/**
	 * The card's keys of the e-cash sector 11, through its personalization and member's
	 * organisation; null for an unknown card.
	 */
	@Override
	public KeyDTO getKeyA(String serialNumber) {
		ChipPersonalization chipPer = ChipPersonalizationController.Instance.getBySerial(serialNumber);
		// A missing personalization skips the member lookup, so both missing cases end in the same
		// null return.
		Member member = chipPer != null ? MemberController.Instance.getMemberById(chipPer.getPsMemberId()) : null;
		if (member == null) {
			return null;
		}
		return KMSController.Instance.getKeyBySector(member.getOrgId(), serialNumber, (byte) 11);
	}

}
