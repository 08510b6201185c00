package tk.welmetra.myservices;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import me.anwarshahriar.calligrapher.Calligrapher;

/**
 * Launcher screen: one button for each service screen.
 */
public class MainActivity extends AppCompatActivity {
	final Class<?>[] screens = {BalanceMtn.class, BalanceSudani.class, BalanceZain.class,
			CallMtn.class, CallSudani.class, CallZain.class, InternetMtn.class,
			ZainClass.class, ZainEezee.class, ZainShabab.class, FandF.class};
	final int[] buttons = {R.id.button, R.id.button2, R.id.button3, R.id.button4, R.id.button5,
			R.id.button6, R.id.button7, R.id.button8, R.id.button9, R.id.button10, R.id.button11};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		new Calligrapher(this).setFont(this, "fonts/mitra_font.ttf", true);
		for (int i = 0; i < buttons.length; i++) {
			final Class<?> screen = screens[i];
			Button button = (Button) findViewById(buttons[i]);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(MainActivity.this, screen);
					startActivity(intent);
				}
			});
		}
	}
}
