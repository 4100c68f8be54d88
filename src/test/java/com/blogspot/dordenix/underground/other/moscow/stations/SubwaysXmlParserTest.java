/*
 * Parses the bundled moscow XML resource into the countries tree and checks its shape and the
 * station order. It then checks the helper that turns a position string into a sorted set of
 * integers.
 */
package com.blogspot.dordenix.underground.other.moscow.stations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.blogspot.dordenix.underground.other.moscow.stations.jaxb.CityType;
import com.blogspot.dordenix.underground.other.moscow.stations.jaxb.CountriesType;
import com.blogspot.dordenix.underground.other.moscow.stations.jaxb.StationType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SubwaysXmlParserTest {

    @Test
    public void readsTheMoscowTreeWithEveryLinesStationsSortedByName() {
        // The resource is read through the application's Resources, so a Robolectric runtime is
        // needed even though no activity is started.
        CountriesType countries = new SubwaysXmlParser(RuntimeEnvironment.getApplication().getResources(),
                R.xml.moscow).getCountries();
        assertEquals(1, countries.getCountry().size());
        assertEquals(1, countries.getCountry().get(0).getCity().size());
        CityType moscow = countries.getCountry().get(0).getCity().get(0);
        assertEquals(Long.valueOf(1), moscow.getId().getId());

        List<StationType> stations = moscow.getSubway().receiveAllStations();
        assertEquals(21, stations.size());
        List<String> transfer = new ArrayList<String>();
        for (int i = 0; i < stations.size(); i++) {
            String name = stations.get(i).getName().getName();
            // Each adjacent pair must be in String.compareTo order, the same order
            // receiveAllStations sorts by.
            if (i > 0 && stations.get(i - 1).getName().getName().compareTo(name) > 0) {
                fail(name);
            }
            // The transfer station appears once per line, each entry with its own id and icon.
            // Collections.sort is stable, so equal names keep the line order, which puts 102
            // before 501.
            if (name.equals("Комсомольская")) {
                transfer.add(stations.get(i).getId().getId() + " " + stations.get(i).getIcon());
            }
        }
        assertEquals(Arrays.asList("102 ic_list_station_h_red", "501 ic_list_station_h_brown"), transfer);
    }

    @Test
    public void positionsAreTheDigitsAtEvenIndicesSortedOnce() {
        // Reading the characters at even indices, "5,1,3,5" yields 5, 1, 3 and 5. The set keeps 5
        // only once and iterates in ascending order.
        assertEquals(Arrays.asList(1, 3, 5), new ArrayList<Integer>(SubwaysXmlParser.strPositionToSet("5,1,3,5")));
        // The separator need not be a comma: "1x2" has 1 and 2 at indices 0 and 2.
        assertEquals(Arrays.asList(1, 2), new ArrayList<Integer>(SubwaysXmlParser.strPositionToSet("1x2")));
        // A null string throws NullPointerException rather than returning an empty set.
        try {
            SubwaysXmlParser.strPositionToSet(null);
            fail();
        } catch (NullPointerException expected) {
        }
    }
}
