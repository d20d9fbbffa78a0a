/*
 * Supplies a CompetitionView by asking a CompetitionModule for it and refusing a null result.
 * get() and the static providesCompetitionView follow the same path, so
 * DaggerCompetitionComponent, which holds only the module, gets the same check without making a
 * factory object.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import za.co.immedia.alchemy.ui.competition.interfaces.CompetitionView;

/**
 * Returns the CompetitionView held by CompetitionModule.
 */
public final class CompetitionModule_ProvidesCompetitionViewFactory implements Factory<CompetitionView> {
  private final CompetitionModule module;

  public CompetitionModule_ProvidesCompetitionViewFactory(CompetitionModule module) {
    this.module = module;
  }

  @Override
  public CompetitionView get() {
    return providesCompetitionView(module);
  }

  public static CompetitionModule_ProvidesCompetitionViewFactory create(CompetitionModule module) {
    return new CompetitionModule_ProvidesCompetitionViewFactory(module);
  }

  /**
   * Throws NullPointerException with the shown message when the module returns null. A missing
   * view therefore fails here and is never handed to the competition presenter that
   * DaggerCompetitionComponent builds from it.
   */
  public static CompetitionView providesCompetitionView(CompetitionModule instance) {
    return Preconditions.checkNotNull(instance.providesCompetitionView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
