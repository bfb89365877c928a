/*
 * Compresses an image and hands its path to the activity for upload. It takes the output suffix
 * from the source file name, compresses on the IO dispatcher into a timestamp-named file in the
 * activity's upload directory, then resumes on the caller's context. It passes either the
 * compressed path or the original path to uploadFile with the same position.
 */
package app.handler

import android.graphics.Bitmap
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.DestinationConstraint
import id.zelory.compressor.constraint.FormatConstraint
import id.zelory.compressor.constraint.ResolutionConstraint
import com.valrobex.privacy.ui.FeedbackActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Compresses [file] into the activity's upload directory, then hands the compressed file
 * to the activity, or the original [path] when no compressed file exists.
 */
internal suspend fun ZipImageCoroutine(
    file: File,
    activity: FeedbackActivity,
    position: Int,
    path: String,
) {
    val name = file.name
    val end = name.lastIndexOf(".")
    // Uses the text from the last dot onward, so "a.b.PNG" gives ".PNG"; a name without a dot gets
    // ".jpg".
    val suffix = if (end == -1) ".jpg" else name.substring(end)
    val newFile = withContext(Dispatchers.IO) {
        Compressor.compress(activity, file) {
            constraint(
                DestinationConstraint(
                    File(
                        activity.uploadDir.value,
                        "${System.currentTimeMillis()}${suffix}"
                    )
                )
            )
            constraint(ResolutionConstraint(10, 10))
            val lowerSuffix = suffix.lowercase()
            // Any suffix except png or webp, such as ".gif", is encoded as JPEG while the file
            // name keeps that suffix.
            constraint(FormatConstraint(if (lowerSuffix == ".png") Bitmap.CompressFormat.PNG else if (lowerSuffix == ".webp") Bitmap.CompressFormat.WEBP else Bitmap.CompressFormat.JPEG))
        }
    }
    // When no compressed file exists, the original path is uploaded instead.
    if (newFile.exists()) {
        activity.uploadFile(position, newFile.absolutePath)
    } else {
        activity.uploadFile(position, path)
    }
}
