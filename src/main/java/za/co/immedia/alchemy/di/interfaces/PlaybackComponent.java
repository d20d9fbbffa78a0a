/*
 * Declares one injection point, PlaybackFragment, fed by PlaybackModule and AlchemyModule, with
 * AlchemyComponent as a required dependency.
 */
package za.co.immedia.alchemy.di.interfaces;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.PlaybackModule;
import za.co.immedia.alchemy.ui.playback.PlaybackFragment;

/**
 * The playback bar's component.
 */
@dagger.Component(dependencies = AlchemyComponent.class, modules = {PlaybackModule.class, AlchemyModule.class})
public interface PlaybackComponent {

    void inject(PlaybackFragment fragment);
}
