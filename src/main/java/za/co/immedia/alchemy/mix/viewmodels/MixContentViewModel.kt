/*
 * Loads the tenant's mixed content, categories, adverts and reactions, and publishes each kind of
 * result through its own LiveData for screens to observe. Every public fetch launches a coroutine
 * in one scope that lives as long as the model, and the tenant id is read from TenantConfig on
 * each call. The feed, category and item-by-category queries all write the same item list, so an
 * observer sees whichever answer arrived last. Errors are split by type into API errors, forbidden
 * errors and the rest, and each kind goes to a handler of its own.
 */
package za.co.immedia.alchemy.mix.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.exceptions.ForbiddenException
import za.co.immedia.alchemy.interactors.ChatsViewModel
import za.co.immedia.alchemy.remote.api.factory.MixContentApiFactory
import za.co.immedia.alchemy.remote.exception.ApiException
import za.co.immedia.alchemy.remote.model.mix.Category
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.remote.model.mix.MixContentReaction
import za.co.immedia.alchemy.remote.model.mix.MixReactionResponse
import za.co.immedia.alchemy.utils.TenantConfig
import za.co.immedia.helperkit.model.AdvertModel

/**
 * Mixed content of the tenant: items, categories, pre-roll adverts and reactions. Each call runs
 * in this model's main-thread scope; successes land in the LiveData below and failures go to the handlers of this
 * package (ApiException, ForbiddenException, any other).
 */
class MixContentViewModel : ViewModel() {

    /**
     * The backing field is internal, so module code handed this model, such as the error handlers,
     * can set it, while other code only gets the read-only view below.
     */
    internal val _resultData = MutableLiveData<List<MixContentModel>?>()
    val resultData: LiveData<List<MixContentModel>?> get() = _resultData

    internal val _categoriesData = MutableLiveData<List<Category>?>()
    val categoriesData: LiveData<List<Category>?> get() = _categoriesData

    internal val _categoryData = MutableLiveData<Category?>()
    val categoryData: LiveData<Category?> get() = _categoryData

    internal val _reactionData = MutableLiveData<MixContentReaction?>()
    val reactionData: LiveData<MixContentReaction?> get() = _reactionData

    internal val _reactionResponseData = MutableLiveData<MixReactionResponse?>()
    val reactionResponseData: LiveData<MixReactionResponse?> get() = _reactionResponseData

    internal val _errorResponse = MutableLiveData<ChatsViewModel.ErrorModel>()
    val errorResponse: LiveData<ChatsViewModel.ErrorModel> get() = _errorResponse

    /**
     * The setter side and the observed side carry different names but are one LiveData.
     */
    internal val _mShowMemberApprovalError = MutableLiveData<Boolean>()
    val mMemberApproval: LiveData<Boolean> get() = _mShowMemberApprovalError

    internal val _mixAdvertResult = MutableLiveData<List<AdvertModel>?>()
    val mixAdvert: LiveData<List<AdvertModel>?> get() = _mixAdvertResult

    /**
     * Read once from resources when the model is built and sent with both the feed query and the
     * category query.
     */
    internal val allowPremium = App.getAppContext().resources.getBoolean(R.bool.has_premium_for_mix_content)

    /**
     * A getter rather than a stored value, so each call asks the factory for its instance again.
     */
    private val api get() = MixContentApiFactory.getInstance()

    /**
     * SupervisorJob keeps one failed call from cancelling the others, and Main.immediate starts
     * each launch at once when it is already on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Cancelling the scope when the model is cleared stops pending calls, so no result is posted
     * for a screen that has gone.
     */
    override fun onCleared() = scope.cancel()

    fun getByFeedId(feedId: String, page: Int) {
        scope.launch {
            try {
                // postValue hands the list to the main thread; if two lists land before it runs,
                // observers get only the later one.
                _resultData.postValue(api.getByFeedId(TenantConfig.getId(), feedId, page, allowPremium))
            } catch (e: ApiException) {
                GetByFeedIdApiErrorHandler(e, this@MixContentViewModel).handle()
            } catch (e: ForbiddenException) {
                getByFeedIdForbidden(e)
            } catch (e: Exception) {
                getByFeedIdFailure(e)
            }
        }
    }

    /**
     * tag and query may be null and are passed to the API as they are.
     */
    fun getByCategoryId(feedId: String, tag: String?, query: String?, page: Int) {
        scope.launch {
            try {
                _resultData.postValue(api.getByCategoryId(TenantConfig.getId(), feedId, tag, query, page, allowPremium))
            } catch (e: ApiException) {
                GetByCategoryIdApiErrorHandler(e, this@MixContentViewModel).handle()
            } catch (e: ForbiddenException) {
                GetByCategoryIdForbiddenHandler(e, this@MixContentViewModel).handle()
            } catch (e: Exception) {
                GetByCategoryIdErrorHandler(e, this@MixContentViewModel).handle()
            }
        }
    }

    /**
     * Unlike the other fetches, the request and its error split sit in fetchItemsByCategoryIds,
     * and the internal methods below let module code post items and route errors without touching
     * the backing fields.
     */
    fun getItemsByCategoryIds(categoryId: String?, query: String?, tag: String?, page: Int) {
        scope.launch { fetchItemsByCategoryIds(categoryId, query, tag, page) }
    }

    /**
     * Posts into the same resultData as the feed and category queries.
     */
    internal fun processItemsResponse(response: List<MixContentModel>) = _resultData.postValue(response)

    internal fun handleApiError(e: ApiException) = getItemsByCategoryIdsApiError(e)

    internal fun handleForbiddenError(e: ForbiddenException) = getItemsByCategoryIdsForbidden(e)

    internal fun handleGenericError(e: Exception) = getItemsByCategoryIdsFailure(e)

    fun getCategories(feedId: String) {
        scope.launch {
            try {
                _categoriesData.postValue(api.getCategories(TenantConfig.getId(), feedId))
            } catch (e: ApiException) {
                getCategoriesApiError(e)
            } catch (e: ForbiddenException) {
                getCategoriesForbidden(e)
            } catch (e: Exception) {
                getCategoriesFailure(e)
            }
        }
    }

    /**
     * Has no ApiException branch of its own, unlike getCategories.
     */
    fun getCategoryById(categoryId: String) {
        scope.launch {
            try {
                _categoryData.postValue(api.getCategoryById(TenantConfig.getId(), categoryId))
            } catch (e: ForbiddenException) {
                getCategoryByIdForbidden(e)
            } catch (e: Exception) {
                getCategoryByIdFailure(e)
            }
        }
    }

    fun getAdvert(type: String) {
        scope.launch {
            try {
                // Sets value directly instead of posting it, so observers are told before this
                // coroutine moves on; this works because the scope runs on the main thread.
                _mixAdvertResult.value = api.getAdverts(TenantConfig.getId(), type)
            } catch (e: ApiException) {
                GetAdvertApiErrorHandler(e, this@MixContentViewModel).handle()
            } catch (e: ForbiddenException) {
                GetAdvertForbiddenHandler(e, this@MixContentViewModel).handle()
            } catch (e: Exception) {
                GetAdvertErrorHandler(e, this@MixContentViewModel).handle()
            }
        }
    }

    /**
     * The server's answer lands in reactionResponseData, while deleteReaction reports through
     * reactionData.
     */
    fun react(itemId: String, reaction: MixContentReaction) {
        scope.launch {
            try {
                _reactionResponseData.postValue(api.react(TenantConfig.getId(), itemId, reaction))
            } catch (e: ForbiddenException) {
                onReactForbidden(e)
            } catch (e: Exception) {
                onReactFailure(e)
            }
        }
    }

    fun deleteReaction(itemId: String) {
        scope.launch {
            try {
                _reactionData.postValue(api.deleteReaction(TenantConfig.getId(), itemId))
            } catch (e: ForbiddenException) {
                DeleteReactionForbiddenHandler(e, this@MixContentViewModel).handle()
            } catch (e: Exception) {
                DeleteReactionErrorHandler(e, this@MixContentViewModel).handle()
            }
        }
    }
}
