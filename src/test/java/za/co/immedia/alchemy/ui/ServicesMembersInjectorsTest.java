/*
 * Checks that each members injector copies the exact objects its providers hand out into the right
 * fields of a new screen, including fields declared on base classes. One set of fixture objects is
 * built per test instance. Each object is wrapped by p in a provider that always returns that same
 * object. assertInjected first runs the injector and then finds every named field by reflection,
 * walking up the class chain, and compares it by identity. fragmentBase and activityBase add the
 * field-value pairs common to all fragments or activities, so each case lists only its own extra
 * fields.
 */
package za.co.immedia.alchemy.ui;

import android.content.Context;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import javax.inject.Provider;

import dagger.MembersInjector;
import rx.subscriptions.CompositeSubscription;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.chat.ForwardPresenterImpl;
import za.co.immedia.alchemy.ui.chat.ForwardPreviewFragment;
import za.co.immedia.alchemy.ui.chat.ForwardPreviewFragment_MembersInjector;
import za.co.immedia.alchemy.ui.chat.information.ChatActivity;
import za.co.immedia.alchemy.ui.chat.information.ChatActivity_MembersInjector;
import za.co.immedia.alchemy.ui.chat.information.ChatMessageFragment;
import za.co.immedia.alchemy.ui.chat.information.ChatMessageFragment_MembersInjector;
import za.co.immedia.alchemy.ui.chat.information.ChatMessageKtFragment;
import za.co.immedia.alchemy.ui.chat.information.ChatMessageKtFragment_MembersInjector;
import za.co.immedia.alchemy.ui.chat.information.ChatThreadActivity;
import za.co.immedia.alchemy.ui.chat.information.ChatThreadActivity_MembersInjector;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatPresenter;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatThreadPresenter;
import za.co.immedia.alchemy.ui.chat.termsandconditions.TandCPresenter;
import za.co.immedia.alchemy.ui.contact.PanicButtonActivity;
import za.co.immedia.alchemy.ui.contact.PanicButtonActivity_MembersInjector;
import za.co.immedia.alchemy.ui.contact.PanicButtonPresenterImpl;
import za.co.immedia.alchemy.ui.contentmoderation.BlockedMembersActivity;
import za.co.immedia.alchemy.ui.contentmoderation.BlockedMembersActivity_MembersInjector;
import za.co.immedia.alchemy.ui.contentmoderation.ReportedMembersActivity;
import za.co.immedia.alchemy.ui.contentmoderation.ReportedMembersActivity_MembersInjector;
import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMPresenter;
import za.co.immedia.alchemy.ui.services.SDBusinessDetailFragment;
import za.co.immedia.alchemy.ui.services.SDBusinessDetailFragment_MembersInjector;
import za.co.immedia.alchemy.ui.services.SDBusinessDetailPresenterImpl;
import za.co.immedia.alchemy.ui.services.SDCategoriesFragment;
import za.co.immedia.alchemy.ui.services.SDCategoriesFragment_MembersInjector;
import za.co.immedia.alchemy.ui.services.SDCategoriesPresenterImpl;
import za.co.immedia.alchemy.ui.services.SDListingsFragment;
import za.co.immedia.alchemy.ui.services.SDListingsFragment_MembersInjector;
import za.co.immedia.alchemy.ui.services.SDListingsPresenterImpl;
import za.co.immedia.alchemy.ui.support.SupportActivity;
import za.co.immedia.alchemy.ui.support.SupportActivity_MembersInjector;
import za.co.immedia.alchemy.ui.support.interfaces.SupportPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.FileHelper;
import za.co.immedia.alchemy.utils.GeneralHelper;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.MediaHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.alchemy.utils.url.UrlHelper;
import za.co.immedia.helperkit.model.ApplicationUser;

import static org.junit.Assert.assertSame;

/**
 * Each members injector of the chat, services, moderation, support and panic screens fills its
 * target's base and own fields with what its providers give.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesMembersInjectorsTest {
    /**
     * The Robolectric application serves as the context for every helper below that takes one.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final ResourceHelper resourceHelper = new ResourceHelper(context);
    /**
     * Whatever instance getInstance returns here is both handed to the injectors and expected back
     * in the fields, so only its identity matters.
     */
    private final TenantConfigurationHelper tenantConfigurationHelper = TenantConfigurationHelper.getInstance(UrlHelper.getInstance());
    private final ImageLoader imageLoader = new ImageLoader();
    /**
     * A stub that reports a signed-out user with no account; the assertions only ever compare it
     * by reference.
     */
    private final UserAccountInteractor userAccountInteractor = new UserAccountInteractor() {
        @Override
        public boolean isUserSignedIn() {
            return false;
        }

        @Override
        public ApplicationUser getUser() {
            return null;
        }
    };
    private final Gson gson = new Gson();
    private final GeneralHelper generalHelper = new GeneralHelper();
    private final DialogHelper dialogHelper = new DialogHelper(generalHelper);
    /**
     * A single subscription is shared by all cases, so every field expected to hold it can be
     * checked with assertSame against this one object.
     */
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();
    /**
     * Some screens are expected to keep the subscription itself and others this provider object,
     * so the provider is a field of its own rather than a fresh p(...) call.
     */
    private final Provider<CompositeSubscription> compositeSubscriptionProvider = () -> compositeSubscription;
    private final MediaHelper mediaHelper = new MediaHelper(context);
    private final FileHelper fileHelper = new FileHelper(context);
    private final SettingsHelper settingsHelper = new SettingsHelper(context, gson);

    /**
     * Returns the same object on every get(), so the value injected can be matched by identity
     * against the one passed in.
     */
    private static <T> Provider<T> p(T value) {
        return () -> value;
    }

    /** Injects the target, then checks each named field (declared on it or a superclass). */
    private static <T> void assertInjected(MembersInjector<T> injector, T target, Object... namesAndValues) throws Exception {
        // Injection runs once, before any field is read, so every check sees the injected state.
        injector.injectMembers(target);
        // namesAndValues alternates a field name and its expected value, so the loop steps by two.
        // With an odd count, reading the value at i + 1 throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            Field field = null;
            // The search starts at the runtime class and climbs superclasses until some class
            // declares the name. If none does, type becomes null and the next getDeclaredField
            // call throws NullPointerException, which fails the test.
            for (Class<?> type = target.getClass(); field == null; type = type.getSuperclass()) {
                try {
                    field = type.getDeclaredField((String) namesAndValues[i]);
                } catch (NoSuchFieldException e) {
                    // Declared higher up.
                }
            }
            // Declared fields are read regardless of their access modifier, so access must be
            // forced before get().
            field.setAccessible(true);
            // The comparison is by reference, not equals. A failure message names the class and
            // field, for example "ChatActivity.tandCPresenter".
            assertSame(target.getClass().getSimpleName() + "." + namesAndValues[i], namesAndValues[i + 1], field.get(target));
        }
    }

    /**
     * Puts the six base fragment pairs (twelve entries) in front of the caller's own pairs. For
     * example, two own pairs give a sixteen-entry array.
     */
    private Object[] fragmentBase(Object... own) {
        // The names follow the same order as the first six providers of each fragment injector's
        // create call, although each pair is checked on its own.
        Object[] base = {"mResourceHelper", resourceHelper, "tenantConfigurationHelperEulaUrl", tenantConfigurationHelper,
                "imageLoader", imageLoader, "mUserAccountInteractor", userAccountInteractor, "gson", gson, "dialogHelper", dialogHelper};
        Object[] all = new Object[base.length + own.length];
        System.arraycopy(base, 0, all, 0, base.length);
        System.arraycopy(own, 0, all, base.length, own.length);
        return all;
    }

    /**
     * Same joining as fragmentBase, but with the five pairs every activity injector fills from its
     * first five providers.
     */
    private Object[] activityBase(Object... own) {
        Object[] base = {"mTenantConfigurationHelper", tenantConfigurationHelper, "mGson", gson, "dialogHelper", dialogHelper,
                "resourceHelper", resourceHelper, "generalHelper", generalHelper};
        Object[] all = new Object[base.length + own.length];
        System.arraycopy(base, 0, all, 0, base.length);
        System.arraycopy(own, 0, all, base.length, own.length);
        return all;
    }

    @Test
    public void fillsTheActivities() throws Exception {
        // An empty anonymous subtype is enough, since the test needs only a distinct object to
        // match by identity.
        TandCPresenter tandCPresenter = new TandCPresenter() {
        };
        assertInjected(ChatActivity_MembersInjector.create(p(tenantConfigurationHelper), p(gson), p(dialogHelper), p(resourceHelper), p(generalHelper), p(tandCPresenter)),
                new ChatActivity(), activityBase("tandCPresenter", tandCPresenter));
        ChatThreadPresenter chatThreadPresenter = new ChatThreadPresenter() {
        };
        // This injector takes the subscription provider, yet the activity's field is expected to
        // hold the subscription it yields, not the provider.
        assertInjected(ChatThreadActivity_MembersInjector.create(p(tenantConfigurationHelper), p(gson), p(dialogHelper), p(resourceHelper), p(generalHelper), compositeSubscriptionProvider, p(chatThreadPresenter), p(fileHelper)),
                new ChatThreadActivity(), activityBase("mCompositeSubscription", compositeSubscription, "mChatPresenter", chatThreadPresenter, "fileHelper", fileHelper));
        // One presenter object serves both moderation activities. Each check still reads only its
        // own target's field.
        CMPresenter cmPresenter = new CMPresenter() {
        };
        assertInjected(BlockedMembersActivity_MembersInjector.create(p(tenantConfigurationHelper), p(gson), p(dialogHelper), p(resourceHelper), p(generalHelper), p(cmPresenter)),
                new BlockedMembersActivity(), activityBase("cmPresenter", cmPresenter));
        assertInjected(ReportedMembersActivity_MembersInjector.create(p(tenantConfigurationHelper), p(gson), p(dialogHelper), p(resourceHelper), p(generalHelper), p(cmPresenter)),
                new ReportedMembersActivity(), activityBase("cmPresenter", cmPresenter));
        SupportPresenter supportPresenter = new SupportPresenter() {
        };
        assertInjected(SupportActivity_MembersInjector.create(p(tenantConfigurationHelper), p(gson), p(dialogHelper), p(resourceHelper), p(generalHelper), p(supportPresenter), p(userAccountInteractor)),
                new SupportActivity(), activityBase("mSupportPresenter", supportPresenter, "userAccountInteractor", userAccountInteractor));
        // The nulls are never touched, because this test calls no method on the presenter and only
        // compares its reference.
        PanicButtonPresenterImpl panicButtonPresenter = new PanicButtonPresenterImpl(null, null, userAccountInteractor, compositeSubscription);
        assertInjected(PanicButtonActivity_MembersInjector.create(p(tenantConfigurationHelper), p(gson), p(dialogHelper), p(resourceHelper), p(generalHelper), p(panicButtonPresenter)),
                new PanicButtonActivity(), activityBase("mPanicButtonPresenter", panicButtonPresenter));
    }

    @Test
    public void fillsTheFragments() throws Exception {
        ChatPresenter chatPresenter = new ChatPresenter() {
        };
        // Both chat message fragments take the same eleven providers in the same order, so one
        // expected-field array serves both.
        Object[] chatFields = fragmentBase("mCompositeSubscription", compositeSubscription, "mChatPresenter", chatPresenter,
                "mediaHelper", mediaHelper, "fileHelper", fileHelper, "mSettingsHelper", settingsHelper);
        assertInjected(ChatMessageFragment_MembersInjector.create(p(resourceHelper), p(tenantConfigurationHelper), p(imageLoader), p(userAccountInteractor), p(gson), p(dialogHelper),
                compositeSubscriptionProvider, p(chatPresenter), p(mediaHelper), p(fileHelper), p(settingsHelper)), new ChatMessageFragment(), chatFields);
        assertInjected(ChatMessageKtFragment_MembersInjector.create(p(resourceHelper), p(tenantConfigurationHelper), p(imageLoader), p(userAccountInteractor), p(gson), p(dialogHelper),
                compositeSubscriptionProvider, p(chatPresenter), p(mediaHelper), p(fileHelper), p(settingsHelper)), new ChatMessageKtFragment(), chatFields);
        ForwardPresenterImpl forwardPresenter = new ForwardPresenterImpl(null, null, compositeSubscription);
        // Here the presenter provider comes before the subscription provider, the reverse of the
        // chat message fragments. The create arguments must follow each injector's own order.
        assertInjected(ForwardPreviewFragment_MembersInjector.create(p(resourceHelper), p(tenantConfigurationHelper), p(imageLoader), p(userAccountInteractor), p(gson), p(dialogHelper),
                p(forwardPresenter), compositeSubscriptionProvider), new ForwardPreviewFragment(),
                fragmentBase("mForwardPresenter", forwardPresenter, "mCompositeSubscription", compositeSubscription));
        SDCategoriesPresenterImpl categoriesPresenter = new SDCategoriesPresenterImpl(null, null, null);
        // The services fragments are expected to keep the provider object itself in
        // compositeSubscriptionProvider, so the expected value is the provider and not the
        // subscription.
        assertInjected(SDCategoriesFragment_MembersInjector.create(p(resourceHelper), p(tenantConfigurationHelper), p(imageLoader), p(userAccountInteractor), p(gson), p(dialogHelper),
                compositeSubscriptionProvider, p(categoriesPresenter)), new SDCategoriesFragment(),
                fragmentBase("compositeSubscriptionProvider", compositeSubscriptionProvider, "sdCategoriesPresenter", categoriesPresenter));
        SDListingsPresenterImpl listingsPresenter = new SDListingsPresenterImpl(null, null, null, resourceHelper);
        assertInjected(SDListingsFragment_MembersInjector.create(p(resourceHelper), p(tenantConfigurationHelper), p(imageLoader), p(userAccountInteractor), p(gson), p(dialogHelper),
                p(listingsPresenter), compositeSubscriptionProvider), new SDListingsFragment(),
                fragmentBase("sdListingsPresenter", listingsPresenter, "compositeSubscriptionProvider", compositeSubscriptionProvider));
        SDBusinessDetailPresenterImpl detailPresenter = new SDBusinessDetailPresenterImpl(null, null, settingsHelper, resourceHelper);
        assertInjected(SDBusinessDetailFragment_MembersInjector.create(p(resourceHelper), p(tenantConfigurationHelper), p(imageLoader), p(userAccountInteractor), p(gson), p(dialogHelper),
                p(detailPresenter), compositeSubscriptionProvider), new SDBusinessDetailFragment(),
                fragmentBase("sdBusinessDetailPresenter", detailPresenter, "compositeSubscriptionProvider", compositeSubscriptionProvider));
    }
}
