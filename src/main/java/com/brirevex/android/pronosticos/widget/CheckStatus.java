/*
 * Tracks the Facebook session and signs the user into the app's server. The constructor restores a
 * stored session, which isLoggued and usrLogout then consult. getUserData sends the token to the
 * checkuser XML-RPC method on a background XMLRPCMethod thread. That thread posts its result or
 * error back through a Handler to the thread that built it, where the user record is saved and the
 * dashboard opened, or an error toast shown. Every reply path dismisses Main.dialog except a JSON
 * parse failure.
 */
package com.brirevex.android.pronosticos.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.Facebook;
import com.brirevex.android.pronosticos.DashBoard;
import com.brirevex.android.pronosticos.Main;
import com.brirevex.android.pronosticos.R;
import com.brirevex.android.pronosticos.widget.data.User;
import com.brirevex.android.pronosticos.widget.xmlrpc.XMLRPCClient;
import com.brirevex.android.pronosticos.widget.xmlrpc.XMLRPCException;
import com.brirevex.android.pronosticos.widget.xmlrpc.XMLRPCFault;

import java.net.URI;

import org.apache.http.conn.HttpHostConnectException;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckStatus {	
	/**
	 * This field is static, so every constructor call rewrites it with the fb_appkey string for
	 * all users of the class.
	 */
	public static String APP_ID = "";
	private static final String TAG = "Pimpolla-CheckStatus";
	private Facebook mFb;
    /**
     * This field is also static, so the most recently built runner is the one every instance uses
     * for logout.
     */
    private static AsyncFacebookRunner mAsyncRunner;
	private Handler mHandler;
	private XMLRPCClient client;
	private Context _context = null;
	
	public CheckStatus(Context context) {
		_context = context;
		
		APP_ID = _context.getString(R.string.fb_appkey);
		mFb = new Facebook(APP_ID);
		mAsyncRunner = new AsyncFacebookRunner(mFb);
		// The handler is created on the constructing thread, which must have a Looper. Logout
		// completion is posted back to that thread.
		mHandler = new Handler();
		SessionStore.restore(mFb, _context);
	}
	
	
	public Boolean isLoggued(){
		return mFb.isSessionValid()?true:false;
  }
	
	  
  public void usrLogout(Activity activity) {
	  // Local user data is cleared first on every call, even when there is no valid session to log
	  // out of.
	  User.clear(activity);
      if (mFb.isSessionValid()) {
          SessionEvents.onLogoutBegin();
          mAsyncRunner.logout(activity, new LogoutRequestListener());
      }
  }
	
  public void getUserData(String token, Activity activity) {
		URI uri = URI.create(_context.getString(R.string.xmlrpc_url));
		client = new XMLRPCClient(uri);
		
	    XMLRPCMethod method = new XMLRPCMethod("checkuser", new XMLRPCMethodCallback() {
			public void callFinished(Object result) {
				// The token is saved before the reply is parsed, with the other fields empty, so
				// it is kept even if the reply reports an error.
				User.save("", "", "", "", "", token, _context.getApplicationContext());
				
				// The response carries the user's token, so its content is not logged
				Log.i(TAG, "resultado full recibido");
				String jsonContentType;
				try {
					// The reply is JSON whose "result" member is itself a JSON string, so it is
					// parsed twice. getString throws JSONException when a member is missing, which
					// lands in the catch below.
					jsonContentType = new JSONObject(result.toString()).getString("result");
					JSONObject jsonRst = new JSONObject(jsonContentType);
					
					String err = jsonRst.getString("error");
					
					// An empty error string means success. Every listed field must then be
					// present, the full record replaces the earlier partial save, and the
					// dashboard starts.
					if(err.equalsIgnoreCase("")){
						String id = jsonRst.getString("id");
						String facebook_id = jsonRst.getString("facebook_id");
						String name = jsonRst.getString("name");
						String picture = jsonRst.getString("picture");
						String points = jsonRst.getString("total_points");
						String token = jsonRst.getString("fb_token");
						User.save(id, name, picture, points, facebook_id, token, _context.getApplicationContext());
						
						Intent intent = new Intent(_context,DashBoard.class);
						Main.dialog.dismiss();
						_context.startActivity(intent);	
					}else{
						Log.i(TAG, "error: " + err.toString());
						Main.dialog.dismiss();
						Toast.makeText(_context, err.toString(), Toast.LENGTH_SHORT).show();
					}
					
					Log.i(TAG, "resultado1 procesado");
					
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}
	    });

        Object[] params = {token};
        method.call(params);
  }
  
  /**
   * Runs one XML-RPC call off the calling thread. Because call uses start(), each instance can be
   * called only once, and a second call throws IllegalThreadStateException.
   */
  class XMLRPCMethod extends Thread {
      private String method;
      private Object[] params;
      private XMLRPCMethodCallback callBack;
      private Handler handler;

	  public XMLRPCMethod(String method, XMLRPCMethodCallback callBack) {
	      this.method = method;
	      this.callBack = callBack;
	      // The handler binds to the thread that creates this object, so callbacks and error
	      // toasts run there rather than on the worker thread.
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
	    	  final Object result = client.callEx(method, params);
              handler.post(new Runnable() {
		          public void run() {
		              callBack.callFinished(result);
		          }
		      });
	      } catch (final XMLRPCFault e) {
	    	  handler.post(new Runnable() {
	    		  public void run() {
	    			  Log.d("Test", "error", e);
	    			Main.dialog.dismiss();
	    		    Toast.makeText(_context, e.toString(), Toast.LENGTH_LONG).show();
	    		  }
	    	  });
	      } catch (final XMLRPCException e) {
	          handler.post(new Runnable() {
	              public void run() {
	            	  Throwable couse = e.getCause();
		    		    // A refused host connection gets the localized error_conexion text, and
		    		    // any other cause shows the exception message.
		    		    if(couse instanceof HttpHostConnectException){
		    		    	Toast.makeText(_context, _context.getString(R.string.error_conexion), Toast.LENGTH_LONG).show();
		    		    }else{
			    		    Toast.makeText(_context, e.getMessage(), Toast.LENGTH_LONG).show();
		    		    }
					    Main.dialog.dismiss(); 
			    		Log.d("Test", "error", e);
			    		Toast.makeText(_context, e.toString(), Toast.LENGTH_LONG).show();
	    		  }
              });
          }
      }
  }

  interface XMLRPCMethodCallback {
      void callFinished(Object result);
  }

  private class LogoutRequestListener extends BaseRequestListener {
       @Override
       public void onComplete(String response, final Object state) {
           // callback should be run in the original thread, 
           // not the background thread
           mHandler.post(new Runnable() {
               public void run() {
                   SessionStore.clear(_context);
                   SessionEvents.onLogoutFinish();
               }
           });
       }
  }
}
