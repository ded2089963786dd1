/*
 * Maps each JSON row of a SPEC_VIEW answer into a DeviceSpec, copying fields by key and building
 * the image list. The class is abstract, so a caller subclasses it to receive results. The Type's
 * name() string is what the base constructor gets.
 */
package spec;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import app.telecom.plan.BaseLoader;
import model.DeviceImage;
import model.DeviceSpec;

/** A device's spec sheet by model code (SPEC_VIEW: md_code): list[0], a model.DeviceSpec. */
public abstract class SpecLoader extends BaseLoader {
    /**
     * The only kind; its name() string, "SPEC_VIEW", is passed to the base constructor.
     */
    public enum Type { SPEC_VIEW }

    public SpecLoader(Context context, Type type) {
        super(context, type.name());
    }

    @Override
    protected Object mapRow(Object row) {
        // The row is cast without a check, so a row that is not a JSONObject throws
        // ClassCastException here.
        JSONObject o = (JSONObject) row;
        DeviceSpec spec = new DeviceSpec();
        // optString gives "" for a missing key, so every text field set here is non-null; a row
        // without "cpu", for example, leaves cpu as "".
        spec.setCode(o.optString("md_code"));
        spec.setModelId(o.optString("md_idx"));
        spec.setOs(o.optString("os"));
        spec.setReleaseDate(o.optString("releaseDate"));
        spec.setWeight(o.optString("weight"));
        spec.setSize(o.optString("size"));
        spec.setBiometrics(o.optString("biometrics"));
        spec.setStorage(o.optString("storage"));
        spec.setMemory(o.optString("memory"));
        spec.setCpu(o.optString("cpu"));
        spec.setBattery(o.optString("battery"));
        spec.setWirelessCharging(o.optString("wirelessCharging"));
        spec.setColors(o.optString("colors"));
        spec.setWaterproof(o.optString("waterproof"));
        spec.setFrontCamera(o.optString("frontCamera"));
        spec.setRearCamera(o.optString("rearCamera"));
        spec.setResolution(o.optString("resolution"));
        spec.setCharging(o.optString("charging"));
        spec.setDisplay(o.optString("display"));
        spec.setWifi(o.optString("wifi"));
        spec.setAudio(o.optString("audio"));
        spec.setSound(o.optString("sound"));
        spec.setNetwork(o.optString("network"));
        spec.setGuideTitle(o.optString("guideTitle"));
        spec.setDesignDetailInfo(o.optString("designDetailInfo"));
        spec.setSpecialDetailInfo(o.optString("specialDetailInfo"));
        spec.setCameraDetailInfo(o.optString("cameraDetailInfo"));
        spec.setAfterServiceDetailInfo(o.optString("afterServiceDetailInfo"));
        // The explicit null fallback differs from the fields above: a missing makerLogo leaves the
        // logo path null rather than "".
        spec.getMaker().setLogoPath(o.optString("makerLogo", null));
        JSONArray images = o.optJSONArray("images");
        // A missing or empty images array leaves setImages uncalled, so the spec keeps whatever
        // images DeviceSpec starts with.
        if (images != null && images.length() > 0) {
            DeviceImage[] list = new DeviceImage[images.length()];
            for (int i = 0; i < list.length; i++) {
                JSONObject image = images.optJSONObject(i);
                // The images stay in JSON order, one DeviceImage per element, holding its imgUrl
                // and label.
                list[i] = new DeviceImage(image.optString("imgUrl"), image.optString("label"));
            }
            spec.setImages(list);
        }
        return spec;
    }
}
