/*
 * Keeps the report detail view, a provider for the GlobalLabsInteractor and the
 * UserAccountInteractor passed to its constructor. It implements ReportDetailPresenter, which
 * declares no methods.
 */
package za.co.immedia.alchemy.ui.reports;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.GlobalLabsInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.reports.interfaces.ReportDetailPresenter;
import za.co.immedia.alchemy.ui.reports.interfaces.ReportDetailView;

/**
 * The report detail presenter, built by ReportsModule.
 */
public class ReportDetailPresenterImpl implements ReportDetailPresenter {
    private final ReportDetailView mView;
    /**
     * Held as a provider, so no interactor is requested at construction time.
     */
    private final Provider<GlobalLabsInteractor> mGlobalLabsInteractorProvider;
    private final UserAccountInteractor mUserAccountInteractor;

    public ReportDetailPresenterImpl(ReportDetailView view, Provider<GlobalLabsInteractor> globalLabsInteractorProvider, UserAccountInteractor userAccountInteractor) {
        mView = view;
        mGlobalLabsInteractorProvider = globalLabsInteractorProvider;
        mUserAccountInteractor = userAccountInteractor;
    }
}
