package weather.app.core.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;

import weather.app.core.data.city.Suggestion;

/**
 * Search suggestions for the typed text; predictions holds the places behind the rows, in the same
 * order.
 */
public class PredictionAdapter extends ArrayAdapter<Suggestion> {

    public List<AutocompletePrediction> predictions = new ArrayList<>();
    public PlacesClient placesClient;

    public PredictionAdapter(Context context, PlacesClient placesClient) {
        super(context, android.R.layout.simple_dropdown_item_1line);
        this.placesClient = placesClient;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            // Runs off the main thread, so the search can be awaited.
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<AutocompletePrediction> found = new ArrayList<>();
                if (constraint != null) {
                    try {
                        found = Tasks.await(placesClient.findAutocompletePredictions(
                                FindAutocompletePredictionsRequest.newInstance(constraint.toString()))).getAutocompletePredictions();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            public void publishResults(CharSequence constraint, FilterResults results) {
                predictions = (List<AutocompletePrediction>) results.values;
                setNotifyOnChange(false);
                clear();
                for (AutocompletePrediction prediction : predictions) {
                    add(new Suggestion(prediction.getFullText(null).toString()));
                }
                notifyDataSetChanged();
            }
        };
    }
}
