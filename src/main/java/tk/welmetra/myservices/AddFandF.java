/*
 * Shows two text fields and a button; pressing the button opens a confirmation dialog, and
 * choosing Yes builds a *555* dial string from the trimmed field values and starts a direct call
 * with it, but only if CallPermission.granted returns true.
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
import android.widget.EditText;

import me.anwarshahriar.calligrapher.Calligrapher;

public class AddFandF extends AppCompatActivity {
	Button send ;
	@Override
 	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_fandf);
		Calligrapher calligrapher=new Calligrapher(this);  //in order to set a font t out layout way be applied TypeFace
														   //you must set contentView before that line

		calligrapher.setFont(this,"fonts/mitra_font.ttf",true);
		send = findViewById(R.id.button);
		// Declared final so the inner dialog listener can read them; their text is read only at
		// the moment Yes is pressed, not when the button is clicked.
		final EditText et = findViewById(R.id.editText);
		final EditText et2 = findViewById(R.id.editText2);
		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder alrt = new AlertDialog.Builder(AddFandF.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
				alrt.setMessage("هل انت متأكد؟");
				// With cancel disabled, back or an outside tap does not close the dialog, so the
				// user must pick Yes or No.
				alrt.setCancelable(false);
				alrt.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {//listener on button Yes to DialogBox .
						// Encoding turns # into %23; left raw, Uri.parse would take it as the URI
						// fragment and it would never reach the dialler.
						String hash = Uri.encode("#");
						String phone_ = et.getText().toString().trim();
						String place_ = et2.getText().toString().trim();
						// For phone 0912 and place 1 this gives tel:*555*0912*1%23, while empty
						// fields still produce tel:*555**%23 because nothing checks them.
						String ussd = "tel:*555*" + phone_ + "*" + place_ + hash;
						Intent intent = new Intent(Intent.ACTION_CALL);
						intent.setData(Uri.parse(ussd));
						if (!CallPermission.granted(AddFandF.this)) return;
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
	}

}
