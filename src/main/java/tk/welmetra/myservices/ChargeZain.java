/*
 * Reads the text field on each button tap, builds the USSD string *888*<text>#, and starts an
 * ACTION_CALL with it once CallPermission.granted returns true.
 */
package tk.welmetra.myservices;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import me.anwarshahriar.calligrapher.Calligrapher;

public class ChargeZain extends AppCompatActivity {
    Button charge ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.charge_zain);
        new Calligrapher(this).setFont(this, "fonts/mitra_font.ttf", true);
        charge = findViewById(R.id.button);
        final EditText et = findViewById(R.id.editText);
        charge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // # is sent as %23 because Uri.parse would otherwise treat it as a fragment marker
                // and cut it from the dialed string.
                String hash  = Uri.encode("#");
                // The text is trimmed but not validated, so letters or an empty value pass
                // straight into the dialed code, for example *888*#.
                String number = et.getText().toString().trim();
                String ussd = "tel:*888*"+ number + hash;
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse(ussd));
                if (!CallPermission.granted(ChargeZain.this)) return;
                startActivity(intent);
            }
        });
    }
}
