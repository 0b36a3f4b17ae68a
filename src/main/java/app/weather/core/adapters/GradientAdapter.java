/*
 * Shows the background tiles in a RecyclerView, each with its image and a check mark that shows
 * only when the tile is selected. The tile list starts empty and is filled by the caller. A click
 * stores the tapped position in shared preferences, rewrites every item's selected flag and
 * rebinds all tiles.
 */
package app.weather.core.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenia.weather_app.R;

import app.util.AppConfig;
import app.weather.core.models.GradientItem;

import java.util.ArrayList;

/**
 * The background tiles of the settings screen. A tap stores the tile's position under gradient_number and marks
 * that tile alone selected.
 */
public class GradientAdapter extends RecyclerView.Adapter<GradientAdapter.TileHolder> {

    /**
     * Implemented by the screen that shows the tiles.
     */
    public interface Listener {
    }

    public ArrayList<GradientItem> items = new ArrayList<>();
    public Context context;

    public GradientAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public TileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TileHolder(LayoutInflater.from(context).inflate(R.layout.gradient_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TileHolder holder, int position) {
        GradientItem item = items.get(position);
        holder.image.setImageResource(item.drawable);
        holder.check.setVisibility(item.selected ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(view -> {
            // The position is read at click time, not captured at bind time, so it stays right
            // after items move. While the adapter has pending changes it can be -1 (NO_POSITION);
            // -1 is then stored and no tile is marked selected.
            int selected = holder.getAdapterPosition();
            context.getSharedPreferences(AppConfig.prefsName, Context.MODE_PRIVATE).edit()
                    .putInt(AppConfig.gradientNumberKey, selected).apply();
            for (int i = 0; i < items.size(); i++) {
                items.get(i).selected = i == selected;
            }
            // Rebinds every tile, so the old check mark hides and the new one shows.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class TileHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView check;

        public TileHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.gradient_image);
            check = itemView.findViewById(R.id.gradient_check);
        }
    }
}
