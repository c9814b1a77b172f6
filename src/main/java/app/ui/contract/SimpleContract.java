package app.ui.contract;

/**
 * Adds no members; it is an ApiClient under its own name.
 */
public interface SimpleContract extends ApiClient {

}
