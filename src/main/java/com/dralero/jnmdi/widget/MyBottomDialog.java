/*
 * DialogFragment set up through chained setters and shown with the FragmentManager given to
 * create. The layout, dim amount and outside-tap setting are kept in the saved state and restored
 * when the fragment is recreated. The listener, the manager and the tag are not kept, so after
 * recreation listener is null and bindView is not called.
 */
package com.dralero.jnmdi.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Bottom sheet: shows a layout full width at the bottom of the screen and hands its root view and
 * the dialog to the listener, which wires the buttons and dismisses it. The window itself is
 * transparent, so the layout brings its own background.
 */
public class MyBottomDialog extends DialogFragment {
    private FragmentManager fragmentManager;
    private MyViewListener listener;
    private int layoutRes;
    private float dimAmount = 0.2f;
    private boolean cancelOutside = true;
    private String tag;

    /**
     * Use this instead of the constructor, because show() relies on the manager stored here.
     */
    public static MyBottomDialog create(FragmentManager fragmentManager) {
        MyBottomDialog dialog = new MyBottomDialog();
        dialog.fragmentManager = fragmentManager;
        return dialog;
    }

    public MyBottomDialog setMyViewListener(MyViewListener listener) {
        this.listener = listener;
        return this;
    }

    public MyBottomDialog setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public MyBottomDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public MyBottomDialog setCancelOutside(boolean cancelOutside) {
        this.cancelOutside = cancelOutside;
        return this;
    }

    public MyBottomDialog setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public void show() {
        // The tag is null unless setTag was called.
        show(fragmentManager, tag);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the title area, and 0 keeps the default theme.
        setStyle(STYLE_NO_TITLE, 0);
        if (savedInstanceState != null) {
            // Saved values override the ones from the setters only when the fragment is being
            // recreated.
            layoutRes = savedInstanceState.getInt("layoutRes", layoutRes);
            dimAmount = savedInstanceState.getFloat("dimAmount", dimAmount);
            cancelOutside = savedInstanceState.getBoolean("cancelOutside", cancelOutside);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("layoutRes", layoutRes);
        outState.putFloat("dimAmount", dimAmount);
        outState.putBoolean("cancelOutside", cancelOutside);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog already exists at this point, so the outside-tap rule can be set before the
        // layout is inflated.
        getDialog().setCanceledOnTouchOutside(cancelOutside);
        View view = inflater.inflate(layoutRes, container, false);
        // The listener is the only place the layout's views get wired; it gets this fragment so it
        // can dismiss it.
        if (listener != null) {
            listener.bindView(view, this);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // These window attributes are set in onStart, once the dialog's window exists. The
        // transparent background lets the layout's own background show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setDimAmount(dimAmount);
    }

    public interface MyViewListener {
        void bindView(View v, MyBottomDialog dialog);
    }
}
