/*
 * Shows a titled two-item list of temperature units and hands the tapped label to the hosting
 * activity's Listener.
 */
package app.weather.core.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Offers the temperature units; the choice goes to the hosting activity's Listener.
 */
public class UnitsDialog extends DialogFragment {

    public interface Listener {
        void onTemperatureSelected(String unit);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The tap position indexes this array: 0 sends "C", 1 sends "F"; a host activity without
        // Listener makes the cast throw ClassCastException.
        String[] units = {"C", "F"};
        return new AlertDialog.Builder(requireActivity())
                .setTitle("Temperature Unit")
                .setItems(units, (dialog, which) -> ((Listener) requireActivity()).onTemperatureSelected(units[which]))
                .create();
    }
}
