/*
 * Holds the spec sheet of one phone model as Serializable text fields for display. Every text
 * setter turns null into an empty string, and every field starts empty, so the text getters never
 * return null and callers can test isEmpty instead. The images array starts with one blank
 * DeviceImage, and selectedImageIndex, which starts at 0, picks one entry of it. Maker is the one
 * nested object: it is created with the spec and reached only through getMaker.
 */
package model;

import java.io.Serializable;

/** A device's spec sheet: the spec table, four guide texts, its pictures and its maker. */
public class DeviceSpec implements Serializable {
    /** The device's maker; the logo path is relative to the image server, null when the maker has none. */
    public static class Maker implements Serializable {
        /**
         * logoPath starts null and setLogoPath stores its argument as given, unlike the outer
         * class's setters, which replace null with an empty string.
         */
        private String logoPath;

        public String getLogoPath() {
            return logoPath;
        }

        public void setLogoPath(String logoPath) {
            this.logoPath = logoPath;
        }
    }

    /**
     * Each text field starts as an empty string rather than null, so a spec built with no setters
     * called still reads as blank text.
     */
    private String code = "";
    private String modelId = "";
    private String os = "";
    private String releaseDate = "";
    private String weight = "";
    private String size = "";
    private String biometrics = "";
    private String storage = "";
    private String memory = "";
    private String cpu = "";
    private String battery = "";
    private String wirelessCharging = "";
    private String colors = "";
    private String waterproof = "";
    private String frontCamera = "";
    private String rearCamera = "";
    private String resolution = "";
    private String charging = "";
    private String display = "";
    private String wifi = "";
    private String audio = "";
    private String sound = "";
    private String network = "";
    private String guideTitle = "";
    private String designDetailInfo = "";
    private String specialDetailInfo = "";
    private String cameraDetailInfo = "";
    private String afterServiceDetailInfo = "";
    /**
     * One blank placeholder image, so index 0 is valid before setImages is called; with
     * selectedImageIndex at its default of 0 it points at this entry.
     */
    private DeviceImage[] images = {new DeviceImage("", "")};
    private int selectedImageIndex;
    /**
     * Created up front and has no setter, so getMaker returns this same object for the life of the
     * spec; callers change the logo through its setLogoPath.
     */
    private Maker maker = new Maker();

    /** The model code the spec was loaded for. */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        // Null becomes an empty string; the same rule is repeated in every text setter below.
        this.code = code == null ? "" : code;
    }

    /** The phone model's index on the server (md_idx). */
    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId == null ? "" : modelId;
    }

    public DeviceImage[] getImages() {
        return images;
    }

    public void setImages(DeviceImage[] images) {
        // Stored as given, with no null check and no copy, so a null argument replaces the
        // placeholder array and the caller shares the array with this object.
        this.images = images;
    }

    public int getSelectedImageIndex() {
        return selectedImageIndex;
    }

    public void setSelectedImageIndex(int selectedImageIndex) {
        // Not checked against images.length; whoever reads images with it must keep it within the
        // array's range.
        this.selectedImageIndex = selectedImageIndex;
    }

    public Maker getMaker() {
        return maker;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os == null ? "" : os;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate == null ? "" : releaseDate;
    }

    /** The weight, with its unit "g" when asked and the value has none. */
    public String getWeight(boolean withUnit) {
        // With withUnit true, "174" comes back as "174g", while "174g" and "" come back unchanged.
        // With withUnit false the stored text is returned as it is.
        return withUnit && !weight.isEmpty() && !weight.endsWith("g") ? weight + "g" : weight;
    }

    public void setWeight(String weight) {
        // The weight is stored without any unit being added; getWeight adds the unit on reading.
        this.weight = weight == null ? "" : weight;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size == null ? "" : size;
    }

    public String getBiometrics() {
        return biometrics;
    }

    public void setBiometrics(String biometrics) {
        this.biometrics = biometrics == null ? "" : biometrics;
    }

    public String getStorage() {
        return storage;
    }

    public void setStorage(String storage) {
        this.storage = storage == null ? "" : storage;
    }

    public String getMemory() {
        return memory;
    }

    public void setMemory(String memory) {
        this.memory = memory == null ? "" : memory;
    }

    public String getCpu() {
        return cpu;
    }

    public void setCpu(String cpu) {
        this.cpu = cpu == null ? "" : cpu;
    }

    public String getBattery() {
        return battery;
    }

    public void setBattery(String battery) {
        this.battery = battery == null ? "" : battery;
    }

    public String getWirelessCharging() {
        return wirelessCharging;
    }

    public void setWirelessCharging(String wirelessCharging) {
        this.wirelessCharging = wirelessCharging == null ? "" : wirelessCharging;
    }

    public String getColors() {
        return colors;
    }

    public void setColors(String colors) {
        this.colors = colors == null ? "" : colors;
    }

    public String getWaterproof() {
        return waterproof;
    }

    public void setWaterproof(String waterproof) {
        this.waterproof = waterproof == null ? "" : waterproof;
    }

    public String getFrontCamera() {
        return frontCamera;
    }

    public void setFrontCamera(String frontCamera) {
        this.frontCamera = frontCamera == null ? "" : frontCamera;
    }

    public String getRearCamera() {
        return rearCamera;
    }

    public void setRearCamera(String rearCamera) {
        this.rearCamera = rearCamera == null ? "" : rearCamera;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution == null ? "" : resolution;
    }

    public String getCharging() {
        return charging;
    }

    public void setCharging(String charging) {
        this.charging = charging == null ? "" : charging;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display == null ? "" : display;
    }

    public String getWifi() {
        return wifi;
    }

    public void setWifi(String wifi) {
        this.wifi = wifi == null ? "" : wifi;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio == null ? "" : audio;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound == null ? "" : sound;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network == null ? "" : network;
    }

    public String getGuideTitle() {
        return guideTitle;
    }

    public void setGuideTitle(String guideTitle) {
        // Like the spec fields, the guide title and the four guide texts below are never null, so
        // a missing text shows as an empty string.
        this.guideTitle = guideTitle == null ? "" : guideTitle;
    }

    public String getDesignDetailInfo() {
        return designDetailInfo;
    }

    public void setDesignDetailInfo(String designDetailInfo) {
        this.designDetailInfo = designDetailInfo == null ? "" : designDetailInfo;
    }

    public String getSpecialDetailInfo() {
        return specialDetailInfo;
    }

    public void setSpecialDetailInfo(String specialDetailInfo) {
        this.specialDetailInfo = specialDetailInfo == null ? "" : specialDetailInfo;
    }

    public String getCameraDetailInfo() {
        return cameraDetailInfo;
    }

    public void setCameraDetailInfo(String cameraDetailInfo) {
        this.cameraDetailInfo = cameraDetailInfo == null ? "" : cameraDetailInfo;
    }

    public String getAfterServiceDetailInfo() {
        return afterServiceDetailInfo;
    }

    public void setAfterServiceDetailInfo(String afterServiceDetailInfo) {
        // A null guide text is stored as an empty string, so reading it back after clearing gives
        // "" rather than null.
        this.afterServiceDetailInfo = afterServiceDetailInfo == null ? "" : afterServiceDetailInfo;
    }
}
