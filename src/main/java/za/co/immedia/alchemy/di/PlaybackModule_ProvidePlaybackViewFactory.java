/*
 * Supplies a PlaybackView by calling PlaybackModule.providePlaybackView and refusing null. A null
 * view from the module makes injection fail here rather than being passed on to the presenter
 * factory.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import za.co.immedia.alchemy.ui.playback.interfaces.PlaybackView;

/**
 * Hands out the view PlaybackModule was built with.
 */
public final class PlaybackModule_ProvidePlaybackViewFactory implements Factory<PlaybackView> {
  private final PlaybackModule module;

  public PlaybackModule_ProvidePlaybackViewFactory(PlaybackModule module) {
    this.module = module;
  }

  @Override
  public PlaybackView get() {
    return providePlaybackView(module);
  }

  public static PlaybackModule_ProvidePlaybackViewFactory create(PlaybackModule module) {
    return new PlaybackModule_ProvidePlaybackViewFactory(module);
  }

  /**
   * Throws NullPointerException with the shown message on a null view.
   */
  public static PlaybackView providePlaybackView(PlaybackModule instance) {
    return Preconditions.checkNotNull(instance.providePlaybackView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
