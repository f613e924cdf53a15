package com.dralero.jnmdi;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the phone's part for tests and the launcher: starts activities the app asks for, runs the
 * main looper while the app's background work (network, chat service) completes, and does what a
 * user's finger and the phone's other apps (gallery, crop) would.
 */
public final class Host {
    private Host() {
    }

    public static <T extends Activity> T launch(Class<T> activity) {
        return Robolectric.buildActivity(activity).setup().get();
    }

    /** Starts the activity that {@code from} last asked for, or returns null if it asked for none. */
    public static Activity follow(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(from.getApplication()).getNextStartedActivity();
        }
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper, letting time pass, until the condition holds; fails after 15 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("condition not reached");
            }
            idle(50);
        }
    }

    /** Runs what the main looper has due, then lets {@code ms} of real and looper time pass. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The texts of the visible text views of an activity, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** The fill colour of a view's shape background. */
    public static int colour(View view) {
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    /** The view of the first fragment of that type in the activity, nested fragments too. */
    public static View fragmentView(Activity activity, Class<? extends Fragment> type) {
        Fragment fragment = fragment(((FragmentActivity) activity).getSupportFragmentManager(), type);
        if (fragment == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return fragment.getView();
    }

    private static Fragment fragment(FragmentManager manager, Class<? extends Fragment> type) {
        for (Fragment f : manager.getFragments()) {
            Fragment found = type.isInstance(f) ? f : f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static List<String> tabs(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    /**
     * The row at a position of a list, scrolled into view (null while the list has not laid it out).
     * A list not on show (in a hidden panel, or detached) is laid out at the screen's size.
     */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle(20);
        if (!list.isShown()) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : row.itemView;
    }

    /** The view under root showing exactly this text, or null. */
    public static View find(View root, String text) {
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

    /** Taps the list row (the view right under a RecyclerView) that shows the text. */
    public static void tapRow(View root, String text) {
        View row = find(root, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        idle(300);
    }

    /**
     * A finger drag over the refresh layout that holds the list: down (dy > 0) with the list at its
     * top refreshes, up (dy < 0) with the list at its end loads more.
     */
    public static void pull(RecyclerView list, float dy) {
        list.scrollToPosition(dy > 0 ? 0 : list.getAdapter().getItemCount() - 1);
        idle(200);
        View layout = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle(500);
    }

    /** The newest showing dialog that holds the view, once there is one (screens also show loading dialogs). */
    public static Dialog dialog(int id) {
        idle(100);
        Dialog[] found = new Dialog[1];
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id) != null) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps a view of the newest dialog holding it. */
    public static void tapDialog(int id) {
        dialog(id).findViewById(id).performClick();
        idle(500);
    }

    /** Types into a field of the newest dialog holding the button, then taps the button. */
    public static void fillDialog(int field, String text, int button) {
        Dialog dialog = dialog(button);
        type(dialog.getWindow().getDecorView(), field, text);
        dialog.findViewById(button).performClick();
        idle(500);
    }

    /** Answers the picture request the activity made last, as the gallery, with that many pictures. */
    public static void pick(Activity activity, int pictures) throws IOException {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent picked = new Intent();
        for (int i = 0; i < pictures; i++) {
            File file = new File(Environment.getExternalStorageDirectory(), "temp/picked" + i + ".png");
            file.getParentFile().mkdirs();
            png(file);
            Uri uri = Uri.fromFile(file);
            if (i == 0) {
                picked.setData(uri);
                picked.setClipData(ClipData.newRawUri("", uri));
            } else {
                picked.getClipData().addItem(new ClipData.Item(uri));
            }
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, picked);
        idle(300);
    }

    /** Answers the crop request the activity made last: writes a picture where it asked for one. */
    public static void crop(Activity activity) throws IOException {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The output is a content uri of the app's file provider, which shares external storage
        // under the same relative paths.
        Uri out = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        png(new File(Environment.getExternalStorageDirectory(), out.getPath()));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent());
        idle(300);
    }

    private static void png(File file) throws IOException {
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
    }
}
