/*
 * Supplies the app's shared services to the Dagger graph: JSON, preferences, settings, analytics,
 * Firebase and SMS clients, helpers, interactors and four REST gateways. Some providers cache
 * their result in a module field, so injections through the same module object reuse one Gson,
 * SharedPreferences, SettingsHelper, NetworkManager and DeviceCreateRequest, while the rest build
 * a new object per request. The gateways are Retrofit RestAdapters on UrlHelper base URLs, each
 * with a RequestInterceptor for headers; three run over OkHttp clients made by the private
 * builders at the end. NetworkManager is assembled from all four gateway types and handed to the
 * interactors.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hwangjr.rxbus.Bus;
import com.jakewharton.retrofit.Ok3Client;

import dagger.Provides;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.exceptions.handler.RetrofitErrorHandler;
import za.co.immedia.alchemy.interactors.PanicButtonInteractorImpl;
import za.co.immedia.alchemy.interactors.UserAccountInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.PanicButtonInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.models.devices.DeviceCreateRequest;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.network.interfaces.AlchemyAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyStaticGateway;
import za.co.immedia.alchemy.network.interfaces.TokenApi;
import za.co.immedia.alchemy.remote.interceptors.AuthAuthenticator;
import za.co.immedia.alchemy.socketfactory.TLSSocketFactory;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.FileHelper;
import za.co.immedia.alchemy.utils.GeneralHelper;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.MediaHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.Utility;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.date.DateFormatHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.alchemy.utils.url.UrlHelper;
import za.co.immedia.helperkit.model.ApplicationUser;

@dagger.Module
public class AlchemyModule {

    /**
     * Returned by provideApplicationContext and used directly by provideSmsRetrieverClient.
     */
    private final Context mContext;

    /**
     * These fields hold lazily created instances: each stays null until its provider first runs
     * and is then returned on every later call, giving one shared instance per module object
     * without a Dagger scope.
     */
    private Gson mGson;
    private SharedPreferences mSharedPreferences;
    private NetworkManager mNetworkManager;
    private SettingsHelper mSettingsHelper;
    private DeviceCreateRequest deviceCreateRequest;

    public AlchemyModule(Context context) {
        mContext = context;
    }

    @Provides
    Context provideApplicationContext() {
        return mContext;
    }

    @Provides
    public Gson provideGson() {
        if (mGson == null) {
            mGson = new GsonBuilder().create();
        }
        return mGson;
    }

    /**
     * A fresh CompositeSubscription per request, so each consumer can unsubscribe its own group
     * without touching anyone else's.
     */
    @Provides
    public CompositeSubscription provideCompositeSubscription() {
        return new CompositeSubscription();
    }

    @Provides
    public DeviceCreateRequest provideDeviceCreateRequest() {
        if (deviceCreateRequest == null) {
            deviceCreateRequest = new DeviceCreateRequest();
        }
        return deviceCreateRequest;
    }

    /**
     * Only the first call builds the manager; later calls return the cached one and ignore the
     * context and gateways passed in.
     */
    @Provides
    public NetworkManager provideNetworkManager(Context context, AlchemyGateway alchemyService,
                                         TokenApi tokenApi, AlchemyAuthorizedGateway alchemyAuthorizedGateway,
                                         AlchemyStaticGateway alchemyStaticGateway) {
        if (mNetworkManager == null) {
            mNetworkManager = new NetworkManager(context, alchemyService, tokenApi, alchemyAuthorizedGateway, alchemyStaticGateway);
        }
        return mNetworkManager;
    }

    @Provides
    public AlchemyGateway provideAlchemyGateway(Context context) {
        // Both headers are added to every request this adapter sends, and the User-Agent value is
        // fetched per request rather than once.
        RequestInterceptor requestInterceptor = request -> {
            request.addHeader("accept", "application/json");
            request.addHeader("User-Agent", Utility.getUserAgent());
        };
        // Calls go to the app API base URL with logging off, errors routed through the shared
        // RetrofitErrorHandler, and transport through the client from getTLS1_2Client. That
        // client's interceptor adds an image/webp accept header on top of the application/json one
        // set here.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(UrlHelper.getInstance().getFabrikAppApiBaseUrl(context))
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setErrorHandler(RetrofitErrorHandler.getInstance())
                .setRequestInterceptor(requestInterceptor)
                .setClient(new Ok3Client(getTLS1_2Client()))
                .build();
        // create returns a proxy implementing the interface, turning each interface method into an
        // HTTP call through this adapter.
        return restAdapter.create(AlchemyGateway.class);
    }

    @Provides
    public AlchemyStaticGateway provideAlchemyStaticGateway(Context context) {
        RequestInterceptor requestInterceptor = request -> {
            request.addHeader("accept", "application/json");
            request.addHeader("User-Agent", Utility.getUserAgent());
        };
        // No client is set, so this adapter does not use getTLS1_2Client: its requests get neither
        // the image/webp header nor the 60-second timeouts, and they go to a separate static base
        // URL.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(UrlHelper.getInstance().getStaticFabrikAppApiBaseUrl(context))
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setErrorHandler(RetrofitErrorHandler.getInstance())
                .setRequestInterceptor(requestInterceptor)
                .build();
        return restAdapter.create(AlchemyStaticGateway.class);
    }

    @Provides
    public TokenApi provideAlchemyTokenGateway(Context context, TenantConfigurationHelper tenantConfigurationHelper) {
        RequestInterceptor requestInterceptor = request -> {
            // The client credentials from TenantConfigurationHelper are read and encoded on every
            // request; NO_WRAP keeps the Base64 text on one line so the header value has no line
            // breaks, and getBytes uses the platform default charset.
            request.addHeader("Authorization", "Basic " + Base64.encodeToString(tenantConfigurationHelper.getAuthClientCredentials(context).getBytes(), Base64.NO_WRAP));
            request.addHeader("Content-type", "application/x-www-form-urlencoded");
            request.addHeader("accept", "application/json");
            // Every token request carries this fixed api-version query parameter.
            request.addQueryParam("api-version", "1.21.0");
            request.addHeader("User-Agent", Utility.getUserAgent());
        };
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(UrlHelper.getInstance().getFabrikAppApiTokenBaseUrl(context))
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setRequestInterceptor(requestInterceptor)
                .setClient(new Ok3Client(getTLS1_2Client()))
                .setErrorHandler(RetrofitErrorHandler.getInstance())
                .build();

        return restAdapter.create(TokenApi.class);
    }

    @Provides
    public AlchemyAuthorizedGateway provideAlchemyAuthorizedGateway(Context context, SettingsHelper settingsHelper) {


        // The user is read from SettingsHelper inside the interceptor, so each request picks up
        // the current access token rather than one captured when the adapter was built. With no
        // stored user or token, the header is sent as the word Bearer and a space with nothing
        // after it.
        RequestInterceptor requestInterceptor = request -> {
            ApplicationUser user = settingsHelper.getApplicationUser();
            request.addHeader("Authorization", "Bearer " + ((user != null && user.accessToken != null) ? user.accessToken : ""));
            request.addHeader("accept", "application/json");
            request.addHeader("User-Agent", Utility.getUserAgent());
        };

        // Same base URL as AlchemyGateway, but over the client that also carries
        // AuthAuthenticator, which OkHttp consults when a response demands authentication.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(UrlHelper.getInstance().getFabrikAppApiBaseUrl(context))
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setRequestInterceptor(requestInterceptor)
                .setClient(new Ok3Client(getTLS1_2ClientAuthorized()))
                .setErrorHandler(RetrofitErrorHandler.getInstance())
                .build();

        return restAdapter.create(AlchemyAuthorizedGateway.class);
    }

    @Provides
    public SharedPreferences provideSharedPreferences(Context context) {
        if (mSharedPreferences == null) {
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return mSharedPreferences;
    }

    @Provides
    public Tracker provideGoogleAnalyticsTracker(Context context, TenantConfigurationHelper tenantConfigurationHelper) {
        // A new Tracker is created on every injection, each with the tenant's tracking id and with
        // advertising id collection switched on.
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
        Tracker tracker = analytics.newTracker(tenantConfigurationHelper.getGoogleAnalyticsTrackingId(context));
        tracker.enableAdvertisingIdCollection(true);
        return tracker;
    }

    @Provides
    public SettingsHelper provideSettingsHelper(Context context, Gson gson) {
        if (mSettingsHelper == null) {
            mSettingsHelper = new SettingsHelper(context, gson);
        }
        return mSettingsHelper;
    }

    @Provides
    public DateFormatHelper providesDateFormatHelper() {
        return new DateFormatHelper();
    }

    @Provides
    public FirebaseInstanceId provideFirebaseInstanceId() {
        return FirebaseInstanceId.getInstance();
    }

    @Provides
    public SmsRetrieverClient provideSmsRetrieverClient() {
        return SmsRetriever.getClient(mContext);
    }

    /**
     * FirebaseNetworkManager receives Providers rather than instances, so the Firebase instance id
     * and the SMS retriever client are only obtained when it calls get on them.
     */
    @Provides
    public FirebaseNetworkManager provideFirebaseNetworkManager(javax.inject.Provider<FirebaseInstanceId> firebaseInstanceIdProvider, javax.inject.Provider<SmsRetrieverClient> smsRetrieverClientProvider) {
        return new FirebaseNetworkManager(firebaseInstanceIdProvider, smsRetrieverClientProvider);
    }

    /**
     * A new interactor per injection, but it is handed the module-cached NetworkManager and
     * SettingsHelper.
     */
    @Provides
    UserAccountInteractor provideUserAccountInteractor(NetworkManager networkManager, SettingsHelper
            settingsHelper, FirebaseNetworkManager firebaseNetworkManager) {
        return new UserAccountInteractorImpl(networkManager, settingsHelper, firebaseNetworkManager);
    }


    @Provides
    public UrlHelper provideUrlHelper() {
        return UrlHelper.getInstance();
    }

    @Provides
    public TenantConfigurationHelper provideTenantConfigurationHelper(UrlHelper urlHelper) {
        return TenantConfigurationHelper.getInstance(urlHelper);
    }

    @Provides
    public PanicButtonInteractor providesPanicButtonInteractor(NetworkManager networkManager) {
        return new PanicButtonInteractorImpl(networkManager);
    }

    @Singleton
    @Provides
    public Bus providesBus() {
        return new Bus();
    }

    @Provides
    public ImageLoader provideImageLoader() {
        return new ImageLoader();
    }

    @Provides
    public ResourceHelper provideResourceHelper(Context context) {
        return new ResourceHelper(context);
    }

    @Provides
    public FileHelper provideFileHelper(Context context) {
        return new FileHelper(context);
    }

    @Provides
    public GeneralHelper provideGeneralHelper() {
        return new GeneralHelper();
    }

    @Provides
    public DialogHelper provideDialogHelper(GeneralHelper generalHelper) {
        return new DialogHelper(generalHelper);
    }

    @Provides
    public MediaHelper provideMediaHelper(Context context) { return new MediaHelper(context); }


    /**
     * Builds the OkHttp client for the public and token gateways. Initialising the trust manager
     * factory with a null KeyStore loads the platform's default trusted certificates, and its
     * first trust manager is cast to X509TrustManager for sslSocketFactory. If any step throws,
     * the stack trace is printed and the client is returned as null.
     */
    private OkHttpClient getTLS1_2Client() {
        OkHttpClient client = null;
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            // The interceptor adds an accept header of image/webp to each request before it
            // proceeds, and addHeader appends, so an accept header already on the request stays.
            // Sockets come from TLSSocketFactory, connect and read timeouts are 60 seconds each,
            // only HTTP/1.1 is offered, and a pool allowing zero idle connections means
            // connections are not kept idle for reuse.
            client = new OkHttpClient.Builder()

                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        Request.Builder builder = request.newBuilder();
                        builder.addHeader("accept", "image/webp");
                        request = builder.build();
                        return chain.proceed(request);
                    })
                    .sslSocketFactory(new TLSSocketFactory(), (X509TrustManager) trustManagers[0])
                    .readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .connectionPool(new ConnectionPool(0, 5, TimeUnit.MINUTES))
                    .protocols(CollectionUtils.listOf(Protocol.HTTP_1_1))
                    .build();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return client;

    }


    /**
     * Same construction as getTLS1_2Client plus AuthAuthenticator; the two builders are separate,
     * so a change to headers, timeouts, pool or protocols has to be made in both.
     */
    private OkHttpClient getTLS1_2ClientAuthorized() {
        OkHttpClient client = null;
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            // OkHttp calls the authenticator after a 401 response and retries with the request it
            // returns, or stops if it returns null.
            client = new OkHttpClient.Builder()

                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        Request.Builder builder = request.newBuilder();
                        builder.addHeader("accept", "image/webp");
                        request = builder.build();
                        return chain.proceed(request);
                    })
                    .authenticator(new AuthAuthenticator())
                    .sslSocketFactory(new TLSSocketFactory(), (X509TrustManager) trustManagers[0])
                    .readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .connectionPool(new ConnectionPool(0, 5, TimeUnit.MINUTES))
                    .protocols(CollectionUtils.listOf(Protocol.HTTP_1_1))
                    .build();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Null when setup threw, just as in the unauthorized builder.
        return client;

    }
}
