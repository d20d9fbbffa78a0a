/*
 * Declares the one injection point, ForwardPreviewFragment; AlchemyComponent is a required
 * dependency that must be supplied when the component is built.
 */
package za.co.immedia.alchemy.di.interfaces;

import za.co.immedia.alchemy.ui.chat.ForwardPreviewFragment;

/**
 * Injects ForwardPreviewFragment from ForwardModule and AlchemyModule.
 */
@dagger.Component(dependencies = AlchemyComponent.class, modules = {za.co.immedia.alchemy.di.AlchemyModule.class, za.co.immedia.alchemy.di.ForwardModule.class})
public interface ForwardComponent {
    void inject(ForwardPreviewFragment instance);
}
