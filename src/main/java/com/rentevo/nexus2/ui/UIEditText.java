package com.rentevo.nexus2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The layout's text box for name and ID entry. */
public class UIEditText extends EditText {

	public UIEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
