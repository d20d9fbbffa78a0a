/*
 * Holds the support screen's view, its interactor and a subscription group, all given through the
 * constructor.
 */
package za.co.immedia.alchemy.ui.support.listeners;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.SupportInteractor;
import za.co.immedia.alchemy.ui.support.interfaces.SupportPresenter;
import za.co.immedia.alchemy.ui.support.interfaces.SupportView;

/**
 * The support screen's presenter, built by SupportModule.
 */
public class SupportPresenterImpl implements SupportPresenter {
    private SupportView mSupportView;
    private SupportInteractor mSupportInteractor;
    /**
     * Every subscription added to a CompositeSubscription is cancelled when the composite itself
     * is unsubscribed, so a single call ends them all.
     */
    private CompositeSubscription mCompositeSubscription;

    public SupportPresenterImpl(SupportView supportView, SupportInteractor supportInteractor, CompositeSubscription compositeSubscription) {
        mSupportView = supportView;
        mSupportInteractor = supportInteractor;
        mCompositeSubscription = compositeSubscription;
    }
}
