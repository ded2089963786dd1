@file:JvmName("ImageLoaderKt")

package extensions

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import java.io.File

/** Shows an image file; with skipCache the file is read anew (it may have been rewritten under the same name). */
@JvmOverloads
fun ImageView.loadImage(file: File, skipCache: Boolean = false, placeholder: Int? = null) {
    var options = RequestOptions()
    if (skipCache) options = options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
    if (placeholder != null) options = options.placeholder(placeholder)
    Glide.with(this).load(file).apply(options).into(this)
}
