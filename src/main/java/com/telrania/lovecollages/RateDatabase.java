/*
 * Holds an integer id and a name; the one-argument constructor leaves the id at 0 until setID is
 * called.
 */
package com.telrania.lovecollages;

public class RateDatabase {

	public int _id;
	public String _name;

	public RateDatabase() {

	}

	public RateDatabase(int id, String name) {
		this._id = id;
		this._name = name;
	}

	public RateDatabase(String name) {
		this._name = name;
	}

	public int getID() {
		return this._id;
	}

	public void setID(int id) {
		this._id = id;
	}

	public String getName() {
		return this._name;
	}

	public void setName(String name) {
		this._name = name;
	}
}
