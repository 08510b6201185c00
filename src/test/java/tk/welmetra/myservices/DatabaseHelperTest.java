/*
 * Checks that drop empties the saved transfers while leaving the table usable, so a row added
 * afterwards can be read back by column index. It also checks that onUpgrade leaves an empty table
 * that still accepts rows. Counts go through JobsTest.rows, which opens its own DatabaseHelper on
 * the application context.
 */
package tk.welmetra.myservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    private final DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());

    @Test
    public void dropKeepsTheTableAndUpgradeRecreatesItEmpty() {
        // addData returns true when the insert succeeds, so each assertTrue also proves the table
        // still exists.
        assertTrue(helper.addData("0912345678", "10"));
        helper.drop();
        assertEquals(0, JobsTest.rows(RuntimeEnvironment.getApplication()));
        assertTrue(helper.addData("0998765432", "25"));
        Cursor data = helper.getData();
        // Columns 1 and 2 are the phone and the amount, the same indexes TrList reads.
        data.moveToFirst();
        assertEquals("0998765432", data.getString(1));
        assertEquals("25", data.getString(2));
        data.close();

        // The test calls onUpgrade directly with versions 2 and 3 instead of raising the schema
        // version.
        helper.onUpgrade(helper.getWritableDatabase(), 2, 3);
        assertEquals(0, JobsTest.rows(RuntimeEnvironment.getApplication()));
        assertTrue(helper.addData("0912345678", "10"));
    }
}
