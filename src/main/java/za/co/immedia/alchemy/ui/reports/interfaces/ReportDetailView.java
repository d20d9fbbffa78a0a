package za.co.immedia.alchemy.ui.reports.interfaces;

/**
 * The report detail screen.
 */
public interface ReportDetailView {
}
