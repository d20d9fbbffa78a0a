package za.co.immedia.alchemy.mix.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import za.co.immedia.alchemy.exceptions.ForbiddenException
import za.co.immedia.alchemy.remote.api.factory.MixContentApiFactory
import za.co.immedia.alchemy.remote.exception.ApiException
import za.co.immedia.alchemy.utils.TenantConfig

/**
 * Call Api to fetch items by category id's
 * @param categoryId Single category id
 * @param query Query search parameters
 * @param tag Tag parameter
 * @param page Page number
 */
internal suspend fun MixContentViewModel.fetchItemsByCategoryIds(categoryId: String?, query: String?, tag: String?, page: Int) {
    // Results and errors are both handed over on the main dispatcher; only the request itself runs
    // on the caller's context.
    try {
        val response = MixContentApiFactory.getInstance().getByCategoryIds(TenantConfig.getId(), categoryId, query, tag, page, allowPremium = allowPremium)
        withContext(Dispatchers.Main) { processItemsResponse(response) }
    } catch (e: ApiException) {
        withContext(Dispatchers.Main) { handleApiError(e) }
    } catch (e: ForbiddenException) {
        withContext(Dispatchers.Main) { handleForbiddenError(e) }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { handleGenericError(e) }
    }
}
