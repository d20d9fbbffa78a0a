/*
 * Supplies the FirebaseInstanceId returned by the module's no-argument provideFirebaseInstanceId.
 * There are no inputs to resolve, so get() simply forwards to the static method.
 */
package za.co.immedia.alchemy.di;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls AlchemyModule.provideFirebaseInstanceId on every get(); it keeps nothing itself.
 */
public final class AlchemyModule_ProvideFirebaseInstanceIdFactory implements Factory<FirebaseInstanceId> {
  private final AlchemyModule module;

  public AlchemyModule_ProvideFirebaseInstanceIdFactory(AlchemyModule module) {
    this.module = module;
  }

  @Override
  public FirebaseInstanceId get() {
    return provideFirebaseInstanceId(module);
  }

  public static AlchemyModule_ProvideFirebaseInstanceIdFactory create(AlchemyModule module) {
    return new AlchemyModule_ProvideFirebaseInstanceIdFactory(module);
  }

  public static FirebaseInstanceId provideFirebaseInstanceId(AlchemyModule instance) {
    // A null from the module is reported as a NullPointerException with this message instead of
    // being handed on.
    return Preconditions.checkNotNull(instance.provideFirebaseInstanceId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
