/*
 * An activity that shows ten buttons, each of which dials a USSD request of the form *220*N# once
 * the user confirms it. onCreate inflates the layout, applies a custom font, binds the buttons and
 * attaches one click listener to each. A click opens a modal yes/no dialog. Only the yes path
 * builds a tel: URI with the hash sign percent-encoded, wraps it in an ACTION_CALL intent and
 * starts it, and only when CallPermission.granted reports true. The ten listeners are identical
 * except for the number N, which runs from 1 to 10.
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
 * Keeps no state beyond the button references. Every dial string is built fresh inside a dialog
 * callback, so nothing carries over between clicks.
 */
public class ZainShabab extends AppCompatActivity {
    /**
     * Declared out of numeric order, but each field is bound in onCreate to the layout button with
     * the matching suffix. The one exception is net_1, which maps to the id with no suffix.
     */
    Button net_1, net_10, net_2, net_3, net_4, net_5, net_6, net_7, net_8, net_9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first so the AppCompat activity is set up before the
        // layout is inflated.
        super.onCreate(savedInstanceState);
        // Inflates the layout that owns every button id used below; each findViewById call returns
        // null if the id is missing from it.
        setContentView(R.layout.shabab_internet);
        // Runs after setContentView so the inflated views exist when Calligrapher applies the font
        // at the given assets path to this activity's views.
        new Calligrapher(this).setFont(this, "fonts/mitra_font.ttf", true);
        // The first button uses R.id.button with no numeric suffix, unlike the other nine.
        net_1 = findViewById(R.id.button);
        net_2 = findViewById(R.id.button2);
        net_3 = findViewById(R.id.button3);
        net_4 = findViewById(R.id.button4);
        net_5 = findViewById(R.id.button5);
        net_6 = findViewById(R.id.button6);
        net_7 = findViewById(R.id.button7);
        net_8 = findViewById(R.id.button8);
        net_9 = findViewById(R.id.button9);
        // All ten lookups must succeed before the setOnClickListener calls below, or those calls
        // throw a NullPointerException.
        net_10 = findViewById(R.id.button10);

        // Every listener below follows the same confirm-then-dial pattern. A new builder and
        // dialog are made on each click, so no dialog object is reused.
        net_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The explicit AppCompat light alert theme styles the dialog regardless of the
                // activity theme.
                AlertDialog.Builder alrt = new AlertDialog.Builder(ZainShabab.this,R.style.Theme_AppCompat_Light_Dialog_Alert);
                // The message asks the user to confirm activating the service; it and the button
                // labels are hard-coded rather than read from string resources.
                alrt.setMessage("هل انت متأكد من تفعيل هذه الخدمة؟");
                // With cancelable set to false, the back key and taps outside do not close the
                // dialog, so the user must choose yes or no.
                alrt.setCancelable(false);
                alrt.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // A raw # would start the URI fragment, and Uri.parse would drop it from
                        // the number. Encoding it as %23 keeps the trailing hash in the dial
                        // string.
                        String hash = Uri.encode("#");
                        // For this button the result is tel:*220*1%23, which the system decodes to
                        // the dial string *220*1#.
                        String ussd = "tel:*220*1" +hash;
                        // ACTION_CALL places the call without showing the dialer first. The
                        // platform requires the CALL_PHONE permission for it and throws a
                        // SecurityException if that permission is absent.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse(ussd));
                        // When CallPermission.granted returns false, the handler returns and
                        // nothing is dialed. The dialog still closes because a button was pressed.
                        if (!CallPermission.granted(ZainShabab.this)) return;
                        // Reached only after the permission check passes; the USSD request then
                        // goes to the system's call handling.
                        startActivity(intent);
                    }

                });
                // The no button only closes the dialog and dials nothing.
                alrt.setNegativeButton("لا", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Closing through cancel is the only exit other than yes, because the
                        // dialog itself was made non-cancelable.
                        dialog.cancel();
                    }
                });
                // The title is set on the built dialog rather than on the builder, which has the
                // same effect before show.
                AlertDialog alert = alrt.create();
                alert.setTitle("تنبيه!!");
                // Shows the dialog asynchronously. onClick returns at once, and the dial happens
                // later in the positive callback.
                alert.show();
            }
        });

        // Same flow as the first button. The only difference is N = 2, giving the dial string
        // *220*2#.
        net_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alrt = new AlertDialog.Builder(ZainShabab.this,R.style.Theme_AppCompat_Light_Dialog_Alert);
                alrt.setMessage("هل انت متأكد من تفعيل هذه الخدمة؟");
                alrt.setCancelable(false);
                alrt.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        String hash = Uri.encode("#");
                        // Builds tel:*220*2%23 in the same way as the first listener.
                        String ussd = "tel:*220*2" +hash;
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse(ussd));
                        if (!CallPermission.granted(ZainShabab.this)) return;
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

        // The third button runs the same confirm-then-dial flow with N = 3.
        net_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alrt = new AlertDialog.Builder(ZainShabab.this,R.style.Theme_AppCompat_Light_Dialog_Alert);
                alrt.setMessage("هل انت متأكد من تفعيل هذه الخدمة؟");
                alrt.setCancelable(false);
                alrt.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        String hash = Uri.encode("#");
                        // Gives tel:*220*3%23, which decodes to *220*3#.
                        String ussd = "tel:*220*3" +hash;
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse(ussd));
                        if (!CallPermission.granted(ZainShabab.this)) return;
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

        // The fourth button uses N = 4.
        net_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alrt = new AlertDialog.Builder(ZainShabab.this,R.style.Theme_AppCompat_Light_Dialog_Alert);
                alrt.setMessage("هل انت متأكد من تفعيل هذه الخدمة؟");
                alrt.setCancelable(false);
                alrt.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        String hash = Uri.encode("#");
                        String ussd = "tel:*220*4" +hash;
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse(ussd));
                        // The same permission gate applies here; without it, startActivity would
                        // fail on the call permission.
                        if (!CallPermission.granted(ZainShabab.this)) return;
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

        // The fifth button uses N = 5.
        net_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alrt = new AlertDialog.Builder(ZainShabab.this,R.style.Theme_AppCompat_Light_Dialog_Alert);
                alrt.setMessage("هل انت متأكد من تفعيل هذه الخدمة؟");
                alrt.setCancelable(false);
                alrt.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        String hash = Uri.encode("#");
                        String ussd = "tel:*220*5" +hash;
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse(ussd));
                        if (!CallPermission.granted(ZainShabab.this)) return;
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

        // The sixth button uses N = 6.
        net_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alrt = new AlertDialog.Builder(ZainShabab.this,R.style.Theme_AppCompat_Light_Dialog_Alert);
                alrt.setMessage("هل انت متأكد من تفعيل هذه الخدمة؟");
                alrt.setCancelable(false);
                alrt.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        String hash = Uri.encode("#");
                        String ussd = "tel:*220*6" +hash;
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse(ussd));
                        if (!CallPermission.granted(ZainShabab.this)) return;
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

        // The seventh button uses N = 7.
        net_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alrt = new AlertDialog.Builder(ZainShabab.this,R.style.Theme_AppCompat_Light_Dialog_Alert);
                alrt.setMessage("هل انت متأكد من تفعيل هذه الخدمة؟");
                alrt.setCancelable(false);
                alrt.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        String hash = Uri.encode("#");
                        String ussd = "tel:*220*7" +hash;
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse(ussd));
                        if (!CallPermission.granted(ZainShabab.this)) return;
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

        // The eighth button uses N = 8.
        net_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alrt = new AlertDialog.Builder(ZainShabab.this,R.style.Theme_AppCompat_Light_Dialog_Alert);
                alrt.setMessage("هل انت متأكد من تفعيل هذه الخدمة؟");
                alrt.setCancelable(false);
                alrt.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        String hash = Uri.encode("#");
                        String ussd = "tel:*220*8" +hash;
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse(ussd));
                        if (!CallPermission.granted(ZainShabab.this)) return;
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

        // The ninth button uses N = 9.
        net_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alrt = new AlertDialog.Builder(ZainShabab.this,R.style.Theme_AppCompat_Light_Dialog_Alert);
                alrt.setMessage("هل انت متأكد من تفعيل هذه الخدمة؟");
                alrt.setCancelable(false);
                alrt.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        String hash = Uri.encode("#");
                        String ussd = "tel:*220*9" +hash;
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse(ussd));
                        if (!CallPermission.granted(ZainShabab.this)) return;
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

        // The tenth button is bound to R.id.button10 and uses N = 10, the only two-digit code in
        // the set.
        net_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alrt = new AlertDialog.Builder(ZainShabab.this,R.style.Theme_AppCompat_Light_Dialog_Alert);
                alrt.setMessage("هل انت متأكد من تفعيل هذه الخدمة؟");
                alrt.setCancelable(false);
                alrt.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        String hash = Uri.encode("#");
                        // The number is placed directly in the string literal, so this gives
                        // tel:*220*10%23 and dials *220*10#.
                        String ussd = "tel:*220*10" +hash;
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse(ussd));
                        // As in every other listener, the call starts only when the permission
                        // check passes.
                        if (!CallPermission.granted(ZainShabab.this)) return;
                        startActivity(intent);
                    }

                });
                alrt.setNegativeButton("لا", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This dialog closes the same way as the others; nothing is dialed.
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
