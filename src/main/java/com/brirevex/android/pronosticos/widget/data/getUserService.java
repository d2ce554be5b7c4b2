/*
 * Loads one user's profile from the XML-RPC "getuser" method, called with token and id, off the
 * calling thread, and reports it in one broadcast with action BROADCAST_ACTION. The callback runs
 * on the Handler of the calling thread. On success it puts the profile fields as string extras
 * with error set to "". On server errors, JSON errors, faults and transport errors it broadcasts
 * the same intent with a non-empty "error" text, so receivers tell the outcomes apart by that
 * extra.
 */
package com.brirevex.android.pronosticos.widget.data;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.brirevex.android.pronosticos.R;
import com.brirevex.android.pronosticos.widget.xmlrpc.XMLRPCClient;
import com.brirevex.android.pronosticos.widget.xmlrpc.XMLRPCException;
import com.brirevex.android.pronosticos.widget.xmlrpc.XMLRPCFault;

import java.net.URI;

import org.apache.http.conn.HttpHostConnectException;
import org.json.JSONException;
import org.json.JSONObject;

public class getUserService{
	private static final String TAG = "Pimpolla-UserService";
	public static final String BROADCAST_ACTION = "com.brirevex.android.pronosticos.widget.data.displayuser";

    private XMLRPCClient client;
    /**
     * Reused across calls, so a failed broadcast after a success still carries the old profile
     * extras; receivers must check "error" first.
     */
    Intent intent;
	private Context _context = null;
	
	public getUserService(Context mcontext){
		this._context = mcontext;
		intent = new Intent(BROADCAST_ACTION);
	}
	
	/**
	 * Needs a Looper on the calling thread for the worker's Handler; each call makes a new client
	 * and thread.
	 */
	public void getUser(String token,String id,Context context){

		this._context = context;
		URI uri = URI.create(this._context.getString(R.string.xmlrpc_url));
        client = new XMLRPCClient(uri);
		XMLRPCMethod method = new XMLRPCMethod("getuser", new XMLRPCMethodCallback() {
            @Override
            public void callFinished(Object result) {
                Log.i(TAG,"resultado full: "+result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
					// The "result" value is itself JSON text, parsed a second time.
					String jsonContentType = jsonObject.getString("result");
					JSONObject jsonRst = new JSONObject(jsonContentType);
					String err = jsonRst.getString("error");

					if(err.equalsIgnoreCase("")){
                        intent.putExtra("userid", jsonRst.getString("id"));
                    	intent.putExtra("facebook_id", jsonRst.getString("facebook_id").toString());
			        	intent.putExtra("name", jsonRst.getString("name"));
			        	intent.putExtra("total_bets", jsonRst.getString("total_bets").toString());
			        	intent.putExtra("total_win", jsonRst.getString("total_win").toString());
			        	intent.putExtra("total_score", jsonRst.getString("total_score").toString());
			        	intent.putExtra("total_points", jsonRst.getString("total_points").toString());
			        	// Set explicitly so an error left by an earlier failed call does not stay
			        	// on the reused intent.
			        	intent.putExtra("error", "");
			        	_context.sendBroadcast(intent);
					}else{
						// The broadcast goes out before the toast and log on this path.
						intent.putExtra("error", err.toString());
			        	_context.sendBroadcast(intent);
			        	Log.i(TAG,"error: "+err.toString());
						Toast.makeText(_context, err.toString(), Toast.LENGTH_LONG).show();
					}
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A missing field such as "total_bets" ends here, reported as the exception
                    // text.
                    intent.putExtra("error", e.toString());
                    _context.sendBroadcast(intent);
                }
            }
        });
        // Sent as token, then id.
        Object[] params = {token,id};
		method.call(params);
	}
	
	
	interface XMLRPCMethodCallback {
        void callFinished(Object result);
    }
	
	/**
	 * One-shot thread, started by call; a second call on the same instance throws
	 * IllegalThreadStateException.
	 */
	class XMLRPCMethod extends Thread {
        private String method;
        private Object[] params;
        private Handler handler;
        private XMLRPCMethodCallback callBack;

        public XMLRPCMethod(String method, XMLRPCMethodCallback callBack) {
            this.method = method;
            this.callBack = callBack;
            // Bound to the Looper of the thread building this object, which is the one that called
            // getUser.
            this.handler = new Handler();
        }

        public void call() {
            call(null);
        }

        public void call(Object[] params) {
            this.params = params;
            start();
        }

        public void run() {
            try {
                // Blocks on the network here; every outcome is posted back rather than handled on
                // this thread.
                final Object result =  client.callEx(method, params);
                handler.post(new Runnable() {
                    public void run() {
                        callBack.callFinished(result);
                    }
                });
            } catch (final XMLRPCFault e) {
                handler.post(new Runnable() {
                    public void run() {
        	            Log.d("Test", "error", e);
                        Toast.makeText(_context, e.toString(), Toast.LENGTH_LONG).show();
                        intent.putExtra("error", e.toString());
                        _context.sendBroadcast(intent);
                    }
                });
            } catch (final XMLRPCException e) {
                handler.post(new Runnable() {
                    public void run() {
                    	Throwable couse = e.getCause();
                    	// A refused connection gets an extra localized toast before the generic
                    	// error toast.
                    	if(couse instanceof HttpHostConnectException){
                    		Toast.makeText(_context, _context.getString(R.string.error_conexion), Toast.LENGTH_LONG).show();
                    	}
        	            Log.d("Test", "error", e);
                        Toast.makeText(_context, e.toString(), Toast.LENGTH_LONG).show();
                        intent.putExtra("error", e.toString());
                        _context.sendBroadcast(intent);
                    }
                });
            }
        }
    }
}
