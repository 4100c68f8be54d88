/*
 * Adapter for the station list that shows stations from filteredItems, a list that starts as a
 * copy of the constructor list and is replaced by StationFilter results. The items field stays the
 * unfiltered source for every search. Each row shows a first-letter header when the letter
 * changes, the name, a radio button checked for the activity's selStation, and an icon from
 * Painter.getIconFromStr. A first-letter index built once in the constructor backs the
 * SectionIndexer methods.
 */
package com.blogspot.dordenix.underground.other.moscow.stations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.blogspot.dordenix.underground.other.moscow.stations.jaxb.StationType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public final class StationAdapter extends ArrayAdapter<StationType> implements SectionIndexer {
    private StationSearchActivity ctx = null;
    private StationFilter mFilter = null;

    /**
     * Unfiltered source list. performFiltering always searches it, and an empty query publishes
     * this same list.
     */
    final List<StationType> items;
    /**
     * Displayed list, read by getCount, getItem, getPosition and getView, and replaced wholesale
     * by publishResults.
     */
    List<StationType> filteredItems;
    /**
     * Maps each first letter to the position of its first station in the constructor list.
     */
    private final HashMap<String, Integer> alphaIndexer;
    private final String[] sections;

    public StationAdapter(StationSearchActivity context, int textViewResourceId,
            List<StationType> items) {
        super(context, textViewResourceId, items);

        this.items = items;
        this.filteredItems = new ArrayList<StationType>(items);

        ctx = context;

        alphaIndexer = new HashMap<String, Integer>();
        int size = filteredItems.size();
        // Walking backwards stores the lowest index for each letter last, so that index wins: with
        // "Arbat" at 0 and "Aero" at 5, "A" maps to 0. Every name must be non-empty, or substring
        // throws.
        for (int i = size - 1; i >= 0; i--) {
            String element = filteredItems.get(i).getName().getName();
            alphaIndexer.put(element.substring(0, 1), i);
        }

        // Sorted by String natural order; the position in this array is the section number.
        List<String> keyList = new ArrayList<String>(alphaIndexer.keySet());
        // Create key list and sort it
        Collections.sort(keyList);
        // Create the sections array for getSections()

        sections = new String[keyList.size()];
        keyList.toArray(sections);
    }

    @Override
    public int getPositionForSection(int section) {
        // Returns the constructor-time position, which does not follow the current filter result.
        return alphaIndexer.get(sections[section]);
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    @Override
    public Object[] getSections() {
        return sections;
    }

    @Override
    public int getCount() {
        return this.filteredItems.size();
    }

    @Override
    public StationType getItem(int position) {
        return filteredItems.get(position);
    }

    @Override
    public int getPosition(StationType item) {
        return this.filteredItems.indexOf(item);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // Inflates only when no recycled row is offered. A recycled row keeps its old header
        // visibility and check state, which is why the code below sets both on every call.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.custom_list_row, null);

        }
        StationType station = this.filteredItems.get(position);
        if (station != null) {
            TextView textView = v.findViewById(R.id.custom_list_row_text);
            RadioButton radb = v.findViewById(R.id.custom_list_row_chkbox);
            ImageView img = v.findViewById(R.id.custom_list_icon);
            TextView header = v.findViewById(R.id.id_custom_list_header);
            // The header shows on row 0 and wherever the first letter differs from the previous
            // row's. "Aero" after "Arbat" hides it; a "B" name after "Aero" shows "B".
            if (position != 0
                    && station.getName().getName().substring(0, 1)
                            .equals(filteredItems.get(position - 1).getName().getName().substring(0, 1)))
                header.setVisibility(View.GONE);
            else {
                header.setText(station.getName().getName().substring(0, 1));
                header.setVisibility(View.VISIBLE);
            }

            textView.setText(station.getName().getName());
            // selStation is set by the activity on item click; the match uses StationType.equals.
            boolean stTypeEquals = ctx.selStation != null && ctx.selStation.equals(station);
            radb.setChecked(stTypeEquals);
            img.setImageDrawable(Painter.getIconFromStr(station.getIcon(), ctx));
        }
        return v;
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new StationFilter();
        }
        return mFilter;
    }

    /**
     * Case-insensitive filter that keeps stations whose name contains the typed text,
     * with some accented letters treated as their plain forms.
     */
    class StationFilter extends Filter {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return super.convertResultToString(resultValue);
        }

        @Override
        protected void publishResults(CharSequence prefix, FilterResults results) {
            // A count of 0 invalidates the list so it shows as empty; any other count refreshes
            // the rows.
            filteredItems = (List<StationType>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            // Runs on the Filter's worker thread. Both sides are normalized and matched as a
            // substring anywhere in the name, so "pañ" matches any name containing "pan".
            FilterResults results = new FilterResults();
            List<StationType> stations = new ArrayList<StationType>();
            if (prefix != null && prefix.toString().length() > 0) {
                String normPrf = normalize(prefix.toString());
                for (StationType ss : items) {
                    String normSs = normalize(ss.getName().getName());
                    if (normSs.contains(normPrf)) {
                        stations.add(ss);
                    }
                }
                results.values = stations;
                results.count = stations.size();
            } else {
                results.values = items;
                results.count = items.size();
            }
            return results;
        }

        private final Pattern patN = Pattern.compile("[ñ]");
        private final Pattern patO = Pattern.compile("[óö]");
        private final Pattern patE = Pattern.compile("[èé]");
        private final Pattern patU = Pattern.compile("[úü]");
        private final Pattern patI = Pattern.compile("[їí]");
        private final Pattern patA = Pattern.compile("[áä]");

        /**
         * Lower-cases with the default locale, then replaces each listed accented letter with its
         * plain form; all other characters pass through unchanged.
         */
        private String normalize(String text) {
            text = text.toLowerCase();
            text = patN.matcher(text).replaceAll("n");
            text = patO.matcher(text).replaceAll("o");
            text = patE.matcher(text).replaceAll("e");
            text = patU.matcher(text).replaceAll("u");
            text = patI.matcher(text).replaceAll("i");
            text = patA.matcher(text).replaceAll("a");
            return text;
        }
    }
}
