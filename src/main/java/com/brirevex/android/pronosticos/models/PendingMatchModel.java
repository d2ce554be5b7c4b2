/*
 * Holds one pending match through plain getters and setters that do no checks or conversion.
 * Values keep the form they arrive in, so the id and the date are never parsed, and a field that
 * was never set reads back as null.
 */
package com.brirevex.android.pronosticos.models;

/**
 * Data holder for one match still to predict. Every field is a String and stays null until set;
 * the flags are the URLs of the teams' flag images.
 */
public class PendingMatchModel {
	
	/**
	 * Kept as text, so comparing two ids means comparing strings.
	 */
	private String match_id;
	private String match_date;
	private String team1_name;
	private String team1_flag;
	private String team2_name;
	private String team2_flag;
	
	public void setMatch_id(String match_id){
		this.match_id = match_id;
	}
	public String getMatch_id(){
		return match_id;
	}
	
	public void setMatch_date(String match_date){
		this.match_date = match_date;
	}
	public String getMatch_date(){
		return match_date;
	}
	
	public void setTeam1_name(String team1_name){
		this.team1_name = team1_name;
	}
	public String getTeam1_name(){
		return team1_name;
	}
	
	public void setTeam1_flag(String team1_flag){
		this.team1_flag = team1_flag;
	}
	public String getTeam1_flag(){
		return team1_flag;
	}
	
	public void setTeam2_name(String team2_name){
		this.team2_name = team2_name;
	}
	public String getTeam2_name(){
		return team2_name;
	}
	
	public void setTeam2_flag(String team2_flag){
		this.team2_flag = team2_flag;
	}
	public String getTeam2_flag(){
		return team2_flag;
	}
}
