package za.co.immedia.helperkit.model;

import java.io.Serializable;

/**
 * A user of the Cosmos login, passed between screens as an intent extra.
 */
public class CosmosUser implements Serializable {
}
