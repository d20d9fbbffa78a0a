/*
 * Holds the dial board view together with the dial board and user account interactors passed to
 * its constructor, for the presenter's use.
 */
package za.co.immedia.alchemy.ui.dialboard.interfaces;

import za.co.immedia.alchemy.interactors.interfaces.DialBoardInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;

/**
 * The dial board's presenter, built by DialBoardModule.
 */
public class DialBoardPresenterImpl implements DialBoardPresenter {
    private DialBoardView mDialBoardView;
    private DialBoardInteractor mDialBoardInteractor;
    private UserAccountInteractor mUserAccountInteractor;

    /**
     * Keeps the references exactly as given, with no null checks.
     */
    public DialBoardPresenterImpl(DialBoardView dialBoardView, DialBoardInteractor dialBoardInteractor, UserAccountInteractor userAccountInteractor) {
        mDialBoardView = dialBoardView;
        mDialBoardInteractor = dialBoardInteractor;
        mUserAccountInteractor = userAccountInteractor;
    }
}
