/*
 * Holds one past match for the history list as seven strings: a name, a flag image URL and a
 * result for each of two teams, plus an overall score. Each has a plain getter and setter, and
 * MyHistoryAdapter reads them when it binds a row.
 */
package com.brirevex.android.pronosticos.models;

public class MyHistoryItemModel {
	
	private String team1_name;
	/**
	 * MyHistoryAdapter uses this both as the address of the flag image and as the tag of the flag
	 * view.
	 */
	private String team1_country_flag_url;
	private String team1_result;
	private String team2_name;
	private String team2_country_flag_url;
	private String team2_result;
	private String score;
	
	public void setTeam1_name(String team1_name){
		this.team1_name = team1_name;
	}
	public String getTeam1_name(){
		return team1_name;
	}
	
	public void setTeam1_country_flag_url(String team1_country_flag_url){
		this.team1_country_flag_url = team1_country_flag_url;
	}
	public String getTeam1_country_flag_url(){
		return team1_country_flag_url;
	}
	
	public void setTeam1_result(String team1_result){
		this.team1_result = team1_result;
	}
	public String getTeam1_result(){
		return team1_result;
	}

	
	public void setTeam2_name(String team2_name){
		this.team2_name = team2_name;
	}
	public String getTeam2_name(){
		return team2_name;
	}
	
	public void setTeam2_country_flag_url(String team2_country_flag_url){
		this.team2_country_flag_url = team2_country_flag_url;
	}
	public String getTeam2_country_flag_url(){
		return team2_country_flag_url;
	}
	
	public void setTeam2_result(String team2_result){
		this.team2_result = team2_result;
	}
	public String getTeam2_result(){
		return team2_result;
	}
	
	public String getScore() {
		return score;
	}
	public void setScore(String score) {
		this.score = score;
	}
}
