/*
 * Shows a list of 28 place names read from string resources and lets the user phone the one they
 * tap. A tap is matched by its text against each name in turn and hands that name's paired number
 * to offerCall, which asks for confirmation in a dialog. The dialog's Call button passes the
 * number to call, which dials at once or, lacking CALL_PHONE on Android 6 and later, stores it in
 * pendingNumber and requests the permission. onRequestPermissionsResult then reads pendingNumber
 * and re-enters call, so the two methods share that field and the request must come first.
 */
package com.raltaro.guide;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Builds on RaltaRoDistrictGuideActivity and fills the menu layout with a list of names that can
 * each be called.
 */
public class RaltaRoDistrictGuideTocActivity extends RaltaRoDistrictGuideActivity{	
	// The number that waits while CALL_PHONE is asked for
	private String pendingNumber;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The superclass setup runs before this screen's own views are built.
		super.onCreate(savedInstanceState);

		// The layout must be set first, or the findViewById lookups below would find no views and
		// return null.
		setContentView(R.layout.menu);
		TextView tview = (TextView) findViewById(R.id.textView1);
		tview.setText(getResources().getString(R.string.toc));
		
		ListView lview = (ListView)findViewById(R.id.listView1);

		// The array order is the on-screen order: the mc entry comes first, then h1 to h27.
		String[] items = {
				getResources().getString(R.string.mc),
				getResources().getString(R.string.h1),
				getResources().getString(R.string.h2),
				getResources().getString(R.string.h3),
				getResources().getString(R.string.h4),
				getResources().getString(R.string.h5),
				getResources().getString(R.string.h6),
				getResources().getString(R.string.h7),
				getResources().getString(R.string.h8),
				getResources().getString(R.string.h9),
				getResources().getString(R.string.h10),
				getResources().getString(R.string.h11),
				getResources().getString(R.string.h12),
				getResources().getString(R.string.h13),
				getResources().getString(R.string.h14),
				getResources().getString(R.string.h15),
				getResources().getString(R.string.h16),
				getResources().getString(R.string.h17),
				getResources().getString(R.string.h18),
				getResources().getString(R.string.h19),
				getResources().getString(R.string.h20),
				getResources().getString(R.string.h21),
				getResources().getString(R.string.h22),
				getResources().getString(R.string.h23),
				getResources().getString(R.string.h24),
				getResources().getString(R.string.h25),
				getResources().getString(R.string.h26),
				getResources().getString(R.string.h27),
				};
		// The ArrayAdapter is given only a layout id, so menu_item must be a bare TextView; the
		// click handler relies on this when it casts each row.
		ArrayAdapter<String> adapt = new ArrayAdapter<String>(RaltaRoDistrictGuideTocActivity.this,
				R.layout.menu_item, items);
		lview.setAdapter(adapt);
		// Rows are matched by their displayed text rather than by position, so reordering the
		// array needs no change in the handler.
		lview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View itemClicked,
					int position, long id){
				// This cast holds only while menu_item is a TextView.
				TextView textView = (TextView) itemClicked;
				String strText = textView.getText().toString();

				// The checks run top to bottom and ignore case, so if two names differ only in
				// case the first branch wins. Text that matches no name falls through every branch
				// and the tap does nothing.
				if (strText.equalsIgnoreCase(getResources().getString(R.string.mc))) {
					// Each branch passes the name's paired number resource (its name plus p), an
					// empty address and the name itself as the dialog title.
					offerCall(getResources().getString(R.string.mcp),
						   "",
						   getResources().getString(R.string.mc));
				}
				else if (strText.equalsIgnoreCase(getResources().getString(R.string.h1))) {
					offerCall(getResources().getString(R.string.h1p),
						   "", 
						   getResources().getString(R.string.h1));
				}
				else if (strText.equalsIgnoreCase(getResources().getString(R.string.h2))) {
					offerCall(getResources().getString(R.string.h2p), 
						   "",
						   getResources().getString(R.string.h2));
				}
				else if (strText.equalsIgnoreCase(getResources().getString(R.string.h3))) {
					offerCall(getResources().getString(R.string.h3p), 
						   "",
						   getResources().getString(R.string.h3));
				}
				else if (strText.equalsIgnoreCase(getResources().getString(R.string.h4))) {
					offerCall(getResources().getString(R.string.h4p), 
						   "",
						   getResources().getString(R.string.h4));
				}
				else if (strText.equalsIgnoreCase(getResources().getString(R.string.h5))) {
					offerCall(getResources().getString(R.string.h5p), 
						   "",
						   getResources().getString(R.string.h5));
				}
				else if (strText.equalsIgnoreCase(getResources().getString(R.string.h6))) {
					offerCall(getResources().getString(R.string.h6p), 
						   "",
						   getResources().getString(R.string.h6));
				}
				else if (strText.equalsIgnoreCase(getResources().getString(R.string.h7))) {
					offerCall(getResources().getString(R.string.h7p), 
						   "",
						   getResources().getString(R.string.h7));
				}
				else if (strText.equalsIgnoreCase(getResources().getString(R.string.h8))) {
					offerCall(getResources().getString(R.string.h8p), 
						   "",
						   getResources().getString(R.string.h8));
				}
				else if (strText.equalsIgnoreCase(getResources().getString(R.string.h9))) {
					offerCall(getResources().getString(R.string.h9p), 
						   "",
						   getResources().getString(R.string.h9));
				}
				else if (strText.equalsIgnoreCase(getResources().getString(R.string.h10))) {
					offerCall(getResources().getString(R.string.h10p), 
						   "",
						   getResources().getString(R.string.h10));
				}
				else if (strText.equalsIgnoreCase(getResources().getString(R.string.h11))) {
					offerCall(getResources().getString(R.string.h11p), 
						   "",
						   getResources().getString(R.string.h11));
				}
				else if (strText.equalsIgnoreCase(getResources().getString(R.string.h12))) {
					offerCall(getResources().getString(R.string.h12p), 
						   "",
						   getResources().getString(R.string.h12));
				}
				else if (strText.equalsIgnoreCase(getResources().getString(R.string.h13))) {
					offerCall(getResources().getString(R.string.h13p), 
						   "",
						   getResources().getString(R.string.h13));
				}
				else if (strText.equalsIgnoreCase(getResources().getString(R.string.h14))) {
					offerCall(getResources().getString(R.string.h14p), 
						   "",
						   getResources().getString(R.string.h14));
				}
				else if (strText.equalsIgnoreCase(getResources().getString(R.string.h15))) {
					offerCall(getResources().getString(R.string.h15p), 
						   "",
						   getResources().getString(R.string.h15));
				}
				else if (strText.equalsIgnoreCase(getResources().getString(R.string.h16))) {
					offerCall(getResources().getString(R.string.h16p), 
						   "",
						   getResources().getString(R.string.h16));
				}
				else if (strText.equalsIgnoreCase(getResources().getString(R.string.h17))) {
					offerCall(getResources().getString(R.string.h17p), 
						   "",
						   getResources().getString(R.string.h17));
				}
				else if (strText.equalsIgnoreCase(getResources().getString(R.string.h18))) {
					offerCall(getResources().getString(R.string.h18p), 
						   "",
						   getResources().getString(R.string.h18));
				}
				else if (strText.equalsIgnoreCase(getResources().getString(R.string.h19))) {
					offerCall(getResources().getString(R.string.h19p), 
						   "",
						   getResources().getString(R.string.h19));
				}
				else if (strText.equalsIgnoreCase(getResources().getString(R.string.h20))) {
					offerCall(getResources().getString(R.string.h20p), 
						   "",
						   getResources().getString(R.string.h20));
				}
				else if (strText.equalsIgnoreCase(getResources().getString(R.string.h21))) {
					offerCall(getResources().getString(R.string.h21p), 
						   "",
						   getResources().getString(R.string.h21));
				}
				else if (strText.equalsIgnoreCase(getResources().getString(R.string.h22))) {
					offerCall(getResources().getString(R.string.h22p), 
						   "",
						   getResources().getString(R.string.h22));
				}
				else if (strText.equalsIgnoreCase(getResources().getString(R.string.h23))) {
					offerCall(getResources().getString(R.string.h23p), 
						   "",
						   getResources().getString(R.string.h23));
				}
				else if (strText.equalsIgnoreCase(getResources().getString(R.string.h24))) {
					offerCall(getResources().getString(R.string.h24p), 
						   "",
						   getResources().getString(R.string.h24));
				}
				else if (strText.equalsIgnoreCase(getResources().getString(R.string.h25))) {
					offerCall(getResources().getString(R.string.h25p), 
						   "",
						   getResources().getString(R.string.h25));
				}
				else if (strText.equalsIgnoreCase(getResources().getString(R.string.h26))) {
					offerCall(getResources().getString(R.string.h26p), 
						   "",
						   getResources().getString(R.string.h26));
				}
				else if (strText.equalsIgnoreCase(getResources().getString(R.string.h27))) {
					offerCall(getResources().getString(R.string.h27p), 
						   "",
						   getResources().getString(R.string.h27));
				}
			}
		});
	}
	
	public void offerCall (final String phoneNumber,
					    final String hospitalAddress,
					          String hospitalName) {
		
		// Pad the name on both sides until it is at least 24 characters long
		while(hospitalName.length() < 24)
			hospitalName = " " + hospitalName + " ";
		
		// The loop adds one space to each side per pass, so length grows by two: a 7-character
		// name takes 9 passes and ends at 25, a 10-character one ends at exactly 24, and an empty
		// one becomes 24 spaces.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Being cancelable, the dialog can also be dismissed with the back key, which dials
		// nothing.
		builder.setCancelable(true)
			   .setMessage(hospitalName)
			   .setPositiveButton("Call", new DialogInterface.OnClickListener() {
				   public void onClick(DialogInterface dialog, int id) {
				       call(phoneNumber);
				      }
			   	})
			   .setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
			   	   public void onClick(DialogInterface dialog, int id) {
		           		// Cancel only closes the dialog; no call or permission request is made.
		           		dialog.cancel();
			   		}
			   	});
		// show returns at once, so any dialing happens later, inside the Call listener.
		builder.show();
	}
	
	public void mapit(String hospAddress, String hospName) {
	}

	public void call(String pnum) {
		// From Android 6 CALL_PHONE is granted at run time: ask for it, and dial once it is given.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
			// The number is kept in the field because the permission answer arrives later, in a
			// separate callback that has no other way to know what to dial.
			pendingNumber = pnum;
			// Request code 0 is the only one used; the result callback does not check it.
			requestPermissions(new String[] { Manifest.permission.CALL_PHONE }, 0);
			// Returning here means no dial is tried until the permission callback calls back in.
			return;
		}
		try {
		
		// ACTION_CALL places the call directly rather than opening the dialer, which is why
		// CALL_PHONE is needed.
		Intent callIntent = new Intent(Intent.ACTION_CALL);
		// The number is appended to the tel: scheme as-is, without any encoding.
		callIntent.setData(Uri.parse("tel:"+pnum));
		// If no installed app handles the call, the ActivityNotFoundException below is caught and
		// the tap ends with no message.
		startActivity(callIntent);
		
		} catch (ActivityNotFoundException e) {
		}
	}

	/**
	 * grantResults[0] answers the single permission asked for in call. An empty array, which comes
	 * when the request is interrupted, dials nothing. On a grant, call re-checks the permission,
	 * now passes, and dials the stored number.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Dials the waiting number once it is granted. A refusal, or an instance that rotation made
		// anew, dials nothing.
		if (pendingNumber != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
			call(pendingNumber);
	}
}
