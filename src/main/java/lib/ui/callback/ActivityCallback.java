package lib.ui.callback;

/**
 * Marks an object that hands an activity to whoever it is given to.
 */
public interface ActivityCallback {
}
