/*
 * Six buttons, each guarded by its own Yes/No alert dialog, place a direct call to a fixed code
 * once confirmed. Every click builds a fresh dialog, so the listeners share nothing beyond the
 * activity and the button fields. A Yes press encodes #, parses the tel: string into an
 * ACTION_CALL intent and starts it only if CallPermission.granted agrees; No cancels. The six
 * codes are *1#, *5#, *50#, *123*1#, *123*7# and *123*30#.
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

public class CallSudani extends AppCompatActivity {
	/**
	 * Filled from call_sudani in onCreate; the ids button through button6 map in order to call_1
	 * through call_6.
	 */
	Button call_1, call_2, call_3, call_4, call_5, call_6;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.call_sudani);
		Calligrapher calligrapher = new Calligrapher(this);  //in order to set a font t out layout way be applied TypeFace
		//you must set contentView before that line

		calligrapher.setFont(this, "fonts/mitra_font.ttf", true);
		call_1 = findViewById(R.id.button);
		call_2 = findViewById(R.id.button2);
		call_3 = findViewById(R.id.button3);
		call_4 = findViewById(R.id.button4);
		call_5 = findViewById(R.id.button5);
		call_6 = findViewById(R.id.button6);
		call_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The explicit alert theme fixes the dialog style independently of the activity
				// theme.
				AlertDialog.Builder alrt = new AlertDialog.Builder(CallSudani.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
				alrt.setMessage("هل انت متأكد؟");
				// Non-cancelable: back and outside taps are ignored, leaving Yes or No as the only
				// ways out.
				alrt.setCancelable(false);
				alrt.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {//listener on button Yes to DialogBox .
						// Uri.encode turns # into %23 so that Uri.parse keeps it in the number
						// instead of treating it as a fragment.
						String hash = Uri.encode("#");
						String ussd = "tel:*1" + hash;
						// ACTION_CALL asks the system to place the call immediately rather than
						// just opening the dialler with the number filled in.
						Intent intent = new Intent(Intent.ACTION_CALL);
						intent.setData(Uri.parse(ussd));
						// Checked after the intent is built; if it returns false the handler
						// returns and no call is placed.
						if (!CallPermission.granted(CallSudani.this)) return;
						startActivity(intent);
					}
				});
				alrt.setNegativeButton("لا", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {//listener on button No to DialogBox .
						// No intent is built on the No path; the dialog simply closes.
						dialog.cancel();
					}
				});
				AlertDialog alert = alrt.create();
				// The title goes on the created dialog, so create must run before setTitle and
				// show.
				alert.setTitle("تنبيه!!");
				alert.show();
			}
		});
		// Like call_1, this listener rebuilds the dialog and its listeners on every click; only
		// the dial string differs.
		call_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder alrt = new AlertDialog.Builder(CallSudani.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
				alrt.setMessage("هل انت متأكد؟");
				alrt.setCancelable(false);
				alrt.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {//listener on button Yes to DialogBox .
						String hash = Uri.encode("#");
						// Second button: tel:*5%23.
						String ussd = "tel:*5" + hash;
						Intent intent = new Intent(Intent.ACTION_CALL);
						intent.setData(Uri.parse(ussd));
						if (!CallPermission.granted(CallSudani.this)) return;
						startActivity(intent);
					}
				});
				alrt.setNegativeButton("لا", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {//listener on button No to DialogBox .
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
				AlertDialog.Builder alrt = new AlertDialog.Builder(CallSudani.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
				alrt.setMessage("هل انت متأكد؟");
				alrt.setCancelable(false);
				alrt.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {//listener on button Yes to DialogBox .
						String hash = Uri.encode("#");
						// Third button gives tel:*50%23.
						String ussd = "tel:*50" + hash;
						Intent intent = new Intent(Intent.ACTION_CALL);
						intent.setData(Uri.parse(ussd));
						if (!CallPermission.granted(CallSudani.this)) return;
						startActivity(intent);
					}
				});
				alrt.setNegativeButton("لا", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {//listener on button No to DialogBox .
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
				AlertDialog.Builder alrt = new AlertDialog.Builder(CallSudani.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
				alrt.setMessage("هل انت متأكد؟");
				alrt.setCancelable(false);
				alrt.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {//listener on button Yes to DialogBox .
						String hash = Uri.encode("#");
						// From here on the codes take a *123* prefix; this one ends as
						// tel:*123*1%23.
						String ussd = "tel:*123*1" + hash;
						Intent intent = new Intent(Intent.ACTION_CALL);
						intent.setData(Uri.parse(ussd));
						if (!CallPermission.granted(CallSudani.this)) return;
						startActivity(intent);
					}
				});
				alrt.setNegativeButton("لا", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {//listener on button No to DialogBox .
						dialog.cancel();
					}
				});
				AlertDialog alert = alrt.create();
				alert.setTitle("تنبيه!!");
				alert.show();
			}
		});
		call_5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder alrt = new AlertDialog.Builder(CallSudani.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
				alrt.setMessage("هل انت متأكد؟");
				alrt.setCancelable(false);
				alrt.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {//listener on button Yes to DialogBox .
						String hash = Uri.encode("#");
						// Fifth button: tel:*123*7%23.
						String ussd = "tel:*123*7" + hash;
						Intent intent = new Intent(Intent.ACTION_CALL);
						intent.setData(Uri.parse(ussd));
						if (!CallPermission.granted(CallSudani.this)) return;
						startActivity(intent);
					}
				});
				alrt.setNegativeButton("لا", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {//listener on button No to DialogBox .
						dialog.cancel();
					}
				});
				AlertDialog alert = alrt.create();
				alert.setTitle("تنبيه!!");
				alert.show();
			}
		});
		// call_6 follows the same confirm-then-dial pattern; changing its code means editing only
		// the ussd string inside its Yes listener.
		call_6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder alrt = new AlertDialog.Builder(CallSudani.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
				alrt.setMessage("هل انت متأكد؟");
				alrt.setCancelable(false);
				alrt.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {//listener on button Yes to DialogBox .
						String hash = Uri.encode("#");
						// "*123*30" plus the encoded hash gives tel:*123*30%23.
						String ussd = "tel:*123*30" + hash;
						Intent intent = new Intent(Intent.ACTION_CALL);
						intent.setData(Uri.parse(ussd));
						if (!CallPermission.granted(CallSudani.this)) return;
						startActivity(intent);
					}
				});
				alrt.setNegativeButton("لا", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {//listener on button No to DialogBox .
						dialog.cancel();
					}
				});
				AlertDialog alert = alrt.create();
				alert.setTitle("تنبيه!!");
				// show returns at once; the call, if any, is started later by the Yes listener.
				alert.show();
			}
		});
	}
}
