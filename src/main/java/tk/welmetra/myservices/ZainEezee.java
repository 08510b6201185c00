/*
 * Presents a screen of eight buttons, each of which dials its own USSD code of the form *230*N#
 * after the user confirms. onCreate inflates the layout, applies a custom font, binds the buttons,
 * and attaches one click listener per button. Each listener builds a non-cancelable confirmation
 * dialog asking whether to activate the service. Choosing yes builds an ACTION_CALL intent for the
 * code, checks CallPermission.granted, and starts the call only if that check passes. Choosing no
 * just closes the dialog. The eight handlers are identical apart from the digit N, which matches
 * the button's position from 1 to 8.
 */
package tk.welmetra.myservices;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import me.anwarshahriar.calligrapher.Calligrapher;

/**
 * Holds no state beyond the button references, so each click builds its dialog and intent fresh
 * and nothing carries over between clicks.
 */
public class ZainEezee extends AppCompatActivity {

    /**
     * Bound once in onCreate and used only to attach listeners there. net_1 maps to R.id.button
     * with no suffix, while net_2 to net_8 map to R.id.button2 through R.id.button8.
     */
    Button net_1, net_2, net_3, net_4, net_5, net_6, net_7, net_8;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must run before any findViewById call below, since the buttons only exist once this
        // layout is inflated. Otherwise the lookups would return null and setOnClickListener would
        // throw.
        setContentView(R.layout.eezee_internet);

        // Runs after setContentView so the font is applied to the views just inflated. It loads
        // the font from the given asset path.
        Calligrapher calligrapher = new Calligrapher(this);
        calligrapher.setFont(this, "fonts/mitra_font.ttf", true);

        // Each lookup is cast implicitly to Button by the generic findViewById. A view with that
        // id of another type would fail with a ClassCastException at assignment.
        net_1 = findViewById(R.id.button);
        net_2 = findViewById(R.id.button2);
        net_3 = findViewById(R.id.button3);
        net_4 = findViewById(R.id.button4);
        net_5 = findViewById(R.id.button5);
        net_6 = findViewById(R.id.button6);
        net_7 = findViewById(R.id.button7);
        net_8 = findViewById(R.id.button8);

        // Button 1 dials *230*1#. The same confirm-then-dial pattern is repeated below for buttons
        // 2 to 8, changing only the digit.
        net_1.setOnClickListener(new View.OnClickListener() {

            // Only shows the dialog and returns at once, because show() does not block. The dial
            // happens later, if at all, inside the positive button's listener.
            public void onClick(View v) {
                // Uses the AppCompat light alert theme explicitly rather than the activity's
                // theme, so the dialog's look is fixed regardless of how the activity is styled.
                AlertDialog.Builder alrt = new AlertDialog.Builder(ZainEezee.this,
                        R.style.Theme_AppCompat_Light_Dialog_Alert);
                // Asks whether the user is sure they want to activate this service. The yes and no
                // buttons below carry the matching Arabic labels.
                alrt.setMessage("هل انت متأكد من تفعيل هذه الخدمة؟");
                // With cancelable false, the back key and touches outside the dialog do not
                // dismiss it. The user must pick yes or no.
                alrt.setCancelable(false);
                alrt.setPositiveButton("نعم",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The '#' must be percent-encoded, or the tel URI parser would
                                // treat everything after it as a fragment and drop it from the
                                // number. Uri.encode("#") yields "%23".
                                String hash = Uri.encode("#");
                                // With the encoded hash, this becomes "*230*1%23", which the
                                // dialer decodes back to *230*1#.
                                String ussd = "*230*1" + hash;
                                // ACTION_CALL places the call directly rather than just opening
                                // the dialer, which is why a permission check precedes
                                // startActivity.
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                // Worked example: the data becomes "tel:*230*1%23".
                                intent.setData(Uri.parse("tel:" + ussd));
                                // If CallPermission.granted returns false, the handler returns
                                // silently and the built intent is discarded. Nothing is dialed
                                // and no message is shown here.
                                if (!CallPermission.granted(ZainEezee.this)) return;
                                // Starts the call using the activity's context. It runs only after
                                // the user chose yes and the permission check passed.
                                startActivity(intent);
                            }
                        });
                // The no branch takes no action besides closing the dialog, so nothing is dialed.
                alrt.setNegativeButton("لا",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // cancel() dismisses the dialog. Because the dialog is
                                // non-cancelable, this button and the yes button are the only ways
                                // to close it.
                                dialog.cancel();
                            }
                        });
                // The title is set on the created dialog rather than on the builder, but it is
                // still applied before show(), so it appears from the first frame.
                AlertDialog alert = alrt.create();
                alert.setTitle("تنبيه!!");
                alert.show();
            }
        });

        // Button 2 uses the same flow, dialing *230*2# on confirmation.
        net_2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                AlertDialog.Builder alrt = new AlertDialog.Builder(ZainEezee.this,
                        R.style.Theme_AppCompat_Light_Dialog_Alert);
                alrt.setMessage("هل انت متأكد من تفعيل هذه الخدمة؟");
                alrt.setCancelable(false);
                alrt.setPositiveButton("نعم",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                String hash = Uri.encode("#");
                                // Gives "*230*2%23", so the URI is "tel:*230*2%23".
                                String ussd = "*230*2" + hash;
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + ussd));
                                if (!CallPermission.granted(ZainEezee.this)) return;
                                startActivity(intent);
                            }
                        });
                alrt.setNegativeButton("لا",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = alrt.create();
                alert.setTitle("تنبيه!!");
                alert.show();
            }
        });

        // Button 3 uses the same flow, dialing *230*3# on confirmation.
        net_3.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                AlertDialog.Builder alrt = new AlertDialog.Builder(ZainEezee.this,
                        R.style.Theme_AppCompat_Light_Dialog_Alert);
                alrt.setMessage("هل انت متأكد من تفعيل هذه الخدمة؟");
                alrt.setCancelable(false);
                alrt.setPositiveButton("نعم",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                String hash = Uri.encode("#");
                                // Gives "*230*3%23", so the URI is "tel:*230*3%23".
                                String ussd = "*230*3" + hash;
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + ussd));
                                if (!CallPermission.granted(ZainEezee.this)) return;
                                startActivity(intent);
                            }
                        });
                alrt.setNegativeButton("لا",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = alrt.create();
                alert.setTitle("تنبيه!!");
                alert.show();
            }
        });

        // Button 4 uses the same flow, dialing *230*4# on confirmation.
        net_4.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                AlertDialog.Builder alrt = new AlertDialog.Builder(ZainEezee.this,
                        R.style.Theme_AppCompat_Light_Dialog_Alert);
                alrt.setMessage("هل انت متأكد من تفعيل هذه الخدمة؟");
                alrt.setCancelable(false);
                alrt.setPositiveButton("نعم",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                String hash = Uri.encode("#");
                                // Gives "*230*4%23", so the URI is "tel:*230*4%23".
                                String ussd = "*230*4" + hash;
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + ussd));
                                if (!CallPermission.granted(ZainEezee.this)) return;
                                startActivity(intent);
                            }
                        });
                alrt.setNegativeButton("لا",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = alrt.create();
                alert.setTitle("تنبيه!!");
                alert.show();
            }
        });

        // Button 5 uses the same flow, dialing *230*5# on confirmation.
        net_5.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                AlertDialog.Builder alrt = new AlertDialog.Builder(ZainEezee.this,
                        R.style.Theme_AppCompat_Light_Dialog_Alert);
                alrt.setMessage("هل انت متأكد من تفعيل هذه الخدمة؟");
                alrt.setCancelable(false);
                alrt.setPositiveButton("نعم",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                String hash = Uri.encode("#");
                                // Gives "*230*5%23", so the URI is "tel:*230*5%23".
                                String ussd = "*230*5" + hash;
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + ussd));
                                if (!CallPermission.granted(ZainEezee.this)) return;
                                startActivity(intent);
                            }
                        });
                alrt.setNegativeButton("لا",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = alrt.create();
                alert.setTitle("تنبيه!!");
                alert.show();
            }
        });

        // Button 6 uses the same flow, dialing *230*6# on confirmation.
        net_6.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                AlertDialog.Builder alrt = new AlertDialog.Builder(ZainEezee.this,
                        R.style.Theme_AppCompat_Light_Dialog_Alert);
                alrt.setMessage("هل انت متأكد من تفعيل هذه الخدمة؟");
                alrt.setCancelable(false);
                alrt.setPositiveButton("نعم",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                String hash = Uri.encode("#");
                                // Gives "*230*6%23", so the URI is "tel:*230*6%23".
                                String ussd = "*230*6" + hash;
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + ussd));
                                if (!CallPermission.granted(ZainEezee.this)) return;
                                startActivity(intent);
                            }
                        });
                alrt.setNegativeButton("لا",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = alrt.create();
                alert.setTitle("تنبيه!!");
                alert.show();
            }
        });

        // Button 7 uses the same flow, dialing *230*7# on confirmation.
        net_7.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                AlertDialog.Builder alrt = new AlertDialog.Builder(ZainEezee.this,
                        R.style.Theme_AppCompat_Light_Dialog_Alert);
                alrt.setMessage("هل انت متأكد من تفعيل هذه الخدمة؟");
                alrt.setCancelable(false);
                alrt.setPositiveButton("نعم",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                String hash = Uri.encode("#");
                                // Gives "*230*7%23", so the URI is "tel:*230*7%23".
                                String ussd = "*230*7" + hash;
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + ussd));
                                if (!CallPermission.granted(ZainEezee.this)) return;
                                startActivity(intent);
                            }
                        });
                alrt.setNegativeButton("لا",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = alrt.create();
                alert.setTitle("تنبيه!!");
                alert.show();
            }
        });

        // Button 8 uses the same flow, dialing *230*8# on confirmation. Any new button added to
        // the layout needs its own field, lookup and listener in the same form.
        net_8.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                AlertDialog.Builder alrt = new AlertDialog.Builder(ZainEezee.this,
                        R.style.Theme_AppCompat_Light_Dialog_Alert);
                alrt.setMessage("هل انت متأكد من تفعيل هذه الخدمة؟");
                alrt.setCancelable(false);
                alrt.setPositiveButton("نعم",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                String hash = Uri.encode("#");
                                // Gives "*230*8%23", so the URI is "tel:*230*8%23". Changing the
                                // code format here means keeping the hash encoded, as in every
                                // other handler.
                                String ussd = "*230*8" + hash;
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + ussd));
                                // As in every handler, a failed permission check ends the flow
                                // without dialing or any feedback to the user.
                                if (!CallPermission.granted(ZainEezee.this)) return;
                                startActivity(intent);
                            }
                        });
                alrt.setNegativeButton("لا",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                // Each click creates a new dialog instance, so tapping the same button again after
                // answering shows a fresh confirmation.
                AlertDialog alert = alrt.create();
                alert.setTitle("تنبيه!!");
                alert.show();
            }
        });


    }
}
