package za.co.immedia.alchemy.remote.model.news

/**
 * A news article's detail page: its title and widgets, whose data lists the related articles.
 */
class NewsDetailResponse(val title: String?, val widgets: List<Widget>?) {

    class Widget(val data: Data?) {

        class Data(val articles: List<Article>?) {

            class Article(val id: String?, val title: String?, val subsection: Section?, val section: Section?, val image: Image) {

                class Section(val name: String?)

                class Image(val filepath: String?)
            }
        }
    }
}
