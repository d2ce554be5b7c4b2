/*
 * Maps action bar clicks by item id, and the info item opens the about dialog with the stored
 * context.
 */
package com.brirevex.android.pronosticos.widget;

import android.content.Context;

import com.brirevex.android.pronosticos.AboutDialog;
import com.brirevex.android.pronosticos.R;

import greendroid.widget.ActionBarItem;

public class ActionBarEvents {	
	private Context _context = null;
	
	public ActionBarEvents(Context context) {
		_context = context;
	}
	
    /**
     * Returns true for the info and logout ids, telling the caller the click was consumed, and
     * false for any other id.
     */
    public boolean onHandleActionBarItemClick(ActionBarItem item, int position) {
        boolean handled = false;
        switch (item.getItemId()) {
            case R.id.action_bar_view_info:
        	    AboutDialog.show(_context);
        	    handled = true;
                break;
            case R.id.action_bar_view_logout:
                handled = true;
                break;
			default:
				handled = false;
				break;
        }
        return handled;
    }
}
