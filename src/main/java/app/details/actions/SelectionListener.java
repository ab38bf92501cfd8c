package app.details.actions;

/**
 * Gets the DetailFragment involved when a selection is reported.
 */
public interface SelectionListener {
    void onSelected(DetailFragment fragment);
}
