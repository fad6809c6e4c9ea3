package com.norledor.sworld.kms.impls;

import com.norledor.sworld.communication.customer.object.KeyDTO;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * STAND-IN for the key-management server, which is not part of this module: it derives each
 * sector's KeyA and KeyB (12 hex digits, a MIFARE key's size) from a SHA-256 hash of the
 * organisation, the card serial and the sector, so each of them gets its own keys.
 */
public class KMSController {

	public static final KMSController Instance = new KMSController();

	public KeyDTO getKeyBySector(long orgId, String serialNumber, byte sector) {
		byte[] hash;
		try {
			hash = MessageDigest.getInstance("SHA-256")
					.digest((orgId + ":" + serialNumber + ":" + sector).getBytes(StandardCharsets.UTF_8));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
		StringBuilder hex = new StringBuilder();
		for (int i = 0; i < 12; i++) {
			hex.append(String.format("%02X", hash[i]));
		}
		KeyDTO.SectorKey key = new KeyDTO.SectorKey();
		key.setKeyA(hex.substring(0, 12));
		key.setKeyB(hex.substring(12, 24));
		KeyDTO keyDTO = new KeyDTO();
		keyDTO.setKey(key);
		return keyDTO;
	}
}
