/*
 * Shows a titled two-item list of visibility units and hands the tapped label to the hosting
 * activity's Listener.
 */
package app.weather.core.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Offers the visibility units; the choice goes to the hosting activity's Listener.
 */
public class VisibilityUnitsDialog extends DialogFragment {

    public interface Listener {
        void onVisibilitySelected(String unit);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The tap position indexes this array: 0 sends "Kilometer", 1 sends "Mile"; a host
        // activity without Listener makes the cast throw ClassCastException.
        String[] units = {"Kilometer", "Mile"};
        return new AlertDialog.Builder(requireActivity())
                .setTitle("Visibility Unit")
                .setItems(units, (dialog, which) -> ((Listener) requireActivity()).onVisibilitySelected(units[which]))
                .create();
    }
}
