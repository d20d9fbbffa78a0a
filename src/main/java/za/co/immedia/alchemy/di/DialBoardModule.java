/*
 * Wires the dial board screen together with the panic button feature, keeping the dial board view
 * and the panic button view passed to the constructor. The dial board presenter is
 * activity-scoped, and DialBoardPresenter resolves to that same scoped instance. The interactor
 * and the panic button presenter are unscoped and rebuilt for every injection.
 */
package za.co.immedia.alchemy.di;

import dagger.Provides;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.interactors.DialBoardInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.DialBoardInteractor;
import za.co.immedia.alchemy.interactors.interfaces.PanicButtonInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.contact.PanicButtonPresenterImpl;
import za.co.immedia.alchemy.ui.contact.interfaces.PanicButtonPresenter;
import za.co.immedia.alchemy.ui.contact.interfaces.PanicButtonView;
import za.co.immedia.alchemy.ui.dialboard.interfaces.DialBoardPresenter;
import za.co.immedia.alchemy.ui.dialboard.interfaces.DialBoardPresenterImpl;
import za.co.immedia.alchemy.ui.dialboard.interfaces.DialBoardView;

@dagger.Module
public class DialBoardModule {
    private DialBoardView dialBoardView;
    private PanicButtonView mPanicButtonView;

    public DialBoardModule(DialBoardView dialBoardView, PanicButtonView panicButtonView) {
        this.dialBoardView = dialBoardView;
        this.mPanicButtonView = panicButtonView;
    }

    @Provides
    DialBoardView providesDialBoardView() {
        return dialBoardView;
    }

    @Provides
    DialBoardInteractor providesDialBoardInteractor(NetworkManager networkManager) {
        return new DialBoardInteractorImpl(networkManager);
    }

    @ActivityScope
    @Provides
    DialBoardPresenterImpl provideDialBoardPresenter(DialBoardView dialBoardView, DialBoardInteractor dialBoardInteractor, UserAccountInteractor userAccountInteractor) {
        return new DialBoardPresenterImpl(dialBoardView, dialBoardInteractor, userAccountInteractor);
    }

    @Provides
    PanicButtonView providesPanicAlert() {
        return mPanicButtonView;
    }

    @Provides
    PanicButtonPresenter providesPanicButtonPresenter(PanicButtonInteractor panicButtonInteractor,
                                                      UserAccountInteractor userAccountInteractor, CompositeSubscription compositeSubscription) {
        // Uses the stored mPanicButtonView field directly rather than taking PanicButtonView as a
        // parameter, so the presenter always gets the view supplied to this module's constructor.
        return new PanicButtonPresenterImpl(mPanicButtonView, panicButtonInteractor, userAccountInteractor, compositeSubscription);
    }

    @Provides
    DialBoardPresenter providesDialBoardPresenter(DialBoardPresenterImpl dialBoardPresenter) {
        return dialBoardPresenter;
    }
}
