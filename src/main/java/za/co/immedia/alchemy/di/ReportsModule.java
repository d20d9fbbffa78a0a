/*
 * Supplies the report screens with an activity Context, a detail presenter and an EditText, where
 * the activity passed to the constructor serves as both the Context and its screen's view. Each
 * constructor fills only the field for its own activity type, so the other view field stays null.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;
import android.widget.EditText;

import dagger.Module;
import dagger.Provides;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.GlobalLabsInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.reports.PatientReportHistoryActivity;
import za.co.immedia.alchemy.ui.reports.ReportDetailActivity;
import za.co.immedia.alchemy.ui.reports.ReportDetailPresenterImpl;
import za.co.immedia.alchemy.ui.reports.interfaces.ReportDetailPresenter;
import za.co.immedia.alchemy.ui.reports.interfaces.ReportDetailView;
import za.co.immedia.alchemy.ui.reports.interfaces.ReportHistoryView;

@Module
public class ReportsModule {

    private ReportHistoryView mReportHistoryView;
    private ReportDetailView mReportDetailView;

    private Context context;

    public ReportsModule(PatientReportHistoryActivity activity) {
        context = activity;
        mReportHistoryView = activity;
    }

    public ReportsModule(ReportDetailActivity activity) {
        context = activity;
        mReportDetailView = activity;
    }

    @Provides
    ReportDetailPresenterImpl provideReportDetailPresenterImpl(Provider<GlobalLabsInteractor> labsUseCaseProvider,
                                                               UserAccountInteractor userAccountInteractor) {

        // Precondition: the module must have been built with the ReportDetailActivity constructor,
        // since otherwise mReportDetailView is null when it is passed here.
        return new ReportDetailPresenterImpl(
                mReportDetailView,
                labsUseCaseProvider,
                userAccountInteractor);
    }

    @Provides
    public EditText provideEditText(Context context) {
        return new EditText(context);
    }

    @Provides
    public Context provideActivityContext() {
        return context;
    }


    @Provides
    ReportDetailPresenter provideReportDetailPresenter(ReportDetailPresenterImpl presenter) {
        return presenter;
    }
}
