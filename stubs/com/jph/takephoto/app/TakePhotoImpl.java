// Stand-in for TakePhoto (com.jph.takephoto.app.TakePhotoImpl): starts the system camera
// (ACTION_IMAGE_CAPTURE into the given file uri), the gallery (ACTION_GET_CONTENT image/*, several
// at once for onPickMultiple) and the system crop screen (com.android.camera.action.CROP into the
// given uri), and turns the results into TImage file paths for the listener: takeSuccess,
// takeCancel when a screen is left without a result, takeFail when there is no app for it or a
// picked image cannot be read. Picked content:// images are copied into the cache directory so
// that every path is a local file. Files are handed to the camera and crop apps as content uris
// of the app's own FileProvider (authority "<package>.fileProvider", as the manifest declares it),
// so its paths must cover the files the app asks for (external storage "temp/").
// Once onEnableCompress is given a CompressConfig, each TImage also carries a JPEG copy in the
// cache directory, scaled to the long-edge limit and saved at the highest quality, down from 90
// in steps of 10, that keeps it within the byte limit.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class TakePhotoImpl implements TakePhoto {
    private static final int CAPTURE = 1001, PICK = 1002, PICK_MULTIPLE = 1003, CROP = 1004;
    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri, captureUri;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;
    private int limit;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        capture(outPutUri, null, outPutUri);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        File out = new File(outPutUri.getPath());
        capture(outPutUri, options, Uri.fromFile(new File(out.getParentFile(), "capture_" + out.getName())));
    }

    private void capture(Uri out, CropOptions options, Uri target) {
        outPutUri = out;
        cropOptions = options;
        captureUri = target;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, share(target));
        start(intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION), CAPTURE);
    }

    @Override
    public void onPickFromGallery() {
        pick(null, null, PICK);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        pick(outPutUri, options, PICK);
    }

    @Override
    public void onPickMultiple(int limit) {
        this.limit = limit;
        pick(null, null, PICK_MULTIPLE);
    }

    private void pick(Uri out, CropOptions options, int requestCode) {
        outPutUri = out;
        cropOptions = options;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        start(intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, requestCode == PICK_MULTIPLE), requestCode);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        compressConfig = config;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        outPutUri = savedInstanceState.getParcelable("outPutUri");
        captureUri = savedInstanceState.getParcelable("captureUri");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("outPutUri", outPutUri);
        outState.putParcelable("captureUri", captureUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode < CAPTURE || requestCode > CROP) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        Uri picked = data == null ? null : data.getData();
        ArrayList<TImage> images = new ArrayList<>();
        try {
            if (requestCode == CAPTURE && cropOptions != null) {
                crop(captureUri);
                return;
            } else if (requestCode == PICK && cropOptions != null && picked != null) {
                crop(picked);
                return;
            } else if (requestCode == CAPTURE || requestCode == CROP) {
                images.add(new TImage(outPutUri.getPath()));
            } else if (requestCode == PICK_MULTIPLE && data != null && data.getClipData() != null) {
                ClipData clip = data.getClipData();
                for (int i = 0; i < clip.getItemCount() && i < limit; i++) {
                    images.add(new TImage(path(clip.getItemAt(i).getUri(), i)));
                }
            } else if (picked != null) {
                images.add(new TImage(path(picked, 0)));
            }
            if (compressConfig != null) {
                for (TImage image : images) image.setCompressPath(compress(image.getOriginalPath()));
            }
        } catch (IOException e) {
            listener.takeFail(new TResult(images), e.toString());
            return;
        }
        if (images.isEmpty()) {
            listener.takeFail(new TResult(images), "没有获取到图片");
        } else {
            listener.takeSuccess(new TResult(images));
        }
    }

    private void crop(Uri source) {
        Uri output = share(outPutUri);
        Intent intent = new Intent("com.android.camera.action.CROP")
                .setDataAndType(share(source), "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                .putExtra("crop", "true")
                .putExtra("aspectX", cropOptions.getAspectX())
                .putExtra("aspectY", cropOptions.getAspectY())
                .putExtra("scale", true)
                .putExtra("return-data", false)
                .putExtra("outputFormat", "JPEG")
                .putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.setClipData(ClipData.newRawUri("output", output));
        start(intent, CROP);
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(new TResult(new ArrayList<>()), "没有可用的应用");
        }
    }

    private Uri share(Uri uri) {
        if (!"file".equals(uri.getScheme())) return uri;
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", new File(uri.getPath()));
    }

    /** A compressed copy of the image at path, or path itself if it cannot be decoded. */
    private String compress(String path) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return path;
        float scale = compressConfig.getMaxPixel() / (float) Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale < 1) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        do {
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            quality -= 10;
        } while (bytes.size() > compressConfig.getMaxSize() && quality > 0);
        File file = new File(activity.getCacheDir(), "compress_" + System.nanoTime() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bytes.writeTo(out);
        }
        return file.getAbsolutePath();
    }

    /** A file uri's own path, or a copy of the content in the cache directory. */
    private String path(Uri uri, int index) throws IOException {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        File file = new File(dir, "takephoto_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IOException("cannot read " + uri);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return file.getAbsolutePath();
    }
}
