/*
 * Covers EcashCerticationController's card validation codes, the DAO's KeyA lookup, and the
 * DateTimeConvert helpers for date formats and comparisons.
 */
package com.norledor.ecash.impls;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norledor.sworld.ps.domain.ChipPersonalization;

import org.junit.jupiter.api.Test;

class CertificationTest {
	private final EcashCerticationController certication = EcashCerticationController.Instance;

	@Test
	void validCardsAreThoseNotExpiredAndGood() {
		Fixture f = new Fixture();
		ChipPersonalization chipPer = certication.getChipPersonalization(f.serial);
		// A fresh fixture has physical and personalization status 0 and an expiry far ahead, which
		// gives 0. An expired date gives 6, and a missing personalization gives 4.
		assertEquals(0, certication.getValidateCard(f.serial, chipPer, f.card));
		chipPer.setExpirationDate("01-01-2000");
		assertEquals(6, certication.getValidateCard(f.serial, chipPer, f.card));
		assertEquals(4, certication.getValidateCard(f.serial, null, f.card));
		// A physical status of 4 is expected to yield 4 even with a valid personalization.
		f.card.setPhysicalStatus(4);
		assertEquals(4, certication.getValidateCard(f.serial, certication.getChipPersonalization(f.serial), f.card));
	}

	@Test
	void keysComeFromTheCardsOrganisationAndSector() {
		EcashCerticationImplDAO dao = new EcashCerticationImplDAO();
		// The key must be 12 uppercase hex digits, and an unknown serial yields null instead of a
		// key.
		assertTrue(dao.getKeyA(new Fixture().serial).getKey().getKeyA().matches("[0-9A-F]{12}"));
		assertNull(dao.getKeyA("T-unknown"));
	}

	@Test
	void dateHelpersConvertAndCompare() throws Exception {
		DateTimeConvert convert = DateTimeConvert.Instance;
		// Day-month-year inputs are turned into year-month-day. The after-check is strict, the
		// before-check accepts equal dates, and a one-second difference breaks equality.
		assertEquals("2026-12-31", convert.currentDateStrYYYYMMDD("31-12-2026"));
		assertEquals("2026-12-31 10:20:30", convert.currentDateStrddMMYYYYHHmmssToYYYYMMddHHmmss("31-12-2026 10:20:30"));
		assertTrue(convert.isCompareAfterDateStrYYYYMMDD("2026-12-31", "2026-12-30"));
		assertFalse(convert.isCompareAfterDateStrYYYYMMDD("2026-12-31", "2026-12-31"));
		assertTrue(convert.isCompareBeforeDate("2026-12-31", "2026-12-31"));
		assertFalse(convert.isCompareEqulasDate("2026-12-31 10:20:30", "2026-12-31 10:20:31"));
		// A year-month-day string is expected to give null from this converter.
		assertNull(convert.convertstrDateToDate("2026-12-31"));
	}
}
