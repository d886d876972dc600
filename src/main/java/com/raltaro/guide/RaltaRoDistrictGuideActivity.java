package com.raltaro.guide;

import android.app.Activity;

//Base activity class shared by the guide's screens
public class RaltaRoDistrictGuideActivity extends Activity {

}
