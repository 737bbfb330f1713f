// Stand-in for the vector library's morphing button: a two-state button that toggles when clicked.
// It shows its state as a word on a coloured background: checked shows "Play", unchecked "Pause".
package com.wnafee.vector;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;

public class MorphButton extends CompoundButton {

    public MorphButton(Context context) {
        this(context, null);
    }

    public MorphButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        showState();
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        showState();
    }

    private void showState() {
        setText(isChecked() ? "Play" : "Pause");
        setBackgroundColor(Color.parseColor(isChecked() ? "#2E7D32" : "#616161"));
    }
}
