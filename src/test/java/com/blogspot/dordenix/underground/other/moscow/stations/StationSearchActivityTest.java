/*
 * Drives StationSearchActivity under Robolectric and checks its station list, text filter,
 * single-choice picking, keyboard toggling, fast-scroll sections and the hand-off to
 * StationSchemeActivity. Each test gets a fresh activity from launch. Rows are read back through
 * the list's adapter with the small helpers row, name, names and pick, not through on-screen
 * children. Filtering and keyboard changes complete later, so tests call idleAll after each such
 * action before asserting. The fixed numbers (21 stations, eleven section letters, id 101 for
 * Сокольники) are expectations about the station data the activity loads.
 */
package com.blogspot.dordenix.underground.other.moscow.stations;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AnsweringInputMethodManager.class)
public class StationSearchActivityTest {
    private StationSearchActivity activity;
    private ListView list;
    private Button searchBtn;

    @Before
    public void launch() {
        // setup() drives the activity through create, start and resume, so the views exist and the
        // adapter is attached before the lookups below.
        activity = Robolectric.buildActivity(StationSearchActivity.class).setup().get();
        list = activity.findViewById(R.id.id_search_station_list);
        searchBtn = activity.findViewById(R.id.id_search_station_btn);
    }

    /**
     * Passing a null convertView makes the adapter inflate a new row, so any position can be read
     * even if it is off screen, and the row reflects the current checked state.
     */
    private View row(int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private String name(int position) {
        return ((TextView) row(position).findViewById(R.id.custom_list_row_text)).getText().toString();
    }

    private List<String> names() {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(name(i));
        }
        return names;
    }

    /**
     * Using the position as both position and id calls the activity's item click listener the way
     * a tap would.
     */
    private void pick(int position) {
        list.performItemClick(row(position), position, position);
    }

    /** Filtering runs on the filter's own thread and publishes on the main one. */
    static void idleAll() {
        // Idling every looper first runs the filter's background work. The main looper is idled
        // again last so results posted back during that pass are delivered before the test
        // asserts.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean keyboardShown() {
        ShadowInputMethodManager imm = shadowOf(
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
        return imm.isSoftInputVisible();
    }

    @Test
    public void startListsEveryStationByNameWithLetterHeadersAndLineIcons() {
        // The search button stays invisible until a station is picked.
        assertEquals(View.INVISIBLE, searchBtn.getVisibility());
        List<String> names = names();
        assertEquals(21, names.size());
        assertEquals("Арбатская", names.get(0));
        assertEquals("Чистые пруды", names.get(20));
        for (int i = 0; i < names.size(); i++) {
            View row = row(i);
            TextView header = row.findViewById(R.id.id_custom_list_header);
            String letter = names.get(i).substring(0, 1);
            // A header shows only on the first row of each starting letter; for example,
            // Сокольники follows Сокол with the same letter, so its header must be GONE.
            boolean firstOfLetter = i == 0 || !names.get(i - 1).startsWith(letter);
            // Names must be in non-decreasing String order, which is why Арбатская comes first and
            // Чистые пруды last.
            assertTrue(i == 0 || names.get(i - 1).compareTo(names.get(i)) <= 0);
            assertEquals(firstOfLetter ? View.VISIBLE : View.GONE, header.getVisibility());
            if (firstOfLetter) {
                assertEquals(letter, header.getText().toString());
            }
            assertFalse(((RadioButton) row.findViewById(R.id.custom_list_row_chkbox)).isChecked());
            assertNotNull(((ImageView) row.findViewById(R.id.custom_list_icon)).getDrawable());
        }
        // Line 2 is the red base turned green; line 1 shows the red base itself.
        int sokol = names.indexOf("Сокол");
        assertNotNull(((ImageView) row(sokol).findViewById(R.id.custom_list_icon)).getDrawable().getColorFilter());
        int sokolniki = names.indexOf("Сокольники");
        assertNull(((ImageView) row(sokolniki).findViewById(R.id.custom_list_icon)).getDrawable().getColorFilter());
    }

    @Test
    public void typedTextFiltersByNamePartAndPicksTheShownRow() {
        // The upper-case part "КОЛ" must match inside names regardless of case and position,
        // leaving two rows.
        list.setFilterText("КОЛ");
        idleAll();
        assertEquals(List.of("Сокол", "Сокольники"), names());
        // Position 1 refers to the filtered list, so the pick must resolve to the row actually
        // shown, not to the full list's second station.
        pick(1);
        assertEquals("Сокольники", activity.selStation.getName().getName());

        // A part that matches nothing leaves an empty adapter, and clearing the filter brings back
        // all 21 rows.
        list.setFilterText("нет такой");
        idleAll();
        assertEquals(0, list.getAdapter().getCount());

        list.clearTextFilter();
        idleAll();
        assertEquals(21, list.getAdapter().getCount());
    }

    @Test
    public void pickChecksOnlyThatStationAndSlidesTheSearchButtonInOnce() {
        pick(3);
        assertEquals(View.VISIBLE, searchBtn.getVisibility());
        // The first pick reveals the button with the rightSlide animation.
        assertSame(activity.rightSlide, searchBtn.getAnimation());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Only the picked row is checked, so picking works as a single choice.
            assertEquals(i == 3, ((RadioButton) row(i).findViewById(R.id.custom_list_row_chkbox)).isChecked());
        }
        searchBtn.clearAnimation();
        pick(5);
        // After the animation is cleared, a second pick starts no new one: the slide runs only
        // when the button first appears.
        assertNull(searchBtn.getAnimation());
        assertEquals(name(5), activity.selStation.getName().getName());
    }

    @Test
    public void hintButtonAndSearchKeyToggleTheKeyboard() {
        // Each click of this button flips the keyboard. The search key does the same, and
        // onKeyDown returns true to consume it.
        View hint = activity.findViewById(R.id.id_searc_hint_hard_btn);
        hint.performClick();
        idleAll();
        assertTrue(keyboardShown());
        hint.performClick();
        idleAll();
        assertFalse(keyboardShown());

        KeyEvent search = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_SEARCH, search));
        idleAll();
        assertTrue(keyboardShown());
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_SEARCH, search));
        idleAll();
        assertFalse(keyboardShown());
    }

    @Test
    public void fastScrollSectionsAreFirstLettersAtTheirFirstRows() {
        StationAdapter adapter = (StationAdapter) list.getAdapter();
        // Sections are the distinct first letters in list order, eleven of them for the 21 names.
        assertArrayEquals(new Object[] {"А", "Б", "Д", "К", "Л", "М", "О", "П", "С", "Т", "Ч"},
                adapter.getSections());
        List<String> names = names();
        for (int s = 0; s < adapter.getSections().length; s++) {
            // Each section must map to the first row that begins with its letter, not to a later
            // one.
            int position = adapter.getPositionForSection(s);
            assertTrue(names.get(position).startsWith((String) adapter.getSections()[s]));
            assertTrue(position == 0 || !names.get(position - 1).startsWith((String) adapter.getSections()[s]));
        }
    }

    @Test
    public void searchButtonHidesKeyboardAndOpensThePickedStationsScheme() {
        // With no station picked, the search button starts nothing.
        searchBtn.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The keyboard is opened first so that the later assertFalse shows the search click hides
        // it.
        activity.findViewById(R.id.id_searc_hint_hard_btn).performClick();
        idleAll();
        int position = names().indexOf("Сокольники");
        pick(position);
        searchBtn.performClick();
        assertFalse(keyboardShown());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("station://101", intent.getDataString());
        assertEquals(StationSchemeActivity.class.getName(), intent.getComponent().getClassName());

        // Built from the same intent, the scheme activity turns the host into schemes/101.png.
        // That asset must exist, or the activity shows a toast and finishes instead of loading the
        // WebView.
        StationSchemeActivity scheme = Robolectric.buildActivity(StationSchemeActivity.class, intent).setup().get();
        WebView webView = scheme.findViewById(R.id.webview_id);
        assertEquals("file:///android_asset/schemes/101.png", shadowOf(webView).getLastLoadedUrl());
    }
}
