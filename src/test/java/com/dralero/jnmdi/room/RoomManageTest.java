/*
 * Walks the owner's room management screens, then an audience member's report of a room. The room
 * is placed directly on the server state, so the manager's edits can be checked on that same
 * State.Room object. Each screen is reached through the one before it, using Host.follow. The
 * report screen is built from the intent that the room screen asked for, which started collects.
 */
package com.dralero.jnmdi.room;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dralero.jnmdi.Host;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.view.activity.ReportRoomActivity;
import com.dralero.jnmdi.mvp.view.activity.RoomInformActivity;
import com.dralero.jnmdi.mvp.view.activity.RoomInformSettingActivity;
import com.dralero.jnmdi.mvp.view.activity.RoomManagerActivity;
import com.dralero.jnmdi.mvp.view.activity.SetBackgroundActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RoomManageTest extends RoomTestBase {

    @Test
    public void ownerSeesTheRoomNoticeAndRenamesDescribesAndPicturesTheRoomInTheManager() throws Exception {
        State.User me = account("13800000001", "123456", "小明");
        State.Room room = room(me, "夜谈", server.state.roomCodes.get(0).id);
        // roomIds and desc are set so the notice screen has values to show.
        room.roomIds = "777";
        room.desc = "聊聊天";
        Activity main = main(me);
        // The myself tab's row opens a status screen, whose room-message row leads to the notice.
        main.findViewById(R.id.itemMyself).performClick();
        main.findViewById(R.id.relMyself).performClick();
        Activity status = Host.follow(main);
        Host.idle(300);
        status.findViewById(R.id.relRoomMessage).performClick();
        Activity notice = Host.follow(status);
        assertEquals(RoomInformActivity.class, notice.getClass());
        Host.idle(300);
        assertTrue(Host.texts(notice).containsAll(java.util.Arrays.asList("777", "聊聊天", room.time)));

        notice.findViewById(R.id.ivSeek).performClick();
        Activity manager = Host.follow(notice);
        assertEquals(RoomManagerActivity.class, manager.getClass());
        Host.idle(300);
        manager.findViewById(R.id.linoutRoomTitle).performClick();
        // Each dialog save reaches the server state before the next step. The screen's own refresh
        // comes later, hence the wait.
        Host.fillDialog(R.id.editContent, "晚安电台", R.id.btnSave);
        manager.findViewById(R.id.linoutDesc).performClick();
        Host.fillDialog(R.id.editContent, "睡前故事", R.id.btnSave);
        assertEquals("晚安电台", room.title);
        assertEquals("睡前故事", room.desc);
        Host.await(() -> Host.texts(manager).containsAll(java.util.Arrays.asList("晚安电台", "睡前故事")));

        String old = room.img;
        manager.findViewById(R.id.ivAvatar).performClick();
        Host.tapDialog(R.id.relExit);
        Host.pick(manager, 1);
        Host.crop(manager);
        // The new avatar's path replaces the default background, and its file must be stored under
        // that path minus its first nine characters.
        Host.await(() -> !room.img.equals(old));
        assertTrue(server.state.files.containsKey(room.img.substring(9)));

        // Started by nothing in the app; registered, so the host can open them.
        Host.launch(SetBackgroundActivity.class);
        Host.launch(RoomInformSettingActivity.class);
    }

    @Test
    public void audienceReportsTheRoomWithReasonsTextAndPictures() throws Exception {
        State.User owner = account("13800000002", "123456", "房主");
        liveRoom(owner, "深夜电台");
        Activity inRoom = enter(account("13800000001", "123456", "小明"), "深夜电台");
        inRoom.findViewById(R.id.ivMenu).performClick();
        Host.tapDialog(R.id.relReport);
        // The started intent is built by hand because the room screen only asks for the activity
        // and doesn't bring it up itself.
        Intent asked = started(inRoom, ReportRoomActivity.class);
        Activity report = Robolectric.buildActivity(ReportRoomActivity.class, asked).setup().get();

        // Submitting with nothing filled in is refused with a toast.
        report.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请填写举报内容！", Host.toast());
        RecyclerView reasons = report.findViewById(R.id.recyclerView);
        // Reasons 0 and 2 are sent as one comma-joined type string, in row order.
        Host.row(reasons, 0).performClick();
        Host.row(reasons, 2).performClick();
        RecyclerView photos = report.findViewById(R.id.recyclerviewImg);
        Host.row(photos, 0).performClick();
        Host.tapDialog(R.id.relExit);
        Host.pick(report, 2);
        // Picking two images leaves three rows: the two pictures plus one more.
        assertEquals(3, photos.getAdapter().getItemCount());
        Host.type(report, R.id.editQuestion, "房间里有广告");
        report.findViewById(R.id.btnSubmit).performClick();
        Host.await(report::isFinishing);
        Map<String, Object> filed = server.state.reports.get(0);
        assertEquals("色青涉黄,不良信息", filed.get("type"));
        assertEquals("房间里有广告", filed.get("content"));
        // room_id is the owner's id, since rooms are keyed by owner on the server.
        assertEquals(String.valueOf(owner.id), filed.get("room_id"));
        assertEquals(2, ((List<?>) filed.get("imgs")).size());
    }
}
