/*
 * Sorts incoming URIs by host, each on its own GlobalScope coroutine. Tenant-host links are
 * fetched over HTTP, and the response goes to a ShortLinkCallback that is given this processor.
 * Every other host, null included, is published directly to uriFlow, which is exposed read-only as
 * uriState. One mutex serialises publishing and request enqueuing.
 */
package app.links

import android.net.Uri
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.OkHttpClient

class LinkProcessor {
	/**
	 * With redirects off, a redirect response is handed to the callback instead of being followed.
	 */
	private val httpClient = OkHttpClient().newBuilder()
			.followRedirects(false)
			.build()
	
	/**
	 * This holds Uri.EMPTY until the first publish, and as a StateFlow it does not re-emit a value
	 * equal to the current one.
	 */
	@JvmField val uriFlow: MutableStateFlow<Uri> = MutableStateFlow(Uri.EMPTY)
	@JvmField val uriState: StateFlow<Uri> = uriFlow
	private val mutex = Mutex()
	private val tenantHost = "links.example"
	private val operationsHost = "ops.example"
	
	private suspend fun publishUri(uri: Uri) {
		mutex.withLock {
			uriFlow.value = uri
		}
	}
	
	fun process(uri: Uri) {
		GlobalScope.launch {
			when (uri.host) {
				tenantHost -> fetchUrl(uri.toString())
				operationsHost -> publishUri(uri)
				else -> publishUri(uri)
			}
		}
	}
	
	private suspend fun fetchUrl(url: String) {
		var urlFixed: String = url
		// upgrade plain http links to https
		if (urlFixed.startsWith("http://", ignoreCase = true)) {
			val httpIndex = urlFixed.indexOf("http", 0, ignoreCase = true)
			if (httpIndex >= 0)
				urlFixed = urlFixed.substring(0, httpIndex) +
						"https" + urlFixed.substring(httpIndex + 4)
		}
		okhttp3.Request.Builder()
			.get()
			.url(urlFixed)
			.build().let { httpRequest ->
				mutex.withLock {
					// enqueue returns at once, so the lock covers only queuing the request and not
					// waiting for its response.
					httpClient.newCall(httpRequest).enqueue(ShortLinkCallback(this@LinkProcessor))
				}
			}
	}
}
