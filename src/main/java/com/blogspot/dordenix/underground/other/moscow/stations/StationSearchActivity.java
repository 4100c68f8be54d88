/*
 * Shows a searchable list of the stations of the first city of the first country parsed from the
 * moscow XML resource, and opens a scheme screen for the chosen station. Tapping a row stores it
 * in selStation, which StationAdapter reads to check that row's radio button, and slides in the
 * search button. Pressing that button hides the keyboard and starts the scheme activity with the
 * station id. The keyboard button and the hardware search key both call openKeyboard, which
 * toggles the soft keyboard together with the tab bar.
 */
package com.blogspot.dordenix.underground.other.moscow.stations;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.blogspot.dordenix.underground.other.moscow.stations.jaxb.CountriesType;
import com.blogspot.dordenix.underground.other.moscow.stations.jaxb.StationType;

public final class StationSearchActivity extends Activity {

    public final static String MOS_METRO_STATIONS_PACKAGE = "com.blogspot.dordenix.underground.other.moscow.stations";
    public final static String MOS_METRO_STATIONS_ACTIVITY = "com.blogspot.dordenix.underground.other.moscow.stations.StationSchemeActivity";

    /**
     * Moves a view from one own width to the right into its place; the 200 ms duration is set in
     * onCreate.
     */
    final TranslateAnimation rightSlide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f);

    /**
     * Shared with StationAdapter.getView; it stays null until the first row tap.
     */
    public StationType selStation = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SubwaysXmlParser sxParser = new SubwaysXmlParser(getResources(), R.xml.moscow);
        CountriesType countries = sxParser.getCountries();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.station_search);
        rightSlide.setDuration(200);

        final Button searchBtn = findViewById(R.id.id_search_station_btn);
        // Stays hidden until a station is chosen, so the scheme launch normally finds selStation
        // set.
        searchBtn.setVisibility(View.INVISIBLE);
        final Button keyboardBtn = findViewById(R.id.id_searc_hint_hard_btn);
        keyboardBtn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                openKeyboard();
            }
        });
        final ListView lv = findViewById(R.id.id_search_station_list);
        lv.setWillNotDraw(true);
        lv.setAlwaysDrawnWithCacheEnabled(false);
        lv.setPersistentDrawingCache(ViewGroup.PERSISTENT_NO_CACHE);
        lv.setDrawingCacheEnabled(false);
        lv.setAnimationCacheEnabled(false);
        lv.setScrollingCacheEnabled(false);
        final StationAdapter adapter = new StationAdapter(this, R.layout.custom_list_row, countries.getCountry().get(0).getCity().get(0).getSubway().receiveAllStations());
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The item comes from the adapter's filtered list, so i is a filtered position.
                // notifyDataSetChanged then redraws the rows so that only the new station's radio
                // button is checked.
                selStation = ((StationAdapter) lv.getAdapter()).getItem(i);
                if (searchBtn.getVisibility() == View.INVISIBLE) {
                    searchBtn.setVisibility(View.VISIBLE);
                    searchBtn.startAnimation(rightSlide);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Typed keys are passed to the adapter's StationFilter.
        lv.setTextFilterEnabled(true);
        searchBtn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if ((lv != null) && (mgr != null)) {
                    mgr.hideSoftInputFromWindow(lv.getWindowToken(), 0);
                }
                showMskMetroStationScheme();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean retVal = false;
        // The search key is consumed here; all other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            retVal = true;
            openKeyboard();
        } else {
            retVal = super.onKeyDown(keyCode, event);
        }
        return retVal;
    }


    void openKeyboard() {
        final ListView lv = findViewById(R.id.id_search_station_list);
        final View tabsTopButtons = findViewById(android.R.id.tabs);
        if (lv != null) {
            final InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Results arrive on the list's handler. RESULT_UNCHANGED_SHOWN means the keyboard was
            // already showing, so repeated calls toggle it. RESULT_SHOWN hides the tabs to make
            // room.
            ResultReceiver rr = new ResultReceiver(lv.getHandler()) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    super.onReceiveResult(resultCode, resultData);
                    switch (resultCode) {
                        case InputMethodManager.RESULT_UNCHANGED_SHOWN:
                            // keyboard was already open: hide it again
                            mgr.hideSoftInputFromWindow(lv.getWindowToken(), 0);
                            if (tabsTopButtons != null) {
                                tabsTopButtons.setVisibility(View.VISIBLE);
                            }
                            break;
                        case InputMethodManager.RESULT_SHOWN:
                            if (tabsTopButtons != null) {
                                tabsTopButtons.setVisibility(View.GONE);
                            }
                            break;
                    }
                }
            };
            mgr.showSoftInput(lv, InputMethodManager.SHOW_FORCED, rr);
        }
    }

    void showMskMetroStationScheme() {
        if (selStation != null) {
            Intent extViewIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("station://" + selStation.getId().getId()));
            extViewIntent.setClassName(MOS_METRO_STATIONS_PACKAGE, MOS_METRO_STATIONS_ACTIVITY);
            startActivity(extViewIntent);
        }
    }
}
