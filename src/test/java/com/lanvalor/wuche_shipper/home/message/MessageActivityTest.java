/*
 * Tests the message list against the stub server's messages. It covers paging and pulls, the
 * marking of an unread message as read on the server before routing by type, recovery from a
 * failing message route, and MessageTwoActivity building its list from push data kept in shared
 * preferences. readMark reads havaRead straight from the store, so the tests check what the server
 * holds and not only what the screen shows.
 */
package com.lanvalor.wuche_shipper.home.message;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.ScreenTestCase;
import com.lanvalor.wuche_shipper.my_supply.quote.QuoteActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillListActivity;

import com.xu.xbase.tools.SPUtils;
import stub.server.Store;
import static org.junit.Assert.assertFalse;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class MessageActivityTest extends ScreenTestCase {

    /**
     * Reads the text of one view in one row of the list.
     */
    private String text(RecyclerView rv, int row, int id) {
        return ((TextView) row(rv, row).findViewById(id)).getText().toString();
    }

    /**
     * Returns the stored havaRead value of the message with this code. "1" is what the tests
     * expect after a read.
     */
    private String readMark(String code) {
        return server.store().find("messages", "code", code).get("havaRead").getAsString();
    }

    @Test
    public void listsLoadsMoreAndRefreshes() {
        login();
        MessageActivity a = open(MessageActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        assertEquals(10, rows(rv));
        list(rv); // the last row shown asks for page 2
        assertEquals(11, rows(rv));
        assertEquals("系统消息", text(rv, 0, R.id.tv_title));
        // Row 0 is a system message and is still unread.
        assertEquals("未读", text(rv, 0, R.id.tv_read1));
        assertEquals("业务消息", text(rv, 1, R.id.tv_title));
        a.onRefresh(); // a pull
        waitForReplies();
        // A pull reloads page 1, so the 11 rows drop back to 10.
        assertEquals(10, rows(rv));
    }

    @Test
    public void openingAMessageMarksAnUnreadOneReadAndRoutes() {
        login();
        MessageActivity a = open(MessageActivity.class, null);
        RecyclerView rv = list(a.findViewById(R.id.recyclerView));
        click(row(rv, 1)); // unread, type 2003
        assertEquals("1", readMark("MSG002"));
        // A type 2003 message opens the quote screen.
        assertEquals(QuoteActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        list(rv);
        // After the list is bound again, row 1 shows as read in its second read label.
        assertEquals("已读", text(rv, 1, R.id.tv_read2));

        click(row(list(rv), 3)); // already read, type 2002: no mark, straight on
        // A type 2002 message passes its order code on as mainOrderCode.
        assertEquals("SO0001", nextStarted(a).getStringExtra("mainOrderCode"));

        click(row(list(rv), 0)); // a system message is marked read and opens nothing
        assertEquals("1", readMark("MSG001"));
        // A system message starts nothing, so nextStarted returns null.
        assertNull(nextStarted(a));
    }

    @Test
    public void failuresStopTheSpinnerAndThePageIsAskedForAgain() {
        login();
        MessageActivity a = open(MessageActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        failRoute("GET", "message");
        assertFalse(pull(a.getWindow().getDecorView(), a)); // the pull fails
        list(rv); // page 2 fails
        server.publicRoute("GET", "message", r -> Store.page(server.store().list("messages"), r));
        // Row 9 is bound again so that its binding asks for page 2 once more.
        rv.getAdapter().notifyItemChanged(9);
        list(rv); // page 2 is asked for again
        assertEquals(11, rows(rv));
    }

    @Test
    public void storedPushesShowOnAPullAfterAnEmptyStart() {
        // Opened without a login or any stored push data, the list starts empty.
        MessageTwoActivity a = open(MessageTwoActivity.class, null);
        // The stored JSON holds one push under pushJson. The pull reads it from message_key and
        // shows it as one row.
        SPUtils.put(a, "message_key", "{\"pushJson\":[{\"isSystem\":\"0\",\"params\":\"code=SO0001\",\"type\":\"2002\"}]}");
        a.onRefresh();
        assertEquals(1, rows(a.findViewById(R.id.recyclerView)));
    }
}
