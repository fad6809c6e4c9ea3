package com.norledor.ecash.impls;

import com.norledor.ecash.IEcashCertication;
import com.norledor.sworld.communication.customer.object.KeyDTO;

public class EcashCerticationImplDAO implements IEcashCertication {

	/**
	 * Every call returns null, whatever the serial number.
	 */
	@Override
	public KeyDTO getKeyA(String serialNumber) {
		return null;
	}

}
