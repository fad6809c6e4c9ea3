/*
 * A singleton that formats today's date as dd-MM-yyyy.
 */
package com.nhn.utilities;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Utilities {

	private static final Utilities instance = new Utilities();

	private Utilities() {
	}

	public static Utilities getInstance() {
		return instance;
	}

	/** today as dd-MM-yyyy */
	public String currentDateStrDDMMYYYY() {
		// A new formatter for each call, since SimpleDateFormat is not thread-safe.
		return new SimpleDateFormat("dd-MM-yyyy").format(new Date());
	}
}
