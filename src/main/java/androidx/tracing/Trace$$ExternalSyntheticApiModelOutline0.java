/*
 * Static helpers that each wrap one Android platform call: building request builders for
 * ad-services measurement deletion and topics, building a keystore key spec, and writing config
 * and color-space fields of a BitmapFactory.Options.
 */
package androidx.tracing;

import android.adservices.measurement.DeletionRequest;
import android.adservices.topics.GetTopicsRequest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.security.keystore.KeyGenParameterSpec;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    public static DeletionRequest.Builder newDeletionRequestBuilder() {
        return new DeletionRequest.Builder();
    }
    public static GetTopicsRequest.Builder newGetTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }
    /**
     * Passes both arguments unchanged to the builder constructor; purposes is a bit mask of
     * KeyProperties purpose flags.
     */
    public static KeyGenParameterSpec.Builder newKeyGenParameterSpecBuilder(String keystoreAlias, int purposes) {
        return new KeyGenParameterSpec.Builder(keystoreAlias, purposes);
    }
    public static void doNothing() {
    }

    /**
     * Each setter assigns the field directly with no null check, so a null options argument throws
     * NullPointerException.
     */
    public static void setOutConfig(BitmapFactory.Options options, Bitmap.Config outConfig) {
        options.outConfig = outConfig;
    }
    /**
     * inPreferredColorSpace is a request read by the decoder, while outColorSpace below is
     * normally written by decoding.
     */
    public static void setInPreferredColorSpace(BitmapFactory.Options options, ColorSpace inPreferredColorSpace) {
        options.inPreferredColorSpace = inPreferredColorSpace;
    }


    public static void doNothingElse() {
    }

    public static void setOutColorSpace(BitmapFactory.Options options, ColorSpace outColorSpace) {
        options.outColorSpace = outColorSpace;
    }
}
