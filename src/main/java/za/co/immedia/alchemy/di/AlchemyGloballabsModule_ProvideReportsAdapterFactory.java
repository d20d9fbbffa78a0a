/*
 * Supplies ReportsAdapter instances to the dependency graph by delegating each get() to the held
 * module's provideReportsAdapter. The static helper lets callers skip the factory object, and it
 * turns a null result into a NullPointerException carrying the given message.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.adapters.ReportsAdapter;

public final class AlchemyGloballabsModule_ProvideReportsAdapterFactory implements Factory<ReportsAdapter> {
  private final AlchemyGloballabsModule module;

  public AlchemyGloballabsModule_ProvideReportsAdapterFactory(AlchemyGloballabsModule module) {
    this.module = module;
  }

  @Override
  public ReportsAdapter get() {
    return provideReportsAdapter(module);
  }

  public static AlchemyGloballabsModule_ProvideReportsAdapterFactory create(
      AlchemyGloballabsModule module) {
    return new AlchemyGloballabsModule_ProvideReportsAdapterFactory(module);
  }

  public static ReportsAdapter provideReportsAdapter(AlchemyGloballabsModule instance) {
    return Preconditions.checkNotNull(instance.provideReportsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
