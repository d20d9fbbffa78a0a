package za.co.immedia.alchemy.mix.model;

/**
 * How a mixed-content tab or item is laid out.
 */
public enum MixUI {
    REWIND,
    REWIND_WITH_IMAGES,
    ARENA_REWIND
}
