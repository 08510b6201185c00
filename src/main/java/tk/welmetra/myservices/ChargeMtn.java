/*
 * Dials a USSD string built from what the user typed. A tap reads the text field, wraps the text
 * as *131*<text>#, and starts an ACTION_CALL once CallPermission.granted returns true.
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

public class ChargeMtn extends AppCompatActivity {
    Button charge ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.charge_mtn);
        new Calligrapher(this).setFont(this, "fonts/mitra_font.ttf", true);
        charge = findViewById(R.id.button);
        final EditText et = findViewById(R.id.editText);
        charge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String hash  = Uri.encode("#");
                // Only surrounding whitespace is removed and the text is not otherwise checked.
                // For example, 1234 becomes *131*1234#, and an empty field still dials *131*#.
                String number = et.getText().toString().trim();
                String ussd = "tel:*131*"+ number + hash;
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse(ussd));
                // When the check fails, the built intent is dropped and no call starts.
                if (!CallPermission.granted(ChargeMtn.this)) return;
                startActivity(intent);
            }
        });
    }
}
