/*
 * Supplies a CompetitionsAdapter from CompetitionModule's no-argument providesCompetitionAdapter.
 * get() forwards to the static method, so each get() asks the module again, and any reuse is the
 * module's choice.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import za.co.immedia.alchemy.adapters.CompetitionsAdapter;

/**
 * Builds a CompetitionsAdapter through CompetitionModule; nothing is kept.
 */
public final class CompetitionModule_ProvidesCompetitionAdapterFactory implements Factory<CompetitionsAdapter> {
  private final CompetitionModule module;

  public CompetitionModule_ProvidesCompetitionAdapterFactory(CompetitionModule module) {
    this.module = module;
  }

  @Override
  public CompetitionsAdapter get() {
    return providesCompetitionAdapter(module);
  }

  public static CompetitionModule_ProvidesCompetitionAdapterFactory create(CompetitionModule module) {
    return new CompetitionModule_ProvidesCompetitionAdapterFactory(module);
  }

  public static CompetitionsAdapter providesCompetitionAdapter(CompetitionModule instance) {
    // A null adapter from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesCompetitionAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
