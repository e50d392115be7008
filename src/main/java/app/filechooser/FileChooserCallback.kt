/*
 * Turns the result of a camera activity into the answer for the chooser's pending file request. If
 * the result carries a "data" extra, that bitmap is stored in MediaStore and its URI is passed to
 * chromeClient's filePathCallback. Otherwise, or if storing throws, the callback gets null. Either
 * way the callback is then cleared and the dialog is dismissed.
 */
package app.filechooser

import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import java.io.ByteArrayOutputStream

class FileChooserCallback(private val chromeClient: FileChooserChromeClient) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(activityResult: ActivityResult) {
        val extras = activityResult.data?.extras

        // A missing "data" extra, as when the activity was cancelled or returned no bitmap, takes
        // the else branch and delivers null.
        val data = extras?.get("data")

        if (data != null){
            val bitmap = activityResult.data?.extras?.get("data") as Bitmap
            try {
                val bytes = ByteArrayOutputStream()
                bitmap.compress( Bitmap.CompressFormat.JPEG , 100, bytes)

                // insertImage returns the stored image's content URI as a string, which is parsed
                // into the one-element array the callback receives.
                val bitmapUri = MediaStore.Images.Media.insertImage(
                        chromeClient.activity.contentResolver,
                        bitmap,
                        "Title", null
                )
                val resultUri = Uri.parse(bitmapUri)
                chromeClient.filePathCallback?.onReceiveValue(arrayOf(resultUri))
            } catch (e: Exception){
                // The callback still gets an answer on failure, so the pending request does not
                // stay open.
                chromeClient.filePathCallback?.onReceiveValue(null)
            }
        } else {
            chromeClient.filePathCallback?.onReceiveValue(null)
        }
        // The reference is dropped after each delivery, so one callback is answered only once.
        chromeClient.filePathCallback = null
        chromeClient.dialog.dismiss()
    }
}
