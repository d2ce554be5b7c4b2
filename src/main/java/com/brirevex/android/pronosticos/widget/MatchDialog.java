/*
 * Shows a dialog where the user types predicted scores for both teams of one pending match,
 * confirms them and sends them through MatchSubmitter. The constructor fills both team panels,
 * wires the buttons, registers a receiver for MatchSubmitter.BROADCAST_ACTION and creates the
 * submitter. The request runs in the background, so its outcome comes back only as that broadcast.
 * On success the receiver removes the match from the adapter and opens a Facebook publish dialog
 * with the prediction. On any outcome it closes the progress and the dialog. Every close path goes
 * through dismiss, which also unregisters the receiver.
 */
package com.brirevex.android.pronosticos.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.android.Facebook;
import com.brirevex.android.pronosticos.R;
import com.brirevex.android.pronosticos.adapters.PendingMatchAdapter;
import com.brirevex.android.pronosticos.models.PendingMatchModel;
import com.brirevex.android.pronosticos.utils.ImageTools;
import com.brirevex.android.pronosticos.widget.data.MatchSubmitter;
import com.brirevex.android.pronosticos.widget.data.User;

public class MatchDialog implements View.OnClickListener
{
	Dialog dialog;
	Context context;
	EditText txtResult1;
	EditText txtResult2;
	/**
	 * The match being predicted; on success this same object is removed from the adapter.
	 */
	PendingMatchModel match;
	MatchSubmitter match_submit;
	/**
	 * Set only when the user confirms the send; the receiver dismisses it when the reply arrives.
	 */
	ProgressDialog progress;
	String user_id;
	PendingMatchAdapter adapter;
	
    private Facebook mFacebook;
    
    String token;
    /**
     * Holds the "success" extra of the last reply broadcast and starts as false.
     */
    Boolean success;
    
    public MatchDialog(Context ctx, PendingMatchModel match_obj, PendingMatchAdapter adap, String usr_id, String token)
    {
      context = ctx;
      match = match_obj;
      user_id = usr_id;
      this.token = token;
      adapter = adap;
      
      // The Facebook session is built from the app key and then restored from the stored session,
      // so publish can post without a new login.
      mFacebook = new Facebook(ctx.getString(R.string.fb_appkey));
      SessionStore.restore(mFacebook, ctx);
      
      success = false;
      ImageTools imgLoader = new ImageTools(ctx);
      dialog = new Dialog(ctx);

      dialog.setContentView(R.layout.submit_dialog);
      dialog.setTitle(ctx.getString(R.string.pronosticos_labeltop));

      // Both team panels reuse the same inner view ids, so each lookup is done on its own panel
      // rather than on the whole dialog.
      View team_l1 = dialog.findViewById(R.id.layout_Team1);
      TextView country = (TextView) team_l1.findViewById(R.id.txtCountryCode);
      country.setText(match.getTeam1_name());
      
      txtResult1 = (EditText) team_l1.findViewById(R.id.txtPredictedScore);
      
      ImageView image = (ImageView) team_l1.findViewById(R.id.imgCountryFlag);
      Bitmap bmp = imgLoader.getBitmap(match.getTeam1_flag());
      image.setImageBitmap(bmp);
      
      View team_l2 = dialog.findViewById(R.id.layout_Team2);
      TextView country1 = (TextView) team_l2.findViewById(R.id.txtCountryCode);
      country1.setText(match.getTeam2_name());
      
      txtResult2 = (EditText) team_l2.findViewById(R.id.txtPredictedScore);
      
      ImageView image1 = (ImageView) team_l2.findViewById(R.id.imgCountryFlag);
      Bitmap bmp1 = imgLoader.getBitmap(match.getTeam2_flag());
      image1.setImageBitmap(bmp1);
      
      Button btnSend = (Button)dialog.findViewById(R.id.btnEnviar);
      // The tags let the single onClick tell the two buttons apart.
      btnSend.setTag("btnSend");
      btnSend.setOnClickListener(this);
      
      Button btnCancel = (Button)dialog.findViewById(R.id.btnCancel);
      btnCancel.setTag("btnCancel");
      btnCancel.setOnClickListener(this);
      
      // A back press or outside cancel also goes through dismiss, so the receiver is unregistered
      // there too.
      dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
        public void onCancel(DialogInterface d) {
          dismiss();
        }
      });
      
      // Registered before any submit so the reply from MatchSubmitter is caught; dismiss removes
      // it.
      ctx.registerReceiver(broadcastReceiver, new IntentFilter(MatchSubmitter.BROADCAST_ACTION));
      match_submit = new MatchSubmitter(ctx);
    }
    
    public void show(){
      dialog.show();
    }
    
    public void onClick(View v) {
    	final String button = (String) v.getTag();
    	// The tag is compared without case, so "btnSend" and "BTNSEND" are treated alike; any
    	// other tag does nothing.
    	if(button.equalsIgnoreCase("btnSend")){
    		showConfirm();
    	}else if(button.equalsIgnoreCase("btnCancel")){
	      dismiss();
	    }
    }
    
    /**
     * Unregisters the receiver and then closes the dialog; the cancel button, cancel listener and
     * receiver all call it.
     */
    private void dismiss(){
    	if(broadcastReceiver!=null)
    	  context.unregisterReceiver(broadcastReceiver);
    	
    	dialog.dismiss();
    }
    
    void showConfirm()
    {
      final AlertDialog.Builder builder = new AlertDialog.Builder(context);
      // Only emptiness is checked: with "2" and "" the empty-fields message is shown and nothing
      // is sent, while any non-empty text is sent as typed.
      if(!txtResult1.getText().toString().contentEquals("") && !txtResult2.getText().toString().contentEquals("") )
      {
	      builder.setMessage(context.getString(R.string.pronosticos_confirm))
	        .setCancelable(false)
	        .setPositiveButton(context.getString(R.string.pronosticos_yes), new DialogInterface.OnClickListener() {
	          public void onClick(DialogInterface dialog, int id) 
	          {
	          	// Returns at once, because the request runs on its own thread; the result arrives
	          	// later through broadcastReceiver.
	          	match_submit.setMatchScore(match.getMatch_id(),user_id, 
	          								txtResult1.getText().toString(), 
	          								txtResult2.getText().toString(), 
	          								token,
										  	context);
										  	
	          	// The progress dialog opens after the request has started and stays until the
	          	// receiver closes it.
	          	progress = ProgressDialog.show(context, "", context.getString(R.string.pronosticos_sending) + "...");                   								
	          }
	        })
	        .setNegativeButton(context.getString(R.string.pronosticos_no), new DialogInterface.OnClickListener() 
	        {
	          public void onClick(DialogInterface dialog, int id) {
	            // Cancelling closes only the confirmation, so the match dialog stays open for
	            // edits.
	            dialog.cancel();
	          }
	        });
      }else{
	      builder.setMessage(context.getString(R.string.pronosticos_fieldsempty))
	        .setCancelable(false)
	        .setNegativeButton(context.getString(R.string.okstring), new DialogInterface.OnClickListener() 
	        {
	          public void onClick(DialogInterface dialog, int id) {
	            dialog.cancel();
	          }
	        });
      }
      
      final AlertDialog alert = builder.create();
      alert.show();
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

	  @Override
	  public void onReceive(Context arg0, Intent intent) {
	    // A missing "success" extra counts as a failure.
	    success = intent.getBooleanExtra("success", false); 
	    if(success)
	    {
	      //Eliminamos de la lista
	      adapter.remove(match);
	      adapter.notifyDataSetChanged();
	      // Publishes the scores still shown in the two fields, which are the values that were
	      // sent.
	      publish(match.getTeam1_name(), txtResult1.getText().toString(), match.getTeam2_name(), txtResult2.getText().toString());
	    }
	    
	    // Runs for both success and failure, so a failed send also closes the dialog.
	    progress.dismiss();
	    dismiss();
	  }
	
	};
	
	/**
	 * Builds the stream.publish parameters; with "MEX", "2", "BRA", "1" the description ends in ":
	 * <b>MEX [2]  vs [1] BRA</b>", after the user's name and the localized message.
	 */
	public void publish(String team1, String score1, String team2, String score2){
		Bundle parameters = new Bundle();
	    
		parameters.putString("message", "");
		
		parameters.putString("name", context.getString(R.string.userdetail_pronosticos) + " " + context.getString(R.string.app_name));
		parameters.putString("link", context.getString(R.string.fb_url));
		parameters.putString("description", User.getName(context) + "," + context.getString(R.string.pronosticos_publishmsg) + ":  <b>" 
											+ team1 + " [" + score1 + "]  vs" + " [" + score2 + "] " + team2 + "</b>" );
		parameters.putString("picture", context.getString(R.string.img_stream));
	    
		// Opens Facebook's own dialog so the user can review the post; its result goes to
		// SampleDialogListener.
		mFacebook.dialog(context, "stream.publish", parameters, new SampleDialogListener());
	}
	
	/**
	 * Only logs whether a post id came back; nothing in the app changes either way.
	 */
	public class SampleDialogListener extends BaseDialogListener {

	    @Override
	    public void onComplete(Bundle values) {
	        final String postId = values.getString("post_id");
	        if (postId != null) {
	            Log.d("Facebook-Example", "Dialog Success! post_id=" + postId);
	        } else {
	            Log.d("Facebook-Example", "No wall post made");
	        }
	    }
	}
}
