package app.weather.core.model.geocode;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One named part of a place (locality, country, ...).
 */
public class AddressComponent {
    /**
     * Gson fills this from the JSON key long_name, and fills types from the key of the same name.
     */
    @SerializedName("long_name")
    public String longName;
    public List<String> types;

    public String getLongName() {
        return longName;
    }

    public List<String> getTypes() {
        return types;
    }
}
