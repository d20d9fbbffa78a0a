package za.co.immedia.alchemy.ui.dialboard.interfaces;

/**
 * The dial board screen.
 */
public interface DialBoardView {
}
