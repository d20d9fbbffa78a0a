package za.co.immedia.alchemy.ui.reports.interfaces;

/**
 * The patient report history screen.
 */
public interface ReportHistoryView {
}
