/*
 * Formats the current time and converts date text between patterns with SimpleDateFormat. Every
 * method builds its own formatter, so no formatter is shared between calls or threads. Parsing
 * uses the default time zone and SimpleDateFormat's default lenient mode. The comparison methods
 * parse both strings with one pattern and compare the resulting Date values.
 */
package com.norledor.ecash.impls;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeConvert {
	public static final DateTimeConvert Instance = new DateTimeConvert();
	
	private DateTimeConvert() {
		
	}
	
	/**
	 * Builds the date as four-digit year, month, day joined by hyphens, with no time part.
	 */
	public String currentDateStrYYYY_MM_DD(){
		SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
		Date now = new Date();
		String strDate = sdfDate.format(now);
		return strDate;
	}
	
	/**
	 * The day comes first here, unlike the next method, which puts the year first.
	 */
	public String currentDateStrDDMMYYYYHHmmss(){
		SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		Date now = new Date();
		String strDate = sdfDate.format(now);
		return strDate;
	}
	
	public String currentDateStrYYYYMMddHHmmss(){
		SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date now = new Date();
		String strDate = sdfDate.format(now);
		return strDate;
	}
	
	
	/** kiem tra 2 ngay co bang nhau no */
	public boolean isCompareBeforeDate(String startDateHour,String endDateHour) throws  ParseException{
					boolean result = false;
			      
			        SimpleDateFormat dateHourFormat =new SimpleDateFormat("yyyy-MM-dd");
			       //convert String to Date    
			        Date startDate =dateHourFormat.parse(startDateHour);    
			        Date endDate =dateHourFormat.parse(endDateHour);    
			        
			        if(startDate.equals(endDate)){
			        	result =  true;
			        }       
			        
			        return result;		
	}
	
	/** kiem tra 2 gio co bang nhau no */
	public boolean isCompareEqulasDate(String startDateHour,String endDateHour) throws  ParseException{
					boolean result = false;
			      
			        SimpleDateFormat dateHourFormat =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			       //convert String to Date    
			        Date startDate =dateHourFormat.parse(startDateHour);    
			        Date endDate =dateHourFormat.parse(endDateHour);    
			        
			        if(startDate.equals(endDate)){
			        	result =  true;
			        }       
			        
			        return result;		
	}
	
	
	/** kiem tra ngay (after)
	 * @throws ParseException */
	public boolean isCompareAfterDateStrYYYYMMDD(String startDateHour,String endDateHour) throws ParseException{
		boolean result = false;
      
        SimpleDateFormat dateHourFormat =new SimpleDateFormat("yyyy-MM-dd");
       //convert String to Date    
        Date startDate =dateHourFormat.parse(startDateHour);
        Date endDate =dateHourFormat.parse(endDateHour);
        
        //compare startDate with endDate to see whether startDate is after than endDate or not.
        if(startDate.after(endDate)){
        	result =  true;
        }       
        
        return result;		
	}
	

	/**
	 * Rewrites day-month-year text as year-month-day; it does not read the clock. Because parsing
	 * is lenient, month 13 rolls over into the next year instead of failing.
	 */
	public String currentDateStrYYYYMMDD(String dateHourFormat) throws Exception{
		SimpleDateFormat inFmt = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat outFmt = new SimpleDateFormat("yyyy-MM-dd");
        String out = outFmt.format(inFmt.parse(dateHourFormat));
		return out;
	}
	
	public String currentDateStrddMMYYYYHHmmssToYYYYMMddHHmmss(String dateHourFormat) throws Exception{
		SimpleDateFormat inFmt = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        SimpleDateFormat outFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String out = outFmt.format(inFmt.parse(dateHourFormat));
		return out;
	}
	
	/**
	 * Returns Date.toString() of the parsed value, in Date's own layout with weekday and zone, not
	 * in the input pattern.
	 */
	public String currentDateStrYYYYMMDDhhmmss(String dateHourFormat) throws Exception{
		SimpleDateFormat sdfDateHour = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date dateHour = sdfDateHour.parse(dateHourFormat);
		String hourStr = String.valueOf(dateHour);
		return hourStr;
	}
	
	/**
	 * Only a time is parsed, so the resulting Date falls on the epoch day. The string again comes
	 * from Date.toString().
	 */
	public String hourStrhhmmss(String hourFormat) throws Exception{
		SimpleDateFormat sdfHour = new SimpleDateFormat("HH:mm:ss");
		Date houred = sdfHour.parse(hourFormat);
		String hourStr = String.valueOf(houred);
		return hourStr;
	}
	
	/**
	 * Expects day-first text with seconds. On failure it prints the stack trace and returns null,
	 * so callers must check for null.
	 */
	public Date convertstrDateToDate(String strDate){
		SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		try {
			return sdfDate.parse(strDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}
}
