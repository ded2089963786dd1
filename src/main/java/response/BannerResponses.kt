package response

import banner.model.BannerMobileDetail
import banner.model.BannerMobileImage
import banner.model.BannerTelecomChoiceDetail
import banner.model.BannerTelecomChoiceImage

/** The backend's answer for one banner's detail pages ("success" on success). */
data class DetailResponse(val result: String, val details: List<BannerMobileDetail>, val message: String)

/** The backend's answer for one banner's images: the carrier-choice header, if any, and both image lists. */
data class ImagesResponse(
    val result: String,
    val telecomChoice: BannerTelecomChoiceDetail?,
    val mobileImages: List<BannerMobileImage>,
    val telecomChoiceImages: List<BannerTelecomChoiceImage>,
    val message: String,
)
