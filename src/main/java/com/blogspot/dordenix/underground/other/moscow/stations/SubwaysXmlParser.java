/*
 * Builds a tree of countries, cities, subways, lines and stations from an Android XML resource,
 * all inside the constructor, so getCountries only hands back what was built there. One
 * pull-parser loop creates an object on each start tag and fills it from that tag's attributes. On
 * the matching end tag, it attaches the object to the latest enclosing object, held in a local
 * variable. Elements must therefore nest in order: countries, country, city, subway, line,
 * station, then station details or map objects. Parse and read errors stop the loop and keep the
 * partial tree, but number-format failures escape the constructor.
 */
package com.blogspot.dordenix.underground.other.moscow.stations;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import com.blogspot.dordenix.underground.other.moscow.stations.enums.Attr;
import com.blogspot.dordenix.underground.other.moscow.stations.enums.Tag;
import com.blogspot.dordenix.underground.other.moscow.stations.jaxb.AreaRadiusType;
import com.blogspot.dordenix.underground.other.moscow.stations.jaxb.CityType;
import com.blogspot.dordenix.underground.other.moscow.stations.jaxb.CountriesType;
import com.blogspot.dordenix.underground.other.moscow.stations.jaxb.CountryType;
import com.blogspot.dordenix.underground.other.moscow.stations.jaxb.GpsPositionType;
import com.blogspot.dordenix.underground.other.moscow.stations.jaxb.IdType;
import com.blogspot.dordenix.underground.other.moscow.stations.jaxb.LatitudeType;
import com.blogspot.dordenix.underground.other.moscow.stations.jaxb.LineType;
import com.blogspot.dordenix.underground.other.moscow.stations.jaxb.LinkType;
import com.blogspot.dordenix.underground.other.moscow.stations.jaxb.LongitudeType;
import com.blogspot.dordenix.underground.other.moscow.stations.jaxb.MapObjects;
import com.blogspot.dordenix.underground.other.moscow.stations.jaxb.MapPositionType;
import com.blogspot.dordenix.underground.other.moscow.stations.jaxb.NameType;
import com.blogspot.dordenix.underground.other.moscow.stations.jaxb.StationType;
import com.blogspot.dordenix.underground.other.moscow.stations.jaxb.SubwayType;
import com.blogspot.dordenix.underground.other.moscow.stations.jaxb.TransitType;

import java.io.IOException;
import java.util.Calendar;
import java.util.Set;
import java.util.TreeSet;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class SubwaysXmlParser {
	/**
	 * Stays null until a countries start tag is read, so a resource without one leaves
	 * getCountries returning null.
	 */
	private CountriesType countries = null;
	
	public SubwaysXmlParser(final Resources appResLink, final int xmlResourceId) {
		XmlResourceParser parser = appResLink.getXml(xmlResourceId);
		
		// Each variable holds the most recently opened element of its kind. A start tag replaces
		// it, and end tags of that element or its children read it, so a child closing outside its
		// parent would dereference null or attach to a stale object.
		CountryType country = null;
		CityType city = null;
		SubwayType subway = null;
		LineType line = null;
		StationType station = null;
		LinkType link = null;
		GpsPositionType gps = null;
		MapPositionType map = null;
		TransitType exit = null;
		TransitType transit = null;
		MapObjects mapObject = null;
		StationType property = null;
		
		try {			
			int eventType = parser.getEventType ();
			boolean done = false;
			
			// The loop ends either at the document end or when done is set by the countries end
			// tag, so content after that tag is never read.
			while (eventType != XmlPullParser.END_DOCUMENT && !done) {
				String tagName = null;
	
				switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						tagName = parser.getName();
						
						// Every event other than a start or end tag, such as text, falls through
						// to parser.next() without changes.
						Tag t = Tag.fromValue(tagName);
						
						switch (t) {
							case COUNTRIES:
								this.countries = new CountriesType();
								break;
							case COUNTRY:
								country = new CountryType();
								IdType ciid = new IdType();
								// Long.valueOf throws NumberFormatException when the attribute is
								// absent (null) or not numeric. That exception is not among those
								// caught below, so id is effectively required on countries,
								// cities, lines and stations.
								ciid.setId(Long.valueOf(parser.getAttributeValue(null, Attr.ID.getValue())));
								country.setId(ciid);
								NameType cnt = new NameType();
								cnt.setName(parser.getAttributeValue(null, Attr.NAME.getValue()));
								country.setName(cnt);
								country.setIcon(parser.getAttributeValue(null, Attr.ICON.getValue()));								
								break;
							case CITY:
								city = new CityType();
								IdType iid = new IdType();
								iid.setId(Long.valueOf(parser.getAttributeValue(null, Attr.ID.getValue())));
								city.setId(iid);
								NameType nt = new NameType();
								nt.setName(parser.getAttributeValue(null, Attr.NAME.getValue()));
								city.setName(nt);
								break;
							case SUBWAY:
								subway = new SubwayType();
								subway.setExtMapPic(parser.getAttributeValue(null, Attr.EXT_MAP_PIC.getValue()));
								subway.setExtMapPackage(parser.getAttributeValue(null, Attr.EXT_PACKAGE_NAME.getValue()));
								subway.setExtMapData(parser.getAttributeValue(null, Attr.EXT_MAP_DATA.getValue()));
								break;
							case LINE:
								line = new LineType();
								IdType ii = new IdType();
								ii.setId(Long.valueOf(parser.getAttributeValue(null, Attr.ID.getValue())));
								line.setId(ii);
								NameType ln = new NameType();
								ln.setName(parser.getAttributeValue(null, Attr.NAME.getValue()));
								line.setName(ln);
								line.setIcon(parser.getAttributeValue(null, Attr.ICON.getValue()));
								break;
							case STATION:
								station = new StationType();
								IdType sid = new IdType();
								sid.setId(Long.valueOf(parser.getAttributeValue(null, Attr.ID.getValue())));
								station.setId(sid);
								NameType sn = new NameType();
								sn.setName(parser.getAttributeValue(null, Attr.NAME.getValue()));
								station.setName(sn);								
								station.setIcon(parser.getAttributeValue(null, Attr.ICON.getValue()));
								station.setSchedulesUrl(parser.getAttributeValue(null, Attr.SCHEDULES_URI.getValue()));
								break;
							// Linked-to links read the current city, so this tag must appear
							// inside a city element or city is null here.
							case LINKED_TO_STATION:
								link = new LinkType();
								IdType li = new IdType();
								li.setId(Long.valueOf(parser.getAttributeValue(null, Attr.LINKED_TO.getValue())));
								link.setLinkedTo(li);
								
								// Для города с id 601 время увеличим на 20%
								// TODO: вынести куда-то настроечку
								if (city.getId().getId().equals(601L)) {
									// For city 601 the time is scaled by 1.2 and truncated by the
									// cast, e.g. 100 seconds becomes 120.
									long transitTime = Long.valueOf(parser.getAttributeValue(null, Attr.TRANSIT_TIME_SECONDS.getValue())); 
									link.setTransitTimeSeconds((long) (1.2f * transitTime));
								} else {
									link.setTransitTimeSeconds(Long.valueOf(parser.getAttributeValue(null, Attr.TRANSIT_TIME_SECONDS.getValue())));
								}
								
								// Without a days attribute the link gets its hour range from start
								// and end hours when both are present. If either is missing, no
								// hours are set at all.
								String daysParam = parser.getAttributeValue(null, Attr.DAYS.getValue());
								if (daysParam == null) {
									String startHr = parser.getAttributeValue(null, Attr.START_HOUR.getValue());
									String endHr = parser.getAttributeValue(null, Attr.END_HOUR.getValue());
									if (startHr != null && endHr != null) {
										link.setFromHour(Integer.valueOf(startHr));
										link.setToHour(Integer.valueOf(endHr));
									}
								} else {
									// День недели: 1 - понедельник, ..., 7 - воскресенье
									Calendar c = Calendar.getInstance();
									// Calendar numbers Sunday as 1 and Monday as 2, so subtracting
									// SUNDAY gives Monday 1 through Saturday 6, and Sunday is
									// mapped to 7 separately.
									int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
									if (dayOfWeek == Calendar.SUNDAY) {
										dayOfWeek = 7;
									} else {
										dayOfWeek = dayOfWeek - Calendar.SUNDAY;
									}
									// The day is taken from the device clock when the resource is
									// parsed, so the stored hours reflect the day the parser ran,
									// not the day they are used.
									String strDayOfWeek = String.valueOf(dayOfWeek);
									
									// This is a plain substring test, e.g. days "135" matches
									// Monday, Wednesday and Friday. Each day is a single digit, so
									// no false matches occur.
									if (daysParam.contains(strDayOfWeek)) {									
										String startHr = parser.getAttributeValue(null, Attr.START_HOUR.getValue());
										String endHr = parser.getAttributeValue(null, Attr.END_HOUR.getValue());
										if (startHr != null && endHr != null) {
											link.setFromHour(Integer.valueOf(startHr));
											link.setToHour(Integer.valueOf(endHr));
										}
									} else {
										// On days not listed, the start hour is set above the end
										// hour instead of leaving the hours unset.
										link.setFromHour(99);
										link.setToHour(-1);
									}
								}
								
								break;
							case GPS:
								gps = new GpsPositionType();
								LatitudeType lat = new LatitudeType();
								lat.setLatitude(Float.valueOf(parser.getAttributeValue(null, Attr.LATITUDE.getValue())));
								gps.setLatitude(lat);
								LongitudeType lon = new LongitudeType();
								lon.setLongitude(Float.valueOf(parser.getAttributeValue(null, Attr.LONGITUDE.getValue())));
								gps.setLongitude(lon);
								AreaRadiusType radius = new AreaRadiusType();
								radius.setAreaRadius(Float.valueOf(parser.getAttributeValue(null, Attr.RADIUS_METRES.getValue())));
								gps.setRadiusMetres(radius);
								break;
							case MAP:
								map = new MapPositionType();
								map.setX(Long.valueOf(parser.getAttributeValue(null, Attr.X.getValue())));
								map.setY(Long.valueOf(parser.getAttributeValue(null, Attr.Y.getValue())));					
								break;
							// Transition links reuse the same link holder but get neither the city
							// 601 scaling nor any hour limits.
							case TRANSITION_TO_STATION:
								link = new LinkType();
								IdType lit = new IdType();
								lit.setId(Long.valueOf(parser.getAttributeValue(null, Attr.LINKED_TO.getValue())));
								link.setLinkedTo(lit);
								link.setTransitTimeSeconds(Long.valueOf(parser.getAttributeValue(null, Attr.TRANSIT_TIME_SECONDS.getValue())));
								break;
							case EXIT:
								exit = new TransitType();
								// The position string is required, since strPositionToSet calls
								// length() on it and a null value throws NullPointerException.
								exit.setPositions(strPositionToSet(parser.getAttributeValue(null, Attr.POSITION.getValue())));								
								break;
							case TRANSIT:
								transit = new TransitType();
								transit.setPositions(strPositionToSet(parser.getAttributeValue(null, Attr.POSITION.getValue())));
								transit.setToLine(Long.valueOf(parser.getAttributeValue(null, Attr.TO_LINE.getValue())));
								break;
							// The others element passes null to the city's map-object setter
							// before its map-object children are added.
							case OTHERS:
								city.setMapObjects(null);
								break;
							case MAP_OBJECT:
								mapObject = new MapObjects();
								mapObject.setX(Long.valueOf(parser.getAttributeValue(null, Attr.X.getValue())));
								mapObject.setY(Long.valueOf(parser.getAttributeValue(null, Attr.Y.getValue())));
								mapObject.setIcon(parser.getAttributeValue(null, Attr.ICON.getValue()));
								mapObject.setName(parser.getAttributeValue(null, Attr.NAME.getValue()));
								mapObject.setGeoCode(parser.getAttributeValue(null, Attr.GEO_CODE.getValue()));
								break;
							case PROPERTY:
								property = new StationType();
								property.setIcon(parser.getAttributeValue(null, Attr.ICON.getValue()));
								NameType pr = new NameType();
								pr.setName(parser.getAttributeValue(null, Attr.NAME.getValue()));
								property.setName(pr);
								// The property's url attribute is stored in the favName field of a
								// StationType used as a property holder.
								property.setFavName(parser.getAttributeValue(null, Attr.URL.getValue()));
								break;
						} // switch (tag)
						break;
	
					case XmlPullParser.END_TAG:
						tagName = parser.getName();
						
						t = Tag.fromValue(tagName);
						
						// Each end tag attaches the finished object to its parent holder; tags
						// with no case here, such as others, are ignored.
						switch (t) {
							case COUNTRIES:
								done = true;
								break;
							case COUNTRY:
								// countries must already exist, so a country element outside a
								// countries element fails here.
								countries.addCountry(country);
								break;
							case CITY:
								country.addCity(city);
								break;
							case SUBWAY:
								city.setSubway(subway);
								break;
							case LINE:
								subway.addLine(line);
								break;
							case STATION:
								line.addStation(station);
								break;
							case LINKED_TO_STATION:
								// Linked-to and transition elements share the link variable, which
								// is safe only because each is attached at its own end tag before
								// the next one starts.
								station.addLinkedToStation(link);
								break;
							case GPS:
								station.setGps(gps);
								break;
							case MAP:
								station.setMap(map);
								break;
							case TRANSITION_TO_STATION:
								station.addTransitionToStation(link);
								break;
							case EXIT:
								station.setExit(exit);
								break;
							case TRANSIT:
								station.addTransit(transit);
								break;
							case MAP_OBJECT:
								city.addMapObject(mapObject);
								break;
							case PROPERTY:
								mapObject.addProperty(property);
								break;
						}
						break;
				}
	
				eventType = parser.next ();
			}

		} catch (XmlPullParserException e) {
			// Ошибка разбора: оставляем то, что успели прочитать
		} catch (IOException e) {
			// Ошибка чтения: оставляем то, что успели прочитать
		} finally {
			// The resource parser is closed whether the loop ends normally or through one of the
			// exceptions, including the uncaught ones.
			parser.close();
		}
	}
	
	/**
	 * Получить данные из XML-файла.
	 * @return {@link com.blogspot.dordenix.underground.other.moscow.stations.jaxb.CountriesType} - структура данных из XML
	 */
	public CountriesType getCountries () {
		// The tree is fully built in the constructor, so repeated calls return the same object, or
		// null if no countries tag was read.
		return this.countries;
	}
	
	/**
	 * Преобразует строку с идентификаторами выходов в наборе в {@link TreeSet}.
	 */
	public static Set<Integer> strPositionToSet(final String strPos) {
		// A TreeSet keeps the positions sorted and removes repeats, e.g. "3,1,3" yields {1, 3}.
		Set<Integer> rv = new TreeSet<Integer>();

		// Only characters at even indices are read, each as one digit. Separators at odd indices
		// are skipped whatever they are, e.g. "1,2,5" gives {1, 2, 5}. A non-digit at an even
		// index throws NumberFormatException.
		for (int i = 0, len = strPos.length(); i < len; i += 2) {
			rv.add(Integer.valueOf(strPos.substring(i, i + 1)));
		}
		
		return rv;
	}
}
