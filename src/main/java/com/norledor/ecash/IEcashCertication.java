/*
 * Declares a single lookup that returns a KeyDTO for a card serial number.
 */
package com.norledor.ecash;

import com.norledor.sworld.communication.customer.object.KeyDTO;

public interface IEcashCertication {
	KeyDTO getKeyA(String serialNumber);
}
