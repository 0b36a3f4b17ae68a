/*
 * Starts a StartupTask and keeps it in activity.asyncTask. The task's background step is empty,
 * and its onPostExecute, which runs on the main thread, hides the progress bar.
 */
package weather.app.core.activities.addcity;

import android.os.AsyncTask;

import com.tordenia.weather_app.activities.add_city.AddCityActivity;

/**
 * Ends the startup progress: the task it starts (cancelled in onStop) hides the progress bar.
 */
public class StartupRunnable implements Runnable {

    public AddCityActivity activity;

    public StartupRunnable(AddCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Keeping the task lets the activity cancel it. A cancelled AsyncTask skips onPostExecute,
        // so the bar is not hidden after a cancel.
        activity.asyncTask = new StartupTask(activity).execute();
    }

    public static class StartupTask extends AsyncTask<Void, Void, Void> {

        public AddCityActivity activity;

        public StartupTask(AddCityActivity activity) {
            this.activity = activity;
        }

        @Override
        public Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            AddCityActivity.hideProgressBar(activity);
        }
    }
}
