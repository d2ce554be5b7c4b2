/*
 * Fetches one page of the user's past predictions from the XML-RPC method "gethistory" and passes
 * them on as broadcasts with action BROADCAST_ACTION. Each row goes out as its own broadcast with
 * "end" false. A closing broadcast with "end" true and the "total" follows, so a listener can fill
 * a list row by row and know when the page is done. The network call runs on an XMLRPCMethod
 * thread, and its result is handed back through a Handler to the requesting thread for parsing.
 * Server errors, faults, network errors and bad JSON all send one broadcast with "end" true.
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyHistoryConsumer {
  public static final String BROADCAST_ACTION = "com.brirevex.android.pronosticos.widget.data.displayhistoryevent";
  public static final String flag_ext = ".png";
  /**
   * Static, so it is shared by all instances; it is reset from the img_url resource on every
   * request.
   */
  public static String img_url;
  private Context _context = null;
  private static final String TAG = "PlayerService";
  
  private XMLRPCClient client;
  
  /**
   * Reused for every broadcast; row broadcasts send a copy so later extras do not change rows
   * already sent.
   */
  Intent intent;

  public MyHistoryConsumer(Context ctx) {
    super();
    _context = ctx;
    intent = new Intent(BROADCAST_ACTION);
  }
  
  public void getMyHistory(final String uid, final String token, int page, Context context) {
    _context = context;
    URI uri = URI.create(_context.getString(R.string.xmlrpc_url));
    img_url = _context.getString(R.string.img_url);
    client = new XMLRPCClient(uri);
    
    XMLRPCMethod method = new XMLRPCMethod("gethistory", new XMLRPCMethodCallback() {
      public void callFinished(Object result) 
      {
        Log.i(TAG, "resultado full: " + result.toString());
        
        JSONObject jRst;
        
        try {
          jRst = new JSONObject(result.toString());
          // The "result" value is a JSON string and is parsed again to reach "error", "total" and
          // the rows.
          String jsonContentType = jRst.getString("result");
          JSONObject jsonRst = new JSONObject(jsonContentType);
    
          String err = jsonRst.getString("error"); 
          if(err.equalsIgnoreCase(""))
          {  
          	// Passed on as the server's text and not parsed as a number.
          	String total = jsonRst.getString("total");	 
          	// The history rows sit under the key "users".
          	JSONArray jsonArray = jsonRst.getJSONArray("users");

        	for (int i = 0; i < jsonArray.length(); i++)
        	{
        	  // Each element is read as a string and parsed into its own object.
        	  JSONObject jSonElement = new JSONObject(jsonArray.getString(i));
        	
        	  intent.putExtra("team1", jSonElement.getString("code1l"));
        	  // The flag URL is img_url plus code plus ".png"; a "code1" of "mx" gives img_url +
        	  // "mx.png".
        	  intent.putExtra("img_team1", img_url + jSonElement.getString("code1") + flag_ext);
        	  intent.putExtra("res1", jSonElement.getString("team1_bet"));
        	  intent.putExtra("team2", jSonElement.getString("code2l"));
        	  intent.putExtra("img_team2", img_url + jSonElement.getString("code2") + flag_ext);
        	  intent.putExtra("res2", jSonElement.getString("team2_bet"));
        	  // The points are shown with a prefix, so a score of "3" becomes "Pts. 3".
        	  intent.putExtra("score", "Pts. " + jSonElement.getString("score"));
        	  intent.putExtra("end", false);
        	  intent.putExtra("total", total);
        	  // A copy is sent because broadcasts are delivered later, while the loop goes on
        	  // changing the shared Intent.
        	  _context.sendBroadcast(new Intent(intent));
        	}
        	
        	// The closing broadcast still carries the last row's extras; only "end" and "total"
        	// are meant for the listener.
        	intent.putExtra("total", total);
        	intent.putExtra("end", true);
        	_context.sendBroadcast(intent);
          }else{
            Log.i(TAG, "error: " + err.toString());
            Toast.makeText(_context, err.toString(), Toast.LENGTH_LONG).show();
            // The error broadcast sets only "end", so it carries whatever extras earlier
            // broadcasts left on the Intent.
            intent.putExtra("end", true);
            _context.sendBroadcast(intent);
          }
  
          Log.i(TAG,"resultado1: " + jsonContentType.toString());
        }
        catch (JSONException e1) 
        {
          e1.printStackTrace();
          intent.putExtra("end", true);
          _context.sendBroadcast(intent);
        }
      }
    });

    // The server receives token, page number and user id in this order, with the page passed as an
    // int.
    Object[] params = { token, page, uid };
    method.call(params);
  }
  
  class XMLRPCMethod extends Thread 
  {
    private String method;
    private Object[] params;
    private Handler handler;
    private XMLRPCMethodCallback callBack;
    
    public XMLRPCMethod(String method, XMLRPCMethodCallback callBack) 
    {
      this.method = method;
      this.callBack = callBack;
      // Binds to the creating thread's Looper, so the parsing and toasts run there.
      handler = new Handler();
    }
    
    public void call() 
    {
      call(null);
    }
    
    public void call(Object[] params) 
    {
      this.params = params;
      start();
    }
    
    @Override
    public void run(){
      try 
      {
        // Blocking call on the worker thread; its result and every error are posted back through
        // the handler.
        final Object result = client.callEx(method, params);
        handler.post(new Runnable() {
          public void run()
          {
            callBack.callFinished(result);
          }
        });
      }
      catch (final XMLRPCFault e) 
      {
        // interna
        handler.post(new Runnable() 
        {
          public void run()
          {
            Log.d("Test", "error", e);
            Toast.makeText(_context, e.toString(), Toast.LENGTH_LONG).show();
            // A server fault still ends the page, so the listener stops waiting.
            intent.putExtra("end", true);
            _context.sendBroadcast(intent);
          }
        });
      }
      catch (final XMLRPCException e) 
      {
        // red
        handler.post(new Runnable() 
        {
          public void run()
          { 	          	
            Throwable couse = e.getCause();
            // A refused connection gets an extra localized toast before the generic error text.
            if (couse instanceof HttpHostConnectException)
            {
              Toast.makeText(_context, _context.getString(R.string.error_conexion), Toast.LENGTH_LONG).show();
            }
            
            Log.d("Test", "error", e);
            Toast.makeText(_context, e.toString(), Toast.LENGTH_LONG).show();
            intent.putExtra("end", true);
            _context.sendBroadcast(intent);
          }
        });
      }
    }
  }
  
  interface XMLRPCMethodCallback {
    void callFinished(Object result);
  }
}
