package za.co.immedia.alchemy.ui.about.interfaces;

/**
 * The About screen as its presenter sees it.
 */
public interface AboutView {
}
