/*
 * Saves files that a WebView asks to download into the shared Downloads collection and reports
 * each saved copy through onDownloadResult. startDownload shows a "started" toast and then picks
 * one of two paths: blob: URLs are read inside the page by injected JavaScript and sent back as a
 * data URL through JavascriptBridge, while other URLs are fetched by OkHttp on the IO dispatcher
 * with the WebView's cookies attached. Both paths end in the same storage split, which uses a
 * MediaStore insert guarded by IS_PENDING on API 29+ and a direct file write exposed through a
 * FileProvider URI below that. Failures are logged and reach the user only as a failure toast. A
 * download can be parked with setPendingDownload and later run once by retryPendingDownload, or
 * dropped by clearPendingDownload.
 */
package com.fentero.patient.ui.webview

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.webkit.WebView
import android.widget.Toast
import androidx.core.content.FileProvider
import com.weltenia.medcopharmacy.R
import timber.log.Timber
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Handles file downloads from WebView. Supports blob: and http/https URLs.
 *
 * For regular HTTP URLs, downloads are fetched via OkHttp.
 * For blob: URLs, JavaScript is evaluated to convert to base64 and passed via JavascriptInterface.
 *
 * Saves files to the public Downloads directory via MediaStore (Android 10+).
 * Reports success via a callback.
 */
class WebViewDownloader(
    private val context: Context,
    private val okHttpClient: OkHttpClient,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob()),
) {
    companion object

    /**
     * uri is a MediaStore content URI on API 29+ and a FileProvider URI on older versions, so
     * receivers should open it through a ContentResolver rather than as a file path.
     */
    data class DownloadResult(val fileName: String, val mimeType: String, val uri: Uri)

    /** Callback invoked with download results. */
    var onDownloadResult: ((DownloadResult) -> Unit)? = null

    /**
     * Holds at most one download, so a later setPendingDownload replaces the earlier one. It keeps
     * the WebView referenced until the download is retried or cleared.
     */
    private var pendingDownload: PendingDownload? = null

    private data class PendingDownload(
        val webView: WebView,
        val url: String,
        val contentDisposition: String?,
        val mimetype: String?,
    )

    /** Stores a download so it can be started later by [retryPendingDownload]. */
    fun setPendingDownload(webView: WebView, url: String, contentDisposition: String?, mimetype: String?) {
        pendingDownload = PendingDownload(webView, url, contentDisposition, mimetype)
    }

    /** Starts the stored download, if any, and clears it. */
    fun retryPendingDownload() {
        pendingDownload?.let { d ->
            startDownload(d.webView, d.url, d.contentDisposition, d.mimetype)
        }
        // Cleared whether or not a download was stored, so each stored download is started at most
        // once.
        pendingDownload = null
    }

    /**
     * Drops the stored download without starting it and releases its WebView reference.
     */
    fun clearPendingDownload() {
        pendingDownload = null
    }

    /**
     * Creates a JavascriptBridge instance that can be passed to [WebView.addJavascriptInterface].
     * The bridge receives base64-encoded blob data via [JavascriptBridge.onBlobDownload].
     */
    fun createBridge(): JavascriptBridge = JavascriptBridge()

    // Receives blob contents from the page, which the WebView cannot download itself
    inner class JavascriptBridge {
        // Called by the injected script, on the WebView's JavaScript bridge thread rather than the
        // main thread. Because of that, the save runs here synchronously, and the callback and
        // toasts are posted through scope.
        @JavascriptInterface
        fun onBlobDownload(dataUri: String, mimeType: String?, fileName: String) {
            try {
                // reader.result has the form "data:<type>;base64,<payload>", so only the payload
                // is decoded. If the marker is missing, substringAfter returns the whole string
                // and decoding may throw, which the catch below handles.
                val dataString = dataUri.substringAfter("base64,")
                val bytes = Base64.decode(dataString, Base64.DEFAULT)
                val result = saveToDownloads(bytes, fileName, mimeType)
                if (result != null) {
                    // Invoked on the scope's dispatcher, Main by default, not on the bridge
                    // thread.
                    scope.launch { onDownloadResult?.invoke(result) }
                } else {
                    scope.launch { showDownloadFailedToast() }
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to process blob download")
                scope.launch { showDownloadFailedToast() }
            }
        }

        // Reports a rejected fetch or FileReader chain, or a synchronous error thrown while the
        // script was being set up.
        @JavascriptInterface
        fun onBlobDownloadError(error: String) {
            Timber.e("Blob download error: $error")
            scope.launch { showDownloadFailedToast() }
        }
    }

    fun startDownload(
        webView: WebView,
        url: String,
        contentDisposition: String?,
        mimetype: String?,
    ) {
        // The name comes from Content-Disposition, else from the URL path, with the extension
        // adjusted to mimetype. For example, ".../report.pdf" with no disposition header gives
        // "report.pdf".
        val fileName = URLUtil.guessFileName(url, contentDisposition, mimetype)
        Toast.makeText(context, context.getString(R.string.webview_download_started, fileName), Toast.LENGTH_SHORT).show()

        // A blob: URL only resolves inside the page that created it, so the page itself must read
        // the data.
        if (url.startsWith("blob:")) {
            // For blob URLs, evaluate JavaScript to fetch the blob and pass it back
            // through the JavascriptInterface bridge, since OkHttp can't access blob: URLs.
            evaluateBlobDownload(webView, url, fileName)
            return
        }

        fetchAndSave(url = url, mimeType = mimetype, fileName = fileName)
    }

    /**
     * Evaluates JavaScript to convert a blob: URL to base64 and pass it back
     * via the [JavascriptBridge] for native file saving.
     */
    private fun evaluateBlobDownload(webView: WebView, url: String, fileName: String) {
        // The file name is escaped for a single-quoted JS literal. Backslashes are doubled first
        // so the backslashes added for quotes are not doubled again. For example, it's.pdf becomes
        // 'it\'s.pdf'. The script calls window.AndroidDownloadHelper, so the bridge from
        // createBridge must be registered under that name.
        val js = """
            (function() {
                try {
                    var fileName = '${fileName.replace("\\", "\\\\").replace("'", "\\'")}';
                    fetch('$url')
                        .then(function(response) { return response.blob(); })
                        .then(function(blob) {
                            var reader = new FileReader();
                            reader.onloadend = function() {
                                window.AndroidDownloadHelper.onBlobDownload(
                                    reader.result,
                                    blob.type,
                                    fileName
                                );
                            };
                            reader.readAsDataURL(blob);
                        })
                        .catch(function(error) {
                            window.AndroidDownloadHelper.onBlobDownloadError(error.toString());
                        });
                } catch(e) {
                    window.AndroidDownloadHelper.onBlobDownloadError(e.toString());
                }
            })();
        """.trimIndent()
        // No result callback is used. The outcome arrives later through the bridge, so
        // startDownload returns before anything is saved.
        webView.evaluateJavascript(js, null)
    }

    private fun fetchAndSave(url: String, mimeType: String?, fileName: String) {
        // Network and disk work run in withContext(IO), and the callback and toasts run afterwards
        // on the scope's dispatcher.
        scope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    val requestBuilder = Request.Builder().url(url)
                    // Forward cookies from the WebView so OkHttp can authenticate
                    CookieManager.getInstance().getCookie(url)?.let { cookie ->
                        requestBuilder.addHeader("Cookie", cookie)
                    }
                    // use closes the response on every exit. A non-2xx status yields null, which
                    // leads to the failure toast. The body is streamed to storage instead of being
                    // loaded fully into memory, unlike the blob path, which decodes into a
                    // ByteArray.
                    okHttpClient.newCall(requestBuilder.build()).execute().use { response ->
                        if (!response.isSuccessful) return@withContext null
                        response.body!!.byteStream().use { stream ->
                            streamToDownloads(stream, fileName, mimeType)
                        }
                    }
                }

                // null covers an HTTP error status, a MediaStore insert returning null, and any
                // save exception already swallowed by streamToDownloads. Exceptions from the
                // request itself reach the catch below.
                if (result != null) {
                    onDownloadResult?.invoke(result)
                } else {
                    showDownloadFailedToast()
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to download file: $url")
                showDownloadFailedToast()
            }
        }
    }

    private fun showDownloadFailedToast() {
        Toast.makeText(context, R.string.webview_download_failed, Toast.LENGTH_SHORT).show()
    }

    /**
     * Returns true on API ≤ 28, where files are written directly to the public
     * Downloads directory instead of through [MediaStore].
     */
    fun isLegacyStorage(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q

    /**
     * Saves [bytes] to the public Downloads directory.
     * Uses [MediaStore] on API 29+ and direct file I/O with
     * [Environment.getExternalStoragePublicDirectory] on API ≤ 28.
     */
    private fun saveToDownloads(bytes: ByteArray, fileName: String, contentType: String?): DownloadResult? {
        val mimeType = contentType
            ?: android.webkit.MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(android.webkit.MimeTypeMap.getFileExtensionFromUrl(fileName))
            ?: "*/*"

        // Any exception from either branch, including the rejection in resolveInDirectory, becomes
        // null for the caller.
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveToMediaStore(bytes, fileName, mimeType)
            } else {
                saveToLegacyDownloads(bytes, fileName, mimeType)
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to save file to Downloads: $fileName")
            null
        }
    }

    private fun saveToLegacyDownloads(bytes: ByteArray, fileName: String, mimeType: String): DownloadResult {
        val dir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS,
        )
        // The result of mkdirs is not checked. If the directory still does not exist, the write
        // below throws.
        if (!dir.exists()) dir.mkdirs()
        // Path validation runs before uniqueFile, so the free-name search only ever probes inside
        // the directory.
        val file = uniqueFile(resolveInDirectory(dir, fileName))
        file.writeBytes(bytes)
        val uri = FileProvider.getUriForFile(
            context,
            "com.fentero.patient.file_provider",
            file,
        )
        return DownloadResult(fileName, mimeType, uri)
    }

    /**
     * IS_PENDING = 1 keeps the row hidden from other apps until the bytes are fully written.
     */
    private fun saveToMediaStore(bytes: ByteArray, fileName: String, mimeType: String): DownloadResult? {
        val values = ContentValues().apply {
            put(MediaStore.Downloads.DISPLAY_NAME, fileName)
            put(MediaStore.Downloads.MIME_TYPE, mimeType)
            put(MediaStore.Downloads.IS_PENDING, 1)
        }
        val uri = context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values) ?: return null
        try {
            context.contentResolver.openOutputStream(uri)?.use { it.write(bytes) }
                ?: throw java.io.IOException("Cannot open output stream: $uri")
        } catch (e: Exception) {
            // Removes the half-created row so no empty pending entry is left behind, then rethrows
            // to saveToDownloads's catch.
            context.contentResolver.delete(uri, null, null)
            throw e
        }
        // Cleared so that the update changes only IS_PENDING and not the name or type.
        values.clear()
        values.put(MediaStore.Downloads.IS_PENDING, 0)
        context.contentResolver.update(uri, values, null, null)

        return DownloadResult(
            fileName = fileName,
            mimeType = mimeType,
            uri = uri,
        )
    }

    /**
     * This is the streaming counterpart of saveToDownloads. It reads input to the end but leaves
     * closing it to the caller.
     */
    private fun streamToDownloads(
        input: java.io.InputStream,
        fileName: String,
        mimeType: String?,
    ): DownloadResult? {
        val resolvedMimeType = mimeType
            ?: android.webkit.MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(android.webkit.MimeTypeMap.getFileExtensionFromUrl(fileName))
            ?: "*/*"

        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                streamToMediaStore(input, fileName, resolvedMimeType)
            } else {
                streamToLegacyDownloads(input, fileName, resolvedMimeType)
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to stream file to Downloads: $fileName")
            null
        }
    }

    private fun streamToLegacyDownloads(input: java.io.InputStream, fileName: String, mimeType: String): DownloadResult {
        val dir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS,
        )
        if (!dir.exists()) dir.mkdirs()
        val file = uniqueFile(resolveInDirectory(dir, fileName))
        file.outputStream().use { output -> input.copyTo(output) }
        val uri = FileProvider.getUriForFile(
            context,
            "com.fentero.patient.file_provider",
            file,
        )
        return DownloadResult(fileName, mimeType, uri)
    }

    /**
     * canonicalPath resolves ".." segments, so a name like "../x.pdf" falls outside dir and
     * require throws IllegalArgumentException. The trailing separator stops a sibling such as
     * "Downloads2" from matching the "Downloads" prefix.
     */
    private fun resolveInDirectory(dir: File, fileName: String): File {
        val file = File(dir, fileName)
        val basePath = dir.canonicalPath + File.separator
        require(file.canonicalPath.startsWith(basePath)) { "Invalid file name: $fileName" }
        return file
    }

    /**
     * Suffixes are always built from the original name, so they do not stack. For example,
     * "report.pdf" becomes "report (1).pdf" and then "report (2).pdf", and "notes" becomes "notes
     * (1)".
     */
    private fun uniqueFile(file: File): File {
        var candidate = file
        var n = 1
        val ext = if (file.extension.isEmpty()) "" else ".${file.extension}"
        while (candidate.exists()) {
            candidate = File(file.parentFile, "${file.nameWithoutExtension} ($n)$ext")
            n++
        }
        return candidate
    }

    /**
     * Same pending-row protocol as saveToMediaStore, but the content is copied from the stream in
     * buffered chunks.
     */
    private fun streamToMediaStore(input: java.io.InputStream, fileName: String, mimeType: String): DownloadResult? {
        val values = ContentValues().apply {
            put(MediaStore.Downloads.DISPLAY_NAME, fileName)
            put(MediaStore.Downloads.MIME_TYPE, mimeType)
            put(MediaStore.Downloads.IS_PENDING, 1)
        }
        val uri = context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values) ?: return null
        try {
            context.contentResolver.openOutputStream(uri)?.use { output -> input.copyTo(output) }
                ?: throw java.io.IOException("Cannot open output stream: $uri")
        } catch (e: Exception) {
            context.contentResolver.delete(uri, null, null)
            throw e
        }
        values.clear()
        values.put(MediaStore.Downloads.IS_PENDING, 0)
        context.contentResolver.update(uri, values, null, null)

        return DownloadResult(
            fileName = fileName,
            mimeType = mimeType,
            uri = uri,
        )
    }
}
