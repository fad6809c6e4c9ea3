/*
 * Wraps one SectorKey that holds a KeyA and KeyB string pair; Key is null until set.
 */
package com.norledor.sworld.communication.customer.object;

/** A sector key of a card. */
public class KeyDTO {

	private SectorKey Key;

	public SectorKey getKey() {
		return Key;
	}

	public void setKey(SectorKey key) {
		Key = key;
	}

	/**
	 * Static, so it can be built and filled without a KeyDTO around it.
	 */
	public static class SectorKey {

		private String KeyA;
		private String KeyB;

		public String getKeyA() {
			return KeyA;
		}

		public void setKeyA(String keyA) {
			KeyA = keyA;
		}

		public String getKeyB() {
			return KeyB;
		}

		public void setKeyB(String keyB) {
			KeyB = keyB;
		}
	}
}
