/*
 * Declares the single inject method that DaggerSDListingsComponent implements; its Builder
 * requires both modules and an AlchemyComponent before building.
 */
package za.co.immedia.alchemy.di.interfaces;

import za.co.immedia.alchemy.ui.services.SDListingsFragment;

/**
 * Injects SDListingsFragment from SDListingsModule and AlchemyModule.
 */
@dagger.Component(dependencies = AlchemyComponent.class, modules = {za.co.immedia.alchemy.di.AlchemyModule.class, za.co.immedia.alchemy.di.SDListingsModule.class})
public interface SDListingsComponent {
    void inject(SDListingsFragment instance);
}
