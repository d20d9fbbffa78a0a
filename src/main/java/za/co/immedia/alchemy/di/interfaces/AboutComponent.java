/*
 * Injects an AboutActivity from AboutModule and AlchemyModule bindings. Its builder must also
 * receive the AlchemyComponent it depends on.
 */
package za.co.immedia.alchemy.di.interfaces;

import za.co.immedia.alchemy.di.AboutModule;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.ui.about.AboutActivity;

/**
 * The About screen's component.
 */
@dagger.Component(dependencies = AlchemyComponent.class, modules = {AboutModule.class, AlchemyModule.class})
public interface AboutComponent {

    void inject(AboutActivity activity);
}
