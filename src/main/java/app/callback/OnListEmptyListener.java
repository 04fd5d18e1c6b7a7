package app.callback;

/**
 * Told when a list of saved videos has become empty, so the screen can show its empty view.
 */
public interface OnListEmptyListener {
    void onListEmpty();
}
