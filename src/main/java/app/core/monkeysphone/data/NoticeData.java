/*
 * Carries a notice's title, content and image URL between components as a Parcelable.
 * writeToParcel writes the three strings, and the Parcel constructor reads them back through
 * CREATOR.
 */
package app.core.monkeysphone.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A server notice shown as a popup: title, HTML content and an optional image.
 */
public class NoticeData implements Parcelable {
    private final String title;
    private final String content;
    private final String imageUrl;

    public NoticeData(String title, String content, String imageUrl) {
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
    }

    protected NoticeData(Parcel in) {
        // Reads in the order writeToParcel writes (title, content, image URL); changing one order
        // without the other swaps the fields.
        this(in.readString(), in.readString(), in.readString());
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(imageUrl);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this field by name to rebuild instances, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<NoticeData> CREATOR = new Creator<NoticeData>() {
        @Override
        public NoticeData createFromParcel(Parcel in) {
            return new NoticeData(in);
        }

        @Override
        public NoticeData[] newArray(int size) {
            return new NoticeData[size];
        }
    };
}
