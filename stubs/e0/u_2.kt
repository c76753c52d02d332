// Stand-in for the page repository: g() answers the loaded pages, i(pageId) loads one.
package e0

open class u_2 {
    private val pages = mutableListOf<Page>()

    open fun g(): State = State(pages.toList())

    open suspend fun i(pageId: Int) {
        pages += Page(pageId)
    }

    class State(val m: List<Page>)

    class Page(val a: Int)
}
