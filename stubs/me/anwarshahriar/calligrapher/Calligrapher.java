// Stand-in for the Calligrapher library, which no registry here serves: it sets a font from the
// app's assets on every TextView of an activity, the two calls that this app makes.
package me.anwarshahriar.calligrapher;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class Calligrapher {
    private final Context context;

    public Calligrapher(Context context) {
        this.context = context;
    }

    /**
     * Loads the font at fontPath in the assets and sets it on every TextView (buttons and fields
     * included) of the activity's views; with includeActionBar false, only on its content views.
     */
    public void setFont(Activity activity, String fontPath, boolean includeActionBar) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
        View root = includeActionBar ? activity.getWindow().getDecorView()
                : activity.findViewById(android.R.id.content);
        setFont(root, typeface);
    }

    private void setFont(View view, Typeface typeface) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setFont(group.getChildAt(i), typeface);
            }
        }
    }
}
