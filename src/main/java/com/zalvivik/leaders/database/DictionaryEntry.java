/*
 * One column name and its value, as DatabaseHelper.get builds them for each cell of a row.
 */
package com.zalvivik.leaders.database;

public class DictionaryEntry {
	
	public String key;
	public Object value;
	
}
