/*
 * Screen of three buttons: the first dials *141# directly through an ACTION_CALL intent when
 * CallPermission.granted allows it, while the other two open ChargeMtn and TransferMtn.
 */
package tk.welmetra.myservices;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import me.anwarshahriar.calligrapher.Calligrapher;

public class BalanceMtn extends AppCompatActivity {
	Button balance_1,balance_2,balance_3;
	@Override
 	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.balance_mtn);
		Calligrapher calligrapher=new Calligrapher(this);  //in order to set a font t out layout way be applied TypeFace
														   //you must set contentView before that line

		calligrapher.setFont(this,"fonts/mitra_font.ttf",true);
		balance_1 = findViewById(R.id.button);
		balance_2 = findViewById(R.id.button2);
		balance_3 = findViewById(R.id.button3);
		balance_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The # is percent-encoded because a bare # in a tel: URI would be parsed as a
				// fragment and cut off from the dialled number.
				String hash = Uri.encode("#");
				String ussd = "tel:*141" + hash;
				Intent intent = new Intent(Intent.ACTION_CALL);
				intent.setData(Uri.parse(ussd));
				// The intent is built before the check, but if CallPermission.granted returns
				// false the click simply ends and no call starts.
				if (!CallPermission.granted(BalanceMtn.this)) return;
				startActivity(intent);
			}
		});
		// This button and the next only switch screens, so they need no permission check.
		balance_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(BalanceMtn.this,ChargeMtn.class);
				startActivity(intent);
			}
		});
		balance_3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(BalanceMtn.this,TransferMtn.class);
				startActivity(intent);
			}
		});
		}

}
