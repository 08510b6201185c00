/*
 * Shows eight buttons that each dial a USSD-style code through the phone after the user confirms.
 * onCreate inflates the layout, applies a custom font, looks up the buttons and attaches one click
 * listener to each. Each listener builds a non-cancelable alert asking, in Arabic, whether the
 * user is sure about activating the service, with yes and no buttons. Choosing yes builds a tel:
 * URI of the form *110*N#, where N is the button's number from 1 to 8. An ACTION_CALL intent for
 * it is started only when CallPermission.granted returns true for this activity.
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
 * Each button handler is a full copy of the others and differs only in the digit after *110*, so a
 * change to the dialog or the dialing steps has to be made in all eight.
 */
public class ZainClass extends AppCompatActivity
{
    /**
     * Filled once in onCreate. net_1 through net_8 map to layout ids button through button8 and
     * dial the digits 1 through 8 in that order.
     */
    Button net_1 , net_2 , net_3 , net_4 , net_5 , net_6 , net_7 , net_8;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before findViewById runs below; otherwise every lookup would
        // return null.
        setContentView(R.layout.class_internet);

        //apply the custom font to the whole activity
        Calligrapher calligrapher = new Calligrapher(this);
        calligrapher.setFont(this,"fonts/mitra_font.ttf",true);

        //find buttons in layout
        net_1 = findViewById(R.id.button);
        // If the layout lacks any of these ids, the matching field stays null and its
        // setOnClickListener call below throws, so the ids and the layout must stay in step.
        net_2 = findViewById(R.id.button2);
        net_3 = findViewById(R.id.button3);
        net_4 = findViewById(R.id.button4);
        net_5 = findViewById(R.id.button5);
        net_6 = findViewById(R.id.button6);
        net_7 = findViewById(R.id.button7);
        net_8 = findViewById(R.id.button8);

        // the code after click on net_1 button.
        net_1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A new builder is made on every click, so repeated taps each create their own
                // dialog. The light alert theme is passed explicitly instead of coming from the
                // activity.
                AlertDialog.Builder alrt = new AlertDialog.Builder(ZainClass.this, R.style.Theme_AppCompat_Light_Dialog_Alert);

                alrt.setMessage("هل انت متأكد من تفعيل هذه الخدمة؟");
                // With cancel disabled, the back key and taps outside the dialog do not dismiss
                // it; only the two buttons close it.
                alrt.setCancelable(false);
                alrt.setPositiveButton("نعم", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int id)
                    {
                        // A bare '#' in a URI starts the fragment, so Uri.parse would drop it from
                        // the number. Encoding turns it into %23 so it reaches the dialer as part
                        // of the code.
                        String hash = Uri.encode("#");
                        // For this button the string becomes "tel:*110*1%23", which the dialer
                        // reads as *110*1#.
                        String ussd = "tel:*110*1" + hash;
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse(ussd));
                        // ACTION_CALL places the call without further user input and needs the
                        // call permission. When the check returns false, the handler returns
                        // before startActivity, so nothing is dialed while the dialog still closes
                        // as usual for its positive button.
                        if (!CallPermission.granted(ZainClass.this)) return;
                        startActivity(intent);
                    }
                });
                alrt.setNegativeButton("لا", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // This path only dismisses the dialog; no intent is built.
                        dialog.cancel();
                    }
                });
                // The title is set on the created dialog rather than on the builder; show() then
                // displays it over this activity.
                AlertDialog alert = alrt.create();
                alert.setTitle("تنبيه!!");
                alert.show();
            }
        });
        // the code after click on net_2 button.
        net_2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Same confirmation flow as net_1, with its own new builder and the same theme;
                // only the dialed digit differs.
                AlertDialog.Builder alrt = new AlertDialog.Builder(ZainClass.this, R.style.Theme_AppCompat_Light_Dialog_Alert);

                alrt.setMessage("هل انت متأكد من تفعيل هذه الخدمة؟");
                // Again only the yes and no buttons can close this dialog.
                alrt.setCancelable(false);
                alrt.setPositiveButton("نعم", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int id)
                    {
                        String hash = Uri.encode("#");
                        // Here the encoded URI is "tel:*110*2%23".
                        String ussd = "tel:*110*2" + hash;
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse(ussd));
                        // The intent is fully built before this gate, but it is discarded unused
                        // when the permission check fails.
                        if (!CallPermission.granted(ZainClass.this)) return;
                        startActivity(intent);

                    }
                });
                alrt.setNegativeButton("لا", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Declining leaves nothing dialed.
                        dialog.cancel();
                    }
                });
                AlertDialog alert = alrt.create();
                alert.setTitle("تنبيه!!");
                alert.show();
            }
        });
        // the code after click on net_3 button.
        net_3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Third copy of the confirmation flow, built fresh on each tap.
                AlertDialog.Builder alrt = new AlertDialog.Builder(ZainClass.this, R.style.Theme_AppCompat_Light_Dialog_Alert);

                alrt.setMessage("هل انت متأكد من تفعيل هذه الخدمة؟");
                alrt.setCancelable(false);
                alrt.setPositiveButton("نعم", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int id)
                    {
                        String hash = Uri.encode("#");
                        // Here the URI is "tel:*110*3%23"; the hash is appended already encoded,
                        // as in the other handlers.
                        String ussd = "tel:*110*3" + hash;
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse(ussd));
                        // The call is started only after the permission check passes.
                        if (!CallPermission.granted(ZainClass.this)) return;
                        startActivity(intent);
                    }
                });
                alrt.setNegativeButton("لا", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.cancel();
                    }
                });
                AlertDialog alert = alrt.create();
                alert.setTitle("تنبيه!!");
                alert.show();
            }
        });
        // the code after click on net_4 button.
        net_4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Fourth copy of the flow; the message and button labels match the others exactly.
                AlertDialog.Builder alrt = new AlertDialog.Builder(ZainClass.this, R.style.Theme_AppCompat_Light_Dialog_Alert);

                alrt.setMessage("هل انت متأكد من تفعيل هذه الخدمة؟");
                alrt.setCancelable(false);
                alrt.setPositiveButton("نعم", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int id)
                    {
                        String hash = Uri.encode("#");
                        // Here the URI is "tel:*110*4%23".
                        String ussd = "tel:*110*4" + hash;
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse(ussd));
                        // A failed permission check returns silently, with no message to the user.
                        if (!CallPermission.granted(ZainClass.this)) return;
                        startActivity(intent);
                    }
                });
                alrt.setNegativeButton("لا", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.cancel();
                    }
                });
                AlertDialog alert = alrt.create();
                alert.setTitle("تنبيه!!");
                alert.show();
            }
        });
        // the code after click on net_5 button.
        net_5.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Fifth copy of the confirmation flow.
                AlertDialog.Builder alrt = new AlertDialog.Builder(ZainClass.this, R.style.Theme_AppCompat_Light_Dialog_Alert);

                alrt.setMessage("هل انت متأكد من تفعيل هذه الخدمة؟");
                alrt.setCancelable(false);
                alrt.setPositiveButton("نعم", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int id)
                    {
                        String hash = Uri.encode("#");
                        // Here the URI is "tel:*110*5%23".
                        String ussd = "tel:*110*5" + hash;
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse(ussd));
                        // Same gate as the other handlers before startActivity.
                        if (!CallPermission.granted(ZainClass.this)) return;
                        startActivity(intent);
                    }
                });
                alrt.setNegativeButton("لا", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.cancel();
                    }
                });
                AlertDialog alert = alrt.create();
                alert.setTitle("تنبيه!!");
                alert.show();
            }
        });
        // the code after click on net_6 button.
        net_6.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Sixth copy of the confirmation flow.
                AlertDialog.Builder alrt = new AlertDialog.Builder(ZainClass.this, R.style.Theme_AppCompat_Light_Dialog_Alert);

                alrt.setMessage("هل انت متأكد من تفعيل هذه الخدمة؟");
                alrt.setCancelable(false);
                alrt.setPositiveButton("نعم", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int id)
                    {
                        String hash = Uri.encode("#");
                        // Here the URI is "tel:*110*6%23".
                        String ussd = "tel:*110*6" + hash;
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse(ussd));
                        // Without the permission, the method returns and no call is placed.
                        if (!CallPermission.granted(ZainClass.this)) return;
                        startActivity(intent);
                    }
                });
                alrt.setNegativeButton("لا", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.cancel();
                    }
                });
                AlertDialog alert = alrt.create();
                alert.setTitle("تنبيه!!");
                alert.show();
            }
        });
        // the code after click on net_7 button.
        net_7.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Seventh copy of the confirmation flow.
                AlertDialog.Builder alrt = new AlertDialog.Builder(ZainClass.this, R.style.Theme_AppCompat_Light_Dialog_Alert);

                alrt.setMessage("هل انت متأكد من تفعيل هذه الخدمة؟");
                alrt.setCancelable(false);
                alrt.setPositiveButton("نعم", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int id)
                    {
                        String hash = Uri.encode("#");
                        // Here the URI is "tel:*110*7%23".
                        String ussd = "tel:*110*7" + hash;
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse(ussd));
                        // Same permission gate as the other handlers.
                        if (!CallPermission.granted(ZainClass.this)) return;
                        startActivity(intent);
                    }
                });
                alrt.setNegativeButton("لا", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.cancel();
                    }
                });
                AlertDialog alert = alrt.create();
                alert.setTitle("تنبيه!!");
                alert.show();
            }
        });
        // the code after click on net_8 button.
        net_8.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Last copy of the confirmation flow, attached to the eighth button.
                AlertDialog.Builder alrt = new AlertDialog.Builder(ZainClass.this, R.style.Theme_AppCompat_Light_Dialog_Alert);

                alrt.setMessage("هل انت متأكد من تفعيل هذه الخدمة؟");
                alrt.setCancelable(false);
                alrt.setPositiveButton("نعم", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int id)
                    {
                        String hash = Uri.encode("#");
                        // Here the URI is "tel:*110*8%23", the highest digit dialed by this
                        // activity.
                        String ussd = "tel:*110*8" + hash;
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse(ussd));
                        // As in every handler, startActivity runs only after the permission check
                        // returns true.
                        if (!CallPermission.granted(ZainClass.this)) return;
                        startActivity(intent);
                    }
                });
                alrt.setNegativeButton("لا", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Cancelling here ends the flow for this tap; a new tap builds a new
                        // dialog.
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
