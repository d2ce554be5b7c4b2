/*
 * Sends one score prediction to the XML-RPC method "setscore" and reports the outcome as a
 * broadcast with action BROADCAST_ACTION and a boolean "success" extra. setMatchScore builds a
 * client from the xmlrpc_url resource and starts an XMLRPCMethod thread. That thread makes the
 * blocking call and posts the result or the error back through a Handler to the thread that made
 * the request, where the reply is parsed. The reply is JSON whose "result" holds a second JSON
 * string with an "error" field. An empty error means success. Server text, faults, network errors
 * and bad JSON each end in one failure broadcast.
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

public class MatchSubmitter
{
  /**
   * The action MatchDialog registers for; a listener must use this same string.
   */
  public static final String BROADCAST_ACTION = "com.brirevex.android.pronosticos.widget.data.displaymatchevent";
  
  private Context _context = null;
  public static final String flag_ext = ".png";
  
  private static final String TAG = "BrireVex";
  
  private XMLRPCClient client;
  
  /**
   * One Intent is reused for every broadcast, so each send overwrites the "success" extra before
   * broadcasting.
   */
  Intent intent;

  public MatchSubmitter(Context ctx) {
    super();
    _context = ctx;
    intent = new Intent(BROADCAST_ACTION);
  }
  
  public void setMatchScore(String match_id, String user_id, String result1, String result2, String token, Context context){
    // The context passed here replaces the one from the constructor and is used for the resources,
    // toasts and broadcasts of this request.
    _context = context;

    URI uri = URI.create(_context.getString(R.string.xmlrpc_url));
    client = new XMLRPCClient(uri);
    
    XMLRPCMethod method = new XMLRPCMethod("setscore", new XMLRPCMethodCallback() 
    {
      public void callFinished(Object result) 
      {
        Log.i(TAG, "resultado full: " + result.toString());
        
        JSONObject jRst;
        
        try {
          // The "result" value is itself a JSON string, so it is parsed a second time; e.g.
          // {"result":"{\"error\":\"\",\"received\":\"ok\"}"} reaches the success branch.
          jRst = new JSONObject(result.toString());
          String jsonContentType = jRst.getString("result");
          JSONObject jsonRst = new JSONObject(jsonContentType);
    
          String err = jsonRst.getString("error"); 
          // Any non-empty error text counts as failure and is shown to the user as a toast.
          if(err.equalsIgnoreCase(""))
          {  
            String res = jsonRst.getString("received");
            Log.i(TAG, "Result: " + res);
    
            intent.putExtra("success", true);
            _context.sendBroadcast(intent);
          }else{
            intent.putExtra("success", false);
            _context.sendBroadcast(intent);
            
            Log.i(TAG, "error: " + err.toString());
            Toast.makeText(_context, err.toString(), Toast.LENGTH_LONG).show();
          }
  
          Log.i(TAG,"resultado1: " + jsonContentType.toString());
        }
        catch (JSONException e1) 
        {
          // A reply that is not the expected JSON is reported as a failure, so the listener still
          // gets an answer.
          e1.printStackTrace();
          intent.putExtra("success", false);
          _context.sendBroadcast(intent);
        }
      }
    });

    // The server receives the values in this order: token, user, match, then both scores as the
    // strings typed.
    Object[] params = { token,
			    	   user_id,
			    	   match_id,
			    	   result1,
			    	   result2
					  };

    method.call(params);
  }
  
  /**
   * A Thread can be started only once, so each instance serves one call.
   */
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
      // The Handler binds to the Looper of the creating thread, so callbacks and toasts run there
      // and not on this worker thread.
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
        // The blocking network call runs on the worker thread.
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
            // A fault reported by the server is shown to the user and sent as a failure.
            Toast.makeText(_context, e.toString(), Toast.LENGTH_LONG).show();
            intent.putExtra("success", false);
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
            intent.putExtra("success", false);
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
