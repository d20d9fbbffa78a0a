package za.co.immedia.alchemy.remote.model.mix;

/**
 * The backend's answer to a reaction: the stored reaction and the item's reaction count.
 */
public class MixReactionResponse {

    private String mixedFeedReactionId;
    private String reactionText;
    private int count;
}
