/*
 * Holds one ranking row through plain getters and setters with no checks; score and position stay
 * text, so sorting or arithmetic on them needs parsing first.
 */
package com.brirevex.android.pronosticos.models;

/**
 * Data holder for one ranking row. Every field is a String and stays null until set.
 */
public class PositionModel {
	
	private String name;
	private String score;
	private String user_id;
	private String position;
	
	public void setName(String name){
		this.name = name;
	}
	public String getName(){
		return name;
	}
	
	public void setScore(String score){
		this.score = score;
	}
	public String getScore(){
		return score;
	}
	
	public void setUser_id(String user_id){
		this.user_id = user_id;
	}
	public String getUser_id(){
		return user_id;
	}
	
	public void setPosition(String position){
		this.position = position;
	}
	public String getPosition(){
		return position;
	}
}
