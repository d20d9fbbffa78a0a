package za.co.immedia.alchemy.network.interfaces;

/**
 * Retrofit gateway for the backend's static content.
 */
public interface AlchemyStaticGateway {
}
