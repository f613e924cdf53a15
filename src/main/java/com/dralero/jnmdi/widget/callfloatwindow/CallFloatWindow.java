package com.dralero.jnmdi.widget.callfloatwindow;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dralero.jnmdi.mvp.view.activity.RoomOthersActivity;
import com.dralero.jnmdi.mvp.view.activity.RoomSetUpActivity;
import com.dralero.jnmdi.utils.glide.GlideUtils;
import com.dralero.jnmdi.widget.circleImageview.DensityUtil;
import com.hyphenate.chat.EMConferenceStream;

/**
 * The small overlay window that stands for a room the user has left running in the background
 * (the rooms ask for the overlay permission first). It shows the avatar of the stream it was last
 * updated with; a tap reopens the room: RoomSetUpActivity for the owner, else RoomOthersActivity.
 */
public class CallFloatWindow {
    private static CallFloatWindow instance;
    private final Context context;
    private final WindowManager windowManager;
    private ImageView view;
    private boolean isOwner;
    private String userid = "";

    private CallFloatWindow(Context context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public static synchronized CallFloatWindow getInstance(Context context) {
        if (instance == null) {
            instance = new CallFloatWindow(context.getApplicationContext());
        }
        return instance;
    }

    public boolean isShowing() {
        return view != null;
    }

    /**
     * Username of the stream last given to update: the room owner's id.
     */
    public String getUserid() {
        return userid;
    }

    public void show(boolean isOwner) {
        this.isOwner = isOwner;
        if (view != null) {
            return;
        }
        view = new ImageView(context);
        view.setOnClickListener(v -> context.startActivity(new Intent(context,
                this.isOwner ? RoomSetUpActivity.class : RoomOthersActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        int size = DensityUtil.dip2px(context, 60);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        windowManager.addView(view, params);
    }

    /**
     * stream's extension is the avatar URL to show.
     */
    public void update(EMConferenceStream stream) {
        userid = stream.getUsername();
        if (view != null) {
            GlideUtils.setBackgroudCircle(view, stream.getExtension());
        }
    }

    public void dismiss() {
        if (view != null) {
            windowManager.removeView(view);
            view = null;
        }
    }
}
