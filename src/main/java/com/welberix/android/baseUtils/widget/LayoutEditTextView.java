/*
 * Builds a horizontal form row in code from a label and a single-line text field, so it needs no
 * layout file. The setters forward to the two children, and getRightText reads back what the user
 * typed.
 */
package com.welberix.android.baseUtils.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Form row: label on the left, an editable value on the right. */
public class LayoutEditTextView extends LinearLayout {

    private final TextView mLeftText;
    private final EditText mRightEdit;

    public LayoutEditTextView(Context context) {
        this(context, null);
    }

    public LayoutEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mLeftText = new TextView(context);
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // The label keeps its natural width; whatever is left goes to the field.
        addView(mLeftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mRightEdit = new EditText(context);
        mRightEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRightEdit.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        // A transparent background removes the EditText's default underline so the field blends
        // into the row.
        mRightEdit.setBackgroundColor(Color.TRANSPARENT);
        mRightEdit.setSingleLine();
        // Width 0 with weight 1 gives the field all the width the label leaves, and its END
        // gravity keeps the typed text against the right edge.
        addView(mRightEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setLeftText(String text) {
        mLeftText.setText(text);
    }

    public void setLeftColor(int color) {
        mLeftText.setTextColor(color);
    }

    public void setRightText(String text) {
        mRightEdit.setText(text);
    }

    public void setRightColor(int color) {
        mRightEdit.setTextColor(color);
    }

    public String getRightText() {
        // Returns the field's current contents as a plain String, without any spans.
        return mRightEdit.getText().toString();
    }
}
