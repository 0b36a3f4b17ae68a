/*
 * Holds one city's identity, coordinates, time zone, weather summaries and two timestamps, and
 * carries them between Android components either as a Parcel or through Java serialization. The
 * Parcel constructor and writeToParcel form a pair: writeToParcel emits seven strings and then two
 * longs, and the Parcel constructor consumes them in that same sequence, so a field added to one
 * must be added to the other at the same position. CREATOR is what the platform calls to rebuild
 * instances from a Parcel.
 */
package app.city.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class City implements Parcelable, Serializable {

    public String cityId;
    public String cityName;
    public String latitude;
    public String longitude;
    public String timeZone;
    public String daySummary;
    public String weeklySummary;
    public long lastUpdated;
    public long updateTime;

    /**
     * Argument order puts lastUpdated before the two summaries and updateTime last, which differs
     * from the Parcel order, so positional callers such as the query mappers in CityDaoImpl must
     * follow this signature.
     */
    public City(String cityId, String cityName, String latitude, String longitude, String timeZone, long lastUpdated, String daySummary, String weeklySummary, long updateTime) {
        this.cityId = cityId;
        this.cityName = cityName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.timeZone = timeZone;

        this.lastUpdated = lastUpdated;
        this.daySummary = daySummary;
        this.weeklySummary = weeklySummary;
        this.updateTime = updateTime;
    }

    // Read order must match writeToParcel
    public City(Parcel in) {
        cityId = in.readString();
        cityName = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        timeZone = in.readString();
        daySummary = in.readString();
        weeklySummary = in.readString();
        updateTime = in.readLong();
        lastUpdated = in.readLong();
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public String getDaySummary() {
        return daySummary;
    }

    public String getWeeklySummary() {
        return weeklySummary;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cityId);
        dest.writeString(cityName);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(timeZone);
        dest.writeString(daySummary);
        dest.writeString(weeklySummary);
        dest.writeLong(updateTime);
        dest.writeLong(lastUpdated);
    }
}
