/*
 * Builds the launcher screen: it sets the main layout, applies the asset font to the window's text
 * views, then gives each of eleven buttons a listener that starts one service screen. The button
 * ids map in order, from button to button11, onto BalanceMtn, BalanceSudani, BalanceZain, CallMtn,
 * CallSudani, CallZain, InternetMtn, ZainClass, ZainEezee, ZainShabab and FandF. JobsTest presses
 * these ids in that order, so renaming an id or swapping a target makes its checks fail.
 */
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
	/**
	 * These fields are only used inside onCreate to attach listeners.
	 */
	Button main_1,main_2,main_3,main_4,main_5,main_6,main_7,main_8,main_9,main_10,main_11;
	@Override
 	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the font call, because Calligrapher walks the views that
		// exist at that moment; views added later would keep the default font.
		setContentView(R.layout.main);
		Calligrapher calligrapher=new Calligrapher(this);
		// With true, the walk starts from the window's decor view, so the action bar title also
		// gets the font, not only the content views.
		calligrapher.setFont(this,"fonts/mitra_font.ttf",true);
		// If the layout lacks one of these ids, findViewById returns null and the
		// setOnClickListener call below throws NullPointerException during onCreate.
		main_1 = findViewById(R.id.button);
		main_2 = findViewById(R.id.button2);
		main_3 = findViewById(R.id.button3);
		main_4 = findViewById(R.id.button4);
		main_5 = findViewById(R.id.button5);
		main_6 = findViewById(R.id.button6);
		main_7 = findViewById(R.id.button7);
		main_8 = findViewById(R.id.button8);
		main_9 = findViewById(R.id.button9);
		main_10 = findViewById(R.id.button10);
		main_11 = findViewById(R.id.button11);
		// Each listener builds an explicit intent with no flags, so the new screen opens on top of
		// this one, and Back returns here.
		main_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this,BalanceMtn.class);
				startActivity(intent);
			}
		});
		main_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this,BalanceSudani.class);
				startActivity(intent);
			}
		});
		main_3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this,BalanceZain.class);
				startActivity(intent);
			}
		});
		main_4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this,CallMtn.class);
				startActivity(intent);
			}
		});
		main_5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this,CallSudani.class);
				startActivity(intent);
			}
		});
		main_6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this,CallZain.class);
				startActivity(intent);
			}
		});
		main_7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this,InternetMtn.class);
				startActivity(intent);
			}
		});
		main_8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The last four buttons follow the same pattern, and their targets are classes of
				// the same package, resolved by class rather than by action.
				Intent intent = new Intent(MainActivity.this,ZainClass.class);
				startActivity(intent);
			}
		});
		main_9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this,ZainEezee.class);
				startActivity(intent);
			}
		});
		main_10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this,ZainShabab.class);
				startActivity(intent);
			}
		});
		main_11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this,FandF.class);
				startActivity(intent);
			}
		});
	}

}
