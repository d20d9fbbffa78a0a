/*
 * Declares the single inject method that DaggerSDBusinessDetailComponent implements; its Builder
 * requires both modules and an AlchemyComponent before building.
 */
package za.co.immedia.alchemy.di.interfaces;

import za.co.immedia.alchemy.ui.services.SDBusinessDetailFragment;

/**
 * Injects SDBusinessDetailFragment from SDBusinessDetailModule and AlchemyModule.
 */
@dagger.Component(dependencies = AlchemyComponent.class, modules = {za.co.immedia.alchemy.di.AlchemyModule.class, za.co.immedia.alchemy.di.SDBusinessDetailModule.class})
public interface SDBusinessDetailComponent {
    void inject(SDBusinessDetailFragment instance);
}
