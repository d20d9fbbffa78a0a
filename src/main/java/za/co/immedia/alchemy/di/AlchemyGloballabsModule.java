/*
 * Dagger module that keeps a Context from construction and builds a new network manager with it,
 * plus a new adapter, on each request.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.Provides;

import za.co.immedia.alchemy.adapters.ReportsAdapter;
import za.co.immedia.alchemy.network.GlobalLabsNetworkManager;

/**
 * Bindings of GlobalLabs tenants: the GlobalLabs network manager and the reports adapter.
 */
@dagger.Module
public class AlchemyGloballabsModule {

    /**
     * Held for as long as the module lives and passed to every manager this module creates.
     */
    private final Context mContext;

    public AlchemyGloballabsModule(Context context) {
        mContext = context;
    }

    @Provides
    GlobalLabsNetworkManager provideGlobalLabsNetworkManager() {
        // Each call constructs a separate manager around the same stored context.
        return new GlobalLabsNetworkManager(mContext);
    }

    @Provides
    ReportsAdapter provideReportsAdapter() {
        return new ReportsAdapter();
    }
}
