package za.co.immedia.alchemy.interactors.interfaces;

/**
 * The backend calls behind the GlobalLabs reports.
 */
public interface GlobalLabsInteractor {
}
