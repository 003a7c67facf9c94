/*
 * Saves an At marker and a Reply marker with DBFlow model saves, finds one by both message id and
 * type, saves it again with a new time, then deletes it through the model adapter. The counts and
 * the ordered list in between show which rows exist at each step. setUp initialises FlowManager
 * with the Robolectric application before every test, because each test gets a fresh application.
 */
package com.lorbedor.data.model.local.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A session's @ and reply markers are stored and read back through their table adapter. */
@RunWith(RobolectricTestRunner.class)
public class SessionAtMsgEntityTableTest {

    @Before
    public void setUp() {
        FlowManager.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds an unsaved marker with no id set; after save the test compares its id with the stored
     * row's id, so save is expected to fill in the id.
     */
    private static SessionAtMsgEntity marker(String msgid, int type, String time) {
        SessionAtMsgEntity marker = new SessionAtMsgEntity();
        marker.msgid = msgid;
        marker.type = type;
        marker.time = time;
        return marker;
    }

    @Test
    public void markersAreSavedQueriedUpdatedAndDeleted() {
        SessionAtMsgEntity at = marker("m1", SessionAtMsgEntity.AtMsgType.At, "2020-05-01 09:00");
        SessionAtMsgEntity reply = marker("m2", SessionAtMsgEntity.AtMsgType.Reply, "2020-05-01 09:05");
        assertTrue(at.save());
        assertTrue(reply.save());

        // The query needs both the message id and the type to match: m2 with Reply finds the row,
        // and m2 with At finds nothing.
        SessionAtMsgEntity found = SQLite.select().from(SessionAtMsgEntity.class)
                .where(SessionAtMsgEntity_Table.msgid.eq("m2"))
                .and(SessionAtMsgEntity_Table.type.eq(SessionAtMsgEntity.AtMsgType.Reply))
                .querySingle();
        assertEquals(reply.id, found.id);
        assertEquals("2020-05-01 09:05", found.time);
        assertNull(SQLite.select().from(SessionAtMsgEntity.class)
                .where(SessionAtMsgEntity_Table.msgid.eq("m2"))
                .and(SessionAtMsgEntity_Table.type.eq(SessionAtMsgEntity.AtMsgType.At))
                .querySingle());

        // saving a model whose key is stored updates that row instead of adding one
        found.time = "2020-05-02 10:00";
        assertTrue(found.save());
        // Sorting ascending by msgid puts m1 first and m2 second; a size of 2 shows that the
        // second save changed m2's row rather than adding a third.
        List<SessionAtMsgEntity> all = SQLite.select().from(SessionAtMsgEntity.class)
                .where().orderBy(SessionAtMsgEntity_Table.msgid, true).queryList();
        assertEquals(2, all.size());
        assertEquals(at.id, all.get(0).id);
        assertEquals("2020-05-02 10:00", all.get(1).time);

        // Deleting the m2 row leaves a count of 1, and the one remaining row is m1.
        assertTrue(FlowManager.getModelAdapter(SessionAtMsgEntity.class).delete(found));
        assertEquals(1, SQLite.selectCountOf().from(SessionAtMsgEntity.class).where().count());
        assertEquals("m1", SQLite.select().from(SessionAtMsgEntity.class).where().querySingle().msgid);
    }
}
