package za.co.immedia.alchemy.ui.dialboard.interfaces;

/**
 * The dial board's presenter.
 */
public interface DialBoardPresenter {
}
