/*
 * Drives the app under Robolectric as a user would. start opens the launcher from the package's
 * launch intent with CALL_PHONE granted. open presses a button and builds whichever activity that
 * press started. confirm presses a button, answers its AlertDialog and idles the main looper. Each
 * test then checks the dialled tel: URI, the toast, or the rows saved through DatabaseHelper.
 * Screens are reached only through the app's own button ids and intents. rows is shared with
 * DatabaseHelperTest.
 */
package tk.welmetra.myservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Each job of the app, from its launcher screen, through the screens as the app joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /** Opens the launcher screen from the app's launch intent, with calls allowed. */
    static Activity start() throws Exception {
        // The permission is granted before any screen is built, so CallPermission lets the call go
        // through instead of requesting the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The launch intent comes from the manifest, so this also checks which activity is
        // declared as the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("tk.welmetra.myservices");
        // setup runs the lifecycle through create, start and resume, so the views exist and the
        // font has been applied before the test uses them.
        return Robolectric.buildActivity(screenOf(launch), launch).setup().get();
    }

    private static Class<? extends Activity> screenOf(Intent intent) throws Exception {
        // Only explicit intents work here; an intent without a component makes getComponent return
        // null and throws.
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    /** Presses a button and opens the screen that it started. */
    private static Activity open(Activity from, int button) throws Exception {
        from.findViewById(button).performClick();
        // getNextStartedActivity removes the oldest unread started intent and returns null if the
        // press started nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(screenOf(intent), intent).setup().get();
    }

    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    private static String text(Activity activity, int field) {
        return ((TextView) activity.findViewById(field)).getText().toString();
    }

    /** Presses a button, then Yes or No in the dialog that it shows. */
    private static void confirm(Activity activity, int button, boolean yes) {
        activity.findViewById(button).performClick();
        // The cast requires the screen to show the support-library AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs work posted by the dialog button, such as dismissal, dialling and toasts,
        // before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertDials(String data, Activity activity) {
        // Each call takes the next started intent from the queue, so checks must follow the order
        // in which intents were started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, intent.getAction());
        assertEquals(data, intent.getDataString());
    }

    /**
     * Counts the saved rows through a fresh helper and closes the cursor.
     */
    static int rows(Context context) {
        Cursor data = new DatabaseHelper(context).getData();
        int count = data.getCount();
        data.close();
        return count;
    }

    @Test
    public void startOpensEveryScreenWithTheFont() throws Exception {
        Activity main = start();
        assertEquals(MainActivity.class, main.getClass());
        Class<?>[] screens = {BalanceMtn.class, BalanceSudani.class, BalanceZain.class, CallMtn.class,
                CallSudani.class, CallZain.class, InternetMtn.class, ZainClass.class, ZainEezee.class,
                ZainShabab.class, FandF.class};
        // The ids line up with screens by index, so buttons[i] must open screens[i].
        int[] buttons = {R.id.button, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6,
                R.id.button7, R.id.button8, R.id.button9, R.id.button10, R.id.button11};
        Typeface font = Typeface.createFromAsset(main.getAssets(), "fonts/mitra_font.ttf");
        for (int i = 0; i < screens.length; i++) {
            Activity screen = open(main, buttons[i]);
            assertEquals(screens[i], screen.getClass());
            // Each screen's first button must carry the asset font that the screen applied on
            // creation.
            assertEquals(font, ((Button) screen.findViewById(R.id.button)).getTypeface());
        }
    }

    @Test
    public void balanceDialsAndOpensChargeAndTransfer() throws Exception {
        Activity balance = open(start(), R.id.button3);
        balance.findViewById(R.id.button).performClick();
        // The # in the code appears in the data string encoded as %23.
        assertDials("tel:*888%23", balance);
        assertEquals(ChargeZain.class, open(balance, R.id.button2).getClass());
        assertEquals(TransferZain.class, open(balance, R.id.button3).getClass());
    }

    @Test
    public void rechargeDialsTheTrimmedCardNumber() throws Exception {
        Activity main = start();
        int[] balances = {R.id.button, R.id.button2, R.id.button3};
        // Each balance screen's charge screen dials its own prefix. The typed " 1234 " must be
        // trimmed to 1234, as in *131*1234%23.
        String[] codes = {"tel:*131*1234%23", "tel:*222*1234%23", "tel:*888*1234%23"};
        for (int i = 0; i < balances.length; i++) {
            Activity charge = open(open(main, balances[i]), R.id.button2);
            type(charge, R.id.editText, " 1234 ");
            charge.findViewById(R.id.button).performClick();
            assertDials(codes[i], charge);
        }
    }

    @Test
    public void creditTransferDialsSavesAndClears() throws Exception {
        Activity transfer = open(open(start(), R.id.button2), R.id.button3);
        type(transfer, R.id.editText, "0912345678");
        type(transfer, R.id.editText2, "10");
        type(transfer, R.id.editText3, "1234");
        confirm(transfer, R.id.button, true);
        // For this code the order is amount, phone, then PIN, so phone 0912345678, amount 10 and
        // PIN 1234 dial *303*10*0912345678*1234%23.
        assertDials("tel:*303*10*0912345678*1234%23", transfer);
        assertEquals("تمت اضافة البيانات بنجاح", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(transfer));
        // A successful transfer clears the phone and amount fields; the PIN field is not checked.
        assertEquals("", text(transfer, R.id.editText));
        assertEquals("", text(transfer, R.id.editText2));

        // Empty phone: nothing is dialled or saved, only a warning.
        type(transfer, R.id.editText2, "10");
        // The phone is still empty from the previous clear, so only the amount is filled in.
        confirm(transfer, R.id.button, true);
        assertNull(shadowOf(transfer).getNextStartedActivity());
        assertEquals("تأكد من ادخال الرقم والمبلغ", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(transfer));

        // No: the dialog closes and nothing is dialled.
        confirm(transfer, R.id.button, false);
        assertNull(shadowOf(transfer).getNextStartedActivity());
        // Pressing No dismisses the dialog without starting anything.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void transferLogListsAndClearsTheSavedTransfers() throws Exception {
        Activity transfer = open(open(start(), R.id.button), R.id.button3);
        String[][] sent = {{"0912345678", "10"}, {"0998765432", "25"}};
        for (String[] row : sent) {
            type(transfer, R.id.editText, row[0]);
            type(transfer, R.id.editText2, row[1]);
            type(transfer, R.id.editText3, "1234");
            confirm(transfer, R.id.button, true);
            // Here the phone comes before the amount, unlike the *303 order above.
            assertDials("tel:*121*" + row[0] + "*" + row[1] + "*1234%23", transfer);
        }
        Activity log = open(transfer, R.id.button2);
        assertEquals(TrList.class, log.getClass());
        ListView list = log.findViewById(R.id.listView);
        // Two transfers give two lines, in the order they were saved, so line i matches sent[i].
        assertEquals(2, list.getCount());
        for (int i = 0; i < sent.length; i++) {
            String line = (String) list.getItemAtPosition(i);
            assertTrue(line.contains(sent[i][0]) && line.contains(sent[i][1]));
        }
        log.findViewById(R.id.button).performClick();
        // The ListView count drops to 0 at once because TrList refills the adapter after drop.
        assertEquals(0, list.getCount());
        assertEquals(0, rows(log));
    }

    @Test
    public void callBundleDialsOnlyAfterYes() throws Exception {
        Activity calls = open(start(), R.id.button5);
        // On this screen button4 answered Yes dials *123*1, and button2 answered No starts
        // nothing.
        confirm(calls, R.id.button4, true);
        assertDials("tel:*123*1%23", calls);
        confirm(calls, R.id.button2, false);
        assertNull(shadowOf(calls).getNextStartedActivity());

        // Without CALL_PHONE, Yes asks for it instead of dialling.
        Activity zain = open(start(), R.id.button6);
        // The permission is denied after the screen is open, so the check happens when Yes is
        // pressed, not when the screen is created.
        shadowOf(zain.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        confirm(zain, R.id.button, true);
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(zain).getLastRequestedPermission().requestedPermissions[0]);
        // Under Robolectric, the permission request shows up as a started intent with
        // ACTION_REQUEST_PERMISSIONS; reading it leaves the queue empty, which proves no call was
        // started.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(zain).getNextStartedActivity().getAction());
        assertNull(shadowOf(zain).getNextStartedActivity());
    }

    @Test
    public void internetBundlesDialTheirCodes() throws Exception {
        Activity main = start();
        Activity shabab = open(main, R.id.button10);
        // On the ZainShabab screen, button10 answered Yes dials *220*10.
        confirm(shabab, R.id.button10, true);
        assertDials("tel:*220*10%23", shabab);
        Activity mtn = open(main, R.id.button7);
        confirm(mtn, R.id.button, true);
        assertDials("tel:*123*1%23", mtn);
    }

    @Test
    public void friendsAndFamilyDialsAndAddsANumber() throws Exception {
        Activity fandf = open(start(), R.id.button11);
        fandf.findViewById(R.id.button).performClick();
        assertDials("tel:*555%23", fandf);
        Activity add = open(fandf, R.id.button3);
        assertEquals(AddFandF.class, add.getClass());
        type(add, R.id.editText, "0912");
        type(add, R.id.editText2, "3");
        confirm(add, R.id.button, true);
        // The number and then the typed count are joined into the code, so 0912 and 3 dial
        // *555*0912*3%23.
        assertDials("tel:*555*0912*3%23", add);
    }
}
