package weather.app.core.data.city;

/**
 * One row of the search suggestions; its text is what the list and the search field show.
 */
public class Suggestion {

    public String text;

    public Suggestion(String text) {
        this.text = text;
    }

    /**
     * ArrayAdapter shows toString(), so this text is the row text.
     */
    @Override
    public String toString() {
        return text;
    }
}
