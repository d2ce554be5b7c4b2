/*
 * Feeds a ranking list in which each PositionModel becomes a position_item row showing a name, a
 * score and a position. The three text views are cached in a ViewHolder on the row's tag, so
 * recycled rows skip the lookups.
 */
package com.brirevex.android.pronosticos.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brirevex.android.pronosticos.R;
import com.brirevex.android.pronosticos.models.PositionModel;

import java.util.ArrayList;

public class PositionAdapter extends ArrayAdapter<PositionModel>  {
 
    private Activity activity;
    private ArrayList<PositionModel> position_items;
    private static LayoutInflater inflater = null;

    public PositionAdapter(Activity context, int textViewResourceId,  ArrayList<PositionModel> position_items) {
            super(context, textViewResourceId, position_items);
            this.position_items = position_items;
            activity = context;
    }
 
    /**
     * Holds the row's three text views, so they are found once per inflated row.
     */
    static public class ViewHolder {
    	public TextView pos_name;
    	public TextView pos_score;
    	public TextView pos_position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder holder;
        // Rows are inflated only when the list has none to recycle, and a reused row brings its
        // holder back through getTag.
        if (v == null) {
            inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.position_item, null);
            holder = new ViewHolder();
            
            holder.pos_name = (TextView)v.findViewById(R.id.txtTopName);
            holder.pos_score = (TextView)v.findViewById(R.id.txtTopScore);
            holder.pos_position = (TextView)v.findViewById(R.id.txtPosition);
            
            v.setTag(holder);
        }
        else
            holder = ( ViewHolder ) v.getTag();
 
        // Items are read straight from the list passed to the constructor, and a null item leaves
        // the row's text unchanged.
        PositionModel pos_item = position_items.get( position );
        if ( pos_item != null )
        {
            holder.pos_name.setText(pos_item.getName());
            holder.pos_score.setText(pos_item.getScore());
            holder.pos_position.setText(pos_item.getPosition());
        }
        return v;
    }
}
