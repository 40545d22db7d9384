package com.welrevel.howtodrawhair.easydrawing.free.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Toast;

import com.welrevel.howtodrawhair.easydrawing.free.models.ImageModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Reads pictures from the assets, saves drawings as PNG files in the app's own pictures folder and
 * hands them to other apps.
 */
public class UtilMethods {

    public UtilMethods(Context context) {
    }

    /**
     * Returns null when the asset is missing or is no picture.
     */
    public Bitmap getBitmapFromAsset(Context context, String path) {
        try (InputStream stream = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Lists the pictures of an asset folder as links "folder/name", in step order: a shorter name
     * comes first, so "2.png" stands before "10.png".
     */
    public ArrayList<ImageModel> getImageFromAsset(Context context, String folder) {
        ArrayList<ImageModel> images = new ArrayList<>();
        try {
            String[] names = context.getAssets().list(folder);
            Arrays.sort(names, Comparator.comparingInt(String::length).thenComparing(Comparator.naturalOrder()));
            for (String name : names) {
                images.add(new ImageModel(folder + "/" + name, false));
            }
        } catch (IOException e) {
            // An unreadable folder lists no pictures.
        }
        return images;
    }

    public File getPicturesFolder(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    /**
     * Renders the view as it is shown to a new PNG file whose name starts with the prefix, and
     * returns the file's path, or null when the file can't be written.
     */
    public String saveImage(Context context, View view, String prefix) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try {
            File file = File.createTempFile(prefix, ".png", getPicturesFolder(context));
            writePng(bitmap, file);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    private void writePng(Bitmap bitmap, File file) throws IOException {
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    /**
     * Opens this app's page in the store app, or in the browser where no store app is installed.
     */
    public void rateApp(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    public void shareImageFacebook(Context context, String path) {
        shareToApp(context, path, "com.facebook.katana", "Facebook");
    }

    public void shareImageInstagram(Context context, String path) {
        shareToApp(context, path, "com.instagram.android", "Instagram");
    }

    /**
     * Writes the picture to a file that is not listed among the saved drawings and offers it to
     * every app that takes a picture.
     */
    public void shareMore(Context context, Bitmap bitmap) {
        File file = new File(getPicturesFolder(context), "share.png");
        try {
            writePng(bitmap, file);
            context.startActivity(Intent.createChooser(shareIntent(context, file.getPath()), "Share"));
        } catch (IOException e) {
            Toast.makeText(context, "Can't share this picture", Toast.LENGTH_SHORT).show();
        }
    }

    private void shareToApp(Context context, String path, String packageName, String appName) {
        Intent intent = shareIntent(context, path).setPackage(packageName);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            Toast.makeText(context, appName + " is not installed", Toast.LENGTH_SHORT).show();
        } else {
            context.startActivity(intent);
        }
    }

    private Intent shareIntent(Context context, String path) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        return new Intent(Intent.ACTION_SEND)
                .setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
