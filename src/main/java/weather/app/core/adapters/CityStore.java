/*
 * Shows one row per stored city and deletes a city by id through the repository when its delete
 * control is tapped. The adapter never removes a row itself: the row disappears when the list it
 * was given is refilled from the database and the adapter is notified.
 */
package weather.app.core.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenia.weather_app.R;

import java.util.List;

import app.city.data.CityRepository;
import weather.app.core.data.city.CityItem;

/**
 * The stored cities, one row each with a delete control.
 */
public class CityStore extends RecyclerView.Adapter<CityStore.ViewHolder> {

    public List<CityItem> items;
    /**
     * The repository is used only for deleting.
     */
    public CityRepository repository;

    public CityStore(List<CityItem> items, CityRepository repository) {
        // The list is kept by reference, not copied, so changes made by its owner show here after
        // a notify.
        this.items = items;
        this.repository = repository;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.city_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each bind captures this row's item, so the click deletes the id the row showed when it
        // was bound. A later rebind replaces the listener.
        CityItem item = items.get(position);
        holder.cityName.setText(item.cityName);
        // The list follows the database, so the row goes once the delete is stored.
        holder.deleteButton.setOnClickListener(view -> repository.deleteCity(item.cityId));
    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list, so the list must be refilled before
        // notifyDataSetChanged is called.
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView cityName;
        public ImageView deleteButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both views must exist in the city_row layout; a missing id leaves the field null,
            // and binding then throws NullPointerException.
            cityName = itemView.findViewById(R.id.city_name);
            deleteButton = itemView.findViewById(R.id.delete_city);
        }
    }
}
