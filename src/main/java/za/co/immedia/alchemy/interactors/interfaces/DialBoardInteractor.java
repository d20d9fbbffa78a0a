package za.co.immedia.alchemy.interactors.interfaces;

/**
 * The dial board's backend calls.
 */
public interface DialBoardInteractor {
}
