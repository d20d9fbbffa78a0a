/*
 * DaggerCompetitionComponent implements this interface. Its builder must be given both modules and
 * an AlchemyComponent before build() succeeds.
 */
package za.co.immedia.alchemy.di.interfaces;

import za.co.immedia.alchemy.ui.competition.CompetitionFragment;

/**
 * Injects CompetitionFragment from CompetitionModule and AlchemyModule.
 */
@dagger.Component(dependencies = AlchemyComponent.class, modules = {za.co.immedia.alchemy.di.AlchemyModule.class, za.co.immedia.alchemy.di.CompetitionModule.class})
public interface CompetitionComponent {
    void inject(CompetitionFragment instance);
}
