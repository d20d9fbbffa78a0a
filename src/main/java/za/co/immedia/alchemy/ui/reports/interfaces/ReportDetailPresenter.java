package za.co.immedia.alchemy.ui.reports.interfaces;

/**
 * The report detail presenter.
 */
public interface ReportDetailPresenter {
}
