/*
 * Shows a titled two-item list of wind speed units and hands the tapped label to the hosting
 * activity's Listener.
 */
package app.weather.core.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Offers the wind speed units; the choice goes to the hosting activity's Listener.
 */
public class WindUnitsDialog extends DialogFragment {

    public interface Listener {
        void onWindSelected(String unit);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The tap position indexes this array: 0 sends "Km/h", 1 sends "Mi/h"; a host activity
        // without Listener makes the cast throw ClassCastException.
        String[] units = {"Km/h", "Mi/h"};
        return new AlertDialog.Builder(requireActivity())
                .setTitle("Wind Speed Unit")
                .setItems(units, (dialog, which) -> ((Listener) requireActivity()).onWindSelected(units[which]))
                .create();
    }
}
