/*
 * Shows eight buttons, each of which places a USSD request by phone call after the user confirms
 * in a yes/no dialog. onCreate inflates the layout, applies a custom font, looks up the buttons
 * and attaches one click listener to each. Each listener builds a new non-cancelable AlertDialog
 * on every click. Its positive button builds a tel: URI from "*123*", a per-button suffix and an
 * encoded hash, checks CallPermission.granted, and only then starts an ACTION_CALL intent, while
 * its negative button just cancels the dialog. The listeners share no state beyond the activity
 * itself.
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
 * Each button differs only in the suffix dialed after "*123*", so a new service means a new button
 * in the layout plus a copy of one listener with its own suffix.
 */
public class InternetMtn extends AppCompatActivity {

    /**
     * The references are null until onCreate has run setContentView and findViewById, so nothing
     * may use them before that.
     */
    Button net_1, net_2, net_3, net_4, net_5 , net_6, net_7, net_8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before the findViewById calls below; without an inflated layout they
        // return null and the first setOnClickListener throws a NullPointerException.
        setContentView(R.layout.internet_mtn);
        Calligrapher calligrapher = new Calligrapher(this);
        // Runs after setContentView so the font from the assets folder reaches the views of the
        // inflated layout.
        calligrapher.setFont(this,"fonts/mitra_font.ttf",true);


        // Button ids map to dialed suffixes as follows: button 1, button2 7, button3 30, button4
        // 135, button5 35, button6 134, button7 34, button8 13.
        net_1 = findViewById(R.id.button);
        net_2 = findViewById(R.id.button2);
        net_3 = findViewById(R.id.button3);
        net_4 = findViewById(R.id.button4);
        net_5 = findViewById(R.id.button5);
        net_6 = findViewById(R.id.button6);
        net_7 = findViewById(R.id.button7);
        net_8 = findViewById(R.id.button8);


        // A new builder and dialog are made on each click, so repeated taps never reuse a
        // dismissed dialog.
        net_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The AppCompat light alert style is passed explicitly, so the dialog keeps that
                // look whatever the activity theme is.
                AlertDialog.Builder alrt = new AlertDialog.Builder(InternetMtn.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
                alrt.setMessage("هل انت متأكد من تفعيل هذه الخدمة؟");
                // With cancelable off, the back key and taps outside do not close the dialog, so
                // it ends only through one of its two buttons.
                alrt.setCancelable(false);
                alrt.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        // A raw "#" would start a URI fragment and be cut off the number, so it is
                        // percent-encoded as "%23"; the result here is "tel:*123*1%23", which the
                        // phone app reads back as *123*1#.
                        String hash = Uri.encode("#");
                        String ussd = "tel:" + "*123*1"+ hash;
                        // ACTION_CALL dials at once without showing the dialer, and it needs the
                        // CALL_PHONE permission; starting it without that permission throws a
                        // SecurityException.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse(ussd));
                        // When CallPermission.granted returns false, the handler returns before
                        // startActivity, so the built intent is dropped and nothing is dialed, yet
                        // the dialog still closes because a button was pressed.
                        if (!CallPermission.granted(InternetMtn.this)) return;
                        startActivity(intent);
                    }
                });
                // The negative choice only closes the dialog, and no intent is built.
                alrt.setNegativeButton("لا", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();
                    }
                });
                // The title is set on the created dialog and not on the builder; it still shows
                // because this happens before show.
                AlertDialog alert = alrt.create();
                alert.setTitle("تنبيه!!");
                // show does not block, so this click handler returns at once and the outcome
                // arrives later through the button handlers.
                alert.show();

            }
        });

        // Same confirm-then-call flow as the first button, with suffix 7.
        net_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alrt = new AlertDialog.Builder(InternetMtn.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
                alrt.setMessage("هل انت متأكد من تفعيل هذه الخدمة؟");
                alrt.setCancelable(false);
                alrt.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        String hash = Uri.encode("#");
                        // Concatenation gives "tel:*123*7%23", dialed as *123*7#.
                        String ussd = "tel:" + "*123*7"+ hash;
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse(ussd));
                        // Same guard as the first button: no permission means no call.
                        if (!CallPermission.granted(InternetMtn.this)) return;
                        startActivity(intent);
                    }
                });
                alrt.setNegativeButton("لا", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();
                    }
                });
                AlertDialog alert = alrt.create();
                alert.setTitle("تنبيه!!");
                alert.show();

            }
        });

        // Same flow for the third button, with suffix 30.
        net_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alrt = new AlertDialog.Builder(InternetMtn.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
                alrt.setMessage("هل انت متأكد من تفعيل هذه الخدمة؟");
                alrt.setCancelable(false);
                alrt.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        String hash = Uri.encode("#");
                        // Gives "tel:*123*30%23", dialed as *123*30#.
                        String ussd = "tel:" + "*123*30"+ hash;
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse(ussd));
                        // If the check fails, the dialog closes without dialing.
                        if (!CallPermission.granted(InternetMtn.this)) return;
                        startActivity(intent);
                    }
                });
                alrt.setNegativeButton("لا", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();
                    }
                });
                AlertDialog alert = alrt.create();
                alert.setTitle("تنبيه!!");
                alert.show();

            }
        });

        // Same flow for the fourth button, with suffix 135.
        net_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alrt = new AlertDialog.Builder(InternetMtn.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
                alrt.setMessage("هل انت متأكد من تفعيل هذه الخدمة؟");
                alrt.setCancelable(false);
                alrt.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        String hash = Uri.encode("#");
                        // Gives "tel:*123*135%23", dialed as *123*135#.
                        String ussd = "tel:" + "*123*135"+ hash;
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse(ussd));
                        // Permission is checked after the intent is built but before it is
                        // started, as in every handler.
                        if (!CallPermission.granted(InternetMtn.this)) return;
                        startActivity(intent);
                    }
                });
                alrt.setNegativeButton("لا", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();
                    }
                });
                AlertDialog alert = alrt.create();
                alert.setTitle("تنبيه!!");
                alert.show();

            }
        });

        // Same flow for the fifth button, with suffix 35.
        net_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alrt = new AlertDialog.Builder(InternetMtn.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
                alrt.setMessage("هل انت متأكد من تفعيل هذه الخدمة؟");
                alrt.setCancelable(false);
                alrt.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        String hash = Uri.encode("#");
                        // Gives "tel:*123*35%23", dialed as *123*35#.
                        String ussd = "tel:" + "*123*35"+ hash;
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse(ussd));
                        // Without permission this handler returns and no call is placed.
                        if (!CallPermission.granted(InternetMtn.this)) return;
                        startActivity(intent);
                    }
                });
                alrt.setNegativeButton("لا", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();
                    }
                });
                AlertDialog alert = alrt.create();
                alert.setTitle("تنبيه!!");
                alert.show();

            }
        });

        // Same flow for the sixth button, with suffix 134.
        net_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alrt = new AlertDialog.Builder(InternetMtn.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
                alrt.setMessage("هل انت متأكد من تفعيل هذه الخدمة؟");
                alrt.setCancelable(false);
                alrt.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        String hash = Uri.encode("#");
                        // Gives "tel:*123*134%23", dialed as *123*134#.
                        String ussd = "tel:" + "*123*134"+ hash;
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse(ussd));
                        // The same permission guard applies, so startActivity runs only after
                        // CallPermission.granted returns true.
                        if (!CallPermission.granted(InternetMtn.this)) return;
                        startActivity(intent);
                    }
                });
                alrt.setNegativeButton("لا", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();
                    }
                });
                AlertDialog alert = alrt.create();
                alert.setTitle("تنبيه!!");
                alert.show();

            }
        });

        // Same flow for the seventh button, with suffix 34.
        net_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alrt = new AlertDialog.Builder(InternetMtn.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
                alrt.setMessage("هل انت متأكد من تفعيل هذه الخدمة؟");
                alrt.setCancelable(false);
                alrt.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        String hash = Uri.encode("#");
                        // Gives "tel:*123*34%23", dialed as *123*34#.
                        String ussd = "tel:" + "*123*34"+ hash;
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse(ussd));
                        // No call is placed if the check fails.
                        if (!CallPermission.granted(InternetMtn.this)) return;
                        startActivity(intent);
                    }
                });
                alrt.setNegativeButton("لا", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();
                    }
                });
                AlertDialog alert = alrt.create();
                alert.setTitle("تنبيه!!");
                alert.show();

            }
        });

        // Same flow for the eighth and last button, with suffix 13.
        net_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alrt = new AlertDialog.Builder(InternetMtn.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
                alrt.setMessage("هل انت متأكد من تفعيل هذه الخدمة؟");
                alrt.setCancelable(false);
                alrt.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        String hash = Uri.encode("#");
                        // Gives "tel:*123*13%23", dialed as *123*13#.
                        String ussd = "tel:" + "*123*13"+ hash;
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse(ussd));
                        // Same guard as the others: the call starts only once
                        // CallPermission.granted returns true.
                        if (!CallPermission.granted(InternetMtn.this)) return;
                        startActivity(intent);
                    }
                });
                alrt.setNegativeButton("لا", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Cancel closes the dialog and leaves the button ready for another tap,
                        // which builds a fresh dialog.
                        dialog.cancel();
                    }
                });
                AlertDialog alert = alrt.create();
                alert.setTitle("تنبيه!!");
                alert.show();

            }
        });



    }
}
