package com.dralero.jnmdi.me;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralero.jnmdi.AppTest;
import com.dralero.jnmdi.Host;
import com.dralero.jnmdi.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import server.State;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the Me tab's tests: the signed-in app on its Me tab, taps, dialogs and toasts. */
abstract class MeBase extends AppTest {

    /** Starts the app, logs the user in, starts it again (now MainActivity) and opens the Me tab. */
    Activity meTab(State.User user) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        launchApp();
        signIn(user);
        Activity main = launchApp();
        ((BottomNavigationView) main.findViewById(R.id.bottomSheet)).setSelectedItemId(R.id.itemMyself);
        Host.await(() -> text(main, R.id.tvUname).equals(user.nickname));
        return main;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(TextView field, String text) {
        field.setText(text);
    }

    /** Taps a view; returns the screen the app asked for (null if none). */
    static Activity open(Activity a, int id) {
        a.findViewById(id).performClick();
        return Host.follow(a);
    }

    /** The showing dialog that holds the view, latest first (screens also show loading dialogs). */
    static Dialog dialog(int id) {
        Dialog[] found = new Dialog[1];
        Host.await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id) != null) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The view under root showing exactly this text, or null. */
    static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the list item (the view right under a RecyclerView) that shows the text. */
    static void tapItem(View root, String text) {
        View v = find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Answers the picture request the activity made last with these (file uri) pictures. */
    static void answerPick(Activity a, int pictures) throws IOException {
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        Intent result = new Intent();
        for (int i = 0; i < pictures; i++) {
            File file = new File(Environment.getExternalStorageDirectory(), "temp/picked" + i + ".png");
            file.getParentFile().mkdirs();
            png(new FileOutputStream(file));
            Uri uri = Uri.fromFile(file);
            if (i == 0) {
                result.setData(uri);
                result.setClipData(ClipData.newRawUri("", uri));
            } else {
                result.getClipData().addItem(new ClipData.Item(uri));
            }
        }
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, result);
    }

    /** Answers the crop request the activity made last: writes a picture where it asked for one. */
    static void answerCrop(Activity a) throws IOException {
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        // the output is a content uri of the app's file provider for external storage "temp/"
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        png(new FileOutputStream(new File(Environment.getExternalStorageDirectory(), out.getPath())));
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    static void png(OutputStream stream) throws IOException {
        try (OutputStream out = stream) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
