/*
 * Shows four buttons, and each one dials a fixed USSD code only after the user confirms in a
 * dialog that cannot be cancelled. onCreate applies the font, binds the buttons from the call_zain
 * layout and attaches one listener to each. The four listeners are identical except for the code
 * string. A confirmed tap builds an ACTION_CALL intent with a tel: URI and starts it only when
 * CallPermission.granted returns true.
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

public class CallZain extends AppCompatActivity {
    /**
     * Bound in onCreate to button, button2, button3 and button4 of the layout, in that order; each
     * is used only to attach its listener.
     */
    Button call_1 , call_2 , call_3 , call_4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_zain);
        // Runs after setContentView so the layout's views already exist when Calligrapher sets the
        // font asset across the activity.
        new Calligrapher(this).setFont(this, "fonts/mitra_font.ttf", true);
        call_1 = findViewById(R.id.button);
        call_2 = findViewById(R.id.button2);
        call_3 = findViewById(R.id.button3);
        call_4 = findViewById(R.id.button4);
        call_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new builder and dialog are made on every tap, so no dialog state is shared
                // between taps or between buttons.
                AlertDialog.Builder alrt = new AlertDialog.Builder(CallZain.this,R.style.Theme_AppCompat_Light_Dialog_Alert);
                alrt.setMessage("هل انت متأكد؟");
                // With cancelable set to false, neither the back key nor a touch outside closes
                // the dialog, so the user must choose one of its two buttons.
                alrt.setCancelable(false);
                alrt.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Uri.encode turns # into %23. Left raw, Uri.parse would read # as the
                        // start of a fragment, and the code would reach the dialer without its
                        // trailing #. For example, tel:*140*1%23 dials *140*1#.
                        String hash = Uri.encode("#");
                        String ussd = "tel:*140*1" + hash;
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse(ussd));
                        // The intent is built before this check but started only when
                        // CallPermission.granted returns true; otherwise the tap ends quietly and
                        // nothing is dialed.
                        if (!CallPermission.granted(CallZain.this)) return;
                        startActivity(intent);
                    }
                });
                alrt.setNegativeButton("لا", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The negative button only closes the dialog; nothing is dialed.
                        dialog.cancel();
                    }
                });
                AlertDialog alert = alrt.create();
                alert.setTitle("تنبيه!!");

                alert.show();
            }
        });
        call_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same confirm-then-dial flow as call_1; only the dialed code differs.
                AlertDialog.Builder alrt = new AlertDialog.Builder(CallZain.this,R.style.Theme_AppCompat_Light_Dialog_Alert);
                alrt.setMessage("هل انت متأكد؟");
                alrt.setCancelable(false);
                alrt.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        String hash = Uri.encode("#");
                        // Resolves to tel:*145*1%23, which is *145*1# after decoding.
                        String ussd = "tel:*145*1" + hash;
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse(ussd));
                        if (!CallPermission.granted(CallZain.this)) return;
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
        call_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as call_1, with the code *145*7#.
                AlertDialog.Builder alrt = new AlertDialog.Builder(CallZain.this,R.style.Theme_AppCompat_Light_Dialog_Alert);
                alrt.setMessage("هل انت متأكد؟");
                alrt.setCancelable(false);
                alrt.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        String hash = Uri.encode("#");
                        String ussd = "tel:*145*7" + hash;
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse(ussd));
                        if (!CallPermission.granted(CallZain.this)) return;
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
        call_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as call_1, with the code *141*1#.
                AlertDialog.Builder alrt = new AlertDialog.Builder(CallZain.this,R.style.Theme_AppCompat_Light_Dialog_Alert);
                alrt.setMessage("هل انت متأكد؟");
                alrt.setCancelable(false);
                alrt.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        String hash = Uri.encode("#");
                        String ussd = "tel:*141*1" + hash;
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse(ussd));
                        if (!CallPermission.granted(CallZain.this)) return;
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

    }
}
