/*
 * Shows related news articles, with one inflated row layout per article, and binds each row
 * through the nested holder. A click passes the row's article and its bind-time position to the
 * listener given to the constructor. The category label prefers the subsection, then uses a
 * non-empty section name, and otherwise stays blank. The thumbnail loads from the article's file
 * path with "https:" put in front, or is cleared when the path is null or empty.
 */
package za.co.immedia.alchemy.ondemand.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.remote.model.news.NewsDetailResponse
import za.co.immedia.alchemy.utils.loadImage

class NewsDetailRelatedArticleAdapter(
    private val itemList: List<NewsDetailResponse.Widget.Data.Article>,
    private val clickListener: (NewsDetailResponse.Widget.Data.Article, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(App.getAppContext())
            .inflate(R.layout.list_item_cosmos_related_article, parent, false)
        return RegularTypeViewHolder(view)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val article = itemList[position]
        (holder as RegularTypeViewHolder).bind(article)
        holder.itemView.setOnClickListener { clickListener(article, position) }
    }


    class RegularTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvNewsTitle: TextView = itemView.findViewById(R.id.tv_news_title)
        private val tvCategory: TextView = itemView.findViewById(R.id.tv_category)
        private val ivNewsThumb: ImageView = itemView.findViewById(R.id.iv_news_thumb)

        fun bind(article: NewsDetailResponse.Widget.Data.Article) {
            tvNewsTitle.text = article.title
            // A subsection takes priority even if its name is null or empty. The section name is
            // used only when it is non-empty. Otherwise the text is cleared.
            tvCategory.text = null
            if (article.subsection != null) {
                tvCategory.text = article.subsection?.name
            } else if (article.section != null) {
                if (article.section?.name?.isNotEmpty() == true) {
                    tvCategory.text = article.section?.name
                }
            }
            // The comparison with false holds only for a non-null, non-empty path, so a null path
            // falls to the else branch.
            if (article.image.filepath?.isEmpty() == false) {
                ivNewsThumb.loadImage("https:${article.image.filepath}")
            } else {
                // Clearing removes any image that a recycled holder still shows, or is still
                // loading, from an earlier article.
                Glide.with(ivNewsThumb).clear(ivNewsThumb)
            }
        }
    }
}
