package za.co.immedia.alchemy.network.interfaces;

/**
 * Retrofit gateway for the backend's public API (no user token).
 */
public interface AlchemyGateway {
}
