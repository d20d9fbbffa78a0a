package za.co.immedia.alchemy.adapters;

/**
 * Adapter of a GlobalLabs patient's report history, served by AlchemyGloballabsModule. No screen
 * in this build lists reports yet.
 */
public class ReportsAdapter {
}
