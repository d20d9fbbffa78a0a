/*
 * Provides the panic button screen's view, stored from the constructor. It also provides an
 * unscoped presenter built from that view plus a panic button interactor, a user account
 * interactor and a CompositeSubscription, each supplied by the graph.
 */
package za.co.immedia.alchemy.di;

import dagger.Provides;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.PanicButtonInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.contact.PanicButtonPresenterImpl;
import za.co.immedia.alchemy.ui.contact.interfaces.PanicButtonPresenter;
import za.co.immedia.alchemy.ui.contact.interfaces.PanicButtonView;

@dagger.Module
public class PanicButtonModule {
    private PanicButtonView mPanicButtonView;

    public PanicButtonModule(PanicButtonView panicButtonView) {
        this.mPanicButtonView = panicButtonView;
    }

    @Provides
    PanicButtonView providesPanicAlert() {
        return mPanicButtonView;
    }

    @Provides
    PanicButtonPresenter providesPanicButtonPresenter(PanicButtonInteractor panicButtonInteractor,
                                                      UserAccountInteractor userAccountInteractor, CompositeSubscription compositeSubscription) {
        // Reads the field instead of a PanicButtonView parameter, so the presenter always receives
        // this module's view.
        return new PanicButtonPresenterImpl(mPanicButtonView, panicButtonInteractor, userAccountInteractor, compositeSubscription);
    }
}
