/*
 * Declares the single inject method that DaggerSDCategoriesComponent implements; its Builder
 * requires both modules and an AlchemyComponent before building.
 */
package za.co.immedia.alchemy.di.interfaces;

import za.co.immedia.alchemy.ui.services.SDCategoriesFragment;

/**
 * Injects SDCategoriesFragment from SDCategoriesModule and AlchemyModule.
 */
@dagger.Component(dependencies = AlchemyComponent.class, modules = {za.co.immedia.alchemy.di.AlchemyModule.class, za.co.immedia.alchemy.di.SDCategoriesModule.class})
public interface SDCategoriesComponent {
    void inject(SDCategoriesFragment instance);
}
