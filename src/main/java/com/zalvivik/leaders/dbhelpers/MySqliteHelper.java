/*
 * Constants for the politician data: the table name, twelve column names, the database file name
 * and version, and a statement that creates a table named politicians in which every column is
 * non-null text. Queries built from these names match only while they equal the columns in the
 * copied database.
 */
package com.zalvivik.leaders.dbhelpers;

public class MySqliteHelper {
	 
  public static final String TABLE_NAME = "politician";
  public static final String COLUMN_NAME ="name";
  public static final String COLUMN_HOUSE = "house";
  public static final String COLUMN_STATE ="state";
  public static final String COLUMN_CONSTITUENCE ="constituency";
  public static final String COLUMN_PARTY ="party";
  public static final String COLUMN_EDUCATION ="education";
  public static final String COLUMN_QUESTION ="question";
  public static final String COLUMN_ATTENDENCE ="attendence";
  public static final String COLUMN_MINISTRY ="ministry";
  public static final String COLUMN_AGE = "age";
  public static final String COLUMN_ASSETS ="assets";
  public static final String COLUMN_CASES ="cases";
  
  /**
   * Same file name as DatabaseHelper.DB_NAME, so both refer to the one copied database.
   */
  public static final String DATABASE_NAME = "politicians.sqlite";
  /**
   * DatabaseHelper versions its copy by the app version code, not by this value.
   */
  public static final int DATABASE_VERSION = 1;
   
  // Database creation sql statement
  public static final String CREATE_TABLE = "create table politicians("
  		                                   +COLUMN_NAME+" text not null,"
  		                                   +COLUMN_HOUSE+" text not null,"
  		                                   +COLUMN_STATE+" text not null,"
  		                                   +COLUMN_CONSTITUENCE+" text not null,"
  		                                   +COLUMN_PARTY+" text not null,"
  		                                   +COLUMN_EDUCATION+" text not null,"
  		                                   +COLUMN_QUESTION+" text not null,"
  		                                   +COLUMN_ATTENDENCE+" text not null,"
  		                                   +COLUMN_MINISTRY+" text not null,"
  		                                   +COLUMN_AGE+" text not null,"
  		                                   +COLUMN_ASSETS+" text not null,"
  		                                   +COLUMN_CASES+" text not null"
  		                                   +");";
}
