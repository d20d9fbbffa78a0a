/*
 * Shows one news article. It fetches the article by id through an ApiRequest, then fills the title
 * and a related-articles list once the answer arrives. The id comes from the arguments that
 * newInstance sets, and a tapped related article opens the same way, so detail pages stack up in
 * one container.
 */
package za.co.immedia.alchemy.ondemand.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.ondemand.adapter.NewsDetailRelatedArticleAdapter
import za.co.immedia.alchemy.remote.api.ApiRequest
import za.co.immedia.alchemy.remote.exception.ApiException
import za.co.immedia.alchemy.remote.misc.ApiCallback
import za.co.immedia.alchemy.remote.model.news.NewsDetailResponse
import za.co.immedia.alchemy.ui.base.BaseFragment
import za.co.immedia.alchemy.utils.FileLog
import za.co.immedia.alchemy.utils.ThreadUtil
import za.co.immedia.alchemy.utils.TenantConfig

/**
 * A news article's detail: its title and its related articles; a related article opens its own
 * detail in place of this one.
 */
class NewsDetailFragment : BaseFragment() {

    companion object {
        private const val ARG_ARTICLE_ID = "articleId"

        /**
         * requireArguments in onViewCreated throws if the fragment was created without this
         * bundle.
         */
        fun newInstance(articleId: String) = NewsDetailFragment().apply { arguments = Bundle().apply { putString(ARG_ARTICLE_ID, articleId) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_news_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val related = view.findViewById<RecyclerView>(R.id.news_detail_related)
        related.layoutManager = LinearLayoutManager(context)
        ApiRequest("GET", "/news/${TenantConfig.getId()}/articles/${requireArguments().getString(ARG_ARTICLE_ID)}")
            .enqueue(NewsDetailResponse::class.java, object : ApiCallback<NewsDetailResponse> {
                // The callback runs on OkHttp's thread, so the view work is posted to the UI
                // thread. By then the view may be detached, and the check below skips the work in
                // that case.
                override fun onSuccess(t: NewsDetailResponse) = ThreadUtil.runOnUiThread {
                    if (view.isAttachedToWindow) {
                        view.findViewById<TextView>(R.id.news_detail_title).text = t.title
                        // Related articles from every widget are joined in widget order, and a
                        // null widget list, data or article list counts as empty. A tap replaces
                        // this fragment in its own container and adds the step to the back stack,
                        // so Back returns to the previous article.
                        related.adapter = NewsDetailRelatedArticleAdapter(t.widgets.orEmpty().flatMap { it.data?.articles.orEmpty() }) { article, _ ->
                            parentFragmentManager.beginTransaction().replace(id, newInstance(article.id!!)).addToBackStack(null).commit()
                        }
                    }
                }

                // A failure is only logged, and the view stays as inflated.
                override fun onFailure(e: ApiException) = FileLog.e("Unable to get news article: {}", e.message, e)
            })
    }
}
