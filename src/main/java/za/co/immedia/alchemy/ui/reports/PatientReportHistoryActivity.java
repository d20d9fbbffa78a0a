package za.co.immedia.alchemy.ui.reports;

import za.co.immedia.alchemy.ui.reports.interfaces.ReportHistoryView;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.ui.base.BaseActivity;

/**
 * The patient report history screen; ReportsModule is built from it.
 */
public class PatientReportHistoryActivity extends BaseActivity implements ReportHistoryView {

    @Override
    protected void setupComponent(AlchemyComponent component) {
    }
}
