/*
 * Supplies an RxJava CompositeSubscription from the module's no-argument
 * provideCompositeSubscription. Every get() calls the module again, and the module, not this
 * class, decides whether that yields a new subscription or a shared one.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.subscriptions.CompositeSubscription;

/**
 * Calls AlchemyModule.provideCompositeSubscription on every get(); it keeps nothing itself.
 */
public final class AlchemyModule_ProvideCompositeSubscriptionFactory implements Factory<CompositeSubscription> {
  private final AlchemyModule module;

  public AlchemyModule_ProvideCompositeSubscriptionFactory(AlchemyModule module) {
    this.module = module;
  }

  @Override
  public CompositeSubscription get() {
    return provideCompositeSubscription(module);
  }

  public static AlchemyModule_ProvideCompositeSubscriptionFactory create(AlchemyModule module) {
    return new AlchemyModule_ProvideCompositeSubscriptionFactory(module);
  }

  public static CompositeSubscription provideCompositeSubscription(AlchemyModule instance) {
    // A null subscription from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCompositeSubscription(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
