/*
 * Gives callers one object over the backend's Retrofit gateways, where each method forwards to a
 * single gateway call and returns its Observable untouched. Competitions, service directory
 * categories, OTP requests and checks, home tabs and live streams go through AlchemyGateway.
 * Device registration, businesses and their likes, the panic alert, chat messages and the profile
 * go through AlchemyAuthorizedGateway. Nothing is added along the way: no threading, retries,
 * caching or error mapping, so callers choose schedulers and handle errors themselves.
 */
package za.co.immedia.alchemy.network;

import android.content.Context;

import java.util.List;

import rx.Observable;
import za.co.immedia.alchemy.models.devices.DeviceCreateRequest;
import za.co.immedia.alchemy.network.interfaces.AlchemyAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyStaticGateway;
import za.co.immedia.alchemy.network.interfaces.TokenApi;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import java.util.ArrayList;
import retrofit.client.Response;
import za.co.immedia.alchemy.models.chat.SendChatRequest;
import za.co.immedia.alchemy.models.competitions.CompetitionResponse;
import za.co.immedia.alchemy.ui.services.models.ServiceDirectoryBusiness;
import za.co.immedia.alchemy.ui.services.models.ServiceDirectoryCategory;
import za.co.immedia.alchemy.rewind.model.LiveResponse;
import za.co.immedia.alchemy.ui.home.HomeTab;

/**
 * The interactors' single entry to the backend's gateways.
 */
public class NetworkManager {

    private final Context mContext;
    private final AlchemyGateway mAlchemyGateway;
    private final TokenApi mTokenApi;
    private final AlchemyAuthorizedGateway mAlchemyAuthorizedGateway;
    private final AlchemyStaticGateway mAlchemyStaticGateway;

    /**
     * The gateways arrive ready-made, so their endpoints, clients and headers are fixed by whoever
     * builds this manager.
     */
    public NetworkManager(Context context, AlchemyGateway alchemyGateway, TokenApi tokenApi,
                          AlchemyAuthorizedGateway alchemyAuthorizedGateway, AlchemyStaticGateway alchemyStaticGateway) {
        mContext = context;
        mAlchemyGateway = alchemyGateway;
        mTokenApi = tokenApi;
        mAlchemyAuthorizedGateway = alchemyAuthorizedGateway;
        mAlchemyStaticGateway = alchemyStaticGateway;
    }

    public Observable<DeviceCreateRequest> registerDevice(DeviceCreateRequest deviceCreateRequest) {
        return mAlchemyAuthorizedGateway.registerDevice(deviceCreateRequest);
    }

    public Observable<CompetitionResponse> getCompetitions(int page) {
        return mAlchemyGateway.getCompetitions(page);
    }

    public Observable<ArrayList<ServiceDirectoryCategory>> getServiceDirectoryCategories() {
        return mAlchemyGateway.getServiceDirectoryCategories();
    }

    /**
     * Listing a category's businesses uses the signed-in gateway, while listing the categories
     * does not.
     */
    public Observable<ArrayList<ServiceDirectoryBusiness>> getServiceDirectoryBusinesses(String categoryId) {
        return mAlchemyAuthorizedGateway.getServiceDirectoryBusinesses(categoryId);
    }

    public Observable<ServiceDirectoryBusiness> getServiceDirectoryBusiness(String businessId) {
        return mAlchemyAuthorizedGateway.getServiceDirectoryBusiness(businessId);
    }

    /**
     * The gateway's like POST declares a body, so an empty JSON object is sent; unliking is a
     * DELETE on the same path and sends none.
     */
    public Observable<ServiceDirectoryBusiness> likeServiceDirectoryBusiness(String businessId) {
        return mAlchemyAuthorizedGateway.likeServiceDirectoryBusiness(businessId, new JsonObject());
    }

    public Observable<ServiceDirectoryBusiness> unlikeServiceDirectoryBusiness(String businessId) {
        return mAlchemyAuthorizedGateway.unlikeServiceDirectoryBusiness(businessId);
    }

    /**
     * The panic state arrives as a map of names to booleans rather than as a typed model.
     */
    public Observable<LinkedTreeMap<String, Boolean>> getPanicAlert() {
        return mAlchemyAuthorizedGateway.getPanicAlert();
    }

    /**
     * As with likes, activation posts an empty JSON object, and the result is the raw Retrofit
     * response, not a parsed model.
     */
    public Observable<Response> activatePanicAlert() {
        return mAlchemyAuthorizedGateway.activatePanicAlert(new JsonObject());
    }

    public Observable<Response> deletePanicAlert() {
        return mAlchemyAuthorizedGateway.deletePanicAlert();
    }

    public Observable<Response> sendChatMessage(String groupId, SendChatRequest sendChatRequest) {
        return mAlchemyAuthorizedGateway.sendChatMessage(groupId, sendChatRequest);
    }

    /**
     * The OTP body maps are passed on as the caller built them, and verification yields the
     * ApplicationUser.
     */
    public Observable<retrofit.client.Response> requestOtp(java.util.Map<String, Object> body) {
        return mAlchemyGateway.requestOtp(body);
    }

    public Observable<za.co.immedia.helperkit.model.ApplicationUser> verifyOtp(java.util.Map<String, Object> body) {
        return mAlchemyGateway.verifyOtp(body);
    }

    public Observable<za.co.immedia.alchemy.models.user.UserProfile> getProfile() {
        return mAlchemyAuthorizedGateway.getProfile();
    }

    /**
     * Sends the whole profile and emits the profile the server returns.
     */
    public Observable<za.co.immedia.alchemy.models.user.UserProfile> updateProfile(za.co.immedia.alchemy.models.user.UserProfile profile) {
        return mAlchemyAuthorizedGateway.updateProfile(profile);
    }

    public Observable<List<HomeTab>> getHomeTabs(String tenantId) {
        return mAlchemyGateway.getHomeTabs(tenantId);
    }

    public Observable<List<LiveResponse>> getLiveStreams(String tenantId) {
        return mAlchemyGateway.getLiveStreams(tenantId);
    }
}
