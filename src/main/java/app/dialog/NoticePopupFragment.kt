/*
 * A full-screen notice popup that shows a title, optional HTML content and an optional banner
 * image taken from a NoticeData passed in its arguments. The Builder stores the notice under
 * "data" and onCreate reads it back, so the fragment must be created through the Builder (or given
 * that argument) before it is added. onViewCreated fills the views, and for an image URL Picasso
 * loads a width-fitted bitmap into ScaledBitmapTarget, which scales it further on a worker thread
 * and applies it on the main thread. The close and "don't show again" buttons both dismiss the
 * popup, and only the latter stores a flag.
 */
package app.dialog

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import common.DeviceIdHelper
import common.StringUtil
import app.core.monkeysphone.R
import app.core.monkeysphone.data.NoticeData
import app.ui.NoticePopupBinding
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class NoticePopupFragment : BaseDialogFragment() {
    /**
     * Assigned in onCreate from the arguments, so any read before onCreate throws for an
     * uninitialized lateinit.
     */
    lateinit var noticeData: NoticeData

    /**
     * Inflated once on first access and shared by onCreateView, onViewCreated and the image
     * target, so every caller sees the same views.
     */
    val binding: NoticePopupBinding by lazy {
        NoticePopupBinding.inflate(layoutInflater)
    }

    public class Builder(
        private val noticeData: NoticeData
    ) {
        
        public fun build(): NoticePopupFragment {
            return NoticePopupFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("data", this@Builder.noticeData)
                }
            }
        }
    }
	
	    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        noticeData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The `!!` here and the cast in the older branch both throw when the "data" argument
            // is missing.
            args.getParcelable("data", NoticeData::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable<NoticeData>("data") as NoticeData
        }
    }
	
	    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        return binding.root
    }
	
	    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { onCloseClicked(this, it) }
        binding.dontShowAgainButton.setOnClickListener { onServerNoticeToggled(this, it) }
        binding.titleText.text = noticeData.title
        // Content is shown only when it is non-null and non-empty; otherwise the view is GONE and
        // takes no space.
        if (noticeData.content != null && noticeData.content.isNotEmpty()) {
            binding.contentText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(noticeData.content, Html.FROM_HTML_MODE_LEGACY)
            } else {
                // 구버전에서는 span 색상 대신 font 태그를 사용
                Html.fromHtml(
                    noticeData.content
                        .replace("span style=\"color:", "font color=\"")
                        .replace("/span", "/font")
                )
            }
            binding.contentText.visibility = View.VISIBLE
        } else {
            binding.contentText.visibility = View.GONE
        }
        if (!StringUtil.isEmpty(noticeData.imageUrl)) {
            // The target width is the screen width minus twice space_10 and twice
            // margin_horizontal, e.g. 1080 − 2×20 − 2×30 = 980 px.
            val width = StringUtil.getScreenWidth(dialog!!.window!!.windowManager) -
                    resources.getDimensionPixelSize(R.dimen.space_10) * 2 -
                    resources.getDimensionPixelSize(R.dimen.margin_horizontal) * 2

            // Picasso holds a Target only weakly, so keeping it in the view's tag stops it from
            // being collected before the load finishes.
            binding.bannerImage.tag = ScaledBitmapTarget(width, this)
            // resize(width, 0) lets Picasso derive the height from the aspect ratio, and error()
            // supplies the drawable that onBitmapFailed shows.
            Picasso.get()
                .load(noticeData.imageUrl)
                .resize(width, 0)
                .placeholder(R.drawable.dummy_page)
                .error(R.drawable.img_devicelist_noimg_01)
                .into(binding.bannerImage.tag as Target)
        } else {
            // With no image URL, the banner collapses to 0×0 and is hidden.
            showBanner(null)
        }
    }
	
	    private class ScaledBitmapTarget(
        private val maxWidth: Int,
        private val fragment: NoticePopupFragment
    ) : Target {
        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
            var dimensions = intArrayOf(bitmap.width, bitmap.height)

            // The height check below tests the original bitmap height, so when both limits are
            // exceeded its result replaces this width-based one.
            if (bitmap.width > maxWidth) {
                dimensions = StringUtil.getScaledSize(fragment.context, bitmap.width, bitmap.height, maxWidth)
            }
            // 너무 긴 이미지는 높이 기준으로 줄인 뒤 가로/세로를 되돌린다
            if (bitmap.height > 4000) {
                dimensions = StringUtil.getScaledSize(fragment.context, bitmap.height, bitmap.width, 3379)
                val tmp = dimensions[0]
                dimensions[0] = dimensions[1]
                dimensions[1] = tmp
            }

            // A fixed reference to the chosen size that the worker thread reads.
            val finalDimensions = dimensions
            // Scaling runs off the main thread, and the view changes are posted to the main looper
            // because views may only be touched there.
            Thread {
                val scaledBitmap =
                    Bitmap.createScaledBitmap(bitmap, finalDimensions[0], finalDimensions[1], true)
                Handler(Looper.getMainLooper()).post {
                    fragment.binding.bannerImage.layoutParams =
                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, finalDimensions[1])
                    fragment.binding.bannerImage.setImageBitmap(scaledBitmap)
                }
            }.start()
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable) {}

        /**
         * Shows the error drawable in place of the banner.
         */
        override fun onBitmapFailed(e: Exception, errorDrawable: Drawable) {
            e.printStackTrace()
            fragment.binding.bannerImage.setImageDrawable(errorDrawable)
        }
    }

    /**
     * A null bitmap hides the banner and shrinks it to 0×0; a bitmap gives it full width and the
     * bitmap's height, with half_margin_medium above and below in both cases.
     */
    private fun showBanner(bitmap: Bitmap?) {
        val params = if (bitmap == null) {
            LinearLayout.LayoutParams(0, 0)
        } else {
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bitmap.height)
        }
        params.topMargin = requireContext().resources.getDimensionPixelSize(R.dimen.half_margin_medium)
        params.bottomMargin = params.topMargin
        binding.bannerImage.layoutParams = params
        binding.bannerImage.visibility = if (bitmap == null) View.GONE else View.VISIBLE
    }

    /**
     * A translucent full-screen theme with match-parent width and height, so the popup covers the
     * whole screen.
     */
    override fun getTheme() = android.R.style.Theme_Translucent_NoTitleBar_Fullscreen
    override fun getDialogWidth() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getDialogHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    private companion object {
        private fun onCloseClicked(dialog: NoticePopupFragment, view: View) {
            dialog.dismiss()
        }

        /**
         * Flips the button's selected state and stores "N" under "serverNoticePopup" when it ends
         * up selected ("Y" otherwise), then closes the popup, so each tap both records the choice
         * and dismisses.
         */
        private fun onServerNoticeToggled(dialog: NoticePopupFragment, view: View) {
            view.isSelected = !view.isSelected
            DeviceIdHelper.putString(
                dialog.context,
                "serverNoticePopup",
                if (view.isSelected) "N" else "Y"
            )
            dialog.dismiss()
        }
    }
	
}
