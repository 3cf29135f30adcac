/*
 * Plain holder for one politician's twelve values, all stored as strings, with a getter and setter
 * for each field. It can be filled from separate arguments or from an array in a fixed column
 * order.
 */
package com.zalvivik.leaders.dbhelpers;

/**
 * consists of set of values of each politician
 */
public class Politician {
	
	/**
	 * Package-private, so classes in this package can read them directly; age, assets and cases
	 * are text, like the table's columns.
	 */
	String name,house,state,constituence,party,education,question,attendence,ministry,age,assets,cases;
	
	
	/**
	 * Every parameter is a String, so values passed in the wrong order still compile and silently
	 * fill the wrong fields.
	 */
	public Politician(String name,String house,String state,String constituence,String party,String education,String question,
				String attendence,String ministry,String age,String assets,String cases){
		
		this.name=name;
		this.house=house;
		this.state=state;
		this.constituence=constituence;
		this.party=party;
		this.education=education;
		this.question=question;
		this.attendence=attendence;
		this.ministry=ministry;
		this.age=age;
		this.assets=assets;
		this.cases=cases;
		
	}
	
	 
	/**
	 * Reads positions 0 to 11 as name, house, state, constituence, party, education, question,
	 * attendence, ministry, age, assets and cases; an array shorter than 12 throws
	 * ArrayIndexOutOfBoundsException, and elements past 11 are ignored.
	 */
	public Politician(String ar[]){
		
		name=ar[0];
		house=ar[1];
		state=ar[2];
		constituence=ar[3];
		party=ar[4];
		education=ar[5];
		question=ar[6];
		attendence=ar[7];
		ministry=ar[8];
		age=ar[9];
		assets=ar[10];
		cases=ar[11];
	
	}
	
	
	
	public String getName() {
		return name;
	}



	public void setName(String name) {
		this.name = name;
	}



	public String getHouse() {
		return house;
	}



	public void setHouse(String house) {
		this.house = house;
	}



	public String getState() {
		return state;
	}



	public void setState(String state) {
		this.state = state;
	}



	public String getConstituence() {
		return constituence;
	}



	public void setConstituence(String constituence) {
		this.constituence = constituence;
	}



	public String getParty() {
		return party;
	}



	public void setParty(String party) {
		this.party = party;
	}



	public String getEducation() {
		return education;
	}



	public void setEducation(String education) {
		this.education = education;
	}



	public String getQuestion() {
		return question;
	}



	public void setQuestion(String question) {
		this.question = question;
	}



	public String getAttendence() {
		return attendence;
	}



	public void setAttendence(String attendence) {
		this.attendence = attendence;
	}



	public String getMinistry() {
		return ministry;
	}



	public void setMinistry(String ministry) {
		this.ministry = ministry;
	}



	public String getAge() {
		return age;
	}



	public void setAge(String age) {
		this.age = age;
	}



	public String getAssets() {
		return assets;
	}



	public void setAssets(String assets) {
		this.assets = assets;
	}



	public String getCases() {
		return cases;
	}



	public void setCases(String cases) {
		this.cases = cases;
	}

}
