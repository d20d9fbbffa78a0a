/*
 * Runs the on-demand content screens' network requests through MixContentApiCallFactory and
 * publishes each result through LiveData for observers. Every callback uses postValue, so results
 * can arrive from whatever thread the factory calls back on. The fetch methods share one failure
 * rule: a 401 whose message contains "User not approved." only raises the member-approval flag; a
 * 403 posts an ErrorModel and then a null result; any other failure posts just the null result.
 * getMixFeedMenu, its filtered variant and getMixFeedCatMenu all write the same menu LiveData, so
 * observers see whichever response arrives last.
 */
package za.co.immedia.alchemy.ondemand.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.net.HttpURLConnection
import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.interactors.ChatsViewModel
import za.co.immedia.alchemy.ondemand.pojo.MixFeedMenuModel
import za.co.immedia.alchemy.ondemand.pojo.OnDemandVideoDetailResponse
import za.co.immedia.alchemy.remote.api.factory.MixContentApiCallFactory
import za.co.immedia.alchemy.remote.exception.ApiException
import za.co.immedia.alchemy.remote.misc.ApiCallback
import za.co.immedia.alchemy.remote.model.mix.MixContentReaction
import za.co.immedia.alchemy.remote.model.mix.MixReactionResponse
import za.co.immedia.alchemy.utils.FileLog
import za.co.immedia.alchemy.utils.TenantConfig

class OnDemandViewModel : ViewModel() {
    private val _mixFeedMenuModel = MutableLiveData<MixFeedMenuModel>()
    private val _onDemandVideoDetailResponse = MutableLiveData<OnDemandVideoDetailResponse>()
    val mixFeedMenuModel: LiveData<MixFeedMenuModel> get() = _mixFeedMenuModel
    val onDemandVideoDetailResponse: LiveData<OnDemandVideoDetailResponse> get() = _onDemandVideoDetailResponse


    private val _reactionResponseData = MutableLiveData<MixReactionResponse>()
    private val _reactionData = MutableLiveData<MixContentReaction>()

    /**  check member approval*/
    private val _mShowMemberApprovalError = MutableLiveData<Boolean>()
    /**
     * This is only ever posted as true, so observers cannot rely on it to return to false.
     */
    val mMemberApproval: LiveData<Boolean> get() = _mShowMemberApprovalError

    private val _errorResponse = MutableLiveData<ChatsViewModel.ErrorModel>()
    val errorResponse: LiveData<ChatsViewModel.ErrorModel> get() = _errorResponse
    /**
     * This is read once from resources when the ViewModel is built and is used only by react and
     * deleteReaction. The fetch methods call TenantConfig.getId() on each request instead.
     */
    private var tenantId: String = App.getAppContext().resources.getString(R.string.tenant_id)
    /**
     * This is read from a boolean resource and forwarded only by getByCategoryId.
     */
    private var allowPremium = App.getAppContext().resources.getBoolean(R.bool.has_premium_for_mix_content)
    /**
     * The presence of a category chooses the endpoint. For example, a null or "" categoryId runs
     * the unfiltered request here, while "news" is passed as the filter to
     * getMixFeedMenuByFilterCategory.
     */
    fun getMixFeedMenu(feedId: String? = null, query: String, page: Int, categoryId: String? = null) {
        if (categoryId.isNullOrEmpty()) {
            MixContentApiCallFactory.getMixFeedMenu(TenantConfig.getId(), feedId, query, page, object : ApiCallback<MixFeedMenuModel> {
                override fun onSuccess(t: MixFeedMenuModel?) {
                    _mixFeedMenuModel.postValue(t)
                }

                override fun onFailure(e: ApiException) {
                    FileLog.e("Unable to get SBC content by feed id: {}", e.message, e)
                    // Both conditions must hold. A 401 with any other message falls through and
                    // posts a null menu, while this branch returns before posting anything to the
                    // menu LiveData.
                    if (e.code == HttpURLConnection.HTTP_UNAUTHORIZED && e.message?.contains("User not approved.") == true) {
                        _mShowMemberApprovalError.postValue(true)
                        return
                    }
                    if (e.code == HttpURLConnection.HTTP_FORBIDDEN) {

                        // The message falls back to an empty string, so the ErrorModel is never
                        // built with a null message. The null menu posted next still tells menu
                        // observers that the load ended.
                        _errorResponse.postValue(ChatsViewModel.ErrorModel(e.message ?: "", 1, null, HttpURLConnection.HTTP_FORBIDDEN))
                        _mixFeedMenuModel.postValue(null)
                    } else {
                        _mixFeedMenuModel.postValue(null)
                    }
                }
            })
        } else {
            // The category id becomes the filter argument, and query and page keep their order.
            getMixFeedMenuByFilterCategory(feedId, categoryId, query, page)
        }
    }

    /**
     * This is reached only from getMixFeedMenu with a non-empty category. Its outcomes go to the
     * same menu LiveData and follow the same 401 and 403 rules as the unfiltered request.
     */
    private fun getMixFeedMenuByFilterCategory(feedId: String? = null, filter: String?, query: String, page: Int) {
        MixContentApiCallFactory.getMixFeedMenuByFilterCategory(TenantConfig.getId(), feedId, filter, query, page, object : ApiCallback<MixFeedMenuModel> {
            override fun onSuccess(t: MixFeedMenuModel?) {
                _mixFeedMenuModel.postValue(t)
            }

            override fun onFailure(e: ApiException) {
                FileLog.e("Unable to get SBC content by feed id: {}", e.message, e)
                if (e.code == HttpURLConnection.HTTP_UNAUTHORIZED && e.message?.contains("User not approved.") == true) {
                    _mShowMemberApprovalError.postValue(true)
                    return
                }
                if (e.code == HttpURLConnection.HTTP_FORBIDDEN) {

                    _errorResponse.postValue(ChatsViewModel.ErrorModel(e.message ?: "", 1, null, HttpURLConnection.HTTP_FORBIDDEN))
                    _mixFeedMenuModel.postValue(null)
                } else {
                    _mixFeedMenuModel.postValue(null)
                }
            }
        })
    }

    /**
     * Unlike the other menu calls, page comes before query here, both in this signature and in the
     * factory call. Its results still replace whatever the shared menu LiveData last held.
     */
    fun getMixFeedCatMenu(feedId: String? = null, page: Int, query: String) {
        MixContentApiCallFactory.getMixFeedCatMenu(TenantConfig.getId(), feedId, page, query, object : ApiCallback<MixFeedMenuModel> {
            override fun onSuccess(t: MixFeedMenuModel?) {
                _mixFeedMenuModel.postValue(t)
            }

            override fun onFailure(e: ApiException) {
                FileLog.e("Unable to get SBC content by feed id: {}", e.message, e)
                if (e.code == HttpURLConnection.HTTP_UNAUTHORIZED && e.message?.contains("User not approved.") == true) {
                    _mShowMemberApprovalError.postValue(true)
                    return
                }
                if (e.code == HttpURLConnection.HTTP_FORBIDDEN) {

                    _errorResponse.postValue(ChatsViewModel.ErrorModel(e.message ?: "", 1, null, HttpURLConnection.HTTP_FORBIDDEN))
                    _mixFeedMenuModel.postValue(null)
                } else {
                    _mixFeedMenuModel.postValue(null)
                }
            }
        })
    }

    /**
     * Every parameter may be null, and the nulls are handed to the factory unchanged. Results go
     * to a separate LiveData, so they never mix with the menu responses.
     */
    fun getByCategoryId(feedId: String? = null, tag: String? = null, query: String? = null, page: Int? = null) {
        // allowPremium is the only per-build switch sent with this request.
        MixContentApiCallFactory.getByCategoryId(TenantConfig.getId(), feedId, tag, query, page, allowPremium, object : ApiCallback<OnDemandVideoDetailResponse> {
            override fun onSuccess(t: OnDemandVideoDetailResponse?) {
                _onDemandVideoDetailResponse.postValue(t)
            }

            override fun onFailure(e: ApiException) {
                FileLog.e("Unable to get SBC content by feed id: {}", e.message, e)
                if (e.code == HttpURLConnection.HTTP_UNAUTHORIZED && e.message?.contains("User not approved.") == true) {
                    _mShowMemberApprovalError.postValue(true)
                    return
                }
                if (e.code == HttpURLConnection.HTTP_FORBIDDEN) {

                    _errorResponse.postValue(ChatsViewModel.ErrorModel(e.message ?: "", 1, null, HttpURLConnection.HTTP_FORBIDDEN))
                    _onDemandVideoDetailResponse.postValue(null)
                } else {
                    _onDemandVideoDetailResponse.postValue(null)
                }
            }
        })
    }

    /**
     * Reaction calls skip the member-approval check. A 401 here is treated like any other non-403
     * failure.
     */
    fun react(itemId: String, reaction: MixContentReaction) {
        MixContentApiCallFactory.react(tenantId, itemId, reaction, object : ApiCallback<MixReactionResponse> {
            override fun onSuccess(t: MixReactionResponse) {
                _reactionResponseData.postValue(t)
            }

            override fun onFailure(e: ApiException) {
                FileLog.e("Unable to react to mixed content item: {}", e.message, e)
                if (e.code == HttpURLConnection.HTTP_FORBIDDEN) {

                    _errorResponse.postValue(ChatsViewModel.ErrorModel(e.message ?: "", 1, null, HttpURLConnection.HTTP_FORBIDDEN))
                }
                // This runs after every failure, including a 403, so the reaction LiveData always
                // receives null when the call fails.
                _reactionResponseData.postValue(null)
            }
        })
    }

    /**
     * Success posts the MixContentReaction returned by the factory, and failure posts null. A 403
     * additionally sends an ErrorModel to errorResponse.
     */
    fun deleteReaction(itemId: String) {
        MixContentApiCallFactory.deleteReaction(tenantId, itemId, object : ApiCallback<MixContentReaction> {
            override fun onSuccess(t: MixContentReaction?) {
                _reactionData.postValue(t)
            }

            override fun onFailure(e: ApiException) {
                FileLog.e("Unable to delete mixed content item reaction: {}", e.message, e)
                if (e.code == HttpURLConnection.HTTP_FORBIDDEN) {
                    _errorResponse.postValue(ChatsViewModel.ErrorModel(e.message ?: "", 1, null, HttpURLConnection.HTTP_FORBIDDEN))
                }
                _reactionData.postValue(null)
            }
        })
    }
}
