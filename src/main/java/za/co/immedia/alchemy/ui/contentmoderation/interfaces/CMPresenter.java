package za.co.immedia.alchemy.ui.contentmoderation.interfaces;

/**
 * The content moderation presenter of the blocked and reported members screens.
 */
public interface CMPresenter {
}
