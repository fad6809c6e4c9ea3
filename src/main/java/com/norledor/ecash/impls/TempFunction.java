/*
 * Clears a card by deleting its pay-in data by serial first, then returns the result of clearing
 * its personalization card data.
 */
package com.norledor.ecash.impls;

import com.norledor.sworld.ps.impl.ChipPersonalizationController;

public class TempFunction {

	/**
	 * Xoá dữ liệu nạp tiền và dữ liệu thẻ theo Serial
	 * 
	 * @param serial
	 * @return kết quả xoá dữ liệu thẻ
	 */
	public int clearCardData(String serial) {
		EcashPayInController.Instance.deletedPayIn(serial);
		return ChipPersonalizationController.Instance.clearCardData(serial);
	}
}
