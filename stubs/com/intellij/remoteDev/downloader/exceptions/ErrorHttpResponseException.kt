// Stand-in for the IDE platform's ErrorHttpResponseException: an HTTP error answer, with a message to show.
package com.intellij.remoteDev.downloader.exceptions

import java.io.IOException

class ErrorHttpResponseException(val presentableMessage: String, val statusCode: Int = 0) : IOException(presentableMessage)
