/*
 * Shows a list of scenario topics and, when one is tapped, swaps this activity's own screen to an
 * info layout whose title and web view show that topic's page. The row labels come from string
 * resources, and the tap handler matches the tapped row's text back against those same strings to
 * pick a page file under "scen/" after the webbase string. Both layouts use textView1 as their
 * title, and onKeyDown reads it to tell the list from a detail page. Back on a detail page
 * restarts the activity to rebuild the list; otherwise the key gets the default handling.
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

public class RaltaRoDistrictGuideScenActivity extends RaltaRoDistrictGuideActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);
	    // The menu layout must hold textView1 and listView1. Once a row is tapped, the info layout
	    // replaces it, so these references then point at views that are no longer shown.
	    setContentView(R.layout.menu);
	    final TextView menuTitle = (TextView) findViewById(R.id.textView1);
	    // onKeyDown compares textView1 against this same string to know the list is showing, so a
	    // detail title must not equal it.
	    menuTitle.setText(getResources().getString(R.string.scen));
	    final ListView menuList = (ListView) findViewById(R.id.listView1);
	    // The order here is the display order. The click handler does not use the position, so
	    // reordering these entries needs no change there.
	    String[] items =
	    {
	    	getResources().getString(R.string.abdpain),   //0
	    	getResources().getString(R.string.allergicreaction),   //1
	    	getResources().getString(R.string.animalbite),   //2
	    	getResources().getString(R.string.assault),   //3
	    	getResources().getString(R.string.backpain),   //4
	    	getResources().getString(R.string.dyspnea),   //5
	    	getResources().getString(R.string.burns),   //6
	    	getResources().getString(R.string.cara),   //7
	    	getResources().getString(R.string.chestp),   //8
	    	getResources().getString(R.string.choking),   //9
	    	getResources().getString(R.string.co),   //10
	    	getResources().getString(R.string.seizures),   //11
	    	getResources().getString(R.string.diabetic),   //12
	    	getResources().getString(R.string.water),   //13
	    	getResources().getString(R.string.electrocution),   //14
	    	getResources().getString(R.string.eye),   //15
	    	getResources().getString(R.string.falls),   //16
	    	getResources().getString(R.string.headache),   //17
	    	getResources().getString(R.string.exposure),   //18
	    	getResources().getString(R.string.hemorrhage),   //19
	    	getResources().getString(R.string.industrial),   //20
	    	getResources().getString(R.string.poison),   //21
	    	getResources().getString(R.string.pregnancy),   //22
	    	getResources().getString(R.string.psych),   //23
	    	getResources().getString(R.string.gsw),   //24
	    	getResources().getString(R.string.stroke),   //25
	    	getResources().getString(R.string.mva),   //26
	    	getResources().getString(R.string.fainting),   //27
	    };
	    // No TextView id is passed to the adapter, so the root of menu_item must itself be a
	    // TextView. The cast in the click handler depends on that.
	    ArrayAdapter<String> adapt = new ArrayAdapter<String>(this,R.layout.menu_item, items);
	    menuList.setAdapter(adapt);
	    menuList.setOnItemClickListener(new AdapterView.OnItemClickListener()
	    {
	        // The list rows are replaced by the info layout inside the same activity, so no new
	        // activity is started here. This handler is only reached from the list screen.
	        public void onItemClick(AdapterView<?> parent, View itemClicked, int position, long id)
	        {
	            // Safe as a cast only because each row is built from menu_item, whose root is a
	            // TextView, as the adapter requires.
	            TextView textView = (TextView) itemClicked;
	            // The page is chosen from the visible label rather than from position or id. Each
	            // branch below must therefore compare against the same string resource that the
	            // label was built from.
	            String strText = textView.getText().toString();
	            // Calling setContentView here discards the list views. From this point,
	            // findViewById looks inside the info layout, which must also define textView1 and
	            // webView1.
	            setContentView(R.layout.info);
	            final TextView title = (TextView) findViewById(R.id.textView1);
	            final WebView webView = (WebView) findViewById(R.id.webView1);
	            // The first matching branch wins. For example, tapping the row built from
	            // R.string.burns falls through to the burns branch, which sets that title and
	            // loads webbase + "scen/burns.html". If no branch matches, the info layout keeps
	            // its default title and the web view loads nothing.
	            if(strText.equalsIgnoreCase(getResources().getString(R.string.abdpain)))
	            {
	            	title.setText(getResources().getString(R.string.abdpain));
	            	// The path is plain concatenation with no leading slash on "scen/". Any
	            	// separator between the base and the folder must therefore come from the
	            	// webbase string.
	            	webView.loadUrl(getResources().getString(R.string.webbase) + "scen/" + "abdpain.html");
	            }
	            else if(strText.equalsIgnoreCase(getResources().getString(R.string.allergicreaction)))
	            {
	            	title.setText(getResources().getString(R.string.allergicreaction));
	            	webView.loadUrl(getResources().getString(R.string.webbase) + "scen/" + "allergicreaction.html");
	            }
	            else if(strText.equalsIgnoreCase(getResources().getString(R.string.animalbite)))
	            {
	            	title.setText(getResources().getString(R.string.animalbite));
	            	webView.loadUrl(getResources().getString(R.string.webbase) + "scen/" + "animalbite.html");
	            }
	            else if(strText.equalsIgnoreCase(getResources().getString(R.string.assault)))
	            {
	            	title.setText(getResources().getString(R.string.assault));
	            	webView.loadUrl(getResources().getString(R.string.webbase) + "scen/" + "assault.html");
	            }
	            else if(strText.equalsIgnoreCase(getResources().getString(R.string.backpain)))
	            {
	            	title.setText(getResources().getString(R.string.backpain));
	            	webView.loadUrl(getResources().getString(R.string.webbase) + "scen/" + "backpain.html");
	            }
	            else if(strText.equalsIgnoreCase(getResources().getString(R.string.dyspnea)))
	            {
	            	title.setText(getResources().getString(R.string.dyspnea));
	            	webView.loadUrl(getResources().getString(R.string.webbase) + "scen/" + "dyspnea.html");
	            }
	            else if(strText.equalsIgnoreCase(getResources().getString(R.string.burns)))
	            {
	            	title.setText(getResources().getString(R.string.burns));
	            	webView.loadUrl(getResources().getString(R.string.webbase) + "scen/" + "burns.html");
	            }
	            else if(strText.equalsIgnoreCase(getResources().getString(R.string.co)))
	            {
	            	// co is tested before cara, unlike the list order. This has no effect, because
	            	// each branch compares against a different string and only an exact,
	            	// case-insensitive match is taken.
	            	title.setText(getResources().getString(R.string.co));
	            	webView.loadUrl(getResources().getString(R.string.webbase) + "scen/" + "co.html");
	            }
	            else if(strText.equalsIgnoreCase(getResources().getString(R.string.cara)))
	            {
	            	title.setText(getResources().getString(R.string.cara));
	            	webView.loadUrl(getResources().getString(R.string.webbase) + "scen/" + "cara.html");
	            }
	            else if(strText.equalsIgnoreCase(getResources().getString(R.string.chestp)))
	            {
	            	title.setText(getResources().getString(R.string.chestp));
	            	webView.loadUrl(getResources().getString(R.string.webbase) + "scen/" + "chestp.html");
	            }
	            else if(strText.equalsIgnoreCase(getResources().getString(R.string.choking)))
	            {
	            	title.setText(getResources().getString(R.string.choking));
	            	webView.loadUrl(getResources().getString(R.string.webbase) + "scen/" + "choking.html");
	            }
	            else if(strText.equalsIgnoreCase(getResources().getString(R.string.seizures)))
	            {
	            	title.setText(getResources().getString(R.string.seizures));
	            	webView.loadUrl(getResources().getString(R.string.webbase) + "scen/" + "seizures.html");
	            }
	            else if(strText.equalsIgnoreCase(getResources().getString(R.string.diabetic)))
	            {
	            	title.setText(getResources().getString(R.string.diabetic));
	            	webView.loadUrl(getResources().getString(R.string.webbase) + "scen/" + "diabetic.html");
	            }
	            else if(strText.equalsIgnoreCase(getResources().getString(R.string.water)))
	            {
	            	title.setText(getResources().getString(R.string.water));
	            	webView.loadUrl(getResources().getString(R.string.webbase) + "scen/" + "water.html");
	            }
	            else if(strText.equalsIgnoreCase(getResources().getString(R.string.electrocution)))
	            {
	            	title.setText(getResources().getString(R.string.electrocution));
	            	webView.loadUrl(getResources().getString(R.string.webbase) + "scen/" + "electrocution.html");
	            }
	            else if(strText.equalsIgnoreCase(getResources().getString(R.string.eye)))
	            {
	            	title.setText(getResources().getString(R.string.eye));
	            	webView.loadUrl(getResources().getString(R.string.webbase) + "scen/" + "eye.html");
	            }
	            else if(strText.equalsIgnoreCase(getResources().getString(R.string.falls)))
	            {
	            	title.setText(getResources().getString(R.string.falls));
	            	webView.loadUrl(getResources().getString(R.string.webbase) + "scen/" + "falls.html");
	            }
	            else if(strText.equalsIgnoreCase(getResources().getString(R.string.headache)))
	            {
	            	title.setText(getResources().getString(R.string.headache));
	            	webView.loadUrl(getResources().getString(R.string.webbase) + "scen/" + "headache.html");
	            }
	            else if(strText.equalsIgnoreCase(getResources().getString(R.string.exposure)))
	            {
	            	title.setText(getResources().getString(R.string.exposure));
	            	webView.loadUrl(getResources().getString(R.string.webbase) + "scen/" + "exposure.html");
	            }
	            else if(strText.equalsIgnoreCase(getResources().getString(R.string.hemorrhage)))
	            {
	            	title.setText(getResources().getString(R.string.hemorrhage));
	            	webView.loadUrl(getResources().getString(R.string.webbase) + "scen/" + "hemorrhage.html");
	            }
	            else if(strText.equalsIgnoreCase(getResources().getString(R.string.industrial)))
	            {
	            	title.setText(getResources().getString(R.string.industrial));
	            	webView.loadUrl(getResources().getString(R.string.webbase) + "scen/" + "industrial.html");
	            }
	            else if(strText.equalsIgnoreCase(getResources().getString(R.string.poison)))
	            {
	            	title.setText(getResources().getString(R.string.poison));
	            	webView.loadUrl(getResources().getString(R.string.webbase) + "scen/" + "poison.html");
	            }
	            else if(strText.equalsIgnoreCase(getResources().getString(R.string.pregnancy)))
	            {
	            	title.setText(getResources().getString(R.string.pregnancy));
	            	webView.loadUrl(getResources().getString(R.string.webbase) + "scen/" + "pregnancy.html");
	            }
	            else if(strText.equalsIgnoreCase(getResources().getString(R.string.psych)))
	            {
	            	title.setText(getResources().getString(R.string.psych));
	            	webView.loadUrl(getResources().getString(R.string.webbase) + "scen/" + "psych.html");
	            }
	            else if(strText.equalsIgnoreCase(getResources().getString(R.string.gsw)))
	            {
	            	title.setText(getResources().getString(R.string.gsw));
	            	webView.loadUrl(getResources().getString(R.string.webbase) + "scen/" + "gsw.html");
	            }
	            else if(strText.equalsIgnoreCase(getResources().getString(R.string.stroke)))
	            {
	            	title.setText(getResources().getString(R.string.stroke));
	            	webView.loadUrl(getResources().getString(R.string.webbase) + "scen/" + "stroke.html");
	            }
	            else if(strText.equalsIgnoreCase(getResources().getString(R.string.mva)))
	            {
	            	title.setText(getResources().getString(R.string.mva));
	            	webView.loadUrl(getResources().getString(R.string.webbase) + "scen/" + "mva.html");
	            }
	            else if(strText.equalsIgnoreCase(getResources().getString(R.string.fainting)))
	            {
	            	title.setText(getResources().getString(R.string.fainting));
	            	// New topics need an entry in the items array and a branch here. A label
	            	// without a branch opens an empty info page.
	            	webView.loadUrl(getResources().getString(R.string.webbase) + "scen/" + "fainting.html");
	            }
	            
	        }
	    });
	}
	
	/**
	 * Back is handled here because the detail page lives in this same activity. Without this, Back
	 * would finish the activity instead of returning to the list.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
	    // textView1 exists in both the menu and info layouts. This lookup therefore returns
	    // whichever title the current screen shows, and its text tells the two screens apart.
	    final TextView title = (TextView) findViewById(R.id.textView1);
	    // Back from a detail page returns to the scenario list
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0 && !title.getText().toString().equals(getResources().getString(R.string.scen)))
	    {
			// Restarting the activity runs onCreate again, which rebuilds the list and
			// re-registers the click handler. This avoids restoring the discarded views by hand.
			Intent intent = new Intent(RaltaRoDistrictGuideScenActivity.this, RaltaRoDistrictGuideScenActivity.class);
	    	startActivity(intent);
	    	// Finishing after starting the new instance keeps the back stack from growing by one
	    	// activity per detail page visited.
	    	finish();
	        // Returning true consumes the key, so the default Back handling does not also close
	        // the new list.
	        return true;
	    }
	    else
	    {
		    // Reached on the list screen, for keys other than Back, and for repeated Back events
		    // from a held key. The default handling then applies.
		    return super.onKeyDown(keyCode, event);
	    }
	}
}
