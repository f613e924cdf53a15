package com.dralero.jnmdi.room;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.dralero.jnmdi.AppTest;
import com.dralero.jnmdi.Host;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.widget.callfloatwindow.CallFloatWindow;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConference;
import com.hyphenate.chat.EMConferenceManager;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMStreamParam;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.util.EasyUtils;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import server.State;

import static org.robolectric.Shadows.shadowOf;

/** Room tests: the signed-in main screen, dialogs, list rows, and rooms run by another account. */
abstract class RoomTestBase extends AppTest {

    @Before
    public void prepare() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The main screen of the signed-in user. */
    Activity main;

    /** Signs in and skips the recommendations: the main screen. */
    Activity main(State.User user) {
        Activity next = signIn(user);
        next.findViewById(R.id.ivSeek).performClick();
        main = Host.follow(next);
        Host.idle(300);
        return main;
    }

    /** Signs in and opens another's room from the room tab. */
    Activity enter(State.User me, String title) {
        main(me).findViewById(R.id.itemRoom).performClick();
        Host.idle(300);
        tapRow(main, title);
        Activity inRoom = Host.follow(main);
        Host.idle(500);
        return inRoom;
    }

    /** The owner's room, created from the room tab. */
    Activity create(Activity main, String title) {
        main.findViewById(R.id.itemRoom).performClick();
        main.findViewById(R.id.tvSetUp).performClick();
        Host.idle(300);
        fill(R.id.editSetup, title, R.id.tvSetup);
        Activity room = Host.follow(main);
        Host.idle(500);
        return room;
    }

    /** An audience member enters the owner's room in the IM service. */
    static void join(State.User who, State.Room room) {
        EMClient.actAs(id(who), () -> {
            EMClient.getInstance().conferenceManager().joinConference(room.roomIds, "password", null);
            EMClient.getInstance().chatroomManager().joinChatRoom(room.ltId, null);
        });
        Host.idle(300);
    }

    /** The newest showing dialog that holds the view. */
    static Dialog dialogWith(int id) {
        Host.idle(100);
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        throw new AssertionError("no dialog with " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
    }

    /** Types into a dialog's field and taps its button. */
    static void fill(int field, String text, int button) {
        Dialog dialog = dialogWith(button);
        ((EditText) dialog.findViewById(field)).setText(text);
        dialog.findViewById(button).performClick();
        Host.idle(300);
    }

    /** Taps a view of the newest dialog holding it. */
    static void tapIn(int id) {
        dialogWith(id).findViewById(id).performClick();
        Host.idle(300);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The row view at a position, laid out if the list was not yet. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the first list row that shows the text. */
    static void tapRow(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        Host.idle(300);
    }

    /** A finger drag of dy pixels on a pull-to-refresh layout (down refreshes, up loads more). */
    static void pull(View layout, float dy) {
        long t = SystemClock.uptimeMillis();
        float y = dy > 0 ? 100 : 1500;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500, y + dy / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 500, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 500, y + dy, 0));
        Host.idle(500);
    }

    /** A room of the owner on the backend, live in the IM service: conference and chat room. */
    State.Room liveRoom(State.User owner, String title) {
        String[] conference = new String[1];
        EMClient.actAs(id(owner), () -> EMClient.getInstance().conferenceManager().createAndJoinConference(
                EMConferenceManager.EMConferenceType.LiveStream, "password", new EMValueCallBack<EMConference>() {
                    @Override
                    public void onSuccess(EMConference value) {
                        conference[0] = value.getConferenceId();
                    }

                    @Override
                    public void onError(int error, String errorMsg) {
                    }
                }));
        Host.await(() -> conference[0] != null);
        State.Room room = room(owner, title, server.state.roomCodes.get(0).id);
        room.roomIds = conference[0];
        room.open = true;
        room.members.add(owner.id);
        EMClient.actAs(id(owner), () -> EMClient.getInstance().chatroomManager().joinChatRoom(room.ltId, null));
        return room;
    }

    /** A room of the owner on the backend only. */
    State.Room room(State.User owner, String title, int code) {
        State.Room room = new State.Room();
        room.owner = owner.id;
        room.ltId = String.valueOf(3_000_000 + owner.id);
        room.title = title;
        room.code = code;
        room.img = server.state.defaultBg;
        room.time = "2024-05-01 20:00";
        server.state.rooms.put(owner.id, room);
        return room;
    }

    /** A text message from another account to a chat room or a person. */
    static void say(State.User from, String to, String text, boolean room) {
        EMClient.actAs(id(from), () -> {
            EMMessage message = EMMessage.createTxtSendMessage(text, to);
            if (room) message.setChatType(EMMessage.ChatType.ChatRoom);
            message.setAttribute("nickname", from.nickname);
            EMClient.getInstance().chatManager().sendMessage(message);
        });
        Host.idle(200);
    }

    /** A mic request ("request_tobe_speaker" or "request_tobe_audience") from an audience member to the owner. */
    static void ask(State.User who, State.User owner, String op, int seat) {
        EMClient.actAs(id(who), () -> {
            EMMessage message = EMMessage.createTxtSendMessage("上麦", id(owner));
            message.setAttribute("em_conference_op", op);
            message.setAttribute("em_member_name", EasyUtils.getMediaRequestUid(EMClient.getInstance().getOptions().getAppKey(), id(who)));
            message.setAttribute("em_member_location", seat);
            EMClient.getInstance().chatManager().sendMessage(message);
        });
        Host.idle(300);
    }

    /** Whether the account may publish its voice in its conference now (it does, on a seat). */
    static boolean publish(State.User who, int seat) {
        Boolean[] done = new Boolean[1];
        EMClient.actAs(id(who), () -> {
            EMStreamParam param = new EMStreamParam();
            param.setExtension("{\"name\":\"" + who.nickname + "\",\"avatar\":\"\",\"location\":" + seat + "}");
            EMClient.getInstance().conferenceManager().publish(param, new EMValueCallBack<String>() {
                @Override
                public void onSuccess(String value) {
                    done[0] = true;
                }

                @Override
                public void onError(int error, String errorMsg) {
                    done[0] = false;
                }
            });
        });
        Host.await(() -> done[0] != null);
        Host.idle(200);
        return done[0];
    }

    /** "ok" when the account could enter the conference, "ended" when it is gone. */
    static String enterConference(State.User who, String conference) {
        String[] answer = new String[1];
        EMClient.actAs(id(who), () -> EMClient.getInstance().conferenceManager().joinConference(conference, "password",
                new EMValueCallBack<EMConference>() {
                    @Override
                    public void onSuccess(EMConference value) {
                        answer[0] = "ok";
                    }

                    @Override
                    public void onError(int error, String errorMsg) {
                        answer[0] = "ended";
                    }
                }));
        Host.await(() -> answer[0] != null);
        return answer[0];
    }

    /** Answers the gallery the activity opened with n picked photos. */
    static void pickPhotos(Activity activity, int n) throws IOException {
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        Intent data = new Intent();
        for (int i = 0; i < n; i++) {
            File photo = new File(Environment.getExternalStorageDirectory(), "temp/photo" + i + ".png");
            photo.getParentFile().mkdirs();
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo);
            Uri uri = Uri.fromFile(photo);
            if (i == 0) data.setData(uri);
            if (data.getClipData() == null) data.setClipData(ClipData.newRawUri("", uri));
            else data.getClipData().addItem(new ClipData.Item(uri));
        }
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, data);
        Host.idle(300);
    }

    /** Answers the crop screen the activity opened: the cropped photo is written where it asked. */
    static void crop(Activity activity) throws IOException {
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The app's file provider shares external storage under the same relative paths.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(Environment.getExternalStorageDirectory(), out.getPath()));
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        Host.idle(300);
    }

    static String id(State.User user) {
        return String.valueOf(user.id);
    }

    /** The fragments of a type inside the activity, nested ones too, in adding order. */
    static <T extends Fragment> List<T> fragments(FragmentManager manager, Class<T> type, List<T> into) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) into.add(type.cast(f));
            if (f.isAdded()) fragments(f.getChildFragmentManager(), type, into);
        }
        return into;
    }

    static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        return fragments(((FragmentActivity) activity).getSupportFragmentManager(), type, new ArrayList<>()).get(0);
    }

    /** The last screen of that type the activity asked for (null if none). */
    static Intent started(Activity activity, Class<?> type) {
        Intent found = null;
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found = i;
        return found;
    }

    static String text(EMMessage message) {
        return ((EMTextMessageBody) message.getBody()).getMessage();
    }

    /** The last message of a conversation of another account. */
    static EMMessage lastMessage(State.User of, String conversation, EMConversation.EMConversationType type) {
        EMMessage[] last = new EMMessage[1];
        EMClient.actAs(id(of), () -> last[0] = EMClient.getInstance().chatManager().getConversation(conversation, type, true).getLastMessage());
        return last[0];
    }
}
