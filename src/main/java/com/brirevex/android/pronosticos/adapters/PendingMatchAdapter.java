/*
 * Feeds a list view with upcoming matches, one row per PendingMatchModel. getView inflates
 * pending_match_item only for rows with no recycled view and keeps the child views in a ViewHolder
 * saved as the row's tag. It then copies the match id, the date, and both teams' names and flags
 * into the row, loading each flag through the adapter's ImageManager.
 */
package com.brirevex.android.pronosticos.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirevex.android.pronosticos.R;
import com.brirevex.android.pronosticos.models.PendingMatchModel;
import com.brirevex.android.pronosticos.utils.ImageManager;

import java.util.ArrayList;

public class PendingMatchAdapter extends ArrayAdapter<PendingMatchModel>  {
 
    private Activity activity;
    private ArrayList<PendingMatchModel> match_items;
    private static LayoutInflater inflater = null;
    public ImageManager imageManager;

    public PendingMatchAdapter(Activity context, int textViewResourceId,  ArrayList<PendingMatchModel> match_items) {
            super(context, textViewResourceId, match_items);
            this.match_items = match_items;
            activity = context;
            imageManager = new ImageManager(activity.getApplicationContext());
    }
 
    static public class ViewHolder {
    	/**
    	 * Unlike the other fields this is not a view. It holds the id of the match the row last
    	 * displayed and is replaced each time the row is rebound.
    	 */
    	public String match_id;
    	public TextView team1_name;
    	public TextView team2_name;
    	public TextView match_date;
    	public ImageView flagT1;
    	public ImageView flagT2;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder holder;
        // Without a view to recycle, a new row is inflated and its holder built once. match_id
        // starts empty until an item is bound.
        if (v == null) {
            inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.pending_match_item, null);
            holder = new ViewHolder();
            View compositeFlag;
            
            holder.match_id = "";      
            holder.match_date = (TextView)v.findViewById(R.id.txtMatchDate);
            
            // Both team blocks use the same txtCountry and imgFlag ids, so each lookup is scoped
            // to its own block.
            compositeFlag = v.findViewById(R.id.Team1);
            holder.team1_name = (TextView)compositeFlag.findViewById(R.id.txtCountry); 
            holder.flagT1 = (ImageView)compositeFlag.findViewById(R.id.imgFlag);
            
            compositeFlag = v.findViewById(R.id.Team2);
            holder.team2_name = (TextView)compositeFlag.findViewById(R.id.txtCountry); 
            holder.flagT2 = (ImageView)compositeFlag.findViewById(R.id.imgFlag);  
            
            v.setTag(holder);
        }
        else
            holder = ( ViewHolder ) v.getTag();
 
        // The list shared with the superclass is read by position, and a null entry leaves the row
        // unchanged.
        PendingMatchModel pending_match_item = match_items.get( position );
        if ( pending_match_item != null )
        {
            holder.match_id = pending_match_item.getMatch_id();
            holder.match_date.setText(pending_match_item.getMatch_date());
            holder.team1_name.setText(pending_match_item.getTeam1_name());
            // The flag view is tagged with the URL before the image request, so a recycled view
            // carries the URL of its current team.
            holder.flagT1.setTag(pending_match_item.getTeam1_flag());
            imageManager.displayImage(pending_match_item.getTeam1_flag(), activity, holder.flagT1);
            holder.team2_name.setText(pending_match_item.getTeam2_name());
            holder.flagT2.setTag(pending_match_item.getTeam2_flag());
            imageManager.displayImage(pending_match_item.getTeam2_flag(), activity, holder.flagT2);
        }
        return v;
    }
}
