/*
 * Shows a list of drug names and, when one is tapped, turns the same activity into a page for that
 * drug. onCreate fills a list from string resources, and its click listener replaces the content
 * view with the info layout. The listener then loads a page built from the shared base URL, the
 * "drug/" folder and a per-drug file name. onKeyDown reads the title text view to tell which of
 * the two layouts is showing. On a drug page, Back relaunches this activity so the list is built
 * again.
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

//class that displays the first list of selection. In this case, a list of all the meds
public class RaltaRoDistrictGuideDrugActivity extends RaltaRoDistrictGuideActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The menu layout supplies textView1 and listView1; the info layout reuses the textView1
        // id, which is what lets onKeyDown find a title on either screen.
        setContentView(R.layout.menu);

        TextView menuTitle = (TextView) findViewById(R.id.textView1);
        // Setting the title to the drug string marks the list screen; onKeyDown compares against
        // this exact text, so changing it here also changes how Back behaves.
        menuTitle.setText(getResources().getString(R.string.drug));
        ListView menuList = (ListView) findViewById(R.id.listView1);

        // Array order is display order only; each label also needs a matching branch in the click
        // listener, otherwise tapping it switches to the info layout and loads nothing.
        String[] items = { getResources().getString(R.string.ac), getResources().getString(R.string.adenosine),
                getResources().getString(R.string.albuterol), getResources().getString(R.string.ami),
                getResources().getString(R.string.aspirin), getResources().getString(R.string.atropine), getResources().getString(R.string.benadryl),
                getResources().getString(R.string.epi1000), getResources().getString(R.string.epi10000),
                getResources().getString(R.string.epidrip), getResources().getString(R.string.fent), getResources().getString(R.string.glucose),
                getResources().getString(R.string.midazolam), getResources().getString(R.string.morphine), getResources().getString(R.string.narcan),
                getResources().getString(R.string.nitro), getResources().getString(R.string.ondansetron), getResources().getString(R.string.oralglucose),
                getResources().getString(R.string.sodiumbi) };

        // No text view id is passed, so ArrayAdapter needs menu_item's root to be a TextView, and
        // the cast in the listener depends on that.
        ArrayAdapter<String> adapt = new ArrayAdapter<String>(this, R.layout.menu_item, items);
        menuList.setAdapter(adapt);

        // Rows are matched by their label text, not by position, so reordering the array needs no
        // change in the branches below.
        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View itemClicked, int position, long id) {
                TextView textView = (TextView) itemClicked;
                String strText = textView.getText().toString();

                // Switch to the info layout and load the page for the chosen drug
                setContentView(R.layout.info);
                // After setContentView the list views are gone, so this lookup returns the info
                // layout's title rather than the menu title.
                TextView title = (TextView) findViewById(R.id.textView1);

                WebView webView = (WebView) findViewById(R.id.webView1);

                // The tests run in order, ignore case, and the first match wins; for example, a
                // tap on the row labelled with R.string.fent fails the first ten tests and loads
                // webbase + "drug/fentanyl.htm" with that label as the title.
                if (strText.equalsIgnoreCase(getResources().getString(R.string.ac))) {
                    title.setText(getResources().getString(R.string.ac));
                    // Plain concatenation: "drug/" is appended directly, so the webbase string has
                    // to end with a path separator for the URL to be well formed.
                    webView.loadUrl(getResources().getString(R.string.webbase) + "drug/" + "activchar.htm");
                } else if (strText.equalsIgnoreCase(getResources().getString(R.string.adenosine))) {
                    title.setText(getResources().getString(R.string.adenosine));
                    webView.loadUrl(getResources().getString(R.string.webbase) + "drug/" + "adenosine.htm");
                } else if (strText.equalsIgnoreCase(getResources().getString(R.string.albuterol))) {
                    title.setText(getResources().getString(R.string.albuterol));
                    webView.loadUrl(getResources().getString(R.string.webbase) + "drug/" + "albuterol.htm");
                } else if (strText.equalsIgnoreCase(getResources().getString(R.string.ami))) {
                    title.setText(getResources().getString(R.string.ami));
                    webView.loadUrl(getResources().getString(R.string.webbase) + "drug/" + "amiodarone.htm");
                } else if (strText.equalsIgnoreCase(getResources().getString(R.string.aspirin))) {
                    title.setText(getResources().getString(R.string.aspirin));
                    webView.loadUrl(getResources().getString(R.string.webbase) + "drug/" + "asa.htm");
                } else if (strText.equalsIgnoreCase(getResources().getString(R.string.atropine))) {
                    title.setText(getResources().getString(R.string.atropine));
                    webView.loadUrl(getResources().getString(R.string.webbase) + "drug/" + "atropine.htm");
                } else if (strText.equalsIgnoreCase(getResources().getString(R.string.benadryl))) {
                    title.setText(getResources().getString(R.string.benadryl));
                    webView.loadUrl(getResources().getString(R.string.webbase) + "drug/" + "benadryl.htm");
                } else if (strText.equalsIgnoreCase(getResources().getString(R.string.epi1000))) {
                    title.setText(getResources().getString(R.string.epi1000));
                    webView.loadUrl(getResources().getString(R.string.webbase) + "drug/" + "epi1000.htm");
                } else if (strText.equalsIgnoreCase(getResources().getString(R.string.epi10000))) {
                    title.setText(getResources().getString(R.string.epi10000));
                    webView.loadUrl(getResources().getString(R.string.webbase) + "drug/" + "epi10000.htm");
                } else if (strText.equalsIgnoreCase(getResources().getString(R.string.epidrip))) {
                    title.setText(getResources().getString(R.string.epidrip));
                    webView.loadUrl(getResources().getString(R.string.webbase) + "drug/" + "epidrip.htm");
                } else if (strText.equalsIgnoreCase(getResources().getString(R.string.fent))) {
                    title.setText(getResources().getString(R.string.fent));
                    webView.loadUrl(getResources().getString(R.string.webbase) + "drug/" + "fentanyl.htm");
                } else if (strText.equalsIgnoreCase(getResources().getString(R.string.glucose))) {
                    title.setText(getResources().getString(R.string.glucose));
                    webView.loadUrl(getResources().getString(R.string.webbase) + "drug/" + "glucose.htm");
                } else if (strText.equalsIgnoreCase(getResources().getString(R.string.midazolam))) {
                    title.setText(getResources().getString(R.string.midazolam));
                    webView.loadUrl(getResources().getString(R.string.webbase) + "drug/" + "midazolam.htm");
                } else if (strText.equalsIgnoreCase(getResources().getString(R.string.morphine))) {
                    title.setText(getResources().getString(R.string.morphine));
                    webView.loadUrl(getResources().getString(R.string.webbase) + "drug/" + "morphine.htm");
                } else if (strText.equalsIgnoreCase(getResources().getString(R.string.narcan))) {
                    title.setText(getResources().getString(R.string.narcan));
                    webView.loadUrl(getResources().getString(R.string.webbase) + "drug/" + "narcan.htm");
                } else if (strText.equalsIgnoreCase(getResources().getString(R.string.nitro))) {
                    title.setText(getResources().getString(R.string.nitro));
                    webView.loadUrl(getResources().getString(R.string.webbase) + "drug/" + "nitro.htm");
                } else if (strText.equalsIgnoreCase(getResources().getString(R.string.ondansetron))) {
                    title.setText(getResources().getString(R.string.ondansetron));
                    webView.loadUrl(getResources().getString(R.string.webbase) + "drug/" + "ondansetron.htm");
                } else if (strText.equalsIgnoreCase(getResources().getString(R.string.oralglucose))) {
                    title.setText(getResources().getString(R.string.oralglucose));
                    webView.loadUrl(getResources().getString(R.string.webbase) + "drug/" + "oralglucose.htm");
                } else if (strText.equalsIgnoreCase(getResources().getString(R.string.sodiumbi))) {
                    // There is no final else; a label that matches none of these tests leaves the
                    // info layout shown with the title unset and no page loaded.
                    title.setText(getResources().getString(R.string.sodiumbi));
                    webView.loadUrl(getResources().getString(R.string.webbase) + "drug/" + "sodiumbicarb.htm");
                }

            }
        });

    }

    // Back from a drug page returns to the drug list instead of leaving the activity
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Starts as true so that a Back press handled below counts as consumed and is not passed
        // on.
        boolean result = true;
        // Resolves to whichever layout is current: the menu title on the list screen, or the drug
        // title on an info page.
        TextView title = (TextView) findViewById(R.id.textView1);
        // The zero repeat count means only the first event of a held Back key acts here. Any title
        // other than the drug string means a drug page is showing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && !title.getText().toString().equals(getResources().getString(R.string.drug))) {
            // The list views were discarded when the info layout was set, so a fresh instance is
            // started to rebuild them in onCreate, and this instance is finished so the stack does
            // not grow.
            startActivity(new Intent(this, RaltaRoDistrictGuideDrugActivity.class));
            finish();
        } else {
            // On the list screen the default Back handling runs, which finishes this activity and
            // returns to whatever started it, such as the main menu.
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

}
