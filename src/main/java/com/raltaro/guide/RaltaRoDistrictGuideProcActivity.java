/*
 * Shows a list of procedure titles and, when one is tapped, replaces the list inside the same
 * activity with a detail screen whose web view loads a matching page. onCreate fills the list from
 * string resources and installs a click handler. The handler matches the tapped row's text against
 * those same resources to pick a page file under the proc/ path of the webbase string. Both
 * layouts give their heading the id textView1, and onKeyDown reads that heading to tell which
 * screen is showing. Back on a detail screen restarts this activity to bring the list back; every
 * other key goes to the parent class.
 */
package com.raltaro.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Extends RaltaRoDistrictGuideActivity, so super.onCreate and super.onKeyDown pass control to that
 * class's handling: always at the start of onCreate, and in onKeyDown only when this class does
 * not handle the key itself.
 */
public class RaltaRoDistrictGuideProcActivity extends RaltaRoDistrictGuideActivity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs the parent class's setup before this activity replaces the content view with its
        // own layout.
        super.onCreate(savedInstanceState);
        // The menu layout must contain textView1 and listView1. findViewById searches whichever
        // layout was set last, so this call has to come before the lookups below.
        setContentView(R.layout.menu);
        final TextView menuTitle = (TextView) findViewById(R.id.textView1);
        // The heading is set to the proc string. onKeyDown later compares textView1 against this
        // same string to recognise the list screen, so changing one without the other breaks Back.
        menuTitle.setText(this.getResources().getString(R.string.proc));
        final ListView menuList = (ListView) findViewById(R.id.listView1);
        // Thirty-two entries, shown in this order. The click handler matches by text, not by
        // position, so the entries can be reordered freely. Each entry still needs a branch below
        // whose resource has the same text; otherwise tapping it opens an info screen with nothing
        // loaded.
        String[] items = {
              this.getResources().getString(R.string.twelvelead),
              this.getResources().getString(R.string.autopulse),
              this.getResources().getString(R.string.aloc),
              this.getResources().getString(R.string.brady),
              this.getResources().getString(R.string.pulseless),
              this.getResources().getString(R.string.tach),
              this.getResources().getString(R.string.vf),
              this.getResources().getString(R.string.cardiac),
              this.getResources().getString(R.string.cspine),
              this.getResources().getString(R.string.cpap),
              this.getResources().getString(R.string.crush),
              this.getResources().getString(R.string.defib),
              this.getResources().getString(R.string.etn),
              this.getResources().getString(R.string.eto),
              this.getResources().getString(R.string.exhco2),
              this.getResources().getString(R.string.ioez),
              this.getResources().getString(R.string.io),
              this.getResources().getString(R.string.iv),
              this.getResources().getString(R.string.isolatedext),
              this.getResources().getString(R.string.lma),
              this.getResources().getString(R.string.needlecric),
              this.getResources().getString(R.string.pamed),
              this.getResources().getString(R.string.patra),
              this.getResources().getString(R.string.paedresus),
              this.getResources().getString(R.string.respdis),
              this.getResources().getString(R.string.rosc),
              this.getResources().getString(R.string.stroke),
              this.getResources().getString(R.string.cardiovert),
              this.getResources().getString(R.string.tenpneumodecom),
              this.getResources().getString(R.string.therahypo),
              this.getResources().getString(R.string.pacing),
              this.getResources().getString(R.string.vagal),
          };
        // The ArrayAdapter constructor that takes only a layout id requires menu_item to be a
        // TextView at its root. That same fact lets the click handler cast the row view to
        // TextView.
        ArrayAdapter<String> adapt = new ArrayAdapter<String>(this,R.layout.menu_item,items);
        menuList.setAdapter(adapt);
        // The listener stays attached to this ListView, which leaves the screen once the handler
        // calls setContentView. A fresh list only comes back when onKeyDown restarts the activity.
        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemClicked, int position,
                                    long id) {
                                        
                // Reads the label from the tapped row itself instead of indexing items by
                // position, so the branch chosen depends only on the visible text.
                TextView textView = (TextView) itemClicked;
                String strText = textView.getText().toString();
                // Swaps the whole screen to the info layout inside this same activity; no new
                // activity is started. The lookups after this line therefore find views in info,
                // whose heading also uses the id textView1.
                RaltaRoDistrictGuideProcActivity.this.setContentView(R.layout.info);
                // Both lookups rely on the info layout defining textView1 and webView1; a missing
                // id yields null, and the first setText or loadUrl below would then throw.
                TextView title = (TextView)findViewById(R.id.textView1);
                WebView webView = (WebView)findViewById(R.id.webView1);
                // Branches are tried top to bottom with equalsIgnoreCase, and the first match
                // wins. Example: tapping the row whose text equals the twelvelead string sets that
                // string as the title and loads the webbase string followed by proc/12lead.htm. No
                // separator is added between webbase and proc/, so webbase must end with its own
                // slash for the path to split there.
                if(strText.equalsIgnoreCase(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.twelvelead))){
                	// The title comes from the resource rather than from strText, so it shows the
                	// resource's own capitalisation even though the matching ignores case.
                	title.setText(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.twelvelead));
                	webView.loadUrl(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.webbase)+"proc/"+"12lead.htm");
                } else if(strText.equalsIgnoreCase(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.autopulse))){
                	title.setText(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.autopulse));
                	webView.loadUrl(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.webbase)+"proc/"+"autopulse.htm");
                } else if(strText.equalsIgnoreCase(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.cpap))){
                	title.setText(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.cpap));
                	webView.loadUrl(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.webbase)+"proc/"+"cpap.htm");
                } else if(strText.equalsIgnoreCase(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.cspine))){
                	title.setText(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.cspine));
                	webView.loadUrl(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.webbase)+"proc/"+"c-spineclear.htm");
                } else if(strText.equalsIgnoreCase(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.paedresus))){
                	title.setText(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.paedresus));
                	webView.loadUrl(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.webbase)+"proc/"+"postaed.htm");
                } else if(strText.equalsIgnoreCase(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.pamed))){
                	title.setText(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.pamed));
                	webView.loadUrl(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.webbase)+"proc/"+"assessmed.htm");
                } else if(strText.equalsIgnoreCase(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.patra))){
                	title.setText(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.patra));
                	webView.loadUrl(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.webbase)+"proc/"+"assesstrauma.htm");
                } else if(strText.equalsIgnoreCase(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.aloc))){
                	title.setText(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.aloc));
                	webView.loadUrl(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.webbase)+"proc/"+"aloc.htm");
                } else if(strText.equalsIgnoreCase(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.cardiac))){
                	title.setText(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.cardiac));
                	webView.loadUrl(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.webbase)+"proc/"+"cardiac.htm");
                } else if(strText.equalsIgnoreCase(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.pulseless))){
                	title.setText(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.pulseless));
                	webView.loadUrl(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.webbase)+"proc/"+"cardiacasystole.htm");
                } else if(strText.equalsIgnoreCase(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.brady))){
                	title.setText(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.brady));
                	webView.loadUrl(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.webbase)+"proc/"+"cardiacbrady.htm");
                } else if(strText.equalsIgnoreCase(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.tach))){
                	title.setText(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.tach));
                	webView.loadUrl(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.webbase)+"proc/"+"cardiactachy.htm");
                } else if(strText.equalsIgnoreCase(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.etn))){
                	title.setText(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.etn));
                	webView.loadUrl(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.webbase)+"proc/"+"et-n.htm");
                } else if(strText.equalsIgnoreCase(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.eto))){
                	title.setText(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.eto));
                	webView.loadUrl(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.webbase)+"proc/"+"et-o.htm");
                } else if(strText.equalsIgnoreCase(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.defib))){
                	title.setText(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.defib));
                	webView.loadUrl(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.webbase)+"proc/"+"defib.htm");
                } else if(strText.equalsIgnoreCase(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.exhco2))){
                	title.setText(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.exhco2));
                	webView.loadUrl(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.webbase)+"proc/"+"etco2.htm");
                } else if(strText.equalsIgnoreCase(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.io))){
                	title.setText(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.io));
                	webView.loadUrl(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.webbase)+"proc/"+"ioped.htm");
                } else if(strText.equalsIgnoreCase(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.iv))){
                	title.setText(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.iv));
                	webView.loadUrl(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.webbase)+"proc/"+"iv.htm");
                } else if(strText.equalsIgnoreCase(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.lma))){
                	title.setText(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.lma));
                	webView.loadUrl(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.webbase)+"proc/"+"lma.htm");
                } else if(strText.equalsIgnoreCase(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.needlecric))){
                	title.setText(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.needlecric));
                	webView.loadUrl(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.webbase)+"proc/"+"needlecric.htm");
                } else if(strText.equalsIgnoreCase(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.respdis))){
                	title.setText(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.respdis));
                	webView.loadUrl(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.webbase)+"proc/"+"respdis.htm");
                } else if(strText.equalsIgnoreCase(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.cardiovert))){
                	title.setText(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.cardiovert));
                	webView.loadUrl(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.webbase)+"proc/"+"synccardio.htm");
                } else if(strText.equalsIgnoreCase(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.tenpneumodecom))){
                	title.setText(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.tenpneumodecom));
                	webView.loadUrl(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.webbase)+"proc/"+"tensionpn.htm");
                } else if(strText.equalsIgnoreCase(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.pacing))){
                	title.setText(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.pacing));
                	webView.loadUrl(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.webbase)+"proc/"+"transcutaneouspacing.htm");
                } else if(strText.equalsIgnoreCase(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.vagal))){
                	title.setText(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.vagal));
                	webView.loadUrl(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.webbase)+"proc/"+"vagalmaneuvers.htm");
                } else if(strText.equalsIgnoreCase(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.crush))){
                	title.setText(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.crush));
                	webView.loadUrl(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.webbase)+"proc/"+"crush.htm");
                } else if(strText.equalsIgnoreCase(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.stroke))){
                	title.setText(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.stroke));
                	webView.loadUrl(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.webbase)+"proc/"+"stroke.htm");
                } else if(strText.equalsIgnoreCase(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.ioez))){
                	title.setText(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.ioez));
                	webView.loadUrl(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.webbase)+"proc/"+"ioez.htm");
                } else if(strText.equalsIgnoreCase(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.isolatedext))){
                	title.setText(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.isolatedext));
                	webView.loadUrl(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.webbase)+"proc/"+"isolatedext.htm");
                } else if(strText.equalsIgnoreCase(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.therahypo))){
                	title.setText(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.therahypo));
                	webView.loadUrl(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.webbase)+"proc/"+"therahypo.htm");
                } else if(strText.equalsIgnoreCase(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.vf))){
                	title.setText(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.vf));
                	webView.loadUrl(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.webbase)+"proc/"+"cardiacvf.htm");
                } else if(strText.equalsIgnoreCase(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.rosc))){
                	title.setText(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.rosc));
                	webView.loadUrl(RaltaRoDistrictGuideProcActivity.this.getResources().getString(R.string.webbase)+"proc/"+"rosc.htm");
                }
            }
        });
    }
    
    /**
     * Both screens live in one activity, so Back on the detail screen is handled here to bring the
     * list back. In every other case the key goes to the parent class's onKeyDown.
     */
    public boolean onKeyDown(final int keyCode,final KeyEvent event) {
    	boolean ret;
    	// textView1 exists in both the menu and info layouts, so this lookup finds the heading of
    	// whichever screen is currently showing.
    	TextView title = (TextView)findViewById(R.id.textView1);
    	// Three conditions must all hold. The key is Back; it is the first event of a press, since
    	// a repeat count of 0 stops a held key from restarting the activity over and over; and the
    	// heading is not the proc string, meaning the detail screen is showing. On the list screen
    	// the heading equals proc, so Back falls through to the parent class.
    	if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && !title.getText().toString().equals(this.getResources().getString(R.string.proc))){
    		// Returning true tells the framework the key was consumed, so no further Back handling
    		// runs for this event.
    		ret = true;
    		// Starts a fresh copy of this activity, whose onCreate rebuilds the list screen.
    		Intent intent = new Intent(this, RaltaRoDistrictGuideProcActivity.class);
            startActivity(intent);
            // Finishing the current instance removes the detail screen, so it does not stay behind
            // the new list screen.
            finish();
    	} else {
    		// Every other key, and Back on the list screen, is handled by the parent class, and
    		// its result is returned unchanged.
    		ret = super.onKeyDown(keyCode, event);
    	}
    	return ret;
    }
}
