package za.co.immedia.alchemy.ui.reports;

import za.co.immedia.alchemy.ui.reports.interfaces.ReportDetailView;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.ui.base.BaseActivity;

/**
 * The report detail screen; ReportsModule is built from it.
 */
public class ReportDetailActivity extends BaseActivity implements ReportDetailView {

    @Override
    protected void setupComponent(AlchemyComponent component) {
    }
}
