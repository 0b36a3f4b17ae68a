/*
 * Fills a search dropdown with place suggestions for the typed text. The filter starts a Places
 * autocomplete request in performFiltering and passes the pending Task on as its result.
 * publishResults then waits for that Task and hands the predictions to show, which rebuilds the
 * rows and the parallel predictions list, so row i stands for predictions.get(i).
 */
package weather.app.core.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;

import weather.app.core.data.city.Suggestion;

/**
 * Search suggestions for the typed text; predictions holds the places behind the rows, in the same
 * order.
 */
public class PredictionAdapter extends ArrayAdapter<Suggestion> {

    /**
     * Starts empty, so the list lines up with the zero rows before any search.
     */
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
            // Starts the search; its result is shown when the task completes.
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A null constraint, as when the text is cleared, sends no request. publishResults
                // then sees a null value and shows an empty list.
                if (constraint != null) {
                    results.values = placesClient.findAutocompletePredictions(
                            FindAutocompletePredictionsRequest.newInstance(constraint.toString()));
                }
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            public void publishResults(CharSequence constraint, FilterResults results) {
                // The Task may still be pending here, so the rows change only when it succeeds. On
                // failure nothing is shown, and the previous suggestions stay.
                if (results.values == null) {
                    show(new ArrayList<>());
                } else {
                    ((Task<FindAutocompletePredictionsResponse>) results.values)
                            .addOnSuccessListener(response -> show(response.getAutocompletePredictions()));
                }
            }
        };
    }

    public void show(List<AutocompletePrediction> found) {
        predictions = found;
        // Turning off notifyOnChange keeps clear and each add from redrawing on their own. The
        // single notifyDataSetChanged at the end redraws once and turns notifyOnChange back on.
        setNotifyOnChange(false);
        clear();
        for (AutocompletePrediction prediction : found) {
            // Passing null to getFullText gives the plain text with no style on the matched part.
            add(new Suggestion(prediction.getFullText(null).toString()));
        }
        notifyDataSetChanged();
    }
}
