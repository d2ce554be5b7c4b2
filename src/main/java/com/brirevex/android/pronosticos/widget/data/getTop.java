/*
 * Fetches a ranking list from an XML-RPC server off the calling thread and reports it through
 * broadcasts with action BROADCAST_ACTION. getUsers builds a client from the xmlrpc_url resource
 * and starts an XMLRPCMethod thread that calls "gettop" with token and current. That thread posts
 * the result or failure back to the Handler of the thread that called getUsers. The callback
 * parses the nested JSON and broadcasts one intent per user, then a last one with end=true. Each
 * handled failure also broadcasts end=true, so a receiver can wait for that flag.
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

public class getTop {
    private static final String TAG = "PlayerService";
    public static final String BROADCAST_ACTION = "com.brirevex.android.pronosticos.widget.data.displayevent";
    /**
     * Replaced on every getUsers call and read later by the worker thread.
     */
    private XMLRPCClient client;
    /**
     * One Intent for the object's whole life: extras from earlier broadcasts stay unless
     * overwritten, so an error broadcast still carries the last msg, id and total.
     */
    Intent intent;
    private Context _context = null;

    public getTop(Context mcontext){
        this._context = mcontext;
        intent = new Intent(BROADCAST_ACTION);
    }

    /**
     * Must run on a thread with a Looper, because the XMLRPCMethod constructor creates its Handler
     * on this thread.
     */
    public void getUsers(String token,int current,Context context){

        this._context = context;
        URI uri = URI.create(_context.getString(R.string.xmlrpc_url));
        client = new XMLRPCClient(uri);
        XMLRPCMethod method = new XMLRPCMethod("gettop", new XMLRPCMethodCallback() {
            @Override
            public void callFinished(Object result) {
                Log.i(TAG,"resultado full: "+result.toString());
                try {
                    // The reply is JSON inside JSON: the outer object's "result" value is a string
                    // that is parsed again, e.g.
                    // {"result":"{\"error\":\"\",\"total\":\"2\",\"users\":[...]}"}.
                    JSONObject jsonObject = new JSONObject(result.toString());
                    String jsonContentType = jsonObject.getString("result");
                    JSONObject jsonRst = new JSONObject(jsonContentType);
                    String err = jsonRst.getString("error");

                    // An empty "error" means success; otherwise a toast is shown and only end=true
                    // is broadcast.
                    if(err.equalsIgnoreCase("")){
                        String total = jsonRst.getString("total");
                        JSONArray inner = jsonRst.getJSONArray("users");

                        // One Intent instance is reused, so each per-user broadcast (end=false) sends
                        // a copy: the receivers may run after the next user's putExtra.
                        for(int i=0; i< inner.length(); i++){
                            // Each array element is read as a string and parsed again, which
                            // accepts both an object and a JSON-encoded string.
                            JSONObject jSonElement = new JSONObject(inner.getString(i));
                            // A missing key throws JSONException, so users before it were already
                            // broadcast, and the catch still sends end=true.
                            intent.putExtra("msg", jSonElement.getString("name"));
                            intent.putExtra("submsg", jSonElement.getString("total_points"));
                            intent.putExtra("id", jSonElement.getString("id"));
                            intent.putExtra("fb_id", jSonElement.getString("facebook_id"));
                            intent.putExtra("end", false);
                            intent.putExtra("total", total);
                            _context.sendBroadcast(new Intent(intent));
                        }
                        intent.putExtra("total", total);
                        intent.putExtra("end", true);
                        // Sends the shared intent itself, not a copy, as the terminating message.
                        _context.sendBroadcast(intent);
                    }else{
                        Log.i(TAG,"error: "+err.toString());
                        Toast.makeText(_context, err.toString(), Toast.LENGTH_LONG).show();
                        intent.putExtra("end", true);
                        _context.sendBroadcast(intent);
                    }
                    Log.i(TAG,"resultado1: "+jsonContentType.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    intent.putExtra("end", true);
                    _context.sendBroadcast(intent);
                }
            }
        });
        // Order matters: token first, then current, boxed to Integer.
        Object[] params = {token,current};
        method.call(params);
    }

    /**
     * Called on the Handler's thread with the raw value returned by callEx.
     */
    interface XMLRPCMethodCallback {
        void callFinished(Object result);
    }

    /**
     * A one-shot worker: call starts the Thread, so a second call on the same instance throws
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
                // Blocking network call on the worker thread; the result is then posted so the
                // callback, toasts and broadcasts run on the caller's Looper.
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
                        intent.putExtra("end", true);
                        _context.sendBroadcast(intent);
                    }
                });
            } catch (final XMLRPCException e) {
                handler.post(new Runnable() {
                    public void run() {
                        Throwable couse = e.getCause();
                        // A refused connection shows an extra localized toast, followed by the
                        // generic one below.
                        if(couse instanceof HttpHostConnectException){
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
}
