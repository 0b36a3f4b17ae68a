/*
 * Holds one result's address parts, which Gson fills from the address_components key of the JSON
 * answer.
 */
package app.weather.core.model.geocode;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One place of a geocoding answer.
 */
public class GeocodeResult {
    @SerializedName("address_components")
    public List<AddressComponent> addressComponents;

    public List<AddressComponent> getAddressComponents() {
        return addressComponents;
    }
}
