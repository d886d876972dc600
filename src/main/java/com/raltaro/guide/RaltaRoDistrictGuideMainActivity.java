/*
 * Main menu that lists the guide's sections and opens a separate activity for the one tapped.
 * onCreate builds the list from eight string resources and attaches a click listener. The listener
 * matches the tapped row's text against those same resources and starts the matching section
 * activity. This activity is not finished, so Back from a section returns here.
 */
package com.raltaro.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

//Main menu listing the guide's sections
public class RaltaRoDistrictGuideMainActivity extends RaltaRoDistrictGuideActivity {
	    
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        ListView menuList  =(ListView)findViewById(R.id.listView1);

        // The order here is only display order; the listener matches by text, so every entry must
        // also have a branch below.
        String[] items = {getResources().getString(R.string.drug),
        		 getResources().getString(R.string.ops), 
        		 getResources().getString(R.string.proc), 
        		 getResources().getString(R.string.scen), 
        		 getResources().getString(R.string.rhyth), 
        		 getResources().getString(R.string.misc), 
        		 getResources().getString(R.string.meds), 
        		 getResources().getString(R.string.toc)};

        // As in the drug list, menu_item must be a plain TextView for the cast in the listener to
        // succeed.
        ArrayAdapter<String>adapt = new ArrayAdapter<String>(this, R.layout.menu_item, items);
        menuList.setAdapter(adapt);

        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View itemClicked, int position, long id) {
        // The row view is the TextView itself, so its text is the label the adapter set from the
        // items array.
        TextView textView = (TextView) itemClicked;
        String strText = textView.getText().toString();
        
        // The tests ignore case and the first match wins; tapping the row labelled with
        // R.string.meds falls through seven tests and starts the meds activity.
        if (strText.equalsIgnoreCase(getResources().getString(R.string.toc))) {
        	startActivity(new Intent(RaltaRoDistrictGuideMainActivity.this, RaltaRoDistrictGuideTocActivity.class));
        }
        else if (strText.equalsIgnoreCase(getResources().getString(R.string.ops))) {
        	startActivity(new Intent(RaltaRoDistrictGuideMainActivity.this, RaltaRoDistrictGuideOpsActivity.class));
        }
        else if (strText.equalsIgnoreCase(getResources().getString(R.string.proc))) {
        	startActivity(new Intent(RaltaRoDistrictGuideMainActivity.this, RaltaRoDistrictGuideProcActivity.class));
        } 
        else if (strText.equalsIgnoreCase(getResources().getString(R.string.scen))) {
        	startActivity(new Intent(RaltaRoDistrictGuideMainActivity.this, RaltaRoDistrictGuideScenActivity.class));
        } 
        else if (strText.equalsIgnoreCase(getResources().getString(R.string.drug))) {
        	startActivity(new Intent(RaltaRoDistrictGuideMainActivity.this, RaltaRoDistrictGuideDrugActivity.class));
        } 
        else if (strText.equalsIgnoreCase(getResources().getString(R.string.misc))) {
        	startActivity(new Intent(RaltaRoDistrictGuideMainActivity.this, RaltaRoDistrictGuideMiscActivity.class));
        } 
        else if (strText.equalsIgnoreCase(getResources().getString(R.string.rhyth))) {
        	startActivity(new Intent(RaltaRoDistrictGuideMainActivity.this, RaltaRoDistrictGuideRhythActivity.class));
        } 
        else if (strText.equalsIgnoreCase(getResources().getString(R.string.meds))) {
        	// There is no final else, so a label with no branch does nothing when tapped.
        	startActivity(new Intent(RaltaRoDistrictGuideMainActivity.this, RaltaRoDistrictGuideMedsActivity.class));
        } 
        }
        });

}
}
