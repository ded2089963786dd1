@file:JvmName("ImageLoaderKt")

package extensions

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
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

/** Shows an image from a URL; the listener hears whether it loaded. */
fun ImageView.loadUrlWithListener(url: String, placeholder: Int? = null, listener: (Boolean) -> Unit) {
    var options = RequestOptions()
    if (placeholder != null) options = options.placeholder(placeholder)
    Glide.with(this).load(url).apply(options).listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
            listener(false)
            return false
        }

        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            listener(true)
            return false
        }
    }).into(this)
}

/** Shows an image from a URL. */
@JvmOverloads
fun ImageView.loadUrl(url: String, placeholder: Int? = null) {
    var options = RequestOptions()
    if (placeholder != null) options = options.placeholder(placeholder)
    Glide.with(this).load(url).apply(options).into(this)
}

/** Shows a bundled image; null clears the view. */
@JvmOverloads
fun ImageView.loadResource(resId: Int?, placeholder: Int? = null) {
    if (resId == null) setImageDrawable(null) else Glide.with(this).load(resId).apply(if (placeholder != null) RequestOptions().placeholder(placeholder) else RequestOptions()).into(this)
}

/** Shows an image from a URL at most [size] px wide; with isLockFit it keeps the image inside the view. */
fun ImageView.loadImage(url: String, size: Int, isLockFit: Boolean) {
    var options = RequestOptions().override(size, com.bumptech.glide.request.target.Target.SIZE_ORIGINAL)
    if (isLockFit) options = options.fitCenter()
    Glide.with(this).load(url).apply(options).into(this)
}
