/*
 * Drives the album screen reached from the user's status page through the photo list's 更多 row, and
 * checks uploads and deletions against the fake server's photo list. Each test first builds an
 * account, then calls album(), which opens the status page from the Me tab, waits for the 更多 row,
 * taps it and follows the screen that row starts. The send button changes role with the mode: it
 * reads 确定 after pictures are picked, 删除 once ivSeek switches to selection mode, and 上传照片 after a
 * cancel. photos() counts the server's rows for one owner, so the assertions read server state and
 * not only the list on screen.
 */
package com.dralero.jnmdi.me;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.dralero.jnmdi.Host;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.view.activity.MyImagePhotoActivity;

import org.junit.Test;

import server.State;

import static org.junit.Assert.assertEquals;

public class AlbumTest extends MeBase {

    /** The album screen, opened from the "更多" photo of the user's status page. */
    private Activity album(State.User me) {
        Activity status = open(meTab(me), R.id.relMyself);
        RecyclerView photos = status.findViewById(R.id.recyclerViewPhoto);
        // The photo list fills in after the status page loads, so the row is awaited before it is
        // tapped.
        Host.await(() -> Host.find(photos, "更多") != null);
        Host.tapRow(photos, "更多");
        Activity album = Host.follow(status);
        assertEquals(MyImagePhotoActivity.class, album.getClass());
        return album;
    }

    private long photos(State.User owner) {
        // Counts by owner id rather than taking the list size, so rows of other users in the
        // shared state are not counted.
        return server.state.photos.stream().filter(p -> p.owner == owner.id).count();
    }

    @Test
    public void picturesAreUploadedListedAndASelectionDeleted() throws Exception {
        State.User me = account("13800000001", "abc123", "小明");
        Activity album = album(me);
        Button send = album.findViewById(R.id.btnSend);
        RecyclerView list = album.findViewById(R.id.recyclerView);

        send.performClick();
        // The send button first opens a dialog; its relExit entry leads on to the picker, where
        // three pictures are chosen.
        Host.tapDialog(R.id.relExit);
        Host.pick(album, 3);
        assertEquals("确定", send.getText().toString());
        send.performClick();
        // The upload completes after the click returns, so the list is awaited to hold three rows
        // before the server count is checked.
        Host.await(() -> list.getChildCount() == 3);
        assertEquals(3, photos(me));

        album.findViewById(R.id.ivSeek).performClick();
        assertEquals("删除", send.getText().toString());
        // The first server photo is captured before deleting; the test expects list row 0 to show
        // it and later checks that this very object is gone.
        State.Photo first = server.state.photos.get(0);
        Host.row(list, 0).findViewById(R.id.radioBtn).performClick();
        send.performClick();
        Host.await(() -> list.getChildCount() == 2);
        assertEquals(2, photos(me));
        assertEquals(false, server.state.photos.contains(first));
    }

    @Test
    public void aCancelledSelectionUploadsNothingAndNothingCheckedDeletesNothing() throws Exception {
        State.User me = account("13800000001", "abc123", "小明");
        Activity album = album(me);
        Button send = album.findViewById(R.id.btnSend);

        send.performClick();
        Host.tapDialog(R.id.relExit);
        Host.pick(album, 2);
        album.findViewById(R.id.btnCancel).performClick();
        assertEquals("上传照片", send.getText().toString());
        assertEquals(View.VISIBLE, album.findViewById(R.id.recyclerView).getVisibility());

        // One photo is added straight to server state, so confirming delete with no radio button
        // checked has something it could remove; the count staying at 1 shows nothing was deleted.
        State.Photo kept = new State.Photo();
        kept.owner = me.id;
        kept.path = "/uploads/1.png";
        server.state.photos.add(kept);
        album.findViewById(R.id.ivSeek).performClick();
        send.performClick();
        // A fixed wait is used instead of a condition, because the expected outcome is that
        // nothing changes.
        Host.idle(300);
        assertEquals(1, photos(me));
    }
}
