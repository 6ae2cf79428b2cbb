/*
 * Holds a duration as hours, minutes and seconds, built from a seconds count or a colon-separated
 * string, and converts back to seconds or milliseconds.
 */
package com.am.blockapplib.utils;

/**
 * Used for time from settings.txt
 *
 */
public class Time {
	int hours;
	int mins;
	int secs;
	
	/**
	 * Works with time in seconds
	 */
	public Time(float secTime) {
		// The cast applies before the division and drops the fraction: 3725.9 gives 1 hour, tail
		// 125, then 2 minutes and 5 seconds.
		hours = (int)secTime/3600;
		int tail = (int)secTime-(hours*3600);
		mins = tail/60;
		secs = tail-(mins*60);
	}
	
	/**
	 * Parses "s", "m:s" or "h:m:s"
	 */
	public Time(String time) {
		String[] t = TextReader.split(time, ":"); 
		if (t.length > 3) throw new IllegalArgumentException();
		// Pieces are read right to left as seconds, minutes, hours, and more than three are
		// rejected above.
		switch(t.length) {
		case 0:
			hours = 0;
			mins = 0;
			secs = 0;
			break;
		case 1:
			hours = 0;
			mins = 0;
			secs = Integer.valueOf(t[0]);
			break;
		case 2:
			hours = 0;
			mins = Integer.valueOf(t[0]);
			secs = Integer.valueOf(t[1]);
			break;
		case 3:
			hours = Integer.valueOf(t[0]);
			mins = Integer.valueOf(t[1]);
			secs = Integer.valueOf(t[2]);
		}
	}
	
	public int getHours() {
		return hours;
	}
	
	public int getMinutes() {
		return mins;
	}
	
	public int getSeconds() {
		return secs;
	}
	
	public String toString() {
		return hours+":"+mins+":"+secs;
	}

	public int toSeconds() {
		int s = hours*3600 + mins*60 + secs;
		return s;
	}
	
	public long toMilliSeconds() {
		// The long multiplier keeps the product from overflowing int for long durations.
		return toSeconds()*1000L;
	}
}
