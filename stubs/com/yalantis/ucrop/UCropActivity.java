// Stand-in for uCrop (not served by any reachable registry): crops to the requested aspect ratio around the centre, with no UI.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    private static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    private static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    private static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    private static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
    private static final String EXTRA_MAX_SIZE_X = "com.yalantis.ucrop.MaxSizeX";
    private static final String EXTRA_MAX_SIZE_Y = "com.yalantis.ucrop.MaxSizeY";
    private static final String EXTRA_QUALITY = "com.yalantis.ucrop.CompressionQuality";
    private static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    private static final int RESULT_ERROR = 96;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Uri outputUri = crop(getIntent());
            // Only the output Uri is returned here, whereas uCrop also returns the crop's aspect
            // ratio, size and offsets.
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_OUTPUT_URI, outputUri));
        } catch (Exception | OutOfMemoryError e) {
            setResult(RESULT_ERROR, new Intent().putExtra(EXTRA_ERROR, e));
        }
        finish();
    }

    @SuppressWarnings("deprecation")
    private Uri crop(Intent intent) throws IOException {
        Uri inputUri = intent.getParcelableExtra(EXTRA_INPUT_URI);
        Uri outputUri = intent.getParcelableExtra(EXTRA_OUTPUT_URI);
        if (inputUri == null || outputUri == null) {
            throw new IOException("Input or output Uri missing");
        }

        Bitmap source;
        try (InputStream in = getContentResolver().openInputStream(inputUri)) {
            // EXIF orientation is not applied here, unlike uCrop, which rotates the image to match
            // it.
            source = in == null ? null : BitmapFactory.decodeStream(in);
        }
        if (source == null) {
            throw new IOException("Cannot decode " + inputUri);
        }

        // The largest centred area with the requested aspect ratio; a ratio of 0 keeps the whole image.
        int width = source.getWidth();
        int height = source.getHeight();
        float ratioX = intent.getFloatExtra(EXTRA_ASPECT_RATIO_X, 0);
        float ratioY = intent.getFloatExtra(EXTRA_ASPECT_RATIO_Y, 0);
        int cropWidth = width;
        int cropHeight = height;
        if (ratioX > 0 && ratioY > 0) {
            if (width * ratioY > height * ratioX) {
                cropWidth = Math.max(1, Math.min(width, Math.round(height * ratioX / ratioY)));
            } else {
                cropHeight = Math.max(1, Math.min(height, Math.round(width * ratioY / ratioX)));
            }
        }
        Bitmap result = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2,
                cropWidth, cropHeight);

        // Scaled down, never up, to fit within the maxima that are above 0.
        int maxX = intent.getIntExtra(EXTRA_MAX_SIZE_X, 0);
        int maxY = intent.getIntExtra(EXTRA_MAX_SIZE_Y, 0);
        float scale = 1;
        if (maxX > 0) {
            scale = Math.min(scale, (float) maxX / cropWidth);
        }
        if (maxY > 0) {
            scale = Math.min(scale, (float) maxY / cropHeight);
        }
        if (scale < 1) {
            result = Bitmap.createScaledBitmap(result, Math.max(1, Math.round(cropWidth * scale)),
                    Math.max(1, Math.round(cropHeight * scale)), true);
        }

        int quality = intent.getIntExtra(EXTRA_QUALITY, 90);
        try (OutputStream out = open(outputUri)) {
            // Always JPEG here, whereas uCrop honours a requested compression format.
            if (!result.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                throw new IOException("Cannot write " + outputUri);
            }
        }
        return outputUri;
    }

    private OutputStream open(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileOutputStream(uri.getPath());
        }
        OutputStream out = getContentResolver().openOutputStream(uri);
        if (out == null) {
            throw new IOException("Cannot open " + uri);
        }
        return out;
    }
}
