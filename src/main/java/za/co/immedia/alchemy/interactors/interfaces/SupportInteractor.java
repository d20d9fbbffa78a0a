package za.co.immedia.alchemy.interactors.interfaces;

/**
 * The support screen's backend calls.
 */
public interface SupportInteractor {
}
