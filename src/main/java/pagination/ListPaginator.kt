package pagination

/** Splits a list into pages of [itemsPerPage] entries (the last page may be shorter). */
object ListPaginator {
    fun <T> paginate(list: List<T>, itemsPerPage: Int): List<List<T>> = list.chunked(maxOf(1, itemsPerPage))
}
