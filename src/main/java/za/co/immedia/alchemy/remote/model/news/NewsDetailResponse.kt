package za.co.immedia.alchemy.remote.model.news

/**
 * A news article's detail page: its widgets, whose data lists articles (related ones among them).
 */
class NewsDetailResponse(val widgets: List<Widget>?) {

    class Widget(val data: Data?) {

        class Data(val articles: List<Article>?) {

            class Article(val title: String?, val subsection: Section?, val section: Section?, val image: Image) {

                class Section(val name: String?)

                class Image(val filepath: String?)
            }
        }
    }
}
