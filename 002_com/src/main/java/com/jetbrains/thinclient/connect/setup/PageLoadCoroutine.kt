package com.jetbrains.thinclient.connect.setup

/** Loads the page at [pageIndex] and shows it through [pageHost] when done. */
internal class PageLoadCoroutine(
    private val pageHost: PageHost,
    private val pageIndex: Int,
    private val pageName: String
) {
    fun run() {
        pageHost.loadPage(pageHost.errorCodeAt(pageIndex), pageName) {
            pageHost.showPage(pageIndex)
        }
    }
}
