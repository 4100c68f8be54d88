/*
 * Builds an adapter over four stations that have only names and checks that its filter ignores
 * case and accents. Each query, typed with different case and accent marks, must leave exactly the
 * one matching station in the adapter.
 */
package com.blogspot.dordenix.underground.other.moscow.stations;

import static org.junit.Assert.assertEquals;

import com.blogspot.dordenix.underground.other.moscow.stations.jaxb.NameType;
import com.blogspot.dordenix.underground.other.moscow.stations.jaxb.StationType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StationAdapterTest {

    @Test
    public void filterFoldsCaseAndTheListedAccents() {
        List<StationType> stations = new ArrayList<StationType>();
        // Only names are set, so the filter has to work from the name alone. "Sol" matches none of
        // the queries and must drop out each time.
        for (String name : new String[] {"Ópera", "Plaza de España", "Zürich", "Sol"}) {
            StationType station = new StationType();
            NameType nameType = new NameType();
            nameType.setName(name);
            station.setName(nameType);
            stations.add(station);
        }
        StationAdapter adapter = new StationAdapter(
                Robolectric.buildActivity(StationSearchActivity.class).setup().get(), R.layout.custom_list_row, stations);
        // Each pair is a query and the only name it may match. "PÉRÁ" reaches "Ópera" only if case
        // and accents are folded on both sides, and "espana" must match the ñ in "España".
        String[][] cases = {{"PÉRÁ", "Ópera"}, {"espana", "Plaza de España"}, {"zÜr", "Zürich"}};
        for (String[] c : cases) {
            adapter.getFilter().filter(c[0]);
            // The filter publishes its result asynchronously, so the loopers are drained before
            // counting.
            StationSearchActivityTest.idleAll();
            assertEquals(c[0], 1, adapter.getCount());
            assertEquals(c[0], c[1], adapter.getItem(0).getName().getName());
        }
    }
}
