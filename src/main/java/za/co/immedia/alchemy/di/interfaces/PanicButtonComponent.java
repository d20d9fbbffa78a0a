/*
 * Declares the one injection point, PanicButtonActivity; AlchemyComponent is a required dependency
 * that must be supplied when the component is built.
 */
package za.co.immedia.alchemy.di.interfaces;

import za.co.immedia.alchemy.ui.contact.PanicButtonActivity;

/**
 * Injects PanicButtonActivity from PanicButtonModule and AlchemyModule.
 */
@dagger.Component(dependencies = AlchemyComponent.class, modules = {za.co.immedia.alchemy.di.AlchemyModule.class, za.co.immedia.alchemy.di.PanicButtonModule.class})
public interface PanicButtonComponent {
    void inject(PanicButtonActivity instance);
}
