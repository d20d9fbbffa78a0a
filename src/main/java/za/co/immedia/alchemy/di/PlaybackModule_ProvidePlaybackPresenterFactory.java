/*
 * Produces a PlaybackPresenter from a PlaybackView and a PlaybackInteractor through
 * PlaybackModule.providePlaybackPresenter. Both come from providers read on each get(), view
 * first, so the presenter shares its inputs only as far as those providers return shared
 * instances. When the view resolves through PlaybackModule_ProvidePlaybackViewFactory, it is
 * null-checked before the interactor is built.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import za.co.immedia.alchemy.interactors.interfaces.PlaybackInteractor;
import za.co.immedia.alchemy.ui.playback.interfaces.PlaybackPresenter;
import za.co.immedia.alchemy.ui.playback.interfaces.PlaybackView;

/**
 * Calls PlaybackModule.providePlaybackPresenter on every get(), so each call builds a new presenter.
 */
public final class PlaybackModule_ProvidePlaybackPresenterFactory implements Factory<PlaybackPresenter> {
  private final PlaybackModule module;

  /**
   * Read before interactorProvider on each get(), so a failing view lookup stops the call before
   * any interactor is made.
   */
  private final Provider<PlaybackView> viewProvider;

  private final Provider<PlaybackInteractor> interactorProvider;

  public PlaybackModule_ProvidePlaybackPresenterFactory(PlaybackModule module,
      Provider<PlaybackView> viewProvider, Provider<PlaybackInteractor> interactorProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PlaybackPresenter get() {
    return providePlaybackPresenter(module, viewProvider.get(), interactorProvider.get());
  }

  public static PlaybackModule_ProvidePlaybackPresenterFactory create(PlaybackModule module,
      Provider<PlaybackView> viewProvider, Provider<PlaybackInteractor> interactorProvider) {
    return new PlaybackModule_ProvidePlaybackPresenterFactory(module, viewProvider, interactorProvider);
  }

  public static PlaybackPresenter providePlaybackPresenter(PlaybackModule instance,
      PlaybackView view, PlaybackInteractor interactor) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(instance.providePlaybackPresenter(view, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
