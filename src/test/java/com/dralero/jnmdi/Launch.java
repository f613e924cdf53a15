package com.dralero.jnmdi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dralero.jnmdi.mvp.view.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app as the phone would, against the backend named by -Djnmdi.api, and prints each
 * screen it reaches (activity and visible texts) with a picture under target/screens/.
 * Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Launch {
    private int screens;

    @Test
    public void run() throws IOException {
        Activity current = Host.launch(SplashActivity.class);
        show(current);
        for (int second = 0; second < 15; second++) {
            Host.idle(1000);
            Activity next = Host.follow(current);
            if (next != null) {
                current = next;
                show(current);
            }
        }
    }

    private void show(Activity activity) throws IOException {
        Host.idle(100);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", ++screens + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + activity.getClass().getName() + " " + Host.texts(activity) + " -> " + file);
    }
}
