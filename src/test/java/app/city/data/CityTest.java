/*
 * Checks that a City keeps all nine constructor values through a Parcel round trip, read back
 * through its fields in constructor order.
 */
package app.city.data;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CityTest {
    @Test
    public void parcelRoundTripKeepsEveryField() {
        City city = new City("7", "Oslo", "59.91", "10.75", "Europe/Oslo", 1000L, "Cloudy", "Rain all week", 2000L);
        Parcel parcel = Parcel.obtain();
        city.writeToParcel(parcel, 0);
        // The parcel must be rewound to 0 because createFromParcel reads from the current
        // position, which after writing is the end.
        parcel.setDataPosition(0);
        City copy = City.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(Arrays.asList("7", "Oslo", "59.91", "10.75", "Europe/Oslo", 1000L, "Cloudy", "Rain all week", 2000L),
                Arrays.asList(copy.cityId, copy.cityName, copy.latitude, copy.longitude, copy.timeZone,
                        copy.lastUpdated, copy.daySummary, copy.weeklySummary, copy.updateTime));
    }
}
