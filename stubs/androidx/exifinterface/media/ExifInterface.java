/*
 * Stand-in for AndroidX ExifInterface, which Glide reads an image's orientation through and which
 * the package registries here do not serve. It hands on to the platform's android.media.ExifInterface,
 * with only the members Glide calls.
 */
package androidx.exifinterface.media;

import java.io.IOException;
import java.io.InputStream;

public class ExifInterface {

    private final android.media.ExifInterface exif;

    public ExifInterface(InputStream inputStream) throws IOException {
        exif = new android.media.ExifInterface(inputStream);
    }

    public int getAttributeInt(String tag, int defaultValue) {
        return exif.getAttributeInt(tag, defaultValue);
    }
}
