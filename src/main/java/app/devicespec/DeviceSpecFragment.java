/*
 * Renders one printable page of a device's specifications from a DetailModel passed in the
 * fragment arguments. onCreate reads that model into printInfo, and initView then fills the
 * header, the spec table, the title and four detail sections before styling the backgrounds. A
 * print host drives the page through the PrintPageView setters: page counters are only read when
 * the header binds, while setSubtitle also updates an already created view. When the device image
 * load reports back, the callback registered through setOnLoadedListener is invoked.
 */
package app.devicespec;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.base.BaseBindingFragment;

import extensions.ClickExtensionsKt;
import extensions.ImageLoaderKt;
import extensions.PhoneNumberKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import androidx.core.os.BundleKt;

import java.util.ArrayList;
import java.util.Collection;

import model.DetailModel;
import model.DeviceImage;
import model.DeviceSpec;

import printing.PrintPageView;

import common.StringUtil;

import app.ui.DeviceSpecBinding;
import app.ui.DeviceSpecDetailBinding;
import app.ui.DeviceSpecInfoBinding;
import app.ui.PrintHeaderBinding;

import util.BackgroundDrawables;
import util.ContextHelper;
import util.DetailTextFormatter;

public final class DeviceSpecFragment extends BaseBindingFragment implements PrintPageView {

    public static final Companion Companion = new Companion(null);
    public static final int $stable;
    private static final String COMPANION_NAME;
    private static final String ARG_DATA_KEY;

    static {
        $stable = 8;
        // Appending the companion's runtime class name ties the argument key to this class, and
        // newInstance and readArgs both go through this one constant.
        COMPANION_NAME = Companion.getClass().getName();
        // Argument key under which the detail model is passed to this fragment
        ARG_DATA_KEY = "NEW_PRINT_DETAIL_MOBLE_DATA_KEY_" + COMPANION_NAME;
    }

    // Called when the device image has finished loading; notifies the registered callback
    private static final Unit notifyLoaded(DeviceSpecFragment deviceSpecFragment, boolean loaded) {
        // The loaded flag is never consulted, so the callback runs on every report from the image
        // listener, whatever its value.
        Function0 cb = deviceSpecFragment.getCallback();
        if (cb != null) {
            cb.invoke();
        }
        return Unit.INSTANCE;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final String getArgKey() {
            return DeviceSpecFragment.getArgDataKey();
        }

        /**
         * Stores the model in the arguments under the shared key, where readArgs finds it in
         * onCreate. It must survive Bundle serialization because it is read back with a
         * Serializable lookup.
         */
        public final DeviceSpecFragment newInstance(DetailModel est) {
            DeviceSpecFragment deviceSpecFragment = new DeviceSpecFragment();
            deviceSpecFragment.setArguments(BundleKt.bundleOf(TuplesKt.to(DeviceSpecFragment.Companion.getArgKey(), est)));
            return deviceSpecFragment;
        }
    }

    /**
     * Stays null until setOnLoadedListener or setCallback is called; notifyLoaded skips the call
     * while it is null.
     */
    private Function0 callback;

    /**
     * Resolved on first use because requireContext only works once the fragment is attached, and
     * the constructor runs before that.
     */
    private final Lazy colorLazy;
    /**
     * May be null until setSubtitle runs; readers go through getSubtitle, which turns null into an
     * empty string.
     */
    private String subtitle;

    /**
     * Null until readArgs stores the model. Every bind method reads it through getPrintInfo, which
     * fails if it is still null.
     */
    private DetailModel printInfo;
    /**
     * pagesPrinted and pageTotal are read only in bindHeader, so changing them after initView does
     * not refresh the page count text.
     */
    private int pagesPrinted;
    private int pageTotal;

    public DeviceSpecFragment() {
        // The base class receives the function reference and uses it to inflate DeviceSpecBinding
        // when the view is created.
        super(BindingInflater.INSTANCE);

        DeviceSpecFragment fragment = this;
        this.colorLazy = LazyKt.lazy(() -> resolveDefaultColor(fragment));
    }

    public static final String getArgDataKey() {
        return ARG_DATA_KEY;
    }

    private final void applyBackgrounds() {
        applyLogoBorder();
        applyBadgeBackground();
        applyPrimaryBackground();
        applyCardBackground();
    }

    private final void applyBadgeBackground() {
        ((DeviceSpecBinding) getBinding()).clDeviceSpecBadge.setBackground(BackgroundDrawables.createBackground(null, 0, getDefaultColor(), null));
    }

    private final void applyCardBackground() {
        DeviceSpecBinding binding = (DeviceSpecBinding) getBinding();
        // Fills the card with the same lazily resolved default color that the badge and primary
        // sections use, with a corner size taken from a dimension resource.
        Drawable background = BackgroundDrawables.createRoundedBackground(requireContext().getResources().getDimensionPixelSize(2131165275), 0, getDefaultColor(), null);
        binding.clDeviceSpecCard.setBackground(background);
    }

    private final void applyLogoBorder() {
        PrintHeaderBinding header = ((DeviceSpecBinding) getBinding()).newPrintHeader;
        // Unlike the other three backgrounds, the header brand area is drawn with its own color
        // resource rather than the default color.
        Drawable background = BackgroundDrawables.createRoundedBackground(requireContext().getResources().getDimension(2131165273), 2, ContextCompat.getColor(requireContext(), 2131099779), null);
        header.clNewPrintHeaderBrand.setBackground(background);
    }

    private final void applyPrimaryBackground() {
        ((DeviceSpecBinding) getBinding()).clDeviceSpecPrimary.setBackground(BackgroundDrawables.createBackground(null, 0, getDefaultColor(), null));
    }

    private final void applyTextSizes() {
        DeviceSpecDetailBinding deviceSpecDetailBinding = ((DeviceSpecBinding) getBinding()).deviceSpecGuideDetail;
        // Unit 0 in setTextSize is TypedValue.COMPLEX_UNIT_PX, so the pixel size from
        // getDimensionPixelSize is applied as is, without being scaled again.
        float textSizePx = getResources().getDimensionPixelSize(2131166407);
        deviceSpecDetailBinding.tvDeviceSpecGuideDetailDesignContent.setTextSize(0, textSizePx);
        deviceSpecDetailBinding.tvDeviceSpecGuideDetailSpecialContent.setTextSize(0, textSizePx);
        deviceSpecDetailBinding.tvDeviceSpecGuideDetailCameraContent.setTextSize(0, textSizePx);
        deviceSpecDetailBinding.tvDeviceSpecGuideDetailAfterServiceContent.setTextSize(0, textSizePx);
    }

    /**
     * Handles the design, special, camera and after-service texts the same way: each is split into
     * lines, cleaned, formatted into styled text, then either shown or hidden as a whole section.
     * The getters are checked for null, so a missing text throws instead of hiding its section.
     */
    private final void bindDetailSections() {
        DeviceSpecDetailBinding detail = ((DeviceSpecBinding) getBinding()).deviceSpecGuideDetail;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        DetailTextFormatter detailTextFormatter = new DetailTextFormatter(context, 3, 8, true, 2131099786);
        String deviceSpecGuideDetailText = getPrintInfo().getDeviceSpec().getDesignDetailInfo();
        Intrinsics.checkNotNullExpressionValue(deviceSpecGuideDetailText, "getDesignDetailInfo(...)");
        // A limit of 0 means no limit in Kotlin's split, and empty pieces are kept, so an empty
        // source string still yields one empty line.
        Iterable designParts = (Iterable) StringsKt.split(deviceSpecGuideDetailText, new String[]{"<br />"}, false, 0);
        // collectionSizeOrDefault only presizes the list: the real size for a collection,
        // otherwise 10.
        Collection designLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(designParts, 10));
        for (String part : (Iterable<String>) designParts) {
            // Each piece loses CRLF pairs and has braces turned into angle brackets; for example
            // "A{b}B<br />C\r\n" becomes the lines "A<b>B" and "C".
            designLines.add(StringsKt.replace(StringsKt.replace(StringsKt.replace(part, "\r\n", "", false), "{", "<", false), "}", ">", false));
        }
        String[] deviceSpecGuideDetailTextArr = (String[]) designLines.toArray(new String[0]);
        String deviceSpecGuideDetailTextEtc = getPrintInfo().getDeviceSpec().getSpecialDetailInfo();
        Intrinsics.checkNotNullExpressionValue(deviceSpecGuideDetailTextEtc, "getSpecialDetailInfo(...)");
        Iterable specialParts = (Iterable) StringsKt.split(deviceSpecGuideDetailTextEtc, new String[]{"<br />"}, false, 0);
        Collection specialLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(specialParts, 10));
        for (String part : (Iterable<String>) specialParts) {
            specialLines.add(StringsKt.replace(StringsKt.replace(StringsKt.replace(part, "\r\n", "", false), "{", "<", false), "}", ">", false));
        }
        String[] deviceSpecGuideDetailTextEtcArr = (String[]) specialLines.toArray(new String[0]);
        String cameraDetailInfo = getPrintInfo().getDeviceSpec().getCameraDetailInfo();
        Intrinsics.checkNotNullExpressionValue(cameraDetailInfo, "getCameraDetailInfo(...)");
        Iterable cameraParts = (Iterable) StringsKt.split(cameraDetailInfo, new String[]{"<br />"}, false, 0);
        Collection cameraLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cameraParts, 10));
        for (String part : (Iterable<String>) cameraParts) {
            cameraLines.add(StringsKt.replace(StringsKt.replace(StringsKt.replace(part, "\r\n", "", false), "{", "<", false), "}", ">", false));
        }
        String[] cameraDetailInfoArr = (String[]) cameraLines.toArray(new String[0]);
        String afterServiceDetailInfo = getPrintInfo().getDeviceSpec().getAfterServiceDetailInfo();
        Intrinsics.checkNotNullExpressionValue(afterServiceDetailInfo, "getAfterServiceDetailInfo(...)");
        Iterable afterServiceParts = (Iterable) StringsKt.split(afterServiceDetailInfo, new String[]{"<br />"}, false, 0);
        Collection afterServiceLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(afterServiceParts, 10));
        for (String part : (Iterable<String>) afterServiceParts) {
            afterServiceLines.add(StringsKt.replace(StringsKt.replace(StringsKt.replace(part, "\r\n", "", false), "{", "<", false), "}", ">", false));
        }
        String[] afterServiceDetailInfoArr = (String[]) afterServiceLines.toArray(new String[0]);
        // All four sections are formatted before any visibility change, and the same formatter
        // instance is reused for each array.
        CharSequence formattedDesignDetailInfo = detailTextFormatter.format(deviceSpecGuideDetailTextArr);
        CharSequence formattedSpecialDetailInfo = detailTextFormatter.format(deviceSpecGuideDetailTextEtcArr);
        CharSequence formattedCameraDetailInfo = detailTextFormatter.format(cameraDetailInfoArr);
        CharSequence formattedAfterDetailInfo = detailTextFormatter.format(afterServiceDetailInfoArr);
        // An empty formatted result hides the section title, its decoration and its content view
        // together so no blank heading is left on the page; otherwise only the content text is
        // set.
        if (formattedDesignDetailInfo.length() == 0) {
            TextView textView = detail.tvDeviceSpecGuideDetailDesign;
            Intrinsics.checkNotNullExpressionValue(textView, "tvDeviceSpecGuideDetailDesign");
            ClickExtensionsKt.gone(textView, false, 1, null);
            View view = detail.viewDeviceSpecGuideDetailDesignDecoration;
            Intrinsics.checkNotNullExpressionValue(view, "viewDeviceSpecGuideDetailDesignDecoration");
            ClickExtensionsKt.gone(view, false, 1, null);
            TextView textView2 = detail.tvDeviceSpecGuideDetailDesignContent;
            Intrinsics.checkNotNullExpressionValue(textView2, "tvDeviceSpecGuideDetailDesignContent");
            ClickExtensionsKt.gone(textView2, false, 1, null);
        } else {
            detail.tvDeviceSpecGuideDetailDesignContent.setText(formattedDesignDetailInfo);
        }
        // Same rule for the special section; the section views are hidden only in the empty
        // branch, and nothing here makes them visible again.
        if (formattedSpecialDetailInfo.length() == 0) {
            TextView textView3 = detail.tvDeviceSpecGuideDetailSpecial;
            Intrinsics.checkNotNullExpressionValue(textView3, "tvDeviceSpecGuideDetailSpecial");
            ClickExtensionsKt.gone(textView3, false, 1, null);
            View view2 = detail.viewDeviceSpecGuideDetailSpecialDecoration;
            Intrinsics.checkNotNullExpressionValue(view2, "viewDeviceSpecGuideDetailSpecialDecoration");
            ClickExtensionsKt.gone(view2, false, 1, null);
            TextView textView4 = detail.tvDeviceSpecGuideDetailSpecialContent;
            Intrinsics.checkNotNullExpressionValue(textView4, "tvDeviceSpecGuideDetailSpecialContent");
            ClickExtensionsKt.gone(textView4, false, 1, null);
        } else {
            detail.tvDeviceSpecGuideDetailSpecialContent.setText(formattedSpecialDetailInfo);
        }
        if (formattedCameraDetailInfo.length() == 0) {
            TextView textView5 = detail.tvDeviceSpecGuideDetailCamera;
            Intrinsics.checkNotNullExpressionValue(textView5, "tvDeviceSpecGuideDetailCamera");
            ClickExtensionsKt.gone(textView5, false, 1, null);
            View view3 = detail.viewDeviceSpecGuideDetailCameraDecoration;
            Intrinsics.checkNotNullExpressionValue(view3, "viewDeviceSpecGuideDetailCameraDecoration");
            ClickExtensionsKt.gone(view3, false, 1, null);
            TextView textView6 = detail.tvDeviceSpecGuideDetailCameraContent;
            Intrinsics.checkNotNullExpressionValue(textView6, "tvDeviceSpecGuideDetailCameraContent");
            ClickExtensionsKt.gone(textView6, false, 1, null);
        } else {
            detail.tvDeviceSpecGuideDetailCameraContent.setText(formattedCameraDetailInfo);
        }
        if (formattedAfterDetailInfo.length() == 0) {
            TextView textView7 = detail.tvDeviceSpecGuideDetailAfterService;
            Intrinsics.checkNotNullExpressionValue(textView7, "tvDeviceSpecGuideDetailAfterService");
            ClickExtensionsKt.gone(textView7, false, 1, null);
            View view4 = detail.viewDeviceSpecGuideDetailAfterServiceDecoration;
            Intrinsics.checkNotNullExpressionValue(view4, "viewDeviceSpecGuideDetailAfterServiceDecoration");
            ClickExtensionsKt.gone(view4, false, 1, null);
            TextView textView8 = detail.tvDeviceSpecGuideDetailAfterServiceContent;
            Intrinsics.checkNotNullExpressionValue(textView8, "tvDeviceSpecGuideDetailAfterServiceContent");
            ClickExtensionsKt.gone(textView8, false, 1, null);
        } else {
            detail.tvDeviceSpecGuideDetailAfterServiceContent.setText(formattedAfterDetailInfo);
        }
        // Runs after the texts are set and resizes all four content views, including any that were
        // just hidden.
        applyTextSizes();
    }

    /**
     * Fills the model name, the selected device image with its label, and the spec table from the
     * DeviceSpec. The selected image index must lie inside the images array, otherwise the lookup
     * throws ArrayIndexOutOfBoundsException.
     */
    private final void bindDeviceSpecs() {
        DeviceSpecBinding binding = (DeviceSpecBinding) getBinding();
        binding.tvDeviceSpecModelName.setText(getPrintInfo().getDeviceName());
        DeviceSpec deviceSpec = getPrintInfo().getDeviceSpec();
        DeviceImage image = deviceSpec.getImages()[deviceSpec.getSelectedImageIndex()];
        ImageView imageView = binding.ivDeviceSpecDanmal;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivDeviceSpecDanmal");
        String imgUrl = image.getImgUrl();
        Intrinsics.checkNotNullExpressionValue(imgUrl, "getImgUrl(...)");
        // The load listener reports back through notifyLoaded, which is how the host learns that
        // the page's image has finished.
        ImageLoaderKt.loadUrlWithListener(imageView, imgUrl, null, loaded -> notifyLoaded(this, (Boolean) loaded));
        binding.tvDeviceSpecImageName.setText(image.getLabel());
        DeviceSpecInfoBinding deviceSpecInfoBinding = ((DeviceSpecBinding) getBinding()).deviceSpecInfo;
        deviceSpecInfoBinding.tvDeviceSpecOs.setText(deviceSpec.getOs());
        deviceSpecInfoBinding.tvDeviceSpecRelease.setText(deviceSpec.getReleaseDate());
        deviceSpecInfoBinding.tvDeviceSpecWeight.setText(deviceSpec.getWeight(true));
        deviceSpecInfoBinding.tvDeviceSpecSize.setText(deviceSpec.getSize());
        deviceSpecInfoBinding.tvDeviceSpecBiometrics.setText(deviceSpec.getBiometrics());
        deviceSpecInfoBinding.tvDeviceSpecStorage.setText(deviceSpec.getStorage());
        deviceSpecInfoBinding.tvDeviceSpecMemory.setText(deviceSpec.getMemory());
        deviceSpecInfoBinding.tvDeviceSpecCpu.setText(deviceSpec.getCpu());
        deviceSpecInfoBinding.tvDeviceSpecBattery.setText(deviceSpec.getBattery());
        deviceSpecInfoBinding.tvDeviceSpecWirelessCharging.setText(deviceSpec.getWirelessCharging());
        deviceSpecInfoBinding.tvDeviceSpecColor.setText(deviceSpec.getColors());
        deviceSpecInfoBinding.tvDeviceSpecWaterproof.setText(deviceSpec.getWaterproof());
        // Front and rear camera lines each get a two-character label prepended, and both pass the
        // same color resource and the arguments 0 and 2 to colorize.
        deviceSpecInfoBinding.tvDeviceSpecCameraFront.setText(PhoneNumberKt.colorize("전면 " + deviceSpec.getFrontCamera(), ContextCompat.getColor(requireContext(), 2131099779), 0, 2));
        deviceSpecInfoBinding.tvDeviceSpecCameraRear.setText(PhoneNumberKt.colorize("후면 " + deviceSpec.getRearCamera(), ContextCompat.getColor(requireContext(), 2131099779), 0, 2));
        deviceSpecInfoBinding.tvDeviceSpecResolution.setText(deviceSpec.getResolution());
        deviceSpecInfoBinding.tvDeviceSpecCharging.setText(deviceSpec.getCharging());
        deviceSpecInfoBinding.tvDeviceSpecDisplay.setText(deviceSpec.getDisplay());
        deviceSpecInfoBinding.tvDeviceSpecWifi.setText(deviceSpec.getWifi());
        deviceSpecInfoBinding.tvDeviceSpecAudio.setText(deviceSpec.getAudio());
        deviceSpecInfoBinding.tvDeviceSpecSound.setText(deviceSpec.getSound());
        deviceSpecInfoBinding.tvDeviceSpecNetwork.setText(deviceSpec.getNetwork());
    }

    /**
     * Fills the header with a fixed title, a page count formatted from pagesPrinted and pageTotal,
     * the subtitle and the logo. setPagesPrinted and setPageTotal must therefore run before
     * initView, or the count shows the default zeros.
     */
    private final void bindHeader() {
        PrintHeaderBinding header = ((DeviceSpecBinding) getBinding()).newPrintHeader;
        header.tvNewPrintHeaderDetailTitle.setText("단말기 스펙안내서");
        header.tvNewPrintHeaderCount.setText(getString(2131886178, Integer.valueOf(this.pagesPrinted), Integer.valueOf(this.pageTotal)));
        header.tvNewPrintHeaderSubtitle.setText(getSubtitle());
        bindHeaderLogo();
        ConstraintLayout constraintLayout = header.clNewPrintHeaderJoinType;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "clNewPrintHeaderJoinType");
        // The join type, gongsi type and join date blocks are made invisible because this page has
        // no values for them.
        ClickExtensionsKt.invisible(constraintLayout, false, 1, null);
        ConstraintLayout constraintLayout2 = header.clNewPrintHeaderGongsiType;
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "clNewPrintHeaderGongsiType");
        ClickExtensionsKt.invisible(constraintLayout2, false, 1, null);
        ConstraintLayout constraintLayout3 = header.clNewPrintHeaderJoinDate;
        Intrinsics.checkNotNullExpressionValue(constraintLayout3, "clNewPrintHeaderJoinDate");
        ClickExtensionsKt.invisible(constraintLayout3, false, 1, null);
    }

    /**
     * A logo path from the maker data takes priority and is loaded as a remote image. Without a
     * path, a bundled resource is chosen from the maker name, and that lookup may yield null for
     * an unrecognised maker.
     */
    private final void bindHeaderLogo() {
        PrintHeaderBinding header = ((DeviceSpecBinding) getBinding()).newPrintHeader;
        String logoPath = getPrintInfo().getDeviceSpec().getMaker().getLogoPath();
        if (logoPath != null) {
            ImageView imageView = header.ivNewPrintHeaderLogo;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivNewPrintHeaderLogo");
            ImageLoaderKt.loadUrl(imageView, buildLogoUrl(logoPath));
            return;
        }
        ImageView imageView2 = header.ivNewPrintHeaderLogo;
        Intrinsics.checkNotNullExpressionValue(imageView2, "ivNewPrintHeaderLogo");
        String danmalMakerName = getPrintInfo().getDanmalMakerName();
        Intrinsics.checkNotNullExpressionValue(danmalMakerName, "getDanmalMakerName(...)");
        ImageLoaderKt.loadResource(imageView2, resolveLogoRes(danmalMakerName));
    }

    private final void bindTitle() {
        ((DeviceSpecBinding) getBinding()).tvDeviceSpecTitle.setText(getPrintInfo().getDeviceSpec().getGuideTitle());
    }

    private final void clearRootBackground() {
        ((DeviceSpecBinding) getBinding()).deviceSpecGuideDetail.getRoot().setBackground(null);
    }

    private final String buildLogoUrl(String path) {
        // Joins the base image URL and the path with one slash, so base B and path p give B/p; a
        // path that already starts with a slash ends up with two.
        return ContextHelper.getImageBaseUrl(requireContext()) + "/" + path;
    }

    /**
     * Static so the lazy initializer created in the constructor can call it once the fragment is
     * attached.
     */
    private static final int resolveDefaultColor(DeviceSpecFragment fragment) {
        return ContextCompat.getColor(fragment.requireContext(), 2131099776);
    }

    private final int getDefaultColor() {
        return ((Number) this.colorLazy.getValue()).intValue();
    }

    private final DetailModel getPrintInfo() {
        DetailModel detailModel = this.printInfo;
        // Throws if readArgs has not stored a model, for example when the fragment was created
        // without arguments.
        Intrinsics.checkNotNull(detailModel);
        return detailModel;
    }

    private final String getSubtitle() {
        String str = this.subtitle;
        // Keeps setText from ever receiving null when no subtitle has been set.
        if (str == null) {
            return "";
        }
        return str;
    }

    private final void readArgs() {
        Bundle arguments = getArguments();
        // With no arguments bundle, printInfo stays null and the first bind call fails in
        // getPrintInfo.
        if (arguments != null) {
            // The model travels as a Serializable; StringUtil uses the typed lookup from API 33.
            DetailModel model = StringUtil.getSerializable(arguments, ARG_DATA_KEY, DetailModel.class);
            // A bundle that is present but lacks the key, or holds another type, fails here during
            // onCreate.
            Intrinsics.checkNotNull(model);
            this.printInfo = model;
        }
    }

    // Falls back to a bundled logo for known makers; null when the maker is not recognised
    private final Integer resolveLogoRes(String danmalMakerName) {
        Integer resId;
        // Compares the name against two string resources; the first match wins, and any other name
        // gives null.
        if (Intrinsics.areEqual(danmalMakerName, getString(2131886465))) {
            resId = Integer.valueOf(2131231389);
        } else if (!Intrinsics.areEqual(danmalMakerName, getString(2131886407))) {
            resId = null;
        } else {
            resId = Integer.valueOf(2131231450);
        }
        return resId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model is read in onCreate so that printInfo is set before initView binds the view.
        readArgs();
    }

    @Override
    public void initView() {
        DeviceSpecBinding binding = (DeviceSpecBinding) getBinding();
        // The header binds first and the detail sections after the spec table. The detail root's
        // background is cleared before the section backgrounds are applied.
        bindHeader();
        bindDeviceSpecs();
        bindTitle();
        bindDetailSections();
        clearRootBackground();
        applyBackgrounds();
    }

    @Override
    public void setPageTotal(int data) {
        // Only stored; it takes effect the next time bindHeader runs.
        this.pageTotal = data;
    }

    @Override
    public void setSubtitle(String data) {
        this.subtitle = data;
        // Before the view exists the value is only stored and bindHeader shows it later; after
        // creation the header text is updated immediately.
        if (getView() != null) {
            ((DeviceSpecBinding) getBinding()).newPrintHeader.tvNewPrintHeaderSubtitle.setText(getSubtitle());
        }
    }

    public Function0 getCallback() {
        return this.callback;
    }

    public void setCallback(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public void setPagesPrinted(int data) {
        this.pagesPrinted = data;
    }

    @Override
    public void setOnLoadedListener(Function0 callback) {
        // Replaces any earlier callback; only the most recent listener is invoked when the image
        // loads.
        setCallback(callback);
    }
}
