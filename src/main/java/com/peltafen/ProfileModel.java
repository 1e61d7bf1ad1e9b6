/*
 * Holds three string values (level, count and stage), each with a getter and setter; the
 * no-argument constructor leaves all three null, and contain_item fills its grid with such empty
 * instances.
 */
package com.peltafen;

public class ProfileModel {
	private String level;
	private String count;
	private String stage;

	public ProfileModel() { }

	public ProfileModel(String level, String count,String stage) {
		super();
		this.level = level;
		this.count = count;
		this.stage = stage;
	}

	public String getlevel() {
		return level;
	}

	public void setlevel(String level) {
		this.level = level;
	}

	public String getcount() {
		return count;
	}

	public void setcount(String count) {
		this.count = count;
	}
	public String getstage() {
		return stage;
	}

	public void setstage(String stage) {
		this.stage = stage;
	}

}
